/*
 * Restores a page list and its original URIs from the SavedStateHandle when built. pages and uris
 * are the same lists as cropPoints and originalUris, so a change made under one name shows under
 * the other.
 */
package com.ralvalin.quick_scan.mvvm.viewModel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import logging.Logger2;
import logging.CompositeLogger;

import kotlinx.coroutines.flow.SharedFlow;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;

import collections.CollectionUtils;

import java.util.ArrayList;

public final class RearrangeViewModel extends ViewModel {
   public final ArrayList cropPoints;
   public final ArrayList originalUris;
   public final SharedFlow arrangedState;
   /* the pages the rearrange grid shows: the crop points list itself */
   public final ArrayList pages;
   /* the original URIs under the name the page-removal callback reads: the same list */
   public final ArrayList<android.net.Uri> uris;

   /**
    * Each saved list is copied in only when present and non-empty, so a missing or empty
    * CROP_POINTS or ORIGINAL_URIS leaves an empty list. The size is logged before copying.
    */
   public RearrangeViewModel(Application application, SavedStateHandle savedStateHandle) {
      super();
      Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
      Logger2 sharedLogger = CompositeLogger.logger;
      String logTag = Logger2.createTag("RearrangeViewModel");
      this.cropPoints = new ArrayList();
      this.originalUris = new ArrayList();
      this.pages = this.cropPoints;
      this.uris = this.originalUris;
      // A saved value of any other type than ArrayList throws ClassCastException here.
      ArrayList savedCropPoints = (ArrayList)savedStateHandle.get("CROP_POINTS");
      if(savedCropPoints == null) {
         savedCropPoints = new ArrayList();
      }

      if(!savedCropPoints.isEmpty()) {
         Logger2.log(logTag, "Before Rearrange: " + savedCropPoints.size());
         this.cropPoints.clear();
         // Element references are copied into this model's own list; the saved list object itself
         // is not kept.
         this.cropPoints.addAll(savedCropPoints);
      }

      ArrayList savedOriginalUris = (ArrayList)savedStateHandle.get("ORIGINAL_URIS");
      if(savedOriginalUris == null) {
         savedOriginalUris = new ArrayList();
      }

      if(!savedOriginalUris.isEmpty()) {
         Logger2.log(logTag, "ORIGINAL SIZE: " + savedOriginalUris.size());
         this.originalUris.clear();
         this.originalUris.addAll(savedOriginalUris);
      }

      Boolean firstArrange = (Boolean)savedStateHandle.get("first_arrange");
      if(firstArrange != null) {
         firstArrange.booleanValue();
      }

      FileModel fileModel = (FileModel)savedStateHandle.get("fileModel");
      // arrangedState is a read-only view of a new flow with no replay and no buffer.
      this.arrangedState = CollectionUtils.asReadOnly(kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND));
   }

}
