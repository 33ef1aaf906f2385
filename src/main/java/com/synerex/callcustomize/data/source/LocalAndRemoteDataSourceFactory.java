/*
 * Dagger-style factory that builds a LocalAndRemoteDataSource from five providers: database
 * repository, preferences, remote source, raw source and context. get delegates to
 * provideDataSource. That method asks each provider for its value at that moment and passes the
 * values to the package-private constructor, so every get returns a new instance.
 */
package com.synerex.callcustomize.data.source;

import dagger.internal.Factory;

import android.content.Context;

import com.synerex.callcustomize.data.source.raw.RawDataApi;
import com.synerex.callcustomize.data.source.prefs.PreferencesDataSource;
import com.synerex.callcustomize.data.source.database.MainRepository;
import com.synerex.callcustomize.data.source.remote.RemoteDataSource;

import javax.inject.Provider;

public final class LocalAndRemoteDataSourceFactory implements Factory<LocalAndRemoteDataSource> {

    private final Provider<MainRepository> databaseProvider;

    private final Provider<PreferencesDataSource> preferencesProvider;

    private final Provider<RemoteDataSource> remoteProvider;

    private final Provider<RawDataApi> localProvider;

    private final Provider<Context> contextProvider;

    public LocalAndRemoteDataSourceFactory(
            Provider<MainRepository> databaseProvider,
            Provider<PreferencesDataSource> preferencesDataSourceProvider,
            Provider<RemoteDataSource> remoteDataSourceProvider,
            Provider<RawDataApi> localDataSourceProvider,
            Provider<Context> contextProvider) {

        this.databaseProvider = databaseProvider;
        this.preferencesProvider = preferencesDataSourceProvider;
        this.remoteProvider = remoteDataSourceProvider;
        this.localProvider = localDataSourceProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Static creation point taking the providers in the constructor's order. The providers are
     * only stored here, not called.
     */
    public static Factory<LocalAndRemoteDataSource> create(
            Provider<MainRepository>  databaseProvider, Provider<PreferencesDataSource> prefs,
            Provider<RemoteDataSource> remote, Provider<RawDataApi> local, Provider<Context> contextProvider) {

        return new LocalAndRemoteDataSourceFactory(databaseProvider, prefs, remote, local, contextProvider);
    }

    @Override
    public LocalAndRemoteDataSource get() {
        return provideDataSource();
    }

    /**
     * Argument order must match the constructor: database, preferences, remote, local, context.
     * Each instance holds its own config and selection state, so objects from separate calls share
     * neither.
     */
    public LocalAndRemoteDataSource provideDataSource() {
        return new LocalAndRemoteDataSource(
                databaseProvider.get(),
                preferencesProvider.get(),
                remoteProvider.get(),
                localProvider.get(),
                contextProvider.get()
        );
    }
}
