/*
 * Runs a one-argument callback chosen by caseIndex. Cases 0 and 1 react to a quantity change in a
 * picker or selector holder by recomputing the total price and showing it. Any other index
 * composes and launches an email to the store from the rating screen. owner, product, storeName
 * and target are cast differently in each case, so their types must match the chosen index. The
 * price cases first forward the quantity to the holder's own callback, then format and display the
 * total, and finally pass the parsed price to the holder's formatter.
 */
package app.filters.viewholders

import android.content.Intent
import android.net.Uri
import android.view.View
import app.databinding2.ProductDetailsBaseBinding
import app.databinding2.ProductInfoBinding
import app.productdetails.ProductDetailsLambda3
import app.util.StoreSettingsReader
import app.util.applyIconFont
import app.util.buildOptionsWithSelection
import app.util.formatTotalPrice
import app.util.parsePrice
import com.elmerio.features.store.ratingDetails.RatingDetailsFragment
import com.elmerio.models.BaseProduct

class ValueCallback2(val owner: Any, val product: Any, val storeName: String, val target: Any, val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val quantity = p1 as Int
                val _this = owner as PickerViewHolder

                // endPicker receives the raw quantity before the total is recalculated. A null
                // endPicker is skipped.
                _this.endPicker?.invoke(quantity)

                val product = product as BaseProduct
                val vm = target as ProductInfoBinding

                // The total is computed from the product's SKUs, stock limits and selected options
                // at the new quantity, with a missing price counted as 0.0. This binding gets
                // ProductDetailsLambda3 with index 1 as its addValueListener.
                val formattedTotal = formatTotalPrice(
                    customizedSkuQuantity = product.customizedSkuQuantity,
                    availableQuantity = product.availableQuantity,
                    storeName = storeName,
                    options = product.buildOptionsWithSelection(),
                    skuId = product.skus,
                    quantity = quantity,
                    normalPrice = product.price?.toDouble() ?: 0.0,
                    isDiscountQuantity = false,
                    unlimitedQuantity = product.unlimitedQuantity,
                    addValueListener = ProductDetailsLambda3(vm, 1)
                )
                vm.totalView.text = formattedTotal
                vm.totalView.applyIconFont(vm.totalView.context)

                // The displayed string is parsed back into a price and handed to formatter, which
                // is cast to a one-argument function. A null formatter skips this step.
                val formattedTotalPrice = formattedTotal.parsePrice()
                @Suppress("UNCHECKED_CAST")
                (_this.formatter as ((Any?) -> Any?)?)?.invoke(formattedTotalPrice)

                return Unit;
            }
            1 -> {
                // This case mirrors case 0 for a SelectorViewHolder and ProductDetailsBaseBinding,
                // with titleView receiving the quantity and the listener built with index 2.
                val quantity = p1 as Int
                val _this = owner as SelectorViewHolder

                _this.titleView?.invoke(quantity)

                val product = product as BaseProduct
                val vm = target as ProductDetailsBaseBinding

                val formattedTotal = formatTotalPrice(
                    customizedSkuQuantity = product.customizedSkuQuantity,
                    availableQuantity = product.availableQuantity,
                    storeName = storeName,
                    options = product.buildOptionsWithSelection(),
                    skuId = product.skus,
                    quantity = quantity,
                    normalPrice = product.price?.toDouble() ?: 0.0,
                    isDiscountQuantity = false,
                    unlimitedQuantity = product.unlimitedQuantity,
                    addValueListener = ProductDetailsLambda3(vm, 2)
                )
                vm.totalView.text = formattedTotal
                vm.totalView.applyIconFont(vm.totalView.context)

                val formattedTotalPrice = formattedTotal.parsePrice()
                @Suppress("UNCHECKED_CAST")
                (_this.formatter as ((Any?) -> Any?)?)?.invoke(formattedTotalPrice)

                return Unit;
            }
            else -> {
                val view = p1 as View
                // Here product supplies the store's email address, and target is a String appended
                // as the final line of the body.
                val storeEmail = (product as StoreSettingsReader).storeEmail()
                val _this = owner as RatingDetailsFragment

                // lazyProvider's value takes priority over orderId in both the subject and the
                // body.
                val subject = "مراجعة وتقييم طلبي " + (_this.lazyProvider.value ?: _this.orderId)
                val orderId = _this.lazyProvider.value ?: _this.orderId
                val body = "أهلًا متجر  $storeName 👋🏻\n\n \n\nأتواصل معكم بخصوص طلبي $orderId من المتجر\n\nوأود مشاركتكم بعض الأسئلة أو الملاحظات على الطلب 👇🏻\n\n \n\n \n\n \n\nبانتظار ردكم مع الشكر، \n${target as String}"

                // The mailto SENDTO intent becomes the selector, so only apps that handle mailto
                // are offered. The SEND intent carries the recipient, subject and body as extras.
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data =
                    Uri.parse("mailto:${Uri.encode(storeEmail)}?subject=${Uri.encode(subject)}&body=${Uri.encode(body)}")


                val email = Intent(Intent.ACTION_SEND)
                email.putExtra(Intent.EXTRA_EMAIL, arrayOf(storeEmail))
                email.putExtra(Intent.EXTRA_SUBJECT, subject)
                email.putExtra(Intent.EXTRA_TEXT, body)
                email.selector = intent
                // A chooser is always shown, titled "Send email", rather than opening a default
                // app directly.
                _this.startActivity(Intent.createChooser(email, "Send email"))

                return Unit;
            }
        }
    }
}
