/*
 * Builds the home screen: initViews attaches a HomePresenter, sets up the banner carousel and
 * three RecyclerView lists, then either replays section data kept in static AppContext fields or
 * asks the presenter for fresh data with a JSON request of per-section item counts. Each presenter
 * callback stores its result in AppContext and fills a list or tab pager, while its showLocal twin
 * does the same filling without storing anything. Page listeners record which tab is showing in
 * readType, newsType, sublibAlias and sublibName, and onClick passes those values to the matching
 * "more" screens. Adapter click callbacks open detail screens by indexing into the same lists that
 * back the adapters, so the init methods must run before any data arrives.
 */
package com.fenvoza.ebook.app.module.main.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.fenvoza.android.widget.MainScrollUpAdvertisementView;
import com.fenvoza.android.widget.WrapContentHeightViewPager;
import com.fenvoza.ebook.app.AppContext;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.ExpertAnalyseListAdapter;
import com.fenvoza.ebook.app.adapter.HomeUserCommentAdapter;
import com.fenvoza.ebook.app.adapter.NewSpecialSystemAdapter;
import com.fenvoza.ebook.app.adapter.PageAdapter;
import com.fenvoza.ebook.app.adapter.RoolerLoopPagerAdapter;
import com.fenvoza.ebook.app.common.base.BaseAutoScrollUpTextView;
import com.fenvoza.ebook.app.common.base.BaseLazyFragment;
import com.fenvoza.ebook.app.common.widget.interf.FavoritesOnItemClickListener;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.common.widget.interf.SpecialOnItemClickListener;
import com.fenvoza.ebook.app.model.entity.AdvertisementObject;
import com.fenvoza.ebook.app.model.entity.BannerlistBean;
import com.fenvoza.ebook.app.model.entity.HomeDataBean;
import com.fenvoza.ebook.app.model.entity.NewsBean;
import com.fenvoza.ebook.app.module.book.ui.activity.EbookDetailActivity;
import com.fenvoza.ebook.app.module.book.ui.activity.LatestAtlasActivity;
import com.fenvoza.ebook.app.module.book.ui.activity.RecommendReadActivity;
import com.fenvoza.ebook.app.module.main.presenter.HomeContract;
import com.fenvoza.ebook.app.module.main.presenter.HomePresenter;
import com.fenvoza.ebook.app.module.main.ui.activity.SpecialIndexActivity;
import com.fenvoza.ebook.app.module.main.ui.activity.UserCommentListActivity;
import com.fenvoza.ebook.app.module.reading.ui.activity.BookClassifyActivity;
import com.fenvoza.ebook.app.module.reading.ui.activity.PopularReadingActivity;
import com.fenvoza.ebook.app.module.reading.ui.activity.SpeciaListActivity;
import com.fenvoza.ebook.app.module.reading.ui.activity.SpecialIntroduceActivity;
import com.fenvoza.ebook.app.module.reading.ui.activity.SpecialListDetailActivity;
import com.fenvoza.ebook.app.module.reading.ui.activity.StandardAtlasActivity;
import com.fenvoza.ebook.app.module.search.ui.activity.HistorySearchActivity;
import com.fenvoza.ebook.app.module.service.ui.activity.NewsDetailActivity;
import com.fenvoza.ebook.app.module.service.ui.activity.ServiceInfoActivity;
import com.fenvoza.ebook.app.module.shopping.ui.activity.EbookOnlineShopActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 首页fragment
 */
public class HomeFragment extends BaseLazyFragment implements HomeContract.View, SpecialOnItemClickListener, OnItemClickListener, FavoritesOnItemClickListener {
    /**
     * Tag used by the Log calls in initViews.
     */
    private static final String TAG = "HomeFragment";
    public static String TYPE_READ = "type_read";

