// Stand-in for ML Kit's Firelog event logger (it sends log events through Google's data transport;
// ML Kit and the transport backend are not served here): it keeps the options and drops each event.
package app.mlkit.logging;

import android.content.Context;

public class LogEventHandler implements LogEventListener {
    public final Context context;
    public final LoggingOptions options;

    public LogEventHandler(Context context, LoggingOptions options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public void onEvent(com.google.android.gms.internal.auth.m_2 event) {
    }
}
