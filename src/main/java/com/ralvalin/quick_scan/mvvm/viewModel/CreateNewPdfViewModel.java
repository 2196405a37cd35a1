/*
 * Holds the editor state for a set of page images: the list of CropPoints, the original URIs,
 * counters and output files, plus holders that each expose one mutable value under a second,
 * read-only name. The constructor restores the action, an output directory and any saved crop
 * points from the SavedStateHandle. It also starts background work for the last restored page or
 * for an image shared through the standard stream extra. Image work runs as coroutine tasks on the
 * IO dispatcher in the scope ScopeProvider gives for this model. Each task gets this model so it
 * can read the lists and post to the holders and the pages flow.
 */
package com.ralvalin.quick_scan.mvvm.viewModel;

import config.ImportConfig;
import state.AppContextHolder;
import usecase.LocalHelper;
import data.FileRepository;
import app.bridge.UriBitmapLoader;
import logging.Logger2;
import logging.CompositeLogger;
import app.viewmodel.tasks.ModelFactory;
import app.viewmodel.tasks.FilterImageCoroutine;
import app.viewmodel.tasks.SetUpPdfFromUriCoroutine;
import tasks.SharedUriCoroutine;
import app.mlkit.logging.ScopeProvider;
import kotlinx.coroutines.Dispatchers;
import collections.CollectionUtils;
import text.FieldEncoding;
import binding.ValueHolder;
import lazy.LazyValue;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import app.scan.OriginalSessionUseCase;
import app.scan.SaveDocumentUseCase;
import app.scan.ExportPdfUseCase;
import app.scan.TextExtractor;
import livedata.SingleLiveEvent;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.k0_2;

