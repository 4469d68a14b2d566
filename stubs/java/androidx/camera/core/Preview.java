// Stand-in for androidx.camera.core.Preview of CameraX (the camera is a device that can't be had here): when bound,
// it hands the camera's frame to its surface provider (the PreviewView).
package androidx.camera.core;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.IOException;

public final class Preview extends UseCase {

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    @Override
    void attach(Camera camera) {
        super.attach(camera);
        // A provider set after binding gets no frame, unlike CameraX.
        if (surfaceProvider == null) return;
        try {
            surfaceProvider.showFrame(camera.captureFrame());
        } catch (IOException e) {
            Log.e("Preview", "no preview frame", e);
        }
    }

    /** Stand-in: shows what the camera sees. */
    public interface SurfaceProvider {
        void showFrame(Bitmap frame);
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
