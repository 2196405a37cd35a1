package g;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralvalin.quick_scan.R;

import java.io.IOException;
import java.io.InputStream;

import app.listeners.BaseActivity;
import databinding.DialogAddDocBinding;
import kotlin.jvm.functions.Function1;

/**
 * The annotation screen's stamp sheet (AnnotationActivity.showAddStampDialog fills it in): the
 * first option places the default stamp, the second a picture chosen from the gallery. The chosen
 * bitmap goes to x, which adds it to the current page.
 */
public final class k0 implements View.OnClickListener {
    /* the annotation screen */
    public final Activity p;
    public BottomSheetDialog q;
    public Function1<? super Bitmap, ?> x;
    public DialogAddDocBinding y;

    public k0(Activity activity) {
        this.p = activity;
    }

    @Override
    public final void onClick(View view) {
        q.dismiss();
        if (view == y.llCamera) {
            x.invoke(BitmapFactory.decodeResource(p.getResources(), R.drawable.ic_stamp_toggled_on));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        BaseActivity activity = (BaseActivity) p;
        activity.getActivityLauncher().launch(intent, this::onPicked);
    }

    /**
     * A picture that cannot be read is reported and nothing is placed.
     */
    public final void onPicked(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        Bitmap bitmap = null;
        try (InputStream input = p.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(input);
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
        }
        if (bitmap != null) {
            x.invoke(bitmap);
        } else {
            ((BaseActivity) p).showErrorSnackbar(p.getString(R.string.message_unsupported_file));
        }
    }
}
