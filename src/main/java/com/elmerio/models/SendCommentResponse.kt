package com.elmerio.models

/** The reply to posting a comment; the same model the older order screens use. */
typealias SendCommentResponse = com.elmerio.model.components.order.SendCommentResponse
