package app.repository

import app.appversion.AppVersionOfflineDataSource
import app.appversion.AppVersionRemoteDataSource
import com.elmerio.models.AppVersion
import com.elmerio.models.ResponseListModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The supported app versions: from the cache while it is fresh, else from the store (then cached).
 * Both sources are set after construction.
 */
class AppVersionRepository {
    lateinit var remoteDataSource: AppVersionRemoteDataSource
    lateinit var offlineDataSource: AppVersionOfflineDataSource

    fun getLatestVersion(): Flow<ResponseListModel<AppVersion>> = flow {
        val cached = offlineDataSource.getAppVersions()
        if (cached != null) {
            emit(cached)
        } else {
            val versions = remoteDataSource.getAppVersions()
            offlineDataSource.save(versions)
            emit(versions)
        }
    }
}
