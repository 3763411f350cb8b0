/*
 * Shows one goods record fetched from the server and lets a logged-in user start a show bill for
 * it. initData reads the id from the intent and posts it. The asynchronous reply fills the views
 * found in initView and stores the image URL in logo, which onClick later forwards. The show bill
 * action checks the saved login flag first and sends users who are not logged in to LoginActivity
 * instead.
 */
package com.jalvino.msfq.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvino.msfq.BaseActivity;
import com.jalvino.msfq.R;
import com.jalvino.msfq.utils.HttpUtils;
import com.jalvino.msfq.utils.ImageLoader;
import com.jalvino.msfq.utils.IntentUtils;
import com.jalvino.msfq.utils.JsonResult;
import com.jalvino.msfq.utils.LogUtils;
import com.jalvino.msfq.utils.ResponseUtils;
import com.jalvino.msfq.utils.SPUtils;
import com.jalvino.msfq.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Goods detail for int extra "ids": image, title, price, source, views and show bill count. The
 * title-bar action 晒单 opens the show bill form for this goods, or the login screen first.
 */
public class CommodityDetailsActivity extends BaseActivity {

    private ImageView barImgBack;
    private TextView barTvTitle;
    private TextView barTvOther;
    private ImageView detailsImgLogo;
    private TextView detailsTvTitle;
    private TextView detailsTvPrice;
    private ImageView detailsImgSourcelogo;
    private TextView detailsTvSourcename;
    private TextView detailsTvClicks;
    private TextView detailsTvComments;

    /**
     * Goods id from the intent, or 0 when the extra is absent; it is sent both to the detail
     * request and, as a string, to the show bill form.
     */
    private int ids;
    /**
     * Image URL of the goods, handed to the show bill form as "goodslog".
     */
    private String logo;

    @Override
    protected int getlayoutView() {
        return R.layout.act_commodity_details;
    }

    @Override
    protected void initView(View view) {
        barImgBack = (ImageView) view.findViewById(R.id.bar_img_back);
        barTvTitle = (TextView) view.findViewById(R.id.bar_tv_title);
        barTvOther = (TextView) view.findViewById(R.id.bar_tv_other);
        detailsImgLogo = (ImageView) view.findViewById(R.id.details_img_logo);
        detailsTvTitle = (TextView) view.findViewById(R.id.details_tv_title);
        detailsTvPrice = (TextView) view.findViewById(R.id.details_tv_price);
        detailsImgSourcelogo = (ImageView) view.findViewById(R.id.details_img_sourcelogo);
        detailsTvSourcename = (TextView) view.findViewById(R.id.details_tv_sourcename);
        detailsTvClicks = (TextView) view.findViewById(R.id.details_tv_clicks);
        detailsTvComments = (TextView) view.findViewById(R.id.details_tv_comments);
        // The title bar's spare text view is made visible and reused as the show bill action.
        barTvTitle.setText("商品详情");
        barTvOther.setVisibility(View.VISIBLE);
        barTvOther.setText("晒单");
    }

    @Override
    protected void initData() {
        // getIntExtra falls back to 0, so a missing extra still sends a request, for id 0.
        ids = getIntent().getIntExtra("ids", 0);
        getGoodsDetail(ids);
    }

    @Override
    protected void clickListener(View view) {
        barImgBack.setOnClickListener(this);
        barTvOther.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bar_img_back:
                finish();
                break;
            case R.id.bar_tv_other:
                if (!SPUtils.getIsLogin()) {
                    IntentUtils.startActivityAnimGeneral(this, LoginActivity.class, null);
                } else {
                    Map<String, Object> map = new HashMap<>();
                    // Both values go in as strings. logo stays null until the detail reply has
                    // arrived, and in that case an empty URL is passed.
                    map.put("ids", ids + "");
                    map.put("goodslog", logo == null ? "" : logo);
                    IntentUtils.startActivityAnimGeneral(this, AddShowBillActivity.class, map);
                }
                break;
        }
    }

    /**
     * 获取商品详情
     */
    private void getGoodsDetail(int id) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("id", id);
        HttpUtils.getInstance(this).postAsnyRequest(UrlUtils.MSFQ_URL_GOODSDETAIL, HttpUtils.getMaps(maps), new ResponseUtils() {
            @Override
            public void onSucceed(String code, JSONObject request) {
                LogUtils.i("TAG:", "getGoodsDetail=" + request);
                try {
                    // logo is stored first, so the show bill action can use it even if a later
                    // field throws.
                    logo = JsonResult.getString(request, "logo");
                    detailsTvTitle.setText(JsonResult.getString(request, "title"));
                    // The price is shown as the raw string after a currency prefix, e.g. "99.00"
                    // becomes "¥: 99.00".
                    detailsTvPrice.setText("¥: " + JsonResult.getString(request, "price"));
                    detailsTvSourcename.setText(JsonResult.getString(request, "sourceName"));
                    detailsTvClicks.setText("人气: " + JsonResult.getInt(request, "clicks"));
                    detailsTvComments.setText("晒单: " + JsonResult.getInt(request, "comments"));
                    ImageLoader.imageLoder(detailsImgLogo, logo);
                    ImageLoader.imageCircleLoder(detailsImgSourcelogo, JsonResult.getString(request, "sourceLogo"));
                } catch (Exception e) {
                    LogUtils.i("TAG:", "getGoodsDetail e=" + e);
                }
            }

            // Failures are ignored: the screen keeps its empty views, and the show bill action
            // still works with logo unset.
            @Override
            public void onFailure(String result) {
            }
        });
    }
}
