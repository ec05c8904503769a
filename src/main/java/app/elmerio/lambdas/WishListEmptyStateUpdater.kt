/*
 * Chooses which empty-state view the wish list shows, based on the first token flow value and the
 * product list. A logged-out user gets a login prompt, and a logged-in user with an empty list
 * gets a continue-shopping prompt. Every other case hides the view. Texts come from the localized
 * word maps by key.
 */
package app.elmerio.lambdas

import android.view.View
import com.elmerio.features.store.wishList.WishListFragment
import com.elmerio.models.BaseProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal suspend fun CoroutineScope.updateWishListEmptyState(
    fragment: WishListFragment,
    products: ArrayList<BaseProduct>?,
) {
    // The first value of the token flow is treated as a Boolean login state.
    val isUserAuthenticated = fragment.userDataStore.getLoginTokenFlow().first()

    if (isUserAuthenticated.not()) {
        fragment.binding?.wishlistEmptyState?.apply {
            visibility = View.VISIBLE

            setButtonText(fragment.getLanguageWords().blocks.header["login"])

            setTextMessage(
                fragment.getLanguageWords().mobileApp.strings["wishlist_empty_state_message_auth_user"],
            )
            setTextTitle(fragment.getLanguageWords().common.errors["no_wishlist"])

            setButtonAction {
                fragment.requireActivity().apply {
                    // Login opens only if neither LoginFragment nor VerifyPhoneFragment is already
                    // among the activity's fragments, which avoids stacking a second login screen.
                    supportFragmentManager.fragments.firstOrNull {
                        it is LoginFragment || it is VerifyPhoneFragment
                    } ?: run {
                        startActivity<UserActionsActivity> {
                            putExtra("extra", 0)
                        }
                    }
                }
            }
        }
    } else if (products != null && products.isEmpty()) {
        // A null list does not reach this branch; it hides the view in the last branch instead.
        fragment.binding?.wishlistEmptyState?.apply {
            visibility = View.VISIBLE

            setButtonText(
                fragment.getLanguageWords().pages.offer["continue_shopping"],
            )

            setTextMessage(
                fragment.getLanguageWords().pages.profile["wishlist_placeholder"],
            )

            setTextTitle(
                fragment.getLanguageWords().common.errors["no_wishlist"],
            )

            // The button starts the home screen with its back stack cleared.
            setButtonAction {
                val startIntent = IntentHelper().intentTo(
                    item = GoHomeIntent(clearStackFlag = true),
                ) as HomeIntent

                fragment.requireContext().startFoAutoStart(startIntent)
            }
        }
    } else {
        // Also reached for a logged-in user whose list is null or non-empty.
        fragment.binding?.wishlistEmptyState?.visibility = View.GONE
    }
}
