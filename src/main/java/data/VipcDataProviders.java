/*
 * Declares the HTTP endpoints that VipcDataClient turns into Retrofit proxies. Each method's
 * annotation gives the verb and a path relative to the base url the proxy was created with, so a
 * method reaches its server only through the proxy from the matching accessor. Methods returning
 * Call send nothing until the caller executes or enqueues the call. Observable methods, enabled by
 * the RxJava adapter, send when subscribed. Gson serializes @Body objects and parses responses
 * into the declared type, including raw JsonObject and JsonArray trees that callers read by key.
 */
package data;

import android.support.v4.util.ArrayMap;

import cn.pririrex.www.entities.ArticleCallbackCommentInfo;
import cn.pririrex.www.entities.ArticleCommentInfo;
import cn.pririrex.www.entities.ArticleUnreadInfo;
import cn.pririrex.www.entities.ChatRequest;
import cn.pririrex.www.entities.CheckMobileExistInfo;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CircleBasePostItemInfos;
import cn.pririrex.www.entities.CircleLeaderBoardInfos;
import cn.pririrex.www.entities.CircleLikeRequestInfo;
import cn.pririrex.www.entities.CircleMatchRecInfos;
import cn.pririrex.www.entities.CircleMessageInfos;
import cn.pririrex.www.entities.CircleMessageManagerInfo;
import cn.pririrex.www.entities.CircleNewChartBaseInfo;
import cn.pririrex.www.entities.CirclePostCommentInfos;
import cn.pririrex.www.entities.CircleProRecommendInfos;
import cn.pririrex.www.entities.CircleRecommendFocusInfo;
import cn.pririrex.www.entities.CircleRequestInfo;
import cn.pririrex.www.entities.CircleSendCommentInfo;
import cn.pririrex.www.entities.CircleSheetPlanDigitInfo;
import cn.pririrex.www.entities.CircleSheetPlanInfo;
import cn.pririrex.www.entities.CircleUserInfo;
import cn.pririrex.www.entities.FocusFansInfo;
import cn.pririrex.www.entities.Kuai3Info;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.LotteryIssueInfo;
import cn.pririrex.www.entities.LotterySkillInfo;
import cn.pririrex.www.entities.MatchDetailBbAnalyseInfo;
import cn.pririrex.www.entities.MatchDetailBbHistoryInfo;
import cn.pririrex.www.entities.MatchDetailBbLiveInfo;
import cn.pririrex.www.entities.MatchDetailBbRfsfInfo;
import cn.pririrex.www.entities.MatchDetailBbSfInfo;
import cn.pririrex.www.entities.MatchDetailDxfInfo;
import cn.pririrex.www.entities.MatchDetailOddsDxfInfo;
import cn.pririrex.www.entities.MatchDetailOddsRfsfInfo;
import cn.pririrex.www.entities.MatchDetailOddsSfInfo;
import cn.pririrex.www.entities.MessageInfo;
import cn.pririrex.www.entities.NavigationInfo;
import cn.pririrex.www.entities.NumberLotteryCheckUpInfo;
import cn.pririrex.www.entities.ResultListInfo;
import cn.pririrex.www.entities.ResultLobbyInfo;
import cn.pririrex.www.entities.SFGGInfo;
import cn.pririrex.www.entities.SearchInfo;
import cn.pririrex.www.entities.SoccerBetListInfo;
import cn.pririrex.www.entities.StatisticsInfo;
import cn.pririrex.www.entities.StatusInfo;
import cn.pririrex.www.entities.UpdateInfo;
import cn.pririrex.www.entities.UploadAvatarRequest;
import cn.pririrex.www.entities.UploadImageInfo;
import cn.pririrex.www.entities.UploadImagesRequest;
import cn.pririrex.www.entities.VidInfo;
import cn.pririrex.www.entities.WebConfig;
import cn.pririrex.www.entities.WelcomeInfo;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.Url;

import rx.Observable;

public interface VipcDataProviders {

