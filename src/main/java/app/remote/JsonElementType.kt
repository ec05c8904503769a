package app.remote

import app.reflect.TypeTokenBase

/**
 * Names the raw JSON element type so the payload can stay undecoded.
 */
class JsonElementType : TypeTokenBase<com.google.gson.p_2>()
