/*
 * One text row per category name, built from item_categorys. updateList replaces the list and
 * refreshes every row, and a null list is shown as empty.
 */
package com.jalvino.msfq.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvino.msfq.R;
import com.jalvino.msfq.bean.CategorysBean;

import java.util.List;

/**
 * Category names, one per row. The list is held by reference.
 */
public class CategorysAdapter extends RecyclerView.Adapter {

    private List<CategorysBean.DataListBean> list;

    public CategorysAdapter(List<CategorysBean.DataListBean> list) {
        this.list = list;
    }

    /**
     * Accepts null, which getItemCount turns into zero rows, e.g. to clear the screen.
     */
    public void updateList(List<CategorysBean.DataListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's context, since the adapter keeps none; attachToRoot is false
        // so that RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_categorys, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).categorysTvName.setText(list.get(position).getName());
        }
    }

    @Override
    public int getItemCount() {
        // The null guard covers both a null constructor argument and updateList(null).
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView categorysTvName;

        public MyHolder(View itemView) {
            super(itemView);
            categorysTvName = (TextView) itemView.findViewById(R.id.categorys_tv_name);
        }
    }
}
