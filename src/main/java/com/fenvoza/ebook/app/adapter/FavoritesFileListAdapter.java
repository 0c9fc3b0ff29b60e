/*
 * Lists favorites folders as rows, each showing the folder name and an edit icon. onBindViewHolder
 * colors the name by the entry's isChecked flag and hides the icon for the folder named "全部"
 * (all). ItemHolder forwards taps on the icon and on the name area, with the adapter position, to
 * the SpecialOnItemClickListener given to setSpecialOnItemClickListener. The constructor uses the
 * caller's list directly, and a null list counts as empty.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.widget.interf.SpecialOnItemClickListener;
import com.fenvoza.ebook.app.model.entity.FavoritesTypeListBean;

import java.util.List;

public class FavoritesFileListAdapter extends RecyclerView.Adapter{
    /**
     * Stays null until the setter runs. It is read at tap time, so no taps are forwarded before
     * then.
     */
    SpecialOnItemClickListener specialOnItemClickListener;
    private Context mContext;
    private List<FavoritesTypeListBean.DatasBean> mDataList;
    private LayoutInflater mInflater;
    public FavoritesFileListAdapter(Context mContext, List<FavoritesTypeListBean.DatasBean> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        mInflater = LayoutInflater.from(mContext);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_favorites_catalog, viewGroup, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder itemHolder = (ItemHolder) viewHolder;
        // Reset to visible on every bind because holders are recycled. Without this, a holder once
        // used for "全部" would keep its icon hidden when it shows another folder.
        itemHolder.itemFavoritesBuildfileIv.setVisibility(View.VISIBLE);
        itemHolder.itemFavoritesNameTv.setText(mDataList.get(i).getFavoritename());
        // Both branches set a color for the same recycling reason. A checked entry's name turns
        // head_blue, and any other entry's name turns home_gray_text.
        if(mDataList.get(i).isChecked){
            itemHolder.itemFavoritesNameTv.setTextColor(mContext.getResources().getColor(R.color.head_blue));
        }else{
            itemHolder.itemFavoritesNameTv.setTextColor(mContext.getResources().getColor(R.color.home_gray_text));
        }
        //如果是全部则不展示编辑图标
        if("全部".equals(mDataList.get(i).getFavoritename())){
            // Comparing from the literal side means a null folder name just fails the test instead
            // of throwing.
            itemHolder.itemFavoritesBuildfileIv.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.item_favorites_name_tv)
        TextView itemFavoritesNameTv;
        @BindView(R.id.item_favorites_buildfile_iv)
        ImageView itemFavoritesBuildfileIv;
        @BindView(R.id.item_favorites_name_rl)
        RelativeLayout itemFavoritesNameRl;
        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The whole row is registered as well, but onClick acts only on the icon id and the
            // name-area id. A tap on a view with any other id is ignored.
            itemView.setOnClickListener(this);
            itemFavoritesBuildfileIv.setOnClickListener(this);
            itemFavoritesNameRl.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                // The edit icon goes to specialOnItemClickListener and the name area to
                // articleOnItemClickListener. Both pass getAdapterPosition, which is -1
                // (NO_POSITION) for a row removed before layout.
                case R.id.item_favorites_buildfile_iv:
                    if(specialOnItemClickListener!=null){
                        specialOnItemClickListener.specialOnItemClickListener(getAdapterPosition());
                    }
                    break;
                case R.id.item_favorites_name_rl:
                    if(specialOnItemClickListener!=null){
                        specialOnItemClickListener.articleOnItemClickListener(getAdapterPosition());
                    }
                    break;
            }
        }
    }
    /**
     * Passing null stops tap forwarding.
     */
    public void setSpecialOnItemClickListener(SpecialOnItemClickListener specialOnItemClickListener)
    {
        this.specialOnItemClickListener=specialOnItemClickListener;
    }
}
