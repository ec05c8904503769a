// Stand-in for the store's backend: carts (items, options, stored offers, coupons, loyalty prizes, gifts, shipping), checkout
// into orders with a plain payment stand-in, orders, wallet and gift cards.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

import static backend.StoreBackend.*;

final class Shop {
    private final StoreBackend b;

    /** Money of one cart: its item views and the sums they make (shown: its items' sum in the asked currency, from their converted lines). */
    private record Sum(JsonArray items, double sub, double shown, double options, double offer, double coupon, double prize, double total, int count, boolean missing) {}

    Shop(StoreBackend b) {
        this.b = b;
        b.on("GET", "cart/generate", r -> ok(view(newCart(r.uid), r)));
        b.on("GET", "cart/latest", r -> {
            JsonObject latest = r.uid == null ? null : b.carts.values().stream()
                    .filter(c -> r.uid.equals(owner(c)) && "open".equals(str(c, "status"))).reduce((x, y) -> y).orElse(null);
            return ok(view(latest != null ? latest : newCart(r.uid), r));
        });
        b.on("GET", "cart/{cart}", r -> ok(view(cart(r, "cart", false), r)));
        b.on("POST", "cart/{cart_id}/item/{product_id}/add", r -> {
            JsonObject cart = cart(r, "cart_id", true), body = r.body();
            add(cart, b.catalogue.product(r.id("product_id")), (int) num(body, "quantity", 1), body.get("options"), str(body, "notes"));
            return ok(view(cart, r), "Added to the cart");
        });
        b.on("POST", "cart/{cart}/item/{product_id}/quick-add", r -> {
            JsonObject cart = cart(r, "cart", true), p = b.catalogue.product(r.id("product_id"));
            if (stream(p.get("options")).anyMatch(o -> bool(o, "required"))) throw invalid("options", "Choose the product's options first");
            add(cart, p, (int) num(r.body(), "quantity", 1), null, null);
            return ok(view(cart, r), "Added to the cart");
        });
        b.on("PUT", "cart/{cart_id}/item/{item_id}", r -> {
            JsonObject cart = cart(r, "cart_id", true), item = item(cart, r.id("item_id")), body = r.body();
            JsonObject p = b.catalogue.product(lng(item, "product_id", 0));
            int quantity = (int) num(body, "quantity", item.get("quantity").getAsInt());
            if (quantity < 1) throw invalid("quantity", "Quantity must be at least 1");
            checkQuantity(p, inCart(cart, p, item) + quantity);
            if (body.has("options")) item.add("options", options(p, body.get("options")));
            if (body.has("notes")) item.add("notes", body.get("notes"));
            item.addProperty("quantity", quantity);
            return ok(view(cart, r), "The cart was updated");
        });
        b.on("DELETE", "cart/{cart_id}/item/{item_id}", r -> {
            JsonObject cart = cart(r, "cart_id", true);
            list(cart, "items").remove(item(cart, r.id("item_id")));
            return ok(view(cart, r), "The item was removed");
        });
        b.on("GET", "cart/{cart_id}/assign", r -> {
            JsonObject user = r.user(), cart = cart(r, "cart_id", true);
            cart.add("user", user.get("id"));
            if (r.qb("merge")) for (JsonObject other : b.carts.values()) {
                if (other == cart || !r.uid.equals(owner(other)) || !"open".equals(str(other, "status"))) continue;
                addAll(cart, other.get("items"));
                other.addProperty("status", "merged");
            }
            return ok(view(cart, r), "The cart is yours");
        });
        b.on("GET", "cart/{cart}/status", r -> {
            JsonObject cart = cart(r, "cart", false);
            boolean open = "open".equals(str(cart, "status"));
            if (r.qb("validate_cart")) {
                Sum s = sum(cart, r);
                if (s.count() == 0) throw invalid("cart", "The cart is empty");
                if (s.missing()) throw invalid("cart", "Some items are out of stock");
            }
            boolean login = owner(cart) == null && r.uid == null && bool(b.seed.getAsJsonObject("settings").getAsJsonObject("auth"), "forced");
            return ok(o("active", open, "next_step", open ? o("to", login ? "login" : "checkout", "url", login ? null : b.base + "checkout/" + cart.get("id")) : null));
        });
        b.on("POST", "cart/{cart_id}/coupon", r -> {
            JsonObject cart = cart(r, "cart_id", true);
            String code = Objects.toString(str(r.body(), "coupon"), "").trim();
            JsonObject coupon = stream(b.seed.get("coupons")).filter(c -> str(c, "code").equalsIgnoreCase(code)).findFirst()
                    .orElseThrow(() -> invalid("coupon", "The coupon code is not valid"));
            if (LocalDate.parse(str(coupon, "expiry_date")).isBefore(LocalDate.now())) throw invalid("coupon", "The coupon has expired");
            if (lng(coupon, "usage_times", 0) >= lng(coupon, "usage_limit", Long.MAX_VALUE)) throw invalid("coupon", "The coupon was used up");
            Sum before = sum(cart, r);
            if (before.sub() - before.offer() < num(coupon, "minimum", 0)) throw invalid("coupon", "The cart is below the coupon's minimum of " + num(coupon, "minimum", 0));
            cart.addProperty("coupon", str(coupon, "code"));
            return ok(view(cart, r), "The coupon was applied");
        });
        b.on("PUT", "cart/{cart_id}/coupon", takeOff("coupon", "The coupon was removed"));
        b.on("GET", "loyalty", r -> {
            JsonObject program = b.seed.getAsJsonObject("loyalty").deepCopy();
            // A prize's money amounts in the asked currency, as prices.
            for (JsonObject prize : objs(program.get("prizes"))) for (JsonObject item : objs(prize.get("items")))
                for (String k : List.of("discount_amount", "order_minimum_amount", "coupon_maximum_amount")) if (item.has(k)) item.addProperty(k, money(num(item, k, 0)));
            program.add("customer", r.uid == null ? null : b.accounts.userView(r.user()));
            return ok(program);
        });
        b.on("GET", "profile/loyalty/points", r -> ok(o("points", lng(r.user(), "loyalty_program_points", 0), "userId", r.uid)));
        b.on("POST", "cart/{cart_id}/exchange_loyalty_point", r -> {
            JsonObject user = r.user(), cart = cart(r, "cart_id", true), body = r.body();
            String id = str(body, "prize_id") != null ? str(body, "prize_id") : str(body, "item_id") != null ? str(body, "item_id") : str(body, "id");
            JsonObject prize = Optional.ofNullable(prize(id)).orElseThrow(() -> invalid("prize_id", "Unknown prize"));
            if (lng(user, "loyalty_program_points", 0) < lng(prize, "cost_points", 0)) throw invalid("prize_id", "Not enough points");
            cart.addProperty("prize", str(prize, "id"));
            // The app reads the exchange's message on the cart it answers with.
            JsonObject view = view(cart, r);
            view.addProperty("message", "The prize was added to the cart");
            return ok(view, str(view, "message"));
        });
        b.on("PUT", "cart/{cart_id}/exchange_loyalty_point", takeOff("prize", "The prize was taken off the cart"));
        b.on("POST", "cart/{cart}/assign-shipping", r -> {
            JsonObject cart = cart(r, "cart", true), body = r.body();
            if ("branch".equals(str(body, "shipping_type"))) found(b.accounts.branch(lng(body, "branch_id", 0)));
            // An address is one of the signed-in customer's saved addresses.
            else found(b.accounts.address(r.user(), lng(body, "address_id", 0)));
            cart.add("shipping", body.deepCopy());
            return ok(view(cart, r), "Shipping was set");
        });
        b.on("POST", "cart/{cart_id}/price-quote", r -> {
            r.user();
            JsonObject order = order(cart(r, "cart_id", true), r, true);
            return ok(o("order_id", order.get("id"), "reference_id", order.get("reference_id")), "Your price quote request was sent");
        });
        b.on("POST", "cart/{cart}/option-image", r -> attach(cart(r, "cart", true), r));
        b.on("POST", "cart/{cart}/image", r -> {
            JsonObject cart = cart(r, "cart", true);
            // an image of one line (cart_item_id) is kept on that line, others on the cart
            if (str(r.body(), "cart_item_id") == null) return attach(cart, r);
            JsonObject item = item(cart, lng(r.body(), "cart_item_id", 0)), up = b.catalogue.uploaded(r);
            up.getAsJsonArray("files").forEach(list(item, "files")::add);
            return ok(up);
        });
        b.on("GET", "cart/{cart_id}/buy-as-gift", r -> {
            JsonObject cart = cart(r, "cart_id", false), first = objs(cart.get("items")).stream().findFirst().orElseThrow(() -> invalid("cart", "The cart is empty"));
            return ok(giftInfo(b.catalogue.product(lng(first, "product_id", 0)), sum(cart, r).count(), r));
        });
        b.on("POST", "cart/{cart_id}/buy-as-gift", r -> gift(cart(r, "cart_id", true), r));
        b.on("GET", "products/{product_id}/buy-as-gift", r -> ok(giftInfo(b.catalogue.product(r.id("product_id")), 1, r)));
        b.on("POST", "products/{product_id}/buy-as-gift", r -> {
            JsonObject cart = newCart(r.me()), body = r.body();
            add(cart, b.catalogue.product(r.id("product_id")), (int) num(body, "quantity", 1), body.get("options"), null);
            return gift(cart, r);
        });
        b.on("GET", "offers/cart/{cart_id}", r -> {
            Set<JsonElement> offers = new LinkedHashSet<>();
            objs(cart(r, "cart_id", false).get("items")).forEach(i -> offers.addAll(b.catalogue.offersFor(b.products.get(lng(i, "product_id", 0)))));
            return ok(arr(offers));
        });
        b.on("GET", "cart/booking/product/{product_id}", r -> ok(b.catalogue.view(b.catalogue.product(r.id("product_id")), r)));
        b.on("POST", "checkout/mini", r -> {
            JsonObject body = r.body(), cart = newCart(r.uid);
            long id = lng(body, "product_id", lng(body, "id", 0));
            add(cart, b.catalogue.product(id), (int) num(body, "quantity", 1), body.get("options"), str(body, "notes"));
            return ok(o("cart_id", cart.get("id"), "to", "checkout", "url", b.base + "checkout/" + cart.get("id")));
        });
        b.on("POST", "checkout/quick-checkout", r -> {
            JsonObject body = r.body();
            if (!bool(body, "agreement")) throw invalid("agreement", "Please accept the terms");
            JsonObject user = b.accounts.customer(str(body, "countryCode"), str(body, "full_phone"), str(body, "email"), str(body, "full_name"));
            JsonObject cart = newCart(user.get("id").getAsLong());
            for (long id : ids(body.get("product_ids"))) add(cart, b.catalogue.product(id), (int) num(body, "quantity", 1), body.get("options"), null);
            return ok(details(order(cart, r, false)), "Your order was placed");
        });
        Handler checkout = r -> ok(details(order(cart(r, "cart_id", true), r, false)), "Your order was placed");
        b.on("GET", "checkout/{cart_id}", checkout);
        b.on("POST", "checkout/{cart_id}", checkout);
        b.on("GET", "checkout/pay/{order_id}", r -> {
            JsonObject order = found(b.orders.get(r.id("order_id")));
            return ok(o("order_id", order.get("id"), "paid", !bool(order, "is_pending_payment"), "total", order.get("total")));
        });
        b.on("GET", "orders", r -> {
            String status = r.q("status");
            long me = r.me();
            List<JsonObject> mine = b.orders.values().stream().filter(o -> Objects.equals(owner(o), me))
                    .filter(o -> status == null || (status.equals("pending") ? Set.of("payment_pending", "under_review", "pending").contains(slug(o)) : status.equals(slug(o))))
                    .sorted(Comparator.comparingLong((JsonObject o) -> lng(o, "id", 0)).reversed()).map(this::summary).toList();
            return b.page(mine, r, 10);
        });
        b.on("GET", "orders/{order_id}", r -> ok(details(mine(r))));
        b.on("GET", "orders/{order_id}/invoice", r -> {
            // The invoice link carries its order's key (the page loads it without the customer's token); without the key it is the customer's own.
            JsonObject order = found(b.orders.get(r.id("order_id")));
            if (r.q("key") == null || !r.q("key").equals(str(order, "invoice_key"))) order = mine(r);
            List<JsonObject> lines = objs(order.get("items")).stream().map(i -> o("name", i.get("name"), "quantity", i.get("quantity"), "unit_price", i.getAsJsonObject("amounts").get("price_without_tax"), "total", i.getAsJsonObject("amounts").get("total"))).toList();
            return ok(o("store", str(b.store, "name"), "reference_id", order.get("reference_id"), "date", order.get("date"),
                    "customer", b.accounts.userView(b.users.get(owner(order))), "lines", arr(lines), "amounts", order.get("amounts")));
        });
        b.on("POST", "orders/cancel/{order_id}", r -> {
            JsonObject order = mine(r);
            if (!canCancel(order)) throw invalid("order", "This order can no longer be canceled");
            if (bool(order, "stock_taken")) for (JsonObject line : objs(order.get("lines"))) {
                JsonObject p = b.products.get(lng(line, "product_id", 0));
                int q = line.get("quantity").getAsInt();
                if (Catalogue.stock(p) != null) p.addProperty("quantity", Catalogue.stock(p) + q);
                p.addProperty("sold", lng(p, "sold", 0) - q);
            }
            JsonObject user = b.users.get(owner(order));
            user.addProperty("loyalty_program_points", lng(user, "loyalty_program_points", 0) + lng(order, "prize_points", 0) - lng(order, "points_earned", 0));
            order.add("status", status("canceled"));
            order.addProperty("is_pending_payment", false);
            return ok(o("message", "The order was canceled"), "The order was canceled");
        });
        b.on("GET", "reorder/{order_id}", r -> {
            JsonObject order = mine(r), cart = newCart(r.uid);
            addAll(cart, order.get("lines"));
            return ok(o("cart_id", cart.get("id"), "count", sum(cart, r).count()), "The order's items are in a new cart");
        });
        b.on("GET", "balance/wallet", r -> {
            List<JsonObject> all = new ArrayList<>(objs(r.user().get("wallet_tx")).stream().map(this::move).toList());
            Collections.reverse(all);
            JsonObject page = b.page(all, r, 10), cursor = page.getAsJsonObject("cursor");
            return ok(o("balance", money(num(r.user(), "wallet", 0)), "transactions", o("current_page", cursor.get("current"), "data", page.get("data"),
                    "per_page", Math.max(1, r.qi("per_page", 10)), "total", all.size(), "last_page", cursor.get("total_pages"), "next_page_url", cursor.get("next"))));
        });
        b.on("POST", "gift-cards/wallet/redeem", r -> {
            JsonObject user = r.user();
            String code = Objects.toString(str(r.body(), "code"), "").trim();
            JsonObject card = stream(b.seed.get("gift_cards")).filter(c -> str(c, "code").equalsIgnoreCase(code) && !c.has("used_by")).findFirst()
                    .orElseThrow(() -> invalid("code", "The gift card is not valid or was used"));
            card.add("used_by", user.get("id"));
            double balance = round(num(user, "wallet", 0) + num(card, "amount", 0));
            user.addProperty("wallet", balance);
            JsonObject tx = o("id", b.nextId(), "type", "gift_card", "transaction_type", "credit", "action_type", "deposit", "title", "Gift card " + str(card, "code"),
                    "amount", String.format(Locale.ROOT, "%.2f", num(card, "amount", 0)), "created_at", System.currentTimeMillis() / 1000);
            list(user, "wallet_tx").add(tx);
            return o("success", true, "status", 200, "message", "The gift card was added to your wallet", "balance", money(balance), "data", move(tx));
        });
    }

