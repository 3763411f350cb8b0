/*
 * Search screen that posts a keyword to the search URL and lists the returned goods. A keyword
 * comes from the "searchname" extra or from the edit view's search action. It is appended to the
 * stored history, and then getSearchList asks for the first page. Each reply is accepted only
 * while lastKeyword still equals its keyword. It replaces the contents of listGoods, the list the
 * adapter shares, and message 200 on the handler makes the adapter refresh. Tapping a row opens
 * the detail screen with that row's goods id.
 */
package com.jalvino.msfq.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvino.msfq.BaseActivity;
import com.jalvino.msfq.R;
import com.jalvino.msfq.adapter.H2ShopRVAdapter;
import com.jalvino.msfq.bean.GoodsBean;
import com.jalvino.msfq.utils.GsonUtils;
import com.jalvino.msfq.utils.HttpUtils;
import com.jalvino.msfq.utils.IntentUtils;
import com.jalvino.msfq.utils.LogUtils;
import com.jalvino.msfq.utils.ResponseUtils;
import com.jalvino.msfq.utils.SPUtils;
import com.jalvino.msfq.utils.UrlUtils;
import com.jalvino.msfq.view.MyEditView;
import com.jalvino.msfq.view.MyLinearLayoutManager;
import com.jalvino.msfq.view.OnItemTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SearchListActivity extends BaseActivity {

    @Bind(R.id.search_img_back)
    ImageView searchImgBack;
    @Bind(R.id.search_edit_content)
    MyEditView searchEditContent;
    @Bind(R.id.search_img_delete)
    ImageView searchImgDelete;
    @Bind(R.id.search_recyclerview_list)
    RecyclerView searchRecyclerviewList;

    private H2ShopRVAdapter h2ShopRVAdapter;
    /**
     * Loaded once when the activity is created. Every search appends to it, duplicates included,
     * and saves the whole list back.
     */
    private List<String> list = SPUtils.getHistoryData();
    /**
     * This is the list object given to the adapter. It is cleared and refilled in place, never
     * replaced.
     */
    private List<GoodsBean.DataListBean> listGoods = new ArrayList<>();
    /**
     * The keyword of the last search sent; a reply for an earlier one is dropped.
     */
    private String lastKeyword;

    @Override
    protected int getlayoutView() {
        return R.layout.act_search_list;
    }

    @Override
    protected void initView(View view) {
        setGoodsView();
    }

    private void setGoodsView() {
        // A vertical list that is not reversed, with a divider between rows.
        LinearLayoutManager layoutManager = new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        searchRecyclerviewList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        searchRecyclerviewList.setLayoutManager(layoutManager);

        h2ShopRVAdapter = new H2ShopRVAdapter(listGoods, 0);
        searchRecyclerviewList.setAdapter(h2ShopRVAdapter);
        searchRecyclerviewList.addOnItemTouchListener(new OnItemTouchListener(searchRecyclerviewList) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                Map<String, Object> map = new HashMap<String, Object>();
                // The row position indexes listGoods directly. For example, tapping the third row
                // (position 2) sends listGoods.get(2).getId() as "ids".
                map.put("ids", listGoods.get(vh.getPosition()).getId());
                IntentUtils.startActivityAnimGeneral(SearchListActivity.this, CommodityDetailsActivity.class, map);
            }
        });
        searchEditContent.setOnSeacherClickListener(new MyEditView.OnSeacherClickListener() {
            @Override
            public void onSeacherClick(String content) {
                // The keyword enters the history before the request is sent, so it stays there
                // even if the search fails.
                list.add(content);
                SPUtils.setHistoryData(list);
                // Results of the new keyword, none included, replace the old ones when they
                // arrive. If the request fails, the list is emptied.
                getSearchList(content);
            }
        });
    }

    @Override
    protected void initData() {
        String searchName = getIntent().getStringExtra("searchname");
        // A null or empty extra sends no request, and the list stays empty until the user
        // searches.
        if (!TextUtils.isEmpty(searchName)) {
            searchEditContent.setText(searchName);
            list.add(searchName);
            SPUtils.setHistoryData(list);
            listGoods.clear();
            getSearchList(searchName);
        }
    }

    @Override
    protected void clickListener(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ViewBinder and attaches the back and delete
        // click listeners. The fields are null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    @OnClick({R.id.search_img_back, R.id.search_img_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_img_back:
                finish();
                break;
            case R.id.search_img_delete:
                // Only the text is cleared; the results shown stay until the next search.
                searchEditContent.setText("");
                break;
        }
    }

    /**
     * 查询商品列表
     */
    public void getSearchList(String keyword) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("keyword", keyword);
        // Always page 1 with 20 items. No later pages are requested here.
        maps.put("pageNo", 1);
        maps.put("pageSize", 20);
        // Set before sending, so a callback can tell whether a newer search has started. For
        // example, search "a", then "b": when a's reply arrives, "a".equals("b") is false and it
        // is dropped.
        lastKeyword = keyword;
        HttpUtils.getInstance(this).postAsnyRequest(UrlUtils.MSFQ_URL_SEARCHLIST, HttpUtils.getMaps(maps), new ResponseUtils() {
            @Override
            public void onSucceed(String code, JSONObject request) {
                LogUtils.i("TAG", "getSearchList=" + request);
                GoodsBean data = GsonUtils.getGsonData(GoodsBean.class, request.toString());
                // If the reply can't be parsed into GoodsBean, data is null and the current
                // results stay.
                if (data != null && keyword.equals(lastKeyword)) {
                    List<GoodsBean.DataListBean> listBean = data.getDataList();
                    // A null or empty dataList leaves listGoods empty, and the adapter is told too.
                    listGoods.clear();
                    if (listBean != null && listBean.size() > 0) {
                        listGoods.addAll(listBean);
                    }
                    // The adapter is refreshed through the handler, not straight from this
                    // callback.
                    handler.sendEmptyMessage(200);
                }
            }

            @Override
            public void onFailure(String result) {
                // The previous keyword's goods are not shown as results of this one.
                if (keyword.equals(lastKeyword)) {
                    listGoods.clear();
                    handler.sendEmptyMessage(200);
                }
            }
        });
    }

    /**
     * The no-argument Handler is tied to the looper of the thread that creates the activity.
     * Message 200 is the only one handled; any other is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // Passes the same listGoods object that the adapter was built with.
                    h2ShopRVAdapter.updateList(listGoods);
                    break;
            }
        }
    };
}
