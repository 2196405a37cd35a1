/*
 * Exercises a Drive backup started from the backup settings screen, against a DriveServer that
 * stores each upload in a temporary folder as a .json metadata file and a .data content file. Each
 * test seeds a saved document and its database row, presses the screen's button and waits for the
 * progress dialog to close. It then inspects that folder. The account comes from the
 * quickscan.google.account system property, which is set before and cleared after every test.
 * Whether an account is chosen comes from the selected_account preference.
 */
package com.ralvalin.quick_scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.app.Dialog;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.room.Room;

import app.docdb.DocDao2;
import app.docdb.InsertCallable;

import com.ralvalin.quick_scan.data.local.AppDatabase;
import com.ralvalin.quick_scan.data.local.DocRecord;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.BackupSettingsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standins.DriveServer;

/** The Google account and a Drive backup from the backup settings screen, against the Drive stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DriveBackupJobsTest {

    private static final String ACCOUNT = "scanner.user@gmail.com";
    private File driveFolder;
    private DriveServer drive;

    /**
     * A fresh folder and server for each test keep one test's uploads out of the next.
     */
    @Before
    public void startDrive() throws Exception {
        driveFolder = Files.createTempDirectory("drive").toFile();
        drive = DriveServer.start(driveFolder);
        System.setProperty("quickscan.google.account", ACCOUNT);
        SubscriptionJobsTest.online();
    }

    @After
    public void stopDrive() {
        drive.stop();
        System.clearProperty("quickscan.google.account");
    }

    /**
     * Polls for about ten seconds: each round advances the main looper by 50 ms of virtual time
     * and sleeps 20 ms of real time for background threads. It returns false rather than failing,
     * so callers assert with their own message.
     */
    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /**
     * Opens the app's database file by name with both migrations. Main-thread queries are allowed
     * because the insert below runs on the test's own thread.
     */
    private static AppDatabase appDatabase(Application app) {
        return Room.databaseBuilder(app, AppDatabase.class, "app-database")
                .addMigrations(AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3)
                .allowMainThreadQueries()
                .build();
    }

    /**
     * A saved document, as the scan flow leaves it: one page in the QuickScan folder and its row,
     * in the database the app keeps open (so the row is still in its write-ahead log).
     */
    private static AppDatabase savedDocument(Application app) throws Exception {
        // Falls back to the internal files folder when getExternalFilesDir returns null.
        File base = app.getExternalFilesDir(null) != null ? app.getExternalFilesDir(null) : app.getFilesDir();
        File doc = new File(base, "QuickScan/Receipt");
        doc.mkdirs();
        Bitmap page = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(doc, "1.jpg"))) {
            page.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The database stays open and is returned, so the caller must close it: after the backup
        // in the first test, and at once in the second.
        AppDatabase db = appDatabase(app);
        DocRecord record = new DocRecord("Receipt", 1, doc.getAbsolutePath(), 0L, 1, 2048.0, 1700000000000L, null);
        record.setHasPassword(0);
        new InsertCallable((DocDao2) db.getDocDao(), record, 0).call();
        return db;
    }

    /** The archive and the database are both on Drive. */
    private boolean driveHoldsBackup() {
        File[] files = driveFolder.listFiles((dir, name) -> name.endsWith(".data"));
        return files != null && files.length >= 2;
    }

    /** The document rows in the database uploaded to Drive. */
    private long uploadedDocumentRows() throws Exception {
        // Finds the upload whose metadata names app-database.db and opens its .data twin
        // read-only. A result of 1 in the first test shows the uploaded copy includes the row
        // still in the write-ahead log. It returns -1 when no such upload exists.
        for (File metadata : driveFolder.listFiles((dir, name) -> name.endsWith(".json"))) {
            if (Files.readString(metadata.toPath()).contains("\"app-database.db\"")) {
                String data = metadata.getPath().replace(".json", ".data");
                try (SQLiteDatabase uploaded = SQLiteDatabase.openDatabase(data, null, SQLiteDatabase.OPEN_READONLY)) {
                    return DatabaseUtils.queryNumEntries(uploaded, "tbl_doc");
                }
            }
        }
        return -1;
    }

    private boolean driveHoldsData() {
        File[] files = driveFolder.listFiles((dir, name) -> name.endsWith(".data"));
        return files != null && files.length > 0;
    }

    /**
     * Idles the looper once so the screen's setup work finishes before btnCancel, which starts the
     * backup here, is pressed. The newest dialog must then be the showing progress dialog.
     */
    private static Dialog backUp() {
        BackupSettingsActivity screen = Robolectric.buildActivity(BackupSettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        screen.mBinding.btnCancel.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        return progress;
    }

    @Test
    public void backupUploadsTheDocumentsToTheChosenAccount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registers the account with the shadow AccountManager and selects it in preferences, so
        // the backup has a target.
        shadowOf(AccountManager.get(app)).addAccount(new Account(ACCOUNT, "com.google"));
        AppStart.prefs().edit().putString("selected_account", ACCOUNT).commit();
        AppDatabase database = savedDocument(app);

        Dialog progress = backUp();
        assertTrue("progress closed", await(() -> !progress.isShowing()));
        assertTrue("archive and database uploaded", driveHoldsBackup());
        assertEquals(1, uploadedDocumentRows());
        database.close();
    }

    @Test
    public void backupWithoutAChosenAccountUploadsNothing() throws Exception {
        // No account is added or selected. The progress dialog still closes, and no .data file may
        // appear.
        savedDocument(RuntimeEnvironment.getApplication()).close();
        Dialog progress = backUp();
        assertTrue("progress closed", await(() -> !progress.isShowing()));
        assertFalse(driveHoldsData());
    }
}
