package app.home.sections

import app.databinding2.BaseRecyclerBinding

// A section's "show all" link, under the name the section holders give it.
internal val BaseRecyclerBinding.titleView get() = titleTextView
