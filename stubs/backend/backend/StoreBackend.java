// Stand-in for the store's backend (its REST server cannot be had): a small in-memory store served over
// HTTP on 127.0.0.1 under /store/v1/, answering the calls of the app's Retrofit interfaces (src/main/java/api).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * The server: routing, request parsing, the JSON envelope and the in-memory state. Handlers live in
 * {@link Catalogue}, {@link Shop} and {@link Accounts}. Start with {@link #start(int)} (port 0 = any free port)
 * or {@link #main(String[])}; seed data comes from stubs/backend/seed.json (system property backend.seed).
 */
public final class StoreBackend {
    static final String PREFIX = "/store/v1/";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static StoreBackend running;

    final HttpServer server;
    final String base;
    final JsonObject seed;
    final JsonObject store;
    final Map<Long, JsonObject> products = new LinkedHashMap<>(), users = new LinkedHashMap<>(),
            carts = new LinkedHashMap<>(), orders = new LinkedHashMap<>();
    final List<JsonObject> comments = new ArrayList<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>(), refreshTokens = new HashMap<>();
    final Random random = new Random();
    private long seq = 1000;
    private final List<Route> routes = new ArrayList<>();
    final Catalogue catalogue;
    final Shop shop;
    final Accounts accounts;

    interface Handler { JsonElement handle(Req r) throws Exception; }
    private record Route(String method, Pattern pattern, List<String> names, Handler handler) {}

    /** A handler's refusal: answered as {success:false, status, error:{code, message, fields}}. */
    static final class Fail extends RuntimeException {
        final int status; final String field;
        JsonObject data;
        Fail(int status, String message, String field) { super(message); this.status = status; this.field = field; }
        /** The refusal's data (a 303's cart_id), answered beside its error. */
        Fail with(JsonObject data) { this.data = data; return this; }
    }

    StoreBackend(int port, JsonObject seed) throws IOException {
        this.seed = seed;
        this.store = seed.getAsJsonObject("store");
        for (JsonObject p : objs(seed.getAsJsonArray("products"))) products.put(p.get("id").getAsLong(), p);
        for (JsonObject u : objs(seed.getAsJsonArray("users"))) users.put(u.get("id").getAsLong(), u);
        // Comments a seed may carry (stored as Accounts writes them: type, target, user, content, status, likes).
        if (seed.has("comments")) comments.addAll(objs(seed.getAsJsonArray("comments")));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
        catalogue = new Catalogue(this);
        shop = new Shop(this);
        accounts = new Accounts(this);
        // Literal paths win over parameter ones (cart/latest before cart/{cart}).
        routes.sort(Comparator.comparingInt(r -> r.names().size()));
        server.createContext("/", this::serve);
        server.start();
    }

    // ---- life cycle ----

    /** Starts a fresh store on 127.0.0.1:port (0 = a free port) and returns the bound port. */
    public static synchronized int start(int port) {
        stop();
        try {
            String path = System.getProperty("backend.seed", "stubs/backend/seed.json");
            running = new StoreBackend(port, JsonParser.parseString(Files.readString(Path.of(path))).getAsJsonObject());
            return running.server.getAddress().getPort();
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    public static synchronized void stop() {
        if (running != null) running.server.stop(0);
        running = null;
    }

    /** The running store, for tests that act beyond HTTP (e.g. reading a sent code or marking a payment). */
    public static synchronized StoreBackend running() { return running; }

    /** The last verification code sent to a phone ("+966500000001") or an e-mail address. */
    public synchronized String sentCode(String target) { return codes.get(target.toLowerCase(Locale.ROOT)); }

    /** The payment stand-in: orders stay unpaid until a test marks them paid here. */
    public synchronized void markPaid(long orderId) { shop.paid(orderId); }

    /** The shipping stand-in: a paid order stays under review until a test marks it delivered here. */
    public synchronized void markDelivered(long orderId) { shop.delivered(orderId); }

    /** The shipping stand-in: marks a paid order as on its way (in progress). */
    public synchronized void markInProgress(long orderId) { shop.inProgress(orderId); }

    public static void main(String[] args) throws InterruptedException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8080));
        System.out.println("Store backend stand-in on http://127.0.0.1:" + port + PREFIX);
        Thread.currentThread().join();
    }

    // ---- routing ----

    void on(String method, String template, Handler h) {
        List<String> names = new ArrayList<>();
        StringBuilder rx = new StringBuilder();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
        int at = 0;
        while (m.find()) {
            rx.append(Pattern.quote(template.substring(at, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            at = m.end();
        }
        rx.append(Pattern.quote(template.substring(at)));
        routes.add(new Route(method, Pattern.compile(rx.toString()), names, h));
    }

    private void serve(HttpExchange x) throws IOException {
        int status = 200;
        JsonElement out;
        try (x) {
            try {
                out = dispatch(x);
            } catch (Fail f) {
                status = f.status;
                out = o("success", false, "status", status, "error", o("code", String.valueOf(status), "message", f.getMessage(),
                        "fields", f.field == null ? null : o(f.field, List.of(f.getMessage()))));
                if (f.data != null) out.getAsJsonObject().add("data", f.data);
            } catch (Exception e) {
                status = 500;
                out = o("success", false, "status", 500, "error", o("code", "500", "message", String.valueOf(e)));
            }
            byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
            x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            x.sendResponseHeaders(status, bytes.length);
            try (OutputStream os = x.getResponseBody()) { os.write(bytes); }
        }
    }

    private JsonElement dispatch(HttpExchange x) throws Exception {
        String path = x.getRequestURI().getPath();
        if (!path.startsWith(PREFIX)) throw new Fail(404, "not found", null);
        path = path.substring(PREFIX.length());
        byte[] raw = x.getRequestBody().readAllBytes();
        synchronized (this) {
            // The currency the app asks its prices in (its "currency" header), one of the seed's currencies.
            String asked = x.getRequestHeaders().getFirst("currency");
            currency = stream(seed.get("currencies")).filter(c -> Objects.equals(str(c, "code"), asked)).findFirst().orElse(null);
            boolean known = false;
            for (Route route : routes) {
                Matcher m = route.pattern().matcher(path);
                if (!m.matches()) continue;
                known = true;
                if (!route.method().equals(x.getRequestMethod())) continue;
                Req r = new Req(this, x, path, raw);
                for (int i = 0; i < route.names().size(); i++) r.params.put(route.names().get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
                return route.handler().handle(r);
            }
            throw new Fail(known ? 405 : 404, known ? "method not allowed" : "not found", null);
        }
    }

    // ---- one request ----

    static final class Req {
        final StoreBackend b;
        final String method, path, contentType;
        final Map<String, String> params = new HashMap<>();
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final byte[] raw;
        final Long uid;
        final String bearer;
        private JsonObject body;

        Req(StoreBackend b, HttpExchange x, String path, byte[] raw) {
            this.b = b;
            this.method = x.getRequestMethod();
            this.path = path;
            this.raw = raw;
            this.contentType = Objects.toString(x.getRequestHeaders().getFirst("Content-Type"), "");
            String q = x.getRequestURI().getRawQuery();
            if (q != null) decodeForm(q, query);
            String auth = x.getRequestHeaders().getFirst("Authorization");
            bearer = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
            Long id = bearer == null ? null : b.tokens.get(bearer);
            uid = id != null && b.users.containsKey(id) ? id : null;
        }

        String q(String k) { List<String> l = query.get(k); return l == null || l.isEmpty() ? null : l.get(0); }
        List<String> qs(String k) { return query.getOrDefault(k, List.of()); }
        int qi(String k, int def) {
            return (int) num(o(k, q(k)), k, def);
        }
        double qd(String k, double def) { return num(o(k, q(k)), k, def); }
        boolean qb(String k) { return bool(o(k, q(k)), k); }
        long id(String k) {
            try { return Long.parseLong(params.get(k)); } catch (NumberFormatException e) { throw new Fail(404, "not found", null); }
        }
        /** The signed-in customer, or 401 (which makes the app refresh its token). */
        JsonObject user() {
            if (uid == null) throw new Fail(401, "Unauthenticated", null);
            return b.users.get(uid);
        }
        long me() { return user().get("id").getAsLong(); }
        JsonObject body() {
            if (body != null) return body;
            String text = new String(raw, StandardCharsets.UTF_8);
            if (contentType.startsWith("multipart/")) body = multipart(raw, contentType);
            else if (contentType.contains("x-www-form-urlencoded")) {
                Map<String, List<String>> form = new LinkedHashMap<>();
                decodeForm(text, form);
                body = new JsonObject();
                form.forEach((k, v) -> body.addProperty(k, v.get(0)));
            } else body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            return body;
        }
    }

    static void decodeForm(String s, Map<String, List<String>> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(k, key -> new ArrayList<>()).add(v);
        }
    }

    /** Form fields of a multipart body; file parts are listed under "_files" as {name, filename, size}. */
    static JsonObject multipart(byte[] raw, String contentType) {
        JsonObject out = new JsonObject();
        JsonArray files = new JsonArray();
        String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            Matcher name = Pattern.compile("(?<![a-z])name=\"([^\"]*)\"").matcher(head), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            if (file.find()) files.add(o("name", name.group(1), "filename", file.group(1), "size", value.length()));
            else out.addProperty(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        out.add("_files", files);
        return out;
    }

    // ---- envelope ----

    static JsonObject ok(Object data) { return o("success", true, "status", 200, "data", data); }

    static JsonObject ok(Object data, String message) {
        JsonObject j = ok(data);
        j.addProperty("message", message);
        return j;
    }

    /** One page of a list: page and per_page (or limit) from the query; cursor.next is the next page's URL. */
    JsonObject page(List<? extends JsonElement> all, Req r, int perPage) {
        int per = Math.max(1, r.qi("per_page", r.qi("limit", perPage)));
        int page = Math.max(1, r.qi("page", 1));
        int from = Math.min(all.size(), (page - 1) * per), to = Math.min(all.size(), from + per);
        JsonObject j = ok(arr(all.subList(from, to)));
        String next = to < all.size() ? base + r.path + "?page=" + (page + 1) + "&per_page=" + per : null;
        j.add("cursor", o("count", all.size(), "current", page, "next", next, "total_pages", (all.size() + per - 1) / per));
        return j;
    }

    // ---- state helpers ----

    long nextId() { return ++seq; }

    /** The request's currency (null: the store's own). */
    private JsonObject currency;

    /** An amount in the store's currency, converted to the request's currency at that currency's seed "rate" (1 when none). */
    JsonObject price(double amount) {
        if (currency == null) return o("amount", round(amount), "currency", str(store, "currency"));
        return o("amount", round(amount * num(currency, "rate", 1)), "currency", str(currency, "code"));
    }

    static Fail fail(int status, String message) { return new Fail(status, message, null); }
    static Fail invalid(String field, String message) { return new Fail(422, message, field); }

    static <T> T found(T value) {
        if (value == null) throw fail(404, "not found");
        return value;
    }

    /** Like or unlike once per customer; a repeat is a 409 conflict. The answer is a list (the app reads a JSON array): the customers who like it now. */
    static JsonArray like(JsonObject thing, long user, boolean like) {
        JsonArray likes = list(thing, "likes");
        if (ids(likes).contains(user) == like) throw fail(409, like ? "Already liked" : "Not liked");
        if (like) likes.add(user);
        else likes.remove(el(user));
        return likes.deepCopy();
    }

    // ---- JSON helpers ----

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], el(kv[i + 1]));
        return j;
    }

    static JsonElement el(Object v) {
        return v == null ? JsonNull.INSTANCE : v instanceof JsonElement e ? e : GSON.toJsonTree(v);
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        items.forEach(i -> a.add(el(i)));
        return a;
    }

    static List<JsonObject> objs(JsonElement a) {
        if (a == null || !a.isJsonArray()) return new ArrayList<>();
        List<JsonObject> l = new ArrayList<>();
        a.getAsJsonArray().forEach(e -> { if (e.isJsonObject()) l.add(e.getAsJsonObject()); });
        return l;
    }

    static Stream<JsonObject> stream(JsonElement a) { return objs(a).stream(); }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String k, double def) {
        String s = str(o, k);
        try { return s == null || s.isBlank() ? def : Double.parseDouble(s); } catch (NumberFormatException e) { throw invalid(k, k + " is not a number"); }
    }

    static long lng(JsonObject o, String k, long def) { return (long) num(o, k, def); }

    static boolean bool(JsonObject o, String k) {
        String s = str(o, k);
        return s != null && (s.equals("true") || s.equals("1"));
    }

    static JsonArray list(JsonObject o, String k) {
        if (!(o.get(k) instanceof JsonArray)) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static Set<Long> ids(JsonElement a) {
        Set<Long> s = new LinkedHashSet<>();
        if (a != null && a.isJsonArray()) a.getAsJsonArray().forEach(e -> { if (e.isJsonPrimitive()) s.add(e.getAsLong()); });
        return s;
    }

    static double round(double v) { return Math.round(v * 100) / 100.0; }

    static String joined(Collection<String> parts) { return parts.stream().filter(Objects::nonNull).collect(Collectors.joining(" ")).trim(); }
}
