package navhost

import androidx.navigation.fragment.NavHostFragment

/** Makes the nav hosts of the store's tabs. */
object Executor2 {

    /** A nav host showing the graph with the given resource id. */
    @JvmStatic
    fun createNavHost(graphId: Int): NavHostFragment = NavHostFragment.create(graphId)
}
