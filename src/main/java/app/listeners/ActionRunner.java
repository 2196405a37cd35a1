package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CameraActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CreateNewPdfActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.EditPdfPagesActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.ResultActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.ViewPdfActivity;
import com.ralvalin.quick_scan.mvvm.viewModel.ResultViewModel;
import com.ralvalin.quick_scan.mvvm.viewModel.ViewPdfViewModel;

import com.bumptech.glide.load.resource.bytes.BytesResource;
import app.callbacks.PdfCallback;
import app.common.CollectionUtils;
import kotlinx.coroutines.Dispatchers;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;
import app.mlkit.logging.ScopeProvider;
import com.bumptech.glide.load.Options;
import app.pdfview.PdfPagesFragment;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import app.viewmodel.tasks.ClearOriginalImage;
import app.viewmodel.tasks.DeleteStoredFileCoroutine;

import java.io.ByteArrayOutputStream;

/**
 * One class serves several callback roles, and the constructor used decides what the two fields
 * mean. Depending on that choice, type is a run() selector, a JPEG quality, a dialog theme, a
 * sound id, or the value passed in onClick. target is cast on every use, so calling a method that
 * does not match the constructor throws ClassCastException.
 */
public class ActionRunner implements PdfCallback, AccessibilityViewCommand, ResourceTranscoder {

    public int type;

    public Object target;

    /**
     * The protobuf field number, when a logging encoder uses this object (kind 5, 6 or 9) as the
     * AtProtobuf tag holder of one of its fields.
     */
    public int tag;

    public ActionRunner(int type, Object target) {
        initTypeAndTarget(type, target);
    }

    /**
     * type stays 0 here, because initFromSingle sets type only in the compression branch.
     */
    public static ActionRunner createStatRunner() {
        return new ActionRunner(9);
    }

    /**
     * single task constructor
     * @param type 5, 6 and 9 select a default target; any other value sets up JPEG compression at quality 100
     */
    public ActionRunner(int type) {
        initFromSingle(type);
    }

    /**
     * For 5, 6 and 9 only target is set, so type keeps its default of 0 and the holders created
     * later receive 0, not the selector.
     */
    private void initFromSingle(int type) {
        if (type == 5) {
            target = Protobuf.IntEncoding.DEFAULT;
        } else if (type == 6) {
            target = Protobuf.IntEncoding.DEFAULT;
        } else if (type == 9) {
            target = Protobuf.IntEncoding.DEFAULT;
        } else {
            // transcode() passes type to Bitmap.compress as the quality, and 100 is the top of its
            // 0 to 100 range.
            initTypeAndTarget(100, Bitmap.CompressFormat.JPEG);
        }
    }

    /**
     * blank constructor
     */
    public ActionRunner() {
    }

    /**
     * kind 10 loads the capture sound, any other kind prepares a dialog with the default theme
     * @param context {@link Context}
     * @param kind {@link Integer}
     * @param extra {@link Integer}
     */
    public ActionRunner(Context context, int kind, int extra) {
        // extra is not used.
        initSoundOrDialog(context, kind);
    }

    /**
     * constructor for building a themed dialog
     * @param context {@link Context}
     * @param dialogTheme {@link Integer}
     */
    public ActionRunner(Context context, int dialogTheme) {
        initDialogTheme(context, dialogTheme);
    }

