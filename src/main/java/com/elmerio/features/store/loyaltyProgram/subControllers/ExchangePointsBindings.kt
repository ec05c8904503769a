package com.elmerio.features.store.loyaltyProgram.subControllers

import app.databinding2.TextsAndIconsBinding

// The exchange sheet's names for the views of the summary layout: the question and the prize's
// name, the confirming "ok" (its text and its button) and the "undo".
val TextsAndIconsBinding.descTV get() = thirdText
val TextsAndIconsBinding.prizeNameTV get() = fourthText
val TextsAndIconsBinding.confirmBtn get() = firstText
val TextsAndIconsBinding.exchangeBtn get() = firstText
val TextsAndIconsBinding.cancelBtn get() = secondText
