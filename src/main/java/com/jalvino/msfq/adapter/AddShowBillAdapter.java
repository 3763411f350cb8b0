/*
 * RecyclerView adapter with no list of its own: the count and content are read from the static
 * Bimp.tempSelectBitmap on every bind, so callers must call updateList after that list changes.
 * Each row view gets a fixed 100 dp square, an 8 dp right gap and a downsampled bitmap.
 */
package com.jalvino.msfq.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalvino.msfq.R;
import com.jalvino.msfq.utils.DisplayUtil;
import com.jalvino.msfq.utils.OnItemClickListener;
import com.jalvino.msfq.view.selectorphoto.Bimp;

/**
 * Thumbnails of the picked photos (Bimp.tempSelectBitmap) in a row; a tap reports the position.
 */
public class AddShowBillAdapter extends RecyclerView.Adapter {

    private Context context;
    private OnItemClickListener onItemClickListener;

    public AddShowBillAdapter(Context context) {
        this.context = context;
    }

    /**
     * Redraws from the shared selection, which other screens change.
     */
    public void updateList() {
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.plugin_published_grida, parent, false);
        // Right padding only, which spaces the thumbnails in a horizontal row.
        view.setPadding(0, 0, DisplayUtil.dip2px(8), 0);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            ImageView image = ((MyHolder) holder).image;
            // The size is set on every bind and overrides whatever the inflated layout gave the
            // image view.
            ViewGroup.LayoutParams p = image.getLayoutParams();
            p.width = DisplayUtil.dip2px(100);
            p.height = DisplayUtil.dip2px(100);
            image.setLayoutParams(p);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(Color.rgb(230, 230, 230));
            // The bitmap is decoded from the file path on each bind, on the calling thread; this
            // adapter caches no bitmaps.
            image.setImageBitmap(Bimp.revisionImageSize(Bimp.tempSelectBitmap.get(position).getImagePath(), 200));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // getAdapterPosition is read at click time, so the reported position stays
                        // correct after items are removed without a rebind.
                        onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Follows the shared list directly; a change there without updateList leaves RecyclerView
        // with a stale count.
        return Bimp.tempSelectBitmap.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public MyHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.item_grida_image);
        }
    }
}
