/*
 * Holds a pending alert dialog, the HomeActivity and a list of files in final fields, exactly as
 * they were given to the constructor.
 */
package app.listeners;

import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;

import java.util.ArrayList;

import androidx.appcompat.app.AlertDialog;

public final class HomeState {
   public final AlertDialog pendingDialog;
   public final HomeActivity activity;
   public final ArrayList files;

   public HomeState(AlertDialog dialog, HomeActivity activity, ArrayList files) {
      this.pendingDialog = dialog;
      this.activity = activity;
      this.files = files;
   }
}
