// Stand-in for iText 5's com.itextpdf.text.pdf.PdfReader: OpenPDF's PdfReader (which opens, and
// with the owner or user password decrypts, the file), plus iText's static debugmode flag, which
// OpenPDF lacks and the code reads.
package com.itextpdf.text.pdf;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class PdfReader extends com.lowagie.text.pdf.PdfReader {

    /* iText's debug flag; read only, it changes nothing here */
    public static boolean debugmode = false;

    /*
     * Opens filename, decrypting it with password (user or owner); BadPasswordException if wrong. The
     * file is read whole, as iText holds it open: the caller may delete it while the reader is in use.
     */
    public PdfReader(String filename, byte[] password) throws IOException {
        super(Files.readAllBytes(Paths.get(filename)), password);
    }
}
