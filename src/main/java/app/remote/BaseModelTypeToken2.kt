package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.BaseModel

// ── TypeToken: parse BaseModel response ───────────────────────────

class BaseModelTypeToken2 : TypeToken<BaseModel>()
