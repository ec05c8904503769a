package com.elmerio.features.store.notifyMe

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseProduct
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.NotifyAvailabilityBinding
import app.data.ShowLoader as ShowLoaderEvent
import app.data.UiAction
import javax.inject.Inject
import app.ralbeza.Dismissed as SheetDismissEvent
import app.util.addRequiredMarker

/**
 * A [BottomSheetDialogFragment] that allows users to subscribe to stock
 * availability notifications (Notify Me) via SMS or Email.
 *
 * It dynamically adjusts the visible input fields (phone, email, or both)
 * based on the `AvailabilityNotify` configuration of the provided product.
 */
@AndroidEntryPoint
class NotifyMeSheetFragment :
    Hilt_NotifyMeSheetFragment<NotifyAvailabilityBinding, NotifyMeSheetViewModel>() {
    private val viewModel: NotifyMeSheetViewModel by viewModels()

    /**
     * Application localization dictionary containing strings for SMS and Email fields.
     */
    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * Lazy-initialized [BaseProduct.AvailabilityNotify] configuration extracted from arguments.
     */
    private val availabilityNotifyDelegate = lazy { BaseProduct.AvailabilityNotify(requireArguments().getBoolean("email_is_required", true), requireArguments().getBoolean("mobile_is_required", true)) }

    /**
     * Lazily read sheet argument.
     */
    val smsDelegate = lazy { requireArguments().getLong("product_id") }

    /**
     * Lazily read sheet argument.
     */
    val pagesDelegate = lazy { requireArguments().getString("product_name") }

    /**
     * Initializes the sheet UI by setting visibility of input fields (Phone/Email)
     * based on the product's availability notify settings, setting field labels,
     * and attaching form submission listeners.
     */
    override fun onFirstViewCreated() {
        binding?.let {
            it.email.isVisible = availabilityNotifyDelegate.value.email == true
            it.phone.isVisible = availabilityNotifyDelegate.value.sms == true

            it.email.setHint(languageWords.pages.checkout["email"].orEmpty())

            it.signInButton.setOnClickListener { _ ->
                viewModel.request(viewModel.productsRepository.sendAvailabilityNotifications(
                    smsDelegate.value, it.phone.getData(),
                    it.email.data.email
                ), { viewModel.sendAction(SheetDismissEvent) })
            }
        }
    }

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when (action) {
            is ShowLoaderEvent -> {
                binding?.signInButton?.setLoading(action.showLoader, true)
            }

            is SheetDismissEvent -> {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NotifyAvailabilityBinding =
        NotifyAvailabilityBinding.inflate(inflater, container, false)
            .apply {
                mWords = languageWords
            }

    /**
     * Provides the ViewModel instance via Hilt.
     */
    override fun createViewModel() = viewModel
}
