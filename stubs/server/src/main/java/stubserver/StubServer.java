/*
 * Stand-in for the company's server that the driver app talks to (DriverApiService, /secure_login.php
 * and the chat service's log/report uploads), for this machine only: it is not the company's server
 * and holds none of its data. This file is the plumbing: settings, the HTTP server (the JDK's
 * com.sun.net.httpserver), the route table, the token check and the small debug routes.
 *
 * Settings (system property or environment variable):
 *   DRIVERAPP_SERVER_PORT       port; default: the port of userUrl1 in the strings settings, else 8765
 *   DRIVERAPP_SERVER_HOST       address to listen on and to put in URLs; default 127.0.0.1
 *   DRIVERAPP_STRINGS_SETTINGS  the strings stand-in's settings (secret, chat URLs, bot token);
 *                               default stubs/strings/strings.properties
 *   DRIVERAPP_SERVER_SEED       seed data; default stubs/server/seed.json
 *   DRIVERAPP_SERVER_UPLOAD_DIR where uploaded files are kept; default a new temporary directory
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Gson PRETTY = new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create();

    /** A failed request: the status and a message sent as {"error": message}. */
    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** What a handler answers: a status, a content type and the bytes. */
    record Reply(int status, String contentType, byte[] body) {
        static Reply json(int status, Object value) {
            JsonElement element = value instanceof JsonElement e ? e : GSON.toJsonTree(value);
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(element).getBytes(StandardCharsets.UTF_8));
        }

        static Reply json(Object value) {
            return json(200, value);
        }

        static Reply text(int status, String contentType, String text) {
            return new Reply(status, contentType, text.getBytes(StandardCharsets.UTF_8));
        }
    }

    interface Handler {
        Reply handle(Req req) throws IOException;
    }

    enum Auth { TOKEN, NONE }

    record Route(String method, Pattern pattern, Auth auth, Handler handler) {}

    /** One request: its exchange, the path parameters, the body and the session of its token. */
    static final class Req {
        final HttpExchange exchange;
        final Map<String, String> params;
        final byte[] body;
        JsonObject session;

        Req(HttpExchange exchange, Map<String, String> params, byte[] body) {
            this.exchange = exchange;
            this.params = params;
            this.body = body;
        }

        String param(String name) {
            return params.get(name);
        }

        long longParam(String name) {
            try {
                return Long.parseLong(params.get(name));
            } catch (NumberFormatException e) {
                throw new HttpError(400, name + " must be a number");
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String contentType() {
            String type = header("Content-Type");
            return type == null ? "" : type.toLowerCase();
        }

        JsonElement json() {
            try {
                return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                throw new HttpError(400, "body is not JSON: " + e.getMessage());
            }
        }

        Map<String, String> query() {
            return form(exchange.getRequestURI().getRawQuery());
        }

        Map<String, String> form() {
            return form(new String(body, StandardCharsets.UTF_8));
        }

        static Map<String, String> form(String encoded) {
            Map<String, String> map = new LinkedHashMap<>();
            if (encoded == null || encoded.isEmpty()) return map;
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
            return map;
        }

        long driverId() {
            return session.get("driverId").getAsLong();
        }
    }

    private final List<Route> routes = new ArrayList<>();
    final State state;
    final Properties strings;

    StubServer(State state, Properties strings) {
        this.state = state;
        this.strings = strings;
    }

    /** Adds a route; {name} matches one path segment, and a trailing slash is optional. */
    void route(String method, String template, Auth auth, Handler handler) {
        String t = template.endsWith("/") ? template.substring(0, template.length() - 1) : template;
        StringBuilder regex = new StringBuilder();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(t);
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(t.substring(last, m.start()))).append("(?<").append(m.group(1)).append(">[^/]+)");
            last = m.end();
        }
        regex.append(Pattern.quote(t.substring(last))).append("/?");
        routes.add(new Route(method, Pattern.compile(regex.toString()), auth, handler));
    }

    List<Route> routes() {
        return routes;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        String rawPath = exchange.getRequestURI().getRawPath();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] body = in.readAllBytes();
            reply = dispatch(exchange, rawPath, body);
        } catch (HttpError e) {
            reply = Reply.json(e.status, error(e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.json(500, error("server error: " + e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType());
        exchange.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body());
        }
        System.out.printf("%s %s -> %d%n", exchange.getRequestMethod(), rawPath, reply.status());
    }

    private Reply dispatch(HttpExchange exchange, String rawPath, byte[] body) throws IOException {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern().matcher(rawPath);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method().equals(exchange.getRequestMethod())) continue;
            Map<String, String> params = new LinkedHashMap<>();
            Matcher names = Pattern.compile("\\(\\?<(\\w+)>").matcher(route.pattern().pattern());
            while (names.find()) {
                params.put(names.group(1), URLDecoder.decode(m.group(names.group(1)).replace("+", "%2B"), StandardCharsets.UTF_8));
            }
            Req req = new Req(exchange, params, body);
            synchronized (state) {
                if (route.auth() == Auth.TOKEN) {
                    req.session = state.sessionFor(req.header("Authorization"));
                    if (req.session == null) throw new HttpError(401, "missing or unknown token; log in at /secure_login.php");
                }
                return route.handler().handle(req);
            }
        }
        throw pathKnown ? new HttpError(405, "method not allowed") : new HttpError(404, "no such route: " + rawPath);
    }

    static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    /** Debug and support routes: the files kept, the state summary, an added order, expired sessions, terms and consignment notes. */
    private void registerOwnRoutes() {
        route("GET", "/files/{id}/{name}", Auth.NONE, r -> {
            JsonObject upload = state.upload(r.longParam("id"));
            if (upload == null) throw new HttpError(404, "no such file");
            byte[] data = Files.readAllBytes(Path.of(upload.get("path").getAsString()));
            String type = upload.has("contentType") ? upload.get("contentType").getAsString() : "application/octet-stream";
            return new Reply(200, type, data);
        });
        route("GET", "/_stub/state", Auth.NONE, r -> new Reply(200, "application/json; charset=utf-8",
                PRETTY.toJson(state.summary()).getBytes(StandardCharsets.UTF_8)));
        route("GET", "/_stub/state/{kind}", Auth.NONE, r -> new Reply(200, "application/json; charset=utf-8",
                PRETTY.toJson(state.received(r.param("kind"))).getBytes(StandardCharsets.UTF_8)));
        // An order the office adds during the day (seed form); the app gets it with its next download.
        route("POST", "/_stub/orders", Auth.NONE, r -> {
            JsonObject order = r.json().getAsJsonObject();
            state.putOrder(order);
            state.ordersChanged(order);
            return Reply.json(order);
        });
        // The sessions expire: the server forgets every token it gave, so the next call with one is refused (401).
        route("POST", "/_stub/sessions/expire", Auth.NONE, r -> {
            state.sessions.clear();
            return Reply.json(state.summary());
        });
        // The office changes a truck's equipment ({"equipment": "..."}); the download of the driver's next login builds its indicators.
        route("POST", "/_stub/vehicles/{vehicleId}/equipment", Auth.NONE, r -> {
            JsonObject vehicle = state.vehicles.get(r.longParam("vehicleId"));
            if (vehicle == null) throw new HttpError(404, "no such vehicle");
            vehicle.add("equipment", r.json().getAsJsonObject().get("equipment"));
            return Reply.json(vehicle);
        });
        route("GET", "/_stub/routes", Auth.NONE, r -> {
            List<String> list = new ArrayList<>();
            for (Route route : routes) list.add(route.method() + " " + route.pattern().pattern().replace("\\Q", "").replace("\\E", ""));
            return Reply.json(list);
        });
        route("GET", "/terms", Auth.NONE, r -> Reply.text(200, "text/html; charset=utf-8",
                "<html><body><p>" + state.termsText + "</p></body></html>"));
        // The note the app's ECN viewer shows as an image: of an order signed off here, or one the office issued (seed).
        route("GET", "/_stub/consignment/{orderId}", Auth.NONE, r -> {
            JsonObject order = state.order(r.longParam("orderId"));
            JsonObject details = state.orderDetails.get(r.longParam("orderId"));
            if (order == null || (details == null && !order.has("consignmentNote"))) {
                throw new HttpError(404, "no consignment note for this order");
            }
            return new Reply(200, "image/png", consignmentNote(order, details));
        });
    }

    /** Draws the consignment note (PNG): the order's producer, site and waste, the carrier, and who signed for it. */
    private byte[] consignmentNote(JsonObject order, JsonObject details) throws IOException {
        List<String> lines = new ArrayList<>();
        lines.add("Waste consignment note, order " + order.get("id").getAsString() + ", " + order.get("orderDate").getAsString());
        lines.add("Producer: " + order.get("customer").getAsString());
        lines.add("Collected at: " + order.get("itinerary").getAsString());
        if (order.has("grades")) {
            for (JsonElement g : order.getAsJsonArray("grades")) {
                JsonObject grade = state.registryItem("grades", g.getAsJsonObject().get("gradeId").getAsLong());
                if (grade != null) lines.add("Waste: " + grade.get("name").getAsString() + " (" + grade.get("code").getAsString() + ")");
            }
        }
        lines.add("Carrier: " + state.company.get("companyName").getAsString() + ", licence " + state.carrierLicence);
        if (details != null) {
            lines.add("Signed for by " + details.get("printName").getAsString() + " (driver " + details.get("driverName").getAsString()
                    + ") at " + details.get("updateDateTime").getAsString());
        }
        BufferedImage image = new BufferedImage(900, 40 + 40 * lines.size(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 20));
        for (int i = 0; i < lines.size(); i++) g.drawString(lines.get(i), 20, 45 + 40 * i);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    static String setting(String name, String fallback) {
        String value = System.getProperty(name);
        if (value == null || value.isEmpty()) value = System.getenv(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    static Properties loadStrings(Path path) throws IOException {
        Properties p = new Properties();
        try (InputStream in = Files.newInputStream(path)) {
            p.load(in);
        }
        for (String key : new String[] {"secret", "userUrl1", "userUrl2", "slackUrl", "slackUrlUpload", "slackChannels", "slackBotToken"}) {
            if (p.getProperty(key, "").isEmpty()) throw new IllegalStateException(path + " has no " + key);
        }
        return p;
    }

    public static void main(String[] args) throws IOException {
        Path stringsPath = Path.of(setting("DRIVERAPP_STRINGS_SETTINGS", "stubs/strings/strings.properties"));
        Properties strings = loadStrings(stringsPath);
        int urlPort = URI.create(strings.getProperty("userUrl1")).getPort();
        int port = Integer.parseInt(setting("DRIVERAPP_SERVER_PORT", String.valueOf(urlPort > 0 ? urlPort : 8765)));
        String host = setting("DRIVERAPP_SERVER_HOST", "127.0.0.1");
        String base = "http://" + host + ":" + port;
        String uploadSetting = setting("DRIVERAPP_SERVER_UPLOAD_DIR", null);
        Path uploadDir = uploadSetting != null ? Files.createDirectories(Path.of(uploadSetting))
                : Files.createTempDirectory("driverapp-server-uploads");
        Path seedPath = Path.of(setting("DRIVERAPP_SERVER_SEED", "stubs/server/seed.json"));

        State state = State.load(seedPath, base, uploadDir);
        StubServer server = new StubServer(state, strings);
        new DriverApi(server).register();
        new ChatApi(server).register();
        server.registerOwnRoutes();

        HttpServer http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.createContext("/", server::serve);
        ExecutorService executor = Executors.newFixedThreadPool(8);
        http.setExecutor(executor);
        http.start();
        System.getProperties().put(RUNNING, http);
        System.getProperties().put(RUNNING_EXECUTOR, executor);
        System.out.println("Server stand-in listening on " + base + " (" + server.routes.size() + " routes)");
        System.out.println("  seed: " + seedPath.toAbsolutePath() + ", strings settings: " + stringsPath.toAbsolutePath());
        System.out.println("  uploads kept in: " + uploadDir.toAbsolutePath() + "; state: " + base + "/_stub/state");
        System.out.println("  today: " + state.today + "; log-ins: " + state.loginSummary());
    }

    /**
     * The server this JVM runs, kept in the system properties (shared by every class loader of the
     * JVM, as test sandboxes have several) so that a test host can stop it and start it afresh.
     */
    private static final String RUNNING = "stubserver.running";
    private static final String RUNNING_EXECUTOR = "stubserver.running.executor";

    public static synchronized void stop() {
        Object http = System.getProperties().remove(RUNNING);
        if (http != null) {
            ((HttpServer) http).stop(0);
            ((ExecutorService) System.getProperties().remove(RUNNING_EXECUTOR)).shutdownNow();
        }
    }

    static JsonPrimitive str(String s) {
        return new JsonPrimitive(s);
    }
}
