package com.ralvalin.quick_scan;

import static com.ralvalin.quick_scan.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;
import com.ralvalin.quick_scan.mvvm.model.objects.CropPoints;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CreateNewPdfActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * PDF pages into a new document from the app's start: a PDF picked on home, a locked PDF
 * opened with its password, a PDF shared in by another app.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfImportJobsTest {

    // The picked PDF's pages become the new document's pages, each showing its page's text.
    @Test
    public void pickedPdfOpensTheEditorWithItsPages() throws Exception {
        HomeActivity home = launchHome();
        pick(home, pdf("three.pdf", null, 3));

        CreateNewPdfActivity editor = editorStartedBy(home);
        List<CropPoints> pages = editor.getViewModel().cropPoints;
        assertEquals(3, pages.size());
        for (CropPoints page : pages) {
            assertTrue(showsText(page));
        }
    }

    // A locked PDF asks for its password; a wrong one is refused with the app's message, the
    // right one opens its pages.
    @Test
    public void lockedPdfOpensWithItsPassword() throws Exception {
        HomeActivity home = launchHome();
        Uri locked = pdf("locked.pdf", "s3cret", 2);
        pick(home, locked);
        Dialog dialog = passwordDialog();
        assertEquals(home.getString(R.string.label_password_protected_file),
                ((TextView) dialog.findViewById(R.id.main_title)).getText().toString());
        ((EditText) dialog.findViewById(R.id.custom_folder_et)).setText("wrong");
        dialog.findViewById(R.id.dialog_ok_tv).performClick();
        waitFor(() -> HomeDrawerJobsTest.shows(home.getWindow().getDecorView(), home.getString(R.string.message_incorrect_password)));

        pick(home, locked);
        dialog = passwordDialog();
        ((EditText) dialog.findViewById(R.id.custom_folder_et)).setText("s3cret");
        dialog.findViewById(R.id.dialog_ok_tv).performClick();
        CreateNewPdfActivity editor = editorStartedBy(home);
        assertEquals(2, editor.getViewModel().cropPoints.size());
        assertTrue(showsText(editor.getViewModel().cropPoints.get(1)));
    }

    // A PDF another app shares opens the new-document editor with its pages.
    @Test
    public void sharedPdfOpensTheEditorWithItsPages() throws Exception {
        Intent share = new Intent(Intent.ACTION_SEND).setType("application/pdf")
                .putExtra(Intent.EXTRA_STREAM, pdf("shared.pdf", null, 2));
        // The system hands the share to the activity whose filter takes it.
        ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(share, 0).activityInfo;
        CreateNewPdfActivity editor = (CreateNewPdfActivity) AppStart.start(share.setClassName(target.packageName, target.name));
        waitFor(() -> editor.getViewModel().cropPoints.size() == 2);
        assertTrue(showsText(editor.getViewModel().cropPoints.get(0)));
    }

    /** Taps home's import button and answers the system picker with the file at uri. */
    static void pick(HomeActivity home, Uri uri) throws Exception {
        home.mBinding.fabGallery.performClick();
        idle();
        Intent picker = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** The password dialog the app shows for a locked PDF. */
    static Dialog passwordDialog() throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** A PDF of the given pages, each a line of large text, in the cache, offered through the app's file provider. */
    static Uri pdf(String name, String password, int pageCount) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "picked/" + name);
        file.getParentFile().mkdirs();
        Document document = new Document();
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
        if (password != null) {
            // The user password opens it; the owner password, which the user never types, is another.
            writer.setEncryption(password.getBytes(), (password + "-owner").getBytes(), PdfWriter.ALLOW_PRINTING,
                    PdfWriter.STANDARD_ENCRYPTION_128);
        }
        document.open();
        for (int i = 1; i <= pageCount; i++) {
            document.newPage();
            document.add(new Paragraph("PAGE " + i, new Font(Font.HELVETICA, 60, Font.BOLD)));
        }
        document.close();
        AppStart.forgetFileProviderRoots();
        return FileProvider.getUriForFile(app, "com.ralvalin.quick_scan.provider", file);
    }

    /** Whether the page image has dark text pixels in its top part (where the line is) and is white below. */
    static boolean showsText(CropPoints page) {
        Bitmap image = BitmapFactory.decodeFile(Uri.parse(page.getUri()).getPath());
        int dark = 0;
        for (int y = 0; y < image.getHeight() / 5; y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                if ((image.getPixel(x, y) & 0xff) < 80) {
                    dark++;
                }
            }
        }
        int center = image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
        return dark > 500 && (center & 0xff) > 200;
    }

    static HomeActivity launchHome() throws Exception {
        AppStart.prefs().edit().putBoolean("is_intro_done", true).putBoolean("migration", true).commit();
        return (HomeActivity) AppStart.launch(null);
    }

    static CreateNewPdfActivity editorStartedBy(Activity from) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(CreateNewPdfActivity.class.getName(), next.getComponent().getClassName());
        CreateNewPdfActivity editor = (CreateNewPdfActivity) AppStart.start(next);
        waitFor(() -> !editor.getViewModel().cropPoints.isEmpty());
        return editor;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
