/*
 * Shows and edits the signed-in user's profile: avatar, username, nickname, sex and birthday. The
 * screen is first filled from the locally cached UserInfoBean and then refreshed after an async
 * fetch. Edits stay on screen until Save, which posts nickname, sex and birthday and then, only if
 * a new photo was taken, uploads it as a multipart file. Avatar capture goes through the TakePhoto
 * library, whose state must follow the activity's onCreate, save-state, activity-result and
 * permission callbacks. The last picked image, kept in tResult, is the state that decides whether
 * Save also uploads a photo.
 */
package com.jalvino.msfq.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.jalvino.msfq.BaseActivity;
import com.jalvino.msfq.R;
import com.jalvino.msfq.app.ZnsbApp;
import com.jalvino.msfq.bean.Bean;
import com.jalvino.msfq.bean.UserInfoBean;
import com.jalvino.msfq.dialog.PersionDialog;
import com.jalvino.msfq.utils.ActivityUtil;
import com.jalvino.msfq.utils.GsonUtils;
import com.jalvino.msfq.utils.HttpUtils;
import com.jalvino.msfq.utils.ImageLoader;
import com.jalvino.msfq.utils.IntentUtils;
import com.jalvino.msfq.utils.LogUtils;
import com.jalvino.msfq.utils.ResponseUtils;
import com.jalvino.msfq.utils.SPUtils;
import com.jalvino.msfq.utils.TimeUtils;
import com.jalvino.msfq.utils.ToastUtils;
import com.jalvino.msfq.utils.UrlUtils;
import com.jalvino.msfq.utils.ValidateUtils;
import com.jalvino.msfq.view.MyPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.wangchenlong.datescroller.widget.DateScrollerDialog;
import org.wangchenlong.datescroller.widget.data.Type;
import org.wangchenlong.datescroller.widget.listener.OnDateSetListener;

