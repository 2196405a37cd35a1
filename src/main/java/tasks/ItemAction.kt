package tasks

import app.scan.QuickScanDirectories
import com.ralvalin.quick_scan.mvvm.viewModel.ViewPdfViewModel

/**
 * The folder a viewer handler works in, by code: 0 (rename) the session copy cache/Session/QuickScan,
 * 1 (share) the kept originals files/Original, 2 (delete) the session originals cache/Session/Original.
 */
class ItemAction(private val viewModel: ViewPdfViewModel, private val code: Int) : () -> String {

    override fun invoke(): String = QuickScanDirectories(viewModel.pdfWriter, code).save()
}
