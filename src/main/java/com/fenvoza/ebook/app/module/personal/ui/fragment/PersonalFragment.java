/*
 * Renders the personal-centre tab and switches between three states read from Config: an IP
 * (organisation) login, a visitor with no stored showName, and a named user. For a named user it
 * sends JSON requests through GetUserLogoFilePresenter, and the GetUserLogoFileContract.View
 * callbacks implemented here (showUserLogoFile, showEndTime, showUplodHeadImgRes and the dialog
 * callbacks) put the results on screen. An RxBus subscription taken in initViews re-reads the
 * login state on event codes 2 and 5, and onDestroy releases that subscription and the presenter.
 * OnClick routes the menu rows to other activities and sends users without a stored name to
 * LoginActivity. An avatar picked through ImgSelActivity is Base64-encoded in onActivityResult,
 * uploaded, and then redrawn from the local file.
 */
package com.fenvoza.ebook.app.module.personal.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;
import com.fenvoza.android.utilty.Base64;
import com.fenvoza.ebook.app.AppContext;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.base.BaseLazyFragment;
import com.fenvoza.ebook.app.common.utils.RxBus;
import com.fenvoza.ebook.app.common.utils.Util;
import com.fenvoza.ebook.app.model.entity.Event;
import com.fenvoza.ebook.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.ebook.app.module.login.ui.activity.RegisterActivity;
import com.fenvoza.ebook.app.module.main.ui.activity.MainActivity;
import com.fenvoza.ebook.app.module.personal.presenter.GetUserLogoFileContract;
import com.fenvoza.ebook.app.module.personal.presenter.GetUserLogoFilePresenter;
import com.fenvoza.ebook.app.module.personal.ui.activity.FeedBackActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.MyCommentListActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.MyNoteAllListActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.MyOrderListActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.MyTrialCardActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.PersonalProfileActivity;
import com.fenvoza.ebook.app.module.personal.ui.activity.SettingActivity;
import com.fenvoza.ebook.app.module.shopping.ui.activity.ClassifyPurchaseActivity;

import butterknife.BindView;
import butterknife.OnClick;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;

public class PersonalFragment extends BaseLazyFragment implements GetUserLogoFileContract.View {
    // 选择头像图片的请求码
    private static final int REQUEST_CODE = 0x01;
    private static final String TAG = "PersonalFragment";

    /**
     * Left empty; all state is read and all requests are started from initViews and
     * getUserInfoData.
     */
    @Override
    public void loadData() {

    }

    @Override
    protected int getLayoutId() {
        // This layout must hold every view id named in the @BindView and @OnClick annotations of
        // this class.
        return R.layout.layout_fm_personal;
    }

    /// 需要上传的图片地址
    String picturePath;
    /**
     * A new instance is created and attached in every getUserInfoData call; OnClick, helpDialog
     * and onActivityResult use whichever instance is held here, and onDestroy detaches it.
     */
    GetUserLogoFilePresenter getUserLogoFilePresenter;
    //  登陆账号
    String userName;
    /**
     * BID value from Config; showEndTime uses the organisation wording only when this is not "0"
     * and userName is non-empty.
     */
    String bID;

