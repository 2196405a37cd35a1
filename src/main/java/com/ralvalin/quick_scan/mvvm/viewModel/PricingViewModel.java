package com.ralvalin.quick_scan.mvvm.viewModel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.internal.play_billing.u2_2;

/**
 * Both values are null when "FROM" or "PURCHASE_REASON" was not passed in the saved state.
 */
public final class PricingViewModel extends ViewModel {
   public final String fromScreen;
   public final String purchaseReason;

   public PricingViewModel(SavedStateHandle savedStateHandle) {
      super();
      u2_2.h(savedStateHandle, "savedStateHandle");
      this.fromScreen = (String)savedStateHandle.get("FROM");
      this.purchaseReason = (String)savedStateHandle.get("PURCHASE_REASON");
   }
}
