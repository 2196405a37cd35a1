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
import java.util.ArrayList

class AnnotationViewModel(
    private val application: Application,
    savedStateHandle: SavedStateHandle,
    val preferences: UriBitmapLoader,
    val fileRepository: SaveDocumentUseCase,
    val documentRepository: FileRepository
) : ViewModel() {

    private val logTag =  CompositeLogger.logger.tag(AnnotationViewModel::class.java.simpleName)

    var cropPoints = ArrayList<CropPoints>()
    val file: FileModel?
    var selectedPosIndex = 0
    val currentDirectory: String

    //  OUT EVENTS
    private val mutableEvents = Channel<Any>()
    val events = mutableEvents.receiveAsFlow()

    // LiveData
    private val mutableStatus = MutableLiveData<Any>()
    val status: MutableLiveData<Any> = mutableStatus

    private val mutableCount = MutableLiveData<Any>()
    val count: MutableLiveData<Any> = mutableCount

    private val mutableSelectedPos = MutableLiveData<Any>()
    val selectedPos: MutableLiveData<Any> = mutableSelectedPos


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
    private suspend fun updateFileInfo(file: FileModel, path: String): DocRecord {
        val fileId = file.id.toLong()
        val existingItem = documentRepository.getFileById(fileId)

        // Builds a new record that keeps id, timestamps, favorite flag and thumbnail from the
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
            // updatedAt is copied unchanged rather than set to the current time.
            updatedAt = existingItem.updatedAt
            isFavorite = existingItem.isFavorite
            password = file.password
            thumbnail = existingItem.thumbnail
            size = File(path).listFiles()?.let { FileUtils.sizeOf(it) } ?: 0.0
            passcodeLock = file.isPasscodeLock
        }
    }
}
