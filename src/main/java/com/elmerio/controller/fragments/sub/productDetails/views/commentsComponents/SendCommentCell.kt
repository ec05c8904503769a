/*
 * Builds the comment input row: the init block inflates the cell layout, styles the container, the
 * login link and the icon send button, and forwards clicks to the argOnSignClick and
 * argOnClickSend callbacks set by the owner. setData must be called after settings is assigned,
 * because it reads the feedback switches to decide visibility and then loads the current user's
 * avatar.
 */
package com.elmerio.controller.fragments.sub.productDetails.views.commentsComponents

import app.util.UiFactory
import a7.getActualValue
import a7.setHidden
import a7.setUrlImageBlock

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import cd.isGuest
import cd.localize
import cd.elmerioString

import ci.BaseCellView

import com.elmerio.batonia.R
import com.elmerio.model.AppSetting
import com.elmerio.model.LanguageWords

import d.clearAll

import ji.CellSendCommentBinding

import pi.UserHelper

class SendCommentCell(context: Context, attrs: AttributeSet?): BaseCellView(context, attrs){

    lateinit var languageWords: LanguageWords
    lateinit var settings: AppSetting
    /**
     * Optional callbacks; while they are null, the matching click does nothing.
     */
    internal var argOnSignClick: (() -> Unit)? = null
    internal var argOnClickSend: ((comment: String) -> Unit)? = null
    val binding: CellSendCommentBinding =
        CellSendCommentBinding.inflate((context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater), this, false)
    init{
        layoutParams = clearAll(1, 2)

        addView(binding.root)
        val borderColor = ContextCompat.getColor(context, R.color.lighter_border)
        binding.commentContainer.background = UiFactory.createRoundedDrawable(radius = this@SendCommentCell.getActualValue(8.0f), fillColor = borderColor)

        if (!isGuest) binding.btnLogin.setHidden(true)
        with(binding.btnLogin){
            text = localize("login_to_be_updated", languageWords.blocks.comments)
            // Adds the underline flag while keeping any paint flags already set.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        binding.btnSend.apply{
            typeface = Typeface.create(Typeface.createFromAsset(context.assets, "fonts/sallaicons.ttf"), Typeface.NORMAL)
            // The send button shows a single glyph from the bundled icon font rather than text.
            text = elmerioString(0xe901)
        }
        binding.etComment.hint =
            languageWords.blocks.comments["placeholder"]
        binding.btnLogin.setOnClickListener {
            argOnSignClick?.invoke()
        }
        binding.btnSend.setOnClickListener {
            // The text is passed exactly as typed, with an empty string included.
            argOnClickSend?.invoke(binding.etComment.text.toString())
        }

    }

    internal fun setData(
        showBesideBlock: Boolean
    ){
        if (showBesideBlock){
            // Only an explicit false hides the cell; a null setting leaves it visible.
            setHidden(settings.isPageFeedbackEnabled == false)
        }else{
            // Hidden when feedback is off, or for guests that may not add feedback
            val isHidden = if (settings.isFeedbackEnabled != false) {
                // For example, a guest with canAddFeedback false gives !(false || false), so the
                // cell is hidden. A guest with a null value, or any user who is not a guest, keeps
                // it visible.
                !(settings.guest?.canAddFeedback != false || !isGuest)
            } else {
                true
            }
            setHidden(isHidden)
        }
        if (!isGuest){
            binding.btnLogin.setHidden(true)
        }
        val photoUrl = UserHelper().getUser(context)?.avatar

        // A null or empty URL leaves the avatar view as it is.
        if (!photoUrl.isNullOrEmpty())
            binding.avatarImg.setUrlImageBlock(photoUrl)
    }


}
