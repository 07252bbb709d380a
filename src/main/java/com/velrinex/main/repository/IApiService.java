/*
 * Declares the app's HTTP API as a Retrofit service interface, with annotated methods for the
 * server endpoints, plus server address constants and a lazily created shared instance. Callers
 * get the instance from Holder.getInstance(), build either a query map or a request body, and
 * subscribe to the returned Observable, which performs the request and emits the reply converted
 * to the declared entity type. Reads mostly take a @QueryMap and writes mostly post a ready-made
 * RequestBody, so building and encoding the body is the caller's job. Several paths are declared
 * twice with different return types, so one server reply can be read into either an older or a
 * newer model.
 */
package com.velrinex.main.repository;

import com.velrinex.main.entity.Action;
import com.velrinex.main.entity.ActionDataSaveResult;
import com.velrinex.main.entity.ChallengeQueryResult;
import com.velrinex.main.entity.ChallengeResult;
import com.velrinex.main.entity.CircleArticle;
import com.velrinex.main.entity.CircleArticleDetail;
import com.velrinex.main.entity.CommodityDetail;
import com.velrinex.main.entity.CommodityList;
import com.velrinex.main.entity.CommonResult;
import com.velrinex.main.entity.Description;
import com.velrinex.main.entity.ExchangeRecordList;
import com.velrinex.main.entity.ExchangeResult;
import com.velrinex.main.entity.ExerciseInitResult;
import com.velrinex.main.entity.ExploreArticle;
import com.velrinex.main.entity.ExploreArticleDetail;
import com.velrinex.main.entity.ExploreBanner;
import com.velrinex.main.entity.ExploreCoach;
import com.velrinex.main.entity.Fans;
import com.velrinex.main.entity.LoginResult;
import com.velrinex.main.entity.Message;
import com.velrinex.main.entity.Plan;
import com.velrinex.main.entity.PlanChooseResult;
import com.velrinex.main.entity.PlanDetail;
import com.velrinex.main.entity.PlatformBindInfo;
import com.velrinex.main.entity.PointItems;
import com.velrinex.main.entity.PointRecordList;
import com.velrinex.main.entity.Rank;
import com.velrinex.main.entity.ReceiverInfo;
import com.velrinex.main.entity.ResourceResult;
import com.velrinex.main.entity.TrainInfo;
import com.velrinex.main.entity.UnreadMessageCount;
import com.velrinex.main.entity.UploadCsvResult;
import com.velrinex.main.entity.UserInfo;
import com.velrinex.main.entity.WeekDailyConsume;
import com.velrinex.main.entity.WeeklyConsumeInfo;
import com.velrinex.main.entity.v2.TagList;
import com.velrinex.main.entity.v2.coach.CoachMark;
import com.velrinex.main.entity.v2.coach.CoachMessageList;
import com.velrinex.main.entity.v2.coach.CoachMessageReplyList;
import com.velrinex.main.entity.v2.equipment.EquipmentDetail;
import com.velrinex.main.entity.v2.equipment.EquipmentList;
import com.velrinex.main.entity.v2.food.ExploreFood;
import com.velrinex.main.entity.v2.food.FoodDetail;
import com.velrinex.main.entity.v2.food.FoodList;
import com.velrinex.main.entity.v2.train.ActionLevel;
import com.velrinex.main.entity.v2.train.ActionPart;
import com.velrinex.main.entity.v2.train.CoachDetail;
import com.velrinex.main.entity.v2.train.CurrentPlanDetail;
import com.velrinex.main.entity.v2.train.PlanDetailV2;
import com.velrinex.main.entity.v2.train.PlanFinishResult;
import com.velrinex.main.entity.v2.train.PlanList;
import com.velrinex.main.entity.v2.train.WeekConsume;
import com.velrinex.main.entity.v2.user.HelperQuestionList;
import com.velrinex.main.entity.v2.user.TrainPushDate;
import com.velrinex.main.entity.v2.user.UserRemind;
import com.velrinex.main.entity.v2.user.coach.StoreInfo;
import com.velrinex.main.entity.v2.user.wallet.AlipayOrderInfo;
import com.velrinex.main.entity.v2.user.wallet.PreOrder;
import com.velrinex.main.entity.v2.user.wallet.QueryLeftCount;
import com.velrinex.main.entity.v2.user.wallet.VerifyResult;
import com.velrinex.main.entity.v2.user.wallet.WalletBalance;
import com.velrinex.main.entity.v2.user.wallet.WalletBill;
import com.telbelix.base.network.NetworkClient;

