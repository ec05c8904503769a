/*
 * Runs the launch screen: it shows an image or animation splash, loads ads, schema and language
 * words through the view model, saves the returned schema parts, registers notification channels,
 * checks the saved auth token and then opens the next screen. setupSplashScreen starts the loads.
 * applySplashModel takes the loaded schema, stores it, sets dataLoaded, and then either refreshes
 * the token over the network or moves on. navigateNext goes ahead only when dataLoaded and
 * showAnimation are true and navigated is false, so it launches one screen at most.
 */
package com.elmerio.controller.activities.splashActivity

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build

import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import androidx.viewbinding.ViewBinding

import com.google.gson.Gson
import com.elmerio.controller.activities.AuthenticationActivity
import com.elmerio.controller.activities.introImages.IntroImagesActivity
import com.elmerio.controller.activities.mainActivity.MainActivity
import com.elmerio.controller.activities.mainRestaurantActivity.MainRestaurantActivity
import com.elmerio.model.AppSetting
import com.elmerio.model.NotificationAlert
import com.elmerio.model.appArchitecture.AppData
import com.elmerio.model.appArchitecture.SchemaModel
import com.elmerio.model.singleton.AppSettingsHolder

import cache.ApiCache
import common.SplashInitJob
import databinding.ActivitySplashBinding
import app.util.loadImage
import locale.ltrLocale
import locale.rtlLocale
import network.HeadersInterceptor
import prefs.SharedPrefsManager
import prefs.SplashManager
import remote.ApiCallback
import service.ApiService
import session.Assertions
import splash.AdsObserver
import splash.BaseActivity
import splash.LanguageObserver
import splash.NavigateNextAction
import splash.OnAuthFailure
import splash.OnAuthSuccess
import splash.OnTokenValid
import splash.SchemaObserver
import splash.SplashAnimationListener
import splash.SplashFailureListener

import io.sentry.android.okhttp.SentryOkHttpInterceptor
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit

class SplashActivity : BaseActivity<ActivitySplashBinding, SplashViewModel>() {

