/*
 * Lists a review's picture urls, each as a 160 by 160 image over a delete label. setImages
 * replaces the whole list and the words the label reads from. Tapping an image reports its url
 * through onImageReplace. Tapping delete first removes the url from the adapter's own list, then
 * reports it through onImageRemove, so the row disappears without another call to setImages.
 */
package ratingadapters

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.loadImage
import com.elmerio.models.LanguageWords

/** The pictures of a review being edited: each can be replaced (tap) or removed. */
class ReviewImagesAdapter : RecyclerView.Adapter<ReviewImagesAdapter.Row>() {
    val images = ArrayList<String>()
    private var words: LanguageWords? = null
    var onImageRemove: ((String) -> Unit)? = null
    var onImageReplace: ((String) -> Unit)? = null

    fun setImages(list: List<String>, words: LanguageWords) {
        this.words = words
        images.clear()
        images.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        addView(ImageView(context), LinearLayout.LayoutParams(160, 160))
        addView(TextView(context))
    })

    override fun onBindViewHolder(holder: Row, position: Int) {
        val url = images[position]
        holder.image.loadImage(url)
        holder.image.setOnClickListener { onImageReplace?.invoke(url) }
        holder.remove.text = words?.common?.elements?.get("delete")
        holder.remove.setOnClickListener {
            // The url is looked up again at tap time because earlier removals shift rows and leave
            // the bound position stale; if a url appears twice, its first copy is removed.
            val index = images.indexOf(url)
            if (index != -1) {
                images.removeAt(index)
                notifyItemRemoved(index)
            }
            // Called even when the url was no longer in the list.
            onImageRemove?.invoke(url)
        }
    }

    class Row(view: LinearLayout) : RecyclerView.ViewHolder(view) {
        val image = view.getChildAt(0) as ImageView
        val remove = view.getChildAt(1) as TextView
    }
}
