/*
 * Reads fragment arguments from a Bundle, each method asking for one fixed key and one fixed
 * element type through the typed getParcelable and getParcelableArrayList calls. A key must match
 * the one the sender used when building the Bundle. A missing key or a value of another type gives
 * null rather than an exception. Single values come back as Object, so callers cast them, as
 * ArgumentReader2 does with the cart model. Lists come back as raw ArrayList.
 */
package app.payment.sheet;

import android.os.Bundle;

import app.data.UiAction;
import app.views.listeners.ActionType;

import com.elmerio.models.AuthModel;
import com.elmerio.models.BaseModel;
import com.elmerio.models.BaseProduct;
import com.elmerio.models.Brand;
import com.elmerio.models.CartModel;
import com.elmerio.models.CustomField;
import com.elmerio.models.DeepLinking;
import com.elmerio.models.GiftModel;
import com.elmerio.models.OfferModel;
import com.elmerio.models.ProductOption;
import com.elmerio.models.SelectedOption;
import com.elmerio.models.SettingsModel;
import com.elmerio.models.StoreCategory;
import com.elmerio.models.StoreScope;

import java.util.ArrayList;

// Typed bundle readers; callers use them only on API 33 and above
public abstract class ArgumentReader {
    public static Object getDeepLinking(Bundle bundle) {
        return bundle.getParcelable("deep_linking", DeepLinking.class);
    }

    public static ArrayList getListCities(Bundle bundle) {
        return bundle.getParcelableArrayList("list_cities", GiftModel.City.class);
    }

    public static Object getAuthModel(Bundle bundle) {
        return bundle.getParcelable("auth_model", AuthModel.class);
    }

    public static ArrayList getSelectedOrderOptions(Bundle bundle) {
        return bundle.getParcelableArrayList("selected_order_options", SelectedOption.class);
    }

    /**
     * The content_html key holds a size guides object, not text.
     */
    public static Object getContentHtml(Bundle bundle) {
        return bundle.getParcelable("content_html", BaseProduct.SizeGuides.class);
    }

    public static ArrayList getOrderOptions(Bundle bundle) {
        return bundle.getParcelableArrayList("order_options", ProductOption.class);
    }

    public static ArrayList getScopes(Bundle bundle) {
        return bundle.getParcelableArrayList("scopes", StoreScope.class);
    }

    /**
     * Both this method and getProductDetails return a BaseProduct, but from different keys,
     * product and arg_product_details, so they are not interchangeable.
     */
    public static Object getProduct(Bundle bundle) {
        return bundle.getParcelable("product", BaseProduct.class);
    }

    /**
     * Shares the BaseProduct element type with getChosenProducts, so only the key tells the two
     * lists apart.
     */
    public static ArrayList getConsistedProducts(Bundle bundle) {
        return bundle.getParcelableArrayList("consisted_products", BaseProduct.class);
    }

    public static Object getGiftModel(Bundle bundle) {
        return bundle.getParcelable("arg_gift_model", GiftModel.class);
    }

    /**
     * The arg_old_item key holds a single option value of a product option.
     */
    public static Object getOldItem(Bundle bundle) {
        return bundle.getParcelable("arg_old_item", ProductOption.OptionValue.class);
    }

    public static Object getCartModel(Bundle bundle) {
        return bundle.getParcelable("cart_model", CartModel.class);
    }

    public static Object getAction(Bundle bundle) {
        return bundle.getParcelable("action", UiAction.class);
    }

    public static Object getCustomField(Bundle bundle) {
        return bundle.getParcelable("custom_field", CustomField.class);
    }

    /**
     * The type key carries an ActionType, separate from the UiAction stored under action.
     */
    public static Object getType(Bundle bundle) {
        return bundle.getParcelable("type", ActionType.class);
    }

    public static Object getProductDetails(Bundle bundle) {
        return bundle.getParcelable("arg_product_details", BaseProduct.class);
    }

    public static ArrayList getSpecialOffers(Bundle bundle) {
        return bundle.getParcelableArrayList("special_offers", OfferModel.class);
    }

    public static ArrayList getListMessages(Bundle bundle) {
        return bundle.getParcelableArrayList("list_messages", BaseProduct.GiftIText.class);
    }

    public static ArrayList getChosenProducts(Bundle bundle) {
        return bundle.getParcelableArrayList("chosen_products", BaseProduct.class);
    }

    public static ArrayList getSections(Bundle bundle) {
        return bundle.getParcelableArrayList("sections", SettingsModel.FabSectionUI.class);
    }

    /**
     * Despite the list-like key, this reads a single ProductOption, not a list.
     */
    public static Object getListOfOptions(Bundle bundle) {
        return bundle.getParcelable("arg_list_of_options", ProductOption.class);
    }

    public static ArrayList getThirdLevelCategories(Bundle bundle) {
        return bundle.getParcelableArrayList("third_level_categories", StoreCategory.class);
    }

    public static Object getBrand(Bundle bundle) {
        return bundle.getParcelable("brand", Brand.class);
    }

    public static ArrayList getFilterList(Bundle bundle) {
        return bundle.getParcelableArrayList("filter_list", BaseModel.Filter.class);
    }
}
