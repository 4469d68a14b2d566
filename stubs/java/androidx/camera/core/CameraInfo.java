// Stand-in for androidx.camera.core.CameraInfo of CameraX (the camera is a device that can't be had here).
package androidx.camera.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class CameraInfo {

    final MutableLiveData<Integer> torchState = new MutableLiveData<>(TorchState.OFF);

    CameraInfo() {
    }

    public boolean hasFlashUnit() {
        return true;
    }

    public LiveData<Integer> getTorchState() {
        return torchState;
    }
}
