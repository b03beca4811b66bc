/*
 * Reports how an article fetch ended and carries the fetched articles along with that result.
 */
package callerex.sparta.event;

import java.util.List;

import callerex.sparta.db.Article;

public class ArticlesFetchedEvent extends BaseEvent {

    public List<Article> articles;

    public ArticlesFetchedEvent(Result result, List<Article> articles) {
        super(result);
        this.articles = articles;
    }
}
