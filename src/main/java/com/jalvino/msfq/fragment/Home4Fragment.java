/*
 * Shows the account tab. Each time it resumes, it fills the header from the stored login state,
 * and each tapped row opens its screen, or the login screen when no user is logged in. Views are
 * bound in initView and released in onDestroyView. Page statistics start in onResume and end in
 * onPause under the same label. Clicks reach onClick through the listeners that
 * Home4Fragment$$ViewBinder attaches, so the @OnClick id list and the switch cases must cover the
 * same views.
 */
package com.jalvino.msfq.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.jalvino.msfq.BaseFragment;
import com.jalvino.msfq.R;
import com.jalvino.msfq.activity.FAQActivity;
import com.jalvino.msfq.activity.FeedBackActivity;
import com.jalvino.msfq.activity.HelpCenterActivity;
import com.jalvino.msfq.activity.LoginActivity;
import com.jalvino.msfq.activity.MyCollectActivity;
import com.jalvino.msfq.activity.MyMessageActivity;
import com.jalvino.msfq.activity.MyShowBillActivity;
import com.jalvino.msfq.activity.PersonalDetailsActivity;
import com.jalvino.msfq.activity.SetActivity;
import com.jalvino.msfq.utils.ImageLoader;
import com.jalvino.msfq.utils.IntentUtils;
import com.jalvino.msfq.utils.SPUtils;

public class Home4Fragment extends BaseFragment {

    /**
     * Header avatar. A tap reaches onClick, but its case does nothing.
     */
    @Bind(R.id.home4_img_header)
    ImageView home4ImgHeader;
    /**
     * Shows the user name when logged in, or the login/register prompt otherwise; it is set on
     * every onResume.
     */
    @Bind(R.id.home4_tv_info)
    TextView home4TvInfo;
    @Bind(R.id.home4_img_arrow)
    ImageView home4ImgArrow;
    @Bind(R.id.home4_re_info)
    RelativeLayout home4ReInfo;
    /**
     * Rows 1 to 7 each open one screen from onClick, all behind the same login check.
     */
    @Bind(R.id.home4_re_layout1)
    RelativeLayout home4ReLayout1;
    @Bind(R.id.home4_re_layout2)
    RelativeLayout home4ReLayout2;
    @Bind(R.id.home4_re_layout3)
    RelativeLayout home4ReLayout3;
    @Bind(R.id.home4_re_layout4)
    RelativeLayout home4ReLayout4;
    @Bind(R.id.home4_re_layout5)
    RelativeLayout home4ReLayout5;
    @Bind(R.id.home4_re_layout6)
    RelativeLayout home4ReLayout6;
    @Bind(R.id.home4_re_layout7)
    RelativeLayout home4ReLayout7;

    @Override
    protected int getlayoutView() {
        return R.layout.frag_home4;
    }

    @Override
    protected void initView(View view) {
        // Fills the @Bind fields from the inflated view. They are null before this call and are
        // nulled again in onDestroyView, so onResume and onClick depend on it having run.
        ButterKnife.bind(this, view);
    }

