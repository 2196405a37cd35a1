/*
 * Backs up a local folder and the app database to the app-data space of a Drive account, and
 * downloads them back as in-memory bytes. Each operation first resolves the account whose name
 * matches the saved selected_account preference and builds a Drive client for it. It then finds or
 * creates the folder named Scans Backup inside appDataFolder. uploadBackup zips the folder into
 * UploadBackup.zip, uploads the zip and the database file, then deletes what the folder held
 * before. The two downloads list the folder and fetch the first file with the fixed name each
 * expects.
 */
package app.backup;

import datastore.DataStoreFactory;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import app.accounts.AccountStore;
import kotlin.coroutines.Continuation;
import app.util.CommonUtils;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;

import config.AppConfigManager;

import kotlin.jvm.internal.Intrinsics;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.ralvalin.quick_scan.QuickScanApp;
import com.ralvalin.quick_scan.R;

import app.mlkit.logging.SubscriptionAdapter;

import helpers.CollectionUtils;

import com.google.api.client.http.javanet.NetHttpTransport;

import com.google.api.client.json.gson.GsonFactory;

import lazy.LazyValue;

import kotlin.collections.CollectionsKt;

import com.google.api.client.http.FileContent;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import results.ResultUtils;

import text.StringUtils;

public final class DriveBackupManager implements BackupSource {
    public final Context context;
    /**
     * findSelectedAccount casts its value to AccountStore and reads the system AccountManager from
     * that store.
     */
    public final LazyValue accountManagerLazy;

