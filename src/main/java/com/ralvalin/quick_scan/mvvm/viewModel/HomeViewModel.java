/*
 * Holds the home screen's state as k0_2 and SingleLiveEvent holders, one buffered event flow and
 * an ObservableField, plus helpers for folders, records and file URIs. The constructor stores its
 * dependencies and then points each public name at one of the mutable holders. Many names are
 * aliases of one object; mutableProgress, errorEvent and delete all refer to mutableDelete, so a
 * post to one reaches observers of every alias. toFileModels maps DocRecord rows to FileModel
 * objects with nulls replaced by defaults, collectFolderNames walks a directory tree, and
 * getUriForFile picks a URI scheme by Android version.
 */
package com.ralvalin.quick_scan.mvvm.viewModel;

import data.FileRepository;
import config.ImportConfig;
import collections.FolderStore;
import collections.CollectionUtils;
import usecase.LocalHelper;
import app.scan.DirectoryScanner;
import app.scan.FileMoveHelper;
import app.scan.ExportPdfUseCase;
import app.scan.OldFileStructureMigrator;
import app.utils.NetworkHelper;
import app.utils.PreferenceManager;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import lazy.LazyValue;
import androidx.databinding.ObservableField;
import com.ralvalin.quick_scan.data.local.DocRecord;
import database.DatabaseHelper;
import kotlin.collections.CollectionsKt;
import datastore.DataStoreFactory;
import livedata.SingleLiveEvent;

import android.app.Application;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.k0_2;

