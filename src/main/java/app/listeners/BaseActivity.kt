/*
 * Supplies the screen behaviour shared by the app's activities: toasts, dialogs, snackbars,
 * progress indicators, transitions and a connectivity check. onCreate sets the enter transition
 * and builds activityLauncher, so subclasses must call super.onCreate before using it. A local
 * broadcast receiver is registered in onResume and unregistered in onPause, so only a resumed
 * screen reacts to those broadcasts. The progress and snackbar helpers force-unwrap their inputs
 * and throw on null.
 */
package app.listeners

import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.ActivityProvider
import app.listeners.ActivityTransitions.overrideFadeTransition
import app.listeners.ActivityTransitions.overrideSlideFromLeft
import gd.NotificationDialog
import app.utils.AppUtils
import com.google.android.material.snackbar.Snackbar
import com.ralvalin.quick_scan.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.insets.ActivityLauncher

abstract class BaseActivity : AppCompatActivity(), ActivityProvider {
    /**
     * Created in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var activityLauncher: ActivityLauncher
    /**
     * Kept so each showToast can cancel the previous toast instead of letting toasts queue up.
     */
    private var toast: Toast? = null
    private var dialog: NotificationDialog? = null

    /**
     * The Hilt bases (HiltActivityBase, ComponentActivityBase, SplashActivity) call these
     * ComponentActivity members by their short names: p adds a context-available listener, h is
     * the default view-model factory (which they override with Hilt's) and i the default
     * creation extras.
     */
    fun p(listener: OnContextAvailableListener) = addOnContextAvailableListener(listener)

    open fun h(): ViewModelProvider.Factory = super.getDefaultViewModelProviderFactory()

    fun i(): CreationExtras = defaultViewModelCreationExtras

    /**
     * Routing the default factory through h() lets a subclass that overrides h() replace the
     * factory ViewModelProvider uses for this activity.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory = h()

    /**
     * The screen's own activity, as the dialog and progress helpers below use it.
     */
    fun provideActivity(): Activity? = getActivity()

    /**
     * The message dialog last shown, or null when none has been.
     */
    fun getDialog(): NotificationDialog? = dialog

    /**
     * Dismisses the previous dialog if it is still showing, so this helper leaves at most one
     * visible, and keeps the new one for getDialog.
     */
    fun showMessageDialog(title: String?, msg: String?) {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = NotificationDialog(this, title, msg).also { it.show() }
    }

    fun showToast(text: String?) {
        toast?.cancel()
        toast = Toast.makeText(this, text, Toast.LENGTH_SHORT).also { it.show() }
    }

    fun showErrorSnackbar(message: String?) {
        showSnackbar(findViewById(android.R.id.content), message, true)
    }

    fun showSuccessSnackbar(message: String?) {
        showSnackbar(findViewById(android.R.id.content), message, false)
    }

    fun dismissProgressOnUiThread() {
        // A null activity throws here, outside the try, so only failures from posting to the UI
        // thread are caught and printed.
        val activity: Activity = provideActivity()!!
        try {
            activity.runOnUiThread(c1.a_2(activity, 1))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Unlike showSnackbar, this shows at once, anchored to the edit text, with no insets listener.
     */
    fun showEditTextError(editText: EditText?, msg: String?) {
        val snackbar = Snackbar.make(editText!!, msg!!, Snackbar.LENGTH_LONG)
        val sbView = snackbar.view
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        sbView.setBackgroundColor(Color.parseColor("#E41200"))
        snackbar.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 34 and above use the ActivityTransitions helper; older versions fall back to the
        // deprecated overridePendingTransition with the enter and leave animations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideFadeTransition(this)
        } else {
            @Suppress("DEPRECATION") overridePendingTransition(
                R.anim.animation_enter, R.anim.animation_leave
            )
        }
        activityLauncher = ActivityLauncher(this, ActivityResultContracts.StartActivityForResult())
    }

    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Held in a field so onResume registers and onPause unregisters the same receiver instance; a
     * different instance would stay registered.
     */
    val notificationReceiver = g.d0_2(6, this)
    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(this.notificationReceiver)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            overrideSlideFromLeft(this)
        else overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_left)
    }

    override fun onResume() {
        super.onResume()
        // Registered only while resumed, matching the unregister in onPause, so broadcasts with
        // this action reach only the foreground screen.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            this.notificationReceiver,
            IntentFilter("FIREBASE_NOTIFICATION_ACTION")
        )
    }

    /**
     * view and message must be non-null; the !! throws otherwise.
     */
    fun showSnackbar(view: View?, message: String?, isError: Boolean) {
        val snackbar = Snackbar.make(view!!, message!!, Snackbar.LENGTH_LONG)
        val snackbarView = snackbar.view
        val textView =
            snackbarView.findViewById<View>(R.id.snackbar_text) as? TextView
        // Lets long messages wrap rather than be cut to one line.
        textView?.isSingleLine = false
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        if (isError) snackbarView.setBackgroundColor(Color.parseColor("#E41200"))
        else snackbarView.setBackgroundColor(Color.parseColor("#34A853"))
        // Waits 100 ms on the main thread before attaching the insets listener and showing; each
        // call starts its own scope, not tied to the activity lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            delay(100)
            ViewCompat.setOnApplyWindowInsetsListener(view, t1.d_2(snackbarView))
            snackbar.show()
        }
    }

    fun showProgress() {
        // Both progress helpers pass this screen's activity to AppUtils and throw if
        // provideActivity returns null.
        AppUtils.showProgress(provideActivity()!!)
    }

    fun dismissProgress() {
        AppUtils.dismissProgress(provideActivity()!!)
    }

    companion object {
        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager =
                context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {

                val network = connectivityManager.activeNetwork ?: return false
                val capabilities =
                    connectivityManager.getNetworkCapabilities(network) ?: return false

                return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)

            } else {
                // Before API 23 the deprecated NetworkInfo is used: no active network gives false,
                // otherwise its connected flag.
                @Suppress("DEPRECATION")
                val activeNetworkInfo: NetworkInfo =
                    connectivityManager.activeNetworkInfo ?: return false

                return activeNetworkInfo.isConnected
            }
        }
    }
}
