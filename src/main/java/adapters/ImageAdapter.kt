/*
 * Holds the pictures and the index of the selected one. Binding frames only the row at that index.
 * A tap moves the index and redraws the old and new rows. addItems appends at the end, while
 * addImage puts the new picture first.
 */
package adapters

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.util.dpToPx
import app.util.getPrimaryColor
import app.util.loadImage
import com.elmerio.models.ImageModel

/**
 * The gift's pictures in a row; a tap selects one (framed with a [selectedStrokeDp] stroke) and
 * reports it to [onItemSelected]. A newly uploaded picture goes first and is selected.
 */
class ImageAdapter(private val selectedStrokeDp: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<ImageModel>()
    /**
     * Stays -1 until a picture is selected.
     */
    private var selected = -1
    var onItemSelected: ((ImageModel) -> Unit)? = null
    var onAddImageClick: (() -> Unit)? = null

    /**
     * Notifies only the new range. For example, with 3 pictures held, adding 2 reports an insert
     * at index 3 with a count of 2.
     */
    fun addItems(images: List<ImageModel>) {
        val start = items.size
        items.addAll(images)
        notifyItemRangeInserted(start, images.size)
    }

    fun addImage(url: String) {
        // Inserting at 0 shifts every existing index by one, so the whole list is redrawn. The
        // selection moves to the new picture, and any earlier selection is dropped.
        items.add(0, ImageModel(url = url))
        selected = 0
        notifyDataSetChanged()
        // The listener hears about the new picture at once, without a tap.
        onItemSelected?.invoke(items[0])
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val size = 72f.dpToPx()
        val image = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val image = holder.itemView as ImageView
        image.loadImage(items[position].url)
        image.foreground = if (position == selected) GradientDrawable().apply {
            // The stroke width is converted from dp to pixels and drawn in the primary colour.
            setStroke(selectedStrokeDp.toFloat().dpToPx(), getPrimaryColor())
        } else null
        image.setOnClickListener {
            // The position is read at tap time rather than at bind time, because earlier inserts
            // may have shifted the rows. It is NO_POSITION while a row is being removed or laid
            // out.
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            val previous = selected
            selected = index
            // Redraws the old row so its frame is cleared.
            notifyItemChanged(previous)
            notifyItemChanged(index)
            onItemSelected?.invoke(items[index])
        }
    }
}