    /**
     * Stores the kind of task and its target instance.
     */
    private void initTypeAndTarget(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Kind 10 builds a SoundPool limited to one stream. Usage 1 is AudioAttributes.USAGE_MEDIA.
     */
    private void initSoundOrDialog(Context context, int kind) {
        if (kind != 10) {
            initDialogTheme(context, 0);
            return;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        SoundPool pool = new SoundPool.Builder().setAudioAttributes(new AudioAttributes.Builder().setUsage(1).build())
                .setMaxStreams(1).build();
        Intrinsics.checkNotNullExpressionValue(pool, "build(...)");
        // The pool becomes target and is owned by this runner. SoundPool.load is asynchronous, so
        // the returned id may not be playable until loading completes.
        target = pool;
        type = -1;
        // holds the sound id of the loaded capture sound
        type = pool.load(context, R.raw.capture_sound, 1);
    }

    /**
     * The builder resolves the theme for its context, and type keeps the value passed in.
     */
    private void initDialogTheme(Context context, int dialogTheme) {
        target = new AlertDialog.Builder(context, dialogTheme);
        type = dialogTheme;
    }

    /**
     * create stat holder instance
     * @return {@link Protobuf} instance
     */
    public Protobuf createStatHolder() {
        return new AtProtobuf().tag(type).intEncoding((Protobuf.IntEncoding) target).build();
    }

    /**
     * create file holder
     * @return {@link Protobuf}
     */
    public Protobuf createFileHolder() {
        return new AtProtobuf().tag(type).intEncoding((Protobuf.IntEncoding) target).build();
    }

    /**
     * create pdf holder
     * @return {@link Protobuf}
     */
    public Protobuf createPdfHolder() {
        return new AtProtobuf().tag(type).intEncoding((Protobuf.IntEncoding) target).build();
    }

    /**
     * context of the dialog params
     * @return {@link Context}
     */
    public Context getContext() {
        return ((AlertDialog.Builder) target).getContext();
    }

    /**
     * build the dialog from the stored params
     * @return {@link AlertDialog} instance
     */
    public AlertDialog buildDialog() {
        return ((AlertDialog.Builder) target).create();
    }

    /**
     * target must be a BottomSheetBehavior, and type is handed to it. Always returns true.
     */
    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        ((BottomSheetBehavior) target).setState(type);
        return true;
    }

    /**
     * Encodes the bitmap with target as the format and type as the quality, and holds the whole
     * output in memory. The input resource is recycled after encoding, so its bitmap must not be
     * used afterwards.
     */
    @Override
    public Resource transcode(Resource resource, Options options) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Bitmap bitmap = (Bitmap) resource.get();
        bitmap.compress((Bitmap.CompressFormat) target, type, byteArrayOutputStream);
        resource.recycle();
        return new BytesResource(byteArrayOutputStream.toByteArray());
    }

    /**
     * Types 0 to 4 act on an activity. Any other value treats target as a PdfPagesFragment.
     */
    @Override
    public void onPrimaryAction() {
        switch (type) {
            case 0:
                CameraActivity activity = (CameraActivity) target;
                activity.finish();
                return;
            case 1:
                CreateNewPdfActivity activity1 = (CreateNewPdfActivity) target;
                // Editing, then selecting, then adding take priority. Each exits its mode and
                // resets the tool to NONE, and the activity finishes only when none is active.
                if (activity1.isEditPanelVisible) {
                    activity1.hideEditPanel();
                    activity1.changeMode(activity1.currentMode, ToolType.NONE);
                } else if (activity1.isFilterPanelVisible) {
                    activity1.hideFilterPanel();
                    activity1.changeMode(activity1.currentMode, ToolType.NONE);
                } else if (activity1.isOcrPanelVisible) {
                    activity1.hideOcrPanel();
                    activity1.changeMode(activity1.currentMode, ToolType.NONE);
                } else {
                    activity1.finish();
                }
                return;
            case 2:
                EditPdfPagesActivity activity2 = (EditPdfPagesActivity) target;
                activity2.finish();
                return;
            case 3:
                ResultActivity activity3 = (ResultActivity) target;
                ResultViewModel resultViewModel = activity3.getViewModel();
                // The clearing runs on Dispatchers.IO, and run() returns without waiting
                // for it.
                CollectionUtils.launch(ScopeProvider.of(resultViewModel), Dispatchers.getIO(), 0, new ClearOriginalImage(resultViewModel, null), 2);
                return;
            case 4:
                ViewPdfActivity activity4 = (ViewPdfActivity) target;
                activity4.finish();
                return;
            default:
                PdfPagesFragment fragment = (PdfPagesFragment) target;
                ViewPdfViewModel viewPdfViewModel = fragment.getViewModel();
                CollectionUtils.launch(ScopeProvider.of(viewPdfViewModel), Dispatchers.getIO(), 0, new DeleteStoredFileCoroutine(viewPdfViewModel, null), 2);
                return;
        }
    }

    /**
     * Nothing to cancel; intentionally empty.
     */
    @Override
    public void onSecondaryAction() {
    }
}
