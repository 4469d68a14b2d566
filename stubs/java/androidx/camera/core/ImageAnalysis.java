// Stand-in for androidx.camera.core.ImageAnalysis of CameraX (the camera is a device that can't be had here;
// nothing analyses frames in this app).
package androidx.camera.core;

public final class ImageAnalysis extends UseCase {

    private ImageAnalysis() {
    }

    public static final class Builder {
        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
