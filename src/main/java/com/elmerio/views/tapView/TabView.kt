/*
 * Hosts a horizontal row of tab items on a rounded background and turns clicks on child views into
 * a tab-selected callback. The view acts as the click listener: onClick takes the clicked view's
 * id as the position, stores it in currentPosition and passes it to argTabItemClick on the main
 * thread. Those coroutines share the job in viewScopeJob, which is reused until it completes and
 * is cancelled and dropped when the view leaves the window.
 */
package com.elmerio.views.tapView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.elmerio.R
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.datastore.VerticalFlagProvider
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import tabs.TabViewItem
import tabs.TabViewInjector
import app.util.ActivityEntryPoint
import app.util.AppComponent
import javax.inject.Provider
import app.util.UiFactory
import app.util.dpToPx
import app.util.getThemeColor

class TabView constructor(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs), View.OnClickListener, GeneratedComponentManager<Any> {
    /**
     * Receives the id of the clicked view; it is invoked inside the launched coroutine, right
     * after currentPosition is updated.
     */
    internal var argTabItemClick: ((Int) -> Unit)? = null

    /**
     * Starts at 0 and afterwards holds the id of the last clicked view, so child ids act as
     * positions.
     */
    internal var currentPosition: Int = INITIAL_POSITION



    companion object {
        const val INITIAL_POSITION = 0
    }

    internal val items: ArrayList<TabViewItem> = arrayListOf()
    lateinit var listTypeDataStore: VerticalFlagProvider



    /**
     * Each call wraps the shared job in a fresh scope on Dispatchers.Main; the job is a
     * SupervisorJob, so one failing click coroutine does not cancel the others.
     */
    private fun getViewScope(): CoroutineScope {
        // Create a new job when there is none yet or the previous one has completed.
        if ((viewScopeJob?.isCompleted != false)) {
            viewScopeJob = SupervisorJob()
        }
        return CoroutineScope(viewScopeJob!! + Dispatchers.Main)
    }

    private var initialized = false
    /**
     * Runs after the initialized field above has been set to false, so the guard passes on
     * construction and the store is fetched once per instance.
     */
    init {
        if (!initialized) {
            initialized = true
            ((generatedComponent() as TabViewInjector) as ActivityEntryPoint).component.listTypeDataStoreProvider.get().apply {
                listTypeDataStore = this
            }
        }
    }


    init {
        orientation = HORIZONTAL
        val customTextColor = getThemeColor(R.color.colorBackground)
        background =
            UiFactory.createRoundedDrawable(
                radius = 8f.dpToPx().toFloat(),
                fillColor = customTextColor
            )

    }


    override fun onClick(v: View?) {
        if (v == null) return
        val id = v.id
        getViewScope().launch {
            currentPosition = id
            argTabItemClick?.invoke(id)
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels any click coroutine still pending; clearing the field makes the next
        // getViewScope call after reattaching create a new job.
        viewScopeJob?.cancel(null)
        viewScopeJob = null
    }

    private var componentManager: ViewComponentManager? = null
    private var viewScopeJob: CompletableJob? = null
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            componentManager = ViewComponentManager(this, false)
        }
        return componentManager!!.generatedComponent()
    }
}

// The app component's provider of the list-type store (provider 21 builds a VerticalFlagProvider).
@Suppress("UNCHECKED_CAST")
private val AppComponent.listTypeDataStoreProvider: Provider<VerticalFlagProvider>
    get() = switchingProvider21 as Provider<VerticalFlagProvider>
