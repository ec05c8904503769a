package qrcode

import app.data.UiAction
import com.elmerio.models.ProductsCategory
import kotlinx.parcelize.Parcelize

/** The products a scanned QR code was found as; the QR screen shows the first of them. */
@Parcelize
data class CategorySelected(val category: ProductsCategory) : UiAction()
