package app.filter.callback

import com.elmerio.models.BaseModel
import com.google.gson.reflect.TypeToken

// Concrete subclass so the generic list type is kept at runtime.
class FilterValuesList : TypeToken<List<BaseModel.Filter.Values>>()
