package com.elmerio.model.components

/** The older product models name a product tag here; it is the same model as the newer ones'. */
typealias Tag = com.elmerio.models.Tag
