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
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.models.AuthModel
import com.elmerio.models.LoginModel
import com.elmerio.utils.AppConfig
import com.google.gson.Gson
import branchevents.BranchListUpdatedEvent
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
class AddNewAddressTest {

    @After
    fun stop() = StoreBackend.stop()

    private val component get() = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent

    @Test
    fun anAddressNamedInTheSheetIsSavedAndListed() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        // Signed in once the app has started, off the main thread so that its looper keeps running.
        val signedIn = Thread { signIn() }.apply { start() }
        runLooperUntil { !signedIn.isAlive }

        homeTab(activity).navigate(R.id.addNewAddressFragment)
        var screen: AddNewAddressFragment? = null
        runLooperUntil { screen = shown(activity.supportFragmentManager); screen?.binding != null }
        screen!!.binding!!.button.performClick()
        var sheet: AddAddressNameSheetFragment? = null
        runLooperUntil { sheet = screen!!.childFragmentManager.fragments.filterIsInstance<AddAddressNameSheetFragment>().firstOrNull { it.binding != null }; sheet != null }
        sheet!!.binding!!.inputField.setText("Home")
        sheet!!.binding!!.btnSelectLocation.performClick()

        runLooperUntil { screen!!.isRemoving }
        // The customer's addresses, as the branches screen loads them.
        val branches = BranchesViewModel(component.provideCartRepository(), component.provideStoreSettingsRepository())
        branches.loadMyAddress()
        runLooperUntil { branches.uiActions.value is BranchListUpdatedEvent }
        assertEquals(listOf("Home"), (branches.uiActions.value as BranchListUpdatedEvent).branches.map { it.name })
    }

    /** Signs the seeded customer in with a code the stand-in sends, as the phone sign-in does. */
    private fun signIn() = runBlocking {
        val authApi = component.retrofit().create(AuthApi::class.java)
        val phone = AuthModel(phoneNum = "500000001")
        authApi.sendVerification("mobile", AuthRepository.buildAuthParams(phone, null))
        phone.code = StoreBackend.running().sentCode("+966500000001")
        (component.userDataStoreProvider.get() as UserPreferencesRepository)
            .saveLogin(Gson().fromJson(authApi.verifyAccount("mobile", AuthRepository.buildAuthParams(phone, null)), LoginModel::class.java))
    }

    /** The home tab's navigation; while the tab host is not in the build, the home graph is entered on the activity's. */
    private fun homeTab(activity: MainActivity): NavController {
        hosts(activity.supportFragmentManager).firstOrNull { it.navController.graph.id == R.id.home_navigation }?.let { return it.navController }
        val nav = Navigation.findNavController(activity, R.id.navHostFragment)
        if (nav.graph.findNode(R.id.home_navigation) == null) nav.graph.addDestination(nav.navInflater.inflate(R.xml.home_navigation))
        if (nav.currentDestination?.parent?.id != R.id.home_navigation) nav.navigate(R.id.home_navigation)
        runLooperUntil { nav.currentDestination?.parent?.id == R.id.home_navigation }
        return nav
    }

    private fun hosts(fm: FragmentManager): List<NavHostFragment> =
        fm.fragments.flatMap { (if (it is NavHostFragment) listOf(it) else emptyList()) + hosts(it.childFragmentManager) }

    private fun shown(fm: FragmentManager): AddNewAddressFragment? =
        fm.fragments.filterIsInstance<AddNewAddressFragment>().lastOrNull { it.isResumed }
            ?: fm.fragments.firstNotNullOfOrNull { f: Fragment -> shown(f.childFragmentManager) }
}