    /** An amount in the store's currency as a number in the asked currency (as a price's). */
    double money(double amount) { return num(b.price(amount), "amount", 0); }

    /** The total in the asked currency: the sum's converted, rounded rows (sub total, options, [shipping], less each discount) added up. */
    private double convertedTotal(Sum s, double shipping) {
        return round(s.shown() + money(s.options()) + money(shipping) - money(s.offer()) - money(s.coupon()) - money(s.prize()));
    }

    /** An amount already in the asked currency as a price. */
    private JsonObject asked(double amount) { JsonObject p = b.price(0); p.addProperty("amount", round(amount)); return p; }

    /** A wallet move as answered: its amount in the asked currency. */
    private JsonObject move(JsonObject tx) {
        JsonObject out = tx.deepCopy();
        out.addProperty("amount", String.format(Locale.ROOT, "%.2f", money(num(tx, "amount", 0))));
        return out;
    }

    // ---- carts ----

    private JsonObject newCart(Long user) {
        long id = b.nextId();
        JsonObject c = o("id", id, "user", user, "status", "open", "items", new JsonArray(), "coupon", null, "prize", null, "shipping", null, "gift", null, "files", new JsonArray());
        b.carts.put(id, c);
        return c;
    }

    private static Long owner(JsonObject c) { return c.get("user").isJsonNull() ? null : c.get("user").getAsLong(); }

