// Stand-in for the store's backend: the catalogue side (settings, app schema, words, home page, categories,
// products, brands, offers, search, size guides, scopes, pages, blog, uploads).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.*;
import java.util.stream.Collectors;

import static backend.StoreBackend.*;

/**
 * Answers the catalogue routes of the store backend from the seed JSON and the backend's products
 * map, and registers every handler in the constructor. index walks the seed's category tree once
 * to fill categories and parents, which inCategory climbs so that a category also covers its
 * sub-categories. Product lists go through select or sorted and then listed, which maps each
 * product through view and hands the result to the backend's page with a size of 20. view pulls
 * rating summaries and comments from Accounts. selectedScope is one field for the whole process
 * and is shared by every caller.
 */
final class Catalogue {
    private final StoreBackend b;
    private final Map<Long, JsonObject> categories = new LinkedHashMap<>();
    private final Map<Long, Long> parents = new HashMap<>();
    private String selectedScope;

    Catalogue(StoreBackend b) {
        this.b = b;
        index(b.seed.getAsJsonArray("categories"), null);
        JsonObject seed = b.seed;
        b.on("GET", "store/settings", r -> ok(seed.get("settings").deepCopy()));
        b.on("GET", "mobile-app/schema", r -> ok(schema()));
        b.on("GET", "mobile-app/preview/verify/{code}", r -> {
            if (!r.params.get("code").equals(str(b.store, "preview_code"))) throw fail(404, "Unknown preview code");
            return ok(schema(), "Preview verified");
        });
        b.on("GET", "translations/{lang}.json", r -> {
            JsonObject all = seed.getAsJsonObject("translations");
            String lang = r.params.get("lang");
            JsonObject words = all.has(lang) ? all.getAsJsonObject(lang) : all.getAsJsonObject(str(seed.getAsJsonObject("languages"), "default"));
            JsonObject out = words.deepCopy();
            out.addProperty("success", true);
            return out;
        });
        b.on("GET", "version", r -> ok(arr(stream(seed.get("versions")).filter(v -> Objects.equals(str(v, "platform"), r.q("platform"))).toList())));
        b.on("GET", "store/about", r -> ok(seed.get("about")));
        b.on("GET", "advertisements", r -> ok(seed.get("advertisements")));
        b.on("GET", "component/homepage", this::homepage);
        b.on("GET", "component/classifications", r -> ok(o("design", classificationsDesign(),
                "categories", arr(roots().stream().map(this::classification).toList()))));
        b.on("GET", "products/categories", r -> {
            List<JsonObject> list = new ArrayList<>(roots().stream().map(this::storeCategory).toList());
            if (b.products.values().stream().anyMatch(p -> p.has("sale_price"))) list.add(0, o("id", "offers", "name", "Offers", "url", b.base + "products/offers"));
            // A store with brands lists them as one more entry, which the app opens as its brands list.
            if (!stream(seed.get("brands")).toList().isEmpty()) list.add(o("id", "brands", "name", "Brands", "url", b.base + "brands"));
            return ok(arr(list));
        });
        b.on("GET", "products", r -> {
            // filters[brand_id] keeps one brand's products; with filterable=1 the answer also offers the set's filters
            List<JsonObject> all = select(r);
            String brand = r.q("filters[brand_id]");
            JsonObject out = listed(brand == null || brand.isEmpty() ? all : all.stream().filter(p -> String.valueOf(lng(p, "brand", 0)).equals(brand)).toList(), r);
            if ("1".equals(r.q("filterable"))) out.add("filters", filtersOf(all));
            return out;
        });
        b.on("GET", "products/latest", r -> listed(sorted(all(), "latest"), r));
        // Products a customer may also like: the others of the product's categories.
        b.on("GET", "products/maybe-you-like/{product_id}", r -> {
            JsonObject p = product(r.id("product_id"));
            return listed(inCategory(ids(p.get("categories"))).stream().filter(q -> q != p).toList(), r);
        });
        b.on("GET", "products/most-sales", r -> listed(sorted(all(), r.q("sort_by") == null ? "sales" : r.q("sort_by")), r));
        b.on("GET", "products/offers", r -> listed(sorted(all().stream().filter(p -> !offersFor(p).isEmpty() || p.has("sale_price")).toList(), r.q("sort_by")), r));
        b.on("GET", "products/search", r -> listed(sorted(all().stream().filter(p -> matches(p, r.q("query"))).toList(), r.q("sort_by")), r));
        b.on("GET", "products/category/{category_id}", r -> {
            JsonObject c = found(categories.get(r.id("category_id")));
            JsonObject out = listed(sorted(inCategory(Set.of(c.get("id").getAsLong())), r.q("sort_by")), r);
            out.add("category", o("category_id", c.get("id"), "category_name", c.get("name"), "page_title", c.get("name")));
            return out;
        });
        b.on("GET", "products/{product_id}/details", r -> {
            JsonObject p = product(r.id("product_id"));
            JsonObject v = view(p, r);
            v.add("comments", arr(b.accounts.commentsOn("products", p.get("id").getAsLong(), r).stream().limit(3).toList()));
            v.add("offers", arr(offersFor(p)));
            // A product group lists the products it consists of; custom fields come as the store keeps them.
            v.add("consisted_products", arr(ids(p.get("consists_of")).stream().map(q -> view(product(q), r)).toList()));
            if (p.has("custom_fields")) v.add("custom_fields", p.get("custom_fields"));
            return ok(v);
        });
        b.on("GET", "products/options", r -> {
            Set<Long> ids = new LinkedHashSet<>();
            r.query.forEach((k, vals) -> { if (k.contains("id")) vals.stream().filter(v -> v.matches("\\d+")).forEach(v -> ids.add(Long.parseLong(v))); });
            return ok(views(ids.stream().map(this::product).toList(), r));
        });
        b.on("GET", "products/{product_id}/size-guides", r -> {
            long id = product(r.id("product_id")).get("id").getAsLong();
            return ok(arr(stream(seed.get("size_guides")).filter(g -> ids(g.get("products")).contains(id)).toList()));
        });
        b.on("GET", "metadata/values", r -> {
            Set<String> wanted = new HashSet<>();
            r.query.forEach((k, v) -> { if (!k.equals("type") && !k.equals("placement")) wanted.addAll(v); });
            return ok(arr(stream(seed.get("metadata")).filter(m -> wanted.contains(str(m, "product")) || wanted.contains(str(m, "id")))
                    .filter(m -> r.q("placement") == null || r.q("placement").equals(str(m, "placement"))).toList()));
        });
        b.on("GET", "offers/product/{product_id}", r -> ok(arr(offersFor(product(r.id("product_id"))))));
        b.on("GET", "brands", r -> {
            String keyword = r.q("keyword");
            Set<String> chosen = "selected".equals(r.q("source")) ? new HashSet<>(r.qs("source_value[]")) : null;
            List<JsonObject> brands = stream(seed.get("brands")).filter(br -> keyword == null || str(br, "name").toLowerCase().contains(keyword.toLowerCase()))
                    .filter(br -> chosen == null || chosen.contains(br.get("id").getAsString())).toList();
            return keyword == null ? ok(arr(brands.stream().limit(r.qi("limit", 100)).toList())) : b.page(brands, r, 20);
        });
        b.on("GET", "brands/{brand_id}", r -> {
            JsonObject brand = found(brand(r.id("brand_id")));
            JsonObject out = listed(all().stream().filter(p -> lng(p, "brand", 0) == brand.get("id").getAsLong()).toList(), r);
            out.add("brand", brand);
            return out;
        });
        b.on("GET", "scopes", r -> ok(arr(scopes().stream().map(s -> { s.addProperty("selected", str(s, "id").equals(selectedScope)); return s; }).toList())));
        b.on("POST", "scopes", r -> {
            String id = str(r.body(), "id") != null ? str(r.body(), "id") : str(r.body(), "scope_id");
            found(scopes().stream().filter(s -> str(s, "id").equals(id)).findFirst().orElse(null));
            // The chosen branch is kept in this single field, so one caller's choice is what every
            // later scopes listing marks as selected.
            selectedScope = id;
            return ok(o("id", Long.parseLong(id)), "Branch selected");
        });
        b.on("GET", "scopes/availability", r -> {
            JsonObject p = product(r.qi("product_id", 0));
            boolean in = available(p, 1);
            return ok(arr(scopes().stream().map(s -> { String key = in ? "available" : "out-of-stock"; JsonObject label = seed.getAsJsonObject("availability").getAsJsonObject(key);
                s.add("availability", o("key", key, "label", label.get("label"), "color", label.get("color"))); return s; }).toList()));
        });
        b.on("GET", "store/pages/{page_id}", r -> ok(pageOf(r.params.get("page_id"))));
        b.on("GET", "blog", r -> {
            JsonObject blog = seed.getAsJsonObject("blog");
            return ok(o("categories", blog.get("categories"), "tags", blog.get("tags"), "data", arr(articles(r).stream().limit(5).toList())));
        });
        b.on("GET", "blog/articles", r -> b.page(articles(r), r, 10));
        b.on("GET", "blog/articles/category/{categoryId}", r -> b.page(articles(r).stream().filter(a -> lng(a, "category", 0) == r.id("categoryId")).toList(), r, 10));
        b.on("GET", "blog/articles/tag/{tagId}", r -> b.page(articles(r).stream().filter(a -> ids(a.get("tags")).contains(r.id("tagId"))).toList(), r, 10));
        b.on("GET", "blog/articles/{articleId}", r -> {
            JsonObject a = article(r.id("articleId"), r), blog = seed.getAsJsonObject("blog");
            a.add("tags", arr(stream(blog.get("tags")).filter(t -> ids(a.get("tags")).contains(lng(t, "id", 0))).toList()));
            a.add("categories", arr(stream(blog.get("categories")).filter(c -> lng(c, "id", 0) == lng(a, "category", 0)).toList()));
            a.add("comments", arr(b.accounts.commentsOn("blog", r.id("articleId"), r)));
            return ok(a);
        });
        b.on("PUT", "blog/articles/{blog_id}/like", r -> like(post(r.id("blog_id")), r.me(), true));
        b.on("DELETE", "blog/articles/{blog_id}/like", r -> like(post(r.id("blog_id")), r.me(), false));
        b.on("POST", "decode-id", r -> {
            String id = str(r.body(), "id");
            // A numeric id is answered as it is, without checking that any product, category or
            // page has it.
            if (id != null && id.matches("\\d+")) return ok(o("id", Long.parseLong(id)));
            JsonObject p = all().stream().filter(q -> Objects.equals(str(q, "slug"), id)).findFirst().orElse(null);
            JsonObject c = p != null ? null : categories.values().stream().filter(q -> Objects.equals(str(q, "slug"), id)).findFirst().orElse(null);
            JsonObject page = p != null || c != null ? null : stream(seed.get("pages")).filter(q -> Objects.equals(str(q, "slug"), id)).findFirst().orElse(null);
            JsonObject hit = found(p != null ? p : c != null ? c : page);
            return ok(o("id", hit.get("id"), "type", p != null ? "product" : c != null ? "category" : "page"));
        });
        // The rating's upload is answered with the list of the stored files' urls (the app reads data as that list).
        b.on("POST", "upload", r -> ok(arr(objs(uploaded(r).get("files")).stream().map(f -> f.get("url")).toList())));
        b.on("POST", "products/buy-as-gift/image", r -> ok(uploaded(r)));
    }

