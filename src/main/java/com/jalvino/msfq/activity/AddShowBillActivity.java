/*
 * Lets the user post a show bill for one goods item: a text review capped at 300 length units,
 * three star ratings, and photos taken with the camera or picked from the album. Photos live in
 * the shared static list Bimp.tempSelectBitmap. The adapter, the add tile and the upload all read
 * that list, and it is cleared only after an upload ends. Publishing first posts the review, and
 * its response supplies the module id and module that the multipart photo upload then attaches to.
 * Otto events with the message "show", and every onResume, re-sync the add tile with that list.
 */
package com.jalvino.msfq.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.jalvino.msfq.BaseActivity;
import com.jalvino.msfq.R;
import com.jalvino.msfq.adapter.AddShowBillAdapter;
import com.jalvino.msfq.album.AlbumActivity;
import com.jalvino.msfq.album.ViewGalleryActivity;
import com.jalvino.msfq.app.OttoBus;
import com.jalvino.msfq.app.ZnsbApp;
import com.jalvino.msfq.bean.Bean;
import com.jalvino.msfq.bean.EventBean;
import com.jalvino.msfq.utils.CompressImageUtils;
import com.jalvino.msfq.utils.DisplayUtil;
import com.jalvino.msfq.utils.GsonUtils;
import com.jalvino.msfq.utils.HttpUtils;
import com.jalvino.msfq.utils.ImageLoader;
import com.jalvino.msfq.utils.IntentUtils;
import com.jalvino.msfq.utils.LogUtils;
import com.jalvino.msfq.utils.OnItemClickListener;
import com.jalvino.msfq.utils.OverallData;
import com.jalvino.msfq.utils.ResponseUtils;
import com.jalvino.msfq.utils.ToastUtils;
import com.jalvino.msfq.utils.UrlUtils;
import com.jalvino.msfq.view.MyPopupWindow;
import com.jalvino.msfq.view.selectorphoto.Bimp;
import com.jalvino.msfq.view.selectorphoto.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements OnItemClickListener so that a tap on a thumbnail in the horizontal photo list reaches
 * onItemClick.
 */
public class AddShowBillActivity extends BaseActivity implements OnItemClickListener {

    @Bind(R.id.bar_img_back)
    ImageView barImgBack;
    @Bind(R.id.bar_tv_title)
    TextView barTvTitle;
    @Bind(R.id.bar_tv_other)
    TextView barTvOther;
    @Bind(R.id.addbill_edit_content)
    EditText addbillEditContent;
    @Bind(R.id.addbill_tv_num)
    TextView addbillTvNum;
    @Bind(R.id.addbill_ratingbar1)
    RatingBar addbillRatingbar1;
    @Bind(R.id.addbill_ratingbar2)
    RatingBar addbillRatingbar2;
    @Bind(R.id.addbill_ratingbar3)
    RatingBar addbillRatingbar3;
    @Bind(R.id.addbill_recyclerview)
    RecyclerView addbillRecyclerview;
    /**
     * Draws the shared photo list; updateList is called on it after that list changes, both here
     * and in onResume.
     */
    private AddShowBillAdapter adapter;
    @Bind(R.id.item_re_layout)
    RelativeLayout itemReLayout;

    @Override
    protected int getlayoutView() {
        return R.layout.act_add_showbill;
    }

    /**
     * The limit is in calculateLength units, not characters: 300 allows 600 ASCII characters or
     * 300 other characters.
     */
    private static final int MAX_COUNT = 300;

    @Bind(R.id.addbill_img_log)
    ImageView addbillImgLog;
    private View view;
    /**
     * Set by createDialog and dismissed by the review and upload callbacks; each publish creates a
     * new dialog.
     */
    private Dialog dialog;

