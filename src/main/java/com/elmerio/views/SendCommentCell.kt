package com.elmerio.views

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.SendCommentBinding
import app.datastore.UserPreferencesRepository
import app.util.UiFactory
import app.views.InjectableConstraintLayout
import com.bumptech.glide.Glide
import com.elmerio.R
import com.elmerio.models.LanguageWords
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * The "write a comment" cell under product, blog and store comments: the user's avatar, a comment
 * field with a send button, and for guests a login link instead.
 */
class SendCommentCell(context: Context, attrs: AttributeSet?) :
    InjectableConstraintLayout(context, attrs, 7) {

    lateinit var languageWords: LanguageWords
    lateinit var userDataStore: UserPreferencesRepository

    var argOnSignClick: (() -> Unit)? = null
    var argOnSendFeedbackClicked: ((comment: String) -> Unit)? = null

    val binding: SendCommentBinding = SendCommentBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.commentContainer.background = UiFactory.createRoundedDrawable(
            radius = 8f * resources.displayMetrics.density,
            fillColor = ContextCompat.getColor(context, R.color.lighter_border)
        )
        with(binding.loginButton) {
            text = languageWords.blocks.comments["login_to_be_updated"]
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener { argOnSignClick?.invoke() }
        }
        binding.commentInput.hint = languageWords.blocks.comments["placeholder"]
        binding.sendButton.text = languageWords.blocks.comments["send"]
        // Blank input is ignored; the typed comment goes to the callback before the field clears.
        binding.sendButton.setOnClickListener {
            val comment = binding.commentInput.text.toString()
            if (comment.isNotEmpty()) {
                argOnSendFeedbackClicked?.invoke(comment)
                binding.commentInput.text?.clear()
            }
        }
    }

    /**
     * Shows the login link to guests and the avatar of a signed-in user. [showBesideBlock] is true
     * when the cell sits beside the comments block rather than in a list.
     */
    fun setData(showBesideBlock: Boolean) {
        followLogin()
    }

    private var loginJob: Job? = null

    /**
     * Follows the login while the cell is in a window, so a guest who signs in from the login link
     * can comment at once.
     */
    private fun followLogin() {
        loginJob?.cancel()
        loginJob = MainScope().launch {
            userDataStore.isLoggedIn().collect { loggedIn ->
                val user = userDataStore.getUserFlow().firstOrNull()
                binding.loginButton.visibility = if (loggedIn) View.GONE else View.VISIBLE
                binding.commentInput.isEnabled = loggedIn
                val photoUrl = user?.avatar
                if (!photoUrl.isNullOrEmpty()) {
                    Glide.with(binding.avatarImage).load(photoUrl).into(binding.avatarImage)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (loginJob != null) followLogin()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        loginJob?.cancel()
    }
}
