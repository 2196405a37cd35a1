/*
 * No-argument function that returns the default view model creation extras of the activity it
 * holds. kind is stored and switched on, but every case, default included, makes the same call.
 * All instances therefore behave alike whatever their kind. invoke forwards to getRepository,
 * which returns a CreationExtras read from the owner.
 */
package app.listeners;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;
import reflection.FunctionBase;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class RepositorySupplier extends FunctionBase implements Function0 {
    public final int kind;
    /**
     * The activity whose extras are returned.
     */
    public final ComponentActivity owner;

    public RepositorySupplier(ComponentActivity owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return getRepository();
            case 1:
                return getRepository();
            case 2:
                return getRepository();
            case 3:
                return getRepository();
            case 4:
                return getRepository();
            case 5:
                return getRepository();
            case 6:
                return getRepository();
            case 7:
                return getRepository();
            default:
                return getRepository();
        }
    }

    /**
     * getDefaultViewModelCreationExtras is read on every call and nothing is cached, so each
     * invoke sees the activity's current extras.
     */
    public final CreationExtras getRepository() {
        switch (this.kind) {
            case 0:
                return this.owner.getDefaultViewModelCreationExtras();
            case 1:
                return this.owner.getDefaultViewModelCreationExtras();
            case 2:
                return this.owner.getDefaultViewModelCreationExtras();
            case 3:
                return this.owner.getDefaultViewModelCreationExtras();
            case 4:
                return this.owner.getDefaultViewModelCreationExtras();
            case 5:
                return this.owner.getDefaultViewModelCreationExtras();
            case 6:
                return this.owner.getDefaultViewModelCreationExtras();
            case 7:
                return this.owner.getDefaultViewModelCreationExtras();
            default:
                return this.owner.getDefaultViewModelCreationExtras();
        }
    }
}
