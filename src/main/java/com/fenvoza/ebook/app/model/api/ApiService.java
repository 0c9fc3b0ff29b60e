package com.fenvoza.ebook.app.model.api;

import com.fenvoza.ebook.app.model.entity.AboutUsBean;
import com.fenvoza.ebook.app.model.entity.AddCommentBean;
import com.fenvoza.ebook.app.model.entity.BindEmailBean;
import com.fenvoza.ebook.app.model.entity.BookClassifyBean;
import com.fenvoza.ebook.app.model.entity.BookDirectoryBean;
import com.fenvoza.ebook.app.model.entity.BookStackClassifyDetailBean;
import com.fenvoza.ebook.app.model.entity.BookStackResBean;
import com.fenvoza.ebook.app.model.entity.BooksBean;
import com.fenvoza.ebook.app.model.entity.ChangePWDBean;
import com.fenvoza.ebook.app.model.entity.ClassifyPurchaseBean;
import com.fenvoza.ebook.app.model.entity.CommentBean;
import com.fenvoza.ebook.app.model.entity.ConfirmPaymentBean;
import com.fenvoza.ebook.app.model.entity.DeleteBookMarkBean;
import com.fenvoza.ebook.app.model.entity.DeleteNoteBean;
import com.fenvoza.ebook.app.model.entity.DownloadBookDirectoryBean;
import com.fenvoza.ebook.app.model.entity.DownloadCheckBean;
import com.fenvoza.ebook.app.model.entity.EBookListBean;
import com.fenvoza.ebook.app.model.entity.EbookDetailBean;
import com.fenvoza.ebook.app.model.entity.EbookOnlineShopBean;
import com.fenvoza.ebook.app.model.entity.EbookReadingAddBookMarkBean;
import com.fenvoza.ebook.app.model.entity.EbookReadingAddNoteBean;
import com.fenvoza.ebook.app.model.entity.EbookReadingBean;
import com.fenvoza.ebook.app.model.entity.EbookReadingBookMarkDetailBean;
import com.fenvoza.ebook.app.model.entity.EbookReadingBookMarkListBean;
import com.fenvoza.ebook.app.model.entity.EbookReadingCatalogListBean;
import com.fenvoza.ebook.app.model.entity.EbookReadingNoteListBean;
import com.fenvoza.ebook.app.model.entity.EbookReadingSearchListBean;
import com.fenvoza.ebook.app.model.entity.EditMarkBean;
import com.fenvoza.ebook.app.model.entity.EmailVerificationCodeBean;
import com.fenvoza.ebook.app.model.entity.FavoritesAddBean;
import com.fenvoza.ebook.app.model.entity.FavoritesTypeBean;
import com.fenvoza.ebook.app.model.entity.FavoritesTypeListBean;
import com.fenvoza.ebook.app.model.entity.FeedBackTypeBean;
import com.fenvoza.ebook.app.model.entity.FilterBean;
import com.fenvoza.ebook.app.model.entity.HomeDataBean;
import com.fenvoza.ebook.app.model.entity.HotReadBean;
import com.fenvoza.ebook.app.model.entity.IndexBestNewBookListBean;
import com.fenvoza.ebook.app.model.entity.IndexSublibListBean;
import com.fenvoza.ebook.app.model.entity.IndexSublitBookListBean;
import com.fenvoza.ebook.app.model.entity.LatestAtlasBean;
import com.fenvoza.ebook.app.model.entity.LoginBean;
import com.fenvoza.ebook.app.model.entity.MobileMSMCodeBean;
import com.fenvoza.ebook.app.model.entity.MyCommentBean;
import com.fenvoza.ebook.app.model.entity.MyNoteAllListBean;
import com.fenvoza.ebook.app.model.entity.MyNoteSingleBean;
import com.fenvoza.ebook.app.model.entity.MyOrderListBean;
import com.fenvoza.ebook.app.model.entity.NewsDetailBean;
import com.fenvoza.ebook.app.model.entity.NoteDetailBean;
import com.fenvoza.ebook.app.model.entity.OrderBean;
import com.fenvoza.ebook.app.model.entity.OrgBookStackBean;
import com.fenvoza.ebook.app.model.entity.PaymentListBean;
import com.fenvoza.ebook.app.model.entity.PerBookStatckBean;
import com.fenvoza.ebook.app.model.entity.PersonalProfileBean;
import com.fenvoza.ebook.app.model.entity.ReadPositionSaveBean;
import com.fenvoza.ebook.app.model.entity.RecommendReadListBean;
import com.fenvoza.ebook.app.model.entity.RegisterBean;
import com.fenvoza.ebook.app.model.entity.SearchDetailBean;
import com.fenvoza.ebook.app.model.entity.ServiceInfoAliasBean;
import com.fenvoza.ebook.app.model.entity.ServiceInfoBean;
import com.fenvoza.ebook.app.model.entity.SingleBookDetailBean;
import com.fenvoza.ebook.app.model.entity.SpecialAnalyseBean;
import com.fenvoza.ebook.app.model.entity.SpecialAnalyseDetailBean;
import com.fenvoza.ebook.app.model.entity.SpecialIndexBean;
import com.fenvoza.ebook.app.model.entity.UserCommentListBean;
import com.fenvoza.ebook.app.model.entity.UserInfoDropDownBean;
import com.fenvoza.ebook.app.model.entity.WechatPayBean;
import com.fenvoza.ebook.app.module.download.presenter.DownLoadCheckBean;
import com.fenvoza.ebook.app.module.download.presenter.DownLoadUpdateBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * retrofit网络请求接口
 */
