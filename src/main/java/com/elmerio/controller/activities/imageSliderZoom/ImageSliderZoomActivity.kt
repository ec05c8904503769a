/*
 * Shows a horizontal pager of images passed in the launching intent, opened at a chosen index. The
 * image list and start position are read lazily from the "images" and "position" extras. A
 * PagerSnapHelper makes the horizontal RecyclerView stop on one page at a time, and the pager
 * indicator is sized to the item count.
 */
package com.elmerio.controller.activities.imageSliderZoom

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.elmerio.batonia.R
import databinding.ActivityImagesZoomBinding
import imageslider.ImageSliderAdapter
import imagezoom.ActivityContextHolder

class ImageSliderZoomActivity : ActivityContextHolder() {

    /**
     * A missing extra, or a value that isn't an ArrayList, yields null. The pager then stays empty
     * and the indicator is never updated.
     */
    private val images by lazy { intent.getSerializableExtra("images") as? ArrayList<String> }
    private val position by lazy { intent.getIntExtra("position", 0) }

    lateinit var binding: ActivityImagesZoomBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_images_zoom, null, false)
        setContentView(binding.root)

        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.rvImages)
        binding.rvImages.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)



        val adapter = ImageSliderAdapter()
        binding.rvImages.adapter = adapter

        images?.let { imageList ->
            adapter.items = imageList
            adapter.notifyDataSetChanged()
            binding.pagerIndicator.updateIndicator(binding.rvImages , adapter.items.size , true)

            //Scroll To Selected Position
            if ((position < imageList.size)) {
                // An index past the end is ignored, so position 5 with 3 images stays on the first
                // page.
                binding.rvImages.scrollToPosition(position)
            }
        }


    }
}
