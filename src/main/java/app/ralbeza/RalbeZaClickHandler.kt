/*
 * Routes view clicks and a cart-status response to callbacks or view-model actions. The class
 * keeps no state of its own, so each method gets everything it uses as arguments.
 * onGenerateCartSuccess picks exactly one outcome from the CartStatus: navigate to checkout, clear
 * the cart and reload through RalbeZaRefreshTask, reload the user, or send ViewEventSignal
 * followed by ForbiddenEvent.
 */
package app.ralbeza

import androidx.lifecycle.viewModelScope
import app.about.StoreAboutView
import app.productdetails.OptionSelectionHandler
import app.product.options.SingleOptionViewHolder
import app.store.options.newArguments
import app.home.sections.ProductSectionHolder
import app.util.findActivity
import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.productOptions.subControllers.SelectOptionBottomSheetFragment
import com.elmerio.models.CartStatus
import com.elmerio.models.HomePageModel
import com.elmerio.models.ProductOption
import com.elmerio.models.ResponseModel
import com.elmerio.models.StoreAbout
import com.elmerio.models.toBaseProductList
import kotlinx.coroutines.launch

/**
 * RalbeZaClickHandler
 *
 * Click and response callbacks for store about items, product sections,
 * product option dialogs and cart status responses.
 */
class RalbeZaClickHandler {

    fun onRemoteConfigItemClick(
        view: StoreAboutView,
        item: StoreAbout,
        boundItem: StoreAbout,
        isUser: Boolean
    ) {

        val sendLogin = item.id

        if (isUser) {

            // A null item id is passed on as an empty string, and nothing happens when the view
            // has no user callback set.
            view.onUserItemClick?.invoke(sendLogin ?: "")

        } else {

            // The contact type comes from the item bound to the view
            val type = boundItem.type

            // The item and its type may come from different objects, since the type is taken from
            // boundItem.
            view.argOnItemClick?.invoke(item, type)
        }
    }

    fun onProductSectionClick(
        section: ProductSectionHolder,
        settings: HomePageModel.Settings,
        viewAll: Boolean
    ) {

        // Only one of the two section callbacks fires per click, and a missing callback silently
        // does nothing.
        if (viewAll) {

            section.moreAdapter?.invoke(
                settings.products.toBaseProductList(),
                settings.title
            )

        } else {

            section.decorator?.invoke(
                settings.categoryId,
                settings.type,
                settings.title
            )
        }
    }

    fun onAddProductOptionDialogClick(
        productOptions: ProductOption,
        holder: SingleOptionViewHolder,
        multiValueAllowed: Boolean
    ) {

        // The option handler is built inside apply, so it receives the new sheet itself as this.
        SelectOptionBottomSheetFragment().apply {

            selectionHelper = OptionSelectionHandler(
                holder,
                productOptions,
                this,
                3
            )

            this.arguments = productOptions.newArguments(
                holder.selectedValue,
                multiValueAllowed,
                true
            )

            // When the context does not resolve to a MainActivity, the sheet is configured but
            // never shown.
            val activity = holder.binding.root.context.findActivity() as? MainActivity
            activity?.supportFragmentManager?.let { fragmentManager ->
                show(fragmentManager, "SelectOptionBottomSheetFragment")
            }
        }
    }

    fun onGenerateCartSuccess(
        response: ResponseModel<*>,
        viewModel: RalbeZaViewModel,
        userItemClicked: Boolean,
        userClickArgs: String?
    ) {

        // A null payload ends the method, but a payload of any other type makes the cast throw.
        val model = response.data as CartStatus? ?: return

        // For example, toPage "checkout" with userItemClicked true and null userClickArgs enters
        // this branch, and any non-empty userClickArgs enters it whatever the step is.
        if (
            (model.nextStep?.toPage == "checkout" && userItemClicked) ||
            !userClickArgs.isNullOrEmpty()
        ) {

            // This is true only when no click args were given, so the case with args navigates
            // with false.
            val nextModule =
                userClickArgs.isNullOrEmpty()

            viewModel.sendAction(
                NavigateToCheckout(
                    model.nextStep?.url.orEmpty(),
                    nextModule
                )
            )

        } else if (model.active != true) {

            viewModel.viewModelScope.launch {
                RalbeZaRefreshTask(viewModel).run()
            }

        } else if (model.nextStep?.toPage == "thank_you") {

            viewModel.loadUser()

        } else {

            // The order matters here: ViewEventSignal is sent before ForbiddenEvent.
            viewModel.sendAction(ViewEventSignal)
            viewModel.sendAction(ForbiddenEvent)
        }
    }
}
