/*
 * Shows a bottom sheet where the user types a name for an address, prefilled from the "name"
 * argument or left empty without one. Tapping confirm hands the typed text to the callback given
 * at construction.
 */
package com.elmerio.controller.fragments.restaurant.addNewAddress

import androidx.viewbinding.ViewBinding
import com.elmerio.bases.NewBaseBottomSheetFragment
import com.elmerio.utils.BaseViewModel
import databinding.BottomSheetFragmentAddAddressNameBinding

class AddAddressNameBottomSheetFragment(private val onNameSelected: (String) -> Unit) : NewBaseBottomSheetFragment(){

    // Used by the system when it recreates the sheet; the name then has no receiver.
    constructor() : this({})

    companion object{
        private const val defaultValue = 0
    }

    override fun getViewModelClass() = BaseViewModel::class.java

    override fun onDataReady() {
        val currentBinder = binding as BottomSheetFragmentAddAddressNameBinding
        currentBinder.etAddressName.setText(arguments?.getString("name") ?: "")
        currentBinder.etAddressName.requestFocus()

        currentBinder.btnConfirm.setOnClickListener{
            // The text goes to the callback as typed and may be empty. This code does not dismiss
            // the sheet; the caller has to do that.
            onNameSelected.invoke(currentBinder.etAddressName.getText().toString())
        }
    }

    override fun createBinding(): ViewBinding =
        BottomSheetFragmentAddAddressNameBinding.inflate(layoutInflater).let {
            it.lifecycleOwner = this
            it.viewModel = useActivityViewModel
            it
        }

}