    // ---- products ----

    JsonObject product(long id) { return found(b.products.get(id)); }

    List<JsonObject> all() { return new ArrayList<>(b.products.values()); }

    /** Stock left, or null for unlimited stock. */
    static Integer stock(JsonObject p) { return p.has("quantity") && !p.get("quantity").isJsonNull() ? p.get("quantity").getAsInt() : null; }

    static boolean available(JsonObject p, int quantity) { Integer s = stock(p); return s == null || s >= quantity; }

    /** Price now: the sale price when there is one. */
    static double unitPrice(JsonObject p) { return num(p, "sale_price", num(p, "price", 0)); }

    /** The price now as answered: in the asked currency. */
    private double shownPrice(JsonObject p) { return b.shop.money(unitPrice(p)); }

    JsonObject view(JsonObject p, Req r) {
        long id = p.get("id").getAsLong();
        double regular = num(p, "price", 0), now = unitPrice(p);
        Integer stock = stock(p);
        boolean available = stock == null || stock > 0, sale = p.has("sale_price");
        JsonObject rating = b.accounts.summary(id);
        String image = str(p, "image");
        JsonObject me = r.uid == null ? null : b.users.get(r.uid);
        JsonArray options = new JsonArray();
        for (JsonObject opt : objs(p.get("options"))) {
            JsonObject v = opt.deepCopy();
            // Every option is answered with visibility "always", whatever the seed holds.
            v.addProperty("visibility", "always");
            for (JsonObject val : objs(v.get("values"))) {
                val.add("price", b.price(num(val, "price", 0)));
                val.addProperty("display_value", str(val, "name"));
            }
            options.add(v);
        }
        // In this stub, images always has exactly one entry built from the product's image, skus
        // is always empty, require_shipping is always true, and the listed features other than
        // buy_as_gift, upload_file and note are fixed.
        return o("id", id, "product_id", id, "type", "product", "name", p.get("name"), "sku", p.get("sku"), "url", str(b.store, "url") + "/" + str(p, "slug"),
                "description", p.get("description"), "price", b.price(now), "regular_price", b.price(regular), "sale_price", sale ? b.price(now) : null,
                "has_special_price", sale, "discount_percent", sale ? Math.round((1 - now / regular) * 100) : null, "currency", str(b.store, "currency"),
                "is_available", available, "isAvailable", available, "quantity", stock, "available_quantity", stock, "unlimited_quantity", stock == null,
                "max_items_per_user", lng(p, "max_per_user", 0), "sold_quantity", lng(p, "sold", 0), "show_purchase_count", true,
                "image", image, "thumbnail", image, "images", List.of(o("id", 1, "url", image, "alt", p.get("name"), "type", "image")),
                "rating", o("stars", rating.get("rating"), "rate", rating.get("rating"), "count", rating.get("count"), "total", rating.get("count")),
                "favorite", o("status", me != null && ids(me.get("wishlist")).contains(id)),
                "has_notify", me != null && ids(me.get("notify")).contains(id),
                "brand", brand(lng(p, "brand", 0)), "tags", p.has("tags") ? p.get("tags") : new JsonArray(), "categories", p.get("categories"),
                "options", options, "skus", new JsonArray(), "has_size_guide", stream(b.seed.get("size_guides")).anyMatch(g -> ids(g.get("products")).contains(id)),
                "has_offer", !offersFor(p).isEmpty(), "require_shipping", true,
                "features", o("show_rating", true, "quick-buy", true, "show_remaining_quantity", true, "buy_as_gift", giftable(p), "upload_file", bool(p, "upload_file"), "note", bool(p, "note"),
                        "availability_notify", o("email", true, "sms", true, "mobile", true)));
    }

