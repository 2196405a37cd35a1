/*
 * Names the four image filter choices, starting with Original.
 */
package app.listeners;

public enum ImageFilter {
  Original,
  Gray,
  Magic,
  BlackAndWhite
}
