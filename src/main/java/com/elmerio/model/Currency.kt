package com.elmerio.model

/** The older screens name the store currency here; it is the same model as the newer screens'. */
typealias Currency = com.elmerio.models.Currency
