/*
 * Shows one of three listing screens, picked by the "resType" intent extra, as year tabs over a
 * ViewPager with a filter popup that slides in from the right. initViews sets the title, attaches
 * the presenter and calls getLatestData, which sends a JSON query. The presenter answers through
 * showLatesAtlasDateList, which builds at most two year pages, and through
 * showLatesAtlasChoiceList, which fills filterList for the popup. Confirming the popup turns the
 * selected item's code into sourceType and passes it to a year fragment's getFilterData. On a
 * network error the pager is swapped for a no-network panel, whose button calls getLatestData
 * again.
 */
package com.fenvoza.ebook.app.module.book.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.LatestAtlasFilterAdapter;
import com.fenvoza.ebook.app.adapter.PageAdapter;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.model.entity.ChoiceListBean;
import com.fenvoza.ebook.app.model.entity.IndexBestNewBookListBean;
import com.fenvoza.ebook.app.model.entity.LatestAtlasBean;
import com.fenvoza.ebook.app.model.entity.RecommendReadListBean;
import com.fenvoza.ebook.app.module.book.presenter.LatestAtlasContract;
import com.fenvoza.ebook.app.module.book.presenter.LatestAtlasPresenter;
import com.fenvoza.ebook.app.module.book.ui.fragment.LatestAtlasFragment;
import com.fenvoza.ebook.app.module.search.ui.activity.HistorySearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description : 最新发布等相关界面
 */
public class LatestAtlasActivity extends BaseActivity implements LatestAtlasContract.View {

	private static final String TAG = "LatestAtlasActivity";

	@BindView(R.id.rl_back)
	RelativeLayout rlBack;
	@BindView(R.id.tv_title)
	MarqueeTextView tvTitle; // 标题文本
	@BindView(R.id.head_right_iv)
	ImageView headRightIv;
	@BindView(R.id.rl_search)
	RelativeLayout rlSearch;
	@BindView(R.id.ac_latestatlas_tab)
	TabLayout acLatestatlasTab;
	@BindView(R.id.ac_latestatlas_filter_tv)
	TextView acLatestatlasFilterTv;
	@BindView(R.id.fm_latesatlas_date_vp)
	ViewPager dateVp;  //日期
    @BindView(R.id.nosource_iv)
    ImageView nosourceIv;
    @BindView(R.id.nomsg_tv)
    TextView nomsgTv;
    @BindView(R.id.buy_tv)
    TextView buyTv;
    @BindView(R.id.ac_latestatlas_nosource_ll)
    LinearLayout acLatestatlasNosourceLl;

	PageAdapter dateAdapter;
	List<Fragment> YearFms;
	List<String> YearTitles;

	/**
	 * Holds the date list from the last presenter response; it is cleared and refilled on each
	 * response.
	 */
	List<LatestAtlasBean.DatelistBean> dateList;
	/**
	 * 资源类型
	 */
	public List<LatestAtlasBean.ChoicelistBean> filterList;
	/**
	 * The year page that the confirm button sends the filter to. onPageScrolled sets it, so it
	 * tracks the page scrolled last, and it stays null until a scroll or a confirm assigns it.
	 */
	LatestAtlasFragment latestAtlasFragment;
    TextView popResetBtn;
    TextView popConfirmBtn;
    View popupWindowView;
    /**
     * Each initFilterPop call builds a new popup here, and the confirm button sets the field back
     * to null after dismissing it.
     */
    private PopupWindow popupWindow;
    RecyclerView resTypeRv;
    public LatestAtlasFilterAdapter latestAtlasFilterAdapter;

    LatestAtlasPresenter latestAtlasPresenter;


	//标识最新界面
	String resType = "";
	/**
	 * Together with resType, these are the query fields that getLatestData sends. In this class
	 * date stays empty and pageIndex stays 0, and only the popup's confirm button rewrites
	 * sourceType.
	 */
	String date = "";
	int pageIndex = 0;
	String sourceType = ""; //资源类型
	/**
	 * Starts as the ordinal of LEFT, which is 0; initFilterPop sets it to the ordinal of RIGHT,
	 * which is 1.
	 */
	private int from = Location.LEFT.ordinal();

