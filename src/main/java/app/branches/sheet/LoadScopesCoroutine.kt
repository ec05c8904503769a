/*
 * Saves the chosen scope as JSON under the scope preference key, waits 200 ms, then asks the view
 * model to load store scopes for its id (0 when null).
 */
package app.branches.sheet

import com.elmerio.features.ralbeZaFragment.branches.BranchesSheetFragment
import com.elmerio.models.StoreScope
import datastore.PreferenceKeys
import kotlinx.coroutines.delay

suspend   fun BranchesSheetFragment.loadScopes(it:StoreScope) {
   this.scopesDataStore.apply {
   this.gson.toJson(it).let {
      this.dataStoreManager.save(PreferenceKeys.preferenceScopeKey, it)
   }
}
   delay(200)
   viewModel.value.getStoreScopes(it.id ?: 0L)
}
