// Stand-in for the store's backend: customers (sign-in by a sent code, tokens, profile, addresses, branches,
// wishlist, notifications) and their comments and ratings.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

import static backend.StoreBackend.*;

/**
 * Answers the customer and comment routes of the store backend from in-memory JSON, and registers
 * each handler on the shared StoreBackend in the constructor. Users, codes, tokens, refresh
 * tokens, orders and comments live in the backend's maps and list, so they last only as long as
 * the process. Sign-in runs send and then verify or register. Those check the code stored under
 * the contact's key and then issue fresh random tokens. Comments and ratings share one list, and a
 * rating is found by its order, type and target.
 */
final class Accounts {
    private final StoreBackend b;
    private final List<String> devices = new ArrayList<>();
    private final List<JsonObject> waiting = new ArrayList<>();

    Accounts(StoreBackend b) {
        this.b = b;
        b.on("POST", "auth/{type}/send_verification", r -> send(key(r.params.get("type"), r.body())));
        b.on("POST", "auth/resend_verification", r -> send(key(r.body().has("email") ? "email" : "mobile", r.body())));
        b.on("POST", "auth/{type}/verify", r -> {
            String key = key(r.params.get("type"), r.body());
            checkCode(key, r.body());
            JsonObject user = find(key);
            if (user == null) return o("success", true, "case", "new_customer", "message", "Welcome, please register");
            b.codes.remove(key);
            return login(user);
        });
        b.on("POST", "auth/register", r -> {
            JsonObject body = r.body();
            String key = key(Objects.equals(str(body, "verified_by"), "email") ? "email" : "mobile", body);
            checkCode(key, body);
            String first = Objects.toString(str(body, "first_name"), "").trim(), last = Objects.toString(str(body, "last_name"), "").trim();
            if (first.isEmpty()) throw invalid("first_name", "The first name is required");
            if (find(key(body)) != null || (str(body, "email") != null && find(str(body, "email").toLowerCase(Locale.ROOT)) != null)) throw invalid("phone", "This customer is already registered");
            long id = b.nextId();
            JsonObject user = o("id", id, "first_name", first, "last_name", last, "email", body.get("email"), "gender", null, "birthday", null,
                    "phone", phone(str(body, "country_key"), str(body, "phone"), str(body, "country_code")), "loyalty_program_points", 0, "wallet", 0);
            b.users.put(id, user);
            b.codes.remove(key);
            return login(user);
        });
        b.on("POST", "auth/refresh", r -> {
            Long id = r.bearer == null ? null : b.refreshTokens.remove(r.bearer);
            if (id == null || !b.users.containsKey(id)) throw fail(401, "The refresh token is not valid");
            JsonObject out = login(b.users.get(id));
            out.add("data", o("token", out.get("token"), "refresh_token", out.get("refresh_token")));
            return out;
        });
        b.on("GET", "auth/user", r -> ok(userView(r.user())));
        b.on("POST", "customers/delete_account", r -> {
            long id = r.me();
            b.users.remove(id);
            b.tokens.values().removeIf(v -> v == id);
            b.refreshTokens.values().removeIf(v -> v == id);
            return ok(null, "The account was deleted");
        });
        b.on("POST", "profile/update", r -> {
            JsonObject user = r.user(), body = r.body();
            String email = str(body, "email");
            if (email != null && !email.isBlank()) {
                JsonObject other = find(email.toLowerCase(Locale.ROOT));
                if (other != null && other != user) throw invalid("email", "This e-mail belongs to another customer");
            }
            for (String k : List.of("first_name", "last_name", "email", "birthday", "gender")) if (str(body, k) != null) user.add(k, body.get(k));
            if (!objs(body.get("_files")).isEmpty()) user.add("avatar", b.catalogue.uploaded(r).get("url"));
            return ok(userView(user), "The profile was updated");
        });
        b.on("POST", "profile/settings", r -> {
            JsonObject user = r.user(), settings = user.has("settings") ? user.getAsJsonObject("settings") : new JsonObject();
            r.body().entrySet().forEach(e -> settings.add(e.getKey(), e.getValue()));
            user.add("settings", settings);
            if (settings.has("is_hidden_name")) user.addProperty("is_hidden_name", bool(settings, "is_hidden_name"));
            return ok(userView(user), "The settings were saved");
        });
        b.on("POST", "profile/contacts/update", r -> {
            JsonObject user = r.user(), body = r.body();
            boolean email = body.has("email");
            String key = key(email ? "email" : "mobile", body);
            // Without a code the new contact is sent one first; the same call with it saves the contact.
            if (Objects.toString(str(body, "code"), "").isEmpty()) return send(key);
            checkCode(key, body);
            JsonObject other = find(key);
            if (other != null && other != user) throw invalid(email ? "email" : "phone", "This contact belongs to another customer");
            if (email) user.add("email", body.get("email"));
            else user.add("phone", phone(str(body, "country_key"), str(body, "phone"), str(body, "country_code")));
            b.codes.remove(key);
            return ok(userView(user), "The contact was updated");
        });
        b.on("GET", "address", r -> ok(list(r.user(), "addresses")));
        b.on("POST", "address/location", r -> {
            JsonObject address = place(r.body().deepCopy());
            address.addProperty("id", b.nextId());
            list(r.user(), "addresses").add(address);
            return ok(address, "The address was added");
        });
        b.on("PUT", "address/location/{location_id}", r -> {
            JsonObject address = address(r.user(), r.id("location_id"));
            r.body().entrySet().forEach(e -> address.add(e.getKey(), e.getValue()));
            place(address);
            return ok(address, "The address was updated");
        });
        b.on("DELETE", "address/{location_id}", r -> {
            JsonArray all = list(r.user(), "addresses");
            all.remove(address(r.user(), r.id("location_id")));
            return ok(o("addresses", all), "The address was deleted");
        });
        b.on("GET", "branches", r -> ok(arr(objs(b.seed.get("branches")).stream().map(br -> place(br.deepCopy())).toList())));
        b.on("POST", "products/favorites/{product_id}", r -> wish(r, true));
        b.on("DELETE", "products/favorites/{product_id}", r -> wish(r, false));
        b.on("POST", "products/{product_id}/availability-notify", r -> {
            JsonObject p = b.catalogue.product(r.id("product_id"));
            if (Catalogue.available(p, 1)) throw invalid("product", "The product is in stock");
            JsonObject body = r.body();
            if (r.uid == null && str(body, "email") == null && str(body, "mobile") == null && str(body, "phone") == null) throw invalid("email", "An e-mail or a phone is required");
            // A guest's request is only appended to waiting and a customer's to their notify list;
            // nothing in this class reads waiting or sends a back-in-stock message.
            if (r.uid == null) waiting.add(o("product_id", p.get("id"), "email", body.get("email"), "phone", str(body, "mobile") != null ? body.get("mobile") : body.get("phone")));
            else if (!ids(r.user().get("notify")).contains(p.get("id").getAsLong())) list(r.user(), "notify").add(p.get("id"));
            return ok(o("product_id", p.get("id"), "has_notify", true), "We will let you know when it is back");
        });
        b.on("GET", "notifications", r -> {
            List<JsonObject> all = new ArrayList<>(objs(r.user().get("notifications")));
            Collections.reverse(all);
            return b.page(all, r, 20);
        });
        b.on("POST", "notifications", r -> {
            String id = Objects.toString(r.q("id"), "");
            JsonObject n = r.uid == null ? null : objs(r.user().get("notifications")).stream().filter(x -> id.equals(str(x, "id"))).findFirst().orElse(null);
            if (n != null) n.addProperty("read", 1);
            else devices.add(id);
            return ok(o("id", id, "read", n != null));
        });
        b.on("POST", "onesignal", r -> {
            String token = str(r.body(), "token");
            if (token == null || token.isBlank()) throw invalid("token", "The token is required");
            // Push tokens are only stored; this stub never delivers a push.
            if (r.uid != null) list(r.user(), "push_tokens").add(token);
            else devices.add(token);
            return ok(null, "The device was registered");
        });
        b.on("GET", "comments", r -> {
            List<JsonObject> list = new ArrayList<>(commentsOn(type(r.q("type")), Long.parseLong(Objects.toString(r.q("ids[]"), "0")), r));
            String sort = Objects.toString(r.q("sort"), "");
            if (sort.contains("old")) Collections.reverse(list);
            else if (sort.contains("rat")) list.sort(Comparator.comparingLong((JsonObject c) -> lng(c, "rating", 0)).reversed());
            return b.page(list, r, 10);
        });
        b.on("POST", "products/{product_id}/comments", r -> comment(r, "products", b.catalogue.product(r.id("product_id")).get("id").getAsLong(), 0));
        b.on("GET", "store/pages/{page_id}/comments", r -> b.page(commentsOn("page", b.catalogue.pageOf(r.params.get("page_id")).get("id").getAsLong(), r), r, 10));
        b.on("POST", "store/pages/{page_id}/comments", r -> comment(r, "page", b.catalogue.pageOf(r.params.get("page_id")).get("id").getAsLong(), 0));
        b.on("POST", "blogs/{blog_id}/comments", r -> comment(r, "blog", lng(b.catalogue.post(r.id("blog_id")), "id", 0), 0));
        b.on("GET", "rating/summary/{product_id}", r -> ok(summary(b.catalogue.product(r.id("product_id")).get("id").getAsLong())));
        b.on("POST", "rating/store", r -> ok(rate(r, "store", 0), "Thank you for your rating"));
        b.on("POST", "rating/shipping", r -> ok(rate(r, "shipping", 0), "Thank you for your rating"));
        b.on("POST", "rating/products", r -> {
            JsonObject body = r.body();
            List<JsonObject> items = body.has("products") ? objs(body.get("products")) : List.of(body);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject item : items) out.add(rate(r, "products", lng(item, "product_id", lng(item, "id", 0)), item));
            return ok(arr(out), "Thank you for your rating");
        });
        // One row per rated order, by any of its comments (a store without testimonials rates no store part).
        b.on("GET", "rating", r -> { Set<Long> listed = new HashSet<>(); return ok(arr(visible(r).filter(c -> lng(c, "order_id", 0) != 0 && listed.add(lng(c, "order_id", 0)))
                .map(c -> withFeedbackStatus(view(c, r))).toList())); });
        b.on("GET", "rating/{order_id}", r -> {
            JsonObject order = order(r, r.id("order_id")), on = b.seed.getAsJsonObject("settings").getAsJsonObject("rating");
            long id = lng(order, "id", 0);
            List<JsonObject> products = objs(order.get("items")).stream().map(i -> o("product", i.get("product"), "feedback", feedback(id, "products", lng(i.getAsJsonObject("product"), "id", 0)))).toList();
            return ok(o("id", id, "store", !bool(on, "testimonials_enabled") ? null : o("feedback", feedback(id, "store", 0)), "thanks_message", str(b.seed.getAsJsonObject("rating"), "thanks_message"),
                    "shipping", o("id", id, "feedback", feedback(id, "shipping", 0), "company", !bool(on, "shipping_enabled") ? null : b.shop.company(order.get("shipping").isJsonObject()
                            && "pickup".equals(str(order.getAsJsonObject("shipping").getAsJsonObject("shipment"), "type"))).deepCopy()), "products", arr(products),
                    "testimonials_enabled", bool(on, "testimonials_enabled"), "shipping_enabled", bool(on, "shipping_enabled"), "products_enabled", bool(on, "products_enabled")));
        });
        b.on("DELETE", "rating/{feedback_id}", r -> {
            b.comments.remove(own(r, r.id("feedback_id")));
            return ok(null, "The rating was deleted");
        });
        b.on("PUT", "rating/{feedback_id}", r -> {
            JsonObject c = own(r, r.id("feedback_id")), body = r.body();
            if (body.has("rating") || body.has("stars")) c.addProperty("rating", stars(body));
            String text = text(body);
            if (text != null) c.addProperty("content", text);
            if (body.has("images")) c.add("images", body.get("images"));
            return ok(view(c, r), "The rating was updated");
        });
        b.on("PUT", "rating/{comment_id}/like", r -> like(comment(r.id("comment_id")), r.me(), true));
        b.on("PUT", "rating/{comment_id}/unlike", r -> like(comment(r.id("comment_id")), r.me(), false));
        b.on("POST", "feedback/{comment_id}/report", r -> {
            JsonObject c = comment(r.id("comment_id"));
            c.addProperty("reported", true);
            return ok(o("id", c.get("id"), "reported", true), "Thank you, we will look into it");
        });
    }

    // ---- sign-in ----

    private static String digits(String s) { return s == null ? "" : s.replaceAll("\\D", ""); }

    /** Who a code goes to: "+<country code><number>" for a phone, the lower-cased address for an e-mail. */
    private static String key(String type, JsonObject body) {
        if (type.equalsIgnoreCase("email")) {
            String email = str(body, "email");
            if (email == null || !email.contains("@")) throw invalid("email", "A valid e-mail is required");
            return email.trim().toLowerCase(Locale.ROOT);
        }
        if (digits(str(body, "phone")).isEmpty()) throw invalid("phone", "The phone number is required");
        return key(body);
    }

    private static String key(JsonObject body) { return "+" + digits(str(body, "country_key")) + digits(str(body, "phone")).replaceFirst("^0+", ""); }

    private static JsonObject phone(String code, String number, String country) {
        if (digits(number).isEmpty()) return null;
        return o("code", "+" + digits(code), "number", Long.parseLong(digits(number).replaceFirst("^0+", "")), "country", country);
    }

    private JsonObject find(String key) {
        for (JsonObject u : b.users.values()) {
            JsonObject p = u.getAsJsonObject("phone");
            if (key.equalsIgnoreCase(Objects.toString(str(u, "email"), "")) || (p != null && key.equals("+" + digits(str(p, "code")) + str(p, "number")))) return u;
        }
        return null;
    }

    private JsonObject send(String key) {
        String code = String.format(Locale.ROOT, "%04d", b.random.nextInt(10000));
        b.codes.put(key, code);
        // The code is only printed to standard output and kept in the codes map; nothing here
        // sends an SMS or an e-mail, so a tester reads the code from the console.
        System.out.println("[backend stand-in] verification code for " + key + ": " + code);
        return ok(o("resend_after", 30), "The code was sent");
    }

    private void checkCode(String key, JsonObject body) {
        String sent = b.codes.get(key);
        if (sent == null || !sent.equals(str(body, "code"))) throw invalid("code", "The code is not valid");
    }

    private JsonObject login(JsonObject user) {
        String token = "t-" + UUID.randomUUID(), refresh = "r-" + UUID.randomUUID();
        long id = user.get("id").getAsLong();
        b.tokens.put(token, id);
        b.refreshTokens.put(refresh, id);
        return o("success", true, "status", 200, "case", "authenticated", "token", token, "refresh_token", refresh, "user", userView(user));
    }

    /** A customer found by phone, or a new one (quick checkout). */
    JsonObject customer(String countryCode, String fullPhone, String email, String name) {
        if (digits(fullPhone).isEmpty()) throw invalid("full_phone", "The phone number is required");
        JsonObject user = find("+" + digits(fullPhone));
        if (user != null) return user;
        String code = digits(countryCode), all = digits(fullPhone);
        if (!all.startsWith(code)) code = "";
        String[] names = Objects.toString(name, "").trim().split("\\s+", 2);
        long id = b.nextId();
        user = o("id", id, "first_name", names[0], "last_name", names.length > 1 ? names[1] : "", "email", email,
                "phone", o("code", "+" + code, "number", Long.parseLong(all.substring(code.length())), "country", null), "loyalty_program_points", 0, "wallet", 0);
        b.users.put(id, user);
        return user;
    }

    JsonObject userView(JsonObject u) {
        return o("id", u.get("id"), "first_name", u.get("first_name"), "last_name", u.get("last_name"), "email", u.get("email"), "avatar", u.get("avatar"),
                "phone", u.get("phone"), "gender", u.get("gender"), "birthday", u.get("birthday"), "is_hidden_name", bool(u, "is_hidden_name"),
                "loyalty_program_points", lng(u, "loyalty_program_points", 0), "wallet", num(u, "wallet", 0),
                "notifications", objs(u.get("notifications")).stream().filter(n -> lng(n, "read", 0) == 0).count());
    }

    // ---- addresses, wishlist, notifications ----

    private static JsonObject place(JsonObject a) {
        if (!a.has("status")) a.addProperty("status", "active");
        a.add("location", o("lat", a.get("lat"), "lng", a.get("lng")));
        return a;
    }

    JsonObject address(JsonObject user, long id) { return found(objs(user.get("addresses")).stream().filter(a -> lng(a, "id", 0) == id).findFirst().orElse(null)); }

    JsonObject branch(long id) { return stream(b.seed.get("branches")).filter(br -> lng(br, "id", 0) == id).findFirst().orElse(null); }

    private JsonObject wish(Req r, boolean add) {
        JsonObject user = r.user();
        long id = b.catalogue.product(r.id("product_id")).get("id").getAsLong();
        JsonArray wishlist = list(user, "wishlist");
        wishlist.remove(el(id));
        if (add) wishlist.add(id);
        return ok(o("product_id", id, "favorite", o("status", add), "count", wishlist.size()), add ? "Added to the wishlist" : "Removed from the wishlist");
    }

    /** An order's notification: its type names the order's number and it carries the order's status then. */
    void notify(JsonObject user, String text, String link, JsonObject order) {
        list(user, "notifications").add(o("id", b.nextId(), "note", text, "link", link, "read", 0, "agoTime", now(),
                "type", o("id", 1, "name", "order", "reference_id", order.get("reference_id")), "status", order.get("status").deepCopy()));
    }

    private static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    // ---- comments and ratings ----

    private static String type(String t) {
        String s = Objects.toString(t, "products").toLowerCase(Locale.ROOT);
        return s.startsWith("product") ? "products" : s.startsWith("page") ? "page" : s.startsWith("blog") || s.startsWith("article") ? "blog" : "store";
    }

    /** Published comments on one thing (and the reader's own ones waiting for review), newest first. */
    List<JsonObject> commentsOn(String type, long target, Req r) {
        return visible(r).filter(c -> type.equals(str(c, "type")) && (type.equals("store") || lng(c, "target", 0) == target)).map(c -> view(c, r)).toList();
    }

    /** Published comments (and the reader's own ones waiting for review), newest first. */
    private java.util.stream.Stream<JsonObject> visible(Req r) {
        return b.comments.stream().filter(c -> "approved".equals(str(c, "status")) || (r.uid != null && lng(c, "user", 0) == r.uid))
                .sorted(Comparator.comparingLong((JsonObject c) -> lng(c, "id", 0)).reversed());
    }

    private JsonObject view(JsonObject c, Req r) {
        JsonObject u = b.users.get(lng(c, "user", 0));
        String name = u == null ? "Guest" : bool(u, "is_hidden_name") ? "Customer" : joined(Arrays.asList(str(u, "first_name"), str(u, "last_name")));
        Set<Long> likes = ids(c.get("likes"));
        // In this stub, replies is always an empty array and likes come only from the comment's
        // own likes list.
        return o("id", c.get("id"), "type", c.get("type"), "target_id", c.get("target"), "order_id", c.get("order_id"), "rating", c.get("rating"), "content", c.get("content"),
                "created_at", c.get("date"), "name", name, "avatar", u == null ? null : u.get("avatar"), "images", pictures(c), "replies", new JsonArray(),
                "status", c.get("status"), "likes_count", likes.size(), "is_liked", r.uid != null && likes.contains(r.uid));
    }

    private JsonObject add(Req r, String type, long target, long order, int rating, String text, boolean published) {
        JsonObject c = o("id", b.nextId(), "type", type, "target", target, "order_id", order == 0 ? null : order, "user", r.uid, "rating", rating, "content", text,
                "date", now(), "status", published ? "approved" : "pending", "likes", new JsonArray(), "reported", false);
        b.comments.add(c);
        return c;
    }

    /** A comment on a product, page or article: guests only where the store allows it, published at once for customers. */
    private JsonObject comment(Req r, String type, long target, int rating) {
        JsonObject guest = b.seed.getAsJsonObject("settings").getAsJsonObject("guest");
        if (r.uid == null && !bool(guest, "can_add_feedback")) throw fail(401, "Unauthenticated");
        String text = text(r.body());
        if (text == null || text.isBlank()) throw invalid("comment", "The comment is empty");
        JsonObject c = add(r, type, target, 0, rating, text.trim(), r.uid != null || bool(guest, "can_directly_publish_comments"));
        return ok(view(c, r), "approved".equals(str(c, "status")) ? "The comment was published" : "The comment is waiting for review");
    }

    private static String text(JsonObject body) { return str(body, "comment") != null ? str(body, "comment") : str(body, "content"); }

    private static int stars(JsonObject body) {
        int stars = (int) num(body, "rating", num(body, "stars", 0));
        if (stars < 1 || stars > 5) throw invalid("rating", "The rating must be from 1 to 5");
        return stars;
    }

    private JsonObject order(Req r, long id) {
        JsonObject order = found(b.orders.get(id));
        if (lng(order, "user", 0) != r.me()) throw fail(404, "not found");
        return order;
    }

    /**
     * A rating as the ratings list shows it: "done" once its order's store and shipping (each where the store rates it) and every
     * product are rated, else "waiting"; "id" is the order's number and "fake-id" the order the rating opens.
     */
    private JsonObject withFeedbackStatus(JsonObject rating) {
        JsonObject v = rating.deepCopy();
        JsonElement orderId = rating.get("order_id");
        JsonObject order = orderId == null || orderId.isJsonNull() ? null : b.orders.get(orderId.getAsLong());
        boolean shipping = bool(b.seed.getAsJsonObject("settings").getAsJsonObject("rating"), "shipping_enabled"), store = bool(b.seed.getAsJsonObject("settings").getAsJsonObject("rating"), "testimonials_enabled");
        boolean done = order == null || ((!store || feedback(lng(order, "id", 0), "store", 0) != null) && (!shipping || feedback(lng(order, "id", 0), "shipping", 0) != null)
                && objs(order.get("items")).stream().allMatch(i -> feedback(lng(order, "id", 0), "products", lng(i.getAsJsonObject("product"), "id", 0)) != null));
        v.addProperty("feedback_status", done ? "done" : "waiting");
        // the id the app opens the rating by (rating/{order_id}): the rated order's
        v.add("fake-id", orderId);
        if (order != null) v.add("id", order.get("reference_id"));
        return v;
    }

    /** The customer's rating of one part of an order (store, shipping or a product), or null. */
    private JsonObject feedback(long order, String type, long target) {
        return b.comments.stream().filter(c -> lng(c, "order_id", 0) == order && type.equals(str(c, "type")) && lng(c, "target", 0) == target).findFirst()
                .map(c -> o("id", c.get("id"), "content", c.get("content"), "rating", c.get("rating"), "images", pictures(c), "status", c.get("status"), "can_update", true)).orElse(null);
    }

    /** The pictures kept with a rating (sent with its update). */
    private static JsonArray pictures(JsonObject c) { return c.has("images") ? c.getAsJsonArray("images").deepCopy() : new JsonArray(); }

    private JsonObject rate(Req r, String type, long product) { return rate(r, type, product, r.body()); }

    /** Rates one order's store service, shipping or one of its products; rating again replaces the earlier one. */
    private JsonObject rate(Req r, String type, long product, JsonObject body) {
        long orderId = lng(body, "order_id", lng(r.body(), "order_id", 0));
        // A product rated without its order is rated on the customer's latest order that holds it.
        if (orderId == 0 && type.equals("products")) orderId = b.orders.values().stream().filter(o -> lng(o, "user", 0) == r.me()
                && objs(o.get("lines")).stream().anyMatch(l -> lng(l, "product_id", 0) == product)).mapToLong(o -> lng(o, "id", 0)).max().orElse(0);
        JsonObject order = order(r, orderId);
        if (type.equals("products") && objs(order.get("lines")).stream().noneMatch(l -> lng(l, "product_id", 0) == product)) throw invalid("product_id", "The product is not in this order");
        b.comments.removeIf(c -> type.equals(str(c, "type")) && lng(c, "order_id", 0) == lng(order, "id", 0) && lng(c, "target", 0) == product);
        String text = text(body);
        return view(add(r, type, product, lng(order, "id", 0), stars(body), text, true), r);
    }

    /** Count, mean and the share of each star count of a product's published ratings. */
    JsonObject summary(long product) {
        List<Long> stars = b.comments.stream().filter(c -> "products".equals(str(c, "type")) && lng(c, "target", 0) == product && "approved".equals(str(c, "status")))
                .map(c -> lng(c, "rating", 0)).filter(s -> s > 0).toList();
        JsonObject reviews = new JsonObject();
        for (long s = 5; s >= 1; s--) {
            long n = s, hits = stars.stream().filter(x -> x == n).count();
            reviews.addProperty(String.valueOf(s), stars.isEmpty() ? 0 : round(100.0 * hits / stars.size()));
        }
        double mean = stars.stream().mapToLong(Long::longValue).average().orElse(0);
        return o("count", stars.size(), "rating", Math.round(mean * 10) / 10.0, "reviews", reviews);
    }

    private JsonObject comment(long id) { return found(b.comments.stream().filter(c -> lng(c, "id", 0) == id).findFirst().orElse(null)); }

    private JsonObject own(Req r, long id) {
        JsonObject c = comment(id);
        if (lng(c, "user", 0) != r.me()) throw fail(404, "not found");
        return c;
    }
}
