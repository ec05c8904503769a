/*
 * Top-level Android view helpers for animations, margins and padding, RecyclerView layout
 * managers, rounded backgrounds, layout params, unit conversion and WebView HTML. The file keeps
 * no state of its own. Colors and the font name are read from AppStyleConfig, and side-aware
 * helpers ask isRtlLanguage(). Constraint edits follow a fixed order: clone the layout's current
 * constraints into a ConstraintSet, change them, then apply or store them back.
 */
package app.util

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.elmerio.models.appArchitecture.ComponentsStyle

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

/**
 * Plays the layout_in or layout_out view animation. Only the fade-out changes visibility, setting
 * GONE when it ends, so a caller fading in must make the view visible first.
 */
fun ConstraintLayout.startLayoutAnimation(context: Context, fadeIn: Boolean) {
    val anim: Animation = AnimationUtils.loadAnimation(context, if (fadeIn) com.elmerio.R.anim.layout_in else com.elmerio.R.anim.layout_out)
    startAnimation(anim)
    anim.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}
        override fun onAnimationRepeat(animation: Animation?) {}
        override fun onAnimationEnd(animation: Animation?) {
            if (!fadeIn) {
                visibility = View.GONE
            }
        }
    })

}

/**
 * Only non-null arguments are written, so setMargins(top = 8) leaves the other three margins as
 * they were.
 */
fun View.setMargins(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val p = layoutParams as ViewGroup.MarginLayoutParams
        left?.let { p.leftMargin = it }
        top?.let { p.topMargin = it }
        right?.let { p.rightMargin = it }
        bottom?.let { p.bottomMargin = it }
        requestLayout()
    }
}

// Applies the value to this view's constraint in every constraint set of the parent MotionLayout
fun ViewGroup.setChildConstraintSet(childId: Int): Unit {
    // The as-cast throws ClassCastException when the parent is not a MotionLayout. This view's own
    // id picks the constraint, and childId is the value stored as its visibility.
    val motionLayout: MotionLayout = parent as MotionLayout
    motionLayout.constraintSetIds.forEach {
        // Ids that give no constraint set are skipped. Each one that is found is changed and then
        // stored back in the MotionLayout's scene, so the new value shows in every state.
        val constraintSet = motionLayout.getConstraintSet(it)
        if (constraintSet != null) {
            constraintSet.getConstraint(id).propertySet.visibility = childId
            motionLayout.updateState(it, constraintSet)
        }
    }
}

/**
 * Setup RecyclerView with StaggeredGridLayoutManager
 */
fun RecyclerView.setupStaggeredGrid(
    productAdapter: RecyclerView.Adapter<*>,
    isAppearanceCard: Boolean,
    buttonType: ComponentsStyle.ProductCellButtonType
): StaggeredGridLayoutManager {
    // Views, adapter and layout manager are all cleared before a new manager is made. Because of
    // this, switching between this and setupLinearList starts from a reset RecyclerView.
    removeAllViews()
    this.adapter = productAdapter
    removeAllViews()
    layoutManager = null

    // Card appearance or separated buttons give 3 columns, and anything else gives 2. For example,
    // isAppearanceCard = false with any other button type yields a two-column vertical grid.
    val columnSize = if (isAppearanceCard || buttonType == ComponentsStyle.ProductCellButtonType.ButtonSeparated) {
        3
    } else {
        2
    }
    return StaggeredGridLayoutManager(columnSize, StaggeredGridLayoutManager.VERTICAL).also {
        layoutManager = it
    }
}
fun RecyclerView.setupLinearList(productsAsListAdapter: RecyclerView.Adapter<*>): LinearLayoutManager {
    removeAllViews()
    adapter = productsAsListAdapter
    layoutManager = null
    return LinearLayoutManager(context).also {
        layoutManager = it
    }
}

/**
 * Does nothing when newId is already the current state. Otherwise it sets a transition from the
 * current state to newId, lasting duration ms (350 by default), and plays it to the end.
 */
fun MotionLayout.transitionFromCurrentState(newId: Int, duration: Int = 350): Unit {
    if (newId != currentState) {
        setTransition(currentState, newId)
        setTransitionDuration(duration)
        transitionToEnd()
    }
}

