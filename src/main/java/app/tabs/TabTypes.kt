package app.tabs

import com.google.android.material.tabs.TabLayout

/** The tab listener and tab the loyalty tab callbacks are written against. */
typealias ItemCallback = TabLayout.OnTabSelectedListener
typealias TabItem = TabLayout.Tab
