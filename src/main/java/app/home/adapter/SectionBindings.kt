package app.home.adapter

import app.databinding2.AbstractListBinding
import app.databinding2.BasePagerBinding
import app.databinding2.BaseRecyclerBinding
import app.databinding2.RecyclerTextBinding4
import app.databinding2.FrameCardBinding
import app.databinding2.PriceBinding

// The home sections' layouts under the names the sections adapter gives their views: the title
// of a section and its "show all" link.

internal val BaseRecyclerBinding.tvSectionTitle get() = autoTextSizeView
internal val BaseRecyclerBinding.tvShowAll get() = titleTextView
internal val AbstractListBinding.tvSectionTitle get() = primaryTextView
internal val AbstractListBinding.tvShowAll get() = secondaryTextView
internal val RecyclerTextBinding4.tvSectionTitle get() = titleView
internal val BasePagerBinding.pagerIndicator get() = indicator

// A square photo's card and a circle photo's cell: the photo, its title and where the title sits.
internal val FrameCardBinding.rounderImage get() = image
internal val FrameCardBinding.tvTitle get() = titleText
internal val FrameCardBinding.mainView get() = secondContainer
internal val FrameCardBinding.titleAnchor get() = titleText
internal val PriceBinding.rounderImage get() = imageView
internal val PriceBinding.tvTitle get() = titleView
