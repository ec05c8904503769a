/*
 * Base activity that joins Hilt component management with locale-aware contexts and builds the
 * main container. Creation sets the layout direction, runs the framework's onCreate, inflates the
 * binding and navigation host, launches MainActivityLambda, and then fetches the saved-state
 * holder. Destruction clears the binding and the holder. Pause, resume and every new context pass
 * through LocaleHelper or localeDelegate.
 */
package app.loading

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.databinding2.LayoutContainerBinding
import app.util.UiFactory
import com.elmerio.R
import com.zeugmasolutions.localehelper.LocaleHelper
import com.zeugmasolutions.localehelper.LocaleHelperActivityDelegateImpl
import com.zeugmasolutions.localehelper.Locales
import com.elmerio.features.mainActivity.MainActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch
import java.util.Locale

abstract class HiltBaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    /**
     * Holds the locale seen at the last pause and the cached delegate wrapper.
     */
    val localeDelegate = LocaleHelperActivityDelegateImpl()

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private var viewModelComponentManager: SavedStateHandleHolder? = null

    private val lock = Any()

    private var injected = false

    var binding: LayoutContainerBinding? = null

    init {
        // The cast means MainActivity is the only subclass that can be constructed; any other
        // subclass throws ClassCastException here.
        addOnContextAvailableListener(ContextAvailableListener(this as MainActivity, 0))
    }

    final override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    /** Provides the [ActivityComponentManager]. */
    fun getComponentManager(): ActivityComponentManager {
        // Double-checked locking: the volatile read skips the lock once the field is set, and the
        // second check stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    public final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    public final override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
        val context = super.createConfigurationContext(overrideConfiguration)
        // Contexts built for a new configuration get the same LocaleHelper wrapping as the base
        // context in attachBaseContext.
        return LocaleHelper.onAttach(context)
    }

    public final override fun getApplicationContext(): Context {
        return super.getApplicationContext()
    }

    public final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = getActivityComponentFactory(super.defaultViewModelProviderFactory)

    private fun getActivityComponentFactory(viewModelFactory: ViewModelProvider.Factory): ViewModelProvider.Factory {
        return DefaultViewModelFactories.getActivityFactory(this, viewModelFactory)
    }

    public final override fun getDelegate(): AppCompatDelegate {
        val delegate = super.getDelegate()
        return localeDelegate.getAppCompatDelegate(delegate)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setupContent must come first because it is the path to super.onCreate, so the holder is
        // fetched only afterward.
        setupContent(savedInstanceState)
        // The holder is set only when the application is itself a Hilt component manager.
        // Otherwise it stays null, and onDestroy's safe call skips clear.
        if (application is GeneratedComponentManager<*>) {
            viewModelComponentManager = getComponentManager().savedStateHandleHolder
            if (viewModelComponentManager!!.isInvalid) {
                viewModelComponentManager!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    fun setupContent(savedInstanceState: Bundle?){
        applyLocaleDirection(savedInstanceState)
        val activity = this as MainActivity
        binding = LayoutContainerBinding.inflate(activity.layoutInflater)
        setContentView(binding?.root)
        // The navigation host (navHostFragment, graph start_navigation) fills the container.
        activity.layoutInflater.inflate(R.layout.main_nav_host, binding?.container, true)
        ViewModelProvider.AndroidViewModelFactory.getInstance(activity.application)

        activity.lifecycleScope.launch {
            MainActivityLambda(activity)(this)
        }
    }

    fun applyLocaleDirection(savedInstanceState: Bundle?) {
        val decorView = this@HiltBaseActivity.window.decorView
        // Right-to-left layout when the current language is one of the RTL languages
        decorView.layoutDirection = if(Locales.RTL.contains(Locale.getDefault().language))
            View.LAYOUT_DIRECTION_RTL
        else View.LAYOUT_DIRECTION_LTR
        // This is the only super.onCreate call in the class, made after the direction is set.
        // Calling this method outside onCreate would run the framework's onCreate a second time.
        super.onCreate(savedInstanceState)
    }

    fun clearBinding() {
        binding = null
        // onDestroy reaches super.onDestroy only through here, so any other caller of clearBinding
        // would also run the framework's onDestroy.
        super.onDestroy()
    }

    final override fun onDestroy() {
        clearBinding()
        viewModelComponentManager?.clear()
    }

    final override fun onPause() {
        super.onPause()
        // In both onPause and onResume, super runs before the locale delegate is called.
        localeDelegate.onPaused()
    }

    final override fun onResume() {
        super.onResume()
        localeDelegate.onResumed(this)
    }
}
