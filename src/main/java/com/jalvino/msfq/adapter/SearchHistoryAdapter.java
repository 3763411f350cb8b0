/*
 * Lists saved search terms in a RecyclerView, with each row showing a term and a delete icon.
 * Tapping the term reports the row through the OnItemClickListener. Tapping delete removes the
 * term from the list, writes the list back with SPUtils.setHistoryData and redraws. At most twenty
 * rows are shown.
 */
package com.jalvino.msfq.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalvino.msfq.R;
import com.jalvino.msfq.app.ZnsbApp;
import com.jalvino.msfq.utils.OnItemClickListener;
import com.jalvino.msfq.utils.SPUtils;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter {
    private List<String> list;
    public OnItemClickListener onItemClickListener;

    public SearchHistoryAdapter(List<String> list) {
        this.list = list;
    }

    public void updateList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ZnsbApp.mContext).inflate(R.layout.item_search_history, null);
        return new MyViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).searchTvName.setText(list.get(position).toString());
            ((MyViewHolder) holder).searchImgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removal is by value, so if the same term appears twice, List.remove drops
                    // only the first match. The list is the caller's own reference, so the caller
                    // sees the removal as well.
                    list.remove(list.get(position).toString());
                    SPUtils.setHistoryData(list);
                    notifyDataSetChanged();
                }
            });
            ((MyViewHolder) holder).searchTvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when the row was bound, together with the
                    // tapped text view.
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count is capped at 20: a history of 35 terms shows only the first 20, and a null
        // list shows none.
        int i = list == null ? 0 : list.size();
        return i > 20 ? 20 : i;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.search_tv_name)
        TextView searchTvName;
        @Bind(R.id.search_img_delete)
        ImageView searchImgDelete;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
