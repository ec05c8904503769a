package app.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * FavoritesRepository — operaciones de favoritos de blogs
 * sobre la infraestructura DataStore<Preferences>.
 *
 * Operaciones:
 * - getFavorites(): Flow reactivo de IDs de blogs favoritos
 * - addFavorite(blogId): Añade un blog a favoritos
 * - removeFavorite(blogId): Elimina un blog de favoritos
 * - saveFavorites(ids): Reemplaza la lista completa de favoritos
 */
class FavoritesRepository(
    private val dataStoreManager: DataStoreManager
) {
    private val updateMutex = Mutex()

    /**
     * Flujo reactivo con los IDs de blogs favoritos como Long.
     * Los IDs se guardan en DataStore como Set<String>.
     */
    val favoritesFlow: Flow<ArrayList<Long>> get() = getFavorites().map { ArrayList(it) }

    fun getFavorites(): Flow<List<Long>> =
        dataStoreManager.observeValue(DataStoreManager.likedBlogsIds, emptySet<String>()).map { stringSet ->
            stringSet.mapNotNull { it.toLongOrNull() }
        }

    /**
     * Agrega un blog a la lista de favoritos.
     * Si ya estaba en favoritos, no se duplica.
     */
    suspend fun addFavorite(blogId: Long) = updateMutex.withLock {
        // Read and write are separate steps; the mutex keeps concurrent add or remove calls from
        // overwriting each other.
        val current = getFavorites().first()
        val mutable = current.toMutableList()
        // The membership check keeps the list free of repeats, though storage as a set would also
        // drop them.
        if (blogId !in mutable) {
            mutable.add(blogId)
        }
        saveFavorites(ArrayList(mutable))
    }

    /**
     * Elimina un blog de la lista de favoritos.
     */
    suspend fun removeFavorite(blogId: Long) = updateMutex.withLock {
        val current = getFavorites().first()
        val mutable = current.toMutableList()
        // remove takes the first match and does nothing if the ID is absent.
        mutable.remove(blogId)
        saveFavorites(ArrayList(mutable))
    }

    /**
     * Reemplaza la lista completa de favoritos.
     * Convierte los Long a String para almacenar en DataStore.
     */
    suspend fun saveFavorites(blogIds: ArrayList<Long>) {
        // Stored as a Set, so duplicates collapse and order is not kept; getFavorites silently
        // drops any entry that does not parse as Long.
        dataStoreManager.saveValue(
            DataStoreManager.likedBlogsIds,
            blogIds.map { it.toString() }.toSet()
        )
    }
}
