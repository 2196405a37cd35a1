// Stand-in for OpenCV's Android org.opencv.android.OpenCVLoader: loads the OpenCV native library
// that org.openpnp:opencv carries for this machine, so Mat, Imgproc and the rest run for real.
package org.opencv.android;

public class OpenCVLoader {

    private OpenCVLoader() {
    }

    /* Loads the native library once (later calls do nothing); a failure is thrown as an Error */
    public static boolean initDebug() {
        nu.pattern.OpenCV.loadLocally();
        return true;
    }
}
