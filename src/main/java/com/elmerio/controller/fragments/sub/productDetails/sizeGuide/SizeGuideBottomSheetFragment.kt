/*
 * Shows a bottom sheet with one tab per size guide, where each tab's page comes from
 * SizeGuidePagerAdapter, built from the same list that labels the tabs. The list is read from the
 * fragment arguments. onCreateView only inflates the layout. onViewCreated then colours the tabs,
 * sets up the pager and attaches the mediator, which needs the adapter to be set first.
 */
package com.elmerio.controller.fragments.sub.productDetails.sizeGuide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.batonia.R
import com.elmerio.model.components.SizeGuides
import extensions.getColorFromRes
import app.util.getPrimaryColor
import sizeguides.SizeGuidePagerAdapter

class SizeGuideBottomSheetFragment : BaseBottomSheetFragment<ViewBinding>() {

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    /**
     * Read once on first use; missing arguments or a missing list under the key give an empty list
     * rather than null.
     */
    private val guideList by lazy {
        arguments?.getSerializable("size_guide_list") as java.util.ArrayList<SizeGuides>? ?: java.util.ArrayList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_size_guide, container, false)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tabLayout = view.findViewById<TabLayout>(R.id.tab_layout)
        val viewPager = view.findViewById<ViewPager2>(R.id.view_pager)

        // The selected tab's indicator and text share the primary colour, while unselected tab
        // text uses default_text_color.
        tabLayout.setSelectedTabIndicatorColor(getPrimaryColor())
        tabLayout.setTabTextColors(
            getColorFromRes(R.color.default_text_color, tabLayout),
            getPrimaryColor()
        )

        viewPager.adapter = SizeGuidePagerAdapter(this, guideList)
        viewPager.offscreenPageLimit = 4
        viewPager.isSaveEnabled = true
        // Swiping is turned off, so pages change only when a tab is tapped and the mediator
        // selects the matching page.
        viewPager.isUserInputEnabled = false

        // The mediator makes a tab for each adapter page and labels it with the name of the guide
        // at the same position in guideList.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = guideList[position].name
        }.attach()
    }
}