    @BindView(R.id.fm_personal_login_ll)
    LinearLayout fmPersonalLoginLl;
    @BindView(R.id.fm_personal_register_ll)
    LinearLayout fmPersonalRegisterLl;
    /**
     * Visible only in the visitor state; getUserInfoData hides it for IP logins and named users.
     */
    @BindView(R.id.fm_personal_content_ll)
    LinearLayout fmPersonalContentLl;
    //    个人基本信息
    @BindView(R.id.fm_personal_photo_iv)
    CircleImageView fmPersonalPhotoIv;
    @BindView(R.id.fm_personal_username_tv)
    TextView fmPersonalUserNameTv;
    /**
     * Renewal link; showEndTime shows it only for non-organisation users whose goodsId is not "0",
     * and a click opens ClassifyPurchaseActivity.
     */
    @BindView(R.id.fm_personal_renewal_tv)
    TextView fmPersonalRenewalTv;
    //    图片
    @BindView(R.id.fm_personal_profile_iv)
    ImageView fmPersonalProfileIv;
    @BindView(R.id.fm_personal_points_iv)
    ImageView fmPersonalPointsIv;
    @BindView(R.id.fm_personal_collection_iv)
    ImageView fmPersonalCollectionIv;
    @BindView(R.id.fm_personal_comment_iv)
    ImageView fmPersonalCommentIv;
    @BindView(R.id.fm_personal_download_iv)
    ImageView fmPersonalDownloadIv;
    @BindView(R.id.fm_personal_note_iv)
    ImageView fmPersonalNoteIv;
    @BindView(R.id.fm_personal_order_iv)
    ImageView fmPersonalOrderIv;
    @BindView(R.id.fm_personal_myapply_iv)
    ImageView fmPersonalMyapplyIv;
    @BindView(R.id.fm_personal_apply_iv)
    ImageView fmPersonalApplyIv;
    @BindView(R.id.fm_personal_feedback_iv)
    ImageView fmPersonalFeedbackIv;
    @BindView(R.id.fm_personal_setting_iv)
    ImageView fmPersonalSettingIv;
    //    布局
    @BindView(R.id.fm_personal_profile_rl)
    RelativeLayout fmPersonalProfileRl;
    @BindView(R.id.fm_personal_points_rl)
    RelativeLayout fmPersonalPointsRl;
    @BindView(R.id.fm_personal_collection_rl)
    RelativeLayout fmPersonalCollectionRl;
    @BindView(R.id.fm_personal_comment_rl)
    RelativeLayout fmPersonalCommentRl;
    @BindView(R.id.fm_personal_download_rl)
    RelativeLayout fmPersonalDownloadRl;
    @BindView(R.id.fm_personal_note_rl)
    RelativeLayout fmPersonalNoteRl;
    @BindView(R.id.fm_personal_order_rl)
    RelativeLayout fmPersonalOrderRl;
    @BindView(R.id.fm_personal_myapply_rl)
    RelativeLayout fmPersonalMyapplyRl;
    @BindView(R.id.fm_personal_apply_rl)
    RelativeLayout fmPersonalApplyRl;
    @BindView(R.id.fm_personal_feedback_rl)
    RelativeLayout fmPersonalFeedbackRl;
    @BindView(R.id.fm_personal_setting_rl)
    RelativeLayout fmPersonalSettingRl;

    @BindView(R.id.fm_personal_purchase_classify_tv)
    TextView fmPersonalPurchaseClassifyTv;
    @BindView(R.id.fm_personal_memberout_tv)
    TextView fmPersonalMemberoutTv;
    /**
     * Dismiss control that appears only next to an expired-update notice; a click hides this
     * control and nothing else.
     */
    @BindView(R.id.tvIgnore)
    TextView tvIgnore;

    /**
     * Whole days from today to the update end date, from getDiffTime: below 0 means expired, 0 to
     * 30 means expiring soon, above 30 means not yet due.
     */
    long diffTime;
    /**
     * Cached by getUserInfoData; OnClick reads this cached flag, but most branches read showName
     * fresh from Config.
     */
    boolean isIPLogin;
    /**
     * Set by showEndTime and passed as the "goodsID" extra to ClassifyPurchaseActivity; it stays
     * null until showEndTime has run.
     */
    String goodsId;
    /**
     * RxBus subscription from updateUserInfo; onDestroy unsubscribes it so events stop reaching
     * this fragment.
     */
    Subscription subscription;

    @Override
    protected void initViews() {

        // The current state is drawn first, and the subscription then makes later login or logout
        // events redraw it.
        getUserInfoData();
        updateUserInfo();

    }

