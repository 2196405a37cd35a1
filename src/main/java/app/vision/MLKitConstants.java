package app.vision;

import logging.TagLogger;

public final class MLKitConstants {
    /**
     * Shared logger under the "MLKitImageUtils" tag. The class holds no other state.
     */
    public static final TagLogger logger = new TagLogger("MLKitImageUtils", "");
    public static final MLKitConstants INSTANCE = new MLKitConstants();
}
