/*
 * Starts the local store backend when each test object is built and drives it with JSON over HTTP
 * to check how a cart's totals are computed. JUnit makes a new instance per test method, so the
 * base URL's port comes from a fresh start each time, and the backend is stopped after each test.
 * The test makes a cart, adds two products, applies a coupon, and reads every figure from the
 * coupon call's reply.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import static org.junit.Assert.assertEquals;

/** The backend stand-in over plain HTTP: a cart's total follows its items, their options, the stored offer and a coupon. */
public class StoreBackendTest {
    private final HttpClient http = HttpClient.newHttpClient();
    /**
     * The port in the URL is whatever start(0) returns; the URL is fixed for the object's life.
     */
    private final String base = "http://127.0.0.1:" + StoreBackend.start(0) + "/store/v1/";

    @After
    public void stop() { StoreBackend.stop(); }

    private JsonObject call(String method, String path, String json) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(base + path)).header("Content-Type", "application/json");
        // A null json sends a request with no body, as the GET for a new cart needs.
        request.method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json));
        // The reply body must parse as a JSON object, or getAsJsonObject throws and the test
        // fails.
        return JsonParser.parseString(http.send(request.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    @Test
    public void cartTotalFollowsItemsOptionsOfferAndCoupon() throws Exception {
        long cart = call("GET", "cart/generate", null).getAsJsonObject("data").get("id").getAsLong();
        // 2 x beans at 50, with the 1kg weight (+110) and ground (+5): 330; capsules on sale at 30: 360 in all.
        // The seed's offer takes 25% off capsules (7.50): 352.50; the coupon takes 10% of that: 317.25.
        call("POST", "cart/" + cart + "/item/101/add", "{\"quantity\":2,\"options\":{\"1\":12,\"2\":[21]}}");
        call("POST", "cart/" + cart + "/item/102/quick-add", "{\"quantity\":1}");
        // The coupon reply carries the whole cart, so no further read is needed.
        JsonObject data = call("POST", "cart/" + cart + "/coupon", "{\"coupon\":\"save10\"}").getAsJsonObject("data");

        // The count is 3 because it adds up quantities: 2 beans plus 1 capsules.
        assertEquals(3, data.get("count").getAsInt());
        assertEquals(360.0, data.getAsJsonObject("total_before_discount").get("amount").getAsDouble(), 0.001);
        assertEquals(317.25, data.getAsJsonObject("cart_total").get("amount").getAsDouble(), 0.001);
        // Index 1 is the capsules because the items keep the order they were added in.
        JsonObject capsules = data.getAsJsonArray("items").get(1).getAsJsonObject(), offer = capsules.getAsJsonObject("discount_details");
        assertEquals("Capsules week", offer.get("name").getAsString());
        // 30 less 25% is 22.5.
        assertEquals(22.5, offer.getAsJsonObject("special_price").get("amount").getAsDouble(), 0.001);
        assertEquals(22.5, capsules.getAsJsonObject("total").get("amount").getAsDouble(), 0.001);
        // 7.50 off the offer plus 35.25 (10% of 352.50) off the coupon gives 42.75.
        assertEquals(42.75, data.getAsJsonObject("discount").get("amount").getAsDouble(), 0.001);
    }
}
