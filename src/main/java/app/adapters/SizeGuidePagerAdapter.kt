package app.adapters

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elmerio.features.store.productDetails.subControllers.sizeGuide.SizeGuideDetailsFragment
import com.elmerio.models.BaseProduct

/**
 * The size guide sheet's pages: one page a guide, each showing the guide's content (or the guide
 * page at [url] when the store has one).
 */
class SizeGuidePagerAdapter(
    fragment: Fragment,
    private val guides: List<BaseProduct.SizeGuides>,
    private val url: String? = null,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = guides.size

    override fun createFragment(position: Int): Fragment = SizeGuideDetailsFragment().apply {
        arguments = bundleOf("url" to url, "content_html" to guides[position])
    }
}
