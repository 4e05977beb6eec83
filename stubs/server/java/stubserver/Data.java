// Stands in for the API's store: the JSON files of data/ and the users' state kept while the server runs.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class Data {

    static final ZoneId JST = ZoneId.of("Asia/Tokyo");
    private static final DateTimeFormatter ISO =
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZoneOffset.UTC);
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Path dir;
    final Instant started = Instant.now();
    final JsonObject app, tabs, articles, feeds, notices, area, weather, market, coupons, campaigns;

    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, JsonObject> usersByDuid = new HashMap<>();
    final JsonArray kinesis = new JsonArray();
    final JsonObject snsEndpoints = new JsonObject();
    final JsonArray synapseEvents = new JsonArray();

    Data(Path dir) {
        this.dir = dir;
        app = read("app.json");
        tabs = read("tabs.json");
        articles = read("articles.json");
        feeds = read("feeds.json");
        notices = read("notices.json");
        area = read("area.json");
        weather = read("weather.json");
        market = read("market.json");
        coupons = read("coupons.json");
        campaigns = read("campaigns.json");
    }

    JsonObject read(String name) {
        try {
            return JsonParser.parseString(Files.readString(dir.resolve(name), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Read on every call, so a running server can be put into maintenance. */
    JsonObject settings() {
        return read("settings.json");
    }

    boolean maintenance() {
        return settings().get("maintenance").getAsBoolean();
    }

    // ------------------------------------------------------------------
    // Users and tokens
    // ------------------------------------------------------------------

    /** Finds or creates the user of a device; is_new_user is true only for the first init of a duid. */
    JsonObject userForDuid(String duid) {
        JsonObject user = usersByDuid.get(duid);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", String.valueOf(100001 + usersByDuid.size()));
            user.addProperty("new", true);
            user.add("tab_order", tabs.get("order").deepCopy());
            user.add("follows", app.get("follows").deepCopy());
            user.add("push_setting", app.get("push_setting").deepCopy());
            user.add("demographics", new JsonObject());
            JsonObject cities = new JsonObject();
            cities.add("1001", area.get("default_city_id"));
            user.add("cities", cities);
            user.add("auid", JsonNull.INSTANCE);
            // the campaign state a new user starts with (data may set one, e.g. days already read)
            user.add("pointreward", campaigns.has("pointreward_user") ? campaigns.get("pointreward_user").deepCopy() : new JsonObject());
            usersByDuid.put(duid, user);
        } else {
            user.addProperty("new", false);
        }
        return user;
    }

    String issueToken(JsonObject user) {
        String token = randomToken(40);
        acceptToken(token, user);
        return token;
    }

    void acceptToken(String token, JsonObject user) {
        tokens.put(token, user.get("id").getAsString());
    }

    JsonObject userForToken(String token) {
        String id = token == null ? null : tokens.get(token);
        if (id == null) {
            return null;
        }
        return usersByDuid.values().stream().filter(u -> u.get("id").getAsString().equals(id)).findFirst().orElse(null);
    }

    // ------------------------------------------------------------------
    // Helpers
    // ------------------------------------------------------------------

    static String randomToken(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < length; i++) {
            b.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return b.toString();
    }

    static String iso(Instant instant) {
        return ISO.format(instant);
    }

    static LocalDate today() {
        return LocalDate.now(JST);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonArray filter(JsonArray all, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e);
            }
        }
        return out;
    }

    static JsonObject find(JsonArray all, String key, String value) {
        for (JsonElement e : all) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static boolean contains(JsonElement array, String value) {
        if (array == null || !array.isJsonArray()) {
            return false;
        }
        for (JsonElement e : array.getAsJsonArray()) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * One page of a list: the token is the offset of the page, num its size. Puts the items under
     * name and the next token (empty on the last page) into out.
     */
    static JsonObject page(JsonArray all, String token, String num, int defaultNum, String name, JsonObject out) {
        int offset = token == null || token.isEmpty() ? 0 : Integer.parseInt(token);
        int size = num == null || num.isEmpty() ? defaultNum : Integer.parseInt(num);
        JsonArray items = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + size); i++) {
            items.add(all.get(i));
        }
        out.add(name, items);
        out.addProperty("next_page_token", offset + size < all.size() ? String.valueOf(offset + size) : "");
        return out;
    }

    // ------------------------------------------------------------------
    // Models
    // ------------------------------------------------------------------

    JsonObject feed(String id) {
        JsonObject f = find(feeds.getAsJsonArray("feeds"), "id", id);
        if (f == null) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.add("id", f.get("id"));
        o.add("title", f.get("title"));
        o.add("description", f.get("description"));
        o.addProperty("image_url", "{base}/images/feeds/" + id + ".png");
        return o;
    }

    Instant publishedAt(JsonObject a) {
        return started.minusSeconds(60L * a.get("age_min").getAsLong());
    }

    /** The app's Article from a data article. */
    JsonObject article(JsonObject a) {
        String id = a.get("id").getAsString();
        JsonObject o = new JsonObject();
        o.add("id", a.get("id"));
        o.add("title", a.get("title"));
        o.addProperty("url", "{base}/articles/" + id);
        o.addProperty("content_url", "{base}/renderer/articles/" + id);
        o.addProperty("share_url", "https://app.example/a/" + str(a, "code"));
        String published = iso(publishedAt(a));
        o.addProperty("created_at", published);
        o.addProperty("modified_at", published);
        o.addProperty("published_at", published);
        String layout = str(a, "layout");
        o.addProperty("layout", layout);
        o.add("feed", feed(a.get("feed_id").getAsString()));
        o.addProperty("view_type", "renderer");
        JsonArray thumbnails = new JsonArray();
        int count = "multi_image".equals(layout) ? 3 : 1;
        for (int i = 0; i < count; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("url", "{base}/images/articles/" + id + (i == 0 ? "" : "-" + i) + ".png");
            t.addProperty("width", 640);
            t.addProperty("height", 360);
            thumbnails.add(t);
        }
        o.add("thumbnails", thumbnails);
        o.addProperty("article_type", a.has("article_type") ? str(a, "article_type") : "default");
        if (a.has("video")) {
            JsonObject v = new JsonObject();
            v.add("id", a.get("id"));
            v.addProperty("media_type", "mp4");
            v.addProperty("url", "{base}/videos/" + id + ".mp4");
            v.add("duration", a.get("video"));
            v.addProperty("player_thumbnail_url", "{base}/images/videos/" + id + ".png");
            o.add("video", v);
        }
        o.addProperty("article_logic_type", "default");
        return o;
    }

    JsonArray articles(Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : filter(articles.getAsJsonArray("articles"), keep)) {
            out.add(article(e.getAsJsonObject()));
        }
        return out;
    }

    static boolean matches(JsonObject a, String query) {
        String q = query.toLowerCase();
        if (str(a, "title").toLowerCase().contains(q)) {
            return true;
        }
        for (JsonElement tag : a.getAsJsonArray("tags")) {
            if (tag.getAsString().toLowerCase().contains(q)) {
                return true;
            }
        }
        return false;
    }

    /** Whether a data article belongs to one follow (feed or keyword). */
    static boolean followed(JsonObject a, JsonObject follow) {
        switch (str(follow, "type")) {
            case "feed":
                return a.get("feed_id").getAsString().equals(str(follow, "feed_id"));
            case "query":
                return matches(a, str(follow, "query"));
            default:
                return false;
        }
    }

    boolean followedByAny(JsonObject a, JsonArray follows) {
        for (JsonElement f : follows) {
            if (followed(a, f.getAsJsonObject())) {
                return true;
            }
        }
        return false;
    }

    /** The newest publish time of the articles that pass keep, or null. */
    String latest(Predicate<JsonObject> keep) {
        Instant latest = null;
        for (JsonElement e : filter(articles.getAsJsonArray("articles"), keep)) {
            Instant at = publishedAt(e.getAsJsonObject());
            if (latest == null || at.isAfter(latest)) {
                latest = at;
            }
        }
        return latest == null ? null : iso(latest);
    }

    JsonObject city(String id) {
        JsonObject c = find(area.getAsJsonArray("cities"), "id", id);
        if (c == null) {
            return null;
        }
        JsonObject o = c.deepCopy();
        o.add("prefecture_name", find(area.getAsJsonArray("prefectures"), "id", str(c, "prefecture_id")).get("name"));
        return o;
    }

    JsonObject tab(JsonObject t, JsonObject user) {
        JsonObject o = new JsonObject();
        for (String key : List.of("id", "name", "type", "editable", "parent_tab_id")) {
            o.add(key, t.has(key) ? t.get(key) : JsonNull.INSTANCE);
        }
        JsonElement city = user.getAsJsonObject("cities").get(str(t, "id"));
        if (city != null) {
            o.add("city_id", city);
        }
        return o;
    }
}
