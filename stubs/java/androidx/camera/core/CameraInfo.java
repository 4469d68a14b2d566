// Stand-in for androidx.camera.core.CameraInfo of CameraX (the camera is a device that can't be had here).
package androidx.camera.core;

public final class CameraInfo {

    CameraInfo() {
    }

    /** The device has a torch. */
    public boolean hasFlashUnit() {
        return true;
    }
}
