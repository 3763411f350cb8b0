/*
 * Builds the home list in two rounds of requests: one for the categories, then one goods request
 * per category, each answered on its own. Each goods reply fills the sections array at that
 * category's index. After every reply, listShop is rebuilt from the filled entries and the adapter
 * is refreshed, so sections appear as they arrive but stay in server order. ShopAdapter binds each
 * row into a SectionHolder with five goods cells. Taps lead to openGoods or to
 * MainActivity.tabSelection.
 */
package com.jalvino.msfq.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.jalvino.msfq.BaseFragment;
import com.jalvino.msfq.R;
import com.jalvino.msfq.activity.CommodityDetailsActivity;
import com.jalvino.msfq.activity.MainActivity;
import com.jalvino.msfq.activity.SearchActivity;
import com.jalvino.msfq.bean.CategorysBean;
import com.jalvino.msfq.bean.GoodsBean;
import com.jalvino.msfq.bean.H1ShopItemBean;
import com.jalvino.msfq.utils.GsonUtils;
import com.jalvino.msfq.utils.HttpUtils;
import com.jalvino.msfq.utils.ImageLoader;
import com.jalvino.msfq.utils.IntentUtils;
import com.jalvino.msfq.utils.LogUtils;
import com.jalvino.msfq.utils.ResponseUtils;
import com.jalvino.msfq.utils.UrlUtils;
import com.jalvino.msfq.view.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Home tab: a search entry (the way to SearchActivity) and one section per category with its
 * name and its first five goods. A goods opens its detail screen; a section title switches to the
 * category tab.
 */
public class Home1Fragment extends BaseFragment {

    /**
     * This is the number of goods requested per category and of cells per row. getGoods and
     * onBindViewHolder index slots 0 to 4 directly, so a value below 5 would throw, and a value
     * above 5 would leave the extra cells unbound.
     */
    private static final int SLOTS = 5;

    /**
     * Set by the host through setActivity; while it is null, a tap on a section title does
     * nothing.
     */
    private MainActivity activity;
    private TextView home1TvSearch;
    private RecyclerView home1Recyclerview;
    private ShopAdapter adapter;
    /**
     * One entry per category in the order the server gives them; null until that category's goods
     * arrive. Only the filled ones are shown, so the sections keep that order.
     */
    private H1ShopItemBean[] sections = new H1ShopItemBean[0];
    /**
     * Only the filled sections, in category order; this is what the adapter reads.
     */
    private List<H1ShopItemBean> listShop = new ArrayList<>();

    public void setActivity(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected int getlayoutView() {
        return R.layout.frag_home1;
    }

    @Override
    protected void initView(View view) {
        home1TvSearch = (TextView) view.findViewById(R.id.home1_tv_search);
        home1Recyclerview = (RecyclerView) view.findViewById(R.id.home1_recyclerview);
        home1Recyclerview.setLayoutManager(new MyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new ShopAdapter();
        home1Recyclerview.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Loading starts with the category request alone; the goods requests are sent from its
        // reply.
        getCategorys();
    }

    @Override
    protected void clickListener(View view) {
        // Only the search entry is wired here; taps on titles and goods are set per row in the
        // adapter.
        home1TvSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home1_tv_search:
                IntentUtils.startActivityAnimGeneral(getActivity(), SearchActivity.class, null);
                break;
        }
    }

    /**
     * 获取分类
     */
    private void getCategorys() {
        Map<String, Object> maps = new HashMap<>();
        // Only the first 10 categories are requested.
        maps.put("pageNo", 1);
        maps.put("pageSize", 10);
        HttpUtils.getInstance(getActivity()).postAsnyRequest(UrlUtils.MSFQ_URL_CATEGORYS, HttpUtils.getMaps(maps), new ResponseUtils() {
            @Override
            public void onSucceed(String code, JSONObject request) {
                LogUtils.i("TAG", "home getCategorys=" + request);
                CategorysBean data = GsonUtils.getGsonData(CategorysBean.class, request.toString());
                if (data != null && data.getDataList() != null) {
                    List<CategorysBean.DataListBean> categorys = data.getDataList();
                    // The array is sized to the category count so each goods reply can store at
                    // its own index, whatever order the replies come in. For example, if category
                    // 2 answers first, sections is [null, null, b2] and only b2 shows until index
                    // 0 fills.
                    sections = new H1ShopItemBean[categorys.size()];
                    for (int i = 0; i < categorys.size(); i++) {
                        getGoods(i, categorys.get(i));
                    }
                }
            }

            @Override
            public void onFailure(String result) {
            }
        });
    }

    /**
     * 获取分类下的前五个商品
     */
    private void getGoods(final int index, final CategorysBean.DataListBean category) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("categoryId", category.getId());
        maps.put("pageNo", 1);
        maps.put("pageSize", SLOTS);
        HttpUtils.getInstance(getActivity()).postAsnyRequest(UrlUtils.MSFQ_URL_GOODS, HttpUtils.getMaps(maps), new ResponseUtils() {
            @Override
            public void onSucceed(String code, JSONObject request) {
                LogUtils.i("TAG", "home getGoods=" + request);
                GoodsBean data = GsonUtils.getGsonData(GoodsBean.class, request.toString());
                // A missing or unparsable list becomes an empty one, so the category still shows
                // with its title and no goods.
                List<GoodsBean.DataListBean> goods = data == null ? null : data.getDataList();
                if (goods == null) {
                    goods = new ArrayList<>();
                }
                // The parallel arrays pad short lists: unset slots stay 0 or null, and a null name
                // hides that cell later. For example, 3 goods fill slots 0 to 2, and slots 3 and 4
                // are hidden.
                int[] ids = new int[SLOTS];
                String[] names = new String[SLOTS];
                String[] costs = new String[SLOTS];
                String[] imgs = new String[SLOTS];
                String[] imglys = new String[SLOTS];
                for (int i = 0; i < SLOTS && i < goods.size(); i++) {
                    ids[i] = goods.get(i).getId();
                    names[i] = goods.get(i).getTitle();
                    // The price is turned into text here so the cell can show it after the ¥ sign.
                    costs[i] = String.valueOf(goods.get(i).getPrice());
                    imgs[i] = goods.get(i).getLogo();
                    imglys[i] = goods.get(i).getSourceLogo();
                }
                // The slots are spread into the bean's fixed per-slot fields, so the argument
                // order must match its constructor.
                sections[index] = new H1ShopItemBean(category.getId(), category.getName(),
                        ids[0], names[0], "", costs[0], imgs[0], imglys[0],
                        ids[1], names[1], costs[1], imgs[1], imglys[1],
                        ids[2], names[2], costs[2], imgs[2], imglys[2],
                        ids[3], names[3], costs[3], imgs[3], imglys[3],
                        ids[4], names[4], costs[4], imgs[4], imglys[4], null);
                // Rebuilt from scratch after every goods reply, so the list follows category order
                // and skips categories still waiting.
                listShop.clear();
                for (H1ShopItemBean bean : sections) {
                    if (bean != null) {
                        listShop.add(bean);
                    }
                }
                // A full refresh, because a new section may land between existing ones.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String result) {
            }
        });
    }

