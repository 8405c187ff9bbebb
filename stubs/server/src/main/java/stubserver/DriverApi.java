/*
 * Stand-in for the company's server (see StubServer): the login (/secure_login.php) and every
 * endpoint of the app's DriverApiService (unnamed/DriverApiService.kt), answering from State.
 * Request and response fields follow the app's models (com/torranix/data/model/requests and
 * .../responses). List uploads answer with the ids the app's repositories expect back: the items'
 * own ids, except order/cancel and order/delete_issues (order ids) and the shapes noted below.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import stubserver.StubServer.Auth;
import stubserver.StubServer.HttpError;
import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

/**
 * Answers the driver app's HTTP calls from the StubServer's shared State, with handlers bound to
 * paths by register(). Login is registered with Auth.NONE and checks an hourly hashed secret and
 * the driver's hashed password before storing a session under a new random token; the other routes
 * are registered with Auth.TOKEN. Upload handlers first check the JSON list with list and
 * need/needAll, then skip items that name an unknown order, vehicle or registry entry, record the
 * rest with state.keep and answer with ids, so the app clears only what was accepted. Read
 * handlers build answers from stored orders, vehicles, uploads and details. The acks and version
 * counters decide the shouldSync flags.
 */
final class DriverApi {
    /**
     * Prefix of every path registered through get and post; the login and chat paths are outside
     * it.
     */
    static final String API = "/mobile_apps/driver_app/api";

    /** The JSON keys of DriverOrderResponse that come straight from the stored order. */
    static final String[] ORDER_FIELDS = {
        "is_smart_waste_grade", "shouldCareAboutSide", "requiresRfidScanning", "waste_report_req", "id", "binRoundId",
        "categoryId", "stateId", "serviceId", "progressFlagId", "orderDetailsId", "priorityId", "groupId", "driverId",
        "vehicleId", "dsRoundId", "tipSiteId", "containerInId", "containerOutId", "enterWeights", "readWeights",
        "ticketRequired", "account", "amountOwed", "notTipped", "contaminated", "weightDependant", "isOnRoad",
        "priceDescription", "prefTime", "transactionType", "po", "waste_party_site", "itinerary", "itineraryCategoryId1",
        "itineraryCategoryId2", "sort", "onStop", "driverToTransactPurchases", "orderDate", "groupChanged",
        "currentReqFor", "disposalAddress", "orderNotes", "customer", "phoneNumber", "quantity", "what_three_words",
        "waste_party_tip", "defaultTonnage", "waste_management_license", "waste_licence_for_disposal_address", "grades",
        "consignmentNote"};

    /** The JSON keys of BinMasterRoundOrderResponse that come from the seeded round order. */
    static final String[] BMR_FIELDS = {
        "customerAddressId", "serviceId", "orderHistoryId", "address1", "address2", "address3", "cityName", "postCode",
        "containerSizeId", "container", "quantity", "endDate", "startDate", "period", "gradeId", "grade", "gradeClassId",
        "gradeClass", "note", "prefTime", "prefTimeTo", "depotAddress", "shortCustomerAddressId", "fullAddress",
        "isOnStop", "siteIsOnStop", "latitude", "longitude"};

    /**
     * Source of the route table and of the strings settings, such as the login secret.
     */
    private final StubServer server;
    /**
     * The same State object the server holds, so changes made here are what later reads, and other
     * handlers on that server, see.
     */
    private final State state;

    DriverApi(StubServer server) {
        this.server = server;
        this.state = server.state;
    }

    /**
     * Paths with {name} segments are read back in the handlers through r.param and r.longParam,
     * under the same names.
     */
    void register() {
        server.route("POST", "/secure_login.php", Auth.NONE, this::login);

        // Vehicles, orders and driver information
        get("/vehicle/get_new_vehicle/{driverId}/{shiftDate}", this::newVehicles);
        get("/order/v2/{driverId}/{vehicleId}/{shiftDate}", this::driverOrders);
        get("/vehicle/accepts/{vehicleId}", this::vehicleAccepts);
        get("/new_order/get_single_v2/{orderId}", this::singleOrder);
        get("/order/driver_information/{driverId}/{shiftDate}", this::driverInformation);
        get("/order/bmr_orders/{binRoundId}/{index}/{shiftDate}", this::bmrOrders);
        get("/order/next_day/{vehicleId}/{shiftDate}", this::nextDayOrders);
        get("/order/update_required/{driverId}/{vehicleId}/{shiftDate}", this::updateRequired);
        // This call records the acks that turn shouldSyncOrders, shouldSyncDailyUpdate and
        // shouldSyncIssues off.
        post("/order/update_driver_app_updates", this::appUpdates);

        // Vehicle issues
        get("/vehicle/issues_v2/{vehicleId}", this::vehicleIssues);
        get("/vehicle/issues_history_v2/{vehicleId}", this::vehicleIssueHistory);
        // Changes the open issues of the vehicle, not only the stored log.
        post("/vehicle/issues_v2", this::postVehicleIssues);

        // Registries
        registry("/registries/vehicle_issues", "vehicleIssues");
        // Each registry path answers the named State registry as it stands, with no filtering by
        // driver or vehicle.
        registry("/registries/supplier_sites", "supplierSites");
        registry("/registries/tip_sites", "tipSites");
        registry("/registries/hereby_messages", "herebyMessages");
        registry("/registries/services", "services");
        registry("/registries/grades", "grades");
        registry("/registries/containers", "containers");
        registry("/registries/categories", "categories");
        registry("/registries/order_issues", "orderIssues");
        registry("/registries/payment_methods", "paymentMethods");
        registry("/registries/vehicle_checks", "vehicleChecks");
        registry("/registries/swp/grades", "swpGrades");
        get("/registries/carrier_licence", r -> Reply.json(new JsonPrimitive(state.carrierLicence)));
        get("/registries/company_info/", r -> Reply.json(state.company));
        get("/registries/override_code_v2/", this::overrideCode);
        get("/registries/driver/{driverId}", this::driverRegistry);

        // Push token
        server.route("PUT", API + "/misc/push_token", Auth.TOKEN, this::putPushToken);
        // The userId in the path must be the driver that the token belongs to.
        server.route("DELETE", API + "/misc/push_token/{userId}", Auth.TOKEN, this::deletePushToken);

        // Uploads of what happened on the road
        post("/vehicle/location_v3", this::vehicleLocations);
        // needsOrder is true here, so lifts for an order that state.order does not return are
        // stored nowhere and left out of the answer, and the app sends them again.
        post("/order/lifts_v3", r -> simpleList(r, "lifts", true, "id:n", "orderId:n", "actualQuantity:n", "lifts:a"));
        post("/order/bmr_orders_update2", this::bmrUpdate);
        post("/order/details2", this::orderDetails);
        post("/order/progress_v3", this::orderProgress);
        post("/order/issues_v2", this::orderIssues);
        post("/order/location_v2", this::orderLocations);
        // RFID scans follow the same rule as lifts: only items of a known order are kept and
        // acknowledged.
        post("/order/rfid_bins_v2", r -> simpleList(r, "rfidBins", true, "id:n", "orderId:n", "actualQuantity:n", "timestamp:s", "rfids:a"));
        post("/order/delete_issues", this::deleteOrderIssues);
        post("/update/percentages", this::percentages);
        post("/order/container_checks", this::containerChecks);
        post("/order/cancel", this::cancelOrders);
        post("/order/tip_visits_v2", this::tipVisits);
        // needsOrder is false, so every statement that passes the field checks is kept and its id
        // returned, whatever ids it names.
        post("/vehicle/driver_statement_v2", r -> simpleList(r, "driverStatements", false, "id:n", "driverId:n", "vehicleId:n",
                "reportedTo:s", "description:s", "timestamp:s", "accident:b", "injury:b"));
        // Error reports are kept as they arrive; the fields are only type-checked.
        post("/misc/errors_v2", r -> simpleList(r, "errorLogs", false, "id:n", "kind:s", "exceptionMessage:s", "error:s", "url:s",
                "type:s", "status:n", "userId:n", "datetime:s"));
        post("/vehicle/checks_v2", this::vehicleChecks);
        // Login and logout times share the same field list and are kept under separate kinds.
        post("/misc/login_time_v2", r -> simpleList(r, "loginTimes", false, "id:n", "driverId:n", "timestamp:s", "shiftDate:s"));
        post("/misc/logout_time_v2", r -> simpleList(r, "logoutTimes", false, "id:n", "driverId:n", "timestamp:s", "shiftDate:s"));
        // Both container logs go to containerLog, which writes the container id onto the order
        // whose id is the log's id.
        post("/order/container_out", r -> containerLog(r, "containerOut", "containerOutId"));
        post("/order/container_in", r -> containerLog(r, "containerIn", "containerInId"));
        // Fake lifts are checked against known orders, like real lifts.
        post("/order/fake_lifts_v2", r -> simpleList(r, "fakeLifts", true, "id:n", "orderId:n", "actualQuantity:n", "lifts:a"));
        // Illegal lifts have no order, so every item with valid fields is kept.
        post("/order/illegal_lifts_v2", r -> simpleList(r, "illegalLifts", false, "id:n", "driverId:n", "vehicleId:n",
                "binRoundId:n", "dateTime:s", "time:s", "weightString:s"));
        // The driverId in the path is checked against the token before any item is read.
        post("/vehicle/status_v2/{driverId}", this::vehicleStatus);
        // With driverId in the path the file is kept for the driver; without it, it is kept for
        // the order and needs the order (or a tip visit id) to be known.
        post("/misc/upload/{orderId}/{folder}/{driverId}", this::upload);
        post("/misc/upload/{orderId}/{folder}", this::upload);
    }

