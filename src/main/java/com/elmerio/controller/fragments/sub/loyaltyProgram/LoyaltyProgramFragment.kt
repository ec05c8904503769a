/*
 * Main loyalty program screen: binds the view model to the layout, fetches the program only when
 * the view model has none, and reacts to taps on earning actions and prizes coming from the view
 * model's pointsAdapter. Guests are sent to the authentication screen. Signed-in users get a share
 * sheet, a navigation target, or a confirmation dialog whose confirm runs PrizeExchangeHandler.
 */
package com.elmerio.controller.fragments.sub.loyaltyProgram

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResultLauncher
import com.elmerio.bases.NewBaseFragment
import com.elmerio.controller.activities.AuthenticationActivity
import com.elmerio.model.LoyaltyProgram
import dagger.hilt.android.internal.managers.ViewComponentManager
import databinding.FragmentLoyaltyProgramBinding
import decoration.SpacingItemDecoration
import navigation.NavigationHelper
import session.UserSession
import ui.ViewUtils
import util.AppUtils
import androidx.viewbinding.ViewBinding

class LoyaltyProgramFragment : NewBaseFragment() {
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created; the empty callback means returning from login triggers nothing
     * here.
     */
    var authLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }

    override fun createBinding(): ViewBinding? {
        return FragmentLoyaltyProgramBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@LoyaltyProgramFragment
            viewModel = this@LoyaltyProgramFragment.viewModel as LoyaltyProgramViewModel

        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel as LoyaltyProgramViewModel) {
            pointsAdapter.apply {

                // Guest users are sent to authentication. For other users, the action depends on
                // the point type, and types not matched below do nothing.
                onPointClicked = { point ->
                    if (!UserSession.isGuest()) {
                        when (point.key) {
                            LoyaltyProgram.PointType.AffiliateLink -> {
                                // Shares the store URL as plain text through the system chooser,
                                // which lets the user pick the receiving app.
                                val sendIntent: Intent = Intent().apply {
                                    action = Intent.ACTION_SEND
                                    putExtra(Intent.EXTRA_TEXT, point.shareStoreUrl.toString())
                                    type = "text/plain"
                                }
                                val shareIntent = Intent.createChooser(sendIntent, null)
                                startActivity(shareIntent)
                            }

                            LoyaltyProgram.PointType.CompletePersonalInformation -> NavigationHelper.openPersonalInformation(this@LoyaltyProgramFragment)
                            LoyaltyProgram.PointType.BuyFormStore -> {
                                AppUtils.navigator(this@LoyaltyProgramFragment).openStore()
                            }

                            LoyaltyProgram.PointType.Rating -> NavigationHelper.openRating(this@LoyaltyProgramFragment)


                            else -> {}
                        }
                    } else {
                        authLauncher.launch(Intent(context, AuthenticationActivity::class.java))
                    }
                }

                // Does nothing while the fragment has no context. The context is cast to Hilt's
                // fragment context wrapper for PrizeExchangeHandler.
                onPrizeClicked = { prize ->
                    val ctx = context
                    if (ctx != null) {
                        if (!UserSession.isGuest()) {
                            val dialog = ExchangePointsDialog(prize)
                            dialog.onExchangeConfirmed = PrizeExchangeHandler(ctx as ViewComponentManager.FragmentContextWrapper, this@LoyaltyProgramFragment, prize)
                            // Shown through childFragmentManager, so the dialog belongs to this
                            // fragment.
                            dialog.show(childFragmentManager, "ExchangePointsDialog")
                        } else {
                            authLauncher.launch(Intent(ctx, AuthenticationActivity::class.java))
                        }
                    }
                }

                onLoginRequired = {
                    authLauncher.launch(Intent(context, AuthenticationActivity::class.java))
                }
            }
        }


    }

    override fun onFirstViewCreated() {
        with((binding as FragmentLoyaltyProgramBinding).rvPrizes) {
            // 8dp converted to pixels is passed for the first two entries of the spacing array,
            // and 0 for the last two.
            val spacing = ViewUtils.dpToPx(this@with, 8f)
            addItemDecoration(SpacingItemDecoration(intArrayOf(spacing, spacing, 0, 0)))
        }

        with(viewModel as LoyaltyProgramViewModel) {
            // A view model that survived a configuration change still holds its program, so no
            // second request is made.
            if (loyaltyProgram==null) fetchLoyaltyProgram()
        }
    }

    override fun getViewModelClass(): Class<LoyaltyProgramViewModel> = LoyaltyProgramViewModel::class.java

}
