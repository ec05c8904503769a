package com.elmerio.features.store.filter.adapter

import com.elmerio.models.BaseModel
import com.google.gson.JsonDeserializer

/**
 * Declares only the JsonDeserializer supertype, with no members of its own.
 */
class FilterValuesJsonAdapter : JsonDeserializer<BaseModel.Filter>
