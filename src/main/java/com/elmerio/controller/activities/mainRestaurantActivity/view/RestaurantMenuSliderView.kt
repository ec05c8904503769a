/*
 * Inflates a menu slider layout and fills its list with a home entry first, then one entry per
 * about item. Set languageWords and onClick before calling setData. On each call, setData reads
 * the words and gives the click callback to the adapter.
 */
package com.elmerio.controller.activities.mainRestaurantActivity.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.batonia.R
import com.elmerio.model.AppSetting
import com.elmerio.model.LanguageWords
import com.elmerio.model.RestaurantSliderMenu
import com.elmerio.model.SettingAbout
import utils.AppUtils
import adapters.MenuSliderAdapter
import views.BaseView

class RestaurantMenuSliderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : BaseView(context, attrs) {

    lateinit var settings: AppSetting
    /**
     * setData reads this for the home title, so setData throws if this has not been assigned.
     */
    lateinit var languageWords: LanguageWords
    private val adapter = MenuSliderAdapter()
    private val items = arrayListOf<RestaurantSliderMenu>()
    internal var onClick: ((RestaurantSliderMenu) -> Unit)? = null

    init {
        View.inflate(context, R.layout.view_restaurant_menu_slider, this)
        layoutParams = AppUtils.createLayoutParams(1, 2, 0, 0, 0, 28)
        findViewById<RecyclerView>(R.id.rv_menu_slider).adapter = adapter
    }


    internal fun setData(aboutList: ArrayList<SettingAbout>?) {
        items.clear()
        // The home entry always comes first, with id 0, its own icon character and the fourth
        // argument set, which only this entry gets.
        items.add(RestaurantSliderMenu(0,languageWords.common.titles["home"],"\uecb7",true))
        // A null list leaves only the home entry. Each about item gets the same icon character and
        // its id as a Long, or null when the id is absent.
        aboutList?.forEach { aboutData->
            items.add(
                RestaurantSliderMenu(
                    aboutData.id?.toLong(),
                    aboutData.name,
                    "\uEDCB",
                )
            )
        }
        // This is copied on every call, so an onClick set after the last setData never reaches the
        // adapter.
        adapter.onClick = onClick
        adapter.setList(items)
    }
}
