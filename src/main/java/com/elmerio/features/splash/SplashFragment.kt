/*
 * Runs the splash screen: it starts loading app data once its view is ready and draws the store's
 * splash as an image or a Lottie animation. It then turns the view model's StartNavigate action
 * into navigation to intro, home, the menu theme, update or login. Actions arrive through
 * onActionReceived: LoadData sets up the view, HideDebugView hides and wires the debug panel, and
 * LoadingLanguages is forwarded to the activity. On the Lottie path,
 * SplashViewModel.isFirstRunFlag stays false until the animation ends or fails, so the view
 * model's readiness gate cannot navigate while it plays.
 */
package com.elmerio.features.splash

import android.Manifest
import android.animation.Animator
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.data.UiAction
import com.elmerio.R
import com.elmerio.bases.BaseFragment
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import dagger.hilt.android.AndroidEntryPoint
import splash.FragmentSplashBinding
import app.datastore.AppStateRepository
import app.datastore.SchemaPrefsRepository
import app.datastore.UserPreferencesRepository
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.data.ShowLoaderEvent
import splash.HideDebugView
import splash.LoadData
import splash.NavigateToNextPage
import splash.StartNavigate
import splash.loadAppData
import loading.LoadingLanguages
import splash.clearCache
import splash.openLinkBottomSheet
import app.util.loadImage
import app.util.setOnClick
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment<FragmentSplashBinding, SplashViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var schemaDataStore: SchemaPrefsRepository

    @Inject
    lateinit var languageDataStore: AppStateRepository

    @Inject
    lateinit var userDataStore: UserPreferencesRepository

    /**
     * Owned by this fragment, so the readiness flags it holds live with the splash and survive
     * configuration changes.
     */
    private val viewModel: SplashViewModel by viewModels()

    override fun onDataReady() {
        // Loading starts when data is ready: the cached splash, then the language setup, which
        // loads the store; the permission callback can load again, and isNavigated keeps
        // navigation to one time.
        lifecycleScope.launch {
            loadAppData(this@SplashFragment)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSplashBinding {
        return FragmentSplashBinding.inflate(inflater, container, false)
    }

    override fun createViewModel(): SplashViewModel = viewModel

    val permissions = arrayOf(
        Manifest.permission.CAMERA
    )

    /**
     * Registered in a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. The callback ignores whether the permission was granted and
     * loads the initial data in either case.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            viewModel.loadInitialData()
        }

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when (action) {
            HideDebugView -> {
                with(binding ?: return) {
                    bodyView?.apply {
                        root.visibility = View.GONE

                        // The panel's root is hidden while its buttons still get handlers; each
                        // handler runs its suspend call in the fragment's lifecycleScope, so the
                        // call is cancelled if the fragment is destroyed.
                        btnClearCache.setOnClick {
                            lifecycleScope.launch {
                                clearCache()
                            }
                        }

                        btnSelectBaseUrl.setOnClick {
                            lifecycleScope.launch {
                                openLinkBottomSheet(root.context)
                            }
                        }
                    }
                }
            }

            is LoadData -> {
                with(binding ?: return) {
                    // Without a splashScreen entry nothing here changes. Otherwise exactly one of
                    // the two views is shown for Image or Lottie, and for any other type both are
                    // hidden.
                    action.appData.splashScreen?.let { splashScreen ->
                        ivSplash.visibility =
                            if (splashScreen.type == AppData.SplashType.Image) View.VISIBLE else View.GONE
                        lottie.visibility =
                            if (splashScreen.type == AppData.SplashType.Lottie) View.VISIBLE else View.GONE

                        // A missing bg falls back to white; bg?.toInt() is used directly as the
                        // color int.
                        rootLayout.setBackgroundColor(splashScreen.bg?.toInt() ?: Color.WHITE)

                        if (splashScreen.type == AppData.SplashType.Image) {
                            ivSplash.loadImage(splashScreen.image.orEmpty())
                        } else {
                            // Navigation waits until the Lottie animation has finished
                            viewModel.isFirstRunFlag = false
                            // clearAnimation drops any running view animation before the listener
                            // and the new file are set.
                            binding?.lottie?.run {
                                clearAnimation()
                                addAnimatorListener(object : Animator.AnimatorListener {
                                    override fun onAnimationEnd(animation: Animator) {
                                        // isFirstRunFlag is set back to true before
                                        // navigateIfReady is called, because that gate requires
                                        // it. This lets the end of the animation be the last
                                        // condition that releases navigation.
                                        viewModel.isFirstRunFlag = true
                                        viewModel.navigateIfReady()
                                    }

                                    override fun onAnimationStart(animation: Animator) {}
                                    override fun onAnimationCancel(animation: Animator) {}
                                    override fun onAnimationRepeat(animation: Animator) {}
                                })
                                // The second argument is the cache key; prefixing the URL gives
                                // each animation URL its own cached entry.
                                setAnimationFromUrl(
                                    splashScreen.image.orEmpty(),
                                    "ANIMATION_FILE_" + splashScreen.image.orEmpty()
                                )
                                playAnimation()
                                // A failed load also releases the gate, so a bad URL does not
                                // leave the splash waiting on an animation that never ends.
                                setFailureListener {
                                    viewModel.isFirstRunFlag = true
                                    viewModel.navigateIfReady()
                                }
                            }
                        }
                    }
                }
            }

            // The store's words are loaded by the activity, which outlives the splash screen.
            LoadingLanguages -> dispatchActionToActivity(action)

            is StartNavigate -> {
                // The loader is hidden before any route, by passing the event back through
                // onActionReceived, so the base handler sees it as well.
                onActionReceived(ShowLoaderEvent(false))
                when (action.page) {
                    // Intro receives is_cancelable and is_from_sheet, both false.
                    NavigateToNextPage.INTRO -> navigate(
                        R.id.intro_navigation,
                        bundleOf(
                            "is_cancelable" to false,
                            "is_from_sheet" to false,
                        ),
                        R.id.action_splash_intro,
                    )

                    // The splash leaves the back stack, so back on home leaves the app.
                    NavigateToNextPage.HOME -> navigate(R.id.main_navigation, null, R.id.action_splash_main)

                    // A menu theme's store opens the main graph on the menu theme's host instead
                    // of the store's tabs.
                    NavigateToNextPage.MENU -> {
                        // This must run before navigate, since the main graph's start destination
                        // is read when that graph is entered.
                        startMainOnMenuTheme()
                        navigate(R.id.main_navigation, null, R.id.action_splash_main)
                    }

                    // Update and login are reached by graph id alone, with no arguments or action
                    // id.
                    NavigateToNextPage.UPDATE -> navigate(R.id.update_navigation)

                    NavigateToNextPage.LOGIN -> navigate(R.id.login_navigation)

                    NavigateToNextPage.ACTIVE_TOKEN -> {
                        // This route shows the title view and stays on the splash.
                        binding?.titleView?.let {
                            lifecycleScope.launch {
                                it.root.visibility = View.VISIBLE
                            }
                        }
                        lifecycleScope.launch {
                            delay(1.5.seconds)
                        }
                    }
                }
            }
        }
    }

    /** The main graph starts on the menu theme's host (VeldeVoFragment) instead of the store's tabs. */
    private fun startMainOnMenuTheme() {
        (findNavController().graph.findNode(R.id.main_navigation) as? NavGraph)?.setStartDestination(R.id.menuTheme)
    }

    companion object {
        const val DEFAULT_FLAG = 0x0000000
    }
}
