/*
 * Runs the search screen: a grid of hot keywords fetched from the server, a list of past searches
 * kept through SPUtils, and a search field. Each path (a history row, a hot keyword or the field's
 * search action) opens SearchListActivity with the chosen text under the key "searchname". The
 * keyword request runs asynchronously. Its callback stores the result in list and posts message
 * 200 to handler, which hands list to the grid adapter. History is reloaded from SPUtils in
 * onResume and again after the clear-history dialog is confirmed.
 */
package com.jalvino.msfq.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvino.msfq.BaseActivity;
import com.jalvino.msfq.R;
import com.jalvino.msfq.adapter.MyGridViewAdapter;
import com.jalvino.msfq.adapter.SearchHistoryAdapter;
import com.jalvino.msfq.app.ZnsbApp;
import com.jalvino.msfq.bean.KeywordsBean;
import com.jalvino.msfq.utils.ConfigUtils;
import com.jalvino.msfq.utils.DialogUtils;
import com.jalvino.msfq.utils.GsonUtils;
import com.jalvino.msfq.utils.HttpUtils;
import com.jalvino.msfq.utils.IntentUtils;
import com.jalvino.msfq.utils.LogUtils;
import com.jalvino.msfq.utils.OnItemClickListener;
import com.jalvino.msfq.utils.ResponseUtils;
import com.jalvino.msfq.utils.SPUtils;
import com.jalvino.msfq.utils.ToastUtils;
import com.jalvino.msfq.utils.UrlUtils;
import com.jalvino.msfq.view.MyEditView;
import com.jalvino.msfq.view.MyLinearLayoutManager;
import com.jalvino.msfq.view.OnItemTouchListener;
import com.jalvino.msfq.view.SpaceItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends BaseActivity implements SearchView.OnQueryTextListener {

    @Bind(R.id.search_edit_content)
    MyEditView searchEditContent;
    @Bind(R.id.search_bar_back)
    TextView searchBarBack;
    @Bind(R.id.search_hot_pro)
    RecyclerView searchHotPro;
    @Bind(R.id.search_history)
    RecyclerView searchHistory;
    @Bind(R.id.search_delete_history)
    TextView searchDeleteHistory;

    private StaggeredGridLayoutManager gridManager;
    private MyGridViewAdapter gridAdapter;
    private LinearLayoutManager layoutManager;
    private SearchHistoryAdapter linAdapter;
    /**
     * Shared by three parts of the code: the network callback writes it, handler passes it to
     * gridAdapter, and the hot-keyword click listener reads it by position. It is null until the
     * first successful reply.
     */
    private List<KeywordsBean.DataListBean> list;


    /**
     * Created without a Looper argument while the activity is being constructed, so it uses the
     * main thread's looper. gridAdapter.updateList therefore runs on the UI thread even if the
     * reply arrives on another thread. Only what == 200 is handled.
     */
    private Handler handler= new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 200:
                    gridAdapter.updateList(list);
                    break;
            }
        }
    };

    @Override
    protected int getlayoutView() {
        return R.layout.act_search_view;
    }

    @Override
    protected void initView(View view) {
        // 历史搜索
        layoutManager = new MyLinearLayoutManager(this);
        searchHistory.setLayoutManager(layoutManager);
        // The adapter starts from the stored history. onResume reloads it, so history that changed
        // while another screen was in front is shown on return.
        linAdapter = new SearchHistoryAdapter(SPUtils.getHistoryData());
        searchHistory.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        searchHistory.setAdapter(linAdapter);

        linAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //跳转到搜索结果页
                Map<String, Object> map = new HashMap<>();
                // The clicked text is read again from SPUtils rather than from the adapter. It
                // matches position only while the stored history equals what the adapter was last
                // given.
                map.put("searchname",SPUtils.getHistoryData().get(position));
                IntentUtils.startActivityAnimGeneral(SearchActivity.this,SearchListActivity.class,map);
            }
        });

        // 热门搜索
        gridManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL);//横向必须指定spanCount
        searchHotPro.setLayoutManager(gridManager);
        searchHotPro.addItemDecoration(new SpaceItemDecoration(20,10,true));//间隔
        // Until the first reply arrives list is null; the grid gets its data later through
        // handler's updateList.
        gridAdapter = new MyGridViewAdapter(list);
        searchHotPro.setAdapter(gridAdapter);
        //点击事件
        searchHotPro.addOnItemTouchListener(new OnItemTouchListener(searchHotPro) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                Map<String, Object> map = new HashMap<>();
                // The keyword is taken from list at the holder's position, which is the same list
                // last handed to gridAdapter.
                map.put("searchname",list.get(vh.getPosition()).getKeyword());
                IntentUtils.startActivityAnimGeneral(SearchActivity.this,SearchListActivity.class,map);
            }

        });

        //点击搜索按钮
        searchEditContent.setOnSeacherClickListener(new MyEditView.OnSeacherClickListener() {
            @Override
            public void onSeacherClick(String content) {
                Map<String, Object> map = new HashMap<>();
                map.put("searchname",content);
                IntentUtils.startActivityAnimGeneral(SearchActivity.this,SearchListActivity.class,map);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This relies on linAdapter created in initView, so initView must have run before the
        // first onResume.
        linAdapter.updateList(SPUtils.getHistoryData());
    }

    @Override
    protected void initData() {
        // Only the hot keywords come from the network; history is read from SPUtils in initView.
        getHotKeywords();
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
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets a SearchView carry out its default submit action. onQueryTextChange
        // returns true to mark each text change as handled after showing it in a toast.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        ToastUtils.TextToast(this,"您选择的是："+newText,ToastUtils.LENGTH_SHORT);
        return true;
    }



    @OnClick({R.id.search_bar_back, R.id.search_delete_history})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_bar_back:
                finish();
                break;
            case R.id.search_delete_history://清空历史搜索记录
                DialogUtils.showPromptDialog(this, null, "确定清空历史搜索吗?",
                        "取消",null,"确定",new DialogUtils.OnMenuClick() {
                    @Override
                    public void onLeftMenuClick() {
                    }

                    @Override
                    public void onCenterMenuClick() {

                    }

                    @Override
                    public void onRightMenuClick() {
                        // Only the right-hand button clears the history. It removes the
                        // ConfigUtils.INFO_HISTORY_DATA entry and reloads the adapter from
                        // SPUtils, so the emptied list shows at once.
                        SPUtils.remove(ZnsbApp.mContext, ConfigUtils.INFO_HISTORY_DATA);
                        linAdapter.updateList(SPUtils.getHistoryData());
                    }
                });
                break;
        }
    }

    /**
     * 热门搜索关键字
     */
    private void getHotKeywords() {
        Map<String, Object> maps = new HashMap<>();
        // Requests the first page of 20 keywords; the hot grid shows only what this single page
        // returns.
        maps.put("pageNo", 1);
        maps.put("pageSize", 20);
        HttpUtils.getInstance(this).postAsnyRequest(UrlUtils.MSFQ_URL_HOTKEYWORDS, HttpUtils.getMaps(maps), new ResponseUtils() {
            @Override
            public void onSucceed(String code, JSONObject request) throws JSONException {
                LogUtils.i("TAG","getHotKeywords="+request);
                KeywordsBean data = GsonUtils.getGsonData(KeywordsBean.class, request.toString());
                // If parsing yields null, the previous list is kept and no message is sent, so the
                // grid is not refreshed.
                if (data!=null){
                    list = data.getDataList();
                    handler.sendEmptyMessage(200);
                }
            }

            @Override
            public void onFailure(String result) {

            }
        });
    }
}
