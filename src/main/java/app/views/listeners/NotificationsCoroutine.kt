package app.views.listeners

import android.view.View
import app.databinding2.SearchHeaderBinding
import app.util.setOnClick
import com.elmerio.views.CustomToolbarView
import kotlinx.coroutines.flow.first

/**
 * Reads the current user once and reveals/populates the
 * notification button and its unread counter in the toolbar.
 */
suspend fun CustomToolbarView.loadNotifications(
    buttonView: SearchHeaderBinding,
    color: Int,
) {
    // Only the first user value is read, so later changes to the count do not show here.
    val user = userDataStore.getUserFlow().first()
    val count = user?.notifications ?: 0L
    buttonView.btnNotifications.setVisibility(View.VISIBLE)
    val titleText = buttonView.tvNotificationsCount
    // The counter is hidden when the count is 0, or when there is no user because that count
    // defaults to 0.
    titleText.setVisibility(if (count > 0L) View.VISIBLE else View.GONE)
    titleText.text = count.toString()
    val icon = buttonView.btnNotifications
    icon.text = "\uef9a"
    icon.setTextColor(color)
    icon.setOnClick(ToolbarClickHandler(this, 4))
}
