package diagnostics

import logging.Logger2

/**
 * The log helper's calls as Kotlin code makes them on the shared sink (CompositeLogger.logger),
 * which Java's static members can't take.
 */
fun LogHelper.log(tag: String, message: String) = Logger2.log(tag, message)

fun LogHelper.tag(name: String): String = Logger2.createTag(name)

fun LogHelper.log2(tag: String, message: String) = Logger2.log2(tag, message)

/** Writes an error line under tag, with the throwable's stack trace when there is one. */
fun logError(tag: String, message: String, throwable: Throwable?) = Logger2.logException(tag, message, throwable)
