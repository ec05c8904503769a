package app.orderdetails

import android.Manifest
import android.view.View
import app.util.copyToClipboard
import app.views.listeners.ActionType
import com.elmerio.features.store.orderDetails.subControllers.OrderProductOptionsSheetFragment
import com.elmerio.views.showMessage

/**
 * A value cell of the order product's options table. Given (cell, text, sheet) a tap copies the
 * text; given (sheet, url, cell) the text is a file's address: the sheet keeps it and asks for the
 * storage permission, and its result callback opens the file.
 */
class CopyClickListener(private val first: Any, private val text: String, private val second: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (first is OrderProductOptionsSheetFragment) {
            first.defaultValue = text
            first.resultLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        } else {
            val sheet = second as OrderProductOptionsSheetFragment
            sheet.requireContext().copyToClipboard(text)
            sheet.requireContext().showMessage(sheet.languageWords.mobileApp.strings["copy_to_clipboard"], ActionType.SUCCESS)
        }
    }
}
