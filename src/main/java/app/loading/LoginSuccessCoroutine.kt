package app.loading

import android.os.Bundle
import com.elmerio.features.mainActivity.MainActivity

suspend fun MainActivity.onLoginSuccess() {
    // Both results are posted before ShowProfile so listeners learn of the login first.
    supportFragmentManager.f0(Bundle(0), "login_actions")
    supportFragmentManager.f0(Bundle(), "user_login_successful")
    handleAction(ShowProfile)
}
