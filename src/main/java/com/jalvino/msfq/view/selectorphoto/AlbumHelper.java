/*
 * Reads the device's images from MediaStore into a cached, insertion-ordered map of folders, each
 * holding its images as ImageItem objects. init must run before the first getImagesBucketList
 * call, because both queries use the ContentResolver it stores. A build first maps image ids to
 * thumbnail paths, then walks the images newest first and files each under its bucket id. The
 * single instance keeps the cache between screens until a refresh rebuilds it.
 */
package com.jalvino.msfq.view.selectorphoto;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's photos from MediaStore and groups them by folder (bucket), newest first.
 */
public class AlbumHelper {

    /**
     * Created on the first getHelper call and kept for the life of the process.
     */
    private static AlbumHelper instance;
    private ContentResolver cr;
    /**
     * Insertion order follows the first, and therefore newest, image met in each folder, so the
     * folder with the most recently modified photo comes first.
     */
    private Map<String, ImageBucket> bucketList = new LinkedHashMap<String, ImageBucket>();
    /**
     * Set only at the end of a build, so the first getImagesBucketList call queries even when
     * refresh is false.
     */
    private boolean hasBuildImagesBucketList = false;

    private AlbumHelper() {
    }

    public static AlbumHelper getHelper() {
        if (instance == null) {
            instance = new AlbumHelper();
        }
        return instance;
    }

    public void init(Context context) {
        // Only the first context's resolver is kept; later calls change nothing.
        if (cr == null) {
            cr = context.getContentResolver();
        }
    }

    /**
     * @param refresh false returns the folders read before, if any; true reads them again
     */
    public List<ImageBucket> getImagesBucketList(boolean refresh) {
        if (refresh || !hasBuildImagesBucketList) {
            buildImagesBucketList();
        }
        // A new list is made on each call, so a caller reordering it leaves the cache alone,
        // though the ImageBucket objects themselves are shared.
        return new ArrayList<ImageBucket>(bucketList.values());
    }

    private Map<String, String> getThumbnails() {
        Map<String, String> thumbnails = new HashMap<String, String>();
        String[] projection = {MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA};
        Cursor cursor = cr.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Columns follow the projection (0 is the image id, 1 the path); a second
                // thumbnail row for the same image replaces the first.
                thumbnails.put(cursor.getString(0), cursor.getString(1));
            }
            cursor.close();
        }
        return thumbnails;
    }

    private synchronized void buildImagesBucketList() {
        // Clearing first keeps a refresh from appending duplicate folders and images.
        bucketList.clear();
        Map<String, String> thumbnails = getThumbnails();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String id = cursor.getString(0);
                String bucketId = cursor.getString(1);
                String path = cursor.getString(2);
                String bucketName = cursor.getString(3);
                ImageBucket bucket = bucketList.get(bucketId);
                if (bucket == null) {
                    bucket = new ImageBucket();
                    bucket.bucketName = bucketName;
                    bucket.imageList = new ArrayList<ImageItem>();
                    bucketList.put(bucketId, bucket);
                }
                ImageItem item = new ImageItem();
                item.setImageId(id);
                item.setImagePath(path);
                // An image with no thumbnail row gets a null thumbnail path.
                item.setThumbnailPath(thumbnails.get(id));
                bucket.imageList.add(item);
                // count is raised with every add, so it stays equal to imageList.size().
                bucket.count++;
            }
            cursor.close();
        }
        hasBuildImagesBucketList = true;
    }
}
