/*
 * Extension helpers for runtime permissions and for copying a content Uri into app-private
 * storage. requestPermissions collects the ungranted permissions. It either passes the empty list
 * straight to the callback or shows a styled Snackbar for each missing permission, whose action
 * calls the callback or opens the app's settings page. copyUriToFile names the destination from
 * getFileName and streams the bytes through copyStreamToFile, logging copy errors instead of
 * throwing them.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup

import com.google.android.material.snackbar.SnackbarContentLayout

import android.content.Intent
import android.provider.Settings

import android.util.Log
import androidx.core.content.ContextCompat
import com.elmerio.R
import com.google.android.material.snackbar.Snackbar
import io.sentry.instrumentation.file.SentryFileOutputStream

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

fun Activity.requestPermissions(
    permissionList: Array<String>,
    mainView: View,
    message : String,
    perms: (List<String>) -> Unit) {
    val permissionsToRequest: MutableList<String> = arrayListOf()
    for (permission in permissionList) {
        val preCheck =
            ContextCompat.checkSelfPermission(this, permission)
        if (preCheck != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(permission)
        }
    }
    // With nothing missing, the callback runs at once with an empty list and no Snackbar appears.
    if (permissionsToRequest.isEmpty()) {
        perms.invoke(permissionsToRequest)
    } else {
        for (permission in permissionsToRequest) {
            // Each missing permission gets its own Snackbar. When a rationale should be shown, the
            // action hands the missing list to the callback; otherwise it opens this app's details
            // screen in Settings.
            if (shouldShowRequestPermissionRationale(permission)) {
                Snackbar.make(
                    mainView,
                    message,
                    Snackbar.LENGTH_SHORT
                ).apply {
                    setAction(this@requestPermissions.getString(R.string.permission_settings_action)) {
                        perms.invoke(permissionsToRequest)
                    }
                    ((view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(
                        AppColors.brandColor
                    )
                    ((view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(
                        AppColors.brandColor
                    )
                    // Together with the two text colors set just above, this restyles the Snackbar
                    // to the app palette before show().
                    view.backgroundTintList = ColorStateList.valueOf(AppColors.primary)


                    show()
                }
            } else {
                Snackbar.make(
                    mainView,
                    message,
                    Snackbar.LENGTH_SHORT
                ).apply {
                    setAction(this@requestPermissions.getString(R.string.permission_settings_action)) {
                        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
                    }
                    ((view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(
                        AppColors.brandColor
                    )
                    ((view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(
                        AppColors.brandColor
                    )
                    view.backgroundTintList = ColorStateList.valueOf(AppColors.primary)


                    show()
                }
            }
        }
    }
}

fun Uri.copyUriToFile(context : Context): File{
    // Keep only the last path segment so the provider's name cannot leave the files directory
    val destinationFilename = context.filesDir.path + File.separatorChar + File(getFileName(context)).name
    val file = File(destinationFilename)
    try {
        // A null stream from the resolver skips the copy. The File is returned either way, and
        // also after a logged error, so it may be missing or only partly written.
        context.contentResolver.openInputStream(this)?.use { inputStream ->
            copyStreamToFile(file,inputStream)
        }
    } catch (e: Exception) {
        Log.e("Save File", e.message.toString())
        e.printStackTrace()
    }
    return file
}

fun Uri.getFileName(context: Context): String{
    // Reads DISPLAY_NAME from the first row; the !! throws when the resolver gives no cursor, and
    // use closes the cursor after the read.
    val cursor = context.contentResolver.query(this, null, null, null, null)!!
    val result: String = cursor.use {
        val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        cursor.moveToFirst()
        cursor.getString(columnIndex)
    }
    return result
}

private fun copyStreamToFile(file: File, inputStream: InputStream) {
    try {
        file.setWritable(true)
        // Wrapping the stream in SentryFileOutputStream lets Sentry's file I/O instrumentation
        // record the write; use closes it even on failure.
        SentryFileOutputStream.Factory.create(FileOutputStream(file), file).use {
            // The read-only flag is set after the stream is open, so this write still works; a
            // later copy to the same name clears it first.
            file.setReadOnly()
            val buffer = ByteArray(4 * 1024) // or other buffer size
            var read: Int
            // Copies in 4 KiB chunks until read returns no positive count: a 10,000-byte stream is
            // written as 4096, 4096 and 1808 bytes.
            while (inputStream.read(buffer).also { read = it } > 0) {
                it.write(buffer, 0, read)
            }
            it.flush()
        }
    }catch (e: Exception){
        Log.e("Save File", e.message.toString())
        e.printStackTrace()
    }

}
