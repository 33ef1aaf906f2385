/*
 * Builds the app's object graph with Dagger. A builder takes the Application, and initialize
 * creates every provider once, in dependency order. The inject methods then push the results into
 * the app, four activities, three fragments and the calling service. The data sources are built
 * from the Application context and combined into one memoized LocalAndRemoteDataSource, which
 * feeds the application and all four view model factories. Activities, fragments and the service
 * are reached through per-class subcomponent builders held in maps, which the dispatching
 * injectors look up by runtime class. The memoized providers are shared by every subcomponent for
 * the component's lifetime.
 */
package com.synerex.callcustomize.di;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.arch.lifecycle.ViewModel;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;

import com.synerex.callcustomize.MainApplication;
import com.synerex.callcustomize.MainApplication_MembersInjector;
import com.synerex.callcustomize.data.source.DataSource;
import com.synerex.callcustomize.data.source.LocalAndRemoteDataSource;
import com.synerex.callcustomize.data.source.LocalAndRemoteDataSourceFactory;
import com.synerex.callcustomize.data.source.raw.RawDataApi;
import com.synerex.callcustomize.data.source.raw.RawDataSource;
import com.synerex.callcustomize.data.source.raw.RawDataSourceFactory;
import com.synerex.callcustomize.data.source.prefs.PreferencesDataSource;
import com.synerex.callcustomize.data.source.prefs.SharedPrefsDataSource;
import com.synerex.callcustomize.data.source.prefs.SharedPrefsDataSourceFactory;
import com.synerex.callcustomize.data.source.database.ContactDao;
import com.synerex.callcustomize.data.source.database.ContactDataSource;
import com.synerex.callcustomize.data.source.database.ContactDataSourceFactory;
import com.synerex.callcustomize.data.source.database.MainDataRepository;
import com.synerex.callcustomize.data.source.database.MainDataRepositoryFactory;
import com.synerex.callcustomize.data.source.database.MainRepository;
import com.synerex.callcustomize.data.source.remote.RemoteDataSource;
import com.synerex.callcustomize.data.source.remote.RemoteDataSourceProvider;
import com.synerex.callcustomize.injection.bindings.CallingServiceBindings;
import com.synerex.callcustomize.injection.bindings.DatabaseNameFactory;
import com.synerex.callcustomize.injection.bindings.MainActivityBindings;
import com.synerex.callcustomize.injection.bindings.MainFragmentBindings;
import com.synerex.callcustomize.injection.bindings.MoreActivityBindings;
import com.synerex.callcustomize.injection.bindings.MoreFragmentBindings;
import com.synerex.callcustomize.injection.bindings.PreviewActivityBindings;
import com.synerex.callcustomize.injection.bindings.PreviewFragmentBindings;
import com.synerex.callcustomize.injection.bindings.PrefsNameFactory;
import com.synerex.callcustomize.injection.bindings.SplashActivityBindings;
import com.synerex.callcustomize.injection.viewmodel.ViewModelFactory;
import com.synerex.callcustomize.injection.viewmodel.ViewModelFactoryModule;
import com.synerex.callcustomize.services.CallingService;
import com.synerex.callcustomize.services.CallingServiceInjector;
import com.synerex.callcustomize.ui.activities.main.MainActivity;
import com.synerex.callcustomize.ui.activities.main.MainActivityInjector;
import com.synerex.callcustomize.ui.activities.main.MainFragment;
import com.synerex.callcustomize.ui.activities.main.MainViewModel;
import com.synerex.callcustomize.ui.activities.main.MainViewModel_Factory;
import com.synerex.callcustomize.ui.activities.more.MoreActivity;
import com.synerex.callcustomize.ui.activities.more.MoreFragment;
import com.synerex.callcustomize.ui.activities.more.MoreViewModel;
import com.synerex.callcustomize.ui.activities.more.MoreViewModel_Factory;
import com.synerex.callcustomize.ui.activities.preview.PreviewActivity;
import com.synerex.callcustomize.ui.activities.preview.PreviewFragment;
import com.synerex.callcustomize.ui.activities.preview.PreviewViewModel;
import com.synerex.callcustomize.ui.activities.preview.PreviewViewModel_Factory;
import com.synerex.callcustomize.ui.activities.splash.SplashActivity;
import com.synerex.callcustomize.ui.activities.splash.SplashViewModel;
import com.synerex.callcustomize.ui.activities.splash.SplashViewModelFactory;
import com.synerex.callcustomize.ui.base.BaseActivityInjector;
import com.synerex.callcustomize.ui.base.BaseFragmentInjector;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