    /**
     * 游戏接口
     */
    @GET("games/all")
    Call<List<NavigationInfo>> getGames();

    /**
     * 彩票大师 首页接口
     */
    @GET("lottery/hall4")
    Call<ResultLobbyInfo> getResultLobby();

    /**
     * 大彩主站
     */
    @GET("sites/all")
    Call<List<NavigationInfo>> getWebsites();

    /**
     * 大彩打分
     *
     * @param arg
     */
    @PUT("sites/scores")
    Call<JsonObject> websiteScore(@Body JsonObject arg);

    /**
     * 首页广告
     */
    @GET("welcome")
    Call<WelcomeInfo[]> getWelcomeImage();


    /**
     * 登录
     *
     * @param params  参数
     */
    @FormUrlEncoded
    @POST("login")
    Call<LoginState> login(@FieldMap HashMap<String, String> params);


    /**
     * 用户信息
     *
     * @param userdate 参数
     */
    @FormUrlEncoded
    @POST("users")
    Call<LoginState> userInfo(@FieldMap HashMap<String, String> userdate);


    /**
     * 编辑用户信息
     *
     * @param userdate 参数
     */
    @FormUrlEncoded
    @PUT("users")
    Call<LoginState> userInfoEdit(@FieldMap HashMap<String, String> userdate);


    /**
     * 修改密码
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @PUT("users/password")
    Call<StatusInfo> resetPwd(@FieldMap HashMap<String, String> params);


    /**
     * 登录前获取VID
     */
    @POST("visitor")
    Call<VidInfo> getVid();

    /**
     * 推送统计
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @PUT("statistics/android")
    Call<StatisticsInfo> sendStatistics(@FieldMap HashMap<String, String> params);


    /**
     * 发送手机验证码
     * url:sms/register
     * type:post
     *
     * @param mobile
     */
    @FormUrlEncoded
    @POST("sms/register")
    Call<StatusInfo> sendSMS(@Field("mobile") String mobile);

    /**
     * 发送密码重置手机验证码
     * {url}
     * sms/password
     * {type}
     * post
     *
     * @param mobile 电话号码
     */
    @FormUrlEncoded
    @POST("sms/password")
    Call<StatusInfo> sendPwdSMS(@Field("mobile") String mobile);

    /**
     * 发表晒单
     */
    @POST("solutions")
    Call<StatusInfo> sendSolution(@Body Object solution);

    /**
     * 获取单场胜负过关开奖结果
     *
     * @param time 'yyyy-MM-dd'
     */
    @GET("lottery/dcsfgg/date/{time}")
    Call<SFGGInfo> getDCSFC(@Path("time") String time);

    /**
     * 获取最新版本信息
     * {URL}
     * settings/global/qmssq-android/{ChannelId}
     * {type}
     * GET
     *
     * @param cid 渠道id
     */
    @GET("settings/global/qmssq-android/{ChannelId}")
    Call<UpdateInfo> checkUpdate(@Path("ChannelId") String cid);

    /**
     * 高频彩选号信息
     * /v2/lottery/{game}/date/{date}
     *
     * @param game 初始化游戏彩种ID
     * @param date 初始化日期 yyyy-MM-dd
     */
    @GET("v2/lottery/{game}/date/{date}")
    Call<ResultListInfo> getHighFrequencyLottery(@Path("game") String game,
                                                 @Path("date") String date);

    /**
     * 快3选号信息
     * /v2/lottery/{game}/date/{date}
     *
     * @param game 游戏彩种ID
     * @param date 日期 yyyy-MM-dd
     */
    @GET("v2/lottery/{game}/date/{date}")
    Call<Kuai3Info> getKuai3(@Path("game") String game,
                             @Path("date") String date);

    /**
     * 获取彩种的已开奖期号
     * 请求地址：{URL}/lottery/{game}/first
     * 请求格式：{type}
     * 请求类型：GET
     *
     * @param game 游戏ID 双色球 ssq  3D 3D
     */
    @GET("lottery/{game}/first")
    Call<ResultListInfo> getRsultListFirst(@Path("game") String game);

