package com.elmerio

import android.Manifest
import android.content.pm.PackageManager
import com.elmerio.utils.AppConfig
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The application named in the manifest starts: Robolectric creates it from the manifest and runs
 * its onCreate, which builds the app component and injects the settings manager from it.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun theManifestApplicationStartsWithItsComponent() {
        val application = RuntimeEnvironment.getApplication()
        assertTrue(application is AppConfig)
        assertNotNull((application as AppConfig).settingsManager)
    }

    @Test
    fun theManifestDeclaresTheCameraAndLocationTheScreensAskFor() {
        val app = RuntimeEnvironment.getApplication()
        val requested = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty().toList()
        val asked = listOf(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        assertTrue(requested.toString(), requested.containsAll(asked))
    }
}
