package app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import app.interfaces.TooltipStatusInterface;
import com.ralvalin.quick_scan.R;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import reflection.ObjectHolder;

/**
 * The app's UI and usage helpers: the purchase and free-limit checks, the keyboard, the one-time
 * tooltips, the window style, times and document names.
 *
 * The checks answer a Pair(allowed, reason). A subscriber (preference "purchased") is always
 * allowed. Anyone else may use up to FREE_SCAN_LIMIT pages a calendar month: the pages already
 * counted this month ("freeScanCounts", kept for the month in "currentScanMonth") plus the pages the
 * action is about. When that goes past the limit the answer is false and reason is the message the
 * purchase screen shows.
 */
public final class AppUtils {
    public static final AppUtils INSTANCE = new AppUtils();

    /**
     * Pages a user without a subscription may scan in one calendar month.
     */
    public static final int FREE_SCAN_LIMIT = 10;

    /**
     * The loading dialog shown over the current screen, if any (the other names read the same).
     */
    public static Dialog dialog;
    public static Dialog loadingDialog;
    public static Dialog currentDialog;
    public static Dialog activeDialog;
    public static Dialog progressDialog;

    /**
     * Drops the characters a file name may not hold.
     */
    public static final InputFilter fileNameFilter = new InputRestrictionFilter(0);
    public static final InputFilter nameFilter = fileNameFilter;
    public static final InputFilter inputFilter = fileNameFilter;

    /**
     * The shared preferences of the app, under the same file the app's PreferenceManager opens.
     */
    private static PreferenceManager preferences(Context context) {
        return new PreferenceManager(context.getApplicationContext().getSharedPreferences(AppNameHolder.APP_NAME, 0));
    }

    /**
     * The free pages counted this month: freeScanCounts when currentScanMonth falls in this
     * calendar month, else 0 (a new month starts a new count).
     */
    private static int scannedThisMonth(PreferenceManager manager) {
        int count = manager.prefs.getInt("freeScanCounts", 0);
        String month = manager.prefs.getString("currentScanMonth", "");
        if (month == null || month.length() == 0) {
            return count;
        }
        try {
            Date start = DateFormats.DATE_FORMAT.parse(month);
            SimpleDateFormat yearMonth = new SimpleDateFormat("yyyy-MM", Locale.US);
            if (start != null && !yearMonth.format(start).equals(yearMonth.format(new Date()))) {
                return 0;
            }
        } catch (ParseException e) {
            Log.e("AppUtils", "currentScanMonth: " + e.getMessage());
        }
        return count;
    }

    /**
     * The free-limit check all the gates share: pages is the number of pages the action adds up to
     * (0 for a feature that adds none, which then needs at least one free page left).
     */
    public static Pair<Boolean, String> checkFreeLimit(Context context, int pages) {
        PreferenceManager manager = preferences(context);
        if (manager.isPurchased()) {
            return new Pair<>(Boolean.TRUE, "");
        }
        int used = scannedThisMonth(manager);
        if (used + Math.max(pages, 1) <= FREE_SCAN_LIMIT) {
            return new Pair<>(Boolean.TRUE, "");
        }
        return new Pair<>(Boolean.FALSE, "The free plan scans up to " + FREE_SCAN_LIMIT
                + " pages a month. Subscribe to " + context.getString(R.string.app_name) + " to scan more.");
    }

    /**
     * Counts pages a user without a subscription stored against this month's free pages. A new
     * month starts the count again and becomes the month kept in currentScanMonth.
     */
    public static void countFreePages(Context context, int pages) {
        PreferenceManager manager = preferences(context);
        if (manager.isPurchased() || pages <= 0) {
            return;
        }
        int used = scannedThisMonth(manager);
        SharedPreferences.Editor editor = manager.prefs.edit().putInt("freeScanCounts", used + pages);
        if (used == 0) {
            editor.putString("currentScanMonth", DateFormats.DATE_FORMAT.format(new Date()));
        }
        editor.apply();
    }

    public static Pair<Boolean, String> checkCameraPermission(Context context, int pages) {
        return checkFreeLimit(context, pages);
    }

    public static Pair<Boolean, String> checkFeatureAccess(Context context, int pages) {
        return checkFreeLimit(context, pages);
    }

    public static Pair<Boolean, String> checkAccess(Context context, int pages) {
        return checkFreeLimit(context, pages);
    }

    public static Pair<Boolean, String> checkCropLimit(Context context, int pages) {
        return checkFreeLimit(context, pages);
    }

    public static Pair<Boolean, String> checkLimit(Context context, int pages) {
        return checkFreeLimit(context, pages);
    }

    public static Pair<Boolean, String> checkStorage(Context context, int pages) {
        return checkFreeLimit(context, pages);
    }

    public static Pair<Boolean, String> checkPageLimit(Context context, int pages) {
        return checkFreeLimit(context, pages);
    }

    public static Pair<Boolean, String> checkFreeUsage(Context context, int pages) {
        return checkFreeLimit(context, pages);
    }

    public static Pair<Boolean, String> validatePageCount(Context context, int pages) {
        return checkFreeLimit(context, pages);
    }

    /**
     * The permissions the camera screen asks for.
     */
    public static String[] getCameraPermissions() {
        return new String[]{"android.permission.CAMERA"};
    }

    public static String[] cameraPermissions() {
        return getCameraPermissions();
    }