    /**
     * 获取彩种的已开奖期号
     * 请求地址：{URL}/lottery/{game}/next/{issue}
     * 请求格式：{type}
     * 请求类型：GET
     *
     * @param game  游戏ID 双色球 ssq  3D 3D
     * @param issue 期号 如2016051
     */
    @GET("lottery/{game}/next/{issue}")
    Call<ResultListInfo> getRsultListNext(@Path("game") String game,
                                          @Path("issue") String issue);

    /**
     * 开奖比分列表
     * 请求地址：{URL}/lottery/{type}/date/{date}
     * 请求格式：{type}
     * 请求类型：GET
     *
     * @param type 足球 ： jczq  篮球 ： jclq
     * @param date 日期：yyyy-MM-dd  字符串  2016-08-26
     */
    @GET("lottery/{type}/date/{date}")
    Call<JsonArray> getResultSport(@Path("type") String type,
                                   @Path("date") String date);

    /**
     * Same GET path as getResultSport; both build lottery/{type}/date/{date} from the same two
     * strings, and only the declared type differs. The caller must pick the method matching the
     * shape the server returns for that type: an array for getResultSport, an object here. With
     * the wrong one, Gson's conversion fails and the call reports an error instead of data.
     */
    @GET("lottery/{type}/date/{date}")
    Call<JsonObject> getResultSportDC(@Path("type") String type,
                                      @Path("date") String date);


    /**
     * 获取原创新闻文章
     * 请求格式：{url}
     * 请求类型：GET
     *
     * @param url 根据后台返回的url获取对应内容
     */
    @GET
    Call<JsonObject> getOriginalArticles(@Url String url);

    /**
     * 获取博彩类型新闻列表以及网站评测列表以及游戏攻略文章列表，统一返回类型
     * 请求格式：{url}
     * 请求类型：GET
     *
     * @param url 根据后台返回的url获取对应内容
     */
    @GET
    Call<JsonObject> getWebAndGameNewsList(@Url String url);

    /**
     * 获取博彩类型新闻列表以及网站评测列表以及游戏攻略文章列表，统一返回类型的详情
     * 请求格式：{type}{id}
     * 请求类型：GET
     * 0	type	博彩资讯：gamble	网站评测：evaluate	游戏攻略：strategy
     * 1	id	请求文章的id
     */
    @GET("{type}/{id}")
    Call<JsonObject> webAndGameDetail(@Path("type") String type,
                                      @Path("id") String id);

    /**
     * 获取原创新闻文章
     * 请求格式：{url}
     * 请求类型：GET
     *
     * @param url 根据后台返回的url获取对应内容
     */
    @GET
    Call<JsonArray> getOriginalArticlesArray(@Url String url);


    /**
     * 获取最新彩种开奖结果数据
     * {URL}
     * /lottery/{game}/issue/{issue}
     * {type}
     * GET
     * 0	game	ssq
     * dlt
     * kuai3
     * 1	issue	如2016124期
     *
     * @param game  彩种 如ssq
     * @param issue 期号如2016124
     */
    @GET("lottery/{game}/issue/{issue}")
    Call<JsonObject> getResultDetail(@Path("game") String game,
                                     @Path("issue") String issue);

    /**
     * 检测手机号是否存在
     * {url}
     * /users/mobile/{mobile}
     * {type}
     * GET
     * 0	mobile	手机号
     *
     * @param mobile 手机号码
     */
    @GET("users/mobile/{mobile}")
    Call<CheckMobileExistInfo> checkMobile(@Path("mobile") String mobile);

    /**
     * 应用墙
     * {url}
     * /settings/apps
     * {type}
     * GET
     */
    @GET("settings/apps")
    Call<JsonArray> getAppWall();


