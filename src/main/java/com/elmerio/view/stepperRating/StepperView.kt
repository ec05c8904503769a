/*
 * Three-step progress bar for rating an order (store, shipping and products), each step with a
 * label, a round point and connecting lines. setCurrentStep restyles the points through styleStep,
 * colors the lines leading to the current step, and advances currentStepNumber according to which
 * rating sections ratingDetails enables. styleStep maps a level to a look: 1 upcoming, 2 current,
 * 3 finished.
 */
package com.elmerio.view.stepperRating

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.util.UiFactory
import com.elmerio.batonia.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderDetailsRating
import com.elmerio.views.widgets.ElmerioTextView
import databinding.ViewStepperBinding
import app.util.dpToPx
import app.util.dpToPxFloat
import extensions.getColor
import app.util.getPrimaryColor
import layouts.nullLayoutParams
import helpers.getWord
import stepper.BaseStepperView
import ui.primaryColor

class StepperView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet
) : BaseStepperView(context, attributeSet) {

    var binding: ViewStepperBinding
    lateinit var languageWords : LanguageWords
    internal var currentStep = Step.RateStore
    private var ratingDetails: OrderDetailsRating = OrderDetailsRating()
    /**
     * One-based step counter moved forward by setCurrentStep. It never goes back, and each
     * repeated call for RateShipping or RateProduct may add to it again.
     */
    internal var currentStepNumber = 1
    internal var totalSteps = 3

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ViewStepperBinding.inflate(layoutInflater, this, false)
        layoutParams = nullLayoutParams(1, 2)
        addView(binding.root)
        binding.tvFirstName.text = getWord("store", languageWords.pages.rating)
        binding.tvSecondName.text = getWord("shipping", languageWords.pages.rating)
        binding.tvThirdName.text = getWord("products", languageWords.pages.rating)
    }

    fun setCurrentStep(step: Step) {
        currentStep = step
        // Only the given step's styles are applied; RateShipping does not touch the third point,
        // which keeps whatever style it had before.
        when (step) {
            Step.RateStore -> {
                styleStep(2, binding.tvFirstName, binding.firstPointView)
                styleStep(1, binding.tvSecondName, binding.secondPointView)
                styleStep(1, binding.tvThirdName, binding.thirdPointView)
            }
            Step.RateShipping -> {
                styleStep(3, binding.tvFirstName, binding.firstPointView)
                styleStep(2, binding.tvSecondName, binding.secondPointView)

                binding.firstLineView.setBackgroundColor(primaryColor)

                if(ratingDetails.testimonialsEnabled){
                    currentStepNumber++
                }
            }
            Step.RateProduct -> {
                styleStep(3, binding.tvFirstName, binding.firstPointView)
                styleStep(3, binding.tvSecondName, binding.secondPointView)
                styleStep(2, binding.tvThirdName, binding.thirdPointView)

                binding.secondLineView.setBackgroundColor(primaryColor)
                binding.firstLineView.setBackgroundColor(primaryColor)

                // With testimonials on and shipping off, both paths reach 3. Coming straight from
                // step 1, this check gives 2 and the next one gives 3. If RateShipping already
                // raised it to 2, this check is skipped and the next gives 3. With both flags off
                // the number stays 1.
                if(ratingDetails.testimonialsEnabled && currentStepNumber == 1 && totalSteps == 3) {
                    currentStepNumber++
                }

                if(ratingDetails.shippingEnabled || ratingDetails.testimonialsEnabled){
                    currentStepNumber++
                }
            }
            Step.CompletedRating -> {
                styleStep(3, binding.tvFirstName, binding.firstPointView)
                styleStep(3, binding.tvSecondName, binding.secondPointView)
                styleStep(3, binding.tvThirdName, binding.thirdPointView)

                binding.secondLineView.setBackgroundColor(primaryColor)
                binding.firstLineView.setBackgroundColor(primaryColor)
            }
        }
    }

    // The point is a circle: an outline for upcoming and current steps, a filled disc when finished.
    fun styleStep(level : Int, tvName : ElmerioTextView, pointView: View) {
        // Levels 1 and 2 differ only in the label color and the second drawable argument; any
        // other level leaves the label and point as they are.
        when (level) {
            1 -> {
                tvName.setTextColor( R.color.default_text_color.getColor(this) )
                pointView.background = UiFactory.createRoundedDrawable(dpToPx(2f), R.color.light_border.getColor(this), dpToPxFloat(180f), R.color.lighter_border.getColor(this))
            }
            2 -> {
                tvName.setTextColor(primaryColor)
                pointView.background = UiFactory.createRoundedDrawable(dpToPx(2f), primaryColor, dpToPxFloat(180f), R.color.lighter_border.getColor(this))
            }
            3 -> {
                tvName.setTextColor(primaryColor)
                pointView.background = UiFactory.createRoundedDrawable(radius = dpToPxFloat(180f), fillColor = primaryColor)
            }
        }
    }

    enum class Step {
        RateStore, RateShipping, RateProduct, CompletedRating
    }
}
