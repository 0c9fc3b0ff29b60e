/*
 * Lists books for a download selection screen, each row showing a checkbox, a status icon for the
 * book's abolish code, the code and title, and publish, implementation and abolish dates. The row
 * layout has a tablet variant, chosen once per holder in onCreateViewHolder. The adapter itself
 * handles no clicks: each checkbox only mirrors the isCheck flag of its BookClassBean, so
 * selection changes must be made on the list entries and then pushed to the rows by refreshing the
 * adapter.
 */
package com.fenvoza.ebook.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.model.entity.BookClassBean;

import java.util.List;

public class SingleBookStatckDownloadAdapter extends RecyclerView.Adapter {
    Context mContext;
    LayoutInflater inflater;
    /**
     * Caller-owned list, read by index in onBindViewHolder; null counts as zero rows.
     */
    private List<BookClassBean> mSingleBookList;

    public SingleBookStatckDownloadAdapter(List<BookClassBean> mSingleBookList, Context mContext) {
        this.mSingleBookList = mSingleBookList;
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // The layout is chosen per holder from Util.isTablet, so both layouts must carry the same
        // view ids for the binding to succeed.
        if (Util.isTablet(mContext)) {
            view = inflater.inflate(R.layout.item_bookshelf_download_pad, viewGroup, false);

        } else {
            view = inflater.inflate(R.layout.item_bookshelf_download, viewGroup, false);
        }
        ItemHolder viewHolder = new ItemHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        //当前书刊的abolish 1是实施，2是发布，3是废止
        ItemHolder itemHolder = (ItemHolder) viewHolder;
        // mContext must be an Activity or this cast throws; the caption's maximum width is the
        // value from Util.setTextViewDisPlay minus 97 dp as converted by Util.getPixels.
        itemHolder.itemBookshelfDetailCodeTv.setMaxWidth(Util.setTextViewDisPlay((Activity) mContext) - Util.getPixels(TypedValue.COMPLEX_UNIT_DIP, 97.0F));
        itemHolder.itemBookshelfDetailCodeTv.setText(mSingleBookList.get(i).getBookcode() + "：" + mSingleBookList.get(i).getTitle());
        // Abolish code "1" picks the implemented icon, "2" the published icon and "3" the
        // abolished icon; any other value leaves the icon unchanged.
        if ("1".equals(mSingleBookList.get(i).getAbolish())) {
            itemHolder.itemBookshelfStatusIv.setImageResource(R.mipmap.search_impl_bg);
        } else if ("2".equals(mSingleBookList.get(i).getAbolish())) {
            itemHolder.itemBookshelfStatusIv.setImageResource(R.mipmap.search_publish_bg);
        } else if ("3".equals(mSingleBookList.get(i).getAbolish())) {
            itemHolder.itemBookshelfStatusIv.setImageResource(R.mipmap.search_abolish_bg);
        }
        // TextUtils.isEmpty covers both null and "", and either case shows "--" in place of the
        // date.
        if (TextUtils.isEmpty(mSingleBookList.get(i).getAbolishdate())) {
            itemHolder.itemBookshelfAbolishDateTv.setText("废止日期：" + "--");
        } else {
            itemHolder.itemBookshelfAbolishDateTv.setText("废止日期：" + Util.subStr(mSingleBookList.get(i).getAbolishdate()));
        }
        if (TextUtils.isEmpty(mSingleBookList.get(i).getPublishdate())) {
            itemHolder.itemBookshelfPublishDateTv.setText("发布日期：" + "--");
        } else {
            itemHolder.itemBookshelfPublishDateTv.setText("发布日期：" + Util.subStr(mSingleBookList.get(i).getPublishdate()));
        }
        if (TextUtils.isEmpty(mSingleBookList.get(i).getImplementationtime())) {
            itemHolder.itemBookshelfImplDateTv.setText("实施日期：" + "--");
        } else {
            itemHolder.itemBookshelfImplDateTv.setText("实施日期：" + Util.subStr(mSingleBookList.get(i).getImplementationtime()));
        }
        // For abolished books (code "3"), the abolish date view is made visible and its text is
        // set again, showing "--" when the date is "".
        if ("3".equals(mSingleBookList.get(i).getAbolish())) {
            itemHolder.itemBookshelfAbolishDateTv.setVisibility(View.VISIBLE);

            if ("".equals(mSingleBookList.get(i).getAbolishdate())) {
                itemHolder.itemBookshelfAbolishDateTv.setText("废止日期：" + "--");
            } else {
                itemHolder.itemBookshelfAbolishDateTv.setText("废止日期：" + Util.subStr(mSingleBookList.get(i).getAbolishdate()));
            }

        }
        // The checkbox is made non-clickable, so taps do not toggle it directly; its state is set
        // from isCheck on every bind, so a recycled row never keeps another book's check.
        itemHolder.itemBookshelfDowmloadCheck.setClickable(false);
        itemHolder.itemBookshelfDowmloadCheck.setChecked(mSingleBookList.get(i).isCheck());
    }

    @Override
    public int getItemCount() {

        return mSingleBookList != null ? mSingleBookList.size() : 0;
    }


    /**
     * Holder with no click handling of its own; all six fields are filled by the binding when it
     * is constructed.
     */
    class ItemHolder extends RecyclerView.ViewHolder {

      CheckBox itemBookshelfDowmloadCheck;
      ImageView itemBookshelfStatusIv;
      TextView itemBookshelfDetailCodeTv;
      TextView itemBookshelfPublishDateTv;
      TextView itemBookshelfImplDateTv;
      TextView itemBookshelfAbolishDateTv;

      public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
