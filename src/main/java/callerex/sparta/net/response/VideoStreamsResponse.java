/*
 * Holds currentTime, a list of videos and a long array named deleted. It does not extend
 * BaseUpdateResponse.
 */
package callerex.sparta.net.response;

import java.util.List;

import callerex.sparta.model.VideoStream;

public class VideoStreamsResponse {
    public long currentTime;
    public List<VideoStream> videos;
    public long[] deleted;
}
