/* Stand-in for the app's own native library libnative-lib.so, which the first commit loads but does
 * not hold: the two JNI functions its callers declare (CameraActivity.detectDocument for a camera
 * frame, ResultActivity.detectDocument for the crop screen's image), each handing the call on to
 * jni.DocumentDetector (Java, OpenCV), which answers the JSON the callers parse as DocumentCoordinates.
 * The pom builds it with the host's gcc and the JDK's jni.h into target/native (java.library.path). */
#include <jni.h>

static jstring detect(JNIEnv *env, jlong matAddress) {
    /* Found through the class loader of the activity whose native method runs */
    jclass detector = (*env)->FindClass(env, "jni/DocumentDetector");
    if (detector == NULL) {
        return NULL;
    }
    jmethodID method = (*env)->GetStaticMethodID(env, detector, "detectDocument", "(J)Ljava/lang/String;");
    if (method == NULL) {
        return NULL;
    }
    return (jstring) (*env)->CallStaticObjectMethod(env, detector, method, matAddress);
}

JNIEXPORT jstring JNICALL
Java_com_ralvalin_quick_1scan_mvvm_view_ui_activities_CameraActivity_detectDocument(
        JNIEnv *env, jobject activity, jlong frameAddress, jint width, jint height) {
    /* The frame's Mat carries its own size */
    return detect(env, frameAddress);
}

JNIEXPORT jstring JNICALL
Java_com_ralvalin_quick_1scan_mvvm_view_ui_activities_ResultActivity_detectDocument(
        JNIEnv *env, jobject activity, jlong matAddress) {
    return detect(env, matAddress);
}
