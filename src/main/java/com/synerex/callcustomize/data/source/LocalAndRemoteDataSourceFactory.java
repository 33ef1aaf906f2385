package com.synerex.callcustomize.data.source;

import a.b.c_2;

import android.content.Context;

import com.synerex.callcustomize.data.source.raw.RawDataApi;
import com.synerex.callcustomize.data.source.prefs.PreferencesDataSource;
import com.synerex.callcustomize.data.source.database.MainRepository;
import com.synerex.callcustomize.data.source.remote.RemoteDataSource;

/**
 * Holds providers rather than values, so dependencies are resolved only when a data source is
 * built.
 */
public final class LocalAndRemoteDataSourceFactory implements c_2<LocalAndRemoteDataSource> {

    private final javax.a.a_2<MainRepository> databaseProvider;

    private final javax.a.a_2<PreferencesDataSource> preferencesProvider;

    private final javax.a.a_2<RemoteDataSource> remoteProvider;

    private final javax.a.a_2<RawDataApi> localProvider;

    private final javax.a.a_2<Context> contextProvider;

    public LocalAndRemoteDataSourceFactory(
            javax.a.a_2<MainRepository> databaseProvider,
            javax.a.a_2<PreferencesDataSource> preferencesDataSourceProvider,
            javax.a.a_2<RemoteDataSource> remoteDataSourceProvider,
            javax.a.a_2<RawDataApi> localDataSourceProvider,
            javax.a.a_2<Context> contextProvider) {

        this.databaseProvider = databaseProvider;
        this.preferencesProvider = preferencesDataSourceProvider;
        this.remoteProvider = remoteDataSourceProvider;
        this.localProvider = localDataSourceProvider;
        this.contextProvider = contextProvider;
    }

    public static c_2<LocalAndRemoteDataSource> create(
            javax.a.a_2<MainRepository>  databaseProvider, javax.a.a_2<PreferencesDataSource> prefs,
            javax.a.a_2<RemoteDataSource> remote, javax.a.a_2<RawDataApi> local, javax.a.a_2<Context> contextProvider) {

        return new LocalAndRemoteDataSourceFactory(databaseProvider, prefs, remote, local, contextProvider);
    }

    @Override
    public LocalAndRemoteDataSource b() {
        return provideDataSource();
    }

    /**
     * Each call pulls fresh values from all five providers and returns a new data source with its
     * own config and selection state.
     */
    public LocalAndRemoteDataSource provideDataSource() {
        return new LocalAndRemoteDataSource(
                databaseProvider.b(),
                preferencesProvider.b(),
                remoteProvider.b(),
                localProvider.b(),
                contextProvider.b()
        );
    }
}