import io.reactivex.Observable;

import java.util.Map;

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
 * Retrofit builds each request from a method's annotations alone: GET methods put their parameters
 * in the URL query, POST methods send the given body unchanged, and no method here adds headers of
 * its own.
 */
public interface IApiService {

    /**
     * 由NetworkClient的Retrofit创建的单例
     */
    class Holder {
        /**
         * Because the field sits in a nested holder class, create() runs only when Holder is first
         * touched, and JVM class initialization makes that happen once even when several threads
         * ask at the same time. Base URL, converters and call adapters come from the Retrofit that
         * NetworkClient returns at that moment.
         */
        private static IApiService sInstance = NetworkClient.getRetrofit().create(IApiService.class);

        /**
         * Returns the same proxy on every call; the proxy keeps no per-request state, so one
         * instance serves all callers and threads.
         */
        public static IApiService getInstance() {
            return sInstance;
        }
    }

    /*接口测试地址*/
    String BASE_URL_DEBUG = "http://203.0.113.1:8092/";//测试
    /**
     * Kept apart from BASE_URL_DEBUG, so the image host and the API host are set independently.
     */
    String IMAGE_URL_PRE_DEBUG = "http://203.0.113.2:7091/sandbag/";
    /**
     * Derived from the debug base, so changing BASE_URL_DEBUG moves the API root as well. The
     * trailing slash matters: a relative path such as users/login resolves under sandbagapp/ only
     * while the slash is there, and without it the path would replace that last segment.
     */
    String URL_DEBUG = BASE_URL_DEBUG + "sandbagapp/";
    /**
     * Share addresses use their own host, separate from the API; the trailing slash keeps appended
     * segments under dataFile/.
     */
    String BASE_SHARE_URL_DEBUG = "http://www.app-share.example:8092/sandbag/dataFile/";//分享地址,测试

    /*接口发布地址*/
    String BASE_URL_RELEASE = "http://203.0.113.1:8092/";//正式
    /**
     * Built the same way as URL_DEBUG, but from the release base.
     */
    String URL_RELEASE = BASE_URL_RELEASE + "sandbagapp/";
    String IMAGE_URL_PRE_RELEASE = "http://203.0.113.2:7091/sandbag/";
    String BASE_SHARE_URL_RELEASE = "http://www.app-share.example:8092/sandbag/dataFile/";//分享地址



    /**
     * Annotation values must be compile-time constants, which is why this is a plain String
     * constant; whatever it holds is prefixed to every relative path below, so changing it changes
     * every endpoint at once.
     */
    String VERSION = "";

    String OSS_IMAGE_URL_PRE = "http://app-bucket.oss.example/";//阿里OSS前缀
    /**
     * Starts with '?', so it must come last, after the object key; the processing parameter
     * requests a copy resized to height 300.
     */
    String OSS_IMAGE_URL_SUF = "?x-oss-process=image/resize,h_300";//阿里OSS后缀


    /**
     * Each map entry becomes one query parameter through its toString(). A null key or null value
     * makes Retrofit throw IllegalArgumentException when the call is built, so callers must leave
     * absent fields out of the map rather than put null in.
     */
    @GET(VERSION + "users/login")
    Observable<LoginResult> doLogin(@QueryMap Map<String, Object> param);

