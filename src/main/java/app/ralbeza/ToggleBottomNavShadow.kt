package app.ralbeza

import kotlinx.parcelize.Parcelize
import app.blogs.BaseNavigationAction

/**
 * Shows or hides the shadow above the bottom navigation.
 */
@Parcelize
data class ToggleBottomNavShadow(val elevated: Boolean) : BaseNavigationAction()
