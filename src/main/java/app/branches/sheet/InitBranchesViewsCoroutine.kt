/*
 * Sets up the branch-selection sheet once its view exists. It reads the current scope from the
 * data store, then fills the sheet's binding with tinted header images, labels and the scope list.
 * Labels are picked by linked-store mode and the product scope. Two ScopeSelectionHandler
 * instances are attached to the adapter: one updates the selection when a scope is tapped, and the
 * other switches the empty state when filtering changes the list. Confirm reads currentBranch and
 * selectedBranch, which are set at the start, so this must finish before the user can press it.
 */
package app.branches.sheet

import adapters.ScopesAdapter
import android.graphics.PorterDuff
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.R
import com.elmerio.features.ralbeZaFragment.branches.BranchesSheetFragment
import com.elmerio.models.SettingsModel.Store.ProductScope
import h4.q_2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.util.DisplayUtils
import java.util.ArrayList

suspend  fun BranchesSheetFragment.initBranchesViews(p: BranchesSheetFragment){
   this.scopesDataStore.let {

      // Suspends only until observeCurrencies emits its first value, and later emissions are not
      // collected. So the sheet reflects the scope as it was when it opened.
      this.currentBranch=it.observeCurrencies().first()
      // Selection starts equal to the current scope, so pressing Confirm without a tap just
      // dismisses (see the id check below).
      this.selectedBranch= currentBranch
      p.binding?.apply views@{
         p.requireContext().apply {
            // SRC_IN keeps each drawable's shape and alpha but replaces its colours with the
            // primary colour.
            coverView.setImageDrawable(q_2.a(resources, R.drawable.bg_gradient_no_radius, theme).
            apply { setColorFilter(DisplayUtils.getPrimaryColor(), PorterDuff.Mode.SRC_IN) })
            avatarView.setImageDrawable(q_2.a(resources, R.drawable.default_store, theme).
            apply { setColorFilter(DisplayUtils.getPrimaryColor(), PorterDuff.Mode.SRC_IN) })
            iconsView.setOnClickListener {
               this@initBranchesViews.dismissAllowingStateLoss()
            }
            footerView.text = if (p.isLinkedStore()) { p.getLanguageWords().pages.products["availability"]} else {  p.getLanguageWords().pages.products["select_branch"] }
            if(p.isLinkedStore()){
               // Looks up the loaded list entry whose id matches currentBranch; if the list isn't
               // loaded or nothing matches, the label is null.
               dateView.text =(p.branchListLoader.value?.find {
                  it.id == p.currentBranch?.id
               })?.availability?.label
            }else{
               dateView.text =  p.getLanguageWords().blocks.scope["you_are_browse_store_from"]
            }
            // branchListEnabled decides which header shows: the chosen branch's name, or the
            // title. The two visibilities set below are always opposite.
            if (p.branchListEnabled.value) {
               statusView.text = p.selectedBranch?.name
            }
            tvBranchesTitle.visibility = if (!p.branchListEnabled.value) { View.VISIBLE } else { View.GONE }
            layoutSelectedBranch.visibility = if (p.branchListEnabled.value) { View.VISIBLE } else { View.GONE }
            // The empty-cart check suspends on the view model state, so it runs in its own
            // coroutine rather than holding up the rest of the setup.
            p.lifecycleScope.launch {
               p.updateEmptyCartAlert(this@views)
            }
            btnConfirm.setOnClickListener {
               // Three outcomes: no selection does nothing, the same id as current dismisses, and
               // a different id persists it and reloads scopes through loadScopes.
               if (selectedBranch == null) return@setOnClickListener
               if (selectedBranch?.id == currentBranch?.id) {
                  this@initBranchesViews.dismissAllowingStateLoss()
               } else {
                  p.lifecycleScope.launch { loadScopes(selectedBranch!!) }
               }
            }
            // This visibility is set again below once the list has been checked, so an empty list
            // hides Confirm even for non-linked stores.
            btnConfirm.visibility =if (!p.isLinkedStore()) { View.VISIBLE } else { View.GONE }
            // Settings are loaded before the getProductScope calls below read from them.
            p.settingsManager.loadSettings()
            if(!p.isLinkedStore()){
               tvChangeBranch.visibility = View.VISIBLE
            }
            // For example, a non-linked store with CITY scope gets the "another city" text. Any
            // scope other than CITY, COUNTRY or BRANCH gets an empty string.
            tvChangeBranch.text = if (!p.isLinkedStore()) {
               when (p.settingsManager.getProductScope()) {
                  ProductScope.CITY -> {
                     p.getLanguageWords().blocks.scope["shopping_from_another_city"]
                  }
                  ProductScope.COUNTRY -> {
                     p.getLanguageWords().blocks.scope["shopping_from_another_country"]
                  }
                  ProductScope.BRANCH -> {
                     p.getLanguageWords().blocks.scope["shopping_from_another_branch"]
                  }
                  else -> ""
               }
            } else {
               p.getLanguageWords().blocks.scope["search_for_availability_in_other_branches"]
            }
            tvBranchesTitle.text = when (p.settingsManager.getProductScope()) {
               ProductScope.COUNTRY -> {
                  p.getLanguageWords().blocks.scope["choose_country_that_you_want_to_shop_from"]
               }
               ProductScope.CITY -> {
                  p.getLanguageWords().blocks.scope["choose_city_that_you_want_to_shop_from"]
               }
               ProductScope.BRANCH -> {
                  p.getLanguageWords().blocks.scope["choose_branch_that_you_want_to_shop_from"]
               }
               else -> ""
            }
            inputView.hint = when (p.settingsManager.getProductScope()) {
               ProductScope.COUNTRY -> {
                  p.getLanguageWords().pages.checkout["search_for_country"]
               }
               ProductScope.CITY -> {
                  p.getLanguageWords().pages.checkout["search_for_city"]
               }
               ProductScope.BRANCH -> {
                  p.getLanguageWords().blocks.scope["searching_for_a_branch"]
               }
               else -> ""
            }
            // Selected flags are marked before the adapter is built, so the current selection
            // shows highlighted on first draw; map is used only for this side effect.
            if (p.branchListLoader.value != null && p.branchListLoader.value!!.isNotEmpty()) {
               p.branchListLoader.value?.map {
                  it.selected = (it.id == p.selectedBranch?.id)
               }
               scopesAdapter = ScopesAdapter(p.branchListLoader.value ?: ArrayList(), p.isLinkedStore(), p.getLanguageWords()).apply {
                  // Constructor argument order decides the handler's role: (fragment, binding)
                  // handles taps, and (binding, fragment) handles filter results.
                  onScopeSelected =  ScopeSelectionHandler(p, this@views)
                  onFilterResult = ScopeSelectionHandler(this@views, p)
               }
               rvBranches.layoutManager = LinearLayoutManager(rvBranches.context)
               rvBranches.adapter = scopesAdapter
               layoutNoBranchFound.visibility = View.GONE
               btnConfirm.visibility = if (!p.isLinkedStore()) { View.VISIBLE } else { View.GONE }
               rvBranches.visibility = View.VISIBLE

            } else {
               // With no scopes, the list becomes INVISIBLE and keeps its space, while Confirm is
               // removed entirely.
               layoutNoBranchFound.visibility = View.VISIBLE
               btnConfirm.visibility = View.GONE
               rvBranches.visibility = View.INVISIBLE
            }

            inputView.apply {
               // Zeroes the side margins of the first visible row. Gaining focus hides the
               // not-found panel; losing focus shows it again only when the loaded list is null or
               // empty.
               setOnFocusChangeListener { _, hasFocus ->
                  val xPos= rvBranches.layoutManager?.findViewByPosition(0)?.layoutParams as RecyclerView.LayoutParams?
                  xPos?.let {
                     it.rightMargin = 0
                     it.leftMargin = 0
                  }
                  if (hasFocus) {
                     layoutNoBranchFound.visibility = View.GONE
                  } else {
                     layoutNoBranchFound.visibility = if (!p.branchListLoader.value.isNullOrEmpty()) { View.GONE } else { View.VISIBLE }
                  }
               }
               // Every edit re-filters the adapter, and the filtered list is reported to the
               // onFilterResult handler.
               addTextChangedListener(onTextChanged = { text, _, _, _ ->
                  scopesAdapter.filter(text.toString())
               })
            }
         }
      }
      }

}
