package com.elmerio.features.store.blogsByTag

import app.databinding2.EmptyListBinding
import com.elmerio.models.LanguageWords

// The articles-of-a-tag list's views, under the names the screen gives them.
internal val EmptyListBinding.animationView get() = iconView
internal fun EmptyListBinding.setLanguageWords(languageWords: LanguageWords) { words = languageWords }
