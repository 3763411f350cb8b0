/*
 * Stand-in for the TakePhoto library (com.jph.takephoto), which no reachable registry serves:
 * the pick options. The gallery is always the system picker; correctImage turns a camera
 * photo upright by its EXIF orientation.
 */
package com.jph.takephoto.model;

import java.io.Serializable;

public class TakePhotoOptions implements Serializable {
    private boolean withOwnGallery;
    private boolean correctImage;

    public boolean isCorrectImage() {
        return correctImage;
    }

    public static class Builder {
        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            options.withOwnGallery = withOwnGallery;
            return this;
        }

        public Builder setCorrectImage(boolean correctImage) {
            options.correctImage = correctImage;
            return this;
        }

        public TakePhotoOptions create() {
            return options;
        }
    }
}
