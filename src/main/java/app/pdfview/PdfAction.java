/*
 * Modes passed to PdfPagesFragment.transitionMode as its current and next action.
 */
package app.pdfview;

public enum PdfAction {
    
    NONE,

    SCAN_NEW,

    OCR,

    EDIT,

    SHARE;
}
