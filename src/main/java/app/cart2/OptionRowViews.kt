package app.cart2

import app.databinding2.CheckoutFormBinding
import app.databinding2.ListHeaderBinding

// The order option rows' names for the views of the layouts they are drawn with.

/** Text row: characters left, their progress and the option's name. */
internal val CheckoutFormBinding.tvRemainingCharCount get() = hintView
internal val CheckoutFormBinding.progressCharCount get() = progressIndicator
internal val CheckoutFormBinding.tvOptionName get() = labelView

/** Date row: the field to pick dates, the picked dates with their edit button, name and price. */
internal val ListHeaderBinding.layoutDate get() = actionText
internal val ListHeaderBinding.tvDate get() = actionText
internal val ListHeaderBinding.rvSelectedDates get() = list
internal val ListHeaderBinding.ivEditDates get() = actionTextIcons
internal val ListHeaderBinding.tvOptionName get() = titleText
internal val ListHeaderBinding.tvAmount get() = subtitleText
