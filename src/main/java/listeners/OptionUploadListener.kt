package listeners

import com.elmerio.features.store.productOptions.views.OptionsView

/**
 * Remove action of an uploaded option value in the options list: kind 0 for an image option,
 * kind 1 for a file option. Either way the option's uploads are cleared from the options view,
 * by option id.
 */
class OptionUploadListener(private val view: OptionsView, private val kind: Int) : (Long) -> Unit {
    override fun invoke(optionId: Long) {
        when (kind) {
            0, 1 -> view.clearOptionImages(optionId)
        }
    }
}
