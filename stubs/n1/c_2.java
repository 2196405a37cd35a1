/*
 * Stand-in for the minified name of androidx.core.splashscreen.SplashScreen.Impl (the splash screen
 * below API 31; the class itself is private to the library): a() = install(), handed on to
 * SplashScreen.installSplashScreen, which builds that Impl for the running API level and installs it.
 */
package n1;

import android.app.Activity;

import androidx.core.splashscreen.SplashScreen;

public class c_2 {

    public final Activity activity;

    public c_2(Activity activity) {
        this.activity = activity;
    }

    /* install() */
    public final void a() {
        SplashScreen.installSplashScreen(activity);
    }
}
