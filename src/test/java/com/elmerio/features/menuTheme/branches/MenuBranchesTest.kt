package com.elmerio.features.menuTheme.branches

import app.datastore.StringFlowProvider
import app.menu.branch.WorkingHoursViewHolder
import com.elmerio.features.start.StartSupport
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.StartTest.Companion.startMenuThemeBackend
import com.elmerio.features.menuTheme.addNewAddress.AddNewAddressFragment
import com.elmerio.features.menuTheme.branchDetailsSheet.BranchDetailsSheetFragment
import com.elmerio.features.menuTheme.hostBranches.HostBranchesFragment
import com.elmerio.features.menuTheme.menu.MenuFragment
import com.elmerio.features.menuTheme.teldeMexSheet.TeldeMexBottomSheetFragment
import com.elmerio.features.veldeVoFragment.VeldeVoFragment
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A menu-theme store: the menu's branch bar opens the branches, which list the stand-in's branches;
 * a row's info mark opens its details; picking one keeps it as the menu theme's branch and shows the menu again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MenuBranchesTest {

    @After
    fun stop() = StartSupport.stop()

    @Test
    fun theBranchBarListsTheBranchesAndPickingOneKeepsIt() {
        val seed = startMenuThemeBackend()

        val activity = startAndWaitForMain()
        val fm = activity.supportFragmentManager
        val bar = { shown(fm, MenuFragment::class.java)?.binding }
        // With no branch kept, the branch bar asks how the order is received; the branches' choices and button carry the store's words.
        runLooperUntil { bar()?.secondTextView?.getTitle() == "Choose" }
        assertEquals("How do you get your order?" to "Choose", bar()!!.firstTextView.getTitle() to bar()!!.secondTextView.getTitle())
        shown(fm, MenuFragment::class.java)!!.binding!!.secondTextView.performClick()
        runLooperUntil { shown(fm, BranchesFragment::class.java)?.binding != null }

        val branches = shown(fm, BranchesFragment::class.java)!!
        assertEquals("My address", branches.binding!!.submitButton.text)
        assertEquals("Pickup", branches.binding!!.deliveryOptionSecond.binding.titleText.text.toString())
        branches.binding!!.deliveryOptionSecond.performClick()
        // The chosen card (pickup: the branches) shows its check mark; the other doesn't.
        assertEquals(false to true, branches.binding!!.deliveryOptionFirst.binding.icons.isShown to branches.binding!!.deliveryOptionSecond.binding.icons.isShown)
        val list = branches.binding!!.sliderList
        runLooperUntil { list.findViewHolderForAdapterPosition(0) != null }
        val names = (0 until list.adapter!!.itemCount).map { (list.findViewHolderForAdapterPosition(it) as adapters.BranchAdapter.BranchHolder).name.text.toString() }
        assertEquals(seed.getAsJsonArray("branches").map { it.asJsonObject["name"].asString }, names)

        // The row's info mark opens the branch's details with its working hours.
        (list.findViewHolderForAdapterPosition(0) as adapters.BranchAdapter.BranchHolder).info.performClick()
        runLooperUntil { shown(fm, BranchDetailsSheetFragment::class.java)?.binding?.itemList?.findViewHolderForAdapterPosition(0) != null }
        val sheet = shown(fm, BranchDetailsSheetFragment::class.java)!!
        val hours = sheet.binding!!.itemList.findViewHolderForAdapterPosition(0) as WorkingHoursViewHolder
        assertEquals(seed.getAsJsonArray("branches")[0].asJsonObject.getAsJsonArray("working_hours")[0].asJsonObject["name"].asString, hours.binding.titleText.text.toString())
        // The day and its hours sit side by side in the row, under the store's heading.
        assertTrue(hours.binding.subtitleText.left >= hours.binding.titleText.right)
        assertEquals("Working hours", sheet.binding!!.titleView.text.toString())
        sheet.dismiss()
        runLooperUntil { shown(fm, BranchDetailsSheetFragment::class.java) == null }

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        runLooperUntil { shown(fm, MenuFragment::class.java) != null }
        assertNotNull("the menu did not show again", shown(fm, VeldeVoFragment::class.java))
        // The bar names the kept branch (a restaurant: picked up) and offers to edit it.
        runLooperUntil { bar()?.firstTextView?.getTitle()?.endsWith("Main branch") == true }
        assertEquals("Pickup - Main branch" to "Edit", bar()!!.firstTextView.getTitle() to bar()!!.secondTextView.getTitle())
        val kept = call { StringFlowProvider(activity.dataStoreManager).languageFlow().first() }
        assertEquals(seed.getAsJsonArray("branches")[0].asJsonObject["id"].asLong, kept?.id)
    }

    /** A closed (inactive) branch of the store is not offered for pickup. */
    @Test
    fun anInactiveBranchIsNotListed() {
        startMenuThemeBackend { it.getAsJsonArray("branches").add(com.google.gson.JsonParser.parseString(
            """{"id": 2, "name": "Old Souq Branch", "is_restaurant": true, "status": "inactive", "lat": 24.6, "lng": 46.7}""")) }
        val activity = startAndWaitForMain()
        val fm = activity.supportFragmentManager
        openBranches(fm)
        shown(fm, BranchesFragment::class.java)!!.binding!!.deliveryOptionSecond.performClick()
        val list = shown(fm, BranchesFragment::class.java)!!.binding!!.sliderList
        runLooperUntil { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(listOf("Main branch"), (0 until list.adapter!!.itemCount).map { (list.findViewHolderForAdapterPosition(it) as adapters.BranchAdapter.BranchHolder).name.text.toString() })
    }

    /** Delivery's my-address button opens the map; the system back there shows the branches again, not the menu. */
    @Test
    fun backFromTheMapShowsTheBranches() {
        startMenuThemeBackend()
        val activity = startAndWaitForMain()
        val fm = activity.supportFragmentManager
        openBranches(fm)
        shown(fm, BranchesFragment::class.java)!!.binding!!.deliveryOptionFirst.performClick()
        shown(fm, BranchesFragment::class.java)!!.binding!!.submitButton.performClick()
        runLooperUntil { shown(fm, AddNewAddressFragment::class.java)?.binding != null }
        activity.onBackPressedDispatcher.onBackPressed()
        runLooperUntil { shown(fm, BranchesFragment::class.java) != null || shown(fm, MenuFragment::class.java) != null }
        assertNotNull("back left the branches host", shown(fm, BranchesFragment::class.java))
    }

    /** A saved address has no branch details: its row (Delivery) shows no info mark that would open an empty sheet. */
    @Test
    fun aSavedAddressRowShowsNoInfoMark() {
        startMenuThemeBackend { it.getAsJsonArray("users")[0].asJsonObject.add("addresses",
            com.google.gson.JsonParser.parseString("""[{"id": 70, "name": "Home", "lat": 24.7, "lng": 46.6}]""")) }
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        val fm = activity.supportFragmentManager
        openBranches(fm)
        shown(fm, BranchesFragment::class.java)!!.binding!!.deliveryOptionFirst.performClick()
        val list = shown(fm, BranchesFragment::class.java)!!.binding!!.sliderList
        runLooperUntil { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0) as adapters.BranchAdapter.BranchHolder
        assertEquals("Home" to false, row.name.text.toString() to row.info.isShown)
    }

    /** On a dark bar the branches bar's contact mark shows in the bar's icons colour, and a tap on it opens the contact sheet. */
    @Test
    fun theBranchesBarsContactMarkShowsAndOpensTheContactSheet() {
        startMenuThemeBackend { it.getAsJsonObject("schema").add("app_bar", com.google.gson.JsonParser.parseString("""{"bg": 4278926638, "icons_color": 4294967295, "title_color": 4294967295}""")) }
        val fm = startAndWaitForMain().supportFragmentManager
        openBranches(fm)
        val contact = shown(fm, HostBranchesFragment::class.java)!!.binding!!.iconView
        runLooperUntil { contact.isShown }
        assertEquals(true to 0xFFFFFFFF.toInt(), contact.text.isNotBlank() to contact.currentTextColor)
        contact.performClick()
        runLooperUntil { shown(fm, TeldeMexBottomSheetFragment::class.java) != null }
        assertNotNull("the contact sheet did not open", shown(fm, TeldeMexBottomSheetFragment::class.java))
    }

    /** The menu's branch bar's Choose, once it shows: the branches screen, when it is bound. */
    private fun openBranches(fm: androidx.fragment.app.FragmentManager) {
        runLooperUntil { shown(fm, MenuFragment::class.java)?.binding?.secondTextView?.getTitle() == "Choose" }
        shown(fm, MenuFragment::class.java)!!.binding!!.secondTextView.performClick()
        runLooperUntil { shown(fm, BranchesFragment::class.java)?.binding != null }
    }
}
