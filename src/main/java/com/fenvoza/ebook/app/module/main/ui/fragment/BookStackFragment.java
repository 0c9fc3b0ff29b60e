/*
 * Hosts two child fragments in one container, a personal bookshelf and an organization bookshelf,
 * and shows one at a time according to a boolean flag. getUserInfo reads the login state from
 * Config, sets the header title and toggle button, chooses flag, then creates or reuses the
 * children through initTab. The header toggle flips flag and swaps which child is visible. The
 * search icon opens HistorySearchActivity scoped to the visible shelf, and an RxBus event with
 * code 2 rereads the login state. The bus subscription lasts from initViews until onDestroy.
 */
package com.fenvoza.ebook.app.module.main.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.base.BaseLazyFragment;
import com.fenvoza.ebook.app.common.utils.RxBus;
import com.fenvoza.ebook.app.model.entity.Event;
import com.fenvoza.ebook.app.module.search.ui.activity.HistorySearchActivity;

import butterknife.BindView;
import butterknife.OnClick;
import rx.Subscriber;
import rx.Subscription;

public class BookStackFragment extends BaseLazyFragment{
    private static final String TAG = "BookStackFragment";
    Subscription subscription;
    /**
     * True while the personal shelf is shown, false while the organization shelf is shown. It
     * starts false.
     */
    boolean flag = false;
    String userName,bID;
    FragmentManager fragmentManager;
    PersonalBookStackFragment personalBookStackFragment;//个人书架
    BookStackOrganizationFragment bookStackOrganizationFragment;//机构书架

    @BindView(R.id.fm_main_content)
    FrameLayout fmMainContent;//主内容
    @BindView(R.id.bookstack_head)
    TextView bookstackHead;//顶部切换按钮
    @BindView(R.id.bookstack_head_title)
    TextView bookstackHeadTitle;//顶部标题文字
    @BindView(R.id.bookstack_head_search)
    ImageView bookstackHeadSearch;//顶部搜索按钮

    boolean isIPLogin;
    @Override
    protected int getLayoutId() {
        return R.layout.layout_fm_book_stack;
    }

    @Override
    protected void initViews() {
        getUserInfo();
        updateOrgBookStack();
    }
    /**
     * Children are looked up by tag first, so fragments the manager already holds are reused
     * instead of added again. New ones go through addFragment, whose commit is queued before the
     * show/hide transaction below, so the two apply in that order.
     */
    private void initTab(){
        //查找Fragment
        personalBookStackFragment = (PersonalBookStackFragment) fragmentManager.findFragmentByTag("personal");
        bookStackOrganizationFragment = (BookStackOrganizationFragment) fragmentManager.findFragmentByTag("org");
        //如果Fragment为null，就new一个,并添加到FragmentManager
        if (personalBookStackFragment == null) {
            personalBookStackFragment = new PersonalBookStackFragment();
            addFragment(R.id.fm_main_content,personalBookStackFragment,"personal");
        }
        if (bookStackOrganizationFragment == null) {
            bookStackOrganizationFragment = new BookStackOrganizationFragment();
            addFragment(R.id.fm_main_content,bookStackOrganizationFragment,"org");
        }
        //显示要显示的Fragment,根据某个条件隐藏或者显示
        if (flag){
            // commitAllowingStateLoss lets the swap go ahead even after state has been saved, but
            // then the swap is not kept in that saved state.
            fragmentManager.beginTransaction().show(personalBookStackFragment).hide(bookStackOrganizationFragment).commitAllowingStateLoss();
        }else {
            fragmentManager.beginTransaction().show(bookStackOrganizationFragment).hide(personalBookStackFragment).commitAllowingStateLoss();
        }
    }

