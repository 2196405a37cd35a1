package app.model

/** Error body of the campaign API, read with Gson when a call fails. */
data class ApiError(
    val message: String? = null,
)
