/*
 * Declares an empty view model that adds nothing to `BaseViewModel`.
 */
package com.elmerio.features.store.paymentSheetFragment

import com.elmerio.bases.BaseViewModel

class PaymentViewModel : BaseViewModel() {
}
