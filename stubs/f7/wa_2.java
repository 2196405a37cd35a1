// Minified name for androidx.core.net.UriKt (core-ktx): e hands on to toFile.
package f7;

import android.net.Uri;

import androidx.core.net.UriKt;

import java.io.File;

public final class wa_2 {

    private wa_2() {
    }

    /* Uri.toFile: the file of a file:// uri */
    public static File e(Uri uri) {
        return UriKt.toFile(uri);
    }
}
