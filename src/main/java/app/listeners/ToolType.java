/*
 * Tool choices; a page change resets the create-PDF screen to NONE.
 */
package app.listeners;

public enum ToolType {
    NONE,
    SCAN_NEW,
    FILTERS,
    OCR,
    EDIT,
    SHARE
}
