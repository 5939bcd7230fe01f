// Stand-in for the app's backend: service requests, their states and the carriers' side, payments (billing stand-ins that
// leave every request unpaid), ratings, the requests as booking tasks, bids, driver positions, token sign-in and logout.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.Bookings.child;
import static stubserver.Bookings.money;
import static stubserver.Bookings.str;
import static stubserver.StandInServer.bearer;
import static stubserver.StandInServer.blank;
import static stubserver.StandInServer.fail;
import static stubserver.StandInServer.hex;
import static stubserver.StandInServer.msg;
import static stubserver.StandInServer.obj;

/**
 * Each request belongs to the customer whose token made it. A matched request moves forward through {@link #ORDER}
 * by the operations endpoints (/ops/, the carriers' side, which the app never calls); a new one whose pick-up range
 * has passed reads as EXPIRED. State names are those of the app's AppConstants. As a booking task, a request's job id
 * is its own id.
 */
final class Requests {

    private static final List<String> ORDER = Arrays.asList("NEW", "SCHEDULED", "PICKUP", "IN_PROGRESS", "ENROUTE", "DELIVERY", "COMPLETE");
    private static final List<String> PAST = Arrays.asList("COMPLETE", "FAILED", "EXPIRED", "IN_CANCELLED");
    private static final Pattern ID_CALL = Pattern.compile(
            "(\\w+ /(?:api|ops)/(?:service-requests|bookings|accounts|payments/sislog|payments/paynow)/)([^/]+)(.*)");
    private static final String[] TIMES = {"yyyy-MM-dd HH:mm", "yyyy-MM-dd'T'HH:mm", "dd-MM-yyyy HH:mm", "dd/MM/yyyy HH:mm", "yyyy-MM-dd"};

    static final class Req {
        String id, type, state, truckType, driverId, driverName, driverPhone, ratingReason, sislogRef;
        StandInServer.Account customer;
        JsonObject from, to, shipment;
        Long rangeFrom, rangeTo;
        long created, positionAt;
        double km, price;
        int packages;
        Double stars;
        double[] position;
        final List<Map<String, Object>> bids = new ArrayList<>(), history = new ArrayList<>();
    }

    private final StandInServer server;
    private final Bookings bookings;
    private final List<Req> all = new ArrayList<>();
    private final Map<String, String> devices = new HashMap<>(); // access token -> device token

    Requests(StandInServer server, Bookings bookings) {
        this.server = server;
        this.bookings = bookings;
    }