    /**
     * {url}
     * /lottery/skills
     * {type}
     * GET
     */
    @GET("lottery/skills")
    Call<List<LotterySkillInfo>> getSkillNews();

    /**
     * {url}
     * /comment
     * {type}
     * POST
     */
    @FormUrlEncoded
    @POST("comment")
    Call<ArticleCallbackCommentInfo> sendArticleComment(@FieldMap HashMap<String, String> params);

    /**
     * {url}
     * /comment/unread
     * {type}
     * POST
     */
    @FormUrlEncoded
    @POST("comment/unread")
    Call<ArticleUnreadInfo> getArticleUnread(@FieldMap HashMap<String, Object> params);

    /**
     * 获取评论列表
     * {url}
     * topic/{topicId}/first
     * {type}
     * GET
     */
    @GET("topic/{topicId}/first")
    Call<ArticleCommentInfo> getFirstComments(@Path("topicId") String topicId);

    /**
     * 获取评论列表
     * {url}
     * /topic/{topicId}/next/{commentId}
     * {type}
     * GET
     */
    @GET("topic/{topicId}/next/{commentId}")
    Call<ArticleCommentInfo> getNextComments(@Path("topicId") String topicId,
                                             @Path("commentId") String commentId);


    /**
     * 评论点赞
     * {url}
     * /comment/{commentId}/wonderful
     * {type}
     * POST
     */
    @POST("comment/{commentId}/wonderful")
    Call<JsonObject> articleCommentSupport(@Path("commentId") String commentId,
                                           @Body JsonObject params);


    /**
     * 期号版本信息
     * {url}
     * /issues/digit/{type}
     * {type}
     * get
     * 0	type	数字彩类别
     */
    @GET("issues/digit/{type}")
    Call<LotteryIssueInfo> getLotteryIssueInfo(@Path("type") String type);


    /**
     * 预测接口
     * {url}
     * /lottery/{type}/checkup
     * {type}
     * POST
     */
    @POST("lottery/{type}/checkup")
    Call<NumberLotteryCheckUpInfo> sendCheckUp(@Path("type") String type,
                                               @Body JsonObject params);


    /**
     * 获取比分头部接口
     * {url}
     * /basketball/{issue}/history/app
     * {type}
     * get
     *
     * @param issue 比赛期号
     */
    @GET("basketball/{issue}/history/app")
    Observable<MatchDetailBbHistoryInfo> getHistoryData(@Path("issue") String issue);

    /**
     * 获取篮球比赛让分胜负列表
     * {url}
     * /basketball/{issue}/odds/rfsf
     * {type}
     * get
     *
     * @param issue 比赛期号
     */
    @GET("basketball/{issue}/odds/rfsf")
    Observable<MatchDetailBbRfsfInfo[]> getRfsfData(@Path("issue") String issue);


    /**
     * 获取总分大小
     * {url}
     * /basketball/{issue}/odds/dxf
     * {type}
     * get
     */
    @GET("basketball/{issue}/odds/dxf")
    Observable<MatchDetailDxfInfo[]> getDxfData(@Path("issue") String issue);

    /**
     * 获取胜负赔率
     * {url}
     * /basketball/{issue}/odds/sf
     * {type}
     * get
     */
    @GET("basketball/{issue}/odds/sf")
    Observable<MatchDetailBbSfInfo[]> getSfData(@Path("issue") String issue);


    /**
     * 获取实时欧赔
     * {url}
     * /basketball/{issue}/live/app
     * {type}
     * get
     */
    @GET("basketball/{issue}/live/app")
    Observable<MatchDetailBbLiveInfo> getLiveData(@Path("issue") String issue);

    /**
     * 获取分析
     * {url}
     * /basketball/{issue}
     * {type}
     * get
     */
    @GET("basketball/{issue}")
    Observable<MatchDetailBbAnalyseInfo> getAnalyseData(@Path("issue") String issue);