    @Override
    public void showFailsMsg(String msg) {

        // Messages the presenter reports as failures are shown only as a short toast.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showUserLogoFile(String logoFile) {

        // Glide decodes the URL to a bitmap, centre-crops it, and shows personal_bg while loading
        // and on error. The overridden setResource wraps the result in a circular drawable instead
        // of setting the raw bitmap.
        Glide.with(getActivity()).load(logoFile).asBitmap().centerCrop().placeholder(R.mipmap.personal_bg).error(R.mipmap.personal_bg).into(new BitmapImageViewTarget(fmPersonalPhotoIv) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(getResources(), resource);
                // setCircular sets the corner radius to half the smaller side, so the
                // centre-cropped bitmap is drawn as a circle.
                circularBitmapDrawable.setCircular(true);
                fmPersonalPhotoIv.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    @Override
    public void showEndTime(String productId, String goodsId, String productName, String updateEndTime, String memberOrderType) {

        this.goodsId = goodsId;
        // A non-empty date that cannot be parsed makes getDiffTime return 0, which the branches
        // below treat as expiring within 30 days.
        diffTime = getDiffTime(updateEndTime);
        if (!TextUtils.isEmpty(productName) && !TextUtils.isEmpty(updateEndTime)) {

            fmPersonalPurchaseClassifyTv.setVisibility(View.VISIBLE);
            fmPersonalMemberoutTv.setVisibility(View.VISIBLE);
            // Organisation accounts never get the renewal link; their messages tell the user to
            // contact an administrator instead.
            if (!"0".equals(bID) && !TextUtils.isEmpty(userName)) {

                fmPersonalRenewalTv.setVisibility(View.GONE);

                if (diffTime >= 0) {


                    // With an end date 45 days ahead, diffTime is 45, so the product name and end
                    // date are shown; at 30 days the product line is hidden and a renewal reminder
                    // is added.
                    if (diffTime > 30) {
                        fmPersonalPurchaseClassifyTv.setText("所购资源：" + productName);
                        fmPersonalMemberoutTv.setText("您的机构资源更新将于" + updateEndTime + "到期");
                    } else if (diffTime <= 30) {
                        fmPersonalPurchaseClassifyTv.setVisibility(View.GONE);
                        fmPersonalMemberoutTv.setText("您的机构资源更新将于" + updateEndTime + "到期,请及时联系管理员续费更新");
                    }

                } else {
                    // Expired: the product line is hidden and tvIgnore appears so the user can
                    // dismiss the notice.
                    fmPersonalPurchaseClassifyTv.setVisibility(View.GONE);
                    tvIgnore.setVisibility(View.VISIBLE);
                    fmPersonalMemberoutTv.setText("您的机构资源更新已到期,请及时联系管理员续费更新");
                }
            } else {

                if (diffTime >= 0) {


                    if (diffTime > 30) {
                        fmPersonalPurchaseClassifyTv.setText("所购资源：" + productName);
                        fmPersonalMemberoutTv.setText("您的资源更新将于" + updateEndTime + "到期");
                    } else if (diffTime <= 30) {
                        fmPersonalPurchaseClassifyTv.setVisibility(View.GONE);
                        fmPersonalMemberoutTv.setText("您的资源更新将于" + updateEndTime + "到期,请及时续费更新");
                    }

                } else {
                    fmPersonalPurchaseClassifyTv.setVisibility(View.GONE);
                    tvIgnore.setVisibility(View.VISIBLE);
                    fmPersonalMemberoutTv.setText("您的资源更新已到期,请及时续费更新");
                }

                // A goodsId of "0" hides the renewal link; any other value shows it, and OnClick
                // passes that value on.
                if ("0".equals(goodsId)) {
                    fmPersonalRenewalTv.setVisibility(View.GONE);
                } else {
                    fmPersonalRenewalTv.setVisibility(View.VISIBLE);
                }

            }

        } else {
            // If either the product name or the end date is empty, the whole expiry block is
            // hidden, renewal link included.
            fmPersonalPurchaseClassifyTv.setVisibility(View.GONE);
            fmPersonalMemberoutTv.setVisibility(View.GONE);
            tvIgnore.setVisibility(View.GONE);
            fmPersonalRenewalTv.setVisibility(View.GONE);
        }
    }


    @Override
    public void showApplyMsg(String msg) {

        // Flag 2 makes helpDialog show only the close button. Prefixing "" turns a null msg into
        // the text "null" instead of passing null.
        helpDialog("" + msg, 2);

    }

    @Override
    public void showTrialCardSummary(String msg) {


        // Flag 1 shows the apply button, whose click leads to noticeDialog or getApply depending
        // on userName.
        helpDialog("" + msg, 1);
    }

    public void updateUserInfo() {

        // Events with code 2 or 5 both rerun getUserInfoData, and all other codes are ignored.
        // onError does nothing, and under RxJava's contract no further events arrive after it.
        subscription = RxBus.getInstance().
                toObserverable(Event.class).subscribe(new Subscriber<Event>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Event event) {
                Log.e("onNext", event.getEventCode() + "");
                switch (event.getEventCode()) {
                    case 2:
                        getUserInfoData();
                        break;

                    case 5:
                        getUserInfoData();
                        break;
                }
            }
        });
    }