    @Override
    protected void initView(View view) {
        // Registered here and unregistered in onDestroy, so refresh receives events only while the
        // activity exists.
        OttoBus.getIntance().register(this);
        // Sent as goodsId with the review; it stays null if the "ids" extra is absent.
        goodsId = getIntent().getStringExtra("ids");
        this.view = view;
        ImageLoader.imageLoder(addbillImgLog, getIntent().getStringExtra("goodslog"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        addbillRecyclerview.setLayoutManager(layoutManager);
        adapter = new AddShowBillAdapter(this);
        addbillRecyclerview.setAdapter(adapter);
        barTvTitle.setText("发布晒单");
        barTvOther.setVisibility(View.VISIBLE);
        barTvOther.setText("发布");
        adapter.setOnItemClickListener(this);
        addbillEditContent.addTextChangedListener(mTextWatcher);
        // Moves the cursor to the end of any existing text; setLeftCount then shows the starting
        // count, for example "0/300" when the field is empty.
        addbillEditContent.setSelection(addbillEditContent.length());
        setLeftCount();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoBus.getIntance().unregister(this);
    }

    @Override
    protected void initData() {

    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        // Cursor bounds at the time of the change; the trim loop moves both back by one for each
        // deleted character.
        private int editStart;
        private int editEnd;


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = addbillEditContent.getSelectionStart();
            editEnd = addbillEditContent.getSelectionEnd();
            // Removed while s is edited, because each delete would otherwise call afterTextChanged
            // again from inside itself.
            addbillEditContent.removeTextChangedListener(mTextWatcher);

            // Deletes the character before the cursor on each pass until the length fits. For
            // example, pasting into text already at 300 units removes the pasted tail one
            // character at a time, with a toast on each pass.
            while (calculateLength(s.toString()) > MAX_COUNT) {
                s.delete(editStart - 1, editEnd);
                editStart--;
                editEnd--;
                ToastUtils.TextToast(ZnsbApp.mContext, "字数超出限制", ToastUtils.LENGTH_SHORT);
            }
            // Puts the cursor where the trimming stopped, or leaves it where it was when nothing
            // was cut.
            addbillEditContent.setSelection(editStart);

            addbillEditContent.addTextChangedListener(mTextWatcher);

            setLeftCount();
        }
    };

    /**
     * Counts characters with codes 1 to 126 as half a unit and all others as one, then rounds half
     * up: "ab" gives 1, "abc" is 1.5 and gives 2, "中a" is 1.5 and gives 2.
     */
    private long calculateLength(CharSequence c) {
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = (int) c.charAt(i);
            if (tmp > 0 && tmp < 127) {
                len += 0.5;
            } else {
                len++;
            }
        }
        return Math.round(len);
    }

    private void setLeftCount() {
        // Shows used units over the limit, for example "150/300".
        addbillTvNum.setText(String.valueOf((getInputCount())) + "/" + MAX_COUNT);
    }

    private long getInputCount() {
        return calculateLength(addbillEditContent.getText().toString());
    }

    @Override
    protected void clickListener(View view) {

    }

    /**
     * Request code for the storage permission asked before a camera capture; it differs from code2
     * so onRequestPermissionsResult can tell the two requests apart.
     */
    private int code1 = 100;

