/*
 * Shows contact links in a bottom sheet. The links are read from the cached "settings_about_api"
 * settings, taking the first entry of ContactLinks type, and tapping a link opens its URL. The
 * adapter belongs to the fragment, so it is refilled, not recreated, each time the view is
 * created.
 */
package com.elmerio.controller.fragments.restaurant.teldeMexBottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import com.elmerio.batonia.R
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.model.SettingAbout
import contact.ContactLinksAdapter
import app.util.openUrl
import storage.ProductDetailsStore

class TeldeMexBottomSheetFragment : BaseBottomSheetFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_fragment_contact_restaurant, container, false)
    }

    private val contactAdapter = ContactLinksAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null links are ignored; any other link is opened with openUrl while a context is
        // attached.
        contactAdapter.linkClickHandler = {
            it?.let { context?.openUrl(it) }
        }

        // load cached settings
        val settings = ProductDetailsStore().getApiCacheModel(requireContext(), SettingAbout::class.java, "settings_about_api")
        // Only the first ContactLinks entry is used; with none, the list stays as it was, and null
        // items give an empty list.
        settings.firstOrNull { it.type == SettingAbout.ContactType.ContactLinks }?.let { contactLinks ->
            with(contactAdapter) {
                // Clearing first keeps a recreated view from listing the links twice.
                links.clear()
                links.addAll(contactLinks.items ?: mutableListOf())
                notifyDataSetChanged()
            }
        }

        view.findViewById<RecyclerView>(R.id.rv_contacts).apply {
            // The divider is added only when its drawable resolves; otherwise rows show without
            // separators.
            ContextCompat.getDrawable(context, R.drawable.line_divider_settings)?.let {
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(it)
                    addItemDecoration(this)
                }
            }
            adapter = contactAdapter
        }
    }

}
