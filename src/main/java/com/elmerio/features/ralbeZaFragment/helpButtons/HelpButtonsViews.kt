package com.elmerio.features.ralbeZaFragment.helpButtons

import app.databinding2.ListHeaderBinding

// The help sheet's layout under the names the sheet gives its views: its title, its close icon and
// the list of sections.

internal val ListHeaderBinding.titleView get() = titleText
internal val ListHeaderBinding.iconView get() = actionTextIcons
internal val ListHeaderBinding.recyclerView get() = list
