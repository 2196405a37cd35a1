package com.ralvalin.quick_scan.mvvm.viewModel

import a7.FileUtils
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.ralvalin.quick_scan.mvvm.model.objects.CropPoints
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel
import data.FileRepository
import logging.CompositeLogger
import diagnostics.log
import diagnostics.tag
import j7.CollectionUtils
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import com.ralvalin.quick_scan.data.local.DocRecord
import app.scan.SaveDocumentUseCase
import app.bridge.UriBitmapLoader
import java.io.File
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.viewmodel.tasks.FileUpdateJob
import app.viewmodel.tasks.annotationBitmapCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import java.util.ArrayList

class AnnotationViewModel(
    internal val application: Application,
    savedStateHandle: SavedStateHandle,
    val preferences: UriBitmapLoader,
    val fileRepository: SaveDocumentUseCase,
    val documentRepository: FileRepository
) : ViewModel() {

    internal val logTag =  CompositeLogger.logger.tag(AnnotationViewModel::class.java.simpleName)

    var cropPoints = ArrayList<CropPoints>()
    val file: FileModel?
    var selectedPosIndex = 0
    val currentDirectory: String

    //  OUT EVENTS
    internal val mutableEvents = Channel<Any>()
    val events = mutableEvents.receiveAsFlow()

    // LiveData
    internal val mutableStatus = MutableLiveData<Any>()
    val status: MutableLiveData<Any> = mutableStatus

    internal val mutableCount = MutableLiveData<Any>()
    val count: MutableLiveData<Any> = mutableCount

    internal val mutableSelectedPos = MutableLiveData<Any>()
    val selectedPos: MutableLiveData<Any> = mutableSelectedPos

    /** Reads the page images. */
    internal val bitmapLoader: UriBitmapLoader get() = preferences

    /** The pages written by the last save, or null when the save failed. */
    val savedFiles = MutableLiveData<List<Bitmap>?>()

    /** True while pages are saved. */
    val isLoading = MutableLiveData<Boolean>()

    /** True once the pages could not be loaded and the screen should close. */
    val isFinished: LiveData<Boolean> = Transformations.map(mutableCount) { it == true }

    /**
     * Loads the pages named by cropPoints into status (see annotationBitmapCoroutine).
     */
    fun loadDocument() {
        viewModelScope.launch { annotationBitmapCoroutine(this@AnnotationViewModel) }
    }

    /**
     * Writes the annotated pages over the document and updates its row (FileUpdateJob). A save
     * that ends without the row updated gives savedFiles null.
     */
    fun saveAnnotatedPages(pages: ArrayList<Bitmap>) {
        viewModelScope.launch {
            isLoading.value = true
            mutableSelectedPos.value = false
            FileUpdateJob(this@AnnotationViewModel, pages).run()
            savedFiles.value = if (mutableSelectedPos.value == true) pages else null
            isLoading.value = false
        }
    }

    companion object {
        /**
         * updateFileInfo for a caller that holds its own continuation.
         */
        @JvmStatic
        fun updateFileInfo(viewModel: AnnotationViewModel, file: FileModel?, path: String?, continuation: Continuation<DocRecord>): Any? {
            val block: suspend () -> DocRecord = { viewModel.updateFileInfo(file!!, path!!) }
            return block.startCoroutineUninterceptedOrReturn(continuation)
        }
    }


    init {
        //Making Folder
        currentDirectory = savedStateHandle["CURRENT_DIRECTORY"] ?: run {
            // getExternalFilesDir returns null when shared storage is unavailable, so internal
            // filesDir is used instead.
            val baseDir = application.getExternalFilesDir(null) ?: application.filesDir
            if (!baseDir.exists()) baseDir.mkdirs()
            val docFolder = File(baseDir, "QuickScan")
            if (!docFolder.exists()) docFolder.mkdirs()
            docFolder.absolutePath
        }

        file = savedStateHandle["fileModel"]

        // Defaults to the first page when no position was passed.
        selectedPosIndex = savedStateHandle["CURRENT_SELECTED_POS"] ?: 0
        CompositeLogger.logger.log(logTag,"SELECTED POS: $selectedPosIndex")
        savedStateHandle.get<ArrayList<CropPoints>>("CROP_POINTS").let { list ->
            val savedPoints = list ?: arrayListOf()
            // A missing or empty saved list keeps the fresh empty list, so cropPoints is never
            // null.
            if (savedPoints.isNotEmpty()) {
                CompositeLogger.logger.log(logTag,"SIZE: ${savedPoints.size}")

                cropPoints = savedPoints
            }
        }
    }


    // -----------------------------
    // DATABASE OPERATIONS
    // -----------------------------
    internal suspend fun updateFileInfo(file: FileModel, path: String): DocRecord {
        val fileId = file.id.toLong()
        val existingItem = documentRepository.getFileById(fileId)

        // Builds a new record that keeps id, date, sync and upload flags and page type from the
        // stored row, and takes name, path, folder, password and lock from the model.
        return DocRecord().apply {
            id = existingItem.id
            name = CollectionUtils.nameFromPath(path)
            // Counts every entry in the directory. This is 0 when path is not a readable
            // directory, because listFiles then returns null.
            pageCount = File(path).listFiles()?.size ?: 0
            this.path = path
            folderId = file.folderId.toLong()
            createdAt = existingItem.createdAt
            // The date, the sync and upload flags and the page type are copied unchanged.
            sync = existingItem.sync
            isUpload = existingItem.isUpload
            password = file.password
            type = existingItem.type
            size = File(path).listFiles()?.let { FileUtils.sizeOf(it) } ?: 0.0
            isPasscodeLock = file.isPasscodeLock
        }
    }
}
