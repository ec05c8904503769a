package app.datastore

import androidx.datastore.preferences.core.edit
import com.google.gson.Gson
import com.elmerio.models.LoginModel
import com.elmerio.models.LoyaltyPoints
import com.elmerio.models.User
import io.sentry.Sentry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * UserPreferencesRepository — sesión del usuario (login, loyalty, rating).
 *
 * Almacena y proporciona acceso a los datos de sesión del usuario:
 * token, datos del perfil, puntos de fidelidad y contador de rating.
 */
class UserPreferencesRepository(
    private val dataStoreManager: DataStoreManager
) {
    private val gson = Gson()

    // ─────────────────────────────────────────────────────────
    // FLUJOS: datos de sesión deserializados desde JSON
    // ─────────────────────────────────────────────────────────

    /** Flujo tipado del modelo de login. null si no hay sesión. */
    fun loginCollectingFlow(): Flow<LoginModel?> =
        dataStoreManager.observeValue(DataStoreManager.token, "").map { json ->
            json.takeIf { it.isNotBlank() }?.let {
                // A blank string means no session and maps to null rather than being passed to
                // Gson.
                gson.fromJson(it, LoginModel::class.java)
            }
        }

    /**
     * Emits null both when no login is stored and when the stored model has no token.
     */
    fun loginTokenFlow(): Flow<String?> = loginCollectingFlow().map { it?.token }

    /** True while a login with a token is stored; it changes only on a sign-in or sign-out (any write to the store reads the login again). */
    fun isLoggedIn(): Flow<Boolean> = loginTokenFlow().map { it != null }.distinctUntilChanged()

    val userFlow @JvmName("userFlowValue") get() = getUserFlow()
    val loginFlow get() = loginCollectingFlow()

    /** Whether a user is signed in, as the settings pieces read it. */
    fun getLoginTokenFlow(): Flow<Boolean> = isLoggedIn()

    fun loggedInFlow(): Flow<Boolean> = isLoggedIn()

    fun isLoggedInFlow(): Flow<Boolean> = isLoggedIn()

    // ─────────────────────────────────────────────────────────
    // OPERACIONES DE ESCRITURA: guardar datos de sesión
    // ─────────────────────────────────────────────────────────

    /** Guarda los datos de login. */
    suspend fun saveLogin(login: LoginModel) {
        // The whole LoginModel is stored as JSON under the token key, not just the token string.
        dataStoreManager.saveValue(
            DataStoreManager.token,
            gson.toJson(login)
        )
    }

    /** Guarda los datos del perfil de usuario. */
    suspend fun saveUser(user: User) {
        dataStoreManager.saveValue(
            DataStoreManager.userData,
            gson.toJson(user)
        )
    }

    /** Guarda los puntos de fidelidad del usuario. */
    suspend fun saveLoyaltyPoints(loyalty: LoyaltyPoints) {
        dataStoreManager.saveValue(
            DataStoreManager.loyaltyPoints,
            gson.toJson(loyalty)
        )
    }

    /**
     * Limpia todos los datos de sesión.
     * Incluye: token, datos de usuario, puntos de fidelidad y contadores.
     */
    suspend fun clearSession() {
        dataStoreManager.dataStore.edit { prefs ->
            prefs.remove(DataStoreManager.token)
            prefs.remove(DataStoreManager.userData)
            // The rating counter is cleared with the session, so after logout the five-launch
            // cycle restarts from zero.
            prefs.remove(DataStoreManager.lunchedTime)
            prefs.remove(DataStoreManager.loyaltyPoints)
        }
    }

    // ─────────────────────────────────────────────────────────
    // RATING: contador para diálogo de valoración
    // ─────────────────────────────────────────────────────────

    /** Incrementa el contador de inicios para el diálogo de rating. */
    suspend fun incrementRatingCounter() {
        // Reads one snapshot and writes it back; two concurrent calls can read the same value and
        // lose one increment.
        val current = dataStoreManager.observeValue(DataStoreManager.lunchedTime, 0).firstOrNull() ?: 0
        dataStoreManager.saveValue(DataStoreManager.lunchedTime, current + 1)
    }

    /**
     * Verifica si se debe mostrar el diálogo de rating.
     * Muestra cada 5 lanzamientos incrementando el contador.
     */
    suspend fun shouldPromptRating(): Boolean {
        incrementRatingCounter()
        val count = dataStoreManager.observeValue(DataStoreManager.lunchedTime, 0).firstOrNull() ?: 0
        // The counter is incremented before it is read, so the first call sees 1 and the prompt
        // fires on launches 5, 10, 15 and so on; a missing value counts as 0.
        return count % 5 == 0L
    }

    // ─────────────────────────────────────────────────────────
    // HELPERS: modificaciones parciales de puntos
    // ─────────────────────────────────────────────────────────

    /**
     * Actualiza la fecha de solicitud y el usuario de los puntos de fidelidad;
     * si no hay puntos guardados, los crea.
     */
    suspend fun updateLoyaltyPoints(requestDate: Long, userId: Long) {
        val current = loyaltyCollectingFlow().firstOrNull()
        // apply mutates the deserialized object in place, keeping any other stored fields; a new
        // object with only these two fields is built only when nothing is saved yet.
        val updated = current?.apply {
            this.requestDate = requestDate
            this.userId = userId
        } ?: LoyaltyPoints(requestDate = requestDate, userId = userId)
        saveLoyaltyPoints(updated)
    }

    /** Actualiza los tokens del modelo de login existente. */
    suspend fun saveTokens(accessToken: String?, refreshToken: String?) {
        val current = loginCollectingFlow().firstOrNull()
        // With no stored login the new tokens are dropped, so this only refreshes an existing
        // session; a null argument keeps the old token.
        if (current != null) {
            accessToken?.let { current.token = it }
            refreshToken?.let { current.refreshToken = it }
            saveLogin(current)
        }
    }

    /** Flujo tipado de puntos de fidelidad. */
    fun loyaltyCollectingFlow(): Flow<LoyaltyPoints?> =
        dataStoreManager.observeValue(DataStoreManager.loyaltyPoints, "").map { json ->
            json.takeIf { it.isNotBlank() }?.let {
                gson.fromJson(it, LoyaltyPoints::class.java)
            }
        }

    /** Flujo tipado del perfil de usuario. null si no hay datos. */
    fun getUserFlow(): Flow<User?> =
        dataStoreManager.observeValue(DataStoreManager.userData, "").map { json ->
            json.takeIf { it.isNotBlank() }?.let {
                gson.fromJson(it, User::class.java)
            }
        }

    /** The stored user's unread notification count as text; "0" while no user is stored. */
    val notification: Flow<String>
        get() = getUserFlow().map { (it?.notifications ?: 0L).toString() }

    /** The stored access token, or the refresh token when [isRefresh]; null without a login. */
    suspend fun getToken(isRefresh: Boolean): String? =
        loginCollectingFlow().firstOrNull()?.let { if (isRefresh) it.refreshToken else it.token }

    /** Reports a refused request to Sentry with the signed-in user's id. */
    suspend fun logRequestError(body: String, url: String, method: String, code: String, message: String?) {
        val userId = getUserFlow().firstOrNull()?.id
        Sentry.withScope { scope ->
            scope.setTag("url-endpoint", url)
            scope.setExtra("method", method)
            scope.setExtra("body", body)
            scope.setExtra("user_id", userId.toString())
            Sentry.captureMessage(message ?: "$method $url: $code")
        }
    }
}
