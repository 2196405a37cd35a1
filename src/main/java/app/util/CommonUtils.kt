/*
 * Shared helpers for argument and index checks, %s-only message formatting, duration conversion
 * and display, low-level coroutine starting and resuming, and file paths and writes. The functions
 * keep no shared state. checkPositionIndexes builds its messages with format2, and the coroutine
 * helpers use kotlinx.coroutines internals, which the file-level suppressions make reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("CommonUtils")

package app.util

import app.taskrunner.Task
import app.taskrunner.ActivityAnnotationBinding as TaskInfo
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import java.io.FileOutputStream
import java.util.logging.Logger
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.io.FilePathComponents
import kotlin.io.use
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

fun logTask(logger: Logger, task: Task, info: TaskInfo, label: String) {
    // Pads the label to 22 characters, left-aligned, so task names line up; nothing is logged
    // unless the logger admits FINE.
    logger.fine("${info.name} ${String.format("%-22s", label)}: " + task.name)
}

fun checkArgument(b: Boolean) {
    if (!b) {
        throw IllegalArgumentException()
    }
}

fun checkPositionIndexes(index: Int, size: Int) {
    // Valid indexes are 0 through size inclusive. A negative index is reported first; otherwise a
    // negative size throws IllegalArgumentException. Example: index 5 with size 3 gives "index (5)
    // must not be greater than size (3)".
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(
            if (index < 0) format2("%s (%s) must not be negative",
                "index",
                index) else if (size < 0) throw IllegalArgumentException("negative size: " + size) else format2(
                "%s (%s) must not be greater than size (%s)",
                "index",
                index,
                size))
    }
}

fun convertDuration(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
    // TimeUnit.convert truncates toward zero and saturates on overflow, so 1500 ms converted to
    // seconds gives 1.
    return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
}

@OptIn(InternalCoroutinesApi::class)
suspend fun delay(timeMillis: Long) {
    if (timeMillis <= 0) return
    return suspendCancellableCoroutine sc@ { cont: CancellableContinuation<Unit> ->
        if (timeMillis < Long.MAX_VALUE) {
            cont.context.delay.scheduleResumeAfterDelay(timeMillis, cont)
        }
    }
}

/**
 * Fills each "%s" in order, leaving other % sequences as literal text. Leftover arguments are
 * appended in brackets, and surplus %s stay as text. Example: format2("a %s b", 1, 2) gives "a 1 b
 * [2]".
 */
fun format2(template: String, vararg args: Any?): String {
    val builder: StringBuilder = StringBuilder(template.length + 16 * args.size)
    var templateStart: Int = 0
    val argCount: Int = args.size
    var placeholderStart: Int = 0

    while(placeholderStart < argCount) {
        val i: Int = template.indexOf("%s", templateStart)
        if (i == -1) {
            break
        }

        builder.append(template, templateStart, i)
        builder.append(args[placeholderStart])
        templateStart = i + 2
        ++placeholderStart
    }

    builder.append(template, templateStart, template.length)
    if (placeholderStart < args.size) {
        builder.append(" [")
        builder.append(args[placeholderStart++])

        while(placeholderStart < args.size) {
            builder.append(", ")
            builder.append(args[placeholderStart++])
        }

        builder.append(']')
    }

    return builder.toString()
}

/**
 * Chooses s, ms or µs by magnitude, rounds half away from zero and right-aligns to 6 characters.
 * Cut-offs sit at 999.5 units so that a value rounding to 1000 moves up a unit: 999_400 ns gives
 * "999 µs", while 999_600 ns gives "  1 ms". Negative branches subtract the half unit because
 * integer division truncates toward zero.
 */
fun formatDuration(nanos: Long): String {
    val unit: Long
    val value: Long
    if (nanos <= -999500000L) {
        unit = (nanos - 500000000L) / 1000000000L
        value = unit
        return String.format("%6s", value.toString() + " s ")
    } else if (nanos <= -999500L) {
        unit = (nanos - 500000L) / 1000000L
        value = unit
        return String.format("%6s", value.toString() + " ms")
    } else if (nanos <= 0L) {
        unit = (nanos - 500L) / 1000L
        value = unit
        return String.format("%6s", value.toString() + " \u00b5s")
    } else if (nanos < 999500L) {
        unit = (nanos + 500L) / 1000L
        value = unit
        return String.format("%6s", value.toString() + " \u00b5s")
    } else if (nanos < 999500000L) {
        unit = (nanos + 500000L) / 1000000L
        value = unit
        return String.format("%6s", value.toString() + " ms")
    } else {
        unit = (nanos + 500000000L) / 1000000000L
        value = unit
        return String.format("%6s", value.toString() + " s ")
    }
}

/**
 * Starts block at once, with receiver as its scope and completion as its continuation. If creating
 * or starting throws synchronously, completion is failed with that error, which is also rethrown.
 */
@OptIn(InternalCoroutinesApi::class)
fun runAndCancelOnError(block: suspend CoroutineScope.() -> Unit, receiver: AbstractCoroutine<Unit>, completion: AbstractCoroutine<Unit>) {
    try {
        block.createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), null)
    } catch (e: Throwable) {
        completion.resumeWithException(e)
        throw e
    }
}

/**
 * The caller resumes with exception thrown from this call only after a task on Dispatchers.Default
 * has run.
 */
suspend fun dispatchError(exception: Exception) {
    return suspendCoroutine sc@ { cont: kotlin.coroutines.Continuation<Unit> ->
        val dispatcher = Dispatchers.Default
        dispatcher.dispatch(cont.context) {
            cont.resumeWithException(exception)
        }
    }
}

/**
 * The root is a leading separator, a "//server/share/" prefix, a drive prefix such as "C:" plus a
 * separator, or a whole path ending in ':'; otherwise it is empty. With '/', "/a/b" gives root "/"
 * and segments [a, b], while "a/b" gives root "" and [a, b].
 */
internal fun File.splitRootAndSegments(): FilePathComponents {
    val path = this.path
    val separatorChar = File.separatorChar
    val i = path.indexOf(separatorChar, 0)
    val rootNameEnd = if (i == 0) {
        if (path.length > 1 && path[1] == separatorChar) {
            val i2: Int = path.indexOf(separatorChar, 2)
            if (i2 >= 0) {
                val i3: Int = path.indexOf(separatorChar, i2 + 1)
                if (i3 >= 0) i3 + 1 else path.length
            } else {
                1
            }
        } else {
            1
        }
    } else if (i > 0 && path[i - 1] == ':') {
        i + 1
    } else if (i == -1 && path.length > 0 && path[path.lastIndex] == ':') {
        path.length
    } else {
        0
    }
    val rootName = path.substring(0, rootNameEnd)
    val subPath = path.substring(rootNameEnd)
    val splittedSegments: List<File> = if (subPath.isEmpty()) {
        emptyList()
    } else {
        subPath.split(separatorChar).map { File(it) }
    }
    return FilePathComponents(File(rootName), splittedSegments)
}

/**
 * FileOutputStream creates or truncates the file, and use closes the stream even when write
 * throws.
 */
fun File.writeBytes(bs: ByteArray) {
    FileOutputStream(this).use { it.write(bs); Unit }
}
