/*
 * Serves as one click handler for several screens: kind picks the behaviour, and each branch casts
 * the three untyped slots to the types it expects. Callers must pass matching objects or the click
 * throws. Kind 0 handles the host login screen's back action, kinds 1 and 2 toggle a description's
 * length, kind 3 opens a product option sheet, and any other kind forwards to helper functions.
 */
package app.ui

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import app.databinding2.ProductDetailsBaseBinding
import app.databinding2.ProductInfoBinding
import app.filters.viewholders.PickerViewHolder
import app.filters.viewholders.SelectorViewHolder
import app.navigation.ViewBindingAdapters
import app.payment.sheet.ActionLambda
import app.product.options.CheckboxOptionViewHolder
import app.store.options.newArguments
import app.util.findActivity
import com.elmerio.R
import com.google.android.material.timepicker.MaterialTimePicker
import com.elmerio.features.authentication.hostLogin.HostLoginFragment
import com.elmerio.features.authentication.logoutDialog.LogoutConfirmationBottomSheetFragment
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.productOptions.subControllers.SelectOptionBottomSheetFragment
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption
import com.elmerio.views.widgets.ElmerioTextView
import io.intercom.android.sdk.blocks.VideoFile
import io.intercom.android.sdk.survey.ui.models.Answer
import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt
import kotlin.jvm.internal.Ref

class ViewClickListener(
    private val model: Any,
    private val owner: Any,
    private val binding: Any,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val hostLoginFragment = binding as HostLoginFragment

                // The current destination id is also written into the shared reference so its
                // creator can read where the click happened; with no current destination it stores
                // null.
                val landing = (owner as NavHostController).currentDestination?.id
                (model as Ref.ObjectRef<Int?>).element = landing

                // On the login destination, a logged-in user only gets the logout dialog
                // dismissed, while a logged-out user gets the fragment's navigation controller
                // popped.
                if (landing == R.id.loginHostFragment) {
                    if (hostLoginFragment.loggedIn.value) {
                        hostLoginFragment.logoutDialog?.dismissAllowingStateLoss()
                    } else {
                        ViewBindingAdapters.findNavController(hostLoginFragment).popBackStack()
                    }

                } else if (landing == R.id.logoutHostFragment) {
                    // The logout destination instead asks for confirmation, and a kind-2 callback
                    // routes the sheet's result back to the login fragment.
                    val logoutFragment = LogoutConfirmationBottomSheetFragment()
                    logoutFragment.listener = FragmentCallback(hostLoginFragment, 2)
                    logoutFragment.show(
                        hostLoginFragment.childFragmentManager,
                        "LogoutConfirmationBottomSheetFragment"
                    )
                } else {
                    // Any other destination pops the nested container's own controller rather than
                    // the fragment's; with no binding, nothing happens.
                    val binding = hostLoginFragment.binding
                    binding?.fragmentContainer?.let { Navigation.findNavController(it).popBackStack() }
                }
            }
            1 -> {
                val viewHolder = model as PickerViewHolder
                val tv = owner as ElmerioTextView
                val binding = binding as ProductInfoBinding

                // The flag holds the state from before the click. Starting collapsed (false), the
                // text gets 10 lines and the second arrow, then the flag flips to true, so the
                // next click restores 2 lines.
                if (viewHolder.expanded) {
                    tv.setMaxLines(2)
                    binding.thirdImage.setImageResource(R.drawable.opened_arrow)
                } else {
                    tv.setMaxLines(10)
                    binding.thirdImage.setImageResource(R.drawable.opened_arrow_2)
                }
                viewHolder.expanded = !viewHolder.expanded
            }
            2 -> {
                // Same toggle as kind 1, applied to a different holder and binding.
                val holder = model as SelectorViewHolder
                val tv = owner as ElmerioTextView
                val binding = binding as ProductDetailsBaseBinding
                // to expand textview description
                if (holder.expanded) {
                    tv.setMaxLines(2)
                    binding.wishlistIcon.setImageResource(R.drawable.opened_arrow)
                } else {
                    tv.setMaxLines(10)
                    binding.wishlistIcon.setImageResource(R.drawable.opened_arrow_2)
                }
                holder.expanded = !holder.expanded
            }

            3 -> {
                val optionsFragment = SelectOptionBottomSheetFragment()
                val data = binding as LanguageWords
                val holder = owner as CheckboxOptionViewHolder

                // The sheet reports back through an action bound to this holder, the language
                // words and the sheet itself.
                optionsFragment.listener =
                    ActionLambda(holder, data, optionsFragment, 13)

                val args = newArguments(model as ProductOption, null, false, false)
                optionsFragment.arguments = args
                // The sheet is shown only when the holder's context resolves to MainActivity;
                // otherwise the click does nothing.
                val activity = holder.binding.root.context.findActivity() as? MainActivity
                activity?.supportFragmentManager?.let {
                    optionsFragment.show(it, "SelectOptionBottomSheetFragment")
                }
            }
            // Passes the image, web view and string straight through, together with the clicked
            // view.
            4 -> {
                VideoFile.a(
                    model as ImageView,
                    owner as WebView,
                    binding as String,
                    v
                )
            }
            else -> {
                // Any remaining kind passes the picker, answer and callback through in the same
                // way.
                DatePickerQuestionKt.b(
                    model as MaterialTimePicker, owner as Answer, binding as Function1<Answer, Unit>,
                    v
                )
            }
        }
    }
}
