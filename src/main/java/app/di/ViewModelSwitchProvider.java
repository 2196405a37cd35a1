/*
 * Single Provider behind every view-model binding: the index chosen in ViewModelModule's
 * constructor picks which of nine view models get builds, from 0 for AnnotationViewModel to 8 for
 * ViewPdfViewModel. Each get assembles a whole new view model and its helpers. It mixes fresh
 * objects from the ViewModelModule create methods with shared singletons read from AppComponent
 * providers: NetworkHelper, PreferenceManager, LocalRepository and RemoteRepository. The container
 * field and viewModelModule.container hold the same AppComponent, because ViewModelModule passes
 * its own argument to both. An index outside 0 to 8 fails with AssertionError.
 */
package app.di;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

import app.bridge.UriBitmapLoader;

import com.google.android.gms.internal.auth.m_2;
import com.google.android.gms.internal.measurement.p5_2;
import com.ralvalin.quick_scan.mvvm.viewModel.AnnotationViewModel;
import com.ralvalin.quick_scan.mvvm.viewModel.CameraViewModel;
import com.ralvalin.quick_scan.mvvm.viewModel.CreateNewPdfViewModel;
import com.ralvalin.quick_scan.mvvm.viewModel.EditPdfViewModel;
import com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel;
import com.ralvalin.quick_scan.mvvm.viewModel.PricingViewModel;
import com.ralvalin.quick_scan.mvvm.viewModel.RearrangeViewModel;
import com.ralvalin.quick_scan.mvvm.viewModel.ResultViewModel;
import com.ralvalin.quick_scan.mvvm.viewModel.ViewPdfViewModel;

import data.FileRepository;

import state.AppContextHolder;

import collections.FolderStore;

import config.ImportConfig;

import javax.inject.Provider;

import localdb.LocalRepository;
import repository.RemoteRepository;

import app.scan.DirectoryScanner;
import app.scan.ExportPdfUseCase;
import app.scan.FileMoveHelper;
import app.scan.OldFileStructureMigrator;
import app.scan.SaveDocumentUseCase;
import app.scan.TextExtractor;

import database.DatabaseHelper;

import usecase.LocalHelper;

import app.utils.NetworkHelper;
import app.utils.PreferenceManager;

public final class ViewModelSwitchProvider implements Provider {
    public final AppComponent container;
    public final int index;
    public final ViewModelModule viewModelModule;

    public ViewModelSwitchProvider(AppComponent appComponent, ViewModelModule viewModelModule, int index) {
        this.container = appComponent;
        this.viewModelModule = viewModelModule;
        this.index = index;
    }