/**
 * In RTL the start side is the right, so padding goes right and the left padding is kept. In LTR
 * padding goes to the left and the right padding is kept.
 */
fun View.setPaddingStart(padding: Int) {
    val top = paddingTop
    val middle = paddingLeft
    val bottom = paddingBottom

    if (isRtlLanguage()) setPadding(middle, top, padding, bottom)
    else setPadding(padding, top, paddingRight, bottom)
}

/**
 * Animates from the current layoutParams.width over 200 ms. The listener writes the width and
 * requests a layout pass on each frame.
 */
fun View.animateViewWidth(targetWidth: Int) {
    // The start value is layoutParams.width as stored. That is a pixel width only if an exact
    // width was set, since MATCH_PARENT and WRAP_CONTENT are the constants -1 and -2.
    val animator = ValueAnimator.ofInt(layoutParams.width, targetWidth)
    animator.setDuration(200)

    animator.addUpdateListener { layoutParams.width = it.animatedValue as Int; requestLayout() }

    AnimatorSet().apply {
        interpolator = AccelerateDecelerateInterpolator()
        play(animator)
        start()
    }
}

fun View.animateViewHeight(shouldExpand: Boolean = false) {
    // Measures at the parent's current width exactly with an unspecified height, so measuredHeight
    // is the full height the content wants at that width. The parent must be a View or the cast
    // throws.
    measure(
        View.MeasureSpec.makeMeasureSpec((parent as View).width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )

    // Expanding targets that height and collapsing targets 0. For example, content measuring 480
    // px grows from 0 to 480 over 200 ms and shrinks back to 0 on collapse. Visibility is never
    // changed.
    val targetHeight = if (shouldExpand) measuredHeight else 0
    val animator = ValueAnimator.ofInt(layoutParams.height, targetHeight).apply {
        duration = 200 // animation duration in milliseconds
    }

    animator.addUpdateListener { valueAnimator ->
        layoutParams.height = valueAnimator.animatedValue as Int
        requestLayout()
    }

    AnimatorSet().apply {
        interpolator = AccelerateDecelerateInterpolator()
        play(animator)
        start()
    }

}

fun View.getThemeColor(@AttrRes attr: Int) = ContextCompat.getColor(context, attr)

/**
 * Null and empty strings give white. Any other text must be a color Color.parseColor accepts, such
 * as "#RRGGBB", or it throws IllegalArgumentException.
 */
fun String?.parseColorOrWhite() = Color.parseColor(this?.takeIf { it.isNotEmpty() } ?: "#FFFFFF")

/**
 * A null id fails at the !! with a NullPointerException before any lookup.
 */
fun View.getDrawableCompat(@DrawableRes id: Int?) = ContextCompat.getDrawable(context, id!!)

fun View.createRoundedBackground(
    size: Int,
    strokeColor: Int,
    cornerRadii: FloatArray = getCornerRadiiForLocale(0f, 0f, 0f, 0f),
    oval: Boolean = true
) {
    val shape = (if (oval) GradientDrawable.OVAL else GradientDrawable.RECTANGLE)
    background = GradientDrawable().also { g ->
        val strokeWidth = 1f.dpToPx()
        val gap = 30f.toPixels()
        val dash = 30f.toPixels()
        g.shape = shape
        if (shape == GradientDrawable.RECTANGLE) g.cornerRadii = cornerRadii
        g.setSize(size, size)
        g.setStroke(strokeWidth, strokeColor, dash.toFloat(), gap.toFloat())
        g.setColor(Color.WHITE)
    }
}

/**
 * Builds the eight values GradientDrawable.cornerRadii takes: an x and y radius per corner, in
 * drawn order top-left, top-right, bottom-right, bottom-left. In LTR, topRightPx = 12 with the
 * rest 0 gives [12,12,0,0,0,0,0,0], rounding the drawn top-left corner. In RTL the same value
 * lands on the drawn top-right, so getCornerRadiiWithDefaults always rounds the top-start corner.
 */
fun getCornerRadiiForLocale(
    topLeftPx: Float = 0f,
    topRightPx: Float = 0f,
    bottomLeftPx: Float = 0f,
    bottomRightPx: Float = 0f
): FloatArray = when {
    // For a left-to-right language, left and right are mirrored: top-right goes first. Bottom
    // corners are also placed in index order bottomRight then bottomLeft, so there the bottom-left
    // slot gets bottomLeft. A right-to-left language keeps the given order.
    !isRtlLanguage() -> floatArrayOf(
        topRightPx,
        topRightPx,
        topLeftPx,
        topLeftPx,
        bottomRightPx,
        bottomRightPx,
        bottomLeftPx,
        bottomLeftPx
    )
    else -> floatArrayOf(
        topLeftPx,
        topLeftPx,
        topRightPx,
        topRightPx,
        bottomLeftPx,
        bottomLeftPx,
        bottomRightPx,
        bottomRightPx
    )
}

/** Radii (as [getCornerRadiiForLocale]'s) with only the top-start and bottom-end corners rounded. */
fun getCornerRadiiWithDefaults(cornerRadiusTopStart: Float = 0f, cornerRadiusBottomEnd: Float = 0f) =
    getCornerRadiiForLocale(topRightPx = cornerRadiusTopStart, bottomRightPx = cornerRadiusBottomEnd)

/**
 * Works like startLayoutAnimation with the layout_fade_in and layout_fade_out animations. The
 * difference is that a finished fade-out leaves the view INVISIBLE, keeping its space in the
 * layout, instead of GONE.
 */
fun ConstraintLayout.startLayoutFadeAnimation(
    context: Context,
    fadeIn: Boolean
) {

    val anim: Animation =
        AnimationUtils.loadAnimation(context, if (fadeIn) com.elmerio.R.anim.layout_fade_in else com.elmerio.R.anim.layout_fade_out)
    startAnimation(anim)
    anim.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}
        override fun onAnimationRepeat(animation: Animation?) {}
        override fun onAnimationEnd(animation: Animation?) {
            if (!fadeIn) visibility = View.INVISIBLE
        }
    })

}

