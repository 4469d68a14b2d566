// Stand-in for androidx.camera.core.CameraControl of CameraX (the camera is a device that can't be had here).
package androidx.camera.core;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

public final class CameraControl {

    private boolean torch;

    CameraControl() {
    }

    /** Turns the device's torch on or off; done at once. */
    public ListenableFuture<Void> enableTorch(boolean torch) {
        this.torch = torch;
        ResolvableFuture<Void> done = ResolvableFuture.create();
        done.set(null);
        return done;
    }
}
