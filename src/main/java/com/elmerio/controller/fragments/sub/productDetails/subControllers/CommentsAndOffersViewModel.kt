/*
 * Holds the state for the comments and offers screen: the repositories, a one-shot toast event, a
 * report click handler and two list adapters with stable ids, all created once per ViewModel and
 * kept across configuration changes.
 */
package com.elmerio.controller.fragments.sub.productDetails.subControllers

import api.ApiRepository
import com.elmerio.utils.BaseViewModel
import comments.CommentsAdapter
import com.hadilq.liveevent.LiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import offers.OffersAdapter
import products.ProductRepository
import reports.ReportClickHandler

@HiltViewModel
class CommentsAndOffersViewModel @Inject constructor(
    val cartRepository: ApiRepository,
    val productRepository: ProductRepository
) : BaseViewModel() {
    val toastMessage2 = LiveEvent<String>()
    val commentAdapter = CommentsAdapter().apply { setHasStableIds(true) }
    val offersAdapter = OffersAdapter().apply { setHasStableIds(true) }
    val reportClickHandler = ReportClickHandler()
}
