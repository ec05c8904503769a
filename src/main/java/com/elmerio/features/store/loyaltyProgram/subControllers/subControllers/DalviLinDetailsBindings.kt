package com.elmerio.features.store.loyaltyProgram.subControllers.subControllers

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import app.databinding2.LoyaltyTermsBinding
import app.loyalty2.MixedItemsAdapter
import app.util.UiFactory
import com.elmerio.features.store.loyaltyProgram.cells.PrizeTermsCell
import com.elmerio.models.BaseProduct
import com.elmerio.models.Brand
import com.elmerio.models.LegacyProduct
import com.elmerio.models.StoreCategory
import com.elmerio.views.widgets.ElmerioTextView

// The prize details screen's names for the views of the loyalty terms layout.
val LoyaltyTermsBinding.imagePrize get() = image
val LoyaltyTermsBinding.bonusView get() = noLoyaltyText
val LoyaltyTermsBinding.descriptionView get() = valueText
val LoyaltyTermsBinding.pointsView get() = termsAndConditions
val LoyaltyTermsBinding.exchangeButton get() = icon
val LoyaltyTermsBinding.rvPrizeDetails get() = loyaltyTermsList
val LoyaltyTermsBinding.termsMinOrderAmount get() = firstPrizeCell
val LoyaltyTermsBinding.termsMaxCouponAmount get() = secondPrizeCell
val LoyaltyTermsBinding.layoutTermsConditions get() = content
val LoyaltyTermsBinding.tlPrizes get() = tabs
val LoyaltyTermsBinding.tabLayout get() = tabs
val LoyaltyTermsBinding.separatorDetailsBottom get() = bottomDivider
val LoyaltyTermsBinding.separatorTlPrizes get() = divider5

/** A term's row: its amount in the store's currency under [title]; the minimum order row has the separator. */
fun PrizeTermsCell.bind(amount: String, title: String?, userCurrencySymbol: String, isOrderMinimumAmount: Boolean) =
    bind(amount, title.orEmpty(), userCurrencySymbol, isOrderMinimumAmount)

/** A filled rounded rectangle. */
fun UiFactory.createRoundedDrawable(cornerRadius: Float, color: Int): GradientDrawable = createRoundedDrawable(radius = cornerRadius, fillColor = color)

/** A prize tab's view: the tab's glyph before its title. */
fun createTabView(context: Context, title: String?, icon: String): View =
    ElmerioTextView(context, null).apply { text = "$icon ${title.orEmpty()}" }

/** The prize's products as one section of the list (the list's product sections hold listing products). */
fun MixedItemsAdapter.addProducts(products: ArrayList<BaseProduct>, excluded: Boolean) = addSection(ArrayList(products.map { ListedProduct(it) }))

/** A product as a listing product whose card shows it unchanged. */
private class ListedProduct(val product: BaseProduct) : LegacyProduct(id = product.id, name = product.name) {
    override fun toBaseProduct(): BaseProduct = product
}

/** The prize's brands as one section of the list. */
fun MixedItemsAdapter.addBrands(brands: ArrayList<Brand>, excluded: Boolean) = addSection(brands)

/** The prize's categories as one section of the list. */
fun MixedItemsAdapter.addCategories(categories: List<StoreCategory>, excluded: Boolean) = addSection(ArrayList(categories))

private fun MixedItemsAdapter.addSection(section: ArrayList<*>) {
    items.add(section)
    sortItems()
}
