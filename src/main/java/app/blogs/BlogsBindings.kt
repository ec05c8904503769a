package app.blogs

import app.databinding2.ListStateBinding

// The blogs list's empty state, under the name the blogs callbacks give it.
internal val ListStateBinding.emptyState get() = emptyStateView