    /**
     * These lateinit fields are read in setupSplashScreen, so appData and currentLang must be set
     * before it runs; reading them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var appData : AppData
    lateinit var currentLang : SchemaModel.Supported
    lateinit var setting : AppSetting

    override fun getViewModelClass(): Class<SplashViewModel> = SplashViewModel::class.java

    /**
     * Replacing the stored intent makes later getIntent reads, such as the isTesting and
     * notification extras, see the newest launch.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    override fun createBinding(): ViewBinding {
        return ActivitySplashBinding.inflate(layoutInflater).apply {
            activity = this@SplashActivity
            splashViewModel = viewModel
        }
    }

    /**
     * LiveEvent sources deliver each posted value once rather than replaying it to a new observer.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            adsLiveData.observe(this@SplashActivity, AdsObserver(0, this@SplashActivity))
            schemaLiveData.observe(this@SplashActivity, SchemaObserver(0, this@SplashActivity))
            languageLiveData.observe(this@SplashActivity, LanguageObserver(this@SplashActivity))
        }
    }

    override fun setupSplashScreen() {

        // When the flag is missing or true, both preference stores are wiped and the defaults are
        // rewritten.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("is_first_time_141", true)) {
            PreferenceManager.getDefaultSharedPreferences(this).edit().clear().apply()
            getSharedPreferences("elmerio", MODE_PRIVATE).edit().clear().apply()
            SharedPrefsManager.instance.setDefaultValues(this)

        }
        AppSettingsHolder.instance.isoCode = currentLang.isoCode.toString()

        // The locale is applied only when the language-changed flag is unset or true; the flag is
        // cleared first so later launches skip this step.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("is_lang_changed", true)) {
            SharedPrefsManager.instance.changeLangChangedStatues(this, false)

            if (currentLang.rtl == true) setLocale(rtlLocale) else setLocale(ltrLocale)
        }

        // With no splashScreen config, no image or animation is set and showAnimation keeps its
        // current value.
        appData.splashScreen?.let { splashScreen ->
            viewModel.splashType.postValue(splashScreen.type ?: AppData.SplashType.image)
            viewModel.splashBackground.postValue(splashScreen.bg ?: Color.WHITE)

            if (splashScreen.type == AppData.SplashType.image) binding.ivSplash.loadImage(splashScreen.image ?: "")
            else {
                // Clearing showAnimation holds navigateNext back until something sets it true
                // again, so fast data does not cut the animation short.
                viewModel.showAnimation = false
                binding.imgAnimation.setFailureListener(SplashFailureListener(this))
                binding.imgAnimation.addAnimatorListener(SplashAnimationListener(this))
                // The cache key is the image string with a prefix, so each animation URL gets its
                // own entry; a null image gives an empty URL.
                binding.imgAnimation.setAnimationFromUrl(splashScreen.image ?: "", "ANIMATION_FILE_" + (splashScreen.image ?: ""))
            }
        }

        with(viewModel) {
            // Each load runs in its own coroutine, so ads, schema and words can arrive in any
            // order.
            viewModelScope.launch { adsLiveData.postValue(repository.getAds()) }

            // Testing launches never fetch the schema or the language words.
            if (!intent.getBooleanExtra("isTesting", false)){
                val lang = currentLang
                viewModelScope.launch { schemaLiveData.postValue(repository.getSchema(lang)) }
                viewModelScope.launch { languageLiveData.postValue(repository.getLanguageWords()) }
            }
        }
        
    }

    /**
     * When data is null or has no appData, appData must already hold a value, because the
     * notification channels read it. Each section that is present is saved as JSON; absent
     * sections leave earlier saved values untouched.
     */
    fun applySplashModel(data: SchemaModel?) {
        data?.let { SplashManager.instance.saveSchema(this, it) }

        data?.appData?.let {
            appData = it
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString("app_data", Gson().toJson(it)).apply()
        }
        data?.settings?.let {
            setting = it
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString("app_settings", Gson().toJson(it)).apply()
        }
        data?.languages?.let {
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString("languages", Gson().toJson(it)).apply()
        }
        data?.currencies?.let { it ->
            it.sortBy { currency -> !currency.isDefault }
            ApiCache(this).put("currencies", it)
        }

        // This is set even when data is null, so a failed schema load still lets navigation
        // proceed.
        viewModel.dataLoaded = true


        data?.appData?.let { appData = it }
        appData.notificationsSound?.let { sounds ->
            for (sound in sounds) {
                // Entries with a null or empty soundUrl get no channel.
                if (!sound.soundUrl.isNullOrEmpty()) {
                    // Create the NotificationChannel, but only on API 26+ because
                    // the NotificationChannel class is new and not in the support library
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                        val channel = NotificationChannel(
                            sound.channelId, sound.channelId,
                            NotificationManager.IMPORTANCE_HIGH
                        )
                        channel.description = sound.channelId
                        val audioAttributes = AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                            .build()
                        // Only an explicit false selects the custom sound, a raw resource named
                        // after channelId; null or true keeps the system default.
                        if (sound.useDefaultSound == false) {
                            channel.setSound(
                                Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + packageName + "/raw/" + sound.channelId),
                                audioAttributes
                            )
                        }

                        // Register the channel with the system; you can't change the importance
                        // or other notification behaviors after this
                        val notificationManager =
                            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        notificationManager.createNotificationChannel(channel)
                    }
                }
            }
        }

        val navigateNextAction = NavigateNextAction(this)
        val onTokenValid = OnTokenValid(this)
        val onAuthFailure = OnAuthFailure(this)
        val onAuthSuccess = OnAuthSuccess(this)
        val token = Assertions.getToken(this)
        // With no saved token, navigation goes ahead without an auth check.
        if (!token.isNullOrEmpty()) {
            val calendar = Calendar.getInstance()
            val millis = System.currentTimeMillis()

            val dateNow = Date(millis)
            calendar.time = dateNow

            val currentYear = calendar[Calendar.YEAR]
            // MONTH is zero-based; adding 1 does not change the comparison below.
            val currentMonth = calendar[Calendar.MONTH] + 1
            val currentDay = calendar[Calendar.DAY_OF_MONTH]

            val prefs = getSharedPreferences("elmerio", Context.MODE_PRIVATE)
            // A missing token_time reads as 0, the epoch, whose year differs from the current one,
            // so a refresh is forced.
            val tokenValidation = prefs.getLong("token_time", 0)
            val previousDate = Date(tokenValidation)
            calendar.time = previousDate

            val previousYear = calendar[Calendar.YEAR]
            val previousMonth = calendar[Calendar.MONTH] + 1
            val previousDay = calendar[Calendar.DAY_OF_MONTH]

            // The token is refreshed when it was saved in another month or more than six days ago
            if (currentYear != previousYear || currentMonth != previousMonth || currentDay - previousDay > 6) {
                // Example: a token saved on the 3rd and checked on the 10th of the same month
                // gives 10 - 3 = 7 > 6, so it is refreshed; a token saved on the 28th of last
                // month is refreshed on the 2nd because the month differs.
                val splashInitJob = SplashInitJob(this, onAuthFailure, onAuthSuccess)
                val body = HashMap<String, String>().apply {
                    put("token", token)
                }
                // Each refresh builds its own client with 60-second timeouts, a header interceptor
                // carrying the current isoCode and stored token, and then the Sentry interceptor;
                // the reply goes to splashInitJob with the success and failure actions.
                val clientBuilder = OkHttpClient.Builder()
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl("https://api.shop.example/store/v1/")
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(Gson()))
                val isoCode = AppSettingsHolder.instance.isoCode
                val authToken = AppSettingsHolder.instance.token ?: ""
                clientBuilder.addInterceptor(HeadersInterceptor(null, isoCode, authToken))
                    .addInterceptor(SentryOkHttpInterceptor())
                retrofitBuilder.client(clientBuilder.build())
                retrofitBuilder.build().create(ApiService::class.java)
                    .refreshToken(body)
                    .enqueue(ApiCallback(splashInitJob))

            } else {
                // The token is recent enough, so no network call is made.
                onTokenValid.invoke()
            }

        } else {
            navigateNextAction.invoke()
        }
    }


    /**
     * This may be called many times; language words are refreshed on every call, but only the
     * first call that passes the gate navigates, and it flips navigated so later calls do nothing.
     */
    fun navigateNext() {
        AppSettingsHolder.instance.languageWords = getLanguageWords()

        if (!viewModel.navigated && viewModel.dataLoaded && viewModel.showAnimation) {
            viewModel.navigated = !viewModel.navigated
            if (!intent.getBooleanExtra("isTesting", false)) {
                val openImages = PreferenceManager.getDefaultSharedPreferences(this)
                    .getBoolean("is_open_intro_images", false)
                val introImages = appData.introImages ?: ArrayList()
                // Destinations are tried in order: forced auth without a token opens
                // AuthenticationActivity; otherwise unseen intro images open IntroImagesActivity;
                // otherwise the menu theme opens MainRestaurantActivity; otherwise MainActivity.
                // For example, auth not forced, two intro images and is_open_intro_images false
                // gives IntroImagesActivity.
                val intent = Intent(this, if (setting.auth?.forced == true && Assertions.getToken(this) == null) AuthenticationActivity::class.java else if (introImages.isNotEmpty() && !openImages) IntroImagesActivity::class.java else if (appData.themeType == AppData.ThemeType.menu) MainRestaurantActivity::class.java else MainActivity::class.java)
                (this.intent.getSerializableExtra("notification") as NotificationAlert?)?.let {
                    // A notification extra from the launch intent is passed on unchanged to the
                    // next screen.
                    intent.putExtra(
                        "notification",
                        it
                    )
                }

                startActivity(intent)
                // Finishing removes the splash, so pressing back does not return to it.
                finish()
            } else finish()
        }
    }

}
