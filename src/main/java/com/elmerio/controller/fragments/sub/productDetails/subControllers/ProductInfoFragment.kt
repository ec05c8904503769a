/*
 * Shows the main product details section: a product parsed from the fragment arguments in onCreate
 * is bound once in setupViews, which also builds the calories badge and sizes and fills the
 * swipeable image list. Like and wishlist actions go through loadProducts, which starts a
 * ProductsRequest and hands its result to a LoadProductsObserver tied to the view lifecycle. The
 * productDetails field is shared by all of these, so onCreate must have parsed it before
 * setupViews or onWishlistToggled use it with a non-null assertion. Optional sections and the size
 * guide sheet are added on demand by their own methods.
 */
package com.elmerio.controller.fragments.sub.productDetails.subControllers

import app.util.UiFactory
import a7.color
import a7.getActualIntValue
import a7.getActualValue
import a7.setHidden

import ai.FirstSectionInflateListener
import ai.ProductImageClickListener
import ai.SecondSectionInflateListener
import ai.VariantsHelper

import android.content.res.Resources
import android.os.Bundle
import android.text.Html

import androidx.recyclerview.widget.LinearSnapHelper

import cd.isGuest
import app.util.isTablet
import cd.localize

import com.elmerio.batonia.R
import com.elmerio.controller.fragments.sub.productDetails.ProductDetailsViewModel
import com.elmerio.controller.fragments.sub.productDetails.sizeGuide.SizeGuideBottomSheetFragment
import com.elmerio.model.AppSetting
import com.elmerio.model.appArchitecture.ComponentsStyle
import com.elmerio.model.appArchitecture.SchemaModel
import com.elmerio.model.components.ProductDetails
import com.elmerio.model.components.SizeGuides
import com.elmerio.model.enums.FragmentFunctionType
import com.elmerio.model.singleton.AppSettingsHolder

import d.clearAll
import d.parseJson

import ji.ProductImageLoader
import app.databinding2.ProductInfoBinding
import ji.ProductNavigator

import jf.LoadProductsObserver

import oi.ProductsRequest

import re.ProductClickListener

import rh.ProductImagesAdapter
import rh.TagsAdapter

import java.util.ArrayList

class ProductInfoFragment: Hilt_ProductInfoFragment<ProductInfoBinding, ProductDetailsViewModel>(){

    var imageLoader: ProductImageLoader? = null
    var navigator: ProductNavigator? = null

    /**
     * Guards setupViews so the view is bound and configured only on its first call; later calls
     * leave the existing view untouched.
     */
    private var isLoaded: Boolean = false
    private lateinit var supportedSchema: SchemaModel.Supported
    private lateinit var settings: AppSetting
    private var productDetails: ProductDetails? = null
    private val imagesAdapter = ProductImagesAdapter()
    /**
     * Backing list for tagsAdapter, which is given this same list instance when it is constructed.
     */
    private val tags = ArrayList<com.elmerio.model.components.Tag>()
    private val tagsAdapter = TagsAdapter(tags)
    private val variantsHelper = VariantsHelper()

