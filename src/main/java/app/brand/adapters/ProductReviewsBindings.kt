package app.brand.adapters

import app.databinding2.AbstractRatingBinding

// The reviews block's names for the views of the rating section it binds.
val AbstractRatingBinding.rvComment get() = listView
val AbstractRatingBinding.layoutRatingBreakdown get() = ratingBreakdownView