    /**
     * All GET routes under API require a session token.
     */
    private void get(String path, StubServer.Handler h) {
        server.route("GET", API + path, Auth.TOKEN, h);
    }

    /**
     * All POST routes under API require a session token.
     */
    private void post(String path, StubServer.Handler h) {
        server.route("POST", API + path, Auth.TOKEN, h);
    }

    /**
     * The name is a key of the State registries, not a path segment.
     */
    private void registry(String path, String name) {
        get(path, r -> Reply.json(state.registry(name)));
    }

    // ---------------------------------------------------------------- login

    static String sha1Hex(String s) {
        try {
            // As the app's sha1Hex: the ISO-8859-1 bytes of the string, lower-case hex.
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.ISO_8859_1));
            StringBuilder sb = new StringBuilder();
            // Masking with 0xff turns each signed byte into 0 to 255, so -1 prints as ff and every
            // byte gives exactly two digits, 40 in all for SHA-1.
            for (byte b : digest) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The nonces a login may carry: the UTC hour stamp "dd.MM.yyyy_HH" (the form the app's login
     * hashes the secret with), for this hour and the hours either side, for clocks a little apart.
     */
    static List<String> nonces() {
        // The pattern gives day, month, year and the hour on a 24-hour clock, joined by an
        // underscore.
        DateTimeFormatter f = DateTimeFormatter.ofPattern("dd.MM.yyyy_HH", Locale.ENGLISH);
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        // The hour either side is found by moving the whole time value, so just after midnight the
        // previous stamp carries the previous day's date as well as hour 23.
        return List.of(f.format(now), f.format(now.minusHours(1)), f.format(now.plusHours(1)));
    }

    /**
     * The secret field proves the call comes from the app build that knows the secret; the
     * password field proves the driver.
     */
    private Reply login(Req r) {
        if (!r.contentType().startsWith("application/x-www-form-urlencoded")) {
            throw new HttpError(400, "login is a form post (application/x-www-form-urlencoded)");
        }
        Map<String, String> form = r.form();
        // All four fields must be present and non-empty; the device fields read later may be
        // missing.
        for (String key : new String[] {"username", "password", "secret", "version"}) {
            if (form.getOrDefault(key, "").isEmpty()) throw new HttpError(400, "missing field " + key);
        }
        String secret = server.strings.getProperty("secret");
        // The expected secret is the lower-case SHA-1 hex of the configured secret, an underscore
        // and one of the three hour stamps; the comparison ignores case, so an upper-case hex
        // digest also passes.
        boolean secretOk = nonces().stream().anyMatch(n -> sha1Hex(secret + "_" + n).equalsIgnoreCase(form.get("secret")));
        if (!secretOk) throw new HttpError(401, "login secret does not match");
        // Surrounding spaces in the username are dropped before the lookup; the password is not
        // trimmed.
        JsonObject driver = state.driverByUsername(form.get("username").trim());
        // The stored password is plain text and the app sends its SHA-1 hex, so the stored value
        // is hashed before comparing; an unknown username and a wrong password give the same 401.
        if (driver == null || !sha1Hex(driver.get("password").getAsString()).equalsIgnoreCase(form.get("password"))) {
            throw new HttpError(401, "incorrect username or password");
        }
        // A random UUID without its dashes, 32 hex characters, used as the bearer token.
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject session = new JsonObject();
        session.add("driverId", driver.get("driverId"));
        session.add("username", driver.get("username"));
        session.addProperty("loginAt", State.now());
        // Device details the app did not send are stored as empty strings, so every session has
        // the same keys.
        for (String key : new String[] {"version", "android_id", "device_manufacturer", "device_model", "android_version"}) {
            session.addProperty(key, form.getOrDefault(key, ""));
        }
        // The token returned below is the key of this session in state.sessions.
        state.sessions.put(token, session);

        JsonObject user = new JsonObject();
        user.add("id", driver.get("userId"));
        user.addProperty("token", token);
        user.add("driverId", driver.get("driverId"));
        user.add("reorderDaily", driver.get("reorderDaily"));
        user.add("reorderBMR", driver.get("reorderBMR"));
        user.add("settings", driver.get("settings"));
        user.add("siteId", driver.get("siteId"));
        user.add("username", driver.get("username"));
        // The session URL: this server under another path, so it never equals userUrl1/userUrl2
        // (the app's interceptor treats those as logged out).
        user.addProperty("url", state.base + "/driver/");
        return Reply.json(user);
    }

    // ---------------------------------------------------------------- helpers

    private static String date(Req r, String name) {
        // LocalDate.parse takes only the ISO form, such as yyyy-MM-dd; the string it gives back
        // has that same form, so later string comparisons of dates follow calendar order.
        String value = r.param(name);
        try {
            return LocalDate.parse(value).toString();
        } catch (DateTimeParseException e) {
            throw new HttpError(400, name + " must be a date yyyy-MM-dd, not " + value);
        }
    }

    /**
     * Keeps one driver from reading or writing another driver's data with their own token.
     */
    private static void ownDriver(Req r, long driverId) {
        if (driverId != r.driverId()) throw new HttpError(403, "the token belongs to driver " + r.driverId() + ", not " + driverId);
    }

    /**
     * Several handlers call this only for its 404 when the vehicle id is unknown.
     */
    private JsonObject vehicle(long vehicleId) {
        JsonObject v = state.vehicles.get(vehicleId);
        if (v == null) throw new HttpError(404, "no vehicle " + vehicleId);
        return v;
    }

