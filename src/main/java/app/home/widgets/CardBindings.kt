package app.home.widgets

import app.databinding2.BaseCardBinding
import app.databinding2.FrameCardBinding

// The home cards' views under the names their holders give them.
internal val FrameCardBinding.rounderImage get() = image
internal val FrameCardBinding.tvTitle get() = titleText
internal val BaseCardBinding.ivArticleImage get() = image
