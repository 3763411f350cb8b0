/*
 * Reads the folders straight from the static AlbumActivity.contentList on every call and holds no
 * list of its own, so it shows whatever that screen loaded. Each cell recycles its views through a
 * ViewHolder and previews the folder's first photo. A tap copies the folder's photos into the
 * static ShowAllPhotoActivity.dataList before starting that screen, so the list is filled before
 * the new screen reads it.
 */
package com.jalvino.msfq.album;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvino.msfq.R;
import com.jalvino.msfq.utils.IntentUtils;
import com.jalvino.msfq.view.selectorphoto.Bimp;
import com.jalvino.msfq.view.selectorphoto.ImageBucket;
import com.jalvino.msfq.view.selectorphoto.ImageItem;

import java.util.HashMap;
import java.util.Map;

/**
 * The photo folders AlbumActivity read (AlbumActivity.contentList): first photo, name and count.
 * A tap puts the folder's photos into ShowAllPhotoActivity.dataList and opens that screen.
 */
public class FolderAdapter extends BaseAdapter {

    private Context context;

    public FolderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Null while AlbumActivity is still reading the folders.
        return AlbumActivity.contentList == null ? 0 : AlbumActivity.contentList.size();
    }

    @Override
    public Object getItem(int position) {
        return AlbumActivity.contentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.plugin_camera_select_folder, parent, false);
            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.file_image);
            holder.folderName = (TextView) convertView.findViewById(R.id.name);
            holder.fileNum = (TextView) convertView.findViewById(R.id.filenum);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ImageBucket bucket = AlbumActivity.contentList.get(position);
        holder.folderName.setText(bucket.bucketName);
        // The count comes from the bucket's count field, not from the size of imageList.
        holder.fileNum.setText(bucket.count + "");
        Bitmap bitmap = null;
        // An empty or missing image list leaves bitmap null, which falls through to the
        // no-pictures drawable, as does a failed decode.
        if (bucket.imageList != null && bucket.imageList.size() > 0) {
            ImageItem first = bucket.imageList.get(0);
            // Uses the thumbnail path first and the full image path when no thumbnail is stored.
            String path = first.getThumbnailPath() != null ? first.getThumbnailPath() : first.getImagePath();
            bitmap = Bimp.revisionImageSize(path, 200);
        }
        if (bitmap != null) {
            holder.imageView.setImageBitmap(bitmap);
        } else {
            holder.imageView.setImageResource(R.drawable.plugin_camera_no_pictures);
        }
        // A new listener on each bind captures this position's bucket, so a recycled cell opens
        // the folder it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is cleared first so photos of a previously opened folder do not remain;
                // a null image list opens the screen with no photos.
                ShowAllPhotoActivity.dataList.clear();
                if (bucket.imageList != null) {
                    ShowAllPhotoActivity.dataList.addAll(bucket.imageList);
                }
                Map<String, Object> map = new HashMap<>();
                map.put("folderName", bucket.bucketName == null ? "" : bucket.bucketName);
                // The cast requires the adapter to be built with an Activity context; any other
                // context would throw here.
                IntentUtils.startActivityAnimGeneral((Activity) context, ShowAllPhotoActivity.class, map);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        ImageView imageView;
        TextView folderName;
        TextView fileNum;
    }
}
