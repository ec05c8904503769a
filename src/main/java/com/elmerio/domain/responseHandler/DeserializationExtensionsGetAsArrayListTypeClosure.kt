package com.elmerio.domain.responseHandler

import reflection.TypeTokenBase

/**
 * Must be subclassed to capture the generic argument at runtime.
 */
class DeserializationExtensionsGetAsArrayListTypeClosure<T> : TypeTokenBase<ArrayList<T>>()
