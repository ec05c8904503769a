/*
 * AppData holds an app's configuration as read from JSON through Gson's SerializedName keys, and
 * can be passed between Android components as a Parcelable. Each nested type writes its own fields
 * in writeToParcel and rebuilds them in its CREATOR, reading back in exactly the order they were
 * written. The outer writeToParcel delegates to these nested writers, and the outer CREATOR calls
 * the matching nested CREATORs at the same positions. Enums are sent as their constant names and
 * restored with valueOf. Lists are sent as a count followed by their elements, so any change to
 * one side must be mirrored on the other.
 */
package com.elmerio.models.appArchitecture

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.appArchitecture.enums.FontType
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so a no-argument build yields Default theme and font,
 * an empty ComponentsStyle and an empty SchemaModel.Supported. A parcel round trip passes explicit
 * nulls instead, so a field written as null comes back null rather than reverting to its default.
 */
data class AppData(
    val id: Long? = null,
    val store: String? = null,
    @SerializedName("base_url") val baseURL: String? = null,
    @SerializedName("is_allow_auth_via_mobile") val isAllowAuthViaMobile: Boolean? = null,
    @SerializedName("is_email_required_for_registration") val isEmailRequiredForRegistration: Boolean? = null,
    @SerializedName("theme_type") var themeType: ThemeType? = ThemeType.Default,
    @SerializedName("app_color") val appColor: Long? = null,
    val fonts: Fonts? = null,
    @SerializedName("splash_screen") val splashScreen: SplashScreen? = null,
    @SerializedName("app_bar") val appBar: AppBar? = null,
    @SerializedName("app_font") var appFont: FontType? = FontType.Default,
    @SerializedName("assistant_bar") val assistantBar: AssistantBar? = null,
    @SerializedName("tab_bar") val tabBar: TabBar? = null,
    @SerializedName("components_style") var componentsStyle: ComponentsStyle? = ComponentsStyle(),
    @SerializedName("default_language") var defaultLanguage: SchemaModel.Supported? = SchemaModel.Supported(),
    @SerializedName("intro_images") val introImages: ArrayList<ArrayList<IntroModel>>? = null,
    @SerializedName("notifications_sound") val notificationsSound: ArrayList<NotificationsSound>? = null,
    @SerializedName("categories_design") val categoriesDesign: CategoriesType? = null
) : Parcelable {

    /**
     * The SerializedName values on the constants map lowercase JSON strings to these constants.
     * The parcel carries the constant name, such as Default, not the JSON string.
     */
    enum class CategoriesType {
        @SerializedName("default")
        Default,

        @SerializedName("custom")
        Custom
    }

    /**
     * The JSON value json_animation maps to the Lottie constant, so the JSON spelling and the
     * constant name differ.
     */
    enum class SplashType {
        @SerializedName("image")
        Image,

        @SerializedName("json_animation")
        Lottie
    }

    enum class ThemeType {
        @SerializedName("default")
        Default,

        @SerializedName("menu")
        Menu
    }

    /**
     * The type defaults to Image when the object is built without arguments. bg is a nullable
     * Long.
     */
    data class SplashScreen(
        var type: SplashType? = SplashType.Image,
        val image: String? = null,
        val bg: Long? = null
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Writes type as a marker plus its name, then image as a plain string, then bg as a marker
         * plus a long. With type Image, image null and bg 5, the parcel gets 1, "Image", null
         * string, 1, 5.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (type == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeString(type!!.name)
            }
            dest.writeString(image)
            if (bg == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeLong(bg!!)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SplashScreen> {
                // Kotlin evaluates the arguments left to right, so the three reads run in the same
                // order that writeToParcel wrote them.
                override fun createFromParcel(parcel: Parcel): SplashScreen = SplashScreen(
                    if (parcel.readInt() == 0) null else SplashType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong()
                )

                override fun newArray(size: Int): Array<SplashScreen?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds logo as a nullable string plus six nullable Long values.
     */
    data class AppBar(
        var logo: String? = null,
        @SerializedName("icons_color") val iconsColor: Long? = null,
        val bg: Long? = null,
        @SerializedName("title_color") val titleColor: Long? = null,
        @SerializedName("search_icon_code") val searchIconCode: Long? = null,
        @SerializedName("notification_icon_code") val notificationIconCode: Long? = null,
        @SerializedName("right_icon_code") val rightIconCode: Long? = null
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Writes logo as a plain string, then each of the six Longs as a marker with an optional
         * long. If all six are null, the parcel holds the logo string followed by six 0 ints.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(logo)
            if (iconsColor == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeLong(iconsColor!!)
            }
            if (bg == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeLong(bg!!)
            }
            if (titleColor == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeLong(titleColor!!)
            }
            if (searchIconCode == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeLong(searchIconCode!!)
            }
            if (notificationIconCode == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeLong(notificationIconCode!!)
            }
            if (rightIconCode == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeLong(rightIconCode!!)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AppBar> {
                // The six marker reads must follow the constructor parameter order, which is also
                // the write order. Swapping two parameters would silently exchange their values
                // after a round trip.
                override fun createFromParcel(parcel: Parcel): AppBar = AppBar(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong()
                )

                override fun newArray(size: Int): Array<AppBar?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * fontFamily defaults to FontType.Default and is sent by its constant name.
     */
    data class Fonts(
        @SerializedName("font_family") var fontFamily: FontType? = FontType.Default,
        @SerializedName("icon_font") val iconFont: String? = null
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (fontFamily == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeString(fontFamily!!.name)
            }
            dest.writeString(iconFont)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Fonts> {
                // valueOf throws IllegalArgumentException if the stored name no longer matches a
                // FontType constant.
                override fun createFromParcel(parcel: Parcel): Fonts = Fonts(
                    if (parcel.readInt() == 0) null else FontType.valueOf(parcel.readString()!!),
                    parcel.readString()
                )

                override fun newArray(size: Int): Array<Fonts?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds one sound setting per channel id. The two strings are written plainly, and the Boolean
     * gets a marker.
     */
    data class NotificationsSound(
        @SerializedName("channel_id") var channelId: String? = null,
        @SerializedName("sound_url") var soundUrl: String? = null,
        @SerializedName("use_default_sound") val useDefaultSound: Boolean? = null
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(channelId)
            dest.writeString(soundUrl)
            if (useDefaultSound == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                // The Boolean takes two ints: present true is 1, 1; present false is 1, 0; null is
                // a single 0.
                dest.writeInt(if (useDefaultSound) 1 else 0)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<NotificationsSound> {
                // A second int that is nonzero means true. It is read only when the marker was
                // nonzero.
                override fun createFromParcel(parcel: Parcel): NotificationsSound = NotificationsSound(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )

                override fun newArray(size: Int): Array<NotificationsSound?> = arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    // Each nullable value is preceded by an int marker: 0 for null, 1 for present.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // id comes first, so the CREATOR must also begin with a marker read followed by a long
        // read.
        if (id == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(id!!)
        }
        // Strings carry no marker, because Parcel's writeString and readString already round-trip
        // null.
        dest.writeString(store)
        dest.writeString(baseURL)
        if (isAllowAuthViaMobile == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (isAllowAuthViaMobile) 1 else 0)
        }
        if (isEmailRequiredForRegistration == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (isEmailRequiredForRegistration) 1 else 0)
        }
        if (themeType == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeString(themeType!!.name)
        }
        if (appColor == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(appColor!!)
        }
        // A present nested object is written inline after its marker, with no length prefix. The
        // reader must therefore consume exactly the fields the nested writer produced, or every
        // later field shifts.
        if (fonts == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            fonts!!.writeToParcel(dest, flags)
        }
        if (splashScreen == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            splashScreen!!.writeToParcel(dest, flags)
        }
        if (appBar == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            appBar!!.writeToParcel(dest, flags)
        }
        if (appFont == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeString(appFont!!.name)
        }
        if (assistantBar == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            assistantBar.writeToParcel(dest, flags)
        }
        if (tabBar == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            tabBar!!.writeToParcel(dest, flags)
        }
        // componentsStyle and defaultLanguage default to non-null objects, but they are var, so
        // they can still be null here and get a 0 marker.
        if (componentsStyle == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            componentsStyle!!.writeToParcel(dest, flags)
        }
        if (defaultLanguage == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            defaultLanguage!!.writeToParcel(dest, flags)
        }
        // The two-level list is written as a marker, the row count, and then each row's size
        // followed by its items. For example, [[a, b], [c]] writes 1, 2, 2, a, b, 1, c. An empty
        // outer list writes 1, 0.
        if (introImages == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(introImages!!.size)
            for (i in introImages) {
                dest.writeInt(i.size)
                for (j in i) j.writeToParcel(dest, flags)
            }
        }
        // Written as a marker, the element count and then each element's fields. An empty list
        // writes 1, 0, which reads back as an empty list, not null.
        if (notificationsSound == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(notificationsSound!!.size)
            for (i in notificationsSound) {
                i.writeToParcel(dest, flags)
            }
        }
        // categoriesDesign is the last value written, so it must also be the last value read.
        if (categoriesDesign == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeString(categoriesDesign!!.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppData> {
            // Each argument reads its marker first, and a zero skips the value entirely. The
            // argument order therefore has to match the write sequence in writeToParcel one to
            // one.
            override fun createFromParcel(parcel: Parcel): AppData {
                return AppData(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else ThemeType.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else Fonts.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else SplashScreen.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else AppBar.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else FontType.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else AssistantBar.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else TabBar.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ComponentsStyle.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else SchemaModel.Supported.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ArrayList<ArrayList<IntroModel>>().also {
                        // The outer count is read after the presence marker, matching the write of
                        // introImages.size.
                        val size = parcel.readInt()
                        // Each row reads its own size before its items, so rows may differ in
                        // length.
                        for (i in 0 until size) it.add(ArrayList<IntroModel>().also { row ->
                            val rowSize = parcel.readInt()
                            // IntroModel.CREATOR reads each item's fields inline, in the same way
                            // that writeToParcel wrote them.
                            for (j in 0 until rowSize) row.add(IntroModel.CREATOR.createFromParcel(parcel))
                        })
                    },
                    if (parcel.readInt() == 0) null else ArrayList<NotificationsSound>().also {
                        // The count here drives how many NotificationsSound entries are read back
                        // in.
                        val size = parcel.readInt()
                        for (i in 0 until size) it.add(NotificationsSound.CREATOR.createFromParcel(parcel))
                    },
                    if (parcel.readInt() == 0) null else CategoriesType.valueOf(parcel.readString()!!)
                )
            }

            // Returns an array of the requested size in which every slot is null, as the
            // Parcelable.Creator contract expects.
            override fun newArray(size: Int): Array<AppData?> = arrayOfNulls(size)
        }
    }
}