    /**
     * 获取单个公司胜负
     * {url}
     * /basketball/{issue}/odds/sf/{companyId}
     * {type}
     * get
     */
    @GET("basketball/{issue}/odds/sf/{companyId}")
    Observable<MatchDetailOddsSfInfo> getCompanySfData(@Path("issue") String issue,
                                                       @Path("companyId") int id);

    /**
     * 获取单个公司让胜负
     * {url}
     * /basketball/{issue}/odds/rfsf/{companyId}
     * {type}
     * get
     */
    @GET("basketball/{issue}/odds/rfsf/{companyId}")
    Observable<MatchDetailOddsRfsfInfo> getCompanyRfsfData(@Path("issue") String issue,
                                                           @Path("companyId") int id);

    /**
     * 获取单个公司总分大小
     * {url}
     * /basketball/{issue}/odds/dxf/{companyId}
     * {type}
     * get
     */
    @GET("basketball/{issue}/odds/dxf/{companyId}")
    Observable<MatchDetailOddsDxfInfo> getCompanyDxfData(@Path("issue") String issue,
                                                         @Path("companyId") int id);


    /**
     * 获取我的评论
     * {url}
     * /comment/mine/comments/first
     * {type}
     * post
     */
    @FormUrlEncoded
    @POST("comment/mine/comments/first")
    Call<MessageInfo> getMineReplyFirst(@FieldMap ArrayMap<String, String> params);


    /**
     * 获取我的评论 下一页
     * {url}
     * /comment/mine/comments/next/{id}
     * {type}
     * post
     */
    @FormUrlEncoded
    @POST("comment/mine/comments/next/{id}")
    Call<MessageInfo> getMineReplyNext(@Path("id") String id,
                                       @FieldMap ArrayMap<String, String> params);


    /**
     * 获取回复我的评论
     * {url}
     * /comment/reply/comments/first
     * {type}
     * post
     */
    @FormUrlEncoded
    @POST("comment/reply/comments/first")
    Call<MessageInfo> getOtherReplyFirst(@FieldMap ArrayMap<String, String> params);

    /**
     * 获取回复我的评论 下一页
     * {url}
     * /comment/reply/comments/next/{id}
     * {type}
     * post
     */
    @FormUrlEncoded
    @POST("comment/reply/comments/next/{id}")
    Call<MessageInfo> getOtherReplyNext(@Path("id") String id,
                                        @FieldMap ArrayMap<String, String> params);

    /**
     * 首页专家/赛事模块
     * <p>
     * /users/interests/recommend
     */
    @GET("users/interests/recommend")
    Observable<List<CircleRecommendFocusInfo>> getRecommendFocus();

    /**
     * 获取消息列表
     * <p>
     * /notices/{type}
     */
    @GET("notices/{type}")
    Observable<CircleMessageInfos> getCircleMessageInfo(@Path("type") String lastId);

    /**
     * 获取下一页消息列表
     * <p>
     * /notices/{type}/next/{id}
     */
    @GET("notices/{type}/next/{id}")
    Observable<CircleMessageInfos> getCircleMessageInfoNext(@Path("type") String Type,
                                                            @Path("id") String lastId);

    /**
     * 关注
     * <p>
     * /users/interests/{uid} put
     */
    @PUT("users/interests/{uid}")
    Observable<CircleRequestInfo> focus(@Path("uid") String uid);

    /**
     * 获取关注粉丝列表
     * <p>
     * /users/{uid}/{type}             关注者列表 interests    粉丝列表 fans
     */
    @GET("users/{uid}/{type}")
    Observable<FocusFansInfo> getFocusFansList(@Path("uid") String uid,
                                               @Path("type") String type);

    /**
     * 获取关注粉丝列表下一页
     * <p>
     * /users/{uid}/{type}/next/{lastId}            关注者列表 interests    粉丝列表 fans
     */
    @GET("users/{uid}/{type}/next/{lastId}")
    Observable<FocusFansInfo> getFocusFansNextList(@Path("uid") String uid,
                                                   @Path("lastId") String lastId,
                                                   @Path("type") String type);