// Builds the application's providers and injects the app, its activities, fragments and service.
public final class DaggerAppComponent implements AppComponent {
  /**
   * This field and the other subcomponent builder providers return a new builder on every get(),
   * so no builder is shared between two injected activities, fragments or the service.
   */
  private Provider<MainActivityBindings.MainActivitySubcomponent.Builder> mainActivitySubcomponentFactoryProvider;

  private Provider<SplashActivityBindings.SplashActivitySubcomponent.Builder> splashActivitySubcomponentFactoryProvider;

  private Provider<PreviewActivityBindings.PreviewActivitySubcomponent.Builder> previewActivitySubcomponentFactoryProvider;

  private Provider<MoreActivityBindings.MoreActivitySubcomponent.Builder> moreActivitySubcomponentFactoryProvider;

  private Provider<CallingServiceBindings.CallingServiceSubcomponent.Builder> callingServiceSubcomponentFactoryProvider;

  /**
   * Wraps the Application given to Builder.application and returns that same instance on every
   * get(); raw casts in initialize also hand it out as the Context for the data sources.
   */
  private Provider<Application> applicationProvider;

  /**
   * Memoized through DoubleCheck in initialize, so the component holds one MainDataRepository,
   * built from the Application context and the name from DatabaseNameFactory.
   */
  private Provider<MainDataRepository> mainDataRepositoryProvider;

  private Provider<SharedPrefsDataSource> sharedPrefsDataSourceProvider;

  private Provider<PreferencesDataSource> preferencesDataSourceProvider;

  private Provider<RemoteDataSource> remoteDataSourceProvider;

  private Provider<RawDataSource> rawDataSourceProvider;

  /**
   * The shared LocalAndRemoteDataSource; it is memoized, so MainApplication and every view model
   * factory receive the same instance.
   */
  private Provider<LocalAndRemoteDataSource> dataRepositoryProvider;

  private Provider<MainFragmentBindings.MainFragmentSubcomponent.Builder> mainFragmentSubcomponentFactoryProvider;

  private Provider<PreviewFragmentBindings.PreviewFragmentSubcomponent.Builder> previewFragmentSubcomponentFactoryProvider;

  private Provider<MoreFragmentBindings.MoreFragmentSubcomponent.Builder> moreFragmentSubcomponentFactoryProvider;

  /**
   * The view model providers are not wrapped in DoubleCheck, so this component caches nothing for
   * them; each get() goes straight to the matching factory.
   */
  private Provider<MainViewModel> mainViewModelProvider;

  private Provider<SplashViewModel> splashViewModelProvider;

  private Provider<PreviewViewModel> previewViewModelProvider;

  private Provider<MoreViewModel> moreViewModelProvider;

