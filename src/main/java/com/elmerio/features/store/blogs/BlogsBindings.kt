package com.elmerio.features.store.blogs

import app.databinding2.ListStateBinding

// The blogs list's views, under the names the blogs screen gives them.
internal val ListStateBinding.tabLayout get() = tabs
internal val ListStateBinding.animationView get() = loadingStateView
internal val ListStateBinding.recyclerView get() = mainRecyclerView
internal fun ListStateBinding.setLanguageWords(words: com.elmerio.models.LanguageWords) { mWords = words }
