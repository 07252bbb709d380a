/*
 * Declares the app's backend calls as Retrofit methods and hands out one shared implementation of
 * them. Each method pairs GET or POST with a path resolved against the base URL of the Retrofit
 * instance from NetworkClient, except download, which takes a caller-given URL. GET calls send
 * query parameters, mostly from a caller-built map, and POST calls send a body the caller has
 * already encoded, multipart for the CSV upload. Each call returns an RxJava Observable that sends
 * the request on subscription and emits the converted response. Some paths, such as
 * programs/queryById, appear twice so one response can be read as an older or a V2 entity.
 */
package live.joinfit.main.repository;

import com.telbelix.base.network.NetworkClient;

import io.reactivex.Observable;

import java.util.Map;

import live.joinfit.main.entity.Action;
import live.joinfit.main.entity.ActionDataSaveResult;
import live.joinfit.main.entity.ChallengeQueryResult;
import live.joinfit.main.entity.ChallengeResult;
import live.joinfit.main.entity.CircleArticle;
import live.joinfit.main.entity.CircleArticleDetail;
import live.joinfit.main.entity.CommodityDetail;
import live.joinfit.main.entity.CommodityList;
import live.joinfit.main.entity.CommonResult;
import live.joinfit.main.entity.Description;
import live.joinfit.main.entity.ExchangeRecordList;
import live.joinfit.main.entity.ExchangeResult;
import live.joinfit.main.entity.ExerciseInitResult;
import live.joinfit.main.entity.ExploreArticle;
import live.joinfit.main.entity.ExploreArticleDetail;
import live.joinfit.main.entity.ExploreBanner;
import live.joinfit.main.entity.ExploreCoach;
import live.joinfit.main.entity.Fans;
import live.joinfit.main.entity.LoginResult;
import live.joinfit.main.entity.Message;
import live.joinfit.main.entity.Plan;
import live.joinfit.main.entity.PlanChooseResult;
import live.joinfit.main.entity.PlanDetail;
import live.joinfit.main.entity.PlatformBindInfo;
import live.joinfit.main.entity.PointItems;
import live.joinfit.main.entity.PointRecordList;
import live.joinfit.main.entity.Rank;
import live.joinfit.main.entity.ReceiverInfo;
import live.joinfit.main.entity.ResourceResult;
import live.joinfit.main.entity.TrainInfo;
import live.joinfit.main.entity.UnreadMessageCount;
import live.joinfit.main.entity.UploadCsvResult;
import live.joinfit.main.entity.UserInfo;
import live.joinfit.main.entity.WeekDailyConsume;
import live.joinfit.main.entity.WeeklyConsumeInfo;
import live.joinfit.main.entity.v2.TagList;
import live.joinfit.main.entity.v2.coach.CoachMark;
import live.joinfit.main.entity.v2.coach.CoachMessageList;
import live.joinfit.main.entity.v2.coach.CoachMessageReplyList;
import live.joinfit.main.entity.v2.equipment.EquipmentDetail;
import live.joinfit.main.entity.v2.equipment.EquipmentList;
import live.joinfit.main.entity.v2.food.ExploreFood;
import live.joinfit.main.entity.v2.food.FoodDetail;
import live.joinfit.main.entity.v2.food.FoodList;
import live.joinfit.main.entity.v2.train.ActionLevel;
import live.joinfit.main.entity.v2.train.ActionPart;
import live.joinfit.main.entity.v2.train.CoachDetail;
import live.joinfit.main.entity.v2.train.CurrentPlanDetail;
import live.joinfit.main.entity.v2.train.PlanDetailV2;
import live.joinfit.main.entity.v2.train.PlanFinishResult;
import live.joinfit.main.entity.v2.train.PlanList;
import live.joinfit.main.entity.v2.train.WeekConsume;
import live.joinfit.main.entity.v2.user.HelperQuestionList;
import live.joinfit.main.entity.v2.user.TrainPushDate;
import live.joinfit.main.entity.v2.user.UserRemind;
import live.joinfit.main.entity.v2.user.coach.StoreInfo;
import live.joinfit.main.entity.v2.user.wallet.AlipayOrderInfo;
import live.joinfit.main.entity.v2.user.wallet.PreOrder;
import live.joinfit.main.entity.v2.user.wallet.QueryLeftCount;
import live.joinfit.main.entity.v2.user.wallet.VerifyResult;
import live.joinfit.main.entity.v2.user.wallet.WalletBalance;
import live.joinfit.main.entity.v2.user.wallet.WalletBill;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 接口service层，用于获取数据
 */
