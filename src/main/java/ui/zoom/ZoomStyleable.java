/*
 * Abstract holder of a single public static array of ten ids, with no other members.
 */
package ui.zoom;

public abstract class ZoomStyleable {

	// Styleable attribute resource ids
	public static final int[] attrs = { 2130969851, 2130969852, 2130969853, 2130969854, 2130969855,
			2130969856, 2130969857, 2130969858, 2130969859, 2130969860 };
}
