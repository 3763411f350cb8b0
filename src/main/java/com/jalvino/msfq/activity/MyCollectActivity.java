/*
 * Shows the user's collected goods as a paged list with pull-to-refresh, loading more as the list
 * is scrolled to its end. Each page comes from an asynchronous POST in getCollectList. The parsed
 * items are sent to the handler as message 100 with the page in arg1, and only the handler changes
 * the shown list. The pageNo field is shared: the scroll listener raises it, a page 1 reply resets
 * it, a failed later page lowers it, and the handler uses it to drop stale pages. Tapping an item
 * opens the details screen for that item's goods id.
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
import com.jalvino.msfq.adapter.MyCollectRVAdapter;
import com.jalvino.msfq.bean.CollectBean;
import com.jalvino.msfq.utils.GsonUtils;
import com.jalvino.msfq.utils.HttpUtils;
import com.jalvino.msfq.utils.IntentUtils;
import com.jalvino.msfq.utils.LogUtils;
import com.jalvino.msfq.utils.OnItemClickListener;
import com.jalvino.msfq.utils.ResponseUtils;
import com.jalvino.msfq.utils.UrlUtils;
import com.jalvino.msfq.view.EndLessOnScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 我的收藏
 */
public class MyCollectActivity extends BaseActivity implements OnItemClickListener {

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

    private MyCollectRVAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Page numbers start at 1. Page 1 arriving resets this to 1, and each scroll to the end adds 1
     * before the request.
     */
    private int pageNo = 1;
    /**
     * Backing list handed to the adapter in initView; the handler clears and extends this same
     * object.
     */
    private List<CollectBean.DataListBean> list = new ArrayList<>();
    /**
     * Last page received; written by the network callback and again by the handler.
     */
    private List<CollectBean.DataListBean> dataList = new ArrayList<>();

    @Override
    protected int getlayoutView() {
        return R.layout.list_recyler_view;
    }

    @Override
    protected void initView(View view) {
        barTvTitle.setText("我的收藏");
        //设置刷新时动画的颜色，可以设置4个
        listSwiperefreshLayout.setColorSchemeResources(R.color.blueStatus);
        // Posted to the view's queue so the spinner is switched on after this setup pass; it stays
        // on until the first delayed load is sent.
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
                // Once page 1 is listed pageNo is 1, so the first scroll to the end makes it 2 and
                // asks for page 2.
                pageNo++;
                getCollectList(pageNo);
            }
        });
        adapter = new MyCollectRVAdapter(this, list);
        listRecylerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // After 1 s this starts again from page 1, which replaces the list when it arrives. The
        // spinner stops as soon as the request is sent, not when the reply arrives.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getCollectList(1);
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
     * Created in a field initializer of the activity, so it runs on the main thread, where the
     * views and the list may be touched.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // arg1 is the page. One asked for before a refresh's page 1 arrived is dropped;
                    // page 1 replaces the items, which stay until then.
                    if (msg.arg1 > pageNo) {
                        // For example, with pages 1 to 3 listed, a refresh's page 1 reply sets
                        // pageNo to 1; a page 3 reply landing afterwards has 3 > 1 and ends here.
                        break;
                    }
                    if (msg.arg1 == 1) {
                        pageNo = 1;
                        list.clear();
                    }
                    dataList = ((List<CollectBean.DataListBean>) msg.obj);
                    // An empty or null page adds nothing, but the adapter is still updated, so a
                    // page 1 reply with no items leaves the list empty.
                    if (dataList != null && dataList.size() > 0) {
                        list.addAll(dataList);
                    }
                    adapter.updateList(list);
                    break;
            }
        }
    };

    /*
    * 我的收藏
    */
    private void getCollectList(final int pageNo) {
        // The parameter hides the pageNo field; the callbacks keep the page this request asked for
        // and reach the field through MyCollectActivity.this. Each request asks for 10 items.
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("pageNo", pageNo);
        maps.put("pageSize", 10);
        HttpUtils.getInstance(this).postAsnyRequest(UrlUtils.MSFQ_URL_COLLECTS,
                HttpUtils.getLoginMaps(maps), new ResponseUtils() {
                    @Override
                    public void onSucceed(String Code, JSONObject request) {
                        LogUtils.i("TAG:", "getCollectList=" + request.toString());
                        CollectBean data = GsonUtils.getGsonData(CollectBean.class, request.toString());
                        // When parsing gives null, no message is sent, so the list and pageNo stay
                        // as they were.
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
                        if (pageNo > 1 && pageNo <= MyCollectActivity.this.pageNo) {
                            // With pageNo at 3, a failed page 3 sets it back to 2, so the next
                            // scroll asks for 3 again; if a refresh has reset pageNo to 1, the
                            // failure changes nothing.
                            MyCollectActivity.this.pageNo = pageNo - 1;
                        }
                    }
                });
    }

    @OnClick(R.id.bar_img_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onItemClick(View view, int position) {
        Map<String, Object> map = new HashMap<>();
        // The position indexes the shown list; its goods id goes to the details screen under the
        // key ids.
        map.put("ids", list.get(position).getGoodsId());
        IntentUtils.startActivityAnimGeneral(this, CommodityDetailsActivity.class, map);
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
                    getCollectList(1);
                    listSwiperefreshLayout.setRefreshing(false);
                }
            }, 1000);

        }
    };
}
