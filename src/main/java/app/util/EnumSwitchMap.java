/*
 * Builds two lookup tables that turn an enum constant's ordinal into a fixed case number, so that
 * a switch can branch on table[constant.ordinal()]. One table serves Order.Slug and the other
 * LoyaltyProgram.ConditionKey. Both are filled once in the static initializer, when the class is
 * first used. A constant that is not listed, or that is absent from the loaded enum, keeps the
 * value 0, which matches no case number and so goes to a switch's default branch.
 */
package app.util;

import com.elmerio.models.LoyaltyProgram;
import com.elmerio.models.Order;

/**
 * Abstract and holding only static fields, so it cannot be instantiated directly; all of its work
 * happens in the static initializer.
 */
public abstract class EnumSwitchMap {
    /**
     * Indexed by Order.Slug ordinal; holds 1 to 19 for the listed constants and 0 for any other.
     */
    public static final int[] $SwitchMap$com$elmerio$models$Order$Slug;
    /**
     * Indexed by LoyaltyProgram.ConditionKey ordinal; holds 1 to 29 for the listed constants and 0
     * for any other.
     */
    public static final int[] $SwitchMap$com$elmerio$models$LoyaltyProgram$ConditionKey;

    static {
        // Sized by values().length at run time, so every ordinal of the loaded enum is a valid
        // index even if it has more constants than are listed here. A new int array starts with
        // every slot at 0.
        int[] slugMap = new int[Order.Slug.values().length];
        // Each assignment has its own try, so a constant missing from the loaded enum throws
        // NoSuchFieldError only for its own line. The catch drops the error, and the remaining
        // entries are still filled.
        try {
            slugMap[Order.Slug.IN_PROGRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            slugMap[Order.Slug.CREATING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // Example: if CREATED had ordinal 2, slugMap[2] would hold 3, and a switch reading
            // that slot would take its case 3 branch.
            slugMap[Order.Slug.CREATED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            slugMap[Order.Slug.UNDER_REVIEW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            slugMap[Order.Slug.PENDING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            slugMap[Order.Slug.PAYMENT_PENDING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            slugMap[Order.Slug.PAYMENT_FAILED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            slugMap[Order.Slug.RESTORED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            slugMap[Order.Slug.RESTORING.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            slugMap[Order.Slug.RETURNED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            slugMap[Order.Slug.RETURNING.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            slugMap[Order.Slug.DELIVERING.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            slugMap[Order.Slug.COMPLETED.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            slugMap[Order.Slug.DELIVERED.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            slugMap[Order.Slug.SHIPPED.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            // CANCELED here and CANCELLED further down are separate constants and get separate
            // case numbers, 16 and 18.
            slugMap[Order.Slug.CANCELED.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            slugMap[Order.Slug.DELETED.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            slugMap[Order.Slug.CANCELLED.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            slugMap[Order.Slug.OTHER.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after every entry has been tried, so the array it publishes
        // is already filled.
        $SwitchMap$com$elmerio$models$Order$Slug = slugMap;
        // Same pattern for the second enum, with numbering restarting at 1 in its own table.
        int[] conditionKeyMap = new int[LoyaltyProgram.ConditionKey.values().length];
        try {
            conditionKeyMap[LoyaltyProgram.ConditionKey.Birthday.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            conditionKeyMap[LoyaltyProgram.ConditionKey.Email.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            conditionKeyMap[LoyaltyProgram.ConditionKey.Gender.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            conditionKeyMap[LoyaltyProgram.ConditionKey.Mobile.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            conditionKeyMap[LoyaltyProgram.ConditionKey.OrderFromAppForUnit.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            conditionKeyMap[LoyaltyProgram.ConditionKey.FirstOrderStoreForUnit.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            conditionKeyMap[LoyaltyProgram.ConditionKey.BuyFromStoreForUnit.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            // Case numbers follow the order of these blocks, not the order or names of the
            // constants: AffiliateLink3 gets 8, while AffiliateLink, AffiliateLink1 and
            // AffiliateLink2 get 27, 28 and 29.
            conditionKeyMap[LoyaltyProgram.ConditionKey.AffiliateLink3.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            conditionKeyMap[LoyaltyProgram.ConditionKey.BuyFromPosFixAmountCategories.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            conditionKeyMap[LoyaltyProgram.ConditionKey.BuyFromPosForUnit.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            conditionKeyMap[LoyaltyProgram.ConditionKey.BuyFromPosForUnitCategories.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            conditionKeyMap[LoyaltyProgram.ConditionKey.BuyFromStoreFixAmount.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            conditionKeyMap[LoyaltyProgram.ConditionKey.BuyFromStoreForUnitCategories.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            conditionKeyMap[LoyaltyProgram.ConditionKey.BuyFromStoreFixAmountCategories.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            conditionKeyMap[LoyaltyProgram.ConditionKey.OrderFromAppFixAmount.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            conditionKeyMap[LoyaltyProgram.ConditionKey.OrderFromAppFixAmountByCategory.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            conditionKeyMap[LoyaltyProgram.ConditionKey.OrderFromAppForUnitByCategory.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            conditionKeyMap[LoyaltyProgram.ConditionKey.FirstOrderStoreFixAmount.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            conditionKeyMap[LoyaltyProgram.ConditionKey.FirstOrderStoreFixAmountByCategory.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            conditionKeyMap[LoyaltyProgram.ConditionKey.FirstOrderStoreForUnitByCategory.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            conditionKeyMap[LoyaltyProgram.ConditionKey.RatingStore.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            conditionKeyMap[LoyaltyProgram.ConditionKey.RatingProduct.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            conditionKeyMap[LoyaltyProgram.ConditionKey.RatingShipping.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            conditionKeyMap[LoyaltyProgram.ConditionKey.BuyFromPosFixAmount.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            conditionKeyMap[LoyaltyProgram.ConditionKey.OrderFromPosStep1.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            conditionKeyMap[LoyaltyProgram.ConditionKey.OrderFromPosStep2.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            conditionKeyMap[LoyaltyProgram.ConditionKey.AffiliateLink.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            conditionKeyMap[LoyaltyProgram.ConditionKey.AffiliateLink1.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            conditionKeyMap[LoyaltyProgram.ConditionKey.AffiliateLink2.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        // Assigned last, after all 29 entries have been tried.
        $SwitchMap$com$elmerio$models$LoyaltyProgram$ConditionKey = conditionKeyMap;
    }
}