    private void openGoods(int id) {
        Map<String, Object> map = new HashMap<>();
        // The detail screen receives the goods id under the key ids.
        map.put("ids", id);
        IntentUtils.startActivityAnimGeneral(getActivity(), CommodityDetailsActivity.class, map);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page time is reported to Baidu Mobile Statistics; onResume and onPause use the same page
        // name.
        StatService.onPageStart(getActivity(), "首页");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), "首页");
    }

    /**
     * One row per category section; each row holds five goods cells, unused ones hidden.
     */
    private class ShopAdapter extends RecyclerView.Adapter<SectionHolder> {

        @Override
        public SectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home1_section, parent, false);
            return new SectionHolder(view);
        }

        @Override
        public void onBindViewHolder(SectionHolder holder, int position) {
            H1ShopItemBean bean = listShop.get(position);
            holder.typeName.setText(bean.getH1shoptypename());
            // The listener is set on every bind because holders are reused for other sections.
            holder.titleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity != null) {
                        // Switches MainActivity to its "class" tab; no category id is passed
                        // along.
                        activity.tabSelection("class");
                    }
                }
            });
            // The bean's getters are named per slot, so each slot is bound explicitly: slot 0 uses
            // getH1id, slot 1 uses getH2id, and so on.
            holder.bindGoods(0, bean.getH1id(), bean.getH1shop1name(), bean.getH1shop1cost(), bean.getH1shop1img(), bean.getH1shop1imgly());
            holder.bindGoods(1, bean.getH2id(), bean.getH1shop2name(), bean.getH1shop2cost(), bean.getH1shop2img(), bean.getH1shop2imgly());
            holder.bindGoods(2, bean.getH3id(), bean.getH1shop3name(), bean.getH1shop3cost(), bean.getH1shop3img(), bean.getH1shop3imgly());
            holder.bindGoods(3, bean.getH4id(), bean.getH1shop4name(), bean.getH1shop4cost(), bean.getH1shop4img(), bean.getH1shop4imgly());
            holder.bindGoods(4, bean.getH5id(), bean.getH1shop5name(), bean.getH1shop5cost(), bean.getH1shop5img(), bean.getH1shop5imgly());
        }

        @Override
        public int getItemCount() {
            return listShop.size();
        }
    }

    private class SectionHolder extends RecyclerView.ViewHolder {
        View titleLayout;
        TextView typeName;
        /**
         * The cells are inflated once per holder and reused on every bind.
         */
        View[] goodsViews = new View[SLOTS];

        SectionHolder(View itemView) {
            super(itemView);
            titleLayout = itemView.findViewById(R.id.home1_re_title);
            typeName = (TextView) itemView.findViewById(R.id.home1_tv_typename);
            LinearLayout goodsLayout = (LinearLayout) itemView.findViewById(R.id.home1_lin_goods);
            for (int i = 0; i < SLOTS; i++) {
                // Inflated with attachToRoot false and then added, so each cell gets layout params
                // from the parent LinearLayout.
                goodsViews[i] = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_home1_goods, goodsLayout, false);
                goodsLayout.addView(goodsViews[i]);
            }
        }

        void bindGoods(int slot, final int id, String name, String cost, String img, String imgly) {
            View goods = goodsViews[slot];
            // A null name marks an empty slot; GONE takes the cell out of the layout.
            if (name == null) {
                goods.setVisibility(View.GONE);
                return;
            }
            // Made visible again because a reused holder may have hidden this cell for a shorter
            // section.
            goods.setVisibility(View.VISIBLE);
            ((TextView) goods.findViewById(R.id.home1_tv_goodsname)).setText(name);
            ((TextView) goods.findViewById(R.id.home1_tv_goodsprice)).setText("¥" + cost);
            // ImageLoader drops stale results, so an image for goods this cell no longer shows is
            // never set.
            ImageLoader.imageLoder((ImageView) goods.findViewById(R.id.home1_img_goods), img);
            ImageLoader.imageCircleLoder((ImageView) goods.findViewById(R.id.home1_img_sourcelogo), imgly);
            goods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is captured per bind, so a tap opens the goods currently shown.
                    openGoods(id);
                }
            });
        }
    }
}
