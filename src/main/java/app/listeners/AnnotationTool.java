/*
 * Names the seven annotation tool values, starting with NONE.
 */
package app.listeners;

public enum AnnotationTool {
  NONE,
  PENCIL,
  HIGHLIGHTER,
  ERASER,
  NOTE,
  SIGNATURE,
  STAMP
}
