/*
 * Serves as a shared base for the app's dependency-injected screens, where one integer variant,
 * read by every switch, decides which screen an instance is treated as. The constructor passes a
 * ContextReadyListener tagged according to that variant to p. injectActivity later fills the
 * fields of the screens that have them, once per instance, from the AppComponent reached through
 * getGeneratedComponent. The Hilt ActivityComponentManager behind that component is created lazily
 * under componentLock and cached in the volatile generatedComponent field. onCreate keeps the
 * manager's SavedStateHandleHolder in componentHelper, and onDestroy clears it after the
 * superclass has finished.
 */
package app.listeners;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.billing.BillingHelper;
import callbacks.ContextReadyListener;
import app.di.ViewModelComponent;
import app.di.AppComponent;
import helpers.AppHelpers;
import localdb.LocalRepository;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.internal.GeneratedComponentManager;
import app.scan.FolderScanner;
import app.scan.OldFileStructureMigrator;
import app.utils.PreferenceManager;

import com.ralvalin.quick_scan.mvvm.view.ui.activities.AddSignatureActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.AnnotationActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.BackupSettingsActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CameraActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CreateNewPdfActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.EditPdfPagesActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.InAppPurchaseActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.IntroductionActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.PasscodeActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.RearrangePageActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.ResultActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.ViewPdfActivity;

public abstract class HiltActivityBase extends BaseActivity implements GeneratedComponentManager {
    /**
     * Set once by the constructor; the no-argument constructor sets -1. Values 0 to 10 have their
     * own cases in most switches, while 11, -1 and any other value fall to the default branches.
     * injectActivity handles negative values before its switch.
     */
    public final int variant;
    /**
     * Null until the first call to componentForVariant builds it. It is volatile so that a thread
     * seeing it non-null outside the lock also sees the fully built manager, which the
     * double-checked locking below depends on.
     */
    public volatile ActivityComponentManager generatedComponent;
    /**
     * A dedicated object created per instance, used in the shown code only as the monitor for
     * creating generatedComponent.
     */
    public final Object componentLock;
    /**
     * Set only in onCreate, and only when the application is a GeneratedComponentManager.
     * Otherwise it stays null, which onDestroy checks before clearing.
     */
    public SavedStateHandleHolder componentHelper;
    /**
     * Lets the body of injectActivity run at most once per instance. It is set to true before any
     * field is assigned, so an exception during injection is not retried on a later call.
     */
    public boolean injected;

    /**
     * Stores the variant, then maps it to a ContextReadyListener tag passed to p. Variants 1 to 10
     * add 2 (variant 3 gets 5, variant 10 gets 12), variant 11 gets 14, and 0, -1 or any other
     * value get 1. Each case returns straight after, so exactly one listener is passed per
     * construction.
     */
    public HiltActivityBase(int n) {
        super();
        this.variant = n;
        // The variant, lock and flag are all assigned before the switch hands this instance to a
        // listener, so none of them is still unset while that listener holds it.
        this.componentLock = new Object();
        this.injected = false;
        switch (n) {
            case 1:
                p(new ContextReadyListener(this, 3));
                return;
            case 2:
                p(new ContextReadyListener(this, 4));
                return;
            case 3:
                p(new ContextReadyListener(this, 5));
                return;
            case 4:
                p(new ContextReadyListener(this, 6));
                return;
            case 5:
                p(new ContextReadyListener(this, 7));
                return;
            case 6:
                p(new ContextReadyListener(this, 8));
                return;
            case 7:
                p(new ContextReadyListener(this, 9));
                return;
            case 8:
                p(new ContextReadyListener(this, 10));
                return;
            case 9:
                p(new ContextReadyListener(this, 11));
                return;
            case 10:
                p(new ContextReadyListener(this, 12));
                return;
            case 11:
                p(new ContextReadyListener(this, 14));
                return;
            // Variant 0 has no case of its own here, so it shares tag 1 with -1 and any unlisted
            // value.
            default:
                p(new ContextReadyListener(this, 1));
                return;
        }
    }

