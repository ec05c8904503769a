/*
 * Loads favorites through launchFlow and reports back as actions: a loaded list, which is empty
 * when data is null, or a message built from the error. loadingState is set to true at the start
 * and to false at the end.
 */
package com.elmerio.controller.fragments.sub.favoritesList

import actions.BaseAction
import com.elmerio.utils.BaseViewModel
import favorites.FavoritesAction
import app.datastore.FavoritesRepository
import repositories.FavoritesUseCase

class FavoritesListViewModel(val repository: FavoritesRepository, val favoritesUseCase: FavoritesUseCase) : BaseViewModel() {
    fun fetchFavorites() {
        launchFlow(
            repository.getFavorites(),
            { loadingState.postValue(true) },
            { theResponse ->
                sendAction(FavoritesAction.FavoritesLoaded(theResponse.data ?: ArrayList()))
            },
            { error ->
                sendAction(BaseAction.ShowMessage(error.message, 2))
            },
            { loadingState.postValue(false) }
        )
    }
}
