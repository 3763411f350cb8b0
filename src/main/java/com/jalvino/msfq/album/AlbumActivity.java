/*
 * Shows every image from the device's albums in one grid and lets the user tick images into the
 * shared selection list Bimp.tempSelectBitmap, capped at PublicWay.num. initView registers a
 * refresh receiver, sets the count label and calls loadData, which reads buckets from AlbumHelper
 * on a worker thread and then builds the adapter on the main thread. Taps flow from the adapter's
 * item callback into the selection list and the count label. Back clears the selection, confirm
 * keeps it, and the title-bar extra text opens the folder picker.
 */
package com.jalvino.msfq.album;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.jalvino.msfq.BaseActivity;
import com.jalvino.msfq.R;
import com.jalvino.msfq.utils.IntentUtils;
import com.jalvino.msfq.utils.ToastUtils;
import com.jalvino.msfq.view.selectorphoto.AlbumHelper;
import com.jalvino.msfq.view.selectorphoto.Bimp;
import com.jalvino.msfq.view.selectorphoto.ImageBucket;
import com.jalvino.msfq.view.selectorphoto.ImageItem;
import com.jalvino.msfq.view.selectorphoto.PublicWay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlbumActivity extends BaseActivity {
    @Bind(R.id.bar_img_back)
    ImageView barImgBack;
    @Bind(R.id.bar_tv_title)
    TextView barTvTitle;
    @Bind(R.id.bar_tv_other)
    TextView barTvOther;
    @Bind(R.id.preview)
    TextView preview;
    @Bind(R.id.ok_buttonnum)
    TextView okButtonnum;
    @Bind(R.id.ok_buttonlayout)
    LinearLayout okButtonlayout;
    @Bind(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @Bind(R.id.myGrid)
    GridView myGrid;
    @Bind(R.id.myText)
    TextView myText;
    /**
     * Images of all buckets flattened in bucket order; grid positions index straight into it.
     */
    private ArrayList<ImageItem> dataList;//从sd中获取的数据
    private AlbumHelper helper;
    private AlbumGridViewAdapter gridImageAdapter;

    /**
     * Static and replaced on each load; null until the first background load finishes.
     */
    public static List<ImageBucket> contentList;

    /**
     * Placeholder bitmap, decoded again on each initView.
     */
    public static Bitmap bitmap;

    @Override
    protected int getlayoutView() {
        return R.layout.plugin_camera_album;
    }

    @Override
    protected void initView(View view) {

        // Any broadcast with this action redraws the grid from the adapter's data; it is
        // registered here and unregistered in onDestroy, so the two calls must stay paired.
        IntentFilter filter = new IntentFilter("data.broadcast.action");
        registerReceiver(broadcastReceiver, filter);

        bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.plugin_camera_no_pictures);
        PublicWay.activityList.add(this);

        helper = AlbumHelper.getHelper();
        helper.init(getApplicationContext());
        // While the grid has no items, myText is shown in its place.
        myGrid.setEmptyView(myText);
        // The count starts from the shared selection, which can already hold items when this
        // screen opens.
        okButtonnum.setText("" + Bimp.tempSelectBitmap.size());

        barTvOther.setVisibility(View.VISIBLE);
        barTvOther.setText("相册");
        loadData();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void clickListener(View view) {

    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            gridImageAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Returns true only if the item was selected, after removing it and refreshing the count; the
     * limit branch uses this to tell a deselect apart from an over-limit select.
     */
    private boolean removeOneData(ImageItem imageItem) {
        if (Bimp.tempSelectBitmap.contains(imageItem)) {
            Bimp.tempSelectBitmap.remove(imageItem);
            okButtonnum.setText(Bimp.tempSelectBitmap.size() + "");
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        // The count is refreshed here because the static selection list can change while this
        // screen is in the background.
        okButtonnum.setText(Bimp.tempSelectBitmap.size() + "");
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    private void loadData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The query runs on a worker thread; dataList concatenates each bucket's
                // imageList, so buckets of 3 and 5 images give positions 0 to 7.
                contentList = helper.getImagesBucketList(false);
                dataList = new ArrayList<>();
                for (int i = 0; i < contentList.size(); i++) {
                    dataList.addAll(contentList.get(i).imageList);
                }
                //使用Handler通知UI
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter and setAdapter need the main thread, hence the post; the
                        // adapter receives the same Bimp.tempSelectBitmap that the callback below
                        // changes.
                        gridImageAdapter = new AlbumGridViewAdapter(AlbumActivity.this, dataList, Bimp.tempSelectBitmap);
                        myGrid.setAdapter(gridImageAdapter);
                        gridImageAdapter.setOnItemClickListener(new AlbumGridViewAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(ToggleButton toggleButton, int position, boolean isChecked, Button chooseBt) {
                                // The limit is checked first. With PublicWay.num at 9 and 9 images
                                // selected, any tap unchecks the tile and hides its marker; if the
                                // tapped image was one of the 9 it is removed and the count drops
                                // to 8, otherwise a toast reports the limit. Below the limit,
                                // checking adds the image and unchecking removes it.
                                if (Bimp.tempSelectBitmap.size() >= PublicWay.num) {
                                    toggleButton.setChecked(false);
                                    chooseBt.setVisibility(View.GONE);
                                    if (!removeOneData(dataList.get(position))) {
                                        ToastUtils.TextToast(AlbumActivity.this, "超出可选图片张数", ToastUtils.LENGTH_SHORT);
                                    }
                                    return;
                                }
                                if (isChecked) {
                                    chooseBt.setVisibility(View.VISIBLE);
                                    Bimp.tempSelectBitmap.add(dataList.get(position));
                                    okButtonnum.setText(Bimp.tempSelectBitmap.size() + "");
                                } else {
                                    Bimp.tempSelectBitmap.remove(dataList.get(position));
                                    chooseBt.setVisibility(View.GONE);
                                    okButtonnum.setText(Bimp.tempSelectBitmap.size() + "");
                                }
                                // Repeats the count update that both branches have already made.
                                okButtonnum.setText(Bimp.tempSelectBitmap.size() + "");
                            }
                        });
                    }
                });
            }
        }).start();
    }

    @Override
    @OnClick({R.id.bar_img_back, R.id.preview, R.id.ok_buttonlayout, R.id.bar_tv_other})
    public void onClick(View view) {
        Map<String, Object> map;
        switch (view.getId()) {
            case R.id.bar_img_back:
                // Back discards the whole selection; the ok_buttonlayout case finishes while
                // keeping it.
                Bimp.tempSelectBitmap.clear();
                finish();
                break;
            case R.id.bar_tv_other:
                IntentUtils.startActivityAnimGeneral(AlbumActivity.this, ImageFileActivity.class, null);
                break;
            case R.id.preview:
                if (Bimp.tempSelectBitmap.size() > 0) {
                    map = new HashMap<String, Object>();
                    // The position is passed as the string "1", not as an int.
                    map.put("position", "1");
                    IntentUtils.startActivityAnimGeneral(AlbumActivity.this, ViewGalleryActivity.class, map);
                } else {
                    ToastUtils.TextToast(AlbumActivity.this, "您未选择图片！", ToastUtils.LENGTH_SHORT);
                }
                break;
            case R.id.ok_buttonlayout:
                finish();
                break;
        }
    }


}
