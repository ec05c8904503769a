/*
 * Drives the app from the menu screen to the host branches screen, taps its toolbar icon and
 * checks the contact sheet that opens. The first test compares the sheet's row titles, in order,
 * with the item names of the seed's ContactLinks section. The second stops the backend before the
 * tap, checks that the list is still empty three seconds later, restarts the backend on the same
 * port and waits for the list to fill with no further tap. Each step waits with runLooperUntil on
 * the fragment currently shown in the activity's fragment manager, because fragments and their
 * bindings appear only after the looper has run.
 */
package com.elmerio.features.menuTheme.teldeMexSheet

import backend.StoreBackend
import com.elmerio.features.start.StartSupport
import com.elmerio.R
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.StartTest.Companion.startMenuThemeBackend
import com.elmerio.features.menuTheme.hostBranches.HostBranchesFragment
import com.elmerio.features.menuTheme.menu.MenuFragment
import com.elmerio.views.widgets.ElmerioTextWithIconView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A menu-theme store: on the branches, the host's toolbar icon opens the contact sheet, which lists
 * the store's contact links from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
class TeldeMexSheetTest {

    @After
    fun stop() = StartSupport.stop()

    @Test
    fun theBranchesToolbarIconListsTheStoreContacts() {
        // The seed is the JSON the backend serves, and it is kept here so the expected names can
        // be read from it at the end.
        val seed = startMenuThemeBackend()

        val activity = startAndWaitForMain()
        val fm = activity.supportFragmentManager
        // The wait is on the binding, because clicking through a null binding would throw before
        // the menu has been inflated.
        runLooperUntil { shown(fm, MenuFragment::class.java)?.binding != null }
        shown(fm, MenuFragment::class.java)!!.binding!!.secondTextView.performClick()
        // isShown is true only once the icon and all of its ancestors are visible and attached, so
        // the tap below reaches a live view.
        runLooperUntil { shown(fm, HostBranchesFragment::class.java)?.binding?.iconView?.isShown == true }
        shown(fm, HostBranchesFragment::class.java)!!.binding!!.iconView.performClick()

        // Waiting for a view holder at position 0 makes sure rows are laid out, and not only that
        // the adapter has data, because findViewHolderForAdapterPosition returns null for rows
        // that are not laid out.
        runLooperUntil { shown(fm, TeldeMexBottomSheetFragment::class.java)?.binding?.list?.findViewHolderForAdapterPosition(0) != null }
        val list = shown(fm, TeldeMexBottomSheetFragment::class.java)!!.binding!!.list
        // Every adapter position is read through its view holder, so a row outside the laid-out
        // area would make the !! throw.
        val names = (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<ElmerioTextWithIconView>(R.id.item)!!.getTitle()
        }
        // first throws if the seed has no section of type ContactLinks.
        val contacts = seed.getAsJsonArray("about").map { it.asJsonObject }.first { it["type"].asString == "ContactLinks" }
        // List equality compares element by element, so the sheet must keep the seed's order as
        // well as its names.
        assertEquals(contacts.getAsJsonArray("items").map { it.asJsonObject["name"].asString }, names)
    }

    @Test
    fun aContactSheetThatCouldNotLoadLoadsAgainAfterAPause() {
        startMenuThemeBackend()
        val activity = startAndWaitForMain()
        val fm = activity.supportFragmentManager
        runLooperUntil { shown(fm, MenuFragment::class.java)?.binding != null }
        shown(fm, MenuFragment::class.java)!!.binding!!.secondTextView.performClick()
        runLooperUntil { shown(fm, HostBranchesFragment::class.java)?.binding?.iconView?.isShown == true }
        // The store can't be reached when the sheet opens, and is back a moment later.
        val port = java.net.URL(app.util.AppStyleConfig.baseUrl).port
        StoreBackend.stop()
        shown(fm, HostBranchesFragment::class.java)!!.binding!!.iconView.performClick()
        // A three-second uptime deadline gives the failed load time to settle before the empty
        // list is checked.
        val failed = android.os.SystemClock.uptimeMillis() + 3_000
        runLooperUntil { android.os.SystemClock.uptimeMillis() > failed }
        val sheet = shown(fm, TeldeMexBottomSheetFragment::class.java)!!
        assertEquals(0, sheet.binding!!.list.adapter!!.itemCount)
        StoreBackend.start(port)
        runLooperUntil { sheet.binding!!.list.adapter!!.itemCount > 0 }
        val root = sheet.dialog!!.window!!.decorView
        // A decor view with a height greater than zero means the dialog window has been laid out
        // before it is captured.
        runLooperUntil { root.height > 0 && sheet.binding!!.list.findViewHolderForAdapterPosition(0) != null }
        StartSupport.picture(root, "contact-sheet-retried")
        // The adapter is cast to read its item data directly, and the first item must be the
        // seed's care address.
        assertEquals("care@store.example", (sheet.binding!!.list.adapter as app.teldemex.ContactCellAdapter).items.first().name)
    }
}
