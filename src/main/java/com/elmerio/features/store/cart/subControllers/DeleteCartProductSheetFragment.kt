/*
 * Shows a bottom sheet asking whether to remove a cart product. One choice passes the product id
 * from the arguments to the cart repository and closes the sheet; the other only closes it.
 */
package com.elmerio.features.store.cart.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.TextGroupBinding
import javax.inject.Inject
import repository.CartItemsRepository
import app.util.setOnClick

@AndroidEntryPoint
class DeleteCartProductSheetFragment :
    Hilt_DeleteCartProductSheetFragment<TextGroupBinding, EmptyViewModel>() {

    /**
     * Set from outside after the sheet is created. While it is null, the confirm choice only
     * closes the sheet.
     */
    var cartRepository: CartItemsRepository? = null

    @Inject
    lateinit var languageWords: LanguageWords

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = TextGroupBinding.inflate(inflater, container, false).apply {
        // Hands the injected words to the layout and marks every binding expression for refresh,
        // so the texts pick up the words.
        mLanguageWords = this@DeleteCartProductSheetFragment.languageWords
        invalidateAll()
    }

    val viewModel: EmptyViewModel by viewModels()
    override fun createViewModel() = viewModel

    override fun onFirstViewCreated() {
        binding?.apply {
            secondText.setOnClickListener {
                cartRepository?.onRemoveCartProduct(arguments?.getString(Constants.EXTRAS.ID, "") ?: "")
                dismiss()
            }
            thirdText.setOnClick { dismiss() }
        }
    }
}