    /** A cart by its path id; a customer's cart needs that customer's token. */
    private JsonObject cart(Req r, String key, boolean open) {
        JsonObject c = found(b.carts.get(r.id(key)));
        Long owner = owner(c);
        // A guest (no token) asking for a customer's cart is sent to a new cart of its own: 303 with its cart_id, which the app retries with.
        if (owner != null && r.uid == null && (r.bearer == null || r.bearer.isEmpty())) throw fail(303, "See the guest's own cart").with(o("cart_id", newCart(null).get("id")));
        if (owner != null && r.uid == null) throw fail(401, "Unauthenticated");
        if (owner != null && !owner.equals(r.uid)) throw fail(404, "Cart not found");
        if (open && !"open".equals(str(c, "status"))) throw invalid("cart", "This cart was already ordered");
        return c;
    }

    /** An item of the cart, or one of its order-option lines, by its id. */
    private static JsonObject item(JsonObject cart, long id) {
        return found(java.util.stream.Stream.concat(objs(cart.get("items")).stream(), objs(cart.get("order_lines")).stream())
                .filter(i -> lng(i, "id", 0) == id).findFirst().orElse(null));
    }

    /**
     * The seed's order options (its "order_options": ids of products whose options the customer picks for the whole
     * order): one line of each per cart, made when first shown, with its options and the choices saved on it.
     */
    private JsonArray orderOptions(JsonObject cart, Req r) {
        JsonArray out = new JsonArray();
        for (long pid : ids(b.seed.get("order_options"))) {
            JsonObject p = b.catalogue.product(pid);
            JsonObject line = objs(list(cart, "order_lines")).stream().filter(l -> lng(l, "product_id", 0) == pid).findFirst().orElse(null);
            if (line == null) list(cart, "order_lines").add(line = o("id", b.nextId(), "product_id", pid, "quantity", 1, "options", new JsonObject(), "notes", null));
            JsonObject view = b.catalogue.view(p, r);
            view.add("id", line.get("id"));
            view.addProperty("product_id", pid);
            JsonArray selected = new JsonArray();
            for (JsonObject def : objs(p.get("options"))) {
                JsonElement v = line.getAsJsonObject("options").get(str(def, "id"));
                if (v != null) selected.add(o("id", def.get("id"), "name", def.get("name"), "value", v, "type", def.get("type")));
            }
            view.add("selected_options", selected);
            out.add(view);
        }
        return out;
    }

