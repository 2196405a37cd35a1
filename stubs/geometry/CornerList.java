/*
 * Stand-in for the name the code gives OpenCV's MatOfPoint2f (a Mat of 2-D float points):
 * setPoints = fromArray, getPoints = toArray, handed on to the real class.
 */
package geometry;

import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;

public class CornerList extends MatOfPoint2f {

    public CornerList() {
        super();
    }

    /* fills the Mat with the points */
    public void setPoints(Point... points) {
        fromArray(points);
    }

    /* the points the Mat holds */
    public Point[] getPoints() {
        return toArray();
    }
}
