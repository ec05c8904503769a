package app.ui.attrs;

public abstract class StyleableAttrs {

    // Attribute resource IDs of a styleable
    public static final int[] styleableIds = new int[]{
            2130968641, 2130968878, 2130968879, 2130969080, 2130969081, 2130969288, 2130969290,
            2130969325, 2130969465, 2130969466, 2130970200
    };
}
