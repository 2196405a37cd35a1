// Stand-in for a Firebase Messaging internal that R8 merged into ui.insets.InsetsListener's onComplete,
// which no caller reaches: only the members those lines name.
package messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ServiceBindRequest {
    public final TaskCompletionSource<Object> resultSource = new TaskCompletionSource<>();
}
