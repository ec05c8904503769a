/*
 * Builds, shows and opens the floating contact button's list of channels. buildTorteNex reads
 * contact options from the store settings and appends one FabSection for each non-empty value.
 * bindFabButton maps each section to a FabSectionUI carrying a glyph and colour, then configures
 * the button according to how many sections there are. When a section is tapped, openFabSection
 * turns it into an intent, an SDK screen or a URL, and prefers an app-specific link when the
 * matching app is installed.
 */
package app.util

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.elmerio.models.SettingsModel
import com.elmerio.views.widgets.ElmerioIcons
import app.icons.IconFontType
import io.intercom.android.sdk.Intercom
import zendesk.support.request.RequestActivity
import java.util.ArrayList

/**
 * Appends to the caller's list and never clears it. The order of the checks below fixes the order
 * of the entries, from WhatsApp first to Viber last. Intercom and Zendesk entries are never added
 * here.
 */
internal fun buildTorteNex(
    torteNex: ArrayList<SettingsModel.FabSection>,
    settingsManager: StoreSettingsReader,
) {
    // If settings or any link in this chain is null, getOptions is null and every check below adds
    // nothing.
    val getOptions = settingsManager.settings
        ?.externalServices
        ?.getButton
        ?.services
        ?.getButton
        ?.options

    // Null and empty strings are both skipped. For example, whatsapp = "" adds no WhatsApp entry,
    // while "+100200" adds one carrying that exact string.
    getOptions?.whatsapp?.takeIf(String::isNotEmpty)?.let {
        torteNex.add(
            SettingsModel.FabSection.Whatsapp(data = getOptions.whatsapp),
        )
    }
    getOptions?.telegram?.takeIf(String::isNotEmpty)?.let {
        torteNex.add(
            SettingsModel.FabSection.Telegram(data = getOptions.telegram),
        )
    }
    getOptions?.instagram?.takeIf(String::isNotEmpty)?.let {
        torteNex.add(
            SettingsModel.FabSection.Instagram(data = getOptions.instagram),
        )
    }
    getOptions?.tiktok?.takeIf(String::isNotEmpty)?.let {
        torteNex.add(
            SettingsModel.FabSection.Tiktok(data = getOptions.tiktok),
        )
    }
    getOptions?.call?.takeIf(String::isNotEmpty)?.let {
        torteNex.add(
            SettingsModel.FabSection.Phone(data = getOptions.call),
        )
    }
    getOptions?.sms?.takeIf(String::isNotEmpty)?.let {
        torteNex.add(
            SettingsModel.FabSection.SMS(data = getOptions.sms),
        )
    }
    getOptions?.snapchat?.takeIf(String::isNotEmpty)?.let {
        torteNex.add(
            SettingsModel.FabSection.Snapchat(data = getOptions.snapchat),
        )
    }
    getOptions?.email?.takeIf(String::isNotEmpty)?.let {
        torteNex.add(
            SettingsModel.FabSection.Email(data = getOptions.email),
        )
    }
    getOptions?.twitter?.takeIf(String::isNotEmpty)?.let {
        torteNex.add(
            SettingsModel.FabSection.X(data = getOptions.twitter),
        )
    }
    getOptions?.facebook?.takeIf(String::isNotEmpty)?.let {
        torteNex.add(
            SettingsModel.FabSection.Facebook(data = getOptions.facebook),
        )
    }
    getOptions?.youtube?.takeIf(String::isNotEmpty)?.let {
        torteNex.add(
            SettingsModel.FabSection.Youtube(data = getOptions.youtube),
        )
    }
    getOptions?.googleMap?.takeIf(String::isNotEmpty)?.let {
        torteNex.add(
            SettingsModel.FabSection.GoogleMap(data = getOptions.googleMap),
        )
    }

    getOptions?.slack?.takeIf(String::isNotEmpty)?.let {
        torteNex.add(
            SettingsModel.FabSection.Slack(data = getOptions.slack),
        )
    }
    getOptions?.line?.takeIf(String::isNotEmpty)?.let {
        torteNex.add(
            SettingsModel.FabSection.Line(data = getOptions.line),
        )
    }
    getOptions?.viber?.takeIf(String::isNotEmpty)?.let {
        torteNex.add(
            SettingsModel.FabSection.Viber(data = getOptions.viber),
        )
    }
}