    /**
     * The Kotlin screens (AnnotationActivity, ResultActivity) have no fields to inject: variant -1
     * gets the shared component handling and skips injection.
     */
    public HiltActivityBase() {
        // Delegating with -1 sends every switch to its default branch, except injectActivity,
        // which checks for a negative variant first.
        this(-1);
    }

    /**
     * Double-checked locking. The unlocked read skips the lock once a manager exists, and the
     * second read inside the lock stops two threads that both saw null from each building a
     * manager. Used for variant 0, which injectActivity treats as AddSignatureActivity.
     */
    private final ActivityComponentManager addSignatureComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = createComponent();
                }
            }
        }
        return this.generatedComponent;
    }

    /**
     * Same lazy creation for variant 1, BackupSettingsActivity in injectActivity. All these
     * helpers write the one generatedComponent field, so whichever runs first decides the manager
     * every later call returns.
     */
    private final ActivityComponentManager backupSettingsComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = createComponent();
                }
            }
        }
        return this.generatedComponent;
    }

    /**
     * Variant 2, CameraActivity in injectActivity, built the same way.
     */
    private final ActivityComponentManager cameraComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = createComponent();
                }
            }
        }
        return this.generatedComponent;
    }

    /**
     * Variant 3, CreateNewPdfActivity in injectActivity.
     */
    private final ActivityComponentManager createNewPdfComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = createComponent();
                }
            }
        }
        return this.generatedComponent;
    }

    /**
     * Variant 4, EditPdfPagesActivity in injectActivity.
     */
    private final ActivityComponentManager editPdfPagesComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = createComponent();
                }
            }
        }
        return this.generatedComponent;
    }

    /**
     * Variant 5, HomeActivity in injectActivity.
     */
    private final ActivityComponentManager homeComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = createComponent();
                }
            }
        }
        return this.generatedComponent;
    }

    /**
     * Variant 6, InAppPurchaseActivity in injectActivity.
     */
    private final ActivityComponentManager inAppPurchaseComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = createComponent();
                }
            }
        }
        return this.generatedComponent;
    }

    /**
     * Variant 7, IntroductionActivity in injectActivity.
     */
    private final ActivityComponentManager introductionComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = createComponent();
                }
            }
        }
        return this.generatedComponent;
    }

    /**
     * Variant 8, PasscodeActivity in injectActivity.
     */
    private final ActivityComponentManager passcodeComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = createComponent();
                }
            }
        }
        return this.generatedComponent;
    }

    /**
     * Variant 9, RearrangePageActivity in injectActivity.
     */
    private final ActivityComponentManager rearrangePageComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = createComponent();
                }
            }
        }
        return this.generatedComponent;
    }

    /**
     * Variant 10, ResultActivity in injectActivity.
     */
    private final ActivityComponentManager resultComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = createComponent();
                }
            }
        }
        return this.generatedComponent;
    }

    /**
     * Routes variants 0 to 10 to their helpers and runs the same lazy creation inline for any
     * other value, including -1 and 11. Every path either returns the cached manager or builds it
     * once through createComponent. For example, the first call with variant 5 goes through
     * homeComponent and builds the manager; a second call returns that same instance without
     * taking the lock.
     */
    public final ActivityComponentManager componentForVariant() {
        switch (this.variant) {
            case 0:
                return addSignatureComponent();
            case 1:
                return backupSettingsComponent();
            case 2:
                return cameraComponent();
            case 3:
                return createNewPdfComponent();
            case 4:
                return editPdfPagesComponent();
            case 5:
                return homeComponent();
            case 6:
                return inAppPurchaseComponent();
            case 7:
                return introductionComponent();
            case 8:
                return passcodeComponent();
            case 9:
                return rearrangePageComponent();
            case 10:
                return resultComponent();
            default:
                if (this.generatedComponent == null) {
                    synchronized (this.componentLock) {
                        try {
                            if (this.generatedComponent == null) {
                                this.generatedComponent = createComponent();
                            }
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                }
                return this.generatedComponent;
        }
    }

    /**
     * Builds a fresh ActivityComponentManager bound to this activity on every call, whatever the
     * variant. It does no caching of its own, so only calls that go through componentForVariant
     * share one instance.
     */
    public final ActivityComponentManager createComponent() {
        switch (this.variant) {
            case 0:
                return new ActivityComponentManager(this);
            case 1:
                return new ActivityComponentManager(this);
            case 2:
                return new ActivityComponentManager(this);
            case 3:
                return new ActivityComponentManager(this);
            case 4:
                return new ActivityComponentManager(this);
            case 5:
                return new ActivityComponentManager(this);
            case 6:
                return new ActivityComponentManager(this);
            case 7:
                return new ActivityComponentManager(this);
            case 8:
                return new ActivityComponentManager(this);
            case 9:
                return new ActivityComponentManager(this);
            case 10:
                return new ActivityComponentManager(this);
            default:
                return new ActivityComponentManager(this);
        }
    }

    /**
     * Assigns a screen's injected fields from the component, once per instance. Negative variants
     * take the early path; every other value casts this instance to the screen named in its case.
     * A variant that does not match the concrete subclass therefore throws ClassCastException.
     * Each field is filled by its own get() call on an AppComponent provider.
     */
    public final void injectActivity() {
        if (this.variant < 0) {
            // Of the Kotlin screens only AnnotationActivity has a field to inject.
            if (!this.injected) {
                this.injected = true;
                // Any other screen with a negative variant is marked injected but gets nothing
                // assigned.
                if (this instanceof AnnotationActivity) {
                    ((AnnotationActivity) this).preferenceManager = (PreferenceManager) ((ViewModelComponent) getGeneratedComponent()).appComponent.preferenceManagerProvider.get();
                }
            }
            return;
        }
        // Variant 11 has no case here and falls to the default branch, which treats the instance
        // as ViewPdfActivity.
        switch (this.variant) {
            case 0:
                if (!this.injected) {
                    this.injected = true;
                    // The cast to the marker interface requires the component to implement it, or
                    // ClassCastException is thrown. The AppComponent is then read through the
                    // ViewModelComponent cast.
                    AddSignatureMarker entryPoint = (AddSignatureMarker) getGeneratedComponent();
                    ((AddSignatureActivity) this).preferenceManager = (PreferenceManager) ((ViewModelComponent) entryPoint).appComponent.preferenceManagerProvider.get();
                }
                break;
            case 1:
                if (!this.injected) {
                    this.injected = true;
                    // The marker type differs per case, but as in case 0 the AppComponent is
                    // reached through the ViewModelComponent cast.
                    FileMoveViewModel entryPoint = (FileMoveViewModel) getGeneratedComponent();
                    BackupSettingsActivity activity = (BackupSettingsActivity) this;
                    AppComponent appComponent = ((ViewModelComponent) entryPoint).appComponent;
                    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appContextModule);
                    LocalRepository repository = (LocalRepository) appComponent.localRepositoryProvider.get();
                    // The scanner takes the application and repository in its constructor. Its
                    // migrator is set afterwards from separate provider calls for the application,
                    // repository and PreferenceManager. The finished scanner is stored in the
                    // field named driveHelper.
                    FolderScanner folderScanner = new FolderScanner(application, repository);
                    folderScanner.migrator = new OldFileStructureMigrator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appContextModule), (LocalRepository) appComponent.localRepositoryProvider.get(), (PreferenceManager) appComponent.preferenceManagerProvider.get());
                    activity.driveHelper = folderScanner;
                    activity.preferenceManager = (PreferenceManager) appComponent.preferenceManagerProvider.get();
                }
                break;
            case 2:
                if (!this.injected) {
                    this.injected = true;
                    CameraMarker entryPoint = (CameraMarker) getGeneratedComponent();
                    CameraActivity activity = (CameraActivity) this;
                    // Nothing is assigned for this screen. The marker cast and the getClass call
                    // only check that the component has the expected type and is not null.
                    entryPoint.getClass();
                }
                break;
            case 3:
                if (!this.injected) {
                    this.injected = true;
                    CreateNewPdfMarker entryPoint = (CreateNewPdfMarker) getGeneratedComponent();
                    CreateNewPdfActivity activity = (CreateNewPdfActivity) this;
                    AppComponent appComponent = ((ViewModelComponent) entryPoint).appComponent;
                    BillingHelper billingHelper = (BillingHelper) appComponent.billingHelperProvider.get();
                    // The PreferenceManager goes into the field named pdfController on this
                    // screen.
                    activity.pdfController = (PreferenceManager) appComponent.preferenceManagerProvider.get();
                }
                break;
            case 4:
                if (!this.injected) {
                    this.injected = true;
                    EditPdfPagesMarker entryPoint = (EditPdfPagesMarker) getGeneratedComponent();
                    EditPdfPagesActivity activity = (EditPdfPagesActivity) this;
                    // As for the camera screen, only the component's type and non-null value are
                    // checked.
                    entryPoint.getClass();
                }
                break;
            case 5:
                if (!this.injected) {
                    this.injected = true;
                    EmptyMarker entryPoint = (EmptyMarker) getGeneratedComponent();
                    HomeActivity activity = (HomeActivity) this;
                    AppComponent appComponent = ((ViewModelComponent) entryPoint).appComponent;
                    // HomeActivity here and InAppPurchaseActivity in case 6 both receive a
                    // BillingHelper and a PreferenceManager from the same AppComponent.
                    activity.billingHelper = (BillingHelper) appComponent.billingHelperProvider.get();
                    activity.preferenceManager = (PreferenceManager) appComponent.preferenceManagerProvider.get();
                }
                break;
            case 6:
                if (!this.injected) {
                    this.injected = true;
                    ActionMarker entryPoint = (ActionMarker) getGeneratedComponent();
                    InAppPurchaseActivity activity = (InAppPurchaseActivity) this;
                    AppComponent appComponent = ((ViewModelComponent) entryPoint).appComponent;
                    activity.billingHelper = (BillingHelper) appComponent.billingHelperProvider.get();
                    activity.preferenceManager = (PreferenceManager) appComponent.preferenceManagerProvider.get();
                }
                break;
            case 7:
                if (!this.injected) {
                    this.injected = true;
                    IntroductionMarker entryPoint = (IntroductionMarker) getGeneratedComponent();
                    ((IntroductionActivity) this).preferenceManager = (PreferenceManager) ((ViewModelComponent) entryPoint).appComponent.preferenceManagerProvider.get();
                }
                break;
            case 8:
                if (!this.injected) {
                    this.injected = true;
                    ExtraMarker entryPoint = (ExtraMarker) getGeneratedComponent();
                    ((PasscodeActivity) this).preferenceManager = (PreferenceManager) ((ViewModelComponent) entryPoint).appComponent.preferenceManagerProvider.get();
                }
                break;
            case 9:
                if (!this.injected) {
                    this.injected = true;
                    PlaceholderInterfaceAlt entryPoint = (PlaceholderInterfaceAlt) getGeneratedComponent();
                    RearrangePageActivity activity = (RearrangePageActivity) this;
                    // Again only a type and null check; no field is set.
                    entryPoint.getClass();
                }
                break;
            case 10:
                if (!this.injected) {
                    this.injected = true;
                    ResultMarker entryPoint = (ResultMarker) getGeneratedComponent();
                    ResultActivity activity = (ResultActivity) this;
                    // ResultActivity gets no field assigned here; only the marker cast and the
                    // getClass check run.
                    entryPoint.getClass();
                }
                break;
            default:
                if (!this.injected) {
                    this.injected = true;
                    PlaceholderInterface entryPoint = (PlaceholderInterface) getGeneratedComponent();
                    ViewPdfActivity activity = (ViewPdfActivity) this;
                    // The default branch also catches variant 11 and any other unlisted
                    // non-negative value, each cast to ViewPdfActivity.
                    entryPoint.getClass();
                }
                break;
        }
    }

    /**
     * Same for every variant: delegates to the manager from componentForVariant. The first call
     * builds that manager if needed, and later calls reuse it.
     */
    @Override
    public final Object generatedComponent() {
        switch (this.variant) {
            case 0:
                return componentForVariant().generatedComponent();
            case 1:
                return componentForVariant().generatedComponent();
            case 2:
                return componentForVariant().generatedComponent();
            case 3:
                return componentForVariant().generatedComponent();
            case 4:
                return componentForVariant().generatedComponent();
            case 5:
                return componentForVariant().generatedComponent();
            case 6:
                return componentForVariant().generatedComponent();
            case 7:
                return componentForVariant().generatedComponent();
            case 8:
                return componentForVariant().generatedComponent();
            case 9:
                return componentForVariant().generatedComponent();
            case 10:
                return componentForVariant().generatedComponent();
            default:
                return componentForVariant().generatedComponent();
        }
    }

    /**
     * The same component, under the name the injection code above reads it by.
     */
    public final Object getGeneratedComponent() {
        return generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory h() {
        switch (this.variant) {
            case 0:
                return AppHelpers.viewModelFactory(this, super.h());
            case 1:
                return AppHelpers.viewModelFactory(this, super.h());
            case 2:
                return AppHelpers.viewModelFactory(this, super.h());
            case 3:
                return AppHelpers.viewModelFactory(this, super.h());
            case 4:
                return AppHelpers.viewModelFactory(this, super.h());
            case 5:
                return AppHelpers.viewModelFactory(this, super.h());
            case 6:
                return AppHelpers.viewModelFactory(this, super.h());
            case 7:
                return AppHelpers.viewModelFactory(this, super.h());
            case 8:
                return AppHelpers.viewModelFactory(this, super.h());
            case 9:
                return AppHelpers.viewModelFactory(this, super.h());
            case 10:
                return AppHelpers.viewModelFactory(this, super.h());
            default:
                return AppHelpers.viewModelFactory(this, super.h());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        switch (this.variant) {
            case 0:
                super.onCreate(bundle);
                // The helper is fetched only when the Application implements ComponentProvider,
                // and that fetch also builds the component if needed. Extras are written only when
                // the helper reports isInvalid, so an existing value is never replaced.
                if ((getApplication() instanceof GeneratedComponentManager) && (this.componentHelper = componentForVariant().getSavedStateHandleHolder()).isInvalid()) {
                    this.componentHelper.setExtras(i());
                    break;
                }
                break;
            case 1:
                super.onCreate(bundle);
                if ((getApplication() instanceof GeneratedComponentManager) && (this.componentHelper = componentForVariant().getSavedStateHandleHolder()).isInvalid()) {
                    this.componentHelper.setExtras(i());
                    break;
                }
                break;
            case 2:
                super.onCreate(bundle);
                if ((getApplication() instanceof GeneratedComponentManager) && (this.componentHelper = componentForVariant().getSavedStateHandleHolder()).isInvalid()) {
                    this.componentHelper.setExtras(i());
                    break;
                }
                break;
            case 3:
                super.onCreate(bundle);
                if ((getApplication() instanceof GeneratedComponentManager) && (this.componentHelper = componentForVariant().getSavedStateHandleHolder()).isInvalid()) {
                    this.componentHelper.setExtras(i());
                    break;
                }
                break;
            case 4:
                super.onCreate(bundle);
                if ((getApplication() instanceof GeneratedComponentManager) && (this.componentHelper = componentForVariant().getSavedStateHandleHolder()).isInvalid()) {
                    this.componentHelper.setExtras(i());
                    break;
                }
                break;
            case 5:
                super.onCreate(bundle);
                if ((getApplication() instanceof GeneratedComponentManager) && (this.componentHelper = componentForVariant().getSavedStateHandleHolder()).isInvalid()) {
                    this.componentHelper.setExtras(i());
                    break;
                }
                break;
            case 6:
                super.onCreate(bundle);
                if ((getApplication() instanceof GeneratedComponentManager) && (this.componentHelper = componentForVariant().getSavedStateHandleHolder()).isInvalid()) {
                    this.componentHelper.setExtras(i());
                    break;
                }
                break;
            case 7:
                super.onCreate(bundle);
                if ((getApplication() instanceof GeneratedComponentManager) && (this.componentHelper = componentForVariant().getSavedStateHandleHolder()).isInvalid()) {
                    this.componentHelper.setExtras(i());
                    break;
                }
                break;
            case 8:
                super.onCreate(bundle);
                if ((getApplication() instanceof GeneratedComponentManager) && (this.componentHelper = componentForVariant().getSavedStateHandleHolder()).isInvalid()) {
                    this.componentHelper.setExtras(i());
                    break;
                }
                break;
            case 9:
                super.onCreate(bundle);
                if ((getApplication() instanceof GeneratedComponentManager) && (this.componentHelper = componentForVariant().getSavedStateHandleHolder()).isInvalid()) {
                    this.componentHelper.setExtras(i());
                    break;
                }
                break;
            case 10:
                super.onCreate(bundle);
                if ((getApplication() instanceof GeneratedComponentManager) && (this.componentHelper = componentForVariant().getSavedStateHandleHolder()).isInvalid()) {
                    this.componentHelper.setExtras(i());
                    break;
                }
                break;
            default:
                super.onCreate(bundle);
                if ((getApplication() instanceof GeneratedComponentManager) && (this.componentHelper = componentForVariant().getSavedStateHandleHolder()).isInvalid()) {
                    this.componentHelper.setExtras(i());
                    break;
                }
                break;
        }
    }

    /**
     * Same in every variant: the superclass's onDestroy runs first, then the holder saved in
     * onCreate is cleared. A null holder, left when onCreate skipped the fetch, is simply passed
     * over.
     */
    @Override
    public void onDestroy() {
        switch (this.variant) {
            case 0: {
                super.onDestroy();
                SavedStateHandleHolder helper = this.componentHelper;
                if (helper != null) {
                    helper.clear();
                    return;
                }
                return;
            }
            case 1: {
                super.onDestroy();
                SavedStateHandleHolder helper = this.componentHelper;
                if (helper != null) {
                    helper.clear();
                    return;
                }
                return;
            }
            case 2: {
                super.onDestroy();
                SavedStateHandleHolder helper = this.componentHelper;
                if (helper != null) {
                    helper.clear();
                    return;
                }
                return;
            }
            case 3: {
                super.onDestroy();
                SavedStateHandleHolder helper = this.componentHelper;
                if (helper != null) {
                    helper.clear();
                    return;
                }
                return;
            }
            case 4: {
                super.onDestroy();
                SavedStateHandleHolder helper = this.componentHelper;
                if (helper != null) {
                    helper.clear();
                    return;
                }
                return;
            }
            case 5: {
                super.onDestroy();
                SavedStateHandleHolder helper = this.componentHelper;
                if (helper != null) {
                    helper.clear();
                    return;
                }
                return;
            }
            case 6: {
                super.onDestroy();
                SavedStateHandleHolder helper = this.componentHelper;
                if (helper != null) {
                    helper.clear();
                    return;
                }
                return;
            }
            case 7: {
                super.onDestroy();
                SavedStateHandleHolder helper = this.componentHelper;
                if (helper != null) {
                    helper.clear();
                    return;
                }
                return;
            }
            case 8: {
                super.onDestroy();
                SavedStateHandleHolder helper = this.componentHelper;
                if (helper != null) {
                    helper.clear();
                    return;
                }
                return;
            }
            case 9: {
                super.onDestroy();
                SavedStateHandleHolder helper = this.componentHelper;
                if (helper != null) {
                    helper.clear();
                    return;
                }
                return;
            }
            case 10: {
                super.onDestroy();
                SavedStateHandleHolder helper = this.componentHelper;
                if (helper != null) {
                    helper.clear();
                    return;
                }
                return;
            }
            default: {
                super.onDestroy();
                SavedStateHandleHolder helper = this.componentHelper;
                if (helper != null) {
                    helper.clear();
                    return;
                }
                return;
            }
        }
    }

    /**
     * registerForActivityResult with the callback first, in the order the screens pass them.
     */
    public <I, O> androidx.activity.result.ActivityResultLauncher<I> registerForResult(
            androidx.activity.result.ActivityResultCallback<O> callback,
            androidx.activity.result.contract.ActivityResultContract<I, O> contract) {
        // Only swaps the argument order; no state of this class is read or changed.
        return registerForActivityResult(contract, callback);
    }
}
