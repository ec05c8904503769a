/*
 * After login, posts empty fragment results under two keys so their listeners can react, then
 * hands ShowProfile to the activity's action handler.
 */
package app.loading

import android.os.Bundle
import com.elmerio.features.mainActivity.MainActivity

suspend fun MainActivity.onLoginSuccess() {
    supportFragmentManager.setFragmentResult("login_actions", Bundle(0))
    supportFragmentManager.setFragmentResult("user_login_successful", Bundle())
    handleAction(ShowProfile)
}
