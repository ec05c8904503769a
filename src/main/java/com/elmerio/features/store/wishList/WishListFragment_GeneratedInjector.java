package com.elmerio.features.store.wishList;

/** The wishlist screen's injector: its Hilt base casts the fragment component to it. */
public interface WishListFragment_GeneratedInjector {
}