    /** A product can be sent as a gift unless the seed says buy_as_gift false. */
    static boolean giftable(JsonObject p) { return !p.has("buy_as_gift") || p.get("buy_as_gift").getAsBoolean(); }

    JsonArray views(List<JsonObject> list, Req r) { return arr(list.stream().map(p -> view(p, r)).toList()); }

    private JsonObject listed(List<JsonObject> list, Req r) {
        JsonObject out = b.page(list.stream().map(p -> view(p, r)).toList(), r, 20);
        // The orders a product list can be sorted in (their ids are what sort_by takes), as the store names them.
        if (b.seed.has("sort_options")) out.add("sort_options", b.seed.get("sort_options").deepCopy());
        return out;
    }

    /** The filters a set of products offers: its brands (with their product counts) and, where its prices differ, two price ranges split at their middle. */
    private JsonArray filtersOf(List<JsonObject> set) {
        List<JsonObject> brands = set.stream().map(p -> lng(p, "brand", 0)).filter(id -> id != 0).distinct().map(this::brand).filter(Objects::nonNull)
                .map(br -> o("key", br.get("id").getAsString(), "value", str(br, "name"), "count", set.stream().filter(p -> lng(p, "brand", 0) == br.get("id").getAsLong()).count())).toList();
        List<JsonObject> out = new ArrayList<>(brands.isEmpty() ? List.of() : List.of(o("key", "brand_id", "label", "Brands", "type", "values", "values", arr(brands))));
        int lo = (int) set.stream().mapToDouble(this::shownPrice).min().orElse(0), hi = (int) Math.ceil(set.stream().mapToDouble(this::shownPrice).max().orElse(0)), mid = (lo + hi) / 2;
        if (lo < hi) out.add(o("key", "price", "label", "Price", "type", "range", "min", lo, "max", hi, "values", arr(List.of(o("from", 0, "to", String.valueOf(mid)), o("from", mid, "to", "*")))));
        return arr(out);
    }

