package intents;

import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The typed read (API 33 and up) of the crop list result, which R8 moved out of its caller.
 */
public final class IntentCompat {

    private IntentCompat() {
    }

    /**
     * The list of CropPoints under CROP_POINTS, or null.
     */
    public static Serializable getCropPoints(Intent intent) {
        return intent.getSerializableExtra("CROP_POINTS", ArrayList.class);
    }
}