  /**
   * Maps each of the four view model classes to its provider; it is the only input given to the
   * ViewModelFactory.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelCreatorsProvider;

  /**
   * Memoized, so every activity and fragment injected by this component receives the same
   * ViewModelFactory object.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<ContactDataSource> contactDataSourceProvider;

  private Provider<ContactDao> contactDaoProvider;

  /**
   * Private: instances come only from Builder.build, which has already checked that the
   * Application was set before initialize runs.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Call application(...) and then build(); build() without an Application throws
   * IllegalStateException.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The unchecked suppression covers the raw Provider casts, which pass one provider where a
   * provider of a supertype or interface is expected. Order matters: each factory captures the
   * current field values when it is created, so a provider must be assigned before any line that
   * passes it on. For example, moving the dataRepositoryProvider assignment above
   * mainDataRepositoryProvider would hand that factory a null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The subcomponent builder providers depend on no other field, so they can be set first; each
    // get() makes a new builder.
    this.mainActivitySubcomponentFactoryProvider =
        new Provider<MainActivityBindings.MainActivitySubcomponent.Builder>() {
          @Override
          public MainActivityBindings.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.splashActivitySubcomponentFactoryProvider =
        new Provider<SplashActivityBindings.SplashActivitySubcomponent.Builder>() {
          @Override
          public SplashActivityBindings.SplashActivitySubcomponent.Builder get() {
            return new SplashActivitySubcomponentBuilder();
          }
        };
    this.previewActivitySubcomponentFactoryProvider =
        new Provider<PreviewActivityBindings.PreviewActivitySubcomponent.Builder>() {
          @Override
          public PreviewActivityBindings.PreviewActivitySubcomponent.Builder get() {
            return new PreviewActivitySubcomponentBuilder();
          }
        };
    this.moreActivitySubcomponentFactoryProvider =
        new Provider<MoreActivityBindings.MoreActivitySubcomponent.Builder>() {
          @Override
          public MoreActivityBindings.MoreActivitySubcomponent.Builder get() {
            return new MoreActivitySubcomponentBuilder();
          }
        };
    this.callingServiceSubcomponentFactoryProvider =
        new Provider<CallingServiceBindings.CallingServiceSubcomponent.Builder>() {
          @Override
          public CallingServiceBindings.CallingServiceSubcomponent.Builder get() {
            return new CallingServiceSubcomponentBuilder();
          }
        };
    // Every Context-taking factory below reads this field, so it must be assigned before them;
    // builder.application is non-null because Builder.build checked it.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // One database repository per component; DoubleCheck builds it on the first get() and returns
    // the same object afterwards.
    this.mainDataRepositoryProvider =
        DoubleCheck.provider(
            MainDataRepositoryFactory.create(
                (Provider<Context>) (Provider) applicationProvider, DatabaseNameFactory.create()));
    // Not memoized: every get() on this provider builds a new SharedPrefsDataSource. Only
    // preferencesDataSourceProvider, which memoizes it, is read elsewhere, so the component hands
    // out one instance.
    this.sharedPrefsDataSourceProvider =
        SharedPrefsDataSourceFactory.create(
            (Provider<Context>) (Provider) applicationProvider, PrefsNameFactory.create());
    // The raw cast lets the memoized SharedPrefsDataSource be served under the
    // PreferencesDataSource type.
    this.preferencesDataSourceProvider = DoubleCheck.provider((Provider) sharedPrefsDataSourceProvider);
    // RemoteDataSourceProvider.getInstance() supplies the underlying provider; DoubleCheck keeps
    // the first value it returns.
    this.remoteDataSourceProvider =
        DoubleCheck.provider((Provider) RemoteDataSourceProvider.getInstance());
    // The raw data source is built from the Application context, memoized, and later passed on as
    // a RawDataApi.
    this.rawDataSourceProvider =
        DoubleCheck.provider(
            RawDataSourceFactory.create((Provider<Context>) (Provider) applicationProvider));
    // Combines the five providers above into one memoized LocalAndRemoteDataSource. CallingService
    // also reads preferencesDataSourceProvider, so the service and this data source share the same
    // PreferencesDataSource instance.
    this.dataRepositoryProvider =
        DoubleCheck.provider(
            LocalAndRemoteDataSourceFactory.create(
                (Provider<MainRepository>) (Provider) mainDataRepositoryProvider,
                preferencesDataSourceProvider,
                remoteDataSourceProvider,
                (Provider<RawDataApi>) (Provider) rawDataSourceProvider,
                (Provider<Context>) (Provider) applicationProvider));
    // The fragment builder providers are read only by the support-fragment maps inside the
    // activity and fragment subcomponents, never by the root dispatchers.
    this.mainFragmentSubcomponentFactoryProvider =
        new Provider<MainFragmentBindings.MainFragmentSubcomponent.Builder>() {
          @Override
          public MainFragmentBindings.MainFragmentSubcomponent.Builder get() {
            return new MainFragmentSubcomponentBuilder();
          }
        };
    this.previewFragmentSubcomponentFactoryProvider =
        new Provider<PreviewFragmentBindings.PreviewFragmentSubcomponent.Builder>() {
          @Override
          public PreviewFragmentBindings.PreviewFragmentSubcomponent.Builder get() {
            return new PreviewFragmentSubcomponentBuilder();
          }
        };
    this.moreFragmentSubcomponentFactoryProvider =
        new Provider<MoreFragmentBindings.MoreFragmentSubcomponent.Builder>() {
          @Override
          public MoreFragmentBindings.MoreFragmentSubcomponent.Builder get() {
            return new MoreFragmentSubcomponentBuilder();
          }
        };
    // Each view model factory receives the Application and the shared data source, cast to its
    // DataSource interface.
    this.mainViewModelProvider =
        MainViewModel_Factory.create(
            applicationProvider, (Provider<DataSource>) (Provider) dataRepositoryProvider);
    this.splashViewModelProvider =
        SplashViewModelFactory.create(
            applicationProvider, (Provider<DataSource>) (Provider) dataRepositoryProvider);
    this.previewViewModelProvider =
        PreviewViewModel_Factory.create(
            applicationProvider, (Provider<DataSource>) (Provider) dataRepositoryProvider);
    this.moreViewModelProvider =
        MoreViewModel_Factory.create(
            applicationProvider, (Provider<DataSource>) (Provider) dataRepositoryProvider);
    // Four entries, one per view model class; a class missing from this map gets no creator from
    // it.
    this.viewModelCreatorsProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(4)
            .put(MainViewModel.class, (Provider) mainViewModelProvider)
            .put(SplashViewModel.class, (Provider) splashViewModelProvider)
            .put(PreviewViewModel.class, (Provider) previewViewModelProvider)
            .put(MoreViewModel.class, (Provider) moreViewModelProvider)
            .build();
    // ViewModelFactoryModule.create receives the map provider, and DoubleCheck keeps a single
    // factory for all injected screens.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(ViewModelFactoryModule.create(viewModelCreatorsProvider));
    // Not memoized: a direct get() would create a new ContactDataSource each time. Only
    // contactDaoProvider, which memoizes it, is read, so CallingService always receives the same
    // instance.
    this.contactDataSourceProvider =
        ContactDataSourceFactory.create((Provider<Context>) (Provider) applicationProvider);
    this.contactDaoProvider = DoubleCheck.provider((Provider) contactDataSourceProvider);
  }

  /**
   * Serves inject(DaggerApplication): it sets the five Android dispatching injectors and then
   * calls injectSetInjected. Unlike injectMainApplication, it sets no data repository.
   */
  private DaggerApplication injectDispatchingAndroidInjector(DaggerApplication instance) {
    // Each dispatcher is built fresh from its map on this call; activities, services and the other
    // kinds are later resolved through these objects.
    DaggerApplication_MembersInjector.injectActivityInjector(instance, activityDispatchingInjector());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, broadcastReceiverDispatchingInjector());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentDispatchingInjector());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceDispatchingInjector());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, contentProviderDispatchingInjector());
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    return instance;
  }

  /**
   * Runs the same steps as injectDispatchingAndroidInjector, then hands MainApplication the shared
   * data source. The first get() here builds the memoized LocalAndRemoteDataSource, so it exists
   * from application injection onward.
   */
  private MainApplication injectMainApplication(MainApplication instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, activityDispatchingInjector());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, broadcastReceiverDispatchingInjector());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentDispatchingInjector());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceDispatchingInjector());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, contentProviderDispatchingInjector());
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    MainApplication_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    return instance;
  }

  /**
   * Four activities can be injected; each key maps to a provider that returns a new subcomponent
   * builder. The map is rebuilt on every call.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      activityInjectorMap() {
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(4)
        .put(
            MainActivity.class,
            (Provider) mainActivitySubcomponentFactoryProvider)
        .put(
            SplashActivity.class,
            (Provider) splashActivitySubcomponentFactoryProvider)
        .put(
            PreviewActivity.class,
            (Provider) previewActivitySubcomponentFactoryProvider)
        .put(
            MoreActivity.class,
            (Provider) moreActivitySubcomponentFactoryProvider)
        .build();
  }

  /**
   * The dispatcher chooses the factory by the activity's runtime class; an activity class not
   * listed in activityInjectorMap has no entry here.
   */
  private DispatchingAndroidInjector<Activity> activityDispatchingInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectorMap());
  }

  /**
   * No broadcast receivers are registered, so this dispatcher gets an empty map.
   */
  private DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverDispatchingInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
            emptyMap());
  }

  /**
   * Framework android.app fragments have no injectors; each activity subcomponent also uses this
   * empty dispatcher as its framework fragment injector.
   */
  private DispatchingAndroidInjector<Fragment> fragmentDispatchingInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
  }

  /**
   * CallingService is the only injectable service, so a singleton map holding just its builder
   * provider is enough.
   */
  private Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
      serviceInjectorMap() {
    return Collections.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
        singletonMap(CallingService.class,
            (Provider) callingServiceSubcomponentFactoryProvider);
  }

  private DispatchingAndroidInjector<Service> serviceDispatchingInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(serviceInjectorMap());
  }

  /**
   * Content providers also get an empty map, so this component injects none.
   */
  private DispatchingAndroidInjector<ContentProvider> contentProviderDispatchingInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends ContentProvider>, Provider<AndroidInjector.Factory<? extends ContentProvider>>>
            emptyMap());
  }

  /**
   * Which inject overload runs depends on the argument's static type; this one sets only the
   * dispatching injectors.
   */
  @Override
  public void inject(DaggerApplication arg0) {
    injectDispatchingAndroidInjector(arg0);
  }

  /**
   * Chosen when the argument's static type is MainApplication; it adds the data repository on top
   * of the dispatching injectors.
   */
  @Override
  public void inject(MainApplication mainApplication) {
    injectMainApplication(mainApplication);
  }

  /**
   * Subcomponent for one MainActivity; its builder only checked that an activity was seeded, and
   * all values come from the outer component's providers.
   */
  private final class MainActivitySubcomponentImpl
      implements MainActivityBindings.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
    }

    /**
     * Sets the support fragment injector from the three-fragment map, the framework fragment
     * injector to the outer empty dispatcher, and the memoized ViewModelFactory. MainActivity gets
     * the factory through MainActivityInjector, while the other three activities use
     * BaseActivityInjector.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, supportFragmentDispatchingInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.fragmentDispatchingInjector());
      MainActivityInjector.injectViewModelFactory(
          instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Main, Preview and More fragments can be injected inside this activity. The same three
     * entries appear in every activity and fragment subcomponent, and all of them point to the
     * outer builder providers.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        fragmentInjectorMap() {
      return MapBuilder
          .<Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>newMapBuilder(3)
          .put(
              MainFragment.class,
              (Provider) mainFragmentSubcomponentFactoryProvider)
          .put(
              PreviewFragment.class,
              (Provider) previewFragmentSubcomponentFactoryProvider)
          .put(
              MoreFragment.class,
              (Provider) moreFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Built fresh on each injection from fragmentInjectorMap.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> supportFragmentDispatchingInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * Performs member injection on the given activity and ignores the returned instance.
     */
    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }
  }

  /**
   * One builder is made per get() of mainActivitySubcomponentFactoryProvider; seedInstance must be
   * called before build.
   */
  private final class MainActivitySubcomponentBuilder
      extends MainActivityBindings.MainActivitySubcomponent.Builder {
    private MainActivity mainActivity;

    @Override
    public MainActivityBindings.MainActivitySubcomponent build() {
      // build() without a seeded activity throws IllegalStateException naming MainActivity.
      if (mainActivity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity arg0) {
      // A null activity is rejected here with NullPointerException, so build() sees null only when
      // seedInstance was never called.
      this.mainActivity = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Same shape as the MainActivity subcomponent, applied to SplashActivity.
   */
  private final class SplashActivitySubcomponentImpl
      implements SplashActivityBindings.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {
    }

    /**
     * Same steps as for MainActivity, except that the ViewModelFactory is set through
     * BaseActivityInjector.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, supportFragmentDispatchingInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.fragmentDispatchingInjector());
      BaseActivityInjector.injectViewModelFactory(
          instance, viewModelFactoryProvider.get());
      return instance;
    }

    private Map<Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        fragmentInjectorMap() {
      return MapBuilder
          .<Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>newMapBuilder(3)
          .put(
              MainFragment.class,
              (Provider) mainFragmentSubcomponentFactoryProvider)
          .put(
              PreviewFragment.class,
              (Provider) previewFragmentSubcomponentFactoryProvider)
          .put(
              MoreFragment.class,
              (Provider) moreFragmentSubcomponentFactoryProvider)
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> supportFragmentDispatchingInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    @Override
    public void inject(SplashActivity arg0) {
      injectSplashActivity(arg0);
    }
  }

  /**
   * Same shape as the MainActivity subcomponent, applied to PreviewActivity.
   */
  private final class PreviewActivitySubcomponentImpl
      implements PreviewActivityBindings.PreviewActivitySubcomponent {
    private PreviewActivitySubcomponentImpl(PreviewActivitySubcomponentBuilder builder) {
    }

    /**
     * PreviewActivity receives the shared ViewModelFactory through BaseActivityInjector.
     */
    private PreviewActivity injectPreviewActivity(PreviewActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, supportFragmentDispatchingInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.fragmentDispatchingInjector());
      BaseActivityInjector.injectViewModelFactory(
          instance, viewModelFactoryProvider.get());
      return instance;
    }

    private Map<Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        fragmentInjectorMap() {
      return MapBuilder
          .<Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>newMapBuilder(3)
          .put(
              MainFragment.class,
              (Provider) mainFragmentSubcomponentFactoryProvider)
          .put(
              PreviewFragment.class,
              (Provider) previewFragmentSubcomponentFactoryProvider)
          .put(
              MoreFragment.class,
              (Provider) moreFragmentSubcomponentFactoryProvider)
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> supportFragmentDispatchingInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    @Override
    public void inject(PreviewActivity arg0) {
      injectPreviewActivity(arg0);
    }
  }

  /**
   * Same shape as the MainActivity subcomponent, applied to MoreActivity.
   */
  private final class MoreActivitySubcomponentImpl
      implements MoreActivityBindings.MoreActivitySubcomponent {
    private MoreActivitySubcomponentImpl(MoreActivitySubcomponentBuilder builder) {
    }

    /**
     * MoreActivity receives the shared ViewModelFactory through BaseActivityInjector.
     */
    private MoreActivity injectMoreActivity(MoreActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, supportFragmentDispatchingInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.fragmentDispatchingInjector());
      BaseActivityInjector.injectViewModelFactory(
          instance, viewModelFactoryProvider.get());
      return instance;
    }

    private Map<Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        fragmentInjectorMap() {
      return MapBuilder
          .<Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>newMapBuilder(3)
          .put(
              MainFragment.class,
              (Provider) mainFragmentSubcomponentFactoryProvider)
          .put(
              PreviewFragment.class,
              (Provider) previewFragmentSubcomponentFactoryProvider)
          .put(
              MoreFragment.class,
              (Provider) moreFragmentSubcomponentFactoryProvider)
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> supportFragmentDispatchingInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    @Override
    public void inject(MoreActivity arg0) {
      injectMoreActivity(arg0);
    }
  }

  /**
   * Subcomponent for CallingService; it sets no fragment or dispatching injectors, only two data
   * dependencies.
   */
  private final class CallingServiceSubcomponentImpl
      implements CallingServiceBindings.CallingServiceSubcomponent {
    private CallingServiceSubcomponentImpl(CallingServiceSubcomponentBuilder builder) {
    }

    /**
     * Both values come from memoized providers, so every CallingService injected here gets the
     * same ContactDao and the same PreferencesDataSource that the LocalAndRemoteDataSource holds.
     */
    private CallingService injectCallingService(CallingService instance) {
      CallingServiceInjector.setDatabase(instance, contactDaoProvider.get());
      CallingServiceInjector.setDataSource(instance, preferencesDataSourceProvider.get());
      return instance;
    }

    @Override
    public void inject(CallingService arg0) {
      injectCallingService(arg0);
    }
  }

  /**
   * Subcomponent for a MainFragment hosted in any of the four activities, since each activity's
   * map lists it.
   */
  private final class MainFragmentSubcomponentImpl
      implements MainFragmentBindings.MainFragmentSubcomponent {
    private MainFragmentSubcomponentImpl(MainFragmentSubcomponentBuilder builder) {
    }

    /**
     * Sets the child fragment injector, so nested Main, Preview or More fragments can be injected,
     * and then the shared ViewModelFactory through BaseFragmentInjector.
     */
    private MainFragment injectMainFragment(MainFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, supportFragmentDispatchingInjector());
      BaseFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private Map<Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        fragmentInjectorMap() {
      return MapBuilder
          .<Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>newMapBuilder(3)
          .put(
              MainFragment.class,
              (Provider) mainFragmentSubcomponentFactoryProvider)
          .put(
              PreviewFragment.class,
              (Provider) previewFragmentSubcomponentFactoryProvider)
          .put(
              MoreFragment.class,
              (Provider) moreFragmentSubcomponentFactoryProvider)
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> supportFragmentDispatchingInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    @Override
    public void inject(MainFragment arg0) {
      injectMainFragment(arg0);
    }
  }

  /**
   * Same shape as the MainFragment subcomponent, applied to PreviewFragment.
   */
  private final class PreviewFragmentSubcomponentImpl
      implements PreviewFragmentBindings.PreviewFragmentSubcomponent {
    private PreviewFragmentSubcomponentImpl(PreviewFragmentSubcomponentBuilder builder) {
    }

    /**
     * Child fragment injector first, then the shared ViewModelFactory, as for MainFragment.
     */
    private PreviewFragment injectPreviewFragment(PreviewFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, supportFragmentDispatchingInjector());
      BaseFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private Map<Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        fragmentInjectorMap() {
      return MapBuilder
          .<Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>newMapBuilder(3)
          .put(
              MainFragment.class,
              (Provider) mainFragmentSubcomponentFactoryProvider)
          .put(
              PreviewFragment.class,
              (Provider) previewFragmentSubcomponentFactoryProvider)
          .put(
              MoreFragment.class,
              (Provider) moreFragmentSubcomponentFactoryProvider)
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> supportFragmentDispatchingInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    @Override
    public void inject(PreviewFragment arg0) {
      injectPreviewFragment(arg0);
    }
  }

  /**
   * Same shape as the MainFragment subcomponent, applied to MoreFragment.
   */
  private final class MoreFragmentSubcomponentImpl
      implements MoreFragmentBindings.MoreFragmentSubcomponent {
    private MoreFragmentSubcomponentImpl(MoreFragmentSubcomponentBuilder builder) {
    }

    /**
     * Child fragment injector first, then the shared ViewModelFactory, as for MainFragment.
     */
    private MoreFragment injectMoreFragment(MoreFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, supportFragmentDispatchingInjector());
      BaseFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private Map<Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        fragmentInjectorMap() {
      return MapBuilder
          .<Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>newMapBuilder(3)
          .put(
              MainFragment.class,
              (Provider) mainFragmentSubcomponentFactoryProvider)
          .put(
              PreviewFragment.class,
              (Provider) previewFragmentSubcomponentFactoryProvider)
          .put(
              MoreFragment.class,
              (Provider) moreFragmentSubcomponentFactoryProvider)
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> supportFragmentDispatchingInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    @Override
    public void inject(MoreFragment arg0) {
      injectMoreFragment(arg0);
    }
  }

  /**
   * Same seeding rule as MainActivitySubcomponentBuilder: call seedInstance with a non-null
   * SplashActivity, then build.
   */
  private final class SplashActivitySubcomponentBuilder
      extends SplashActivityBindings.SplashActivitySubcomponent.Builder {
    private SplashActivity splashActivity;

    @Override
    public SplashActivityBindings.SplashActivitySubcomponent build() {
      if (splashActivity == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity arg0) {
      this.splashActivity = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Same seeding rule as the other builders, applied to PreviewActivity.
   */
  private final class PreviewActivitySubcomponentBuilder
      extends PreviewActivityBindings.PreviewActivitySubcomponent.Builder {
    private PreviewActivity previewActivity;

    @Override
    public PreviewActivityBindings.PreviewActivitySubcomponent build() {
      if (previewActivity == null) {
        throw new IllegalStateException(PreviewActivity.class.getCanonicalName() + " must be set");
      }
      return new PreviewActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PreviewActivity arg0) {
      this.previewActivity = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Same seeding rule as the other builders, applied to MoreActivity.
   */
  private final class MoreActivitySubcomponentBuilder
      extends MoreActivityBindings.MoreActivitySubcomponent.Builder {
    private MoreActivity moreActivity;

    @Override
    public MoreActivityBindings.MoreActivitySubcomponent build() {
      if (moreActivity == null) {
        throw new IllegalStateException(MoreActivity.class.getCanonicalName() + " must be set");
      }
      return new MoreActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MoreActivity arg0) {
      this.moreActivity = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Made whenever the service dispatcher asks for a CallingService builder; seedInstance must come
   * before build.
   */
  private final class CallingServiceSubcomponentBuilder
      extends CallingServiceBindings.CallingServiceSubcomponent.Builder {
    private CallingService callingService;

    @Override
    public CallingServiceBindings.CallingServiceSubcomponent build() {
      if (callingService == null) {
        throw new IllegalStateException(CallingService.class.getCanonicalName() + " must be set");
      }
      return new CallingServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CallingService arg0) {
      this.callingService = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Same seeding rule as the other builders, applied to MainFragment.
   */
  private final class MainFragmentSubcomponentBuilder
      extends MainFragmentBindings.MainFragmentSubcomponent.Builder {
    private MainFragment mainFragment;

    @Override
    public MainFragmentBindings.MainFragmentSubcomponent build() {
      if (mainFragment == null) {
        throw new IllegalStateException(MainFragment.class.getCanonicalName() + " must be set");
      }
      return new MainFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainFragment arg0) {
      this.mainFragment = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Same seeding rule as the other builders, applied to PreviewFragment.
   */
  private final class PreviewFragmentSubcomponentBuilder
      extends PreviewFragmentBindings.PreviewFragmentSubcomponent.Builder {
    private PreviewFragment previewFragment;

    @Override
    public PreviewFragmentBindings.PreviewFragmentSubcomponent build() {
      if (previewFragment == null) {
        throw new IllegalStateException(PreviewFragment.class.getCanonicalName() + " must be set");
      }
      return new PreviewFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PreviewFragment arg0) {
      this.previewFragment = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Same seeding rule as the other builders, applied to MoreFragment.
   */
  private final class MoreFragmentSubcomponentBuilder
      extends MoreFragmentBindings.MoreFragmentSubcomponent.Builder {
    private MoreFragment moreFragment;

    @Override
    public MoreFragmentBindings.MoreFragmentSubcomponent build() {
      if (moreFragment == null) {
        throw new IllegalStateException(MoreFragment.class.getCanonicalName() + " must be set");
      }
      return new MoreFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MoreFragment arg0) {
      this.moreFragment = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Root builder: it holds the Application until build() passes the builder to the private
   * constructor.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // Rejects null with NullPointerException and returns this, so calls can be chained.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // build() without application(...) throws IllegalStateException naming Application.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }
}