    /** Units of the product already in the cart, leaving out one item. */
    private static int inCart(JsonObject cart, JsonObject p, JsonObject except) {
        return objs(cart.get("items")).stream().filter(i -> i != except && lng(i, "product_id", 0) == lng(p, "id", 0)).mapToInt(i -> i.get("quantity").getAsInt()).sum();
    }

    private static void checkQuantity(JsonObject p, int total) {
        Integer stock = Catalogue.stock(p);
        if (stock != null && total > stock) throw invalid("quantity", stock == 0 ? "Out of stock" : "Only " + stock + " left");
        long max = lng(p, "max_per_user", 0);
        if (max > 0 && total > max) throw invalid("quantity", "At most " + max + " per order");
    }

    /** Adds units; the same product with the same options adds to the existing item. */
    private void add(JsonObject cart, JsonObject p, int quantity, JsonElement given, String notes) {
        if (quantity < 1) throw invalid("quantity", "Quantity must be at least 1");
        JsonObject chosen = options(p, given);
        checkQuantity(p, inCart(cart, p, null) + quantity);
        JsonObject same = objs(cart.get("items")).stream().filter(i -> lng(i, "product_id", 0) == lng(p, "id", 0) && i.get("options").equals(chosen)).findFirst().orElse(null);
        if (same != null) same.addProperty("quantity", same.get("quantity").getAsInt() + quantity);
        else list(cart, "items").add(o("id", b.nextId(), "product_id", p.get("id"), "quantity", quantity, "options", chosen, "notes", notes));
    }

    /** Adds another cart's items (or an order's lines); what is out of stock by now is left out. */
    private void addAll(JsonObject cart, JsonElement lines) {
        for (JsonObject line : objs(lines)) {
            try { add(cart, b.products.get(lng(line, "product_id", 0)), line.get("quantity").getAsInt(), line.get("options"), str(line, "notes")); } catch (Fail skipped) { /* left out */ }
        }
    }

    /** A PUT on the cart's coupon or prize path takes it off the cart. */
    private Handler takeOff(String field, String message) {
        return r -> {
            JsonObject cart = cart(r, "cart_id", true);
            cart.add(field, null);
            return ok(view(cart, r), message);
        };
    }

    /** Checks the chosen options ({option id: value id(s) or text}, or [{id, value}]) against the product's. */
    private static JsonObject options(JsonObject p, JsonElement given) {
        JsonObject chosen = new JsonObject(), out = new JsonObject();
        if (given != null && given.isJsonObject()) given.getAsJsonObject().entrySet().forEach(e -> chosen.add(e.getKey(), e.getValue()));
        else for (JsonObject e : objs(given)) chosen.add(str(e, "id"), e.get("value"));
        Map<String, JsonObject> defs = new HashMap<>();
        objs(p.get("options")).forEach(d -> defs.put(str(d, "id"), d));
        for (String k : chosen.keySet()) if (!defs.containsKey(k)) throw invalid("options." + k, "Unknown option " + k);
        for (JsonObject def : objs(p.get("options"))) {
            String id = str(def, "id"), name = str(def, "name");
            JsonElement v = chosen.get(id);
            if (v == null || v.isJsonNull() || (v.isJsonPrimitive() && v.getAsString().isBlank()) || (v.isJsonArray() && v.getAsJsonArray().isEmpty())) {
                if (bool(def, "required")) throw invalid("options." + id, name + " is required");
                continue;
            }
            if (!def.has("values")) { out.add(id, v); continue; }
            JsonArray picked = v.isJsonArray() ? v.getAsJsonArray() : arr(List.of(v));
            if (!"checkbox".equals(str(def, "type")) && picked.size() > 1) throw invalid("options." + id, "Pick one " + name);
            Set<String> known = new HashSet<>();
            objs(def.get("values")).forEach(x -> known.add(str(x, "id")));
            JsonArray norm = new JsonArray();
            for (JsonElement e : picked) {
                // A choice sent back as the app read it (a number, 12.0) is the same as 12.
                if (!e.isJsonPrimitive() || !known.contains(e.getAsString().replaceAll("\\.0+$", ""))) throw invalid("options." + id, "Unknown choice for " + name);
                norm.add(e.getAsLong());
            }
            out.add(id, norm);
        }
        return out;
    }

