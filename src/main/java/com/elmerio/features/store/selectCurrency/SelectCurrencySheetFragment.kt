/*
 * Shows a bottom sheet for picking a currency from a group of radio buttons. onFirstViewCreated
 * sets the title, hooks the close button, the confirm button and the radio group to handlers told
 * apart by an index, and starts a state collector. createBinding inflates the layout, starts a
 * binding collector and hands the word list to the binding. createCurrencyButton builds one styled
 * radio button for a currency, with a round flag icon when one is found, starts a collector for it
 * and adds it to the group. A ShowLoader action turns the confirm button's loader on or off.
 */
package com.elmerio.features.store.selectCurrency

import app.data.ShowLoader
import app.data.UiAction
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.databinding.DataBindingUtil
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.Currency
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.enums.FontTypeface
import kotlinx.coroutines.launch
import currencysheet.CurrencyBindingCollector
import currencysheet.CurrencyButtonCollector
import currencysheet.CurrencySheetClickHandler
import currencysheet.CurrencySheetStateCollector
import currencysheet.SheetValueProvider
import app.datastore.AppStateRepository
import app.datastore.CurrencyPrefsWriter
import drawables.DrawableResolver
import app.util.DimensionUnit
import app.util.LayoutSize
import helpers.SettingsManager
import helpers.accentColor
import helpers.applyTextDefaults
import helpers.colorOf
import app.util.dpToPx
import helpers.drawableIdOf
import helpers.loadTypeface
import helpers.marginLayoutParams
import helpers.parseColor
import helpers.roundedDrawable
import helpers.scaledSize
import helpers.setStartDrawable
import app.util.applyDimensionUnit
import layoutbinding.BindingContract
import app.databinding2.OptionButtonBinding
import app.sheets.SheetRadioListener
import app.settings.SettingsCallbacks
import java.util.Locale

class SelectCurrencySheetFragment : Hilt_SelectCurrencySheetFragment<OptionButtonBinding, EmptyViewModel>() {

    /**
     * Created by the fragment's viewModels delegate and handed to the base class through
     * createViewModel.
     */
    private val viewModel: EmptyViewModel by viewModels()
    var settingsCallbacks: SettingsCallbacks? = null
    var selectedCurrency: Currency? = null
    var settingsManager: SettingsManager? = null
    lateinit var languageWords: LanguageWords
    var preferences: AppStateRepository? = null
    var dataStore: CurrencyPrefsWriter? = null
    /**
     * Each of the three values is computed on first access by SheetValueProvider with its own
     * index, 0 to 2.
     */
    val firstLazyValue: Lazy<Any?> = lazy(SheetValueProvider(this, 0))
    val secondLazyValue: Lazy<Any?> = lazy(SheetValueProvider(this, 1))
    val thirdLazyValue: Lazy<Any?> = lazy(SheetValueProvider(this, 2))

    override fun onFirstViewCreated() {
        BaseBottomSheetFragment.prepareSheet(this)
        binding?.tvTitle?.text = languageWords.blocks.header["change_currency"]
        binding?.btnClose?.setOnClickListener(CurrencySheetClickHandler(this, 0))
        binding?.btnConfirm?.setOnClickListener(CurrencySheetClickHandler(this, 1))
        binding?.rgCurrencies?.setOnCheckedChangeListener(SheetRadioListener(this, 2))
        // Launched in the fragment's lifecycleScope, so it runs until the fragment itself is
        // destroyed, not just its view.
        lifecycleScope.launch(block = CurrencySheetStateCollector(this, null))
    }

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        if (action is ShowLoader) {
            binding?.btnConfirm?.showLoader(action.show, true)
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): BindingContract {
        // attachToParent is false: the parent only supplies layout params, and the view is not
        // added to it here.
        return (DataBindingUtil.inflate(inflater, 2131558905, parent, false) as OptionButtonBinding).also { binding ->
            lifecycleScope.launch(block = CurrencyBindingCollector(binding, this, null))
            binding.setWords(languageWords)
        }
    }

