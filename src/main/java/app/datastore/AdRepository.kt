package app.datastore

import com.google.gson.Gson
import com.elmerio.models.AdModel
import kotlinx.coroutines.flow.first

class AdRepository(private val dataStoreManager: DataStoreManager) {

    private val gson = Gson()

    /**
     * Kind 0 passes this repository as the transform that parses the stored JSON string, empty by
     * default.
     */
    fun adsFlow(): LanguageFlow = LanguageFlow(dataStoreManager.observeValue(DataStoreManager.appAds, ""), this, 0)

    suspend fun recordAdView(ad: AdModel) {
        // The cast assumes the parsed value is an ArrayList of AdModel.
        val allRele = adsFlow().first() as ArrayList<AdModel>
        val allAds = allRele
        val targetAd = allAds.firstOrNull {
            it.pages?.contains("all") == true || ad.pages?.contains(ad.currentPage) == true
        }
        targetAd?.closeIn?.add(ad.currentPage)

        // The whole list is written back even when no ad matched, since mutation happens in place.
        dataStoreManager.saveValue(DataStoreManager.appAds, gson.toJson(allAds))
    }
}
