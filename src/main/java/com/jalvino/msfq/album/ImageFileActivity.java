/*
 * Shows the album folders in a grid through FolderAdapter, with back and cancel controls in the
 * title bar. Back only closes this screen, so the album grid and its selection remain. Cancel
 * clears the shared selection, finishes AlbumActivity through CacheActivityUtils and then finishes
 * itself.
 */
package com.jalvino.msfq.album;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvino.msfq.BaseActivity;
import com.jalvino.msfq.R;
import com.jalvino.msfq.utils.CacheActivityUtils;
import com.jalvino.msfq.view.selectorphoto.Bimp;
import com.jalvino.msfq.view.selectorphoto.PublicWay;

public class ImageFileActivity extends BaseActivity {
    @Bind(R.id.bar_img_back)
    ImageView barImgBack;
    @Bind(R.id.bar_tv_title)
    TextView barTvTitle;
    @Bind(R.id.bar_tv_other)
    TextView barTvOther;
    @Bind(R.id.fileGridView)
    GridView fileGridView;

    private FolderAdapter folderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getlayoutView() {
        return R.layout.plugin_camera_image_file;
    }

    @Override
    protected void initView(View view) {
        PublicWay.activityList.add(this);
        folderAdapter = new FolderAdapter(this);
        fileGridView.setAdapter(folderAdapter);

        barTvTitle.setText("选择相册");
        barTvOther.setVisibility(View.VISIBLE);
        barTvOther.setText("取消");
    }

    @Override
    protected void initData() {
        // This listener replaces any click handling on barTvOther, which the view binder leaves
        // unbound.
        barTvOther.setOnClickListener(new CancelListener());
    }

    @Override
    protected void clickListener(View view) {

    }

    private class CancelListener implements View.OnClickListener {// 取消按钮的监听
        @Override
        public void onClick(View v) {
            // The selection is cleared before AlbumActivity is closed, so the discarded picks do
            // not remain in the static list for the next time the picker opens.
            Bimp.tempSelectBitmap.clear();
            CacheActivityUtils.finishSingleActivityByClass(AlbumActivity.class);
            finish();
        }
    }

    @Override
    @OnClick(R.id.bar_img_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bar_img_back:
                finish();
                break;
        }
    }
}
