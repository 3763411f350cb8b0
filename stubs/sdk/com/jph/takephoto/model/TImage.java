/*
 * Stand-in for the TakePhoto library (com.jph.takephoto), which no reachable registry serves:
 * one picked image: where it came from and the cropped, compressed file.
 */
package com.jph.takephoto.model;

public class TImage {
    private final String originalPath;
    private final String compressPath;

    public TImage(String originalPath, String compressPath) {
        this.originalPath = originalPath;
        this.compressPath = compressPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
