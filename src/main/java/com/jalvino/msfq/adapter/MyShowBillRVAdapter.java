/*
 * Renders show-bill posts in a RecyclerView. Each row has a nickname, avatar, time, comment text,
 * goods logo, title, price, view count, star rating and a grid of images. onBindViewHolder reads
 * the bean at the position, loads images through ImageLoader, gives the grid a BrowerAdapter, and
 * attaches click handlers that report through the listener from setOnItemClickListener. updateList
 * swaps the whole list reference.
 */
package com.jalvino.msfq.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalvino.msfq.R;
import com.jalvino.msfq.bean.ShowBillBean;
import com.jalvino.msfq.utils.ImageLoader;
import com.jalvino.msfq.utils.OnItemClickListener;
import com.jalvino.msfq.utils.TimeUtils;
import com.jalvino.msfq.view.NoScrollGridView;

import java.util.List;

public class MyShowBillRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ShowBillBean.DataListBean> dataList;
    /**
     * The listener is read only when a click happens, so it must be set before the user taps a
     * row.
     */
    private OnItemClickListener onItemClickListener;

    public MyShowBillRVAdapter(Context context, List<ShowBillBean.DataListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Replaces the list reference and redraws all rows; a null list shows no rows, because
     * getItemCount treats null as zero.
     */
    public void updateList(List<ShowBillBean.DataListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.item_showbill_view, parent, false);
        return new MyHolder(layout);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyHolder) {
            // The time text comes from createTime converted to a string for
            // TimeUtils.InputTimetamp. The rating bar gets comprehensive cut down to a whole
            // number by intValue, so 3.7 shows as 3 stars.
            ShowBillBean.DataListBean bean = dataList.get(position);
            ((MyHolder) holder).showbillTvName.setText(bean.getNickname());
            ImageLoader.imageCircleLoder(((MyHolder) holder).showbillImgHead, bean.getUserLogo());
            ((MyHolder) holder).showbillTvTime.setText(TimeUtils.InputTimetamp(bean.getCreateTime() + ""));
            ((MyHolder) holder).showbillTvAppraise.setText(bean.getInformation() + "");
            ((MyHolder) holder).showbillTvPageview.setText("浏览量:" + bean.getClicks() + "次");
            ImageLoader.imageLoder(((MyHolder) holder).showbillImgLog, bean.getGoodsLogo());
            ((MyHolder) holder).showbillTvProname.setText(bean.getGoodsTitle() + "");
            ((MyHolder) holder).showbillTvPrice.setText("￥" + bean.getGoodsPrice());
            ((MyHolder) holder).showbillRatingbar.setRating(bean.getComprehensive().intValue());

            // Exactly four images use two columns, which makes a 2x2 block. Any other count uses
            // three columns, so five images fill one row of three and then two on the next.
            if (bean.getImages().size() == 4) {
                ((MyHolder) holder).showbillGridView.setNumColumns(2);

            } else {
                ((MyHolder) holder).showbillGridView.setNumColumns(3);
            }
            ((MyHolder) holder).showbillGridView.setAdapter(new BrowerAdapter(context, bean.getImages(), "320,480"));

            ((MyHolder) holder).layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read from the holder at click time, not captured at bind
                    // time, so a row that has moved reports its current index. The value can be
                    // RecyclerView.NO_POSITION (-1) while the adapter is updating.
                    int position = holder.getAdapterPosition();
                    onItemClickListener.onItemClick(((MyHolder) holder).layout, position);
                }
            });

            ((MyHolder) holder).showbillLinLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This handler passes the inner layout as the view, so the listener can tell a
                    // tap here from a tap on the whole row.
                    int position = holder.getAdapterPosition();
                    onItemClickListener.onItemClick(((MyHolder) holder).showbillLinLayout, position);
                }
            });
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.showbill_img_head)
        ImageView showbillImgHead;
        @Bind(R.id.showbill_tv_name)
        TextView showbillTvName;
        @Bind(R.id.showbill_tv_time)
        TextView showbillTvTime;
        @Bind(R.id.showbill_img_log)
        ImageView showbillImgLog;
        @Bind(R.id.showbill_tv_proname)
        TextView showbillTvProname;
        @Bind(R.id.showbill_tv_price)
        TextView showbillTvPrice;
        @Bind(R.id.showbill_tv_pageview)
        TextView showbillTvPageview;
        @Bind(R.id.showbill_tv_appraise)
        TextView showbillTvAppraise;
        @Bind(R.id.showbill_grid_view)
        NoScrollGridView showbillGridView;
        @Bind(R.id.showbill_ratingbar)
        RatingBar showbillRatingbar;
        @Bind(R.id.showbill_lin_layout)
        LinearLayout showbillLinLayout;
        @Bind(R.id.layout)
        LinearLayout layout;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
