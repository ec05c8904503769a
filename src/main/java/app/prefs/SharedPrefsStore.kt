/*
 * Adapts an Android SharedPreferences instance to the AppConfig2 interface, forwarding each typed
 * get and put straight to it. Every call tolerates a null prefs: most getters fall back to the
 * supplied default, getString returns null, and writes do nothing.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

import config.AppConfig2

class SharedPrefsStore(@JvmField val prefs: SharedPreferences?) : AppConfig2 {

    /**
     * Opens the app-private preferences file named after the package name, so stores built from
     * Contexts of the same app share that one file.
     */
    constructor(context: Context) : this(
        prefs = context.getSharedPreferences(
            context.packageName, Context.MODE_PRIVATE,
        ),
    )

    override fun getBoolean(key: String, default: Boolean): Boolean = prefs?.getBoolean(key, default) ?: default

    override fun putBoolean(key: String, value: Boolean) {
        // Each write opens its own editor and uses apply(), which updates memory at once and
        // persists to disk in the background.
        prefs?.edit()?.putBoolean(key, value)?.apply()
    }

    /**
     * Unlike the other getters, a null prefs yields null here rather than the default.
     */
    override fun getString(key: String, default: String?): String? = prefs?.getString(key, default)

    override fun putString(key: String, value: String) {
        prefs?.edit()?.putString(key, value)?.apply()
    }

    override fun getInt(key: String, default: Int): Int = prefs?.getInt(key, default) ?: default

    /**
     * The argument order here and in putLong is value first, then key.
     */
    override fun putInt(value: Int, key: String) {
        prefs?.edit()?.putInt(key, value)?.apply()
    }

    override fun getLong(key: String, default: Long): Long = prefs?.getLong(key, default) ?: default

    override fun putLong(value: Long, key: String) {
        prefs?.edit()?.putLong(key, value)?.apply()
    }

    override fun putFloat(key: String, value: Float) {
        prefs?.edit()?.putFloat(key, value)?.apply()
    }

    override fun remove(key: String) {
        prefs?.edit()?.remove(key)?.apply()
    }

    /**
     * Reads the fixed key sent_activity_list; a null prefs returns defaultValue.
     */
    override fun getSentActivityList(defaultValue: Set<String>): Set<String> =
        prefs?.getStringSet("sent_activity_list", defaultValue) ?: defaultValue

    override fun putStringSet(key: String, value: Set<String>) {
        prefs?.edit()?.putStringSet(key, value)?.apply()
    }

    companion object {

        @JvmField
        var instance: SharedPrefsStore? = null
    }
}
