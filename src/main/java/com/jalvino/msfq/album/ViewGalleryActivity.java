/*
 * Pages through the shared selection with a ViewPager whose adapter reads Bimp.tempSelectBitmap
 * directly. It keeps location, the current index, in step with the pager so the title and the
 * delete action refer to the photo on screen. After a delete it clamps location, forces every page
 * to rebuild and refreshes the title, or closes when no photo is left.
 */
package com.jalvino.msfq.album;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvino.msfq.BaseActivity;
import com.jalvino.msfq.R;
import com.jalvino.msfq.app.OttoBus;
import com.jalvino.msfq.bean.EventBean;
import com.jalvino.msfq.view.selectorphoto.Bimp;

/**
 * Full-screen preview of the picked photos (Bimp.tempSelectBitmap), opened at extra "ID". The
 * title-bar action removes the shown photo from the selection and tells the album screens (the
 * "data.broadcast.action" broadcast) and the show bill form (EventBean "show" on the bus).
 */
public class ViewGalleryActivity extends BaseActivity {

    private ImageView barImgBack;
    private TextView barTvTitle;
    private TextView barTvOther;
    private ViewPager pager;
    private GalleryAdapter adapter;
    /**
     * Index of the shown photo; it starts at 0 and is updated by the intent extra, page changes
     * and deletes.
     */
    private int location = 0;

    @Override
    protected int getlayoutView() {
        return R.layout.plugin_camera_gallery;
    }

    @Override
    protected void initView(View view) {
        barImgBack = (ImageView) view.findViewById(R.id.bar_img_back);
        barTvTitle = (TextView) view.findViewById(R.id.bar_tv_title);
        barTvOther = (TextView) view.findViewById(R.id.bar_tv_other);
        pager = (ViewPager) view.findViewById(R.id.gallery_viewpager);
        barTvOther.setVisibility(View.VISIBLE);
        barTvOther.setText("删除");
        adapter = new GalleryAdapter();
        pager.setAdapter(adapter);
        // Keeps location following swipes, so the delete action removes the photo currently on
        // screen.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                location = position;
                showTitle();
            }
        });
    }

    @Override
    protected void initData() {
        int id = getIntent().getIntExtra("ID", 0);
        // An out-of-range extra keeps location at 0, e.g. ID 5 with three photos opens the first
        // one.
        if (id >= 0 && id < Bimp.tempSelectBitmap.size()) {
            location = id;
        }
        pager.setCurrentItem(location);
        showTitle();
    }

    @Override
    protected void clickListener(View view) {
        barImgBack.setOnClickListener(this);
        barTvOther.setOnClickListener(this);
    }

    private void showTitle() {
        // One-based counter, e.g. location 1 with three photos shows "2/3".
        barTvTitle.setText((location + 1) + "/" + Bimp.tempSelectBitmap.size());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bar_img_back:
                finish();
                break;
            case R.id.bar_tv_other:
                // Guards against a stale location so that remove never throws; with an empty
                // selection nothing is sent.
                if (Bimp.tempSelectBitmap.size() > 0 && location < Bimp.tempSelectBitmap.size()) {
                    Bimp.tempSelectBitmap.remove(location);
                    sendBroadcast(new Intent("data.broadcast.action"));
                    OttoBus.getIntance().post(new EventBean("show"));
                }
                // Closing when the last photo is gone avoids an empty pager with a title of "1/0".
                if (Bimp.tempSelectBitmap.size() == 0) {
                    finish();
                } else {
                    // Deleting the last photo moves back one place, e.g. removing index 2 of three
                    // leaves two photos and sets location to 1.
                    if (location >= Bimp.tempSelectBitmap.size()) {
                        location = Bimp.tempSelectBitmap.size() - 1;
                    }
                    // notifyDataSetChanged comes before setCurrentItem so the pager knows the new
                    // count; because getItemPosition returns POSITION_NONE, every page is rebuilt.
                    adapter.notifyDataSetChanged();
                    pager.setCurrentItem(location);
                    showTitle();
                }
                break;
        }
    }

    private class GalleryAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return Bimp.tempSelectBitmap.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is created and decoded only when the pager first needs it, and destroyItem
            // removes it again.
            ImageView image = new ImageView(ViewGalleryActivity.this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setImageBitmap(Bimp.revisionImageSize(Bimp.tempSelectBitmap.get(position).getImagePath(), 1000));
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page is rebuilt after a delete, since the photos behind the positions move.
            return POSITION_NONE;
        }
    }
}
