package app.orders

import androidx.fragment.app.DialogFragment

/** Closes the sheet; with [allowStateLoss] (the default) it also closes after the state was saved. */
fun DialogFragment.dismissSheet(allowStateLoss: Boolean = true) = if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
