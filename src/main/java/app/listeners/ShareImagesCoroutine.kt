/*
 * Shares a list of image URIs from the home screen. It builds a multi-item image send intent
 * carrying the URIs and the grant flags, then wraps it in a chooser. It also grants each URI to
 * the default handler if one resolves, hides CreateNewPdfActivity from the chooser where
 * supported, and starts the chooser on the main thread.
 */
package app.listeners

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CreateNewPdfActivity
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun shareImages(activity: HomeActivity, imageUris: ArrayList<Uri>) {
    val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
    shareIntent.type = "image/*"
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.file_from_quickscan))
    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)
    shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    val chooserIntent = Intent.createChooser(shareIntent, "Share Images")
    // The grant flags travel through the chooser to the chosen app; each URI is also granted to the package resolveActivity picks, if any.
    for (imageUri in imageUris) {
        // When nothing resolves, break ends the whole loop before any grant, so no URI is granted
        // in that case.
        activity.grantUriPermission(
            shareIntent.resolveActivity(activity.packageManager)?.packageName ?: break,
            imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
    }
    val thisComponent = ComponentName(activity, CreateNewPdfActivity::class.java)
    // EXTRA_EXCLUDE_COMPONENTS is only added from API 24 (N); older devices can still list that
    // component.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        chooserIntent.putExtra(
            Intent.EXTRA_EXCLUDE_COMPONENTS,
            arrayOf<ComponentName>(thisComponent)
        )
    }
    withContext(Dispatchers.Main) { startActivityIntent(activity, chooserIntent) }
}

/** Opens the share chooser from the home screen. */
private fun startActivityIntent(activity: HomeActivity, intent: Intent) = activity.startActivity(intent)
