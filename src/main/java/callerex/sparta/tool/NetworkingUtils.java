/*
 * Builds and queues the app's HTTP calls on a shared Volley queue, one static method per endpoint,
 * so callers never handle replies directly. Many methods append the stored latestUpdate time for a
 * DataType to the URL, so the server sends only changes. On success, handlers store results
 * through DatabaseUtils or PurchasedMagazine, advance that time, and post a result event on the
 * default EventBus, which is how screens learn the outcome. The WithSession request variants take
 * the Context so they can carry the session, and methods that return early when session(context)
 * is null send nothing for signed-out users. Callbacks run after the method has returned.
 */
package callerex.sparta.tool;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import callerex.sparta.MyApplication;
import callerex.sparta.db.Article;
import callerex.sparta.db.Banner;
import callerex.sparta.db.Magazine;
import callerex.sparta.db.PurchasedMagazine;
import callerex.sparta.db.User;
import callerex.sparta.db.news.SpartaNews;
import callerex.sparta.event.ArticlesFetchedEvent;
import callerex.sparta.event.BaseEvent;
import callerex.sparta.event.FacebookPostsFetchedEvent;
import callerex.sparta.event.MagazinePurchaseCheckedEvent;
import callerex.sparta.event.MagazinesFetchedEvent;
import callerex.sparta.event.MatchesFetchedEvent;
import callerex.sparta.event.NewsFetchedEvent;
import callerex.sparta.event.PlayersFetchedEvent;
import callerex.sparta.event.StatsFetchedEvent;
import callerex.sparta.event.StreamActivityChangedEvent;
import callerex.sparta.event.VideoStreamsFetchedEvent;
import callerex.sparta.net.VolleySingleton;
import callerex.sparta.net.request.BooleanRequest;
import callerex.sparta.net.request.GsonRequest;
import callerex.sparta.net.request.GsonRequestWithSession;
import callerex.sparta.net.request.JsonObjectRequestWithSession;
import callerex.sparta.net.request.StringRequestWithSession;
import callerex.sparta.net.response.ActiveStreamResponse;
import callerex.sparta.net.response.FacebookMessagesBase;
import callerex.sparta.net.response.LeaguesResponse;
import callerex.sparta.net.response.MagazinesResponse;
import callerex.sparta.net.response.PlayersResponse;
import callerex.sparta.net.response.StatisticsResponse;
import callerex.sparta.net.response.UserResponse;
import callerex.sparta.net.response.VideoStreamsResponse;
import callerex.sparta.type.DataType;

public final class NetworkingUtils {

    /**
     * Private so the class is used only through its static methods.
     */
    private NetworkingUtils() {
    }

    /**
     * Base address for every endpoint on the app's own server; each method appends a versioned
     * path such as "v2/magazines/active". Only the Facebook request does not use it.
     */
    private static String url() {
        return "https://app.example/api/";
    }

    /**
     * Reads the session from the application-wide config. A null result is how the session-guarded
     * methods below decide to skip their request. The cast requires the application object to be a
     * MyApplication.
     */
    private static String session(Context context) {
        return ((MyApplication) context.getApplicationContext()).getConfig().session();
    }

