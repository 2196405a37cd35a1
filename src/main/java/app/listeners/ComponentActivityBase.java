package app.listeners;

import android.os.Bundle;

import androidx.lifecycle.p1_2;

import app.common.CollectionUtils;
import app.compat.ContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Activity base that creates one ActivityComponent on first use and keeps its helper's extras only
 * while the activity lives.
 */
public abstract class ComponentActivityBase extends BaseActivity implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;
  public SavedStateHandleHolder componentHolder;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public ComponentActivityBase() {
    p(new ContextAvailableListener(this, 2));
  }

  /**
   * Double-checked locking: the volatile field plus the lock make concurrent first calls share a
   * single instance.
   */
  public final ActivityComponentManager getComponentManager() {
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return this.componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public final p1_2 h() {
    return CollectionUtils.getActivityFactory(this, super.h());
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // The helper is only set up when the Application also provides components; otherwise
    // componentHolder stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder componentHolderBinder = getComponentManager().getSavedStateHandleHolder();
      this.componentHolder = componentHolderBinder;
      if (componentHolderBinder.isInvalid()) {
        this.componentHolder.setExtras(i());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder componentHolder = this.componentHolder;
    if (componentHolder != null) {
      // Drops the extras so the helper does not keep them after this activity is destroyed.
      componentHolder.clear();
    }
  }
}
