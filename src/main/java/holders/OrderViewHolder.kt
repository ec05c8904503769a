package holders

import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.loadImage
import databinding.ItemOrderBinding

/** A row of the orders list; its nested list shows the thumbnails of the order's products. */
class OrderViewHolder(val binding: ItemOrderBinding) : RecyclerView.ViewHolder(binding.root) {
    val adapter = OrderThumbnailsAdapter()

    init {
        binding.rvOrderProducts.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvOrderProducts.adapter = adapter
        // The pictures take the row's touch: a tap on them (no scroll) opens the order as the rest of the row does.
        binding.rvOrderProducts.setOnTouchListener { _, e -> if (e.action == MotionEvent.ACTION_UP && binding.rvOrderProducts.scrollState == RecyclerView.SCROLL_STATE_IDLE) binding.root.performClick(); false }
    }
}

/** The product thumbnails of one order, in a row of small squares. */
class OrderThumbnailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<String?>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val size = (48 * parent.resources.displayMetrics.density).toInt()
        val image = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size).apply { marginEnd = size / 6 }
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as ImageView).loadImage(url = items[position])
    }
}