public interface IApiService {
    //接口根地址
    String BASE_URL_DEBUG = "http://203.0.113.10:8092/";
    /**
     * Holds the same value as the debug constant, so the build type does not change which server
     * root is reached. It ends in '/'. If it is used as a Retrofit base URL, that slash is
     * required, because building a Retrofit instance with a base URL lacking it throws
     * IllegalArgumentException. The app API constants below are this root followed by one more
     * path segment.
     */
    String BASE_URL_RELEASE = "http://203.0.113.10:8092/";

    /**
     * App端接口API地址
     */
    String URL_DEBUG = "http://203.0.113.10:8092/sandbagapp/";
    /**
     * Adds one path segment to the server root. If this serves as the Retrofit base URL, the
     * endpoint paths in this interface resolve beneath that segment, because none of them starts
     * with '/'; users/login, for example, is appended after the app segment. A path written with a
     * leading '/' would resolve from the host root and lose the segment. Dropping the trailing '/'
     * here would make each relative path replace the last segment instead of following it.
     */
    String URL_RELEASE = "http://203.0.113.10:8092/sandbagapp/";

    /**
     * 资源接口地址
     */
    String IMAGE_URL_PRE_DEBUG = "http://203.0.113.20:7091/sandbag/";
    String IMAGE_URL_PRE_RELEASE = "http://203.0.113.20:7091/sandbag/";

    /**
     * 分享接口地址
     */
    String BASE_SHARE_URL_DEBUG = "http://share.example:8092/sandbag/dataFile/";
    /**
     * Prefix for shared data files. Like the other pairs, it is identical in debug and release, so
     * choosing between them has no effect. It ends with '/', so a file name appended directly
     * stays within that directory.
     */
    String BASE_SHARE_URL_RELEASE = "http://share.example:8092/sandbag/dataFile/";

    /**
     * OSS 相关接口
     */
    String OSS_IMAGE_URL_PRE = "http://oss-bucket.example/";
    /**
     * This value starts with '?', so it forms a valid link only when placed last, after
     * OSS_IMAGE_URL_PRE and an object path. Putting it before the path, or appending it to a link
     * that already carries a query string, yields a malformed or different request. Its parameters
     * ask the image host for a resized copy rather than the stored original.
     */
    String OSS_IMAGE_URL_SUF = "?x-oss-process=image/resize,h_300";

    /**
     * OSS资源版本路径
     */
    String VERSION = "";

    /**
     * 获取版本信息
     */
    @POST("resources/queryResourceVersion")
    Observable<ResourceResult> queryUpgrade(@Body RequestBody body);

    /**
     * 获取资源文件
     */
    @GET
    Observable<ResponseBody> download(@Url String url);

    /**
     * 获取用户章节动作详情
     */
    @GET("programs/queryById")
    Observable<PlanDetail> getPlanDetail(@QueryMap Map<String, Object> params);

    /**
     * 获取用户章节动作详情
     */
    @GET("programs/queryById")
    Observable<PlanDetailV2> getPlanDetailV2(@QueryMap Map<String, Object> params);

    /**
     * 选择课程计划
     */
    @POST("programs/choose")
    Observable<PlanChooseResult> addPlan(@Body RequestBody body);

