package com.jalvino.msfq.view.selectorphoto;

/**
 * One photo on the device: its MediaStore id, thumbnail path (may be null) and file path.
 */
public class ImageItem {

    private String imageId;
    private String thumbnailPath;
    private String imagePath;

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