    /**
     * The int parameters are sent as decimal text, and a null phoneNumber is left out of the query
     * instead of being sent empty.
     */
    @GET(VERSION + "users/accountIsRegistered")
    Observable<CommonResult> checkAccountExist(@Query("account") String phoneNumber, @Query("accountType") int type, @Query("language") int language);

    @GET(VERSION + "users/verification")
    Observable<CommonResult> getVerifyCode(@QueryMap Map<String, Object> param);

    /**
     * The caller passes an already encoded RequestBody, and its media type becomes the
     * Content-Type; Retrofit neither converts nor checks it, so a wrongly encoded body reaches the
     * server as is.
     */
    @POST(VERSION + "users/registration")
    Observable<LoginResult> doRegister(@Body RequestBody params);//注册

    @POST(VERSION + "users/password")
    Observable<CommonResult> resetPassword(@Body RequestBody params);//忘记密码时用来重置密码

    @GET(VERSION + "users/queryReminding")
    Observable<UserRemind> getUserReminding(@QueryMap Map<String, Object> param);//查询打卡提醒

    @GET(VERSION + "setting/queryExerciseRemind")
    Observable<TrainPushDate> getTrainPushDate(@QueryMap Map<String, Object> param);//查询训练提醒时间

    @POST(VERSION + "users/setReminding")
    Observable<CommonResult> updateRemindingStatus(@Body RequestBody params);//修改打卡提醒

    @POST(VERSION + "setting/setExerciseRemind")
    Observable<CommonResult> updateTrainPushDate(@Body RequestBody params);//修改训练提醒时间

    @POST(VERSION + "users/remindingTime")
    Observable<CommonResult> updateRemindingTime(@Body RequestBody params);//修改打卡提醒时间

    /**
     * Returns the same LoginResult model as doLogin and doRegister, so every login path can share
     * one result handler.
     */
    @GET(VERSION + "users/platform")
    Observable<LoginResult> doPlatformLogin(@QueryMap Map<String, Object> param);//第三方授权登陆

    @POST(VERSION + "users/cancelPlatform")
    Observable<CommonResult> unbindPlatform(@Body RequestBody params);//解绑第三方平台

    @POST(VERSION + "users/bindPlatform")
    Observable<CommonResult> bindPlatform(@Body RequestBody params);//绑定第三方平台

    @GET(VERSION + "users/queryPlatform")
    Observable<PlatformBindInfo> getPlatformBindInfo(@QueryMap Map<String, Object> param);//查询用户绑定的平台

    @GET(VERSION + "users/queryMainUserById")
    Observable<TrainInfo> getTrainInfo(@QueryMap Map<String, Object> param);//获取用户训练数据

    @GET(VERSION + "users/queryByUserId")
    Observable<UserInfo> getUserInfo(@QueryMap Map<String, Object> param);//获取用户信息

    @POST(VERSION + "users/modify")
    Observable<CommonResult> updateUserInfo(@Body RequestBody params);//更新用户信息

    @POST(VERSION + "users/feedback")
    Observable<CommonResult> sendFeedback(@Body RequestBody params);//提交反馈

    @POST(VERSION + "users/registerNotifiPushing")
    Observable<CommonResult> bindPush(@Body RequestBody params);//绑定推送

    @GET(VERSION + "trainers/query")
    Observable<ExploreCoach> getCoaches(@QueryMap Map<String, Object> param);//获取教练信息

    @POST(VERSION + "trainers/apply")
    Observable<CommonResult> applyCoach(@Body RequestBody params);//申请成为教练

    @GET(VERSION + "trainers/queryById")
    Observable<CoachDetail> getCoachDetail(@QueryMap Map<String, Object> param);//获取教练详情

    @GET(VERSION + "trainers/queryStore")
    Observable<StoreInfo> getCoachStore(@QueryMap Map<String, Object> param);//获取教练的店铺信息

