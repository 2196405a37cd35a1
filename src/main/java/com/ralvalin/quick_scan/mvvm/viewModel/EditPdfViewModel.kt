/*
 * Restores the working folder, selected position, crop points and original uris from
 * SavedStateHandle. When crop points exist, it empties pendingPages and launches
 * GenerateImagesTask on the IO dispatcher. Results go out through paired LiveData fields and the
 * pageFlow channel. updateFileInfo rebuilds a DocRecord from the stored row, the model and the
 * folder at path.
 */
package com.ralvalin.quick_scan.mvvm.viewModel

import config.AppConfigManager as FileUtils
import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.i0_2 as MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.measurement.p5_2
import com.ralvalin.quick_scan.mvvm.model.objects.CropPoints
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel
import android.graphics.Bitmap as PageModel
import app.scan.warp.DocumentWarper as PageState
import data.FileRepository
import logging.CompositeLogger
import diagnostics.log
import diagnostics.tag
import app.viewmodel.tasks.GenerateImagesTask
import j7.CollectionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import usecase.LocalHelper as PdfEngine
import com.ralvalin.quick_scan.data.local.DocRecord
import app.scan.SaveDocumentUseCase
import app.bridge.UriBitmapLoader
import java.io.File
import java.util.ArrayList

class EditPdfViewModel(
    @JvmField val application: Application,
    savedStateHandle: SavedStateHandle,
    val fileRepository: FileRepository,
    val pdfRepository: SaveDocumentUseCase,
    val settings: UriBitmapLoader,
    internal val pdfEngine: PdfEngine,
    val imageStore: p5_2
) : ViewModel() {

    @JvmField
    val logTag = CompositeLogger.logger.tag(EditPdfViewModel::class.java.simpleName)

    @JvmField
    val file: FileModel? = savedStateHandle["fileModel"]
    internal val currentDirectory: String
    @JvmField
    var previewBitmap: Bitmap? = null

    /**
     * This is a Lazy holder: callers read pageState.value, and the DocumentWarper is built once,
     * on that first read.
     */
    val pageState = lazy { PageState() }
    /**
     * The same list object is exposed as pages, so clearing it here or in onCleared also empties
     * pages.
     */
    @JvmField
    val pendingPages = arrayListOf<PageModel>()
    @JvmField
    var cropPoints = arrayListOf<CropPoints>()
    @JvmField
    var originalUris = arrayListOf<Uri?>()
    @JvmField
    var selectedPosIndex = 0

    // OUT EVENTS
    val pageFlow = Channel<Any>()
    val pageEvents = pageFlow.receiveAsFlow()

    // LiveData
    val mutableLoading = MutableLiveData<Any>()
    /**
     * Each public LiveData here is the very object of its mutable field, so a write through either
     * name reaches the same observers.
     */
    @JvmField
    val loading: MutableLiveData<Any> = mutableLoading

    val mutableSaved = MutableLiveData<Any>()
    @JvmField
    val saved: MutableLiveData<Any> = mutableSaved

    val mutableFileUpdated = MutableLiveData<Any>()
    @JvmField
    val fileUpdated: MutableLiveData<Any> = mutableFileUpdated

    val mutableError = MutableLiveData<Any>()
    @JvmField
    val error: MutableLiveData<Any> = mutableError

    /** The pages shown in the pager: pendingPages under the name the edit screen reads. */
    @JvmField
    val pages = pendingPages

    init {
        // Example: with no saved CURRENT_DIRECTORY and an external files dir of /x/files, the path
        // is /x/files/QuickScan, created if missing; filesDir is used when external storage is
        // unavailable.
        currentDirectory = savedStateHandle["CURRENT_DIRECTORY"] ?: run {
            val baseDir = application.getExternalFilesDir(null) ?: application.filesDir
            if (!baseDir.exists()) baseDir.mkdirs()
            val docFolder = File(baseDir, "QuickScan")
            if (!docFolder.exists()) docFolder.mkdirs()
            docFolder.absolutePath
        }

        selectedPosIndex = savedStateHandle["CURRENT_SELECTED_POS"] ?: 0
        CompositeLogger.logger.log(logTag,"SELECTED POS: $selectedPosIndex")

        val savedPoints = savedStateHandle.get<ArrayList<CropPoints>>("CROP_POINTS") ?: arrayListOf()
        if (savedPoints.isNotEmpty()) {
            CompositeLogger.logger.log(logTag,"SIZE: ${savedPoints.size}")
            cropPoints = savedPoints
            // Both cropPoints and the emptied pendingPages are set before the task is launched,
            // and it runs only when CROP_POINTS held at least one entry.
            pendingPages.clear()
            viewModelScope.launch(
                context = Dispatchers.IO,
                block = GenerateImagesTask(this)
            )
        }

        val savedOriginals = savedStateHandle.get<ArrayList<Uri?>>("ORIGINAL_URIS") ?: arrayListOf()
        if (savedOriginals.isNotEmpty()) {
            CompositeLogger.logger.log(logTag,"ORIGINAL SIZE: ${savedOriginals.size}")
            originalUris = savedOriginals
        }
    }


    internal fun onFileUpdated() {
        CompositeLogger.logger.log(logTag,"FILE UPDATED")
        // postValue lets a background coroutine report this, and the value reaches observers on
        // the main thread.
        mutableFileUpdated.postValue(true)
    }

    // -----------------------------
    // DATABASE OPERATIONS
    // -----------------------------
    internal suspend fun updateFileInfo(file: FileModel, path: String): DocRecord {
        val fileId = file.id.toLong()
        val existingItem = fileRepository.getFileById(fileId)

        // Keeps id, createdAt, updatedAt, isFavorite and thumbnail from the stored row, while
        // name, path, folder, password and lock come from the model and path, so updatedAt is not
        // refreshed here.
        return DocRecord().apply {
            id = existingItem.id
            name = CollectionUtils.nameFromPath(path)
            // Counts every entry in the folder; listFiles gives null when path is not a directory
            // or cannot be read, which yields 0. Example: a folder with 4 page files yields 4.
            pageCount = File(path).listFiles()?.size ?: 0
            this.path = path
            folderId = file.folderId.toLong()
            createdAt = existingItem.createdAt
            updatedAt = existingItem.updatedAt
            isFavorite = existingItem.isFavorite
            password = file.password
            thumbnail = existingItem.thumbnail
            // Lists the folder a second time for the total size, with 0.0 when it cannot be
            // listed.
            size = File(path).listFiles()?.let { FileUtils.getTotalSize(it) } ?: 0.0
            passcodeLock = file.isPasscodeLock
        }
    }

    companion object {
        /** The static entry the resumable frame (EditPdfContinuation) calls. */
        @JvmStatic
        suspend fun updateFileInfo(model: EditPdfViewModel, file: FileModel, path: String): DocRecord =
            model.updateFileInfo(file, path)
    }


    /** The re-cropped page a finished crop hands back becomes the preview the filters work on. */
    fun setPreviewBitmap(bitmap: Bitmap?) {
        previewBitmap = bitmap
    }

    /**
     * Returns the same object as error and mutableError.
     */
    fun getError(): MutableLiveData<Any> = error

    override fun onCleared() {
        // Drops the page list's references when the view model is destroyed.
        pendingPages.clear()
    }
}
