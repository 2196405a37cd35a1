// Stand-in for the detection inside the app's own native library libnative-lib.so: native-lib.c beside
// this file hands both detectDocument calls here. It finds the page in the image with OpenCV (the
// served org.openpnp:opencv): gray, blur, edges, then the largest four-cornered contour, and answers
// the JSON the callers parse as DocumentCoordinates.
package jni;

import java.util.ArrayList;
import java.util.List;

import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public final class DocumentDetector {

    private DocumentDetector() {
    }

    /* The caller's Mat, reached through its address: the caller keeps and frees it, so this view's
       finalize leaves it alone */
    static final class Borrowed extends Mat {
        Borrowed(long address) {
            super(address);
        }

        @Override
        protected void finalize() {
        }
    }

    /*
     * The page's corners in the RGBA image at matAddress, as {"response":[{"x0":..,"y0":..,...}]} in
     * order around the page (the camera's overlay joins them so): 0 top left, 1 top right, 2 bottom
     * right and 3 bottom left; an empty response when no convex four-cornered contour covers a tenth
     * of the image.
     */
    public static String detectDocument(long matAddress) {
        Mat image = new Borrowed(matAddress);
        Mat gray = new Mat();
        Imgproc.cvtColor(image, gray, Imgproc.COLOR_RGBA2GRAY);
        Imgproc.GaussianBlur(gray, gray, new Size(5, 5), 0);
        Mat edges = new Mat();
        Imgproc.Canny(gray, edges, 75, 200);
        // Closes small gaps in the page's outline
        Imgproc.dilate(edges, edges, new Mat());
        List<MatOfPoint> contours = new ArrayList<>();
        Imgproc.findContours(edges, contours, new Mat(), Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE);
        double largest = image.rows() * (double) image.cols() / 10;
        Point[] page = null;
        for (MatOfPoint contour : contours) {
            MatOfPoint2f curve = new MatOfPoint2f(contour.toArray());
            MatOfPoint2f corners = new MatOfPoint2f();
            Imgproc.approxPolyDP(curve, corners, 0.02 * Imgproc.arcLength(curve, true), true);
            double area = Math.abs(Imgproc.contourArea(corners));
            if (corners.total() == 4 && area > largest && Imgproc.isContourConvex(new MatOfPoint(corners.toArray()))) {
                largest = area;
                page = corners.toArray();
            }
        }
        gray.release();
        edges.release();
        if (page == null) {
            return "{\"response\":[]}";
        }
        // Top left has the smallest x + y, bottom right the largest; top right the smallest y - x,
        // bottom left the largest
        Point[] ordered = new Point[4];
        for (Point p : page) {
            if (ordered[0] == null || p.x + p.y < ordered[0].x + ordered[0].y) {
                ordered[0] = p;
            }
            if (ordered[2] == null || p.x + p.y > ordered[2].x + ordered[2].y) {
                ordered[2] = p;
            }
            if (ordered[1] == null || p.y - p.x < ordered[1].y - ordered[1].x) {
                ordered[1] = p;
            }
            if (ordered[3] == null || p.y - p.x > ordered[3].y - ordered[3].x) {
                ordered[3] = p;
            }
        }
        StringBuilder json = new StringBuilder("{\"response\":[{");
        for (int i = 0; i < 4; i++) {
            json.append(i > 0 ? "," : "").append("\"x").append(i).append("\":").append(Math.round(ordered[i].x))
                    .append(",\"y").append(i).append("\":").append(Math.round(ordered[i].y));
        }
        return json.append("}]}").toString();
    }
}
