/*
 * Routes a view click to one of eleven handlers chosen by kind. The target is cast to the type
 * each branch expects, so a mismatched target and kind throws ClassCastException only when a click
 * arrives. Kind 0 throttles clicks through one timestamp shared by all instances. Kind 1 edits a
 * map of track overrides keyed by group and then calls a(). The last branch sends Message copies.
 */
package app.util

import android.os.Message
import android.view.View
import android.widget.CheckedTextView

import androidx.media3.ui.TrackSelectionView
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.datepicker.MaterialCalendar

import app.productdetails.OnClickDispatcher

import java.util.ArrayList

import kotlin.jvm.functions.Function1

import zendesk.classic.messaging.MessagingActivity

class ClickDispatcher (private val target: Any, val kind: Int) : View.OnClickListener {

    /**
     * Listener-only construction always takes the throttled kind 0 path, passing 9 to
     * OnClickDispatcher.
     */
    constructor(listener: Function1<*, *>) : this(OnClickDispatcher(listener, 9), 0)

    companion object {
        // Kept in the companion, so an accepted click on any kind 0 dispatcher blocks quick clicks
        // on the others; starting at 0 lets the first click through.
        private var lastClickTime: Long = 0
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val clickTime = System.currentTimeMillis()
                // A click passes once 800 ms have elapsed since the last accepted one: accepted at
                // 1000, a click at 1500 is dropped without updating the time, so one at 1800
                // passes.
                if (clickTime >= lastClickTime + 800) {
                    lastClickTime = clickTime
                    (target as OnClickDispatcher).onClick(view)
                }
            }
            1 -> {
                val dispatcher = target as TrackSelectionView
                val overrides = dispatcher.j
                // Views f and g are matched by identity: f sets o to true, g sets it to false, and
                // both empty overrides; any other view is a track row identified by its tag.
                if (view === dispatcher.f) {
                    dispatcher.o = true
                    overrides.clear()
                } else if (view === dispatcher.g) {
                    dispatcher.o = false
                    overrides.clear()
                } else {
                    dispatcher.o = false
                    val tag = view.tag
                    // The tag must be an H3.N_2 carrying the group in a and the track index in b.
                    val selection: H3.N_2 = tag as H3.N_2
                    val group: F2.Y_2 = selection.a
                    val trackIndex: Int = selection.b
                    var override =
                        overrides[group.b]
                    if (override == null) {
                        // Start new override.
                        if (!dispatcher.l && overrides.size > 0) {
                            // When l is false, the new override replaces every other one, so this
                            // group's entry becomes the only one; when l is true, existing entries
                            // stay.
                            overrides.clear()
                        }
                        overrides[group.b] = F2.U_2(
                            group.b,
                            u7.H_2.w(selection.b)
                        )
                    } else {
                        // An override for this track group exists, so we should modify it.
                        val trackIndices: MutableList<Int> =
                            ArrayList<Int>(override.b)
                        val isSelected = (view as CheckedTextView).isChecked
                        val isAvailable = dispatcher.k && group.c
                        val isEnabled = isAvailable || dispatcher.l && dispatcher.i.size > 1
                        // A checked row is removed only when isEnabled: with [0, 2], clicking
                        // checked 2 leaves [0], and clicking 0 next empties the list and drops the
                        // entry; a checked row that is not enabled changes nothing.
                        if (isSelected && isEnabled) {
                            // Remove the track from the override.
                            trackIndices.remove(trackIndex as Int?)
                            if (trackIndices.isEmpty()) {
                                // The last track has been removed.
                                overrides.remove(group.b)
                            } else {
                                overrides[group.b] = F2.U_2(group.b, trackIndices)
                            }
                        } else if (!isSelected) {
                            // An unchecked row is appended when isAvailable, turning [0] into [0,
                            // 1]; otherwise it replaces the override with just its own index.
                            if (isAvailable) {
                                // Add a new track to the override.
                                trackIndices.add(trackIndex as Int)
                                overrides[group.b] = F2.U_2(group.b, trackIndices)
                            } else {
                                // Select the single track.
                                overrides[group.b] = F2.U_2(
                                    group.b,
                                    u7.H_2.w(trackIndex)
                                )
                            }
                        }
                    }
                }
                // Runs after every kind 1 click, the f and g paths included.
                dispatcher.a()
            }
            2 -> {
                val dispatcher = target as N8.g_2
                dispatcher.i_2.setText("")
            }
            3 -> {
                val dispatcher = target as N8.u_2
                // Does nothing unless n1; then passes selectedCountryNameCode when P is set, else
                // null.
                if (dispatcher.n1) {
                    if (dispatcher.P) {
                        dispatcher.e(dispatcher.selectedCountryNameCode)
                    } else {
                        dispatcher.e(null)
                    }
                }
            }
            4 -> {
                val dispatcher = target as Preference
                dispatcher.g(view)
            }
            5 -> {
                val dispatcher = target as H6.b_2
                val item = (view as X6.c_2).itemData
                // The item is checked here only when H.q returns false for it.
                if (!dispatcher.H.q(item, dispatcher.G, 0)) {
                    item.setChecked(true)
                }
            }
            6 -> {
                val dispatcher = target as MessagingActivity
                dispatcher.finish()
            }
            7 -> {
                val dispatcher = target as Zi.r_2
                dispatcher.h?.onClick(view)
            }
            8 -> {
                val dispatcher = target as D0.l_2
                (dispatcher.c as RecyclerView).post(U1.a_2(1, 2, dispatcher))
            }
            9 -> {
                val materialCalendar = target as MaterialCalendar<Any?>
                // Swaps i between 2 and 1 through m; any other value is left alone.
                if (materialCalendar.i == 2) {
                    materialCalendar.m(1)
                } else if (materialCalendar.i == 1) {
                    materialCalendar.m(2)
                }
            }
            else -> {
                // Sends a copy, made by Message.obtain, of the message paired with whichever of o,
                // s or w was clicked, then always sends message 1 with b through P, even when no
                // view matched.
                val dispatcher = target as h.h_2
                var m: Message? = null
                if (view === dispatcher.o && dispatcher.q != null) {
                    m = Message.obtain(dispatcher.q)
                } else if (view === dispatcher.s && dispatcher.u != null) {
                    m = Message.obtain(dispatcher.u)
                } else if (view === dispatcher.w && dispatcher.y != null) {
                    m = Message.obtain(dispatcher.y)
                }
                m?.sendToTarget()

                dispatcher.P.obtainMessage(1, dispatcher.b).sendToTarget()
            }
        }
    }

}
