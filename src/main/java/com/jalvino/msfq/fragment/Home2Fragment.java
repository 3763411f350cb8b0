/*
 * Two-pane shop category screen: a left list of categories and a right list of goods for the
 * selected category, both paged ten at a time from the server. initData wires both lists and then
 * requests the first category page; its reply appends to listCategorys and posts message 300 to
 * the handler, which refreshes the category list and, on page 1, requests goods for the selected
 * index. Goods replies append to listGoods and post 200 to refresh the goods list. Scrolling to
 * the end of either list raises its page counter and fetches the next page, and tapping a category
 * restarts the goods at page 1.
 */
package com.jalvino.msfq.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.jalvino.msfq.BaseFragment;
import com.jalvino.msfq.R;
import com.jalvino.msfq.activity.CommodityDetailsActivity;
import com.jalvino.msfq.adapter.CategorysAdapter;
import com.jalvino.msfq.adapter.H2ShopRVAdapter;
import com.jalvino.msfq.bean.CategorysBean;
import com.jalvino.msfq.bean.GoodsBean;
import com.jalvino.msfq.utils.GsonUtils;
import com.jalvino.msfq.utils.HttpUtils;
import com.jalvino.msfq.utils.IntentUtils;
import com.jalvino.msfq.utils.LogUtils;
import com.jalvino.msfq.utils.ResponseUtils;
import com.jalvino.msfq.utils.UrlUtils;
import com.jalvino.msfq.view.EndLessOnScrollListener;
import com.jalvino.msfq.view.MyLinearLayoutManager;
import com.jalvino.msfq.view.OnItemTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Home2Fragment extends BaseFragment {
    @Bind(R.id.bar_img_back)
    ImageView barImgBack;
    @Bind(R.id.bar_tv_title)
    TextView barTvTitle;
    @Bind(R.id.bar_tv_other)
    TextView barTvOther;
    @Bind(R.id.h2f_lv_listview)
    RecyclerView h2fLvListview;
    @Bind(R.id.h2_list_recyler_view)
    RecyclerView h2ListRecylerView;
    /**
     * layoutManager drives the category list and layoutManager1 the goods list; each is also
     * handed to that list's end-of-list scroll listener.
     */
    private LinearLayoutManager layoutManager, layoutManager1;
    /**
     * Index into listCategorys of the chosen category, starting at the first; every goods request
     * reads the category id at this index.
     */
    private int postion = 0;// 选中item 的下标
    private CategorysAdapter categorysAdapter;
    private List<CategorysBean.DataListBean> listCategorys = new ArrayList<>();
    /**
     * Category page to request; starts at 1 and is raised before each load-more request.
     */
    private int pageNo1 = 1;
    private List<GoodsBean.DataListBean> listGoods = new ArrayList<>();
    private H2ShopRVAdapter h2ShopRVAdapter;
    /**
     * Goods page within the selected category; reset to 1 when another category is tapped.
     */
    private int pageNo2 = 1;

    @Override
    protected int getlayoutView() {
        return R.layout.frag_home2;
    }

    @Override
    protected void initData() {
        // Both adapters are created before the first request, because the handler and the category
        // click listener call them.
        setCategorysView();
        setGoodsView();
        getCategorys();
    }

    @Override
    protected void initView(View view) {
        barImgBack.setVisibility(View.GONE);
        barTvTitle.setText(getResources().getString(R.string.home_tab2shop));
    }

    /**
     * 设置分类
     */
    private void setCategorysView() {
        layoutManager = new MyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        h2fLvListview.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        h2fLvListview.setLayoutManager(layoutManager);
        // At the end of the category list the next page is requested, and its items are appended
        // to listCategorys rather than replacing them.
        h2fLvListview.addOnScrollListener(new EndLessOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                pageNo1++;
                getCategorys();
            }
        });
        categorysAdapter = new CategorysAdapter(listCategorys);
        h2fLvListview.setAdapter(categorysAdapter);
        h2fLvListview.addOnItemTouchListener(new OnItemTouchListener(h2fLvListview) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Remembered so that later goods pages from load-more use this category too.
                postion = vh.getPosition();
                // Switching category resets the goods page to 1 and empties the list and its rows,
                // so results of the old category do not mix in and no old row is tapped.
                pageNo2 = 1;
                listGoods.clear();
                h2ShopRVAdapter.updateList(listGoods);
                getGoods(listCategorys.get(postion).getId());
            }
        });
    }

    /**
     * 设置商品
     */
    private void setGoodsView() {
        layoutManager1 = new MyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        h2ListRecylerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        h2ListRecylerView.setLayoutManager(layoutManager1);
        // Load-more keeps the selected category and asks for the next goods page, whose items are
        // appended after the current ones.
        h2ListRecylerView.addOnScrollListener(new EndLessOnScrollListener(layoutManager1) {
            @Override
            public void onLoadMore(int currentPage) {
                pageNo2++;
                getGoods(listCategorys.get(postion).getId());
            }
        });
        h2ShopRVAdapter = new H2ShopRVAdapter(listGoods);
        h2ListRecylerView.setAdapter(h2ShopRVAdapter);
        h2ListRecylerView.addOnItemTouchListener(new OnItemTouchListener(h2ListRecylerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                Map<String,Object> map = new HashMap<>();
                // The tapped goods id goes to the details screen under the key ids.
                map.put("ids",listGoods.get(vh.getPosition()).getId());
                IntentUtils.startActivityAnimGeneral(getActivity(), CommodityDetailsActivity.class,map);
            }
        });
    }

    @Override
    protected void clickListener(View view) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view returned by the base class; onDestroyView
        // releases them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Created without a Looper argument, so it handles messages on the thread that created the
     * fragment; the network callbacks reach the adapters only through it.
     */
    private Handler hander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 300 means categories were appended. After the first page, goods for the
                // selected index are fetched; a later page must not append them again.
                case 300:
                    categorysAdapter.updateList(listCategorys);
                    // Example: page 1 brings categories and goods for index 0 are requested; a
                    // load-more raises pageNo1 to 2, so its reply only refreshes the category
                    // list.
                    if (pageNo1 == 1) {
                        getGoods(listCategorys.get(postion).getId());
                    }
                    break;
                // Sent after every successful goods reply, even an empty one, so the list is
                // refreshed after a category switch has cleared it.
                case 200:
                    h2ShopRVAdapter.updateList(listGoods);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 获取左侧分类
     */
    public void getCategorys() {
        Map<String, Object> maps = new HashMap<>();
        // Ten categories per page; pageNo1 selects which ten.
        maps.put("pageNo", pageNo1);
        maps.put("pageSize", 10);
        HttpUtils.getInstance(getActivity()).
                postAsnyRequest(UrlUtils.MSFQ_URL_CATEGORYS, HttpUtils.getMaps(maps), new ResponseUtils() {
                    @Override
                    public void onSucceed(String code, JSONObject request) {
                        LogUtils.i("TAG", "getCategorys=" + request);
                        CategorysBean data = GsonUtils.getGsonData(CategorysBean.class, request.toString());
                        if (null != data) {
                            List<CategorysBean.DataListBean> dataList = data.getDataList();
                            // A missing or empty page sends no message, so the list is not
                            // refreshed and, on page 1, no goods are requested.
                            if (null != dataList && dataList.size() > 0) {
                                listCategorys.addAll(dataList);
                                hander.sendEmptyMessage(300);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String result) {

                    }
                });
    }


    /**
     * 获取右侧商品
     *
     * @param i 分类id
     */
    public void getGoods(int i) {
        Map<String, Object> maps = new HashMap<>();
        // The category id comes from the caller; each of the three callers passes the id at
        // postion.
        maps.put("categoryId", i);
        maps.put("pageNo", pageNo2);
        maps.put("pageSize", 10);
        HttpUtils.getInstance(getActivity()).
                postAsnyRequest(UrlUtils.MSFQ_URL_GOODS, HttpUtils.getMaps(maps), new ResponseUtils() {
                    @Override
                    public void onSucceed(String code, JSONObject request) {
                        LogUtils.i("TAG", "getGoods=" + request);
                        GoodsBean data = GsonUtils.getGsonData(GoodsBean.class, request.toString());
                        if (null != data) {
                            List<GoodsBean.DataListBean> listBean = data.getDataList();
                            // Items are appended to listGoods; an empty or missing page adds
                            // nothing.
                            if (null != listBean && listBean.size() > 0) {
                                listGoods.addAll(listBean);
                            }
                        }
                        hander.sendEmptyMessage(200);

                    }

                    @Override
                    public void onFailure(String result) {

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name matches onPause so the stats pair start and end.
        StatService.onPageStart(getActivity(), "分类");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), "分类");
    }
}
