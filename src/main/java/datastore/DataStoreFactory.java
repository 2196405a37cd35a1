/*
 * Function0 that, depending on kind, builds an object or performs an action, with source cast to
 * whatever that kind needs. invoke sends kinds 0 and 11 to createFile and kinds 12 and 14 to
 * collectCertificates. Kinds 9, 10 and every kind it does not list go to handleAction. The
 * remaining kinds build inline: a SQLite open helper, a Record array, an analytics instance, a
 * backup source, an account store or a dialog binding. Kind 0 claims the store's file path in
 * SingleProcessStore.activeFiles; CancelHandler kind 0 later releases it.
 */
package datastore;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.view.LayoutInflater;

import androidx.lifecycle.f1_2;
import androidx.lifecycle.i1_2;
import androidx.lifecycle.s1_2;

import app.accounts.AccountStore;
import app.backup.DelegatingBackupSource;
import app.backup.DriveBackupManager;
import app.bridge.ScheduledCallable;
import app.dialogs.PasswordDialogController;
import app.listeners.BaseActivity;
import app.pdfview.PdfPagesFragment;
import app.ui.binding.CustomFolderDialogBinding;
import app.wrapper.ValueProducer;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralvalin.quick_scan.backup.BackupWorker;
import com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel;

import java.io.File;
import java.io.IOException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import certs.CertificateSource;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import app.alerts.AppDialog;
import kotlinx.coroutines.flow.Flow;
import reflection.FunctionBase;
import kotlin.jvm.functions.Function0;
import holders.RefHolder;
import http2.Connection;
import iterables.IterableHelpers;
import network.ChainHolder;
import androidx.fragment.app.Fragment;
import records.Record;
import sqlite.HelperConfig;
import sqlite.OpenHelper;

public final class DataStoreFactory extends FunctionBase implements Function0 {
   public final int kind;
   public final Object source;

   public DataStoreFactory(int kind, Object source) {
      super(0);
      this.kind = kind;
      this.source = source;
   }

   /**
    * BackupWorker's lazy backup source (kind 6).
    */
   public DataStoreFactory(BackupWorker worker) {
      this(6, worker);
   }

   /**
    * Kind 0 produces the store's file and claims its absolute path. Every other kind builds the
    * app's QuickScan directory.
    */
   public final File createFile() {
      File file;
      switch(this.kind) {
      case 0:
         file = (File)((SingleProcessStore)this.source).produceFile.invoke();
         String path = file.getAbsolutePath();
         // Checking and adding under one lock makes the claim atomic. If two stores produce the
         // same file, the second call throws IllegalStateException until the first store's cancel
         // handler removes the path.
         synchronized(SingleProcessStore.activeFilesLock) {
            Set activeFiles = SingleProcessStore.activeFiles;
            if(activeFiles.contains(path)) {
               StringBuilder message = new StringBuilder("There are multiple DataStores active for the same file: ");
               message.append(file);
               message.append(". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).");
               String text = message.toString();
               throw new IllegalStateException(text.toString());
            }

            Intrinsics.checkNotNullExpressionValue(path, "it");
            activeFiles.add(path);
         }

         return file;
      default:
         Context context = ((HomeViewModel)this.source).application;
         Intrinsics.checkNotNullParameter(context, "context");
         // getExternalFilesDir returns null when shared storage is unavailable, and the internal
         // files directory is used instead.
         File baseDir = context.getExternalFilesDir((String)null);
         if(baseDir == null) {
            baseDir = context.getFilesDir();
         }

         if(!baseDir.exists()) {
            baseDir.mkdirs();
         }

         file = new File(baseDir, "QuickScan");
         if(!file.exists()) {
            file.mkdirs();
         }

         String absolutePath = file.getAbsolutePath();
         Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
         return new File(absolutePath);
      }
   }

   /**
    * Kind 12 returns the source list unchanged. Other kinds cast each certificate from the
    * CertificateSource to X509Certificate, so a certificate of any other type throws
    * ClassCastException.
    */
   public final List collectCertificates() {
      int kind = this.kind;
      Object source = this.source;
      switch(kind) {
      case 12:
         return (List)source;
      default:
         Iterable certificates = (Iterable)((CertificateSource)source).certificates();
         ArrayList list = new ArrayList(IterableHelpers.sizeHint(certificates));
         for(Certificate certificate : (Iterable<Certificate>)certificates) {
            list.add((X509Certificate)certificate);
         }

         return list;
      }
   }

