/* Stand-in for the app's own native library libnative-lib.so, which the first commit loads but does
 * not hold: the two JNI functions its callers declare (CameraActivity.detectDocument for a camera
 * frame, ResultActivity.detectDocument for the crop screen's image), each handing the call on to
 * jni.DocumentDetector (Java, OpenCV), which answers the JSON the callers parse as DocumentCoordinates.
 * The pom builds it with the host's gcc and the JDK's jni.h into target/native (java.library.path). */
#include <jni.h>

/* On a device this library carries OpenCV, whose Java classes (Mat and the rest) the camera's analyzer
 * then uses without loading OpenCV itself: so loading this library loads the host's OpenCV for them */
JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    JNIEnv *env;
    if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6) != JNI_OK) {
        return JNI_ERR;
    }
    /* Found through the class loader of the class loading this library */
    jclass loader = (*env)->FindClass(env, "org/opencv/android/OpenCVLoader");
    if (loader == NULL) {
        return JNI_ERR;
    }
    jmethodID initDebug = (*env)->GetStaticMethodID(env, loader, "initDebug", "()Z");
    if (initDebug == NULL) {
        return JNI_ERR;
    }
    (*env)->CallStaticBooleanMethod(env, loader, initDebug);
    return JNI_VERSION_1_6;
}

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
