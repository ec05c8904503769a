package app.util

import json.TypeTokenBase

/**
 * Gives Gson an untyped Any target.
 */
class ObjectTypeToken : TypeTokenBase<Any>()