    /**
     * Fetches magazines changed since the stored DATA_MAGAZINES time. The server's currentTime,
     * not the device clock, becomes the next latestUpdate, so the two clocks need not agree. Both
     * outcomes post a MagazinesFetchedEvent, so a listener always hears back. On success the event
     * carries only the magazines in this reply, not the whole stored set.
     */
    public static void loadMagazines(@NonNull final Context context, @NonNull final String TAG) {
        final GsonRequest<MagazinesResponse> getMagazines = new GsonRequest<MagazinesResponse>(
                url() + "v2/magazines/active?latestUpdate=" +
                        DataUpdateUtils.getLastUpdate(context, DataType.DATA_MAGAZINES),
                MagazinesResponse.class,
                new Response.Listener<MagazinesResponse>() {
                    @Override
                    public void onResponse(MagazinesResponse response) {
                        DatabaseUtils.storeMagazines(response.magazines);
                        // Advanced only after storing, so if storeMagazines throws, the old time
                        // is kept and the next call asks for the same changes again.
                        DataUpdateUtils.setLastUpdate(context, DataType.DATA_MAGAZINES, response.currentTime);
                        EventBus.getDefault().post(new MagazinesFetchedEvent(BaseEvent.Result.SUCCESS, Arrays.asList(response.magazines)));
                        Log.i(TAG, "Download magazines successful.");
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "Error downloading magazines: ", error);
                        EventBus.getDefault().post(new MagazinesFetchedEvent(BaseEvent.Result.ERROR));
                    }
                });
        VolleySingleton.getInstance(context.getApplicationContext()).addToRequestQueue(getMagazines);
    }

    /**
     * Asks the server whether the signed-in user owns the magazine. The body is compared with the
     * exact text "true". Any other body, such as "TRUE" or "true" with surrounding whitespace, is
     * reported as not purchased, still with SUCCESS.
     */
    public static void checkPurchasedMagazine(@NonNull final Context context,
                                              @NonNull final String TAG,
                                              @NonNull final Magazine magazine) {
        StringRequest checkPurchasedMagazine = new StringRequestWithSession(Request.Method.GET,
                url() + "v1/purchases/magazine/" + magazine.getMagazineId(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        EventBus.getDefault().post(new MagazinePurchaseCheckedEvent(BaseEvent.Result.SUCCESS, response.equals("true")));
                        Log.i(TAG, "Magazine " + magazine.getMagazineId() + " checked successfully");
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "Magazine " + magazine.getMagazineId() + " checked unsuccessfully", error);
                        EventBus.getDefault().post(new MagazinePurchaseCheckedEvent(BaseEvent.Result.ERROR));
                    }
                }, context);
        VolleySingleton.getInstance(context.getApplicationContext()).addToRequestQueue(checkPurchasedMagazine);
    }

    /**
     * Posts a purchase to the server. Both listeners call PurchasedMagazine.buyMagazine, with true
     * on success and false on failure. No event is posted, so screens learn nothing from this call
     * directly.
     */
    public static void purchaseMagazine(@NonNull final Context context,
                                        @NonNull final String TAG,
                                        @NonNull final Magazine magazine) {
        StringRequest purchaseMagazine = new StringRequestWithSession(Request.Method.POST,
                url() + "v1/purchases/magazine/" + magazine.getMagazineId(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        PurchasedMagazine.buyMagazine(magazine, true);
                        Log.i(TAG, "Magazine " + magazine.getMagazineId() + " purchased successfully");
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        PurchasedMagazine.buyMagazine(magazine, false);
                        Log.e(TAG, "Magazine " + magazine.getMagazineId() + " purchased unsuccessfully");
                    }
                }, context);
        VolleySingleton.getInstance(context.getApplicationContext()).addToRequestQueue(purchaseMagazine);
    }

    /**
     * Re-sends each purchase returned by getUnSynchronizedMagazines with the same POST that
     * purchaseMagazine uses, one request per magazine, and passes each outcome to
     * synchronizePurchases. Nothing is sent when there is no session, and an empty list queues
     * nothing.
     */
    public static void synchronizeMagazines(@NonNull final Context context, @NonNull final String TAG) {
        if (session(context) != null) {
            // Each loop pass captures its own final magazine, so every listener updates the record
            // its own request was for.
            for (final PurchasedMagazine magazine : PurchasedMagazine.getUnSynchronizedMagazines()) {
                StringRequest synchronizeMagazines = new StringRequestWithSession(Request.Method.POST,
                        url() + "v1/purchases/magazine/" + magazine.getMagazineId(),
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                PurchasedMagazine.synchronizePurchases(magazine, true);
                                Log.d(TAG, "Magazine " + magazine.getMagazineId() + " sync successful");
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                PurchasedMagazine.synchronizePurchases(magazine, false);
                                Log.d(TAG, "Magazine " + magazine.getMagazineId() + " sync unsuccessful");
                            }
                        }, context);
                VolleySingleton.getInstance(context.getApplicationContext()).addToRequestQueue(synchronizeMagazines);
            }
        }
    }

    /**
     * Both branches end by queuing logout; the non-empty branch first queues the sync POSTs.
     * Logout is queued right after them and does not wait for their replies.
     */
    public static void synchronizeMagazinesAndLogout(@NonNull final Context context, @NonNull final String TAG) {
        if (PurchasedMagazine.getUnSynchronizedMagazines().isEmpty()) {
            logout(context, TAG);
        } else {
            synchronizeMagazines(context, TAG);
            logout(context, TAG);
        }
    }

    /**
     * Downloads the ids of owned magazines as a plain string array and hands them to
     * savePurchasedMagazines. Skipped without a session. Failures are only logged, leaving the
     * local purchase data as it was.
     */
    public static void loadPurchasedMagazines(@NonNull final Context context, @NonNull final String TAG) {
        if (session(context) != null) {
            GsonRequest<String[]> getPurchasedMagazines = new GsonRequestWithSession<String[]>(
                    url() + "v1/purchases/magazine/",
                    String[].class,
                    new Response.Listener<String[]>() {
                        @Override
                        public void onResponse(String[] response) {
                            PurchasedMagazine.savePurchasedMagazines(response);
                            Log.d(TAG, "Download purchased magazines successful");
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.d(TAG, "Error downloading purchased magazines: " + error);
                        }
                    }, context);
            VolleySingleton.getInstance(context.getApplicationContext()).addToRequestQueue(getPurchasedMagazines);
        }
    }

    /**
     * Fetches the full banner list, with no latestUpdate filter, and saves it. Unlike the other
     * timestamps, DATA_ADVERTS is set from the device clock when the reply arrives, and
     * checkNewBanners later sends that time back.
     */
    public static void loadBanners(@NonNull final Context context, @NonNull final String TAG) {
        GsonRequest<Banner[]> getBanners = new GsonRequest<Banner[]>(url() + "v1/adverts/", Banner[].class,
                new Response.Listener<Banner[]>() {
                    @Override
                    public void onResponse(Banner[] response) {
                        Log.d(TAG, "Download banners successful");
                        List<Banner> banners = Arrays.asList(response);
                        DatabaseUtils.saveList(banners);
                        DataUpdateUtils.setLastUpdate(context, DataType.DATA_ADVERTS, new Date().getTime());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d(TAG, "Error downloading banners: " + error);
                    }
                });
        VolleySingleton.getInstance(context.getApplicationContext()).addToRequestQueue(getBanners);
    }

    /**
     * Asks whether banners changed since the stored DATA_ADVERTS time. The time is sent through
     * DateUtils.getIsoDate, not as the raw number the other endpoints take. On true, the Banner
     * table is emptied and loadBanners fetches a fresh full set, so old rows never mix with new
     * ones.
     */
    public static void checkNewBanners(@NonNull final Context context, @NonNull final String TAG) {
        BooleanRequest newBannersAvailable = new BooleanRequest(url() + "v1/adverts/updates?latestUpdate="
                + DateUtils.getIsoDate(new Date(DataUpdateUtils.getLastUpdate(context, DataType.DATA_ADVERTS))),
                new Response.Listener<Boolean>() {
                    @Override
                    public void onResponse(Boolean response) {
                        if (response) {
                            // Cleared before the reload is queued. If that reload fails, the table
                            // stays empty and DATA_ADVERTS keeps its old value.
                            DatabaseUtils.clearDb(Banner.class);
                            loadBanners(context, TAG);
                            Log.d(TAG, "New banners available");
                        } else {
                            Log.d(TAG, "No new banners available");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d(TAG, "Error checking new banners: " + error);
                    }
                }
        );
        VolleySingleton.getInstance(context.getApplicationContext()).addToRequestQueue(newBannersAvailable);
    }

    /**
     * Fetches player statistics changed since DATA_STATS, stores them, and advances DATA_STATS to
     * the server's currentTime. Only success posts StatsFetchedEvent; a failure is only logged, so
     * listeners get no error event.
     */
    public static void loadStats(@NonNull final Context context, @NonNull final String TAG) {
        GsonRequest<StatisticsResponse> getStats = new GsonRequest<StatisticsResponse>(url() + "v2/players/stats?latestUpdate="
                + DataUpdateUtils.getLastUpdate(context, DataType.DATA_STATS), StatisticsResponse.class,
                new Response.Listener<StatisticsResponse>() {
                    @Override
                    public void onResponse(StatisticsResponse response) {
                        DatabaseUtils.storeStatistics(response.stats);
                        DataUpdateUtils.setLastUpdate(context, DataType.DATA_STATS, response.currentTime);
                        EventBus.getDefault().post(new StatsFetchedEvent(BaseEvent.Result.SUCCESS));
                        Log.d(TAG, "Download stats successful");
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d(TAG, "Error downloading stats: " + error);
                    }
                });
        VolleySingleton.getInstance(context.getApplicationContext()).addToRequestQueue(getStats);
    }

    /**
     * Same incremental pattern for the squad. Changed players are stored and the entries in
     * response.deleted are removed, so the local roster follows deletions without a full reload. A
     * failure posts nothing.
     */
    public static void loadTeam(@NonNull final Context context, @NonNull final String TAG) {
        GsonRequest<PlayersResponse> getPlayers = new GsonRequest<PlayersResponse>(url() + "v2/players?latestUpdate="
                + DataUpdateUtils.getLastUpdate(context, DataType.DATA_TEAM), PlayersResponse.class,
                new Response.Listener<PlayersResponse>() {
                    @Override
                    public void onResponse(PlayersResponse response) {
                        Log.d(TAG, "Download players successful");
                        DatabaseUtils.storePlayers(response.players);
                        DatabaseUtils.deletePlayers(response.deleted);
                        DataUpdateUtils.setLastUpdate(context, DataType.DATA_TEAM, response.currentTime);
                        EventBus.getDefault().post(new PlayersFetchedEvent(BaseEvent.Result.SUCCESS));
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d(TAG, "Error downloading players: " + error);
                    }
                });
        VolleySingleton.getInstance(context.getApplicationContext()).addToRequestQueue(getPlayers);
    }

    /**
     * The url parameter is a path appended to the base address, not a full address. News is not
     * stored: the list goes straight out in the event, and after each success the "news_loaded"
     * preference is set to "true".
     */
    public static void loadNews(@NonNull final Context context, @NonNull final String TAG, @NonNull final String url) {
        GsonRequest<SpartaNews[]> getNews = new GsonRequest<SpartaNews[]>(url() + url, SpartaNews[].class,
                new Response.Listener<SpartaNews[]>() {
                    @Override
                    public void onResponse(SpartaNews[] response) {
                        List<SpartaNews> newsList = Arrays.asList(response);
                        EventBus.getDefault().post(new NewsFetchedEvent(BaseEvent.Result.SUCCESS, newsList));
                        PreferencesUtils.savePreferences("news_loaded", "true", context);
                        Log.d(TAG, "Download news successful");
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d(TAG, "Error downloading news: " + error);
                        // A missing networkResponse means no reply came back, as on a lost
                        // connection or a timeout, which is reported as NO_NETWORK. A reply with
                        // an error status is reported as ERROR.
                        if (error.networkResponse == null) {
                            EventBus.getDefault().post(new NewsFetchedEvent(BaseEvent.Result.NO_NETWORK));
                        } else {
                            EventBus.getDefault().post(new NewsFetchedEvent(BaseEvent.Result.ERROR));
                        }
                    }
                });
        VolleySingleton.getInstance(context.getApplicationContext()).addToRequestQueue(getNews);
    }

    /**
     * With recent true, the newest posts come from a fixed Graph API query for 20 posts with the
     * listed fields. With recent false, token is used unchanged as the whole request URL.
     */
    public static void loadFacebookPosts(@NonNull final Context context, @NonNull final String TAG, boolean recent, @NonNull String token) {
        String url = recent
                ? "https://graph.facebook.com/93034532067/posts?access_token=YOUR_FACEBOOK_APP_ID%7CYOUR_FACEBOOK_APP_SECRET&fields=message,type,id,full_picture,created_time,link,source&limit=20"
                : token;
        GsonRequest<FacebookMessagesBase> facebookRequest = new GsonRequest<FacebookMessagesBase>(url,
                FacebookMessagesBase.class,
                new Response.Listener<FacebookMessagesBase>() {
                    @Override
                    public void onResponse(FacebookMessagesBase response) {
                        // paging.next is handed on with the posts; passing it back as token with
                        // recent false requests that link. A reply with no posts has no paging.
                        EventBus.getDefault().post(new FacebookPostsFetchedEvent(BaseEvent.Result.SUCCESS, response.facebookPosts,
                                response.paging == null ? null : response.paging.next));
                        Log.v(TAG, "Download facebook posts successful");
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "Error downloading facebook posts:" + error);
                        if (error.networkResponse == null) {
                            EventBus.getDefault().post(new FacebookPostsFetchedEvent(BaseEvent.Result.NO_NETWORK));
                        } else {
                            EventBus.getDefault().post(new FacebookPostsFetchedEvent(BaseEvent.Result.ERROR));
                        }
                    }
                });
        VolleySingleton.getInstance(context.getApplicationContext()).addToRequestQueue(facebookRequest);
    }

    /**
     * Fetches leagues and matches changed since DATA_MATCHES. Unlike the other requests,
     * GsonRequest is also handed a date pattern with a numeric zone offset for this reply.
     */
    public static void loadMatches(@NonNull final Context context, @NonNull final String TAG) {
        GsonRequest<LeaguesResponse> getMatches = new GsonRequest<LeaguesResponse>(url() + "v3/matches?latestUpdate="
                + DataUpdateUtils.getLastUpdate(context, DataType.DATA_MATCHES), LeaguesResponse.class,
                new Response.Listener<LeaguesResponse>() {
                    @Override
                    public void onResponse(LeaguesResponse response) {
                        // A reply without currentSeason stores nothing and keeps the old
                        // DATA_MATCHES time, yet SUCCESS is still posted below.
                        if (response.currentSeason != null) {
                            SeasonUtils.checkAndUpdateSeason(response.currentSeason, context);
                            DatabaseUtils.storeCups(response.leagues);
                            DataUpdateUtils.setLastUpdate(context, DataType.DATA_MATCHES, response.currentTime);
                            Log.d(TAG, "Download matches successful");
                        }
                        EventBus.getDefault().post(new MatchesFetchedEvent(BaseEvent.Result.SUCCESS));
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d(TAG, "Error downloading matches: " + error);
                        EventBus.getDefault().post(new MatchesFetchedEvent(BaseEvent.Result.ERROR));
                    }
                },
                "yyyy-MM-dd'T'HH:mm:ssZ");
        VolleySingleton.getInstance(context.getApplicationContext()).addToRequestQueue(getMatches);
    }

    /**
     * Queues one session request per article id, all at once. An empty id list queues nothing and
     * posts no event. If any request fails, its slot stays null, so the articles after it are
     * never saved and no event is posted.
     */
    public static void loadArticles(@NonNull final Context context, @NonNull final String TAG, @NonNull final Magazine magazine) {
        final String[] ids = magazine.getArticleIds();
        // Replies arrive in any order; each article takes its place in getArticleIds order.
        final Article[] articles = new Article[ids.length];
        // saved is a one-element array so the listeners can advance it; it counts the leading
        // articles already saved. Example with ids a, b, c answered in the order c, a, b: c fills
        // slot 2 and nothing is saved. a fills slot 0 and is saved, stopping at empty slot 1. b
        // fills slot 1, then b and c are saved and saved reaches 3. Volley delivers replies on the
        // main thread, so the shared arrays are not updated concurrently.
        final int[] saved = {0};
        for (int i = 0; i < ids.length; i++) {
            final String id = ids[i];
            // i is copied into a final local because the anonymous listener can only capture final
            // values, and each request needs its own slot.
            final int position = i;
            StringRequestWithSession stringRequest = new StringRequestWithSession(Request.Method.GET,
                    url() + "v1/magazines/" + id,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            articles[position] = new Article(id, response, magazine);
                            // An article is saved once all before it are, so the rows follow
                            // getArticleIds order. Checked on every reply, so the event fires on the
                            // reply that completes the set. Three ids give three replies and one event.
                            while (saved[0] < ids.length && articles[saved[0]] != null) {
                                articles[saved[0]++].save();
                            }
                            if (saved[0] == ids.length) {
                                EventBus.getDefault().post(new ArticlesFetchedEvent(BaseEvent.Result.SUCCESS, Arrays.asList(articles)));
                            }
                            Log.d(TAG, "Magazine " + magazine.getMagazineId() + " article " + id + " downloaded successfully");
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.d(TAG, "Error downloading magazine " + magazine.getMagazineId() + " articles: " + error);
                        }
                    }, context);
            VolleySingleton.getInstance(context.getApplicationContext()).addToRequestQueue(stringRequest);
        }
    }

    /**
     * Reached only through synchronizeMagazinesAndLogout. Only after the server confirms the
     * logout does it clear the user in config, delete local purchase records and resubscribe to
     * local push channels. A failed logout changes nothing locally.
     */
    private static void logout(@NonNull final Context context, @NonNull final String TAG) {
        StringRequestWithSession logoutRequest = new StringRequestWithSession(Request.Method.GET,
                url() + "v1/users/logout/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, "Successful logout");
                        ((MyApplication) context.getApplicationContext()).getConfig().refreshUser(null);
                        PurchasedMagazine.deletePurchasedMagazines();
                        SubscriptionUtils.subscribeToLocalChannels(context);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d(TAG, "Unsuccessful logout: " + error);
                    }
                }, context);
        VolleySingleton.getInstance(context.getApplicationContext()).addToRequestQueue(logoutRequest);
    }

    /**
     * Sends the push registration token and receives the account details; skipped without a
     * session. The reply is parsed by a Gson that ignores final, transient and static fields. The
     * separately sent seasonTicket, sessionKey and subscribedPushEvents are then copied onto the
     * User before refreshUser stores it.
     */
    public static void getUserInformation(@NonNull final Context context, @NonNull final String TAG) {
        if (session(context) != null) {
            JSONObject object = new JSONObject();

            try {
                // If put fails, the error is only logged and the POST still goes out with the
                // object as it is.
                object.put("registrationToken", SubscriptionUtils.getToken(context));
            } catch (JSONException e) {
                Log.wtf(TAG, e.getLocalizedMessage());
            }

            JsonObjectRequest getUserInformationRequest = new JsonObjectRequestWithSession(
                    Request.Method.POST, url() + "v2/users/info/", object,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Gson gson = new GsonBuilder()
                                    .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                                    .create();
                            UserResponse userResponse = gson.fromJson(response.toString(), UserResponse.class);
                            User user = userResponse.user;
                            user.seasonTicket = userResponse.seasonTicket;
                            user.sessionKey = userResponse.sessionKey;
                            user.subscribedPushes = userResponse.subscribedPushEvents;
                            ((MyApplication) context.getApplicationContext()).getConfig().refreshUser(user);
                        }
                    },
                    new Response.ErrorListener() {
                        // Errors are ignored, so the stored user stays as it was.
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    }, context);
            VolleySingleton.getInstance(context.getApplicationContext()).addToRequestQueue(getUserInformationRequest);
        }
    }

    /**
     * Asks which magazine has an active stream. Success only stores response.magazineId and posts
     * no event. Failure clears the stored id and posts an ERROR StreamActivityChangedEvent.
     */
    public static void getActiveStream(@NonNull final Context context, @NonNull final String TAG) {
        GsonRequest<ActiveStreamResponse> getActiveStreamRequest = new GsonRequest<ActiveStreamResponse>(
                url() + "v2/streams/active",
                ActiveStreamResponse.class,
                new Response.Listener<ActiveStreamResponse>() {
                    @Override
                    public void onResponse(ActiveStreamResponse response) {
                        VideoStreamUtils.setStreamMagazineId(context, response.magazineId);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VideoStreamUtils.setStreamMagazineId(context, null);
                        EventBus.getDefault().post(new StreamActivityChangedEvent(BaseEvent.Result.ERROR));
                    }
                }
        );
        VolleySingleton.getInstance(context.getApplicationContext()).addToRequestQueue(getActiveStreamRequest);
    }

    /**
     * Incremental fetch of stream videos, sent as a POST with latestUpdate in the query string and
     * only when there is a session. Nothing is stored here: the event carries both the videos and
     * the deleted entries for listeners to apply, and only DATA_VIDEO_STREAMS is advanced.
     */
    public static void getAvailableStreamVideos(@NonNull final Context context, @NonNull final String TAG) {
        if (session(context) != null) {
            GsonRequest<VideoStreamsResponse> getAvailableStreamVideosRequest = new GsonRequestWithSession<VideoStreamsResponse>(
                    url() + "v2/streams?latestUpdate=" + DataUpdateUtils.getLastUpdate(context, DataType.DATA_VIDEO_STREAMS),
                    Request.Method.POST,
                    VideoStreamsResponse.class,
                    new Response.Listener<VideoStreamsResponse>() {
                        @Override
                        public void onResponse(VideoStreamsResponse response) {
                            DataUpdateUtils.setLastUpdate(context, DataType.DATA_VIDEO_STREAMS, response.currentTime);
                            EventBus.getDefault().post(new VideoStreamsFetchedEvent(BaseEvent.Result.SUCCESS, response.videos, response.deleted));
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            EventBus.getDefault().post(new VideoStreamsFetchedEvent(BaseEvent.Result.ERROR));
                        }
                    },
                    context
            );
            VolleySingleton.getInstance(context.getApplicationContext()).addToRequestQueue(getAvailableStreamVideosRequest);
        }
    }

}
