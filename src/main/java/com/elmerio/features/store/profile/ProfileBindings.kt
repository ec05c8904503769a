package com.elmerio.features.store.profile

import app.analytics2.AnalyticsTracker
import app.databinding2.ProfileEditBinding

// The profile screen's names for the views of the profile edit layout.
val ProfileEditBinding.rbMale get() = maleRadio
val ProfileEditBinding.rbFemale get() = femaleRadio
val ProfileEditBinding.firstNameInput get() = nameInput
val ProfileEditBinding.lastNameInput get() = passwordInput
val ProfileEditBinding.ivUserImage get() = avatarImage

/** A saved profile is logged as the "profile_update" event. */
fun AnalyticsTracker.logSavedProfileSuccessfully() = logFirebaseEvent("profile_update")
