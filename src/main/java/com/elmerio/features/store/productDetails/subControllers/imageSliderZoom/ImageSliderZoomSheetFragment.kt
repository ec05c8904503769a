/*
 * A bottom sheet that shows the product's media in a snapping image pager above a thumbnail strip.
 * Both are fed from imagesFlow on the activity-scoped ProductDetailsViewModel, so this sheet sees
 * the same media as the product screen. Thumbnail taps scroll the pager. Page changes reported by
 * the indicator scroll the strip and mark the current thumbnail. All wiring happens in
 * onFirstViewCreated, where thumbnailsAdapter is also assigned, so that lateinit field must not be
 * read before then.
 */
package com.elmerio.features.store.productDetails.subControllers.imageSliderZoom

import app.util.setOnClick
import app.productdetails.media.ProductImagesAdapter
import app.productdetails.media.ThumbnailsAdapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.PagerSnapHelper

import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.models.appArchitecture.AppData

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import app.databinding2.BaseIndicatorBinding
import app.pager.OnPageChangedListener

@AndroidEntryPoint
class ImageSliderZoomSheetFragment :
    Hilt_ImageSliderZoomSheetFragment<BaseIndicatorBinding, ProductDetailsViewModel>() {

    @Inject
    lateinit var appData: AppData

    // ==============================
    // ViewModel
    // ==============================
    private val viewModel: ProductDetailsViewModel by activityViewModels()

    // ==============================
    // Thumbnails adapter
    // ==============================
    lateinit var thumbnailsAdapter: ThumbnailsAdapter

    /**
     * This is lazy, so it holds the RecyclerView from the first binding it sees, and binding!!
     * throws if it is read before a binding exists.
     */
    private val thumbnailsTargetBinding by lazy {
        binding!!.rvThumbnails
    }

    private val imagesTargetBinding by lazy {
        binding!!.rvImages
    }

    // ==============================
    // Images adapter
    // ==============================
    private val imagesAdapter: ProductImagesAdapter =
        ProductImagesAdapter().apply {
            // The pager starts empty until imagesFlow delivers its first list.
            images = arrayListOf()
        }

    override fun onFirstViewCreated() {
        applyBottomSheetHeight(0)

        // fall back to white (without alpha) when the store has no color
        thumbnailsAdapter = ThumbnailsAdapter(appData.appColor?.toInt() ?: 0xFFFFFF)

        binding?.let { binding ->

            binding.btnClose.setOnClick {
                dismiss()
            }

            binding.rvThumbnails.adapter = thumbnailsAdapter
            // For example, with media [a with thumbnail, b without, c with], the filtered indices
            // are [0, 2], so tapping thumbnail 1 scrolls to image 2. A position beyond that list
            // falls back to itself.
            thumbnailsAdapter.thumbnailClickListener = { position ->
                // Items without a thumbnail have none in the strip, so the tapped thumbnail's image
                // is the position-th of the items that have one.
                val media = viewModel.imagesFlow.value.orEmpty()
                binding.rvImages.smoothScrollToPosition(media.indices.filter { media[it].thumbnail != null }.getOrElse(position) { position })
            }

            val imagesRv = binding.rvImages
            // The snap helper makes the pager settle on one whole image after each swipe.
            PagerSnapHelper().attachToRecyclerView(imagesRv)
            imagesRv.adapter = imagesAdapter
            imagesAdapter.zoomClickListener = {
                viewModel.onImageClicked()
            }

            // The page position is passed as is to the strip's scroll and current marker.
            binding.indicator.onPageChangedListener = OnPageChangedListener { _, position, _ ->
                thumbnailsTargetBinding.smoothScrollToPosition(position)
                thumbnailsAdapter.setCurrentPos(position)

            }
            viewModel.imagesFlow
                .observe(viewLifecycleOwner) {
                    // The pager gets every item's image, while the strip gets only the items that
                    // have a thumbnail.
                    imagesAdapter.images = ArrayList(it.map{ it.image })
                    val thumbnails = it.mapNotNull { it.thumbnail }
                    thumbnailsAdapter.positionIndicatorVisibility = thumbnails.size > 1
                    // With zero or one thumbnail, the indicator is hidden and nothing new is
                    // submitted to the strip.
                    if (thumbnails.size > 1) {
                        thumbnailsAdapter.submitList(thumbnails.toMutableList())
                    }

                }

        }

    }

    override fun createViewModel() = viewModel

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): BaseIndicatorBinding {
        return BaseIndicatorBinding.inflate(inflater, parent, false)
    }
}
