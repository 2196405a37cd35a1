package appstate;

import com.ralvalin.quick_scan.QuickScanApp;

/**
 * Gives the running application object to code that has no context of its own.
 */
public final class QuickScanAppProvider {

    private QuickScanAppProvider() {
    }

    /**
     * The application object (set when it is constructed); null before that.
     */
    public static QuickScanApp getInstance() {
        return QuickScanApp.instance;
    }
}