/**
 * Dispatches on the section type. Email, phone and SMS open system intents. Intercom and Zendesk
 * open their SDK screens. Every other type builds a URL that is handed to openUrl.
 */
internal fun openFabSection(
    context: FragmentActivity,
    section: SettingsModel.FabSectionUI,
) {
    when (section.name) {
        is SettingsModel.FabSection.Email -> {
            val emailSelectorIntent =
                Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:${section.data}")
                }
            // If no installed app handles the mailto URI, the exception is caught and the tap does
            // nothing.
            try { context.startActivity(emailSelectorIntent) } catch (e: ActivityNotFoundException) { }
        }
        is SettingsModel.FabSection.Phone -> {
            // Open phone dialer
            val intent =
                Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:${section.data}")
                }
            try { context.startActivity(intent) } catch (e: ActivityNotFoundException) { }
        }

        is SettingsModel.FabSection.SMS -> {
            // Open SMS app
            val smsIntent =
                Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("smsto:${section.data}")
                }
            try { context.startActivity(smsIntent) } catch (e: ActivityNotFoundException) { }
        }

        is SettingsModel.FabSection.Intercom -> {
            Intercom.client().present()
        }

        is SettingsModel.FabSection.Zendesk -> {
            context.startActivity(RequestActivity.builder().intent(context))
        }
        else -> {
            // Handle other app-specific sections
            val data = section.data.orEmpty()
            val baseUrl =
                when (section.name) {
                    is SettingsModel.FabSection.Facebook -> {
                        if (!data.isUrl()) {
                            if (context.isAppInstalled("com.facebook.katana")) "fb://facewebmodal/f?href=https://facebook.com/$data" else "https://facebook.com/$data"
                        } else {
                            if (context.isAppInstalled("com.facebook.katana")) "fb://facewebmodal/f?href=$data" else data
                        }
                    }
                    is SettingsModel.FabSection.Instagram -> {
                        if (!data.isUrl()) {
                            if (context.isAppInstalled("com.instagram.android")) "http://instagram.com/_u/$data" else "https://instagram.com/$data"
                        } else {
                            if (context.isAppInstalled("com.instagram.android")) "http://instagram.com/_u/" + Uri.parse(data).lastPathSegment else data
                        }
                    }
                    is SettingsModel.FabSection.Tiktok -> {
                        if (data.isUrl()) {
                            if (context.isAppInstalled("com.zhiliaoapp.musically")) data.lowercase() else data.lowercase()
                        } else {
                            if (context.isAppInstalled("com.zhiliaoapp.musically")) "https://www.tiktok.com/@${data.lowercase()}" else "https://www.tiktok.com/@${data.lowercase()}"
                        }
                    }
                    is SettingsModel.FabSection.Telegram -> {
                        if (!data.isUrl()) {
                            var number = data
                            // A "+" is prepended unless isNumber accepts the value and it already
                            // starts with "+". For example, "123" becomes "+123" whatever isNumber
                            // returns.
                            if (!number.isNumber() || !number.startsWith("+")) {
                                number = "+$number"
                            }
                            if (context.isAppInstalled("org.telegram.messenger")) "tg://resolve?domain=$number" else "https://t.me/$number"
                        } else {
                            if (context.isAppInstalled("org.telegram.messenger")) "tg://resolve?domain=" + Uri.parse(data).lastPathSegment else data
                        }
                    }
                    is SettingsModel.FabSection.X -> {
                        if (!data.isUrl()) {
                            if (context.isAppInstalled("com.twitter.android")) "twitter://user?screen_name=$data" else "https://x.com/$data"
                        } else {
                            if (context.isAppInstalled("com.twitter.android")) "twitter://user?screen_name=" + Uri.parse(data).lastPathSegment else data
                        }
                    }
                    is SettingsModel.FabSection.Snapchat -> {
                        if (!data.isUrl()) {
                            if (context.isAppInstalled("com.snapchat.android")) "snapchat://add/$data" else "https://www.snapchat.com/add/$data"
                        } else {
                            if (context.isAppInstalled("com.snapchat.android")) "snapchat://add/" + Uri.parse(data).lastPathSegment else data
                        }
                    }
                    is SettingsModel.FabSection.Whatsapp -> {
                        val number = data.replace("+", "")
                        var url = "https://wa.me/$number"

                        // Check if WhatsApp is installed
                        if (context.isAppInstalled("com.whatsapp")) {
                            url = "https://wa.me/$number"
                        }

                        url
                    }
                    is SettingsModel.FabSection.Viber -> {
                        val number = data.replace("+", "")
                        var url: String

                        // Without the Viber app, the store listing for the app opens instead of a
                        // contact.
                        if (context.isAppInstalled("com.viber.voip")) {
                            url = "viber://contact?number=$number"
                        } else {
                            url = "https://play.google.com/store/apps/details?id=com.viber.voip"
                        }

                        url
                    }
                    is SettingsModel.FabSection.Slack -> {
                        if (data.isUrl()) {
                            if (context.isAppInstalled("com.Slack")) "slack://open?team=" + Uri.parse(
                                section.data,
                            ).lastPathSegment else "${section.data}"
                        } else {
                            if (context.isAppInstalled("com.Slack")) "slack://open?team=${section.data}" else "https://${section.data}.slack.com"
                        }
                    }
                    is SettingsModel.FabSection.Line -> {
                        // Line, YouTube and map values are passed to openUrl unchanged, so they
                        // must already be usable links.
                        data
                    }
                    is SettingsModel.FabSection.Youtube -> {
                        data
                    }
                    is SettingsModel.FabSection.GoogleMap -> {
                        data
                    }
                    else -> null
                }
            // Null or empty means nothing opens and the function ends quietly.
            if (baseUrl.isNullOrEmpty()) return
            context.openUrl(baseUrl)
        }
    }
}