    /**
     * 初始化课程
     */
    @POST("exercises/init")
    Observable<ExerciseInitResult> initExercise(@Body RequestBody body);

    /**
     * 完成课程
     */
    @POST("programs/finish")
    Observable<PlanFinishResult> finishPlan(@Body RequestBody body);

    /**
     * 手机号/邮箱登录
     */
    @GET("users/login")
    Observable<LoginResult> doLogin(@QueryMap Map<String, Object> params);

    /**
     * 第三方登录
     */
    @GET("users/platform")
    Observable<LoginResult> doPlatformLogin(@QueryMap Map<String, Object> params);

    /**
     * 手机号/邮箱注册
     */
    @POST("users/registration")
    Observable<LoginResult> doRegister(@Body RequestBody body);

    /**
     * 验证码注册/登录 应用与重置密码，找回密码
     */
    @GET("users/verification")
    Observable<CommonResult> getVerifyCode(@QueryMap Map<String, Object> params);

    /**
     * 验证账户存在
     */
    @GET("users/accountIsRegistered")
    Observable<CommonResult> checkAccountExist(@Query("account") String account,
                                               @Query("accountType") int accountType,
                                               @Query("language") int language);

    /**
     * 重置密码
     */
    @POST("users/password")
    Observable<CommonResult> resetPassword(@Body RequestBody body);

    /**
     * 获取剩余咨询次数
     */
    @POST("payOrder/checkLeftCount")
    Observable<QueryLeftCount> getQueryLeftCount(@Body RequestBody body);

    /**
     * 设置一次性支付费用
     */
    @POST("payOrder/setPayAmount")
    Observable<CommonResult> setQueryAmount(@Body RequestBody body);

    /**
     * 支付购买教练获取咨询机会
     */
    @POST("payOrder/payCounsel")
    Observable<CommonResult> payQueryCoach(@Body RequestBody body);
    /**
     * 设置支付密码
     */
    @POST("payOrder/setPayPassword")
    Observable<CommonResult> setPayPassword(@Body RequestBody body);

    /**
     * 上传csv文件
     */
    @POST("exercises/uploadfile")
    Observable<UploadCsvResult> uploadCsv(@Body MultipartBody body);

    /**
     * 保存csv对应的动作数据
     */
    @POST("exercises/savaData")
    Observable<ActionDataSaveResult> bindCsv(@Body RequestBody body);

    /**
     * 周进度数据
     */
    @GET("programs/queryStat")
    Observable<WeekConsume> getWeekData(@QueryMap Map<String, Object> params);

    /**
     * 用户信息接口
     */
    @GET("users/queryByUserId")
    Observable<UserInfo> getUserInfo(@QueryMap Map<String, Object> params);

    /**
     * 用户信息接口
     */
    @GET("users/queryMainUserById")
    Observable<TrainInfo> getTrainInfo(@QueryMap Map<String, Object> params);

    /**
     * 修改用户信息接口
     */
    @POST("users/modify")
    Observable<CommonResult> updateUserInfo(@Body RequestBody body);


    /**
     * 点赞推荐内容
     */
    @POST("sociality/praise")
    Observable<CommonResult> doCircleLike(@Body RequestBody body);

    /**
     * 评论内容
     */
    @POST("sociality/addComment")
    Observable<CommonResult> postComment(@Body RequestBody body);

    /**
     * 删除评论
     */
    @POST("sociality/deleteComment")
    Observable<CommonResult> deleteComment(@Body RequestBody body);

    /**
     * 取消点赞推荐内容
     */
    @POST("sociality/dispraise")
    Observable<CommonResult> doCircleCancelLike(@Body RequestBody body);

    /**
     * 获取用户课程表
     */
    @GET("programs/queryByUserId")
    Observable<Plan> getUserPlan(@QueryMap Map<String, Object> params);

    /**
     * 获取排行
     */
    @GET("reports/calOrder")
    Observable<Rank> getRank(@QueryMap Map<String, Object> params);

