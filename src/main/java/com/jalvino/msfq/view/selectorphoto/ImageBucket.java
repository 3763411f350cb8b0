package com.jalvino.msfq.view.selectorphoto;

import java.util.List;

/**
 * One photo folder: its name, how many photos it holds and the photos.
 */
public class ImageBucket {
    public int count = 0;
    public String bucketName;
    public List<ImageItem> imageList;
}