    /** The products call: source picks the set (categories, brands, tags, search, wishlist, offers, latest, most_sales, selected). */
    private List<JsonObject> select(Req r) {
        List<String> values = new ArrayList<>(r.qs("source_value[]"));
        values.addAll(r.qs("source_value"));
        String text = r.q("filters[q]") != null ? r.q("filters[q]") : values.isEmpty() ? null : values.get(0);
        Set<Long> nums = values.stream().filter(v -> v.matches("\\d+")).map(Long::parseLong).collect(Collectors.toSet());
        String source = Objects.toString(r.q("source"), "");
        List<JsonObject> list = switch (source) {
            case "categories", "category" -> inCategory(nums);
            case "brands", "brand" -> all().stream().filter(p -> nums.contains(lng(p, "brand", 0))).toList();
            case "tags", "tag" -> all().stream().filter(p -> stream(p.get("tags")).anyMatch(t -> nums.contains(lng(t, "id", 0)))).toList();
            case "search" -> all().stream().filter(p -> matches(p, text)).toList();
            case "wishlist" -> ids(r.user().get("wishlist")).stream().map(b.products::get).filter(Objects::nonNull).toList();
            case "offers" -> all().stream().filter(p -> p.has("sale_price") || !offersFor(p).isEmpty()).toList();
            case "selected", "products", "related" -> all().stream().filter(p -> nums.contains(p.get("id").getAsLong())).toList();
            case "latest" -> sorted(all(), "latest");
            case "most_sales", "best_sellers" -> sorted(all(), "sales");
            default -> all();
        };
        double min = r.qd("filters[price][min]", 0), max = r.qd("filters[price][max]", Double.MAX_VALUE);
        list = list.stream().filter(p -> shownPrice(p) >= min && shownPrice(p) <= max).toList();
        String by = r.q("sort") != null ? r.q("sort") : r.q("sort_by");
        return "ourSuggest".equals(by) ? list : sorted(list, by); // the store's suggestion keeps the source's own order
    }

