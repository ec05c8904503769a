/*
 * Header that combines a search bar with a strip of category tabs. Its background comes from the
 * app bar colour, or white when none is set. setCategoriesList passes the list and this view's
 * onTabSelected to the inner CategoriesHomePageView. Because the callback is copied at that
 * moment, onTabSelected must be set before the list is pushed. setCategoriesUI shows or hides the
 * search bar and wires its QR and search callbacks.
 */
package com.elmerio.features.ralbeZaFragment.views

import app.analytics2.AnalyticsTracker
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import base.BaseHomeView
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.StoreCategory
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.enums.AssistantBarType
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.HomeCategoriesBinding
import java.util.ArrayList
import javax.inject.Inject

@AndroidEntryPoint
class CategoriesAndSearchView(context: Context, attrs: AttributeSet?) :
    BaseHomeView(context, attrs) {

    @Inject
    lateinit var appData: AppData

    @Inject
    lateinit var analyticsEvents: AnalyticsTracker



    private val binding = HomeCategoriesBinding.inflate(LayoutInflater.from(context), this, true)

    internal var onTabSelected: ((StoreCategory, Int) -> Unit)? = null

    /**
     * Falls back to white when appBar or its bg is null; the colour value is converted with
     * toInt() before use.
     */
    init {
        // Set the background color of the header layout
        binding?.headerLayout?.setBackgroundColor((appData.appBar?.bg ?: Color.WHITE).toInt())
    }

    // Function to update the categories list
    internal fun setCategoriesList(newList: ArrayList<StoreCategory>) {
        binding?.categoriesView?.apply {
            // Visible only when the assistant bar type is Category and the list has items; an
            // empty list hides the strip even for the Category type.
            visibility = if (appData.assistantBar?.type == AssistantBarType.Category && newList.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Copies the current callback reference, so a later reassignment of onTabSelected
            // reaches the tabs only on the next setCategoriesList call.
            onnTabSelected = this@CategoriesAndSearchView.onTabSelected
            // The tabs are rebuilt even when the strip is hidden.
            setData(newList)
        }
    }

    /** A tap on the search bar opens the search screen; its QR button opens the scanner. */
    internal fun setCallbacks(onQrCodeClicked: () -> Unit, onSearchClicked: () -> Unit) {
        binding.searchView.setCallbacks(onQrCodeClicked, onSearchClicked)
    }

    /** The search bar shows only when the categories design asks for it. */
    internal fun setCategoriesUI(
        design: CustomCategoriesModel.CategoriesDesign,
        onQrCodeClicked: () -> Unit,
        onSearchClicked: () -> Unit
    ) {
        // showSearchBar is nullable; null counts as false and hides the bar.
        binding.searchView.visibility = if (design.showSearchBar == true) View.VISIBLE else View.GONE
        setCallbacks(onQrCodeClicked, onSearchClicked)
    }
}
