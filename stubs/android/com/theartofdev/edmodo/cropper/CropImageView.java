/*
 * Stand-in for Android Image Cropper's CropImageView: the app uses only its Guidelines option.
 * The stand-in CropImageActivity draws no crop overlay, so guidelines have nothing to show.
 */
package com.theartofdev.edmodo.cropper;

public final class CropImageView {

    private CropImageView() {
    }

    public enum Guidelines {
        ON
    }
}
