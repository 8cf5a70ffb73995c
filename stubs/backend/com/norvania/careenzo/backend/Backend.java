/*
 * Stand-in for the app's REST backend (a small working replacement of the server behind
 * retrofit/ApiInterface), run in-process by the tests and the start. It is a NanoHTTPD server on
 * the loopback address that keeps every record in memory, so what one call stores the next reads.
 * start() sets the JVM's standard proxy properties (http.proxyHost, http.proxyPort) to it, so the
 * fixed http://*.example/ URLs that the app names reach it; it answers by the last part of the
 * path, whatever the host or prefix. Replies are JSON in the envelope success ("1" done, "0" not,
 * with a message), message and details, with "" in place of null. Uploaded files are kept and
 * served back by name; the about-us and terms paths serve plain pages; getPrescriptionPDF is
 * written with OpenPDF (Documents). The Firebase pushes it would send are queued per device token,
 * and the OTPs and passwords it would send by SMS or mail are kept for the host to read; a lab's
 * results, which a lab enters outside the app, are handed in by the host (completeLabOrder).
 * The lists that only an administrator would create come from catalogue.json beside this file.
 */
package com.norvania.careenzo.backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Method;
import fi.iki.elonen.NanoHTTPD.Response;

import static fi.iki.elonen.NanoHTTPD.newFixedLengthResponse;

public class Backend {

    /** The catalogue's path from the project root, where Maven and the start run. */
    static final String CATALOGUE = "stubs/backend/com/norvania/careenzo/backend/catalogue.json";
    /** Prefix of the absolute URLs given for uploaded files. */
    static final String MEDIA = "http://media.example/uploads/";

    /** One endpoint: reads the request's fields and returns the reply to send as JSON. */
    interface Handler {
        Object handle(Req r);
    }

    /** Paths whose details is one object rather than a list. */
    private static final List<String> OBJECT_DETAILS = java.util.Arrays.asList("userRegister", "userLogin",
            "socialLogin", "checkSocialId", "getUserDetails", "userUpdateProfile", "companyUpdateProfile",
            "userUpdateCallerId", "getDoctors", "addUserAddress", "addMedicine", "getUserAppointmentDetails",
            "userBookingAppointment", "getAllCounts", "shareMyPHR", "getChannelAndUserId", "getUserLastAddress",
            "getAppKeys", "getStaffDetails", "getOrderDetails", "getPatientBooking", "getUserSettings1",
            "pushNotificationsOnOff", "getUserSettings", "userChangeAlert", "getLabsTestDetails",
            "getUserVitalDetails", "addUserVitals");

    private static Backend current;

    final Gson gson = new Gson();
    final Map<String, Handler> api = new HashMap<>();
    final Random random = new Random();
    /** The administrator's lists, read once from catalogue.json. */
    final Rec catalogue;
    final Accounts accounts;
    final Bookings bookings;

    private Map<String, List<Rec>> tables;
    private Map<String, Integer> lastIds;
    private Map<String, byte[]> files;
    private Map<String, List<Map<String, String>>> pushes;
    private Map<String, String> otps;
    private Map<String, String> mails;
    private String oldHost, oldPort;
    private final NanoHTTPD server;

