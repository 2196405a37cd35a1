package backup;

import org.opencv.core.Point;

/**
 * Geometry helper of the document warp: the length of a quadrilateral's edges.
 */
public final class BackupCoroutine {

    /**
     * The straight-line distance between two points.
     */
    public static double distance(Point from, Point to) {
        double dx = from.x - to.x;
        double dy = from.y - to.y;
        return Math.sqrt(dx * dx + dy * dy);
    }
}
