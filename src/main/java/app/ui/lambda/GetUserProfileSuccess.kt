/*
 * Parcelable navigation action wrapping a User, handed to the fragment's onActionReceived.
 */
package app.ui.lambda

import android.os.Parcelable
import app.blogs.BaseNavigationAction
import com.elmerio.models.User
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetUserProfileSuccess(val user: User): BaseNavigationAction(), Parcelable