    TabLayout fmHomeNewsTab;
    WrapContentHeightViewPager fmHomeNewsVp;
    TabLayout fmHomeReadTab;
    ViewPager fmHomeReadVp;
    LinearLayout fmCheckReadMoreLl;
    LinearLayout fmCheckNewsMoreLl;
    LinearLayout fmCheckUsercommentLl;
    RecyclerView fmHomeUsercommentCv;
    LinearLayout fmCheckExpertLl;
    RecyclerView fmHomeExpertCv;
    TabLayout fmHomeAtlasTab;
    ViewPager fmHomeAtlasVp;
    List<Fragment> fms;
    List<String> titles;
    PageAdapter adapter;
    PageAdapter newsAdapter;
    PageAdapter indexSublibAdapter;
    List<Fragment> newsFms;
    List<String> newsTitles;
    List<Fragment> indexSublibFms;
    List<String> indexSublibTitleList;
    /**
     * Backing list of the horizontal special-series adapter; the adapter holds this same object,
     * so data updates clear and refill it rather than replace it.
     */
    List<HomeDataBean.SpeciallistBean> itemFmSpecialsystemList;
    RecyclerView fmHomeSystemCv;
    LinearLayout fmSpecialSystemMoreLl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    NewSpecialSystemAdapter newSpecialSystemAdapter;
    ExpertAnalyseListAdapter expertAnalyseListAdapter;
    /**
     * Backing list of the expert list adapter; both expert click callbacks read ids from it by the
     * clicked position.
     */
    List<HomeDataBean.ExpertslistBean> expetAnalyseList;
    HomeUserCommentAdapter userCommendAdapter;
    /**
     * Backing list of the reader comment adapter; favoritesOnItemClickListener reads the book id
     * from it by position.
     */
    List<HomeDataBean.CommentlistBean> mUserCommentList;
    /**
     * Sub-library list whose indices line up with the atlas pager pages, because both are built
     * from the same data in the same order.
     */
    List<HomeDataBean.SublibboollistBean> mSublibList;
    @BindView(R.id.ll_standand)
    LinearLayout llStandand;
    @BindView(R.id.ll_laws)
    LinearLayout llLaws;
    @BindView(R.id.ll_file)
    LinearLayout llFile;
    @BindView(R.id.ll_picture)
    LinearLayout llPicture;
    @BindView(R.id.ll_shoponline)
    LinearLayout llShoponline;
    @BindView(R.id.ll_read)
    LinearLayout llRead;
    @BindView(R.id.ll_bookclassify)
    LinearLayout llBookclassify;
    @BindView(R.id.ll_noticemsg)
    LinearLayout llNoticemsg;
    @BindView(R.id.fm_home_advertisementView)
    MainScrollUpAdvertisementView fmHomeAdvertisementView;
    @BindView(R.id.fm_check_atlas_ll)
    LinearLayout fmCheckAtlasLl;

    HomePresenter homePresenter;
    @BindView(R.id.fm_store_rooler)
    RollPagerView fmStoreRooler;

    /**
     * Banner adapter, built once in initRooler over imgs, which is refilled in place on every
     * banner update.
     */
    private RoolerLoopPagerAdapter roolerLoopPagerAdapter;
    List<BannerlistBean> imgs;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    /**
     * Headline items for the scrolling text view, converted from realtime title beans; its click
     * handler opens the item at the clicked index.
     */
    private ArrayList<AdvertisementObject> mDataList = new ArrayList<AdvertisementObject>();

    /**
     * Alias and name of the sub-library page last reported by the atlas pager listener, sent to
     * StandardAtlasActivity by the atlas "more" button; until that listener fires they are null.
     */
    String sublibAlias;
    String sublibName;

    /**
     * Starts as the value for page 0 of the read pager, so "more" works before any scrolling.
     */
    private String readType = "newatlas";//阅读tab传入参数
    /**
     * Starts as the value for page 0 of the news pager, matching the first news tab.
     */
    private String newsType = "impleydate";//新闻tab传入参数

    @Override
    protected void initViews() {
        // The presenter is attached here and detached in onDestroy; its results come back through
        // the show callbacks, showFailsMsg and showError.
        homePresenter = new HomePresenter();
        homePresenter.attachView(this);

        // The home title bar hides the back button and shows the search entry instead.
        rlBack.setVisibility(View.INVISIBLE);
        rlSearch.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getString(R.string.app_name_home));
        // These four init calls create the lists and adapters that both the local and the server
        // branch below write into, so they must run first.
        initRooler();
        initSpecialSystem();
        initExpertAnalyse();
        initUserCommentList();

