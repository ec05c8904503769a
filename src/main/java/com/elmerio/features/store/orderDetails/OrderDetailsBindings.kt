package com.elmerio.features.store.orderDetails

import android.widget.TextView
import app.databinding2.OrderItemDetailBinding
import com.elmerio.features.store.orders.sections.PriceView
import com.elmerio.models.OrderDetails
import com.elmerio.models.Price

// The order details screen names the views of its layout (order_rating, OrderItemDetailBinding)
// by their roles on the screen; these are the binding's fields under those names.
internal val OrderItemDetailBinding.titleView get() = title
internal val OrderItemDetailBinding.subtitleView get() = subtitle
internal val OrderItemDetailBinding.iconView get() = icon
internal val OrderItemDetailBinding.imageView get() = image
internal val OrderItemDetailBinding.ivShippingCompanyLogo get() = thumbnail
internal val OrderItemDetailBinding.returnView get() = returnOrder
internal val OrderItemDetailBinding.trackingView get() = tracking
internal val OrderItemDetailBinding.sizeView get() = size
internal val OrderItemDetailBinding.deliveryView get() = delivery
internal val OrderItemDetailBinding.noteView get() = note
internal val OrderItemDetailBinding.imagesRecyclerView get() = imagesRecycler
internal val OrderItemDetailBinding.itemsRecyclerView get() = itemsRecycler
internal val OrderItemDetailBinding.optionsRecyclerView get() = optionsRecycler
internal val OrderItemDetailBinding.priceView get() = price
internal val OrderItemDetailBinding.finalPriceView get() = finalPrice
internal val OrderItemDetailBinding.oldPriceView get() = oldPrice
internal val OrderItemDetailBinding.discountPriceView get() = discountPrice
internal val OrderItemDetailBinding.shippingPriceView get() = shippingPrice
internal val OrderItemDetailBinding.walletPriceView get() = walletPrice
internal val OrderItemDetailBinding.taxPriceView get() = taxPrice
internal val OrderItemDetailBinding.totalPriceView get() = totalPrice
internal val OrderItemDetailBinding.couponPriceView get() = couponPrice
internal val OrderItemDetailBinding.pickupContainer get() = summaryLayout
internal val OrderItemDetailBinding.shippingAddressContainer get() = statusLayout
internal val OrderItemDetailBinding.shipmentContainer get() = dividerLayout
internal val OrderItemDetailBinding.skuTextView get() = sku
internal val OrderItemDetailBinding.categoryTextView get() = category
internal val OrderItemDetailBinding.statusLabelTextView get() = statusText
internal val OrderItemDetailBinding.nameTextView get() = name
internal val OrderItemDetailBinding.phoneTextView get() = phone
internal val OrderItemDetailBinding.addressTextView get() = address
internal val OrderItemDetailBinding.warrantyTextView get() = warranty
internal val OrderItemDetailBinding.statusTextView get() = review
internal val OrderItemDetailBinding.codeTextView get() = code
internal val OrderItemDetailBinding.dateTextView get() = date
internal val OrderItemDetailBinding.tvShipmentNumber get() = gift
internal val OrderItemDetailBinding.tvShipmentNumberLabel get() = brand
// the binding captions this one with the "tracking" word
internal val OrderItemDetailBinding.tvTrackShipment get() = expiry
internal val OrderItemDetailBinding.itemDetailsTitle get() = total
internal val OrderItemDetailBinding.rateTextView get() = rate
internal val OrderItemDetailBinding.vatTextView get() = vat
internal val OrderItemDetailBinding.dateLabelTextView get() = quantity
internal val OrderItemDetailBinding.colorTextView get() = color
internal val OrderItemDetailBinding.descriptionTextView get() = description
internal val OrderItemDetailBinding.weightTextView get() = weight

/**
 * A summary row under the screen's names: [title] is the row's bill name (no title hides the row),
 * [subtitle] the tax shown when there is no price, and a zero amount shows unless [hideWhenZero].
 */
internal fun PriceView.bind(price: Price?, title: String?, subtitle: OrderDetails.Amounts.Tax? = null, hideWhenZero: Boolean = true) =
    bind(price, title.orEmpty(), subtitle, showZero = !hideWhenZero)

// PriceView adds its amount first and its title second.
internal fun PriceView.setAmount(text: String?) { (getChildAt(0) as TextView).text = text }
internal fun PriceView.setTitle(text: String?) { (getChildAt(1) as TextView).text = text }
