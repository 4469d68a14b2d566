// Stand-in for the camera device, androidx.camera.core.Camera of CameraX (a device that can't be had here).
// What the lens sees is a still frame: the image file named by the system property stub.camera.frame, else the
// sample test card stubdata/camera-frame.png in stubs/resources. The device has a torch. A frame file's EXIF
// orientation is the sensor's orientation, which a capture writes into its JPEG as a camera does.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * CameraX declares Camera an interface; here it is a final class the provider constructs.
 */
public final class Camera {

    public static final String FRAME_PROPERTY = "stub.camera.frame";

    private final CameraInfo cameraInfo = new CameraInfo();
    private final CameraControl cameraControl = new CameraControl();

    /** Opens the device with the use cases bound to it. */
    public Camera(UseCase... useCases) {
        for (UseCase useCase : useCases) {
            useCase.attach(this);
        }
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public CameraControl getCameraControl() {
        return cameraControl;
    }

    /** The picture in front of the lens now. */
    Bitmap captureFrame() throws IOException {
        String file = System.getProperty(FRAME_PROPERTY);
        Bitmap frame;
        if (file != null) {
            frame = BitmapFactory.decodeFile(file);
        } else {
            try (InputStream in = Camera.class.getResourceAsStream("/stubdata/camera-frame.png")) {
                frame = in == null ? null : BitmapFactory.decodeStream(in);
            }
        }
        if (frame == null) throw new IOException("cannot read the camera frame " + (file != null ? file : "(sample)"));
        return frame;
    }

    /** The frame file's EXIF orientation, or null for the sample frame or a file without one. */
    String frameOrientation() throws IOException {
        String file = System.getProperty(FRAME_PROPERTY);
        return file == null ? null : new ExifInterface(file).getAttribute(ExifInterface.TAG_ORIENTATION);
    }
}