    /**
     * 获取用户周训练数据
     */
    @GET("reports/queryDailyCal1")
    Observable<WeekDailyConsume> getWeekDailyConsume(@QueryMap Map<String, Object> params);

    /**
     * 获取用户课程计划
     */
    @GET("programs/query")
    Observable<Plan> getPlan(@QueryMap Map<String, Object> params);

    /**
     * 用户发推荐
     */
    @POST("sociality/addArticle")
    Observable<CommonResult> postArticle(@Body RequestBody body);

    /**
     * 获取社交圈内容
     */
    @GET("sociality/queryArticle")
    Observable<CircleArticle> getCircleArticle(@QueryMap Map<String, Object> params);

    /**
     * 获取社交圈热门内容
     */
    @GET("sociality/queryEssenceArticle")
    Observable<CircleArticle> getCircleHotArticle(@QueryMap Map<String, Object> params);

    /**
     * 获取用户推荐内容
     */
    @GET("sociality/queryArticleByUserId")
    Observable<CircleArticle> getUserArticles(@QueryMap Map<String, Object> params);

    /**
     * 获取社交圈单个推荐信息
     */
    @GET("sociality/queryArticleById")
    Observable<CircleArticleDetail> getArticleDetail(@QueryMap Map<String, Object> params);

    /**
     * 关注用户
     */
    @POST("sociality/concern")
    Observable<CommonResult> doConcern(@Body RequestBody body);

    /**
     * 取消关注用户
     */
    @POST("sociality/cancelConcern")
    Observable<CommonResult> doCancelConcern(@Body RequestBody body);

    /**
     * 获取教练的粉丝
     */
    @GET("sociality/queryByTrainerId")
    Observable<Fans> getCoachFans(@QueryMap Map<String, Object> params);

    /**
     * 获取学员的粉丝
     */
    @GET("sociality/queryByUserId")
    Observable<Fans> getStudentFans(@QueryMap Map<String, Object> params);

    /**
     * 搜索用户
     */
    @GET("users/queryForConcerning")
    Observable<Fans> searchUser(@QueryMap Map<String, Object> params);

    /**
     * 删除社交圈文章
     */
    @POST("sociality/deleteArticle")
    Observable<CommonResult> deleteCircleArticle(@Body RequestBody body);

    /**
     * 修改推送时间
     */
    @POST("setting/setExerciseRemind")
    Observable<CommonResult> updateTrainPushDate(@Body RequestBody body);

    /**
     * 查询推送时间
     */
    @GET("setting/queryExerciseRemind")
    Observable<TrainPushDate> getTrainPushDate(@QueryMap Map<String, Object> params);

    /**
     * 查询周统计
     */
    @GET("reports/queryMainStat")
    Observable<WeeklyConsumeInfo> getWeeklyConsumeInfo(@QueryMap Map<String, Object> params);

    /**
     * 查询系统消息
     */
    @GET("message/queryByMessageTypeAndTime")
    Observable<Message> getMessage(@QueryMap Map<String, Object> params);

    /**
     * 查询社交消息
     */
    @GET("message/queryMoment")
    Observable<Message> getSocialMessage(@QueryMap Map<String, Object> params);

    /**
     * 查询动作
     */
    @GET("exercises/query")
    Observable<Action> getActions(@QueryMap Map<String, Object> params);

    /**
     * 查询动作等级
     */
    @GET("exercises/level")
    Observable<ActionLevel> getLevels(@QueryMap Map<String, Object> params);

    /**
     * 查询设备
     */
    @GET("equipment/queryEquipmentList")
    Observable<EquipmentList> getEquipments(@QueryMap Map<String, Object> params);

    /**
     * 查询个人设备
     */
    @GET("equipment/queryUserEquipment")
    Observable<EquipmentList> getUserEquipments(@QueryMap Map<String, Object> params);

