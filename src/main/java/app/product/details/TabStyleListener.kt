/*
 * Keeps tab text styling and dependent views in step with tab selection for two screens picked by
 * mode: 0 for the product details holder, and any other value for the login fragment, with owner
 * cast to match. TabLayout calls onTabSelected for the new tab and onTabUnselected for the old
 * one; only the unselected side changes visibility or login state.
 */
package app.product.details

import android.view.View
import app.util.DisplayUtils
import app.util.setFontTypeface
import app.databinding2.LoginFormBindingBase
import com.google.android.material.tabs.TabLayout
import com.elmerio.features.authentication.login.LoginFragment
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioEditText
import com.elmerio.views.widgets.ElmerioTextView

class TabStyleListener(val owner: Any, val tabLayout: TabLayout, val mode: Int) : TabLayout.OnTabSelectedListener {

    /**
     * Only a custom view that is an ElmerioTextView is restyled; mode 0 also sets medium weight,
     * other modes only recolour it, and a null tab changes nothing.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        when (mode) {
            0 -> {
                (tab?.customView as? ElmerioTextView)?.setTextColor(DisplayUtils.getThemeColor(tabLayout, 2131099818))
                (tab?.customView as? ElmerioTextView)?.setFontTypeface(FontTypeface.MEDIUM)
            }
            else -> {
                tab?.customView.run {
                    (tab?.customView as? ElmerioTextView)?.setTextColor(DisplayUtils.getThemeColor(tabLayout, 2131099818))
                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab){
        when (mode) {
            // The tab losing selection goes back to the primary colour and bold weight.
            0 -> {
                (tab.customView as? ElmerioTextView)?.setTextColor(DisplayUtils.getPrimaryColor())
                (tab.customView as? ElmerioTextView)?.setFontTypeface(FontTypeface.BOLD)
                (owner as ProductDetailsViewHolder).binding.apply {
                    // The details container hides when the unselected tab is the details tab, and
                    // the comments container hides when it is the comments tab.
                    containerDetails.visibility = if (tab.tag == owner.detailsTabKey) View.GONE else View.VISIBLE
                    commentsContainer.visibility = if (tab.tag == owner.commentsTabKey) View.GONE else View.VISIBLE
                }
            }
            else -> {
                (owner as LoginFragment).apply {
                    // A tag that is not a Boolean, null included, makes isLoginUser true.
                    isLoginUser = tab.tag as? Boolean ?: true
                    (binding as LoginFormBindingBase?)?.messageView?.visibility = View.GONE
                    // When isLoginUser is true the phone field shows and the email field hides;
                    // when it is false the reverse happens.
                    tab.customView.run {
                        (tab.customView as? ElmerioTextView)?.setTextColor(DisplayUtils.getPrimaryColor())
                        (binding as LoginFormBindingBase?)?.phoneNumberView?.visibility = if (isLoginUser) View.VISIBLE else View.GONE
                        (binding as LoginFormBindingBase?)?.emailView?.visibility = if (isLoginUser) View.GONE else View.VISIBLE
                    }
                    // The button is active unless the visible input is present and empty.
                    if (isLoginUser) {
                        // A missing phoneNumberView leaves the button inactive, while an input
                        // whose text is null gives a null length, which is not 0, so it counts as
                        // filled.
                        val formBinding = binding as LoginFormBindingBase?
                        formBinding?.loginButton?.setActive(
                            formBinding?.phoneNumberView != null &&
                                formBinding?.phoneNumberView?.binding?.inputView?.text?.length != 0
                        )
                    } else {
                        // A missing emailView leaves the button inactive, while an emailView with
                        // a null binding falls to the true default and activates the button.
                        val formBinding = binding as LoginFormBindingBase?
                        formBinding?.loginButton?.setActive(
                            formBinding?.emailView != null &&
                                formBinding?.emailView?.binding?.let { (it.inputView as ElmerioEditText).text?.length != 0 } ?: true
                        )
                    }
                }
            }
        }
    }

    /**
     * Reselecting a tab changes nothing in either mode.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
