package com.elmerio.features.store.profile.subControllers

import app.data.UiAction
import app.databinding2.FourTextBinding2
import kotlinx.parcelize.Parcelize

// The sheet's names for the delete-account layout's buttons: delete, and cancel.
val FourTextBinding2.btnSheetDelete get() = titleView
val FourTextBinding2.btnCancel get() = subtitleView

/** The customer confirmed deleting the account; the activity carries it out. */
@Parcelize
object DeleteAccountEvent : UiAction()

/** The customer kept the account; back to the profile. */
@Parcelize
object BackProfileEvent : UiAction()