	/**
	 * A resType other than the three known keys leaves the title text as the layout has it. The
	 * waiting dialog shown here is closed by whichever presenter callback runs first.
	 */
	@Override protected void initViews() {
		//abolish  最新废止   publishdate  最新发布  impleydate  最新实施
		resType = getIntent().getStringExtra("resType");
		if("abolish".equals(resType)){
			tvTitle.setText("最新废止");
		}else if("publishdate".equals(resType)){
			tvTitle.setText("最新发布");
		}else if("impleydate".equals(resType)){
			tvTitle.setText("最新实施");
		}

		dateList = new ArrayList<>();
		filterList = new ArrayList<>();
		// The view is attached before getLatestData runs, so that the presenter's callbacks have a
		// view to reach.
		latestAtlasPresenter = new LatestAtlasPresenter();
		latestAtlasPresenter.attachView(this);
		showWaitingDialog(getResources().getString(R.string.dialog_text));
		getLatestData();
	}

	/**
	 * Sends the current query fields as a JSON string. For example, the first load with "abolish"
	 * sends type "abolish", date "", zylx "", pageIndex 0 and pageSize 10. A JSONException is only
	 * printed, so the object is sent with the fields put before the failure.
	 */
	public void getLatestData() {
		//获取date，最新数据
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("type", resType);
			jsonObject.put("date", date);
			jsonObject.put("zylx",sourceType);
			jsonObject.put("pageIndex", pageIndex);
			jsonObject.put("pageSize", 10);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.e(TAG,"initViews:--"+jsonObject.toString());
		latestAtlasPresenter.getLatestAtlasListDate(jsonObject.toString());
	}

