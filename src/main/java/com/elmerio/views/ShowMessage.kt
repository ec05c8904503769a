package com.elmerio.views

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.views.listeners.ActionType

/**
 * Shows [message] in a CustomToast of the given [type] at the top of the screen.
 */
fun FragmentManager.showMessage(message: String?, type: ActionType) {
    val toast = CustomToast()
    toast.arguments = Bundle().apply {
        putString("message", message)
        putParcelable("type", type)
    }
    toast.show(this, "MessagesDialog")
}

fun FragmentActivity.showMessage(message: String?, type: ActionType) {
    supportFragmentManager.showMessage(message, type)
}

/** Shows the message over the activity this context belongs to; other contexts show nothing. */
fun Context.showMessage(message: String?, type: ActionType) {
    var context: Context? = this
    while (context is ContextWrapper && context !is FragmentActivity) {
        context = context.baseContext
    }
    (context as? FragmentActivity)?.showMessage(message, type)
}
