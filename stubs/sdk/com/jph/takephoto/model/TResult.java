/*
 * Stand-in for the TakePhoto library (com.jph.takephoto), which no reachable registry serves:
 * the result handed to TakeResultListener (empty on failure).
 */
package com.jph.takephoto.model;

import java.util.ArrayList;

public class TResult {
    private final ArrayList<TImage> images = new ArrayList<>();

    public static TResult of(TImage image) {
        TResult result = new TResult();
        if (image != null) result.images.add(image);
        return result;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }

    public TImage getImage() {
        return images.isEmpty() ? null : images.get(0);
    }
}