    /**
     * Because each item is checked to be an object here, later getAsJsonObject calls on items
     * cannot throw.
     */
    private static JsonArray list(Req r) {
        JsonElement body = r.json();
        if (!body.isJsonArray()) throw new HttpError(400, "body must be a JSON list");
        for (JsonElement e : body.getAsJsonArray()) {
            if (!e.isJsonObject()) throw new HttpError(400, "every item of the list must be an object");
        }
        return body.getAsJsonArray();
    }

    /** Checks fields "name:type" (n number, s string, b boolean, a list, o object; "?" optional). */
    private static void need(JsonObject o, String where, String... specs) {
        // A spec such as "id:n" names field id as a number; "vehicleCheckRegistry:o?" names an
        // optional object.
        for (String spec : specs) {
            String[] parts = spec.split(":");
            String name = parts[0];
            // The optional mark follows the type letter, so the type is always the first
            // character.
            boolean optional = parts[1].endsWith("?");
            char type = parts[1].charAt(0);
            JsonElement v = o.get(name);
            // A JSON null counts as missing, so an optional field may be null as well as absent.
            if (v == null || v.isJsonNull()) {
                if (optional) continue;
                throw new HttpError(400, where + ": missing field " + name);
            }
            // An unknown type letter fails the check rather than passing.
            boolean ok = switch (type) {
                case 'n' -> v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber();
                case 's' -> v.isJsonPrimitive() && v.getAsJsonPrimitive().isString();
                case 'b' -> v.isJsonPrimitive() && v.getAsJsonPrimitive().isBoolean();
                case 'a' -> v.isJsonArray();
                case 'o' -> v.isJsonObject();
                default -> false;
            };
            if (!ok) throw new HttpError(400, where + ": field " + name + " has the wrong type");
        }
    }

    private static void needAll(JsonArray items, String kind, String... specs) {
        // The where text names the item's index, for example "lifts[2]: missing field orderId".
        for (int i = 0; i < items.size(); i++) need(items.get(i).getAsJsonObject(), kind + "[" + i + "]", specs);
    }

    /**
     * An absent or null field reads as 0, and handlers treat 0 as "none", as with orderDriver == 0
     * or tipSiteId == 0.
     */
    private static long l(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : 0;
    }

