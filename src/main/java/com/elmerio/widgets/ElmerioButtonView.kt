/*
 * A ConstraintLayout button that inflates its own layout holding a progress bar and an auto-sizing
 * title. The constructor applies the XML attributes to the title and tints the spinner by theme;
 * setLoading then swaps which of the two is shown and enables or disables the button.
 */
package com.elmerio.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.elmerio.batonia.R
import app.util.AppStyleConfig
import app.util.getBrandColor
import app.util.getPrimaryColor
import extensions.setBold
import extensions.setTextStyle
import layouts.buildLayoutParams

class ElmerioButtonView : ConstraintLayout {

    private lateinit var progressBar: ProgressBar
    private lateinit var titleView: ElmerioAutoTextSizeView


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {


        @SuppressLint("InflateParams")
        val view : View = inflate(context, R.layout.button_elmerio, this)
        val params = buildLayoutParams(1, 2)
        this.layoutParams = params


        // The !! throws if the inflated layout lacks either id, so the layout has to define both.
        progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)!!
        titleView = view.findViewById<ElmerioAutoTextSizeView>(R.id.tv_title)!!

        // Indexes follow R.styleable.ElmerioButtonView: 0 main colour, 1 title, 2 bold, 3 text style,
        // 4 text size.
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ElmerioButtonView, 0, 0)

        if (typedArray.getBoolean(3, false)){
            titleView.setTextStyle(1)
        }else {
            titleView.setTextStyle(0)
        }

        if (typedArray.getBoolean(2, false)){
            titleView.setBold()
        }

        val isMain = typedArray.getBoolean(0, false)
        if (isMain){
            titleView.setTextColor(getPrimaryColor())
        }

        if (typedArray.getBoolean(0, false)){
            titleView.setTextColor(getPrimaryColor())
        }



        // TextView.textSize is in sp, so the default gives 14sp.
        val textSize = typedArray.getFloat(4, 14F)
        titleView.textSize = textSize
        // A missing title attribute yields null, which shows as empty text.
        titleView.text = typedArray.getString(1)
        typedArray.recycle()


        // Brand colour on the light theme, white otherwise.
        progressBar.indeterminateTintList = ColorStateList.valueOf(if (AppStyleConfig.lightTheme)
            getBrandColor()
        else
            Color.WHITE)
    }


    /**
     * Loading disables the button and hides the title with INVISIBLE rather than GONE, so the
     * title keeps its space and the button's size stays the same.
     */
    fun setLoading(loading: Boolean) {
        if (loading) {
            isEnabled = false
            progressBar.visibility = View.VISIBLE
            titleView.visibility = View.INVISIBLE
        } else {
            isEnabled = true
            progressBar.visibility = View.INVISIBLE
            titleView.visibility = View.VISIBLE
        }
    }

    internal fun setTitle(newText: String) {
        titleView.text = newText
    }
}