public interface ApiService {

    //zbooklib
    @GET("zbooklib/AppDataAPI")
    Observable<String> zbooklib(@Query("command") String command, @Query("json") String json);

    //sso
    @GET("sso/AppDataAPI")
    Observable<String> sso(@Query("command") String command, @Query("json") String json);

    //登录
    @GET("sso/AppDataAPI")
    Observable<LoginBean> getLoginDatas(@Query("command") String command, @Query("json") String json);

    //注册
    @GET("zbooklib/AppDataAPI")
    Observable<RegisterBean> getRegisterDatas(@Query("command") String command, @Query("json") String json);

    //发送短信验证码
    @GET("sso/AppDataAPI")
    Observable<MobileMSMCodeBean> getMobileSMSCodeDatas(@Query("command") String command, @Query("json") String json);

    //首页信息数据
    @GET("zbooklib/AppDataAPI")
    Observable<HomeDataBean> getHomeDataList(@Query("command") String command, @Query("json") String json);

    //获取 子库列表
    @GET("zbooklib/AppDataAPI")
    Observable<IndexSublibListBean> getIndexSublibList(@Query("command") String command, @Query("json") String json);

    //获取 子库 书籍列表
    @GET("zbooklib/AppDataAPI")
    Observable<IndexSublitBookListBean> getIndexSublibBookList(@Query("command") String command, @Query("json") String json);

    //获取分类列表
    @GET("zbooklib/AppDataAPI")
    Observable<BookClassifyBean> getBookClassifyList(@Query("command") String command);

    //获取图书列表
    @GET("zbooklib/AppDataAPI")
    Observable<BooksBean> getBooksList(@Query("command") String command, @Query("json") String json);

    //获取最新图册
    @GET("zbooklib/AppDataAPI")
    Observable<LatestAtlasBean> getIndexNewTypeBookList(@Query("command") String command, @Query("json") String json);

    //获取电子书城信息
    @GET("zshop/AppDataAPI")
    Observable<EbookOnlineShopBean> getEbookShopData(@Query("command") String command);

    //热门阅读书籍列表
    @GET("zbooklib/AppDataAPI")
    Observable<HotReadBean> getHotReadList(@Query("command") String command, @Query("json") String json);

    //电子书城 分类图书
    @GET("zshop/AppDataAPI")
    Observable<EbookOnlineShopBean> getClassifyBookData(@Query("command") String command, @Query("json") String json);

    //获取图书信息
    @GET("zbooklib/AppDataAPI")
    Observable<BooksBean> getBookCatalog(@Query("command") String command, @Query("json") String json);

    //获取图书详情数据
    @GET("zbooklib/AppDataAPI")
    Observable<EbookDetailBean> getEBookDetail(@Query("command") String command, @Query("json") String json);

    //精彩专题列表
    @GET("zbooklib/AppDataAPI")
    Observable<IndexBestNewBookListBean> getIndexBestNewBookList(@Query("command") String command, @Query("json") String json);

    //检索图书结果
    @GET("zbooklib/AppDataAPI")
    Observable<FilterBean> getFilterResult(@Query("command") String command, @Query("json") String json);

