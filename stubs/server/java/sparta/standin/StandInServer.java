// Stand-in for every outside server the app calls: the club's API (any host, paths under /api/), the Facebook
// Graph page feed, Instagram recent media, the YouTube Data API (channels, playlistItems) and image hosts.
// Its club content comes from standin/data.json; accounts, sessions, purchases, pushes and answers live in memory.
package sparta.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class StandInServer {

    private static final String[] DATE_FORMATS = {"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd"};
    private static final Map<String, String> ANSWER_KEYS = new HashMap<>();
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    static {
        String[] keys = {"TEXT", "text", "RATING", "rating", "RADIOBOX", "radioCheckedId", "CHECKBOX", "checkedIds"};
        for (int i = 0; i < keys.length; i += 2) ANSWER_KEYS.put(keys[i], keys[i + 1]);
    }

    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, JsonArray> pushes = new HashMap<>();
    private final Map<String, JsonObject> answers = new HashMap<>();
    private boolean stopped;
    private static byte[] png;

    /** An HTTP answer other than 200, thrown from a handler. */
    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private StandInServer(int port) throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(
                StandInServer.class.getResourceAsStream("/standin/data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        if (png == null) {
            BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) image.setRGB(x, y, Color.GRAY.getRGB());
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(image, "png", bytes);
            png = bytes.toByteArray();
        }
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println("Stand-in server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    public String url() {
        return "http://localhost:" + http.getAddress().getPort();
    }

    /** Waits for a reply being written, so that no client reads a reply cut short; later requests get none. */
    public void stop() {
        synchronized (this) {
            stopped = true;
        }
        http.stop(0);
    }

    /** The loaded club content; a test may change it (e.g. activeQuestion) before the app asks. */
    public JsonObject data() {
        return data;
    }

    /** The push channels registered for a token (null when unknown), for tests. */
    public synchronized String channels(String token) {
        return String.valueOf(pushes.get(token));
    }

    /** Signs in as the app's login request does and returns the new session key, for tests that start signed in. */
    public synchronized String signIn(String email, String password) {
        JsonObject b = new JsonObject();
        b.addProperty("email", email);
        b.addProperty("password", password);
        return login(b).get("sessionKey").getAsString();
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        if (stopped) {
            ex.close();
            return;
        }
        int code = 200;
        Object out;
        try {
            out = route(ex);
        } catch (Fail f) {
            code = f.code;
            out = f.getMessage();
        } catch (RuntimeException e) {
            code = 400;
            out = "Bad request: " + e;
        }
        byte[] body = out instanceof byte[] ? (byte[]) out : String.valueOf(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", out instanceof byte[] ? "image/png"
                : out instanceof JsonElement ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private Object route(HttpExchange ex) throws IOException {
        String m = ex.getRequestMethod(), path = ex.getRequestURI().getRawPath().replaceAll("/+$", "");
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String p = path.startsWith("/api/") ? path.substring(5) : path;
        // Every image request on these paths gets the same 16-by-16 gray PNG made at startup, not
        // the picture an image host would send.
        if (m.equals("GET") && (p.matches(".*\\.(png|jpe?g|gif)") || p.matches("v1/(magazines/image|adverts/banner)/.+"))) {
            return png;
        }
        JsonObject body = m.equals("GET") ? null : body(ex);
        JsonObject u = session(ex);
        String r = m + " " + p;
        Matcher x;
        switch (r) {
            case "GET v1/menus/active": return data.get("menus");
            case "GET v1/adverts": return data.get("adverts");
            case "GET v1/adverts/updates": return String.valueOf(!since(data.getAsJsonArray("adverts"), time(q.get("latestUpdate"))).isEmpty());
            case "GET v2/magazines/active": return magazines(time(q.get("latestUpdate")));
            case "GET v1/purchases/magazine": return need(u).getAsJsonArray("purchases");
            case "GET v2/players": return feed("players", time(q.get("latestUpdate")), "deletedPlayers");
            case "GET v2/players/stats": return feed("stats", time(q.get("latestUpdate")), null);
            case "GET v1/news/wrapped": return news(q.get("latest"));
            case "GET v3/matches": return matches(time(q.get("latestUpdate")));
            case "GET v2/live": return live(q.get("lastMessageOrder"));
            case "GET v2/streams/active": return activeStream();
            case "POST v2/streams": need(u); return feed("videoStreams", time(q.get("latestUpdate")), "deletedVideoStreams");
            case "GET v1/qa/active": return activeQuestions(u);
            case "POST v2/users/registration": return register(body);
            case "POST v2/users/login": return login(body);
            case "GET v1/users/logout": // the devices signed in as the user lose the user's channels
                need(u); pushes.values().removeIf(set -> set == u.get("pushes")); sessions.remove(ex.getRequestHeaders().getFirst("sessionKey")); return "OK";
            case "POST v2/users/info": remember(need(u), body); return userResponse(u, ex.getRequestHeaders().getFirst("sessionKey"));
            case "PUT v1/users/password/change": return changePassword(need(u), body);
            case "GET v1/users/password": userByEmail(q.get("email")); return "OK";
            case "GET v2/users/confirmation": userByEmail(q.get("email")); return "OK";
            case "POST v1/perma/link": return linkTicket(need(u), body);
            case "POST v2/pushes": return pushes(u, body, true);
            case "POST v2/pushes/unsubscribe": return pushes(u, body, false);
            case "GET /93034532067/posts": return facebook(ex, q);
            case "GET /youtube/v3/channels": return youtubeChannels(q.get("id"));
            case "GET /youtube/v3/playlistItems": return youtubeItems(q);
            default:
        }
        if ((x = Pattern.compile("(GET|POST) v1/purchases/magazine/(.+)").matcher(r)).matches()) {
            return purchase(need(u), x.group(2), x.group(1).equals("POST"));
        } else if ((x = Pattern.compile("GET v1/magazines/(.+)").matcher(r)).matches()) {
            return found(data.getAsJsonObject("articles").get(x.group(1)), "article").getAsString();
        } else if ((x = Pattern.compile("GET v2/matches/(\\d+)/details").matcher(r)).matches()) {
            return matchDetails(x.group(1), time(q.get("latestUpdate")));
        } else if ((x = Pattern.compile("POST v1/qa/(\\d+)/answer(2?)").matcher(r)).matches()) {
            return answer(x.group(1), x.group(2).isEmpty() ? need(u).get("email").getAsString() : q.get("email"),
                    x.group(2).isEmpty(), body);
        } else if (Pattern.matches("GET /v1/users/[^/]+/media/recent", r)) {
            return instagram(q.get("max_id"));
        }
        throw new Fail(404, "Not found: " + m + " " + path);
    }

    // ---- request parts ----

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                // a bare "+" stays a "+": dates with an offset such as +0200 arrive unencoded
                q.put(pair.substring(0, i < 0 ? pair.length() : i), i < 0 ? ""
                        : URLDecoder.decode(pair.substring(i + 1).replace("+", "%2B"), "UTF-8"));
            }
        }
        return q;
    }

    private static JsonObject body(HttpExchange ex) {
        try {
            return JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException notJson) {
            return new JsonObject();
        }
    }

    /** The session's user, null without a sessionKey header; an unknown key is refused. */
    private JsonObject session(HttpExchange ex) {
        String key = ex.getRequestHeaders().getFirst("sessionKey");
        if (key == null || key.isEmpty() || key.equals("null")) return null;
        JsonObject u = sessions.get(key);
        if (u == null) throw new Fail(401, "Session expired");
        return u;
    }

    private static JsonObject need(JsonObject user) {
        if (user == null) throw new Fail(401, "Not logged in");
        return user;
    }

    private static <T> T found(T item, String what) {
        if (item == null) throw new Fail(404, "Unknown " + what);
        return item;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Milliseconds from a number or any of the app's date formats; 0 when absent. */
    static long time(String s) {
        if (s == null || s.isEmpty()) return 0;
        if (s.matches("-?\\d+")) return Long.parseLong(s);
        for (String f : DATE_FORMATS) {
            try {
                return new SimpleDateFormat(f).parse(s).getTime();
            } catch (ParseException ignored) {
            }
        }
        throw new Fail(400, "Bad date " + s);
    }

    /** Items changed after t; an item without its own "updated" date has the data file's one. */
    private List<JsonObject> since(JsonArray items, long t) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : items) {
            if (updated(e.getAsJsonObject()) > t) l.add(e.getAsJsonObject());
        }
        return l;
    }

    private long updated(JsonObject o) {
        return time(str(o.has("updated") ? o : data, "updated"));
    }

    private static JsonArray array(List<? extends JsonElement> l) {
        JsonArray a = new JsonArray();
        for (JsonElement e : l) a.add(e);
        return a;
    }

    private static JsonObject timed() {
        JsonObject o = new JsonObject();
        o.addProperty("currentTime", System.currentTimeMillis());
        return o;
    }

    private int pageSize() {
        return data.get("pageSize").getAsInt();
    }

    // ---- feeds ----

    private JsonObject feed(String key, long t, String deletedKey) {
        JsonObject o = timed();
        o.add(key.equals("videoStreams") ? "videos" : key, array(since(data.getAsJsonArray(key), t)));
        if (deletedKey != null) {
            JsonArray ids = new JsonArray();
            for (JsonObject e : since(data.getAsJsonArray(deletedKey), t)) ids.add(e.get("id"));
            o.add("deleted", ids);
        }
        return o;
    }

    private JsonObject magazines(long t) {
        List<JsonObject> l = since(data.getAsJsonArray("magazines"), t);
        // a first download (no latestUpdate) skips inactive magazines; later ones also carry deactivations
        if (t == 0) l.removeIf(mg -> !mg.get("active").getAsBoolean());
        JsonObject o = timed();
        o.add("magazines", array(l));
        return o;
    }

    private JsonArray news(String latest) {
        long before = latest == null || latest.isEmpty() ? Long.MAX_VALUE : time(latest);
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("news")) {
            if (time(str(e.getAsJsonObject(), "date")) < before) l.add(e.getAsJsonObject());
        }
        l.sort((a, b) -> Long.compare(time(str(b, "date")), time(str(a, "date"))));
        return array(l.subList(0, Math.min(pageSize(), l.size())));
    }

    private JsonObject matches(long t) {
        JsonObject o = timed();
        JsonArray leagues = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("leagues")) {
            JsonObject league = e.getAsJsonObject().deepCopy();
            List<JsonObject> changed = since(league.getAsJsonArray("matches"), t);
            for (JsonObject match : changed) {
                match.add("season", data.get("currentSeason"));
                match.add("cupName", league.get("name"));
            }
            league.add("matches", array(changed));
            if (!changed.isEmpty()) leagues.add(league);
        }
        o.add("leagues", leagues);
        o.add("currentSeason", data.get("currentSeason"));
        return o;
    }

    private JsonObject matchDetails(String id, long t) {
        boolean known = false;
        for (JsonElement league : data.getAsJsonArray("leagues")) {
            for (JsonElement match : league.getAsJsonObject().getAsJsonArray("matches")) known |= str(match.getAsJsonObject(), "id").equals(id);
        }
        found(known ? id : null, "match");
        JsonObject details = data.getAsJsonObject("matchDetails").getAsJsonObject(id);
        JsonObject o = timed(), rosters = new JsonObject();
        boolean changed = details != null && updated(details) > t;
        for (String side : new String[]{"home", "visitors"}) {
            JsonObject s = new JsonObject();
            for (String part : new String[]{"base", "changed"}) {
                s.add(part, changed ? details.getAsJsonObject("rosters").getAsJsonObject(side).get(part) : new JsonArray());
            }
            rosters.add(side, s);
        }
        o.add("rosters", rosters);
        o.add("photos", details == null ? new JsonArray() : array(since(details.getAsJsonArray("photos"), t)));
        return o;
    }

    private JsonObject live(String lastOrder) {
        JsonObject o = data.getAsJsonObject("live").deepCopy();
        long last = lastOrder == null || lastOrder.isEmpty() ? -1 : Long.parseLong(lastOrder);
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("messages")) {
            if (e.getAsJsonObject().get("order").getAsLong() > last) l.add(e.getAsJsonObject());
        }
        l.sort((a, b) -> Long.compare(b.get("order").getAsLong(), a.get("order").getAsLong()));
        o.add("messages", array(l));
        return o;
    }

    private JsonObject activeStream() {
        JsonObject o = new JsonObject();
        o.add("magazineId", found(data.get("activeStream").isJsonNull() ? null : data.get("activeStream"), "stream"));
        return o;
    }

    // ---- accounts ----

    private JsonObject userByEmail(String email) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (str(e.getAsJsonObject(), "email").equalsIgnoreCase(String.valueOf(email))) return e.getAsJsonObject();
        }
        throw new Fail(404, "Unknown email");
    }

    private String register(JsonObject b) {
        String email = str(b, "email"), password = str(b, "password");
        if (email == null || !EMAIL.matcher(email).matches() || password == null || password.isEmpty()) {
            throw new Fail(400, "Email and password required");
        }
        try {
            userByEmail(email);
            throw new Fail(409, "Email already registered");
        } catch (Fail f) {
            if (f.code != 404) throw f;
        }
        JsonObject u = new JsonObject();
        for (String k : new String[]{"email", "password", "name", "surname"}) u.add(k, b.get(k));
        u.addProperty("role", "USER");
        u.add("pushes", new JsonArray());
        u.add("purchases", new JsonArray());
        data.getAsJsonArray("users").add(u);
        return "Registered";
    }

    private JsonObject login(JsonObject b) {
        JsonObject u;
        try {
            u = userByEmail(str(b, "email"));
        } catch (Fail f) {
            u = null;
        }
        if (u == null || !str(u, "password").equals(str(b, "password"))) throw new Fail(401, "Wrong email or password");
        String key = UUID.randomUUID().toString();
        sessions.put(key, u);
        remember(u, b);
        return userResponse(u, key);
    }

    /** The push registration token sent with login or user info takes over the user's channels. */
    private void remember(JsonObject u, JsonObject b) {
        String token = str(b, "registrationToken");
        if (token != null) pushes.put(token, u.getAsJsonArray("pushes"));
    }

    private JsonObject userResponse(JsonObject u, String key) {
        JsonObject o = new JsonObject(), user = new JsonObject();
        for (String k : new String[]{"name", "surname", "email", "role"}) user.add(k, u.get(k));
        o.add("user", user);
        o.addProperty("sessionKey", key);
        o.add("subscribedPushEvents", u.get("pushes"));
        o.add("permaTicket", u.get("ticket"));
        return o;
    }

    private JsonObject changePassword(JsonObject u, JsonObject b) {
        if (!str(u, "password").equals(str(b, "oldPass"))) throw new Fail(401, "Wrong old password");
        if (str(b, "newPass") == null || str(b, "newPass").isEmpty()) throw new Fail(400, "New password required");
        u.add("password", b.get("newPass"));
        return new JsonObject();
    }

    private JsonObject linkTicket(JsonObject u, JsonObject b) {
        for (JsonElement e : data.getAsJsonArray("tickets")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("number").getAsString().equals(str(b, "number")) && t.get("row").getAsString().equals(str(b, "row"))
                    && t.get("seat").getAsString().equals(str(b, "seat"))) {
                u.add("ticket", t);
                return t;
            }
        }
        throw new Fail(404, "No such season ticket");
    }

    private String purchase(JsonObject u, String magazineId, boolean buy) {
        JsonPrimitive id = new JsonPrimitive(magazineId);
        boolean known = false;
        for (JsonElement e : data.getAsJsonArray("magazines")) known |= str(e.getAsJsonObject(), "id").equals(magazineId);
        found(known ? id : null, "magazine");
        JsonArray bought = u.getAsJsonArray("purchases");
        if (buy && !bought.contains(id)) bought.add(id);
        return String.valueOf(bought.contains(id));
    }

    /** Channels per registration token; with a session they are also the user's own. */
    private JsonObject pushes(JsonObject u, JsonObject b, boolean subscribe) {
        String token = str(b, "registrationToken");
        if (token == null && u == null) throw new Fail(400, "registrationToken required");
        JsonArray set = u != null ? u.getAsJsonArray("pushes") : pushes.computeIfAbsent(token, k -> new JsonArray());
        if (token != null) pushes.put(token, set);
        if (b.has("events")) {
            for (JsonElement e : b.getAsJsonArray("events")) {
                if (subscribe && !set.contains(e)) set.add(e);
                if (!subscribe) set.remove(e);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("registrationToken", token);
        o.add("events", set);
        return o;
    }

    // ---- questions ----

    private JsonObject question(String id) {
        for (JsonElement e : data.getAsJsonArray("questions")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        throw new Fail(404, "Unknown question");
    }

    private JsonArray activeQuestions(JsonObject u) {
        JsonArray a = new JsonArray();
        String id = str(data, "activeQuestion");
        if (id != null) {
            JsonObject qn = question(id).deepCopy();
            if (u != null) qn.add("answer", answers.get(id + " " + str(u, "email").toLowerCase()));
            a.add(qn);
        }
        return a;
    }

    private JsonObject answer(String id, String email, boolean withSession, JsonObject b) {
        JsonObject qn = question(id).deepCopy();
        if (!withSession && (email == null || !EMAIL.matcher(email).matches())) throw new Fail(400, "Valid email required");
        String needed = ANSWER_KEYS.get(str(qn, "type"));
        JsonElement given = b.get(needed);
        if (given == null || (given.isJsonArray() ? given.getAsJsonArray().size() == 0 : given.getAsString().isEmpty())) {
            throw new Fail(400, "Answer needs " + needed);
        }
        if (answers.containsKey(id + " " + email.toLowerCase())) throw new Fail(409, "Already answered");
        answers.put(id + " " + email.toLowerCase(), b);
        qn.add("answer", b);
        return qn;
    }

    // ---- social networks ----

    private JsonObject facebook(HttpExchange ex, Map<String, String> q) {
        JsonArray all = data.getAsJsonArray("facebook");
        int from = q.containsKey("after") ? Integer.parseInt(q.get("after")) : 0;
        int to = Math.min(all.size(), from + Math.min(pageSize(), q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : 25));
        JsonObject o = new JsonObject(), paging = new JsonObject();
        JsonArray page = new JsonArray();
        for (int i = from; i < to; i++) page.add(all.get(i));
        o.add("data", page);
        String self = "http://" + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI().getRawPath() + "?"
                + String.valueOf(ex.getRequestURI().getRawQuery()).replaceAll("&?after=\\d+", "");
        if (to < all.size()) paging.addProperty("next", self + "&after=" + to);
        // previous is built with after pointing back one page, where the Graph API pages backwards
        // with a before cursor.
        if (from > 0) paging.addProperty("previous", self + "&after=" + Math.max(0, from - pageSize()));
        // like the Graph API, a feed with no posts comes without paging
        if (page.size() > 0) o.add("paging", paging);
        return o;
    }

    /**
     * Each post carries only id, link, created_time and the two image URLs, and pagination only
     * next_max_id, unlike Instagram's recent-media reply, which also holds fields such as caption,
     * user and type, and a next_url.
     */
    private JsonObject instagram(String maxId) {
        JsonArray all = data.getAsJsonArray("instagram"), page = new JsonArray();
        int from = 0;
        while (maxId != null && from < all.size() && !str(all.get(from++).getAsJsonObject(), "id").equals(maxId)) {
            // skip up to and including max_id, the oldest post already shown
        }
        for (int i = from; i < Math.min(all.size(), from + pageSize()); i++) {
            JsonObject in = all.get(i).getAsJsonObject(), post = new JsonObject(), images = new JsonObject();
            for (String k : new String[]{"id", "link", "created_time"}) post.add(k, in.get(k));
            for (String k : new String[]{"standard_resolution", "thumbnail"}) {
                JsonObject img = new JsonObject();
                img.add("url", in.get(k.equals("thumbnail") ? "thumbnail" : "image"));
                images.add(k, img);
            }
            post.add("images", images);
            page.add(post);
        }
        JsonObject o = new JsonObject(), pagination = new JsonObject();
        // the last page has no cursor
        if (from + pageSize() < all.size()) pagination.add("next_max_id", page.get(page.size() - 1).getAsJsonObject().get("id"));
        o.add("data", page);
        o.add("pagination", pagination);
        return o;
    }

    /**
     * The reply holds only items with id and contentDetails.relatedPlaylists.uploads, without the
     * kind, etag and pageInfo fields of the YouTube Data API.
     */
    private JsonObject youtubeChannels(String ids) {
        JsonArray items = new JsonArray();
        for (String id : String.valueOf(ids).split(",")) {
            JsonElement uploads = data.getAsJsonObject("youtube").getAsJsonObject("channels").get(id);
            if (uploads != null) {
                JsonObject related = new JsonObject(), details = new JsonObject(), channel = new JsonObject();
                related.add("uploads", uploads);
                details.add("relatedPlaylists", related);
                channel.addProperty("id", id);
                channel.add("contentDetails", details);
                items.add(channel);
            }
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        return o;
    }

    /**
     * Page tokens here are "page" followed by the index of the first item, read back from the
     * fifth character, whereas the YouTube Data API's tokens are opaque; without maxResults a page
     * holds the data file's pageSize, not YouTube's default of 5, and no cap of 50 applies.
     */
    private JsonObject youtubeItems(Map<String, String> q) {
        JsonArray all = found(data.getAsJsonObject("youtube").getAsJsonObject("playlists").getAsJsonArray(q.get("playlistId")), "playlist");
        int from = q.containsKey("pageToken") ? Integer.parseInt(q.get("pageToken").substring(4)) : 0;
        int to = Math.min(all.size(), from + (q.containsKey("maxResults") ? Integer.parseInt(q.get("maxResults")) : pageSize()));
        JsonArray items = new JsonArray();
        for (int i = from; i < to; i++) {
            // Each item gets only an id and a snippet with publishedAt, title, description and
            // resourceId; the YouTube Data API's items also carry kind, etag and further snippet
            // fields such as channelId and thumbnails.
            JsonObject v = all.get(i).getAsJsonObject(), snippet = new JsonObject(), res = new JsonObject(), item = new JsonObject();
            res.addProperty("kind", "youtube#video");
            res.add("videoId", v.get("videoId"));
            for (String k : new String[]{"publishedAt", "title", "description"}) snippet.add(k, v.get(k));
            snippet.add("resourceId", res);
            item.addProperty("id", q.get("playlistId") + "." + i);
            item.add("snippet", snippet);
            items.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        if (to < all.size()) o.addProperty("nextPageToken", "page" + to);
        return o;
    }
}