    Object route(HttpExchange ex, String call) throws IOException {
        for (Req r : all) {
            if (r.state.equals("NEW") && r.rangeTo != null && r.rangeTo < System.currentTimeMillis()) move(r, "EXPIRED");
        }
        switch (call) {
            case "GET /api/service-requests": {
                StandInServer.Account a = server.auth(ex);
                List<Object> list = new ArrayList<>();
                for (Req r : all) if (r.customer == a) list.add(datum(r));
                return obj("data", list);
            }
            case "GET /api/bookings":
                return tasks(server.auth(ex));
            case "POST /api/bookings/cancel":
                return cancel(server.auth(ex), StandInServer.form(ex).fields);
            case "POST /api/payments/card":
                return payBid(server.auth(ex), StandInServer.form(ex).fields);
            case "POST /api/customers/token-login":
                return tokenLogin(ex, StandInServer.form(ex).fields);
            case "POST /api/customers/logout":
                server.auth(ex);
                devices.remove(bearer(ex));
                server.tokens.remove(bearer(ex));
                return msg("You have been signed out");
            case "GET /ops/service-requests": {
                List<Object> list = new ArrayList<>();
                for (Req r : all) {
                    Map<String, Object> d = datum(r);
                    d.put("customerEmail", r.customer.email);
                    list.add(d);
                }
                return obj("data", list);
            }
        }
        Matcher m = ID_CALL.matcher(call);
        if (!m.matches()) return null;
        String id = m.group(2);
        switch (m.group(1) + "{id}" + m.group(3)) {
            case "GET /api/service-requests/{id}":
                return obj("data", datum(own(ex, id)));
            case "POST /api/service-requests/{id}/resend":
                return resend(own(ex, id), StandInServer.form(ex).fields);
            case "POST /api/service-requests/{id}/rating":
                return rate(own(ex, id), StandInServer.form(ex).fields);
            case "GET /api/accounts/{id}": {
                StandInServer.Account a = server.auth(ex);
                if (!a.id.equals(id)) throw fail(404, "No such account");
                JsonObject country = country(a);
                return obj("data", obj("_id", a.id, "accountType", "CUSTOMER", "_contactPerson", a.id, "active", true, "locked", false,
                        "_countries", country == null ? Collections.emptyList() : Collections.singletonList(country)));
            }
            case "POST /api/payments/sislog/{id}":
                return sislog(own(ex, id));
            case "GET /api/payments/paynow/{id}":
                return page(find(id, null), true);
            case "GET /api/payments/paynow/{id}/return":
            case "POST /api/payments/paynow/{id}/return":
                return page(find(id, null), false);
            case "GET /api/bookings/{id}": {
                Req r = own(ex, id);
                return obj("data", obj("pickup", pickup(r), "delivery", obj("_id", r.id + "-delivery", "job_id", r.id + "-delivery",
                        "job_type", "DELIVERY", "status", deliveryStatus(r), "dropoffDateTime", time(dropoff(r)), "customerId", r.customer.id)));
            }
            case "GET /api/bookings/{id}/packages":
                return obj("data", packages(own(ex, id), "http://" + ex.getRequestHeaders().getFirst("Host")));
            case "GET /api/bookings/{id}/bids":
                return obj("data", own(ex, id).bids);
            case "GET /api/bookings/{id}/driver-position": {
                Req r = own(ex, id);
                if (r.position == null) throw fail(404, "The driver has not shared a position yet");
                return obj("data", obj("lat", r.position[0], "lng", r.position[1], "updatedAt", iso(r.positionAt),
                        "driverName", r.driverName, "driverPhone", r.driverPhone, "shipmentStatus", r.state));
            }
            case "POST /ops/service-requests/{id}/match":
                return match(find(id, null), StandInServer.form(ex).fields);
            case "POST /ops/service-requests/{id}/state":
                return advance(find(id, null), StandInServer.form(ex).fields.get("state"));
            case "POST /ops/service-requests/{id}/bids":
                return bid(find(id, null), StandInServer.form(ex).fields);
            case "POST /ops/service-requests/{id}/position":
                return position(find(id, null), StandInServer.form(ex).fields);
        }
        return null;
    }

    // ---- requests

    /** Keeps a request made from a parcel or full-truck-load booking, priced as the pricing paths price it. */
    Object create(StandInServer.Account a, String type, JsonObject b) {
        Req r = new Req();
        r.type = type;
        r.customer = a;
        r.created = System.currentTimeMillis();
        r.from = place(b, "from");
        r.to = place(b, "to");
        r.km = Bookings.km(Bookings.point(b, "from"), Bookings.point(b, "to"));
        JsonObject scheduled = child(b, "scheduled");
        if ("true".equals(str(scheduled, "schedule"))) range(r, str(scheduled, "rangeFrom"), str(scheduled, "rangeTo"));
        r.shipment = child(b, "_shipment");
        if (r.shipment == null) throw fail(400, "_shipment is required");
        String message = "Your request has been created";
        if (type.equals("parcel")) {
            JsonArray items = array(r.shipment, "items");
            r.price = Double.parseDouble((String) bookings.parcelPrice(items, "packageSize", "quantity", r.km).get("price"));
            for (JsonElement e : items) r.packages += Bookings.count(str(e.getAsJsonObject(), "quantity"), "quantity");
            r.truckType = "Parcel";
        } else {
            if (blank(str(r.shipment, "itemName"))) throw fail(400, "itemName is required");
            for (String vertical : String.valueOf(str(r.shipment, "industryVertical")).split(",")) {
                if (Bookings.byId(bookings.data.getAsJsonArray("industryVerticals"), vertical.trim()) == null) {
                    throw fail(400, "Unknown industry vertical: " + vertical);
                }
            }
            JsonArray vehicles = array(r.shipment, "vehicles");
            if (vehicles == null || vehicles.size() == 0) throw fail(400, "At least one vehicle is needed");
            int trucks = 0;
            for (JsonElement e : vehicles) {
                JsonObject v = e.getAsJsonObject();
                int n = Bookings.count(str(v, "numberOfVehicles"), "numberOfVehicles");
                r.price += n * bookings.vehicleCost(str(v, "_vehicleType"), str(v, "_vehicleCategory"), child(v, "hazardous"), "_hClass", "_hDivision", r.km);
                trucks += n;
            }
            JsonObject first = vehicles.get(0).getAsJsonObject();
            JsonObject vType = Bookings.byId(bookings.data.getAsJsonArray("vehicles"), str(first, "_vehicleType"));
            r.truckType = vType.get("dutyClass").getAsString() + " - "
                    + Bookings.byId(vType.getAsJsonArray("categories"), str(first, "_vehicleCategory")).get("name").getAsString() + " x" + trucks;
            r.price = Bookings.round(r.price);
            r.packages = 1;
            message = "Your full truck load request has been received: " + trucks + (trucks == 1 ? " vehicle" : " vehicles")
                    + ", estimated at BWP " + money(r.price) + ".";
        }
        r.id = hex(12);
        move(r, "NEW");
        all.add(r);
        return new StandInServer.Reply(201, obj("message", message, "data", datum(r)));
    }

