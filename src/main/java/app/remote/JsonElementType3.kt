package app.remote

import app.reflect.TypeTokenBase
import com.google.gson.JsonObject

class JsonElementType3 : TypeTokenBase<JsonObject>()