    protected void addFragment(int containerViewId, Fragment fragment, String tag){
        // Uses the child fragment manager, the same one getUserInfo stores in fragmentManager, so
        // initTab's findFragmentByTag sees fragments added here.
        FragmentTransaction fragmentTransaction =getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(containerViewId, fragment, tag);
        fragmentTransaction.commit();
    }
    public void updateOrgBookStack(){
        subscription= RxBus.getInstance().toObserverable(Event.class).subscribe(new Subscriber<Event>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Event event) {
                Log.e(TAG, "onNext: =="+ event.getEventCode());
                // Resetting flag to false before rereading login state shows the organization
                // shelf, unless getUserInfo sets flag true for a bID of "0" outside IP login.
                if (event.getEventCode()==2){
                    flag = false;
                    getUserInfo();
                }
            }
        });

    }
    public void getUserInfo(){
        userName = Config.getValue(getActivity(),"showName");
        bID= Config.getValue(getActivity(),"BID");
        isIPLogin=Config.getBooleanValue(getActivity(),"isIPLogin");

        // With isIPLogin true, the organization title shows, the toggle is hidden and flag is left
        // as is, so on a first run (flag false) the organization shelf shows. With isIPLogin false
        // and bID "0", the personal shelf shows with no toggle. Any other bID shows the
        // organization shelf with a toggle labelled personal.
        if (isIPLogin){
            //组织IP登陆的默认机构书架
            bookstackHeadTitle.setText(getResources().getString(R.string.organise));
            bookstackHead.setVisibility(View.GONE);
        }else {
            if ("0".equals(bID)){
                bookstackHeadTitle.setText(getResources().getString(R.string.personal_text));
                bookstackHead.setVisibility(View.GONE);
                flag = true;
            }else {
                bookstackHeadTitle.setText(getResources().getString(R.string.organise));
                bookstackHead.setVisibility(View.VISIBLE);
                bookstackHead.setText(getResources().getString(R.string.personal_text));
                flag = false;
            }
        }
        // initTab and onClick both use this field, so it is assigned before initTab runs.
        fragmentManager = getChildFragmentManager();
        initTab();

    }

    @Override
    public void loadData() {

    }


    @OnClick({R.id.bookstack_head, R.id.bookstack_head_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bookstack_head:
                // flag true means personal is showing, so this tap switches to organization. The
                // toggle stays visible only when userName is non-null and non-empty.
                if (flag){
                    flag = false;
                    fragmentManager.beginTransaction().hide(personalBookStackFragment).show(bookStackOrganizationFragment).commitAllowingStateLoss();
                    if (TextUtils.isEmpty(userName)){
                        bookstackHeadTitle.setText(getResources().getString(R.string.organise));
                        bookstackHead.setVisibility(View.GONE);
                    }else {
                        bookstackHeadTitle.setText(getResources().getString(R.string.organise));
                        bookstackHead.setVisibility(View.VISIBLE);
                        bookstackHead.setText(getResources().getString(R.string.personal_text));
                    }
                }else {
                    // Switching to personal: the toggle, now labelled organise, stays visible
                    // unless bID is "0".
                    flag = true;
                    fragmentManager.beginTransaction().hide(bookStackOrganizationFragment).show(personalBookStackFragment).commitAllowingStateLoss();
                    if ("0".equals(bID)){
                        bookstackHeadTitle.setText(getResources().getString(R.string.personal_text));
                        bookstackHead.setVisibility(View.GONE);
                    }else {
                        bookstackHeadTitle.setText(getResources().getString(R.string.personal_text));
                        bookstackHead.setVisibility(View.VISIBLE);
                        bookstackHead.setText(getResources().getString(R.string.organise));
                    }
                }
                break;
            case R.id.bookstack_head_search:
                String branch="";
                // The extra is "branch" while the organization shelf shows and the empty string
                // while the personal shelf shows.
                if (!flag){//organise
                    branch="branch";
                }
                Intent intent = new Intent(getActivity(),HistorySearchActivity.class);
                intent.putExtra("branch",branch);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is null if initViews never ran. Unsubscribing stops bus events from reaching
        // this fragment after it is destroyed.
        if (subscription!=null){
            subscription.unsubscribe();
        }
    }
}
