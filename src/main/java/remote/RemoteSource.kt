/*
 * Turns suspend API calls into a SuccessResult holding the body or an ErrorResult instead of an
 * exception. safeApiCall runs apiCall, which throws on any non-2xx response after reading the
 * error body. This means every failure ends in one of the catch blocks.
 */
package remote

import app.model.ApiError
import app.utils.ErrorResult
import app.utils.SuccessResult
import retrofit2.Response as v0_2
import logging.CompositeLogger
import mb.n_2
import java.net.SocketException
import java.net.SocketTimeoutException

class RemoteSource(val apiService: ApiService) {
    private val genericErrorMessage = "Something went wrong"
    private val networkErrorMessage = "Your request cannot be processed at the moment, please try again later."

    init {
        CompositeLogger.i("RemoteSource");
    }

    /**
     * Socket timeouts and socket errors give code 104, and anything else gives 100. A null
     * exception message falls back to the fixed strings.
     */
    suspend fun safeApiCall(call: suspend () -> v0_2<Any>): Any {
        return try {
            apiCall(call)
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            ErrorResult(104, e.message ?: networkErrorMessage)
        } catch (e: SocketException) {
            e.printStackTrace()
            ErrorResult(104, e.message ?: networkErrorMessage)
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorResult(100, e.message ?: genericErrorMessage)
        }
    }

    private suspend fun apiCall(call: suspend () -> v0_2<Any>): Any {
        val response = call.invoke()

        return if (response.isSuccessful)
            SuccessResult(response.body()!!)
        else {
            // errorBody() may be null, which leaves error null for the parse below.
            val error = response.errorBody()?.string();

            // Converting Error String to JSON Object
            android.support.v4.media.session.a_2.J(n_2().b(ApiError::class.java, error))
            // The exception thrown next has no message, so safeApiCall returns ErrorResult(100,
            // genericErrorMessage).
            val code = response.code()

            // Unsuccessful responses end up in the generic error handling of safeApiCall
            throw NullPointerException();
        }
    }
}
