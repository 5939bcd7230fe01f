// Stand-in for the app's backend: what a new booking needs (reference lists, item photos, prices) and the requests it makes.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import static stubserver.StandInServer.blank;
import static stubserver.StandInServer.fail;
import static stubserver.StandInServer.hex;
import static stubserver.StandInServer.obj;

/**
 * Reference lists from data/booking.json (vehicle types and categories, industry verticals, hazardous classes and
 * divisions, packages, parcel sizes) with placeholder icons; item photos; parcel and full-truck-load prices from the
 * items, vehicles and the distance between the two points. Requests are made and kept by {@link Requests}.
 */
final class Bookings {

    private final StandInServer server;
    final JsonObject data;
    final Requests requests;

    Bookings(StandInServer server) {
        this.server = server;
        try (Reader r = Files.newBufferedReader(Paths.get("stubs/server/data/booking.json"), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(r).getAsJsonObject(); // lenient: the file opens with a comment
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        requests = new Requests(server, this);
    }

    /** The answer to call ("VERB /path"), or null when it is not one of these paths. */
    Object route(HttpExchange ex, String call) throws IOException {
        switch (call) {
            case "GET /api/vehicles":
                return obj("data", data.get("vehicles"));
            case "GET /api/industry-verticals":
                return obj("data", data.get("industryVerticals"));
            case "GET /api/hazardous-classes":
                return obj("data", data.get("hazardousClasses"));
            case "GET /api/packages":
                return obj("data", data.get("packages"));
            case "GET /api/parcel-sizes":
                return obj("data", data.get("parcelSizes"));
            case "POST /api/pricing/parcel": {
                JsonObject b = json(ex);
                return obj("data", parcelPrice(b.getAsJsonArray("packages"), "parcelSize", "numberOfItems",
                        km(point(b, "locationFrom"), point(b, "locationTo"))));
            }
            case "POST /api/pricing/ftl":
                return obj("data", ftlPrice(json(ex)));
            case "POST /api/service-requests/parcel":
                return requests.create(server.auth(ex), "parcel", json(ex));
            case "POST /api/service-requests/ftl":
                return requests.create(server.auth(ex), "ftl", json(ex));
        }
        if (call.startsWith("POST /api/uploads/")) return upload(ex, call.substring("POST /api/uploads/".length()));
        if (call.startsWith("GET /icons/")) return icon(call.substring(4));
        return requests.route(ex, call);
    }

    // ---- prices

    /**
     * The parcel price: a base fare and a rate per km, plus for each item its size's price and rate per km,
     * and the fragile and hazardous costs, times its quantity. Answers the ParcelPricing data.
     */
    Map<String, Object> parcelPrice(JsonArray items, String sizeKey, String quantityKey, double km) {
        if (items == null || items.size() == 0) throw fail(400, "At least one item is needed");
        JsonObject rates = data.getAsJsonObject("parcelPricing");
        double base = rates.get("baseFare").getAsDouble(), price = base + km * rates.get("perKm").getAsDouble();
        List<Object> lines = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject size = byId(data.getAsJsonArray("parcelSizes"), str(item, sizeKey));
            if (size == null) throw fail(400, "Unknown parcel size: " + str(item, sizeKey));
            int n = count(str(item, quantityKey), "quantity");
            int fragile = "true".equalsIgnoreCase(str(item, "isFragile")) ? rates.get("fragileCost").getAsInt() : 0;
            int hazardous = "true".equalsIgnoreCase(str(item, "hazardous")) ? rates.get("hazardousCost").getAsInt() : 0;
            JsonObject m = size.getAsJsonArray("maxMeasurements").get(0).getAsJsonObject();
            double volumetric = m.get("length").getAsDouble() * m.get("width").getAsDouble() * m.get("height").getAsDouble() / 5000;
            price += n * (size.get("price").getAsDouble() + km * size.get("perKm").getAsDouble() + fragile + hazardous);
            lines.add(obj("fragileCost", fragile, "hazardousCost", hazardous, "volumetricWeight", volumetric,
                    "mass", size.get("maxMass").getAsInt(), "numberOfItems", n));
        }
        return obj("distance", money(km), "duration", String.valueOf(seconds(km)), "packagePrices", lines,
                "baseFare", base, "price", money(price));
    }

    /** The FTLPriceEstimate data: the first vehicle, its cost per vehicle and the total of all vehicles. */
    private Map<String, Object> ftlPrice(JsonObject b) {
        double km = km(point(b, "locationFrom"), point(b, "locationTo"));
        JsonArray vehicles = b.getAsJsonArray("vehicles");
        if (vehicles == null || vehicles.size() == 0) throw fail(400, "At least one vehicle is needed");
        double total = 0, first = 0;
        for (int i = 0; i < vehicles.size(); i++) {
            JsonObject v = vehicles.get(i).getAsJsonObject();
            double cost = vehicleCost(str(v, "vehicleTypeId"), str(v, "vehicleCategoryId"), child(v, "hazardous"), "hClass", "hDivision", km);
            if (i == 0) first = cost;
            total += cost * count(str(v, "numberOfVehicles"), "numberOfVehicles");
        }
        return obj("vehicle", vehicles.get(0), "costPerVehicle", first, "total", round(total));
    }

    /** One vehicle over km: (base fare + rate per km) x its category's factor, plus the surcharge when hazardous. */
    double vehicleCost(String typeId, String categoryId, JsonObject hazardous, String classKey, String divisionKey, double km) {
        JsonObject type = byId(data.getAsJsonArray("vehicles"), typeId);
        if (type == null) throw fail(400, "Unknown vehicle type: " + typeId);
        JsonObject category = byId(type.getAsJsonArray("categories"), categoryId);
        if (category == null) throw fail(400, "Unknown category " + categoryId + " for " + type.get("dutyClass").getAsString());
        double cost = (type.get("baseFare").getAsDouble() + km * type.get("perKm").getAsDouble()) * category.get("factor").getAsDouble();
        if (hazard(hazardous, classKey, divisionKey) != null) cost += data.get("hazardousSurcharge").getAsDouble();
        return round(cost);
    }

    /** {class, division} chosen in hazardous (division may be null), null when no class is chosen; unknown ids refused. */
    JsonObject[] hazard(JsonObject hazardous, String classKey, String divisionKey) {
        String classId = str(hazardous, classKey), divisionId = str(hazardous, divisionKey);
        if (blank(classId)) return null;
        JsonObject hClass = byId(data.getAsJsonArray("hazardousClasses"), classId);
        if (hClass == null) throw fail(400, "Unknown hazardous class: " + classId);
        JsonObject division = byId(hClass.getAsJsonArray("divisions"), divisionId);
        if (!blank(divisionId) && division == null) throw fail(400, "Unknown division " + divisionId + " of " + classId);
        return new JsonObject[]{hClass, division};
    }

    // ---- item photos and icons

    private Object upload(HttpExchange ex, String folder) throws IOException {
        server.auth(ex);
        if (!folder.matches("[A-Za-z0-9_-]+")) throw fail(400, "Bad folder name");
        Forms.Part file = StandInServer.form(ex).files.get("file");
        if (file == null || file.bytes.length == 0) throw fail(400, "No file was sent");
        String type = StandInServer.imageType(file);
        if (type == null) throw fail(400, "The file is not an image");
        String name = folder + "/" + hex(8) + "." + type.substring(6);
        server.uploads.put(name, upload(type, file.bytes));
        return obj("data", obj("url", "/uploads/" + name));
    }

    /** A placeholder PNG, one colour per name, for each icon path the lists name. */
    private Object icon(String path) throws IOException {
        if (!path.endsWith(".png") || !data.toString().contains("\"" + path + "\"")) throw fail(404, "No such icon");
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int colour = 0x404040 | (path.hashCode() & 0xBFBFBF);
        for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, colour);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return upload("image/png", out.toByteArray());
    }

