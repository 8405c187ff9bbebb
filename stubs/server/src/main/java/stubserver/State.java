/*
 * Stand-in for the company's server (see StubServer): its in-memory state. Loaded from the seed file
 * (seed.json) at start, then changed by what the app posts and uploads; nothing is written back.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class State {
    final String base;
    final LocalDate today;
    final Path uploadDir;
    final JsonObject company;
    final String carrierLicence;
    final String termsText;
    final JsonObject registries;

    final Map<Long, JsonObject> drivers = new LinkedHashMap<>();        // by driverId
    final Map<Long, JsonObject> vehicles = new LinkedHashMap<>();       // by vehicleId
    final List<JsonObject> assignments = new ArrayList<>();             // driverId, vehicleId, date
    final Map<Long, JsonObject> orders = new LinkedHashMap<>();         // app fields + vehicleId, orderDate
    final Set<Long> cancelledOrders = new HashSet<>();
    final Map<Long, JsonObject> orderLocations = new HashMap<>();       // orderId -> {arrival, exit, services}
    final Map<Long, JsonObject> orderDetails = new HashMap<>();         // orderId -> last details posted
    final Map<Long, Map<Long, JsonObject>> orderIssues = new HashMap<>(); // orderId -> registry id -> issue
    final Set<Long> visitIds = new HashSet<>();                         // ids given to tip visits without an order
    final Map<Long, JsonObject> binRounds = new LinkedHashMap<>();
    final Map<String, Integer> bmrSort = new HashMap<>();               // round|index|order -> sort
    final Map<Long, Map<Long, JsonObject>> vehicleIssues = new HashMap<>(); // vehicleId -> issueId -> issue
    final Map<Long, List<JsonObject>> vehicleIssueHistory = new HashMap<>();
    final Map<String, JsonObject> vehicleStatus = new HashMap<>();      // vehicleId|date -> status posted
    final List<JsonObject> overrideCodes = new ArrayList<>();
    final Map<Long, String> pushTokens = new HashMap<>();               // driverId -> token
    final Map<String, JsonObject> sessions = new HashMap<>();           // token -> session
    final Map<String, List<JsonObject>> received = new TreeMap<>();     // items posted, by kind
    final List<JsonObject> uploads = new ArrayList<>();
    final List<JsonObject> chatMessages = new ArrayList<>();
    final Map<String, Integer> versions = new HashMap<>();              // "orders|vehicle|date", "issues|vehicle"
    final Map<String, JsonObject> acks = new HashMap<>();               // driver|vehicle|date -> versions seen
    private long nextId = 1_000_000;

    private State(String base, LocalDate today, Path uploadDir, JsonObject seed) {
        this.base = base;
        this.today = today;
        this.uploadDir = uploadDir;
        this.company = seed.getAsJsonObject("company");
        this.carrierLicence = seed.get("carrierLicence").getAsString();
        this.termsText = seed.has("termsText") ? seed.get("termsText").getAsString() : "";
        this.registries = seed.getAsJsonObject("registries");
    }

    static State load(Path seedPath, String base, Path uploadDir) throws IOException {
        LocalDate today = LocalDate.now();
        JsonObject seed = JsonParser.parseString(Files.readString(seedPath, StandardCharsets.UTF_8)).getAsJsonObject();
        seed = resolve(seed, today, base).getAsJsonObject();
        State s = new State(base, today, uploadDir, seed);

        for (JsonElement e : seed.getAsJsonArray("drivers")) {
            JsonObject d = e.getAsJsonObject();
            s.drivers.put(d.get("driverId").getAsLong(), d);
        }
        for (JsonElement e : seed.getAsJsonArray("vehicles")) {
            JsonObject v = e.getAsJsonObject();
            s.vehicles.put(v.get("vehicleId").getAsLong(), v);
        }
        for (JsonElement e : seed.getAsJsonArray("assignments")) {
            JsonObject a = e.getAsJsonObject();
            a.addProperty("date", today.plusDays(a.remove("dayOffset").getAsLong()).toString());
            s.assignments.add(a);
        }
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            s.putOrder(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("binRounds")) {
            JsonObject r = e.getAsJsonObject();
            s.binRounds.put(r.get("id").getAsLong(), r);
        }
        for (JsonElement e : seed.getAsJsonArray("vehicleIssues")) {
            JsonObject issue = e.getAsJsonObject();
            s.putVehicleIssue(issue);
            s.logVehicleIssue(issue, "");
        }
        for (JsonElement e : seed.getAsJsonArray("overrideCodes")) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("date", today.plusDays(c.remove("dayOffset").getAsLong()).toString());
            s.overrideCodes.add(c);
        }
        return s;
    }

    private static final Pattern TOKEN = Pattern.compile("\\{(base|today([+-]\\d+)?)}");

    /** Replaces {base}, {today}, {today+N} and {today-N} in every string of the seed. */
    private static JsonElement resolve(JsonElement e, LocalDate today, String base) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                out.add(entry.getKey(), resolve(entry.getValue(), today, base));
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) out.add(resolve(item, today, base));
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = TOKEN.matcher(e.getAsString());
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String value = m.group(1).equals("base") ? base
                        : today.plusDays(m.group(2) == null ? 0 : Long.parseLong(m.group(2))).toString();
                m.appendReplacement(sb, Matcher.quoteReplacement(value));
            }
            m.appendTail(sb);
            return new JsonPrimitive(sb.toString());
        }
        return e;
    }

    long newId() {
        return nextId++;
    }

    static String now() {
        return Instant.now().toString();
    }

    JsonObject sessionFor(String authorization) {
        if (authorization == null) return null;
        String token = authorization.startsWith("Bearer ") ? authorization.substring(7) : authorization;
        return sessions.get(token.trim());
    }

    JsonObject driverByUsername(String username) {
        for (JsonObject d : drivers.values()) {
            if (d.get("username").getAsString().equals(username)) return d;
        }
        return null;
    }

    long assignedDriver(long vehicleId, String date) {
        for (JsonObject a : assignments) {
            if (a.get("vehicleId").getAsLong() == vehicleId && a.get("date").getAsString().equals(date)) {
                return a.get("driverId").getAsLong();
            }
        }
        return 0;
    }

    /** Stores an order in the seed's form ("dayOffset" from the server's today, no "orderDate"). */
    void putOrder(JsonObject o) {
        long id = o.get("id").getAsLong();
        String date = today.plusDays(o.remove("dayOffset").getAsLong()).toString();
        long vehicleId = o.get("vehicleId").getAsLong();
        JsonObject vehicle = vehicles.get(vehicleId);
        if (vehicle == null) throw new IllegalStateException("order " + id + ": unknown vehicle " + vehicleId);
        o.addProperty("orderDate", date);
        if (!o.has("currentReqFor")) o.addProperty("currentReqFor", date);
        if (!o.has("driverId")) o.addProperty("driverId", assignedDriver(vehicleId, date));
        if (!o.has("binRoundId")) o.add("binRoundId", vehicle.get("binRoundId"));
        if (!o.has("dsRoundId")) o.add("dsRoundId", vehicle.get("dsRoundId"));
        if (o.has("grades")) {
            for (JsonElement g : o.getAsJsonArray("grades")) g.getAsJsonObject().addProperty("orderId", id);
        }
        orders.put(id, o);
    }

    /** The order if it exists and was not cancelled. */
    JsonObject order(long id) {
        return cancelledOrders.contains(id) ? null : orders.get(id);
    }

    JsonArray registry(String name) {
        return registries.getAsJsonArray(name);
    }

    JsonObject registryItem(String name, long id) {
        for (JsonElement e : registry(name)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    int version(String key) {
        return versions.getOrDefault(key, 0);
    }

    /** Marks the orders of a vehicle and date as changed, so update_required answers true. */
    void ordersChanged(JsonObject order) {
        versions.merge("orders|" + order.get("vehicleId").getAsLong() + "|" + order.get("orderDate").getAsString(), 1, Integer::sum);
    }

    void issuesChanged(long vehicleId) {
        versions.merge("issues|" + vehicleId, 1, Integer::sum);
    }

    void putVehicleIssue(JsonObject issue) {
        vehicleIssues.computeIfAbsent(issue.get("vehicleId").getAsLong(), k -> new LinkedHashMap<>())
                .put(issue.get("issueId").getAsLong(), issue);
    }

    /** Appends an entry in the shape of VehicleIssueLogResponse to the vehicle's issue history. */
    void logVehicleIssue(JsonObject issue, String checkName) {
        long vehicleId = issue.get("vehicleId").getAsLong();
        long issueId = issue.get("issueId").getAsLong();
        JsonObject registryIssue = registryItem("vehicleIssues", issueId);
        JsonObject driver = drivers.get(issue.get("driverId").getAsLong());
        JsonObject check = registryItem("vehicleChecks", issue.has("checkId") ? issue.get("checkId").getAsLong() : 0);
        JsonObject log = new JsonObject();
        log.addProperty("vehicleId", vehicleId);
        log.addProperty("issueId", issueId);
        log.add("driverId", issue.get("driverId"));
        log.addProperty("checkName", !checkName.isEmpty() ? checkName : check != null ? check.get("name").getAsString() : "");
        log.add("details", issue.get("details"));
        log.add("reportTimestamp", issue.get("reportTimestamp"));
        log.add("resolveTimestamp", issue.get("resolveTimestamp"));
        log.add("status", issue.get("status"));
        log.add("responsibility", issue.get("responsibility"));
        log.addProperty("driverName", driver != null ? driver.get("name").getAsString() : "");
        log.addProperty("regNumber", vehicles.get(vehicleId).get("regNumber").getAsString());
        log.addProperty("issueName", issue.has("issueName") ? issue.get("issueName").getAsString()
                : registryIssue != null ? registryIssue.get("name").getAsString() : "");
        vehicleIssueHistory.computeIfAbsent(vehicleId, k -> new ArrayList<>()).add(log);
    }

    /** Keeps an item the app posted, under its kind, with who sent it and when. */
    void keep(String kind, JsonObject item, long driverId) {
        JsonObject copy = item.deepCopy();
        copy.addProperty("_receivedAt", now());
        copy.addProperty("_fromDriverId", driverId);
        received.computeIfAbsent(kind, k -> new ArrayList<>()).add(copy);
    }

    List<JsonObject> received(String kind) {
        if (kind.equals("uploads")) return uploads;
        if (kind.equals("chat")) return chatMessages;
        return received.getOrDefault(kind, List.of());
    }

    /** Writes an uploaded file to the upload directory and records it; used by the chat uploads too. */
    JsonObject keepFile(Multipart.Part file, String kind, String folder) throws IOException {
        long id = newId();
        String name = file.filename().replaceAll("[^A-Za-z0-9._-]", "_");
        if (name.isEmpty()) name = "file";
        Path path = uploadDir.resolve(id + "-" + name);
        Files.write(path, file.data());
        JsonObject meta = new JsonObject();
        meta.addProperty("id", id);
        meta.addProperty("kind", kind);
        meta.addProperty("folder", folder);
        meta.addProperty("filename", file.filename());
        meta.addProperty("contentType", file.contentType() != null ? file.contentType() : "application/octet-stream");
        meta.addProperty("size", file.data().length);
        meta.addProperty("path", path.toString());
        meta.addProperty("url", base + "/files/" + id + "/" + URLEncoder.encode(name, StandardCharsets.UTF_8));
        meta.addProperty("createdAt", State.now());
        uploads.add(meta);
        return meta;
    }

    JsonObject upload(long id) {
        for (JsonObject u : uploads) if (u.get("id").getAsLong() == id) return u;
        return null;
    }

    String loginSummary() {
        StringBuilder sb = new StringBuilder();
        for (JsonObject d : drivers.values()) {
            if (sb.length() > 0) sb.append(", ");
            sb.append(d.get("username").getAsString()).append(" / ").append(d.get("password").getAsString());
        }
        return sb.toString();
    }

    /** A short view of the state for GET /_stub/state. */
    JsonObject summary() {
        JsonObject s = new JsonObject();
        s.addProperty("today", today.toString());
        s.addProperty("base", base);
        s.addProperty("sessions", sessions.size());
        JsonObject tokens = new JsonObject();
        pushTokens.forEach((driver, token) -> tokens.addProperty(String.valueOf(driver), token));
        s.add("pushTokens", tokens);
        JsonObject counts = new JsonObject();
        received.forEach((kind, list) -> counts.addProperty(kind, list.size()));
        s.add("received", counts);
        JsonArray orderStates = new JsonArray();
        for (JsonObject o : orders.values()) {
            long id = o.get("id").getAsLong();
            JsonObject st = new JsonObject();
            st.addProperty("id", id);
            st.add("vehicleId", o.get("vehicleId"));
            st.add("orderDate", o.get("orderDate"));
            st.add("progressFlagId", o.get("progressFlagId"));
            st.addProperty("cancelled", cancelledOrders.contains(id));
            st.addProperty("issues", orderIssues.getOrDefault(id, Map.of()).size());
            st.addProperty("signedOff", orderDetails.containsKey(id));
            orderStates.add(st);
        }
        s.add("orders", orderStates);
        JsonArray files = new JsonArray();
        for (JsonObject u : uploads) {
            JsonObject f = u.deepCopy();
            f.remove("path");
            files.add(f);
        }
        s.add("uploads", files);
        JsonArray chat = new JsonArray();
        chatMessages.forEach(chat::add);
        s.add("chat", chat);
        return s;
    }
}
