/*
 * Shows store categories in a layout where a top tab bar, a side menu and a main list are each
 * turned on or off by the design that arrives with the loaded data. onDataReady wires the lists
 * and toolbar and starts the load. Results come back as UI actions to onActionReceived, which also
 * sends further actions to itself. A success sets the design and view visibility, then sends one
 * of three load actions: top menu, side menu or plain list. The side-menu path ends in the plain
 * list. The design field is shared by all of these steps, and a success must assign it before any
 * tab-building or tab-styling code reads it.
 */
package com.elmerio.features.store.categories.subControllers

import app.categories.CustomCategoriesSuccess
import app.categories.LoadCustomCategories
import app.categories.LoadSideMenuElements
import app.categories.LoadTopMenuElements
import adapters.CategoryItemsAdapter
import app.categories2.CustomCategoriesAdapter
import app.analytics2.AnalyticsTracker
import app.databinding2.TabbedListBinding
import decorations.BottomSpacingDecoration
import app.decoration.DividerItemDecoration as DrawableDividerDecoration
import decorations.SpacingDecoration
import app.data.ShowLoaderEvent
import app.data.UiAction
import app.util.LayoutSize
import app.util.dpToPx
import extensions.getColorCompat
import app.util.setFontTypeface
import listeners.CategoryTabSelectedListener
import categories.customdesign.CustomDesignCategoriesActions
import categories.customdesign.CustomDesignCategoriesListener
import categories.customdesign.CategoryLinkClick
import categories.customdesign.SideMenuCategoryClick
import utils.adjust
import utils.createTabView
import android.Manifest
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.categories.CategoriesViewModel
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.CustomCategoriesModel.CategoriesDesign
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.enums.FontTypeface
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CustomDesignCategoriesFragment: Hilt_CustomDesignCategoriesFragment<TabbedListBinding, CategoriesViewModel>() {
    @Inject
    lateinit var languageWords: LanguageWords
    @Inject
    lateinit var appConfig: AnalyticsTracker
    /**
     * Set only by a success action. As a lateinit it throws if read before that, so
     * applySelectedTabStyle and the top-menu build depend on a success having arrived first.
     */
    lateinit var design: CategoriesDesign
    /**
     * One listener is built with the fragment and reused, so adding it again on each success
     * passes the same object.
     */
    private val tabSelectedListener = CategoryTabSelectedListener(this)
    val permissions = arrayOf(Manifest.permission.CAMERA)

    companion object {
        const val INITIAL_TAB_INDEX = 0
    }

    /**
     * Registration happens in a field initializer, while the fragment is being constructed and
     * before it is created, as the Activity Result API requires. The callback receives the result
     * for each requested permission.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            CustomDesignCategoriesListener(this)
        )

    val viewModel by viewModels<CategoriesViewModel>()

    // Highlights the title of the selected top menu tab
    fun applySelectedTabStyle(view: TextView) {
        view.setFontTypeface(FontTypeface.BOLD)
        // Uses the design's selected colour when it is set, otherwise a colour resource looked up
        // by id.
        view.setTextColor(design.selectedCategoryColor?.toInt() ?: view.getColorCompat(2131099754))
    }

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when (action) {
            is ShowLoaderEvent -> {
                // The pull-to-refresh spinner doubles as the loading indicator.
                binding?.refreshLayout?.isRefreshing = action.showLoader
            }

            is CustomCategoriesSuccess -> {
                binding?.let { binding ->
                    action.categoriesModel.design?.let { categoriesAdapter.value.updateDesign(it) }
                    val categories: ArrayList<CustomCategoriesModel.CustomCategory> =
                        action.categoriesModel.categories ?: arrayListOf()

                    // A missing design becomes a default CategoriesDesign. Its flags are compared
                    // with "== true" below, so null flags count as off.
                    design =
                        action.categoriesModel.design ?: CategoriesDesign()

                    binding.toolbarView.setCategoriesUI(design)

                    binding.topMenuElements.visibility =
                        if (design.showTopMenu == true) View.VISIBLE else View.GONE
                    binding.topMenuShadow.visibility =
                        if (design.showTopMenu == true) View.VISIBLE else View.GONE
                    binding.sideMenuElements.visibility =
                        if (design.showSideMenu == true) View.VISIBLE else View.GONE

                    // The guideline splits the side menu from the main content: it is placed at
                    // 25% of the width when the side menu is on and at 0 when it is off.
                    val params = binding.guideline.layoutParams as? ConstraintLayout.LayoutParams
                    params?.guidePercent = if (design.showSideMenu == true) .25f else 0f
                    binding.guideline.layoutParams = params

                    // Only one branch runs. The top menu takes priority even when the side menu is
                    // also on. With neither flag set, all categories go straight to the main list.
                    when {
                        design.showTopMenu == true -> {
                            // This runs on every success; the one listener is added again, which
                            // the tab layout ignores when it already holds it.
                            binding.topMenuElements.addOnTabSelectedListener(tabSelectedListener)

                            onActionReceived(
                                LoadTopMenuElements(
                                    categories,
                                    design.unselectedCategoryColor,
                                    design.showSideMenu ?: false
                                )
                            )
                        }

                        design.showSideMenu == true -> {
                            onActionReceived(LoadSideMenuElements(design, categories))
                        }

                        else -> {
                            onActionReceived(LoadCustomCategories(categories))
                        }
                    }
                }
            }

            is LoadTopMenuElements -> {
                binding?.topMenuElements?.run {
                    // With no selected colour the indicator falls back to opaque white.
                    setSelectedTabIndicatorColor(design.selectedCategoryColor?.toInt() ?: Color.WHITE)
                    // Clearing the tabs first keeps repeated successes from stacking duplicate
                    // tabs.
                    removeAllTabs()
                    action.categories.forEach { category ->
                        category.settings?.title?.let {
                            newTab().apply {
                                customView = createTabView(
                                    context,
                                    title = it,
                                    id = View.generateViewId(),
                                    colorInt = design.unselectedCategoryColor?.toInt()
                                        ?: getColorCompat(2131099754),
                                    verticalPadding = dpToPx(3f),
                                    horizontalPadding = dpToPx(8f),
                                    fontStyle = FontTypeface.MEDIUM,
                                    widthSize = LayoutSize.WRAP,
                                    heightSize = LayoutSize.WRAP
                                )
                                // The tag carries the category object on its tab.
                                tag = category
                            }.also {
                                addTab(it)
                            }
                        }
                    }
                    adjust(-25)
                }
            }

            is LoadSideMenuElements -> {
                binding?.let { binding ->
                    val selectedCategory = action.categories.find { it.isSelected }
                    val subCategories: ArrayList<CustomCategoriesModel.CustomCategory> =
                        if (selectedCategory != null) {
                            selectedCategory.subCategories ?: arrayListOf()
                        } else {
                            val firstCategory = action.categories.firstOrNull()
                            firstCategory?.isSelected = true
                            firstCategory?.subCategories ?: arrayListOf()
                        }

                    binding.emptyStateCategories.visibility =
                        if (subCategories.isNotEmpty()) View.GONE else View.VISIBLE
                    binding.rvCustomCategories.visibility =
                        if (subCategories.isNotEmpty()) View.VISIBLE else View.GONE

                    val params = binding.guideline.layoutParams as? ConstraintLayout.LayoutParams
                    // Here the guideline depends on whether there are any categories, not on the
                    // design flag, and it overrides the value set on success.
                    params?.guidePercent = if (action.categories.isNotEmpty()) .25f else 0f
                    binding.guideline.layoutParams = params

                    // Sending this action fills the main list with the selected category's
                    // subcategories. That handler also drops famous-brands entries that have no
                    // brands from the subcategory list.
                    onActionReceived(LoadCustomCategories(subCategories))

                    // The side-menu click handler is rebuilt with this action, so it holds the
                    // current category list and design.
                    subCategoriesAdapter.onCategoryClick = SideMenuCategoryClick(action, this)
                    // The side list shows every top-level category, while the main list shows only
                    // the selected one's children.
                    subCategoriesAdapter.updateData(action.categories, action.design)
                }
            }

            is LoadCustomCategories -> {
                // Famous-brands entries with no brands are dropped in place from the caller's list.
                action.categories.removeAll { it.type == CustomCategoriesModel.Type.FamousBrands && it.settings?.brands.isNullOrEmpty() }
                // Visibility is decided after filtering, so a list that held only brandless
                // famous-brands entries shows the empty state.
                binding?.emptyStateCategories?.visibility =
                    if (action.categories.isNotEmpty()) View.GONE else View.VISIBLE
                binding?.rvCustomCategories?.visibility =
                    if (action.categories.isNotEmpty()) View.VISIBLE else View.GONE
                categoriesAdapter.value.apply {
                    submitList(action.categories)
                    // The click handler is replaced on every load and is given both this fragment
                    // and the adapter.
                    onCategoryClick = CategoryLinkClick(this@CustomDesignCategoriesFragment, this)
                }
            }
        }
    }

    /**
     * The adapter is built once, on the first read of value, whether that comes from onDataReady
     * or from a success action. The result of CustomDesignCategoriesActions with index 0 is cast
     * to the adapter type, and the cast throws ClassCastException if it is not one.
     */
    private val categoriesAdapter: Lazy<CategoryItemsAdapter> =
        lazy { CustomDesignCategoriesActions(this, 0)() as CategoryItemsAdapter }
    val subCategoriesAdapter = CustomCategoriesAdapter()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TabbedListBinding {
        val binding = TabbedListBinding.inflate(inflater, container, false)
        // The binding receives the injected words before it is returned for use.
        binding.languageWords = languageWords
        return binding
    }

    override fun createViewModel(): CategoriesViewModel = viewModel

    override fun onDataReady() {
        // load(false) starts the loading, and its results come back through onActionReceived.
        viewModel.load(false)
        binding?.let { binding ->
            binding.refreshLayout.setOnRefreshListener(
                CustomDesignCategoriesListener(this)
            )

            // first list
            binding.rvCustomCategories.addItemDecoration(
                SpacingDecoration(bottom = dpToPx(12f))
            )

            // bottom decoration
            binding.rvCustomCategories.addItemDecoration(
                BottomSpacingDecoration(dpToPx(32f))
            )

            // set adapters
            binding.rvCustomCategories.adapter = categoriesAdapter.value
            // The side-menu list gets its own adapter and, when the drawable resolves, a divider
            // between rows. If the drawable is missing, no divider is added.
            binding.sideMenuElements.adapter = subCategoriesAdapter
            ContextCompat.getDrawable(requireContext(), R.drawable.line_sep_gray_c)
                ?.let {
                    binding.sideMenuElements.addItemDecoration(DrawableDividerDecoration(it))
                }

            binding.toolbarView.apply {
                // The search and QR clicks each build a CustomDesignCategoriesActions with index 1
                // or 2 and invoke it at click time.
                searchClick = { CustomDesignCategoriesActions(this@CustomDesignCategoriesFragment, 1)() }
                onQrCodeClicked = { CustomDesignCategoriesActions(this@CustomDesignCategoriesFragment, 2)() }
            }
        }
    }
}
