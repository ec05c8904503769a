/*
 * Sets up a send-as-gift row once at construction. The icon button is hidden. The text view gets
 * the ic_send_gift drawable, placed by locale and tinted with the primary color.
 */
package app.brand.adapters

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ItemTextIconsBinding
import app.res.DrawableResolver
import app.util.LayoutSize
import app.util.getPrimaryColor
import app.util.setDrawableByLocale
import app.util.toSizeSpecWithDefaults
import androidx.core.widget.TextViewCompat
import com.elmerio.R

public class SendAsGiftViewHolder(val binding: ItemTextIconsBinding): RecyclerView.ViewHolder(binding.root)

{
    init{
        val root:View = this.binding.root
        root.layoutParams=
            toSizeSpecWithDefaults(LayoutSize.FILL, LayoutSize.WRAP)



        val sendGiftButton:View = binding.btnSendGift
        // 8 is View.GONE, so the button also takes no space in the layout.
        sendGiftButton.setVisibility(8)
        val tintList = ColorStateList.valueOf(getPrimaryColor())
        val sendAsGiftText = binding.tvSendAsGift
        // Sets the tint on the text view's compound drawables, which is where the gift drawable is
        // placed below.
        TextViewCompat.setCompoundDrawableTintList(sendAsGiftText, tintList)

        val arrowDrawable:Drawable? = DrawableResolver
        .getDrawable(root.getContext(), R.drawable.ic_send_gift)

        // If the resolver returns no drawable, the text is shown without an icon and keeps only
        // the tint setting.
        if (arrowDrawable != null) {
            setDrawableByLocale(sendAsGiftText, arrowDrawable)
        }
    }
}
