/*
 * Hosts the authentication screen and acts on requests that its fragments send through
 * onDoFunction: it shows a title in the toolbar, shows success or failure toasts, and closes with
 * RESULT_OK. onCreate colours the toolbar from AppSettingsHolder and may tint the title with the
 * app bar icon colour from appData. appData and setting are lateinit, so appData must be assigned
 * before onCreate and setting before a Finish request, or the access throws.
 */
package com.elmerio.controller.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import bf.BaseActivity
import cd.StringUtils
import com.elmerio.controller.activities.splashActivity.SplashActivity
import com.elmerio.model.AppSetting
import com.elmerio.model.appArchitecture.AppData
import com.elmerio.model.enums.FragmentFunctionType
import com.elmerio.model.singleton.AppSettingsHolder
import com.elmerio.utils.BaseViewModel
import ji.ActivityAuthenticationBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ye.AppLogger

class AuthenticationActivity : BaseActivity() {


    lateinit var appData: AppData
    lateinit var setting: AppSetting

    override fun onDoFunction(type: FragmentFunctionType, value: Any?) {
        when (type) {
            FragmentFunctionType.SetTitle -> {
                (binding as ActivityAuthenticationBinding).tvTitle.isVisible = true
                (binding as ActivityAuthenticationBinding).tvTitle.text = value.toString()
            }

            FragmentFunctionType.Finish -> {
                setResult(Activity.RESULT_OK)
                StringUtils.hideKeyboard(this)
                // Runs in a coroutine so the 500 ms delay suspends instead of blocking the main
                // thread. In the forced case the splash screen is started first and this activity
                // finishes half a second later. Otherwise it finishes at once.
                lifecycleScope.launch {
                    // Forced login restarts the app from the splash screen before closing
                    if (setting.auth?.forced == true){
                        this@AuthenticationActivity.startActivity(Intent(this@AuthenticationActivity,SplashActivity::class.java))
                        delay(500)
                    }
                    this@AuthenticationActivity.finish()
                }
            }

            // The success toast appears only when value is a String. A null or non-String value
            // shows nothing.
            FragmentFunctionType.ShowElmerioSuccessToast ->  (value as? String)?.let {msg-> StringUtils.showToast(this, msg, 1) }
            // Unlike the success case, a failure toast is always shown; a missing or non-String
            // message falls back to the localized "error_occurred" text.
            FragmentFunctionType.ShowElmerioFailedToast -> StringUtils.showToast(
                this, (value as? String)
                    ?: getLanguage().common.errors["error_occurred"],
                2
            )

            else -> {}
        }
    }


    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar((binding as ActivityAuthenticationBinding).toolbar)
        (binding as ActivityAuthenticationBinding).toolbarContainer.setBackgroundColor(AppSettingsHolder.instance.actionBarColor)

         // The title is recoloured only when a right icon code is present, and a missing
         // iconsColor falls back to white. The search icon check below applies the same colour, so
         // when both codes are present the colour is simply set twice.
         appData.appBar?.rightIconCode?.toLong()?.let {
             (binding as ActivityAuthenticationBinding).tvTitle.setTextColor(appData.appBar?.iconsColor?.toInt() ?: Color.WHITE)
         }

        appData.appBar?.searchIconCode?.toLong()?.let {
            (binding as ActivityAuthenticationBinding).tvTitle.setTextColor(appData.appBar?.iconsColor?.toInt() ?: Color.WHITE)
        }
    }

    override fun createBinding(): ViewBinding =
        ActivityAuthenticationBinding.inflate(layoutInflater).apply {
            // Gives the binding this activity as its lifecycle owner, so any LiveData bound in the
            // layout is observed only while the activity is active.
            setLifecycleOwner(this@AuthenticationActivity)
        }

    override fun onResume() {
        super.onResume()
        AppLogger.i("AuthenticationActivity", "تسجيل الدخول")
    }

}
