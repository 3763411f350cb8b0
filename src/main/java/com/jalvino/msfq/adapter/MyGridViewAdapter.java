/*
 * Shows keyword records as a grid of text cells in a RecyclerView, with one cell per record
 * showing its keyword. The list is kept by reference, and updateList swaps it and redraws.
 * onCreateViewHolder inflates a cell whose text view the holder binds, and onBindViewHolder fills
 * that cell from the record at its position.
 */
package com.jalvino.msfq.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalvino.msfq.R;
import com.jalvino.msfq.app.ZnsbApp;
import com.jalvino.msfq.bean.KeywordsBean;

import java.util.List;

public class MyGridViewAdapter extends RecyclerView.Adapter {
    List<KeywordsBean.DataListBean> list;

    public MyGridViewAdapter(List<KeywordsBean.DataListBean> list) {
        this.list = list;
    }

    /**
     * A null or empty list is ignored, so the grid keeps showing the previous keywords instead of
     * clearing.
     */
    public void updateList(List<KeywordsBean.DataListBean> list) {
        if (list != null && list.size() > 0) {
            this.list = list;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ZnsbApp.mContext).inflate(R.layout.item_grid_view, null);
        return new MyViewHoler(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHoler) {
            ((MyViewHoler) holder).gridTvName.setText(list.get(position).getKeyword());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can be built before any data arrives.
        return list == null ? 0 : list.size();
    }


    class MyViewHoler extends RecyclerView.ViewHolder {
        @Bind(R.id.grid_tv_name)
        TextView gridTvName;

        public MyViewHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