    fun onLikeClicked(isLiked: Boolean) {
        if (!isGuest) {
            // The request type depends only on the isLiked flag passed in; with no product loaded,
            // the id sent is 0 rather than null.
            loadProducts(if (!isLiked) 13 else 12, productDetails?.id ?: 0L)
        } else {
            // Guests have to log in before using the wishlist
            getBinding().btnLike.setLiked(false)
            actionListener?.onAction(FragmentFunctionType.OpenAuthActivity, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the flag is already true while the base class's
        // onCreate runs.
        retainView = true
        super.onCreate(savedInstanceState)
        val prod = arguments?.getString("product_details")
        // Stays null when the argument is absent; setupViews and onWishlistToggled then fail on
        // their non-null assertions.
        productDetails = prod?.let { parseJson(ProductDetails::class.java, it) }
    }

    override fun inflateBinding(): ProductInfoBinding =
        ProductInfoBinding.inflate(layoutInflater).apply { lifecycleOwner = this@ProductInfoFragment }

    override fun getViewModelClass(): Class<ProductDetailsViewModel> =
        ProductDetailsViewModel::class.java



    override fun setupViews() {
        if(!isLoaded){
            isLoaded = true
            getBinding().setProduct(productDetails)
            getBinding().actionButton.setOnClickListener(ProductClickListener(4, this))
            /// Calories ///
            if((productDetails?.calories?:0.0)>=1.0){
                val tag = getBinding().tvCalories
                tag.setHidden(false)
                val strokeColor = color(R.color.white, tag)
                val background = UiFactory.createRoundedDrawable(radius = tag.getActualValue(180f), fillColor = strokeColor)
                // An alpha of 80 out of 255 makes the white fill roughly one third opaque.
                background.alpha = 80
                tag.background = background
                // toInt truncates, so 249.7 calories shows as 249 above the localized calories
                // word.
                tag.text = Html.fromHtml("<font color=#E35D5D><b>${productDetails?.calories?.toInt()}</b></font><br><b>${getLanguageWords().pages.products["calories"]}</b>")
            }
            /// Images ///
            getBinding().rvImages.apply {
                adapter = imagesAdapter
                setHasFixedSize(true)
                setItemViewCacheSize(10)
                LinearSnapHelper().attachToRecyclerView(this)
                // Image height follows the screen width, the device type and the configured image size
                val imageHeight = if (context != null && context.isTablet()) {
                    // Width comes from the system display metrics, not from the fragment's own
                    // width. For example, a tablet 1800 px wide gives 1800 / 1.5 = 1200 for large
                    // images and 1800 / 2.25 = 800 otherwise, while a phone 1080 px wide gives
                    // 1080 or 540.
                    val divider = if (AppSettingsHolder.instance.productDetailsImageSize
                        == ComponentsStyle.ProductDetailsImageSize.large) 1.5 else 2.25
                    (Resources.getSystem().displayMetrics.widthPixels.toDouble() / divider).toInt()
                } else if (AppSettingsHolder.instance.productDetailsImageSize
                    == ComponentsStyle.ProductDetailsImageSize.large) {
                    Resources.getSystem().displayMetrics.widthPixels
                } else {
                    Resources.getSystem().displayMetrics.widthPixels / 2
                }
                layoutParams = clearAll(1, height = getActualIntValue(imageHeight))
            }
            // A null image list becomes an empty one, but productDetails itself must be non-null
            // here.
            imagesAdapter.images(productDetails!!.images ?: arrayListOf())
            imagesAdapter.onProductImageClickListener = ProductImageClickListener(this)

        }
    }

    fun showSizeGuide(sizeGuideList: ArrayList<SizeGuides>) {
        SizeGuideBottomSheetFragment().apply {
            // The list is placed in the sheet's arguments as a Serializable under the
            // size_guide_list key.
            arguments = Bundle().apply { putSerializable("size_guide_list", sizeGuideList) }
        }.show(childFragmentManager, SizeGuideBottomSheetFragment::class.java.name)
    }



    fun onWishlistToggled(isLiked: Boolean) {

        // When not liked, the add_to_wishlist message is picked; when liked, remove_from_wishlist
        // is picked.
        actionListener?.onAction(FragmentFunctionType.ShowElmerioSuccessToast,
            localize(if (!isLiked) "add_to_wishlist" else "remove_from_wishlist", getLanguageWords().pages.products)
        )
        if (!isLiked) {
            // Only the not-liked case sends a type 0 request, and it throws if the product or its
            // id is null.
            loadProducts(0, productDetails!!.id!!)
        }

    }

    fun loadProducts(type: Int, productId: Long) {
        ProductsRequest()
            .execute(type, productId).observe(viewLifecycleOwner,
                LoadProductsObserver(
                    type,
                    this
                )
            )

    }

    fun inflateOptionalSections(productDetails: ProductDetails?) {
        productDetails?.let {
            // A ViewStub has a parent only until it is inflated, so this check inflates each
            // section at most once. The listener is set before inflate so that it receives the
            // inflated view.
            if (getBinding().firstSectionStub.viewStub?.parent != null) {
                getBinding().firstSectionStub.viewStub?.setOnInflateListener(FirstSectionInflateListener(this, it))
                getBinding().firstSectionStub.viewStub?.inflate()
            }

            if (getBinding().secondSectionStub.viewStub?.parent != null) {
                getBinding().secondSectionStub.viewStub?.setOnInflateListener(SecondSectionInflateListener(this, it))
                getBinding().secondSectionStub.viewStub?.inflate()
            }


        }
    }
}