    private Object resend(Req r, Map<String, String> f) {
        if (!Arrays.asList("EXPIRED", "FAILED", "IN_CANCELLED").contains(r.state)) {
            throw fail(409, "Only an expired, failed or cancelled request can be sent again; this one is " + r.state);
        }
        Req n = new Req();
        n.type = r.type;
        n.customer = r.customer;
        n.from = r.from;
        n.to = r.to;
        n.shipment = r.shipment;
        n.km = r.km;
        n.price = r.price;
        n.packages = r.packages;
        n.truckType = r.truckType;
        n.created = System.currentTimeMillis();
        range(n, f.get("rangeFrom"), f.get("rangeTo"));
        if (n.rangeTo < n.created) throw fail(400, "The new pick-up range has already passed");
        n.id = hex(12);
        move(n, "NEW");
        all.add(n);
        return new StandInServer.Reply(201, obj("message", "Your request has been sent again", "data", obj("_id", n.id)));
    }

    private Object rate(Req r, Map<String, String> f) {
        if (!r.state.equals("COMPLETE")) throw fail(409, "Only a completed request can be rated; this one is " + r.state);
        if (r.stars != null) throw fail(409, "This request has already been rated");
        double stars = number(f.get("stars"), 1, 5, "stars");
        r.stars = stars;
        r.ratingReason = f.get("reason");
        Map<String, Object> d = datum(r);
        d.put("matched", obj("isMacthed", true, "_driver", r.driverId)); // RatingResponse's Matched names the driver by id
        return obj("message", "Thank you for rating " + r.driverName + ".", "data", d);
    }

    private Object sislog(Req r) {
        JsonObject country = country(r.customer);
        if (country == null || !"MZ".equals(str(country, "isoCode"))) throw fail(400, "Sislog payments are for accounts in Mozambique");
        if (r.sislogRef == null) r.sislogRef = String.format("%09d", Long.parseLong(hex(4), 16) % 1000000000L);
        return obj("data", obj("reference", r.sislogRef, "entity", bookings.data.get("sislogEntity").getAsString(),
                "value", String.valueOf(Math.round(r.price * 100))));
    }

