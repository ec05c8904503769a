/*
 * Runs one of several unrelated one-argument functions, chosen by the kind fixed at construction:
 * predicates on categories and photo items, a keyboard toggle that flips shared state, and string
 * conversions. Kinds 0, 1, 3, 8, 10, 13 and any unlisted kind ignore the argument and return Unit.
 * Each case casts the argument to the type it needs, so a wrong type throws.
 */
package app.views.listeners

import android.graphics.drawable.Drawable
import com.appmattus.certificatetransparency.CTInterceptorBuilder
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.HomePageModel
import com.elmerio.models.StoreCategory
import io.intercom.android.sdk.imageloader.WallpaperLoader
import keyboard.KeyboardUtils

/** Small function objects used across several screens, selected by [kind]. */
class GenericCallback : (Any?) -> Any? {
    val kind: Int
    constructor(kind: Int) { this.kind = kind }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return Unit
            1 -> return Unit
            2 -> {
                val category = p1 as CustomCategoriesModel.CustomCategory
                // True only for a FamousBrands category with no brands; missing settings count as
                // no brands.
                return category.type == CustomCategoriesModel.Type.FamousBrands &&
                    category.settings?.brands.isNullOrEmpty()
            }
            3 -> return Unit
            4 -> {
                // Flips the shared toggle first and then pushes the new value to the held
                // controller; with no holder, only the flag changes.
                val toggled = !KeyboardUtils.toggled
                KeyboardUtils.toggled = toggled
                val holder = KeyboardUtils.holder
                if (holder != null) {
                    holder.host.controller?.setToggled(toggled)
                }
                return Unit
            }
            5 -> {
                val photoItem = p1 as HomePageModel.PhotoItem
                return photoItem.image.isNullOrEmpty()
            }
            6 -> return WallpaperLoader.a(p1 as Drawable)
            7 -> return WallpaperLoader.c(p1 as Drawable)
            8 -> return Unit
            9 -> return (p1 as CharSequence).toString()
            10 -> return Unit
            11 -> {
                val category = p1 as StoreCategory
                return category.id == "brands"
            }
            // The match is parsed as an integer and offset by 48 to a character code, so "7" gives
            // 55, the character '7'; non-numeric text throws.
            12 -> return ((p1 as MatchResult).value.toInt() + 48).toChar().toString()
            13 -> return Unit
            // True only for a null argument.
            14 -> return p1 == null
            15 -> return kotlin.collections.c_2.r(p1, null)
            16 -> {
                val builder = p1 as CTInterceptorBuilder
                // Adds every host ("*.*") to the builder's certificate-transparency hosts each time this runs.
                builder.includeHost("*.*")
                return Unit
            }
            else -> return Unit
        }
    }
}
