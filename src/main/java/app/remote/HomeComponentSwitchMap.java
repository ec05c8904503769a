/*
 * Builds a lookup table once, when the class loads, from each HomePageModel.ComponentType ordinal
 * to a case number from 1 to 12. A switch can then branch on that number instead of on the enum.
 * Each entry is set in its own try block. If a constant named here is missing from the enum at run
 * time, only that slot is skipped and it stays 0, which matches no case.
 */
package app.remote;

import com.elmerio.models.HomePageModel;

public abstract class HomeComponentSwitchMap {

    public static final int[] $SwitchMap$com$elmerio$models$HomePageModel$ComponentType;

    static {
        // The array is sized by the enum's constant count at run time, so ordinals index it
        // directly, and any constant not listed below keeps 0.
        int[] is = new int[HomePageModel.ComponentType.values().length];
        try {
            // Case numbers follow the order of these lines, so Promotion gets 1, Youtube gets 7
            // and Blogs gets 12.
            is[HomePageModel.ComponentType.Promotion.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[HomePageModel.ComponentType.FixedBanner.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[HomePageModel.ComponentType.PhotosSlider.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[HomePageModel.ComponentType.SquarePhotos.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[HomePageModel.ComponentType.FixedProducts.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[HomePageModel.ComponentType.StoreFeatures.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[HomePageModel.ComponentType.Youtube.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[HomePageModel.ComponentType.Testimonial.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[HomePageModel.ComponentType.ProductsSlider.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[HomePageModel.ComponentType.OrderedProducts.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[HomePageModel.ComponentType.SpecialOfferCounter.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[HomePageModel.ComponentType.Blogs.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        // The array is published only after every slot is filled, inside the static initializer,
        // so any reader sees the finished table.
        $SwitchMap$com$elmerio$models$HomePageModel$ComponentType = is;
    }
}
