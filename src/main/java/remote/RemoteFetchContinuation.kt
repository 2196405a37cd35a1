/*
 * Calls apiService.fetch with the query and returns the raw Retrofit Response unchanged.
 */
package remote

import retrofit2.Response as v0_2

class RemoteFetchContinuation internal constructor(
    private val source: RemoteSource,
    private val query: String,
) {

    suspend fun invokeSuspend(): v0_2<Any> {
        return source.apiService.fetch(query)
    }
}
