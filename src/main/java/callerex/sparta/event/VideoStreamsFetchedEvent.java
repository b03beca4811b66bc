/*
 * Reports a video stream fetch with its result, the streams and a deleted array of longs. With the
 * one-argument constructor, both the list and the array stay null.
 */
package callerex.sparta.event;

import java.util.List;

import callerex.sparta.model.VideoStream;

public class VideoStreamsFetchedEvent extends BaseEvent {

    public List<VideoStream> videoStreams;
    public long[] deleted;

    public VideoStreamsFetchedEvent(Result result) {
        super(result);
    }

    public VideoStreamsFetchedEvent(Result result, List<VideoStream> videoStreams, long[] deleted) {
        super(result);
        this.videoStreams = videoStreams;
        this.deleted = deleted;
    }
}
