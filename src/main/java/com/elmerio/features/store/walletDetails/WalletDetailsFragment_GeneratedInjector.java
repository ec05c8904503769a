package com.elmerio.features.store.walletDetails;

/**
 * The injector the wallet transaction details screen's Hilt_ base casts its component to (it reads
 * the component's providers itself).
 */
public interface WalletDetailsFragment_GeneratedInjector {}
