package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.HomePageModel
import com.elmerio.models.ResponseListModel

/**
 * Preserves the full generic home page list type at runtime.
 */
internal class HomePageListTypeToken2 : TypeTokenBase<ResponseListModel<HomePageModel?>?>()
