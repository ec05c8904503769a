package app.remote

import app.json.TypeTokenBase
import com.elmerio.models.BaseModel

// ── TypeToken: parse BaseModel response ───────────────────────────

class BaseModelTypeToken : TypeTokenBase<BaseModel>()
