/*
 * Shows tag names in a bottom sheet as items in a horizontal Flexbox list. Tapping a tag sends its
 * name through tagClickListener and then closes the sheet. The caller must assign tags before the
 * sheet's view is created, since onFirstViewCreated reads them to fill the adapter. The title
 * comes from the "tags" entry of the blog articles page words.
 */
package com.elmerio.features.store.productDetails.subControllers

import app.adapters.MultiTypeAdapter
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.IconListBinding
import decoration.SpacingDecoration
import app.util.dpToPx
import app.util.setOnClick as setOnSingleClickListener
import javax.inject.Inject

@AndroidEntryPoint
class ProductTagsBottomSheetFragment : Hilt_ProductTagsBottomSheetFragment<IconListBinding, EmptyViewModel>() {

    @Inject lateinit var languageWords:LanguageWords
    /**
     * Set by the caller, and called only when the tapped item is a String.
     */
    var tagClickListener: ((name: String) -> Unit)? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so it must
     * be set before the sheet is shown.
     */
    lateinit var tags: ArrayList<String>
    private val viewModel: EmptyViewModel by viewModels()

    override fun createViewModel() =
        viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        IconListBinding.inflate(inflater, container, false)

    override fun onFirstViewCreated() {

        binding?.apply {

            titleText.text = languageWords.pages.blogArticles["tags"]
             icons.setOnSingleClickListener { dismiss()  }

            itemsList.apply {
                adapter = tagsAdapter
                // Clearing first makes the list match tags exactly even if the adapter already
                // held items, and the whole-list notify matches the whole-list replace.
                tagsAdapter.items.clear()
                tagsAdapter.items.addAll(tags)
                tagsAdapter.notifyDataSetChanged()
                tagsAdapter.onItemClick = { item ->
                   if(item is String) {
                       tagClickListener?.invoke(item)
                   }
                    dismiss()
                }
                val flexboxLayoutManager = FlexboxLayoutManager(context,RecyclerView.HORIZONTAL).apply {
                    flexWrap = 1
                }
                layoutManager = flexboxLayoutManager
                visibility = View.VISIBLE

                // The same 6dp value goes on all four sides of each item.
                val paddingPx = 6f.dpToPx()
                addItemDecoration(
                    SpacingDecoration(
                        paddingPx, paddingPx, paddingPx, paddingPx
                    )
                )
            }
        }
    }

    /**
     * Property initializers run at construction, so this adapter exists before onFirstViewCreated
     * uses it, even though it is declared below.
     */
    private val tagsAdapter = MultiTypeAdapter(1)
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

    }
}