    @POST(VERSION + "trainers/addStore")
    Observable<CommonResult> addCoachStore(@Body RequestBody params);//添加教练店铺信息

    @POST(VERSION + "trainers/modifyStore")
    Observable<CommonResult> updateCoachStore(@Body RequestBody params);//修改教练店铺信息

    @POST(VERSION + "trainers/addMark")
    Observable<CommonResult> addCoachTag(@Body RequestBody params);//用户给教练贴标签

    @GET(VERSION + "trainers/queryMark")
    Observable<CoachMark> getCoachTags(@QueryMap Map<String, Object> param);//获取教练标签

    @POST(VERSION + "trainers/removeMark")
    Observable<CommonResult> removeCoachTag(@Body RequestBody params);//移除教练标签

    @POST(VERSION + "trainers/choose")
    Observable<CommonResult> chooseCoach(@Body RequestBody params);//选择教练

    @POST(VERSION + "trainers/leaveMessage")
    Observable<CommonResult> postCoachMessage(@Body RequestBody params);//留言

    @GET(VERSION + "trainers/findMessageList")
    Observable<CoachMessageList> getCoachComment(@QueryMap Map<String, Object> param);//查询教练所有问题

    @GET(VERSION + "trainers/findMessageReplyList")
    Observable<CoachMessageReplyList> getCoachCommentDetail(@QueryMap Map<String, Object> param);//查询某个问题的回复

    @POST(VERSION + "trainers/replyMessage")
    Observable<CommonResult> replyCoachMessage(@Body RequestBody params);//回复留言

    @GET(VERSION + "users/findMain")
    Observable<ExploreBanner> getExploreBanner(@QueryMap Map<String, Object> param);//查询banner

    @GET(VERSION + "points/queryAccumulatePointsMainById")
    Observable<CommodityList> getCommodityList(@QueryMap Map<String, Object> param);//查询大类

    @GET(VERSION + "points/queryCommodityDetailById")
    Observable<CommodityDetail> getCommodityDetail(@QueryMap Map<String, Object> param);//查询大类详情

    @GET(VERSION + "points/queryAccumulatePointsItem")
    Observable<PointItems> getPointItems(@QueryMap Map<String, Object> param);

    /**
     * Unlike most writes, which return CommonResult, the exchange reply is read into its own
     * ExchangeResult model.
     */
    @POST(VERSION + "points/exchangeCommodity")
    Observable<ExchangeResult> doExchange(@Body RequestBody params);

    @GET(VERSION + "points/queryDetailByUserId")
    Observable<PointRecordList> getPointRecord(@QueryMap Map<String, Object> param);

    @GET(VERSION + "points/queryMyPrizes")
    Observable<ExchangeRecordList> getExchangeRecord(@QueryMap Map<String, Object> param);

    /**
     * Like the other point queries, parameters go in the URL query, so each value must have a
     * usable toString().
     */
    @GET(VERSION + "points/integralDesc")
    Observable<Description> getDescription(@QueryMap Map<String, Object> param);

    @GET(VERSION + "exercises/query")
    Observable<Action> getActions(@QueryMap Map<String, Object> param);//查询动作

    @GET(VERSION + "exercises/level")
    Observable<ActionLevel> getLevels(@QueryMap Map<String, Object> param);//动作难度列表

    @GET(VERSION + "exercises/parts")
    Observable<ActionPart> getParts(@QueryMap Map<String, Object> param);//动作部位列表

    /**
     * getPlanV2 and getPlan call the same programs/query endpoint, and only the declared return
     * type differs. The converter reads the one reply into PlanList or Plan, so the caller chooses
     * a model by choosing a method.
     */
    @GET(VERSION + "programs/query")
    Observable<PlanList> getPlanV2(@QueryMap Map<String, Object> param);//获取计划列表V2

