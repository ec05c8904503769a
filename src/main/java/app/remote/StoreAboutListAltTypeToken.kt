package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.ResponseListModel
import com.elmerio.models.StoreAbout

// ── TypeToken: parse StoreAbout list response ─────────────────────

class StoreAboutListAltTypeToken : TypeToken<ResponseListModel<StoreAbout>>()
