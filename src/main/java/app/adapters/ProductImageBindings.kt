package app.adapters

import app.databinding2.ImageIconsBinding

// The image pager's names for the views of its page (image_icons): the picture, the play badge
// of a video and the badge of a 3D picture.
val ImageIconsBinding.ivImage get() = imageView
val ImageIconsBinding.btnPlayOverlay get() = secondIcon
val ImageIconsBinding.iv3d get() = firstIcon
