/*
 * Process-wide state held in static fields: the selected folder id, whether navigation came from a
 * folder, and an update-available flag. Instance getters and setters on INSTANCE read and write
 * those same statics, so every caller shares one value and nothing is synchronized.
 */
package com.ralvalin.quick_scan.mvvm.model.objects;

import kotlin.jvm.internal.Intrinsics;

public final class Updates {

    public static final  Updates INSTANCE = new Updates();

    /**
     * Starts as "". Its setter rejects null, but the field is public, so it can also be assigned
     * directly.
     */
    public static String SELECTED_FOLDER_ID = "";

    public static boolean IS_FROM_FOLDER;

    /**
     * Defaults to false and is reachable only through isUpadateAvailable and setUpadateAvailable.
     */
    private static  boolean isUpadateAvailable;

    private Updates(){
    }



    public final boolean getIS_FROM_FOLDER() {
        return IS_FROM_FOLDER;
    }

    public final void setIS_FROM_FOLDER(boolean fromFolder) {
        IS_FROM_FOLDER = fromFolder;
    }

    public final String getSELECTED_FOLDER_ID() {
        return SELECTED_FOLDER_ID;
    }

    public final void setSELECTED_FOLDER_ID(String folderId) {
        Intrinsics.checkNotNullParameter(folderId, "<set-?>");
        SELECTED_FOLDER_ID = folderId;
    }

    public final boolean isUpadateAvailable() {
        return isUpadateAvailable;
    }

    public final void setUpadateAvailable(boolean available) {
        isUpadateAvailable = available;
    }

}
