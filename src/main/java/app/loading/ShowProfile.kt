package app.loading

import app.blogs.BaseNavigationAction
import kotlinx.parcelize.Parcelize

/** Asks the activity to open the user's profile, sent once a login has succeeded. */
@Parcelize
object ShowProfile : BaseNavigationAction()
