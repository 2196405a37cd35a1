/*
 * Reads two optional strings from the saved state when built, FROM and PURCHASE_REASON, and either
 * stays null when its key is absent.
 */
package com.ralvalin.quick_scan.mvvm.viewModel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PricingViewModel extends ViewModel {
   public final String fromScreen;
   public final String purchaseReason;

   public PricingViewModel(SavedStateHandle savedStateHandle) {
      super();
      Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
      this.fromScreen = (String)savedStateHandle.get("FROM");
      this.purchaseReason = (String)savedStateHandle.get("PURCHASE_REASON");
   }
}