    /** The web payment page and the page its form returns to: the billing stand-in never takes the payment. */
    private Object page(Req r, boolean form) {
        String title = form ? "Pay for your request" : "Payment not received";
        String body = form ? "<p>Amount due: BWP " + money(r.price) + "</p><form method=\"post\" action=\"/api/payments/paynow/" + r.id
                + "/return\"><p><input name=\"cardNumber\" placeholder=\"Card number\"></p><p><input name=\"expiry\" placeholder=\"MM/YY\">"
                + " <input name=\"cvv\" placeholder=\"CVV\"></p><p><button type=\"submit\">Pay</button></p></form>"
                : "<p>The billing service did not take the payment: the request is still unpaid (BWP " + money(r.price) + ").</p>";
        String html = "<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
        return Bookings.upload("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The JSON of the app's serviceRequestResponse.Datum (and RatingResponse.Data). */
    private Map<String, Object> datum(Req r) {
        Map<String, Object> shipment = obj("_id", r.id, "dateCreated", iso(r.created), "shipmentType", r.type, "totalCost", r.price,
                r.type.equals("ftl") ? "fullTruckLoad" : "parcelService", r.shipment);
        Map<String, Object> driver = r.driverId == null ? null : obj("_id", r.driverId, "name", r.driverName, "phone", r.driverPhone);
        return obj("_id", r.id, "from", r.from, "to", r.to, "shipmentStatus", r.state, "_shipment", shipment,
                "matched", obj("isMatched", driver != null, "_driver", driver),
                "scheduled", obj("schedule", r.rangeFrom != null, "rangeFrom", time(r.rangeFrom), "rangeTo", time(r.rangeTo)),
                "payment", obj("paid", false, "amount", r.price),
                "rating", r.stars == null ? null : obj("stars", r.stars, "reason", r.ratingReason),
                "statusHistory", r.history, "dateCreated", iso(r.created), "_customer", r.customer.id, "deliveryType", r.type);
    }

    // ---- the carriers' side

    private Object match(Req r, Map<String, String> f) {
        if (!r.state.equals("NEW")) throw fail(409, "Only a new request can be matched; this one is " + r.state);
        if (blank(f.get("name")) || blank(f.get("phone"))) throw fail(400, "name and phone are required");
        r.driverId = hex(12);
        r.driverName = f.get("name").trim();
        r.driverPhone = f.get("phone").trim();
        move(r, "SCHEDULED");
        return obj("message", "Matched with " + r.driverName, "data", datum(r));
    }

    /** Moves a matched request forward through ORDER, or to FAILED before it is complete. */
    private Object advance(Req r, String state) {
        int at = ORDER.indexOf(r.state);
        boolean ok = r.driverId != null && at >= 0 && at < ORDER.size() - 1 && ("FAILED".equals(state) || ORDER.indexOf(state) > at);
        if (!ok) throw fail(409, "A request that is " + r.state + (r.driverId == null ? " with no driver" : "") + " cannot move to " + state);
        move(r, state);
        return obj("message", "The request is now " + state, "data", datum(r));
    }

    private Object bid(Req r, Map<String, String> f) {
        if (!r.state.equals("NEW")) throw fail(409, "Bids are taken only on a new booking; this one is " + r.state);
        boolean company = !blank(f.get("serviceCompanyName"));
        if (!company && (blank(f.get("driverFirstName")) || blank(f.get("driverLastName")))) {
            throw fail(400, "A bid needs serviceCompanyName or driverFirstName and driverLastName");
        }
        double amount = number(f.get("amount"), 0.01, 1000000, "amount");
        String rating = blank(f.get("rating")) ? "0" : String.valueOf(number(f.get("rating"), 0, 5, "rating"));
        Map<String, Object> bid = obj("serviceCompanyName", company ? f.get("serviceCompanyName").trim() : "",
                "driverFirstName", f.get("driverFirstName"), "driverLastName", f.get("driverLastName"), "rating", rating,
                "bidingAmount", money(amount), "comment", blank(f.get("comment")) ? new ArrayList<>() : Collections.singletonList(f.get("comment")),
                "companyId", company ? hex(12) : null, "driverId", company ? null : hex(12));
        r.bids.add(bid);
        return new StandInServer.Reply(201, obj("message", "Bid placed", "data", bid));
    }

    private Object position(Req r, Map<String, String> f) {
        if (r.driverId == null || PAST.contains(r.state)) throw fail(409, "A request that is " + r.state + " has no driver on the way");
        r.position = new double[]{number(f.get("lat"), -90, 90, "lat"), number(f.get("lng"), -180, 180, "lng")};
        r.positionAt = System.currentTimeMillis();
        return msg("Position recorded");
    }

    // ---- bookings as tasks

    /** The JSON of the app's model.MyBookingData: upcoming and past tasks, one per request. */
    private Object tasks(StandInServer.Account a) {
        List<Object> upcoming = new ArrayList<>(), past = new ArrayList<>();
        for (Req r : all) {
            if (r.customer != a) continue;
            Map<String, Object> task = obj("pickupTask", pickup(r), "dropoffDateTime", time(dropoff(r)), "status", deliveryStatus(r));
            if (PAST.contains(r.state)) {
                past.add(task);
            } else {
                task.put("biddingCount", r.bids.size());
                upcoming.add(task);
            }
        }
        return obj("data", obj("upcomingTask", upcoming, "succfullTask", past));
    }

    /** The JSON of the app's responses.taskDetail.Pickup; phones split into calling code and number. */
    private Map<String, Object> pickup(Req r) {
        String[] from = phone(str(r.from, "contactPhone")), to = phone(str(r.to, "contactPhone"));
        String instructions = str(r.shipment, "specialInstructions");
        return obj("_id", r.id, "job_id", r.id, "delivery_job_id", r.id + "-delivery", "customerId", r.customer.id,
                "status", pickupStatus(r), "taskScheduleType", r.rangeFrom != null ? "SCHEDULED" : "NOW",
                "number_of_package", String.valueOf(r.packages), "pickUpDateTime", time(pickupAt(r)),
                "estimatedTime", String.valueOf(Bookings.seconds(r.km)), "truckType", r.truckType,
                "specialInstructions", instructions == null ? "" : instructions, "total_cost", money(r.price), "final_cost", money(r.price),
                "paymentStatus", "UNPAID", "pickUpAddress", str(r.from, "locationName"),
                "pickUpLatitude", str(r.from, "lat"), "pickUpLongitude", str(r.from, "lng"),
                "contact_person_Name_pickup", str(r.from, "contactName"), "contact_person_countryCode_pickup", from[0],
                "contact_person_phoneNumber_pickup", from[1], "recipientName", str(r.to, "contactName"),
                "recipientAddress", str(r.to, "locationName"), "recipientCountryCode", to[0], "recipientPhoneNumber", to[1],
                "recipientLatitude", str(r.to, "lat"), "recipientLongitude", str(r.to, "lng"),
                "driverId", r.driverId, "isRated", r.stars != null, "createdAt", iso(r.created));
    }

    /** Task status codes of the app's AppConstants (UNASSIGNED 6, ACCEPTED 7, STARTED 1, ENDED 2, FAILED 3, CANCEL 9, EXPIRED 12). */
    private static int pickupStatus(Req r) {
        switch (r.state) {
            case "NEW": return 6;
            case "SCHEDULED": return 7;
            case "PICKUP": return 1;
            case "FAILED": return 3;
            case "IN_CANCELLED": return 9;
            case "EXPIRED": return 12;
            default: return 2; // picked up
        }
    }

    private static int deliveryStatus(Req r) {
        switch (r.state) {
            case "SCHEDULED": case "PICKUP": return 0;
            case "IN_PROGRESS": case "ENROUTE": return 4;
            case "DELIVERY": return 1;
            case "COMPLETE": return 2;
            case "FAILED": return 3;
            case "IN_CANCELLED": return 9;
            default: return 6;
        }
    }

    private Object cancel(StandInServer.Account a, Map<String, String> f) {
        Req r = find(f.get("pickupJobId"), a);
        if (!"CANCEL".equals(f.get("jobStatus"))) throw fail(400, "jobStatus must be CANCEL");
        if (!r.state.equals("NEW") && !r.state.equals("SCHEDULED")) throw fail(409, "A booking that is " + r.state + " can no longer be cancelled");
        move(r, "IN_CANCELLED");
        return msg("Your booking has been cancelled");
    }

    /** The JSON of the app's PackageDetailsResponse: one package per item (sizes in m), or the load of a full truck. */
    private List<Object> packages(Req r, String base) {
        List<Object> list = new ArrayList<>();
        if (r.type.equals("parcel")) {
            for (JsonElement e : array(r.shipment, "items")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject size = Bookings.byId(bookings.data.getAsJsonArray("parcelSizes"), str(item, "packageSize"));
                JsonObject m = size.getAsJsonArray("maxMeasurements").get(0).getAsJsonObject();
                JsonArray images = array(item, "images");
                String url = images == null || images.size() == 0 ? null : str(images.get(0).getAsJsonObject(), "url");
                list.add(obj("package_name", str(item, "itemName") + " (" + str(item, "quantity") + ")",
                        "packegeImageUrl", url == null || url.startsWith("http") ? url : base + url,
                        "length", String.valueOf(m.get("length").getAsInt() / 100.0), "breadth", String.valueOf(m.get("width").getAsInt() / 100.0),
                        "height", String.valueOf(m.get("height").getAsInt() / 100.0), "weigth", size.get("maxMass").getAsString(),
                        "packageType", size.get("name").getAsString(), "isFragile", "true".equals(str(item, "isFragile")), "isHazardous", false));
            }
        } else {
            JsonObject vehicle = array(r.shipment, "vehicles").get(0).getAsJsonObject();
            JsonObject[] hazard = bookings.hazard(child(vehicle, "hazardous"), "_hClass", "_hDivision");
            String description = str(r.shipment, "description");
            list.add(obj("package_name", str(r.shipment, "itemName"), "length", "0", "breadth", "0", "height", "0", "weigth", "0",
                    "packageType", blank(description) ? "a full truck load" : description, "isFragile", "true".equals(str(r.shipment, "isFragile")),
                    "isHazardous", hazard != null, "packageCategory", hazard == null ? null : hazard[0].get("className").getAsString(),
                    "packageDivision", hazard == null || hazard[1] == null ? null : hazard[1].get("division").getAsString()));
        }
        return list;
    }

    private Object payBid(StandInServer.Account a, Map<String, String> f) {
        Req r = find(f.get("jobId"), a);
        boolean company = "true".equals(f.get("isCompany"));
        String who = company ? f.get("company") : f.get("driver");
        Map<String, Object> bid = null;
        for (Map<String, Object> b : r.bids) if (who != null && who.equals(b.get(company ? "companyId" : "driverId"))) bid = b;
        if (bid == null) throw fail(404, "No such bid on this booking");
        throw fail(402, "The card payment of BWP " + bid.get("bidingAmount") + " was refused by the billing service. The bid is not confirmed.");
    }

    // ---- signing in again

    private Object tokenLogin(HttpExchange ex, Map<String, String> f) {
        String token = blank(f.get("accessToken")) ? bearer(ex) : f.get("accessToken").trim();
        StandInServer.Account a = token == null ? null : server.tokens.get(token);
        if (a == null) throw fail(401, "Please sign in again");
        if (!blank(f.get("deviceToken"))) devices.put(token, f.get("deviceToken"));
        List<Object> claims = Arrays.asList(obj("type", "firstName", "value", a.firstName),
                obj("type", "middleName", "value", a.middleName), obj("type", "lastName", "value", a.lastName));
        return obj("message", "Welcome back, " + a.firstName, "data", obj("accessToken", token, "claims", claims));
    }

    // ---- helpers

    /** The request id, of customer a (any customer when a is null). */
    private Req find(String id, StandInServer.Account a) {
        for (Req r : all) if (r.id.equals(id) && (a == null || r.customer == a)) return r;
        throw fail(404, "No such request");
    }

    private Req own(HttpExchange ex, String id) {
        return find(id, server.auth(ex));
    }

    private static void move(Req r, String state) {
        r.state = state;
        r.history.add(obj("state", state, "timestamp", iso(System.currentTimeMillis())));
    }

    private static JsonObject place(JsonObject b, String key) {
        JsonObject p = child(b, key);
        for (String k : new String[]{"locationName", "contactName", "contactPhone"}) {
            if (blank(str(p, k))) throw fail(400, key + "." + k + " is required");
        }
        return p;
    }

    private static void range(Req r, String from, String to) {
        r.rangeFrom = parseTime(from);
        r.rangeTo = parseTime(to);
        if (r.rangeFrom == null || r.rangeTo == null) throw fail(400, "rangeFrom and rangeTo must be a date and time such as 2030-05-01 14:30");
        if (r.rangeTo < r.rangeFrom) throw fail(400, "rangeTo is before rangeFrom");
    }

    private static Long parseTime(String s) {
        for (String format : TIMES) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(format, Locale.ROOT);
                f.setLenient(false);
                return f.parse(s.trim()).getTime();
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    private static String time(Long millis) {
        return millis == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(millis));
    }

    private static String iso(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    private static long pickupAt(Req r) {
        return r.rangeFrom != null ? r.rangeFrom : r.created;
    }

    private static long dropoff(Req r) {
        return pickupAt(r) + Bookings.seconds(r.km) * 1000;
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
    }

    private static double number(String s, double min, double max, String what) {
        try {
            double x = Double.parseDouble(s.trim());
            if (x >= min && x <= max) return x;
        } catch (RuntimeException ignored) {
        }
        throw fail(400, what + " must be a number from " + BigDecimal.valueOf(min).stripTrailingZeros().toPlainString()
                + " to " + BigDecimal.valueOf(max).stripTrailingZeros().toPlainString());
    }

    private JsonObject country(StandInServer.Account a) {
        for (JsonElement c : server.countries) if (c.getAsJsonObject().get("_id").getAsString().equals(a.countryId)) return c.getAsJsonObject();
        return null;
    }

    /** {calling code, number} of a full phone number, by the longest calling code of the countries it starts with. */
    private String[] phone(String full) {
        String code = "";
        for (JsonElement c : server.countries) {
            String cc = c.getAsJsonObject().get("callingCode").getAsString();
            if (full.startsWith(cc) && cc.length() > code.length()) code = cc;
        }
        return new String[]{code, full.substring(code.length()).trim()};
    }
}
