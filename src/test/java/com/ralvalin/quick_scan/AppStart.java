package com.ralvalin.quick_scan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.ralvalin.quick_scan.mvvm.model.objects.CropPoints;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CreateNewPdfActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import standins.CampaignServer;

/**
 * Starts the app as a launcher would, under Robolectric: the manifest's launcher activity, then each
 * activity the app starts in turn, until none follows. Used by the start command (StartApp) and the
 * launch tests.
 */
public final class AppStart {

    private static CampaignServer campaigns;

    private AppStart() {
    }

    /** The app's preferences (file name = the numeric id of R.string.app_name, as the app names it). */
    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences(String.valueOf(R.string.app_name), 0);
    }

    /** Launches the launcher activity (with the extras given, if any) and follows where the app routes. */
    public static Activity launch(Intent extras) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        Activity activity = start(intent);
        for (int hop = 0; hop < 8; hop++) {
            Intent next = waitForStartedActivity(app);
            if (next == null) {
                break;
            }
            activity = start(next);
        }
        return activity;
    }

    static Activity start(Intent intent) {
        useLocalCampaignServer();
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Points the app's campaign fetch at the local campaign stand-in (serving no campaign), unless
     * the run has started its own, so no run asks the host the code names.
     */
    static void useLocalCampaignServer() {
        if (System.getProperty(CampaignServer.BASE_URL_PROPERTY) != null) {
            return;
        }
        try {
            if (campaigns == null) {
                campaigns = CampaignServer.start(Files.createTempDirectory("campaigns").toFile());
            }
            System.setProperty(CampaignServer.BASE_URL_PROPERTY, campaigns.baseUrl());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the main looper (and so delays such as the splash's) until one of the app's activities is started, or 6 s pass. */
    static Intent waitForStartedActivity(Application app) throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            // Only the app's own screens are followed; an implicit intent (a permission prompt, another
            // app) is left to the system.
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(app.getPackageName())) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** The texts of the visible text views on the activity's screen. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG file (real pixels under @GraphicsMode(NATIVE)). */
    public static void screenshot(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = 1080;
        int height = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Background work runs on real threads: idles the main looper until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }

    /** FileProvider keeps the folders of an earlier test's sandbox in a static cache: forgets them. */
    public static void forgetFileProviderRoots() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** Writes the picture to the file as a JPG, its folders made first. */
    public static File jpg(File file, Bitmap picture) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Page number of the document as the camera leaves it: the picture in the session folder and as
     * its original, with crop points around the whole picture.
     */
    public static CropPoints sessionPage(String document, int number, Bitmap picture) throws IOException {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        jpg(new File(cache, "Session/Original/" + document + "/" + number + ".jpg"), picture);
        File page = jpg(new File(cache, "Session/QuickScan/" + document + "/" + number + ".jpg"), picture);
        CropPoints crop = new CropPoints();
        crop.setUri(Uri.fromFile(page).toString());
        crop.setX2(picture.getWidth());
        crop.setX3(picture.getWidth());
        crop.setY3(picture.getHeight());
        crop.setY4(picture.getHeight());
        return crop;
    }

    /** The new-document editor the camera opens with the pages, looked at a moment (the app ignores taps within a second). */
    public static CreateNewPdfActivity editor(ArrayList<CropPoints> pages) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateNewPdfActivity.class)
                .putExtra("CROP_POINTS", pages)
                .putExtra("Action", "CREATE_PAGE");
        CreateNewPdfActivity editor = Robolectric.buildActivity(CreateNewPdfActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return editor;
    }

    /** The editor with the pages, the name typed and its save button tapped. */
    public static CreateNewPdfActivity saveThroughEditor(ArrayList<CropPoints> pages, String name) {
        CreateNewPdfActivity editor = editor(pages);
        editor.binding.docNameInput.setText(name);
        editor.binding.saveTv.performClick();
        return editor;
    }
}
