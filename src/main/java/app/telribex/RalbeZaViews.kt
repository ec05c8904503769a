package app.telribex

import app.databinding2.RalbeZaLayoutBinding

/** The tab host's toolbar row (the header holding the toolbar and its title). */
internal val RalbeZaLayoutBinding.toolbarContainer get() = layoutHeader
