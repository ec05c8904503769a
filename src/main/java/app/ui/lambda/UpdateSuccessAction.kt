package app.ui.lambda

import android.os.Parcelable
import app.blogs.BaseNavigationAction
import kotlinx.parcelize.Parcelize

/**
 * Navigation action posted once a profile update is accepted.
 */
@Parcelize
object UpdateSuccessAction : BaseNavigationAction(), Parcelable
