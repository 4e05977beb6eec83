// Stands in for the app's REST endpoints: each answer is computed from the data and the request.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.function.Predicate;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

import static stubserver.Data.str;

class Api {

    private static final DateTimeFormatter DOT_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd.HH:mm");

    private final StubServer s;
    private final Data d;

    Api(StubServer server, Data data) {
        s = server;
        d = data;
    }

    void register() {
        s.route("POST", "/v1/init", false, (r, m) -> init(r));
        s.route("POST", "/v1/auid/unconnect", true, (r, m) -> {
            r.user.add("auid", null);
            return s.ok("unconnected");
        });

        // Area tab
        s.route("GET", "/v1/area/cities", true, (r, m) -> {
            JsonArray cities = new JsonArray();
            for (JsonElement c : Data.filter(d.area.getAsJsonArray("cities"),
                c -> str(c, "prefecture_id").equals(r.q("prefecture_id")))) {
                cities.add(d.city(str(c.getAsJsonObject(), "id")));
            }
            return cityList(cities);
        });
        s.route("POST", "/v1/area/city", true, (r, m) -> {
            JsonObject city = d.city(r.f("city_id"));
            if (city == null || Data.find(d.tabs.getAsJsonArray("tabs"), "id", r.f("tab_id")) == null) {
                return s.message(400, false, "unknown tab or city");
            }
            r.user.getAsJsonObject("cities").add(r.f("tab_id"), city.get("id"));
            JsonArray cities = new JsonArray();
            cities.add(city);
            return cityList(cities);
        });
        s.route("GET", "/v1/area/search", true, (r, m) -> areaSearch(r.q("area_name")));

        // Articles
        s.route("GET", "/v1/articles", true, (r, m) -> {
            JsonArray list = new JsonArray();
            for (String id : r.q("ids").split(",")) {
                JsonObject a = Data.find(d.articles.getAsJsonArray("articles"), "id", id.trim());
                if (a != null) {
                    list.add(d.article(a));
                }
            }
            JsonObject o = new JsonObject();
            o.add("articles", list);
            return s.json(o);
        });
        s.route("GET", "/v1/tab/(\\d+)", true, (r, m) -> tabContent(r, m.group(1)));
        s.route("GET", "/v1/follows/articles", true, (r, m) -> s.json(Data.page(
            d.articles(a -> d.followedByAny(a, r.user.getAsJsonArray("follows"))),
            r.q("next_page_token"), r.q("num"), 20, "articles", new JsonObject())));
        s.route("GET", "/v1/article/([^/]+)", true, (r, m) -> {
            JsonArray all = d.articles.getAsJsonArray("articles");
            JsonObject a = Data.find(all, "id", m.group(1));
            if (a == null) {
                a = Data.find(all, "code", m.group(1));
            }
            return a == null ? s.message(404, false, "not found") : s.json(d.article(a));
        });
        s.route("GET", "/v1/articles/search", true, (r, m) -> {
            // A query that names a feed also brings that feed and its articles.
            String query = r.q("query");
            JsonObject o = new JsonObject();
            o.addProperty("followable", true);
            JsonObject named = Data.find(d.feeds.getAsJsonArray("feeds"), "title", query);
            if (named != null) {
                o.add("feed", d.feed(str(named, "id")));
            }
            return s.json(Data.page(d.articles(a -> Data.matches(a, query)
                    || named != null && str(a, "feed_id").equals(str(named, "id"))),
                r.q("next_page_token"), r.q("num"), 20, "articles", o));
        });
        s.route("GET", "/v1/feed/(\\d+)/articles", true, (r, m) -> {
            JsonObject feed = d.feed(m.group(1));
            if (feed == null) {
                return s.message(404, false, "not found");
            }
            JsonObject o = new JsonObject();
            o.add("feed", feed);
            o.addProperty("followable", true);
            return s.json(Data.page(d.articles(a -> str(a, "feed_id").equals(m.group(1))),
                r.q("next_page_token"), r.q("num"), 20, "articles", o));
        });

        // Coupons
        s.route("GET", "/v1/brands/(\\d+)/coupons", true, (r, m) -> {
            JsonObject brand = brand(m.group(1));
            if (brand == null) {
                return s.message(404, false, "not found");
            }
            JsonObject o = new JsonObject();
            o.add("brand", brand);
            return s.json(lastPageWithoutToken(Data.page(coupons(m.group(1)), r.q("next_page_token"), r.q("num"), 20, "coupons", o)));
        });

        // Feeds and tags
        s.route("GET", "/v1/feeds/recommend", true, (r, m) ->
            feedList(Data.filter(d.feeds.getAsJsonArray("feeds"), f -> f.get("recommended").getAsBoolean()), r, 100));
        s.route("GET", "/v1/feeds/popular", true, (r, m) -> {
            JsonArray sorted = d.feeds.getAsJsonArray("feeds").deepCopy();
            sorted.asList().sort((a, b) -> b.getAsJsonObject().get("popularity").getAsInt()
                - a.getAsJsonObject().get("popularity").getAsInt());
            return feedList(sorted, r, 10);
        });
        s.route("GET", "/v1/feeds", true, (r, m) -> feedList(Data.filter(d.feeds.getAsJsonArray("feeds"),
            f -> r.q("category_id") == null || str(f, "category_id").equals(r.q("category_id"))), r, 100));
        s.route("GET", "/v1/feed_categories", true, (r, m) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : d.feeds.getAsJsonArray("categories")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("image_url", "{base}/images/feed_categories/" + str(c, "id") + ".png");
                list.add(c);
            }
            JsonObject o = new JsonObject();
            o.add("feed_categories", list);
            return s.json(o);
        });
        s.route("GET", "/v1/feeds/search", true, (r, m) -> {
            String q = r.q("query").toLowerCase();
            return feedList(Data.filter(d.feeds.getAsJsonArray("feeds"),
                f -> str(f, "title").toLowerCase().contains(q) || str(f, "description").toLowerCase().contains(q)), r, 15);
        });
        s.route("GET", "/v1/tags/recommend", true, (r, m) -> tags(d.feeds.getAsJsonObject("tags").getAsJsonArray("recommend")));
        s.route("GET", "/v1/tags/predict", true, (r, m) -> tags(predict(r.q("query"))));

        // Follows
        s.route("GET", "/v1/follows", true, (r, m) -> follows(r.user));
        s.route("GET", "/v1/follows/latest_published_at", true, (r, m) -> {
            JsonObject o = new JsonObject();
            o.addProperty("published_at", d.latest(a -> d.followedByAny(a, r.user.getAsJsonArray("follows"))));
            return s.json(o);
        });
        s.route("GET", "/v1/follow", true, (r, m) -> {
            // The app reads any success as following, any error as not.
            boolean following = findFollow(r.user, r.q("type"), r.q("feed_id"), r.q("query")) >= 0;
            return following ? s.ok("following") : s.message(404, false, "not following");
        });
        s.route("POST", "/v1/follow", true, (r, m) -> addFollow(r.user, r.f("type"), r.f("feed_id"), r.f("query")));
        s.route("DELETE", "/v1/follow", true, (r, m) -> {
            int i = findFollow(r.user, r.q("type"), r.q("feed_id"), r.q("query"));
            if (i < 0) {
                return s.message(404, false, "not following");
            }
            r.user.getAsJsonArray("follows").remove(i);
            return s.ok("unfollowed");
        });
        s.route("POST", "/v1/follows", true, (r, m) -> {
            JsonArray kept = Data.filter(r.user.getAsJsonArray("follows"), f -> !f.get("editable").getAsBoolean());
            for (JsonElement e : JsonParser.parseString(r.f("follows")).getAsJsonArray()) {
                JsonObject f = e.getAsJsonObject();
                if (!"all".equals(str(f, "type"))) {
                    kept.add(follow(str(f, "type"), str(f, "feed_id"), str(f, "query")));
                }
            }
            r.user.add("follows", kept);
            return follows(r.user);
        });

        // Menu and notices
        s.route("GET", "/v1/menu", true, (r, m) -> {
            JsonObject o = new JsonObject();
            o.add("widget", widget(r.q("latlon")));
            o.add("notices", notices(n -> n.has("menu")));
            if (r.user.get("auid").isJsonObject()) {
                o.add("user", d.app.get("user"));
            }
            JsonObject campaigns = new JsonObject();
            campaigns.add("video_pointreward", pointReward(r.user));
            o.add("campaigns", campaigns);
            return s.json(o);
        });
        s.route("GET", "/v1/notices", true, (r, m) ->
            s.json(Data.page(notices(n -> true), r.q("next_page_token"), r.q("num"), 20, "notices", new JsonObject())));
        s.route("GET", "/v1/notice_tab", true, (r, m) -> {
            JsonObject o = new JsonObject();
            JsonArray promotions = new JsonArray();
            for (JsonElement e : d.notices.getAsJsonArray("promotions")) {
                JsonObject p = e.getAsJsonObject();
                if (active(p)) {
                    JsonObject c = p.deepCopy();
                    String id = str(p, "id");
                    c.addProperty("content_url", "{base}/pages/promotions/" + id);
                    c.addProperty("list_image_url", "{base}/images/promotions/" + id + ".png");
                    c.addProperty("list_image_width", 640);
                    c.addProperty("list_image_height", 200);
                    c.addProperty("popup_image_url", "{base}/images/promotions/" + id + "-popup.png");
                    c.addProperty("period", str(p, "start_at").substring(0, 10).replace('-', '/') + "〜"
                        + str(p, "end_at").substring(0, 10).replace('-', '/'));
                    c.addProperty("ended", false);
                    promotions.add(c);
                }
            }
            o.add("promotions", promotions);
            o.add("notices", notices(n -> !n.has("tab_id")));
            return s.json(o);
        });

        // Omikuji and point reward
        s.route("POST", "/v1/auid/omikuji/lottery", true, (r, m) -> {
            if (!r.user.get("auid").isJsonObject()) {
                return s.message(403, false, "au ID login required");
            }
            JsonArray results = d.campaigns.getAsJsonObject("omikuji").getAsJsonArray("results");
            int pick = Math.floorMod((r.user.get("id").getAsString() + Data.today()).hashCode(), results.size());
            r.user.addProperty("omikuji_date", Data.today().toString());
            JsonObject o = new JsonObject();
            o.addProperty("content_url", "{base}/omikuji/results/" + str(results.get(pick).getAsJsonObject(), "id"));
            return s.json(o);
        });
        s.route("GET", "/v1/auid/video_pointreward", true, (r, m) -> s.json(pointReward(r.user)));
        s.route("POST", "/v1/auid/video_pointreward/entry", true, (r, m) -> {
            if (!campaign().get("entry_open").getAsBoolean()) {
                return s.message(400, false, "entry closed");
            }
            state(r.user).addProperty("entry", true);
            return s.ok("entered");
        });
        s.route("POST", "/v1/auid/video_pointreward/read", true, (r, m) -> {
            JsonObject st = state(r.user);
            if (!st.has("entry")) {
                return s.message(400, false, "not entered");
            }
            if (Data.today().toString().equals(str(st, "read_date"))) {
                return s.message(200, false, "already read today");
            }
            st.addProperty("read_date", Data.today().toString());
            st.addProperty("read_count", readCount(st) + 1);
            return s.ok("read");
        });
        s.route("POST", "/v1/auid/video_pointreward/lottery", true, (r, m) -> {
            JsonObject st = state(r.user);
            if (!"2".equals(lotteryStatus(st))) {
                return s.message(400, false, "no lottery");
            }
            boolean win = Math.floorMod(r.user.get("id").getAsString().hashCode(), 100)
                < campaign().get("win_percent").getAsInt();
            st.addProperty("lottery", win ? "3" : "4");
            JsonObject o = new JsonObject();
            o.addProperty("result", win);
            return s.json(o);
        });

        // Stocks, tabs
        s.route("GET", "/v1/stock_prices", true, (r, m) -> {
            JsonObject o = new JsonObject();
            o.add("items", stocks());
            return s.json(o);
        });
        s.route("GET", "/v1/tab", true, (r, m) -> {
            JsonArray list = new JsonArray();
            for (JsonElement t : d.tabs.getAsJsonArray("tabs")) {
                list.add(d.tab(t.getAsJsonObject(), r.user));
            }
            return tabList(list);
        });
        s.route("GET", "/v1/tab/order", true, (r, m) -> tabList(selectedTabs(r.user)));
        s.route("POST", "/v1/tab/order", true, (r, m) -> {
            JsonArray order = new JsonArray();
            for (String id : r.f("tab_ids").split(",")) {
                if (Data.find(d.tabs.getAsJsonArray("tabs"), "id", id.trim()) == null) {
                    return s.message(400, false, "unknown tab " + id);
                }
                order.add(Integer.parseInt(id.trim()));
            }
            r.user.add("tab_order", order);
            return s.ok("saved");
        });

        // User
        s.route("GET", "/v2/user/demographic_questionnaire", true, (r, m) -> s.json(r.user.get("demographics")));
        s.route("POST", "/v2/user/demographic_questionnaire", true, (r, m) -> {
            JsonObject dem = r.user.getAsJsonObject("demographics");
            if (r.f("gender_name") != null) {
                dem.addProperty("gender_name", r.f("gender_name"));
            }
            if (r.f("birth_year") != null) {
                dem.addProperty("birth_year", Integer.parseInt(r.f("birth_year")));
            }
            // the app keeps the answer's token as its API token: it is accepted for the same user, as init's are
            String token = jwt(r.user);
            d.acceptToken(token, r.user);
            JsonObject o = new JsonObject();
            o.addProperty("token", token);
            return s.json(o);
        });
        s.route("GET", "/v1/user/push_setting", true, (r, m) -> s.json(r.user.get("push_setting")));
        s.route("POST", "/v1/user/push_setting", true, (r, m) -> {
            JsonObject p = new JsonObject();
            for (String key : new String[] {"morning_hour", "noon_hour", "evening_hour", "night_hour"}) {
                p.add(key, r.f(key) == null ? null : new JsonPrimitive(Integer.parseInt(r.f(key))));
            }
            p.addProperty("breaking", Boolean.parseBoolean(r.f("breaking")));
            p.addProperty("personalized", Boolean.parseBoolean(r.f("personalized")));
            r.user.add("push_setting", p);
            return s.ok("saved");
        });
        s.route("POST", "/v1/user/device_token", true, (r, m) -> {
            if (r.f("device_token") == null || r.f("device_token").isEmpty()) {
                return s.message(400, false, "device_token is required");
            }
            JsonObject device = new JsonObject();
            device.addProperty("device_token", r.f("device_token"));
            device.addProperty("endpoint_arn", r.f("endpoint_arn"));
            r.user.add("device", device);
            return s.ok("saved");
        });

        // Weather
        s.route("GET", "/v1/weather", true, (r, m) -> {
            JsonObject place = place(r.q("latlon"));
            JsonObject o = new JsonObject();
            o.add("weather", weatherNews(place));
            o.add("weather_message", place.get("message"));
            JsonObject more = new JsonObject();
            for (String key : new String[] {"10min", "10day"}) {
                JsonObject url = new JsonObject();
                url.addProperty("url", "{base}/pages/weather/" + key);
                more.add(key, url);
            }
            more.add("pickup", d.weather.get("pickup"));
            more.add("menu", d.weather.get("menu"));
            o.add("additional_contents", more);
            return s.json(o);
        });
        s.route("GET", "/v1/widgets", true, (r, m) -> s.json(widget(r.q("latlon"))));

        // Pages the app opens in its WebViews
        // the page asks the app to log in first (callback=newspass://omikuji/login) while the user has no au ID
        s.route("GET", "/v1/omikuji/(\\d+|top)", true, (r, m) -> s.html(
            str(d.campaigns.getAsJsonObject("omikuji"), "title"),
            "1".equals(r.q("read")) ? "<p>本日のおみくじは引きました</p>"
                : !r.user.get("auid").isJsonObject()
                ? "<p><a href=\"newspass://omikuji?callback=newspass://omikuji/login\">auでログインしておみくじを引く</a></p>"
                : "<p><a href=\"newspass://omikuji?callback=newspass://omikuji/lottery\">おみくじを引く</a></p>"));
        s.route("GET", "/omikuji/results/(\\d+)", false, (r, m) -> {
            JsonObject result = Data.find(d.campaigns.getAsJsonObject("omikuji").getAsJsonArray("results"), "id", m.group(1));
            return result == null ? s.message(404, false, "not found")
                : s.html(str(result, "name"), "<p>" + str(result, "text") + "</p>");
        });
        s.route("GET", "/(?:articles|renderer/articles)/(\\d+)", false, (r, m) ->
            articlePage(Data.find(d.articles.getAsJsonArray("articles"), "id", m.group(1))));
        s.route("GET", "/a/([^/]+)", false, (r, m) ->
            articlePage(Data.find(d.articles.getAsJsonArray("articles"), "code", m.group(1))));
        s.route("GET", "/pages/(\\w+)/(\\w+)", false, (r, m) -> page(m.group(1), m.group(2)));
        s.route("GET", "/campaign/pointpresent/via_video", false, (r, m) -> {
            JsonObject c = campaign();
            return s.html(str(c, "title"), "<p>記事を" + str(c, "lottery_read_count") + "日読むと抽選で"
                + str(c, "lottery_point") + "ポイント（" + str(c, "end_date") + "まで）</p>");
        });

        // Push: the device token and endpoint that the user's app registered last, for a run to read
        s.route("GET", "/v1/user/device_token", true, (r, m) ->
            r.user.has("device") ? s.json(r.user.get("device")) : s.message(404, false, "no device token"));
        // au ID login: the IdP's authorization page answers at once with a code for the app's redirect URI,
        // and the app connects the au ID it logged in with to its user
        s.route("GET", "/net/id/\\w+/cca", false, (r, m) -> {
            if (r.q("redirect_uri") == null || r.q("state") == null) {
                return s.message(400, false, "redirect_uri and state are required");
            }
            Reply reply = new Reply(302, "text/plain", new byte[0]);
            reply.headers.put("Location", r.q("redirect_uri") + "?code=" + Data.randomToken(32) + "&state=" + r.q("state"));
            return reply;
        });
        s.route("POST", "/v1/auid/connect", true, (r, m) -> {
            if (r.f("auone_token") == null || r.f("auone_token").isEmpty()) {
                return s.message(400, false, "auone_token is required");
            }
            JsonObject auid = d.app.getAsJsonObject("auid").deepCopy();
            r.user.add("auid", auid);
            JsonObject o = auid.deepCopy();
            o.addProperty("user_id", r.user.get("id").getAsInt());
            o.addProperty("enabled", true);
            return s.json(o);
        });
    }

    // ------------------------------------------------------------------
    // Init
    // ------------------------------------------------------------------

    private Reply init(Req r) {
        for (String field : new String[] {"duid", "bundle_identifier", "app_version", "os"}) {
            if (r.f(field) == null || r.f(field).isEmpty()) {
                return s.message(400, false, field + " is required");
            }
        }
        JsonObject user = d.userForDuid(r.f("duid"));
        if (r.f("conversion_param") != null) {
            user.addProperty("conversion_param", r.f("conversion_param"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("token", d.issueToken(user));
        o.add("user_id", user.get("id"));
        o.add("is_new_user", user.get("new"));
        o.add("app_update", d.settings().get("app_update"));
        o.add("tabs", selectedTabs(user));
        JsonArray cities = new JsonArray();
        for (String tabId : user.getAsJsonObject("cities").keySet()) {
            cities.add(d.city(user.getAsJsonObject("cities").get(tabId).getAsString()));
        }
        o.add("cities", cities);
        o.add("settings", d.app.get("settings"));
        o.add("ab_tests", d.app.get("ab_tests"));
        o.add("mediations", d.app.get("mediations"));
        o.add("auid", user.get("auid"));
        JsonObject other = new JsonObject();
        JsonObject required = new JsonObject();
        JsonObject dem = user.getAsJsonObject("demographics");
        required.addProperty("gender_name", !dem.has("gender_name"));
        required.addProperty("age_id", !dem.has("birth_year"));
        other.add("user_demographic_questionnaire_required", required);
        other.add("during_campaigns", d.campaigns.get("during"));
        other.add("present_cp_202011", d.campaigns.get("present"));
        other.add("video_pointreward", pointReward(user));
        o.add("other_informations", other);
        return s.json(o);
    }

    // ------------------------------------------------------------------
    // Tabs
    // ------------------------------------------------------------------

    private JsonArray selectedTabs(JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement id : user.getAsJsonArray("tab_order")) {
            list.add(d.tab(Data.find(d.tabs.getAsJsonArray("tabs"), "id", id.getAsString()), user));
        }
        return list;
    }

    private Reply tabList(JsonArray tabs) {
        JsonObject o = new JsonObject();
        o.add("tabs", tabs);
        return s.json(o);
    }

    /** A tab's page: on the first page its notices, features, cells and widgets, then its articles or coupons. */
    private Reply tabContent(Req r, String tabId) {
        JsonObject tab = Data.find(d.tabs.getAsJsonArray("tabs"), "id", tabId);
        if (tab == null) {
            return s.message(404, false, "not found");
        }
        JsonArray items = new JsonArray();
        String token = r.q("next_page_token");
        boolean first = token == null || token.isEmpty();
        JsonObject o = new JsonObject();
        if (first) {
            JsonArray tabNotices = notices(n -> tabId.equals(str(n, "tab_id")));
            if (tabNotices.size() > 0) {
                items.add(item("notices", tabNotices));
            }
            for (JsonElement e : Data.filter(d.notices.getAsJsonArray("features"), f -> tabId.equals(str(f, "tab_id")))) {
                JsonObject f = e.getAsJsonObject().deepCopy();
                f.addProperty("content_url", "{base}/pages/features/" + str(f, "id"));
                f.addProperty("image_url", "{base}/images/features/" + str(f, "id") + ".png");
                items.add(item("feature", f));
            }
            for (JsonElement e : Data.filter(d.notices.getAsJsonArray("webviewcells"), c -> tabId.equals(str(c, "tab_id")))) {
                items.add(item("webviewcell", e));
            }
            if (tab.has("stocks")) {
                items.add(item("stock_price", stocks()));
            }
            if (tab.has("widget")) {
                o.add("widget", widget(r.q("latlon")));
                JsonObject campaigns = new JsonObject();
                campaigns.add("video_pointreward", pointReward(r.user));
                o.add("campaigns", campaigns);
            }
        }
        JsonArray rest = new JsonArray();
        if (tab.has("coupons")) {
            JsonArray brands = new JsonArray();
            for (JsonElement b : d.coupons.getAsJsonArray("brands")) {
                brands.add(brand(str(b.getAsJsonObject(), "id")));
            }
            o.add("coupon_brands", brands);
            for (JsonElement c : coupons(null)) {
                rest.add(item("coupon", c));
            }
        } else {
            String city = r.q("city_id") != null ? r.q("city_id")
                : Data.str(r.user.getAsJsonObject("cities"), tabId);
            String feedId = r.q("feed_id");
            JsonArray articles = d.articles(a -> Data.contains(a.get("tabs"), tabId)
                && (!a.has("city_id") || str(a, "city_id").equals(city))
                && (feedId == null || str(a, "feed_id").equals(feedId)));
            if (first && tab.has("video")) {
                JsonArray videoFeeds = new JsonArray();
                for (JsonElement f : d.feeds.getAsJsonArray("feeds")) {
                    String id = str(f.getAsJsonObject(), "id");
                    if (d.latest(a -> Data.contains(a.get("tabs"), tabId) && str(a, "feed_id").equals(id)) != null) {
                        videoFeeds.add(d.feed(id));
                    }
                }
                items.add(item("video_feeds", videoFeeds));
            }
            for (JsonElement a : articles) {
                rest.add(item("article", a));
            }
        }
        JsonObject paged = Data.page(rest, token, r.q("num"), 20, "items", new JsonObject());
        items.addAll(paged.getAsJsonArray("items"));
        o.add("items", items);
        o.add("next_page_token", paged.get("next_page_token"));
        return s.json(tab.has("coupons") ? lastPageWithoutToken(o) : o);
    }

    private static JsonObject item(String type, JsonElement content) {
        JsonObject o = new JsonObject();
        o.addProperty("content_type", type);
        o.add("content", content);
        return o;
    }

    // ------------------------------------------------------------------
    // Lists
    // ------------------------------------------------------------------

    private Reply cityList(JsonArray cities) {
        JsonObject o = new JsonObject();
        o.add("cities", cities);
        return s.json(o);
    }

    private Reply areaSearch(String name) {
        JsonArray results = new JsonArray();
        for (JsonElement e : d.area.getAsJsonArray("cities")) {
            JsonObject c = d.city(str(e.getAsJsonObject(), "id"));
            String view = str(c, "prefecture_name") + str(c, "name");
            if (view.contains(name)) {
                results.add(townSearch(c, view));
            }
        }
        for (JsonElement e : d.area.getAsJsonArray("towns")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "name").contains(name)) {
                JsonObject c = d.city(str(t, "city_id"));
                results.add(townSearch(c, str(c, "prefecture_name") + str(c, "name") + str(t, "name")));
            }
        }
        JsonObject o = new JsonObject();
        o.add("results", results);
        return s.json(o);
    }

    private static JsonObject townSearch(JsonObject city, String view) {
        JsonObject o = new JsonObject();
        o.add("city_id", city.get("id"));
        o.add("city_name", city.get("name"));
        o.add("prefecture_name", city.get("prefecture_name"));
        o.addProperty("view_name", view);
        return o;
    }

    private Reply feedList(JsonArray feeds, Req r, int num) {
        JsonArray list = new JsonArray();
        for (JsonElement f : feeds) {
            list.add(d.feed(str(f.getAsJsonObject(), "id")));
        }
        return s.json(Data.page(list, r.q("next_page_token"), r.q("num"), num, "feeds", new JsonObject()));
    }

    private Reply tags(JsonArray tags) {
        JsonObject o = new JsonObject();
        o.add("tags", tags);
        return s.json(o);
    }

    /** Tag words and feed titles that start with the query, then those that contain it. */
    private JsonArray predict(String query) {
        JsonArray words = d.feeds.getAsJsonObject("tags").getAsJsonArray("words").deepCopy();
        for (JsonElement f : d.feeds.getAsJsonArray("feeds")) {
            words.add(f.getAsJsonObject().get("title"));
        }
        JsonArray out = new JsonArray();
        for (boolean prefix : new boolean[] {true, false}) {
            for (JsonElement w : words) {
                String word = w.getAsString();
                if (word.startsWith(query) == prefix && word.contains(query) && !out.contains(w)) {
                    out.add(w);
                }
            }
        }
        return out;
    }

    private JsonObject brand(String id) {
        JsonObject b = Data.find(d.coupons.getAsJsonArray("brands"), "id", id);
        if (b == null) {
            return null;
        }
        JsonObject o = b.deepCopy();
        o.addProperty("image_url", "{base}/images/brands/" + id + ".png");
        return o;
    }

    private JsonArray coupons(String brandId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : d.coupons.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (brandId == null || str(c, "brand_id").equals(brandId)) {
                JsonObject o = new JsonObject();
                o.add("id", c.get("id"));
                o.add("name", c.get("name"));
                JsonObject image = new JsonObject();
                image.addProperty("url", "{base}/images/coupons/" + str(c, "id") + ".png");
                image.addProperty("width", 300);
                image.addProperty("height", 300);
                o.add("image", image);
                o.addProperty("content_url", "{base}/pages/coupons/" + str(c, "id"));
                o.add("brand", brand(str(c, "brand_id")));
                list.add(o);
            }
        }
        return list;
    }

    private boolean active(JsonObject o) {
        String now = Data.iso(Instant.now());
        return str(o, "start_at").compareTo(now) <= 0 && str(o, "end_at").compareTo(now) > 0;
    }

    /** Notices in their active period that pass keep, newest first. */
    private JsonArray notices(Predicate<JsonObject> keep) {
        JsonArray all = d.notices.getAsJsonArray("notices").deepCopy();
        all.asList().sort((a, b) -> str(b.getAsJsonObject(), "created_at").compareTo(str(a.getAsJsonObject(), "created_at")));
        JsonArray list = new JsonArray();
        for (JsonElement e : all) {
            JsonObject n = e.getAsJsonObject();
            if (active(n) && keep.test(n)) {
                JsonObject o = n.deepCopy();
                o.remove("tab_id");
                o.remove("menu");
                String id = str(n, "id");
                if ("banner".equals(str(n, "layout"))) {
                    o.addProperty("banner_url", "{base}/images/notices/" + id + ".png");
                }
                o.addProperty("image_url", "{base}/images/notices/" + id + "-icon.png");
                o.addProperty("url", "{base}/pages/notices/" + id);
                list.add(o);
            }
        }
        return list;
    }

    private JsonArray stocks() {
        JsonArray list = new JsonArray();
        for (String kind : new String[] {"stock_price", "exchange_rate"}) {
            for (JsonElement e : d.market.getAsJsonArray(kind)) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("type", kind);
                list.add(o);
            }
        }
        return list;
    }

    // ------------------------------------------------------------------
    // Follows
    // ------------------------------------------------------------------

    private JsonObject follow(String type, String feedId, String query) {
        JsonObject f = new JsonObject();
        f.addProperty("type", type);
        if ("feed".equals(type)) {
            JsonObject feed = d.feed(feedId);
            if (feed == null) {
                throw new IllegalArgumentException("unknown feed " + feedId);
            }
            f.add("name", feed.get("title"));
            f.addProperty("feed_id", Integer.parseInt(feedId));
        } else if ("query".equals(type)) {
            if (query == null || query.isEmpty()) {
                throw new IllegalArgumentException("query is required");
            }
            f.addProperty("name", query);
            f.addProperty("query", query);
        } else {
            throw new IllegalArgumentException("unknown type " + type);
        }
        f.addProperty("editable", true);
        return f;
    }

    private int findFollow(JsonObject user, String type, String feedId, String query) {
        JsonArray follows = user.getAsJsonArray("follows");
        for (int i = 0; i < follows.size(); i++) {
            JsonObject f = follows.get(i).getAsJsonObject();
            if (str(f, "type").equals(type) && ("feed".equals(type) ? String.valueOf(str(f, "feed_id")).equals(feedId)
                : "query".equals(type) && str(f, "query").equals(query))) {
                return i;
            }
        }
        return -1;
    }

    private Reply addFollow(JsonObject user, String type, String feedId, String query) {
        if (findFollow(user, type, feedId, query) >= 0) {
            return s.message(200, false, "already following");
        }
        user.getAsJsonArray("follows").add(follow(type, feedId, query));
        return s.ok("followed");
    }

    private Reply follows(JsonObject user) {
        JsonArray list = new JsonArray();
        JsonArray all = user.getAsJsonArray("follows");
        // The "all" tab stands only beside a follow of the user's.
        boolean any = Data.filter(all, f -> f.get("editable").getAsBoolean()).size() > 0;
        for (JsonElement e : all) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            if (!any) {
                continue;
            }
            f.addProperty("lastest_published_at", "all".equals(str(f, "type"))
                ? d.latest(a -> d.followedByAny(a, all)) : d.latest(a -> Data.followed(a, f)));
            list.add(f);
        }
        JsonObject o = new JsonObject();
        o.add("follows", list);
        return s.json(o);
    }

    // ------------------------------------------------------------------
    // Point reward
    // ------------------------------------------------------------------

    private JsonObject campaign() {
        return d.campaigns.getAsJsonObject("pointreward");
    }

    private JsonObject state(JsonObject user) {
        return user.getAsJsonObject("pointreward");
    }

    private static int readCount(JsonObject st) {
        return st.has("read_count") ? st.get("read_count").getAsInt() : 0;
    }

    /** 1: not reached yet, 2: reached and not drawn, 3: won, 4: lost (the app's LotteryStatus). */
    private String lotteryStatus(JsonObject st) {
        if (st.has("lottery")) {
            return str(st, "lottery");
        }
        return readCount(st) >= campaign().get("lottery_read_count").getAsInt() ? "2" : "1";
    }

    private JsonObject pointReward(JsonObject user) {
        JsonObject c = campaign();
        JsonObject st = state(user);
        LocalDate end = LocalDate.parse(str(c, "end_date"));
        JsonObject o = new JsonObject();
        o.add("entry_open", c.get("entry_open"));
        o.addProperty("campaign_open", !Data.today().isAfter(end));
        o.addProperty("read_count", readCount(st));
        o.add("lottery_read_count", c.get("lottery_read_count"));
        o.addProperty("lottery_status", lotteryStatus(st));
        o.addProperty("already_entry", st.has("entry"));
        o.addProperty("already_read", Data.today().toString().equals(str(st, "read_date")));
        o.addProperty("read_point", readCount(st) * c.get("read_point").getAsInt());
        o.add("lottery_point", c.get("lottery_point"));
        o.addProperty("remaining_days", Math.max(0, ChronoUnit.DAYS.between(Data.today(), end)));
        return o;
    }

    private static String jwt(JsonObject user) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String payload = "{\"sub\":\"" + user.get("id").getAsString() + "\",\"demographics\":"
            + user.get("demographics") + "}";
        return b64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
            + b64.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + "." + Data.randomToken(16);
    }

    // ------------------------------------------------------------------
    // Weather
    // ------------------------------------------------------------------

    /** The place nearest to latlon ("lat/lon" or "lat,lon"), or the first place without one. */
    private JsonObject place(String latlon) {
        JsonArray places = d.weather.getAsJsonArray("places");
        JsonObject best = places.get(0).getAsJsonObject();
        if (latlon == null || latlon.isEmpty()) {
            return best;
        }
        String[] parts = latlon.contains("/") ? latlon.replace(',', '.').split("/") : latlon.split(",");
        double lat;
        double lon;
        try {
            lat = Double.parseDouble(parts[0]);
            lon = Double.parseDouble(parts[1]);
        } catch (RuntimeException e) {
            // No place of the user's yet (the app sends "null/null"): the first place, as for none.
            return best;
        }
        double bestDistance = Double.MAX_VALUE;
        for (JsonElement e : places) {
            JsonObject p = e.getAsJsonObject();
            double dLat = p.get("lat").getAsDouble() - lat;
            double dLon = p.get("lon").getAsDouble() - lon;
            if (dLat * dLat + dLon * dLon < bestDistance) {
                bestDistance = dLat * dLat + dLon * dLon;
                best = p;
            }
        }
        return best;
    }

    /** Daily rows start today, hourly rows at the current three-hour slot (JST). */
    private JsonArray weatherNews(JsonObject place) {
        LocalDateTime now = LocalDateTime.now(Data.JST);
        JsonArray daily = new JsonArray();
        LocalDateTime day = now.toLocalDate().atStartOfDay();
        for (JsonElement e : place.getAsJsonArray("mrf")) {
            JsonArray v = e.getAsJsonArray();
            JsonObject o = new JsonObject();
            o.addProperty("time", DOT_DATE.format(day));
            o.add("WX", v.get(0));
            o.add("MAXT", v.get(1));
            o.add("MINT", v.get(2));
            o.add("POP", v.get(3));
            o.addProperty("holiday", day.getDayOfWeek().getValue() >= 6 ? 1 : 0);
            daily.add(o);
            day = day.plusDays(1);
        }
        JsonArray hourly = new JsonArray();
        LocalDateTime slot = now.truncatedTo(ChronoUnit.HOURS).withHour(now.getHour() / 3 * 3);
        for (JsonElement e : place.getAsJsonArray("srf")) {
            JsonArray v = e.getAsJsonArray();
            JsonObject o = new JsonObject();
            o.addProperty("time", DOT_DATE.format(slot));
            o.add("WX", v.get(0));
            o.add("AIRTMP", v.get(1));
            o.add("PREC", v.get(2));
            hourly.add(o);
            slot = slot.plusHours(3);
        }
        JsonObject news = new JsonObject();
        news.add("placeName", place.get("name"));
        news.add("mrf", daily);
        news.add("srf", hourly);
        JsonObject observation = new JsonObject();
        observation.add("LNAME", place.get("name"));
        news.add("observation", observation);
        JsonArray list = new JsonArray();
        list.add(news);
        return list;
    }

    private JsonObject widget(String latlon) {
        JsonObject place = place(latlon);
        JsonObject o = new JsonObject();
        o.add("weather", weatherNews(place));
        o.add("weather_message", place.get("message"));
        JsonObject pollen = new JsonObject();
        pollen.addProperty("content_url", "{base}/pages/weather/pollen");
        pollen.add("rank", place.get("pollen"));
        pollen.addProperty("target_datetime", Data.today().toString());
        o.add("pollen", pollen);
        JsonObject virus = new JsonObject();
        virus.add("enabled", d.weather.get("covid_19"));
        o.add("covid_19", virus);
        if (Data.contains(d.campaigns.get("during"), "omikuji")) {
            JsonObject omikuji = new JsonObject();
            omikuji.addProperty("content_url", "newspass://omikuji/" + str(d.campaigns.getAsJsonObject("omikuji"), "id"));
            o.add("omikuji", omikuji);
        }
        return o;
    }

    // ------------------------------------------------------------------
    // Pages
    // ------------------------------------------------------------------

    private Reply articlePage(JsonObject a) {
        if (a == null) {
            return s.message(404, false, "not found");
        }
        JsonObject feed = d.feed(str(a, "feed_id"));
        return s.html(str(a, "title"), "<p>" + str(feed, "title") + "</p><img src=\"{base}/images/articles/"
            + str(a, "id") + ".png\"><p>" + str(a, "body") + "</p>");
    }

    /** Notices, promotions, features, coupons and weather pages: the item's title from the data. */
    // The coupon lists read a missing token, not an empty one, as their last page.
    private static JsonObject lastPageWithoutToken(JsonObject o) {
        if (o.has("next_page_token") && o.get("next_page_token").getAsString().isEmpty()) {
            o.remove("next_page_token");
        }
        return o;
    }

    private Reply page(String kind, String id) {
        JsonArray list;
        switch (kind) {
            case "notices":
            case "promotions":
            case "features":
                list = d.notices.getAsJsonArray(kind);
                break;
            case "coupons":
                list = d.coupons.getAsJsonArray("coupons");
                break;
            case "weather":
                return s.html(str(place(null), "name") + " " + id, "<p>" + str(place(null), "message") + "</p>");
            default:
                return s.message(404, false, "not found");
        }
        JsonObject item = Data.find(list, "id", id);
        if (item == null) {
            return s.message(404, false, "not found");
        }
        String title = item.has("title") ? str(item, "title") : str(item, "name");
        return s.html(title, item.has("headline") ? "<p>" + str(item, "headline") + "</p>" : "");
    }
}
