package api

import Vi.f_2
import Vi.t_2
import com.elmerio.models.AppVersion
import com.elmerio.models.ResponseListModel

interface AppVersionApi {
    /**
     * platform is required and sent as a query value.
     */
    @f_2("version")
    suspend fun getAppVersions(@t_2("platform") platform: String): ResponseListModel<AppVersion>
}
