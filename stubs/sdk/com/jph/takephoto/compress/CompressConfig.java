/*
 * Stand-in for the TakePhoto library (com.jph.takephoto), which no reachable registry serves:
 * the compression limits: the result is scaled within maxPixel and its JPEG quality lowered
 * until it fits within maxSize bytes.
 */
package com.jph.takephoto.compress;

import java.io.Serializable;

public class CompressConfig implements Serializable {
    private int maxSize;
    private int maxPixel;
    // Kept as given; TakePhotoImpl writes the result over a camera capture, so no raw copy remains.
    private boolean reserveRaw;

    public int getMaxSize() {
        return maxSize;
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public Builder enableReserveRaw(boolean reserveRaw) {
            config.reserveRaw = reserveRaw;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
