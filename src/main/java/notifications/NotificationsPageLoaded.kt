package notifications

import androidx.paging.PagingData
import app.data.UiAction
import com.elmerio.models.Notification
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/** A loaded page of notifications for the screen's adapter; it only travels in memory. */
@Parcelize
data class NotificationsPageLoaded(val pagingData: @RawValue PagingData<Notification>) : UiAction()
