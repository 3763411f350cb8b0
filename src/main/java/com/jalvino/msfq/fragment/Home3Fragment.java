package com.jalvino.msfq.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalvino.msfq.BaseFragment;
import com.jalvino.msfq.R;
import com.jalvino.msfq.activity.CommodityDetailsActivity;
import com.jalvino.msfq.activity.ShowBillDetailActvity;
import com.jalvino.msfq.adapter.MyShowBillRVAdapter;
import com.jalvino.msfq.bean.ShowBillBean;
import com.jalvino.msfq.utils.GsonUtils;
import com.jalvino.msfq.utils.HttpUtils;
import com.jalvino.msfq.utils.IntentUtils;
import com.jalvino.msfq.utils.LogUtils;
import com.jalvino.msfq.utils.NetworkAddress;
import com.jalvino.msfq.utils.OnItemClickListener;
import com.jalvino.msfq.utils.ResponseUtils;
import com.jalvino.msfq.view.EndLessOnScrollListener;
import com.jalvino.msfq.view.MyLinearLayoutManager;
import com.jalvino.msfq.view.VerticalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Show-bill feed. Pages of 10 are appended to list, and pull-to-refresh starts again from page 1,
 * which replaces the items when it arrives.
 */
public class Home3Fragment extends BaseFragment implements OnItemClickListener {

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
     * Page number sent to the server, starting at 1. The scroll listener increments it and each
     * page 1 that arrives resets it to 1.
     */
    private int pageNo = 1;
    private MyShowBillRVAdapter adapter;
    private MyLinearLayoutManager layoutManager;
    /**
     * Set when a pull-to-refresh starts. While it is true the touch listener consumes every touch,
     * so the list can't be scrolled or tapped mid-refresh.
     */
    private boolean mIsRefreshing = false;
    /**
     * Backing data handed to the adapter. onItemClick indexes it by adapter position, so it must
     * hold the same items the adapter shows.
     */
    private List<ShowBillBean.DataListBean> list = new ArrayList<>();
    /**
     * Holds only the most recently received page and is replaced by each response.
     */
    private List<ShowBillBean.DataListBean> dataList = new ArrayList<>();

    @Override
    protected int getlayoutView() {
        return R.layout.list_recyler_view;
    }

    @Override
    protected void initView(View view) {
        barImgBack.setVisibility(View.GONE);
        barTvTitle.setText("晒单");
        layoutManager = new MyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        listRecylerView.addItemDecoration(new VerticalSpaceItemDecoration(20));
        listSwiperefreshLayout.setColorSchemeResources(R.color.blueStatus);
        // Posted rather than called directly so the spinner is set after the layout has been
        // attached.
        listSwiperefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                listSwiperefreshLayout.setRefreshing(true);
            }
        });
        listRecylerView.setLayoutManager(layoutManager);
        listSwiperefreshLayout.setOnRefreshListener(onRefresh);
        // Uses pageNo, not currentPage. A refresh that resets pageNo to 1 therefore also restarts
        // the count here.
        listRecylerView.addOnScrollListener(new EndLessOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                pageNo++;
                getComments(pageNo);
            }
        });
        adapter = new MyShowBillRVAdapter(getActivity(), list);
        listRecylerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Returning true swallows the touch. The flag is cleared here, once the spinner has
        // stopped, not when the data arrives.
        listRecylerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!listSwiperefreshLayout.isRefreshing()) {
                    mIsRefreshing = false;
                }
                return mIsRefreshing;
            }
        });
    }

    @Override
    protected void initData() {
        // Initial load after a 1 s delay: page 1, which replaces the list when it arrives. The
        // spinner is turned off as soon as the request is sent, not when the response lands.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getComments(1);
                listSwiperefreshLayout.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    protected void clickListener(View view) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields to the inflated root. onDestroyView unbinds them, which sets them
        // back to null.
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The delayed loads use the views that unbind has just cleared.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Receives pages posted by getComments with what == 100 and applies them to list and the
     * adapter. Other message codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // arg1 is the page. One asked for before a refresh's page 1 arrived is dropped;
                    // page 1 replaces the items, which stay until then.
                    if (msg.arg1 > pageNo) {
                        break;
                    }
                    if (msg.arg1 == 1) {
                        pageNo = 1;
                        list.clear();
                    }
                    dataList = (List<ShowBillBean.DataListBean>) msg.obj;
                    // A null or empty page adds nothing, but the adapter is still updated. After a
                    // refresh that returns nothing, the list shows empty.
                    if (dataList != null && dataList.size() > 0) {
                        list.addAll(dataList);
                    }
                    adapter.updateList(list);
                    break;
            }
        }
    };

    private SwipeRefreshLayout.OnRefreshListener onRefresh = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Blocks touches on the list until the spinner stops (see the touch listener in
            // initView).
            mIsRefreshing = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Page 1 resets the page and replaces the old items when it arrives, so they
                    // stay until then, and after a failed request.
                    getComments(1);
                    listSwiperefreshLayout.setRefreshing(false);
                }
            }, 1000);
        }
    };

    /**
     * Requests one page with a fixed page size of 10. On success the parsed page reaches handler
     * after 100 ms. On failure nothing is posted, and a failed load-more page is asked for again
     * by the next one.
     */
    public void getComments(int pageNo) {
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("pageNo", pageNo);
        maps.put("pageSize", 10);
        HttpUtils.getInstance(getActivity()).postAsnyRequest(NetworkAddress.Comments, HttpUtils.getMaps(maps), new ResponseUtils() {
            @Override
            public void onSucceed(String code, JSONObject request) {
                LogUtils.i("TAG:", "getComments=" + request.toString());
                ShowBillBean data = GsonUtils.getGsonData(ShowBillBean.class, request.toString());
                // If parsing yields null, no message is sent and the list is left unchanged.
                if (data != null) {
                    dataList = data.getDataList();
                    Message message = new Message();
                    message.obj = dataList;
                    message.what = 100;
                    message.arg1 = pageNo;
                    handler.sendMessageDelayed(message, 100);
                }
            }

            @Override
            public void onFailure(String result) {
                if (pageNo > 1 && pageNo <= Home3Fragment.this.pageNo) {
                    Home3Fragment.this.pageNo = pageNo - 1;
                }
            }
        });
    }

    /**
     * position indexes list directly, so it must be a valid index into it.
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.layout:
                Map<String, Object> map = new HashMap<>();
                // The id is sent as a string and type as "0", along with the user's head image.
                map.put("ids", "" + list.get(position).getId());
                map.put("type", "0");
                map.put("headImg", list.get(position).getUserLogo());
                IntentUtils.startActivityAnimGeneral(getActivity(), ShowBillDetailActvity.class, map);
                break;
            case R.id.showbill_lin_layout:
                Map<String, Object> map1 = new HashMap<>();
                // Opens the product detail screen for the goods id of this post.
                map1.put("ids", list.get(position).getGoodsId());
                IntentUtils.startActivityAnimGeneral(getActivity(), CommodityDetailsActivity.class, map1);
                break;
        }
    }
}
