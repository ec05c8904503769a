/*
 * Finds the icon resource of the app's launcher activity by resolving the package's launch intent,
 * giving 0 when either lookup finds nothing.
 */
package app.util

import com.elmerio.features.mainActivity.MainActivity

internal val MainActivity.getAppIconResource: Int
    get() {
        val packageManager = packageManager
        packageManager.getLaunchIntentForPackage(packageName)?.let { launchIntent ->
            packageManager.resolveActivity(launchIntent, 0)?.let { resolveInfo ->
                return resolveInfo.activityInfo?.iconResource ?: 0
            }
        }
        return 0
    }
