package app.utils

/**
 * A use-case result the caller knows the success value of: T names what SuccessResult.value holds
 * (a SuccessResult or an ErrorResult at run time).
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias PdfResult<T> = ExtractResult
