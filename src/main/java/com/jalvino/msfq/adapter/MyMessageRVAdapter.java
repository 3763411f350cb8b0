/*
 * Displays message records in a RecyclerView. Each row shows a title, a formatted creation time,
 * the message text, and an image shown only for unread messages. The caller's list is held by
 * reference and replaced through updateList, which redraws every row; getItemCount and
 * onBindViewHolder read it by position.
 */
package com.jalvino.msfq.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalvino.msfq.R;
import com.jalvino.msfq.bean.MessageBean;
import com.jalvino.msfq.utils.TimeUtils;

import java.util.List;

public class MyMessageRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<MessageBean.DataListBean> dataList;

    public MyMessageRVAdapter(Context context, List<MessageBean.DataListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Replaces the list outright and refreshes all rows, so an empty list clears the display.
     */
    public void updateList(List<MessageBean.DataListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row layout params from the
        // RecyclerView but leaves attaching it to the RecyclerView.
        View layout = LayoutInflater.from(context).inflate(R.layout.item_message_view, parent, false);
        return new MyHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The title and message have "" appended, so a null value shows as the text null.
        // createTime goes through Long.valueOf before TimeUtils formats it.
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).msgCenterItemName.setText(dataList.get(position).getTitle() + "");
            ((MyHolder) holder).msgCenterItemDate.setText(TimeUtils.MillisToStr(Long.valueOf(dataList.get(position).getCreateTime()), 1));
            ((MyHolder) holder).msgCenterItemContent.setText(dataList.get(position).getMessage() + "");
            // An isRead of 0 shows the marker image; any other value hides it with GONE, so it
            // takes no space in the row.
            if (dataList.get(position).getIsRead() == 0) {
                ((MyHolder) holder).msgCenterItemImg.setVisibility(View.VISIBLE);
            } else {
                ((MyHolder) holder).msgCenterItemImg.setVisibility(View.GONE);
            }
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.msg_center_item_name)
        TextView msgCenterItemName;
        @Bind(R.id.msg_center_item_img)
        ImageView msgCenterItemImg;
        @Bind(R.id.msg_center_item_date)
        TextView msgCenterItemDate;
        @Bind(R.id.msg_center_item_content)
        TextView msgCenterItemContent;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
