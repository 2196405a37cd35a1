/*
 * Names the four modes a crop tool can be in.
 */
package app.listeners;

public enum CropTool {
    NONE,
    SELECT_ALL,
    ROTATE,
    SELECT_BORDERS;
}
