package com.elmerio.features.store.rating

import androidx.core.view.children
import com.elmerio.views.EmptyStateView
import com.google.android.material.button.MaterialButton

// The empty state's action button (e.g. "continue shopping"), added under its message the first time it is named.
private val EmptyStateView.actionButton: MaterialButton
    get() = children.filterIsInstance<MaterialButton>().firstOrNull() ?: MaterialButton(context).also { addView(it) }

fun EmptyStateView.setButtonText(text: String?) {
    actionButton.text = text
}

fun EmptyStateView.setButtonAction(action: () -> Unit) {
    actionButton.setOnClickListener { action() }
}
