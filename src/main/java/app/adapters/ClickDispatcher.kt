/*
 * Turns a click on an adapter row into that adapter's item callback. The callback is chosen by an
 * integer kind that is fixed at construction, together with the owning adapter and the row
 * position. Because an instance is a function of one argument, it fits any listener slot that
 * takes (Any?) -> Unit. invoke casts both the argument and the owner to the types its kind
 * expects. Kind 6 also updates the branch selection kept in the adapter, then redraws it.
 */
package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.actions.ActionHandler
import app.branches.SheetCallbacksHolder
import app.tortenex.FabSectionAdapter
import app.gallery.ProductGalleryAdapter
import app.home.adapter.PhotoSliderAdapter
import app.util.DelayedViewAction
import com.elmerio.models.BaseProduct

/**
 * position is fixed when the dispatcher is built, so it indexes whatever list the owner holds at
 * click time. A kind paired with the wrong owner or argument type throws ClassCastException.
 */
class ClickDispatcher(val owner: RecyclerView.Adapter<*>, val position: Int, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as View
                val owner = owner as MultiTypeAdapter
                owner.onItemClick?.invoke(owner.items[position])
            }
            1 -> {
                p1 as View
                val owner = owner as ItemStateHolder
                owner.onItemClick?.invoke(owner.items[position])
            }
            2 -> {
                p1 as View
                val owner = owner as MultiTypeAdapter
                owner.onItemClick?.invoke(owner.items[position])
            }
            3 -> {
                // Kind 3 receives an image rather than a view, but the callback still gets
                // images[position] from the owner.
                p1 as BaseProduct.Image
                val owner = owner as ProductGalleryAdapter
                owner.onZoomClickListener?.invoke(owner.images[position])
            }
            4 -> {
                p1 as View
                val owner = owner as FabSectionAdapter
                owner.listener?.invoke(owner.items[position])
            }
            5 -> {
                p1 as View
                val photoSliderAdapter = (owner as PhotoSliderAdapter)
                photoSliderAdapter.sectionListener?.invoke(position)
            }
            6 -> {
                p1 as View
                val adapter = owner as SheetCallbacksHolder
                // Example: selectedBranchId is A and row 1 holding B is tapped. A is cleared, B is
                // flagged and B's id is stored. If no branch matches the old id, only the new flag
                // is set.
                var previousSelected = adapter.branches.find {
                    it.id == adapter.selectedBranchId
                }
                previousSelected?.isSelected = false
                adapter.branches[position].isSelected = true
                adapter.selectedBranchId = adapter.branches[position].id

                // The callback runs after the selection fields are updated, so it sees the new
                // selectedBranchId. notifyDataSetChanged then rebinds every row, so both the old
                // and new rows redraw.
                adapter.onBranchSelected?.invoke(adapter.branches[position])
                adapter.notifyDataSetChanged()
                // A zero delay still queues the action on the view's message queue, so it runs
                // after this click handling returns.
                p1.postDelayed(DelayedViewAction(p1), 0)
            }
            else -> {
                // Any kind other than 0 to 6 falls here and needs an ActionHandler owner.
                p1 as View
                val owner = owner as ActionHandler
                owner.handler?.invoke(owner.items[position])

            }
        }
    }
}
