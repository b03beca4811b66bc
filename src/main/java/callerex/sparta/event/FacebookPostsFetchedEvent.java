/*
 * Reports a Facebook post fetch: its result, the posts and a nextPage value.
 */
package callerex.sparta.event;

import java.util.List;

import callerex.sparta.db.news.FacebookPost;

public class FacebookPostsFetchedEvent extends BaseEvent {

    public List<FacebookPost> facebookPosts;
    public String nextPage;

    /**
     * With this constructor, facebookPosts and nextPage stay null.
     */
    public FacebookPostsFetchedEvent(Result result) {
        super(result);
    }

    public FacebookPostsFetchedEvent(Result result, List<FacebookPost> facebookPosts, String nextPage) {
        super(result);
        this.facebookPosts = facebookPosts;
        this.nextPage = nextPage;
    }
}