    public DriveBackupManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.accountManagerLazy = new LazyValue(new DataStoreFactory(7, this));
    }

    /**
     * Returns an intent for choosing an account of type com.google, with the given account passed
     * as the current choice; a null intent from either builder fails the not-null check instead of
     * being returned.
     */
    public static Intent newAccountChooserIntent(Account account) {
        if (Build.VERSION.SDK_INT >= 23) {
            Intent newChooseAccountIntent = android.support.v4.media.c_2.c(account, new String[]{"com.google"});
            Intrinsics.checkNotNull(newChooseAccountIntent);
            return newChooseAccountIntent;
        }
        // Below API 23, passing false for alwaysPromptForAccount lets the chooser skip its prompt
        // when exactly one account qualifies.
        Intent newChooseAccountIntent = AccountManager.newChooseAccountIntent(account, null, new String[]{"com.google"}, false, null, null, null, null);
        Intrinsics.checkNotNull(newChooseAccountIntent);
        return newChooseAccountIntent;
    }

    /**
     * Creates the Scans Backup folder, with the Drive folder MIME type, directly under
     * appDataFolder and returns its new id; any exception from the request gives null.
     */
    public static String createBackupFolder(Drive drive) {
        try {
            File createFile = new File();
            createFile.setParents(CollectionUtils.listOf("appDataFolder"));
            createFile.setName("Scans Backup");
            createFile.setMimeType("application/vnd.google-apps.folder");
            return (String) drive.files().create(createFile).execute().getId();
        } catch (Exception e) {
            e.toString();
            return null;
        }
    }

    /**
     * Searches only the appDataFolder space; with no match it creates the folder, and with several
     * matches it uses the first the listing returns. A failed search, a null file list or a failed
     * creation all end as null.
     */
    public static String findOrCreateBackupFolder(Drive drive) {
        try {
            List<File> files = drive.files().list().setSpaces("appDataFolder").setQ("mimeType = 'application/vnd.google-apps.folder' and name='Scans Backup'").execute().getFiles();
            if (files.isEmpty()) {
                return createBackupFolder(drive);
            }
            Intrinsics.checkNotNullExpressionValue(files, "getFiles(...)");
            return ((File) CollectionsKt.first(files)).getId();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Gathers the folder's children across all result pages: the first request has a null page
     * token, and each later one sends the previous page's token until none comes back. Request
     * errors are not caught and reach the caller.
     */
    public static ArrayList listFolderFiles(Drive drive, String folderId) throws IOException {
        ArrayList fileList = new ArrayList();
        String pageToken = null;
        do {
            FileList result;
            Drive.Files files = drive.files();
            Drive.Files.List listRequest = files.list();

            listRequest.setSpaces("appDataFolder");
            // Only id, name and createdTime are requested, so the returned File objects carry just
            // those fields.
            listRequest.setFields("nextPageToken, files(id, name, createdTime)");
            // Matches files whose parents include the folder, so only direct children are listed.
            listRequest.setQ("'" + folderId + "' in parents");
            listRequest.setPageToken(pageToken);

            result = (FileList) listRequest.execute();
            fileList.addAll(result.getFiles());
            pageToken = result.getNextPageToken();
        } while (pageToken != null);

        return fileList;
    }

    /**
     * Walks the tree depth-first and adds only regular files, never directories; a directory whose
     * childFiles result is null adds nothing. For a folder holding a.jpg and sub/b.jpg, both files
     * are added, in the order childFiles yields them.
     */
    public static void collectFiles(java.io.File f, ArrayList list) {
        Iterator it;
        List files = CollectionUtils.childFiles(f);
        if (files != null) {
            it = files.iterator();
            boolean directory;
            while (it.hasNext()) {
                java.io.File file = (java.io.File) it.next();
                directory = file.isDirectory();
                if (directory) {
                    collectFiles(file, list);
                    continue;
                } else {
                    list.add(file);
                }
            }
        }
    }

    @Override
    public ByteArrayOutputStream downloadArchive() throws IOException {
        Drive createDriveService = createDriveService();
        if (createDriveService == null) {
            return null;
        }
        String findOrCreateBackupFolder = findOrCreateBackupFolder(createDriveService);
        if (findOrCreateBackupFolder == null) {
            return null;
        }
        Iterator it = listFolderFiles(createDriveService, findOrCreateBackupFolder).iterator();
        Object obj = null;
        while (it.hasNext()) {
            Object next = it.next();
            // If the folder holds more than one file with this name, the first in listing order is
            // downloaded.
            if (Intrinsics.areEqual(((File) next).getName(), "UploadBackup.zip")) {
                obj = next;
                break;
            }
        }
        File file = (File) obj;
        if (file == null) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            createDriveService.files().get(file.getId()).executeMediaAndDownloadTo(byteArrayOutputStream);
            return byteArrayOutputStream;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public ByteArrayOutputStream downloadDatabase() throws IOException {
        Drive createDriveService = createDriveService();
        if (createDriveService == null) {
            return null;
        }
        String findOrCreateBackupFolder = findOrCreateBackupFolder(createDriveService);
        if (findOrCreateBackupFolder == null) {
            return null;
        }
        Iterator it = listFolderFiles(createDriveService, findOrCreateBackupFolder).iterator();
        Object obj = null;
        while (it.hasNext()) {
            Object next = it.next();
            // uploadBackup names the database copy by appending .db to the local database file
            // name, so app-database becomes app-database.db, the name matched here.
            if (Intrinsics.areEqual(((File) next).getName(), "app-database.db")) {
                obj = next;
                break;
            }
        }
        File file = (File) obj;
        if (file == null) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            createDriveService.files().get(file.getId()).executeMediaAndDownloadTo(byteArrayOutputStream);
            return byteArrayOutputStream;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public Object uploadBackup(String folderPath, Continuation continuation) throws IOException {
        Drive createDriveService = createDriveService();
        Context context2 = this.context;
        if (createDriveService == null) {
            // No account matches the saved choice, so this fails before any local file is read.
            return ResultUtils.failure(context2.getString(R.string.back_failed_select_account_verify));
        }
        ArrayList arrayList = new ArrayList();
        // Only regular files count, so a folder holding just empty subfolders is treated as having
        // nothing to back up.
        collectFiles(new java.io.File(folderPath), arrayList);
        if (arrayList.isEmpty()) {
            return ResultUtils.failure("No files found for backup.");
        }
        java.io.File externalFilesDir = context2.getExternalFilesDir(null);
        // The Drive copy keeps this local file name, UploadBackup.zip, which is what
        // downloadArchive searches for.
        StringBuilder append = new StringBuilder().append(externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null).append("/UploadBackup.zip");
        String toLocation = append.toString();
        Intrinsics.checkNotNullParameter(toLocation, "toLocation");

        String filePath = folderPath;
        String downloadPath = toLocation;
        boolean result = false;
        java.io.File file = new java.io.File(filePath);

        FileOutputStream fileOutputStream = null;
        ZipOutputStream zipOutputStream = null;
        try {
            java.io.File file2 = new java.io.File(downloadPath);
            if (file2.exists()) {
                file2.delete();
            }
            fileOutputStream = new FileOutputStream(file2);
            zipOutputStream = new ZipOutputStream(new BufferedOutputStream(fileOutputStream));
            // A path that is not a directory becomes one entry named after its last path segment,
            // so /a/b/c.jpg becomes entry c.jpg with the file's modification time.
            if (!file.isDirectory()) {
                byte[] data = new byte[2048];
                String str = filePath;
                FileInputStream fileInputStream = new FileInputStream(str);
                BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream, 2048);
                Collection listofname = (Collection) StringUtils.split(filePath, new String[]{"/"});
                Object[] arr = listofname.toArray(new String[0]);
                ZipEntry entry = new ZipEntry(arr.length == 0 ? "" : arr[arr.length - 1].toString());
                entry.setTime(file.lastModified());
                zipOutputStream.putNextEntry(entry);
                while (true) {
                    // Copies in chunks of up to 2048 bytes until read returns -1 at end of file.
                    int count = bufferedInputStream.read(data, 0, 2048);
                    if (count == -1) {
                        break;
                    }
                    zipOutputStream.write(data, 0, count);
                }
            } else {
                // For a directory, addToZip receives the length of the parent path string; zipping
                // /x/scans passes 2, the length of /x.
                int basePath = file.getParent().length();
                SubscriptionAdapter.addToZip(zipOutputStream, file, basePath);
            }
            // Closing here writes the zip's central directory before result is set; the close in
            // finally then has no effect.
            zipOutputStream.close();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (zipOutputStream != null) {
                    zipOutputStream.close();
                }
            } catch (Exception ignored) {
            }
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException ignored) {
            }
        }

        java.io.File zipFile = new java.io.File(downloadPath);

        if (result && zipFile.exists()) {
             String folderId = findOrCreateBackupFolder(createDriveService);
             if (folderId == null) {
                 return ResultUtils.failure(context2.getString(R.string.backup_failed));
             }
             // The folder contents are captured before the new uploads, so the later deletion
             // removes only the old backup and never the files just added.
             ArrayList existingFiles = listFolderFiles(createDriveService, folderId);
             File fileMetadata = new File();
             fileMetadata.setName(zipFile.getName());
             fileMetadata.setParents(CollectionUtils.listOf(folderId));

             try {
                 // If this upload throws, nothing has been deleted on Drive and the local zip
                 // stays on disk.
                 FileContent mediaContent = new FileContent("application/x-zip", zipFile);
                 Drive.Files.Create request = createDriveService.files().create(fileMetadata, mediaContent);
                 request.execute();
             } catch (Exception e) {
                 e.printStackTrace();
                 return ResultUtils.failure(context2.getString(R.string.backup_failed));
             }

             try {
                 // A failed delete is ignored; the next run removes the old zip before writing a
                 // new one.
                 zipFile.delete();
             } catch (Exception ignored) {
             }

             // The name resolves to a path in the app's database directory; if no such file
             // exists, opening it below throws and the backup fails.
             java.io.File databasePath = context2.getDatabasePath("app-database");
             if (databasePath != null) {
                 File fileMetaData = new File();
                 StringBuilder sb = new StringBuilder();
                 String name = databasePath.getName();
                 sb.append(name);
                 sb.append(".db");
                 String filenames = sb.toString();
                 fileMetaData.setName(filenames);
                 fileMetaData.setParents(CollectionUtils.listOf(folderId));

                 try {
                     java.io.File source = databasePath;
                     // Room keeps recent rows in the write-ahead log; they are copied into the file first.
                     SQLiteDatabase database = SQLiteDatabase.openDatabase(source.getPath(), null, SQLiteDatabase.ENABLE_WRITE_AHEAD_LOGGING);
                     try {
                         DatabaseUtils.longForQuery(database, "PRAGMA wal_checkpoint(FULL)", null);
                     } finally {
                         // Closed in finally so the handle is released before the upload reads the
                         // file, even if the checkpoint query throws.
                         database.close();
                     }
                     FileContent mediaContent = new FileContent("application/vnd.sqlite3", source);
                     Drive.Files.Create coroutine = createDriveService.files().create(fileMetaData, mediaContent);
                     coroutine.execute();
                 } catch (Exception e) {
                     e.printStackTrace();
                     // Returning here leaves the new zip on Drive beside the old files, which stay
                     // until a later successful run deletes them.
                     return ResultUtils.failure(context2.getString(R.string.backup_failed));
                 }
             }
             // Every file that was in the backup folder before this upload is deleted after the new
             // zip and database go up, so only the latest backup remains. Errors from listing or
             // deleting are not caught here.
             if (!existingFiles.isEmpty()) {
                 Iterator it = existingFiles.iterator();
                 while (it.hasNext()) {
                     Object next = it.next();
                     String id = ((File) next).getId();
                     Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                     Drive.Files.Delete delete = createDriveService.files().delete(id);
                     delete.execute();
                 }
             }

             BackupStatus successStatus = BackupStatus.SUCCESS;
             return new BackupResult(successStatus, null, null);
        }
        // Reached when zipping failed or the zip file is missing afterwards.
        return ResultUtils.failure(context2.getString(R.string.backup_failed));
    }

    /**
     * Returns null when no account matches the saved choice; otherwise builds a client for the
     * app-data scope of that account. Scopes are joined with single spaces and prefixed with
     * oauth2: and a space, so scopes A and B would give oauth2: A B.
     */
    public final Drive createDriveService() {
        String signedMessage;
        Context context2;
        Account account = findSelectedAccount();
        if (account == null) {
            return null;
        }
        String concat;
        String aut = "https://www.googleapis.com/auth/drive.appdata";
        List lm = CollectionUtils.listOf(aut);
        Collection pm = (Collection) lm;
        CharSequence firstMessageMessage = "";
        CommonUtils.checkArgument(pm.iterator().hasNext());
        Iterator sm = lm.iterator();
        StringBuilder firstMessageBuilder = new StringBuilder();

        // scopes are joined with a single space
        char separatorChar = ' ';
        String secondMessage = String.valueOf(separatorChar);
        // getClass on the separator and on each element throws NullPointerException for a null
        // value, so a null scope stops the join.
        secondMessage.getClass();
        try {
            if (sm.hasNext()) {
                final Object messageObj = sm.next();
                messageObj.getClass();
                firstMessageMessage = messageObj instanceof CharSequence ? (CharSequence) messageObj : messageObj.toString();
                ((Appendable) firstMessageBuilder).append(firstMessageMessage);
                while (sm.hasNext()) {
                    ((Appendable) firstMessageBuilder).append((CharSequence) secondMessage);
                    final Object otherMessageObject = sm.next();
                    otherMessageObject.getClass();
                    CharSequence nextMessage = otherMessageObject instanceof CharSequence ? (CharSequence) otherMessageObject : otherMessageObject.toString();
                    ((Appendable) firstMessageBuilder).append(nextMessage);
                }
            }
            signedMessage = firstMessageBuilder.toString();
            concat = "oauth2: ";
            String bytesMessage = signedMessage;
            if (bytesMessage.length() != 0) {
                concat = concat.concat(bytesMessage);
            } else {
                concat = new String(concat);
            }
            context2 = context;
            GoogleAccountCredential credential = new GoogleAccountCredential(context2, concat);
            GoogleAccountCredential messageData = credential;
            credential.setSelectedAccountName(account.name);
            NetHttpTransport secondObject = new NetHttpTransport();
            NetHttpTransport transport = secondObject;
            GoogleAccountCredential authentication = messageData;
            // A system property, when set, replaces Drive's default root URL, so requests can be
            // pointed at another endpoint without code changes.
            return new Drive.Builder(transport, GsonFactory.getDefaultInstance(), authentication).setApplicationName("Quick Scan").setRootUrl(System.getProperty("quickscan.drive.url", Drive.DEFAULT_ROOT_URL)).build();
        } catch (IOException ex) {
            // StringBuilder never throws IOException; the catch only meets the checked exception
            // that Appendable declares.
            throw new AssertionError(ex);
        }
    }

    /**
     * Returns the first com.google account whose name equals the saved selected_account
     * preference. With no saved name the comparison is against null, which matches no account, so
     * the result is null; the same happens once the saved account is no longer on the device.
     */
    public final Account findSelectedAccount() {
        AccountStore accountStore = (AccountStore) this.accountManagerLazy.getValue();
        android.accounts.AccountManager firstHash = accountStore.accountManager;

        Account[] accounts = firstHash.getAccountsByType("com.google");
        QuickScanApp appInstance = QuickScanApp.instance;
        SharedPreferences preference = AppConfigManager.getInstance().getPreferenceStore().preferences;
        String savedPreference = preference.getString("selected_account", null);
        Intrinsics.checkNotNull(accounts);
        Account[] messages = accounts;
        Account result = null;
        for (Account candidate : messages) {
            boolean isMatch = Intrinsics.areEqual(candidate.name, savedPreference);
            if (isMatch) {
                result = candidate;
                break;
            }
        }
        return result;
    }
}