    /**
     * The options chosen on a cart line or order line ([options]: option id to the choices' ids or a text) of product [p],
     * added to [selected] as cart answers show them; returns the chosen values' prices.
     */
    private static double chosen(JsonObject p, JsonObject options, JsonArray selected) { return chosen(p, options, selected, v -> v); }

    /** As above, each value's price taken through [as] (to the asked currency: [money]). */
    private static double chosen(JsonObject p, JsonObject options, JsonArray selected, java.util.function.DoubleUnaryOperator as) {
        double extra = 0;
        for (JsonObject def : objs(p.get("options"))) {
            JsonElement v = options.get(str(def, "id"));
            if (v == null) continue;
            List<String> names = new ArrayList<>();
            List<JsonObject> picked = new ArrayList<>();
            if (v.isJsonArray()) for (JsonObject val : objs(def.get("values"))) if (ids(v).contains(lng(val, "id", 0))) { extra += as.applyAsDouble(num(val, "price", 0)); names.add(str(val, "name")); picked.add(o("id", val.get("id"), "name", val.get("name"))); }
            // A value without the option's values (a map's spot) is named from its texts.
            if (v.isJsonArray() && !def.has("values")) v.getAsJsonArray().forEach(t -> names.add(t.getAsString()));
            // A radio's value is its one choice's id (the app reads a number), a checkbox's the list of ids.
            JsonElement value = v.isJsonArray() && !"checkbox".equals(str(def, "type")) && v.getAsJsonArray().size() == 1 ? v.getAsJsonArray().get(0) : v;
            selected.add(o("id", def.get("id"), "name", def.get("name"), "value", value, "valueName", v.isJsonArray() ? String.join(", ", names) : v.getAsString(),
                    "type", def.get("type"), "picked", arr(picked)));
        }
        return extra;
    }

    private Sum sum(JsonObject cart, Req r) {
        JsonArray items = new JsonArray();
        List<JsonObject[]> lines = new ArrayList<>();
        double sub = 0, opts = 0, shown = 0;
        int count = 0;
        boolean missing = false;
        for (JsonObject item : objs(cart.get("items"))) {
            JsonObject p = b.products.get(lng(item, "product_id", 0));
            int q = item.get("quantity").getAsInt();
            JsonArray selected = new JsonArray();
            double extra = chosen(p, item.getAsJsonObject("options"), selected);
            double price = Catalogue.unitPrice(p), unit = price + extra;
            // In the asked currency, as the app adds them: the options' converted values, and the line's total the quantity times its converted price and options.
            double shownExtra = chosen(p, item.getAsJsonObject("options"), new JsonArray(), this::money), shownTotal = q * (money(price) + shownExtra);
            boolean available = Catalogue.available(p, inCart(cart, p, null));
            missing |= !available;
            JsonObject line = b.catalogue.view(p, r);
            line.add("id", item.get("id"));
            line.add("product_id", p.get("id"));
            line.addProperty("quantity", q);
            line.add("notes", item.get("notes"));
            line.add("uploaded_files", list(item, "files"));
            // The product's own price: the app adds the chosen options' prices to it (options_price apart).
            line.add("price", b.price(price));
            line.add("regular_price", b.price(num(p, "price", 0)));
            line.add("options_price", asked(shownExtra));
            line.add("total", asked(shownTotal));
            line.add("selected_options", selected);
            line.addProperty("is_available", available);
            items.add(line);
            lines.add(new JsonObject[]{line, p, o("total", unit * q, "options", extra)});
            sub += unit * q;
            shown += shownTotal;
            count += q;
        }
        // The order options picked for the whole order (its order lines) add their choices' prices.
        for (JsonObject line : objs(cart.get("order_lines"))) {
            double extra = chosen(b.products.get(lng(line, "product_id", 0)), line.getAsJsonObject("options"), new JsonArray());
            sub += extra;
            opts += extra;
        }
        double offerOff = round(offers(lines)), base = sub - offerOff;
        JsonObject coupon = coupon(cart), prize = prize(str(cart, "prize"));
        double off = coupon == null || base < num(coupon, "minimum", 0) ? 0
                : "percentage".equals(str(coupon, "type")) ? base * num(coupon, "value", 0) / 100 : Math.min(num(coupon, "value", 0), base);
        double prizeOff = prize == null ? 0 : Math.min(num(prize, "discount_amount", 0), base - off);
        return new Sum(items, round(sub), round(shown), round(opts), offerOff, round(off), round(prizeOff), round(round(sub) - offerOff - round(off) - round(prizeOff)), count, missing);
    }

