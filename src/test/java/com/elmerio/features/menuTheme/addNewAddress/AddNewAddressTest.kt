package com.elmerio.features.menuTheme.addNewAddress

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import api.AuthApi
import app.datastore.UserPreferencesRepository
import app.remote.AuthRepository
import app.util.AppComponent
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.homeTab
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.models.AuthModel
import com.elmerio.models.LoginModel
import com.elmerio.utils.AppConfig
import com.google.gson.Gson
import branchevents.CategoriesLoadedEvent
import com.elmerio.features.menuTheme.branches.BranchesViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A signed-in customer adds an address on the add-address screen: the name typed in the name sheet
 * is saved at the stand-in and the customer's address list then holds it.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AddNewAddressTest {

    @After
    fun stop() = StoreBackend.stop()

    private val component get() = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent

    @Test
    fun anAddressNamedInTheSheetIsSavedAndListed() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        signInSeededCustomer()

        homeTab(activity).navigate(R.id.addNewAddressFragment)
        var screen: AddNewAddressFragment? = null
        runLooperUntil { screen = shown(activity.supportFragmentManager, AddNewAddressFragment::class.java); screen?.binding != null }
        com.elmerio.features.store.picture(screen!!.binding!!.root, "add-address")
        screen!!.binding!!.button.performClick()
        var sheet: AddAddressNameSheetFragment? = null
        runLooperUntil { sheet = screen!!.childFragmentManager.fragments.filterIsInstance<AddAddressNameSheetFragment>().firstOrNull { it.binding != null }; sheet != null }
        sheet!!.binding!!.inputField.setText("Home")
        com.elmerio.features.store.picture(sheet!!.binding!!.root, "address-name")
        // The save is the label the sheet's binding fills; the field carries the store's word.
        assertEquals("Save" to "Address name", sheet!!.binding!!.btnSelectLocation.text.toString() to sheet!!.binding!!.inputField.hint)
        sheet!!.binding!!.btnSelectLocation.performClick()

        runLooperUntil { screen!!.isRemoving || !screen!!.isAdded }
        // The customer's addresses, as the branches screen loads them.
        val branches = BranchesViewModel(component.provideCartRepository(), component.provideStoreSettingsRepository())
        branches.loadMyAddress()
        runLooperUntil { branches.uiActions.value is CategoriesLoadedEvent }
        assertEquals(listOf("Home"), (branches.uiActions.value as CategoriesLoadedEvent).categories.map { it.name })
    }
}
