/*
 * Captures ResponseListModel<Brand> as a runtime Type, so Gson keeps the Brand argument.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.Brand
import com.elmerio.models.ResponseListModel

class BrandListTypeToken : TypeToken<ResponseListModel<Brand>>()
