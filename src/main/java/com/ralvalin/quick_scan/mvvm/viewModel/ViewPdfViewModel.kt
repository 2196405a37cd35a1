package com.ralvalin.quick_scan.mvvm.viewModel

import android.app.Application
import android.content.Context
import androidx.lifecycle.i0_2 as MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel
import config.ImportConfig
import state.AppContextHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.i0_2 as PagingControl
import ui.insets.SuccessMessageEvent
import ui.insets.UiEvent
import usecase.LocalHelper as Exporter
import kotlin.lazy as ItemHandler
import helpers.CollectionUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.Logger2 as Logger
import app.utils.PreferenceManager
import com.ralvalin.quick_scan.data.local.DocRecord
import data.FileRepository
import app.scan.ExportPdfUseCase
import app.scan.SaveDocumentUseCase
import app.scan.TextExtractor
import config.AppConfigManager
import app.viewmodel.tasks.CopyFileTask
import tasks.ItemAction
import java.io.File
import com.ralvalin.quick_scan.mvvm.model.objects.CropPoints
import app.viewmodel.tasks.ViewPdfSaveCropsTask

@HiltViewModel
class ViewPdfViewModel @Inject constructor(
    @JvmField val application: Application,
    savedStateHandle: SavedStateHandle,
    val fileRepository: FileRepository,
    private val scanRepository: ImportConfig,
    val pdfWriter: AppContextHolder,
    val imageProcessor: ExportPdfUseCase,
    val fileStorage: SaveDocumentUseCase,
    val exporter: Exporter,
    val pdfGenerator: TextExtractor,
    val preferences: PreferenceManager
) : ViewModel() {

    @JvmField
    val tag = Logger.getTag("ViewPdfViewModel")
    /**
     * ItemAction codes are rename 0, share 1 and delete 2.
     */
    @JvmField
    val renameHandler = ItemHandler(ItemAction(this, 0))

    @JvmField
    val deleteHandler = ItemHandler(ItemAction(this, 2))

    @JvmField
    val shareHandler = ItemHandler(ItemAction(this, 1))

    val channel = Channel<UiEvent>(Channel.UNLIMITED)
    val eventFlow = channel.receiveAsFlow()

    @JvmField
    val pages = ArrayList<CropPoints>()
    private val _pageList = PagingControl<Any>()
    val pageList: PagingControl<Any> = _pageList

    private val _fileUpdated = MutableLiveData<Boolean>()
    @JvmField
    val fileUpdated: MutableLiveData<Boolean> = _fileUpdated

    private val _rearranged = MutableLiveData<Boolean>()
    val rearranged: MutableLiveData<Boolean> = _rearranged

    private val _loading = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> = _loading

    private val _saved = MutableLiveData<Boolean>()
    val saved: MutableLiveData<Boolean> = _saved

    private val _error = MutableLiveData<Boolean>()
    val error: MutableLiveData<Boolean> = _error

    private val _sharing = MutableLiveData<Boolean>()
    val sharing: MutableLiveData<Boolean> = _sharing

    @JvmField
    val file = savedStateHandle.get<FileModel>("fileModel")
    @JvmField
    val currentDirectory: String
    @JvmField
    var freePagesLeft = 0
    @JvmField
    var selectedItems = ArrayList<Any>()
    // Folder names gathered by collectFolderNames
    @JvmField
    val folderNames = ArrayList<String>()

    /** The same list under the name the folder-name check reads. */
    @JvmField
    val folders = folderNames

    /** Pages loaded: PdfPagesFragment refreshes its pager. */
    @JvmField
    val pagesState: MutableLiveData<Any> = _pageList

    /** OCR result: success flag with the recognised text, or false with the error message. */
    @JvmField
    val textState = MutableLiveData<Pair<Boolean, CharSequence>>()

    /** Path of the saved OCR text file, shared as text. */
    @JvmField
    val mutableSaved = MutableLiveData<String>()

    @JvmField
    val progressState: MutableLiveData<String> = mutableSaved

    @JvmField
    val mutablePageList: MutableLiveData<Any> = _pageList

    @JvmField
    val mutableFileUpdated: MutableLiveData<Boolean> = _fileUpdated

    @JvmField
    val updateState: MutableLiveData<Boolean> = _fileUpdated

    /** Path of the generated PDF, shared as a PDF. */
    @JvmField
    val mutableProgress = MutableLiveData<String>()

    @JvmField
    val messageState: MutableLiveData<String> = mutableProgress

    /** The document was deleted: the viewer finishes. */
    @JvmField
    val mutableSharing: MutableLiveData<Boolean> = _sharing

    @JvmField
    val resultState: MutableLiveData<Boolean> = _sharing

    /** The pages under the name the image-pick task reads. */
    internal val cropList: ArrayList<CropPoints>
        get() = pages

    /** Reads the images an image-picker result carries (PickImagesCoroutine). */
    internal val imagePicker: ImportConfig
        get() = scanRepository

    /** The pages added beyond the stored document, counted against the free page limit. */
    internal val requestCode: Int
        get() = freePagesLeft

    /** The events LoadViewPdfFiles sends go to the same channel as the others. */
    val pagingSource: Channel<UiEvent>
        get() = channel

    init {
        val directoryPath = savedStateHandle.get<String>("CURRENT_DIRECTORY")

        // Without a passed directory, this falls back to a QuickScan folder under the external
        // files dir, or under filesDir when external storage is unavailable. Both levels are
        // created if missing.
        currentDirectory = directoryPath ?: File(
            (application.getExternalFilesDir(null) ?: application.filesDir).apply {
                if (!exists()) mkdirs()
            },
            "QuickScan"
        ).apply {
            if (!exists()) mkdirs()
        }.absolutePath
    }



    /**
     * z true reports a rearrange and false a file update. Posted, so any thread may report.
     */
    private fun postResultMessage(model: ViewPdfViewModel, z: Boolean) {
        val str: String
        val c: Context = model.application
        val event = model.channel
        val tag = model.tag
        if (z) {
            Logger.debug(tag, "FILE REARRANGED")
            str = c.getString(R.string.image_rearranged_succes)
            val errorEvent = SuccessMessageEvent()
            errorEvent.message = str
            event.trySend(errorEvent)
            model._rearranged.postValue(true)
            return
        }
        Logger.debug(tag, "FILE UPDATED")
        str = c.getString(R.string.file_updated_success)
        val errorEvent2 = SuccessMessageEvent()
        errorEvent2.message = str
        event.trySend(errorEvent2)
        model._fileUpdated.postValue(true)
    }


    companion object {
    /**
     * Keeps id, createdAt, category, thumbnail and favorite from the stored record, and takes
     * folder, password and passcode lock from x. Name, path, page count and size are recomputed
     * from directory y. pageCount counts every entry in y, and both it and size are 0 when y
     * cannot be listed.
     */
    @JvmStatic
    suspend fun buildFileUpdate(model: ViewPdfViewModel, x: FileModel, y:String): DocRecord {
        val prev = model.fileRepository.getDocumentById(x.id.toLong())
        val h = DocRecord()
        h.id = prev.id
        h.name = CollectionUtils.nameFromPath(y)
        h.pageCount = File(y).listFiles()?.size ?: 0
        h.path = y
        h.folderId = x.folderId.toLong()
        h.createdAt = prev.createdAt
        h.category = prev.category
        h.thumbnailPath = prev.thumbnailPath
        h.password = x.password
        h.isFavorite = prev.isFavorite
        h.size = File(y).listFiles()?.let { AppConfigManager.getTotalSize(it) } ?: 0.0
        h.passcodeLock = x.isPasscodeLock
        return h
    }
    }

    fun addPages(list: ArrayList<CropPoints>) {
        pages.addAll(list)
        file?.let {
            val pagesCount = it.pageCount.toInt()
            // pages accumulates across calls. For example, pageCount 3 with 5 pages gives 2 free
            // pages left. Otherwise the result is 0 once freeScanCounts is nonzero, or else every
            // page counts.
            freePagesLeft = when {
                pages.size > pagesCount -> pages.size - pagesCount
                preferences.prefs.getInt("freeScanCounts",0)!=0 -> 0
                else -> pages.size
            }
        }
        Logger.debug(tag, "CROP LIST: ${pages.size}")
    }

    /** Copies the document into the session folders and loads its pages. */
    fun initialize() {
        loadFiles()
    }

    // loading objects on background thread
    fun loadFiles() {
        viewModelScope.launch(Dispatchers.Default) { CopyFileTask(this@ViewPdfViewModel) }
    }


    // Recursive function to collect folder names
    fun collectFolderNames(path: String) {
        val directory = File(path)
        val files = CollectionUtils.listFiles(directory)

        // A null listing adds nothing.
        files?.forEach { file ->
            if (file.isDirectory) {
                folderNames.add(file.name)
                collectFolderNames(file.absolutePath) // recursion
            }
        }
    }


    /** The crop points of the open document's pages, the rows ViewPdfSaveCropsTask stores. */
    val cropPoints: ArrayList<CropPoints>
        get() = pages

    /** The crop store (tbl_crop) the save-crops task counts, clears and fills. */
    val pdfEngine: Exporter
        get() = exporter

    /** The OCR text state under the name the extract-text task sets: (true, text) or (false, message). */
    val mutableLoading: MutableLiveData<Pair<Boolean, CharSequence>>
        get() = textState

    /** Posts the rearranged (true) or updated (false) message for this view model. */
    fun postResultMessage(z: Boolean) = postResultMessage(this, z)

    /**
     * After a saved update of document fileId: stores its pages' crop rows, then posts the
     * rearranged (isFileExists true) or updated message.
     */
    suspend fun postResultMessage(fileId: Long, isFileExists: Boolean) = ViewPdfSaveCropsTask(fileId, isFileExists)

    /** buildFileUpdate for this view model. */
    suspend fun buildFileUpdate(x: FileModel, y: String): DocRecord = buildFileUpdate(this, x, y)
}
