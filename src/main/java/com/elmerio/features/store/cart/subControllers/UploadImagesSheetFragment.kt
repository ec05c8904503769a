package com.elmerio.features.store.cart.subControllers

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.analytics2.AnalyticsTracker
import app.databinding2.FormInputBindingBase
import app.datastore.CurrencyPrefsWriter
import app.util.AppComponent
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.BaseProduct
import com.elmerio.models.ImageModel
import com.elmerio.models.LanguageWords
import com.elmerio.utils.AppConfig
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.flow.flatMapConcat

/**
 * The images of a cart line ([productId], the cart item's id): the sheet lists the line's [images]; its
 * button picks an image, which is uploaded onto the line at the store, and the line as the store then has
 * it goes to [onImageStateChanged] (its row shows it again); a refused upload gives the row the line as
 * it was ([onImageStatusChanged]) and the store's message.
 */
@AndroidEntryPoint
class UploadImagesSheetFragment : Hilt_UploadImagesSheetFragment<FormInputBindingBase, EmptyViewModel>() {

    lateinit var languageWords: LanguageWords

    val images: ArrayList<ImageModel> = arrayListOf()
    var productId: Long = 0
    var onImageStateChanged: ((BaseProduct, AnalyticsTracker?, String, LanguageWords) -> Unit)? = null
    var onImageStatusChanged: ((BaseProduct, AnalyticsTracker?, String, LanguageWords) -> Unit)? = null

    val viewModel: EmptyViewModel by viewModels()
    override fun createViewModel() = viewModel

    private val component get() = (requireContext().applicationContext as AppConfig).generatedComponent() as AppComponent

    private val picker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let { upload(copied(it)) } }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FormInputBindingBase.inflate(inflater, container, false)

    override fun onFirstViewCreated() {
        binding?.apply {
            inputField.visibility = View.GONE
            submitButton.text = languageWords.pages.cart["upload_image"] as String? ?: ""
            submitButton.setOnClickListener { picker.launch("image/*") }
        }
        showImages()
    }

    private fun showImages() {
        val title = languageWords.pages.cart["uploaded_images"] as String? ?: ""
        binding?.hintText?.text = (listOf(title) + images.map { File(it.url.orEmpty()).name }).joinToString("\n")
    }

    /** The picked image as a file the upload can send. */
    private fun copied(uri: Uri): File = File(requireContext().cacheDir, "cart-image-${System.currentTimeMillis()}.jpg").apply {
        requireContext().contentResolver.openInputStream(uri)?.use { input -> outputStream().use { input.copyTo(it) } }
    }

    /** Uploads [file] onto the cart line, then reads the line back from the cart. */
    fun upload(file: File) {
        val carts = component.provideAccountRepository()
        val currency = (component.currencyDataStoreProvider.get() as CurrencyPrefsWriter).sarFlowA.value
        viewModel.request(carts.uploadCartImage(productId, file).flatMapConcat { carts.getCart() }, { cart ->
            val line = cart?.data?.itemList?.firstOrNull { it.id == productId } ?: return@request
            images.clear()
            images.addAll(line.uploadedFiles.orEmpty())
            showImages()
            onImageStateChanged?.invoke(line, null, currency, languageWords)
        }, onError = { error ->
            viewModel.showError(error, false)
            viewModel.request(carts.getCart(), { cart ->
                cart?.data?.itemList?.firstOrNull { it.id == productId }?.let { onImageStatusChanged?.invoke(it, null, currency, languageWords) }
            })
        })
    }
}
