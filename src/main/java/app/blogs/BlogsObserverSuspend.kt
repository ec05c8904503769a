package app.blogs

import com.elmerio.features.store.blogs.BlogsFragment

private suspend fun blogsObserverSuspend(fragment: BlogsFragment) {
  // Registers the id-1 callback so load-state changes update refresh and empty-state handling.
  fragment.blogsAdapter.a(BlogsFragmentAction(fragment, 1))
}
