package intents;

import android.content.Intent;
import android.net.Uri;

import com.ralvalin.quick_scan.mvvm.model.objects.CropPoints;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The typed extra reads (API 33 and up) of the crop and rearrange results, which R8 moved out of
 * their callers into one class.
 */
public final class IntentExtras {

    private IntentExtras() {
    }

    /**
     * The single CropPoints under CROP_POINTS, or null.
     */
    public static Serializable getCropPoints(Intent intent) {
        return intent.getSerializableExtra("CROP_POINTS", CropPoints.class);
    }

    /**
     * The list of CropPoints under CROP_POINTS, or null.
     */
    public static Serializable getCropPointsList(Intent intent) {
        return intent.getSerializableExtra("CROP_POINTS", ArrayList.class);
    }

    /**
     * The page Uris under ORIGINAL_URIS, or null.
     */
    public static ArrayList<Uri> getOriginalUris(Intent intent) {
        return intent.getParcelableArrayListExtra("ORIGINAL_URIS", Uri.class);
    }
}
