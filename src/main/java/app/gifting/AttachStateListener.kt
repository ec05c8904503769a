/*
 * Reacts to a view being attached to or detached from its window. The kind value picks the branch,
 * and target is cast to the type that branch expects, so a mismatched pair throws
 * ClassCastException on the first callback. Kinds 1 and 4 register listeners on attach and remove
 * the same ones on detach. Kinds 3, 5 and any kind outside 0 to 5 unregister this listener on
 * detach, so their detach work runs once.
 */
package app.gifting

import android.os.Build
import android.view.View
import app.databinding2.GiftingSectionBinding
import app.util.addRequiredMarker
import b1.F_2
import m.A_2
import vi.J0_2

/**
 * Handles [android.view.View.OnAttachStateChangeListener] callbacks using an integer-backed dispatch.
 */
class AttachStateListener(
    val target: Any,
    val kind: Int
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        when (kind) {
            0 -> {
                // Runs again on every attach, and detach does nothing for kind 0.
                val h = target as GiftingSectionBinding
                h.giftInfo.tvSelectGift.addRequiredMarker()
                h.giftInfo.tvSelectGiftMessage.addRequiredMarker()
                h.receiverInfo.tvSelectCity.addRequiredMarker()
                h.receiverInfo.tvSenderName.addRequiredMarker()
                h.receiverInfo.tvReceiverName.addRequiredMarker()
                h.receiverInfo.tvReceiverPhoneNumber.addRequiredMarker()
            }
            1 -> {
                val h = target as F_2
                val manager = h.g
                // Detach must remove these same two objects, or they stay registered after the
                // view leaves the window.
                manager.addAccessibilityStateChangeListener(h.h)
                manager.addTouchExplorationStateChangeListener(h.i_2)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    e1.f_2.a(view, 1)
                }
                // y is non-null only on Q or later when a session is found, and detach resets it
                // to null.
                h.y = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val session = e1.e_2.a(view)
                    if (session != null) {
                        y4.e_2(19, session, view)
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            2 -> Unit

            3 -> Unit
            4 -> {
                val h = target as i7.l_2
                if (h.x != null) {
                    val manager = h.w
                    if (manager != null) {
                        // Needs x, w and a still-attached view, and if any is missing nothing is
                        // registered.
                        if (h.isAttachedToWindow) {
                            manager.addTouchExplorationStateChangeListener(Y1.b_2(h.x))
                        }
                    }
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (kind) {
            0 -> return
            1 -> {
                val h = target as F_2
                val manager = h.g
                // Cancels any pending U on k before the listeners are unregistered.
                h.k.removeCallbacks(h.U)
                manager.removeAccessibilityStateChangeListener(h.h)
                manager.removeTouchExplorationStateChangeListener(h.i_2)
                h.y = null
            }
            2 -> {
                val h = target as b1.a_2
                // The composition is disposed only if no ancestor View holds Boolean true under
                // the tag. A missing or non-Boolean tag counts as false, so parents A then B with
                // B tagged true keep it alive.
                val hasAncestorMarker = generateSequence(h.parent) { it.parent }.any { parent ->
                    parent is View && (parent.getTag(2131362807) as? Boolean ?: false)
                }
                if (!hasAncestorMarker) {
                    h.disposeComposition()
                }
            }
            3 -> {
                view.removeOnAttachStateChangeListener(this)
                val h = target as J0_2
                h.b(null)
            }
            4 -> {
                val h = target as i7.l_2
                val dispatcher = h.x
                val manager = h.w
                if (dispatcher != null && manager != null) {
                    manager.removeTouchExplorationStateChangeListener(Y1.b_2(dispatcher))
                }
            }
            5 -> {
                val helper = target as m.d_2
                helper.A?.let { observer ->
                    if (!observer.isAlive) {
                        // A dead ViewTreeObserver throws when used, so it is swapped for the
                        // view's current one before l is removed. A null A skips the removal
                        // entirely.
                        helper.A = view.getViewTreeObserver()
                    }
                    helper.A.removeGlobalOnLayoutListener(helper.l)
                }
                view.removeOnAttachStateChangeListener(this)
            }
            else -> {
                val h = target as A_2
                h.r?.let { observer ->
                    if (!observer.isAlive) {
                        h.r = view.getViewTreeObserver()
                    }
                    h.r.removeGlobalOnLayoutListener(h.l)
                }
                view.removeOnAttachStateChangeListener(this)
            }
        }
    }
}
