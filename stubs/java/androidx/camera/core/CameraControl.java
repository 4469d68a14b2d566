// Stand-in for androidx.camera.core.CameraControl of CameraX (the camera is a device that can't be had here).
package androidx.camera.core;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

public final class CameraControl {

    private final CameraInfo cameraInfo;

    CameraControl(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    /** Call on the main thread. */
    public ListenableFuture<Void> enableTorch(boolean torch) {
        cameraInfo.torchState.setValue(torch ? TorchState.ON : TorchState.OFF);
        ResolvableFuture<Void> done = ResolvableFuture.create();
        done.set(null);
        return done;
    }
}
