/*
 * View-model-scoped component that keeps the AppComponent and a SavedStateHandle, and maps each of
 * nine view-model class names to a ViewModelSwitchProvider that builds that view model. The switch
 * providers are not wrapped in DoubleCheck, so every get builds a new view model. The create
 * helpers here likewise build new objects from the application context on every call. Only objects
 * fetched from AppComponent providers, such as the LocalRepository, are shared across view models.
 * ViewModelSwitchProvider calls these helpers, so their return types must stay what the view-model
 * constructors there expect.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

import app.bridge.UriBitmapLoader;

import kotlin.jvm.internal.Intrinsics;

import dagger.hilt.internal.GeneratedComponent;

import data.FileRepository;

import state.AppContextHolder;

import config.ImportConfig;

import localdb.LocalRepository;

import app.scan.OriginalSessionUseCase;
import app.scan.SaveDocumentUseCase;


import usecase.LocalHelper;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

public final class ViewModelModule implements dagger.hilt.android.components.ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    public final AppComponent container;
    /**
     * Every view model built here that takes a handle receives this same one.
     */
    public final SavedStateHandle storeOwner;
    public final ViewModelSwitchProvider annotationViewModelProvider;
    public final ViewModelSwitchProvider cameraViewModelProvider;
    public final ViewModelSwitchProvider createNewPdfViewModelProvider;
    public final ViewModelSwitchProvider editPdfViewModelProvider;
    public final ViewModelSwitchProvider homeViewModelProvider;
    public final ViewModelSwitchProvider pricingViewModelProvider;
    public final ViewModelSwitchProvider rearrangeViewModelProvider;
    public final ViewModelSwitchProvider resultViewModelProvider;
    public final ViewModelSwitchProvider viewPdfViewModelProvider;

    public ViewModelModule(AppComponent appComponent, ActivityComponent activityComponent, SavedStateHandle storeOwner) {
        this.container = appComponent;
        this.storeOwner = storeOwner;
        // Indices 0 to 8 follow the order of the names in getHiltViewModelMap and the cases in
        // ViewModelSwitchProvider.get.
        this.annotationViewModelProvider = new ViewModelSwitchProvider(appComponent, this, 0);
        this.cameraViewModelProvider = new ViewModelSwitchProvider(appComponent, this, 1);
        this.createNewPdfViewModelProvider = new ViewModelSwitchProvider(appComponent, this, 2);
        this.editPdfViewModelProvider = new ViewModelSwitchProvider(appComponent, this, 3);
        this.homeViewModelProvider = new ViewModelSwitchProvider(appComponent, this, 4);
        this.pricingViewModelProvider = new ViewModelSwitchProvider(appComponent, this, 5);
        this.rearrangeViewModelProvider = new ViewModelSwitchProvider(appComponent, this, 6);
        this.resultViewModelProvider = new ViewModelSwitchProvider(appComponent, this, 7);
        this.viewPdfViewModelProvider = new ViewModelSwitchProvider(appComponent, this, 8);
    }

    public static LocalHelper createLocalHelper(ViewModelModule viewModelModule) {
        // Each call makes a new LocalHelper wrapping the single LocalRepository from AppComponent
        // index 4.
        return new LocalHelper((LocalRepository) viewModelModule.container.dataSourceProvider.get());
    }

    public static ImportConfig createPdfRepository(ViewModelModule viewModelModule) {
        viewModelModule.getClass();
        AppComponent appComponent = viewModelModule.container;
        // Calls createFileHelper twice, so the ImportConfig and its inner AppContextHolder each
        // get their own OriginalSessionUseCase.
        return new ImportConfig(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.contextModule), viewModelModule.createFileHelper(), new AppContextHolder(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.contextModule), viewModelModule.createFileHelper()));
    }

    public static SaveDocumentUseCase createStorageHelper(ViewModelModule viewModelModule) {
        // Each call makes a new SaveDocumentUseCase, paired with a new UriBitmapLoader from
        // createNetworkHelper.
        return new SaveDocumentUseCase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(viewModelModule.container.contextModule), viewModelModule.createNetworkHelper());
    }

    public final UriBitmapLoader createNetworkHelper() {
        // Returns a new UriBitmapLoader over the application, not a NetworkHelper.
        return new UriBitmapLoader(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.container.contextModule));
    }

    public final FileRepository createLocalRepository() {
        // The FileRepository is new on each call, but its repository field is set to the shared
        // LocalRepository, so every FileRepository built here points at the same one.
        LocalRepository localRepository = (LocalRepository) this.container.dataSourceProvider.get();
        Intrinsics.checkNotNullParameter(localRepository, "localRepository");
        FileRepository fileRepository = new FileRepository(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.container.contextModule));
        fileRepository.repository = localRepository;
        return fileRepository;
    }

    public final OriginalSessionUseCase createFileHelper() {
        // Each call returns a new OriginalSessionUseCase; nothing is cached.
        return new OriginalSessionUseCase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.container.contextModule));
    }

    /**
     * The view models Hilt's factory can build, by class name: each name maps to its provider
     * above.
     */
    @Override
    public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Each call builds a new mutable map. The keys are full class names, matching the set in
        // ViewModelComponent.viewModelFactory.
        Map map = new HashMap();
        map.put("com.ralvalin.quick_scan.mvvm.viewModel.AnnotationViewModel", this.annotationViewModelProvider);
        map.put("com.ralvalin.quick_scan.mvvm.viewModel.CameraViewModel", this.cameraViewModelProvider);
        map.put("com.ralvalin.quick_scan.mvvm.viewModel.CreateNewPdfViewModel", this.createNewPdfViewModelProvider);
        map.put("com.ralvalin.quick_scan.mvvm.viewModel.EditPdfViewModel", this.editPdfViewModelProvider);
        map.put("com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel", this.homeViewModelProvider);
        map.put("com.ralvalin.quick_scan.mvvm.viewModel.PricingViewModel", this.pricingViewModelProvider);
        map.put("com.ralvalin.quick_scan.mvvm.viewModel.RearrangeViewModel", this.rearrangeViewModelProvider);
        map.put("com.ralvalin.quick_scan.mvvm.viewModel.ResultViewModel", this.resultViewModelProvider);
        map.put("com.ralvalin.quick_scan.mvvm.viewModel.ViewPdfViewModel", this.viewPdfViewModelProvider);
        return map;
    }

    /**
     * No view model here takes assisted arguments.
     */
    @Override
    public final Map<String, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