    /**
     * 取消关注
     */
    @PUT("users/interests/{uid}/cancel")
    Observable<CircleRequestInfo> unFocus(@Path("uid") String uid);

    /**
     * 查看消息红点
     * <p>
     * /users/news
     */
    @GET("users/news")
    Observable<CircleMessageManagerInfo> checkRedPoint();


    /**
     * 获取比赛推荐信息
     * {url}+betinfos/jczq/{date}
     * {type}
     * GET
     *
     * @param time 日期 如2016-12-21
     */
    @GET("betinfos/jczq/{date}")
    Observable<CircleMatchRecInfos> getCircleMatchRecInfo(@Path("date") String time);

    /**
     * 获取排行榜数据
     * {type}
     * GET
     */
    @GET("ranks/main")
    Observable<CircleLeaderBoardInfos> getCircleLeaderBoardData();

    /**
     * 获取大乐透列表 ,福彩 ,他彩 的推荐方案列表
     * {url}
     * /solutions/list/{type}
     * {type}
     * GET
     */
    @GET("solutions/list/{type}")
    Call<CircleBasePostItemInfos> getLotteryColectionList(@Path("type") String type);

    /**
     * 获取大乐透列表 ,福彩 ,他彩 的推荐方案列表   下一页
     * {url}
     * /solutions/list/{type}/next/{id}
     * {type}
     * GET
     */
    @GET("solutions/list/{type}/next/{id}")
    Call<CircleBasePostItemInfos> getLotteryColectionNextList(@Path("type") String type,
                                                              @Path("id") String id);


    /**
     * 推荐-关注新接口
     * {url}
     * /users/interests/posts
     */
    @GET("users/interests/posts")
    Observable<CircleBasePostItemInfos> getMyFocusPlan();

    /**
     * 推荐-关注新接口  下一页
     * {url}
     * /users/interests/posts/next/{postId}
     */
    @GET("users/interests/posts/next/{postId}")
    Observable<CircleBasePostItemInfos> getMyFocusPlanNext(@Path("postId") String postId);

    /**
     * 推荐-竞猜类获取基础列表
     * {url}/solutions/list/jczq/{issue}
     */
    @GET("solutions/list/jczq/{issue}")
    Observable<CircleBasePostItemInfos> getSolutionList(@Path("issue") String issue);

    /**
     * 推荐-竞猜类获取更多列表
     * {url}/solutions/list/jczq/{issue}/next/{lastId}
     */
    @GET("solutions/list/jczq/{issue}/next/{lastId}")
    Observable<CircleBasePostItemInfos> getSolutionList(@Path("issue") String issue,
                                                        @Path("lastId") String id);

    /**
     * 推荐-竞彩详情页
     * url
     * /solutions/{id}
     */
    @GET("solutions/{id}")
    Observable<CircleBasePostItemInfo> getSolutionDetail(@Path("id") String id);


    /**
     * 推荐-大佬详情-竞彩列表
     * {url}+/solutions/sport
     */
    @GET("solutions/sport")
    Observable<CircleBasePostItemInfos> getCirclePlanSportPageOneData();

    /**
     * 推荐-大佬详情-竞彩列表
     * {url}+/solutions/sport/next/id
     */
    @GET("solutions/sport/next/{planId}")
    Observable<CircleBasePostItemInfos> getCirclePlanSportNextPageData(@Path("planId") String planId);

    /**
     * 推荐-大佬详情-数字彩列表
     * {url}+/solutions/digit
     */
    @GET("solutions/digit")
    Observable<CircleBasePostItemInfos> getCirclePlanDigitPageOneData();

    /**
     * 推荐-大佬详情-数字彩列表
     * {url}+/solutions/digit/next/{id}
     */
    @GET("solutions/digit/next/{planId}")
    Observable<CircleBasePostItemInfos> getCirclePlanDigitNextPageData(@Path("planId") String planId);