    /**
     * An absent or null field reads as the empty string; a number is turned into its text.
     */
    private static String s(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /**
     * An absent or null field reads as false.
     */
    private static boolean b(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    private static JsonArray ids(List<Long> ids) {
        JsonArray a = new JsonArray();
        ids.forEach(a::add);
        return a;
    }

    /**
     * A list whose items are kept as they come; answers with their ids. With needsOrder, items of
     * an order this server does not know are left out of the answer, so the app keeps them.
     */
    private Reply simpleList(Req r, String kind, boolean needsOrder, String... specs) {
        // Any item failing the field checks fails the whole request with 400 before anything is
        // kept.
        JsonArray items = list(r);
        needAll(items, kind, specs);
        List<Long> done = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            // Leaving such an item out of the answer is what makes the app keep it and send it
            // again.
            if (needsOrder && state.order(l(item, "orderId")) == null) continue;
            state.keep(kind, item, r.driverId());
            // The answer is the app's own item ids, in the order they were sent, for the items
            // that were kept.
            done.add(l(item, "id"));
        }
        return Reply.json(ids(done));
    }

    // ---------------------------------------------------------------- vehicles and orders

    private JsonObject vehicleResponse(JsonObject v, long driverId, String date) {
        // Builds one vehicle entry for a driver and shift date, taking the day's status when the
        // app has uploaded one and the vehicle's defaults otherwise.
        long vehicleId = v.get("vehicleId").getAsLong();
        // Statuses are keyed "<vehicleId>|<shiftDate>", the same key that vehicleStatus writes.
        JsonObject status = state.vehicleStatus.get(vehicleId + "|" + date);
        JsonObject driver = state.drivers.get(driverId);
        JsonObject out = new JsonObject();
        out.addProperty("driverName", driver != null ? driver.get("name").getAsString() : "");
        out.add("regNumber", v.get("regNumber"));
        out.addProperty("vehicleId", vehicleId);
        out.add("dsRoundId", v.get("dsRoundId"));
        out.add("binRoundId", v.get("binRoundId"));
        out.add("roundName", v.get("roundName"));
        out.addProperty("shiftDate", date);
        // A stored status replaces the vehicle's seeded value field by field, even where the
        // status field is null.
        out.add("equipment", status != null ? status.get("equipment") : v.get("equipment"));
        out.add("trafficLight", status != null ? status.get("trafficLight") : v.get("trafficLight"));
        out.add("fuel", status != null ? status.get("fuel") : v.get("fuel"));
        // The status upload names this field "adblue" while the answer and the vehicle use
        // "adBlue".
        out.add("adBlue", status != null ? status.get("adblue") : v.get("adBlue"));
        out.add("startMileage", status != null ? status.get("startMileage") : v.get("startMileage"));
        out.add("endMileage", status != null ? status.get("endMileage") : v.get("endMileage"));
        // These two are false when no status was uploaded, not taken from the vehicle.
        out.addProperty("bufferCleared", status != null && b(status, "bufferCleared"));
        out.addProperty("illegalsChecked", status != null && b(status, "illegalsChecked"));
        out.add("enableTipVisits", status != null ? status.get("enableTipVisits") : v.get("enableTipVisits"));
        out.add("allowManualEntry", status != null ? status.get("allowManualEntry") : v.get("allowManualEntry"));
        // Orders and the daily update are due together; both turn false once appUpdates
        // acknowledges the current order version.
        boolean ordersDue = ordersDue(driverId, vehicleId, date);
        out.addProperty("shouldSyncOrders", ordersDue);
        out.addProperty("shouldSyncDailyUpdate", ordersDue);
        JsonObject ack = state.acks.get(driverId + "|" + vehicleId + "|" + date);
        // Issues are due when the driver has no ack for this vehicle and date, or when the acked
        // issues version is below the current one, for example an ack of 2 against a current
        // version of 3.
        out.addProperty("shouldSyncIssues", ack == null || l(ack, "issues") < state.version("issues|" + vehicleId));
        // Always false here, so the app is never told to update from this answer.
        out.addProperty("shouldUpdate", false);
        return out;
    }

    /** True until the driver reports (update_driver_app_updates) having the current orders. */
    private boolean ordersDue(long driverId, long vehicleId, String date) {
        // The ack is the snapshot that appUpdates stored for this driver, vehicle and date.
        JsonObject ack = state.acks.get(driverId + "|" + vehicleId + "|" + date);
        // With an ack holding orders 3 and a current version of 4 the orders are due again; with
        // both at 3 they are not.
        return ack == null || l(ack, "orders") < state.version("orders|" + vehicleId + "|" + date);
    }

    private Reply newVehicles(Req r) {
        long driverId = r.longParam("driverId");
        ownDriver(r, driverId);
        String date = date(r, "shiftDate");
        JsonArray out = new JsonArray();
        // Assignments are matched on driver id and the exact date string, so the date must come
        // back from date() in the same form as the seeded one.
        for (JsonObject a : state.assignments) {
            if (a.get("driverId").getAsLong() == driverId && a.get("date").getAsString().equals(date)) {
                // An assignment naming a vehicle that is not in state.vehicles ends the call with
                // 404.
                out.add(vehicleResponse(vehicle(a.get("vehicleId").getAsLong()), driverId, date));
            }
        }
        return Reply.json(out);
    }

    /**
     * Turns a stored order into the shape of DriverOrderResponse, adding its location, images and
     * consignment note from other State maps.
     */
    JsonObject orderResponse(JsonObject o) {
        long id = o.get("id").getAsLong();
        JsonObject out = new JsonObject();
        for (String key : ORDER_FIELDS) {
            // Fields are deep-copied so the answer shares no objects with the stored order.
            if (o.has(key)) out.add(key, o.get(key).deepCopy());
        }
        JsonObject location = state.orderLocations.get(id);
        if (location != null) out.add("location", location.deepCopy());
        JsonArray images = new JsonArray();
        // Images are the order uploads whose orderId matches; driver uploads are skipped by the
        // kind check.
        for (JsonObject u : state.uploads) {
            if (!"order".equals(s(u, "kind")) || l(u, "orderId") != id) continue;
            JsonObject image = new JsonObject();
            image.add("id", u.get("id"));
            image.add("type", u.get("folder"));
            // Uploads do not record a site, so 0 is sent.
            image.addProperty("siteId", 0);
            image.add("thumbnailUrl", u.get("url"));
            image.add("url", u.get("url"));
            image.add("createdAt", u.get("createdAt"));
            images.add(image);
        }
        out.add("images", images);
        JsonObject details = state.orderDetails.get(id);
        // The consignment note exists only once order details were uploaded; its id is the
        // details' serverId, which orderDetails keeps stable across resubmits.
        if (details != null) {
            JsonObject note = new JsonObject();
            note.add("id", details.get("serverId"));
            note.addProperty("orderId", id);
            note.addProperty("url", state.base + "/_stub/consignment/" + id);
            out.add("consignmentNote", note);
        }
        return out;
    }

    /**
     * Orders of one vehicle on one date, by ascending sort.
     */
    private List<JsonObject> ordersOf(long vehicleId, String date) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : state.orders.values()) {
            // Orders that state.order does not return are left out, even though state.orders still
            // holds them.
            if (l(o, "vehicleId") == vehicleId && s(o, "orderDate").equals(date) && state.order(l(o, "id")) != null) list.add(o);
        }
        // An order without sort counts as 0 and comes first.
        list.sort(Comparator.comparingLong(o -> l(o, "sort")));
        return list;
    }

    private Reply driverOrders(Req r) {
        long driverId = r.longParam("driverId");
        ownDriver(r, driverId);
        // Only for the 404 when the vehicle is unknown.
        vehicle(r.longParam("vehicleId"));
        JsonArray out = new JsonArray();
        for (JsonObject o : ordersOf(r.longParam("vehicleId"), date(r, "shiftDate"))) {
            long orderDriver = l(o, "driverId");
            // An order with no driver (0) goes to any driver asking for this vehicle; an order
            // with another driver's id is left out.
            if (orderDriver == 0 || orderDriver == driverId) out.add(orderResponse(o));
        }
        return Reply.json(out);
    }

    /**
     * No ownership check: any logged-in driver may read any order state.order returns.
     */
    private Reply singleOrder(Req r) {
        JsonObject o = state.order(r.longParam("orderId"));
        if (o == null) throw new HttpError(404, "no order " + r.param("orderId"));
        return Reply.json(orderResponse(o));
    }

    /**
     * No ownership check; the vehicle must exist or the call ends with 404.
     */
    private Reply vehicleAccepts(Req r) {
        long vehicleId = r.longParam("vehicleId");
        JsonArray out = new JsonArray();
        for (JsonElement e : vehicle(vehicleId).getAsJsonArray("accepts")) {
            // Copied so adding vehicleId does not change the seeded vehicle.
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("vehicleId", vehicleId);
            out.add(a);
        }
        return Reply.json(out);
    }

    /**
     * Finds the driver's next assignment strictly after the shift date.
     */
    private Reply driverInformation(Req r) {
        long driverId = r.longParam("driverId");
        ownDriver(r, driverId);
        String date = date(r, "shiftDate");
        String nextDate = null;
        long nextVehicle = 0;
        for (JsonObject a : state.assignments) {
            String d = s(a, "date");
            // Dates compare as strings, which matches calendar order for the ISO form; the shift
            // date itself and earlier ones are skipped.
            if (l(a, "driverId") != driverId || d.compareTo(date) <= 0) continue;
            // The earliest later date wins; between assignments on that date the lowest vehicle id
            // wins.
            if (nextDate == null || d.compareTo(nextDate) < 0 || (d.equals(nextDate) && l(a, "vehicleId") < nextVehicle)) {
                nextDate = d;
                nextVehicle = l(a, "vehicleId");
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", driverId);
        // No later assignment gives an empty date and vehicle 0.
        out.addProperty("nextShiftDate", nextDate == null ? "" : nextDate);
        out.addProperty("nextVehicleId", nextVehicle);
        out.addProperty("checkSetup", b(state.drivers.get(driverId), "checkSetup"));
        return Reply.json(out);
    }

    /**
     * Builds the round's orders for one weekday, merging seeded order fields with the sort the app
     * last uploaded.
     */
    private Reply bmrOrders(Req r) {
        long roundId = r.longParam("binRoundId");
        long index = r.longParam("index");
        String date = date(r, "shiftDate");
        JsonObject round = state.binRounds.get(roundId);
        if (round == null) throw new HttpError(404, "no bin round " + roundId);
        // Only 0 to 6 is accepted; the handler does not check that the index matches the shift
        // date's weekday.
        if (index < 0 || index > 6) throw new HttpError(400, "index is a day of the week, 0 to 6");
        JsonObject vehicle = null;
        // The first vehicle in the map's iteration order whose binRoundId is this round; with
        // none, vehicle 0 and an empty registration are sent.
        for (JsonObject v : state.vehicles.values()) {
            if (l(v, "binRoundId") == roundId) {
                vehicle = v;
                break;
            }
        }
        List<JsonObject> out = new ArrayList<>();
        JsonArray roundOrders = round.getAsJsonArray("orders");
        for (JsonElement e : roundOrders) {
            JsonObject src = e.getAsJsonObject();
            // A round order without a days list is included every day; with one, only on the
            // listed indexes.
            if (src.has("days") && !src.getAsJsonArray("days").contains(new JsonPrimitive(index))) continue;
            JsonObject o = new JsonObject();
            for (String key : BMR_FIELDS) {
                if (src.has(key)) o.add(key, src.get(key).deepCopy());
            }
            o.add("id", src.get("id"));
            o.add("name", round.get("name"));
            o.addProperty("index", index);
            o.addProperty("binRoundId", roundId);
            o.addProperty("shiftDate", date);
            // A sort uploaded through bmrUpdate for this round, index and order wins over the
            // seeded sort, so a reorder made on Monday (index 0) shows only on index 0.
            o.addProperty("sort", state.bmrSort.getOrDefault(roundId + "|" + index + "|" + l(src, "id"), (int) l(src, "sort")));
            o.addProperty("vehicleId", vehicle != null ? l(vehicle, "vehicleId") : 0);
            o.addProperty("regNumber", vehicle != null ? s(vehicle, "regNumber") : "");
            o.addProperty("forceUpdate", false);
            o.addProperty("shouldUpdate", false);
            o.addProperty("alreadyUpdated", false);
            out.add(o);
        }
        // Sorted after the override is applied, so the answer follows the driver's order.
        out.sort(Comparator.comparingLong(o -> l(o, "sort")));
        // Every entry carries the same count, the number of orders in this answer.
        for (JsonObject o : out) o.addProperty("count", out.size());
        // GSON turns the list of JsonObjects into one JSON array.
        return Reply.json(StubServer.GSON.toJsonTree(out));
    }

    private Reply bmrUpdate(Req r) {
        JsonArray items = list(r);
        needAll(items, "bmrOrders", "driverId:n", "binRoundId:n", "index:n", "vehicleId:n", "shiftDate:s");
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            // The sorted list may come as sortedOrders or, failing that, as orders; neither gives
            // 400.
            JsonElement sorted = item.has("sortedOrders") ? item.get("sortedOrders") : item.get("orders");
            if (sorted == null || !sorted.isJsonArray()) throw new HttpError(400, "bmrOrders: missing list sortedOrders");
            long roundId = l(item, "binRoundId");
            long index = l(item, "index");
            JsonObject round = state.binRounds.get(roundId);
            int success = 0;
            // An unknown round is neither stored nor kept, but still gets an answer with success
            // 0.
            if (round != null) {
                Set<Long> roundOrderIds = new LinkedHashSet<>();
                for (JsonElement o : round.getAsJsonArray("orders")) roundOrderIds.add(l(o.getAsJsonObject(), "id"));
                for (JsonElement s : sorted.getAsJsonArray()) {
                    JsonObject entry = s.getAsJsonObject();
                    need(entry, "sortedOrders", "orderId:n", "sort:n");
                    // Entries for orders that are not in the round are skipped; success counts
                    // those applied, so three entries of which two belong to the round give
                    // success 2.
                    if (roundOrderIds.contains(l(entry, "orderId"))) {
                        state.bmrSort.put(roundId + "|" + index + "|" + l(entry, "orderId"), (int) l(entry, "sort"));
                        success++;
                    }
                }
                // The update is kept once per round, even when none of its entries applied.
                state.keep("bmrUpdates", item, r.driverId());
            }
            JsonObject answer = new JsonObject();
            answer.add("vehicleId", item.get("vehicleId"));
            answer.addProperty("binRoundId", roundId);
            answer.addProperty("index", index);
            // emptyUpdate is true when the app sent an empty list, whatever the round.
            answer.addProperty("emptyUpdate", sorted.getAsJsonArray().isEmpty());
            answer.addProperty("success", success);
            out.add(answer);
        }
        return Reply.json(out);
    }

    private Reply nextDayOrders(Req r) {
        long vehicleId = r.longParam("vehicleId");
        JsonObject v = vehicle(vehicleId);
        String date = date(r, "shiftDate");
        // The next day after shiftDate on which the vehicle has orders.
        String next = null;
        // The earliest date after the shift date on which the vehicle has an order that
        // state.order returns.
        for (JsonObject o : state.orders.values()) {
            String d = s(o, "orderDate");
            if (l(o, "vehicleId") == vehicleId && d.compareTo(date) > 0 && state.order(l(o, "id")) != null
                    && (next == null || d.compareTo(next) < 0)) next = d;
        }
        JsonArray out = new JsonArray();
        // No later date gives an empty list.
        if (next == null) return Reply.json(out);
        for (JsonObject o : ordersOf(vehicleId, next)) {
            JsonObject n = new JsonObject();
            for (String key : new String[] {"sort", "id", "categoryId", "containerInId", "containerOutId", "contaminated",
                    "itinerary", "itineraryCategoryId1", "itineraryCategoryId2", "po", "quantity", "serviceId", "customer",
                    "prefTime", "vehicleId", "driverId", "phoneNumber", "orderNotes", "notTipped", "onStop", "currentReqFor",
                    "isOnRoad", "priorityId", "account", "weightDependant"}) {
                if (o.has(key)) n.add(key, o.get(key).deepCopy());
            }
            // Category and service names come from the registries; an id that is not found gives
            // empty strings.
            JsonObject category = state.registryItem("categories", l(o, "categoryId"));
            n.addProperty("categoryName", category != null ? s(category, "name") : "");
            n.addProperty("categoryUrl", category != null ? s(category, "iconUrl") : "");
            JsonObject service = state.registryItem("services", l(o, "serviceId"));
            n.addProperty("serviceName", service != null ? s(service, "name") : "");
            List<String> grades = new ArrayList<>();
            if (o.has("grades")) {
                for (JsonElement g : o.getAsJsonArray("grades")) {
                    // Grade ids are turned into names and joined with ", "; unknown grade ids are
                    // dropped.
                    JsonObject grade = state.registryItem("grades", l(g.getAsJsonObject(), "gradeId"));
                    if (grade != null) grades.add(s(grade, "name"));
                }
            }
            n.addProperty("grade", String.join(", ", grades));
            n.addProperty("jobDate", next);
            n.add("regNumber", v.get("regNumber"));
            n.addProperty("vehicleStart", s(v, "startTime"));
            // The tip site is looked up in tipSites first and then in supplierSites.
            JsonObject tip = state.registryItem("tipSites", l(o, "tipSiteId"));
            if (tip == null) tip = state.registryItem("supplierSites", l(o, "tipSiteId"));
            n.addProperty("tip", tip != null ? s(tip, "name") : "");
            // The tonnage is sent as text, a number becoming its string form.
            n.addProperty("tonnage", s(o, "defaultTonnage"));
            n.addProperty("shouldUpdate", false);
            out.add(n);
        }
        return Reply.json(out);
    }

    /**
     * The same test as shouldSyncOrders, answered as a bare JSON boolean.
     */
    private Reply updateRequired(Req r) {
        long driverId = r.longParam("driverId");
        ownDriver(r, driverId);
        vehicle(r.longParam("vehicleId"));
        return Reply.json(new JsonPrimitive(ordersDue(driverId, r.longParam("vehicleId"), date(r, "shiftDate"))));
    }

    private Reply appUpdates(Req r) {
        JsonElement body = r.json();
        if (!body.isJsonObject()) throw new HttpError(400, "body must be an object");
        JsonObject item = body.getAsJsonObject();
        need(item, "vehicleUM", "driverId:n", "vehicleId:n");
        // orderDate is used when present, otherwise shiftDate; an empty result gives 400.
        String date = item.has("orderDate") ? s(item, "orderDate") : s(item, "shiftDate");
        if (date.isEmpty()) throw new HttpError(400, "vehicleUM: missing field orderDate");
        long driverId = l(item, "driverId");
        long vehicleId = l(item, "vehicleId");
        ownDriver(r, driverId);
        vehicle(vehicleId);
        // The ack snapshots the current order and issue versions, so nothing is due until one of
        // them rises again.
        JsonObject ack = new JsonObject();
        ack.addProperty("orders", state.version("orders|" + vehicleId + "|" + date));
        ack.addProperty("issues", state.version("issues|" + vehicleId));
        ack.addProperty("at", State.now());
        state.acks.put(driverId + "|" + vehicleId + "|" + date, ack);
        // Kept under the token's driver, which ownDriver has already matched to the body's
        // driverId.
        state.keep("appUpdates", item, r.driverId());
        return Reply.json(new JsonPrimitive(true));
    }

    // ---------------------------------------------------------------- vehicle issues and checks

    private Reply vehicleIssues(Req r) {
        long vehicleId = r.longParam("vehicleId");
        vehicle(vehicleId);
        JsonArray out = new JsonArray();
        // A vehicle with no stored issues gives an empty list.
        for (JsonObject issue : state.vehicleIssues.getOrDefault(vehicleId, Map.of()).values()) {
            JsonObject o = new JsonObject();
            for (String key : new String[] {"vehicleId", "issueId", "reportTimestamp", "resolveTimestamp", "status",
                    "responsibility", "driverId", "checkId", "details", "editEnabled", "currentlyResolved"}) {
                if (issue.has(key)) o.add(key, issue.get(key).deepCopy());
            }
            JsonObject registryIssue = state.registryItem("vehicleIssues", l(issue, "issueId"));
            // The stored issue name wins; otherwise the registry name; otherwise an empty string.
            o.addProperty("issueName", issue.has("issueName") ? s(issue, "issueName") : registryIssue != null ? s(registryIssue, "name") : "");
            o.addProperty("shouldUpdate", false);
            out.add(o);
        }
        return Reply.json(out);
    }

    private Reply vehicleIssueHistory(Req r) {
        long vehicleId = r.longParam("vehicleId");
        vehicle(vehicleId);
        return Reply.json(StubServer.GSON.toJsonTree(state.vehicleIssueHistory.getOrDefault(vehicleId, List.of())));
    }

    private Reply postVehicleIssues(Req r) {
        JsonArray items = list(r);
        needAll(items, "vehicleIssues", "id:n", "issueId:n", "issueName:s", "responsibility:n", "vehicleId:n", "driverId:n",
                "details:s", "reportTimestamp:s", "resolveTimestamp:s", "status:n", "editEnabled:b", "checkId:n",
                "checkName:s", "currentlyResolved:b", "vehicleCheckRegistry:o?");
        List<Long> done = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            long vehicleId = l(item, "vehicleId");
            // Items for an unknown vehicle are skipped and not acknowledged.
            if (!state.vehicles.containsKey(vehicleId)) continue;
            JsonObject issue = new JsonObject();
            for (String key : new String[] {"vehicleId", "issueId", "issueName", "reportTimestamp", "resolveTimestamp", "status",
                    "responsibility", "driverId", "checkId", "details", "editEnabled", "currentlyResolved"}) {
                // needAll has required every one of these keys, so item.get cannot return null
                // here.
                issue.add(key, item.get(key).deepCopy());
            }
            // A resolved issue is removed from the open issues under its issueId; on a vehicle
            // with no open issues the removal works on a throwaway map and changes nothing.
            if (b(item, "currentlyResolved")) {
                state.vehicleIssues.getOrDefault(vehicleId, new java.util.HashMap<>()).remove(l(item, "issueId"));
            } else {
                state.putVehicleIssue(issue);
            }
            // Every accepted item goes to the history log, resolved or not, with the check's name.
            state.logVehicleIssue(issue, s(item, "checkName"));
            // Called for each accepted item, so issue changes are announced to the app through the
            // issue version.
            state.issuesChanged(vehicleId);
            state.keep("vehicleIssues", item, r.driverId());
            done.add(l(item, "id"));
        }
        return Reply.json(ids(done));
    }

    private Reply vehicleChecks(Req r) {
        JsonArray items = list(r);
        needAll(items, "vehicleChecks", "id:n", "driverId:n", "vehicleId:n", "date:s", "checked:b", "vehicleCheckId:n",
                "name:s", "type:s", "vehicleCheckRegistry:o?");
        List<Long> done = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            // Checks are only kept; no vehicle or order state changes.
            if (!state.vehicles.containsKey(l(item, "vehicleId"))) continue;
            state.keep("vehicleChecks", item, r.driverId());
            done.add(l(item, "id"));
        }
        return Reply.json(ids(done));
    }

    private Reply vehicleStatus(Req r) {
        // The path's driverId must be the token's driver; the items' own fields carry no driver
        // id.
        ownDriver(r, r.longParam("driverId"));
        JsonArray items = list(r);
        needAll(items, "vehicleStatus", "id:n", "vehicleId:n", "equipment:s", "trafficLight:n", "shiftDate:s", "startMileage:n",
                "endMileage:n", "bufferCleared:b", "illegalsChecked:b", "fuel:n", "adblue:n", "enableTipVisits:b",
                "allowManualEntry:b");
        List<Long> done = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if (!state.vehicles.containsKey(l(item, "vehicleId"))) continue;
            // The last upload for a vehicle and date replaces earlier ones, and vehicleResponse
            // reads it.
            state.vehicleStatus.put(l(item, "vehicleId") + "|" + s(item, "shiftDate"), item.deepCopy());
            state.keep("vehicleStatus", item, r.driverId());
            done.add(l(item, "id"));
        }
        return Reply.json(ids(done));
    }

    private Reply vehicleLocations(Req r) {
        JsonArray items = list(r);
        needAll(items, "vehicleLocations", "id:n", "vehicleId:n", "driverId:n", "binRoundId:n", "shiftDate:s", "timestamp:s",
                "latitude:n", "longitude:n", "serverId:n");
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            // A positive serverId from the app is kept; 0 or less gets a new id, so a location
            // sent twice without its serverId is stored twice.
            long serverId = l(item, "serverId") > 0 ? l(item, "serverId") : state.newId();
            JsonObject kept = item.deepCopy();
            kept.addProperty("serverId", serverId);
            state.keep("vehicleLocations", kept, r.driverId());
            JsonObject answer = new JsonObject();
            // The answer pairs the app's id with the server id, so the app can store the one it
            // was given.
            answer.add("id", item.get("id"));
            answer.addProperty("serverId", serverId);
            out.add(answer);
        }
        return Reply.json(out);
    }

    // ---------------------------------------------------------------- orders: progress and sign-off

    private Reply orderProgress(Req r) {
        JsonArray items = list(r);
        needAll(items, "orderProgress", "id:n", "orderId:n", "driverId:n", "vehicleId:n", "orderDate:s", "progressId:n",
                "timestamp:s", "locationServerId:n");
        List<Long> done = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject order = state.order(l(item, "orderId"));
            long progress = l(item, "progressId");
            if (order == null || progress < 1 || progress > 10) continue; // the app's progress flags are 1 to 10
            // progressFlagId is one of ORDER_FIELDS, so the next orderResponse returns the new
            // flag.
            order.addProperty("progressFlagId", progress);
            state.ordersChanged(order);
            state.keep("orderProgress", item, r.driverId());
            done.add(l(item, "id"));
        }
        return Reply.json(ids(done));
    }

    private Reply orderDetails(Req r) {
        JsonArray items = list(r);
        needAll(items, "orderDetails", "id:n", "updateDateTime:s", "paymentAmount:n", "paymentMethodId:n", "account:b",
                "printName:s", "signatureUrl:s", "driverNotes:s", "orderId:n", "transactionType:s", "containerOutId:n",
                "containerInId:n", "timestamp:s", "driverName:s", "driverId:n");
        List<Long> done = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            long orderId = l(item, "orderId");
            JsonObject order = state.order(orderId);
            long method = l(item, "paymentMethodId");
            // A paymentMethodId of 0 means no payment and is accepted; a positive id must be in
            // the paymentMethods registry.
            if (order == null || (method > 0 && state.registryItem("paymentMethods", method) == null)) continue;
            JsonObject previous = state.orderDetails.get(orderId);
            JsonObject details = item.deepCopy();
            // Resubmitting details for the same order keeps the first serverId, so orderDetailsId
            // and the consignment note id stay the same.
            details.addProperty("serverId", previous != null ? l(previous, "serverId") : state.newId());
            state.orderDetails.put(orderId, details);
            order.add("orderDetailsId", details.get("serverId"));
            // Container ids are written to the order only when positive, so 0 never clears one
            // here.
            if (l(item, "containerOutId") > 0) order.add("containerOutId", item.get("containerOutId"));
            if (l(item, "containerInId") > 0) order.add("containerInId", item.get("containerInId"));
            state.ordersChanged(order);
            state.keep("orderDetails", item, r.driverId());
            done.add(l(item, "id"));
        }
        return Reply.json(ids(done));
    }

    private Reply containerLog(Req r, String kind, String field) {
        JsonArray items = list(r);
        needAll(items, kind, "id:n", field + ":n");
        List<Long> done = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject order = state.order(l(item, "id")); // the log's id is the order's id
            long container = l(item, field);
            // A container of 0 is accepted without a registry check; a positive id must be a known
            // container.
            if (order == null || (container > 0 && state.registryItem("containers", container) == null)) continue;
            // Unlike orderDetails, a 0 here is written onto the order.
            order.addProperty(field, container);
            state.ordersChanged(order);
            state.keep(kind, item, r.driverId());
            done.add(l(item, "id"));
        }
        return Reply.json(ids(done));
    }

    /**
     * The order is contaminated when any of its remaining issues has a registry entry marked
     * is_contaminated; with no issues it is false.
     */
    private void recomputeContaminated(JsonObject order) {
        boolean contaminated = false;
        for (JsonObject issue : state.orderIssues.getOrDefault(l(order, "id"), Map.of()).values()) {
            JsonObject reg = state.registryItem("orderIssues", l(issue, "orderIssueRegistryId"));
            // An issue whose registry entry is gone counts as not contaminated.
            contaminated |= reg != null && b(reg, "is_contaminated");
        }
        order.addProperty("contaminated", contaminated);
        state.ordersChanged(order);
    }

    private Reply orderIssues(Req r) {
        JsonArray items = list(r);
        needAll(items, "orderIssues", "id:n", "description:s", "orderId:n", "timestamp:s", "shiftDate:s", "checked:b",
                "orderIssueRegistryId:n");
        List<Long> done = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject order = state.order(l(item, "orderId"));
            long registryId = l(item, "orderIssueRegistryId");
            if (order == null || state.registryItem("orderIssues", registryId) == null) continue;
            // Issues are stored per order under their registry id, so a second issue of the same
            // kind on the same order replaces the first.
            state.orderIssues.computeIfAbsent(l(item, "orderId"), k -> new java.util.LinkedHashMap<>()).put(registryId, item.deepCopy());
            recomputeContaminated(order);
            state.keep("orderIssues", item, r.driverId());
            done.add(l(item, "id"));
        }
        return Reply.json(ids(done));
    }

    private Reply deleteOrderIssues(Req r) {
        JsonArray items = list(r);
        needAll(items, "orderIssueDeletes", "id:n", "orderId:n");
        Set<Long> done = new LinkedHashSet<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject order = state.order(l(item, "orderId"));
            if (order == null) continue;
            // Removes every issue of the order, not only the one named by the item's id.
            state.orderIssues.remove(l(item, "orderId"));
            recomputeContaminated(order);
            state.keep("orderIssueDeletes", item, r.driverId());
            done.add(l(item, "orderId")); // the app clears its delete logs by order id
        }
        // Order ids in first-seen order, each once: two deletes for order 5 answer [5].
        return Reply.json(ids(new ArrayList<>(done)));
    }

    private Reply orderLocations(Req r) {
        JsonArray items = list(r);
        needAll(items, "orderLocations", "id:n", "arrival:o?", "exit:o?", "services:a", "driver_id:n?");
        // The answer lists accepted order ids under success and one object per unknown order under
        // error.
        JsonArray success = new JsonArray();
        JsonArray errors = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            long orderId = l(item, "id");
            JsonObject order = state.order(orderId);
            if (order == null) {
                JsonObject err = new JsonObject();
                err.addProperty("message", "no order " + orderId);
                err.addProperty("order", orderId);
                errors.add(err);
                continue;
            }
            JsonObject location = new JsonObject();
            // arrival and exit become null when absent or not objects; a given one must have
            // numeric latitude and longitude or the call fails with 400.
            location.add("arrival", item.has("arrival") && item.get("arrival").isJsonObject() ? location(item.getAsJsonObject("arrival")) : JsonNull.INSTANCE);
            location.add("exit", item.has("exit") && item.get("exit").isJsonObject() ? location(item.getAsJsonObject("exit")) : JsonNull.INSTANCE);
            JsonArray services = new JsonArray();
            // Each service stop is checked and given a server id the same way as arrival and exit.
            for (JsonElement s : item.getAsJsonArray("services")) services.add(location(s.getAsJsonObject()));
            location.add("services", services);
            state.orderLocations.put(orderId, location);
            state.ordersChanged(order);
            state.keep("orderLocations", item, r.driverId());
            success.add(orderId);
        }
        JsonObject out = new JsonObject();
        out.add("success", success);
        out.add("error", errors);
        return Reply.json(out);
    }

    /** A location as LocationResponse, keeping the server id it was given or giving a new one. */
    private JsonObject location(JsonObject in) {
        need(in, "location", "latitude:n", "longitude:n", "id:n?", "timestamp:s?");
        JsonObject out = new JsonObject();
        // A positive id is kept; otherwise a new one is drawn.
        out.addProperty("id", l(in, "id") > 0 ? l(in, "id") : state.newId());
        out.add("latitude", in.get("latitude"));
        out.add("longitude", in.get("longitude"));
        // The timestamp is null when the app did not send one.
        out.add("timestamp", in.has("timestamp") ? in.get("timestamp") : JsonNull.INSTANCE);
        return out;
    }

    private Reply percentages(Req r) {
        JsonArray items = list(r);
        needAll(items, "percentages", "order_id:n", "percentages:a");
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject order = state.order(l(item, "order_id"));
            if (order == null) continue;
            List<Long> done = new ArrayList<>();
            for (JsonElement p : item.getAsJsonArray("percentages")) {
                JsonObject pct = p.getAsJsonObject();
                need(pct, "percentages", "id:n", "grade_id:n", "percentage:n");
                long gradeId = l(pct, "grade_id");
                // Unknown grades and percentages outside 0 to 100 are skipped silently and their
                // ids left out of the answer.
                if (state.registryItem("grades", gradeId) == null || l(pct, "percentage") < 0 || l(pct, "percentage") > 100) continue;
                if (!order.has("grades")) order.add("grades", new JsonArray());
                boolean listed = false;
                for (JsonElement g : order.getAsJsonArray("grades")) listed |= l(g.getAsJsonObject(), "gradeId") == gradeId;
                if (!listed) { // a grade the driver found on site joins the order's grades
                    JsonObject g = new JsonObject();
                    g.addProperty("orderId", l(order, "id"));
                    g.addProperty("gradeId", gradeId);
                    order.getAsJsonArray("grades").add(g);
                    state.ordersChanged(order);
                }
                // Accepted even when the grade was already on the order; the percentage value
                // itself is not stored on the order.
                done.add(l(pct, "id"));
            }
            // The whole item is kept once its order is known, even when none of its percentages
            // were accepted.
            state.keep("percentages", item, r.driverId());
            JsonObject answer = new JsonObject();
            answer.add("order_id", item.get("order_id"));
            answer.add("percentages", ids(done));
            out.add(answer);
        }
        return Reply.json(out);
    }

    private Reply containerChecks(Req r) {
        JsonArray items = list(r);
        needAll(items, "containerChecks", "id:n", "order_id:n", "timestamp:s", "direction:s", "driver_id:n", "vehicle_id:n",
                "questions_and_answers:a");
        List<Long> done = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            // A check with order_id 0 is accepted; a non-zero order_id must be an order that
            // state.order returns.
            if (l(item, "order_id") != 0 && state.order(l(item, "order_id")) == null) continue;
            state.keep("containerChecks", item, r.driverId());
            done.add(l(item, "id"));
        }
        return Reply.json(ids(done));
    }

    private Reply cancelOrders(Req r) {
        JsonArray items = list(r);
        needAll(items, "orderCancels", "id:n", "orderId:n", "shouldCancel:b", "driverId:n", "vehicleId:n", "shiftDate:s");
        Set<Long> done = new LinkedHashSet<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            long orderId = l(item, "orderId");
            // The order is looked up in state.orders directly, not through state.order.
            JsonObject order = state.orders.get(orderId);
            if (order == null) continue;
            // With shouldCancel false the item is kept and acknowledged, but the order is left as
            // it is.
            if (b(item, "shouldCancel")) {
                state.cancelledOrders.add(orderId);
                state.ordersChanged(order);
            }
            state.keep("orderCancels", item, r.driverId());
            done.add(orderId); // the app clears its cancel flags by order id
        }
        return Reply.json(ids(new ArrayList<>(done)));
    }

    private Reply tipVisits(Req r) {
        JsonArray items = list(r);
        needAll(items, "tipVisits", "id:n", "orderId:n", "gradeId:n", "tipSiteId:n", "vehicleId:n", "driverId:n", "binRoundId:n",
                "shiftDate:s", "ticketReference:s", "gross:n", "tare:n", "paidWeight:n", "locationServerId:n?", "timestamp:s",
                "grossTimestamp:s", "tareTimestamp:s", "deductions:a");
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            long orderId = l(item, "orderId");
            long site = l(item, "tipSiteId");
            // A site counts as known when either the tipSites or the supplierSites registry has
            // it.
            boolean siteKnown = state.registryItem("tipSites", site) != null || state.registryItem("supplierSites", site) != null;
            // An order with its own disposal address is tipped there, not at a registry site.
            JsonObject visited = state.order(orderId);
            // Site 0 is accepted only when the order has a non-empty disposalAddress.
            siteKnown |= site == 0 && visited != null && visited.has("disposalAddress")
                    && !visited.get("disposalAddress").getAsString().isEmpty();
            if (state.registryItem("grades", l(item, "gradeId")) == null || !siteKnown) continue;
            // A non-zero orderId must be an order state.order returns or an id earlier handed out
            // for a visit; otherwise the visit is skipped.
            if (orderId != 0 && state.order(orderId) == null && !state.visitIds.contains(orderId)) continue;
            if (orderId == 0) { // a visit of the vehicle that no order asked for gets its own id
                orderId = state.newId();
                state.visitIds.add(orderId);
            }
            JsonObject kept = item.deepCopy();
            // The kept copy carries the resolved orderId, which for a new visit differs from the 0
            // the app sent.
            kept.addProperty("orderId", orderId);
            state.keep("tipVisits", kept, r.driverId());
            JsonObject answer = new JsonObject();
            answer.add("id", item.get("id"));
            answer.addProperty("orderId", orderId);
            out.add(answer);
        }
        return Reply.json(out);
    }

    // ---------------------------------------------------------------- push token, registries, uploads

    private Reply putPushToken(Req r) {
        JsonElement body = r.json();
        if (!body.isJsonObject()) throw new HttpError(400, "body must be an object");
        JsonObject item = body.getAsJsonObject();
        need(item, "pushToken", "token:s", "userId:n");
        ownDriver(r, l(item, "userId"));
        if (s(item, "token").isBlank()) throw new HttpError(400, "pushToken: empty token");
        // One token per user: a new token replaces the old one.
        state.pushTokens.put(l(item, "userId"), s(item, "token"));
        return Reply.json(new JsonPrimitive(true));
    }

    private Reply deletePushToken(Req r) {
        long userId = r.longParam("userId");
        ownDriver(r, userId);
        // true only when a token was stored and has now been removed; deleting twice answers false
        // the second time.
        return Reply.json(new JsonPrimitive(state.pushTokens.remove(userId) != null));
    }

    private Reply overrideCode(Req r) {
        String today = LocalDate.now().toString();
        JsonObject best = null;
        for (JsonObject c : state.overrideCodes) { // the latest code that has started
            // Among codes dated today or earlier, by the server's local date, the latest wins;
            // string comparison follows calendar order for ISO dates.
            if (s(c, "date").compareTo(today) <= 0 && (best == null || s(c, "date").compareTo(s(best, "date")) > 0)) best = c;
        }
        if (best == null) throw new HttpError(404, "no override code for today");
        JsonObject out = new JsonObject();
        out.add("code", best.get("code"));
        // The timestamp is midnight UTC of the code's date.
        out.addProperty("timestamp", s(best, "date") + "T00:00:00Z");
        return Reply.json(out);
    }

    private Reply driverRegistry(Req r) {
        long driverId = r.longParam("driverId");
        ownDriver(r, driverId);
        JsonObject d = state.drivers.get(driverId);
        JsonObject out = new JsonObject();
        // The signature may have been replaced by an upload to the carrier_signatures folder.
        out.add("signature", d.get("signature"));
        out.add("tomtomApiKey", d.get("tomtomApiKey"));
        return Reply.json(out);
    }

    /**
     * A multipart upload (part "image" with a filename). Keeps the file and answers with its URL as
     * a JSON string; a string with "error" in it when the order is unknown, as the app's
     * UploadManager expects.
     */
    private Reply upload(Req r) throws IOException {
        long orderId = r.longParam("orderId");
        String folder = r.param("folder");
        // Which of the two upload routes matched is told by whether a driverId path segment is
        // present.
        boolean forDriver = r.param("driverId") != null;
        if (forDriver) ownDriver(r, r.longParam("driverId"));
        if (!r.contentType().startsWith("multipart/")) throw new HttpError(400, "upload must be multipart/form-data");
        List<Multipart.Part> parts = Multipart.parse(r.header("Content-Type"), r.body);
        Multipart.Part file = null;
        for (Multipart.Part p : parts) {
            // The first part with a filename is taken, unless a later one is named "image": parts
            // "photo" then "image" give "image".
            if (p.filename() != null && (file == null || p.name().equals("image"))) file = p;
        }
        if (file == null || file.data().length == 0) throw new HttpError(400, "no file part (image) in the upload");
        // An unknown order answers 200 with a JSON string holding "error", not an HTTP error, and
        // the file is not kept.
        if (!forDriver && state.order(orderId) == null && !state.visitIds.contains(orderId)) {
            return Reply.json(new JsonPrimitive("error: no order " + orderId));
        }
        // Kept under kind "driver" or "order" and the folder from the path; orderResponse lists
        // only the "order" kind as images.
        JsonObject meta = state.keepFile(file, forDriver ? "driver" : "order", folder);
        meta.addProperty("orderId", orderId);
        meta.addProperty("driverId", forDriver ? r.longParam("driverId") : r.driverId());
        if (forDriver && folder.equals("carrier_signatures")) {
            state.drivers.get(r.longParam("driverId")).add("signature", meta.get("url")); // shown by registries/driver
        }
        // Announces the order as changed, so its new image reaches the app through the order
        // version.
        if (!forDriver && state.order(orderId) != null) state.ordersChanged(state.order(orderId));
        return Reply.json(meta.get("url"));
    }
}
