package com.elmerio.model

import kc.b_2

/**
 * Each default applies only when the field is missing from the payload. The store defaults to
 * `Active` with availability true, and the feedback flags default to false.
 */
data class AppSetting(
    @b_2(value = "store_status")
    val storeStatus: MaintenanceType? = MaintenanceType.Active,
    val maintenance: Maintenance? = Maintenance(),
    val availability: Boolean? = true,
    val guest: Guest? = Guest(),
    val auth: Auth? = Auth(),
    @b_2(value = "default_theme")
    val defaultTheme: Boolean? = null,
    @b_2(value = "can_re_order")
    val canReOrder: Boolean? = null,
    @b_2(value = "apply_coupon_on_carts")
    val applyCouponOnCart: Boolean? =  null,
    val providers: ArrayList<String>? = null,
    val services: ServicesModel? = null,
    @b_2(value = "is_feedback_enabled")
    val isFeedbackEnabled: Boolean? = false,
    @b_2(value = "is_feedback_reporting_enabled")
    val isFeedbackReportingEnabled: Boolean? = false,
    @b_2(value = "is_page_feedback_enabled")
    val isPageFeedbackEnabled: Boolean? = false,
    @b_2(value = "quick_checkout")
    val quickCheckout: QuickCheckout? = null,
    val rating: RatingInformation = RatingInformation(),
    @b_2(value = "loyalty_program")
    val loyaltyProgram: Boolean? = null,
    val products: ProductsSettings? = null
) {
    /**
     * Unlike its sibling objects, `rating` is non-nullable. Its three flags default to true, so
     * every rating section is enabled unless the payload switches it off.
     */
    data class RatingInformation(
        @b_2(value = "testimonials_enabled")
        val testimonialsEnabled: Boolean = true,
        @b_2(value = "shipping_enabled")
        val shippingEnabled: Boolean = true,
        @b_2(value = "products_enabled")
        val productsEnabled: Boolean = true
    )

    data class ProductsSettings(
        @b_2(value = "show_more_detail")
        val showMoreDetail: Boolean = true
    )

    /**
     * The AppsFlyer entry is read from the key "addon-apps-flayer", with a hyphen and that
     * spelling, so the key must stay exactly as written to match the payload.
     */
    data class ServicesModel(
        val intercom: IntercomModel? = null,
        @b_2(value = "smartlook")
        val smartLook: SmartLook? = null,
        @b_2(value = "google_maps")
        val googleMaps: GoogleMapsModel? = null,
        val zendesk: ZendeskModel? = null,
        @b_2(value = "addon-apps-flayer")
        val appsFlayer: AppsFlayer? = null,
    )

    data class AppsFlayer(
        @b_2(value = "app_id")
        val appId: String? = null
    )

    data class SmartLook(
        @b_2(value = "api_key")
        val apiKey: String? = null
    )

    data class IntercomModel(
        @b_2(value = "app_id")
        val appId: String? = null,
        @b_2(value = "android_sdk_id")
        val androidSdkId: String? = null
    )

    data class GoogleMapsModel(
        val apiKey: String? = null
    )

    data class ZendeskModel(
        @b_2(value = "client_id")
        val clientId: String? = null,
        @b_2(value = "zendesk_url")
        val zendeskUrl: String? = null,
        @b_2(value = "app_id")
        val appId: String? = null
    )

    /**
     * Email and mobile sign-in are both allowed and email is required by default. `forced` starts
     * out false.
     */
    data class Auth(
        @b_2(value = "email_allowed")
        val emailAllowed: Boolean? = true,
        @b_2(value = "mobile_allowed")
        val mobileAllowed: Boolean? = true,
        @b_2(value = "email_required")
        val emailRequired: Boolean? = true,
        val forced: Boolean? = false
    )

    data class Guest(
        @b_2(value = "can_directly_publish_comments")
        val canDirectlyPublishComments: Boolean? = false,
        @b_2(value = "can_add_feedback")
        val canAddFeedback: Boolean? = false
    )

    data class Maintenance(
        val title: String? = "",
        val message: String? = ""
    )

    /**
     * The store status arrives as the strings "active" or "inactive", and the `b_2` names carry
     * that mapping, so renaming a constant leaves the wire value unchanged.
     */
    enum class MaintenanceType {
        @b_2(value = "active")
        Active,

        @b_2(value = "inactive")
        NotActive
    }

    data class QuickCheckout(
        val status: Boolean? = null,
        val data: Data? = null
    )

    /**
     * The `enabled`, `emailRequired` and `showTerms` flags are held as `Long`, not `Boolean`, so
     * callers must compare them against a number.
     */
    data class Data(
        val title: String? = null,
        @b_2(value = "sub_title")
        val subTitle: String? = null,
        @b_2(value = "thanks_msg")
        val thanksMsg: String? = null,
        @b_2(value = "button_placeholder")
        val buttonPlaceholder: String? = null,
        val enabled: Long? = null,
        @b_2(value = "email_required")
        val emailRequired: Long? = null,
        @b_2(value = "show_terms")
        val showTerms: Long? = null,
        val customize: Customize? = null,
        @b_2(value = "button_alert_placeholder")
        val buttonAlertPlaceholder: String? = null
    )

    data class Customize(
        val color: QuickCheckoutTheme? = null
    )

    /**
     * Each constant is keyed by a colour string from the payload, so a colour other than these two
     * has no matching constant and maps to no theme.
     */
    enum class QuickCheckoutTheme {
        @b_2(value = "#f3f3f3")
        Gray,

        @b_2(value = "#ffffff")
        White
    }


}