    /**
     * 查询设备详情
     */
    @GET("equipment/queryEquipmentDetail")
    Observable<EquipmentDetail> getEquipmentDetail(@QueryMap Map<String, Object> params);

    /**
     * 查询动作部位
     */
    @GET("exercises/parts")
    Observable<ActionPart> getParts(@QueryMap Map<String, Object> params);

    /**
     * 查询探索文章详情
     */
    @GET("sociality/queryConfigDocById")
    Observable<ExploreArticleDetail> getExploreArticleDetail(@QueryMap Map<String, Object> params);

    /**
     * 查询探索文章
     */
    @GET("sociality/queryConfigSelection")
    Observable<ExploreArticle> getExploreArticle(@QueryMap Map<String, Object> params);

    /**
     * 查询轮播图
     */
    @GET("users/findMain")
    Observable<ExploreBanner> getExploreBanner(@QueryMap Map<String, Object> params);

    /**
     * 取消课程
     */
    @POST("programs/cancel")
    Observable<CommonResult> cancelPlan(@Body RequestBody body);

    /**
     * 帮助中心接口
     */
    @GET("message/queryHelpCenter")
    Observable<HelperQuestionList> getHelper(@QueryMap Map<String, Object> params);

    /**
     * 更新提醒设置
     */
    @POST("users/setReminding")
    Observable<CommonResult> updateRemindingStatus(@Body RequestBody body);

    /**
     * 获取提醒设置
     */
    @GET("users/queryReminding")
    Observable<UserRemind> getUserReminding(@QueryMap Map<String, Object> params);


    /**
     * 更新提醒时间
     */
    @POST("users/remindingTime")
    Observable<CommonResult> updateRemindingTime(@Body RequestBody body);

    /**
     * 用户选择教练
     */
    @POST("trainers/choose")
    Observable<CommonResult> chooseCoach(@Body RequestBody body);

    /**
     * 获取用户绑定的所有第三方平台信息
     */
    @GET("users/queryPlatform")
    Observable<PlatformBindInfo> getPlatformBindInfo(@QueryMap Map<String, Object> params);

    /**
     * 用户绑定第三方平台
     */
    @POST("users/bindPlatform")
    Observable<CommonResult> bindPlatform(@Body RequestBody body);

    /**
     * 用户解绑第三方平台
     */
    @POST("users/cancelPlatform")
    Observable<CommonResult> unbindPlatform(@Body RequestBody body);

    /**
     * 发送反馈
     */
    @POST("users/feedback")
    Observable<CommonResult> sendFeedback(@Body RequestBody body);

    /**
     * 申请教练
     */
    @POST("trainers/apply")
    Observable<CommonResult> applyCoach(@Body RequestBody body);

    /**
     * 获取教练列表
     */
    @GET("trainers/query")
    Observable<ExploreCoach> getCoaches(@QueryMap Map<String, Object> params);

    /**
     * 获取教练详情
     */
    @GET("trainers/queryById")
    Observable<CoachDetail> getCoachDetail(@QueryMap Map<String, Object> params);

    /**
     * 新增店铺
     */
    @POST("trainers/addStore")
    Observable<CommonResult> addCoachStore(@Body RequestBody body);

    /**
     * 修改店铺
     */
    @POST("trainers/modifyStore")
    Observable<CommonResult> updateCoachStore(@Body RequestBody body);

    /**
     * 获取店铺信息
     */
    @GET("trainers/queryStore")
    Observable<StoreInfo> getCoachStore(@QueryMap Map<String, Object> params);

    /**
     * 新增教练标签
     */
    @POST("trainers/addMark")
    Observable<CommonResult> addCoachTag(@Body RequestBody body);

    /**
     * 删除教练标签
     */
    @POST("trainers/removeMark")
    Observable<CommonResult> removeCoachTag(@Body RequestBody body);

    /**
     * 获取教练标签
     */
    @GET("trainers/queryMark")
    Observable<CoachMark> getCoachTags(@QueryMap Map<String, Object> params);

