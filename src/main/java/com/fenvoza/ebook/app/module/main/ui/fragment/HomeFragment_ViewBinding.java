/*
 * Binds the home fragment's views by looking each one up in the inflated layout and storing it in
 * a fragment field. These include tab layouts, pagers, list views, a rolling pager and a scrolling
 * advertisement view. Fourteen of the views get a debouncing click listener that forwards the
 * tapped view to the fragment's onClick method. The constructor requires every view to be present
 * with the stated class and throws at the first one that is missing or mismatched. unbind, allowed
 * once per binding, nulls all 28 fragment fields and detaches the fourteen listeners through the
 * view references kept in this class.
 */
package com.fenvoza.ebook.app.module.main.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.fenvoza.android.widget.MainScrollUpAdvertisementView;
import com.fenvoza.android.widget.WrapContentHeightViewPager;
import com.fenvoza.ebook.app.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here means the bindings were
   * already released.
   */
  private HomeFragment target;

  /**
   * Each of the fourteen view fields holds one clickable view, kept so unbind can still reach it
   * to remove the listener after the fragment's matching field is nulled.
   */
  private View view2131231775;

  private View view2131231644;

  private View view2131231654;

  private View view2131231652;

  private View view2131231655;

  private View view2131231653;

  private View view2131231656;

  private View view2131231649;

  private View view2131231650;

  private View view2131231312;

  private View view2131231311;

  private View view2131231315;

  private View view2131231314;

  private View view2131231313;

  /**
   * Walks the layout in a fixed order; if a lookup throws, the fields assigned before it stay set
   * on the fragment and no unbinder is returned to undo them.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Holds the untyped result for clickable views so the same reference can be cast into the
    // fragment field, remembered for unbind and given a listener.
    View view;
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description string names both the field and the handler method, and it appears in the
    // exception if the view is missing.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view2131231775 = view;
    // The anonymous listener captures the final target parameter; this is why unbind must clear
    // the listeners as well as the fields, or the views would keep the fragment reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view funnels into this single onClick, which receives the tapped view
        // itself as p0.
        target.onClick(p0);
      }
    });
    // The class argument is checked against the found view, so the layout must contain this
    // library widget type here; the same check applies to the custom pager and advertisement
    // widget types further down.
    target.fmStoreRooler = Utils.findRequiredViewAsType(source, R.id.fm_store_rooler, "field 'fmStoreRooler'", RollPagerView.class);
    view = Utils.findRequiredView(source, R.id.ll_bookclassify, "field 'llBookclassify' and method 'onClick'");
    target.llBookclassify = Utils.castView(view, R.id.ll_bookclassify, "field 'llBookclassify'", LinearLayout.class);
    view2131231644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_read, "field 'llRead' and method 'onClick'");
    target.llRead = Utils.castView(view, R.id.ll_read, "field 'llRead'", LinearLayout.class);
    view2131231654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_noticemsg, "field 'llNoticemsg' and method 'onClick'");
    target.llNoticemsg = Utils.castView(view, R.id.ll_noticemsg, "field 'llNoticemsg'", LinearLayout.class);
    view2131231652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shoponline, "field 'llShoponline' and method 'onClick'");
    target.llShoponline = Utils.castView(view, R.id.ll_shoponline, "field 'llShoponline'", LinearLayout.class);
    view2131231655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_picture, "field 'llPicture' and method 'onClick'");
    target.llPicture = Utils.castView(view, R.id.ll_picture, "field 'llPicture'", LinearLayout.class);
    view2131231653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_standand, "field 'llStandand' and method 'onClick'");
    target.llStandand = Utils.castView(view, R.id.ll_standand, "field 'llStandand'", LinearLayout.class);
    view2131231656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_file, "field 'llFile' and method 'onClick'");
    target.llFile = Utils.castView(view, R.id.ll_file, "field 'llFile'", LinearLayout.class);
    view2131231649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_laws, "field 'llLaws' and method 'onClick'");
    target.llLaws = Utils.castView(view, R.id.ll_laws, "field 'llLaws'", LinearLayout.class);
    view2131231650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab, pager and list bindings that follow have no listeners; only the views fetched with
    // findRequiredView get one.
    target.fmHomeReadTab = Utils.findRequiredViewAsType(source, R.id.fm_home_read_tab, "field 'fmHomeReadTab'", TabLayout.class);
    target.fmHomeReadVp = Utils.findRequiredViewAsType(source, R.id.fm_home_read_vp, "field 'fmHomeReadVp'", ViewPager.class);
    target.fmHomeNewsTab = Utils.findRequiredViewAsType(source, R.id.fm_home_news_tab, "field 'fmHomeNewsTab'", TabLayout.class);
    // The news pager is looked up as the project's own wrap-content-height pager class rather than
    // a plain ViewPager, so a layout using the stock class would fail this cast.
    target.fmHomeNewsVp = Utils.findRequiredViewAsType(source, R.id.fm_home_news_vp, "field 'fmHomeNewsVp'", WrapContentHeightViewPager.class);
    target.fmHomeSystemCv = Utils.findRequiredViewAsType(source, R.id.fm_home_system_cv, "field 'fmHomeSystemCv'", RecyclerView.class);
    // Bound as a plain field only; unlike the other "more" rows later in the constructor, it has
    // no listener, so onClick never receives taps from it through this binding.
    target.fmSpecialSystemMoreLl = Utils.findRequiredViewAsType(source, R.id.fm_special_system_more_ll, "field 'fmSpecialSystemMoreLl'", LinearLayout.class);
    target.fmHomeAtlasTab = Utils.findRequiredViewAsType(source, R.id.fm_home_atlas_tab, "field 'fmHomeAtlasTab'", TabLayout.class);
    target.fmHomeAtlasVp = Utils.findRequiredViewAsType(source, R.id.fm_home_atlas_vp, "field 'fmHomeAtlasVp'", ViewPager.class);
    // Clickable bindings resume here; the four "check" rows and the two "more" rows after it
    // follow the same find, cast, store and listen sequence as the rows above.
    view = Utils.findRequiredView(source, R.id.fm_check_expert_ll, "field 'fmCheckExpertLl' and method 'onClick'");
    target.fmCheckExpertLl = Utils.castView(view, R.id.fm_check_expert_ll, "field 'fmCheckExpertLl'", LinearLayout.class);
    view2131231312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fmHomeExpertCv = Utils.findRequiredViewAsType(source, R.id.fm_home_expert_cv, "field 'fmHomeExpertCv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fm_check_atlas_ll, "field 'fmCheckAtlasLl' and method 'onClick'");
    target.fmCheckAtlasLl = Utils.castView(view, R.id.fm_check_atlas_ll, "field 'fmCheckAtlasLl'", LinearLayout.class);
    view2131231311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_check_usercomment_ll, "field 'fmCheckUsercommentLl' and method 'onClick'");
    target.fmCheckUsercommentLl = Utils.castView(view, R.id.fm_check_usercomment_ll, "field 'fmCheckUsercommentLl'", LinearLayout.class);
    view2131231315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fmHomeUsercommentCv = Utils.findRequiredViewAsType(source, R.id.fm_home_usercomment_cv, "field 'fmHomeUsercommentCv'", RecyclerView.class);
    // Bound by its concrete widget class, so the fragment field gets the advertisement view's own
    // type without a cast at the call site.
    target.fmHomeAdvertisementView = Utils.findRequiredViewAsType(source, R.id.fm_home_advertisement_view, "field 'fmHomeAdvertisementView'", MainScrollUpAdvertisementView.class);
    view = Utils.findRequiredView(source, R.id.fm_check_read_more_ll, "field 'fmCheckReadMoreLl' and method 'onClick'");
    target.fmCheckReadMoreLl = Utils.castView(view, R.id.fm_check_read_more_ll, "field 'fmCheckReadMoreLl'", LinearLayout.class);
    view2131231314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_check_news_more_ll, "field 'fmCheckNewsMoreLl' and method 'onClick'");
    target.fmCheckNewsMoreLl = Utils.castView(view, R.id.fm_check_news_more_ll, "field 'fmCheckNewsMoreLl'", LinearLayout.class);
    view2131231313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call reaches this check with a null target and throws, so callers must track
    // whether unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so the guard above trips on any later call.
    this.target = null;

    // All 28 fields assigned in the constructor are nulled, including the ones without listeners.
    target.rlBack = null;
    target.tvTitle = null;
    target.rlSearch = null;
    target.fmStoreRooler = null;
    target.llBookclassify = null;
    target.llRead = null;
    target.llNoticemsg = null;
    target.llShoponline = null;
    target.llPicture = null;
    target.llStandand = null;
    target.llFile = null;
    target.llLaws = null;
    target.fmHomeReadTab = null;
    target.fmHomeReadVp = null;
    target.fmHomeNewsTab = null;
    target.fmHomeNewsVp = null;
    target.fmHomeSystemCv = null;
    target.fmSpecialSystemMoreLl = null;
    target.fmHomeAtlasTab = null;
    target.fmHomeAtlasVp = null;
    target.fmCheckExpertLl = null;
    target.fmHomeExpertCv = null;
    target.fmCheckAtlasLl = null;
    target.fmCheckUsercommentLl = null;
    target.fmHomeUsercommentCv = null;
    target.fmHomeAdvertisementView = null;
    target.fmCheckReadMoreLl = null;
    target.fmCheckNewsMoreLl = null;

    // The listener fields are still non-null here, because only the fragment's fields were cleared
    // above; each one is detached and then dropped, so neither the views nor this binding keep a
    // path to the fragment.
    view2131231775.setOnClickListener(null);
    view2131231775 = null;
    view2131231644.setOnClickListener(null);
    view2131231644 = null;
    view2131231654.setOnClickListener(null);
    view2131231654 = null;
    view2131231652.setOnClickListener(null);
    view2131231652 = null;
    view2131231655.setOnClickListener(null);
    view2131231655 = null;
    view2131231653.setOnClickListener(null);
    view2131231653 = null;
    view2131231656.setOnClickListener(null);
    view2131231656 = null;
    view2131231649.setOnClickListener(null);
    view2131231649 = null;
    view2131231650.setOnClickListener(null);
    view2131231650 = null;
    view2131231312.setOnClickListener(null);
    view2131231312 = null;
    view2131231311.setOnClickListener(null);
    view2131231311 = null;
    view2131231315.setOnClickListener(null);
    view2131231315 = null;
    view2131231314.setOnClickListener(null);
    view2131231314 = null;
    view2131231313.setOnClickListener(null);
    // After this line the binding holds no views and no fragment, and all fourteen listeners are
    // off their views.
    view2131231313 = null;
  }
}