    /**
     * When the write-storage permission is already held, the capture starts at once; otherwise it
     * waits for the grant in onRequestPermissionsResult.
     */
    private void setPermission1() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, code1);
        } else {
            photo();
        }

    }

    private int code2 = 101;

    /**
     * When the camera permission is already held, AlbumActivity opens at once; otherwise it waits
     * for the grant in onRequestPermissionsResult.
     */
    private void setPermission2() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA}, code2);
        } else {

            IntentUtils.startActivityAnimGeneral(this, AlbumActivity.class, null);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == code1) {
            // Only a granted result starts the capture; a denial, or an interrupted request with no
            // result, does nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//同意了申请

                photo();
            }
        } else if (requestCode == code2) {
            // Likewise only a granted result opens the album.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                IntentUtils.startActivityAnimGeneral(this, AlbumActivity.class, null);
            }
        }

    }


    public void photo() {

        // The empty MediaStore row gives the camera a URI to write into.
        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ContentValues values = new ContentValues();
        // Kept in a field because onActivityResult reads the picture's file path back from this
        // row.
        mPhotoUri = getContentResolver().insert( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,mPhotoUri);
        startActivityForResult(intent, TAKE_PICTURE);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    private Intent intent;
    private Uri mPhotoUri;

    /**
     * Request code matched in onActivityResult; the permission codes go to
     * onRequestPermissionsResult instead.
     */
    private static final int TAKE_PICTURE = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case TAKE_PICTURE:

                // A capture is added only while fewer than 9 photos are held. With 9 already
                // chosen, even a successful capture ends in the cancel toast below.
                if (Bimp.tempSelectBitmap.size() < 9 && resultCode == RESULT_OK) {

                    if (mPhotoUri != null) {
                        String[] projection = new String[]{MediaStore.Images.Media.DATA};
                        // Queries the DATA column of the inserted row to get the file path the
                        // camera wrote to.
                        Cursor cursor = managedQuery(mPhotoUri, projection, null, null, null);
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            String imagePath = cursor.getString(columnIndex);
                            // 处理获取到的图片路径imagePath
                            ImageItem takePhoto = new ImageItem();
                            takePhoto.setImagePath(imagePath);
                            //选完照片并完成之后
                            Bimp.tempSelectBitmap.add(takePhoto);
                            adapter.updateList();
                            refreshView();
                        }
                        if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.HONEYCOMB){
                            cursor.close();
                        }
                    }
                } else {
                    ToastUtils.TextToast(this, "您取消了操作！", ToastUtils.LENGTH_SHORT);
                }
                break;
            default:
                break;
        }
    }

    private MyPopupWindow popupWindow = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.bar_img_back, R.id.bar_tv_other, R.id.item_re_layout})
    public void onClick(View view) {
        // All three bound views route here, and the view id chooses the action.
        switch (view.getId()) {
            case R.id.bar_img_back:
                finish();
                break;
            case R.id.bar_tv_other:
                String content = addbillEditContent.getText().toString();

                float ratingBar1 = addbillRatingbar1.getRating();

                float ratingBar2 = addbillRatingbar2.getRating();
                float ratingBar3 = addbillRatingbar3.getRating();

                // Ratings are sent whatever their value, but empty review text stops the publish
                // with a toast.
                if (!TextUtils.isEmpty(content)) {
                    addComment(content, ratingBar1, ratingBar2, ratingBar3);
                } else {
                    ToastUtils.TextToast(ZnsbApp.mContext, "请对该商品进行文字点评！", ToastUtils.LENGTH_SHORT);
                }
                break;
            case R.id.item_re_layout:
                // The popup is built on the first tap and reused after that. Its camera choice
                // goes through setPermission1 and its album choice through setPermission2.
                if (popupWindow == null) {
                    popupWindow = new MyPopupWindow(this, new MyPopupWindow.OnPopupClick() {
                        @Override
                        public void onCamera() {

                            setPermission1();
                        }

                        @Override
                        public void onPicture() {

                            setPermission2();
                        }
                    });
                }
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    private void addComment(String content, float ratingBar1, float ratingBar2, float ratingBar3) {
        // The loading dialog is dismissed when the post ends, whether it succeeds or fails.
        createDialog();

        Map<String, Object> maps = new HashMap<>();
        maps.put("goodsId", goodsId);
        maps.put("information", content);
        // Ratings are sent as floats straight from the bars, for example 3.5 for three and a half
        // stars.
        maps.put("qualitySatisfaction", ratingBar1);
        maps.put("speedSatisfaction", ratingBar2);
        maps.put("serviceSatisfaction", ratingBar3);
        HttpUtils.getInstance(this).postAsnyRequest(UrlUtils.MSFQ_URL_ADDCOMMENT, HttpUtils.getLoginMaps(maps), new ResponseUtils() {


            @Override
            public void onSucceed(String Code, JSONObject request) {
                LogUtils.i("TAG:", "addComment=" + request.toString());
                Bean.ResponseBean data = GsonUtils.getGsonData(Bean.ResponseBean.class, request.toString());
                // Photos are uploaded only when the response parsed and at least one photo is
                // selected. Otherwise the activity closes right away with reload set; this
                // includes a response that fails to parse, and in that case no photo is sent.
                if (data != null&&Bimp.tempSelectBitmap.size()>0) {
                    uploadFile(data.getModuleId(),data.getModule());
                } else {

                    dialog.dismiss();
                    OverallData.setReload(1);
                    finish();
                }
            }

            @Override
            public void onFailure(String result) {
                // Nothing was posted: the form stays as it is, for another try.
                dialog.dismiss();
            }
        });


    }

    private void uploadFile(int moduleId,String module) {
        // Each selected image is compressed to a new file named by its index ("0", "1", and so on)
        // before the multipart post. moduleId and module tie these files to the review just
        // created.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < Bimp.tempSelectBitmap.size(); i++) {

            File file = new File(CompressImageUtils.createFileWithByte(Bimp.tempSelectBitmap.get(i).getImagePath(), i + ""));
            files.add(file);
        }

        Map<String, Object> maps = new HashMap<>();

        maps.put("moduleId", moduleId);
        maps.put("module", module);

        HttpUtils.sendMultipart(UrlUtils.MSFQ_URL_UPLOADFILE, HttpUtils.getLoginMaps(maps), files, new ResponseUtils() {


            @Override
            public void onSucceed(String Code, JSONObject request) {
                LogUtils.i("TAG:", "uploadFile=" + request.toString());
                dialog.dismiss();
                ToastUtils.TextToast(ZnsbApp.mContext, "晒单已提交，请等待审核", ToastUtils.LENGTH_SHORT);
                // Temp files are deleted and the shared selection is cleared once the upload ends,
                // here or in onFailure.
                CompressImageUtils.deletFile();
                OverallData.setReload(1);
                Bimp.tempSelectBitmap.clear();
                finish();
            }

            @Override
            public void onFailure(String result) {
                // The show bill is posted, its photos are not: say so, and end as after a success.
                dialog.dismiss();
                ToastUtils.TextToast(ZnsbApp.mContext, "晒单已提交，图片上传失败", ToastUtils.LENGTH_SHORT);
                CompressImageUtils.deletFile();
                OverallData.setReload(1);
                Bimp.tempSelectBitmap.clear();
                finish();
            }
        });


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-syncs with the shared list, which may have changed while another activity, such as
        // the album, was in front.
        adapter.updateList();
        refreshView();
    }

    @Subscribe
    public void refresh(EventBean bean) {
        // Only events whose message is "show" redraw the add tile; other messages are ignored.
        if (bean.getMessage().equals("show")) {
            refreshView();
        }
    }

    private void refreshView(){
        ViewGroup.LayoutParams p = itemReLayout.getLayoutParams();
        // Sets the add tile to a 100 dp square, then hides it once 5 or more photos are held.
        p.width = DisplayUtil.dip2px(100);
        p.height = DisplayUtil.dip2px(100);
        itemReLayout.setLayoutParams(p);
        if (Bimp.tempSelectBitmap.size() < 5) {
            itemReLayout.setVisibility(View.VISIBLE);
        } else {
            itemReLayout.setVisibility(View.GONE);
        }
    }

    private String goodsId = null;

    private void createDialog() {

        // Each call creates a new dialog and replaces the field, so the callbacks dismiss the
        // latest one.
        dialog = new Dialog(this, R.style.CustomProgressDialog);

        View view = LayoutInflater.from(this).inflate(R.layout.loading, null);
        dialog.setContentView(view);
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.layout);
        TextView content = (TextView) view.findViewById(R.id.loading_tv);

        ImageView loading = (ImageView) view.findViewById(R.id.loading_img);

        final AnimationDrawable animationDrawable = (AnimationDrawable) loading.getDrawable();

        // The start is posted to the image view's queue, so the frame animation begins after
        // dialog.show below has run rather than during setup.
        loading.post(new Runnable() {
            @Override
            public void run() {
                animationDrawable.start();
            }
        });

        content.setText("加载中...");

        dialog.show();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Passes "position" as the string "1" and "ID" as the tapped index, for example 2 for the
        // third thumbnail.
        Map<String, Object> map=new HashMap<>();
        map.put("position","1");
        map.put("ID",position);
        IntentUtils.startActivityAnimGeneral(this,ViewGalleryActivity.class,map);
    }
}
