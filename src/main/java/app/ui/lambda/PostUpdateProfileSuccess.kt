/*
 * Parcelable navigation action carrying a User, which sendProfileUpdateAnalytics casts its action
 * to.
 */
package app.ui.lambda

import android.os.Parcelable
import app.blogs.BaseNavigationAction
import com.elmerio.models.User
import kotlinx.parcelize.Parcelize

@Parcelize
data class PostUpdateProfileSuccess(val user: User): BaseNavigationAction(), Parcelable