    /**
     * 获取用户信息 showName BID isIPLogin
     */
    @SuppressLint({"SetTextI18n", "ResourceAsColor"})
    public void getUserInfoData() {

        // Both values are read again on every refresh, so later clicks see the login state as it
        // was at the last refresh.
        userName = Config.getValue(getActivity(), "showName");
        bID = Config.getValue(getActivity(), "BID");

        // Checked before userName, so an IP login takes the organisation layout even when a
        // showName is stored.
        isIPLogin = Config.getBooleanValue(getActivity(), "isIPLogin");
        // The presenter must be attached to this view before any request is sent, because its
        // results come back through the View callbacks.
        getUserLogoFilePresenter = new GetUserLogoFilePresenter();
        getUserLogoFilePresenter.attachView(this);
        if (isIPLogin) {

            fmPersonalContentLl.setVisibility(View.GONE);
            fmPersonalUserNameTv.setVisibility(View.VISIBLE);

            fmPersonalPurchaseClassifyTv.setVisibility(View.GONE);
            fmPersonalMemberoutTv.setVisibility(View.GONE);
            tvIgnore.setVisibility(View.GONE);
            fmPersonalRenewalTv.setVisibility(View.GONE);
            fmPersonalUserNameTv.setText(userName);
            // IP logins show a fixed organisation icon, and no avatar request is sent.
            fmPersonalPhotoIv.setImageResource(R.mipmap.organization_icon);
            fmPersonalApplyRl.setVisibility(View.GONE);

        } else if (TextUtils.isEmpty(userName)) {

            fmPersonalContentLl.setVisibility(View.VISIBLE);
            fmPersonalUserNameTv.setVisibility(View.GONE);

            fmPersonalPurchaseClassifyTv.setVisibility(View.GONE);
            fmPersonalMemberoutTv.setVisibility(View.GONE);
            tvIgnore.setVisibility(View.GONE);
            fmPersonalRenewalTv.setVisibility(View.GONE);

            // Resets the avatar to the default personal_bg picture through the same circular
            // target used for real avatars, so that a previous user's photo does not remain.
            Glide.with(getActivity()).load("").asBitmap().centerCrop().placeholder(R.mipmap.personal_bg).error(R.mipmap.personal_bg).into(new BitmapImageViewTarget(fmPersonalPhotoIv) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    fmPersonalPhotoIv.setImageDrawable(circularBitmapDrawable);
                }
            });
        } else {

            fmPersonalContentLl.setVisibility(View.GONE);
            fmPersonalUserNameTv.setVisibility(View.VISIBLE);
            fmPersonalUserNameTv.setText(userName);
            fmPersonalPurchaseClassifyTv.setVisibility(View.VISIBLE);
            fmPersonalMemberoutTv.setVisibility(View.VISIBLE);
            // Shown up front; showEndTime later hides or changes these according to the end date
            // it receives.
            fmPersonalRenewalTv.setVisibility(View.VISIBLE);

            // The request body is the single field {"showname": userName}; a JSONException here
            // would leave the body as {}.
            JSONObject json = new JSONObject();
            try {
                json.put("showname", userName);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            Log.e(TAG, "initViews: " + json.toString());
            getUserLogoFilePresenter.getUserInfo(json.toString());


            JSONObject endJson = new JSONObject();
            try {
                endJson.put("showname", userName);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

            Log.e(TAG, "getEndTime=: " + json.toString());
            // The end-time request sends the same single-field body as getUserInfo.
            getUserLogoFilePresenter.getEndTime(json.toString());
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void showUplodHeadImgRes(String msg) {

        // The new avatar is loaded from the local picturePath saved in onActivityResult, not from
        // a server URL, and is then shown in the same circular form.
        Glide.with(getActivity()).load(picturePath)
                .asBitmap()
                .centerCrop()
                .placeholder(R.mipmap.personal_bg)
                .error(R.mipmap.personal_bg)
                .into(new BitmapImageViewTarget(fmPersonalPhotoIv) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        fmPersonalPhotoIv.setImageDrawable(circularBitmapDrawable);
                    }
                });

        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.fm_personal_register_ll, R.id.fm_personal_login_ll, R.id.fm_personal_profile_rl, R.id.fm_personal_points_rl, R.id.fm_personal_collection_rl, R.id.fm_personal_comment_rl, R.id.fm_personal_download_rl, R.id.fm_personal_note_rl, R.id.fm_personal_order_rl, R.id.fm_personal_myapply_rl, R.id.fm_personal_apply_rl, R.id.fm_personal_feedback_rl, R.id.fm_personal_setting_rl, R.id.fm_personal_photo_iv, R.id.fm_personal_renewal_tv, R.id.tvIgnore})
    public void OnClick(View v) {

        Intent intent;

        switch (v.getId()) {

            case R.id.fm_personal_myapply_rl:

                // Unlike the other rows, this one checks the cached userName, not Config; the
                // return leaves the method before the break.
                if (TextUtils.isEmpty(userName)) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                intent = new Intent(getActivity(), MyTrialCardActivity.class);
                startActivity(intent);
                break;
            case R.id.fm_personal_collection_rl:

                // Opens no activity of its own; it hands over to MainActivity through the
                // isMyCollection flag and the "loginBack" extra "2".
                if (isIPLogin) {
                    showToast(getResources().getString(R.string.iplogintip));
                } else if (TextUtils.isEmpty(Config.getValue(getActivity(), "showName"))) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    AppContext.isBookPersonalLogin = true;
                    startActivity(intent);
                } else {


                    AppContext.isMyCollection = true;
                    // The only branch that clears isBookPersonalLogin rather than setting it.
                    AppContext.isBookPersonalLogin = false;

                    Intent bac_intent = new Intent(getActivity(), MainActivity.class);
                    bac_intent.putExtra("loginBack", "2");
                    // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
                    // MainActivity in the task, so the back stack does not grow.
                    bac_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(bac_intent);
                    // The hosting activity is finished as well, so Back does not return to this
                    // screen.
                    getActivity().finish();

                }
                break;
            case R.id.fm_personal_comment_rl:


                if (isIPLogin) {
                    showToast(getResources().getString(R.string.iplogintip));
                } else {

                    AppContext.isBookPersonalLogin = true;
                    if (TextUtils.isEmpty(Config.getValue(getActivity(), "showName"))) {

                        intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);

                    } else {
                        intent = new Intent(getActivity(), MyCommentListActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.fm_personal_download_rl:

                // Downloads are not opened from here; the row only shows a tip.
                Toast.makeText(getActivity(),getActivity().getResources().getString(R.string.onclick_download_tip),Toast.LENGTH_SHORT).show();
                break;
            case R.id.fm_personal_feedback_rl:

                // Feedback opens for any user, IP logins and visitors included.
                intent = new Intent(getActivity(), FeedBackActivity.class);
                AppContext.isBookPersonalLogin = true;
                startActivity(intent);
                break;


            case R.id.fm_personal_register_ll:
                intent = new Intent(getActivity(), RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.fm_personal_login_ll:

                intent = new Intent(getActivity(), LoginActivity.class);
                AppContext.isBookPersonalLogin = true;
                startActivity(intent);
                break;
            case R.id.fm_personal_profile_rl:


                if (isIPLogin) {
                    showToast(getResources().getString(R.string.iplogintip));
                } else {

                    AppContext.isBookPersonalLogin = true;

                    if (TextUtils.isEmpty(Config.getValue(getActivity(), "showName"))) {

                        intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);

                    } else {
                        intent = new Intent(getActivity(), PersonalProfileActivity.class);
                        startActivity(intent);
                    }

                }
                break;
            case R.id.fm_personal_note_rl:


                if (isIPLogin) {
                    showToast(getResources().getString(R.string.iplogintip));
                } else {

                    AppContext.isBookPersonalLogin = true;

                    if (TextUtils.isEmpty(Config.getValue(getActivity(), "showName"))) {

                        intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);

                    } else {

                        intent = new Intent(getActivity(), MyNoteAllListActivity.class);
                        startActivity(intent);

                    }
                }

                break;
            case R.id.fm_personal_order_rl:

                if (isIPLogin) {
                    showToast(getResources().getString(R.string.iplogintip));
                } else {

                    AppContext.isBookPersonalLogin = true;

                    if (TextUtils.isEmpty(Config.getValue(getActivity(), "showName"))) {

                        intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);

                    } else {

                        intent = new Intent(getActivity(), MyOrderListActivity.class);
                        startActivity(intent);
                    }
                }

                break;
            case R.id.fm_personal_apply_rl:

                // Asks the presenter for the trial-card summary; the text is shown through
                // showTrialCardSummary, which is the path to the apply button.
                getUserLogoFilePresenter.getSummary();

                break;
            case R.id.fm_personal_setting_rl:

                // Settings is the one gated row that IP logins may open; the other gated rows show
                // them a toast instead.
                if (isIPLogin) {

                    AppContext.isBookPersonalLogin = true;
                    intent = new Intent(getActivity(), SettingActivity.class);
                    startActivity(intent);
                } else {

                    AppContext.isBookPersonalLogin = true;

                    if (TextUtils.isEmpty(Config.getValue(getActivity(), "showName"))) {

                        intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);

                    } else {
                        intent = new Intent(getActivity(), SettingActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.fm_personal_photo_iv:

                if (isIPLogin) {
                    showToast(getResources().getString(R.string.iplogintip));
                } else {

                    AppContext.isBookPersonalLogin = true;

                    if (TextUtils.isEmpty(Config.getValue(getActivity(), "showName"))) {

                        intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);

                    } else {

                        // A single image, not remembered between picks, with the camera allowed;
                        // cropSize asks for a 1:1 crop at 200 by 200, and loader draws the
                        // thumbnails.
                        ImgSelConfig config = new ImgSelConfig.Builder(getActivity(), loader)
                                .multiSelect(false)
                                .rememberSelected(false)
                                .btnBgColor(Color.GRAY)
                                .btnTextColor(Color.WHITE)
                                .statusBarColor(Color.parseColor("#3F51B5"))
                                .title("图片")
                                .titleColor(Color.WHITE)
                                .titleBgColor(Color.parseColor("#05b4e9"))
                                .cropSize(1, 1, 200, 200)
                                .needCrop(true)
                                .needCamera(true)
                                .maxNum(1)
                                .build();

                        // Started with the fragment so that the result comes back to this
                        // fragment's onActivityResult under REQUEST_CODE.
                        ImgSelActivity.startActivity(this, config, REQUEST_CODE);


                    }
                }

                break;
            case R.id.fm_personal_renewal_tv:
                intent = new Intent(getActivity(), ClassifyPurchaseActivity.class);
                // Carries the goodsId from the last showEndTime call; the link is only visible
                // after that call has set it.
                intent.putExtra("goodsID", goodsId);

                startActivity(intent);
                break;
            case R.id.tvIgnore:

                // Hides only the dismiss control; the expiry text itself stays on screen.
                tvIgnore.setVisibility(View.GONE);

                break;
            default:
                break;
        }
    }

    /**
     * 提示登录框
     */
    public void noticeDialog() {

        // Prompt asking the user to log in: the left button just closes it, and the right button
        // closes it and opens LoginActivity.
        final Dialog saveDialog = Util.structDialog(getActivity(), R.layout.layout_dialog_notice,
                R.style.alertdialog_style_one);

        Button btnCancel = (Button) saveDialog.findViewById(R.id.dialog_notice_button_btleft);
        Button btnGoon = (Button) saveDialog.findViewById(R.id.dialog_notice_button_btright);
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                saveDialog.dismiss();
            }
        });
        btnGoon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveDialog.dismiss();

                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            }
        });
    }

    public void getApply() {

        // Request body for the trial-card application: the stored showname plus a fixed deviceType
        // of "Android".
        JSONObject json = new JSONObject();
        try {
            json.put("showname", userName);
            json.put("deviceType", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getUserLogoFilePresenter.getApplyRes(json.toString());

    }

    /**
     * 弹出的关于
     */
    public void helpDialog(String msg, int flag) {

        // Builds the help dialog: the WebView shows msg inserted into the raw reader03 HTML
        // template, and flag chooses which button is visible.
        final Dialog saveDialog = Util.structDialog(getActivity(), R.layout.layout_dialog_help,
                R.style.alertdialog_style_one);

        TextView scure = (TextView) saveDialog.findViewById(R.id.dialog_help_tv);
        TextView scure_01 = (TextView) saveDialog.findViewById(R.id.dialog_help_dismiss_tv);
        WebView helpTextType = (WebView) saveDialog.findViewById(R.id.dialog_help_text);


        WebSettings setting = helpTextType.getSettings();
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 排版适应屏幕
        // The template is rendered with JavaScript on, zoom off and single-column layout so that
        // the text fits the screen width.
        setting.setJavaScriptEnabled(true);
        setting.setSupportZoom(false);

        helpTextType.setBackgroundResource(R.color.bg_color);
        helpTextType.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 排版适应屏幕
        try {


            // The raw resource is read as UTF-8, and String.replace substitutes every {{article}}
            // in it with msg. If reading fails, the WebView stays empty, but the buttons below are
            // still set up.
            String date = IOUtils.toString(getResources().openRawResource(R.raw.reader03), "UTF-8").replace("{{article}}", msg);

            // mineType and encoding are declared further down, but as instance field initialisers
            // they are set at construction, before this method can run.
            helpTextType.loadDataWithBaseURL(null, date, mineType, encoding, null);


        } catch (IOException e) {
            e.printStackTrace();
        }

        // flag 为 1 时显示申请按钮，否则只显示关闭按钮
        if (1 == flag) {
            scure_01.setVisibility(View.GONE);
            scure.setVisibility(View.VISIBLE);
        } else {
            scure_01.setVisibility(View.VISIBLE);
            scure.setVisibility(View.GONE);
        }

        scure_01.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                saveDialog.dismiss();
            }

        });

        scure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                saveDialog.dismiss();

                //  体验框关闭
                if (TextUtils.isEmpty(userName)) {
                    // A visitor with no stored name is sent to the login prompt instead of having
                    // an application submitted.
                    noticeDialog();
                } else {
                    getApply();

                }
            }
        });
    }


    /**
     * ImgSelActivity uses this loader to draw the images in its picker, each one loaded by Glide
     * into the given ImageView.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {

            Glide.with(context).load(path).into(imageView);

        }
    };

    public void showToast(String content) {
        Toast.makeText(getActivity(), content, Toast.LENGTH_SHORT).show();
    }

    /**
     * MIME type and charset that helpDialog passes to loadDataWithBaseURL.
     */
    final String mineType = "text/html";
    final String encoding = "utf-8";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results under REQUEST_CODE come from the avatar picker; code 123 only redraws the
        // screen.
        super.onActivityResult(requestCode, resultCode, data);
