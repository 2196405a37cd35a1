/*
 * Four editor tool kinds, BRUSH_DRAWING to EMOJI, with no attached data.
 */
package editor;

public enum EditorTool {
    BRUSH_DRAWING,
    TEXT,
    IMAGE,
    EMOJI
}
