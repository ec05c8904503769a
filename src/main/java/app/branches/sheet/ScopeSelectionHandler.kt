/*
 * One callback type serves two adapter hooks, and the constructor's argument order sets its kind.
 * Kind 1 receives the filtered scope list and switches the empty-state panel, Confirm and the list
 * between shown and hidden. Kind 0 receives a tapped scope and records it as the selection. It
 * enables Confirm only when the tapped scope differs from the current one, then re-marks every
 * selected flag and refreshes the adapter.
 */
package app.branches.sheet

import android.view.View
import bindings.BranchesSheetBinding
import com.elmerio.features.ralbeZaFragment.branches.BranchesSheetFragment
import com.elmerio.models.StoreScope
import kotlin.jvm.functions.Function1

class ScopeSelectionHandler(private val fragment: BranchesSheetFragment, private val binding: BranchesSheetBinding) : Function1<Any?, Unit> {

   // 0: a scope was tapped, 1: the filtered scope list changed
   private var kind: Int = 0


   /**
    * Swapping the argument order is the only way to get kind 1; the primary constructor leaves
    * kind 0.
    */
   constructor(binding: BranchesSheetBinding, fragment: BranchesSheetFragment) : this(fragment, binding) {
      this.kind = 1
   }
   override fun invoke(p0: Any?) {

      when(kind){
         1 -> {
                  val p = binding
                  // Expects an ArrayList of StoreScope; any other argument type throws
                  // ClassCastException here.
                  val list=p0 as java.util.ArrayList<StoreScope>
                  if (list.isEmpty()) {
                     p.layoutNoBranchFound.visibility = View.VISIBLE
                     if (!fragment.isLinkedStore()) {
                        // On an empty result, non-linked stores make Confirm INVISIBLE so it keeps
                        // its space, while linked stores use GONE.
                        p.btnConfirm.visibility = View.INVISIBLE
                     } else {
                        p.btnConfirm.visibility = View.GONE
                     }
                     p.rvBranches.visibility = View.INVISIBLE
                  } else {
                     p.layoutNoBranchFound.visibility = View.GONE
                     if (!fragment.isLinkedStore()) {
                        p.btnConfirm.visibility = View.VISIBLE
                     } else {
                        p.btnConfirm.visibility = View.GONE
                     }
                     p.rvBranches.visibility = View.VISIBLE
                  }
               }
         else -> {
            val scope = p0 as StoreScope
            val p = fragment
            val e = binding

            // Tapping the current scope leaves selectedBranch at its earlier value and only
            // disables Confirm.
            if (scope.id != fragment.currentBranch?.id) {
               fragment.selectedBranch = scope
               e.btnConfirm.setButtonEnabled(true)
            } else {
               binding.btnConfirm.setButtonEnabled(false)
            }

            val list: ArrayList<StoreScope>? = p.branchListLoader.value
            if (list != null) {
               // For example, ids [1, 2, 3] with 2 tapped gives selected flags [false, true,
               // false].
               for (i in list.indices) {
                  list[i].selected = list[i].id == scope.id
               }

               p.scopesAdapter.notifyDataSetChanged()
            }
         }
      }
   }


}