    /**
     * Runs on every return to this tab, so a login or logout made in another screen shows here
     * without any reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The label must match the one passed to onPageEnd in onPause, so the statistics service
        // can pair this start with its end.
        StatService.onPageStart(getActivity(), "我的");
        if (!SPUtils.getIsLogin()) {     //当前没有登录
            home4TvInfo.setText("登录/注册");
            // INVISIBLE rather than GONE keeps the arrow's space in the layout while hiding it for
            // a logged-out user.
            home4ImgArrow.setVisibility(View.INVISIBLE);
        } else {
            home4TvInfo.setText(SPUtils.getUserName());
            home4ImgArrow.setVisibility(View.VISIBLE);
        }
        // The avatar is loaded in both states, from whatever head logo is stored at this moment.
        ImageLoader.imageCircleLoder(home4ImgHeader, SPUtils.getHeadLogo());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void clickListener(View view) {

    }

    @Override
    @OnClick({R.id.home4_img_header, R.id.home4_re_info, R.id.home4_re_layout1, R.id.home4_re_layout2,
            R.id.home4_re_layout3, R.id.home4_re_layout4, R.id.home4_re_layout5, R.id.home4_re_layout6,
            R.id.home4_re_layout7})
    public void onClick(View view) {
        // Each row reads the login flag again at tap time rather than trusting what onResume
        // showed, so a session that ended in the meantime still leads to LoginActivity.
        switch (view.getId()) {
            case R.id.home4_img_header:             //头像
                // Tapping the avatar has no action, even when logged in.
                break;
            case R.id.home4_re_info:                //基本信息
                if (!SPUtils.getIsLogin()) {     //当前没有登录
                    IntentUtils.startActivityAnimGeneral(getActivity(), LoginActivity.class, null);
                } else {
                    IntentUtils.startActivityAnimGeneral(getActivity(), PersonalDetailsActivity.class, null);
                }

                break;
            case R.id.home4_re_layout1:             //我的晒单
                if (!SPUtils.getIsLogin()) {     //当前没有登录
                    IntentUtils.startActivityAnimGeneral(getActivity(), LoginActivity.class, null);
                } else {
                    IntentUtils.startActivityAnimGeneral(getActivity(), MyShowBillActivity.class, null);
                }

                break;
            case R.id.home4_re_layout2:             //我的收藏
                if (!SPUtils.getIsLogin()) {     //当前没有登录
                    IntentUtils.startActivityAnimGeneral(getActivity(), LoginActivity.class, null);
                } else {
                    IntentUtils.startActivityAnimGeneral(getActivity(), MyCollectActivity.class, null);
                }

                break;
            case R.id.home4_re_layout3:             //我的消息
                if (!SPUtils.getIsLogin()) {     //当前没有登录
                    IntentUtils.startActivityAnimGeneral(getActivity(), LoginActivity.class, null);
                } else {
                    IntentUtils.startActivityAnimGeneral(getActivity(), MyMessageActivity.class, null);
                }

                break;
            case R.id.home4_re_layout4:            //意见反馈
                if (!SPUtils.getIsLogin()) {     //当前没有登录
                    IntentUtils.startActivityAnimGeneral(getActivity(), LoginActivity.class, null);
                } else {
                    IntentUtils.startActivityAnimGeneral(getActivity(), FeedBackActivity.class, null);
                }
                break;
            case R.id.home4_re_layout5:             //帮助中心
                if (!SPUtils.getIsLogin()) {     //当前没有登录
                    IntentUtils.startActivityAnimGeneral(getActivity(), LoginActivity.class, null);
                } else {
                    IntentUtils.startActivityAnimGeneral(getActivity(), HelpCenterActivity.class, null);
                }
                break;
            case R.id.home4_re_layout6:             //常见问题
                if (!SPUtils.getIsLogin()) {     //当前没有登录
                    IntentUtils.startActivityAnimGeneral(getActivity(), LoginActivity.class, null);
                } else {
                    IntentUtils.startActivityAnimGeneral(getActivity(), FAQActivity.class, null);
                }
                break;
            // The last row opens SetActivity, likewise only for a logged-in user.
            case R.id.home4_re_layout7:
                if (!SPUtils.getIsLogin()) {     //当前没有登录
                    IntentUtils.startActivityAnimGeneral(getActivity(), LoginActivity.class, null);
                } else {
                    IntentUtils.startActivityAnimGeneral(getActivity(), SetActivity.class, null);
                }
                break;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page view started in onResume with the same label; each onResume is followed by
        // one onPause, so every start gets one end.
        StatService.onPageEnd(getActivity(), "我的");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field, so no view may be used after this until initView binds a new
        // layout.
        ButterKnife.unbind(this);
    }
}
