/*
 * Removes the password from a protected PDF and hands the unlocked copy to page extraction. The
 * PDF is first copied into the cache, then opened with the supplied password and stamped into a
 * temporary file. That temporary file is reopened and stamped back over the copy's own path, after
 * which the pages are extracted from that path. Each failure goes through failure, which deletes
 * the copy and returns code 100 with a message.
 */
package app.scan

import android.app.Application
import android.net.Uri
import app.utils.ErrorResult
import app.utils.ExtractResult
import com.google.android.gms.internal.auth.m_2
import com.itextpdf.text.DocumentException
import com.itextpdf.text.exceptions.BadPasswordException
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfStamper
import com.ralvalin.quick_scan.R
import state.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class PdfDecryptor(
    private val helper: m_2,
    private val uri: Uri,
    private val password: String,
) {
    suspend fun decrypt(): ExtractResult {
        // A failure here leaves no copy behind, so failure gets a null file.
        val copiedFile = try {
            withContext(Dispatchers.IO) {
                ProtectedFileCopier(helper, uri)
            }
        } catch (e: Exception) {
            return failure(null, e.message, R.string.error_cant_extract_pdf)
        }

        // The value of this try, and of the inner try that ends it, is the method's result: the
        // page extraction result on success, an ErrorResult otherwise.
        return try {
            val inputPath = copiedFile.absolutePath
            PdfReader.debugmode

            val newFile = PdfReader(inputPath, password.toByteArray(Charsets.UTF_8))

            // For example "/cache/doc.pdf" becomes "/cache/doc_UnEncrypted.pdf"; every ".pdf" in
            // the path is replaced, and a path without one stays unchanged.
            val outputPath = inputPath.replace(".pdf", "_UnEncrypted.pdf")

            val file = helper.u(outputPath) as String

            // Prefers the user password the reader yields; failing that, the supplied password is
            // used, but only when the reader reports encryption.
            val bytesOfPassword = newFile.computeUserPassword()
                ?: password.toByteArray(Charsets.UTF_8).takeIf { newFile.isEncrypted }

            // Go on only when a user password is known for the encrypted reader, recovered from it
            // or supplied. Otherwise drop the copy and return code 100.
            if (bytesOfPassword == null) {
                if (copiedFile.exists()) {
                    copiedFile.delete()
                }

                return ErrorResult(
                    100,
                    (helper.p as Application).getString(R.string.error_cant_extract_pdf)
                )
            }

            var fileOutputStream: FileOutputStream? = null
            var fileOutputStream2: FileOutputStream? = null
            try {
                fileOutputStream = FileOutputStream(file)
                val stamper = PdfStamper(
                    newFile,
                    fileOutputStream
                )

                // The known user password goes in as user password and the supplied one as owner
                // password, so the reader below can open the temporary file with the supplied
                // password.
                stamper.setEncryption(
                    bytesOfPassword,
                    password.toByteArray(Charsets.UTF_8),
                    2052,
                    2
                )

                stamper.close()
                newFile.close()

                // The cache copy is deleted only after the first stamper and reader are closed,
                // and its path is reused as the destination of the second stamper.
                File(inputPath).delete()

                PdfReader.debugmode

                val reader =
                    PdfReader(file, password.toByteArray(Charsets.UTF_8))

                // Write the document back to the original path without encryption
                fileOutputStream2 =
                    FileOutputStream(inputPath)

                val stamper2 = PdfStamper(reader, fileOutputStream2)

                File(file).delete()

                stamper2.close()
                reader.close()

                val q = helper.q as AppContextHolder
                val uriText = Uri.parse(inputPath)

                // The extractor reads the rewritten file at inputPath, and its result becomes this
                // method's success result.
                withContext(Dispatchers.IO) {
                    PdfPagesExtractor(uriText, q).extract()
                }
            } catch (e: Exception) {
                failure(
                    copiedFile,
                    e.message,
                    R.string.error_cant_extract_pdf
                )
            } catch (e: Error) {
                failure(
                    copiedFile,
                    e.message,
                    R.string.error_cant_extract_pdf
                )
            } finally {
                // Runs on success and on every failure, so both streams are closed and the
                // temporary file never outlives this call.
                fileOutputStream?.close()
                fileOutputStream2?.close()
                File(file).delete()
            }
        } catch (e: DocumentException) {
            failure(
                copiedFile,
                e.message,
                R.string.message_incorrect_password
            )
        } catch (e: BadPasswordException) {
            failure(
                copiedFile,
                null,
                R.string.message_incorrect_password
            )
        } catch (e: IOException) {
            failure(
                copiedFile,
                e.message,
                R.string.message_incorrect_password
            )
        } catch (e: Exception) {
            failure(
                copiedFile,
                e.message,
                R.string.error_cant_extract_pdf
            )
        }
    }

    /**
     * Deletes file when it still exists, then returns code 100 with message, or with the fallback
     * string resource when message is null.
     */
    private fun failure(
        file: File?,
        message: String?,
        fallbackResource: Int,
    ): ExtractResult {

        if (file?.exists() == true) {
            file.delete()
        }

        val finalMessage =
            message ?: (helper.p as android.app.Application).getString(fallbackResource)

        return ErrorResult(100, finalMessage)
    }
}

/**
 * Decrypts the PDF behind uri with password through the storage helper that copies it into the
 * cache; the success value is the list of extracted page uris.
 */
suspend fun m_2.decryptPdfFile(uri: Uri, password: String): ExtractResult = PdfDecryptor(this, uri, password).decrypt()

/**
 * Copies the PDF behind uri into the cache folder (ProtectedFileCopier, run in place on the
 * caller's dispatcher); the copy is the File returned.
 */
private fun ProtectedFileCopier(helper: m_2, uri: Uri): File =
    ProtectedFileCopier(com.google.android.gms.internal.auth.ApplicationHolder(helper.p), uri, null).invokeSuspend(Unit) as File
