/*
 * Shows which page of a paging RecyclerView is in view, either as a row of dots or as a bold "page
 * / count" label, and can move the pages on a timer. updateIndicator does the one-time setup: it
 * fills the dot adapter or the label, starts the auto-scroll loop on a main-thread Handler, and
 * adds a scroll listener that keeps currentPage in step with the list. When scrolling stops, the
 * listener reports the page and appData to onPageChangedListener. The attach and detach callbacks
 * remove and repost the auto-scroll runnable, so it only runs while the view is on screen.
 */
package com.elmerio.views.pagerIndicator

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.bold
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.TitledListBaseBinding
import app.decorations.SpacingDecoration
import app.pager.OnPageChangedListener
import app.pager.PagerDotsAdapter
import app.util.AppStyleConfig
import app.util.dpToPx
import com.elmerio.R
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.ComponentsStyle
import com.elmerio.views.widgets.ElmerioTextView

@SuppressLint("ClickableViewAccessibility")
class PagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Every use goes through a safe call or let, so a null binding skips setup entirely.
     */
    var binding: TitledListBaseBinding? = null
    private val indicatorAdapter =
        PagerDotsAdapter()
    /**
     * Index of the first fully visible page. It is written only by the scroll listener and read by
     * the auto-scroll step.
     */
    private var currentPage = DEFAULT_INDEX

    internal var onPageChangedListener: OnPageChangedListener? = null
    /**
     * Must be set before the list first settles while onPageChangedListener is set. It is read as
     * an argument to that listener, and reading an unset lateinit throws.
     */
    lateinit var appData: AppData
    /**
     * Set true when auto-scroll starts and false on the first touch of the list; both the runnable
     * and onAttachedToWindow check it.
     */
    private var autoScroll: Boolean = false
    private var numericIndicatorSetUp = false
    /**
     * Bound to the main looper, so the runnable runs on the UI thread, where it may scroll the
     * list.
     */
    private val autoScrollHandler = Handler(Looper.getMainLooper())
    private var autoScrollRunnable: Runnable? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.titled_list_base,
            this,
            true
        ) as TitledListBaseBinding?
        binding?.rvIndicator?.let {
            // The dots sit in a horizontal list with 4 dp spacing.
            it.adapter = indicatorAdapter
            it.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            it.addItemDecoration(
                SpacingDecoration(
                    horizontalSpacing = 4f.dpToPx(),
                    verticalSpacing = 4f.dpToPx()
                )
            )
        }
    }

    /**
     * Sets up the page indicator once for the given number of pages and optionally starts auto-scrolling.
     *
     * @param recyclerView The RecyclerView that is paging.
     * @param pageNumber The number of pages.
     * @param autoScroll Whether the pages scroll on their own.
     */
    fun updateIndicator(recyclerView: RecyclerView?, pageNumber: Int, autoScroll: Boolean) {
        // Setup runs only while the adapter has no items, so later calls add no extra scroll
        // listeners or timers; in numeric mode the list stays empty, so a flag marks setup as done.
        if (indicatorAdapter.items.isEmpty() && !numericIndicatorSetUp) {
            binding?.let { binding ->
                if (AppStyleConfig.sliderIndicatorType == ComponentsStyle.IndicatorType.Numeric) {
                    binding.rvIndicator.isVisible = false
                    binding.tvCountIndicator.isVisible = true
                    numericIndicatorSetUp = true
                    val spannedString = SpannableStringBuilder().apply {
                        bold {
                            append("1")
                        }
                        // Until the first scroll event the numeric label shows the first page,
                        // then " / " and the page count.
                        append(" / $pageNumber")
                    }
                    binding.tvCountIndicator.text = spannedString
                } else {
                    binding.rvIndicator.isVisible = true
                    binding.tvCountIndicator.isVisible = false
                    with(indicatorAdapter.items) {
                        clear()
                        for (i in 0 until pageNumber) {
                            add(i)
                        }
                        indicatorAdapter.notifyDataSetChanged()
                        // With zero or one page the dots are hidden, and the return, which leaves
                        // updateIndicator itself, skips auto-scroll and the scroll listener. With
                        // zero pages the item list stays empty, so a later call runs setup again.
                        if (pageNumber <= 1) {
                            binding.rvIndicator.isVisible = false
                            return
                        }
                    }
                }

                if (autoScroll) {
                    // Returning false lets the list still handle the touch; the cleared flag
                    // ends the scroll loop below.
                    this@PagerIndicator.autoScroll = true
                    recyclerView?.setOnTouchListener { _, _ ->
                        this@PagerIndicator.autoScroll = false
                        false
                    }
                    val handler = autoScrollHandler
                    // Advances one page every 5000 ms and wraps from the last page back to 0; the
                    // loop pauses while the view is detached and ends once the user touches the list.
                    val runnable = object : Runnable {
                        override fun run() {
                            if (!this@PagerIndicator.autoScroll) return
                            if (pageNumber > 0) {
                                // Example: on page 2 of 3 the target is (2 + 1) % 3 = 0.
                                // currentPage only moves when the scroll listener sees a fully
                                // visible item.
                                recyclerView?.smoothScrollToPosition((currentPage + 1) % pageNumber)
                            }
                            handler.postDelayed(this, 5000L)
                        }
                    }
                    autoScrollRunnable = runnable
                    handler.postDelayed(runnable, 5000L)
                }
                recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        val firstVisibleItemPosition =
                            (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                        if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {
                            val oldPosition = currentPage
                            currentPage = firstVisibleItemPosition
                            if (AppStyleConfig.sliderIndicatorType == ComponentsStyle.IndicatorType.Numeric) {
                                val spannedString = SpannableStringBuilder().apply {
                                    bold {
                                        append((firstVisibleItemPosition + 1).toString())
                                    }
                                    append(" / $pageNumber")
                                }
                                binding.tvCountIndicator.text = spannedString
                            } else {

                                (binding.rvIndicator.adapter as PagerDotsAdapter).updateSelectedPage(
                                    oldPosition = oldPosition,
                                    newPosition = firstVisibleItemPosition
                                )

                            }
                        }
                    }

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Reporting only when the list is idle means the listener hears about a
                        // page once scrolling settles, not on each scroll step. The modulo keeps
                        // the index below pageNumber, for example 4 % 3 = 1.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && pageNumber > 0) {
                            recyclerView.layoutManager?.let { layoutManager ->
                                if (layoutManager is LinearLayoutManager) {
                                    onPageChangedListener?.onPageChanged(
                                        recyclerView,
                                        currentPage % pageNumber, appData
                                    )
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoScroll) {
            autoScrollRunnable?.let {
                // Removing first keeps a re-attach from queueing a second copy of the loop. After
                // the user has touched the list, autoScroll is false and nothing is posted.
                autoScrollHandler.removeCallbacks(it)
                autoScrollHandler.postDelayed(it, 5000L)
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Removes the pending step so the list is not scrolled while the view is off screen;
        // onAttachedToWindow reposts it.
        autoScrollRunnable?.let { autoScrollHandler.removeCallbacks(it) }
        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * Starting page index, so currentPage begins on the first page.
         */
        const val DEFAULT_INDEX = 0
    }
}

// The titled-list layout's list holds the dots and its title the numeric "page / count" label.
private val TitledListBaseBinding.rvIndicator: RecyclerView get() = itemList
private val TitledListBaseBinding.tvCountIndicator: ElmerioTextView get() = titleView
