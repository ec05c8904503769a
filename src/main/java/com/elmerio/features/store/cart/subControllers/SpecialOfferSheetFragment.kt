/*
 * Shows a bottom sheet with the special offers passed in the "special_offers" argument and sends
 * each tap on an offer to a fragment-scoped CartViewModel. onFirstViewCreated styles the list,
 * sets the title and close button, sets the adapter's five offer callbacks, and then loads the
 * items, so the callbacks exist before any row is shown.
 */
package com.elmerio.features.store.cart.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.features.store.cart.CartViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import databinding.SpecialOfferSheetBinding
import app.util.ImageLoader
import lookup.WordLookup as WordReader
import specialoffers.SpecialOffersAdapter
import specialoffers.AppIntentManager
import specialoffers.Offer
import app.util.DimensionUnit
import app.util.UiFactory as DrawableFactory
import app.util.dpToPx
import app.util.getThemeColor
import utils.toPixels
import javax.inject.Inject

@AndroidEntryPoint
class SpecialOfferSheetFragment : Hilt_SpecialOfferSheetFragment<SpecialOfferSheetBinding, CartViewModel>() {
    val viewModel by viewModels<CartViewModel>()
    override fun createViewModel() = viewModel

    /**
     * The elements are typed as Any, and the cast checks only the list type; a missing or wrongly
     * typed argument gives null, which becomes an empty list at load time.
     */
    private val offers: ArrayList<Any>? by lazy {
        arguments?.getSerializable("special_offers") as? ArrayList<Any>
    }

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var imageLoader: ImageLoader

    private val offersAdapter = SpecialOffersAdapter().apply {
        setHasStableIds(true)
    }

    override fun onFirstViewCreated() {
        applyShowListener()

        binding?.recyclerView?.apply {
            adapter = offersAdapter
            // A rounded frame with a 1.5dp stroke and a 16dp corner radius, both turned into
            // pixels.
            background = DrawableFactory.createRoundedDrawable(strokeWidth = 1.5f.dpToPx(), strokeColor = getThemeColor(2131099825), fillColor = getThemeColor(2131099828), radius = 16f.toPixels(DimensionUnit.DP).toFloat())
        }

        binding?.let {
            it.titleText?.text = WordReader.find(languageWords, "special_offer") as CharSequence?
            it.closeView?.setOnClickListener {
                dismiss()
            }
        }

        offersAdapter.apply {
            // Items whose data is not an Offer, or that have no url, do nothing when tapped.
            onOfferClick = { setOfferItem ->
                (setOfferItem.data as? Offer)?.url?.apply {
                    AppIntentManager.openUrl(requireContext(), this)
                }
            }
            // The offer is skipped if productId, offerId or offerQuantity is null, or if neither
            // offerProductIds nor productIds is set. Otherwise exactly one request is sent. For
            // example, skipPriceQuote null and countdownSeconds 30 leads past both checks to
            // postOfferPriceQuote.
            onOfferAction = action@{ setOfferItem ->
                val productId = setOfferItem.productId ?: return@action
                val offerId = setOfferItem.offerId ?: return@action
                val offerQuantity = setOfferItem.offerQuantity ?: return@action
                val offerProductIds = setOfferItem.offerProductIds ?: setOfferItem.productIds ?: return@action

                // Comparing with == true makes a null skipPriceQuote count as false.
                if (setOfferItem.skipPriceQuote == true) {
                    viewModel.planOffer(productId, offerId, offerQuantity, offerProductIds)
                    return@action
                }

                if (setOfferItem.countdownSeconds == null) {
                    viewModel.postNewOffers(productId, offerId, offerQuantity, offerProductIds)
                    return@action
                }

                viewModel.postOfferPriceQuote(true, productId, offerId, offerQuantity, offerProductIds)
            }
            onOfferDetail = detail@{ setOfferItem ->
                val productId = setOfferItem.productId ?: return@detail
                val offerId = setOfferItem.offerId ?: return@detail

                viewModel.showOfferPriceQuote(productId, offerId)
            }
            // Selecting and dismissing call the same selectOffer, with true or false, and do
            // nothing when productId is null.
            onOfferSelect = { setOfferItem ->
                setOfferItem.productId?.apply {
                    viewModel.selectOffer(this, true)
                }
            }
            onOfferDismiss = { setOfferItem ->
                setOfferItem.productId?.apply {
                    viewModel.selectOffer(this, false)
                }
            }

            // The whole list is replaced, so every row is refreshed instead of reporting
            // single-item changes.
            items.clear()
            items.addAll(offers ?: arrayListOf())
            notifyDataSetChanged()
            isLoaded = true
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SpecialOfferSheetBinding = SpecialOfferSheetBinding.inflate(inflater, container, false)
}