    //专题分析
    @GET("zbooklib/AppDataAPI")
    Observable<SpecialAnalyseBean> getMoreSpecialList(@Query("command") String command, @Query("json") String json);

    //专题分析 详情
    @GET("zbooklib/AppDataAPI")
    Observable<SpecialAnalyseDetailBean> getSpecialDetailList(@Query("command") String command, @Query("json") String json);

    //专题分析 文章列表
    @GET("zbooklib/AppDataAPI")
    Observable<IndexSublitBookListBean> getSpecialBookListData(@Query("command") String command, @Query("json") String json);

    //获取图书评论列表
    @GET("zbooklib/AppDataAPI")
    Observable<UserCommentListBean> getMoreCommentList(@Query("command") String command, @Query("json") String json);

    //发布评论
    @GET("zbooklib/AppDataAPI")
    Observable<AddCommentBean> getBookAddCommentData(@Query("command") String command, @Query("json") String json);

    //发送手机验证码
    @GET("zbooklib/AppDataAPI")
    Observable<FavoritesAddBean> getMsgCodeData(@Query("command") String command, @Query("json") String json);

    //个人基本信息
    @GET("zbooklib/AppDataAPI")
    Observable<PersonalProfileBean> getUserInfoData(@Query("command") String command, @Query("json") String json);

    //续期
    @GET("sso/AppDataAPI")
    Observable<LoginBean> getAppRenewal(@Query("command") String command, @Query("json") String json);

    //邮箱验证码
    @GET("zbooklib/AppDataAPI")
    Observable<EmailVerificationCodeBean> getEmailVerificationCodeData(@Query("command") String command, @Query("json") String json);

    //修改密码
    @GET("zbooklib/AppDataAPI")
    Observable<ChangePWDBean> getChangePwsData(@Query("command") String command, @Query("json") String json);

    //我的评论
    @GET("zbooklib/AppDataAPI")
    Observable<MyCommentBean> getMyCommentData(@Query("command") String command, @Query("json") String json);

    //我的评论详情
    @GET("zbooklib/AppDataAPI")
    Observable<CommentBean> getMyCommentDetailData(@Query("command") String command, @Query("json") String json);

    //删除评论
    @GET("zbooklib/AppDataAPI")
    Observable<CommentBean> getDelCommentMsg(@Query("command") String command, @Query("json") String json);

    //反馈类型
    @GET("zbooklib/AppDataAPI")
    Observable<FeedBackTypeBean> getFeedBackTypeData(@Query("command") String command);

    //地区
    @GET("zbooklib/AppDataAPI")
    Observable<FeedBackTypeBean> getDistrictData(@Query("command") String command);

    //提交用户信息，意见提交
    @GET("zbooklib/AppDataAPI")
    Observable<FeedBackTypeBean> getCommitData(@Query("command") String command, @Query("json") String json);

    //获取个人信息
    @GET("zbooklib/AppDataAPI")
    Observable<PersonalProfileBean> getEndTimeData(@Query("command") String command, @Query("json") String json);

    //公告 反馈  使用说明
    @GET("zbooklib/AppDataAPI")
    Observable<FeedBackTypeBean> getCommitResData(@Query("command") String command, @Query("json") String json);

    //书详情模块，书目界面
    @GET("zbooklib/AppDataAPI")
    Observable<BooksBean> getBookStackCatalogData(@Query("command") String command, @Query("json") String json);

    //书架信息
    @GET("zbooklib/AppDataAPI")
    Observable<BookStackResBean> getBookStackResList(@Query("command") String command, @Query("json") String json);

    //单介绍信息
    @GET("zbooklib/AppDataAPI")
    Observable<BooksBean> getSingleRes(@Query("command") String command, @Query("json") String json);

    //电子书城 套册图书
    @GET("zbooklib/AppDataAPI")
    Observable<BookStackClassifyDetailBean> getSingleBookResData(@Query("command") String command, @Query("json") String json);

    //电子书城 图书  套册详情
    @GET("zshop/AppDataAPI")
    Observable<SingleBookDetailBean> getSingleBookDetailList(@Query("command") String command, @Query("json") String json);

    //资讯详情
    @GET("zbooklib/AppDataAPI")
    Observable<NewsDetailBean> getNewDetailData(@Query("command") String command, @Query("json") String json);

