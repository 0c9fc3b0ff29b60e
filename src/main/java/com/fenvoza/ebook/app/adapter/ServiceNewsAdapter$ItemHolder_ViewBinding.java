/*
 * Connects the image, title and date views of a ServiceNewsAdapter.ItemHolder to the row layout by
 * id, and undoes that binding when unbind is called.
 */
package com.fenvoza.ebook.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ebook.app.R;

public class ServiceNewsAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ServiceNewsAdapter.ItemHolder target;

  public ServiceNewsAdapter$ItemHolder_ViewBinding(ServiceNewsAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // The ids must exist in the item_fm_service_news layout, since that is the view
    // ServiceNewsAdapter passes in for TYPE_ITEM rows.
    target.itemServiceNewsIv = Utils.findRequiredViewAsType(source, R.id.item_service_news_iv, "field 'itemServiceNewsIv'", ImageView.class);
    target.itemServiceNewsTitleTv = Utils.findRequiredViewAsType(source, R.id.item_service_news_title_tv, "field 'itemServiceNewsTitleTv'", TextView.class);
    target.itemServiceNewsDateTv = Utils.findRequiredViewAsType(source, R.id.item_service_news_date_tv, "field 'itemServiceNewsDateTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceNewsAdapter.ItemHolder target = this.target;
    // Clearing target before nulling the fields makes any later unbind call throw rather than
    // touch a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemServiceNewsIv = null;
    target.itemServiceNewsTitleTv = null;
    target.itemServiceNewsDateTv = null;
  }
}