fun getPrimaryColor(): Int {
    val config = AppStyleConfig
    return when {
        config.lightTheme -> config.accentDarkColor
        else -> config.primaryColor
    }
}

fun getBrandColor(): Int {
    val config = AppStyleConfig
    return when {
        config.lightTheme -> config.accentLightColor
        else -> Color.WHITE
    }
}

/**
 * Walks the ContextWrapper chain through baseContext until it finds an Activity. The Activity case
 * must come first, since an Activity is itself a ContextWrapper. A chain with no Activity, such as
 * the application context's, gives null.
 */
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/**
 * A side set to SizeMode.NONE takes the raw pixel argument instead, so width = NONE with wPx = 120
 * gives 120 px. With all defaults both sides are 0, which ConstraintLayout reads as
 * MATCH_CONSTRAINT.
 */
fun toSizeSpecWithDefaults(
    width: SizeMode = SizeMode.NONE,
    height: SizeMode = SizeMode.NONE,
    wPx: Int = 0,
    hPx: Int = 0
): ConstraintLayout.LayoutParams {
    val safeW = if (width != SizeMode.NONE) width.value else wPx
    val safeH = if (height != SizeMode.NONE) height.value else hPx
    return ConstraintLayout.LayoutParams(safeW, safeH)
}

/** A size mode per side (NONE wraps the content), with a bottom margin [mBottom]. */
fun toSizeSpecWithDefaults(widthSize: SizeMode, heightSize: SizeMode, mBottom: Int) = ConstraintLayout.LayoutParams(
    if (widthSize != SizeMode.NONE) widthSize.value else SizeMode.WRAP.value,
    if (heightSize != SizeMode.NONE) heightSize.value else SizeMode.WRAP.value
).apply { bottomMargin = mBottom }

/**
 * The float result is truncated toward zero by toInt, so 2.75 becomes 2.
 */
fun Float.dpToPx(): Int = applyDimensionUnit(this, DimensionUnit.DP).toInt()

fun Float.toPixels(): Int = applyDimensionUnit(this, DimensionUnit.PX).toInt()

/**
 * Uses the unit's complexUnit and the system Resources' display metrics, not those of any view's
 * context. The value passed as dp is read in whatever unit is given.
 */
