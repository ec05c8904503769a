/*
 * Builds two lookup tables once, when the class loads, one per OfferModel enum, that map each
 * ordinal to a case number so a switch can branch on numbers. Each entry is set in its own try
 * block. If a constant named here is missing at run time, only that slot is skipped and it stays
 * 0, which matches no case. The two tables are independent and follow the same pattern.
 */
package app.remote;

import com.elmerio.models.OfferModel;

public abstract class OfferTypeSwitchMap {

    public static final int[] $SwitchMap$com$elmerio$models$OfferModel$OfferType;

    public static final int[] $SwitchMap$com$elmerio$models$OfferModel$ApplyTo;

    static {
        // Offer types get case numbers 1 to 7 in the order listed, so BuyXGetY gets 1 and Other
        // gets 7. Any constant not listed stays 0.
        int[] is = new int[OfferModel.OfferType.values().length];
        try {
            is[OfferModel.OfferType.BuyXGetY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[OfferModel.OfferType.Bank.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[OfferModel.OfferType.Conditional.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[OfferModel.OfferType.Percentage.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[OfferModel.OfferType.DiscountTable.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[OfferModel.OfferType.FixedAmount.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[OfferModel.OfferType.Other.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$elmerio$models$OfferModel$OfferType = is;
        // This second array is sized by ApplyTo's own constant count, so it is indexed by ApplyTo
        // ordinals and not by OfferType ordinals.
        int[] is1 = new int[OfferModel.ApplyTo.values().length];
        try {
            // Product gets 1, Products gets 2, Category gets 3 and Categories gets 4.
            is1[OfferModel.ApplyTo.Product.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[OfferModel.ApplyTo.Products.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[OfferModel.ApplyTo.Category.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[OfferModel.ApplyTo.Categories.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$elmerio$models$OfferModel$ApplyTo = is1;
    }
}
