/*
 * Hosts a PdfPagesFragment in the flRootContainer slot and shows a page counter and file name
 * field above it. onCreate inflates the data binding first, because every later step reads the
 * binding field. It then starts ViewPdfCollectTask, hands an observer to the view model's
 * fileUpdated holder, fills and filters the name field, adds the fragment and makes this activity
 * its page listener, and wires four views to ViewPdfAction codes 0 to 3. The fragment reports page
 * changes through onPageChanged, and back presses and onResume are passed on to it, so both need
 * pageFragment from onCreate.
 */
package com.ralvalin.quick_scan.mvvm.view.ui.activities;

import datastore.ViewPdfObserver;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.i0_2;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;
import com.ralvalin.quick_scan.mvvm.viewModel.ViewPdfViewModel;

import app.listeners.HiltActivityBase;
import app.listeners.ViewPdfCollectTask;
import app.listeners.ViewPdfAction;
import app.listeners.ObserverAdapter;
import app.listeners.ViewModelStoreSupplier;
import app.listeners.RepositorySupplier;
import app.listeners.ActionRunner;

import app.pdfview.PdfAction;
import app.pdfview.PdfPagesFragment;

import collections.CollectionUtils;

import java.util.WeakHashMap;

import reflection.Reflection;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.ui.binding.AbstractTextEntryBinding;

import androidx.core.view.ViewCompat;
import viewcompat.ViewRegistry;

import app.utils.AppUtils;

import paging.PageListener;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lifecycle.LifecycleScopes;

import app.alerts.AppDialog;

import ui.insets.InsetsListener;

/**
 * Implements PageListener so the hosted fragment, which holds this activity in its pageListener
 * field, can push page position changes back here.
 */
public final class ViewPdfActivity extends HiltActivityBase implements PageListener {

