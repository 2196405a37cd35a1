/*
 * Stand-in for the minified name of androidx.core.splashscreen.SplashScreen.Impl31 (the splash
 * screen from API 31 on; private to the library): like c_2, a() = install() is handed on to
 * SplashScreen.installSplashScreen, which picks Impl31 on API 31 and above.
 */
package n1;

import android.app.Activity;

public final class b_2 extends c_2 {

    public b_2(Activity activity) {
        super(activity);
    }
}
