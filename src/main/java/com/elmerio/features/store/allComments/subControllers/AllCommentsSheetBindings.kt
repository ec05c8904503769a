package com.elmerio.features.store.allComments.subControllers

import android.view.View
import androidx.core.view.ViewCompat
import app.databinding2.ArrangeTabBinding
import app.databinding2.ProductReviewBindingBase
import com.elmerio.R

// The all-comments sheet's names for the views of the comments layout it inflates.
val ProductReviewBindingBase.btnClose get() = icons
val ProductReviewBindingBase.progressBar: View get() = ViewCompat.requireViewById(root, R.id.progressBar)

// The sort bar's names: the list/grid tabs and the sort area beside them.
val ArrangeTabBinding.tabView get() = arrangeTabView
val ArrangeTabBinding.sortingView get() = tabLayout
