/*
 * Holds the payment URL read from the fragment arguments.
 */
package com.elmerio.controller.bottomSheet

import com.elmerio.utils.BaseViewModel

class PaymentSheetViewModel : BaseViewModel() {

    lateinit var paymentUrl: String


}