    // 读取位置保存
    @GET("zbooklib/AppDataAPI")
    Observable<ReadPositionSaveBean> getReadPositionSave(@Query("command") String command, @Query("json") String json);

    //检索出借书
    @GET("zbooklib/AppDataAPI")
    Observable<BooksBean> getUserLib(@Query("command") String command, @Query("json") String json);

    //添加收藏
    @GET("zbooklib/AppDataAPI")
    Observable<FavoritesAddBean> getFavoritesAdd(@Query("command") String command, @Query("json") String json);

    //添加收藏（返回收藏文件）
    @GET("zbooklib/AppDataAPI")
    Observable<FavoritesTypeBean> getAddFavorites(@Query("command") String command, @Query("json") String json);

    //书架内容
    @GET("zbooklib/AppDataAPI")
    Observable<PerBookStatckBean> getPersonalBooks(@Query("command") String command, @Query("json") String json);

    //笔记详情
    @GET("zbooklib/AppDataAPI")
    Observable<NoteDetailBean> getNoteDetailData(@Query("command") String command, @Query("json") String json);

    //书签信息操作
    @GET("zbooklib/AppDataAPI")
    Observable<EditMarkBean> getEditMark(@Query("command") String command, @Query("json") String json);

    //注释信息操作
    @GET("zbooklib/AppDataAPI")
    Observable<EditMarkBean> getEditNote(@Query("command") String command, @Query("json") String json);

    //我的笔记
    @GET("zbooklib/AppDataAPI")
    Observable<MyNoteAllListBean> getMyNoteAllList(@Query("command") String command, @Query("json") String json);

    // 获取单本笔记数据
    @GET("zbooklib/AppDataAPI")
    Observable<MyNoteSingleBean> getMyNoteSingleData(@Query("command") String command, @Query("json") String json);

    // 删除我的笔记
    @GET("zbooklib/AppDataAPI")
    Observable<MyNoteSingleBean> getNoteDelRes(@Query("command") String command, @Query("json") String json);

    //绑定邮箱发送邮件
    @GET("zbooklib/AppDataAPI")
    Observable<BindEmailBean> getBindEmailData(@Query("command") String command, @Query("json") String json);

    //推荐阅读列表
    @GET("zbooklib/AppDataAPI")
    Observable<RecommendReadListBean> getRecommendReadList(@Query("command") String command, @Query("json") String json);

    //关于我们
    @GET("zbooklib/AppDataAPI")
    Observable<AboutUsBean> getAboutUs(@Query("command") String command, @Query("json") String json);

    //获取协议
    @GET("zbooklib/AppDataAPI")
    Observable<NewsDetailBean> getProtol(@Query("command") String command, @Query("json") String json);

    //分支获取下载权限
    @GET("zbooklib/AppDataAPI")
    Observable<FavoritesAddBean> getBranchDownloadCheck(@Query("command") String command, @Query("json") String json);

    //获取下载权限
    @GET("zbooklib/AppDataAPI")
    Observable<DownloadCheckBean> getDownloadCheck(@Query("command") String command, @Query("json") String json);

    //下载界面列表数据
    @GET("zbooklib/AppDataAPI")
    Observable<DownloadBookDirectoryBean> getLocalDirectoryList(@Query("command") String command, @Query("json") String json);

    //搜索  分支调用
    @GET("zbooklib/AppDataAPI")
    Observable<SearchDetailBean> getSearchBookListResult(@Query("command") String command, @Query("json") String json);

    //分支图书列表
    @GET("zbooklib/AppDataAPI")
    Observable<SearchDetailBean> getBranchBookList(@Query("command") String command, @Query("json") String json);

    //搜索
    @GET("zbooklib/AppDataAPI")
    Observable<SearchDetailBean> getSearchResult(@Query("command") String command, @Query("json") String json);

    //移动收藏
    @GET("zbooklib/AppDataAPI")
    Observable<FavoritesAddBean> getFavoritesMove(@Query("command") String command, @Query("json") String json);

    //添加收藏文件
    @GET("zbooklib/AppDataAPI")
    Observable<FavoritesAddBean> getFavoritesTypeAdd(@Query("command") String command, @Query("json") String json);

    //删除收藏文件
    @GET("zbooklib/AppDataAPI")
    Observable<FavoritesAddBean> getFavoritesTypeDel(@Query("command") String command, @Query("json") String json);

