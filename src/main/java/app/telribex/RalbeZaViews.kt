package app.telribex

import app.databinding2.RalbeZaLayoutBinding

/** The tab host's toolbar row (the header holding the toolbar and its title). */
internal val RalbeZaLayoutBinding.toolbarContainer get() = layoutHeader

/** The stub of the advertisement bar over the tabs. */
internal val RalbeZaLayoutBinding.adsStub get() = stubFirst

/** The bottom tab strip, whose elevation shows or hides its shadow. */
internal val RalbeZaLayoutBinding.bottomNavContainer get() = customTabs