        //表示有本地数据，直接输出
        if (AppContext.isLoadHomeDatas) {
            Log.e("AppContext.bannerDatas", "=====isLoadHomeDatas local" + AppContext.isLoadHomeDatas);
            showLocalHomeBannerData(AppContext.bannerDatas);
            // Guards the get(0) in the log line, which would throw on an empty banner list.
            if (!AppContext.bannerDatas.isEmpty()) {
                Log.e(TAG, "initViews: " + AppContext.bannerDatas.get(0).getPath());
            }
            showLocalHomeCommentData(AppContext.commentDatas);
            showLocalHomeExpertData(AppContext.expertDatas);
            showLocalHomeMsgData(AppContext.reltimetitDatas);
            // The read pager needs both the newest atlas list and the recommended list, so they
            // are passed together.
            showLocalHomeNewsBookData(AppContext.newsestbookDatas, AppContext.recommendDatas);
            showLocalHomeNewsImplData(AppContext.newsetImplDatas, AppContext.newsestPublishDatas, AppContext.newsestAbolishDatas);
            showLocalHomeSpecialData(AppContext.specialDatas);
            showLocalIndexSublibList(AppContext.sublibboolDatas);
        } else {//否则从服务器获取数据
            Log.e("isLoadHomeDatas", "=====isLoadHomeDatas" + AppContext.isLoadHomeDatas);
            // Request body for the home call: each value is the number of items wanted for one
            // section, sent as a string, for example 3 headline titles and 2 books per
            // sub-library.
            JSONObject json = new JSONObject();
            try {
                json.put("relTimeTitNum", "3");//实时资讯标题数量
                json.put("newsestBookNum", "10");//最新图集数量
                json.put("recommendReadNum", "10");//推荐阅读数量
                json.put("newsestImplNum", "3");//最新实施数量
                json.put("newsestPublishNum", "3");//最新发布数量
                json.put("newsestAbolishNum", "3");//最新废止数量
                json.put("specialNum", "6");//专题列表数量
                json.put("expertsNum", "1");//专家解读\行业资讯数量
                json.put("commentNum", "2");//用户评论数量
                json.put("subLibBookNum", "2");//每个子库的图书列表数量
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The response is split by the presenter into the separate show callbacks, one per
            // home section.
            homePresenter.getHomeData(json.toString());
        }

    }