fun applyDimensionUnit(dp: Float, unit: DimensionUnit): Float = TypedValue.applyDimension(
    unit.complexUnit, dp, Resources.getSystem().displayMetrics
)

/**
 * Follows the same NONE-to-pixels rule as toSizeSpecWithDefaults. The Frame and Linear variants
 * below also take a gravity or a weight, each 0 by default.
 */
fun createWrapFillLayoutParams(
    width: SizeMode = SizeMode.NONE,
    height: SizeMode = SizeMode.NONE,
    wPx: Int = 0,
    hPx: Int = 0,
): ViewGroup.LayoutParams {
    val safeW = if (width != SizeMode.NONE) width.value else wPx
    val safeH = if (height != SizeMode.NONE) height.value else hPx
    return ViewGroup.LayoutParams(safeW, safeH)
}

fun createFrameLayoutParams(
    width: SizeMode = SizeMode.NONE,
    height: SizeMode = SizeMode.NONE,
    wPx: Int = 0,
    hPx: Int = 0,
    gravity: Int = 0
): FrameLayout.LayoutParams {
    val safeW = if (width != SizeMode.NONE) width.value else wPx
    val safeH = if (height != SizeMode.NONE) height.value else hPx
    return FrameLayout.LayoutParams(safeW, safeH, gravity)
}

fun createLinearLayoutParams(
    width: SizeMode = SizeMode.NONE,
    height: SizeMode = SizeMode.NONE,
    wPx: Int = 0,
    hPx: Int = 0,
    weight: Float = 0f
): LinearLayout.LayoutParams {
    val safeW = if (width != SizeMode.NONE) width.value else wPx
    val safeH = if (height != SizeMode.NONE) height.value else hPx
    return LinearLayout.LayoutParams(safeW, safeH, weight)
}

/**
 * Here a NONE side becomes 0 px, since there is no pixel fallback.
 */
fun createRelativeLayoutParams(
    width: SizeMode,
    height: SizeMode
): RelativeLayout.LayoutParams {
    val safeW = if (width != SizeMode.NONE) width.value else 0
    val safeH = if (height != SizeMode.NONE) height.value else 0
    return RelativeLayout.LayoutParams(safeW, safeH)
}

/**
 * Wraps content, inserted as given, in a div of class product-desc. The page style sets direction
 * and alignment on every element and takes the body font from AppStyleConfig.fontName.
 */
