/*
 * Shows the empty-cart warning only when the view model's first state value is above 0 (null
 * counts as 0) and the store isn't linked; otherwise it hides the warning.
 */
package app.branches.sheet

import android.view.View
import bindings.BranchesSheetBinding
import com.elmerio.features.ralbeZaFragment.branches.BranchesSheetFragment
import kotlinx.coroutines.flow.first

suspend   fun BranchesSheetFragment.updateEmptyCartAlert(p: BranchesSheetBinding) {
   viewModel.value.state.first().let {
   if((it ?: 0) > 0 && !this.isLinkedStore()) {
      p.tvAlertEmptyCart.visibility  = View.VISIBLE
   } else {
      p.tvAlertEmptyCart.visibility = View.GONE
   }
}
}
