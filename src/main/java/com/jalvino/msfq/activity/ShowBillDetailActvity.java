/*
 * Shows one posted review of goods: the poster's name and avatar, the time, the goods title, the
 * text, three satisfaction ratings and up to three photos. initData reads the record id, a type
 * flag and the avatar URL from the intent, then posts the detail request, choosing the endpoint
 * and parameter builder by the type flag. The success callback copies the response into fields and
 * collects the image URLs. It then sends message 300 to a handler, which calls SetData to fill the
 * views. If the request fails, the views are never filled.
 */
package com.jalvino.msfq.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvino.msfq.BaseActivity;
import com.jalvino.msfq.R;
import com.jalvino.msfq.utils.HttpUtils;
import com.jalvino.msfq.utils.ImageLoader;
import com.jalvino.msfq.utils.JsonResult;
import com.jalvino.msfq.utils.LogUtils;
import com.jalvino.msfq.utils.NetworkAddress;
import com.jalvino.msfq.utils.ResponseUtils;
import com.jalvino.msfq.utils.StringUtils;
import com.jalvino.msfq.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShowBillDetailActvity extends BaseActivity {


    @Bind(R.id.detail_img_head)
    ImageView detailImgHead;
    @Bind(R.id.detail_tv_name)
    TextView detailTvName;
    @Bind(R.id.detail_tv_time)
    TextView detailTvTime;
    @Bind(R.id.detail_tv_shopname)
    TextView detailTvShopname;
    @Bind(R.id.addbill_ratingbar1)
    RatingBar addbillRatingbar1;
    @Bind(R.id.addbill_ratingbar2)
    RatingBar addbillRatingbar2;
    @Bind(R.id.addbill_ratingbar3)
    RatingBar addbillRatingbar3;
    @Bind(R.id.detail_tv_appraise)
    TextView detailTvAppraise;
    @Bind(R.id.detail_img_shop)
    ImageView detailImgShop;
    @Bind(R.id.detail_img_shop1)
    ImageView detailImgShop1;
    @Bind(R.id.detail_img_shop2)
    ImageView detailImgShop2;
    @Bind(R.id.bar_img_back)
    ImageView barImgBack;
    @Bind(R.id.bar_tv_title)
    TextView barTvTitle;
    @Bind(R.id.bar_tv_other)
    TextView barTvOther;
    /**
     * Image URLs filled from the detail response; SetData shows at most the first three.
     */
    private ArrayList<String> images; //图片集合
    private String userName; //名字
    private String createTime; ////时间
    private String goodsTitle;
    private String information; //内容
    /**
     * Satisfaction scores from the response, shown on the three rating bars.
     */
    private int qualitySatisfaction;
    private int speedSatisfaction;
    private int serviceSatisfaction;


    @Override
    protected int getlayoutView() {
        return R.layout.act_showbill_detail;
    }

    @Override
    protected void initView(View rootView) {
        barTvTitle.setText("晒单详情");

    }

    @Override
    protected void initData() {
        // The list is created before the request is sent, so the callback has a list to add to.
        images = new ArrayList<>();
        // "ids" becomes the request's "id" parameter, "type" picks the endpoint, and "headImg" is
        // the avatar URL that SetData loads.
        String id = getIntent().getStringExtra("ids");
        String type = getIntent().getStringExtra("type");
        headImg = getIntent().getStringExtra("headImg");
        GetCommentsDetail(type, id);

    }

    /**
     * Created on the main thread together with the activity, so handleMessage runs there; message
     * 300 from the success callback triggers SetData.
     */
    private Handler hander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 300:
                    SetData();
                    break;
            }
        }
    };
    /**
     * Empty by default and replaced from the "headImg" extra in initData.
     */
    private String headImg = "";

    /**
     * Copies the parsed fields into the views. Image slots are filled in order and made visible:
     * with two URLs the first two slots show, with four only the first three show, and with none
     * no slot is touched.
     */
    void SetData() {
        ImageLoader.imageCircleLoder(detailImgHead, headImg);
        detailTvName.setText(StringUtils.Phone(userName));
        detailTvTime.setText(createTime);
        detailTvTime.setText(TimeUtils.InputTimetampAll(createTime));
        detailTvShopname.setText(goodsTitle);
        detailTvAppraise.setText(information);
        addbillRatingbar1.setRating(qualitySatisfaction);
        addbillRatingbar2.setRating(speedSatisfaction);
        addbillRatingbar3.setRating(serviceSatisfaction);

        if (images.size() > 0) {
            if (images.size() == 1) {
                ImageLoader.imageLoderNo(detailImgShop, images.get(0));
                detailImgShop.setVisibility(View.VISIBLE);
            } else if (images.size() == 2) {
                ImageLoader.imageLoderNo(detailImgShop, images.get(0));
                ImageLoader.imageLoderNo(detailImgShop1, images.get(1));
                detailImgShop.setVisibility(View.VISIBLE);
                detailImgShop1.setVisibility(View.VISIBLE);
            } else if (images.size() > 2) {
                ImageLoader.imageLoderNo(detailImgShop, images.get(0));
                ImageLoader.imageLoderNo(detailImgShop1, images.get(1));
                ImageLoader.imageLoderNo(detailImgShop2, images.get(2));
                detailImgShop.setVisibility(View.VISIBLE);
                detailImgShop1.setVisibility(View.VISIBLE);
                detailImgShop2.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * 获取晒单详情
     */
    public void GetCommentsDetail(String type, String id) {

        Map<String, Object> maps = new HashMap<String, Object>();
        Map<String, Object> Lists = new HashMap<String, Object>();
        try {
            maps.put("id", id);

            String url = "";
            Map<String, Object> map = null;
            // Type "0" uses the details endpoint with login parameters, and any other value uses
            // the plain endpoint with getMaps. A null type throws here, the outer catch swallows
            // it, and no request is sent.
            if (type.equals("0")) {//自己
                url = NetworkAddress.CommentsDetails;
                map = HttpUtils.getLoginMaps(maps);

            } else {//他人
                url = NetworkAddress.CommentsDetail;
                map = HttpUtils.getMaps(maps);
            }

            HttpUtils.getInstance(this).postAsnyRequest(url, map, new ResponseUtils() {
                @Override
                public void onSucceed(String code, JSONObject request) {
                    // If parsing fails partway, fields read before the failure keep their new
                    // values and the rest keep their old ones.
                    try {
                        LogUtils.i("", ">>>>>>GetCommentsDetail" + request);
                        userName = JsonResult.getString(request, "userName");
                        createTime = JsonResult.getString(request, "createTime");
                        goodsTitle = JsonResult.getString(request, "goodsTitle");
                        information = JsonResult.getString(request, "information");//内容
                        qualitySatisfaction = JsonResult.getInt(request, "qualitySatisfaction");
                        speedSatisfaction = JsonResult.getInt(request, "speedSatisfaction");
                        serviceSatisfaction = JsonResult.getInt(request, "serviceSatisfaction");
                        JSONArray imageslist = JsonResult.getJSONArray(request, "images");
                        // Each array entry's "url" is appended to images in the order the server
                        // lists them.
                        for (int i = 0; i < imageslist.length(); i++) {
                            JSONObject object = imageslist.getJSONObject(i);
                            images.add(JsonResult.getString(object, "url"));

                        }

                    } catch (Exception e) {
                        LogUtils.i("", ">>>>>>e" + e);
                    }
                    // Sent whether or not parsing succeeded, so SetData runs after every success
                    // response.
                    hander.sendEmptyMessage(300);
                }

                @Override
                public void onFailure(String result) {
                    // On failure only a log line is written, and the views keep what the layout
                    // gave them.
                    LogUtils.i("", ">>>>>>onFailure" + result);
                }
            });
        } catch (Exception e) {

        }


    }

    @Override
    protected void clickListener(View rootView) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Bound with no view argument; the back icon is its only caller.
     */
    @OnClick(R.id.bar_img_back)
    public void onClick() {
        finish();
    }
}
