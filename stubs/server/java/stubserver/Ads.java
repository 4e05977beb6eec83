// Stands in for the ad delivery server of the ad SDK (com.branodex.ads.sdk) under /ads: bids, ad units, SSP settings,
// and the impression, click, request, response and feedback logs it is sent (plain, from data/ads.json).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

import static stubserver.Data.str;

/**
 * Every /ads path is bound to a handler on the shared StubServer, and each handler asks Data for
 * ads.json on every request rather than keeping it. The list and overlay bids keep the ads whose
 * "frames" include the frame_id query, or that have no "frames", sort them highest score first,
 * and shape each one into its kind's fields. The bids counter is shared by all requests, so a bid
 * id such as "a1-7" never repeats while the server runs. Impression, click, request, response and
 * feedback calls append their query fields to logs, which /ads/logs returns in arrival order.
 * Feedback is logged only when its reason is one of feedback_reasons.
 */
class Ads {

    private final StubServer s;
    private final Data d;
    /** Every log and feedback request, in arrival order: {"kind": ..., the query fields}. */
    final JsonArray logs = new JsonArray();
    private int bids;

    Ads(StubServer server, Data data) {
        s = server;
        d = data;
    }

    void register() {
        s.route("GET", "/ads/v3/list/bid", false, (r, m) -> listBid(r));
        s.route("GET", "/ads/v3/overlay/bid", false, (r, m) -> overlayBid(r));
        s.route("GET", "/ads/v3/mediation/adunits", false, (r, m) -> adUnits(r));
        s.route("GET", "/ads/v2/mediation/ssp", false, (r, m) -> {
            JsonObject criteo = new JsonObject();
            criteo.add("ad_unit_ids", ads().get("criteo_ad_unit_ids"));
            JsonObject o = new JsonObject();
            o.add("criteo", criteo);
            return s.json(o);
        });
        s.route("GET", "/ads/log/(imp|click|request|response)", false, (r, m) -> log(m.group(1), r));
        s.route("GET", "/ads/feedback", false, (r, m) -> {
            if (Data.find(ads().getAsJsonArray("feedback_reasons"), "value", String.valueOf(r.q("reason"))) == null) {
                return s.message(400, false, "unknown reason");
            }
            return log("feedback", r);
        });
        s.route("GET", "/ads/logs", false, (r, m) -> s.json(logs));
        s.route("GET", "/ads/lp/([\\w-]+)", false, (r, m) -> s.html("広告 " + m.group(1), "<p>" + m.group(1) + "</p>"));
    }

    private JsonObject ads() {
        return d.read("ads.json");
    }

    private Reply log(String kind, Req r) {
        JsonObject entry = new JsonObject();
        entry.addProperty("kind", kind);
        r.query.forEach(entry::addProperty);
        logs.add(entry);
        return s.json(new JsonObject());
    }

    /** The frame's placements, and its ads by score; an ad with "frames" is served only in those. */
    private Reply listBid(Req r) {
        JsonObject data = ads();
        String frame = String.valueOf(r.q("frame_id"));
        JsonObject frameData = data.getAsJsonObject("frames").getAsJsonObject(frame);
        JsonObject regular = new JsonObject();
        regular.add("ads", bidAds(data.getAsJsonArray("ads"), frame, "list"));
        regular.add("placements", frameData != null ? frameData.get("placements") : data.get("default_placements"));
        JsonObject header = new JsonObject();
        header.add("ads", frameData != null && frameData.get("header").getAsBoolean()
            ? bidAds(data.getAsJsonArray("header_ads"), frame, "header") : new JsonArray());
        JsonObject carousel = new JsonObject();
        carousel.add("ads", frameData != null && frameData.get("carousel").getAsBoolean()
            ? bidAds(data.getAsJsonArray("carousel_ads"), frame, "carousel") : new JsonArray());

        JsonObject o = new JsonObject();
        o.add("regular", regular);
        o.add("header", header);
        o.add("carousel", carousel);
        o.add("feedback_reasons", data.get("feedback_reasons"));
        o.add("mediation_enabled", data.get("mediation_enabled"));
        return s.json(o);
    }

