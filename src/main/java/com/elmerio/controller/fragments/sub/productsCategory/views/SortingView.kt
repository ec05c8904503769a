package com.elmerio.controller.fragments.sub.productsCategory.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import cd.StringUtils
import com.elmerio.batonia.R
import com.elmerio.model.LanguageWords
import fi.BaseCustomView
import ji.ViewSortingBinding

class SortingView(context: Context, attrs: AttributeSet?) : BaseCustomView(context, attrs) {
    lateinit var languageWords: LanguageWords
    val binding: ViewSortingBinding

    /**
     * languageWords is lateinit and is read when the view is attached to a window, so the title
     * is set only once it has been assigned.
     */
    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ViewSortingBinding.inflate(layoutInflater, this, false)
        addView(binding.root)
        binding.tvSubtitle.text = StringUtils.getString(59757)
        val items = arrayListOf<String>()
        items.add(StringUtils.getString(59871))
        items.add(StringUtils.getString(59687))
        // Two fixed entries are passed in, read from string ids rather than from server sort
        // options.
        binding.sortOptionsView.setItems(items, true, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (this::languageWords.isInitialized) {
            binding.tvTitle.text = StringUtils.getWord("sorting", languageWords.pages.categories)
        }
    }
}
