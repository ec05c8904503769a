/*
 * Sizes and styles a frame card once, when its holder is created. The scroll direction picks the
 * sizing: horizontal scrolling divides the screen width by a count of visible cards, and any other
 * direction, null included, lets the count design split the width into columns. The image
 * dimension then sets the height, square for Horizontal and one and a half times the width
 * otherwise, except in the Single case. Every case ends with the same 8 dp image radius, two-line
 * title and bordered white background.
 */
package app.home.widgets

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.FrameCardBinding
import app.util.DimensionUnit
import app.util.ImageLoader
import app.util.LayoutSize
import app.util.UiFactory
import app.util.applyDimensionUnit
import app.util.dpToPx
import app.util.getScreenSize
import app.util.isTablet
import app.util.setTruncated as setTruncatedWithDefaults
import app.util.toSizeSpecWithDefaults
import com.elmerio.R
import com.elmerio.models.HomePageModel

class SquareImageViewHolder(
    val binding: FrameCardBinding,
    fShape: HomePageModel.ImageDimensionDesign?,
    countImages: HomePageModel.CountSquareImagesDesign?,
    scrollDirection: HomePageModel.SquareScrollType?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        when (scrollDirection) {
            // Horizontal Card
            HomePageModel.SquareScrollType.Horizontal -> {
                // 3.5 cards span the screen width, or 4.5 on tablets; on a 1080 px phone the width
                // is about 308.57, giving 308 by 462 px for a tall card.
                var displaySize = 3.5

                if (binding.root.context.isTablet())
                    displaySize = 4.5

                val width = getScreenSize().width / displaySize
                binding.root.layoutParams = toSizeSpecWithDefaults(
                    width = width.toInt(),
                    height = (
                        if (fShape == HomePageModel.ImageDimensionDesign.Horizontal) width else width * 1.5
                    ).toInt()
                )
                binding.tvTitle.textSize = 10f
            }

            else -> {
                // Here the width is divided as an Int and truncates: 1080 / 4 gives 270 wide by
                // 405 tall, and 1080 / 3 gives 360 by 540.
                when (countImages) {
                    HomePageModel.CountSquareImagesDesign.Double -> {
                        val width = getScreenSize().width / 2
                        binding.root.layoutParams = toSizeSpecWithDefaults(
                            width = width,
                            height = if (fShape == HomePageModel.ImageDimensionDesign.Horizontal) width else (width * 1.5).toInt()
                        )
                        binding.tvTitle.textSize = 12f
                    }
                    HomePageModel.CountSquareImagesDesign.Triple -> {
                        val width = getScreenSize().width / 3
                        binding.root.layoutParams = toSizeSpecWithDefaults(
                            width = width,
                            height = if (fShape == HomePageModel.ImageDimensionDesign.Horizontal) width else (width * 1.5).toInt()
                        )
                        binding.tvTitle.textSize = 10f
                    }
                    HomePageModel.CountSquareImagesDesign.Single -> {
                        // Single spans the parent's width, and its height is the screen width or
                        // half of it for Horizontal, so Horizontal here means a wide card rather
                        // than a square one.
                        val height = if (fShape == HomePageModel.ImageDimensionDesign.Horizontal)
                            getScreenSize().width / 2
                        else
                            getScreenSize().width
                        binding.root.layoutParams = toSizeSpecWithDefaults(
                            widthSize = LayoutSize.FILL,
                            height = height
                        )
                        binding.tvTitle.textSize = 12f
                    }
                    HomePageModel.CountSquareImagesDesign.Quadruple -> {
                        val width = getScreenSize().width / 4
                        binding.root.layoutParams = toSizeSpecWithDefaults(
                            width = width,
                            height = if (fShape == HomePageModel.ImageDimensionDesign.Horizontal) width else (width * 1.5).toInt()
                        )
                        binding.tvTitle.textSize = 9f
                    }
                    else -> {
                        val width = getScreenSize().width / 4
                        binding.root.layoutParams = toSizeSpecWithDefaults(
                            width = width,
                            height = if (fShape == HomePageModel.ImageDimensionDesign.Horizontal) width else (width * 1.5).toInt()
                        )
                        binding.tvTitle.textSize = 12f
                    }
                }
            }
        }

        val radius = applyDimensionUnit(8f, DimensionUnit.DP)
        ImageLoader.setCornerRadii(binding.rounderImage, radius, radius, radius, radius)

        binding.tvTitle.setTruncatedWithDefaults(maxLines = 2)

        // Arguments are stroke width, stroke color, radius and fill: a 1 dp colorBorder outline
        // around an opaque white fill, since -1 is 0xFFFFFFFF.
        val backgroundDrawable = UiFactory.createRoundedDrawable(
            dpToPx(1f),
            ContextCompat.getColor(binding.root.context, R.color.colorBorder),
            radius,
            -1
        )
        binding.firstContainer.background = backgroundDrawable
    }

}
