// Stand-in for androidx.camera.core.ImageCaptureException of CameraX (the camera is a device that can't be had here).
package androidx.camera.core;

public class ImageCaptureException extends Exception {

    public ImageCaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
