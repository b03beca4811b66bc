/*
 * One page of posts read from the JSON key data, with paging strings pointing to the next and
 * previous pages.
 */
package callerex.sparta.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import callerex.sparta.db.news.FacebookPost;

public class FacebookMessagesBase {
    @SerializedName("data")
    public List<FacebookPost> facebookPosts;

    public FacebookPaging paging;

    /**
     * Inner class; either string is null when its key is absent.
     */
    public class FacebookPaging {
        public String next;
        public String previous;
    }
}
