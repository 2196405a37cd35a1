// Stand-in for a Firebase Messaging internal that R8 merged into ui.insets.InsetsListener's onComplete,
// which no caller reaches: only the members those lines name.
package messaging;

import android.content.Intent;

public class WakefulIntentHelper {
    public static void completeIntent(Intent intent) {
    }
}
