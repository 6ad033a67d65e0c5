package app.imaging;

import android.media.Image;

/**
 * Holds the {@link Image} of an image-backed {@link CapturedFrame}.
 */
public final class ImageWrapper {
    /**
     * The wrapped camera image; its planes are the frame's pixel data.
     */
    public final Image image;

    public ImageWrapper(Image image) {
        this.image = image;
    }
}
