/*
 * Keeps ads as one JSON array in DataStore. adsFlow decodes it, and recordAdView reads the list
 * once, edits one ad and writes the whole list back.
 */
package app.datastore

import com.google.gson.Gson
import com.elmerio.models.AdModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class AdRepository(val dataStoreManager: DataStoreManager) {

    val gson = Gson()

    /**
     * Parses the stored JSON string, empty by default; an empty string yields an empty list.
     */
    fun adsFlow(): Flow<ArrayList<AdModel>> =
        dataStoreManager.observeValue(DataStoreManager.appAds, "").map { json ->
            if (json.length == 0) ArrayList()
            else gson.fromJson(json, Array<AdModel>::class.java).toCollection(ArrayList())
        }

    suspend fun recordAdView(ad: AdModel) {
        val allAds = adsFlow().first()
        // Matches by pages, not by identity: the first ad whose pages list "all" or the viewed
        // page wins.
        val targetAd = allAds.firstOrNull {
            it.pages?.contains("all") == true || it.pages?.contains(ad.currentPage) == true
        }
        targetAd?.closeIn?.add(ad.currentPage)

        // Writes the list back even when no ad matched.
        dataStoreManager.saveValue(DataStoreManager.appAds, gson.toJson(allAds))
    }
}