    @Override // inject.Provider
    public final Object get() {
        AppComponent appComponent = this.container;
        ViewModelModule viewModelModule = this.viewModelModule;
        int index = this.index;
        switch (index) {
            // Case numbers must stay in step with ViewModelModule's constructor; renumbering one
            // side hands Hilt the wrong view model for a class name.
            case 0:
                return new AnnotationViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.contextModule), viewModelModule.storeOwner, viewModelModule.createNetworkHelper(), ViewModelModule.createStorageHelper(viewModelModule), viewModelModule.createLocalRepository());
            case 1:
                return new CameraViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.contextModule), viewModelModule.storeOwner, viewModelModule.createFileHelper());
            case 2:
                // Every helper in this case is new. createFileHelper runs five times for one
                // CreateNewPdfViewModel and createNetworkHelper three times. Three separate
                // AppContextHolder objects are built: one passed directly, one inside the
                // ImportConfig and one nested in another argument.
                AppComponent appComponent2 = viewModelModule.container;
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.contextModule);
                SavedStateHandle storeOwner = viewModelModule.storeOwner;
                FileRepository fileRepository = viewModelModule.createLocalRepository();
                LocalHelper localHelper = ViewModelModule.createLocalHelper(viewModelModule);
                AppContextHolder appContextHolder = new AppContextHolder(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent2.contextModule), viewModelModule.createFileHelper());
                UriBitmapLoader uriBitmapLoader = viewModelModule.createNetworkHelper();
                ImportConfig importConfig = ViewModelModule.createPdfRepository(viewModelModule);
                return new CreateNewPdfViewModel(application, storeOwner, fileRepository, localHelper, appContextHolder, uriBitmapLoader, importConfig, new p5_2(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent2.contextModule)), new m_2(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent2.contextModule), new AppContextHolder(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent2.contextModule), viewModelModule.createFileHelper())), viewModelModule.createFileHelper(), ViewModelModule.createStorageHelper(viewModelModule), new ExportPdfUseCase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent2.contextModule), viewModelModule.createNetworkHelper()), new TextExtractor(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent2.contextModule)));
            case 3:
                return new EditPdfViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.contextModule), viewModelModule.storeOwner, viewModelModule.createLocalRepository(), ViewModelModule.createStorageHelper(viewModelModule), viewModelModule.createNetworkHelper(), ViewModelModule.createLocalHelper(viewModelModule), new p5_2(ApplicationContextModule_ProvideApplicationFactory.provideApplication(viewModelModule.container.contextModule)));
            case 4:
                AppComponent appComponent3 = viewModelModule.container;
                // Every LocalRepository, PreferenceManager, NetworkHelper and RemoteRepository
                // passed here is the AppComponent singleton, however many times it is fetched. The
                // rest are new: for example, three FileRepository objects (direct, in
                // DirectoryScanner and in FileMoveHelper), two FolderStore objects and two
                // LocalHelper objects.
                return new HomeViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.contextModule), (NetworkHelper) appComponent.networkHelperProvider.get(), viewModelModule.createLocalRepository(), new FolderStore((LocalRepository) appComponent3.dataSourceProvider.get()), ViewModelModule.createLocalHelper(viewModelModule), new p5_2((RemoteRepository) appComponent3.remoteDataSourceProvider.get()), ViewModelModule.createLocalHelper(viewModelModule), new DirectoryScanner(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent3.contextModule), new FolderStore((LocalRepository) appComponent3.dataSourceProvider.get()), viewModelModule.createLocalRepository()), new FileMoveHelper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent3.contextModule), viewModelModule.createLocalRepository()), new m_2(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent3.contextModule), new AppContextHolder(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent3.contextModule), viewModelModule.createFileHelper())), new DatabaseHelper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent3.contextModule)), ViewModelModule.createPdfRepository(viewModelModule), new ExportPdfUseCase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent3.contextModule), viewModelModule.createNetworkHelper()), new OldFileStructureMigrator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent3.contextModule), (LocalRepository) appComponent3.dataSourceProvider.get(), (PreferenceManager) appComponent3.preferenceManagerProvider.get()), (PreferenceManager) appComponent.preferenceManagerProvider.get());
            case 5:
                return new PricingViewModel(viewModelModule.storeOwner);
            case 6:
                return new RearrangeViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.contextModule), viewModelModule.storeOwner);
            case 7:
                return new ResultViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.contextModule), viewModelModule.storeOwner, viewModelModule.createNetworkHelper());
            case 8:
                AppComponent appComponent4 = viewModelModule.container;
                Application application2 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.contextModule);
                SavedStateHandle storeOwner2 = viewModelModule.storeOwner;
                FileRepository fileRepository2 = viewModelModule.createLocalRepository();
                ImportConfig importConfig2 = ViewModelModule.createPdfRepository(viewModelModule);
                // Built from the application alone, unlike the two-argument AppContextHolder used
                // in case 2.
                AppContextHolder appContextHolder2 = new AppContextHolder(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent4.contextModule));
                ExportPdfUseCase exportPdfUseCase = new ExportPdfUseCase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent4.contextModule), viewModelModule.createNetworkHelper());
                SaveDocumentUseCase saveDocumentUseCase = ViewModelModule.createStorageHelper(viewModelModule);
                LocalHelper localHelper2 = ViewModelModule.createLocalHelper(viewModelModule);
                TextExtractor textExtractor = new TextExtractor(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent4.contextModule));
                // Only the PreferenceManager is passed as a singleton itself; FileRepository and
                // LocalHelper are new but wrap the shared LocalRepository.
                return new ViewPdfViewModel(application2, storeOwner2, fileRepository2, importConfig2, appContextHolder2, exportPdfUseCase, saveDocumentUseCase, localHelper2, textExtractor, (PreferenceManager) appComponent.preferenceManagerProvider.get());
            default:
                throw new AssertionError(index);
        }
    }
}