    private Reply overlayBid(Req r) {
        JsonObject data = ads();
        JsonObject regular = new JsonObject();
        regular.add("ads", bidAds(data.getAsJsonArray("overlay_ads"), String.valueOf(r.q("frame_id")), "overlay"));
        JsonObject o = new JsonObject();
        o.add("regular", regular);
        o.add("feedback_reasons", data.get("feedback_reasons"));
        return s.json(o);
    }

    /** The list units, or the article (banner) units when is_article_ad is true. */
    private Reply adUnits(Req r) {
        boolean article = "true".equals(r.q("is_article_ad"));
        JsonArray ssp = new JsonArray();
        for (JsonElement e : ads().getAsJsonArray("ad_units")) {
            JsonObject unit = e.getAsJsonObject();
            if (unit.get("article").getAsBoolean() != article) {
                continue;
            }
            String id = str(unit, "ad_unit_id");
            JsonObject o = new JsonObject();
            o.add("type", unit.get("type"));
            o.add("format", unit.get("format"));
            o.addProperty("ad_unit_id", id);
            o.add("score", unit.get("score"));
            o.addProperty("impression_url",
                "{base}/ads/log/imp?ssp=" + id + "&placement={PLACEMENT}&imp_id={IMP_ID}&frame_id={FRAME_ID}&tab_frame_id={TAB_FRAME_ID}");
            // the SDK sends its bid log to this URL as it is, with no placeholder filled in
            o.addProperty("request_log_url", "{base}/ads/log/request?ssp=" + id);
            o.addProperty("response_log_url",
                "{base}/ads/log/response?ssp=" + id + "&request_id={REQUEST_ID}&ok={OK}&message={MESSAGE}&time={RESPONSE_TIME}");
            ssp.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("ssp", ssp);
        return s.json(o);
    }

    private JsonArray bidAds(JsonArray all, String frame, String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : all) {
            JsonObject ad = e.getAsJsonObject();
            if (!ad.has("frames") || Data.contains(ad.get("frames"), frame)) {
                list.add(ad);
            }
        }
        list.sort((a, b) -> Float.compare(b.get("score").getAsFloat(), a.get("score").getAsFloat()));
        JsonArray out = new JsonArray();
        for (JsonObject ad : list) {
            out.add(bid(ad, frame, kind));
        }
        return out;
    }

    /** One bid in the fields its kind has (list, header, carousel or overlay); the SDK rejects unknown fields. */
    private JsonObject bid(JsonObject ad, String frame, String kind) {
        String id = str(ad, "id");
        String bidId = id + "-" + (++bids);
        String query = "?bid_id=" + bidId + "&frame_id=" + frame;
        JsonObject o = new JsonObject();
        o.addProperty("bid_id", bidId);
        o.add("title", ad.get("title"));
        o.add("score", ad.get("score"));
        o.addProperty("url", "{base}/ads/lp/" + id);
        o.addProperty("pr_type_text", "PR");
        o.addProperty("pr_sponsor_text", str(ad, "sponsor"));
        o.addProperty("impression_url", "{base}/ads/log/imp" + query);
        o.addProperty("click_url", "{base}/ads/log/click" + query);
        o.addProperty("feedback_url", "{base}/ads/feedback" + query + "&reason={REASON}");
        if (kind.equals("carousel")) {
            o.add("cta_text", ad.get("cta_text"));
            o.addProperty("area_click_url", "{base}/ads/log/click" + query + "&area={AREA}");
            JsonArray carousels = new JsonArray();
            int i = 0;
            for (JsonElement item : ad.getAsJsonArray("items")) {
                JsonObject c = new JsonObject();
                c.add("text", item);
                c.addProperty("image_url", "{base}/images/ads/" + id + "-" + i + ".png");
                c.addProperty("impression_url", "{base}/ads/log/imp" + query + "&item=" + i);
                c.addProperty("area_click_url", "{base}/ads/log/click" + query + "&item=" + i + "&area={AREA}");
                carousels.add(c);
                i++;
            }
            o.add("carousels", carousels);
        } else {
            o.addProperty("big_image", "{base}/images/ads/" + id + ".png");
        }
        if (kind.equals("list") || kind.equals("overlay")) {
            o.addProperty("small_image", "{base}/images/ads/" + id + "-small.png");
        }
        if (kind.equals("overlay")) {
            o.addProperty("pr_background", false);
        }
        return o;
    }
}
