// Stand-in for androidx.camera.core.UseCase (CameraX; the camera is a device that can't be had here).
package androidx.camera.core;

public abstract class UseCase {

    Camera camera;

    void attach(Camera camera) {
        this.camera = camera;
    }
}
