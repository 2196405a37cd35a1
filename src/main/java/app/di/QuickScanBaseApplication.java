/*
 * Application base that injects the application's fields from the Hilt-managed AppComponent during
 * onCreate. The component manager creates the component on first request and returns the same one
 * afterwards, so generatedComponent and the injection share one graph. Injection runs before
 * super.onCreate, and the injected flag makes it run at most once.
 */
package app.di;

import android.app.Application;

import app.billing.BillingHelper;

import com.ralvalin.quick_scan.QuickScanApp;

import dagger.hilt.internal.GeneratedComponentManager;

import data.FileRepository;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import app.utils.PreferenceManager;

public abstract class QuickScanBaseApplication extends Application implements GeneratedComponentManager {
    public boolean injected = false;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new FileRepository(this));

    @Override // components.ComponentProvider
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override // android.app.Application
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            AnnotationStateHandler stateHandler = (AnnotationStateHandler) this.componentManager.generatedComponent();
            // The cast requires the running application to be the QuickScanApp subclass; any other
            // subclass fails here with ClassCastException.
            QuickScanApp quickScanApp = (QuickScanApp) this;
            AppComponent appComponent = (AppComponent) stateHandler;
            quickScanApp.preferenceManager = (PreferenceManager) appComponent.preferenceManagerProvider.get();
            // Fetched only so the singleton billing helper gets created at startup.
            BillingHelper billingHelper = (BillingHelper) appComponent.repositoryProvider.get();
        }
        super.onCreate();
    }
}