    /**
     * Takes the stored offers off the cart's lines ({line view, product, its total and options in the store's currency}), one offer a line (the first whose products or
     * categories hold it, while it runs): of an offer's discounts the best one whose minimum quantity and spend the
     * matching lines reach, a percentage or a fixed amount, shared over those lines by their totals. Each such line
     * gets its total after the offer and discount_details (offer name, unit and line price after it). Returns the amount off (the store's currency).
     */
    private double offers(List<JsonObject[]> lines) {
        Set<JsonObject> taken = Collections.newSetFromMap(new IdentityHashMap<>());
        double all = 0;
        for (JsonObject offer : objs(b.seed.get("offers"))) {
            JsonObject details = offer.has("details") ? offer.getAsJsonObject("details") : new JsonObject();
            if (details.has("ends_at") && lng(details, "ends_at", 0) * 1000 <= System.currentTimeMillis()) continue;
            List<JsonObject[]> on = lines.stream().filter(l -> !taken.contains(l[0]) && b.catalogue.offersFor(l[1]).contains(offer)).toList();
            int qty = on.stream().mapToInt(l -> l[0].get("quantity").getAsInt()).sum();
            double spend = on.stream().mapToDouble(l -> num(l[2], "total", 0)).sum(), off = 0;
            for (JsonObject d : objs(details.get("discounts"))) {
                if (qty < lng(d, "quantity", 0) || spend < num(d, "min_spend", 0)) continue;
                String type = Objects.toString(str(d, "type"), str(offer, "type"));
                double amount = "percentage".equals(type) ? spend * num(d, "percentage", num(d, "value", 0)) / 100
                        : type != null && type.startsWith("fixed") ? Math.min(num(d, "value", 0), spend) : 0;
                off = Math.max(off, amount);
            }
            if (off <= 0) continue;
            for (JsonObject[] l : on) {
                JsonObject line = l[0];
                double before = num(l[2], "total", 0), after = before - off * before / spend;
                line.add("total", b.price(after));
                double options = num(l[2], "options", 0);
                line.add("discount_details", o("name", offer.get("title"), "special_price", b.price(after / line.get("quantity").getAsInt() - options),
                        "item_total_price", b.price(after), "is_free", false, "has_free_items", false));
                taken.add(line);
            }
            all += off;
        }
        return all;
    }

    private JsonObject coupon(JsonObject cart) {
        String code = str(cart, "coupon");
        return code == null ? null : stream(b.seed.get("coupons")).filter(c -> str(c, "code").equals(code)).findFirst().orElse(null);
    }

    /** A loyalty prize item by its id (or the first item of a prize by the prize's id). */
    private JsonObject prize(String id) {
        if (id == null) return null;
        for (JsonObject prize : objs(b.seed.getAsJsonObject("loyalty").get("prizes"))) {
            for (JsonObject item : objs(prize.get("items"))) if (id.equals(str(item, "id"))) return item;
            if (id.equals(str(prize, "id")) && !objs(prize.get("items")).isEmpty()) return objs(prize.get("items")).get(0);
        }
        return null;
    }

    JsonObject view(JsonObject cart, Req r) {
        Sum s = sum(cart, r);
        long id = lng(cart, "id", 0);
        double freeMin = num(b.store, "free_shipping_min", 0);
        JsonObject coupon = coupon(cart), prize = prize(str(cart, "prize")), gift = cart.get("gift").isJsonNull() ? null : cart.getAsJsonObject("gift");
        JsonObject user = owner(cart) != null ? b.users.get(owner(cart)) : r.uid != null ? b.users.get(r.uid) : null;
        // The sub total, discount and total in the asked currency from their converted, rounded rows, as an order's.
        JsonObject discount = b.price(0), total = b.price(0);
        double itemsTotal = s.shown() + money(s.options());
        discount.addProperty("amount", round(money(s.offer()) + money(s.coupon()) + money(s.prize())));
        total.addProperty("amount", convertedTotal(s, 0));
        return o("id", id, "cart_id", id, "count", s.count(), "status", str(cart, "status"), "active", "open".equals(str(cart, "status")),
                "items", s.items(), "options", orderOptions(cart, r), "require_shipping", s.count() > 0,
                "sub_total", asked(itemsTotal), "options_total", b.price(s.options()), "total_before_discount", asked(itemsTotal),
                "discount", discount, "cart_total", total, "total", total,
                "coupon", coupon == null ? null : o("name", coupon.get("code"), "type", coupon.get("type"), "value", coupon.get("value"), "amount", s.coupon(),
                        "usage_limit", coupon.get("usage_limit"), "usage_times", coupon.get("usage_times"), "expiry_date", coupon.get("expiry_date")),
                "free_shipping", o("has_free_shipping", s.total() >= freeMin, "remaining_to_free_shipping", b.price(Math.max(0, freeMin - s.total()))),
                "loyalty_program", o("points", user == null ? 0 : lng(user, "loyalty_program_points", 0), "prize", prize == null ? null
                        : o("id", prize.get("id"), "name", prize.get("name"), "type", prize.get("type"), "discount_amount", money(num(prize, "discount_amount", 0)), "points", lng(prize, "cost_points", 0))),
                "has_out_of_stock_item", s.missing(), "gift", o("enabled", giftable(cart), "text", gift == null ? null : str(gift, "text")),
                "shipping", cart.get("shipping"), "uploaded_files", cart.get("files"),
                "cart", o("id", id, "count", s.count(), "total", total));
    }

    /** Whether the cart can be sent as a gift: it holds items, none of a product that can't be (the products' buy_as_gift). */
    private boolean giftable(JsonObject cart) {
        List<JsonObject> items = objs(cart.get("items"));
        return !items.isEmpty() && items.stream().allMatch(i -> Catalogue.giftable(b.products.get(lng(i, "product_id", 0))));
    }

    private JsonObject attach(JsonObject cart, Req r) {
        JsonObject up = b.catalogue.uploaded(r);
        up.getAsJsonArray("files").forEach(list(cart, "files")::add);
        return ok(up);
    }

