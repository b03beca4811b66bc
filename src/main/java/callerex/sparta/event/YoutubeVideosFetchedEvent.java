/*
 * Reports a YouTube video fetch with its result, the videos and a nextPage string. With the
 * one-argument constructor, both videos and nextPage stay null.
 */
package callerex.sparta.event;

import java.util.List;

import callerex.sparta.db.news.YoutubeVideo;

public class YoutubeVideosFetchedEvent extends BaseEvent {
    public List<YoutubeVideo> videos;
    public String nextPage;

    public YoutubeVideosFetchedEvent(Result result) {
        super(result);
    }

    public YoutubeVideosFetchedEvent(Result result, List<YoutubeVideo> videos, String nextPage) {
        super(result);
        this.videos = videos;
        this.nextPage = nextPage;
    }
}
