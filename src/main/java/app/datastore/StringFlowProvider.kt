package app.datastore

import com.google.gson.Gson

class StringFlowProvider(private val stringFlow: DataStoreManager) {

    val gson = Gson()

    /**
     * The empty string default marks an absent value; mode 1 selects how LanguageFlow maps it.
     */
    fun languageFlow(): LanguageFlow = LanguageFlow(
        stringFlow.observeValue(DataStoreManager.branch, ""),
        this,
        1
    )

}