    /**
     * 给教练留言
     */
    @POST("trainers/leaveMessage")
    Observable<CommonResult> postCoachMessage(@Body RequestBody body);

    /**
     * 获取教练留言
     */
    @GET("trainers/findMessageList")
    Observable<CoachMessageList> getCoachComment(@QueryMap Map<String, Object> params);

    /**
     * 获取教练留言详情
     */
    @GET("trainers/findMessageReplyList")
    Observable<CoachMessageReplyList> getCoachCommentDetail(@QueryMap Map<String, Object> params);

    /**
     * 留言回复
     */
    @POST("trainers/replyMessage")
    Observable<CommonResult> replyCoachMessage(@Body RequestBody body);

    /**
     * 获取食物分类
     */
    @GET("food/queryTagList")
    Observable<TagList> getCommonTag(@QueryMap Map<String, Object> params);

    /**
     * 获取食物
     */
    @GET("food/queryFoodList")
    Observable<FoodList> getFoodList(@QueryMap Map<String, Object> params);

    /**
     * 按类型获取食物
     */
    @GET("food/queryFoodsByType")
    Observable<ExploreFood> getExploreFood(@QueryMap Map<String, Object> params);

    /**
     * 获取食物详情
     */
    @GET("food/queryFoodDetail")
    Observable<FoodDetail> getFoodDetail(@QueryMap Map<String, Object> params);

    /**
     * 获取用户课程
     */
    @GET("programs/queryByUserId")
    Observable<PlanList> getUserPlanV2(@QueryMap Map<String, Object> params);

    /**
     * 获取计划课程
     */
    @GET("programs/query")
    Observable<PlanList> getPlanV2(@QueryMap Map<String, Object> params);

    /**
     * 获取用户课程详情
     */
    @GET("programs/queryByIdAndDate")
    Observable<CurrentPlanDetail> getGoingPlanDetailV2(@QueryMap Map<String, Object> params);

    /**
     * 获取用户课程详情
     */
    @GET("programs/queryByIdAndDate")
    Observable<PlanDetail> getGoingPlanDetail(@QueryMap Map<String, Object> params);

    /**
     * 获取钱包余额
     */
    @GET("payOrder/queryUserWallet")
    Observable<WalletBalance> getWalletBalance(@Query("userId") String userId);

    /**
     * 获取钱包历史记录
     */
    @GET("payOrder/queryCurrencyHistory")
    Observable<WalletBill> getHistoryBill(@QueryMap Map<String, Object> params);

    /**
     * 支付宝充值
     */
    @GET("payOrder/createAlipay")
    Observable<AlipayOrderInfo> getAlipayOrderInfo(@QueryMap Map<String, Object> params);

    /**
     * 创建预支付订单
     */
    @POST("payOrder/createPreOrder")
    Observable<PreOrder> createPreOrder(@Body RequestBody body);

    /**
     * 验证验证码
     */
    @POST("payOrder/checkCode")
    Observable<VerifyResult> checkVerifyCode(@Body RequestBody body);

    /**
     * 获取积分记录
     */
    @GET("points/queryDetailByUserId")
    Observable<PointRecordList> getPointRecord(@QueryMap Map<String, Object> params);

    /**
     * 获取兑换记录
     */
    @GET("points/queryMyPrizes")
    Observable<ExchangeRecordList> getExchangeRecord(@QueryMap Map<String, Object> params);

    /**
     * 获取积分说明
     */
    @GET("points/integralDesc")
    Observable<Description> getDescription(@QueryMap Map<String, Object> params);

    /**
     * 获取积分事件项目
     */
    @GET("points/queryAccumulatePointsItem")
    Observable<PointItems> getPointItems(@QueryMap Map<String, Object> params);

    /**
     * 获取奖品列表
     */
    @GET("points/queryAccumulatePointsMainById")
    Observable<CommodityList> getCommodityList(@QueryMap Map<String, Object> params);

