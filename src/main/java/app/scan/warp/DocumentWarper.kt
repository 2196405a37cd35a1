/*
 * Straightens a document region of a bitmap by taking four corner points in any order and sorting
 * them into top-left, top-right, bottom-right and bottom-left. It sizes the output rectangle from
 * the averaged lengths of opposite edges. An OpenCV perspective warp then maps the quadrilateral
 * onto that rectangle. The native library is loaded in the companion's initializer, and each call
 * releases its source and output matrices before returning a new ARGB_8888 bitmap.
 */
package app.scan.warp

import config.AppConfigManager
import android.graphics.Bitmap
import app.utils.AppUtils
import java.util.Arrays
import org.opencv.android.Utils
import org.opencv.android.OpenCVLoader
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc
import backup.BackupCoroutine
import geometry.CornerList
import org.opencv.core.Point as Point2D
import geometry.ScalarValue
import org.opencv.core.Size as SizeValue

class DocumentWarper {

    companion object {
        /**
         * Runs once when the class is initialized, so native loading happens before any warp; a
         * missing native library is logged instead of thrown.
         */
        init {
            try {
                OpenCVLoader.initDebug()
            } catch (error: Exception) {
                // Ignored
            } catch (error: UnsatisfiedLinkError) {
                AppUtils.logLoadFailure(
                    AppConfigManager.getInstance(),
                    "NativeClass",
                    false
                )
            }
        }
    }

    /**
     * The four corners are in the bitmap's coordinate space and may arrive in any order, since
     * they are sorted again below.
     */
    suspend fun correctPerspective(
        bitmap: Bitmap?,
        x1: Float,
        y1: Float,
        x2: Float,
        y2: Float,
        x3: Float,
        y3: Float,
        x4: Float,
        y4: Float
    ): Bitmap? {
        val helper = BackupCoroutine()
        val cornerList = CornerList()
        cornerList.setPoints(
            Point2D(x1.toDouble(), y1.toDouble()),
            Point2D(x2.toDouble(), y2.toDouble()),
            Point2D(x3.toDouble(), y3.toDouble()),
            Point2D(x4.toDouble(), y4.toDouble())
        )
        val fillValue = ScalarValue()
        fillValue.values = doubleArrayOf(4.0, 0.0, 0.0, 0.0)
        val src = Mat(
            bitmap?.height ?: 0,
            bitmap?.width ?: 0,
            org.opencv.core.CvType.CV_8UC4, fillValue
        )
        // The copy is mutable and ARGB_8888, so the converted pixels have four channels to match
        // the CV_8UC4 matrix.
        Utils.bitmapToMat(bitmap?.copy(Bitmap.Config.ARGB_8888, true), src)

        // Split the corners into a top and a bottom pair by y
        val cornerPoints = Arrays.asList(*cornerList.getPoints())
        val arrayList = ArrayList<Point2D>()
        val arrayList2 = ArrayList<Point2D>()
        for (point in cornerPoints.sortedBy { it.y }) {
            // The two corners with the smallest y are top and the other two are bottom, so each
            // list ends with exactly two corners. For example, y values 0, 10, 20, 200 split 2/2.
            if (arrayList.size < 2) {
                arrayList.add(point)
            } else {
                arrayList2.add(point)
            }
        }
        // Within each pair the smaller x is taken as left; e.g. tops (30,5) and (120,10) give
        // top-left (30,5) and top-right (120,10), and equal x keeps sorted order.
        val topPoint = if (arrayList.get(0).x > arrayList.get(1).x) arrayList.get(1) else arrayList.get(0)
        val topPoint2 = if (arrayList.get(0).x > arrayList.get(1).x) arrayList.get(0) else arrayList.get(1)
        val bottomPoint = if (arrayList2.get(0).x > arrayList2.get(1).x) arrayList2.get(1) else arrayList2.get(0)
        val bottomPoint2 = if (arrayList2.get(0).x > arrayList2.get(1).x) arrayList2.get(0) else arrayList2.get(1)
        val cornerList2 = CornerList()
        // The clockwise order from top-left matches the destination corners below, so
        // getPerspectiveTransform pairs each source corner with the right target.
        cornerList2.setPoints(
            topPoint,
            topPoint2,
            bottomPoint2,
            bottomPoint
        )
        val points = cornerList2.getPoints()
        val distance = BackupCoroutine.distance(points[0], points[1])
        val distance2 = BackupCoroutine.distance(points[1], points[2])
        val distance3 = BackupCoroutine.distance(points[2], points[3])
        val distance4 = BackupCoroutine.distance(points[3], points[0])
        // Output size: averaged opposite edge lengths
        val size = SizeValue()
        // Width averages the top and bottom edges and height averages the right and left; e.g. a
        // top of 100 and a bottom of 80 give a width of 90.
        size.width = (distance + distance3) / 2.0
        size.height = (distance2 + distance4) / 2.0
        val dst = Mat.zeros(size, src.type())
        // Target corners come from dst's integer column and row counts, so they span the allocated
        // matrix exactly.
        val dstArr = arrayOf(
            Point2D(0.0, 0.0),
            Point2D(dst.cols().toDouble(), 0.0),
            Point2D(dst.cols().toDouble(), dst.rows().toDouble()),
            Point2D(0.0, dst.rows().toDouble())
        )
        val cornerList3 = CornerList()
        cornerList3.setPoints(*Arrays.copyOf(dstArr, 4))
        val perspective = Imgproc.getPerspectiveTransform(cornerList2, cornerList3)
        val borderValue = ScalarValue()
        borderValue.values = doubleArrayOf(0.0, 0.0, 0.0, 0.0)
        // Output pixels that map from outside the source get the zero border value, and linear
        // interpolation resamples the rest.
        Imgproc.warpPerspective(src, dst, perspective, size, Imgproc.INTER_LINEAR, org.opencv.core.Core.BORDER_CONSTANT, borderValue)
        val createBitmap = Bitmap.createBitmap(
            dst.cols(),
            dst.rows(),
            Bitmap.Config.ARGB_8888
        )
        Utils.matToBitmap(dst, createBitmap)
        // The matrices hold native memory outside the Java heap, so they are released once the
        // result has been copied into the bitmap.
        dst.release()
        src.release()
        return createBitmap
    }
}