    static List<JsonObject> sorted(List<JsonObject> list, String by) {
        String s = Objects.toString(by, "").toLowerCase(Locale.ROOT);
        Comparator<JsonObject> c = Comparator.comparingLong(p -> p.get("id").getAsLong());
        if (s.contains("bottom_to_top") || s.contains("price_asc") || s.equals("lowest_price") || s.equals("pricefromlowtotop")) c = Comparator.comparingDouble(Catalogue::unitPrice);
        else if (s.contains("top_to_bottom") || s.contains("price_desc") || s.equals("highest_price") || s.equals("pricefromtoptolow")) c = Comparator.comparingDouble(Catalogue::unitPrice).reversed();
        else if (s.equals("toprated")) c = Comparator.comparingDouble((JsonObject p) -> p.has("rating") ? p.get("rating").getAsDouble() : 0).reversed();
        else if (s.contains("sale") || s.contains("best")) c = Comparator.comparingLong((JsonObject p) -> lng(p, "sold", 0)).reversed();
        else if (s.contains("latest") || s.contains("new")) c = c.reversed();
        return list.stream().sorted(c).toList();
    }

    private static boolean matches(JsonObject p, String text) {
        if (text == null || text.isBlank()) return false;
        String t = text.toLowerCase(Locale.ROOT);
        return (str(p, "name") + " " + str(p, "description") + " " + str(p, "sku")).toLowerCase(Locale.ROOT).contains(t);
    }