    /**
     * 推荐-大佬详情-大神推荐竞彩类
     * {url}+/recommend/sport
     */
    @GET("recommend/sport")
    Observable<CircleProRecommendInfos> getCircleProRecommendSport();

    /**
     * 推荐-大佬详情-大神推荐数字彩类
     * {url}+/recommend/digit
     */
    @GET("recommend/digit")
    Observable<CircleProRecommendInfos> getCircleProRecommendDigit();

    /**
     * 推荐-大佬详情-大神推下一页
     * {url}+recommend/next/{id}
     */
    @GET("recommend/next/{planId}")
    Observable<CircleProRecommendInfos> getCircleProRecommendNext(@Path("planId") String planId);


    /**
     * 推荐-大佬详情-头部
     * 0	uid	用户uid
     */
    @GET("users/{uid}/info")
    Observable<CircleUserInfo> getCircleUserInfo(@Path("uid") String uid);

    /**
     * 推荐-大佬详情-战绩方案 动态
     * {url}{uid}/chats
     */
    @GET("users/{uid}/chats")
    Observable<CircleBasePostItemInfos> getCircleSheetChatFirst(@Path("uid") String uid);

    /**
     * 推荐-大佬详情-战绩方案 动态
     * {url}{uid}/chats/next/{chatId}
     */
    @GET("users/{uid}/chats/next/{chatId}")
    Observable<CircleBasePostItemInfos> getCircleSheetChatNext(@Path("uid") String uid,
                                                               @Path("chatId") String chatId);

    /**
     * 推荐-大佬详情-战绩方案-大神的 竞彩帖列表
     * {url}{uid}/solutions/sport
     */
    @GET("users/{uid}/solutions/sport")
    Observable<CircleSheetPlanInfo> getCircleSheetSportFirst(@Path("uid") String uid);

    /**
     * 推荐-大佬详情-战绩方案下一页-大神的 竞彩帖列表
     * {url}{uid}/solutions/sport/next/{lastId}
     */
    @GET("users/{uid}/solutions/sport/next/{lastId}")
    Observable<CircleSheetPlanInfo> getCircleSheetSportPlanNext(@Path("uid") String uid,
                                                                @Path("lastId") String lastId);

    /**
     * 推荐-大佬详情-战绩方案-大神的数字彩列表
     * {url}{uid}/solutions/digit
     */
    @GET("users/{uid}/solutions/digit")
    Observable<CircleSheetPlanDigitInfo> getCircleSheetDigitFirst(@Path("uid") String uid);

    /**
     * 推荐-大佬详情-战绩方案下一页-大神的数字彩列表
     * {url}{uid}/solutions/digit/next/{lastId}
     */
    @GET("users/{uid}/solutions/digit/next/{lastId}")
    Observable<CircleSheetPlanDigitInfo> getCircleSheetDigitPlanNext(@Path("uid") String uid,
                                                                     @Path("lastId") String lastId);

    /**
     * 战绩和日榜，月榜，总榜 切换
     * 日榜：day
     * 月榜：month
     * 总榜：total
     */
    @GET("ranks/{type}/{time}/{page}")
    Observable<CircleNewChartBaseInfo> getCircleChartRankData(@Path("type") String type,
                                                              @Path("time") String time,
                                                              @Path("page") int page);


    /**
     * 推荐-大佬详情-删除战绩
     * {url}
     * /solutions/{id}/delete
     */
    @PUT("solutions/{id}/delete")
    Observable<CircleRequestInfo> deleteSolution(@Path("id") String chatId);

    /**
     * 推荐-大佬详情-删除动态
     * {url}
     * /chats/{id}/delete
     */
    @PUT("chats/{id}/delete")
    Observable<CircleRequestInfo> deleteChat(@Path("id") String chatId);

    /**
     * 推荐-社区第一页
     * {url} /chats
     */
    @GET("chats")
    Observable<CircleBasePostItemInfos> getCircleChatPageOneData();