fun WebView.loadHtmlContent(content: String, isRtl: Boolean?) {

    // Relative urls such as fonts/Gulf-Regular.ttf resolve against this base, so the @font-face
    // files are read from the app's assets/fonts folder.
    val assetsPath = "file:///android_asset/"
    // A null isRtl is treated as left-to-right.
    val dir = if (isRtl == true) "rtl" else "ltr"
    val align = if (isRtl == true) "right" else "left"
    val fontName = AppStyleConfig.fontName

    // In this raw string the backslash in the bullet's content value reaches the CSS unchanged.
    // The FontAwesome font comes from a stylesheet that the @import fetches over the network.
    val htmlData = """
    <header>
    <meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'>
    </header>
    <style type='text/css'>
    @import url('https://stackpath.bootstrapcdn.com/font-awesome/4.7.0/css/font-awesome.min.css');
    @font-face
      {
        font-family: 'Gulf';
        font-weight: normal;
        src: url(fonts/Gulf-Regular.ttf);
      }
      @font-face
      {
        font-family: 'Estedad';
        font-weight: normal;
        src: url(fonts/Estedad-Regular.ttf);
      }
      @font-face
      {
        font-family: 'DubaiW23';
        font-weight: normal;
        src: url(fonts/DubaiW23-Regular.ttf);
      }
      @font-face
      {
        font-family: 'PingARLT';
        font-weight: normal;
        src: url(fonts/PingARLT-Regular.ttf);
      }
       @font-face
       {
         font-family: 'Samim';
         font-weight: normal;
         src: url(fonts/Samim-Regular.ttf);
       }
         @font-face
       {
         font-family: 'Saudi';
         font-weight: normal;
         src: url(fonts/Saudi-Regular.ttf);
       }
         @font-face
       {
         font-family: 'Al-Awwal';
         font-weight: normal;
         src: url(fonts/Al-Awwal-Regular.ttf);
       }
    * {
        direction: $dir;
        text-align: $align !important;
    }
    img {
        max-width:100%;
        width:100%;
    }
    p {
    }
    table {
        width: 100% !important
    }
    .product-desc p.ql-align-right,
    .product-detials__desc p.ql-align-right,
    .product-desc p.ql-align-justify,
    .product-detials__desc p.ql-align-justify,
    .product-desc p.ql-align-left,
    .product-detials__desc p.ql-align-left {
        text-align: $align !important;
        word-break: break-word;

    }
    .product-desc > ul,
    .product-detials__desc > ul,
    .product-desc ol,
    .product-detials__desc ol {
        display: block;
        width: 100%;
        height: auto;
        list-style: none;
        margin: 0;
        padding: 0;
    }
    .product-desc > ul li,
    .product-detials__desc > ul li,
    .product-desc ol li,
    .product-detials__desc ol li {
        display: block;
        position: relative;
        min-height: 30px;
        padding-right: 18px;
        margin-bottom: 5px;
        line-height: 1.6;
        word-break: break-word;
    }
    .product-desc > ul li:before,
    .product-detials__desc > ul li:before,
    .product-desc ol li:before,
    .product-detials__desc ol li:before {
        content: "\f111";
        font-family: FontAwesome;
        font-size: 5px;
        position: absolute;
        top: 12px;
        right: 0;
    }
    .product-desc > ol,
    .product-detials__desc > ol {
        counter-reset: ol-list-counter;
    }
    .product-desc > ol li,
    .product-detials__desc > ol li {
        counter-increment: ol-list-counter;
    }
    p {
        font-size: 15px !important;
        display: block;
        text-align: $align !important;
        margin: 0 0 5px 0;
    }
    body {
        font-family: '$fontName';
        font-weight: normal;
        font-size: 16;
    }
    .product-desc {
    overflow: auto;
    }
    .product-desc a, .product-desc p {
      word-break: break-word;
    }

    .product-desc.rating-review * {
      text-align: center !important;
    }
    </style>
    <div class="product-desc"> $content </div>
    """

    loadDataWithBaseURL(assetsPath, htmlData, "text/html", "UTF-8", null)
}

/**
 * Multiplies by this view's density without rounding, so 8f at density 2.0 gives 16f. dpToPx, by
 * contrast, uses the system metrics and truncates.
 */
fun View.scaleByDensity(x: Float): Float {
    return x * context.resources.displayMetrics.density
}

/**
 * Sets the subject's horizontal bias and uses anchor as its start margin in px. A bias of 0.5
 * centers the subject between its horizontal constraints, and all other cloned constraints are
 * kept.
 */
fun ConstraintLayout.setConstraintPosition(subjectId: Int, bias: Float, anchor: Int) {
    val constraintSet = ConstraintSet()
    constraintSet.clone(this)
    constraintSet.getConstraint(subjectId).layout.horizontalBias = bias
    constraintSet.getConstraint(subjectId).layout.startMargin = anchor
    constraintSet.applyTo(this)
}

/**
 * This function and the extension below compile to the same static JVM signature (ConstraintLayout
 * plus five ints). The separate JVM name avoids that clash, and this one only forwards to the
 * extension.
 */
@JvmName("applyConstraintSetTo")
fun applyConstraintSet(layout: ConstraintLayout, subjectId: Int, refId: Int, fromSide: Int, toSide: Int, margin: Int) =
    layout.applyConstraintSet(subjectId, refId, fromSide, toSide, margin)

/**
 * Connects fromSide of the subject to toSide of refId with the margin, whatever side that is. For
 * example, ConstraintSet.TOP to ConstraintSet.BOTTOM places the subject below refId, topMargin px
 * away.
 */
fun ConstraintLayout.applyConstraintSet(subjectId: Int, refId: Int, fromSide: Int, toSide: Int, topMargin: Int) {
    val constraintSet = ConstraintSet()
    constraintSet.clone(this)
    constraintSet.connect(subjectId, fromSide, refId, toSide, topMargin)
    constraintSet.applyTo(this)
}
