/*
 * Coroutine body that refreshes the backup settings screen from a list of backup files. It first
 * re-enables and tints the cancel button, then takes a File from the list through yd.n_2.V0; if
 * that gives null, the last-backup label reads "Not found". Otherwise the file's RFC 3339 creation
 * time is parsed as UTC and reformatted in the device's default time zone and locale. That text
 * goes into the label, and the save button is enabled and tinted. Any throwable from these steps,
 * a parse failure included, leaves through the catch and sneakyThrow.
 */
package app.listeners;

import android.app.Dialog;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import com.google.api.services.drive.model.File;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.BackupSettingsActivity;

import app.ui.binding.AbstractSettingsBinding;
import app.utils.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class BackupLastTimeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackupSettingsActivity this$0;
    /**
     * $backupFiles is read only as the argument to yd.n_2.V0, and create hands the same list
     * reference to each new instance.
     */
    public final ArrayList<File> $backupFiles;

    public BackupLastTimeContinuation(BackupSettingsActivity backupSettingsActivity, ArrayList<File> arrayList, Continuation continuation) {
        super(2, continuation);
        this.this$0 = backupSettingsActivity;
        $backupFiles = arrayList;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BackupLastTimeContinuation(this.this$0, $backupFiles, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BackupLastTimeContinuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            AbstractSettingsBinding abstractSettingsBinding = this.this$0.mBinding;
            if (abstractSettingsBinding == null) {
                // throwUninitializedPropertyAccessException always throws, so throw null is never
                // reached; the same check repeats before each binding access below.
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            abstractSettingsBinding.btnCancel.setEnabled(true);
            AbstractSettingsBinding abstractSettingsBinding_1 = this.this$0.mBinding;
            if (abstractSettingsBinding_1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // The cancel button is enabled and tinted on every path, before the file check, so it
            // ends up usable whether or not a backup was found.
            ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(this.this$0.getApplicationContext(), R.color.colorPrimary));
            abstractSettingsBinding_1.btnCancel.setBackgroundTintList(colorStateList);
            File file = (File) yd.n_2.V0($backupFiles);
            if (file != null) {
                AbstractSettingsBinding abstractSettingsBinding_2 = this.this$0.mBinding;
                if (abstractSettingsBinding_2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                BackupSettingsActivity backupSettingsActivity = this.this$0;
                Dialog dialog = AppUtils.dialog;
                String createdTime = file.getCreatedTime().toStringRfc3339();
                Intrinsics.checkNotNullExpressionValue(createdTime, "toStringRfc3339(...)");
                // The pattern treats the trailing Z as a literal character, so the UTC zone has to
                // be set explicitly for the parsed Date to mark the right instant.
                DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
                inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date date = inputFormat.parse(createdTime);
                // Output is 12-hour time with an AM/PM marker, then day and short month, in the
                // device zone: an instant at 14:30 UTC seen from a zone two hours ahead shows as
                // 04:30 PM, followed by the day and month.
                DateFormat outputFormat = new SimpleDateFormat("hh:mm a, dd MMM", Locale.getDefault());
                outputFormat.setTimeZone(TimeZone.getDefault());
                String timestamp = outputFormat.format(date);
                Intrinsics.checkNotNullExpressionValue(timestamp, "format(...)");
                String lastBackupLabel = backupSettingsActivity.getString(R.string.label_last_backup, new Object[]{timestamp});
                abstractSettingsBinding_2.tvDescription.setText(lastBackupLabel);
                AbstractSettingsBinding abstractSettingsBinding_3 = this.this$0.mBinding;
                if (abstractSettingsBinding_3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Save is enabled only when a file was found; in the null branch it keeps whatever
                // state it already had.
                abstractSettingsBinding_3.btnSave.setEnabled(true);
                AbstractSettingsBinding abstractSettingsBinding_4 = this.this$0.mBinding;
                if (abstractSettingsBinding_4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ColorStateList colorStateList_1 = ColorStateList.valueOf(ContextCompat.getColor(this.this$0.getApplicationContext(), R.color.colorPrimary));
                abstractSettingsBinding_4.btnSave.setBackgroundTintList(colorStateList_1);
            } else {
                AbstractSettingsBinding abstractSettingsBinding_5 = this.this$0.mBinding;
                if (abstractSettingsBinding_5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                String lastBackupLabel_1 = this.this$0.getString(R.string.label_last_backup, new Object[]{"Not found"});
                abstractSettingsBinding_5.tvDescription.setText(lastBackupLabel_1);
            }
            return Unit.INSTANCE;
        } catch (Throwable error) {
            // The caught throwable is rethrown as is, so callers see the original exception type
            // rather than a wrapper.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions (such as a date ParseException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
