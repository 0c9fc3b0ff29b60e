/*
 * Loads the user's favourite folders for the stored showName through FavoritesTypeListPresenter
 * into a list shared with the adapter, then turns a folder tap into a move request. Both requests
 * show the waiting dialog, and each presenter callback dismisses it. Only a successful move closes
 * the screen; a failure or network error shows a toast and leaves the list open. The presenter is
 * attached in initViews and detached in onDestroy.
 */
package com.fenvoza.ebook.app.module.main.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.adapter.FavoritesTypeListAdapter;
import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.common.utils.RecycleViewDivider;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.FavoritesTypeListBean;
import com.fenvoza.ebook.app.module.favorites.presenter.FavoritesTypeListContract;
import com.fenvoza.ebook.app.module.favorites.presenter.FavoritesTypeListPresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Folder picker for moving favourites: started from FavoritesTypeMoveActivity with the checked
 * items' ids ("favoriteIDs", comma list) and the folder they are in ("oldFavoriteTypeID"); a tap on
 * a folder moves them there and closes the screen.
 */
public class FavoritesTypeListActivity extends BaseActivity implements FavoritesTypeListContract.View, OnItemClickListener {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;
    @BindView(R.id.ac_favorites_type_list_rv)
    RecyclerView acFavoritesTypeListRv;
    @BindView(R.id.ac_favorites_type_list_nomsg_tv)
    TextView acFavoritesTypeListNomsgTv;

    FavoritesTypeListPresenter favoritesTypeListPresenter;
    FavoritesTypeListAdapter favoritesTypeListAdapter;
    /**
     * The same list instance is handed to the adapter, so it is refilled in place and never
     * replaced.
     */
    List<FavoritesTypeListBean.DatasBean> mTypeList;
    /**
     * showName comes from Config; the other two come from the starting intent and are sent
     * unchanged with every move request.
     */
    String showName, favoriteIDs, oldFavoriteTypeID;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_favorites_type_list;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(getResources().getString(R.string.favorites_move_to));
        // The same showName is sent with both the folder-list request and the move request.
        showName = Config.getValue(this, "showName");
        favoriteIDs = getIntent().getStringExtra("favoriteIDs");
        oldFavoriteTypeID = getIntent().getStringExtra("oldFavoriteTypeID");
        mTypeList = new ArrayList<>();
        // The adapter is built over the still-empty mTypeList, so later clear/addAll calls show up
        // after notifyDataSetChanged.
        favoritesTypeListAdapter = new FavoritesTypeListAdapter(this, mTypeList);
        favoritesTypeListAdapter.setOnItemClickListener(this);
        acFavoritesTypeListRv.setLayoutManager(new LinearLayoutManager(this));
        acFavoritesTypeListRv.addItemDecoration(new RecycleViewDivider(this, 0));
        acFavoritesTypeListRv.setAdapter(favoritesTypeListAdapter);
        favoritesTypeListPresenter = new FavoritesTypeListPresenter();
        // The view is attached before the first request so the presenter's callbacks have a
        // target.
        favoritesTypeListPresenter.attachView(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("showname", showName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The dialog stays up until showFavoritesTypeListDatas, showNoDataListMore, showFailsMsg
        // or showError dismisses it.
        showWaitingDialog(getResources().getString(R.string.dialog_text));
        favoritesTypeListPresenter.getFavoritesTypeListDate(jsonObject.toString());
    }

    @Override
    public void showFavoritesTypeListDatas(List<FavoritesTypeListBean.DatasBean> datas) {
        dismissWaitingDialog();
        // A null result leaves the list empty, which then shows the no-message text.
        mTypeList.clear();
        if (datas != null) {
            mTypeList.addAll(datas);
        }
        favoritesTypeListAdapter.notifyDataSetChanged();
        // The empty text is visible only when no folders are loaded; for example, 0 folders gives
        // VISIBLE and 3 gives GONE.
        acFavoritesTypeListNomsgTv.setVisibility(mTypeList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNoDataListMore() {
        dismissWaitingDialog();
        // Keeps whatever is already loaded; on the first load that is nothing, so the empty text
        // shows.
        acFavoritesTypeListNomsgTv.setVisibility(mTypeList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Moves the favourites into the tapped folder.
     */
    @Override
    public void onItemClickListener(int position) {
        // A negative position is ignored, so no move request is sent.
        if (position < 0) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("showname", showName);
            jsonObject.put("favoriteIDs", favoriteIDs);
            jsonObject.put("oldFavoriteTypeID", oldFavoriteTypeID);
            // The target folder id is read from the shared list at the tapped position.
            jsonObject.put("favoriteTypeID", mTypeList.get(position).getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showWaitingDialog(getResources().getString(R.string.dialog_text));
        favoritesTypeListPresenter.getFavoritesMove(jsonObject.toString());
    }

    @Override
    public void showFavoritesMoveRes(String msg) {
        dismissWaitingDialog();
        // Prefixing "" turns a null msg into the text "null" rather than throwing.
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
        // Closing here returns to the starting screen once the move is confirmed.
        finish();
    }

    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        // Unlike a successful move, a failure keeps the screen open so another folder can be
        // chosen.
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError() {
        dismissWaitingDialog();
        Toast.makeText(this, getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void complete() {

    }

    @OnClick(R.id.rl_back)
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initViews created the presenter.
        if (favoritesTypeListPresenter != null) {
            favoritesTypeListPresenter.detachView();
        }
    }
}
