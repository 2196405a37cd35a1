package cameraview;

/**
 * A camera resource the camera screen may hold while it is open; the screen releases it when it
 * is destroyed.
 */
public interface CameraSession {

    void release();
}