    private Backend() {
        server = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                return Backend.this.serve(session);
            }
        };
        catalogue = loadCatalogue();
        reset();
        accounts = new Accounts(this);
        bookings = new Bookings(this);
        new Orders(this);
        new Health(this);
    }

    /** Starts a backend on a free loopback port and points the JVM's HTTP proxy at it. */
    public static synchronized Backend start() {
        Backend b = new Backend();
        try {
            b.server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("backend could not listen", e);
        }
        b.oldHost = System.getProperty("http.proxyHost");
        b.oldPort = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(b.port()));
        current = b;
        return b;
    }

    /** The backend started last, or null. */
    public static Backend current() {
        return current;
    }

    /** Stops listening and puts the proxy properties back as they were. */
    public synchronized void stop() {
        server.stop();
        restore("http.proxyHost", oldHost);
        restore("http.proxyPort", oldPort);
        if (current == this) {
            current = null;
        }
    }

    private static void restore(String key, String value) {
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }

    public int port() {
        return server.getListeningPort();
    }

    /** Forgets every record, file, push, OTP and mail; the catalogue stays. */
    public synchronized void reset() {
        tables = new HashMap<>();
        lastIds = new HashMap<>();
        files = new HashMap<>();
        pushes = new HashMap<>();
        otps = new HashMap<>();
        mails = new HashMap<>();
    }

    /** The pushes queued for a device token so far, oldest first (each a Firebase data map). */
    public synchronized List<Map<String, String>> pushesFor(String regId) {
        return new ArrayList<>(pushes.getOrDefault(regId, new ArrayList<>()));
    }

    /** Hands over and removes the pushes queued for a device token, as a delivery does. */
    public synchronized List<Map<String, String>> takePushes(String regId) {
        List<Map<String, String>> out = pushesFor(regId);
        pushes.remove(regId);
        return out;
    }

    /** The last OTP "sent by SMS" to a phone number, or null. */
    public synchronized String otpFor(String phone) {
        return otps.get(phone);
    }

    /** The last password "sent by mail" to an address (new staff, forgotten password), or null. */
    public synchronized String passwordFor(String email) {
        return mails.get(email.toLowerCase());
    }

    /** The images of a booking's insurance claim (card, ID proof), as its reviewer outside the app gets them. */
    public synchronized List<String> claimImages(String bookingId) {
        Rec claim = first("insurance", x -> x.is("bookingId", bookingId));
        return claim == null ? new ArrayList<>() : java.util.Arrays.asList(claim.s("icopy"), claim.s("adhar"));
    }

    /**
     * What a lab does outside the app, where it enters results: the lab order is done, each test
     * gets the value (a radiology order a report PDF at its address), and the patient an "ldone" push.
     */
    public synchronized void completeLabOrder(String orderId, String value) {
        Rec o = byId("labOrders", orderId);
        o.put("status", "3");
        for (Rec item : o.list("items")) {
            item.put("result", value);
            for (Rec part : item.list("profileTest")) {
                part.put("result", value);
            }
            item.put("resultPdf", o.is("testType", "2") ? MEDIA + "report" + orderId + ".pdf" : "");
        }
        if (o.is("testType", "2")) {
            files.put("report" + orderId + ".pdf", Documents.labReport(this, o));
        }
        push(o.s("userId"), "ldone", "Lab results ready", "The results of order #" + orderId + " are ready");
    }

    // ---------------------------------------------------------------- HTTP

    private Response serve(IHTTPSession session) {
        Map<String, String> temp = new HashMap<>();
        try {
            if (session.getMethod() == Method.POST || session.getMethod() == Method.PUT) {
                session.parseBody(temp);
            }
        } catch (Exception e) {
            return json(Response.Status.BAD_REQUEST, reply("0", "Bad request: " + e.getMessage()));
        }
        String name = lastPart(session.getUri());
        synchronized (this) {
            byte[] file = files.get(name);
            if (file != null) {
                return newFixedLengthResponse(Response.Status.OK, mime(name),
                        new java.io.ByteArrayInputStream(file), file.length);
            }
            Req r = new Req(name);
            for (Map.Entry<String, List<String>> e : session.getParameters().entrySet()) {
                r.p.put(e.getKey(), e.getValue().isEmpty() || e.getValue().get(0) == null ? "" : e.getValue().get(0));
            }
            readParts(session.getParameters(), temp, r);
            String page = Documents.page(this, name);
            if (page != null) {
                return newFixedLengthResponse(Response.Status.OK, "text/html; charset=utf-8", page);
            }
            if (name.equals("getPrescriptionPDF")) {
                byte[] pdf = Documents.prescription(this, r);
                return pdf == null ? json(Response.Status.NOT_FOUND, reply("0", "No prescription found"))
                        : newFixedLengthResponse(Response.Status.OK, "application/pdf",
                        new java.io.ByteArrayInputStream(pdf), pdf.length);
            }
            Handler h = api.get(name);
            if (h == null) {
                return json(Response.Status.NOT_FOUND, reply("0", "Unknown path " + name));
            }
            Object out = h.handle(r);
            if (out instanceof Map && !((Map<?, ?>) out).containsKey("details")) {
                @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) out;
                m.put("details", OBJECT_DETAILS.contains(name) ? new Rec() : new ArrayList<>());
            }
            return json(Response.Status.OK, out);
        }
    }

    /**
     * NanoHTTPD files every multipart part that has a Content-Type, text parts included; a part
     * without a file name is a text field, and a file part with no bytes is no file. It names each
     * file part after a request's first with a count (adhar, icopy1; images[], images[]1), which is
     * dropped: the app's part names end in no digit.
     */
    private void readParts(Map<String, List<String>> params, Map<String, String> temp, Req r) {
        for (Map.Entry<String, String> e : temp.entrySet()) {
            if (e.getKey().equals("postData")) {
                continue;
            }
            String key = e.getKey();
            List<String> names = params.get(key);
            String fileName = names == null || names.isEmpty() ? null : names.get(0);
            String base = fileName == null ? key : key.replaceAll("\\d+$", "");
            byte[] bytes;
            try {
                bytes = e.getValue().isEmpty() ? new byte[0] : java.nio.file.Files.readAllBytes(new File(e.getValue()).toPath());
            } catch (java.io.IOException x) {
                bytes = new byte[0];
            }
            if (fileName == null) {
                r.p.put(base, new String(bytes, StandardCharsets.UTF_8));
            } else {
                r.p.remove(base);
                r.p.remove(key);
                if (bytes.length > 0) {
                    r.files.computeIfAbsent(base, k -> new ArrayList<>()).add(keep(fileName, bytes));
                }
            }
        }
    }

    private Response json(Response.Status status, Object body) {
        return newFixedLengthResponse(status, "application/json; charset=utf-8", gson.toJson(clean(body)));
    }

    static String lastPart(String uri) {
        String path = uri == null ? "" : uri.replaceFirst("^[a-zA-Z]+://[^/]*", "");
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static String mime(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }

    /** Keeps an uploaded file and returns the name it is served under. */
    String keep(String fileName, byte[] bytes) {
        String clean = fileName.replaceAll("[^A-Za-z0-9._-]", "");
        String name = "u" + nextId("files") + "_" + (clean.isEmpty() ? "file" : clean);
        files.put(name, bytes);
        return name;
    }

    /** The bytes of a kept file, or null. */
    byte[] file(String name) {
        return files.get(name);
    }

    /** Null-free copy of a reply: null becomes "", numbers and booleans become strings. */
    static Object clean(Object o) {
        if (o == null) {
            return "";
        }
        if (o instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                m.put(String.valueOf(e.getKey()), clean(e.getValue()));
            }
            return m;
        }
        if (o instanceof Collection) {
            List<Object> l = new ArrayList<>();
            for (Object x : (Collection<?>) o) {
                l.add(clean(x));
            }
            return l;
        }
        if (o instanceof Number) {
            return money(((Number) o).doubleValue());
        }
        return o.toString();
    }

    // ---------------------------------------------------------------- replies

    static Rec reply(String success, String message) {
        return new Rec("success", success, "message", message);
    }

    static Rec ok(String message, Object details) {
        return reply("1", message).with("details", details);
    }

    static Rec fail(String message) {
        return reply("0", message);
    }

    /** A list reply: "0" with a message when nothing was found. */
    static Rec list(List<?> rows) {
        return rows.isEmpty() ? reply("0", "No records found").with("details", rows) : ok("Records found", rows);
    }

    // ---------------------------------------------------------------- store

    List<Rec> rows(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    Rec add(String table, Rec r) {
        r.put("id", String.valueOf(nextId(table)));
        r.putIfAbsent("created", now());
        rows(table).add(r);
        return r;
    }

    /** Lab orders share the medicine orders' ids, as one call moves either kind. */
    private int nextId(String table) {
        return lastIds.merge(table.equals("labOrders") ? "orders" : table, 1, Integer::sum);
    }

    Rec byId(String table, String id) {
        for (Rec r : rows(table)) {
            if (r.s("id").equals(id)) {
                return r;
            }
        }
        return null;
    }

    List<Rec> where(String table, Predicate<Rec> test) {
        List<Rec> out = new ArrayList<>();
        for (Rec r : rows(table)) {
            if (test.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    Rec first(String table, Predicate<Rec> test) {
        List<Rec> l = where(table, test);
        return l.isEmpty() ? null : l.get(0);
    }

    /** The user with this id, or an empty record, so that reads give "". */
    Rec user(String id) {
        Rec u = byId("users", id);
        return u == null ? new Rec() : u;
    }

    List<Rec> cat(String name) {
        @SuppressWarnings("unchecked") List<Rec> l = (List<Rec>) catalogue.get(name);
        return l == null ? new ArrayList<>() : l;
    }

    Rec catById(String name, String id) {
        for (Rec r : cat(name)) {
            if (r.s("id").equals(id)) {
                return r;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- outside messages

    /**
     * Queues a Firebase data message for a user's device, unless the user has no token or turned
     * pushes off (calls always go). Keys the app reads that this message has no value for are "".
     */
    void push(String userId, String type, String title, String message, Object... extra) {
        Rec u = user(userId);
        boolean call = type.equals("incomingCall") || type.equals("rejectCall");
        if (u.s("reg_id").isEmpty() || (!call && u.s("notificationStatus").equals("0"))) {
            return;
        }
        Map<String, String> data = new LinkedHashMap<>();
        for (String k : new String[]{"type", "title", "message", "subtitle", "sessionId", "bookingId", "patientId",
                "doctorId", "myUserId", "token", "sessionTiming"}) {
            data.put(k, "");
        }
        data.put("type", type);
        data.put("title", title);
        data.put("message", message);
        data.put("subtitle", message);
        for (int i = 0; i + 1 < extra.length; i += 2) {
            data.put(String.valueOf(extra[i]), extra[i + 1] == null ? "" : String.valueOf(extra[i + 1]));
        }
        pushes.computeIfAbsent(u.s("reg_id"), k -> new ArrayList<>()).add(data);
    }

    String sendOtp(String phone) {
        String otp = String.format("%04d", random.nextInt(10000));
        otps.put(phone, otp);
        return otp;
    }

    /** True when the OTP is the one sent to the phone; it is then used up. */
    boolean useOtp(String phone, String otp) {
        boolean right = !otp.isEmpty() && otp.equals(otps.get(phone));
        if (right) {
            otps.remove(phone);
        }
        return right;
    }

    String mailPassword(String email) {
        String password = Long.toString(Math.abs(random.nextLong()) % 2176782336L, 36);
        password = "pw" + password;
        mails.put(email.toLowerCase(), password);
        return password;
    }

    // ---------------------------------------------------------------- small helpers

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** 150.0 → "150", 150.5 → "150.5". */
    static String money(double d) {
        return d == Math.rint(d) && Math.abs(d) < 1e15 ? String.valueOf((long) d) : String.valueOf(d);
    }

    static String url(String fileName) {
        return fileName == null || fileName.isEmpty() || fileName.contains("://") ? (fileName == null ? "" : fileName) : MEDIA + fileName;
    }

    static boolean has(String text, String search) {
        return search == null || search.isEmpty() || text.toLowerCase().contains(search.toLowerCase());
    }

    private Rec loadCatalogue() {
        try {
            InputStream in = Backend.class.getResourceAsStream("catalogue.json");
            String text = in != null ? new String(readAll(in), StandardCharsets.UTF_8)
                    : new String(java.nio.file.Files.readAllBytes(new File(CATALOGUE).toPath()), StandardCharsets.UTF_8);
            Map<String, Object> raw = gson.fromJson(text, new TypeToken<Map<String, Object>>() { }.getType());
            return (Rec) toRec(raw);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("catalogue.json not found (run from the project root)", e);
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        try (InputStream s = in) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = s.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static Object toRec(Object o) {
        if (o instanceof Map) {
            Rec r = new Rec();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                r.put(String.valueOf(e.getKey()), toRec(e.getValue()));
            }
            return r;
        }
        if (o instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object x : (List<?>) o) {
                l.add(toRec(x));
            }
            return l;
        }
        return o instanceof Number ? money(((Number) o).doubleValue()) : o;
    }

    // ---------------------------------------------------------------- records and requests

    /** A stored record or a reply object: keys in insertion order, read as strings. */
    static class Rec extends LinkedHashMap<String, Object> {
        Rec(Object... keysAndValues) {
            with(keysAndValues);
        }

        Rec with(Object... keysAndValues) {
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
            }
            return this;
        }

        Rec and(Map<String, Object> other) {
            putAll(other);
            return this;
        }

        String s(String key) {
            Object v = get(key);
            return v == null ? "" : v.toString();
        }

        boolean is(String key, String value) {
            return s(key).equals(value);
        }

        @SuppressWarnings("unchecked")
        List<Rec> list(String key) {
            Object v = get(key);
            if (!(v instanceof List)) {
                v = new ArrayList<Rec>();
                put(key, v);
            }
            return (List<Rec>) v;
        }
    }

    /** One request: its path's last part, its form, multipart and query values, its kept files. */
    static class Req {
        final String path;
        final Map<String, String> p = new HashMap<>();
        final Map<String, List<String>> files = new HashMap<>();

        Req(String path) {
            this.path = path;
        }

        String get(String key) {
            String v = p.get(key);
            return v == null ? "" : v;
        }

        /** The name of the file kept from this part, or "" when none was sent. */
        String file(String part) {
            List<String> l = files.get(part);
            return l == null || l.isEmpty() ? "" : l.get(0);
        }

        List<String> fileList(String part) {
            return files.getOrDefault(part, new ArrayList<>());
        }
    }
}
