package com.elmerio.features.store.loyaltyProgram.subControllers

import app.databinding2.RecyclerBinding

// The prize list, under the name the prize screen gives it.
internal val RecyclerBinding.recyclerView get() = itemsList
