/*
 * Turns response payloads into actions on the wrapped RalbeZaViewModel: navigating to checkout,
 * posting message events, setting the menu refresh flag and saving the user. Most methods cast
 * response.data to the type they expect and return early when it is null. onGenerateCart instead
 * navigates with an empty URL in that case.
 */
package app.ralbeza

import androidx.lifecycle.viewModelScope
import app.util.isMenuTheme
import com.google.gson.JsonObject
import com.elmerio.models.BaseModel
import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import com.elmerio.features.menuTheme.menu.MenuFragment
import com.elmerio.models.CartStatus
import com.elmerio.models.ResponseModel
import com.elmerio.models.User
import app.data.ErrorMessageEvent
import kotlinx.coroutines.launch

/**
 * RalbeZaResponseHandler
 *
 * Handles API responses for RalbeZaViewModel.
 */

class RalbeZaResponseHandler(
    private val viewModel: RalbeZaViewModel
) {

    fun onCheckCart(response: ResponseModel<*>) {

        val body = response.data as JsonObject? ?: return

        // Both keys are checked first, so the lookups below never hit a missing key. When either
        // key is absent, nothing is sent.
        if (body.has("redirect") &&
            body.getAsJsonObject("redirect").has("url")
        ) {

            val loginUrl = body.getAsJsonObject("redirect")
                .get("url")
                .asString

            viewModel.sendAction(
                NavigateToCheckout(loginUrl, true)
            )
        }
    }

    fun onGenerateCart(response: ResponseModel<*>) {

        if (isMenuTheme()) {
            MenuFragment.needRefreshData.setValue(true)
        }

        // A null step still navigates, with an empty URL and true.
        val model = response.data as CartStatus.NextStep?

        viewModel.sendAction(
            NavigateToCheckout(model?.url ?: "", true)
        )
    }

    fun onAddToCart(response: ResponseModel<*>) {

        viewModel.postMessageEvent(
            ErrorMessageEvent(response.message)
        )

        viewModel.sendAction(ViewEventSignal)

        if (isMenuTheme()) {
            MenuFragment.needRefreshData.setValue(true)
        }
    }

    fun onGetUserDetails(response: ResponseModel<*>) {

        val user = response.data as User? ?: return

        // saveUser is launched in viewModelScope, so this method returns before the save finishes.
        viewModel.viewModelScope.launch {
            viewModel.userDataStore.saveUser(user)
        }
    }

    fun onError(response: BaseModel) {

        viewModel.postMessageEvent(
            ErrorMessageEvent(response.message)
        )
    }
}
