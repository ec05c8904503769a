/*
 * Wraps an inflated loading overlay in a ConstraintLayout; showLoading and hideLoading only toggle
 * the overlay container's visibility through setViewVisible.
 */
package com.elmerio.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ViewConstraintLoadingBinding
import extensions.setViewVisible
import layouts.createLayoutParams
import listeners.NoOpClickListener

open class ConstraintLoadingView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    var binding: ViewConstraintLoadingBinding

    init {
        // The !! throws at construction if the context returns no LayoutInflater.
        val inflater = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?)!!
        binding = ViewConstraintLoadingBinding.inflate(inflater, this, false)
        layoutParams = createLayoutParams(1, 1)
        addView(binding.root)
        // Registering any click listener makes the overlay clickable, so while shown it consumes
        // taps that would otherwise reach views underneath.
        binding.progressParContainer.setOnClickListener(NoOpClickListener())
    }

    fun showLoading() {
        binding.progressParContainer.setViewVisible(true)
    }

    fun hideLoading() {
        binding.progressParContainer.setViewVisible(false)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
