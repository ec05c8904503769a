package app.brandlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.brand.adapters.BrandLogoViewHolder
import app.databinding2.AvatarTextBinding
import app.util.ImageLoader
import com.elmerio.R
import com.elmerio.models.Brand

/**
 * Adapter of the brands screen: [type] 0 is the logo grid, 1 the one-column list; each cell shows
 * its brand's logo and name. A tapped cell hands its brand to [callback].
 */
class ActionHandler(private val type: Int) : RecyclerView.Adapter<BrandLogoViewHolder>() {
    val items = ArrayList<Brand>()
    var callback: ((Brand?) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BrandLogoViewHolder(
        AvatarTextBinding(LayoutInflater.from(parent.context).inflate(R.layout.avatar_text, parent, false))
    )

    override fun onBindViewHolder(holder: BrandLogoViewHolder, position: Int) {
        val brand = items[position]
        ImageLoader.loadImage(holder.binding.imageView, brand.logo)
        holder.binding.titleView.text = brand.name
        holder.itemView.setOnClickListener { callback?.invoke(brand) }
    }

    override fun getItemCount() = items.size
}