   public static final int INITIAL_PAGE_INDEX = 0;
   /**
    * Set once in onCreate from DataBindingUtil.setContentView. Every read below checks it for null
    * and throws Kotlin's uninitialized-property exception naming mBinding, so any method that runs
    * before onCreate fails at once rather than later.
    */
   public AbstractTextEntryBinding binding;
   /**
    * Created and added in onCreate; onBackPressed and onResume throw the uninitialized-property
    * exception naming pageFrag if they run before that.
    */
   public PdfPagesFragment pageFragment;
   /**
    * ViewModelLazy creates the ViewPdfViewModel on the first getValue and returns that same
    * instance afterwards. Going by the library's argument order, the first supplier gives the
    * store, the second the factory and the third the creation extras.
    */
   public final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.createKotlinClass(ViewPdfViewModel.class),
      new ViewModelStoreSupplier(this, 17),
      new ViewModelStoreSupplier(this, 16),
      new RepositorySupplier(this, 8)
   );

   public ViewPdfActivity() {
      super(11);
   }

   /**
    * The binding under the name the Kotlin insets listener reads it by (mBinding).
    */
   public final AbstractTextEntryBinding getMBinding() {
      return this.binding;
   }

   public final ViewPdfViewModel getViewModel() {
      return (ViewPdfViewModel)this.viewModelLazy.getValue();
   }

   @Override
   public final Activity getActivity() {
      return this;
   }

   /**
    * Runs on each page update from the fragment, and reshows the counter once pages appear again
    * after a zero count.
    */
   @Override
   public final void onPageChanged(int pageIndex, int pageCount) {
      AbstractTextEntryBinding viewBinding;
      // The page counter is only shown while the document has pages
      if(pageCount == 0) {
         viewBinding = this.binding;
         if(viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
         }

         viewBinding.cvContainer.setVisibility(View.GONE);
      } else {
         viewBinding = this.binding;
         if(viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
         }

         // Visibility is only written when the counter is GONE, so an already shown counter is not
         // touched on every page turn.
         if(viewBinding.cvContainer.getVisibility() == View.GONE) {
            viewBinding = this.binding;
            if(viewBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mBinding");
               throw null;
            }

            viewBinding.cvContainer.setVisibility(View.VISIBLE);
         }
      }

      viewBinding = this.binding;
      if(viewBinding != null) {
         // pageIndex is zero-based and shown one-based. For example, index 2 of 5 gives "3 of 5".
         // The title is still written when the count is 0, giving "1 of 0" for index 0, though the
         // container is hidden then.
         viewBinding.tvTitle.setText(pageIndex + 1 + " of " + pageCount);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }
   }

   /**
    * Back never finishes the activity directly here. While the fragment's bottom bar is visible,
    * the first press closes the OCR panel and moves the fragment from its current action to
    * PdfAction.NONE. Only with the bar hidden does the exit dialog appear, given an ActionRunner
    * built with code 4 and this activity.
    */
   @Override
   public final void onBackPressed() {
      PdfPagesFragment fragment = this.pageFragment;
      if(fragment != null) {
         if(fragment.bottomBarVisible) {
            fragment.hideOcrPanel();
            fragment.transitionMode(fragment.currentAction, PdfAction.NONE);
         } else {
            AppDialog.showExitDialog(new AppDialog((Activity)this), new ActionRunner(4, (Activity)this));
         }
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("pageFrag");
         throw null;
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(null);
      // The cast relies on activity_view_pdf generating an AbstractTextEntryBinding; any other
      // binding class fails here with ClassCastException.
      ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_view_pdf);
      Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(...)");
      this.binding = (AbstractTextEntryBinding)contentBinding;

      LifecycleScopes.get(this).launch(new ViewPdfCollectTask(this, null));
      i0_2 fileUpdated = this.getViewModel().fileUpdated;
      ViewPdfObserver observer = new ViewPdfObserver(3, this);
      fileUpdated.e(this, new ObserverAdapter(7, observer));
      AbstractTextEntryBinding viewBinding = this.binding;
      if(viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      FileModel file = this.getViewModel().file;
      String fileName;
      // A missing file or a null file name leaves the input empty instead of failing.
      if(file == null || (fileName = file.getFileName()) == null) {
         fileName = "";
      }
      viewBinding.etInput.setText(fileName);

      viewBinding = this.binding;
      if(viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      // TextView applies its filters inside setText, so setting AppUtils.nameFilter after the
      // initial text means the loaded name is not filtered; only later edits are.
      viewBinding.etInput.setFilters(new InputFilter[]{AppUtils.nameFilter});
      this.pageFragment = new PdfPagesFragment();
      FragmentManager fragmentManager = getSupportFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      PdfPagesFragment pdfPagesFragment = this.pageFragment;
      if(pdfPagesFragment == null) {
         Intrinsics.throwUninitializedPropertyAccessException("pageFrag");
         throw null;
      }

      transaction.add(R.id.flRootContainer, pdfPagesFragment, null);
      // commit schedules the add for later on the main thread. So the pageListener assignment just
      // below still happens before the fragment is attached and can call back.
      transaction.commit();
      pdfPagesFragment = this.pageFragment;
      if(pdfPagesFragment == null) {
         Intrinsics.throwUninitializedPropertyAccessException("pageFrag");
         throw null;
      }

      pdfPagesFragment.pageListener = this;
      viewBinding = this.binding;
      if(viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ShapeableImageView moreDetailsButton = viewBinding.btnMorePdfDetails;
      Intrinsics.checkNotNullExpressionValue(moreDetailsButton, "btnMorePdfDetails");
      // The four click listeners differ only by the ViewPdfAction code: 0 for more details, 1 for
      // exiting the OCR menu, 2 for OCR download and 3 for save.
      CollectionUtils.setClickListener(moreDetailsButton, this, new ViewPdfAction(this, 0));
      viewBinding = this.binding;
      if(viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ShapeableImageView exitOcrButton = viewBinding.btnExitOcrMenu;
      Intrinsics.checkNotNullExpressionValue(exitOcrButton, "btnExitOcrMenu");
      CollectionUtils.setClickListener(exitOcrButton, this, new ViewPdfAction(this, 1));
      viewBinding = this.binding;
      if(viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ShapeableImageView downloadOcrButton = viewBinding.btnDownloadOcr;
      Intrinsics.checkNotNullExpressionValue(downloadOcrButton, "btnDownloadOcr");
      CollectionUtils.setClickListener(downloadOcrButton, this, new ViewPdfAction(this, 2));
      viewBinding = this.binding;
      if(viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      MaterialTextView saveText = viewBinding.tvSave;
      Intrinsics.checkNotNullExpressionValue(saveText, "tvSave");
      CollectionUtils.setClickListener(saveText, this, new ViewPdfAction(this, 3));
      com.bumptech.glide.d_2.K(this.getWindow(), false);
      viewBinding = this.binding;
      if(viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      InsetsListener listener = new InsetsListener(11, this);
      WeakHashMap viewMap = ViewRegistry.viewMap;
      ViewCompat.setOnApplyWindowInsetsListener(viewBinding.clRoot, listener);
      Dialog progressDialog = AppUtils.progressDialog;
      AppUtils.initStatusBar(this);
      AppUtils.initBackHandler(this);
   }

   /**
    * The fragment is refreshed on every resume, the first one right after onCreate included, so it
    * also updates after the user comes back from another screen.
    */
   @Override
   public final void onResume() {
      super.onResume();
      PdfPagesFragment fragment = this.pageFragment;
      if(fragment != null) {
         fragment.refresh();
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("pageFrag");
         throw null;
      }
   }
}
