/*
 * Shows where a horizontal slider RecyclerView is, either as a row of indicator items or as a
 * "current / total" text, depending on the app-wide slider indicator type. The init block inflates
 * the binding and wires the indicator list. updateIndicator then fills the list or the text, can
 * start auto-play, and attaches a scroll listener to the slider. That listener turns the slider's
 * first visible position into a page index and updates the indicator, with currentPage remembering
 * which item was last set active.
 */
package com.elmerio.view.indefinitePagerIndicator

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.UiFactory
import com.elmerio.batonia.R
import com.elmerio.model.appArchitecture.ComponentsStyle
import com.elmerio.model.singleton.AppSettingsHolder
import databinding.ViewPagerIndicatorBinding
import decoration.SpacingItemDecoration
import app.util.dpToPx
import app.util.dpToPxFloat
import extensions.setVisible
import indicator.AutoPlayRunnable
import indicator.IndicatorAdapter
import indicator.IndicatorTouchListener
import indicator.IndicatorViewHolder
import layouts.nullLayoutParams

class PagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private var autoPlay = false
    private var numericSetUp = false
    private val indicatorAdapter = IndicatorAdapter()
    /**
     * Index of the indicator child last set active; it starts at 0 so the first idle scroll clears
     * the first item.
     */
    private var currentPage: Int = defaultPage
    var binding: ViewPagerIndicatorBinding

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ViewPagerIndicatorBinding.inflate(layoutInflater, this, false)
        layoutParams = nullLayoutParams(2, 2)
        addView(binding.root)

        val padding: Int
        with(binding.rvIndicator){
            adapter = indicatorAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL,false)
            // The same 4dp value is reused below as the view's top and bottom padding, which is
            // why padding is declared outside this block.
            padding = this@PagerIndicator.dpToPx(4f)
            addItemDecoration(SpacingItemDecoration(intArrayOf(0, 0, padding, padding)))
        }

        setPadding(dpToPx(8f),padding,dpToPx(8f),padding)
    }

    fun updateIndicator(rvSlider: RecyclerView?, count: Int, autoPlay : Boolean) {
        // Setup runs at most once per view: once the list is filled or numeric mode is set, later
        // calls do nothing, so the scroll listener and auto-play are not added twice. With a count
        // of 0 the list stays empty, so a later call can still run setup.
        if (indicatorAdapter.items.isEmpty() && !numericSetUp) {
            if( AppSettingsHolder.instance.sliderIndicatorType != ComponentsStyle.IndicatorType.numeric ) {
                binding.rvIndicator.setVisible(false)
                binding.tvCountIndicator.setVisible(true)
                indicatorAdapter.items.clear()
                for(i in 0 until count){
                    indicatorAdapter.items.add(i)
                }
                indicatorAdapter.notifyDataSetChanged()
                // With one page or none, setup stops here, so neither auto-play nor the scroll
                // listener is attached.
                if (count <=1){ binding.rvIndicator.setVisible(true); return }

            } else {
                binding.rvIndicator.setVisible(true)
                binding.tvCountIndicator.setVisible(false)
                numericSetUp = true
                // the last argument marks which parameters take their default values
                binding.tvCountIndicator.background = UiFactory.createRoundedDrawable(radius = dpToPxFloat(180f), fillColor = ContextCompat.getColor(context, R.color.transparent_light_border))
                // The first page comes first, so three pages start as "1 / 3".
                binding.tvCountIndicator.text = "1 / $count"
            }

            if(autoPlay){
                rvSlider?.setOnTouchListener(IndicatorTouchListener(this@PagerIndicator))
                // Handler() binds to the calling thread's looper, so this must run on a thread
                // that has one, such as the main thread; the first auto-play step runs 5000 ms
                // later.
                val handler = Handler()
                handler.postDelayed(AutoPlayRunnable(this@PagerIndicator, rvSlider, count, handler), 5000)
            }

            rvSlider?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager = recyclerView.layoutManager
                        // Falls back to position 0 when the slider has no LinearLayoutManager.
                        val pos = (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
                        // Guards the modulo below, which would throw on a count of zero.
                        if( count == 0) return
                        // Wraps the position into a page index: with 3 pages, position 7 gives 7 %
                        // 3 = 1, the second page.
                        val itemCount  = pos % count

                        if( AppSettingsHolder.instance.sliderIndicatorType != ComponentsStyle.IndicatorType.numeric ) {
                            // getChildAt works on attached child views, so the childCount checks
                            // keep both indices inside the children currently laid out; if the new
                            // index is out of range, currentPage stays unchanged.
                            if (binding.rvIndicator.childCount > currentPage && itemCount >= 0) (binding.rvIndicator.getChildAt(currentPage) as? IndicatorViewHolder)?.setActive(false)
                            if (binding.rvIndicator.childCount > itemCount && itemCount >= 0) {
                                (binding.rvIndicator.getChildAt(itemCount) as? IndicatorViewHolder)?.setActive(true)
                                currentPage = itemCount
                            }
                        } else binding.tvCountIndicator.text = "${ itemCount + 1 } / ${ count }"
                    }
                }
            })
        }
    }

    companion object {
        private const val defaultPage = 0
    }

}
