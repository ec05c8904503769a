package app.appversion

import api.AppVersionApi
import com.elmerio.models.AppVersion
import com.elmerio.models.ResponseListModel

/** Asks the store which app versions of this platform are still supported. */
class AppVersionRemoteDataSource(private val appVersionApi: AppVersionApi) {
    suspend fun getAppVersions(): ResponseListModel<AppVersion> = appVersionApi.getAppVersions("android")
}
