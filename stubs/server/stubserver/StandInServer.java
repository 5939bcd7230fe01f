// Stand-in for the app's backend: an in-memory HTTP server answering the paths of com.quarevik.retrofit.ApiInterface.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Accounts with salted, hashed passwords; one-time codes "sent" to an outbox (a list and a log line
 * {@code OTP for <target>: <code>}); bearer tokens; profiles and pictures; contact-us enquiries.
 * Start it with {@link #start(int)} from tests, or alone with {@link #main(String[])}; data files are read
 * from stubs/server/data/ relative to the working directory (the project root).
 */
public class StandInServer implements HttpHandler {

    static final long OTP_LIFETIME_MS = 10 * 60 * 1000L;
    private static final Map<Integer, StandInServer> RUNNING = new HashMap<>();
    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    static final class Account {
        String id, firstName, middleName, lastName, gender, dateOfBirth, email, phoneNumber, countryId;
        String salt, passwordHash, picture;
        boolean phoneNumberVerified;
        boolean emailVerified = true; // the app has no step that verifies an email address
    }

    static final class Code {
        String code;
        long expires;
    }

    static final class Upload {
        String contentType;
        byte[] bytes;
    }

    /** An answer with a status other than 200: returned by a path, or thrown to refuse a request. */
    static final class Reply extends RuntimeException {
        final int status;
        final Object body;

        Reply(int status, Object body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    private final int port;
    private final HttpServer http;
    final JsonArray countries;
    private final List<Account> accounts = new ArrayList<>();
    final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final List<String[]> outbox = new ArrayList<>();
    final Map<String, Upload> uploads = new HashMap<>();
    private final List<Map<String, Object>> enquiries = new ArrayList<>();
    private final Bookings bookings = new Bookings(this); // new bookings, service requests, booking tasks

    public StandInServer(int port) throws IOException {
        this.port = port;
        try (Reader r = Files.newBufferedReader(Paths.get("stubs/server/data/countries.json"), StandardCharsets.UTF_8)) {
            countries = new JsonParser().parse(r).getAsJsonArray(); // lenient: the file opens with a comment
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this);
    }

    /** Starts a server on port, or returns the one already running there. */
    public static synchronized StandInServer start(int port) throws IOException {
        StandInServer s = RUNNING.get(port);
        if (s == null) {
            s = new StandInServer(port);
            s.http.start();
            RUNNING.put(port, s);
        }
        return s;
    }

    /** Starts on the port of system property stub.port (default 8001). */
    public static StandInServer start() throws IOException {
        return start(Integer.getInteger("stub.port", 8001));
    }

    public void stop() {
        synchronized (StandInServer.class) {
            RUNNING.remove(port);
        }
        http.stop(0);
    }

    public int getPort() {
        return port;
    }

    /** The newest one-time code sent to a phone number or email address, or null. */
    public synchronized String lastOtp(String phoneOrEmail) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i)[0].equalsIgnoreCase(phoneOrEmail)) return outbox.get(i)[1];
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8001);
        start(port);
        System.out.println("Stand-in server listening on http://127.0.0.1:" + port);
    }

    // ---- requests

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (ex.getRequestMethod().equals("GET") && path.startsWith("/uploads/")) {
                Upload u = uploads.get(path.substring("/uploads/".length()));
                if (u == null) throw fail(404, "No such file");
                send(ex, 200, u.contentType, u.bytes);
            } else if (ex.getRequestMethod().equals("GET") && path.startsWith("/pages/")) {
                String title = path.equals("/pages/privacy") ? "Privacy policy" : path.equals("/pages/terms") ? "Terms and conditions" : null;
                if (title == null) throw fail(404, "No such page");
                String html = "<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title
                        + "</h1><p>This page is served by the stand-in server.</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                Object body = route(ex, ex.getRequestMethod() + " " + path);
                if (body instanceof Reply) sendJson(ex, ((Reply) body).status, ((Reply) body).body);
                else if (body instanceof Upload) send(ex, 200, ((Upload) body).contentType, ((Upload) body).bytes);
                else sendJson(ex, 200, body);
            }
        } catch (Reply r) {
            sendJson(ex, r.status, r.body);
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, 500, msg("Server error: " + e));
        } finally {
            ex.close();
        }
    }

    private Object route(HttpExchange ex, String call) throws IOException {
        switch (call) {
            case "GET /api/countries":
                return obj("data", countries);
            case "GET /api/links":
                String host = ex.getRequestHeaders().getFirst("Host");
                String base = "http://" + (host != null ? host : "127.0.0.1:" + port);
                return obj("data", obj("CP", obj("privacyAndPolicy", base + "/pages/privacy", "termsAndConditions", base + "/pages/terms")));
            case "POST /api/customers/register":
                return register(form(ex));
            case "POST /api/customers/verify-otp":
                return verifyOtp(form(ex).fields);
            case "POST /api/customers/resend-otp": {
                Account a = byPhone(form(ex).fields.get("phoneNumber"));
                if (a == null) throw fail(404, "No account has this phone number");
                sendOtp(a.phoneNumber);
                return msg("A new code has been sent to " + a.phoneNumber);
            }
            case "POST /api/customers/login":
                return login(form(ex).fields);
            case "POST /api/customers/password-reset/otp": {
                Map<String, String> f = form(ex).fields;
                String target = resetTarget(f);
                sendOtp(target);
                return msg("Password reset requested.");
            }
            case "POST /api/customers/password-reset":
                return resetPassword(form(ex).fields);
            case "GET /api/customers/profile":
                return obj("data", profile(auth(ex)));
            case "PUT /api/customers/profile":
                return updateProfile(auth(ex), form(ex).fields);
            case "PUT /api/customers/profile/picture": {
                Account a = auth(ex);
                Forms.Part image = form(ex).files.get("image");
                if (image == null) throw fail(400, "No image was sent");
                String error = storePicture(a, image);
                if (error != null) throw fail(400, "The picture was not saved: " + error);
                return obj("data", obj("profilePictureUrl", pictureUrl(a)));
            }
            case "PUT /api/customers/password":
                return changePassword(auth(ex), form(ex).fields);
            case "POST /api/contact-us":
                return contactUs(auth(ex), form(ex).fields);
            case "GET /ops/enquiries":
                return obj("data", enquiries);
            default:
                Object answer = bookings.route(ex, call);
                if (answer != null) return answer;
                throw fail(404, "No such path: " + call);
        }
    }

    private Object register(Forms form) {
        Map<String, String> f = form.fields;
        for (String key : new String[]{"firstName", "lastName", "email", "phoneNumber", "password", "countryId"}) {
            if (blank(f.get(key))) throw fail(400, key + " is required");
        }
        if (!f.get("password").equals(f.get("confirmPassword"))) throw fail(400, "Passwords do not match");
        boolean knownCountry = false;
        for (JsonElement c : countries) knownCountry |= c.getAsJsonObject().get("_id").getAsString().equals(f.get("countryId"));
        if (!knownCountry) throw fail(400, "Unknown country");
        if (byEmail(f.get("email")) != null) throw fail(409, "An account with this email already exists");
        if (byPhone(f.get("phoneNumber")) != null) throw fail(409, "An account with this phone number already exists");

        Account a = new Account();
        a.id = hex(12);
        a.firstName = f.get("firstName");
        a.lastName = f.get("lastName");
        a.gender = f.get("gender");
        a.dateOfBirth = isoDate(f.get("dateOfBirth"));
        a.email = f.get("email").trim();
        a.phoneNumber = f.get("phoneNumber").trim();
        a.countryId = f.get("countryId");
        setPassword(a, f.get("password"));
        accounts.add(a);
        sendOtp(a.phoneNumber);
        Map<String, Object> created = msg("Your account has been created. A verification code has been sent to " + a.phoneNumber);

        Forms.Part pic = form.files.get("profilePic");
        String error = pic == null ? null : storePicture(a, pic);
        if (error != null) {
            // the account exists but one step failed: 207 with one entry per step
            return new Reply(207, obj("data", Arrays.asList(created, msg("Your account was created but the profile picture was not saved: " + error))));
        }
        return new Reply(201, created);
    }

    private Object verifyOtp(Map<String, String> f) {
        Account a = byPhone(f.get("phoneNumber"));
        if (a == null) throw new Reply(404, obj("responseMessage", "No account has this phone number", "message", "No account has this phone number"));
        if (!takeOtp(a.phoneNumber, f.get("otp"))) {
            String text = "The code is wrong or has expired";
            throw new Reply(400, obj("responseMessage", text, "message", text));
        }
        a.phoneNumberVerified = true;
        return msg("Your phone number has been verified. You can now sign in.");
    }

    private Object login(Map<String, String> f) {
        String user = f.get("username");
        Account a = byEmail(user) != null ? byEmail(user) : byPhone(user);
        if (a == null) throw fail(400, "No account has this email or phone number");
        if (!hash(a.salt, f.get("password")).equals(a.passwordHash)) throw fail(400, "Wrong password");
        if (!a.phoneNumberVerified || !a.emailVerified) {
            throw new Reply(403, obj("message", !a.emailVerified ? "Please verify your email address first" : "Please verify your phone number first",
                    "emailVerified", a.emailVerified, "phoneNumberVerified", a.phoneNumberVerified));
        }
        String token = hex(32);
        tokens.put(token, a);
        List<Object> claims = new ArrayList<>();
        claims.add(obj("type", "firstName", "value", a.firstName));
        claims.add(obj("type", "middleName", "value", a.middleName));
        claims.add(obj("type", "lastName", "value", a.lastName));
        return obj("data", obj("accessToken", token, "claims", claims));
    }

    /** The email or phone number a reset code goes to; the account must exist. */
    private String resetTarget(Map<String, String> f) {
        boolean byMail = !blank(f.get("email"));
        Account a = byMail ? byEmail(f.get("email")) : byPhone(f.get("phoneNumber"));
        if (a == null) throw fail(404, byMail ? "No account has this email" : "No account has this phone number");
        return byMail ? a.email : a.phoneNumber;
    }

    private Object resetPassword(Map<String, String> f) {
        String target = resetTarget(f);
        Account a = byEmail(target) != null ? byEmail(target) : byPhone(target);
        if (blank(f.get("password")) || !f.get("password").equals(f.get("confirmPassword"))) throw fail(400, "Passwords do not match");
        if (!takeOtp(target, f.get("otp"))) throw fail(400, "The code is wrong or has expired");
        setPassword(a, f.get("password"));
        return msg("Your password has been reset.");
    }

    private Object updateProfile(Account a, Map<String, String> f) {
        if (f.containsKey("firstName")) a.firstName = f.get("firstName");
        if (f.containsKey("middleName")) a.middleName = f.get("middleName");
        if (f.containsKey("lastName")) a.lastName = f.get("lastName");
        if (f.containsKey("gender")) a.gender = f.get("gender");
        if (f.containsKey("dateOfBirth")) a.dateOfBirth = isoDate(f.get("dateOfBirth"));
        return obj("message", "Your profile has been updated", "data", obj("firstName", a.firstName, "middleName", a.middleName,
                "lastName", a.lastName, "dateOfBirth", a.dateOfBirth, "gender", a.gender));
    }

    private Object changePassword(Account a, Map<String, String> f) {
        if (f.get("currentPassword") == null || !hash(a.salt, f.get("currentPassword")).equals(a.passwordHash)) {
            throw fail(400, "The current password is wrong");
        }
        if (blank(f.get("newPassword")) || !f.get("newPassword").equals(f.get("confirmNewPassword"))) throw fail(400, "Passwords do not match");
        setPassword(a, f.get("newPassword"));
        return msg("Your password has been changed");
    }

    private Object contactUs(Account a, Map<String, String> f) {
        if (blank(f.get("message"))) throw fail(400, "message is required");
        enquiries.add(obj("_id", hex(12), "accountId", a.id, "name", f.get("name"), "email", f.get("email"),
                "enquiryType", f.get("enquiryType"), "message", f.get("message"), "createdAt", System.currentTimeMillis()));
        return obj("message", "Thank you, we have received your message", "data", obj("email", a.email));
    }

    private Map<String, Object> profile(Account a) {
        return obj("_id", a.id, "firstName", a.firstName, "middleName", a.middleName, "lastName", a.lastName,
                "gender", a.gender, "dateOfBirth", a.dateOfBirth, "email", a.email, "phoneNumber", a.phoneNumber,
                "phoneNumberVerified", a.phoneNumberVerified, "profilePictureUrl", pictureUrl(a));
    }

    private Map<String, Object> pictureUrl(Account a) {
        String path = a.picture == null ? null : "/uploads/" + a.picture;
        return obj("contentType", a.picture == null ? null : uploads.get(a.picture).contentType, "original", path, "thumbnail", path);
    }

    // ---- one-time codes, passwords, pictures

    private void sendOtp(String target) {
        Code c = new Code();
        c.code = String.format("%06d", RANDOM.nextInt(1000000));
        c.expires = System.currentTimeMillis() + OTP_LIFETIME_MS;
        codes.put(target.toLowerCase(), c); // a resend replaces the old code
        outbox.add(new String[]{target, c.code});
        System.out.println("OTP for " + target + ": " + c.code);
    }

    /** True and the code used up when code is the live one for target. */
    private boolean takeOtp(String target, String code) {
        Code c = codes.get(target.toLowerCase());
        if (c == null || code == null || !c.code.equals(code.trim()) || System.currentTimeMillis() > c.expires) return false;
        codes.remove(target.toLowerCase());
        return true;
    }

    private static void setPassword(Account a, String password) {
        a.salt = hex(16);
        a.passwordHash = hash(a.salt, password);
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(salt.getBytes(StandardCharsets.UTF_8));
            return hex(md.digest(String.valueOf(password).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Keeps an image part as the account's picture; answers why not, or null. */
    private String storePicture(Account a, Forms.Part part) {
        if (part.bytes.length == 0) return "the file is empty";
        String type = imageType(part);
        if (type == null) return "it is not an image";
        if (a.picture != null) uploads.remove(a.picture);
        a.picture = hex(8) + "." + type.substring(6);
        uploads.put(a.picture, Bookings.upload(type, part.bytes));
        return null;
    }

    /** The part's image type, from its bytes or else its file name; null when it is not an image. */
    static String imageType(Forms.Part part) {
        String type = null;
        try {
            type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(part.bytes));
        } catch (IOException ignored) {
        }
        if (type == null) type = URLConnection.guessContentTypeFromName(part.filename);
        return type != null && type.startsWith("image/") ? type : null;
    }

    // ---- helpers

    Account auth(HttpExchange ex) {
        String token = bearer(ex);
        Account a = token != null ? tokens.get(token) : null;
        if (a == null) throw fail(401, "Please sign in");
        return a;
    }

    /** The token of the Authorization header ("Bearer <token>"), or null. */
    static String bearer(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        return h != null && h.startsWith("Bearer ") ? h.substring(7).trim() : null;
    }

    private Account byEmail(String email) {
        for (Account a : accounts) if (email != null && a.email.equalsIgnoreCase(email.trim())) return a;
        return null;
    }

    private Account byPhone(String phone) {
        for (Account a : accounts) if (phone != null && a.phoneNumber.equals(phone.trim())) return a;
        return null;
    }

    static Forms form(HttpExchange ex) throws IOException {
        return Forms.parse(ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody());
    }

    /** "dd-MM-yyyy" (as the app's date dialog writes it) becomes "yyyy-MM-dd"; other text is kept. */
    private static String isoDate(String date) {
        if (date != null && date.matches("\\d{2}-\\d{2}-\\d{4}")) {
            return date.substring(6) + "-" + date.substring(3, 5) + "-" + date.substring(0, 2);
        }
        return date;
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return hex(b);
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte x : bytes) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    static Map<String, Object> msg(String message) {
        return obj("message", message);
    }

    static Reply fail(int status, String message) {
        return new Reply(status, msg(message));
    }

    private static void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
    }
}
