/*
 * Retrofit call that fetches app version records for one platform as a typed list response.
 */
package api

import retrofit2.http.GET
import retrofit2.http.Query
import com.elmerio.models.AppVersion
import com.elmerio.models.ResponseListModel

interface AppVersionApi {
    @GET("version")
    suspend fun getAppVersions(@Query("platform") platform: String): ResponseListModel<AppVersion>
}
