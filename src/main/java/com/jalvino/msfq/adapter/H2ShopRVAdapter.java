/*
 * RecyclerView adapter listing goods. Each row shows a GoodsBean item's title, price, popularity,
 * share count and logo, along with a seller logo and, depending on type, the seller name.
 * updateList swaps in a new list and redraws every row. MyHolder finds the row's views through
 * ButterKnife.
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
import com.jalvino.msfq.bean.GoodsBean;
import com.jalvino.msfq.utils.ImageLoader;

import java.util.List;

public class H2ShopRVAdapter extends RecyclerView.Adapter {

    private List<GoodsBean.DataListBean> dataList;
    /**
     * 1, the default, hides the seller name; any other value shows it.
     */
    private int type = 1;

    public H2ShopRVAdapter(List<GoodsBean.DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * The list is held by reference, not copied.
     */
    public H2ShopRVAdapter(List<GoodsBean.DataListBean> dataList, int type) {
        this.dataList = dataList;
        this.type = type;
    }

    public void updateList(List<GoodsBean.DataListBean> dataList) {
        this.dataList = dataList;
        // Full refresh: every visible row is rebound, without per-item change animations.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the app-wide context and attachToRoot set to false. The RecyclerView adds
        // the row itself, while parent still supplies the layout parameters.
        View view = LayoutInflater.from(ZnsbApp.mContext).inflate(R.layout.item_home2_shop, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The adapter is not typed to MyHolder, so the cast is checked first; this adapter only
        // ever creates MyHolder.
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).h2fTvName.setText(dataList.get(position).getTitle() + "");  //名字
            ((MyHolder) holder).h2fTvPrice.setText("¥: " + dataList.get(position).getPrice());  //价格
            ((MyHolder) holder).h2fTvHot.setText("人气: " + dataList.get(position).getClicks());  //人气
            ((MyHolder) holder).h2fTvShowbill.setText("晒单: " + dataList.get(position).getComments());  //晒单
            //type为1时隐藏商家名，否则显示
            if (type == 1) {
                ((MyHolder) holder).h2fTvSourcename.setVisibility(View.GONE);
            } else {
                ((MyHolder) holder).h2fTvSourcename.setVisibility(View.VISIBLE);
            }
            ((MyHolder) holder).h2fTvSourcename.setText(dataList.get(position).getSourceName() + ""); //商家
            // Images are loaded on every bind, so a recycled row gets the pictures for its current
            // position.
            ImageLoader.imageLoderNo(((MyHolder) holder).h2fImgHead, dataList.get(position).getLogo()); //头像
            ImageLoader.imageCircleLoder(((MyHolder) holder).h2fImgSourcelog, dataList.get(position).getSourceLogo());  //商家头像
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.h2f_img_head)
        ImageView h2fImgHead;
        @Bind(R.id.h2f_tv_name)
        TextView h2fTvName;
        @Bind(R.id.h2f_tv_price)
        TextView h2fTvPrice;
        @Bind(R.id.h2f_tv_hot)
        TextView h2fTvHot;
        @Bind(R.id.h2f_tv_showbill)
        TextView h2fTvShowbill;
        @Bind(R.id.h2f_img_sourcelog)
        ImageView h2fImgSourcelog;
        @Bind(R.id.h2f_tv_sourcename)
        TextView h2fTvSourcename;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
