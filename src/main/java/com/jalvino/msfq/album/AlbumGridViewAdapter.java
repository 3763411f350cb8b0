/*
 * GridView adapter over two lists owned by the caller: all photos and the selected ones. getView
 * recycles cells through a ViewHolder and sets the toggle and tick from membership in the selected
 * list. ToggleClickListener reads the position from the toggle's tag and passes the new checked
 * state and the cell's tick to the listener, which is left to change the lists.
 */
package com.jalvino.msfq.album;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.jalvino.msfq.R;
import com.jalvino.msfq.view.selectorphoto.Bimp;
import com.jalvino.msfq.view.selectorphoto.ImageItem;

import java.util.ArrayList;

/**
 * Photo grid of the album screens. Each cell shows the photo, a toggle over the whole cell and a
 * tick that is visible while the photo is in the selected list; a tap on the toggle is reported
 * to the listener, which updates the selection.
 */
public class AlbumGridViewAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ImageItem> dataList;
    private ArrayList<ImageItem> selectedDataList;
    private OnItemClickListener onItemClickListener;

    public AlbumGridViewAdapter(Context context, ArrayList<ImageItem> dataList, ArrayList<ImageItem> selectedDataList) {
        this.context = context;
        this.dataList = dataList;
        this.selectedDataList = selectedDataList;
    }

    /**
     * Receives the toggle, the photo's position, the checked state after the tap, and the cell's
     * tick button so the listener can show or hide it.
     */
    public interface OnItemClickListener {
        void onItemClick(ToggleButton view, int position, boolean isChecked, Button chooseBt);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.plugin_camera_select_imageview, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.image_view);
            viewHolder.toggleButton = (ToggleButton) convertView.findViewById(R.id.toggle_button);
            viewHolder.choosetoggle = (Button) convertView.findViewById(R.id.choosedbt);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ImageItem item = dataList.get(position);
        // Uses the thumbnail path when one is stored and falls back to the full image path
        // otherwise.
        String path = item.getThumbnailPath() != null ? item.getThumbnailPath() : item.getImagePath();
        Bitmap bitmap = Bimp.revisionImageSize(path, 200);
        if (bitmap != null) {
            viewHolder.imageView.setImageBitmap(bitmap);
        } else {
            // A failed decode shows the album screen's shared placeholder bitmap, so a recycled
            // cell never keeps the previous photo.
            viewHolder.imageView.setImageBitmap(AlbumActivity.bitmap);
        }
        // The tag is reset on every bind, because a recycled toggle would otherwise report the
        // position of its previous photo.
        viewHolder.toggleButton.setTag(position);
        viewHolder.toggleButton.setOnClickListener(new ToggleClickListener(viewHolder.choosetoggle));
        // contains compares by equals, so the checked state is rebuilt on every bind from list
        // membership rather than stored in the cell.
        boolean selected = selectedDataList.contains(item);
        viewHolder.toggleButton.setChecked(selected);
        viewHolder.choosetoggle.setVisibility(selected ? View.VISIBLE : View.GONE);
        return convertView;
    }

    private class ViewHolder {
        ImageView imageView;
        ToggleButton toggleButton;
        Button choosetoggle;
    }

    private class ToggleClickListener implements View.OnClickListener {
        private Button chooseBt;

        ToggleClickListener(Button chooseBt) {
            this.chooseBt = chooseBt;
        }

        @Override
        public void onClick(View view) {
            if (view instanceof ToggleButton) {
                ToggleButton toggleButton = (ToggleButton) view;
                int position = (Integer) toggleButton.getTag();
                // Ignores the tap when no listener is set or the data list has shrunk below the
                // tagged position.
                if (dataList != null && onItemClickListener != null && position < dataList.size()) {
                    onItemClickListener.onItemClick(toggleButton, position, toggleButton.isChecked(), chooseBt);
                }
            }
        }
    }
}