    override fun createViewModel(): BaseViewModel = viewModel

    companion object {
        @JvmStatic
        fun createCurrencyButton(
            selectCurrencySheetFragment: SelectCurrencySheetFragment,
            currency: Currency,
            id: Int,
        ) {
            val tintColor = accentColor
            // The enabled and disabled states map to the same accent color, so the radio circle
            // keeps its tint either way.
            val colorStateList = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled)),
                intArrayOf(tintColor, tintColor)
            )

            val button = AppCompatRadioButton(selectCurrencySheetFragment.context, null).apply {
                this.id = id
                includeFontPadding = false
                applyTextDefaults()
                val padding = dpToPx(12.0f)
                setPadding(padding, padding, padding, padding)
                // The currency rides on the button as its tag, for code that gets only the view.
                tag = currency
                textSize = 14.0f
                buttonTintList = colorStateList
                textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                setTextColor(colorOf(this, 2131099754))
                typeface = loadTypeface(context, null, FontTypeface.MEDIUM, 6)
            }

            val params = marginLayoutParams(LayoutSize.FILL, LayoutSize.WRAP, 0, 0, 12)
            params.bottomMargin = dpToPx(8.0f)
            button.layoutParams = params
            button.compoundDrawablePadding = scaledSize(button, 12.0f).toInt()
            button.text = currency.name

            // One collector per button. Like the sheet's own collectors, it lives in the
            // fragment's lifecycleScope.
            selectCurrencySheetFragment.lifecycleScope.launch(
                block = CurrencyButtonCollector(currency, selectCurrencySheetFragment, button, null)
            )

            // Flag icon named after the lower-case currency code, "sar" when there is no code
            var drawable: Drawable? = null
            try {
                val buttonContext = button.context
                // Locale.ROOT keeps the lower-casing the same on every device locale, so "USD"
                // becomes "usd".
                val iconName = currency.code?.lowercase(Locale.ROOT) ?: "sar"
                drawable = DrawableResolver.getDrawable(buttonContext, drawableIdOf(button.context, iconName))
            } catch (e: Exception) {
            }
            // Any exception while resolving the icon is swallowed and leaves drawable null, so the
            // button then has no start icon.
            if (drawable != null) {
                val context = button.context
                // A BitmapDrawable's own bitmap is used as it is. Any other drawable is drawn onto
                // a new ARGB_8888 bitmap at its intrinsic size.
                val bitmap = if (drawable is BitmapDrawable) {
                    drawable.bitmap
                } else {
                    val bounds = Bitmap.createBitmap(
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight,
                        Bitmap.Config.ARGB_8888,
                    )
                    val canvas = Canvas(bounds)
                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                    drawable.draw(canvas)
                    bounds
                }

                // Clip the icon into a round 60x60 bitmap
                val roundedBitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(roundedBitmap)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                val rect = Rect(0, 0, 60, 60)
                val rectF = RectF(rect)
                paint.isAntiAlias = true
                // Radii of 120 exceed half of the 60 px side, so the rounded rect drawn is a full
                // circle, which serves as the mask.
                canvas.drawRoundRect(rectF, 120f, 120f, paint)
                // With SRC_IN, the icon drawn next keeps only the pixels inside that circle. The
                // whole source bitmap is scaled into the 60x60 rect.
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                canvas.drawBitmap(bitmap, null, rect, paint)

                val roundedDrawable = BitmapDrawable(context.resources, roundedBitmap)
                button.setStartDrawable(roundedDrawable)
            }

            val backgroundColor = parseColor("#FCFCFC")
            // A background with 8 dp corners and the #FCFCFC color, which replaces the radio
            // button's default background.
            button.background = roundedDrawable(0, 0, applyDimensionUnit(8.0f, DimensionUnit.DP), backgroundColor, 19)

            // Buttons are added in call order. If the binding is null, the button is built but not
            // added.
            selectCurrencySheetFragment.binding?.rgCurrencies?.addView(button)
        }
    }
}