    static StandInServer.Upload upload(String type, byte[] bytes) {
        StandInServer.Upload u = new StandInServer.Upload();
        u.contentType = type;
        u.bytes = bytes;
        return u;
    }

    // ---- JSON and numbers

    static JsonObject json(HttpExchange ex) throws IOException {
        try {
            JsonElement e = new JsonParser().parse(new String(Forms.readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (JsonParseException ignored) {
        }
        throw fail(400, "The body must be a JSON object");
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    static JsonObject child(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonObject byId(JsonArray list, String id) {
        for (JsonElement e : list) if (e.getAsJsonObject().get("_id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** {lat, lng} of o's key. */
    static double[] point(JsonObject o, String key) {
        JsonObject p = child(o, key);
        try {
            return new double[]{Double.parseDouble(str(p, "lat")), Double.parseDouble(str(p, "lng"))};
        } catch (RuntimeException e) {
            throw fail(400, key + " needs lat and lng");
        }
    }

    static int count(String s, String what) {
        try {
            int n = (int) Double.parseDouble(s.trim());
            if (n >= 1) return n;
        } catch (RuntimeException ignored) {
        }
        throw fail(400, what + " must be 1 or more");
    }

    /** Great-circle (haversine) distance in km. */
    static double km(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    /** Travel time at 50 km/h. */
    static long seconds(double km) {
        return Math.round(km / 50 * 3600);
    }

    static double round(double x) {
        return Math.round(x * 100) / 100.0;
    }

    static String money(double x) {
        return String.format(Locale.ROOT, "%.2f", x);
    }
}