    @GET(VERSION + "programs/query")
    Observable<Plan> getPlan(@QueryMap Map<String, Object> param);//获取计划列表V1

    /**
     * Shares programs/queryById with getPlanDetailV2; the reply is read into the V1 PlanDetail
     * model here and into PlanDetailV2 there.
     */
    @GET(VERSION + "programs/queryById")
    Observable<PlanDetail> getPlanDetail(@QueryMap Map<String, Object> param);//获取计划详情V1

    @GET(VERSION + "programs/queryById")
    Observable<PlanDetailV2> getPlanDetailV2(@QueryMap Map<String, Object> param);//获取计划详情V2

    /**
     * Shares programs/queryByIdAndDate with getGoingPlanDetailV2, which reads the same reply into
     * CurrentPlanDetail.
     */
    @GET(VERSION + "programs/queryByIdAndDate")
    Observable<PlanDetail> getGoingPlanDetail(@QueryMap Map<String, Object> param);//获取未完成计划的详情V1

    @GET(VERSION + "programs/queryByIdAndDate")
    Observable<CurrentPlanDetail> getGoingPlanDetailV2(@QueryMap Map<String, Object> param);//获取未完成计划的详情V2

    /**
     * Although it fetches details, this is a POST, so its inputs go in a RequestBody and not in a
     * query map.
     */
    @POST(VERSION + "exercises/init")
    Observable<ExerciseInitResult> initExercise(@Body RequestBody params);//获取训练详情

    @POST(VERSION + "programs/initiateChallenge")
    Observable<ChallengeResult> challengeFriend(@Body RequestBody params);//挑战

    @POST(VERSION + "programs/acceptChallenge")
    Observable<CommonResult> resolveChallenge(@Body RequestBody params);//处理挑战请求

    @GET(VERSION + "programs/queryChallenge")
    Observable<ChallengeQueryResult> getChallenges(@QueryMap Map<String, Object> param);//查询前台挑战

    /**
     * Reads into the same ChallengeQueryResult model as getChallenges, so one parser serves both
     * the current challenges and the records.
     */
    @GET(VERSION + "programs/challengeInfoRecode")
    Observable<ChallengeQueryResult> getChallengeRecords(@QueryMap Map<String, Object> param);//查询战绩

    @GET Observable<ResponseBody> download(@Url String url);//下载器

    @POST(VERSION + "exercises/uploadfile")
    Observable<UploadCsvResult> uploadCsv(@Body MultipartBody body);//上传csv

    @POST(VERSION + "exercises/savaData")
    Observable<ActionDataSaveResult> bindCsv(@Body RequestBody params);//绑定csv

    /**
     * cancelPlan returns CommonResult, but choosing a plan reads its reply into the separate
     * PlanChooseResult model.
     */
    @POST(VERSION + "programs/choose")
    Observable<PlanChooseResult> addPlan(@Body RequestBody params);//选择中的计划

    @POST(VERSION + "programs/cancel")
    Observable<CommonResult> cancelPlan(@Body RequestBody params);//取消计划

    @GET(VERSION + "reports/queryMainStat")
    Observable<WeeklyConsumeInfo> getWeeklyConsumeInfo(@QueryMap Map<String, Object> param);

    @GET(VERSION + "reports/calOrder")
    Observable<Rank> getRank(@QueryMap Map<String, Object> param);

    @GET(VERSION + "reports/queryDailyCal1")
    Observable<WeekDailyConsume> getWeekDailyConsume(@QueryMap Map<String, Object> param);

    /**
     * getSocialMessage reuses the Message model, so both message lists are parsed the same way.
     */
    @GET(VERSION + "message/queryByMessageTypeAndTime")
    Observable<Message> getMessage(@QueryMap Map<String, Object> param);

    @GET(VERSION + "message/queryNewMessageCount")
    Observable<UnreadMessageCount> getUnreadMessageCount(@QueryMap Map<String, Object> param);

