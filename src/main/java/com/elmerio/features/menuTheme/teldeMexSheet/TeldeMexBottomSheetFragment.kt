/*
 * Bottom sheet that lists a store's contact links. On first view creation it wires image loading
 * into ContactCellAdapter, asks ContactUsRestaurantViewModel for the about sections, and sets up
 * the list. When GetStoreAboutSuccess comes back, onActionReceived takes the first ContactLinks
 * section and replaces the adapter's items with its entries.
 */
package com.elmerio.features.menuTheme.teldeMexSheet

import app.teldemex.ContactCellAdapter
import app.teldemex.GetStoreAboutSuccess
import app.databinding2.FrameListBinding
import resources.DrawableResolver
import app.data.UiAction
import com.elmerio.models.StoreAbout
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import app.util.loadImage
import com.elmerio.R

class TeldeMexBottomSheetFragment() : Hilt_TeldeMexBottomSheetFragment<FrameListBinding, ContactUsRestaurantViewModel>() {
    val viewModel: ContactUsRestaurantViewModel by viewModels()
    override fun createViewModel() = viewModel
    private val adapter = ContactCellAdapter()

    override fun onFirstViewCreated() {
        adapter.imageLoader = { view, url -> view.loadImage(url) }
        ContactUsRestaurantViewModel.fetchStoreAbout(viewModel)
        binding?.apply {
            // With no divider drawable, the list is built without dividers.
            list.apply {
                // Row divider, only added when the drawable resolves
                val dividerDrawable = DrawableResolver.getDrawable(context, R.drawable.menu_contact_divider)
                dividerDrawable?.let {
                    val divider =
                        DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                    divider.setDrawable(it)
                    this.addItemDecoration(divider)
                }
            }
            list.adapter = adapter
            // Rows stack vertically, matching the vertical divider.
            list.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(root.context)
        }
    }

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when (action) {
            is GetStoreAboutSuccess -> {
                // If no section has type ContactLinks, the current items are kept, not cleared.
                val storeLinks = action.storeAboutList.find { it.type == StoreAbout.ContactType.ContactLinks }
                storeLinks?.let {
                    adapter.items.apply {
                        clear()
                        // A section whose items are null empties the list.
                        addAll(it.items ?: arrayListOf())
                    }
                    // A full refresh, since the whole list was replaced.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ) = FrameListBinding.inflate(inflater, parent, false)
}
