/*
 * Payment screen view model with no state beyond BaseViewModel.
 */
package com.elmerio.controller.fragments.sub.payment

import com.elmerio.utils.BaseViewModel
import javax.inject.Inject

class PaymentViewModel @Inject constructor(
) : BaseViewModel() {

}
