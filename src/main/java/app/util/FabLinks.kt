package app.util

import android.content.Context
import android.content.pm.PackageManager
import android.util.Patterns
import android.view.View

// What the help button's sections ask of a contact value and of the device.

/** Whether the value is a web address rather than a handle or a number. */
internal fun String.isUrl(): Boolean = Patterns.WEB_URL.matcher(this).matches() && contains("/")

/** Whether the value is a phone number: digits, with an optional leading "+". */
internal fun String.isNumber(): Boolean = removePrefix("+").let { it.isNotEmpty() && it.all(Char::isDigit) }

/** Whether the app of the given package is installed, so its own link scheme can open it. */
internal fun Context.isAppInstalled(packageName: String): Boolean = try {
    packageManager.getPackageInfo(packageName, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}

/** Sets a click listener that ignores a second tap within half a second of the first. */
internal fun setSafeClickListener(view: View, onClick: (View) -> Unit) {
    var lastClick = 0L
    view.setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClick < 500L) return@setOnClickListener
        lastClick = now
        onClick(it)
    }
}
