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
import app.data.ShowLoaderEvent
import app.data.UiAction
import javax.inject.Inject
import notifyme.SheetDismissEvent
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
    private val availabilityNotifyDelegate = lazy { sheet<BaseProduct.AvailabilityNotify>() }

    /**
     * Lazily read sheet argument.
     */
    val smsDelegate = lazy { sheet<Boolean>() }

    /**
     * Lazily read sheet argument.
     */
    val pagesDelegate = lazy { sheet<Boolean>() }

    /**
     * Initializes the sheet UI by setting visibility of input fields (Phone/Email)
     * based on the product's availability notify settings, setting field labels,
     * and attaching form submission listeners.
     */
    override fun onFirstViewCreated() {
        binding?.let {
            it.etEmail.isVisible = availabilityNotifyDelegate.value.email == true
            it.etPhoneNumber.isVisible = availabilityNotifyDelegate.value.sms == true

            it.tvEmail.text = languageWords.pages.checkout["email"]
            it.tvMobile.text = languageWords.pages.checkout["mobile"]
            it.tvMobile.addRequiredMarker()
            it.tvEmail.addRequiredMarker()
            it.closeView.setOnClickListener {
                dismissAllowingStateLoss()
            }

            it.submitButton.setOnClickListener { _ ->
                viewModel.productsRepository.sendAvailabilityNotifications(
                    it.etPhoneNumber.getText(),
                    it.etEmail.getText()
                )
            }
        }
    }

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when (action) {
            is ShowLoaderEvent -> {
                binding?.submitButton?.setLoading(action.showLoader, allowLoading = true)
            }

            is SheetDismissEvent -> {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        NotifyAvailabilityBinding.inflate(inflater, container, false)
            .apply {
                words = languageWords
            }

    /**
     * Provides the ViewModel instance via Hilt.
     */
    override fun createViewModel(): BaseViewModel = viewModel
}
