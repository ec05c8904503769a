package app.filter.callback

import com.elmerio.models.BaseModel
import reflection.TypeTokenBase

// Concrete subclass so the generic list type is kept at runtime.
class FilterValuesList : TypeTokenBase<List<BaseModel.Filter.Values>>()
