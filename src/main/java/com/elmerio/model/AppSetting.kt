/*
 * Holds the store-wide settings that arrive as JSON and are mapped by Gson onto nested data
 * classes, with SerializedName giving the snake_case or hyphenated wire keys. AppSetting is the
 * root, and its nested classes group authentication, guest rights, maintenance text, rating
 * switches, third-party service keys and the quick checkout widget. Every constructor parameter in
 * each class has a default, so Kotlin emits a no-argument constructor that Gson can call, and
 * those defaults stand for keys the JSON omits.
 */
package com.elmerio.model

import com.google.gson.annotations.SerializedName

/**
 * Sections such as maintenance, guest and auth default to filled objects, while services,
 * quickCheckout and products default to null, so readers must handle absent sections differently.
 */
data class AppSetting(
    @SerializedName(value = "store_status")
    val storeStatus: MaintenanceType? = MaintenanceType.Active,
    val maintenance: Maintenance? = Maintenance(),
    val availability: Boolean? = true,
    val guest: Guest? = Guest(),
    val auth: Auth? = Auth(),
    @SerializedName(value = "default_theme")
    val defaultTheme: Boolean? = null,
    @SerializedName(value = "can_re_order")
    val canReOrder: Boolean? = null,
    @SerializedName(value = "apply_coupon_on_carts")
    val applyCouponOnCart: Boolean? =  null,
    val providers: ArrayList<String>? = null,
    val services: ServicesModel? = null,
    @SerializedName(value = "is_feedback_enabled")
    val isFeedbackEnabled: Boolean? = false,
    @SerializedName(value = "is_feedback_reporting_enabled")
    val isFeedbackReportingEnabled: Boolean? = false,
    @SerializedName(value = "is_page_feedback_enabled")
    val isPageFeedbackEnabled: Boolean? = false,
    @SerializedName(value = "quick_checkout")
    val quickCheckout: QuickCheckout? = null,
    val rating: RatingInformation = RatingInformation(),
    @SerializedName(value = "loyalty_program")
    val loyaltyProgram: Boolean? = null,
    val products: ProductsSettings? = null
) {
    /**
     * With no rating object in the JSON, all three rating features default to enabled.
     */
    data class RatingInformation(
        @SerializedName(value = "testimonials_enabled")
        val testimonialsEnabled: Boolean = true,
        @SerializedName(value = "shipping_enabled")
        val shippingEnabled: Boolean = true,
        @SerializedName(value = "products_enabled")
        val productsEnabled: Boolean = true
    )

    data class ProductsSettings(
        @SerializedName(value = "show_more_detail")
        val showMoreDetail: Boolean = true
    )

    /**
     * Each service stays null when its key is missing, and the AppsFlayer key is hyphenated,
     * unlike the snake_case keys elsewhere.
     */
    data class ServicesModel(
        val intercom: IntercomModel? = null,
        @SerializedName(value = "smartlook")
        val smartLook: SmartLook? = null,
        @SerializedName(value = "google_maps")
        val googleMaps: GoogleMapsModel? = null,
        val zendesk: ZendeskModel? = null,
        @SerializedName(value = "addon-apps-flayer")
        val appsFlayer: AppsFlayer? = null,
    )

    data class AppsFlayer(
        @SerializedName(value = "app_id")
        val appId: String? = null
    )

    data class SmartLook(
        @SerializedName(value = "api_key")
        val apiKey: String? = null
    )

    data class IntercomModel(
        @SerializedName(value = "app_id")
        val appId: String? = null,
        @SerializedName(value = "android_sdk_id")
        val androidSdkId: String? = null
    )

    data class GoogleMapsModel(
        val apiKey: String? = null
    )

    data class ZendeskModel(
        @SerializedName(value = "client_id")
        val clientId: String? = null,
        @SerializedName(value = "zendesk_url")
        val zendeskUrl: String? = null,
        @SerializedName(value = "app_id")
        val appId: String? = null
    )

    /**
     * By default email and mobile sign-in are both allowed, email is required and forced is off.
     */
    data class Auth(
        @SerializedName(value = "email_allowed")
        val emailAllowed: Boolean? = true,
        @SerializedName(value = "mobile_allowed")
        val mobileAllowed: Boolean? = true,
        @SerializedName(value = "email_required")
        val emailRequired: Boolean? = true,
        val forced: Boolean? = false
    )

    data class Guest(
        @SerializedName(value = "can_directly_publish_comments")
        val canDirectlyPublishComments: Boolean? = false,
        @SerializedName(value = "can_add_feedback")
        val canAddFeedback: Boolean? = false
    )

    /**
     * A missing title or message defaults to an empty string rather than null.
     */
    data class Maintenance(
        val title: String? = "",
        val message: String? = ""
    )

    /**
     * The store status arrives as the strings "active" or "inactive", and the `SerializedName` names carry
     * that mapping, so renaming a constant leaves the wire value unchanged.
     */
    enum class MaintenanceType {
        /**
         * A status string matching neither name deserializes to null instead of failing, so
         * storeStatus can be null despite its Active default.
         */
        @SerializedName(value = "active")
        Active,

        @SerializedName(value = "inactive")
        NotActive
    }

    data class QuickCheckout(
        val status: Boolean? = null,
        val data: Data? = null
    )

    /**
     * The enabled, emailRequired and showTerms flags are typed Long rather than Boolean, so they
     * come as JSON numbers.
     */
    data class Data(
        val title: String? = null,
        @SerializedName(value = "sub_title")
        val subTitle: String? = null,
        @SerializedName(value = "thanks_msg")
        val thanksMsg: String? = null,
        @SerializedName(value = "button_placeholder")
        val buttonPlaceholder: String? = null,
        val enabled: Long? = null,
        @SerializedName(value = "email_required")
        val emailRequired: Long? = null,
        @SerializedName(value = "show_terms")
        val showTerms: Long? = null,
        val customize: Customize? = null,
        @SerializedName(value = "button_alert_placeholder")
        val buttonAlertPlaceholder: String? = null
    )

    data class Customize(
        val color: QuickCheckoutTheme? = null
    )

    enum class QuickCheckoutTheme {
        /**
         * The colour must match these hex strings exactly, and any other value, including a
         * different letter case, yields null.
         */
        @SerializedName(value = "#f3f3f3")
        Gray,

        @SerializedName(value = "#ffffff")
        White
    }


}