/**
 * Maps every section to its UI form with no filtering. Because the when expressions have no else
 * branch, FabSection must be sealed, and adding a new subtype fails to compile until it gets a
 * glyph and a colour here.
 */
internal fun Fragment.bindFabButton(
    torteNex: ArrayList<SettingsModel.FabSection>,
    btnFabAction: ElmerioIcons,
) {
    val filteredTorteNex: ArrayList<SettingsModel.FabSectionUI> =
        torteNex
            .map { section ->
                val icon =
                    when (section) {
                        is SettingsModel.FabSection.Intercom -> "\ueC98"
                        is SettingsModel.FabSection.Zendesk -> "\ueA93"
                        is SettingsModel.FabSection.Whatsapp -> "\uf2bC"
                        is SettingsModel.FabSection.Telegram -> "\uF0d9"
                        is SettingsModel.FabSection.Phone -> "\uEFe9"
                        is SettingsModel.FabSection.Email -> "\uEEf3"
                        is SettingsModel.FabSection.Youtube -> "\uF2d4"
                        is SettingsModel.FabSection.Instagram -> "\uEE65"
                        is SettingsModel.FabSection.Facebook -> "\uECBc"
                        is SettingsModel.FabSection.SMS -> "\uEb50"
                        is SettingsModel.FabSection.GoogleMap -> "\uEF13"
                        is SettingsModel.FabSection.Tiktok -> "\uf372"
                        is SettingsModel.FabSection.Slack -> "\uf14d"
                        is SettingsModel.FabSection.Snapchat -> "\uf15B"
                        is SettingsModel.FabSection.X -> "\uF3e7"
                        is SettingsModel.FabSection.Line -> "\uEeae"
                        is SettingsModel.FabSection.Viber -> "\uEf44"
                    }
                // The colours are opaque ARGB values; the 0xFF top byte means full alpha. Intercom
                // and Zendesk take the theme's primary colour.
                val iconColor =
                    when (section) {
                        is SettingsModel.FabSection.Whatsapp -> 0xFF25D366.toInt()
                        is SettingsModel.FabSection.Telegram -> 0xFF24A1DE.toInt()
                        is SettingsModel.FabSection.Phone, is SettingsModel.FabSection.SMS -> 0xFF34C759.toInt()
                        is SettingsModel.FabSection.Email -> 0xFFD44638.toInt()
                        is SettingsModel.FabSection.Youtube -> 0xFFFF0000.toInt()
                        is SettingsModel.FabSection.Instagram -> 0xFFD62976.toInt()
                        is SettingsModel.FabSection.Facebook -> 0xFF1877F2.toInt()
                        is SettingsModel.FabSection.GoogleMap -> 0xFF34A853.toInt()
                        is SettingsModel.FabSection.Tiktok -> 0xFF000000.toInt()
                        is SettingsModel.FabSection.Slack -> 0xFF4A154B.toInt()
                        is SettingsModel.FabSection.Snapchat -> 0xFFE6DC00.toInt()
                        is SettingsModel.FabSection.X -> 0xFF000000.toInt()
                        is SettingsModel.FabSection.Line -> 0xFF00C300.toInt()
                        is SettingsModel.FabSection.Viber -> 0xFF665CAC.toInt()
                        is SettingsModel.FabSection.Intercom, is SettingsModel.FabSection.Zendesk -> DisplayUtils.primaryColor()
                    }
                val data = section.data
                SettingsModel.FabSectionUI(
                    icon = icon,
                    bgColor = iconColor,
                    data = data,
                    name = section,
                )
            }.toCollection(arrayListOf())
    // None hides the button. One section shows that section's own glyph and colour. Two or more
    // show the button in the primary colour.
    when (filteredTorteNex.size) {
        0 -> {
            btnFabAction.visibility = View.GONE
        }
        1 -> {
            btnFabAction.visibility = View.VISIBLE
            // The fill is the single section's brand colour, so the button looks like that
            // channel.
            btnFabAction.background = UiFactory.createRoundedDrawable(
                DisplayUtils.dpToPx(8f),
                DisplayUtils.primaryColor().withAlpha(0.1f),
                DisplayUtils.toPixels(180f, DimensionUnit.DP).toFloat(),
                filteredTorteNex.first().bgColor,
            )
            btnFabAction.text = filteredTorteNex.first().icon
            // The handler receives the full list and index 0 here, while the multi-section branch
            // passes 1.
            setSafeClickListener(
                btnFabAction,
                HelpClickHandler(this, filteredTorteNex, 0),
            ) // Single section
            // Zendesk and Intercom glyphs come from the ELMERIO_ICONS font and all others from
            // REMIX_ICONS. This check relies on FabSection equality matching freshly created
            // instances.
            listOf<SettingsModel.FabSection>(
                SettingsModel.FabSection.Zendesk(),
                SettingsModel.FabSection.Intercom(),
            ).contains(filteredTorteNex.first().name).let {
                btnFabAction.setIconFontType(if (it) IconFontType.ELMERIO_ICONS else IconFontType.REMIX_ICONS)
            }
        }
        else -> {
            // This branch sets neither text nor icon font, so the button keeps whatever text and
            // font it had before.
            btnFabAction.visibility = View.VISIBLE
            btnFabAction.background = UiFactory.createRoundedDrawable(
                DisplayUtils.dpToPx(8f),
                DisplayUtils.primaryColor().withAlpha(0.1f),
                DisplayUtils.toPixels(180f, DimensionUnit.DP).toFloat(),
                DisplayUtils.primaryColor(),
            )
            setSafeClickListener(
                btnFabAction,
                HelpClickHandler(this, filteredTorteNex, 1),
            ) // Multiple sections
        }
    }
}
