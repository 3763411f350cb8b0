/*
 * RecyclerView adapter for the user's collected goods. Each row shows a CollectBean item's title,
 * price, seller name, logo and seller logo, plus a marker when the goods status is 0. A tap on a
 * row passes the row view and its position to the OnItemClickListener registered through
 * setOnItemClickListener. updateList swaps in a new list and redraws every row.
 */
package com.jalvino.msfq.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalvino.msfq.R;
import com.jalvino.msfq.app.ZnsbApp;
import com.jalvino.msfq.bean.CollectBean;
import com.jalvino.msfq.utils.ImageLoader;
import com.jalvino.msfq.utils.OnItemClickListener;

import java.util.List;

public class MyCollectRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CollectBean.DataListBean> dataList;
    private OnItemClickListener onItemClickListener;
    private Context context;

    public MyCollectRVAdapter(Context context, List<CollectBean.DataListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void updateList(List<CollectBean.DataListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; the constructor and updateList store whatever list they are
        // given.
        return dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the app-wide context and attachToRoot set to false; the RecyclerView
        // attaches the row itself.
        View layout = LayoutInflater.from(ZnsbApp.mContext).inflate(R.layout.item_collect_view, parent, false);
        MyHolder myHolder = new MyHolder(layout);
        return myHolder;
    }

    /**
     * Must be called before any row is tapped, because the click handler calls the listener
     * without a null check.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Only MyHolder instances are created here, but the cast is still checked first.
        if (holder instanceof MyHolder) {

            ((MyHolder) holder).collectTvName.setText("" + dataList.get(position).getTitle());
            ((MyHolder) holder).collectTvPrice.setText("￥" + dataList.get(position).getPrice());
            ((MyHolder) holder).collectTvShopname.setText("" + dataList.get(position).getSourceName());
            // Prefixing "" turns the logo value into a String before it is passed to ImageLoader.
            ImageLoader.imageLoder(((MyHolder) holder).collectImgHead, "" + dataList.get(position).getLogo());
            ImageLoader.imageCircleLoder(((MyHolder) holder).collectImgShopname, dataList.get(position).getSourceLogo());
            //商品状态为0时显示标记
            if (dataList.get(position).getGoodsStatus() != null && dataList.get(position).getGoodsStatus() == 0) {
                ((MyHolder) holder).collectTvSign.setVisibility(View.VISIBLE);
            } else {
                ((MyHolder) holder).collectTvSign.setVisibility(View.GONE);
            }
            // Replaces any listener left from an earlier bind of this recycled row, so a tap
            // reports the position from this bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.collect_img_head)
        ImageView collectImgHead;
        @Bind(R.id.collect_tv_sign)
        TextView collectTvSign;
        @Bind(R.id.collect_tv_name)
        TextView collectTvName;
        @Bind(R.id.collect_tv_price)
        TextView collectTvPrice;
        @Bind(R.id.collect_img_shopname)
        ImageView collectImgShopname;
        @Bind(R.id.collect_tv_shopname)
        TextView collectTvShopname;
        @Bind(R.id.collect_lin_layout1)
        LinearLayout collectLinLayout1;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
