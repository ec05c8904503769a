package app.productdetails.media

import app.databinding2.ImageCardBinding5

// The thumbnail strip's names for the views of the image card it inflates: the play badge of a
// video and the badge of a 3D picture.
val ImageCardBinding5.btnPlayOverlay get() = iconView
val ImageCardBinding5.iv3d get() = imageView