    private JsonObject giftInfo(JsonObject p, int quantity, Req r) {
        JsonObject me = r.uid == null ? null : b.users.get(r.uid);
        return o("quantity", quantity, "product", o("id", p.get("id"), "name", p.get("name"), "type", "product"),
                "sender_name", me == null ? null : joined(Arrays.asList(str(me, "first_name"), str(me, "last_name"))), "gift_images", new JsonArray(),
                "gift_texts", b.seed.getAsJsonObject("gift").get("texts").deepCopy(), "cities", b.seed.getAsJsonObject("gift").get("cities").deepCopy());
    }

    /** Marks the cart as a gift (sender, receiver, text) and sends the customer on to checkout. */
    private JsonObject gift(JsonObject cart, Req r) {
        JsonObject body = r.body();
        if (str(body, "sender_name") == null || str(body, "sender_name").isBlank()) throw invalid("sender_name", "The sender's name is required");
        JsonObject gift = body.deepCopy();
        gift.addProperty("text", Objects.toString(str(body, "text"), Objects.toString(str(body, "gift_text"), "")));
        cart.add("gift", gift);
        String url = b.base + "checkout/" + cart.get("id");
        return o("success", true, "status", 200, "redirect", url,
                "data", o("cart_id", cart.get("id"), "events", o("page.view", o("route", "checkout", "link", url, "fingerprint", "cart-" + cart.get("id")), "twilight::api", new JsonArray())));
    }

    // ---- orders ----

    /** The stored shipping company of a delivery or of a branch pickup. */
    JsonObject company(boolean pickup) { return b.seed.getAsJsonObject("shipping_companies").getAsJsonObject(pickup ? "pickup" : "delivery"); }

    private JsonObject status(String slug) {
        JsonObject s = b.seed.getAsJsonObject("order_statuses").getAsJsonObject(slug);
        return o("id", s.get("id"), "name", s.get("name"), "slug", slug, "color", s.get("color"));
    }

    private static String slug(JsonObject order) { return str(order.getAsJsonObject("status"), "slug"); }

    private static boolean canCancel(JsonObject order) { return Set.of("payment_pending", "under_review", "pending").contains(slug(order)); }

    private JsonObject mine(Req r) {
        JsonObject order = found(b.orders.get(r.id("order_id")));
        if (!Objects.equals(owner(order), r.me())) throw fail(404, "not found");
        return order;
    }

