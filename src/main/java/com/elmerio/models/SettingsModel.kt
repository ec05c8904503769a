package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The store settings served at start-up and kept in the data store as JSON.
 */
data class SettingsModel(
    /** True while the store is closed for maintenance. */
    val maintenance: Boolean? = null,
    /** The maintenance page's title and message, which the menu theme's host shows while the store is closed. */
    val maintenance2: AppSetting.Maintenance? = null,
    @SerializedName("is_page_feedback_enabled") val isPageFeedbackEnabled: Boolean? = null,
    /** Whether customers may comment (and like) on the store's blog articles and products. */
    @SerializedName("is_feedback_enabled") val isFeedbackEnabled: Boolean? = null,
    val products: Products? = null,
    val auth: Auth? = null,
    /** The social accounts customers may sign in with, e.g. "google", "apple", "facebook". */
    val providers: ArrayList<String>? = null,
    @SerializedName("loyalty_program") val loyaltyProgram: Boolean? = null,
    val store: Store? = null,
    @SerializedName("external_services") val externalServices: ExternalServices? = null,
    /** The quick order (buy at once as a guest): whether it is on and whether it asks for an email. */
    @SerializedName("quick_checkout") val quickCheckout: AppSetting.QuickCheckout? = null
) {

    /** How product cards show prices. */
    data class Products(@SerializedName("show_price_as_dash") val showPriceAsDash: Boolean? = null)

    /** Sign-in rules; forced means the app cannot be used signed out. */
    data class Auth(val forced: Boolean? = null)

    data class Store(
        val name: String? = null,
        val url: String? = null,
        val features: ArrayList<String>? = null,
        @SerializedName("settings") val storeSettings: Settings? = null,
        /** Contact channel name (e.g. "whatsapp") to its number or address. */
        @SerializedName("contacts") val storeContacts: HashMap<String, String>? = null,
        /** Social network name (e.g. "instagram") to the store's link. */
        @SerializedName("social") val storeSocial: HashMap<String, String>? = null
        /** The currency the store sells in (e.g. "SAR"). */
        , val currency: String? = null
    ) {
        data class Settings(
            /** Payment method slugs the store accepts. */
            val payments: ArrayList<String>? = null,
            @SerializedName("product") val productSettings: ProductSettings? = null,
            /** Largest file a customer may attach to a review. */
            @SerializedName("upload_size") val uploadSize: Int? = null,
            @SerializedName("tax") val taxSettings: TaxSettings? = null,
            @SerializedName("certificate") val certificateSettings: CertificateSettings? = null,
            @SerializedName("rating_enabled") val ratingEnabled: Boolean? = null,
            @SerializedName("rating") val ratingSettings: RatingSettings? = null,
            @SerializedName("quick_checkout") val quickCheckoutSettings: QuickCheckoutSettings? = null,
            @SerializedName("currencies_enabled") val currenciesEnabled: Boolean? = null,
            @SerializedName("cart") val cartSettings: CartSettings? = null,
            @SerializedName("auth") val authSettings: AuthSettings? = null,
            /** The instalment providers offered on the product page, with their number of payments. */
            val installments: ArrayList<Installment>? = null,
            /** Where the store scopes its products (by city, country or branch); none when it doesn't. */
            @SerializedName("product_scope") val productScope: ProductScope? = null
        ) {
            data class ProductSettings(
                @SerializedName("show_special_offers") val showSpecialOffers: Boolean? = null,
                /** When true, product descriptions may be selected and copied. */
                @SerializedName("content_copyright_disabled") val contentCopyrightDisabled: Boolean? = null
            )

            data class TaxSettings(
                val number: String? = null,
                val certificate: String? = null,
                @SerializedName("taxable_prices_enabled") val taxablePricesEnabled: Boolean? = null
            )

            /** The store's commercial registration (or e-commerce) certificate. */
            data class CertificateSettings(val id: String? = null)

            data class RatingSettings(
                /** Days a review can still be edited or deleted. */
                @SerializedName("update_period") val updatePeriod: Int? = null,
                @SerializedName("can_customer_hide_name") val canCustomerHideName: Boolean? = null,
                @SerializedName("allow_contact_support") val allowContactSupport: Boolean? = null
            )

            data class QuickCheckoutSettings(
                val title: String? = null,
                @SerializedName("sub_title") val subTitle: String? = null,
                @SerializedName("button_placeholder") val buttonPlaceholder: String? = null,
                @SerializedName("button_alert_placeholder") val buttonAlertPlaceholder: String? = null
            )

            data class CartSettings(@SerializedName("apply_coupon_enabled") val applyCouponEnabled: Boolean? = null)

            /** Countries (ISO codes) whose mobile numbers may sign in; the first is the default. */
            data class AuthSettings(val countries: ArrayList<String>? = null)

            /** An instalment provider shown on the product page (e.g. "tabby"). */
            data class Installment(
                val name: String? = null,
                /** How many payments the price is split into. */
                val installments: String? = null
            ) {
                /** One payment of the product's price, worked out on screen. */
                var amount: Double? = null
            }
        }

        /** Where product availability is scoped; value is the wire name. */
        enum class ProductScope(val value: String) {
            @SerializedName("city") CITY("city"),
            @SerializedName("country") COUNTRY("country"),
            @SerializedName("branch") BRANCH("branch")
        }

        /** Optional store features; value is the name in the store's feature list. */
        enum class Feature(val value: String) {
            CUSTOM_FIELDS("custom_fields"),
            CUSTOMER_WALLET("customer_wallet"),
            LOYALTY_FREE_PRODUCTS("loyalty_free_products"),
            REORDER("reorder")
        }
    }

    /** The floating contact button: which channels it lists and their addresses. */
    data class ExternalServices(
        @SerializedName("get_button") val getButton: GetButton? = null,
        val zendesk: Zendesk? = null,
        val smartlook: Smartlook? = null,
        val onesignal: OneSignal? = null,
        val intercom: Intercom? = null,
        @SerializedName("google_maps") val googleMaps: GoogleMaps? = null
    ) {
        data class Zendesk(val services: Services? = null) {
            data class Services(val zendesk: AppSetting.ZendeskModel? = null)
        }

        data class Smartlook(val services: Services? = null) {
            data class Services(val smartlook: AppSetting.SmartLook? = null)
        }

        data class OneSignal(val services: Services? = null) {
            data class Services(val onesignal: Config? = null)
            data class Config(@SerializedName("app_id") val onesignalAppId: String? = null)
        }

        data class Intercom(val services: Services? = null) {
            data class Services(val intercom: AppSetting.IntercomModel? = null)
        }

        data class GoogleMaps(val services: Services? = null) {
            data class Services(@SerializedName("google_maps") val googleMaps: AppSetting.GoogleMapsModel? = null)
        }

        data class GetButton(val services: Services? = null)

        data class Services(@SerializedName("get_button") val getButton: GetButtonService? = null)

        data class GetButtonService(val options: Options? = null)

        data class Options(
            val whatsapp: String? = null,
            val telegram: String? = null,
            val instagram: String? = null,
            val tiktok: String? = null,
            val call: String? = null,
            val sms: String? = null,
            val snapchat: String? = null,
            val email: String? = null,
            val twitter: String? = null,
            val facebook: String? = null,
            val youtube: String? = null,
            @SerializedName("google_map") val googleMap: String? = null,
            val slack: String? = null,
            val line: String? = null,
            val viber: String? = null
        )
    }

    /** One channel of the floating contact button; data is its number, address or link. */
    sealed class FabSection(open val data: String?) : Serializable {
        data class Whatsapp(override val data: String? = null) : FabSection(data)
        data class Telegram(override val data: String? = null) : FabSection(data)
        data class Instagram(override val data: String? = null) : FabSection(data)
        data class Tiktok(override val data: String? = null) : FabSection(data)
        data class Phone(override val data: String? = null) : FabSection(data)
        data class SMS(override val data: String? = null) : FabSection(data)
        data class Snapchat(override val data: String? = null) : FabSection(data)
        data class Email(override val data: String? = null) : FabSection(data)
        data class X(override val data: String? = null) : FabSection(data)
        data class Facebook(override val data: String? = null) : FabSection(data)
        data class Youtube(override val data: String? = null) : FabSection(data)
        data class GoogleMap(override val data: String? = null) : FabSection(data)
        data class Slack(override val data: String? = null) : FabSection(data)
        data class Line(override val data: String? = null) : FabSection(data)
        data class Viber(override val data: String? = null) : FabSection(data)
        data class Intercom(override val data: String? = null) : FabSection(data)
        data class Zendesk(override val data: String? = null) : FabSection(data)
    }

    /** A channel ready to draw: its icon glyph, background colour and the section it opens. */
    data class FabSectionUI(
        val icon: String,
        val bgColor: Int,
        val data: String?,
        val name: FabSection
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(icon)
            dest.writeInt(bgColor)
            dest.writeString(data)
            dest.writeSerializable(name)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<FabSectionUI> {
            override fun createFromParcel(parcel: Parcel): FabSectionUI = FabSectionUI(
                parcel.readString()!!, parcel.readInt(), parcel.readString(), parcel.readSerializable() as FabSection
            )

            override fun newArray(size: Int): Array<FabSectionUI?> = arrayOfNulls(size)
        }
    }
}
