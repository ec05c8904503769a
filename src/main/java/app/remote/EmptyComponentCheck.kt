/*
 * Gives each home page component a random id and decides whether to hide it. The check is chosen
 * by mapping the component type's ordinal through HomeComponentSwitchMap.componentTypeMap, then
 * testing the image, url, items, articles or hidden field for that case.
 */
package app.remote

import app.util.ListUtils
import com.elmerio.models.HomePageModel
import java.util.UUID

/**
 * Assigns a fresh id to a home page component and tells whether it has nothing to show.
 * Components without a type are never reported as empty.
 */
object EmptyComponentCheck : (HomePageModel) -> Boolean {

    override fun invoke(item: HomePageModel): Boolean {
        // The id is the UUID's high 64 bits with the sign bit masked off, so it is never negative.
        // It is set on every call, including for components that are kept or have no type.
        item.settings.id = UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE
        var shouldHide = false
        if (item.type != null) {
            val type = item.type
            // The ordinal indexes componentTypeMap, and the mapped case number, not the ordinal
            // itself, picks the branch below.
            val caseIndex = if (type == null) -1 else HomeComponentSwitchMap.componentTypeMap[type.ordinal]
            // Any case number without a branch, such as 0, counts as empty, so that component is
            // hidden.
            val isEmpty = when (caseIndex) {
                1 -> {
                    val image = item.settings.image
                    image.isNullOrEmpty()
                }
                2 -> {
                    val image = item.settings.image
                    image.isNullOrEmpty()
                }
                3 -> {
                    val items = item.settings.items
                    // A null items field and a list with no elements both count as empty.
                    val list = if (items != null) ListUtils.toList(items) else null
                    list.isNullOrEmpty()
                }
                4 -> {
                    val items = item.settings.items
                    val list = if (items != null) ListUtils.toList(items) else null
                    list.isNullOrEmpty()
                }
                5 -> {
                    val items = item.settings.items
                    val list = if (items != null) ListUtils.toList(items) else null
                    list.isNullOrEmpty()
                }
                6 -> {
                    val items = item.settings.items
                    val list = if (items != null) ListUtils.toList(items) else null
                    list.isNullOrEmpty()
                }
                7 -> {
                    val url = item.settings.url
                    url.isNullOrEmpty()
                }
                8 -> {
                    val items = item.settings.items
                    val list = if (items != null) ListUtils.toList(items) else null
                    list.isNullOrEmpty()
                }
                9 -> {
                    val items = item.settings.items
                    val list = if (items != null) ListUtils.toList(items) else null
                    list.isNullOrEmpty()
                }
                10 -> {
                    val items = item.settings.items
                    val list = if (items != null) ListUtils.toList(items) else null
                    list.isNullOrEmpty()
                }
                // Only an explicit true hides the component; a null hidden flag counts as not
                // empty.
                11 -> item.settings.hidden == true
                12 -> {
                    val articles = item.settings.articles
                    val list = if (articles != null) ListUtils.toList(articles) else null
                    list.isNullOrEmpty()
                }
                else -> true
            }
            if (isEmpty) {
                shouldHide = true
            }
        }
        // Example: a component whose type maps to case 7 with url "" returns true. One mapping to
        // case 11 with hidden null returns false.
        return shouldHide
    }
}