import com.google.android.gms.internal.auth.m_2;
import com.google.android.gms.internal.measurement.p5_2;
import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.mvvm.model.objects.CropPoints;
import com.ralvalin.quick_scan.mvvm.model.objects.Updates;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class CreateNewPdfViewModel extends ViewModel {
   public final String logTag;
   public final ImportConfig logger;
   public final LazyValue mediaScanner;
   /**
    * JPEG is listed under both image/jpeg and image/jpg, plus PNG.
    */
   public final String[] mimeTypes;
   /**
    * Filled only by collectFolderNames and never cleared here, so walking the same tree twice
    * appends every name twice.
    */
   public final ArrayList folderNames;
   /**
    * Taken from the saved Action key; null when the caller passed none.
    */
   public String action;
   /**
    * Fixed after construction: either the saved CURRENT_DIRECTORY or the QuickScan folder made
    * under app storage.
    */
   public final String currentDirectory;
   /**
    * Each mutable holder below is paired with a second field that points to the same object.
    * Whatever is posted to the mutable field is what readers of the public one see.
    */
   public final k0_2 mutableCropResult;
   public final k0_2 cropResult;
   public final k0_2 mutableSaveState;
   public final k0_2 saveState;
   /**
    * No replay and room for 16 buffered values. When the buffer is full, emit suspends and tryEmit
    * returns false, and a value sent while nothing collects is lost, since nothing is replayed.
    */
   public final MutableSharedFlow pagesFlow;
   public final SharedFlow pagesState;
   public final k0_2 mutableLoading;
   public final k0_2 loading;
   public final k0_2 mutableError;
   public final k0_2 error;
   public final k0_2 mutableProgress;
   public final k0_2 progress;
   public final k0_2 mutableSelection;
   public final k0_2 selection;
   public final SingleLiveEvent mutableEvents;
   public final SingleLiveEvent events;
   public final k0_2 mutableExport;
   public final k0_2 exportState;
   public final k0_2 mutableRename;
   public final k0_2 renameState;
   public final ValueHolder cropPointsHolder;
   /**
    * The one page list: cropPointList, cropPointsList and getCropPointsList all return this same
    * object, so a change made through any name is seen through all of them.
    */
   public final ArrayList<CropPoints> cropPoints;
   /** The same page list, under the name the re-crop result handler reads. */
   public final ArrayList<CropPoints> cropPointList;
   /* the same list again, under the name the session loader reads */
   public final ArrayList<CropPoints> cropPointsList;
   /**
    * Unlike cropPoints this field is not final, so a task can replace the whole list instead of
    * editing it.
    */
   public ArrayList<Uri> originalUris;
   /**
    * Set from cropPoints.size() only in addCropPoints; direct edits to the list, such as removals,
    * leave it stale until the next add.
    */
   public int cropCount;
   public int pendingCount;
   public File outputFile;
   public File tempFile;
   public final Application application;
   public final FileRepository sessionStore;
   public final LocalHelper fileConverter;
   public final AppContextHolder storageHelper;
   public final UriBitmapLoader dataStore;
   public final p5_2 eventLogger;
   public final m_2 cropResultStore;
   public final OriginalSessionUseCase pdfWriter;
   public final SaveDocumentUseCase pageRenderer;
   public final ExportPdfUseCase imageProcessor;
   public final TextExtractor pdfRepository;

   public CreateNewPdfViewModel(Application application, SavedStateHandle savedStateHandle, FileRepository sessionStore,
                                LocalHelper fileConverter, AppContextHolder storageHelper, UriBitmapLoader dataStore,
                                ImportConfig logger, p5_2 eventLogger, m_2 cropResultStore, OriginalSessionUseCase pdfWriter,
                                SaveDocumentUseCase pageRenderer, ExportPdfUseCase imageProcessor, TextExtractor pdfRepository) {
      // Only savedStateHandle is null-checked; the other dependencies are stored as given.
      Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
      this.application = application;
      this.sessionStore = sessionStore;
      this.fileConverter = fileConverter;
      this.storageHelper = storageHelper;
      this.dataStore = dataStore;
      this.logger = logger;
      this.eventLogger = eventLogger;
      this.cropResultStore = cropResultStore;
      this.pdfWriter = pdfWriter;
      this.pageRenderer = pageRenderer;
      this.imageProcessor = imageProcessor;
      this.pdfRepository = pdfRepository;
      Logger2 sharedLogger = CompositeLogger.logger;
      this.logTag = Logger2.createTag("CreateNewPdfViewModel");
      this.mediaScanner = new LazyValue(ModelFactory.ZERO);
      this.mimeTypes = new String[]{"image/jpeg", "image/jpg", "image/png"};
      this.folderNames = new ArrayList();
      this.mutableCropResult = new k0_2();
      this.cropResult = this.mutableCropResult;
      this.mutableSaveState = new k0_2();
      this.saveState = this.mutableSaveState;
      this.pagesFlow = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 16, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
      this.pagesState = CollectionUtils.asReadOnly(this.pagesFlow);
      this.mutableLoading = new k0_2();
      this.loading = this.mutableLoading;
      this.mutableError = new k0_2();
      this.error = this.mutableError;
      this.mutableProgress = new k0_2();
      this.progress = this.mutableProgress;
      this.mutableSelection = new k0_2();
      this.selection = this.mutableSelection;
      this.mutableEvents = new SingleLiveEvent();
      this.events = this.mutableEvents;
      this.mutableExport = new k0_2();
      this.exportState = this.mutableExport;
      this.mutableRename = new k0_2();
      this.renameState = this.mutableRename;
      this.cropPointsHolder = new ValueHolder();
      this.cropPoints = new ArrayList();
      this.cropPointList = this.cropPoints;
      this.cropPointsList = this.cropPoints;
      this.originalUris = new ArrayList();
      this.action = (String)savedStateHandle.get("Action");
      // A saved directory wins. Otherwise external app storage is used, or internal files storage
      // when getExternalFilesDir returns null because external storage is unavailable.
      String savedDirectory = (String)savedStateHandle.get("CURRENT_DIRECTORY");
      if(savedDirectory != null) {
         this.currentDirectory = savedDirectory;
      } else {
         File baseDir = application.getExternalFilesDir(null);
         if(baseDir == null) {
            baseDir = application.getFilesDir();
         }

         // The mkdirs results are ignored, so if creation fails the path is still stored and used.
         if(!baseDir.exists()) {
            baseDir.mkdirs();
         }

         File appDir = new File(baseDir, "QuickScan");
         if(!appDir.exists()) {
            appDir.mkdirs();
         }
         String absolutePath = appDir.getAbsolutePath();
         Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
         this.currentDirectory = absolutePath;
      }

      // A missing CROP_POINTS entry is treated like an empty list, so nothing is restored or
      // loaded.
      ArrayList savedCropPoints = (ArrayList)savedStateHandle.get("CROP_POINTS");
      if(savedCropPoints == null) {
         savedCropPoints = new ArrayList();
      }

      if(!savedCropPoints.isEmpty()) {
         // Clearing first stops the restored pages from being appended to earlier entries, and
         // addCropPoints then sets cropCount to match.
         this.cropPoints.clear();
         this.addCropPoints(savedCropPoints);
         // Continue with the image of the last saved crop
         Uri lastUri = Uri.parse(((CropPoints)savedCropPoints.get(savedCropPoints.size() - 1)).getUri());
         Intrinsics.checkNotNull(lastUri);
         this.loadImageFromUri(lastUri);
      }

      // Only a Uri under the standard share extra starts the shared-image task; any other type, or
      // no value, is ignored.
      Object sharedStream = savedStateHandle.get("android.intent.extra.STREAM");
      Uri sharedUri;
      if(sharedStream instanceof Uri) {
         sharedUri = (Uri)sharedStream;
      } else {
         sharedUri = null;
      }

      if(sharedUri != null) {
         // A shared image always starts outside any folder: the Updates flags are cleared before
         // the task is launched.
         Updates.INSTANCE.setIS_FROM_FOLDER(false);
         Updates.INSTANCE.setSELECTED_FOLDER_ID("");
         CollectionUtils.launch(ScopeProvider.get(this), Dispatchers.getIO(), 0, new SharedUriCoroutine(sharedUri, this, null), 2);
      }
   }

   /**
    * Appends, never replaces, and keeps duplicates. It logs the new size and then sets cropCount
    * from it, so 2 existing plus 3 added gives 5.
    */
   public final void addCropPoints(java.util.Collection cropPoints) {
      this.cropPoints.addAll(cropPoints);
      Logger2 sharedLogger = CompositeLogger.logger;
      Logger2.log(this.logTag, FieldEncoding.format("CROP LIST: ", this.cropPoints.size()));
      this.cropCount = this.cropPoints.size();
   }

   /**
    * Hands the position to FilterImageCoroutine on the IO dispatcher and returns at once; any
    * change to the list happens later in that task.
    */
   public final void deleteCropPoint(int position) {
      CollectionUtils.launch(ScopeProvider.get(this), Dispatchers.getIO(), 0, new FilterImageCoroutine(this, position, null), 2);
   }

   /**
    * Depth-first walk: each subdirectory name is added before its own children are visited, so a
    * tree where a contains b adds a, then b. Plain files are skipped, and a null listing ends that
    * branch. The path parameter is reused to carry each child's path into the recursive call.
    */
   public final void collectFolderNames(String path) {
      Iterable<File> children = (Iterable<File>) CollectionUtils.listFiles(new File(path));
      if(children != null) {
         Iterator<File> iterator = children.iterator();

         while(iterator.hasNext()) {
            File file = iterator.next();
            if(file.isDirectory()) {
               this.folderNames.add(file.getName());
               path = file.getAbsolutePath();
               Intrinsics.checkNotNullExpressionValue(path, "getAbsolutePath(...)");
               this.collectFolderNames(path);
            }
         }
      }

   }

   /**
    * Returns immediately; SetUpPdfFromUriCoroutine does the loading on the IO dispatcher, and the
    * constructor also uses it for the last restored page.
    */
   public final void loadImageFromUri(Uri uri) {
      CollectionUtils.launch(ScopeProvider.get(this), Dispatchers.getIO(), 0, new SetUpPdfFromUriCoroutine(uri, this, null), 2);
   }

   /**
    * The editor's pages under the name the save and import tasks read.
    */
   public final ArrayList<CropPoints> getCropPointsList() {
      return this.cropPoints;
   }

   /**
    * The PDF repository that reads the images picked in the gallery.
    */
   public final ImportConfig getImportConfig() {
      // Returns the field named logger, which holds the ImportConfig passed to the constructor.
      return this.logger;
   }

   /**
    * The storage helper the PDF decryption works through.
    */
   public final m_2 getPdfDecryptor() {
      // Returns the cropResultStore field passed to the constructor.
      return this.cropResultStore;
   }

   public final String getTag() {
      return this.logTag;
   }

   /**
    * The loading and error events go out through the pages flow the activity collects.
    */
   public final MutableSharedFlow getChannel() {
      return this.pagesFlow;
   }

   public final MutableSharedFlow getEventFlow() {
      // Hands out the same writable flow as getChannel; pagesState is the read-only view of that
      // flow.
      return this.pagesFlow;
   }

   public final Application getContext() {
      return this.application;
   }

   public final TextExtractor getTextExtractor() {
      return this.pdfRepository;
   }

   /**
    * The recognised text as (found, text); the activity shows it in the OCR panel.
    */
   public final k0_2 getMutableExtractedText() {
      // The same object as renameState, so observers of renameState receive these values.
      return this.mutableRename;
   }

   /**
    * The path of the PDF built for sharing; the activity opens the share chooser for it.
    */
   public final SingleLiveEvent getMutablePdfPath() {
      // The same object as events, so the activity can observe events to receive the path.
      return this.mutableEvents;
   }
}