	//动态构造
	public void initYearTab(ArrayList<LatestAtlasBean.DatelistBean> datelist,String resType){
		//为fragment设置数据
		YearFms = new ArrayList<>();
		YearTitles = new ArrayList<>();
		if(datelist!=null && datelist.size()!=0){

			if(datelist.size()>=2){
				for(int k=0;k<2;k++){
					if(datelist!=null || datelist.get(k).getMonthlist().size()!=0){
						YearFms.add(LatestAtlasFragment.newInstance(datelist.get(k).getMonthlist(),resType));
						YearTitles.add(datelist.get(k).getKey());
					}
				}
			}else {
				if(datelist!=null || datelist.get(0).getMonthlist().size()!=0){
					YearFms.add(LatestAtlasFragment.newInstance(datelist.get(0).getMonthlist(),resType));
					YearTitles.add(datelist.get(0).getKey());
				}
			}

			// PageAdapter pairs YearFms with YearTitles by index, and setupWithViewPager then
			// takes each tab's label from the adapter's title for that page.
			dateAdapter = new PageAdapter(getSupportFragmentManager(),YearFms,YearTitles);
			dateVp.setAdapter(dateAdapter);
			acLatestatlasTab.setupWithViewPager(dateVp);
			dateVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
					// This runs on every swipe frame, so the filter target follows the page
					// scrolled last, not only the pages that end up selected.
					latestAtlasFragment = ((LatestAtlasFragment)YearFms.get(position));
				}

				@Override
				public void onPageSelected(int position) {
				}

				@Override
				public void onPageScrollStateChanged(int state) {
				}
			});

		}
	}

	/**
	 * Each call inflates a new popup and adapter over the shared filterList. Before the popup is
	 * used, every status of "1" is set back to "0", so it opens with nothing selected and no
	 * earlier choice carries over.
	 */
	public void initFilterPop() {
        from = Location.RIGHT.ordinal();//弹窗位置
        popupWindowView = getLayoutInflater().inflate(R.layout.pop_atlas_filter, null);
        popResetBtn = (TextView) popupWindowView.findViewById(R.id.pop_atlas_filter_reset_btn);
        popConfirmBtn = (TextView) popupWindowView.findViewById(R.id.pop_atlas_filter_confirm_btn);

        //初始化RecyclerView
		resTypeRv = (RecyclerView) popupWindowView.findViewById(R.id.pop_atlas_filter_rv);
		resTypeRv.setLayoutManager(new LinearLayoutManager(this));
		latestAtlasFilterAdapter = new LatestAtlasFilterAdapter(filterList,this,1);
		resTypeRv.setAdapter(latestAtlasFilterAdapter);

		//遍历所有的list
		for (int i = 0; i < filterList.size(); i++) {
			for (int j = 0; j < filterList.get(i).getList().size(); j++) {
				if("1".equals(((ChoiceListBean) filterList.get(i).getList().get(j)).getStatus())){
					//还原选中状态
					((ChoiceListBean) filterList.get(i).getList().get(j)).setStatus("0");
				}
			}
		}

        //刷新RecyclerView列表
        latestAtlasFilterAdapter.notifyDataSetChanged();
        // The popup is as wide as its content, fills the height and takes focus. The white
        // background drawable lets a touch outside the popup dismiss it.
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationRightFade);//设置动画
        // 需要设置一个背景，点击屏幕的时候需要用到点击外部自动消失
        ColorDrawable dw = new ColorDrawable(0xFFFFFFFF);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        View view = getLayoutInflater().inflate(R.layout.activity_latestatlas_list, null);
        // The popup is placed at the right edge with a y offset of 500. backgroundAlpha(0.5f) then
        // dims the activity window until the dismiss listener restores it.
        popupWindow.showAtLocation(view, Gravity.RIGHT, 0, 500);
        backgroundAlpha(0.5f);

        // popupDismissListener undoes the 0.5 alpha and the dim flag on every kind of dismissal,
        // whether from a confirm or from a touch outside.
        popupWindow.setOnDismissListener(new popupDismissListener());

		for (int i = 0; i < filterList.size(); i++) {
			for (int j = 0; j < filterList.get(i).getList().size(); j++) {
				if("1".equals(((ChoiceListBean) filterList.get(i).getList().get(j)).getStatus())){
					//还原选中状态
					((ChoiceListBean) filterList.get(i).getList().get(j)).setStatus("0");
				}
			}
		}
		//刷新RecyclerView列表
		latestAtlasFilterAdapter.notifyDataSetChanged();

		//点击事件
		popConfirmBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Dismissing here also fires the dismiss listener, so the background is restored
				// before the filter is applied.
				if (popupWindow != null) {
					if (popupWindow.isShowing()) {
						popupWindow.dismiss();
						popupWindow = null;
					}
				}
				// sourceType is cleared first, so confirming with nothing selected under "资源类型"
				// sends an empty code. If several items in that group are "1", the last one in
				// list order wins.
				sourceType = "";
				for (int i = 0; i < filterList.size(); i++) {
					for (int j = 0; j < filterList.get(i).getList().size(); j++) {
						if("1".equals(((ChoiceListBean) filterList.get(i).getList().get(j)).getStatus()) && "资源类型".equals(filterList.get(i).getName()) ){
							sourceType = ((ChoiceListBean) filterList.get(i).getList().get(j)).getCode();
						}
					}
				}

				// This runs against whichever year page last reported a scroll, or the current
				// page; sourceType keeps the last selected code under "资源类型", or is empty if
				// nothing there is selected.
				if (latestAtlasFragment == null && YearFms != null && !YearFms.isEmpty()) {
					latestAtlasFragment = (LatestAtlasFragment) YearFms.get(dateVp.getCurrentItem());
				}
				if (latestAtlasFragment != null) {
					latestAtlasFragment.getFilterData(sourceType);
				}
			}
		});

		// Reset only clears the selections in the list. It neither closes the popup nor fetches
		// data, so the fragment sees the change only after a confirm.
		popResetBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			    //重置，处理数据
                for (int i = 0; i < filterList.size(); i++) {
                    for (int j = 0; j < filterList.get(i).getList().size(); j++) {
                        if("1".equals(((ChoiceListBean) filterList.get(i).getList().get(j)).getStatus()) ){
                            //还原选中状态
                            ((ChoiceListBean) filterList.get(i).getList().get(j)).setStatus("0");
                        }
                    }
                }
                latestAtlasFilterAdapter.notifyDataSetChanged();
			}
		});

	}

    /**
     * Sets the window alpha and adds FLAG_DIM_BEHIND: 0.5f dims the screen while the popup shows,
     * and 1f brings it back.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

	@Override
	protected int getLayoutId() {
		return R.layout.activity_latestatlas_list;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Turns off the swipe-back gesture for this screen.
		SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
		SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);
	}

	@Override
	public void showNoDataListMore() {
	}

    @Override
    public void showLatesAtlasDateList(ArrayList<LatestAtlasBean.DatelistBean> datelists) {
		// A null list leaves the waiting dialog open and the tabs unchanged.
		if(datelists!=null){
			dismissWaitingDialog();
			dateList.clear();
			dateList.addAll(datelists);
            initYearTab(datelists,resType);

        }
    }

    @Override
	public void showLatesAtlasChoiceList(List<LatestAtlasBean.ChoicelistBean> choicelists) {
		// The choices are copied into filterList in place, so any adapter later built on that same
		// list sees them. A null argument makes addAll throw.
		dismissWaitingDialog();

		filterList.clear();
		filterList.addAll(choicelists);
	}

	@Override public void showRecommendReadListDatas(List<RecommendReadListBean.DatasBean> datas) {
	}
	@Override public void showIndexBestNewBookListDatas(List<IndexBestNewBookListBean.DatasBean> datas) {
	}
	@Override public void showLatestAtlasListDatas(List<LatestAtlasBean.DatasBean> datas) {
	}

    @Override
	public void showFailsMsg(String errorMsg) {
		// The "" + concatenation turns a null errorMsg into the text "null" instead of throwing.
		dismissWaitingDialog();
		//返回错误信息
		Toast.makeText(this, "" + errorMsg, Toast.LENGTH_SHORT).show();
	}

    @Override
    public void showError() {
		dismissWaitingDialog();
		//网络错误，显示刷新界面
		Toast.makeText(this, getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
		// Hides the pager and shows the no-network panel, with buy_tv turned into a refresh button
		// that onClick handles.
		dateVp.setVisibility(View.GONE);
		acLatestatlasNosourceLl.setVisibility(View.VISIBLE);

		buyTv.setVisibility(View.VISIBLE);
		nosourceIv.setImageResource(R.mipmap.no_network);
		buyTv.setText(getResources().getString(R.string.click_refresh));
		nomsgTv.setText(getResources().getString(R.string.network_text));
	}

	@Override
	public void complete() {
	}

    @OnClick({R.id.rl_back, R.id.rl_search,R.id.ac_latestatlas_filter_tv,R.id.buy_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
			case R.id.rl_search:
				Intent intent = new Intent(this, HistorySearchActivity.class);
				startActivity(intent);
				break;
			// The filter popup opens only when Util.isFastClick() returns true.
			case R.id.ac_latestatlas_filter_tv:
				/*检测是否重复点击*/
				if (Util.isFastClick()) {
					//弹出筛选pop
					initFilterPop();
				}

				break;
            // Refresh restores the pager and fetches again with the same query fields as before.
            case R.id.buy_tv:
                dateVp.setVisibility(View.VISIBLE);
                acLatestatlasNosourceLl.setVisibility(View.GONE);
                getLatestData();
                break;
			default:
				break;
        }
    }

	/**
	 * Only the ordinals of these constants are used, to set the field from.
	 */
	public enum Location {
		LEFT, RIGHT, TOP, BOTTOM
	}

	/**
	 * Restores full alpha and clears the dim flag that backgroundAlpha added when the popup
	 * opened.
	 */
	class popupDismissListener implements PopupWindow.OnDismissListener {
		@Override
		public void onDismiss() {
			backgroundAlpha(1f);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
	}
}
