/*
 * Runs the confirmed action of a HomeActivity dialog, chosen by kind. Kind 0 deletes a batch of
 * selected folders. For each folder it collects its files, removes the stored folder-password
 * entries that match them, rewrites the "folder_password_list" preference as JSON and deletes the
 * folder from disk. It then refreshes the activity's password list and reloads the home list on
 * the IO dispatcher. Any other kind deletes one FileModel through the view model on the IO
 * dispatcher. onSecondaryAction does nothing.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;
import com.ralvalin.quick_scan.mvvm.model.objects.FolderPassword;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;
import com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel;

import app.callbacks.PdfCallback;
import collections.CollectionUtils;
import kotlinx.coroutines.Dispatchers;
import kotlin.io.FilesKt;
import mb.AdapterSelector;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import app.mlkit.logging.ScopeProvider;
import app.viewmodel.tasks.DeleteHomeFileKt;
import kotlin.coroutines.Continuation;
import app.viewmodel.tasks.HomeLoadCoroutine;
import app.utils.AppUtils;
import app.utils.PreferenceManager;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class HomeActionCallback implements PdfCallback {
   public final HomeActivity activity;
   public final int kind;
   public final Serializable payload;

   public HomeActionCallback(HomeActivity activity, Serializable payload, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.payload = payload;
   }

   @Override
   public final void onSecondaryAction() {
   }

   @Override
   public final void onPrimaryAction() {
      int kind = this.kind;
      Serializable payload = this.payload;
      HomeActivity activity = this.activity;
      switch(kind) {
         case 0: {
            activity.isFirstLoad = true;
            // Kind 0 needs an ArrayList of File as payload; any other Serializable fails this
            // cast, and a null payload fails the parameter check below.
            Iterable selectedFiles = (ArrayList) payload;
            Intrinsics.checkNotNullParameter(selectedFiles, "listFilePositions");
            activity.isFirstLoad = true;
            // The password list is read once, before any folder is handled, and the loops below
            // iterate this copy while the stored preference is being rewritten.
            activity.folderList = activity.getPreferenceManager().getFolderPasswords();
            for (File file : (Iterable<File>) selectedFiles) {
               Dialog dialog = AppUtils.dialog;
               List folderFiles = AppUtils.collectFiles(file, new ArrayList<>());
               Collection passwords = activity.folderList;
               if (passwords == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("folderPassList");
                  throw null;
               }

               // With no saved passwords at all, the folder is simply deleted with no preference
               // change.
               if (!passwords.isEmpty()) {
                  Integer fileCount = folderFiles.size();
                  Intrinsics.checkNotNull(fileCount);
                  int count = fileCount;
                  // Each collected file is checked against every saved password, so the work grows
                  // as the number of files times the number of passwords.
                  for (int i = 0; i < count; i++) {
                     ArrayList folderList = activity.folderList;
                     if (folderList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("folderPassList");
                        throw null;
                     }

                     for (FolderPassword password : (ArrayList<FolderPassword>) folderList) {
                        // A password entry is dropped when its file's absolute path passes the
                        // Intrinsics.areEqual check against a collected file.
                        if (Intrinsics.areEqual(((File) folderFiles.get(i)).getAbsolutePath(), password.getFile().getAbsolutePath())) {
                           PreferenceManager preferences = activity.getPreferenceManager();
                           // A one-element list, so the loop below runs once with fileIndex 0 and
                           // the last-file branch is always taken on that pass.
                           ArrayList removedFiles = CollectionUtils.asList(new File[]{(File) folderFiles.get(i)});
                           GsonBuilder builder = new GsonBuilder();
                           builder.registerTypeAdapterFactory(new AdapterSelector(29));
                           Gson converter = builder.create();
                           // All three preference lists are cleared on each match, so pendingItems
                           // holds only the entries found for this one file.
                           preferences.recentItems.clear();
                           ArrayList pendingItems = preferences.pendingItems;
                           pendingItems.clear();
                           preferences.selectedItems.clear();
                           ArrayList savedPasswords = preferences.getFolderPasswords();
                           SharedPreferences prefs = preferences.prefs;
                           SharedPreferences.Editor editor = prefs.edit();
                           // The key is removed and committed at once through its own editor. The
                           // editor taken above is used later to write the reduced list back under
                           // the same key.
                           prefs.edit().remove("folder_password_list").commit();
                           int fileTotal = removedFiles.size();
                           for (int fileIndex = 0; fileIndex < fileTotal; fileIndex++) {
                              int passwordTotal = savedPasswords.size();
                              for (int passwordIndex = 0; passwordIndex < passwordTotal; passwordIndex++) {
                                 // Here the removed file's getPath is compared with the password's
                                 // absolute path. The match above used absolute paths on both
                                 // sides, so the two agree only when the collected path is already
                                 // absolute.
                                 if (Intrinsics.areEqual(((File) removedFiles.get(fileIndex)).getPath(),
                                         ((FolderPassword) savedPasswords.get(passwordIndex)).getFile().getAbsolutePath())) {
                                    pendingItems.add(savedPasswords.get(passwordIndex));
                                 }
                              }

                              // after the last file, drop the matched passwords and store the rest
                              if (fileIndex == removedFiles.size() - 1) {
                                 int pendingTotal = pendingItems.size();
                                 for (int pendingIndex = 0; pendingIndex < pendingTotal; pendingIndex++) {
                                    // The contains check makes a pending entry that appears twice
                                    // harmless: the second pass finds it already removed and skips
                                    // it.
                                    if (savedPasswords.contains(pendingItems.get(pendingIndex))) {
                                       savedPasswords.remove(pendingItems.get(pendingIndex));
                                    }

                                    // The JSON is written once, on the last pending entry. With
                                    // three pending entries, it is written at pendingIndex 2,
                                    // after all three have been removed.
                                    if (pendingIndex == pendingItems.size() - 1) {
                                       String json = converter.toJson(savedPasswords);
                                       Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                                       editor.putString("folder_password_list", json);
                                       editor.commit();
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }

               // The folder is deleted after its password entries are handled, whether or not any
               // matched. The boolean that deleteRecursively returns is not checked.
               FilesKt.deleteRecursively(file);
            }

            // The activity's list is refreshed from preferences so that it no longer holds the
            // entries removed above.
            activity.folderList = activity.getPreferenceManager().getFolderPasswords();
            HomeViewModel model = activity.getViewModel();
            HomeLoadCoroutine reload = new HomeLoadCoroutine(model, false, null);
            CollectionUtils.launch$default(ScopeProvider.scope(model), Dispatchers.getIO(), 0, reload, 2);
            return;
         }
         default: {
            int mode = HomeActivity.DEFAULT_MODE;
            HomeViewModel model = activity.getViewModel();
            // Any kind other than 0 needs a FileModel payload; another type throws
            // ClassCastException, and null fails the parameter check.
            FileModel fileModel = (FileModel) payload;
            Intrinsics.checkNotNullParameter(fileModel, "fileModel");
            // Deletion runs on the IO dispatcher in the view model's scope, and this method
            // returns without waiting for it.
            CollectionUtils.launch$default(ScopeProvider.scope(model), Dispatchers.getIO(), 0, (s, c) -> DeleteHomeFileKt.deleteHomeFile(model, fileModel, (Continuation) c), 2);
            return;
         }
      }
   }
}