    /** Turns an open cart into an order: stock, coupon use and prize points are taken; payment stays pending. */
    private JsonObject order(JsonObject cart, Req r, boolean quote) {
        Sum s = sum(cart, r);
        if (s.count() == 0) throw invalid("cart", "The cart is empty");
        if (s.missing()) throw invalid("cart", "Some items are out of stock");
        Long userId = owner(cart) != null ? owner(cart) : r.uid;
        if (userId == null) throw fail(401, "Unauthenticated");
        JsonObject user = b.users.get(userId);
        JsonObject prize = prize(str(cart, "prize")), coupon = coupon(cart);
        long prizePoints = prize == null ? 0 : lng(prize, "cost_points", 0);
        if (lng(user, "loyalty_program_points", 0) < prizePoints) throw invalid("loyalty", "Not enough points for the prize");
        if (!quote) {
            for (JsonObject item : objs(cart.get("items"))) {
                JsonObject p = b.products.get(lng(item, "product_id", 0));
                int q = item.get("quantity").getAsInt();
                if (Catalogue.stock(p) != null) p.addProperty("quantity", Catalogue.stock(p) - q);
                p.addProperty("sold", lng(p, "sold", 0) + q);
            }
            if (coupon != null) coupon.addProperty("usage_times", lng(coupon, "usage_times", 0) + 1);
            user.addProperty("loyalty_program_points", lng(user, "loyalty_program_points", 0) - prizePoints);
        }
        JsonObject ship = cart.get("shipping").isJsonNull() ? null : cart.getAsJsonObject("shipping");
        boolean pickup = ship != null && "branch".equals(str(ship, "shipping_type"));
        double shipping = quote ? 0 : shipping(cart, s);
        double total = round(s.total() + shipping);
        List<JsonObject> discounts = new ArrayList<>();
        if (s.offer() > 0) discounts.add(o("title", objs(s.items()).stream().filter(i -> i.has("discount_details")).map(i -> str(i.getAsJsonObject("discount_details"), "name")).distinct().reduce((x, y) -> x + ", " + y).orElse(""), "type", "offer", "discount", money(s.offer())));
        if (s.coupon() > 0) discounts.add(o("title", "Coupon", "type", "coupon", "code", coupon.get("code"), "discount", money(s.coupon())));
        if (s.prize() > 0) discounts.add(o("title", prize.get("name"), "type", "loyalty", "discount", money(s.prize())));
        JsonObject sub = asked(s.shown()), opts = b.price(s.options()), cost = b.price(shipping), paid = sub.deepCopy();
        paid.addProperty("amount", convertedTotal(s, shipping));
        long id = b.nextId();
        String key = Long.toHexString(b.random.nextLong());
        JsonObject order = o("id", id, "reference_id", 200000 + id, "user", userId, "cart_id", cart.get("id"), "source", "app",
                "date", o("date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))),
                "status", status(quote ? "pending" : "payment_pending"), "currency", str(b.store, "currency"), "items", arr(objs(s.items()).stream().map(this::orderItem).toList()), "lines", cart.get("items").deepCopy(),
                "options", arr(objs(cart.get("order_lines")).stream().map(this::orderLine).filter(l -> !l.getAsJsonArray("options").isEmpty()).toList()),
                "amounts", o("sub_total", sub, "options_total", opts, "shipping_cost", cost, "cash_on_delivery", b.price(0),
                        "tax", tax(total), "discounts", arr(discounts), "total", paid),
                "total", paid, "is_pending_payment", !quote, "is_price_quote", quote, "payment_method", quote ? null : "online",
                "checkout_url", b.base + "checkout/pay/" + id, "invoice_key", key, "invoice_link", b.base + "orders/" + id + "/invoice?key=" + key,
                "shipping", ship == null ? null : o("company", str(company(pickup), "name"), "shipment", o("type", pickup ? "pickup" : "delivery")),
                "stock_taken", !quote, "prize_points", quote ? 0 : prizePoints, "points_earned", 0);
        b.orders.put(id, order);
        cart.addProperty("status", quote ? "quoted" : "ordered");
        b.accounts.notify(user, "Order #" + (200000 + id) + " was received", b.base + "orders/" + id, order);
        return order;
    }

    /** The shipping an order of the cart pays: none for a branch pickup or from the free-shipping minimum on. */
    private double shipping(JsonObject cart, Sum s) {
        JsonObject ship = cart.get("shipping").isJsonNull() ? null : cart.getAsJsonObject("shipping");
        boolean pickup = ship != null && "branch".equals(str(ship, "shipping_type"));
        return pickup || s.total() >= num(b.store, "free_shipping_min", 0) ? 0 : num(b.store, "shipping_cost", 0);
    }

    /** The tax held in an amount (prices include it at the store's percent). */
    private JsonObject tax(double total) {
        double pct = num(b.store, "tax_percent", 0);
        return o("percent", String.valueOf(pct), "amount", b.price(total - total / (1 + pct / 100)));
    }

    /** The shipping stand-in's answer: a paid order reached its customer (the status a rating needs). */
    void delivered(long id) {
        JsonObject order = found(b.orders.get(id));
        if (bool(order, "is_pending_payment")) throw invalid("status", "The order is not paid yet");
        order.add("status", status("delivered"));
    }

    /** The shipping stand-in's answer: a paid order is on its way to its customer. */
    void inProgress(long id) { found(b.orders.get(id)).add("status", status("in_progress")); }

    /** The payment stand-in's answer: the order is paid, goes to review and earns a point per currency unit. */
    void paid(long id) {
        JsonObject order = found(b.orders.get(id));
        if (!bool(order, "is_pending_payment")) return;
        order.addProperty("is_pending_payment", false);
        order.add("status", status("under_review"));
        long points = (long) Math.floor(num(order.getAsJsonObject("total"), "amount", 0));
        JsonObject user = b.users.get(owner(order));
        user.addProperty("loyalty_program_points", lng(user, "loyalty_program_points", 0) + points);
        order.addProperty("points_earned", points);
        b.accounts.notify(user, "Payment for order #" + order.get("reference_id") + " was received", b.base + "orders/" + id, order);
    }

    /** One cart line as an order line: its amounts, the product and the chosen options. */
    private JsonObject orderItem(JsonObject line) {
        return o("id", line.get("id"), "name", line.get("name"), "quantity", line.get("quantity"), "thumbnail", line.get("image"),
                "amounts", o("price_without_tax", o("amount", round(num(line.getAsJsonObject("price"), "amount", 0) + num(line.getAsJsonObject("options_price"), "amount", 0)),
                        "currency", line.getAsJsonObject("price").get("currency")), "total", line.get("total")),
                "product", o("id", line.get("product_id"), "name", line.get("name"), "sku", line.get("sku"), "url", line.get("url"), "thumbnail", line.get("image")),
                "options", arr(objs(line.get("selected_options")).stream().map(this::orderOption).toList()));
    }

    /** One of the cart's order options (an order line) as an order shows it: its product, the chosen options and their price. */
    private JsonObject orderLine(JsonObject line) {
        JsonObject p = b.products.get(lng(line, "product_id", 0));
        JsonArray selected = new JsonArray();
        double extra = chosen(p, line.getAsJsonObject("options"), selected);
        return o("id", line.get("id"), "name", p.get("name"), "quantity", 1, "thumbnail", p.get("image"),
                "amounts", o("price_without_tax", b.price(extra), "total", b.price(extra)),
                "product", o("id", p.get("id"), "name", p.get("name"), "sku", p.get("sku")), "options", arr(objs(selected).stream().map(this::orderOption).toList()));
    }

    /** A chosen option as an order shows it: its type, and a radio's value {id, name}, a checkbox's list of them, else the text. */
    private JsonObject orderOption(JsonObject x) {
        String type = str(x, "type");
        JsonArray picked = x.has("picked") ? x.getAsJsonArray("picked") : new JsonArray();
        JsonElement value = "radio".equals(type) && !picked.isEmpty() ? picked.get(0) : "checkbox".equals(type) ? picked : new JsonPrimitive(Objects.toString(str(x, "valueName"), ""));
        return o("id", x.get("id"), "name", x.get("name"), "type", type, "value", value);
    }

    private JsonObject summary(JsonObject order) {
        return o("id", order.get("id"), "reference_id", order.get("reference_id"), "date", order.get("date"), "status", order.get("status"),
                "total", order.get("total"), "is_pending_payment", order.get("is_pending_payment"), "pending_payment_ends_at", null,
                "items", arr(objs(order.get("items")).stream().map(i -> o("name", i.get("name"), "quantity", i.get("quantity"), "thumbnail", i.get("thumbnail"))).toList()));
    }

    private JsonObject details(JsonObject order) {
        JsonObject d = order.deepCopy();
        for (String k : List.of("user", "lines", "stock_taken", "prize_points", "invoice_key")) d.remove(k);
        d.addProperty("can_cancel", canCancel(order));
        d.addProperty("can_reorder", true);
        // the order's options: the cart's chosen order options, then its items that were bought with chosen options
        d.add("options", arr(java.util.stream.Stream.concat(objs(order.get("options")).stream(), objs(order.get("items")).stream().filter(i -> !i.getAsJsonArray("options").isEmpty())).toList()));
        return d;
    }
}
