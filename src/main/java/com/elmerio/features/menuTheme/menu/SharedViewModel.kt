package com.elmerio.features.menuTheme.menu

import androidx.lifecycle.MutableLiveData
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseProduct
import com.elmerio.models.SharedMenuViewModel

/**
 * Shared at activity scope by the restaurant menu screens: the products in the cart and the
 * menu page loaded first.
 */
class SharedViewModel : BaseViewModel() {

    /** The products in the cart, replaced whenever the cart is loaded. */
    val cartItems: ArrayList<BaseProduct> = arrayListOf()

    /** The products of the cart, each time the cart changes. */
    val cartChanged = MutableLiveData<ArrayList<BaseProduct>>()

    /** The menu page the products list loaded first. */
    val menuData = MutableLiveData<SharedMenuViewModel>()

    fun setMenuData(data: SharedMenuViewModel) {
        menuData.value = data
    }
}
