/*
 * Runs the comments and offers section of product details on CommentsAndOffersViewModel, which
 * createBinding hands to the data binding. The companion helpers act for a given fragment:
 * submitReview posts a review and observes the result against that fragment's lifecycle, and
 * handleAction either books an item or adds it to the cart. Once data is ready, report taps open a
 * report dialog for signed-in users. setupRecyclerView adds list spacing and, when quick checkout
 * is on, inflates its stub once.
 */
package com.elmerio.controller.fragments.sub.productDetails.subControllers

import androidx.viewbinding.ViewBinding
import callbacks.BookingErrorCallback
import callbacks.BookingFinishCallback
import callbacks.BookingResultCallback
import callbacks.BookingStartCallback
import callbacks.QuickCheckoutInflateListener
import callbacks.ReviewResultObserver
import cart.CartManager
import com.elmerio.controller.dialogs.ReportCommentDialog
import com.elmerio.model.AppSetting
import com.elmerio.model.appArchitecture.SchemaModel
import com.elmerio.model.enums.FragmentFunctionType
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentCommentsAndOffersBinding
import databinding.OffersSectionBinding
import databinding.SendCommentLayoutBinding
import decorations.SpacingItemDecoration
import app.util.dpToPx
import javax.inject.Inject
import messages.MessageObserver
import observers.CartResultObserver
import repository.CartRepository
import repository.ReviewRepository
import session.isGuestUser

@AndroidEntryPoint
class CommentsAndOffersFragment : Hilt_CommentsAndOffersFragment(){

    override val viewModelClass = CommentsAndOffersViewModel::class.java

    /**
     * Zero when there are no arguments, and Bundle.getLong also returns 0 when product_id is
     * absent.
     */
    val productId: Long by lazy { arguments?.getLong("product_id")?:0 }

    @Inject
    lateinit var settings: AppSetting

    @Inject
    lateinit var currentLang: SchemaModel.Supported
    var binding: SendCommentLayoutBinding? = null
    var fragmentHelper: OffersSectionBinding? = null

    companion object {
        const val DEFAULT_PRODUCT_ID = 0
        /**
         * fromProduct picks the first argument to submitReview, 12 when true and 13 otherwise; the
         * observer is tied to parent's lifecycle and is removed when that fragment is destroyed.
         */
        fun submitReview(parent: CommentsAndOffersFragment, reviewType: Long, fromProduct: Boolean) {
            val typeInt = if (fromProduct) 12
            else 13

            ReviewRepository().submitReview(typeInt, reviewType)
                .observe(parent, ReviewResultObserver(fromProduct,parent))

        }

        /**
         * Only the exact action booking books, and guests are sent to sign-in first; any other
         * action, null included, adds the item to the cart with no guest check.
         */
        fun handleAction(parent: CommentsAndOffersFragment, type: Long,action:String?) {
            if (action == "booking") {
                if (isGuestUser()){
                    parent.listener?.onAction(FragmentFunctionType.OpenAuthActivity,null)
                }
                else{
                    val viewModel = parent.getViewModel() as CommentsAndOffersViewModel
                    val productRepository = viewModel.productRepository
                    viewModel.launchFlow(
                        productRepository.bookProduct(type),
                        BookingStartCallback(viewModel),
                        BookingFinishCallback(viewModel),
                        BookingResultCallback(viewModel, null),
                        BookingErrorCallback(viewModel)
                    )
                }
            } else {
                val repository = CartRepository()
                // With no cart yet, cart id 0 is sent.
                val cart = CartManager.getInstance().getCart(parent.requireContext())?.cartId ?: 0L


              repository.addToCart(3, cart, type, 1).observe(parent, CartResultObserver(1,parent))
            }
        }
    }
    override fun createBinding(): ViewBinding {
        val viewBinding = FragmentCommentsAndOffersBinding.inflate(layoutInflater)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        viewBinding.setLifecycleOwner(this@CommentsAndOffersFragment)
        viewBinding.setViewModel(getViewModel() as CommentsAndOffersViewModel)
        return viewBinding
    }


    override fun onDataReady() {
        super.onDataReady()

        (getViewModel() as CommentsAndOffersViewModel).reportClickHandler.onReport = {
            val commentId = (it as Number).toLong()
            if (isGuestUser()) {
                listener?.onAction(FragmentFunctionType.OpenAuthActivity, null)
            } else {
                val dialog = ReportCommentDialog()
                // The listener gets the dialog and the id of the comment being reported.
                dialog.onSubmit = ReportCommentSubmitListener(dialog, this, commentId)
                dialog.show(parentFragmentManager, "ReportCommentDialog")
            }
        }

        (getViewModel() as CommentsAndOffersViewModel).toastMessage2.observe(this, MessageObserver( this,3))
    }

    override fun onStart() {
        super.onStart()
        // Does nothing while binding is null.
        binding?.sendCommentCell?.setData(false)
    }

    override fun setupRecyclerView() {
        (requireBinding() as FragmentCommentsAndOffersBinding).recyclerView.apply {
            setHasFixedSize(true)
            setItemViewCacheSize(20)
            // Skips the spacing decoration when one is already present, so running this setup
            // again on the same RecyclerView does not stack spacing.
            if (itemDecorationCount == 0) {
                val padding =dpToPx(this, 16F)
                addItemDecoration(SpacingItemDecoration(intArrayOf(padding, 0, padding, padding)))
            }

        }



        context?.let { ctx ->

            //Create Checkout Inflater
            val quickCheckout = settings.quickCheckout
            // A ViewStub removes itself from its parent when inflated, so a null parent means
            // quick checkout is already inflated, and the second inflate, which would throw, is
            // skipped. The listener is set first so it sees this inflation.
            if (quickCheckout?.status == true &&( requireBinding() as FragmentCommentsAndOffersBinding).quickCheckoutStub.viewStub?.parent != null) {
                (requireBinding() as FragmentCommentsAndOffersBinding).quickCheckoutStub.viewStub?.setOnInflateListener(QuickCheckoutInflateListener(this, quickCheckout))
                (requireBinding() as FragmentCommentsAndOffersBinding).quickCheckoutStub.viewStub?.inflate()
            }


        }
    }
}