    /**
     * Sets up the auto-playing banner over the shared imgs list; it stays empty until banner data
     * arrives.
     */
    private void initRooler() {
        imgs = new ArrayList<>();
        roolerLoopPagerAdapter = new RoolerLoopPagerAdapter(fmStoreRooler, getActivity(), imgs);

        // Banner pages advance every 3000 ms; playback is paused and resumed with the fragment in
        // onPause and onResume.
        fmStoreRooler.setPlayDelay(3000);
        fmStoreRooler.setAdapter(roolerLoopPagerAdapter);
        // Page indicator dots use colour c_6e and white.
        fmStoreRooler.setHintView(new ColorPointHintView(getActivity(), getResources().getColor(R.color.c_6e), Color.WHITE));
        fmStoreRooler.setOnItemClickListener(new com.jude.rollviewpager.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
    }


    /**
     * Hands mDataList to the scrolling headline view, wires clicks and starts scrolling; it runs
     * again after every headline data update.
     */
    public void initMsg() {
        fmHomeAdvertisementView.setTextSize(15);
        fmHomeAdvertisementView.setData(mDataList);
        fmHomeAdvertisementView.setOnItemClickListener(new BaseAutoScrollUpTextView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                // The position indexes mDataList, so each click opens the article whose ID was
                // copied from the matching realtime title bean, with type "1".
                intent.putExtra("articleID", mDataList.get(position).ID);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
        // Headlines scroll up every 2000 ms once start is called.
        fmHomeAdvertisementView.setTimer(2000); //设置滚动时间间隔
        fmHomeAdvertisementView.start();  //开始滚动
    }



    @Override
    public void showHomeBannerData(List<BannerlistBean> datas) {
        // This is the only place that sets isLoadHomeDatas true, so replaying stored data on the
        // next initViews depends on the banner callback having run.
        AppContext.isLoadHomeDatas = true;//联网获取数据后，代表有本地数据，之后直接使用本地
        AppContext.bannerDatas = datas;
        // Clearing and refilling keeps the same list object the banner adapter was built on, so
        // notifyDataSetChanged shows the new images.
        imgs.clear();
        imgs.addAll(datas);
        roolerLoopPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Same refill as showHomeBannerData, but nothing is stored in AppContext because the data
     * already came from there.
     */
    public void showLocalHomeBannerData(List<BannerlistBean> datas) {
        imgs.clear();
        imgs.addAll(datas);
        roolerLoopPagerAdapter.notifyDataSetChanged();
    }


    @Override
    public void showHomeMsgData(List<HomeDataBean.ReltimetitlistBean> datas) {
        // Stores the raw beans, then turns each one into an AdvertisementObject with id, title and
        // publish date; with the requested count of 3, three headlines are added.
        AppContext.reltimetitDatas = datas;
        for (int i = 0; i < datas.size(); i++) {
            AdvertisementObject advertisementObject = new AdvertisementObject();
            advertisementObject.ID = datas.get(i).getId();
            advertisementObject.title = datas.get(i).getTitle();
            advertisementObject.publishDate = datas.get(i).getPublishdate();
            // Items are appended to mDataList without clearing it first.
            mDataList.add(advertisementObject);
        }
        // Re-runs the view setup so the headline view picks up the list and starts scrolling.
        initMsg();
    }

    /**
     * Same conversion as showHomeMsgData, without storing the list in AppContext.
     */
    public void showLocalHomeMsgData(List<HomeDataBean.ReltimetitlistBean> datas) {
        for (int i = 0; i < datas.size(); i++) {
            AdvertisementObject advertisementObject = new AdvertisementObject();
            advertisementObject.ID = datas.get(i).getId();
            advertisementObject.title = datas.get(i).getTitle();
            advertisementObject.publishDate = datas.get(i).getPublishdate();
            mDataList.add(advertisementObject);
        }
        initMsg();
    }

    @Override
    public void showHomeNewsBookData(ArrayList<HomeDataBean.NewsestbooklistBean> datas, ArrayList<HomeDataBean.RecommendreadlistBean> recommendDatas) {
        // Both lists are stored so a later initViews can rebuild the read pager without a request.
        AppContext.newsestbookDatas = datas;
        AppContext.recommendDatas = recommendDatas;
        initReadTab(datas, recommendDatas);
    }

    public void showLocalHomeNewsBookData(ArrayList<HomeDataBean.NewsestbooklistBean> datas, ArrayList<HomeDataBean.RecommendreadlistBean> recommendDatas) {
        initReadTab(datas, recommendDatas);
    }

    /**
     * Stores the three news lists, which fill pages 0 to 2 of the news pager in this order:
     * implemented, published, abolished.
     */
    @Override
    public void showHomeNewsImplData(ArrayList<NewsBean> mNewsetImplList, ArrayList<NewsBean> mNewsestPublishList, ArrayList<NewsBean> mNewsestAbolishList) {
        AppContext.newsetImplDatas = mNewsetImplList;
        AppContext.newsestPublishDatas = mNewsestPublishList;
        AppContext.newsestAbolishDatas = mNewsestAbolishList;
        initNewsTab(mNewsetImplList, mNewsestPublishList, mNewsestAbolishList);
    }

    public void showLocalHomeNewsImplData(ArrayList<NewsBean> mNewsetImplList, ArrayList<NewsBean> mNewsestPublishList, ArrayList<NewsBean> mNewsestAbolishList) {
        initNewsTab(mNewsetImplList, mNewsestPublishList, mNewsestAbolishList);
    }

    @Override
    public void showHomeSpecialData(List<HomeDataBean.SpeciallistBean> datas) {
        // Stores the list, then refills the adapter's backing list in place so the special-series
        // adapter sees the new items.
        AppContext.specialDatas = datas;
        itemFmSpecialsystemList.clear();
        itemFmSpecialsystemList.addAll(datas);
        newSpecialSystemAdapter.notifyDataSetChanged();
    }

    public void showLocalHomeSpecialData(List<HomeDataBean.SpeciallistBean> datas) {
        itemFmSpecialsystemList.clear();
        itemFmSpecialsystemList.addAll(datas);
        newSpecialSystemAdapter.notifyDataSetChanged();
    }

    @Override
    public void showHomeExpertData(List<HomeDataBean.ExpertslistBean> datas) {
        // Stores the list and refills the expert backing list in place; the click callbacks read
        // expert ids from it.
        AppContext.expertDatas = datas;
        expetAnalyseList.clear();
        expetAnalyseList.addAll(datas);
        expertAnalyseListAdapter.notifyDataSetChanged();
    }

    public void showLocalHomeExpertData(List<HomeDataBean.ExpertslistBean> datas) {
        expetAnalyseList.clear();
        expetAnalyseList.addAll(datas);
        expertAnalyseListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showHomeCommentData(List<HomeDataBean.CommentlistBean> datas) {
        // Stores the list and refills the comment backing list in place; comment clicks read the
        // book id from it.
        AppContext.commentDatas = datas;
        mUserCommentList.clear();
        mUserCommentList.addAll(datas);
        userCommendAdapter.notifyDataSetChanged();
    }

    public void showLocalHomeCommentData(List<HomeDataBean.CommentlistBean> datas) {
        mUserCommentList.clear();
        mUserCommentList.addAll(datas);
        userCommendAdapter.notifyDataSetChanged();
    }

    /**
     * 加载阅读区数据
     */
    private void initReadTab(ArrayList<HomeDataBean.NewsestbooklistBean> newsestBookListBeans, ArrayList<HomeDataBean.RecommendreadlistBean> recommendReadListBeans) {
        // Builds a fresh fragment list and adapter on every call: page 0 shows the newest atlas
        // list and page 1 the recommended list, each given its own type string.
        fms = new ArrayList<>();
        fms.add(ReadClassFragment.newInstance(newsestBookListBeans, "newatlas"));
        fms.add(RecommendReadFragment.newInstance(recommendReadListBeans, "recommendread"));
        titles = new ArrayList<>();
        titles.add("最新图集");
        titles.add("推荐阅读");

        // Pages are managed by the activity's fragment manager and titled from the titles list,
        // which setupWithViewPager uses as tab labels.
        adapter = new PageAdapter(getActivity().getSupportFragmentManager(), fms, titles);
        fmHomeReadVp.setAdapter(adapter);
        fmHomeReadVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled reports the page at the left edge, so readType follows the
                // visible page: on the second page position is 1 and readType becomes
                // "recommendread".
                if (position == 0) {
                    readType = "newatlas";
                } else {
                    readType = "recommendread";
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tabs are generated from the adapter's page titles, so titles and fms must stay the same
        // length and order.
        fmHomeReadTab.setupWithViewPager(fmHomeReadVp);
    }


    /**
     * 加载新闻动态数据
     */
    private void initNewsTab(ArrayList<NewsBean> implListBeans, ArrayList<NewsBean> publishListBeans, ArrayList<NewsBean> abolishListBeans) {
        // Three pages in fixed order; the type strings passed here tell each NewsClassFragment
        // which list it shows.
        newsFms = new ArrayList<>();
        newsFms.add(NewsClassFragment.newInstance(implListBeans, "IMPL"));
        newsFms.add(NewsClassFragment.newInstance(publishListBeans, "PUBLISH"));
        newsFms.add(NewsClassFragment.newInstance(abolishListBeans, "ABOLISH"));
        newsTitles = new ArrayList<>();
        newsTitles.add("最新实施");
        newsTitles.add("最新发布");
        newsTitles.add("最新废止");
        newsAdapter = new PageAdapter(getActivity().getSupportFragmentManager(), newsFms, newsTitles);
        fmHomeNewsVp.setAdapter(newsAdapter);
        fmHomeNewsVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Maps the visible page to the value "more" sends: position 0 gives "impleydate",
                // 1 gives "publishdate", and any higher position, such as 2, gives "abolish".
                if (position == 0) {
                    newsType = "impleydate";
                } else if (position == 1) {
                    newsType = "publishdate";
                } else {
                    newsType = "abolish";
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tab labels come from newsTitles through the adapter.
        fmHomeNewsTab.setupWithViewPager(fmHomeNewsVp);
    }


    //专题系列
    public void initSpecialSystem() {
        // Horizontal list of special series, backed by itemFmSpecialsystemList.
        itemFmSpecialsystemList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        fmHomeSystemCv.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so drags on this list scroll the page around it instead
        // of being taken by the RecyclerView.
        fmHomeSystemCv.setHasFixedSize(true);
        fmHomeSystemCv.setNestedScrollingEnabled(false);
        newSpecialSystemAdapter = new NewSpecialSystemAdapter(getActivity(), itemFmSpecialsystemList);
        // The fragment itself takes the item clicks, which arrive in onItemClickListener with the
        // clicked position.
        newSpecialSystemAdapter.setOnItemClickListener(this);
        fmHomeSystemCv.setAdapter(newSpecialSystemAdapter);
    }

    //首页子库列表
    @Override
    public void showIndexSublibList(List<HomeDataBean.SublibboollistBean> datas) {
        // Stores the list, then builds one pager page per sub-library, titled by its name; for
        // three sub-libraries the pager gets three pages and three tabs.
        AppContext.sublibboolDatas = datas;
        indexSublibFms = new ArrayList<>();
        indexSublibTitleList = new ArrayList<>();
        mSublibList = new ArrayList<>();
        // mSublibList ends up as the incoming list itself, so the page listener reads from the
        // same entries the pages were built from.
        mSublibList = datas;
        for (int i = 0; i < datas.size(); i++) {
            indexSublibTitleList.add(datas.get(i).getSublibname());
            // Each page gets the fixed value 1, the sub-library id and that sub-library's book
            // entries, cast to ArrayList for the fragment factory.
            indexSublibFms.add(IndexSublibListFragment.newInstance(1, datas.get(i).getSublibid(), (ArrayList<HomeDataBean.SublibboollistBean.DatasBean>) datas.get(i).getDatas()));
        }
        indexSublibAdapter = new PageAdapter(getActivity().getSupportFragmentManager(), indexSublibFms, indexSublibTitleList);
        fmHomeAtlasVp.setAdapter(indexSublibAdapter);
        // Tabs are built from indexSublibTitleList through the adapter.
        fmHomeAtlasTab.setupWithViewPager(fmHomeAtlasVp);
        fmHomeAtlasVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The position indexes mSublibList, so on the third page the atlas "more" button
                // sends the third sub-library's alias and name.
                sublibAlias = mSublibList.get(position).getAlias();
                sublibName = mSublibList.get(position).getSublibname();
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Same page building as showIndexSublibList, without storing the list in AppContext.
     */
    public void showLocalIndexSublibList(List<HomeDataBean.SublibboollistBean> datas) {
        indexSublibFms = new ArrayList<>();
        indexSublibTitleList = new ArrayList<>();
        mSublibList = new ArrayList<>();
        mSublibList = datas;
        for (int i = 0; i < datas.size(); i++) {
            indexSublibTitleList.add(datas.get(i).getSublibname());
            indexSublibFms.add(IndexSublibListFragment.newInstance(1, datas.get(i).getSublibid(), (ArrayList<HomeDataBean.SublibboollistBean.DatasBean>) datas.get(i).getDatas()));
        }
        indexSublibAdapter = new PageAdapter(getActivity().getSupportFragmentManager(), indexSublibFms, indexSublibTitleList);
        fmHomeAtlasVp.setAdapter(indexSublibAdapter);
        fmHomeAtlasTab.setupWithViewPager(fmHomeAtlasVp);
        fmHomeAtlasVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Same position lookup as the server path: the visible page picks the alias and
                // name used by the atlas "more" button.
                sublibAlias = mSublibList.get(position).getAlias();
                sublibName = mSublibList.get(position).getSublibname();
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //--------------专家解读
    public void initExpertAnalyse() {
        // Vertical expert list with nested scrolling turned off, backed by expetAnalyseList.
        expetAnalyseList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        fmHomeExpertCv.setLayoutManager(linearLayoutManager);
        fmHomeExpertCv.setHasFixedSize(true);
        fmHomeExpertCv.setNestedScrollingEnabled(false);
        expertAnalyseListAdapter = new ExpertAnalyseListAdapter(getContext(), expetAnalyseList);
        //条目点击事件
        expertAnalyseListAdapter.setHomeSpecialOnItemClick(this);
        fmHomeExpertCv.setAdapter(expertAnalyseListAdapter);
    }


    //----------------读者评论
    public void initUserCommentList() {
        // Vertical reader comment list backed by mUserCommentList, with nested scrolling turned
        // off like the other lists.
        mUserCommentList = new ArrayList<>();
        //垂直
        LinearLayoutManager mLinerManager = new LinearLayoutManager(getActivity());
        mLinerManager.setAutoMeasureEnabled(true);
        mLinerManager.setSmoothScrollbarEnabled(true);

        fmHomeUsercommentCv.setLayoutManager(mLinerManager);
        fmHomeUsercommentCv.setHasFixedSize(true);
        fmHomeUsercommentCv.setNestedScrollingEnabled(false);

        userCommendAdapter = new HomeUserCommentAdapter(mUserCommentList, getActivity());
        // Row clicks are delivered back to this fragment with the clicked position.
        userCommendAdapter.setOnItemClickListener(this);
        fmHomeUsercommentCv.setAdapter(userCommendAdapter);
    }


    /**
     * ButterKnife routes taps on each listed view id to this one handler, which opens a screen per
     * id.
     */
    @OnClick({R.id.fm_check_read_more_ll, R.id.ll_bookclassify, R.id.rl_search, R.id.fm_check_atlas_ll, R.id.fm_check_news_more_ll, R.id.fm_check_usercomment_ll, R.id.fm_check_expert_ll, R.id.ll_standand, R.id.ll_laws, R.id.ll_file, R.id.ll_picture, R.id.ll_shoponline, R.id.ll_read, R.id.ll_noticemsg})
    public void onClick(View view) {
        switch (view.getId()) {
            //搜索
            case R.id.rl_search:
                Intent searchIntent = new Intent(getActivity(), HistorySearchActivity.class);
                startActivity(searchIntent);
                break;
            //标准图集
            case R.id.fm_check_atlas_ll:
                Intent registIntent = new Intent(getActivity(), StandardAtlasActivity.class);
                // Sends whatever the atlas pager listener last recorded, so the result depends on
                // the sub-library tab the user last scrolled to.
                registIntent.putExtra("resType", sublibAlias);
                registIntent.putExtra("title", sublibName);
                Log.e("sublibAlias+title+", sublibAlias + "   " + sublibName);
                startActivity(registIntent);
                break;
            //推荐阅读--更多
            case R.id.fm_check_read_more_ll:
                Intent latestIntent = new Intent(getActivity(), RecommendReadActivity.class);
                // readType follows the read pager, so "more" opens the list matching the visible
                // tab.
                latestIntent.putExtra("resType", readType);
                startActivity(latestIntent);
                break;
            //新闻动态--更多
            case R.id.fm_check_news_more_ll:
                Intent rankIntent = new Intent(getActivity(), LatestAtlasActivity.class);
                // newsType follows the news pager, giving one of three values for the three news
                // tabs.
                rankIntent.putExtra("resType", newsType);
                startActivity(rankIntent);
                break;
            //用户评论
            case R.id.fm_check_usercomment_ll:
                Intent commentIntent = new Intent(getActivity(), UserCommentListActivity.class);
                startActivity(commentIntent);
                break;
            //专家解读
            case R.id.fm_check_expert_ll:
                Intent specialIntent = new Intent(getActivity(), SpeciaListActivity.class);
                startActivity(specialIntent);
                break;

            //网站首页分类标准
            case R.id.ll_standand:
                // Each shortcut opens the same activity and differs only in the fixed resType code
                // it passes.
                Intent standardIntent = new Intent(getActivity(), StandardAtlasActivity.class);
                standardIntent.putExtra("resType", "BZGF");
                startActivity(standardIntent);
                break;
            //法律
            case R.id.ll_laws:
                Intent lawsIntent = new Intent(getActivity(), StandardAtlasActivity.class);
                lawsIntent.putExtra("resType", "ZCFG");
                startActivity(lawsIntent);
                break;
            //文件
            case R.id.ll_file:
                Intent fileIntent = new Intent(getActivity(), StandardAtlasActivity.class);
                fileIntent.putExtra("resType", "JSWJ");
                startActivity(fileIntent);
                break;
            //标准图集
            case R.id.ll_picture:
                Intent atlasIntent = new Intent(getActivity(), StandardAtlasActivity.class);
                atlasIntent.putExtra("resType", "BZTJ");
                startActivity(atlasIntent);
                break;
            //网上书店
            case R.id.ll_shoponline:
                // Reads the isIPLogin flag through Config; when it is true the shop is not opened,
                // a tip is shown instead, and the handler returns early.
                boolean isIPLogin = Config.getBooleanValue(getActivity(), "isIPLogin");
                if (isIPLogin) {//IP登录时不进入书店，弹出提示
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.iplogintip), Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent shopIntent = new Intent(getActivity(), EbookOnlineShopActivity.class);
                startActivity(shopIntent);
                break;
            //热门阅读
            case R.id.ll_read:
                Intent readIntent = new Intent(getActivity(), PopularReadingActivity.class);
                startActivity(readIntent);
                break;
            case R.id.ll_bookclassify:
                Intent classifyIntent = new Intent(getActivity(), BookClassifyActivity.class);
                startActivity(classifyIntent);
                break;
            case R.id.ll_noticemsg:
                Intent msgIntent = new Intent(getActivity(), ServiceInfoActivity.class);
                startActivity(msgIntent);
                break;
        }
    }

    @Override
    public void complete() {

    }

    @Override
    public void specialOnItemClickListener(int position) {
        // Opens the expert introduction screen with the expert id of the clicked row in
        // expetAnalyseList.
        Intent articleIntent = new Intent(getActivity(), SpecialIntroduceActivity.class);
        articleIntent.putExtra("specialID", expetAnalyseList.get(position).getExpertid());
        startActivity(articleIntent);
    }

    @Override
    public void articleOnItemClickListener(int position) {
        Intent homeSpecialIntent = new Intent(getActivity(), SpecialListDetailActivity.class);
        // Uses the row's own id, not the expert id, and turns it into a string by concatenating it
        // with an empty string.
        homeSpecialIntent.putExtra("articleId", "" + expetAnalyseList.get(position).getId());
        startActivity(homeSpecialIntent);
    }

    //专题系列条目点击(OnItemClickListener)
    @Override
    public void onItemClickListener(int position) {
        // Opens the series index screen with the id and name taken from the clicked row of
        // itemFmSpecialsystemList.
        Intent intent = new Intent(getActivity(), SpecialIndexActivity.class);
        intent.putExtra("subLibId", itemFmSpecialsystemList.get(position).getId());
        intent.putExtra("bookName", itemFmSpecialsystemList.get(position).getName());
        startActivity(intent);
    }

    //用户评论条目点击(FavoritesOnItemClickListener)
    @Override
    public void favoritesOnItemClickListener(int position) {
        // Opens the book detail screen for the book the clicked comment belongs to.
        Intent intent = new Intent(getActivity(), EbookDetailActivity.class);
        intent.putExtra("bookid", mUserCommentList.get(position).getBookid());
        startActivity(intent);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void showFailsMsg(String msg) {
        // Besides showing the message, this resets the flag, so the next initViews asks the server
        // again instead of replaying stored data.
        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
        AppContext.isLoadHomeDatas = false;
    }

    @Override
    public void showError() {
        // Shows a timeout message; unlike showFailsMsg, it leaves isLoadHomeDatas as it was.
        Toast.makeText(getActivity(), getResources().getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops banner autoplay while the fragment is paused; onResume starts it again.
        fmStoreRooler.pause();
    }

    @Override
    public void onResume() {
        super.onResume();

        fmStoreRooler.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter may be null if the fragment is destroyed before initViews has run;
        // detaching releases the view attached in initViews.
        if (homePresenter != null) {
            homePresenter.detachView();
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated for this fragment; it contains the ids bound above and used in onClick.
        return R.layout.layout_fm_home;
    }
}
