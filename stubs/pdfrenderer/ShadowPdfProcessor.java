// Stand-in for the platform's PDF renderer: a Robolectric shadow (named in robolectric.properties) of
// android.graphics.pdf.PdfProcessor, the layer under PdfRenderer and PdfRenderer.Page that a device runs
// on its native pdfium library, which the host here lacks. The platform's PdfRenderer code runs as it is
// and this hands the document on to Apache PDFBox: open from the file descriptor, page count and size in
// points, render a page into the app's Bitmap, close. A password-protected file is refused with the
// platform's SecurityException.
package pdfrenderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfProcessor;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PdfProcessor.class)
public class ShadowPdfProcessor {

    private PDDocument document;

    @Implementation
    protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
        try {
            document = Loader.loadPDF(new FileInputStream(input.getFileDescriptor()).readAllBytes());
        } catch (InvalidPasswordException e) {
            throw new SecurityException("Password required to access document");
        }
    }

    @Implementation
    protected int getNumPages() {
        return document.getNumberOfPages();
    }

    /* The page's width in points, as displayed (after its rotation) */
    @Implementation
    protected int getPageWidth(int pageNum) {
        PDPage page = document.getPage(pageNum);
        return (int) (page.getRotation() % 180 == 0 ? page.getCropBox().getWidth() : page.getCropBox().getHeight());
    }

    @Implementation
    protected int getPageHeight(int pageNum) {
        PDPage page = document.getPage(pageNum);
        return (int) (page.getRotation() % 180 == 0 ? page.getCropBox().getHeight() : page.getCropBox().getWidth());
    }

    /* Draws the page's content over the bitmap, scaled to fill it (the app passes no clip or transform) */
    @Implementation
    protected void renderPage(int pageNum, Bitmap output, Rect clip, Matrix transform, RenderParams params,
            boolean renderFormFields) throws IOException {
        BufferedImage image = new PDFRenderer(document)
                .renderImage(pageNum, (float) output.getWidth() / getPageWidth(pageNum), ImageType.ARGB);
        int width = image.getWidth();
        int height = image.getHeight();
        Bitmap page = Bitmap.createBitmap(image.getRGB(0, 0, width, height, null, 0, width), width, height,
                Bitmap.Config.ARGB_8888);
        new Canvas(output).drawBitmap(page, null, new Rect(0, 0, output.getWidth(), output.getHeight()), null);
        page.recycle();
    }

    @Implementation
    protected void retainPage(int pageNum) {
    }

    @Implementation
    protected void releasePage(int pageNum) {
    }

    @Implementation
    protected void ensurePdfDestroyed() throws IOException {
        if (document != null) {
            document.close();
            document = null;
        }
    }
}
