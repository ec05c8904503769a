/*
 * Reloads loyalty data in two ways. A fragment result refetches the program and the points through
 * createViewModel() and sets shouldNotifyLogin. A swipe refresh runs
 * refreshLoyaltyProgramWithLoader in the fragment's lifecycle scope.
 */
package app.loyalty

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import kotlinx.coroutines.launch

class LoyaltyProgramRefreshListener(
    val fragment: LoyaltyProgramFragment
) : SwipeRefreshLayout.OnRefreshListener, FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        fragment.createViewModel().fetchLoyaltyProgram()
        fragment.createViewModel().fetchLoyaltyPoints()
        fragment.shouldNotifyLogin = true

    }

    override fun onRefresh() {
        fragment.lifecycleScope.launch {
            fragment.refreshLoyaltyProgramWithLoader()
        }
    }
}