    @GET(VERSION + "message/queryMoment")
    Observable<Message> getSocialMessage(@QueryMap Map<String, Object> param);

    /**
     * Reads the finish reply into PlanFinishResult rather than CommonResult.
     */
    @POST(VERSION + "programs/finish")
    Observable<PlanFinishResult> finishPlan(@Body RequestBody params);

    /**
     * getCircleArticle, getCircleHotArticle and getUserArticles all return CircleArticle, so every
     * article list goes through one model.
     */
    @GET(VERSION + "sociality/queryArticle")
    Observable<CircleArticle> getCircleArticle(@QueryMap Map<String, Object> param);

    @GET(VERSION + "sociality/queryEssenceArticle")
    Observable<CircleArticle> getCircleHotArticle(@QueryMap Map<String, Object> param);

    @POST(VERSION + "sociality/addComment")
    Observable<CommonResult> postComment(@Body RequestBody params);

    @POST(VERSION + "sociality/deleteComment")
    Observable<CommonResult> deleteComment(@Body RequestBody params);

    @POST(VERSION + "sociality/praise")
    Observable<CommonResult> doCircleLike(@Body RequestBody params);

    @POST(VERSION + "sociality/dispraise")
    Observable<CommonResult> doCircleCancelLike(@Body RequestBody params);

    @GET(VERSION + "sociality/queryConfigSelection")
    Observable<ExploreArticle> getExploreArticle(@QueryMap Map<String, Object> param);

    @GET(VERSION + "sociality/queryConfigDocById")
    Observable<ExploreArticleDetail> getExploreArticleDetail(@QueryMap Map<String, Object> param);

    @GET(VERSION + "sociality/queryArticleById")
    Observable<CircleArticleDetail> getArticleDetail(@QueryMap Map<String, Object> param);

    @POST(VERSION + "sociality/addArticle")
    Observable<CommonResult> postArticle(@Body RequestBody params);

    @GET(VERSION + "sociality/queryArticleByUserId")
    Observable<CircleArticle> getUserArticles(@QueryMap Map<String, Object> param);

    @GET(VERSION + "food/queryFoodList")
    Observable<FoodList> getFoodList(@QueryMap Map<String, Object> param);

    @GET(VERSION + "food/queryFoodDetail")
    Observable<FoodDetail> getFoodDetail(@QueryMap Map<String, Object> param);

    @GET(VERSION + "food/queryTagList")
    Observable<TagList> getCommonTag(@QueryMap Map<String, Object> param);

    @POST(VERSION + "sociality/concern")
    Observable<CommonResult> doConcern(@Body RequestBody params);

    @POST(VERSION + "sociality/cancelConcern")
    Observable<CommonResult> doCancelConcern(@Body RequestBody params);

    /**
     * getStudentFans, getCoachFans and searchUser all return the Fans model, so follower lists and
     * search results are parsed alike.
     */
    @GET(VERSION + "sociality/queryByUserId")
    Observable<Fans> getStudentFans(@QueryMap Map<String, Object> param);

    @GET(VERSION + "sociality/queryByTrainerId")
    Observable<Fans> getCoachFans(@QueryMap Map<String, Object> param);

    @POST(VERSION + "sociality/deleteArticle")
    Observable<CommonResult> deleteCircleArticle(@Body RequestBody params);

    @POST(VERSION + "sociality/accusation")
    Observable<CommonResult> report(@Body RequestBody params);

    @GET(VERSION + "users/queryForConcerning")
    Observable<Fans> searchUser(@QueryMap Map<String, Object> param);

    /**
     * getUserEquipments reads into the same EquipmentList model as this general list.
     */
    @GET(VERSION + "equipment/queryEquipmentList")
    Observable<EquipmentList> getEquipments(@QueryMap Map<String, Object> param);

    @GET(VERSION + "equipment/queryEquipmentDetail")
    Observable<EquipmentDetail> getEquipmentDetail(@QueryMap Map<String, Object> param);