    /** Products filed under any of the categories or their sub-categories. */
    private List<JsonObject> inCategory(Set<Long> cats) {
        return all().stream().filter(p -> ids(p.get("categories")).stream().anyMatch(c -> {
            for (Long at = c; at != null; at = parents.get(at)) if (cats.contains(at)) return true;
            return false;
        })).toList();
    }

    List<JsonObject> offersFor(JsonObject p) {
        Set<Long> cats = ids(p.get("categories"));
        return stream(b.seed.get("offers")).filter(of -> ids(of.get("products")).contains(p.get("id").getAsLong())
                || ids(of.get("categories")).stream().anyMatch(cats::contains)).toList();
    }

    JsonObject brand(long id) { return stream(b.seed.get("brands")).filter(br -> lng(br, "id", 0) == id).findFirst().orElse(null); }

    // ---- categories ----

    private void index(JsonArray list, Long parent) {
        for (JsonObject c : objs(list)) {
            long id = c.get("id").getAsLong();
            categories.put(id, c);
            if (parent != null) parents.put(id, parent);
            index(c.getAsJsonArray("children"), id);
        }
    }

    private List<JsonObject> roots() { return objs(b.seed.get("categories")); }

    private JsonObject storeCategory(JsonObject c) {
        return o("id", str(c, "id"), "id_", c.get("id"), "name", c.get("name"), "url", b.base + "products/category/" + str(c, "id"), "image", c.get("image"),
                "items", arr(objs(c.get("children")).stream().map(this::storeCategory).toList()));
    }

    /** The categories page's design: the schema's categories_design as its type, with the seed's settings of it (categories_design). */
    private JsonObject classificationsDesign() {
        JsonObject d = b.seed.has("categories_design") ? b.seed.getAsJsonObject("categories_design").deepCopy() : o("show_side_menu", true, "show_search_bar", true);
        d.add("type", b.seed.getAsJsonObject("schema").get("categories_design"));
        return d;
    }

    private JsonObject classification(JsonObject c) {
        return o("id", c.get("id"), "type", "category", "settings", o("title", c.get("name"), "image", c.get("image"), "collapsible", c.has("children"),
                        "link", o("id", str(c, "id"), "type", "category", "label", c.get("name"), "url", b.base + "products/category/" + str(c, "id"))),
                "sub_categories", arr(objs(c.get("children")).stream().map(this::classification).toList()));
    }

    // ---- home, schema, pages, blog ----

