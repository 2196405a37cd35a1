/*
 * Holds a GmsLogger tagged MLKitImageUtils and one shared instance.
 */
package app.vision;

import com.google.android.gms.common.internal.GmsLogger;

public final class MLKitConstants {
    public static final GmsLogger logger = new GmsLogger("MLKitImageUtils", "");
    public static final MLKitConstants INSTANCE = new MLKitConstants();
}