//        相册
        switch (requestCode) {
            case REQUEST_CODE:
                // 图库选取结束
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The picker returns its paths under "result"; because maxNum is 1, the loop
                    // normally runs once, and picturePath keeps the last path.
                    List<String> pathList = data.getStringArrayListExtra("result");

                    for (String picPath : pathList) {
                        picturePath = picPath;

                        Log.e(TAG, "picPath" + picPath);

                        com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();

                        // loadImageSync needs an initialised Universal Image Loader, so the
                        // singleton is initialised here with the default configuration.
                        imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity()));

                        String base64Data = bitmap2StrByBase64(imageLoader.loadImageSync(("file://" + picPath), AppContext.options));

                        String[] conStr = picPath.split(".");

                        JSONObject json = new JSONObject();
                        try {
                            json.put("showname", userName);
                            json.put("imgBase64", base64Data);
                            // Always "jpg", because bitmap2StrByBase64 always encodes JPEG,
                            // whatever format the picked file had.
                            json.put("imgType", "jpg");
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }

                        Log.e(TAG, "onActivityResult: " + json.toString());
                        // The upload reply is handled by showUplodHeadImgRes, which redraws the
                        // avatar from picturePath.
                        getUserLogoFilePresenter.getUploadHeadImg(json.toString());
                    }
                }
                break;
            case 123:
                // Rebuilds the state from Config, so a change made on the returning screen appears
                // without a bus event.
                initViews();
                break;
        }
    }


    /**
     * A non-empty imgPath wins over the bitmap argument: the file is decoded and the argument is
     * ignored. The image is compressed as a quality-100 JPEG and encoded with Base64 flag 0, and
     * any exception, such as a file that cannot be decoded, makes the method return null.
     */
    public static String imgToBase64(String imgPath, Bitmap bitmap, String imgFormat) {
        if (imgPath != null && imgPath.length() > 0) {
            bitmap = readBitmap(imgPath);
        }
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            byte[] imgBytes = out.toByteArray();
            return Base64.encodeToString(imgBytes, 0);
        } catch (Exception e) {
            return null;
        } finally {
            try {
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Avatar encoder used by onActivityResult; bit must be non-null, and the JPEG bytes are
     * encoded with Base64 flag 0.
     */
    public String bitmap2StrByBase64(Bitmap bit) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, 50, bos);//50 为压缩质量，100 表示不压缩
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, 0);
    }

    /**
     * decodeFile gives null for a file that cannot be decoded, and any thrown exception is also
     * mapped to null, so callers see null for every failure.
     */
    private static Bitmap readBitmap(String imgPath) {
        try {
            return BitmapFactory.decodeFile(imgPath);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 两个日期相减
     *
     * @return 相差天数
     */
    public long getDiffTime(String endTime) {
        // Today is formatted to yyyy-MM-dd and parsed back, which sets it to midnight, so the time
        // of day drops out. The millisecond difference is then divided by 86,400,000 with
        // truncation: an end date three days ahead gives 259,200,000 / 86,400,000 = 3, and
        // yesterday gives -1.
        SimpleDateFormat sDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd");
        String date = sDateFormat.format(new Date());
        Log.e(TAG, "getDiffTime: =" + date);
        try {
            java.util.Date beginDate = sDateFormat.parse(date);
            java.util.Date endDate = sDateFormat.parse(endTime);
            long day = (endDate.getTime() - beginDate.getTime())
                    / (24 * 60 * 60 * 1000);
            return day;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a ParseException, so a malformed date counts as 0 days remaining.
        return 0;
    }


    @Override
    public void onDestroy() {
        // Detaching the presenter and unsubscribing from RxBus stop late responses and bus events
        // from touching views of a destroyed fragment.
        super.onDestroy();
        if (getUserLogoFilePresenter != null) {
            getUserLogoFilePresenter.detachView();
        }
        if (subscription != null) {
            subscription.unsubscribe();


        }
    }
}
