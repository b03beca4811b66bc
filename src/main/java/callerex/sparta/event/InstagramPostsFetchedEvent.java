/*
 * Reports an Instagram post fetch with its result and, when given, the fetched posts.
 */
package callerex.sparta.event;

import java.util.List;

import callerex.sparta.db.news.InstagramPost;

public class InstagramPostsFetchedEvent extends BaseEvent {

    public List<InstagramPost> instagramPosts;

    /**
     * With this constructor, instagramPosts stays null.
     */
    public InstagramPostsFetchedEvent(Result result) {
        super(result);
    }

    public InstagramPostsFetchedEvent(Result result, List<InstagramPost> instagramPosts) {
        super(result);
        this.instagramPosts = instagramPosts;
    }
}
