/*
 * Maps four CustomCategoriesModel.Type constants, by ordinal, to switch case numbers 1 to 4; any
 * other ordinal stays 0.
 */
package app.categories2;

import com.elmerio.models.CustomCategoriesModel;

public abstract class CategoryTypeSwitchMap {
    public static final int[] $SwitchMap$com$elmerio$models$CustomCategoriesModel$Type;

    static {
        int[] map = new int[CustomCategoriesModel.Type.values().length];
        // Each store has its own try, so a missing constant only leaves its slot at 0 and the rest
        // still fill in.
        try {
            map[CustomCategoriesModel.Type.FixedBanner.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CustomCategoriesModel.Type.FamousBrands.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CustomCategoriesModel.Type.Grid.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[CustomCategoriesModel.Type.TextAndPicture.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$elmerio$models$CustomCategoriesModel$Type = map;
    }
}
