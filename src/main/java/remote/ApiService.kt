package remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The campaign REST API, under the base URL ProviderSwitch builds (provider 7).
 */
interface ApiService {

    /** Fetches the details of the campaign named by query. */
    @GET("campaign")
    suspend fun fetch(@Query("query") query: String): Response<Any>
}
