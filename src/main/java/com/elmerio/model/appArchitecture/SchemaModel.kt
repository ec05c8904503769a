/*
 * Top-level Gson model for the schema payload. The "schema" key fills appData, next to settings,
 * currencies and languages, and every field is nullable.
 */
package com.elmerio.model.appArchitecture

import com.elmerio.model.AppSetting
import com.elmerio.model.Currency
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class SchemaModel(
    @SerializedName("schema") val appData: AppData? = null,
    val settings: AppSetting? = null,
    val currencies: ArrayList<Currency>? = null,
    val languages: Languages? = null
) {
    /**
     * When the JSON omits default, it stays "ar". An explicit null in the JSON still replaces it.
     */
    data class Languages(
        val default: String? = "ar",
        val supported: ArrayList<Supported>? = null,
    )

    data class Supported(
        val name: String? = null,
        val rtl: Boolean? = null,
        @SerializedName("iso_code") val isoCode: String? = null,
        val order: Long? = null
    )
}
