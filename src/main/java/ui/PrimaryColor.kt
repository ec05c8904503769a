package ui

import app.util.getPrimaryColor

/** The store's primary colour, as the theme currently has it. */
val primaryColor: Int
    get() = getPrimaryColor()
