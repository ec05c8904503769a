package com.elmerio.bases

/**
 * The view model of screens that load nothing of their own.
 */
class EmptyViewModel : BaseViewModel()
