/*
 * Shows a folder's photos in a grid and lets the user pick them into the shared
 * Bimp.tempSelectBitmap list, capped at PublicWay.num, with a live count on the confirm button.
 * initView sets up the title and the adapter, and registers a receiver for the
 * "data.broadcast.action" broadcast that redraws the grid. initData attaches the checkbox handler
 * that adds or removes items. Clicks either preview, confirm or cancel the selection; confirm and
 * cancel also close ImageFileActivity and AlbumActivity, and cancel empties the selection first.
 * onDestroy unregisters the receiver.
 */
package com.jalvino.msfq.album;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvino.msfq.BaseActivity;
import com.jalvino.msfq.R;
import com.jalvino.msfq.utils.CacheActivityUtils;
import com.jalvino.msfq.utils.IntentUtils;
import com.jalvino.msfq.utils.ToastUtils;
import com.jalvino.msfq.view.selectorphoto.Bimp;
import com.jalvino.msfq.view.selectorphoto.ImageItem;
import com.jalvino.msfq.view.selectorphoto.PublicWay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShowAllPhotoActivity extends BaseActivity {

    @Bind(R.id.myGrid)
    GridView myGrid;

    /**
     * Static list the adapter is built on; positions reported by the item click handler index into
     * it.
     */
    public static ArrayList<ImageItem> dataList = new ArrayList<>();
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
    @Bind(R.id.myText)
    TextView myText;

    private AlbumGridViewAdapter gridImageAdapter;
    private Intent intent;

    @Override
    protected int getlayoutView() {
        return R.layout.plugin_camera_album;
    }

    @Override
    protected void initView(View view) {
        // Records this screen in the shared PublicWay.activityList.
        PublicWay.activityList.add(this);
        intent = getIntent();
        String folderName = intent.getStringExtra("folderName");
        // An empty folderName leaves the layout's title unchanged. Names longer than eight
        // characters are cut to their first nine plus "...", so "Screenshots2" (12 characters)
        // shows as "Screensho...".
        if (!folderName.equals(""))
        {
            if (folderName.length()>8)
            {
                folderName=folderName.substring(0,9)+"...";
            }
            barTvTitle.setText(folderName);
        }
        // The adapter gets both the grid data and the shared selection list. myText is shown in
        // place of the grid while the adapter is empty.
        gridImageAdapter =new AlbumGridViewAdapter(this,dataList,Bimp.tempSelectBitmap);
        myGrid.setAdapter(gridImageAdapter);
        myGrid.setEmptyView(myText);
        // The count starts from whatever Bimp.tempSelectBitmap already holds, not from zero.
        okButtonnum.setText(""+Bimp.tempSelectBitmap.size());
        barTvOther.setVisibility(View.VISIBLE);
        barTvOther.setText("取消");

        // Any sender of this action string makes the grid redraw; the receiver stays registered
        // until onDestroy.
        IntentFilter filter =new IntentFilter("data.broadcast.action");
        registerReceiver(broadcastReceiver,filter);
    }

    @Override
    protected void initData() {
        gridImageAdapter.setOnItemClickListener(new AlbumGridViewAdapter.OnItemClickListener(){

            @Override
            public void onItemClick(ToggleButton toggleButton, int position, boolean isChecked, Button chooseBt) {
                // Only new checks are refused at the limit; unchecking is always allowed. With
                // PublicWay.num at 9 and 9 items selected, checking a tenth is reverted, its
                // marker is hidden and a toast is shown.
                if (Bimp.tempSelectBitmap.size()>=PublicWay.num && isChecked){
                    chooseBt.setVisibility(View.GONE);
                    toggleButton.setChecked(false);
                    ToastUtils.TextToast(ShowAllPhotoActivity.this,"超出可选图片张数",ToastUtils.LENGTH_SHORT);
                }else {
                    if (isChecked){
                        chooseBt.setVisibility(View.VISIBLE);
                        // Adds the item at the clicked position. Removal below uses
                        // List.remove(Object), which drops the first element equal to it.
                        Bimp.tempSelectBitmap.add(dataList.get(position));
                        okButtonnum.setText(""+Bimp.tempSelectBitmap.size());
                    }else {
                        chooseBt.setVisibility(View.GONE);
                        Bimp.tempSelectBitmap.remove(dataList.get(position));
                        okButtonnum.setText(""+Bimp.tempSelectBitmap.size());
                    }
                    okButtonnum.setText(""+Bimp.tempSelectBitmap.size());
                }
            }
        });
    }

    @Override
    protected void clickListener(View view) {

    }
    @Override
    protected void onRestart(){
        // Refreshes the count on return, since the shared selection may have changed while this
        // screen was stopped.
        okButtonnum.setText(""+Bimp.tempSelectBitmap.size());
        super.onRestart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and the @OnClick wiring through the generated
        // ShowAllPhotoActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    @OnClick({R.id.bar_img_back, R.id.preview, R.id.ok_buttonlayout,R.id.bar_tv_other})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bar_img_back:
                finish();
                break;
            case R.id.bar_tv_other:
                // Cancel empties the shared selection before closing the album screens and this
                // one, so nothing picked here survives.
                Bimp.tempSelectBitmap.clear();
                CacheActivityUtils.finishSingleActivityByClass(ImageFileActivity.class);
                CacheActivityUtils.finishSingleActivityByClass(AlbumActivity.class);
                finish();
                break;
            case R.id.preview:
                // Preview opens ViewGalleryActivity only when something is selected, passing
                // position as the string "1".
                if (Bimp.tempSelectBitmap.size() > 0) {
                    Map<String,Object> postData=new HashMap<>();
                    postData.put("position","1");
                    IntentUtils.startActivityAnimGeneral(this,ViewGalleryActivity.class,postData);
                } else {
                    ToastUtils.TextToast(this, "您未选择图片！", ToastUtils.LENGTH_SHORT);
                }
                break;
            case R.id.ok_buttonlayout:
                // Confirm takes the same closing steps as cancel but keeps Bimp.tempSelectBitmap
                // for whoever reads it next.
                CacheActivityUtils.finishSingleActivityByClass(ImageFileActivity.class);
                CacheActivityUtils.finishSingleActivityByClass(AlbumActivity.class);
                finish();
                break;
        }
    }
    BroadcastReceiver broadcastReceiver =new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 刷新图片
            gridImageAdapter.notifyDataSetChanged();
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initView. Android throws IllegalArgumentException when it
        // unregisters a receiver that was never registered, so initView must have run.
        unregisterReceiver(broadcastReceiver);
    }
}