   /**
    * Kind 9 dismisses the dialog. Kind 10 shows a snackbar on the fragment's activity, which must
    * be a BaseActivity. Every other kind sends a frame on the connection's writer; an IOException
    * there goes to connection.fail rather than being thrown.
    */
   public final void handleAction() {
      int kind = this.kind;
      Object source = this.source;
      switch(kind) {
      case 9:
         ((AppDialog)source).dismiss();
         return;
      case 10:
         // requireActivity throws IllegalStateException if the fragment is not attached to an
         // activity.
         Fragment fragment = (PdfPagesFragment)source;
         ((BaseActivity)fragment.requireActivity()).showErrorSnackbar("No file picker app found");
         return;
      default:
         Connection connection = (Connection)source;

         try {
            connection.writer.sendFrame(2, 0, false);
         } catch (IOException e) {
            connection.fail(e);
         }
      }

   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      int kind = this.kind;
      Object source = this.source;
      switch(kind) {
      case 0:
         return this.createFile();
      case 1:
         s1_2 owner = (s1_2)source;
         Intrinsics.checkNotNullParameter(owner, "<this>");
         f1_2 factory = new f1_2(0);
         return (i1_2)(new ScheduledCallable(owner, factory)).provide(i1_2.class, "androidx.lifecycle.internal.SavedStateHandlesVM");
      case 2:
         return ((ValueProducer)source).produce();
      case 3:
         SQLiteOpenHelper helper;
         createHelper: {
            // From API 23, a named database with useNoBackupDirectory set gets its file in the
            // no-backup files directory, and that absolute path becomes the name. Otherwise the
            // configured name is passed as it is, including a null name.
            if(Build.VERSION.SDK_INT >= 23) {
               HelperConfig config = (HelperConfig)source;
               if(config.name != null && config.useNoBackupDirectory) {
                  Context context = config.context;
                  Intrinsics.checkNotNullParameter(context, "context");
                  File noBackupFilesDir = context.getNoBackupFilesDir();
                  Intrinsics.checkNotNullExpressionValue(noBackupFilesDir, "context.noBackupFilesDir");
                  String name = config.name;
                  File databaseFile = new File(noBackupFilesDir, name);
                  Context helperContext = config.context;
                  String absolutePath = databaseFile.getAbsolutePath();
                  RefHolder holder = new RefHolder(20, null);
                  Callback callback = config.callback;
                  boolean allowDataLoss = config.allowDataLossOnRecovery;
                  helper = new OpenHelper(helperContext, absolutePath, holder, callback, allowDataLoss);
                  break createHelper;
               }
            }

            HelperConfig config = (HelperConfig)source;
            Context context = config.context;
            String name = config.name;
            RefHolder holder = new RefHolder(20, null);
            Callback callback = config.callback;
            boolean allowDataLoss = config.allowDataLossOnRecovery;
            helper = new OpenHelper(context, name, holder, callback, allowDataLoss);
         }

         // Applied after either branch, so both kinds of helper get the configured write-ahead
         // logging setting.
         helper.setWriteAheadLoggingEnabled(((HelperConfig)source).writeAheadLoggingEnabled);
         return helper;
      case 4:
         // Returns an empty Record array with one slot per source Flow: three flows give a
         // length-3 array of nulls.
         return new Record[((Flow[])source).length];
      case 5:
         FirebaseAnalytics analytics = FirebaseAnalytics.getInstance((Context)source);
         Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(...)");
         return analytics;
      case 6:
         // Each call builds a new DriveBackupManager from the worker's application context and
         // wraps it in a DelegatingBackupSource.
         Context workerContext = ((BackupWorker)source).getApplicationContext();
         DriveBackupManager manager = new DriveBackupManager(workerContext);
         return new DelegatingBackupSource(manager);
      case 7:
         Context managerContext = ((DriveBackupManager)source).context;
         return new AccountStore(managerContext);
      case 8:
         // Inflates the binding with a LayoutInflater taken from the controller's context.
         return CustomFolderDialogBinding.inflate(LayoutInflater.from(((PasswordDialogController)source).context));
      case 9:
         this.handleAction();
         return unit;
      case 10:
         this.handleAction();
         return unit;
      case 11:
         return this.createFile();
      case 12:
         return this.collectCertificates();
      case 13:
         return ((ChainHolder)source).supplier.supply();
      case 14:
         return this.collectCertificates();
      default:
         this.handleAction();
         return unit;
      }
   }

   /**
    * Runs the action of this kind now (handleAction, under the name the PDF screen's menu calls).
    */
   public final void run() {
      this.handleAction();
   }
}
