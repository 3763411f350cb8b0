/*
 * Lists the logged-in user's show bills with pull-to-refresh and load-more on scroll. The first
 * load and each refresh ask for page 1 after a one-second delay, and the scroll listener asks for
 * the next page. Each parsed reply goes through handler as message 100, which replaces or extends
 * list, the same list the adapter was built on. The pageNo field is shared by the scroll listener,
 * the failure callback and the handler, which use it to rewind after errors and to drop stale
 * pages.
 */
package com.jalvino.msfq.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.jalvino.msfq.adapter.MyShowBillRVAdapter;
import com.jalvino.msfq.bean.ShowBillBean;
import com.jalvino.msfq.utils.GsonUtils;
import com.jalvino.msfq.utils.HttpUtils;
import com.jalvino.msfq.utils.IntentUtils;
import com.jalvino.msfq.utils.LogUtils;
import com.jalvino.msfq.utils.OnItemClickListener;
import com.jalvino.msfq.utils.ResponseUtils;
import com.jalvino.msfq.utils.UrlUtils;
import com.jalvino.msfq.view.EndLessOnScrollListener;
import com.jalvino.msfq.view.VerticalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MyShowBillActivity extends BaseActivity implements OnItemClickListener {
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

    /**
     * Starts at 1 to match the first request. Load-more raises it, a failure lowers it, and it is
     * reset when page 1 arrives.
     */
    private int pageNo = 1;
    private MyShowBillRVAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Holds the rows on screen. The adapter gets this same instance, so the list is cleared and
     * extended in place rather than replaced.
     */
    private List<ShowBillBean.DataListBean> list = new ArrayList<>();
    private List<ShowBillBean.DataListBean> dataList = new ArrayList<>();

    @Override
    protected int getlayoutView() {
        return R.layout.list_recyler_view;
    }

    @Override
    protected void initView(View view) {
        barTvTitle.setText("我的晒单");
        listSwiperefreshLayout.setColorSchemeResources(R.color.blueStatus);
        // Posted so the spinner is switched on once the layout is attached. It stays on until the
        // delayed load in initData turns it off.
        listSwiperefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                listSwiperefreshLayout.setRefreshing(true);
            }
        });
        listRecylerView.addItemDecoration(new VerticalSpaceItemDecoration(20));
        layoutManager = new LinearLayoutManager(this);
        listRecylerView.setLayoutManager(layoutManager);
        listSwiperefreshLayout.setOnRefreshListener(onRefresh);
        // The currentPage passed by the listener is not used. The activity's own counter decides
        // the page, so rewinds after failures and refreshes take effect.
        listRecylerView.addOnScrollListener(new EndLessOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // The page number is advanced before the request is sent; a failed request
                // takes it back.
                pageNo++;
                getShowBillList(pageNo);
            }
        });
        adapter = new MyShowBillRVAdapter(this, list);
        listRecylerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Restart from page one, which replaces the rows when it arrives. The spinner
                // stops as soon as the request is sent, not when the reply arrives.
                getShowBillList(1);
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
        // Fills the @Bind fields and wires the back image tap; those fields stay null until this
        // call returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The delayed loads are not to run for a closed screen.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Requests one page of ten show bills for the logged-in user. A reply that parses is passed to
     * the handler as message 100 after 100 ms. A failed load-more page is asked for again by the
     * next one.
     */
    private void getShowBillList(int pageNo) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("pageNo", pageNo);
        maps.put("pageSize", 10);
        HttpUtils.getInstance(this).postAsnyRequest(UrlUtils.MSFQ_URL_COMMENTS, HttpUtils.getLoginMaps(maps), new ResponseUtils() {
            @Override
            public void onSucceed(String Code, JSONObject request) {
                LogUtils.i("TAG:", "getShowBillList=" + request.toString());
                ShowBillBean data = GsonUtils.getGsonData(ShowBillBean.class, request.toString());
                if (data != null) {
                    dataList = data.getDataList();
                    Message message = new Message();
                    message.obj = dataList;
                    message.what = 100;
                    // arg1 carries the page this request was for, not the field, so the handler
                    // can compare it with the current counter.
                    message.arg1 = pageNo;
                    handler.sendMessageDelayed(message, 100);
                }

            }

            @Override
            public void onFailure(String result) {
                // The parameter shadows the field, so the field is named in full. For example,
                // with the field at 3, a failed page 3 sets it to 2 and the next scroll asks for 3
                // again; a failed page 1 changes nothing.
                if (pageNo > 1 && pageNo <= MyShowBillActivity.this.pageNo) {
                    MyShowBillActivity.this.pageNo = pageNo - 1;
                }
            }
        });
    }

    @OnClick(R.id.bar_img_back)
    public void onClick() {
        finish();
    }

    // what 100: a loaded page of show bills, appended to the list
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // arg1 is the page. One asked for before a refresh's page 1 arrived is dropped;
                    // page 1 replaces the rows, which stay until then.
                    if (msg.arg1 > pageNo) {
                        break;
                    }
                    if (msg.arg1 == 1) {
                        // For example, after scrolling to page 3, a refresh's page 1 sets the
                        // counter back to 1, so a page 3 reply still on its way (3 > 1) is
                        // dropped.
                        pageNo = 1;
                        list.clear();
                    }
                    dataList = (List<ShowBillBean.DataListBean>) msg.obj;
                    // A null or empty page adds nothing, but the adapter is still updated, so an
                    // empty page 1 leaves the list blank.
                    if (dataList != null && dataList.size() > 0) {
                        list.addAll(dataList);
                    }
                    adapter.updateList(list);
                    break;
            }
        }
    };
    /**
     * Called when the user pulls the list down, with the spinner already showing.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefresh = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Same as the first load in initData.
                    getShowBillList(1);
                    listSwiperefreshLayout.setRefreshing(false);
                }
            }, 1000);
        }
    };

    @Override
    public void onItemClick(View view, int position) {
        // The adapter reports the tapped child view, and its id picks the screen to open; any
        // other id does nothing. position indexes list, the adapter's own rows.
        switch (view.getId()) {
            case R.id.layout:
                Map<String, Object> map = new HashMap<>();
                // The bill id is sent as a string, along with type "0" and the poster's avatar.
                map.put("ids", list.get(position).getId() + "");
                map.put("type", "0");
                map.put("headImg",list.get(position).getUserLogo());
                IntentUtils.startActivityAnimGeneral(this, ShowBillDetailActvity.class, map);
                break;
            case R.id.showbill_lin_layout:
                Map<String, Object> map1 = new HashMap<>();
                map1.put("ids", list.get(position).getGoodsId());
                IntentUtils.startActivityAnimGeneral(this, CommodityDetailsActivity.class, map1);
                break;
        }
    }
}