public class PersonalDetailsActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    /**
     * 100 × 365 × 24 × 60 × 60 × 1000 = 3,153,600,000,000 ms, ignoring leap days; the leading 100L
     * keeps the product in long arithmetic so it does not overflow int.
     */
    private static final long HUNDRED_YEARS = 100L * 365 * 24 * 60 * 60 * 1000L;
    @Bind(R.id.bar_img_back)
    ImageView barImgBack;
    @Bind(R.id.bar_tv_title)
    TextView barTvTitle;
    @Bind(R.id.bar_tv_other)
    TextView barTvOther;
    @Bind(R.id.pda_img_head)
    ImageView pdaImgHead;
    @Bind(R.id.pda_tv_username)
    TextView pdaTvUsername;
    @Bind(R.id.pda_tv_nickname)
    TextView pdaTvNickname;
    @Bind(R.id.pda_re_layout1)
    RelativeLayout pdaReLayout1;
    @Bind(R.id.pda_tv_sex)
    TextView pdaTvSex;
    @Bind(R.id.pda_re_layout2)
    RelativeLayout pdaReLayout2;
    @Bind(R.id.pda_tv_birthday)
    TextView pdaTvBirthday;
    @Bind(R.id.pda_re_layout3)
    RelativeLayout pdaReLayout3;

    //修改性别
    private ArrayList<String> listsex;
    /**
     * Reloaded from the shared-preference cache in refreshView and then mutated and written back
     * after a successful save.
     */
    private UserInfoBean userInfo = null;
    /**
     * Created lazily on the first avatar tap and reused after that.
     */
    private MyPopupWindow popupWindow = null;
    /**
     * Starting date for the birthday picker; it defaults to now until refreshView or a pick sets
     * it.
     */
    private long mLastTime = System.currentTimeMillis();
    /**
     * 出生年月日选择控件
     */
    private OnDateSetListener mOnDateSetListener = new OnDateSetListener() {
        @Override
        public void onDateSet(DateScrollerDialog timePickerView, long milliseconds) {
            // Remembering the pick makes the next showDate open on the same day instead of the
            // stored birthday.
            mLastTime = milliseconds;
            String text = TimeUtils.MillisToStr(milliseconds);
            pdaTvBirthday.setText(text);
        }
    };

    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    private TResult tResult = null;

    @Override
    protected int getlayoutView() {
        return R.layout.act_personaldetails;
    }

    @Override
    protected void initView(View view) {
        // The fetch is async, so refreshView runs first on cached data and runs again from the
        // success callback once fresh data arrives.
        getUserInfo();
        refreshView();
    }

    @Override
    protected void initData() {
        barTvTitle.setText("我的资料");
        // The bar's spare text view is shown and reused as the Save button, colored RGB(251, 78,
        // 64).
        barTvOther.setVisibility(View.VISIBLE);
        barTvOther.setText("保存");
        barTvOther.setTextColor(Color.rgb(251, 78, 64));
        // Two sex labels offered by the selection dialog; the chosen label is later mapped to an
        // int by ValidateUtils.getSex.
        listsex = new ArrayList<>();
        listsex.add("男");
        listsex.add("女");
    }

    private void refreshView() {
        // This reads the cache without a null check, so a cached UserInfoBean must already exist
        // when the screen opens.
        userInfo = SPUtils.getUserInfo();
        pdaTvUsername.setText(userInfo.getUsername());
        pdaTvSex.setText(userInfo.getSex() + "");
        pdaTvBirthday.setText(userInfo.getBirthday() + "");
        pdaTvNickname.setText(userInfo.getNickname());
        // Seeds the date picker with the stored birthday string converted back to milliseconds.
        mLastTime = TimeUtils.StrToMillis(userInfo.getBirthday());
        ImageLoader.imageCircleLoder(pdaImgHead, userInfo.getLogo());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void clickListener(View view) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // TakePhoto keeps its own pending-capture state, restored here from savedInstanceState and
        // saved again in onSaveInstanceState.
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Built once and wrapped by TakePhotoInvocationHandler with this activity as
            // InvokeListener, so TakePhoto calls go through invoke() for permission checks.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    @OnClick({R.id.pda_re_layout1, R.id.pda_re_layout2, R.id.pda_img_head,
            R.id.pda_re_layout3, R.id.bar_img_back, R.id.bar_tv_other})
    public void onClick(View view) {
        // 压缩是最长边50PX;裁剪是输出长宽50X50
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        // A new timestamped file under the external temp folder is chosen on every click,
        // whichever view was tapped, and its folder is created if missing.
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        final Uri imageUri = Uri.fromFile(file);
        // Compression and gallery options are set before the switch, so they are in place whenever
        // a camera or gallery pick starts.
        configCompress(getTakePhoto());//压缩
        configTakePhotoOption(getTakePhoto());//自带相册
        switch (view.getId()) {
            case R.id.pda_img_head:
                // The popup is built only once, so its camera and gallery callbacks keep the
                // imageUri captured on the first avatar tap.
                if (popupWindow == null) {
                    popupWindow = new MyPopupWindow(this, new MyPopupWindow.OnPopupClick() {
                        @Override
                        public void onCamera() {
                            getTakePhoto().onPickFromCaptureWithCrop(imageUri, getCropOptions());//相机
                        }

                        @Override
                        public void onPicture() {
                            getTakePhoto().onPickFromGalleryWithCrop(imageUri, getCropOptions());//相册
                        }
                    });
                }
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.pda_re_layout1://修改昵称
                // 0x110 is the request code checked in onActivityResult to pick up the edited
                // nickname.
                IntentUtils.startActivityForResult(this, EditNickNameActivity.class, 0x110);
                break;
            case R.id.pda_re_layout2://修改性别
                // The current sex text is passed as the preselected option, and the dialog is
                // given pdaTvSex to write the choice back into.
                PersionDialog.getinit(this, listsex, pdaTvSex, pdaTvSex.getText().toString().trim());
                break;
            case R.id.pda_re_layout3://修改生日
                showDate();
                break;
            case R.id.bar_img_back:
                ActivityUtil.goBack(this);
                break;
            case R.id.bar_tv_other://保存
                String nickName = pdaTvNickname.getText().toString();
                String birthday = pdaTvBirthday.getText().toString();
                String sex = pdaTvSex.getText().toString();
                // The values are read from the screen, so unsaved edits from the dialogs and the
                // nickname screen are what gets submitted.
                if (ValidateUtils.isSetUserInfo(nickName, sex, birthday)) {
                    setUserInfo(birthday, ValidateUtils.getSex(sex), nickName);
                } else {
                    ToastUtils.TextToast(ZnsbApp.mContext, getResources().getString(R.string.noinformation), ToastUtils.LENGTH_SHORT);
                }

                break;
            default:
                break;
        }
    }

    // 使用自带相册
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }


    // 压缩图片
    private void configCompress(TakePhoto takePhoto) {
        int height = 50;
        int width = 50;
        // With width and height both 50 the max pixel is 50, so the longest side is scaled to 50
        // px; the size cap is 1024 and the raw image is not kept.
        CompressConfig config = new CompressConfig.Builder().setMaxSize(1024).setMaxPixel(width >= height ? width : height).enableReserveRaw(false).create();

        takePhoto.onEnableCompress(config, false);
    }

    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        // Cropping outputs a 50 × 50 square, matching the compression limit above.
        builder.setOutputX(50).setOutputY(50);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    /**
     * 年月日选择
     */
    public void showDate() {
        DateScrollerDialog dateDialog = new DateScrollerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("请选择出生日期")
                .setMinMilliseconds(System.currentTimeMillis() - HUNDRED_YEARS)
                .setMaxMilliseconds(System.currentTimeMillis())
                .setCurMilliseconds(mLastTime)
                .setCallback(mOnDateSetListener)
                .build();
        // isAdded guards against showing the same fragment twice.
        if (null != dateDialog && !dateDialog.isAdded()) {
            dateDialog.show(getSupportFragmentManager(), "year_month_day");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // TakePhoto sees every result first, so camera, gallery and crop returns are handled
        // before the nickname check below.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode && requestCode == 0x110) {
            // On RESULT_OK for request 0x110 the returned intent is expected to carry a "nickname"
            // extra; the label changes but nothing is saved until Save.
            pdaTvNickname.setText(data.getStringExtra("nickname"));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // invokeParam is the call parked by invoke() while waiting, so TakePhoto can resume or
        // cancel it once the user answers.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    //获取用户资料
    private void getUserInfo() {
        HttpUtils.getInstance(this).postAsnyRequest(UrlUtils.MSFQ_URL_INFO, HttpUtils.getLoginMaps(null), new ResponseUtils() {
            @Override
            public void onSucceed(String Code, JSONObject request) {
                LogUtils.i("TAG:", "userinfo=" + request.toString());
                // If parsing yields null, the cache and screen are left unchanged; failures are
                // ignored, leaving the cached values shown.
                UserInfoBean data = GsonUtils.getGsonData(UserInfoBean.class, request.toString());
                if (data != null) {
                    SPUtils.putUserInfo(data);
                    refreshView();
                }
            }

            @Override
            public void onFailure(String result) {

            }
        });
    }

    //修改用户资料
    private void setUserInfo(String birthday, int sex, String nickName) {
        // Save is disabled until the request ends, which blocks duplicate submissions; each path
        // below re-enables it or finishes the activity.
        barTvOther.setClickable(false);
        Map<String, Object> maps = new HashMap<>();
        maps.put("birthday", birthday);
        maps.put("sex", sex);
        maps.put("nickname", nickName);
        HttpUtils.getInstance(this).postAsnyRequest(UrlUtils.MSFQ_URL_UPDATEINFO, HttpUtils.getLoginMaps(maps), new ResponseUtils() {
            @Override
            public void onSucceed(String Code, JSONObject request) {
                LogUtils.i("TAG:", "setuserinfo=" + request.toString());
                // The local cache is updated only after the server accepts, storing sex as its
                // numeric string.
                userInfo.setBirthday(birthday);
                userInfo.setSex(sex + "");
                userInfo.setNickname(nickName);
                SPUtils.putUserInfo(userInfo);
                Bean.ResponseBean data = GsonUtils.getGsonData(Bean.ResponseBean.class, request.toString());
                // The photo is uploaded only when the response parses and a picked image exists;
                // its moduleId and module tag the upload.
                if (data != null && tResult != null && tResult.getImages().size() > 0) {
                    uploadHeadFile(data.getModuleId(), data.getModule());
                } else {
                    finish();
                    barTvOther.setClickable(true);
                }

            }

            @Override
            public void onFailure(String result) {
                barTvOther.setClickable(true);
            }
        });
    }

    //更改头像
    private void uploadHeadFile(int moduleId, String module) {
        List<File> files = new ArrayList<>();
        // Uploads the compressed copy written by TakePhoto, the same file previewed in
        // takeSuccess.
        File file = new File(tResult.getImage().getCompressPath());
        files.add(file);
        Map<String, Object> maps = new HashMap<>();
        maps.put("moduleId", moduleId);
        maps.put("module", module);
        HttpUtils.sendMultipart(UrlUtils.MSFQ_URL_UPLOADFILE, HttpUtils.getLoginMaps(maps), files, new ResponseUtils() {
            @Override
            public void onSucceed(String Code, JSONObject request) {
                LogUtils.i("TAG:", "uploadHeadFile=" + request.toString());
                ToastUtils.TextToast(ZnsbApp.mContext, "头像修改成功", ToastUtils.LENGTH_SHORT);
                finish();
                // The activity closes only after the photo upload succeeds; on failure it stays
                // open with Save enabled again.
                barTvOther.setClickable(true);
            }

            @Override
            public void onFailure(String result) {
                barTvOther.setClickable(true);
            }
        });
    }

    //实名认证
    private void setUserIndety() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("realName", "");
        maps.put("identity", "");
        HttpUtils.getInstance(this).postAsnyRequest(UrlUtils.MSFQ_URL_IDENTY, HttpUtils.getLoginMaps(maps), new ResponseUtils() {
            @Override
            public void onSucceed(String Code, JSONObject request) {
                LogUtils.i("TAG:", "setUserIndety=" + request.toString());

            }

            @Override
            public void onFailure(String result) {

            }
        });
    }

    //获取用户认证状态
    private void getUserIndety() {
        HttpUtils.getInstance(this).postAsnyRequest(UrlUtils.MSFQ_URL_IDENTYSTATE, HttpUtils.getLoginMaps(null), new ResponseUtils() {
            @Override
            public void onSucceed(String Code, JSONObject request) {
                LogUtils.i("TAG:", "getUserIndety=" + request.toString());
            }

            @Override
            public void onFailure(String result) {

            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        // Storing the result is what makes the next Save also upload the avatar.
        tResult = result;
        LogUtils.i("TAG", "takeSuccess：" + result.getImage().getCompressPath());
        final File file = new File(result.getImage().getCompressPath());
        // The new avatar is previewed locally in a circle before anything is sent to the server.
        ImageLoader.imageCircleLoder(pdaImgHead, file);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        LogUtils.i("TAG", "takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        LogUtils.i("TAG", getResources().getString(R.string.msg_operation_canceled));
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permissions needed by the TakePhoto method about to run; WAIT means a system
        // prompt is pending, so the call is kept for onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
