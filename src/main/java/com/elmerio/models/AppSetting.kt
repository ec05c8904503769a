/*
 * Converts a tree of settings values, keyed by JSON names through Gson's SerializedName, into
 * Android Parcel data and back. Each class pairs a writeToParcel that writes its properties in a
 * fixed order with a Parcel constructor that reads them back in that same order. Nested objects
 * write straight into the same parcel, so one shared stream position runs through the whole tree.
 * Strings and the providers list carry no extra marker, because Parcel's own string and list calls
 * already encode null. The non-nullable booleans of RatingInformation and ProductsSettings are
 * written as bare ints with no marker at all.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Default values apply only when the primary constructor is called without those arguments:
 * AppSetting() gets storeStatus Active, availability true and fresh Maintenance, Guest, Auth and
 * RatingInformation objects. The Parcel constructor passes null explicitly for an absent value, so
 * a null maintenance comes back as null after a round trip, not as Maintenance(). rating is the
 * only non-nullable property here, and it is the only nested object written and read with no
 * presence flag. The var properties can change after parsing, and the next writeToParcel carries
 * the new value.
 */
data class AppSetting(
    @SerializedName("store_status")
    var storeStatus: MaintenanceType? = MaintenanceType.Active,
    val maintenance: Maintenance? = Maintenance(),
    var availability:Boolean? = true,
    val guest: Guest? = Guest(),
    val auth: Auth? = Auth(),
    @SerializedName("default_theme")
    val defaultTheme: Boolean? = null,
    @SerializedName("can_re_order")
    val canReOrder: Boolean? = null,
    @SerializedName("apply_coupon_on_carts")
    val applyCouponOnCart:Boolean? = null,
    val providers: ArrayList<String>? = null,
    val services: ServicesModel? = null,
    @SerializedName("is_feedback_enabled")
    val isFeedbackEnabled:Boolean? = false,
    @SerializedName("is_feedback_reporting_enabled")
    val isFeedbackReportingEnabled:Boolean? = false,
    @SerializedName("is_page_feedback_enabled")
    val isPageFeedbackEnabled:Boolean? = false,
    @SerializedName("is_request_offer_price_enabled")
    val isRequestOfferPriceEnabled:Boolean? = false,
    @SerializedName("is_bank_offers_enabled")
    var isBankOffersEnabled:Boolean? = false,
    @SerializedName("quick_checkout")
    val quickCheckout: QuickCheckout? = null,
    val rating: RatingInformation = RatingInformation(),
    @SerializedName("loyalty_program")
    var loyaltyProgram:Boolean? = null,
    @SerializedName("is_wallet_enabled")
    var isWalletEnabled:Boolean? = null,
    val products: ProductsSettings? = null,
    val identifications: IdentificationsModel? = null
) : Parcelable {

    // Every nullable value is preceded by a presence flag (0 = null, 1 = present).
    constructor(parcel: Parcel) : this(
            parcel.readInt().let {
                // The parcel holds the constant's name, so this string must equal a name such as
                // "Active", not the JSON value "active". valueOf throws IllegalArgumentException
                // for any other string. The !! throws if the string slot itself holds null.
                if (it == 0) null else MaintenanceType.valueOf(parcel.readString()!!)
            },
            parcel.readInt().let {
                // Maintenance(parcel) reads its own two strings from this same parcel, so
                // afterwards the position sits exactly at the availability flag. If a nested
                // reader consumed more or fewer values than its writer wrote, every later property
                // would be misread.
                if (it == 0) null else Maintenance(parcel)
            },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readInt().let {
                if (it == 0) null else Guest(parcel)
            },
            parcel.readInt().let {
                if (it == 0) null else Auth(parcel)
            },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.createStringArrayList(),
            parcel.readInt().let {
                // ServicesModel reads up to six flagged children of its own before it returns. All
                // reads after it depend on that subtree consuming exactly what
                // ServicesModel.writeToParcel produced.
                if (it == 0) null else ServicesModel(parcel)
            },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readInt().let { if (it == 0) null else QuickCheckout(parcel) },
            RatingInformation(parcel),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readInt().let { if (it == 0) null else ProductsSettings(parcel) },
            parcel.readInt().let { if (it == 0) null else IdentificationsModel(parcel) }
    ) {
    }

    /**
     * Writes the properties in exactly the order the Parcel constructor reads them and passes
     * flags unchanged to each nested writer. A flagged boolean takes one or two ints: true writes
     * 1,1, false writes 1,0 and null writes only 0. With all defaults, storeStatus alone writes 1
     * followed by "Active".
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the enum by constant name, which is the form the valueOf call in the Parcel
        // constructor expects.
        storeStatus.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeString(storeStatus!!.name)
            }
        }
        // Maintenance appends its two strings right after the flag, with no size marker. The
        // reader therefore depends on Maintenance(parcel) taking exactly two strings.
        maintenance.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel,flags)
            }
        }
        // The reader turns any nonzero second int into true, but this side only ever writes 0 or
        // 1.
        availability.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        guest.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel,flags)
            }
        }
        auth.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel,flags)
            }
        }
        defaultTheme.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        canReOrder.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        applyCouponOnCart.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        // No presence flag is needed here: writeStringList writes -1 for a null list, and
        // createStringArrayList turns that back into null. Otherwise it writes the size and then
        // each string. An empty list comes back as an empty list, not as null.
        parcel.writeStringList(providers)
        // When present, the whole services subtree is written inline before the feedback flags.
        services.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel,flags)
            }
        }
        // The five flags from isFeedbackEnabled to isBankOffersEnabled match five consecutive
        // boolean reads in the constructor. Swapping two here without swapping them there would
        // silently exchange their values rather than fail, because both sides see only ints.
        isFeedbackEnabled.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        isFeedbackReportingEnabled.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        isPageFeedbackEnabled.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        isRequestOfferPriceEnabled.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        isBankOffersEnabled.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        // A present QuickCheckout writes its own flagged status and flagged Data, and Data can
        // include a flagged Customize. The depth written here therefore varies.
        quickCheckout.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel,flags)
            }
        }
        // rating cannot be null, so it goes out as exactly three plain ints with no leading flag,
        // matching the unflagged RatingInformation(parcel) read.
        rating.writeToParcel(parcel, flags)
        // loyaltyProgram and isWalletEnabled default to null, so an AppSetting() writes a single 0
        // for each.
        loyaltyProgram.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        isWalletEnabled.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        // A present ProductsSettings adds two bare ints after the flag, for example 1,1,0 for
        // ProductsSettings().
        products.let {
            if(it == null) parcel.writeInt(0) else{
                parcel.writeInt(1)
                it.writeToParcel(parcel,flags)
            }
        }
        // identifications is the last value in the stream. A new property must be added at the
        // same position here and in the Parcel constructor.
        identifications.let {
            if(it == null) parcel.writeInt(0) else{
                parcel.writeInt(1)
                it.writeToParcel(parcel,flags)
            }
        }
    }

    /**
     * 0 declares that the parcelled contents hold no file descriptors. Every nested class below
     * returns the same value.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Holds two strings that default to "" when built with no arguments. writeString and
     * readString keep null and "" distinct, so each comes back unchanged after a round trip.
     */
    data class Maintenance(
        val title: String? = "",
        val message: String? = ""
    ) : Parcelable {

        /**
         * Reads title and then message, the order writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(message)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion named CREATOR gives the class the static CREATOR field that the Android
         * runtime looks up when it unparcels this type. createFromParcel simply delegates to the
         * Parcel constructor.
         */
        companion object CREATOR : Parcelable.Creator<Maintenance> {
            override fun createFromParcel(parcel: Parcel): Maintenance {
                return Maintenance(parcel)
            }

            /**
             * arrayOfNulls returns an array of the requested size with every slot null.
             */
            override fun newArray(size: Int): Array<Maintenance?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Holds one nullable string. It needs no flag, because writeString already encodes null.
     */
    data class AppsFlayer(@SerializedName("app_id") val appId: String? = null):Parcelable{
        constructor(parcel: Parcel) : this(
                parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(appId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AppsFlayer> {
            override fun createFromParcel(parcel: Parcel): AppsFlayer {
                return AppsFlayer(parcel)
            }

            override fun newArray(size: Int): Array<AppsFlayer?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Two strings come first, then the optional event set behind a 0/1 flag. The reader must take
     * both strings before it reads that flag.
     */
    data class AdjustKeys(
            @SerializedName("android_app_id") val appId: String? = null,
            @SerializedName("android_branded_domain") val brandedDomain: String? = null,
            @SerializedName("android_events") val androidEvents: AdjustAndroidEvents? = null
    ) : Parcelable {

        /**
         * Six nullable strings written in a fixed order. None needs a flag, because each goes
         * through writeString.
         */
        data class AdjustAndroidEvents(
                @SerializedName("'add_to_cart'") val addToCartEvent: String? = null,
                @SerializedName("'add_to_wishlist'") val addToWishListEvent: String? = null,
                @SerializedName("'ad_clicked'") val adClickedEvent: String? = null,
                @SerializedName("'purchase_complete'") val purchaseCompleteEvent: String? = null,
                @SerializedName("'search'") val searchEvent: String? = null,
                @SerializedName("'app_scheme'") val appScheme: String? = null
        ) : Parcelable {
            /**
             * Values are matched to properties by position: the first string read becomes
             * addToCartEvent and the sixth becomes appScheme. Reordering the primary constructor
             * without also reordering writeToParcel would shift every value.
             */
            constructor(parcel: Parcel) : this(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            ) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(addToCartEvent)
                parcel.writeString(addToWishListEvent)
                parcel.writeString(adClickedEvent)
                parcel.writeString(purchaseCompleteEvent)
                parcel.writeString(searchEvent)
                parcel.writeString(appScheme)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<AdjustAndroidEvents> {
                override fun createFromParcel(parcel: Parcel): AdjustAndroidEvents {
                    return AdjustAndroidEvents(parcel)
                }

                override fun newArray(size: Int): Array<AdjustAndroidEvents?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * For a null androidEvents the stream is appId, brandedDomain and a single 0. Otherwise
         * six more strings follow the 1.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else AdjustAndroidEvents(parcel) }
                ) {
        }

        /**
         * The events are written only after the flag 1, matching the conditional read in the
         * Parcel constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(appId)
            parcel.writeString(brandedDomain)
            androidEvents.let {
                if (it == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel,flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AdjustKeys> {
            override fun createFromParcel(parcel: Parcel): AdjustKeys {
                return AdjustKeys(parcel)
            }

            override fun newArray(size: Int): Array<AdjustKeys?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This property has no SerializedName, so Gson matches the JSON key apiKey by the field name
     * itself.
     */
    data class GoogleMapsModel(val apiKey:String? = null):Parcelable
    {
        constructor(parcel: Parcel) : this(
                parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(apiKey)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GoogleMapsModel> {
            override fun createFromParcel(parcel: Parcel): GoogleMapsModel {
                return GoogleMapsModel(parcel)
            }

            override fun newArray(size: Int): Array<GoogleMapsModel?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Two strings, appId then androidSdkId. Parcel order and constructor order must stay the same.
     */
    data class IntercomModel(@SerializedName("app_id") val appId: String? = null,
                             @SerializedName("android_sdk_id") val androidSdkId:String? = null):Parcelable
    {
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(appId)
            parcel.writeString(androidSdkId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<IntercomModel> {
            override fun createFromParcel(parcel: Parcel): IntercomModel {
                return IntercomModel(parcel)
            }

            override fun newArray(size: Int): Array<IntercomModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Three strings in the order clientId, zendeskUrl, appId, on both the write side and the read
     * side.
     */
    data class ZendeskModel(@SerializedName("client_id") val clientId: String?=null,
                            @SerializedName("zendesk_url") val zendeskUrl: String?=null,
                            @SerializedName("app_id") val appId: String?=null):Parcelable{
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(clientId)
            parcel.writeString(zendeskUrl)
            parcel.writeString(appId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ZendeskModel> {
            override fun createFromParcel(parcel: Parcel): ZendeskModel {
                return ZendeskModel(parcel)
            }

            override fun newArray(size: Int): Array<ZendeskModel?> {
                return arrayOfNulls(size)
            }
        }


    }

    /**
     * Two nullable booleans that default to false. Guest() writes four ints, 1,0,1,0.
     */
    data class Guest(
            @SerializedName("can_directly_publish_comments")
            val canDirectlyPublishComments: Boolean? = false,
            @SerializedName("can_add_feedback")
            val canAddFeedback: Boolean? = false
    ) : Parcelable {

        /**
         * As an example, the ints 1,1,0 read back as canDirectlyPublishComments true and
         * canAddFeedback null, because the 0 flag skips the value read.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            canDirectlyPublishComments.let {
                if (it == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (it) 1 else 0)
                }
            }
            canAddFeedback.let {
                if (it == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (it) 1 else 0)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Guest> {
            override fun createFromParcel(parcel: Parcel): Guest {
                return Guest(parcel)
            }

            override fun newArray(size: Int): Array<Guest?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Four nullable booleans. The first three default to true and forced defaults to false. Auth()
     * writes eight ints: 1,1,1,1,1,1,1,0.
     */
    data class Auth(
            @SerializedName("email_allowed")
            val emailAllowed: Boolean? = true,
            @SerializedName("mobile_allowed")
            val mobileAllowed: Boolean? = true,
            @SerializedName("email_required")
            val emailRequired: Boolean? = true,
            var forced:Boolean? = false
    ) : Parcelable {

        /**
         * Consumes between four and eight ints, depending on how many flags are 0.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0 ) null else  parcel.readInt() != 0 }
        ) {

        }

        /**
         * The writes run in the same order as the reads: emailAllowed, mobileAllowed,
         * emailRequired, forced.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            emailAllowed.let {
                if (it == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (it) 1 else 0)
                }
            }
            mobileAllowed.let {
                if (it == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (it) 1 else 0)
                }
            }
            emailRequired.let {
                if (it == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (it) 1 else 0)
                }
            }
            forced.let {
                if (it == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (it) 1 else 0)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }


        companion object CREATOR : Parcelable.Creator<Auth> {
            override fun createFromParcel(parcel: Parcel): Auth {
                return Auth(parcel)
            }

            override fun newArray(size: Int): Array<Auth?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Gson maps the JSON values "active" and "inactive" to these constants. The parcel carries the
     * constant names Active and NotActive instead, so the two encodings differ.
     */
    enum class MaintenanceType{
        @SerializedName("active") Active,
        @SerializedName("inactive") NotActive
    }

    /**
     * Six optional children, each behind its own flag. All of them default to null, so
     * ServicesModel() writes six zeros.
     */
    data class ServicesModel(val intercom:IntercomModel? = null,
                             @SerializedName("smartlook") val smartLook: SmartLook? = null,
                             @SerializedName("google_maps") val googleMaps: GoogleMapsModel? = null,
                             val zendesk: ZendeskModel? = null,
                             @SerializedName("addon-apps-flayer") val appsFlayer: AppsFlayer? = null,
                             @SerializedName("addon-adjust") val adJustKeys: AdjustKeys? = null): Parcelable {
        /**
         * The read order is intercom, smartLook, googleMaps, zendesk, appsFlayer, adJustKeys. It
         * must stay identical to the write sequence in writeToParcel.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt().let {
                    if (it == 0) null else IntercomModel(
                            parcel
                    )
                },
                parcel.readInt().let { if (it == 0) null else SmartLook(parcel) },
                parcel.readInt().let { if (it == 0) null else GoogleMapsModel(parcel) },
                parcel.readInt().let { if (it == 0) null else ZendeskModel(parcel) },
                parcel.readInt().let { if (it == 0) null else AppsFlayer(parcel) },
                parcel.readInt().let { if (it == 0) null else AdjustKeys(parcel) }
                ) {

        }

        /**
         * Each present child writes its strings inline after a 1. An absent child costs one int.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            intercom.let {
                if (it == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
            smartLook.let {
                if (it == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
            googleMaps.let {
                if (it == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
            zendesk.let {
                if (it == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
            appsFlayer.let {
                if (it == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
            adJustKeys.let {
                if (it == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ServicesModel> {
            override fun createFromParcel(parcel: Parcel): ServicesModel {
                return ServicesModel(parcel)
            }

            override fun newArray(size: Int): Array<ServicesModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One nullable string, read from the JSON key api_key and parcelled with no flag.
     */
    data class SmartLook(
            @SerializedName("api_key") val apiKey:String? = null) : Parcelable
    {
        constructor(parcel: Parcel) : this(
                parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(apiKey)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SmartLook> {
            override fun createFromParcel(parcel: Parcel): SmartLook {
                return SmartLook(parcel)
            }

            override fun newArray(size: Int): Array<SmartLook?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A nullable status flag plus an optional Data block, both flagged.
     */
    data class QuickCheckout(
            val status:Boolean? = null,
            val data: Data? = null
    ):Parcelable{

        /**
         * As an example, the ints 1,0,0 give status false and data null.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt().let { if(it==0) null else parcel.readInt()!=0  },
                parcel.readInt().let { if (it==0) null else Data(parcel) }
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            status.let { if(it==null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            } }
            data.let { if(it==null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel,flags)
            } }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<QuickCheckout> {
            override fun createFromParcel(parcel: Parcel): QuickCheckout {
                return QuickCheckout(parcel)
            }

            override fun newArray(size: Int): Array<QuickCheckout?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Four plain strings, two flagged Longs, a flagged Customize and a final string, in that order
     * on both sides.
     */
    data class Data(val title: String? = null,
                    @SerializedName("sub_title")
                    val subTitle: String? = null,
                    @SerializedName("thanks_msg")
                    val thanksMsg: String? = null,
                    @SerializedName("button_placeholder")
                    val buttonPlaceholder: String? = null,
                    val enabled:Long? = null,
                    @SerializedName("email_required")
                    val emailRequired:Long? = null,
                    val customize: Customize? = null,
                    @SerializedName("button_alert_placeholder")
                    val buttonAlertPlaceholder:String? = null):Parcelable
    {
        // enabled = 1L is written as flag 1 followed by a long. A null enabled writes only the 0
        // flag, so the long read is skipped.
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it==0) null else parcel.readLong() },
                parcel.readInt().let { if (it==0) null else parcel.readLong() },
                parcel.readInt().let { if (it==0) null else Customize(parcel) },
                parcel.readString()
        ) {
        }

        // buttonAlertPlaceholder is written after customize. The reader must reach it only after
        // Customize(parcel) has consumed its own flag and name.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(subTitle)
            parcel.writeString(thanksMsg)
            parcel.writeString(buttonPlaceholder)
            enabled.let { if(it==null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            } }
            emailRequired.let { if(it==null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            } }
            customize.let { if(it==null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel,flags)
            } }
            parcel.writeString(buttonAlertPlaceholder)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds one optional enum, parcelled by constant name behind a flag.
     */
    data class Customize(val color: QuickCheckoutTheme? = null):Parcelable
    {
        // As an example, flag 1 followed by "White" gives QuickCheckoutTheme.White. The string
        // must be a constant name, not the JSON hex value.
        constructor(parcel: Parcel) : this(
                parcel.readInt().let { if (it==0) null else  QuickCheckoutTheme.valueOf(parcel.readString()!!)  },
                ) {

        }

        // it.name writes the constant name, which is the string valueOf needs when the value is
        // read back.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            color.let { if(it==null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeString(it.name)
            } }
        }

        override fun describeContents(): Int {
            return 0
        }


        companion object CREATOR : Parcelable.Creator<Customize> {
            override fun createFromParcel(parcel: Parcel): Customize {
                return Customize(parcel)
            }

            override fun newArray(size: Int): Array<Customize?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Gson maps the listed JSON strings to these constants. The parcel stores Gray or White by
     * name.
     */
    enum class QuickCheckoutTheme{
        @SerializedName("#f3f3f3") Gray,
        @SerializedName("#ffffff") White,
    }

    /**
     * Three non-nullable booleans that default to true. They always take exactly three ints with
     * no flags, and the reader treats any nonzero int as true.
     */
    data class RatingInformation(
            @SerializedName("testimonials_enabled")  val testimonialsEnabled:Boolean = true,
            @SerializedName("shipping_enabled") val shippingEnabled:Boolean = true,
            @SerializedName("products_enabled") val productsEnabled:Boolean = true
    ):Parcelable{
        constructor(parcel: Parcel) : this(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
        ) {
        }

        /**
         * The writes run in the same order as the reads: testimonialsEnabled, shippingEnabled,
         * productsEnabled.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if(testimonialsEnabled) 1 else 0)
            parcel.writeInt(if(shippingEnabled) 1 else 0)
            parcel.writeInt(if(productsEnabled) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RatingInformation> {
            override fun createFromParcel(parcel: Parcel): RatingInformation {
                return RatingInformation(parcel)
            }

            override fun newArray(size: Int): Array<RatingInformation?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Two non-nullable booleans that default to true and false. They are written as two bare ints,
     * 1,0 for ProductsSettings().
     */
    data class ProductsSettings(
            @SerializedName("show_more_detail") val showMoreDetail:Boolean = true,
            @SerializedName("show_price_as_dash") val showPriceAsDash:Boolean = false
    ):Parcelable{
        constructor(parcel: Parcel) : this(
                parcel.readInt() != 0,
                parcel.readInt() != 0
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if(showMoreDetail) 1 else 0)
            parcel.writeInt(if(showPriceAsDash) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ProductsSettings> {
            override fun createFromParcel(parcel: Parcel): ProductsSettings {
                return ProductsSettings(parcel)
            }

            override fun newArray(size: Int): Array<ProductsSettings?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds one nullable string, parcelled directly through writeString with no flag.
     */
    data class IdentificationsModel(
            @SerializedName("saudi_business_center") val saudiBusinessCenter:String? = null
    ):Parcelable{
        
        constructor(parcel: Parcel) : this(
                parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(saudiBusinessCenter)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<IdentificationsModel> {
            override fun createFromParcel(parcel: Parcel): IdentificationsModel {
                return IdentificationsModel(parcel)
            }

            override fun newArray(size: Int): Array<IdentificationsModel?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * This is the entry point the Android runtime uses to rebuild an AppSetting. It hands the
     * parcel to the Parcel constructor, which walks the whole nested tree.
     */
    companion object CREATOR : Parcelable.Creator<AppSetting> {
        override fun createFromParcel(parcel: Parcel): AppSetting {
            return AppSetting(parcel)
        }

        override fun newArray(size: Int): Array<AppSetting?> {
            return arrayOfNulls(size)
        }
    }
}
