package localdb

import app.di.AppComponent
import com.ralvalin.quick_scan.QuickScanApp
import com.ralvalin.quick_scan.data.local.CropEntity
import com.ralvalin.quick_scan.data.local.DocRecord
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's local repository, as its component builds it over the Room database: a document and its
 * crop rows are stored and read back, and deleting the document's crops removes them.
 */
@RunWith(RobolectricTestRunner::class)
class LocalRepositoryTest {

    private fun repository(): LocalRepository {
        val app = RuntimeEnvironment.getApplication() as QuickScanApp
        return (app.generatedComponent() as AppComponent).dataSourceProvider.get() as LocalRepository
    }

    private fun crop(name: String, docId: Long, x: Float, filter: Int) = CropEntity().apply {
        documentId = docId
        fileName = name
        x1 = x; y1 = x + 1; x2 = x + 2; y2 = x + 3; x3 = x + 4; y3 = x + 5; x4 = x + 6; y4 = x + 7
        filterIndex = filter
    }

    @Test
    fun documentWithCropsIsStoredAndReadBack() = runBlocking {
        val repository = repository()
        val doc = DocRecord("Scan 1", 2, "/files/QuickScan/Scan 1", 0L, 1, 2048.0, 1700000000000L, null)
        val docId = repository.insertDocument(doc)
        repository.insertCropPoints(listOf(crop("1.jpg", docId, 10f, 1), crop("2.jpg", docId, 20f, 4)))

        val read = repository.getDocumentById(docId)
        assertEquals("Scan 1", read.name)
        assertEquals("/files/QuickScan/Scan 1", read.path)
        val crops = repository.QueryCropsByDoc(docId).sortedBy { it.fileName }
        assertEquals(listOf("1.jpg", "2.jpg"), crops.map { it.fileName })
        assertEquals(13f, crops[0].y2, 0f)
        assertEquals(4, crops[1].filterIndex)
        assertEquals(listOf(docId), repository.queryAllDocuments().map { it.id })

        assertEquals(2, repository.deleteByDocumentId(docId))
        assertEquals(0, repository.QueryCropsByDoc(docId).size)
    }
}
