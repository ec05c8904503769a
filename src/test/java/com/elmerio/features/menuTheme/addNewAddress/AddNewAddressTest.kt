/*
 * Drives the app under Robolectric through adding an address and through the map's place search,
 * and checks the results by reading view bindings and a view model. Each test starts a local store
 * backend, launches the main activity and reaches the add-address screen. Before touching the next
 * fragment, it pumps the main looper with runLooperUntil until that fragment is shown and bound.
 * The first test saves a named address, then reloads the customer's addresses through a
 * BranchesViewModel built from the app's component. The second gives the screen a fake map that
 * records camera moves and markers, then answers the place picker's launch with a result.
 */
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
import branchevents.AddressesLoadedEvent
import com.elmerio.features.menuTheme.branches.BranchesViewModel
import kotlinx.coroutines.runBlocking
import android.app.Activity
import android.content.Intent
import com.elmerio.StartTest.Companion.startMenuThemeBackend
import com.elmerio.features.menuTheme.branches.BranchesFragment
import com.elmerio.features.menuTheme.hostBranches.HostBranchesFragment
import com.elmerio.features.menuTheme.menu.MenuFragment
import com.elmerio.features.start.StartSupport
import com.elmerio.features.store.CatalogSupport.fakeMap
import com.elmerio.features.store.CatalogSupport.tap
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.gson.JsonParser
import org.robolectric.Shadows.shadowOf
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

    /**
     * JUnit calls this after each test method, whether the test passed or failed.
     */
    @After
    fun stop() = StartSupport.stop()

    /**
     * A getter, so each read casts the current Robolectric application again; the casts throw
     * ClassCastException if the application is not an AppConfig or its component is not an
     * AppComponent.
     */
    private val component get() = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent

    @Test
    fun anAddressNamedInTheSheetIsSavedAndListed() {
        // This is set before the activity starts. StoreBackend.start is given 0, and the value it
        // returns is placed as the port in the URL.
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        signInSeededCustomer()

        homeTab(activity).navigate(R.id.addNewAddressFragment)
        var screen: AddNewAddressFragment? = null
        // The lambda both looks up the fragment and stores it in screen, so when the loop ends,
        // screen holds a fragment with a non-null binding; the !! uses below rely on that.
        runLooperUntil { screen = shown(activity.supportFragmentManager, AddNewAddressFragment::class.java); screen?.binding != null }
        com.elmerio.features.store.picture(screen!!.binding!!.root, "add-address")
        screen!!.binding!!.button.performClick()
        var sheet: AddAddressNameSheetFragment? = null
        // The name sheet is a child of the add-address screen, so it is looked up in the screen's
        // childFragmentManager, not the activity's, and only a sheet whose binding is set is
        // taken.
        runLooperUntil { sheet = screen!!.childFragmentManager.fragments.filterIsInstance<AddAddressNameSheetFragment>().firstOrNull { it.binding != null }; sheet != null }
        sheet!!.binding!!.inputField.setText("Home")
        com.elmerio.features.store.picture(sheet!!.binding!!.root, "address-name")
        // The save is the label the sheet's binding fills; the field carries the store's word.
        assertEquals("Save" to "Address name", sheet!!.binding!!.btnSelectLocation.text.toString() to sheet!!.binding!!.inputField.hint)
        // Clicking the sheet's select-location button is the save step; the screen is expected to
        // close after it.
        sheet!!.binding!!.btnSelectLocation.performClick()

        // Waits until the add-address screen is removing or no longer added, which is taken as the
        // sign that the save finished.
        runLooperUntil { screen!!.isRemoving || !screen!!.isAdded }
        // The customer's addresses, as the branches screen loads them.
        val branches = BranchesViewModel(component.provideCartRepository(), component.provideStoreSettingsRepository())
        branches.loadMyAddress()
        // loadMyAddress reports through uiActions; the loop waits until the latest value is an
        // AddressesLoadedEvent, so any other event there keeps it waiting.
        runLooperUntil { branches.uiActions.value is AddressesLoadedEvent }
        // Exactly one address named Home is expected: an address left in the seed or a second save
        // would make the list longer and fail.
        assertEquals(listOf("Home"), (branches.uiActions.value as AddressesLoadedEvent).categories.map { it.name })
    }

    /** On the branches' map, the host's search icon opens the place picker (the store's maps key); the place picked moves the marker. */
    @Test
    fun theSearchIconOpensThePlacePickerAndThePlacePickedMovesTheMarker() {
        // The seed's settings get an external_services entry that carries a maps API key, which
        // the place picker needs in order to open.
        startMenuThemeBackend { it.getAsJsonObject("settings").add("external_services",
            JsonParser.parseString("""{"google_maps": {"services": {"google_maps": {"apiKey": "maps-key"}}}}""")) }
        val activity = startAndWaitForMain()
        val fm = activity.supportFragmentManager
        // The second title reading Choose marks that no branch is kept yet; only then does the bar
        // offer the branches.
        runLooperUntil { shown(fm, MenuFragment::class.java)?.binding?.secondTextView?.getTitle() == "Choose" }
        tap(shown(fm, MenuFragment::class.java)!!.binding!!.secondTextView)
        runLooperUntil { shown(fm, BranchesFragment::class.java)?.binding != null }
        // The branches' submit button leads to the add-address screen, whose map is driven below.
        tap(shown(fm, BranchesFragment::class.java)!!.binding!!.submitButton)
        runLooperUntil { shown(fm, AddNewAddressFragment::class.java)?.binding != null }
        // No map runs here: the screen gets one that notes where the camera goes and where markers are put.
        var camera = LatLng(0.0, 0.0)
        val markers = mutableListOf<LatLng>()
        // The fake map receives each map call's name and arguments. moveCamera unwraps its LatLng
        // from the IObjectWrapper and stores it, getCameraPosition answers with that stored point
        // at zoom 14, addMarker records the marker's position, and every other call returns null.
        shown(fm, AddNewAddressFragment::class.java)!!.onMapReady(fakeMap { name, args ->
            when (name) {
                "moveCamera" -> null.also { camera = ObjectWrapper.unwrap(args[0] as IObjectWrapper) as LatLng }
                "getCameraPosition" -> CameraPosition.fromLatLngZoom(camera, 14f)
                "addMarker" -> null.also { markers += (args[0] as MarkerOptions).position }
                else -> null
            }
        })

        // The search icon belongs to the branches host's toolbar, not to the add-address screen,
        // so it is found through HostBranchesFragment.
        tap(shown(fm, HostBranchesFragment::class.java)!!.binding!!.secondIconView)
        // The shadow hands back the intent that the activity started for a result, or null if none
        // was started; no real picker runs.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Autocomplete.ACTION, picker?.intent?.action)
        // The picker's answer, handed back as the picker would.
        val place = Place.builder().setDisplayName("Olaya").setLocation(LatLng(24.69, 46.68)).build()
        // Delivers RESULT_OK with the built place under Autocomplete.EXTRA_PLACE, matched to the
        // same intent that was started.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra(Autocomplete.EXTRA_PLACE, place))
        runLooperUntil { markers.isNotEmpty() }
        // Exactly one marker is expected, at the picked place's location 24.69, 46.68.
        assertEquals(listOf(LatLng(24.69, 46.68)), markers)
    }
}
