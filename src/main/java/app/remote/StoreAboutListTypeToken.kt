package app.remote

import app.json.TypeTokenBase
import com.elmerio.models.ResponseListModel
import com.elmerio.models.StoreAbout

// ── TypeToken: parse StoreAbout list response ─────────────────────

class StoreAboutListTypeToken : TypeTokenBase<ResponseListModel<StoreAbout>>()