    private JsonObject schema() {
        JsonObject s = b.seed;
        // The schema's settings name the maintenance page (title and message); the store settings' flag stays boolean.
        JsonObject settings = s.getAsJsonObject("settings").deepCopy();
        // The maintenance page's title and message are always empty strings here.
        settings.add("maintenance", o("title", "", "message", ""));
        // The schema names the store's default language: the supported one whose iso_code is languages.default.
        JsonObject schema = s.getAsJsonObject("schema").deepCopy(), languages = s.getAsJsonObject("languages");
        schema.add("default_language", stream(languages.get("supported")).filter(l -> Objects.equals(str(l, "iso_code"), str(languages, "default"))).findFirst().orElse(null));
        return o("schema", schema, "settings", settings, "currencies", s.get("currencies"), "languages", languages);
    }

    /** Home components from the seed; product sliders are filled from the catalogue at request time. */
    private JsonObject homepage(Req r) {
        List<JsonObject> out = new ArrayList<>();
        int n = 0;
        for (JsonObject c : objs(b.seed.get("homepage"))) {
            JsonObject comp = c.deepCopy(), set = comp.getAsJsonObject("settings");
            set.addProperty("id", ++n);
            String source = str(set, "source");
            if (source != null) {
                set.addProperty("type", "latest".equals(source) ? "latest_products" : source);
                List<JsonObject> list = switch (source) {
                    case "category" -> inCategory(Set.of(lng(set, "category_id", 0)));
                    case "most_sales" -> sorted(all(), "sales");
                    default -> sorted(all(), "latest");
                };
                set.add("items", views(list.stream().limit(8).toList(), r));
            }
            // A blog section shows the store's newest articles.
            if ("blog".equals(str(comp, "type"))) set.add("articles", arr(articles(r).stream().limit(5).toList()));
            out.add(comp);
        }
        return ok(arr(out));
    }

    JsonObject pageOf(String idOrSlug) {
        return found(stream(b.seed.get("pages")).filter(p -> idOrSlug.equals(str(p, "id")) || idOrSlug.equals(str(p, "slug"))).findFirst().orElse(null));
    }

    private List<JsonObject> articles(Req r) {
        return stream(b.seed.getAsJsonObject("blog").get("articles")).map(a -> article(lng(a, "id", 0), r))
                .sorted(Comparator.comparingLong((JsonObject a) -> a.get("id").getAsLong()).reversed()).toList();
    }

    JsonObject post(long id) {
        return found(stream(b.seed.getAsJsonObject("blog").get("articles")).filter(x -> x.get("id").getAsLong() == id).findFirst().orElse(null));
    }

    private JsonObject article(long id, Req r) {
        JsonObject a = post(id), v = a.deepCopy();
        Set<Long> likes = ids(a.get("likes"));
        v.addProperty("likes_count", likes.size());
        v.addProperty("is_liked", r.uid != null && likes.contains(r.uid));
        v.addProperty("comments_count", b.accounts.commentsOn("blog", id, r).size());
        v.addProperty("url", b.base + "blog/articles/" + id);
        return v;
    }

    private List<JsonObject> scopes() {
        return stream(b.seed.get("branches")).map(br -> o("id", br.get("id"), "name", br.get("name"), "type", "branch", "is_open", "active".equals(str(br, "status")))).toList();
    }

    /** Uploaded files (multipart): each file part gets an id and a URL. */
    JsonObject uploaded(Req r) {
        // Only each part's filename and size are read; the file's contents are not kept, and the
        // URL is built from the new id and the filename.
        List<JsonObject> files = objs(r.body().get("_files")).stream()
                .map(f -> { long id = b.nextId(); return o("id", id, "url", b.base + "uploads/" + id + "/" + str(f, "filename"), "name", f.get("filename"), "size", f.get("size")); }).toList();
        if (files.isEmpty()) throw invalid("file", "No file was sent");
        return o("id", files.get(0).get("id"), "url", files.get(0).get("url"), "filePath", files.get(0).get("url"), "files", arr(files));
    }
}
