/*
 * Stand-in for the TakePhoto library (com.jph.takephoto), which no reachable registry serves:
 * one picked image, as the cropped, compressed file.
 */
package com.jph.takephoto.model;

public class TImage {
    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
