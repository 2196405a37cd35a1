/*
 * Gathers many small interface implementations in one class, with the kind field choosing
 * behaviour where one method must serve several uses. createAdapter returns a SimpleLoader only
 * for kind 22, and apply encodes a bitmap packet to JPEG only for kind 3, otherwise wrapping a
 * camera frame. The companion holds helpers used without an instance: a Room trigger name builder,
 * a parenthesis-aware string match, a lazily created shared instance and SavedStateHandle
 * restoration from bundles. Most other members return fixed defaults or do nothing.
 */
package app.mlkit.logging

import android.content.ContentValues
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import android.text.InputFilter
import android.text.Spannable
import android.text.method.TransformationMethod
import android.util.Size
import androidx.lifecycle.SavedStateHandle
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Objects
import org.json.JSONException
import org.json.JSONObject

open class CompatHelper : ui.ProviderFactory, processing.ResultHandler, actions.ActionSource, migration.Transformer, source.ItemSource,
    loader.LoaderFactory, video.SourceInitializer, encode.ResourceWriter, factory.ObjectFactory, events.EventListener, modules.SelectionPolicy {

    override fun canHandle(menu: ui.MenuModel): Boolean = false

    override fun getPriority(options: encode.EncodeOptions): Int {
        return 1
    }

    /**
     * The two updates must run in this order. The first sets period_count to 1 only on rows that
     * already have an enqueue time. The second then stamps the current time on periodic rows that
     * had none. Reversed, the newly stamped rows would also get period_count reset.
     */
    override fun resetWorkSpecPeriod(database: sqlite.Database) {
        val query: String = "UPDATE workspec SET period_count = 1 WHERE last_enqueue_time <> 0 AND interval_duration <> 0"
        database.execSql(query)
        val values: ContentValues = ContentValues(1)
        values.put("last_enqueue_time", System.currentTimeMillis())
        val whereClause: String = "last_enqueue_time = 0 AND interval_duration <> 0 "
        val whereArgs: Array<Any?> = arrayOf()
        database.update("WorkSpec", 3, values, whereClause, whereArgs)
    }

    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, source: Any) {
        // source must be an AssetFileDescriptor, or the cast throws ClassCastException. Passing
        // startOffset and length makes the extractor read only the asset's byte range, not the
        // whole underlying file.
        val afd: AssetFileDescriptor = source as AssetFileDescriptor
        extractor.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
    }

    @Throws(JSONException::class)
    constructor(`object`: JSONObject) {
        this.kind = 19
        `object`.getLong("preorderReleaseTimeMillis")
        `object`.getLong("preorderPresaleEndTimeMillis")
    }

    /**
     * Chooses the branch in createAdapter and apply. It is 19 from JSON, 24 with no arguments, and
     * 0 in ensureInstance.
     */
    var kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    companion object {
        /**
         * Wraps the name in backticks so it can go into SQL as-is. For example, ("note", "INSERT")
         * gives `room_table_modification_trigger_note_INSERT`, backticks included.
         */
        fun roomTriggerName(tableName: String, triggerType: String): String {
            val triggerName: String = StringBuilder("`room_table_modification_trigger_")
                .append(tableName)
                .append("_")
                .append(triggerType)
                .append("`")
                .toString()
            return triggerName
        }

        var instance: CompatHelper? = null

        // True when current equals s, or is s wrapped in a single outer pair of parentheses
        fun isWrappedMatch(current: kotlin.String, s: kotlin.String?): kotlin.Boolean {
            val currentString: kotlin.String = current
            val expectedString: kotlin.String? = s
            if (currentString == expectedString) {
                return true
            } else if (currentString.length == 0) {
                return false
            }
            // Scans once, counting opening minus closing parentheses. "(a)" against "a" strips to
            // "a" and matches. "(a)(b)" returns false because the first ')' brings the count to 0
            // before the end. "((a))" against "(a)" matches, because only one outer layer is
            // removed.
            var parenthesisBalance: kotlin.Int = 0
            var index: kotlin.Int = 0
            while (index < currentString.length) {
                val char: kotlin.Char = currentString.get(index)
                val nextIndex = index + 1
                if (index == 0 && char != '(') {
                    return false
                }
                if (char == '(') {
                    parenthesisBalance++
                } else if (char == ')') {
                    parenthesisBalance--
                    if (parenthesisBalance == 0 && index != currentString.length - 1) {
                        return false
                    }
                }
                index = nextIndex
            }
            if (parenthesisBalance == 0) {
                // The inner text is trimmed, so "( a )" matches "a".
                return currentString.substring(1, currentString.length - 1).trim() == expectedString
            }
            return false
        }

        /**
         * Synchronized so that two threads calling at once cannot both see null and each create an
         * instance.
         */
        @Synchronized
        fun ensureInstance() {
            if (instance == null) {
                instance = CompatHelper(0)
            }
        }

        fun restoreSavedState(
            savedInstance: Bundle?,
            persistentState: Bundle?
        ): SavedStateHandle {
            // With no saved instance state, the handle starts from persistentState's entries, or
            // empty when that is null too.
            if (savedInstance == null) {
                val originalEntry =
                    if (persistentState == null) SavedStateHandle() else {
                        val buffer: HashMap<String, Any?> = HashMap<String, Any?>()
                        val set: Set<String> = persistentState.keySet()
                        for (key in set) {
                            val value = persistentState.get(key)
                            buffer.put(key, value)
                        }
                        val mapEntry = SavedStateHandle(buffer)
                        mapEntry
                    }
                return originalEntry
            } else {
                val classLoader = SavedStateHandle::class.java.getClassLoader()!!
                savedInstance.setClassLoader(classLoader)
                val keys = savedInstance.getParcelableArrayList<Parcelable>("keys")
                val values = savedInstance.getParcelableArrayList<Parcelable>("values")
                // keys and values are parallel lists. If either is missing or their sizes differ,
                // the bundle is rejected.
                if (keys == null || values == null || keys.size != values.size) {
                    throw IllegalStateException("Invalid bundle passed as restored state")
                } else {
                    // A LinkedHashMap keeps the saved order; if a key repeats, its later value
                    // wins.
                    val map = LinkedHashMap<String, Any?>()
                    val size: Int = keys.size
                    for (i in 0..<size) {
                        val key = keys.get(i)
                        map.put(key as String, values.get(i))
                    }
                    val mapEntry2: SavedStateHandle = SavedStateHandle(map)
                    return mapEntry2
                }
            }
        }

        fun createProvider(owner: state.StoreOwner): state.StoreProvider {
            val provider = state.StoreProvider(owner)
            return provider
        }
    }

    constructor() : this(24)

    /**
     * Defaults for the text hooks that follow: no spans are reported, filters and the
     * transformation are returned unchanged, and focus and visibility changes are ignored.
     * Subclasses may override each one.
     */
    open fun hasSpans(spannable: Spannable?): kotlin.Boolean {
        return false
    }

    open fun applyInputFilters(filters: Array<InputFilter>?): Array<InputFilter>? {
        return filters
    }

    open fun wrapTransformation(method: TransformationMethod?): TransformationMethod? {
        return method
    }

    open fun onFocusChanged(enabled: Boolean) {
    }

    open fun onVisibilityChanged(enabled: Boolean) {
    }

    open fun isCompatible(): Boolean {
        return false
    }

    override fun saveBufferToFile(o: Any, file: File, options: encode.EncodeOptions): Boolean {
        val holder = o as engine.ResourceHolder
        val drawable = holder.get() as gif.AnimatedDrawable

        try {
            // asReadOnlyBuffer gives a view with its own position, so writing neither alters the
            // decoder's data nor moves its position. The casts throw unless o holds an
            // AnimatedDrawable whose decoder is a StandardDecoder. Only IOException becomes false.
            util.ByteBufferUtils.toFile((drawable.state.frameLoader.decoder as gifdecoder.StandardDecoder).rawData.asReadOnlyBuffer(), file)
            return true
        } catch (e: IOException) {
            // A failed write is reported as false
        }

        return false
    }

    override fun setRetrieverSource(
        retriever: MediaMetadataRetriever,
        source: Any
    ) {
        // Same contract as setExtractorSource: only the asset's byte range is read.
        val afd = source as AssetFileDescriptor
        retriever.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
    }

    /**
     * A local version takes precedence: if it is nonzero, selection becomes -1 and the remote is
     * never queried. Otherwise a nonzero remote version gives 1. When both are 0, selection stays
     * as SelectionResult was constructed.
     */
    override fun resolveInstallState(context: Context, id: kotlin.String, versionSource: modules.VersionSource): modules.SelectionResult {
        val result = modules.SelectionResult()
        result.localVersion = versionSource.getLocalVersion(context, id)
        if (result.localVersion != 0) {
            result.selection = 0 - 1
        } else {
            result.remoteVersion = versionSource.getRemoteVersion(context, id, true)
            if (result.remoteVersion != 0) {
                result.selection = 1
            }
        }
        return result
    }

    override fun createAdapter(multiFactory: loader.BackupCoroutine): loader.ResourceLoader {
        return when (kind) {
            22 -> {
                loader.SimpleLoader(0)
            }
            else -> {
                // Every kind other than 22 builds a loader from multiFactory for Uri to
                // ParcelFileDescriptor.
                loader.DelegatingLoader(multiFactory.build(Uri::class.java, ParcelFileDescriptor::class.java), 0)
            }
        }
    }

    override fun apply(p: Any?): Any {
        when (kind) {
            3 -> {
                val input: jpeg.JpegInput = p as jpeg.JpegInput
                val packet: processing.Packet = input.packet
                val outputStream: ByteArrayOutputStream = ByteArrayOutputStream()
                val bitmap: Bitmap = packet.data as Bitmap
                // Compresses at input.quality. The new packet keeps the old size, crop, rotation,
                // transform and capture info; only the data and format change.
                bitmap.compress(Bitmap.CompressFormat.JPEG, input.quality, outputStream)
                val jpegBytes: ByteArray = outputStream.toByteArray()
                val metadata = packet.metadata
                Objects.requireNonNull(metadata)
                val size: Size? = packet.size
                val cropRect: Rect? = packet.cropRect
                val rotationDegrees: Int = packet.rotationDegrees
                val matrix: Matrix? = packet.transform
                val captureInfo: capture.CaptureInfo? = packet.captureInfo
                // 256 is the JPEG image format
                val result: processing.Packet = processing.Packet(
                    jpegBytes,
                    metadata,
                    256,
                    size,
                    cropRect,
                    rotationDegrees,
                    matrix,
                    captureInfo
                )
                return result
            }
            else -> {
                // Every kind other than 3 expects a Packet holding a FrameImage. It wraps the
                // image with the image's tags and timestamp plus the packet's rotation and
                // transform.
                val packet: processing.Packet = p as processing.Packet
                val image: camera.FrameImage = packet.data as camera.FrameImage
                val info: camera.FrameInfo = camera.FrameInfo(
                    image.imageInfo().tags(),
                    image.imageInfo().timestamp(),
                    packet.rotationDegrees,
                    packet.transform
                )
                val frame: camera.SettableFrame = camera.SettableFrame(image, packet.size, info)
                frame.setCropRect(packet.cropRect)
                return frame
            }
        }
    }

    override fun onStateChanged(menu: ui.MenuModel, event: Boolean) {
        Unit
    }

    override fun onReset() {
        Unit
    }

    override fun onError(e: kotlin.Throwable?) {
        Unit
    }

    override fun onUpdate(index: kotlin.Int, value: Any?) {
        Unit
    }

    /**
     * Returns a new empty list on each call, so callers never share one.
     */
    override fun createList(): Any {
        return ArrayList<Any>()
    }
}