import com.google.android.gms.internal.auth.m_2;
import com.google.android.gms.internal.measurement.p5_2;
import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class HomeViewModel extends ViewModel {

   public final Application application;
   public final NetworkHelper networkHelper;
   public final PreferenceManager preferenceManager;

   public final p5_2 eventLogger;

   /**
    * Built from DataStoreFactory with code 11 and this model; rootDirectory is the same LazyValue,
    * so both names share one computed value.
    */
   public final LazyValue fileLoader;
   public final SharedFlow pagingFlow;
   /**
    * Also exposed as folders; collectFolderNames appends to it and never clears it, so repeated
    * walks add duplicates.
    */
   public final ArrayList folderNames;
   public final k0_2 mutableFiles;
   public final k0_2 files;
   public final k0_2 mutableFolders;
   public final FolderStore fileRepository;
   public final LocalHelper pdfHelper;
   public final FileRepository appSettings;
   public final DirectoryScanner folderRepository;
   public final DatabaseHelper databaseHelper;
   public final FileMoveHelper fileSorter;
   public final OldFileStructureMigrator documentRepository;
   public final ExportPdfUseCase pdfRepository;
   public final m_2 cacheStore;
   public final ImportConfig logger;

   public final MutableSharedFlow pagingSource;

   public final SingleLiveEvent mutableRename;
   public final SingleLiveEvent rename;
   public final SingleLiveEvent mutableDelete;
   public final SingleLiveEvent delete;
   public final k0_2 mutableShare;
   public final k0_2 share;
   public final k0_2 mutableMove;
   public final k0_2 move;
   public final k0_2 mutableCopy;
   public final k0_2 copy;
   public final SingleLiveEvent mutableSort;
   public final SingleLiveEvent sort;
   public final SingleLiveEvent mutableFilter;
   public final SingleLiveEvent filter;
   public final SingleLiveEvent mutableSearch;
   public final SingleLiveEvent search;
   public final SingleLiveEvent mutableRefresh;
   public final SingleLiveEvent refresh;
   public final SingleLiveEvent mutableExport;
   public final SingleLiveEvent export;
   public final SingleLiveEvent mutableImport;
   public final SingleLiveEvent importState;
   public final SingleLiveEvent mutableError;
   public final SingleLiveEvent error;
   public final SingleLiveEvent statusEvent;
   public final k0_2 mutableSelection;
   public final k0_2 selection;
   public final SingleLiveEvent actionEvent;
   /**
    * currentDate and progressFlow are this same field, so a value set through currentDate is also
    * what the progress text shows.
    */
   public final ObservableField valueHolder;

   /* The same holders under the names the home screen and its tasks read and post to. */
   public final ObservableField currentDate;
   /* The same holder under the name the home binding shows (two-way) in its progress text. */
   public final ObservableField progressFlow;
   /**
    * The same PreferenceManager as preferenceManager.
    */
   public final PreferenceManager preferences;
   public final LazyValue rootDirectory;
   public final ArrayList folders;
   public final k0_2 mutableIsEmpty;
   public final k0_2 mutableLoading;
   public final SingleLiveEvent mutableProgress;
   public final SingleLiveEvent trialReminder;
   public final SingleLiveEvent errorEvent;
   /**
    * These names hold no objects of their own; the constructor points each one at a holder created
    * above.
    */
   public final LiveData filesLiveData;
   public final LiveData foldersLiveData;
   public final LiveData loadingLiveData;
   public final SingleLiveEvent folderCreatedEvent;
   public final SingleLiveEvent folderRenamedEvent;
   public final SingleLiveEvent folderDeletedEvent;
   public final SingleLiveEvent folderSecuredEvent;
   public final LiveData searchResultsLiveData;
   public final LiveData selectedFilesLiveData;
   public final SingleLiveEvent filesDeletedEvent;
   public final SingleLiveEvent fileRenamedEvent;
   public final SingleLiveEvent fileMovedEvent;
   public final SingleLiveEvent shareEvent;
   public final LiveData freeTrialLiveData;
   public final SingleLiveEvent trialDialogEvent;
   public final SingleLiveEvent messageEvent;

   /**
    * Only networkHelper and preferenceManager are null-checked. Parameter and field names differ:
    * fileRepo goes to appSettings, filterUseCase to fileRepository, adsManager to cacheStore,
    * syncUseCase to databaseHelper, updateFolderUseCase to logger, updateFileUseCase to
    * pdfRepository and getNonZeroFolderFilesUseCase to documentRepository.
    */
   public HomeViewModel(
      Application app,
                        NetworkHelper networkHelper,
                        FileRepository fileRepo,
                        FolderStore filterUseCase,
                        LocalHelper pdfUseCase,
                        p5_2 analytics,
                        LocalHelper toggleFavUseCase,
                        DirectoryScanner foldersUseCase,
                        FileMoveHelper fileSorter,
                        m_2 adsManager,
                        DatabaseHelper syncUseCase,
                        ImportConfig updateFolderUseCase,
                        ExportPdfUseCase updateFileUseCase,
                        OldFileStructureMigrator getNonZeroFolderFilesUseCase,
                        PreferenceManager preferenceManager) {
      Intrinsics.checkNotNullParameter(networkHelper, "networkHelper");
      Intrinsics.checkNotNullParameter(preferenceManager, "preferenceManager");
      this.application = app;
      this.networkHelper = networkHelper;
      this.appSettings = fileRepo;
      this.fileRepository = filterUseCase;
      this.pdfHelper = pdfUseCase;
      this.eventLogger = analytics;
      this.folderRepository = foldersUseCase;
      this.fileSorter = fileSorter;
      this.cacheStore = adsManager;
      this.databaseHelper = syncUseCase;
      this.logger = updateFolderUseCase;
      this.pdfRepository = updateFileUseCase;
      this.documentRepository = getNonZeroFolderFilesUseCase;
      this.preferenceManager = preferenceManager;
      this.fileLoader = new LazyValue(new DataStoreFactory(11, this));
      // Room for the events the tasks send without waiting (tryEmit), so they reach the screen
      // while it listens.
      this.pagingSource = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 16, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
      this.pagingFlow = CollectionUtils.asReadOnly(this.pagingSource);
      this.mutableFiles = new k0_2();
      this.files = this.mutableFiles;
      // The field is declared as k0_2 but holds a SingleLiveEvent, which is why folderCreatedEvent
      // can cast it back below.
      this.mutableFolders = new SingleLiveEvent();
      this.mutableRename = new SingleLiveEvent();
      this.rename = this.mutableRename;
      this.mutableDelete = new SingleLiveEvent();
      this.delete = this.mutableDelete;
      this.mutableShare = new k0_2();
      this.share = this.mutableShare;
      // Same pattern: mutableMove is typed k0_2 but holds a SingleLiveEvent, so filesDeletedEvent
      // can cast it.
      this.mutableMove = new SingleLiveEvent();
      this.move = this.mutableMove;
      this.mutableCopy = new k0_2();
      this.copy = this.mutableCopy;
      this.mutableSort = new SingleLiveEvent();
      this.sort = this.mutableSort;
      this.mutableFilter = new SingleLiveEvent();
      this.filter = this.mutableFilter;
      this.mutableSearch = new SingleLiveEvent();
      this.search = this.mutableSearch;
      this.mutableRefresh = new SingleLiveEvent();
      this.refresh = this.mutableRefresh;
      this.mutableExport = new SingleLiveEvent();
      this.export = this.mutableExport;
      this.mutableImport = new SingleLiveEvent();
      this.importState = this.mutableImport;
      this.mutableError = new SingleLiveEvent();
      this.error = this.mutableError;
      this.statusEvent = new SingleLiveEvent();
      this.mutableSelection = new k0_2();
      this.selection = this.mutableSelection;
      this.actionEvent = new SingleLiveEvent();
      this.valueHolder = new ObservableField();
      this.folderNames = new ArrayList();
      this.currentDate = this.valueHolder;
      this.progressFlow = this.valueHolder;
      this.preferences = preferenceManager;
      this.rootDirectory = this.fileLoader;
      this.folders = this.folderNames;
      // An empty home or folder posts true here instead of a file list.
      this.mutableIsEmpty = new k0_2();
      // mutableLoading, and foldersLiveData below, are other names for mutableIsEmpty; observers
      // of any of them see one shared value.
      this.mutableLoading = this.mutableIsEmpty;
      // mutableProgress, like errorEvent below, is another name for mutableDelete.
      this.mutableProgress = this.mutableDelete;
      this.trialReminder = new SingleLiveEvent();
      // What each holder carries to the screen: the progress flag, the campaign, the empty flag,
      // the listed files, the folders to move into, the picked pages, the folder renamed, the
      // empty text, a saved PIN, a deleted folder, moved or deleted files, an imported PDF, a
      // purchase message, images and PDFs to share, the trial messages.
      this.errorEvent = this.mutableDelete;
      // No holder is created after trialReminder; every line from here on only aliases an existing
      // one.
      this.filesLiveData = this.mutableCopy;
      this.foldersLiveData = this.mutableIsEmpty;
      this.loadingLiveData = this.mutableFiles;
      this.folderCreatedEvent = (SingleLiveEvent) this.mutableFolders;
      this.folderRenamedEvent = this.mutableFilter;
      this.folderDeletedEvent = this.mutableRename;
      this.folderSecuredEvent = this.mutableSearch;
      this.searchResultsLiveData = this.mutableExport;
      this.selectedFilesLiveData = this.mutableShare;
      this.filesDeletedEvent = (SingleLiveEvent) this.mutableMove;
      this.fileRenamedEvent = this.mutableImport;
      this.fileMovedEvent = this.mutableError;
      this.shareEvent = this.mutableRefresh;
      this.freeTrialLiveData = this.mutableSelection;
      this.trialDialogEvent = this.actionEvent;
      this.messageEvent = this.trialReminder;
   }

   /**
    * Returns a new list with one FileModel per record, in record order; an empty input gives an
    * empty list. Null text fields become empty strings, and a null isPasscodeLock becomes 0.
    */
   public static final ArrayList toFileModels(HomeViewModel model, List records) {
      model.getClass();
      ArrayList fileModels = new ArrayList();
      Iterable iterable = (Iterable) records;
      ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));

      for(DocRecord entity : (Iterable<DocRecord>) iterable) {
         String id = String.valueOf(entity.id);
         String name = entity.fileName;
         String fileName = name == null ? "" : name;

         String path = entity.filePath;
         String filePath = path == null ? "" : path;

         String type = String.valueOf(entity.noOfPages);
         Long pages = entity.fDocId;
         boolean isFlagged = false;
         // A missing page value counts as non-zero
         boolean pagesNotZero = pages == null || pages.longValue() != 0L;

         Long pagesValue = entity.fDocId;
         String pagesText;
         // pagesText is the decimal text of fDocId, so 12 becomes "12", and a null value gives an
         // empty string.
         if(pagesValue == null || (pagesText = pagesValue.toString()) == null) {
            pagesText = "";
         }

         String folder = entity.passcode;
         String folderName = folder == null ? "" : folder;

         Integer flags = entity.isPasscodeLock;
         int flagValue = flags != null ? flags.intValue() : 0;

         Integer flagsValue = entity.isPasscodeLock;
         // isFlagged is true only for exactly 1. A value of 2 leaves it false while flagValue
         // still carries 2.
         if(flagsValue != null && flagsValue.intValue() == 1) {
            isFlagged = true;
         }

         // Arguments in order: id text, file name, path, noOfPages as text, the flag, false, the
         // non-zero test on fDocId, the passcode, the raw isPasscodeLock value and fDocId as text.
         results.add(Boolean.valueOf(fileModels.add(new FileModel(id, fileName, filePath, type, isFlagged, false, pagesNotZero, folderName, flagValue, pagesText))));
      }

      return fileModels;
   }

   /**
    * Depth-first: a subdirectory's name is added before its own children are listed, files are
    * skipped, and a null listing stops that branch.
    */
   public final void collectFolderNames(String path) {
      List children = CollectionUtils.listFiles(new File(path));
      if(children != null) {
         for(File file : (List<File>) children) {
            if(file.isDirectory()) {
               this.folderNames.add(file.getName());
               String absolutePath = file.getAbsolutePath();
               Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
               this.collectFolderNames(absolutePath);
            }
         }
      }
   }

   /**
    * Instance form of the static mapper, with this model passed as its first argument.
    */
   public final ArrayList<FileModel> toFileModels(List records) {
      return (ArrayList<FileModel>) toFileModels(this, records);
   }

   public final Application getContext() {
      return this.application;
   }

   /* Moves the files of the old folder layout into the database once. */
   public final OldFileStructureMigrator getMigrator() {
      return this.documentRepository;
   }

   /* Writes the PDFs of the documents to share. */
   public final ExportPdfUseCase getPdfGenerator() {
      return this.pdfRepository;
   }

   /**
    * Another name for getUriForFile.
    */
   public final Uri fileToUri(File file) {
      return getUriForFile(file);
   }

   public final Uri getUriForFile(File file) {
      Uri uri;
      if(Build.VERSION.SDK_INT >= 24) {
         Application app = this.application;
         uri = FileProvider.getUriForFile(app, app.getPackageName() + ".provider", file);
         Intrinsics.checkNotNull(uri);
      } else {
         uri = Uri.fromFile(file);
         Intrinsics.checkNotNullExpressionValue(uri, "fromFile(...)");
      }

      return uri;
   }
}