    //编辑收藏文件
    @GET("zbooklib/AppDataAPI")
    Observable<FavoritesAddBean> getFavoritesTypeEdit(@Query("command") String command, @Query("json") String json);

    //收藏文件列表
    @GET("zbooklib/AppDataAPI")
    Observable<FavoritesTypeListBean> getFavoritesTypeList(@Query("command") String command, @Query("json") String json);

    //收藏列表
    @GET("zbooklib/AppDataAPI")
    Observable<FavoritesTypeListBean> getFavoritesList(@Query("command") String command, @Query("json") String json);

    //收藏文件内容
    @GET("zbooklib/AppDataAPI")
    Observable<FavoritesTypeListBean> getFavoritesFile(@Query("command") String command, @Query("json") String json);

    //专题书目
    @GET("zbooklib/AppDataAPI")
    Observable<BooksBean> getSpecialCatalogData(@Query("command") String command, @Query("json") String json);

    //获取全部书架数据（组织）
    @GET("zbooklib/AppDataAPI")
    Observable<OrgBookStackBean> getOrgBookStackData(@Query("command") String command, @Query("json") String json);

    //获取某个组织下的所有图书
    @GET("zbooklib/AppDataAPI")
    Observable<BooksBean> getOrgBookStackCatalogData(@Query("command") String command, @Query("json") String json);

    //获取书目信息
    @GET("zbooklib/AppDataAPI")
    Observable<BookDirectoryBean> getBookDirectory(@Query("command") String command, @Query("json") String json);


    //获取电子书列表信息
    @GET("zshop/AppDataAPI")
    Observable<EBookListBean> getEBookList(@Query("command") String command, @Query("json") String json);

    //筛选分类列表
    @GET("zbooklib/AppDataAPI")
    Observable<BookClassifyBean> getBookClassifyList_filter(@Query("command") String command, @Query("json") String json);

    //专题分析首页
    @GET("zbooklib/AppDataAPI")
    Observable<SpecialIndexBean> getSpecialSysIndex(@Query("command") String command, @Query("json") String json);

    //专题分析文章列表
    @GET("zbooklib/AppDataAPI")
    Observable<IndexSublitBookListBean> getSpecialSysList(@Query("command") String command, @Query("json") String json);

    //专题简介
    @GET("zbooklib/AppDataAPI")
    Observable<SpecialIndexBean> getSpecialSummary(@Query("command") String command, @Query("json") String json);

    //获取体验者首页信息
    @GET("zbooklib/AppDataAPI")
    Observable<ServiceInfoAliasBean> getTrailCardList(@Query("command") String command, @Query("json") String json);

    //体验者说明
    @GET("zbooklib/AppDataAPI")
    Observable<NewsDetailBean> getTrialSummary(@Query("command") String command);

    //体验者激活页面介绍信息
    @GET("zbooklib/AppDataAPI")
    Observable<NewsDetailBean> getTrialCardActivating(@Query("command") String command, @Query("json") String json);

    //使用规则
    @GET("zbooklib/AppDataAPI")
    Observable<NewsDetailBean> getTrialCardUsageRule(@Query("command") String command);

    //个人申请列表请求接口
    @GET("zbooklib/AppDataAPI")
    Observable<ServiceInfoBean> getServiceInfoList(@Query("command") String command, @Query("json") String json);

    //别名
    @GET("zbooklib/AppDataAPI")
    Observable<ServiceInfoAliasBean> getServiceAlias(@Query("command") String command);

    //体验者请求接口
    @GET("zbooklib/AppDataAPI")
    Observable<ServiceInfoAliasBean> getPerApply(@Query("command") String command, @Query("json") String json);

    //用户信息下拉选项
    @GET("zbooklib/AppDataAPI")
    Observable<UserInfoDropDownBean> getUserInfoDropDown(@Query("command") String command, @Query("json") String json);

    //修改个人信息
    @GET("zbooklib/AppDataAPI")
    Observable<FavoritesAddBean> getUserInfoEdit(@Query("command") String command, @Query("json") String json);

    //支付列表
    @GET("zshop/AppDataAPI")
    Observable<PaymentListBean> getPaymentList(@Query("command") String command, @Query("json") String json);

    //生成订单
    @GET("zshop/AppDataAPI")
    Observable<WechatPayBean> getOrderGenerate(@Query("command") String command, @Query("json") String json);

