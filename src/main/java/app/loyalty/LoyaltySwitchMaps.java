/*
 * Builds two lookup tables, one for each LoyaltyProgram enum, that turn a constant's ordinal into
 * a small case number starting at 1. Point types get 1 to 7 and prize types get 1 to 4, and any
 * slot left unset stays 0. Each assignment is guarded on its own, so a constant missing at run
 * time leaves only its own slot at 0.
 */
package app.loyalty;

import com.elmerio.models.LoyaltyProgram;

public abstract class LoyaltySwitchMaps {
    /**
     * Indexed by ordinal: if Rating has ordinal 2, entry 2 holds 1.
     */
    public static final int[] $SwitchMap$com$elmerio$models$LoyaltyProgram$PointTypeValue;
    public static final int[] $SwitchMap$com$elmerio$models$LoyaltyProgram$PrizeType;

    static {
        // Sized by the enum's current constant count, so every ordinal is a valid index.
        int[] pointTypes = new int[LoyaltyProgram.PointTypeValue.values().length];
        try {
            // NoSuchFieldError is thrown if this constant is missing from the loaded enum, and
            // catching it skips only this entry.
            pointTypes[LoyaltyProgram.PointTypeValue.Rating.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            pointTypes[LoyaltyProgram.PointTypeValue.Profile.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            pointTypes[LoyaltyProgram.PointTypeValue.FirstOrder.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            pointTypes[LoyaltyProgram.PointTypeValue.Order.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            pointTypes[LoyaltyProgram.PointTypeValue.App.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            pointTypes[LoyaltyProgram.PointTypeValue.Pos.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            pointTypes[LoyaltyProgram.PointTypeValue.Share.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$elmerio$models$LoyaltyProgram$PointTypeValue = pointTypes;
        int[] prizeTypes = new int[LoyaltyProgram.PrizeType.values().length];
        try {
            prizeTypes[LoyaltyProgram.PrizeType.All.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            prizeTypes[LoyaltyProgram.PrizeType.FreeProduct.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            prizeTypes[LoyaltyProgram.PrizeType.CouponDiscount.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            prizeTypes[LoyaltyProgram.PrizeType.FreeShipping.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$elmerio$models$LoyaltyProgram$PrizeType = prizeTypes;
    }
}
