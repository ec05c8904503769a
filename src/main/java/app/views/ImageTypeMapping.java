/*
 * Builds, once when the class initializes, an array indexed by ImageType ordinal that gives Image
 * 1, Video 2 and Image3D 3, and leaves any other constant at 0.
 */
package app.views;

import com.elmerio.models.BaseProduct;

// Switch indices for BaseProduct.ImageType constants.
public abstract class ImageTypeMapping {
    public static final int[] $SwitchMap$com$elmerio$models$BaseProduct$ImageType;

    static {
        int[] mapping = new int[BaseProduct.ImageType.values().length];
        // Catching NoSuchFieldError lets initialization finish when a constant is absent at run
        // time, and that slot stays 0.
        try {
            mapping[BaseProduct.ImageType.Image.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[BaseProduct.ImageType.Video.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[BaseProduct.ImageType.Image3D.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$elmerio$models$BaseProduct$ImageType = mapping;
    }
}