    /**
     * 获取奖品详情
     */
    @GET("points/queryCommodityDetailById")
    Observable<CommodityDetail> getCommodityDetail(@QueryMap Map<String, Object> params);

    /**
     * 获取未读消息数量
     */
    @GET("message/queryNewMessageCount")
    Observable<UnreadMessageCount> getUnreadMessageCount(@QueryMap Map<String, Object> params);

    /**
     * 获取收件人信息
     */
    @GET("shipment/queryUserAddress")
    Observable<ReceiverInfo> getReceiverInfo(@QueryMap Map<String, Object> params);

    /**
     * 上传收件人信息
     */
    @POST("shipment/saveShipment")
    Observable<CommonResult> saveReceiverInfo(@Body RequestBody body);

    /**
     * 注册推送
     */
    @POST("users/registerNotifiPushing")
    Observable<CommonResult> bindPush(@Body RequestBody body);

    /**
     * 提交排行榜挑战
     */
    @POST("programs/initiateChallenge")
    Observable<ChallengeResult> challengeFriend(@Body RequestBody body);

    /**
     * 处理排行榜挑战
     */
    @POST("programs/acceptChallenge")
    Observable<CommonResult> resolveChallenge(@Body RequestBody body);

    /**
     * 获取新的挑战
     */
    @GET("programs/queryChallenge")
    Observable<ChallengeQueryResult> getChallenges(@QueryMap Map<String, Object> params);

    /**
     * 获取挑战记录
     */
    @GET("programs/challengeInfoRecode")
    Observable<ChallengeQueryResult> getChallengeRecords(@QueryMap Map<String, Object> params);

    /**
     * 添加收藏
     */
    @POST("sociality/selectionCollect")
    Observable<CommonResult> doExploreCollect(@Body RequestBody body);

    /**
     * 取消收藏
     */
    @POST("sociality/selectionCancelCollection")
    Observable<CommonResult> doExploreCancelCollect(@Body RequestBody body);

    /**
     * 添加点赞
     */
    @POST("sociality/selectionPraise")
    Observable<CommonResult> doExploreLike(@Body RequestBody body);

    /**
     * 取消点赞
     */
    @POST("sociality/selectionDispraise")
    Observable<CommonResult> doExploreCancelLike(@Body RequestBody body);

    /**
     * 兑换
     */
    @POST("points/exchangeCommodity")
    Observable<ExchangeResult> doExchange(@Body RequestBody body);

    /**
     * A class nested in an interface is implicitly public and static. The JVM initializes it only
     * on first use of one of its members, not when IApiService is loaded. Class initialization
     * runs once under the JVM's own lock, so the proxy below is created lazily and at most once,
     * without explicit synchronization.
     */
    class Holder {
        /**
         * Retrofit.create returns a dynamic proxy that implements every annotated method, and each
         * call is turned into an HTTP request. Problems in a method's annotations surface when
         * that method is first invoked, unless the Retrofit instance validates eagerly. If
         * getRetrofit throws here, the first access fails with ExceptionInInitializerError, and
         * every later access fails with NoClassDefFoundError rather than retrying. The field is
         * private and nothing in the shown code reassigns it, so it stays the single instance.
         */
        private static IApiService mInstance = NetworkClient.getRetrofit().create(IApiService.class);

        /**
         * The first call triggers Holder's initialization and with it the call to
         * NetworkClient.getRetrofit. Anything that call depends on must therefore be set up before
         * the first request. The proxy keeps the Retrofit it was created from, so later changes to
         * what NetworkClient returns do not reach calls made through it.
         */
        public static IApiService getInstance() {
            // The value written during class initialization is visible to every thread that
            // reaches this line, because the JVM guarantees that a class's initialization happens
            // before any use of it. No volatile or lock is needed, and all callers receive the
            // same proxy.
            return mInstance;
        }
    }
}
