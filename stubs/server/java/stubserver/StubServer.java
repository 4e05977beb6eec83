// Stands in for the app's REST API, its STS sessions host, and the Kinesis and SNS endpoints (real work, from data/*.json).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Answers on 127.0.0.1. Every /v1 and /v2 call but init and sessions needs a bearer token issued by init
 * (or by the demographics answer).
 * While data/settings.json says maintenance, those calls answer 503 with X-Maintenance.
 */
public class StubServer {

    /**
     * Serves fake replies on the loopback address for an API, session credentials, record streams,
     * push endpoints, generated images and a menu service. It tries each request against the
     * routes in the order they were registered, and it handles requests one at a time because
     * dispatch is synchronized. It keeps whatever is posted in Data.
     */
    interface Handler {
        Reply handle(Req req, Matcher m);
    }

    private static class Route {
        final String method;
        final Pattern path;
        final boolean auth;
        final Handler handler;

        Route(String method, String path, boolean auth, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** One request: query and form fields decoded, the user resolved from the token. */
    static class Req {
        String method;
        String path;
        Map<String, String> query = new LinkedHashMap<>();
        Map<String, String> form = new LinkedHashMap<>();
        String body = "";
        JsonObject user;

        String q(String name) {
            return query.get(name);
        }

        String f(String name) {
            return form.get(name);
        }
    }

    static class Reply {
        int status;
        String type;
        byte[] body;
        Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    static final Gson GSON = new Gson();

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    final Data data;

    private StubServer(Path dataDir, int port) throws IOException {
        data = new Data(dataDir);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        new Api(this, data).register();
        new Ads(this, data).register();
        registerOwn();
    }

    public static StubServer start(Path dataDir, int port) throws IOException {
        StubServer server = new StubServer(dataDir, port);
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Path dir = Paths.get(args.length > 0 ? args[0] : "stubs/server/data");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        StubServer server = start(dir, port);
        System.out.println("stub server on " + server.baseUrl() + " with " + dir.toAbsolutePath());
    }

    void route(String method, String path, boolean auth, Handler handler) {
        routes.add(new Route(method, path, auth, handler));
    }

    // ------------------------------------------------------------------
    // Replies
    // ------------------------------------------------------------------

    Reply json(int status, JsonElement body) {
        String text = GSON.toJson(body).replace("{base}", baseUrl());
        return new Reply(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    Reply json(JsonElement body) {
        return json(200, body);
    }

    Reply message(int status, boolean success, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.addProperty("success", success);
        return json(status, o);
    }

    Reply ok(String message) {
        return message(200, true, message);
    }

    Reply html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
            + title + "</h1>" + body + "</body></html>";
        return new Reply(200, "text/html; charset=utf-8", page.replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------
    // Dispatch
    // ------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = dispatch(ex);
        } catch (RuntimeException e) {
            reply = message(400, false, String.valueOf(e.getMessage()));
        }
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        ex.getResponseHeaders().add("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private synchronized Reply dispatch(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        req.path = ex.getRequestURI().getRawPath();
        parseFields(ex.getRequestURI().getRawQuery(), req.query);
        req.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseFields(req.body, req.form);
        }

        boolean api = req.path.startsWith("/v1/") || req.path.startsWith("/v2/");
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.path.matcher(req.path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(req.method)) {
                continue;
            }
            if (api && (route.auth || req.path.equals("/v1/init")) && data.maintenance()) {
                Reply r = message(503, false, "maintenance");
                r.headers.put("X-Maintenance", "maintenance");
                return r;
            }
            if (route.auth) {
                req.user = data.userForToken(bearer(ex.getRequestHeaders().getFirst("Authorization")));
                if (req.user == null) {
                    return message(401, false, "unauthorized");
                }
            }
            return route.handler.handle(req, m);
        }
        return pathKnown ? message(405, false, "method not allowed") : message(404, false, "not found");
    }

    private static String bearer(String header) {
        return header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
    }

    private static void parseFields(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    // ------------------------------------------------------------------
    // Sessions, Kinesis, SNS, images
    // ------------------------------------------------------------------

    private void registerOwn() {
        // The credentials are random strings that nothing checks. Their expiry is always one hour
        // from now, whereas STS lets the caller choose the session duration.
        route("GET", "/v1/sessions", false, (r, m) -> {
            JsonObject c = new JsonObject();
            c.addProperty("AccessKeyId", "ASIA" + Data.randomToken(16).toUpperCase());
            c.addProperty("SecretAccessKey", Data.randomToken(40));
            c.addProperty("SessionToken", Data.randomToken(64));
            c.addProperty("Expiration", Data.iso(Instant.now().plusSeconds(3600)) + "Z");
            JsonObject o = new JsonObject();
            o.add("Credentials", c);
            return json(o);
        });

        // Every record is kept and the reply always counts zero failures, whereas Kinesis can
        // reject single records, for example when throttling, and reports them in the failed
        // count.
        route("POST", "/kinesis/records", false, (r, m) -> {
            JsonObject put = JsonParser.parseString(r.body).getAsJsonObject();
            for (JsonElement e : put.getAsJsonArray("records")) {
                JsonObject record = e.getAsJsonObject().deepCopy();
                record.add("stream", put.get("stream"));
                data.kinesis.add(record);
            }
            JsonObject o = new JsonObject();
            o.addProperty("failed_record_count", 0);
            return json(o);
        });
        route("GET", "/kinesis/records", false, (r, m) -> json(data.kinesis));

        // Each call makes a new ARN with a random UUID. SNS instead returns the ARN of an existing
        // endpoint that has the same token and attributes.
        route("POST", "/sns/create_platform_endpoint", false, (r, m) -> {
            String arn = r.f("platform_application_arn").replace(":app/", ":endpoint/") + "/" + UUID.randomUUID();
            JsonObject attributes = new JsonObject();
            attributes.addProperty("Token", r.f("token"));
            attributes.addProperty("Enabled", "true");
            attributes.addProperty("CustomUserData", r.f("custom_user_data"));
            data.snsEndpoints.add(arn, attributes);
            JsonObject o = new JsonObject();
            o.addProperty("endpoint_arn", arn);
            return json(o);
        });
        route("POST", "/sns/get_endpoint_attributes", false, (r, m) -> {
            JsonElement attributes = data.snsEndpoints.get(r.f("endpoint_arn"));
            if (attributes == null) {
                return message(404, false, "NotFound");
            }
            JsonObject o = new JsonObject();
            o.add("attributes", attributes);
            return json(o);
        });
        route("POST", "/sns/delete_endpoint", false, (r, m) -> {
            data.snsEndpoints.remove(r.f("endpoint_arn"));
            return json(new JsonObject());
        });

        route("GET", "/images/(.+)\\.png", false, (r, m) -> png(m.group(1)));

        // the au apps menu service: its list and notifications from app.json, the events it is sent kept
        route("GET", "/synapse/api/kddi/service_lists/show.json", false, (r, m) -> synapse("service_list_items"));
        route("GET", "/synapse/api/kddi/service_notifications.json", false, (r, m) -> synapse("service_notifications"));
        route("POST", "/synapse/api/kddi/events/send.json", false, (r, m) -> {
            data.synapseEvents.addAll(JsonParser.parseString(r.body).getAsJsonObject().getAsJsonArray("events"));
            return json(new JsonObject());
        });
    }

    private Reply synapse(String key) {
        JsonObject o = new JsonObject();
        o.add(key, data.app.getAsJsonObject("synapse").get(key));
        return json(o);
    }

    /** A solid 120x90 PNG whose colour follows from the path. */
    private Reply png(String name) {
        int w = 120;
        int h = 90;
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.35f, 0.85f);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Reply(200, "image/png", out.toByteArray());
    }
}
