/*
 * Reports a news fetch with its result and the fetched SpartaNews items, which stay null with the
 * one-argument constructor.
 */
package callerex.sparta.event;

import java.util.List;

import callerex.sparta.db.news.SpartaNews;

public class NewsFetchedEvent extends BaseEvent {

    public List<SpartaNews> news;

    public NewsFetchedEvent(Result result) {
        super(result);
    }

    public NewsFetchedEvent(Result result, List<SpartaNews> news) {
        super(result);
        this.news = news;
    }
}