    /**
     * 推荐-社区下一页
     * {url} /chats/next/{chatId}
     */
    @GET("chats/next/{chatId}")
    Observable<CircleBasePostItemInfos> getCircleChatNextPageData(@Path("chatId") String chatId);

    /**
     * 推荐-社区动态详情
     * {url} /chats/{chatId}
     */
    @GET("chats/{chatId}")
    Observable<CircleBasePostItemInfo> getChatDetail(@Path("chatId") String chatId);

    /**
     * 推荐-聊天点赞
     */
    @PUT("posts/{postId}/wonderful")
    Observable<CircleLikeRequestInfo> setCircleLike(@Path("postId") String postId,
                                                    @Body CircleLikeRequestInfo info);

    /**
     * 推荐-获取评论列表
     * {URL}
     * /comments/{postId}
     * {type}
     * GET
     */
    @GET("comments/{postId}")
    Observable<CirclePostCommentInfos> getPostCommentInfo(@Path("postId") String pid);

    /**
     * 推荐-获取评论列表
     * {URL}
     * /comments/{postId}/next/{commentId}
     * {type}
     * GET
     */
    @GET("comments/{postId}/next/{commentId}")
    Observable<CirclePostCommentInfos> getPostCommentInfoNext(@Path("postId") String pid,
                                                              @Path("commentId") String commentId);


    /**
     * 推荐-发送帖子评论
     * {URL}
     * /comments/{postId}
     * {type}
     * POST
     */
    @POST("comments/{postId}")
    Observable<CircleRequestInfo> sendComment(@Path("postId") String postId, @Body CircleSendCommentInfo info);


    /**
     * Gson writes the ChatRequest as the JSON body of a POST to chats, and the reply is parsed
     * into StatusInfo. getCircleChatPageOneData reads the same chats path with GET, so the verb
     * alone decides which operation the server performs.
     */
    @POST("chats")
    Call<StatusInfo> sendChat(@Body ChatRequest request);


    //获取上传图片key
    @POST("file/community/image/token")
    Call<List<UploadImageInfo>> getUploadKey(@Body UploadImagesRequest request);

    /**
     * Posts a caller-built JSON object to gamble/solution/{type}, with type filling the final
     * segment. Request and response both stay untyped JsonObject trees, so no entity class
     * constrains the field names, and the caller must read the reply by key.
     */
    @POST("gamble/solution/{type}")
    Call<JsonObject> savePlan(@Path("type") String type, @Body JsonObject data);

    /**
     * 获取头像上传key
     */
    @POST("file/main/avatar/token")
    Call<List<UploadImageInfo>> getAvatarUploadKey(@Body UploadAvatarRequest request);

    //获取足球比分
    @GET("issues/jczq")
    Call<SoccerBetListInfo> getSoccerBetList();


    //获取篮球比分
    @GET("issues/jclq")
    Call<SoccerBetListInfo> getBasketBallBetList();

    /**
     * The time argument is appended as a query parameter, so a call with 12345 requests
     * v3/domain.json?time=12345. Passing a different value on each call gives each request its own
     * url, so a response cached under an earlier url is not reused. The path is relative and
     * resolves against the proxy's base url.
     */
    @GET("v3/domain.json")
    Call<WebConfig> getWebConfig(@Query("time") long time);

    /**
     * Hits the same POST visitor endpoint as getVid but leaves the reply as a raw JsonObject
     * instead of parsing it into VidInfo. Neither method declares a body, query or form fields, so
     * the request carries no parameters of its own.
     */
    @POST("visitor")
    Call<JsonObject> initVid();

    /**
     * Sends a caller-built JsonObject as the JSON body of a POST to suggests. Gson writes it
     * unchanged, so the caller alone decides which fields the server receives, and the reply comes
     * back as another raw JsonObject.
     */
    @POST("suggests")
    Call<JsonObject> feedBack(@Body JsonObject body);

    /**
     * 获取底部提示语
     */
    @GET("settings/keywords")
    Observable<SearchInfo> getSearchInfo();


}
