/*
 * Shows the gifting checkout progress as three labelled points: gift details, receiver details and
 * payment. updateStepViews records the current step and then styles each point through styleStep.
 * The points are styled as in progress, completed or not completed. The label texts come from
 * languageWords when the view is created. The private extension properties at the end give the
 * binding's views the names of the stepper's points.
 */
package com.elmerio.features.store.productDetails.subControllers.giftingSystem.subControllers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.views.widgets.ElmerioIcons
import com.elmerio.views.widgets.ElmerioTextView
import app.databinding2.IconCardBinding2
import app.sheets.CheckoutStep
import gifting.StepState
import app.util.DimensionUnit
import app.util.SizeMode
import app.util.applyDimensionUnit
import util.createRoundedDrawable
import app.util.dpToPx
import util.getLayoutParams
import app.util.getPrimaryColor
import app.util.getThemeColor
import app.views.InjectableConstraintLayout

class GiftingStepper(context: Context, attributeSet: AttributeSet) :
    InjectableConstraintLayout(context, attributeSet, 9) {

    lateinit var languageWords: LanguageWords
    /**
     * Must be set before styleStep runs, because the in-progress point reads it to choose its
     * number.
     */
    internal var currentStep = CheckoutStep.STEP_1
    internal val totalSteps = 2

    var binding: IconCardBinding2


    init {
        binding = IconCardBinding2.inflate(
            LayoutInflater.from(context),
            this,
            true
        )


        layoutParams = getLayoutParams(
            width = SizeMode.FILL,
            height = SizeMode.WRAP
        )


        binding.tvFirstName.text = languageWords.blocks.buyAsGift["gift_details"]
        binding.tvSecondName.text = languageWords.blocks.buyAsGift["receiver_details"]
        binding.tvThirdName.text = languageWords.pages.checkout["payment_way"]

    }

    /**
     * Colours the label and the point for one state. The point is a round drawable: filled with
     * the primary colour when in progress or completed, and outlined with a separationLine stroke
     * over the background colour when not completed.
     */
    private fun styleStep(state: StepState, textView: ElmerioTextView, textIcon: ElmerioIcons) {

        when (state) {
            StepState.OnProgress -> {
                textView.setTextColor(getPrimaryColor())
                textIcon.setTextColor(getThemeColor(R.color.backgroundColor))

                // Any step other than STEP_1 shows "2".
                textIcon.text = if (currentStep == CheckoutStep.STEP_1) {
                    "1"
                } else {
                    "2"
                }
                textIcon.background = createRoundedDrawable(
                    radius = 180f.applyDimensionUnit(DimensionUnit.DP),
                    backgroundColor = getPrimaryColor()
                )

            }

            // Only the glyph and the fill change here. The point's text colour stays as it was set
            // when the point was last styled.
            StepState.Competed -> {
                textView.setTextColor(getThemeColor(R.color.heading))
                textIcon.text = "\uEB7B"
                textIcon.background = createRoundedDrawable(
                    radius = 180f.applyDimensionUnit(DimensionUnit.DP),
                    backgroundColor = getPrimaryColor()
                )

            }

            // The point's text is left as it was. Only the colours and the outline change.
            StepState.NotCompeted -> {
                textView.setTextColor(getThemeColor(R.color.cardTextColor))
                textIcon.setTextColor(getThemeColor(R.color.cardTextColor))
                textIcon.background = createRoundedDrawable(
                    strokeWidth = 1f.dpToPx(),
                    strokeColor = getThemeColor(R.color.separationLine),
                    radius = 180f.applyDimensionUnit(DimensionUnit.DP),
                    backgroundColor = getThemeColor(R.color.backgroundColor)
                )
            }
        }

    }

    /**
     * currentStep is assigned before any styling, so the in-progress number matches the new step.
     * Neither step styles the third point as anything other than not completed.
     */
    fun updateStepViews(status: CheckoutStep) {
        currentStep = status

        when (status) {
            CheckoutStep.STEP_1 -> {
                // STEP_1 puts the first point in progress and leaves the other two not completed.
                styleStep(StepState.OnProgress, binding.tvFirstName, binding.firstPointView)
                styleStep(StepState.NotCompeted, binding.tvSecondName, binding.secondPointView)
                styleStep(StepState.NotCompeted, binding.tvThirdName, binding.thirdPointView)
            }

            CheckoutStep.STEP_2 -> {
                // STEP_2 marks the first point completed and puts the second in progress.
                styleStep(StepState.Competed, binding.tvFirstName, binding.firstPointView)
                styleStep(StepState.OnProgress, binding.tvSecondName, binding.secondPointView)
                styleStep(StepState.NotCompeted, binding.tvThirdName, binding.thirdPointView)
            }
        }
    }


}

// The binding's views under the names of the stepper's parts: three labels, each over its point.
private val IconCardBinding2.tvFirstName: ElmerioTextView get() = title
private val IconCardBinding2.tvSecondName: ElmerioTextView get() = subtitleText
private val IconCardBinding2.tvThirdName: ElmerioTextView get() = titleText
/**
 * The point views are not in label order: the first point is endIcon and the third is startIcon.
 */
private val IconCardBinding2.firstPointView: ElmerioIcons get() = endIcon
private val IconCardBinding2.secondPointView: ElmerioIcons get() = leadingIcon
private val IconCardBinding2.thirdPointView: ElmerioIcons get() = startIcon
