// Stand-in for androidx.camera.core.TorchState of CameraX (the camera is a device that can't be had here).
package androidx.camera.core;

public final class TorchState {

    public static final int OFF = 0;
    public static final int ON = 1;

    private TorchState() {
    }
}
