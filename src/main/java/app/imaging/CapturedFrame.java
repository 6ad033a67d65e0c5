package app.imaging;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;

import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Representation of a captured frame. A frame holds its image data either as a bitmap
 * or as an {@link android.media.Image} stored in an {@link ImageWrapper}.
 */
public final class CapturedFrame {
    /**
     * Image-based storage of frame data.
     */
    public volatile ImageWrapper imageWrapper;

    /**
     * Bitmap-based storage of frame data.
     */
    public volatile Bitmap bitmap;

    /**
     * Metadata for the frame.
     */
    public final int width, height, rotation, format;

    /**
     * Creates a new CapturedFrame from a Bitmap, with rotation 0 and format -1.
     */
    public CapturedFrame(Bitmap bitmap) {
        // Width and height are read from the bitmap, so they always match its pixels. The Image
        // constructor instead takes the caller's values as given.
        Objects.requireNonNull(bitmap);

        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.rotation = 0;
        // A format of -1 marks a bitmap-backed frame. Image-backed frames always report
        // YUV_420_888.
        this.format = -1;
    }

    /**
     * Creates a new {@link CapturedFrame} from an {@link android.media.Image} and metadata.
     */
    public CapturedFrame(Image image, int width, int height, int rotation) {
        // Only the wrapper is set here, so bitmap stays null for Image-backed frames.
        this.imageWrapper = new ImageWrapper(image);
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.format = ImageFormat.YUV_420_888;
    }

    /**
     * Returns the planes of the wrapped {@link android.media.Image}, or null for frames
     * that are not backed by an Image.
     *
     * @return Array of image planes.
     */
    @Nullable
    public final Image.Plane[] getPlanes() {
        // Bitmap-backed frames have no wrapper, so callers must handle a null result.
        if (imageWrapper == null) {
            return null;
        }

        return imageWrapper.image.getPlanes();
    }
}
