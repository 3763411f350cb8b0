/*
 * Shows the user's messages as a paged list with pull-to-refresh and loading more at the end of
 * the list, and an empty-state view when nothing is listed. getMessageList posts for one page. A
 * parsed reply goes to the handler as message 100 with the page in arg1, and a failure sends
 * message 100 with no page and no items. The handler alone changes the list, then shows or hides
 * the empty view from the whole list. pageNo is shared by the scroll listener, the handler and the
 * failure callback, as in the collect screen.
 */
package com.jalvino.msfq.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvino.msfq.BaseActivity;
import com.jalvino.msfq.R;
import com.jalvino.msfq.adapter.MyMessageRVAdapter;
import com.jalvino.msfq.bean.MessageBean;
import com.jalvino.msfq.utils.GsonUtils;
import com.jalvino.msfq.utils.HttpUtils;
import com.jalvino.msfq.utils.LogUtils;
import com.jalvino.msfq.utils.ResponseUtils;
import com.jalvino.msfq.utils.UrlUtils;
import com.jalvino.msfq.view.EndLessOnScrollListener;
import com.jalvino.msfq.view.LayoutView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 我的消息
 */
public class MyMessageActivity extends BaseActivity {

    @Bind(R.id.bar_img_back)
    ImageView barImgBack;
    @Bind(R.id.bar_tv_title)
    TextView barTvTitle;
    @Bind(R.id.bar_tv_other)
    TextView barTvOther;
    @Bind(R.id.list_recyler_view)
    RecyclerView listRecylerView;
    @Bind(R.id.list_swiperefresh_layout)
    SwipeRefreshLayout listSwiperefreshLayout;
    @Bind(R.id.list_layoutview)
    LayoutView listLayoutview;

    private MyMessageRVAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Page numbers start at 1. Page 1 arriving resets this to 1, and each scroll to the end adds 1
     * before the request.
     */
    private int pageNo = 1;
    /**
     * Backing list given to the adapter; the handler clears and extends this same object, and the
     * empty view follows its size.
     */
    private List<MessageBean.DataListBean> list = new ArrayList<>();
    /**
     * Last page received, set by the network callback and again by the handler; null when a
     * failure's empty message arrives.
     */
    private List<MessageBean.DataListBean> dataList = new ArrayList<>();

    @Override
    protected int getlayoutView() {
        return R.layout.list_recyler_view;
    }

    @Override
    protected void initView(View view) {
        barTvTitle.setText("消息中心");
        //设置刷新时动画的颜色，可以设置4个
        listSwiperefreshLayout.setColorSchemeResources(R.color.blueStatus);
        // Posted so the spinner is switched on after this setup pass; it stays on until the first
        // delayed load is sent.
        listSwiperefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                listSwiperefreshLayout.setRefreshing(true);
            }
        });
        layoutManager = new LinearLayoutManager(this);
        //设置布局管理器
        listRecylerView.setLayoutManager(layoutManager);
        listRecylerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        listSwiperefreshLayout.setOnRefreshListener(onRefresh);
        //设置上滑加载
        listRecylerView.addOnScrollListener(new EndLessOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // The listener's currentPage is unused; with page 1 listed, the first scroll to
                // the end raises pageNo to 2 and asks for page 2.
                pageNo++;
                getMessageList(pageNo);
            }
        });
        adapter = new MyMessageRVAdapter(this, list);
        listRecylerView.setAdapter(adapter);
        // Hidden until a reply or failure has been handled.
        listLayoutview.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // After 1 s this reloads page 1, which replaces the list when it arrives. The spinner stops
        // when the request is sent, not when data comes back.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getMessageList(1);
                listSwiperefreshLayout.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    protected void clickListener(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The delayed loads are not to run for a closed screen.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Built during activity construction, so messages are handled on the main thread where the
     * views live.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // arg1 is the page. One asked for before a refresh's page 1 arrived is dropped;
                    // page 1 replaces the messages, which stay until then.
                    if (msg.arg1 > pageNo) {
                        // A failure's message has arg1 0, which never exceeds pageNo and is not
                        // page 1, so it falls through without clearing the list.
                        break;
                    }
                    if (msg.arg1 == 1) {
                        pageNo = 1;
                        list.clear();
                    }
                    dataList = ((List<MessageBean.DataListBean>) msg.obj);
                    // A null or empty page adds nothing, but the adapter and the empty view are
                    // still updated.
                    if (dataList != null && dataList.size() > 0) {
                        list.addAll(dataList);
                    }
                    adapter.updateList(list);
                    // The empty view follows the whole list: an empty page 3 keeps it hidden while
                    // pages 1 and 2 are listed, and an empty page 1 shows it.
                    if (list != null && list.size() > 0) {
                        listLayoutview.setVisibility(View.GONE);
                    } else {
                        listLayoutview.setVisibility(View.VISIBLE);
                        listLayoutview.setEmptyDrawable(R.mipmap.messagecenter_icon);
                        listLayoutview.showEmpty(R.mipmap.messagecenter_icon, "暂无消息数据");
                    }
                    break;
            }
        }
    };

    /**
     * 我的消息
     */
    private void getMessageList(final int pageNo) {
        // The parameter hides the pageNo field; the callbacks keep this request's page and reach
        // the field through MyMessageActivity.this. Each request asks for 10 items.
        Map<String, Object> maps = new HashMap<>();
        maps.put("pageNo", pageNo);
        maps.put("pageSize", 10);
        HttpUtils.getInstance(this).postAsnyRequest(UrlUtils.MSFQ_URL_MESSAGES,
                HttpUtils.getLoginMaps(maps), new ResponseUtils() {
                    @Override
                    public void onSucceed(String Code, JSONObject request) {
                        LogUtils.i("TAG:", "getMessageList=" + request.toString());
                        MessageBean data = GsonUtils.getGsonData(MessageBean.class, request.toString());
                        // When parsing gives null, nothing is sent, so neither the list nor the
                        // empty view changes.
                        if (data != null) {
                            dataList = data.getDataList();
                            android.os.Message message = new android.os.Message();
                            message.obj = dataList;
                            message.what = 100;
                            message.arg1 = pageNo;
                            // Handled after 100 ms on the handler's thread; onDestroy removes it
                            // if the screen closes first.
                            handler.sendMessageDelayed(message, 100);
                        }
                    }

                    @Override
                    public void onFailure(String result) {
                        // A failed load-more page is asked for again by the next one.
                        if (pageNo > 1 && pageNo <= MyMessageActivity.this.pageNo) {
                            // With pageNo at 3, a failed page 3 sets it back to 2 so the next
                            // scroll asks again; after a refresh's page 1 has reset it to 1,
                            // nothing changes.
                            MyMessageActivity.this.pageNo = pageNo - 1;
                        }
                        // A page of nothing: the empty view shows if there is still nothing listed.
                        handler.sendEmptyMessage(100);
                    }
                });
    }

    @OnClick(R.id.bar_img_back)
    public void onClick() {
        finish();
    }

    /**
     * 刷新
     */
    private SwipeRefreshLayout.OnRefreshListener onRefresh = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // Delayed by 1 s like initData; onDestroy removes this runnable if the screen closes
            // before it runs.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Same steps as initData: reload page 1, and stop the spinner once the request
                    // is sent.
                    getMessageList(1);
                    listSwiperefreshLayout.setRefreshing(false);
                }
            }, 1000);

        }
    };
}
