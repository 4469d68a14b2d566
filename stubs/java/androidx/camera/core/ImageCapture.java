// Stand-in for androidx.camera.core.ImageCapture of CameraX (the camera is a device that can't be had here):
// a capture writes the camera's frame as a JPEG where the media store would put it,
// <external storage>/<RELATIVE_PATH>/<DISPLAY_NAME> of the ContentValues given, then reports to the callback on
// the caller's executor.
package androidx.camera.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

/**
 * Writes the frame as a JPEG file under external storage, where the CameraX class inserts it into
 * MediaStore through the ContentResolver.
 */
public final class ImageCapture extends UseCase {

    /**
     * Kept but unused, unlike CameraX, which sets the saved image's orientation from it; here the
     * orientation comes from the frame file.
     */
    private final int targetRotation;

    private ImageCapture(int targetRotation) {
        this.targetRotation = targetRotation;
    }

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        Camera device = camera;
        executor.execute(() -> {
            if (device == null) {
                callback.onError(new ImageCaptureException("Not bound to a camera", null));
                return;
            }
            File file = options.file();
            try {
                Bitmap frame = device.captureFrame();
                File dir = file.getParentFile();
                if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot make " + dir);
                try (OutputStream out = new FileOutputStream(file)) {
                    if (!frame.compress(Bitmap.CompressFormat.JPEG, 95, out)) throw new IOException("JPEG encoding failed");
                }
                String orientation = device.frameOrientation();
                if (orientation != null) {
                    ExifInterface exif = new ExifInterface(file.getPath());
                    exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
                    exif.saveAttributes();
                }
            } catch (IOException e) {
                callback.onError(new ImageCaptureException("Failed to write " + file, e));
                return;
            }
            callback.onImageSaved(new OutputFileResults());
        });
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    /**
     * Empty, unlike CameraX, whose results give getSavedUri.
     */
    public static final class OutputFileResults {
    }

    public static final class OutputFileOptions {
        private final ContentValues contentValues;

        private OutputFileOptions(ContentValues contentValues) {
            this.contentValues = contentValues;
        }

        /** Where the media store keeps an image with these values (Pictures when no RELATIVE_PATH is given). */
        File file() {
            String relativePath = contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
            File dir = new File(Environment.getExternalStorageDirectory(),
                    relativePath != null ? relativePath : Environment.DIRECTORY_PICTURES);
            return new File(dir, contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        }

        public static final class Builder {
            private final ContentValues contentValues;

            /**
             * The resolver and collection Uri are ignored in this stub.
             */
            public Builder(ContentResolver contentResolver, Uri saveCollection, ContentValues contentValues) {
                this.contentValues = new ContentValues(contentValues);
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(contentValues);
            }
        }
    }

    public static final class Builder {
        private int targetRotation;

        public Builder setTargetRotation(int rotation) {
            targetRotation = rotation;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(targetRotation);
        }
    }
}
