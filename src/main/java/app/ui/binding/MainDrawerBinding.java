/*
 * Binding for a drawer layout that includes two child bindings, header and content, and keeps its
 * own dirty flags alongside theirs. Invalidating marks this object and both children. Executing
 * clears this object's flags and then runs each child's pending bindings, and hasPendingBindings
 * is true if any of the three has work. A whole-binding change in a child is recorded through
 * onFieldChange as a bit in dirtyFlags.
 */
package app.ui.binding;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.ralvalin.quick_scan.R;
import app.bridge.ScheduledCallable;

public final class MainDrawerBinding extends NavDrawerBinding {
  public static final ScheduledCallable sIncludes = new ScheduledCallable(4);
  /* the same included layouts under the name the mapper reads */
  public static final ScheduledCallable includedLayouts = sIncludes;

  // 0x1: header binding changed, 0x2: content binding changed
  public long dirtyFlags;

  static {
    sIncludes.setIncludes(0, new String[]{"activity_home"}, new int[]{2}, new int[]{R.layout.activity_home});
    sIncludes.setIncludes(1, new String[]{"activity_settings"}, new int[]{3}, new int[]{R.layout.activity_settings});
  }

  public MainDrawerBinding(Object bindingComponent, View root,
      HomeFragmentBinding home, DrawerLayout drawerLayout,
      NavigationView navigationView, SettingsBindingBase drawerHeader) {
    super(bindingComponent, root, home, drawerLayout, navigationView, drawerHeader);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    // The children run after this object's flags are cleared and outside the lock, content first
    // and then header.
    contentBinding.executePendingBindings();
    headerBinding.executePendingBindings();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (contentBinding.hasPendingBindings()) {
      return true;
    }
    if (headerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 marks a full invalidation of this object, separate from the 0x1 and 0x2
      // child-change bits.
      dirtyFlags = 4L;
    }
    // Both children are invalidated too, so the next execute rebinds all three even if only this
    // object was stale.
    contentBinding.invalidateAll();
    headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 :
        SettingsBindingBase header = (SettingsBindingBase) object;
        return onChangeHeaderBinding(fieldId);
      case 1 :
        return onChangeContentBinding((HomeFragmentBinding) object, fieldId);
    }
    return false;
  }

  // A field id of 0 stands for a change of the whole included binding.
  public final boolean onChangeHeaderBinding(int fieldId) {
    // Any other field id returns false and sets no flag.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeContentBinding(HomeFragmentBinding ContentBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
}
