/*
 * No-argument function that supplies one of two values from an activity for view model lookup,
 * picked by kind. getViewModelStore returns the activity's default ViewModelProvider.Factory and
 * getViewModelStoreOwner returns its ViewModelStore. Both read the activity on every call, and
 * nothing is cached.
 */
package app.listeners;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;
import reflection.FunctionBase;

public final class ViewModelStoreSupplier extends FunctionBase implements Function0 {
    public final int kind;
    /**
     * Only the parity of values from 0 to 16 matters to invoke. Any value above 16 or below 0 hits
     * the default branch and gets the store.
     */
    public final ComponentActivity owner;

    public ViewModelStoreSupplier(ComponentActivity owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    // Even kinds supply the factory, odd kinds the store
    @Override
    public final Object invoke() {
        // For example, kind 4 gives the factory and kind 5 the store. Kind 18 falls to default and
        // gets the store even though it is even.
        switch (this.kind) {
            case 0:
                return getViewModelStore();
            case 1:
                return getViewModelStoreOwner();
            case 2:
                return getViewModelStore();
            case 3:
                return getViewModelStoreOwner();
            case 4:
                return getViewModelStore();
            case 5:
                return getViewModelStoreOwner();
            case 6:
                return getViewModelStore();
            case 7:
                return getViewModelStoreOwner();
            case 8:
                return getViewModelStore();
            case 9:
                return getViewModelStoreOwner();
            case 10:
                return getViewModelStore();
            case 11:
                return getViewModelStoreOwner();
            case 12:
                return getViewModelStore();
            case 13:
                return getViewModelStoreOwner();
            case 14:
                return getViewModelStore();
            case 15:
                return getViewModelStoreOwner();
            case 16:
                return getViewModelStore();
            default:
                return getViewModelStoreOwner();
        }
    }

    /**
     * Every case, default included, returns the owner's default factory, so the kind checked here
     * changes nothing.
     */
    public final ViewModelProvider.Factory getViewModelStore() {
        switch (this.kind) {
            case 0:
                return this.owner.getDefaultViewModelProviderFactory();
            case 2:
                return this.owner.getDefaultViewModelProviderFactory();
            case 4:
                return this.owner.getDefaultViewModelProviderFactory();
            case 6:
                return this.owner.getDefaultViewModelProviderFactory();
            case 8:
                return this.owner.getDefaultViewModelProviderFactory();
            case 10:
                return this.owner.getDefaultViewModelProviderFactory();
            case 12:
                return this.owner.getDefaultViewModelProviderFactory();
            case 14:
                return this.owner.getDefaultViewModelProviderFactory();
            default:
                return this.owner.getDefaultViewModelProviderFactory();
        }
    }

    /**
     * Every case, default included, returns the owner's ViewModelStore, whatever the kind.
     */
    public final ViewModelStore getViewModelStoreOwner() {
        switch (this.kind) {
            case 1:
                return this.owner.getViewModelStore();
            case 3:
                return this.owner.getViewModelStore();
            case 5:
                return this.owner.getViewModelStore();
            case 7:
                return this.owner.getViewModelStore();
            case 9:
                return this.owner.getViewModelStore();
            case 11:
                return this.owner.getViewModelStore();
            case 13:
                return this.owner.getViewModelStore();
            case 15:
                return this.owner.getViewModelStore();
            default:
                return this.owner.getViewModelStore();
        }
    }
}
