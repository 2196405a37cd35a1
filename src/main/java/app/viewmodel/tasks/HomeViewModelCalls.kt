package app.viewmodel.tasks

import android.net.Uri
import app.scan.ExportPdfUseCase
import app.scan.GeneratePdfCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow

/*
 * The calls the view model tasks make on the screens' event flow (kotlinx MutableSharedFlow) and on
 * the PDF use case, under the names the tasks use.
 */

/** Sends an event to the screen, waiting while the flow is full (MutableSharedFlow.emit). */
suspend fun <T> MutableSharedFlow<T>.b(value: T) = emit(value)

/** Sends an event without waiting; dropped when the flow cannot take it (MutableSharedFlow.tryEmit). */
fun <T> MutableSharedFlow<T>.n(value: T) = tryEmit(value)

/** Writes one A4 PDF of the given pages into the cache (GeneratePdfCoroutine) and returns its path. */
suspend fun ExportPdfUseCase.generatePdf(pdfFileName: String, pages: ArrayList<Uri>, quality: Int) =
    GeneratePdfCoroutine(this, pdfFileName, pages, quality).execute()

/** True when no folder under QuickScan is named [folderName] yet (HomeFolderCoroutine). */
fun com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel.homeFolderCoroutine(folderName: String): Boolean =
    HomeFolderCoroutine(this, folderName, null).invokeSuspend(Unit) as Boolean
