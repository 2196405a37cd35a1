/* Stand-in for CameraX's native helper libimage_processing_util_jni.so (its Android build loads on no
 * other host): only the function the app's camera path calls, ImageProcessingUtil's YUV_420_888 to
 * RGBA conversion for the analysis use case's RGBA frames (ImageAnalysis.OUTPUT_IMAGE_FORMAT_RGBA_8888),
 * handed on to jni.YuvToRgba (Java), which converts the frame and posts it to the RGBA reader's Surface.
 * The pom builds it with the host's gcc and the JDK's jni.h into target/native (java.library.path). */
#include <jni.h>

JNIEXPORT jint JNICALL
Java_androidx_camera_core_ImageProcessingUtil_nativeConvertAndroid420ToABGR(
        JNIEnv *env, jclass util, jobject yBuffer, jint yStride, jobject uBuffer, jint uStride,
        jobject vBuffer, jint vStride, jint yPixelStride, jint uvPixelStride, jobject surface,
        jobject convertedBuffer, jint width, jint height, jint yStartOffset, jint uStartOffset,
        jint vStartOffset, jint rotationDegrees) {
    /* Found through ImageProcessingUtil's class loader */
    jclass converter = (*env)->FindClass(env, "jni/YuvToRgba");
    if (converter == NULL) {
        return -1;
    }
    jmethodID method = (*env)->GetStaticMethodID(env, converter, "convert",
            "(Ljava/nio/ByteBuffer;ILjava/nio/ByteBuffer;ILjava/nio/ByteBuffer;IIILandroid/view/Surface;IIIIII)I");
    if (method == NULL) {
        return -1;
    }
    return (*env)->CallStaticIntMethod(env, converter, method, yBuffer, yStride, uBuffer, uStride,
            vBuffer, vStride, yPixelStride, uvPixelStride, surface, width, height, yStartOffset,
            uStartOffset, vStartOffset, rotationDegrees);
}
