/*
 * Names the four image filters the PDF page editor can apply.
 */
package app.listeners;

public enum FilterMode {

    Original,
    Gray,
    Magic,
    BlackAndWhite

}