    @GET(VERSION + "equipment/queryUserEquipment")
    Observable<EquipmentList> getUserEquipments(@QueryMap Map<String, Object> param);

    @GET(VERSION + "food/queryFoodsByType")
    Observable<ExploreFood> getExploreFood(@QueryMap Map<String, Object> param);

    @POST(VERSION + "sociality/selectionPraise")
    Observable<CommonResult> doExploreLike(@Body RequestBody params);

    @POST(VERSION + "sociality/selectionDispraise")
    Observable<CommonResult> doExploreCancelLike(@Body RequestBody params);

    @POST(VERSION + "sociality/selectionCollect")
    Observable<CommonResult> doExploreCollect(@Body RequestBody params);

    @POST(VERSION + "sociality/selectionCancelCollection")
    Observable<CommonResult> doExploreCancelCollect(@Body RequestBody params);

    /**
     * Shares programs/queryByUserId with getUserPlanV2; as with getPlan and getPlanV2, only the
     * return model differs.
     */
    @GET(VERSION + "programs/queryByUserId")
    Observable<Plan> getUserPlan(@QueryMap Map<String, Object> param);//查询历史训练计划

    @GET(VERSION + "programs/queryByUserId")
    Observable<PlanList> getUserPlanV2(@QueryMap Map<String, Object> param);//查询历史训练计划

    /**
     * This query is a POST, so the caller must build a RequestBody for it.
     */
    @POST(VERSION + "resources/queryResourceVersion")
    Observable<ResourceResult> queryUpgrade(@Body RequestBody params);

    @GET(VERSION + "message/queryHelpCenter")
    Observable<HelperQuestionList> getHelper(@QueryMap Map<String, Object> param);

    @GET(VERSION + "programs/queryStat")
    Observable<WeekConsume> getWeekData(@QueryMap Map<String, Object> param);

    @GET(VERSION + "payOrder/queryUserWallet")
    Observable<WalletBalance> getWalletBalance(@Query("userId") String userId);

    @GET(VERSION + "payOrder/queryCurrencyHistory")
    Observable<WalletBill> getHistoryBill(@QueryMap Map<String, Object> param);

    /**
     * The reply is read into VerifyResult rather than CommonResult.
     */
    @POST(VERSION + "payOrder/checkCode")
    Observable<VerifyResult> checkVerifyCode(@Body RequestBody params);

    @POST(VERSION + "payOrder/setPayPassword")
    Observable<CommonResult> setPayPassword(@Body RequestBody params);

    @POST(VERSION + "payOrder/createPreOrder")
    Observable<PreOrder> createPreOrder(@Body RequestBody params);

    /**
     * A GET, so the order parameters travel in the URL query, under the same null rules as the
     * other query maps.
     */
    @GET(VERSION + "payOrder/createAlipay")
    Observable<AlipayOrderInfo> getAlipayOrderInfo(@QueryMap Map<String, Object> param);

    @GET(VERSION + "shipment/queryUserAddress")
    Observable<ReceiverInfo> getReceiverInfo(@QueryMap Map<String, Object> param);

    @POST(VERSION + "shipment/saveShipment")
    Observable<CommonResult> saveReceiverInfo(@Body RequestBody params);

    @POST(VERSION + "payOrder/payCounsel")
    Observable<CommonResult> payQueryCoach(@Body RequestBody params);

    @POST(VERSION + "payOrder/setPayAmount")
    Observable<CommonResult> setQueryAmount(@Body RequestBody params);

    /**
     * Although it is a lookup, this is a POST, so its inputs must be built into a RequestBody
     * rather than a query map, and the reply is read into QueryLeftCount.
     */
    @POST(VERSION + "payOrder/checkLeftCount")
    Observable<QueryLeftCount> getQueryLeftCount(@Body RequestBody params);

}
