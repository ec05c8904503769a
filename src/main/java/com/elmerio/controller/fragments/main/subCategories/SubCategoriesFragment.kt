/*
 * Shows the child categories of one store category as a vertical list, using the categories view
 * model and binding. The parent category arrives as a JSON string in the fragment arguments,
 * alongside a third-level flag. onFirstViewCreated sets up the adapter's flag and listeners,
 * attaches it, and then gives it the items.
 */
package com.elmerio.controller.fragments.main.subCategories

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import categoryadapters.CategoryAdapter
import categorylisteners.CategoryClickListener
import categorylisteners.HasChildrenClickListener
import com.elmerio.bases.NewBaseFragment
import com.elmerio.controller.fragments.main.categories.CategoriesViewModel
import com.elmerio.model.StoreCategory
import databinding.FragmentCategoriesBinding
import json.JsonUtils

class SubCategoriesFragment : NewBaseFragment<CategoriesViewModel, FragmentCategoriesBinding>() {

    private val categoryAdapter = CategoryAdapter(false).apply {
        this.setHasStableIds(true)
    }

    /**
     * The JSON is parsed once, on first access. If the argument is missing, this is null.
     */
    private val storeCategory by lazy {
        arguments?.getString("store_category")?.let {
            JsonUtils.fromJson(StoreCategory::class.java, it)
        }
    }

    /**
     * If there are no arguments or no flag, this defaults to false.
     */
    private val hasThirdLevel by lazy {
        arguments?.getBoolean("has_third_level") ?: false
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun getViewModelClass() = CategoriesViewModel::class.java

    override fun createBinding(): ViewBinding {
        return FragmentCategoriesBinding.inflate(layoutInflater).apply {
            this.lifecycleOwner = this@SubCategoriesFragment
        }
    }


    override fun onFirstViewCreated() {
        // The flag and both click listeners are set before the adapter is attached and filled.
        this.categoryAdapter.setHasThirdLevel(hasThirdLevel)

        this.categoryAdapter.setCategoryClickListener(CategoryClickListener(this))
        this.categoryAdapter.setHasChildrenClickListener(HasChildrenClickListener(this))

        this.binding.recyclerView.layoutManager = LinearLayoutManager(this.binding.recyclerView.context)
        this.binding.recyclerView.adapter = categoryAdapter
        // The refresh gesture is turned off, because the items come only from the arguments.
        this.binding.refreshLayout.isEnabled = false

        // If the category or its items are null, setList receives null.
        this.categoryAdapter.setList(this.storeCategory?.items)

    }

}
