/*
 * Adapter for an image grid that previews a list of ShowBillBean image entries. Each cell is a 100
 * dp square ImageView on a light grey background, filled by ImageLoader from the entry's URL.
 * Cells are reused through a ViewHolder stored as the view's tag.
 */
package com.jalvino.msfq.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jalvino.msfq.R;
import com.jalvino.msfq.bean.ShowBillBean;
import com.jalvino.msfq.utils.DisplayUtil;
import com.jalvino.msfq.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示图片预览
 */
public class BrowerAdapter extends BaseAdapter {
    private Context context;
    private int size;
    private LayoutInflater mInflater;
    /**
     * Starts as an empty list, so getCount and getView work even when no list is supplied.
     */
    private List<ShowBillBean.DataListBean.ImagesBean> images = new ArrayList<ShowBillBean.DataListBean.ImagesBean>();
    private String picSize;

    /**
     * Leaves images as the empty list, so an adapter built this way shows no cells.
     */
    public BrowerAdapter(Context context, int size) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.size = size;
    }

    public BrowerAdapter(Context context, List<ShowBillBean.DataListBean.ImagesBean> images, String pictSize) {
        this.context = context;
        this.picSize = pictSize;
        this.mInflater = LayoutInflater.from(context);
        // A null list keeps the empty default. Otherwise the caller's list is held by reference,
        // not copied.
        if (images != null) {
            this.images = images;
        }
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        ShowBillBean.DataListBean.ImagesBean item = images.get(position);
        // New cells are inflated once and given a holder; recycled cells take their holder back
        // from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.plugin_published_grida,
                    null);
            viewHolder.img = (ImageView) convertView
                    .findViewById(R.id.item_grida_image);
            viewHolder.img.setBackgroundColor(Color.rgb(230, 230, 230));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // One image or several, the cell gets the same 100 dp square stretched with FIT_XY. dip2px
        // converts the dp value to pixels for the screen.
        if (getCount() == 1) {
            ViewGroup.LayoutParams p = viewHolder.img.getLayoutParams();
            p.width = DisplayUtil.dip2px(100);
            p.height = DisplayUtil.dip2px(100);
            viewHolder.img.setLayoutParams(p);
            viewHolder.img.setScaleType(ImageView.ScaleType.FIT_XY);

        } else {
            ViewGroup.LayoutParams p = viewHolder.img.getLayoutParams();
            p.width = DisplayUtil.dip2px(100);
            p.height = DisplayUtil.dip2px(100);
            viewHolder.img.setLayoutParams(p);
            viewHolder.img.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        // Runs on every bind, so a recycled cell receives the image for its new position.
        ImageLoader.imageLoder(viewHolder.img, item.getUrl());

        return convertView;
    }

    class ViewHolder {
        private ImageView img;
    }
}
