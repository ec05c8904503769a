/*
 * View holder for a titled section whose items scroll sideways in a single row. The constructor
 * sets the inner list's adapter, horizontal layout, item spacing and cache once. It then makes
 * autoTextSizeView bold and gives the title and its compound drawables the primary colour. Header
 * and footer adapters are nullable and start empty.
 */
package app.home.sections

import android.content.res.ColorStateList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.MultiTypeAdapter
import app.databinding2.BaseRecyclerBinding
import app.decorations.SpacingDecoration
import app.home.adapter.SectionAdapter
import androidx.core.widget.TextViewCompat
import app.util.dpToPx
import app.util.getPrimaryColor
import app.util.setFontTypeface
import com.elmerio.models.appArchitecture.enums.FontTypeface

class HorizontalSectionHolder(val binding: BaseRecyclerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val sectionAdapter = MultiTypeAdapter(MultiTypeAdapter.ARTICLE_CATEGORY).apply {
        setHasStableIds(true)
    }
    var headerAdapter: SectionAdapter? = null
    var footerAdapter: SectionAdapter? = null

    init {
        binding.recyclerView.apply {
            adapter = sectionAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(
                SpacingDecoration(
                    4f.dpToPx(),
                    4f.dpToPx(),
                    endSpace = 12f.dpToPx(),
                    0
                )
            )
            // Fixed size lets the list skip a full relayout when only its items change, so the
            // row's size must not depend on its contents.
            setHasFixedSize(true)
            setItemViewCacheSize(10)
        }

        binding.autoTextSizeView.setFontTypeface(FontTypeface.BOLD)
        binding.titleView.apply {
            setTextColor(getPrimaryColor())
            TextViewCompat.setCompoundDrawableTintList(
                this,
                ColorStateList.valueOf(getPrimaryColor())
            )
        }
    }
}
