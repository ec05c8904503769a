/*
 * Holds a tree of localized UI strings, grouped into common words, blocks, pages and mobile-app
 * sections, with snake_case JSON keys mapped through Gson's SerializedName. Each group is a string
 * map that returns an empty string for unknown keys, so lookups never yield null.
 */
package com.elmerio.model

import com.elmerio.model.appArchitecture.TabBar
import com.google.gson.annotations.SerializedName

/**
 * Each section defaults to an empty instance when built in Kotlin, so callers can chain lookups
 * without null checks.
 */
data class LanguageWords(
    val common: CommonWords = CommonWords(),
    val blocks: BlocksWords = BlocksWords(),
    val pages: PagesWords = PagesWords(),
    @SerializedName("mobile_app")
    val mobileApp: MobileApp = MobileApp(),
    ) {
    data class CommonWords(
        val elements: ElmerioHashMap = ElmerioHashMap(),
        val errors: ElmerioHashMap = ElmerioHashMap(),
        val messages: ElmerioHashMap = ElmerioHashMap(),
        val titles: ElmerioHashMap = ElmerioHashMap(),
        )

    data class BlocksWords(
        val footer: ElmerioHashMap = ElmerioHashMap(),
        val header: ElmerioHashMap = ElmerioHashMap(),
        val home  : ElmerioHashMap = ElmerioHashMap(),
        val comments: ElmerioHashMap = ElmerioHashMap(),
        @SerializedName("buy_as_gift")
        val buyAsGift: ElmerioHashMap = ElmerioHashMap(),
        )

    data class PagesWords(
        val products: ElmerioHashMap = ElmerioHashMap(),
        val cart: ElmerioHashMap = ElmerioHashMap(),
        val categories: ElmerioHashMap = ElmerioHashMap(),
        val profile: ElmerioHashMap = ElmerioHashMap(),
        val rating: ElmerioHashMap = ElmerioHashMap(),
        val notifications: ElmerioHashMap = ElmerioHashMap(),
        val orders: ElmerioHashMap = ElmerioHashMap(),
        val brands: ElmerioHashMap = ElmerioHashMap(),
        @SerializedName("thank_you")
        val thankYou: ElmerioHashMap = ElmerioHashMap(),
        @SerializedName("loyalty_program")
        val loyaltyProgram: ElmerioHashMap = ElmerioHashMap(),
        val offer: ElmerioHashMap = ElmerioHashMap(),
        val checkout: ElmerioHashMap = ElmerioHashMap(),
        val customers: ElmerioHashMap = ElmerioHashMap(),
        )

    /**
     * Unlike the string maps, tabs defaults to null, so callers must handle its absence.
     */
    data class MobileApp(
        val strings: ElmerioHashMap = ElmerioHashMap(),
        val tabs: ArrayList<TabBar.Tab>? = null,
        )

    /**
     * Subclass of HashMap whose overrides keep the String key and value types explicit.
     */
    class ElmerioHashMap : HashMap<String, String>() {
        // Missing keys yield an empty string instead of null.
        override fun get(key: String): String {
            // For example, get("unknown") on an empty map returns "" rather than null.
            return super.get(key) ?: ""
        }

        // This and the following overrides only delegate to HashMap and add no behaviour.
        override val entries : MutableSet<MutableMap.MutableEntry<String, String>>
            get() = super.entries

        override val keys: MutableSet<String>
            get() = super.keys

        override val size: Int
            get() = super.size

        override val values: MutableCollection<String>
            get() = super.values

        override fun containsKey(key: String): Boolean {
            return super.containsKey(key)
        }

        override fun containsValue(value: String): Boolean {
            return super.containsValue(value)
        }

        // Delegates directly, so a missing key yields defaultValue, not the empty string that get
        // returns.
        override fun getOrDefault(key: String, defaultValue: String): String {
            return super.getOrDefault(key, defaultValue)
        }

        // Unlike get, remove still returns null when the key is absent.
        override fun remove(key: String): String? {
            return super.remove(key)
        }

        // Removes the entry only if the key currently maps to this value, returning whether it
        // did.
        override fun remove(key: String, value: String): Boolean {
            return super.remove(key, value)
        }
    }
}
