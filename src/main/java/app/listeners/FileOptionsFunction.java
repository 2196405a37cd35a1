/*
 * Handles a file list event given a view, a FileModel and a flag. When the flag is true it opens
 * the file, first asking for a PIN if the file has a password. When it is false it builds a bottom
 * sheet of file options with a thumbnail, the name and the total size on disk. It then wires three
 * option rows to HomeItemClickListener with action codes 0, 1 and 2.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;


import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.imageview.ShapeableImageView;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;

import java.io.File;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import app.common.CollectionUtils;
import androidx.databinding.DataBindingUtil;
import app.dialogs.PasswordDialogController;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.text.StringsKt;
import app.ui.binding.PageCountCardBinding;
import androidx.core.view.ViewCompat;
import reflection.FunctionBase;
import ui.insets.InsetsListener;

public final class FileOptionsFunction extends FunctionBase implements Function3 {
  /**
   * The home activity, cast on every call, so it must be a HomeActivity.
   */
  public final Object $activity;

  public FileOptionsFunction(Object obj) {
    super(3);
    this.$activity = obj;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    View view = (View) obj;
    FileModel fileModel = (FileModel) obj2;
    boolean booleanValue = ((Boolean) obj3).booleanValue();
    Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
    Intrinsics.checkNotNullParameter(fileModel, "fileModel");
    // True opens the file and false shows the options sheet.
    if (booleanValue) {
      HomeActivity homeActivity = (HomeActivity) this.$activity;
      int i = HomeActivity.DEFAULT_MODE;
      if (homeActivity == null) {
        throw null;
      }
      try {
        String password = fileModel.getPassword();
        // An empty password opens the viewer directly. Any other password goes through the PIN
        // dialog, whose callback is built with the stored password, the dialog, the activity and
        // the model.
        if (password.length() > 0) {
          PasswordDialogController dialog = new PasswordDialogController(homeActivity);
          dialog.showPinDialog(new PinDialogCallback(password, dialog, homeActivity, fileModel, 1), true, false);
        } else {
          homeActivity.openViewPdf(fileModel);
        }
      } catch (Exception e) {
        // A failure while checking the password or opening the file is only printed, so the tap
        // does nothing visible.
        e.printStackTrace();
      }
    } else {
      HomeActivity homeActivity2 = (HomeActivity) this.$activity;
      int i2 = HomeActivity.DEFAULT_MODE;
      if (homeActivity2 == null) {
        throw null;
      }
      BottomSheetDialog sheet = new BottomSheetDialog(homeActivity2);
      sheet.setCancelable(true);
      sheet.setCanceledOnTouchOutside(true);
      LayoutInflater layoutInflater = homeActivity2.getLayoutInflater();
      int flags = PageCountCardBinding.FLAGS;
      PageCountCardBinding m = (PageCountCardBinding) DataBindingUtil.inflate(layoutInflater, R.layout.bottom_sheet_home_singular_file_options, null, false);
      Intrinsics.checkNotNullExpressionValue(m, "inflate(...)");
      View root = m.root;
      sheet.setContentView(root);
      ViewCompat.setOnApplyWindowInsetsListener(root, new InsetsListener(6, m));
      File file = new File(fileModel.getFilePath());
      List<File> pageFiles = CollectionUtils.listPageFiles(file);
      // A null or empty page list gives no thumbnail. Otherwise the first page file is used.
      File thumbnailFile = (pageFiles == null || !(pageFiles.isEmpty() ^ true)) ? null : (File) CollectionsKt.getOrNull(pageFiles, 0);
      ShapeableImageView shapeableImageView = m.ivThumbnailDoc;
      // A missing page list and a page file that no longer exists both fall back to the
      // placeholder drawable.
      if (thumbnailFile == null) {
        shapeableImageView.setImageResource(R.drawable.ic_document_placeholder);
      } else if (thumbnailFile.exists()) {
        String absolutePath = thumbnailFile.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "ivThumbnailDoc");
        CollectionUtils.loadImage(homeActivity2, absolutePath, shapeableImageView, R.drawable.ic_document_placeholder, R.drawable.ic_document_placeholder);
      } else {
        shapeableImageView.setImageResource(R.drawable.ic_document_placeholder);
      }
      // The match is case-sensitive, so "a.PDF" keeps all rows. A ".pdf" name hides the size text
      // and the first two option rows, but their listeners are still attached below.
      if (StringsKt.endsWith(fileModel.getFileName(), ".pdf", false)) {
        m.tertiaryText.setVisibility(View.GONE);
        m.quaternaryText.setVisibility(View.GONE);
        m.quinaryText.setVisibility(View.GONE);
      }
      m.secondaryText.setText(fileModel.getFileName());
      // The size is the total length of the direct children in megabytes. If listFiles returns
      // null, size stays the integer 0 and shows as "0MB".
      File[] files = file.listFiles();
      Number size = 0;
      if (files != null) {
        double totalSize = files.length == 0 ? 0.0d : 0.0d;
        for (File pageFile : files) {
          // Each length is divided by 1024 twice, so 3,145,728 bytes adds 3.0.
          totalSize += (pageFile.exists() ? pageFile.length() : 0.0d) / 1024 / 1024;
        }
        double roundedSize = 0.0d;
        try {
          // A fixed US locale with a '.' separator keeps the formatted text readable by
          // Double.parseDouble whatever the device locale is.
          Locale locale = new Locale("en", "US");
          DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(locale);
          decimalFormatSymbols.setDecimalSeparator('.');
          DecimalFormat decimalFormat = new DecimalFormat("#.##", decimalFormatSymbols);
          // CEILING rounds up to two decimals, so 1.234 becomes "1.24". A total of 2.0 formats as
          // "2", parses back to 2.0 and shows as "2.0MB".
          decimalFormat.setRoundingMode(RoundingMode.CEILING);
          String formatted = decimalFormat.format(totalSize);
          Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
          roundedSize = Double.parseDouble(formatted);
        } catch (Exception ignored) {
        }
        // If formatting or parsing failed, roundedSize is still 0.0 here and the sheet shows
        // "0.0MB".
        size = Double.valueOf(roundedSize);
      }
      m.tertiaryText.setText(((Object) size) + "MB");
      // The three option rows share the sheet, activity and model and differ only in the action
      // code passed to HomeItemClickListener.
      m.quaternaryText.setOnClickListener(new HomeItemClickListener(sheet, homeActivity2, fileModel, 0));
      m.quinaryText.setOnClickListener(new HomeItemClickListener(sheet, homeActivity2, fileModel, 1));
      HomeItemClickListener homeItemClickListener = new HomeItemClickListener(sheet, homeActivity2, fileModel, 2);
      m.extraText.setOnClickListener(homeItemClickListener);
      sheet.show();
    }
    return Unit.INSTANCE;
  }
}
