package repository;

import remote.RemoteSource;

/**
 * The app's remote data (the campaign server), reached through the one RemoteSource of the app
 * component.
 */
public final class RemoteRepository {
    public final RemoteSource remoteSource;

    public RemoteRepository(RemoteSource remoteSource) {
        this.remoteSource = remoteSource;
    }
}