    /**
     * Shows the one-time tooltip stored under key on anchor: title and content in a bubble below
     * it. Dismissing it stores the flag and runs onDismiss. A tooltip already seen is not shown
     * again. offsetDp moves the bubble down by that many dp (null for none).
     */
    public static void showTooltip(Activity activity, View anchor, String title, String content, String key, Function0<Unit> onDismiss, Integer offsetDp) {
        PreferenceManager manager = preferences(activity);
        if (manager.prefs.getBoolean(key, false) || activity.isFinishing()) {
            return;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);
        LinearLayout bubble = new LinearLayout(activity);
        bubble.setOrientation(LinearLayout.VERTICAL);
        bubble.setPadding(padding, padding, padding, padding);
        bubble.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary, null));
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(0xFFFFFFFF);
        TextView contentView = new TextView(activity);
        contentView.setText(content);
        contentView.setTextColor(0xFFFFFFFF);
        bubble.addView(titleView);
        bubble.addView(contentView);
        PopupWindow popup = new PopupWindow(bubble, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        bubble.setOnClickListener(v -> popup.dismiss());
        popup.setOnDismissListener(() -> {
            manager.setPreference(key, true);
            if (onDismiss != null) {
                onDismiss.invoke();
            }
        });
        int offset = offsetDp == null ? 0 : (int) (offsetDp * density);
        anchor.post(() -> {
            if (!activity.isFinishing() && anchor.getWindowToken() != null) {
                popup.showAsDropDown(anchor, 0, offset, Gravity.START);
            }
        });
    }

    public static void showToolTip(Activity activity, View anchor, String title, String content, String key, TooltipStatusInterface listener, Integer offsetDp) {
        showTooltip(activity, anchor, title, content, key, () -> {
            if (listener != null) {
                listener.onFinished();
            }
            return Unit.INSTANCE;
        }, offsetDp);
    }

    /**
     * Whether the camera tooltip ("cameraToolTip") was already seen, in value.
     */
    public static ObjectHolder readTooltipFlag(Context context, int unused) {
        ObjectHolder holder = new ObjectHolder();
        holder.value = preferences(context).prefs.getBoolean("cameraToolTip", false);
        return holder;
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && view != null) {
            view.requestFocus();
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Dark status and navigation bar icons over the app's light screens, which draw edge to edge.
     */
    public static void applyWindowStyle(Activity activity) {
        Window window = activity.getWindow();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(true);
        controller.setAppearanceLightNavigationBars(true);
    }

    public static void applyWindowSettings(Activity activity) {
        applyWindowStyle(activity);
    }

    public static void applyActivitySettings(Activity activity) {
        applyWindowStyle(activity);
    }

    public static void applyTheme(Activity activity) {
        applyWindowStyle(activity);
    }

    public static void applySystemBars(Activity activity) {
        applyWindowStyle(activity);
    }

    public static void configureWindow(Activity activity) {
        applyWindowStyle(activity);
    }

    public static void applyWindowFlags(Activity activity) {
        applyWindowStyle(activity);
    }

    public static void applyStatusBar(Activity activity) {
        applyWindowStyle(activity);
    }

    public static void setupToolbar(Activity activity) {
        applyWindowStyle(activity);
    }

    public static void setupWindow(Activity activity) {
        applyWindowStyle(activity);
    }

    public static void setupActionBar(Activity activity) {
        applyWindowStyle(activity);
    }

    public static void setupActivity(Activity activity) {
        applyWindowStyle(activity);
    }

    public static void initStatusBar(Activity activity) {
        applyWindowStyle(activity);
    }

    public static void initBackHandler(Activity activity) {
        applyWindowStyle(activity);
    }

    public static void initDialog(Activity activity) {
        applyWindowStyle(activity);
    }

    public static void hideDialog(Activity activity) {
        applyWindowStyle(activity);
    }

    /**
     * Shows the loading dialog over the activity: a spinner the user cannot cancel, closed by
     * dismissProgress. A dialog already showing is kept.
     */
    public static void showProgress(Activity activity) {
        if (activity.isFinishing() || (dialog != null && dialog.isShowing())) {
            return;
        }
        Dialog progress = new Dialog(activity);
        progress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progress.setContentView(new android.widget.ProgressBar(activity));
        progress.setCancelable(false);
        if (progress.getWindow() != null) {
            progress.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog = progress;
        progress.show();
    }

    /**
     * Dismisses the loading dialog if it is showing.
     */
    public static void dismissProgress(Activity activity) {
        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public static void dismissLoading(Activity activity) {
        dismissProgress(activity);
    }

    /**
     * Logs that a native library failed to load; fatal marks the image-processing one, without which
     * the edge detection is off.
     */
    public static void reportError(Object app, String tag, boolean fatal) {
        Log.e(tag, "native library failed to load" + (fatal ? " (image processing off)" : ""));
    }

    public static void logLoadFailure(Object app, String tag, boolean fatal) {
        reportError(app, tag, fatal);
    }

    public static void onNativeLibraryLoadFailed(Object app, String tag, boolean fatal) {
        reportError(app, tag, fatal);
    }

    public static void onUnsatisfiedLinkError(Object app, String tag, boolean fatal) {
        reportError(app, tag, fatal);
    }

    /**
     * Adds file and every file and folder under it to files and returns files.
     */
    public static List<File> collectFiles(File file, List<File> files) {
        files.add(file);
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                collectFiles(child, files);
            }
        }
        return files;
    }

    /**
     * The time now, in milliseconds.
     */
    public static long now() {
        return System.currentTimeMillis();
    }

    public static long timestamp() {
        return now();
    }

    public static long getTime() {
        return now();
    }

    public static long currentTime() {
        return now();
    }

    /**
     * The part of a new document's name after "Doc ": the date and time now.
     */
    public static String fileNameSuffix() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Calendar.getInstance().getTime());
    }

    public static String currentTimestamp() {
        return fileNameSuffix();
    }

    public static String generateName() {
        return fileNameSuffix();
    }
}