    //获取订单状态
    @GET("zshop/AppDataAPI")
    Observable<ConfirmPaymentBean> getOrderCheck(@Query("command") String command, @Query("json") String json);

    //取消订单
    @GET("zshop/AppDataAPI")
    Observable<FavoritesAddBean> getOrderCancle(@Query("command") String command, @Query("json") String json);

    //获取我的订单列表
    @GET("zshop/AppDataAPI")
    Observable<MyOrderListBean> getMyOrderList(@Query("command") String command, @Query("json") String json);

    //获取订单详情
    @GET("zshop/AppDataAPI")
    Observable<OrderBean> getMyOrderDetail(@Query("command") String command, @Query("json") String json);

    //分类购买
    @GET("zshop/AppDataAPI")
    Observable<ClassifyPurchaseBean> getClassifyPurchase(@Query("command") String command, @Query("json") String json);

    //绑定手机发送验证码
    @GET("zbooklib/AppDataAPI")
    Observable<FavoritesAddBean> mobileBindSendMessage(@Query("command") String command, @Query("json") String json);

    //绑定手机号
    @GET("zbooklib/AppDataAPI")
    Observable<FavoritesAddBean> mobileBind(@Query("command") String command, @Query("json") String json);

    //用户手机号更改用户密码
    @GET("zbooklib/AppDataAPI")
    Observable<FavoritesAddBean> resetPwd(@Query("command") String command, @Query("json") String json);

    //下载分支获取更新资源标识
    @GET("zbooklib/AppDataAPI")
    Observable<DownLoadUpdateBean> getDoanLoadUpdate(@Query("command") String command, @Query("json") String json);

    //下载分支获取下载权限
    @GET("zbooklib/AppDataAPI")
    Observable<DownLoadCheckBean> getDownLoadCheck(@Query("command") String command, @Query("json") String json);

    //更新头像
    @GET("zbooklib/AppDataAPI")
    Observable<FavoritesAddBean> uploadHeadImag(@Query("command") String command, @Query("json") String json);

    //获取电子书 该功能介绍详情
    @GET("zbooklib/AppDataAPI")
    Observable<NewsDetailBean> getEbookDetailProduct(@Query("command") String command);

    //获取功能介绍详情
    @GET("zbooklib/AppDataAPI")
    Observable<NewsDetailBean> getFunctionProduct(@Query("command") String command);

    //xxxxxxxxxxxx 阅读器数据接口 xxxxxxxxxxxx
    //目录
    @GET("zbooklib/AppDataAPI")
    Observable<EbookReadingCatalogListBean> getEbookReadingCatalogList(@Query("command") String command, @Query("json") String json);

    //详细信息
    @GET("zbooklib/AppDataAPI")
    Observable<EbookReadingBean> getEBookReadingDetail(@Query("command") String command, @Query("json") String json);

    //书签列表
    @GET("zbooklib/AppDataAPI")
    Observable<EbookReadingBookMarkListBean> getEbookReadingBookMarkList(@Query("command") String command, @Query("json") String json);

    //书签详情
    @GET("zbooklib/AppDataAPI")
    Observable<EbookReadingBookMarkDetailBean> getEbookReadingBookMarkDetail(@Query("command") String command, @Query("json") String json);

    //删除书签
    @GET("zbooklib/AppDataAPI")
    Observable<DeleteBookMarkBean> getEbookReadingDeleteBookMark(@Query("command") String command, @Query("json") String json);

    //添加书签
    @GET("zbooklib/AppDataAPI")
    Observable<EbookReadingAddBookMarkBean> getEbookReadingAddBookMark(@Query("command") String command, @Query("json") String json);

    //获取笔记列表
    @GET("zbooklib/AppDataAPI")
    Observable<EbookReadingNoteListBean> getNoteList(@Query("command") String command, @Query("json") String json);

    //添加笔记
    @GET("zbooklib/AppDataAPI")
    Observable<EbookReadingAddNoteBean> getEbookReadingAddNote(@Query("command") String command, @Query("json") String json);

    //删除笔记
    @GET("zbooklib/AppDataAPI")
    Observable<DeleteNoteBean> getEbookReadingDeleteNote(@Query("command") String command, @Query("json") String json);

    //搜索列表
    @GET("zbooklib/AppDataAPI")
    Observable<EbookReadingSearchListBean> getEbookReadingSearchList(@Query("command") String command, @Query("json") String json);
}
