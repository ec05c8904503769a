package app.attachments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.productdetails.media.ThumbnailsAdapter

/**
 * A tap on a row of a picture list. Type 1: a thumbnail of the zoomed pictures; it becomes the
 * selected one and the adapter's listener is told its position, to show that picture.
 */
class AttachmentClickListener(
    private val adapter: ThumbnailsAdapter,
    private val holder: RecyclerView.ViewHolder,
    private val position: Int,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            1 -> {
                adapter.setCurrentPos(position)
                adapter.thumbnailClickListener?.invoke(position)
            }
        }
    }
}
