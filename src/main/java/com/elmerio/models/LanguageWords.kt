/*
 * Holds a language's word tables as nested data classes, grouped into common, blocks, pages and
 * mobile-app sections. Each group field is a string map keyed by word identifier, and every field
 * has a default, so an empty LanguageWords can be built and read before any payload arrives.
 * Gson's SerializedName binds the snake_case payload keys. Lookups go through ElmerioHashMap,
 * which gives an empty string for unknown words.
 */
package com.elmerio.models

import com.elmerio.models.appArchitecture.TabBar
import com.google.gson.annotations.SerializedName

/**
 * Top-level sections are var, so a whole section can be swapped after construction.
 */
data class LanguageWords(
    var common: CommonWords = CommonWords(),
    var blocks: BlocksWords = BlocksWords(),
    var pages: PagesWords = PagesWords(),
    @SerializedName("mobile_app") var mobileApp: MobileApp = MobileApp(),
) {

    data class CommonWords(
        val elements: ElmerioHashMap = ElmerioHashMap(),
        val errors: ElmerioHashMap = ElmerioHashMap(),
        val messages: ElmerioHashMap = ElmerioHashMap(),
        val titles: ElmerioHashMap = ElmerioHashMap(),
        val uploader: ElmerioHashMap = ElmerioHashMap(),
        val filters: ElmerioHashMap = ElmerioHashMap(),
    )

    /**
     * SerializedName maps snake_case payload keys onto the camelCase properties; fields without it
     * must match the payload key exactly.
     */
    data class BlocksWords(
        val footer: ElmerioHashMap = ElmerioHashMap(),
        val header: ElmerioHashMap = ElmerioHashMap(),
        val home: ElmerioHashMap = ElmerioHashMap(),
        val comments: ElmerioHashMap = ElmerioHashMap(),
        val scope: ElmerioHashMap = ElmerioHashMap(),
        @SerializedName("buy_as_gift") val buyAsGift: ElmerioHashMap = ElmerioHashMap(),
    )

    /**
     * Only blogArticles, blogCategories, gift and testimonials are var and can be reassigned; the
     * other page maps are fixed once built.
     */
    data class PagesWords(
        val products: ElmerioHashMap = ElmerioHashMap(),
        val cart: ElmerioHashMap = ElmerioHashMap(),
        val categories: ElmerioHashMap = ElmerioHashMap(),
        val profile: ElmerioHashMap = ElmerioHashMap(),
        val rating: ElmerioHashMap = ElmerioHashMap(),
        val notifications: ElmerioHashMap = ElmerioHashMap(),
        val orders: ElmerioHashMap = ElmerioHashMap(),
        val order: ElmerioHashMap = ElmerioHashMap(),
        val brands: ElmerioHashMap = ElmerioHashMap(),
        @SerializedName("thank_you") val thankYou: ElmerioHashMap = ElmerioHashMap(),
        @SerializedName("loyalty_program") val loyaltyProgram: ElmerioHashMap = ElmerioHashMap(),
        val offer: ElmerioHashMap = ElmerioHashMap(),
        val checkout: ElmerioHashMap = ElmerioHashMap(),
        val customers: ElmerioHashMap = ElmerioHashMap(),
        @SerializedName("blog_articles") var blogArticles: ElmerioHashMap = ElmerioHashMap(),
        @SerializedName("blog_categories") var blogCategories: ElmerioHashMap = ElmerioHashMap(),
        val wallet: ElmerioHashMap = ElmerioHashMap(),
        val points: ElmerioHashMap = ElmerioHashMap(),
        val rewards: ElmerioHashMap = ElmerioHashMap(),
        val transactions: ElmerioHashMap = ElmerioHashMap(),
        var gift: ElmerioHashMap = ElmerioHashMap(),
        var testimonials: ElmerioHashMap = ElmerioHashMap(),
    )

    /**
     * Unlike strings, tabs defaults to null rather than an empty list, so readers must handle its
     * absence.
     */
    data class MobileApp(
        val strings: ElmerioHashMap = ElmerioHashMap(),
        val tabs: ArrayList<TabBar.Tab>? = null,
    )

    /**
     * Narrows get's return type to non-null String, so callers can use words["key"] directly as
     * text.
     */
    class ElmerioHashMap : HashMap<String, String>() {
        // Missing keys resolve to an empty string instead of null
        override operator fun get(key: String): String {
            // A key stored with a null value also becomes "", because the elvis cannot tell it
            // apart from a missing key.
            return super.get(key) ?: ""
        }
    }
}
