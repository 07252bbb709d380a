/*
 * Turns each app feature (login, profile, community posts, training plans, exercises, coaches,
 * equipment, food, wallet and payments) into a call on one shared API service, passing a parameter
 * map and an HttpObserver that wraps the caller's OnDataLoadListener. Most maps start with the
 * signed-in user's id and the language setting read from StorageUtils, and the login paths write
 * those values through saveLoginInfo, so later calls use whatever the last login stored. Simple
 * calls go through HttpTools.doHttpSubscribe or the base class's doSubscribe. Multi-step flows
 * (check then send a code, update then refetch, upload then bind) chain RxJava observables with
 * flatMap and pass mPublishSubject to LifecycleTransformer at each step. Image uploads go straight
 * to the object storage client, and Alipay recharge runs the payment SDK on an io thread and turns
 * its status into a CommonResult.
 */
package live.joinfit.main.repository;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alipay.sdk.app.PayTask;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.network.HttpObserver;
import com.telbelix.base.network.HttpTools;
import com.telbelix.base.network.LifecycleEvent;
import com.telbelix.base.network.MVPRepository;
import com.telbelix.base.network.OnDataLoadListener;
import com.telbelix.base.network.transformer.HttpTransformer;
import com.telbelix.base.network.transformer.LifecycleTransformer;
import com.telbelix.base.network.transformer.SchedulerTransformer;
import com.telbelix.base.util.AppUtils;
import com.telbelix.base.util.CollectionUtils;
import com.telbelix.base.util.DateUtils;
import com.telbelix.base.util.FileUtils;
import com.telbelix.base.util.ResUtils;
import com.telbelix.base.util.TextConvertUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import live.joinfit.main.YuJianApplication;
import live.joinfit.main.constant.AccountType;
import live.joinfit.main.constant.BannerType;
import live.joinfit.main.constant.ChallengeQueryType;
import live.joinfit.main.constant.ChallengeResolve;
import live.joinfit.main.constant.CircleArticleQuery;
import live.joinfit.main.constant.DescriptionType;
import live.joinfit.main.constant.DietListQueryType;
import live.joinfit.main.constant.ExchangeRecordQueryType;
import live.joinfit.main.constant.ExploreArticleQuery;
import live.joinfit.main.constant.ExploreCoachOrder;
import live.joinfit.main.constant.ExploreCoachOrderV2;
import live.joinfit.main.constant.ExploreCoachQueryType;
import live.joinfit.main.constant.FansQueryType;
import live.joinfit.main.constant.MessageType;
import live.joinfit.main.constant.PlanQueryOrderType;
import live.joinfit.main.constant.PlanStatus;
import live.joinfit.main.constant.Platform;
import live.joinfit.main.constant.PushCategory;
import live.joinfit.main.constant.RankOrder;
import live.joinfit.main.constant.RechargeType;
import live.joinfit.main.constant.UserRoleType;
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
import live.joinfit.main.entity.UnreadMessageCount;
import live.joinfit.main.entity.UpgradeRequest;
import live.joinfit.main.entity.UploadCsvResult;
import live.joinfit.main.entity.UserInfo;
import live.joinfit.main.entity.WeekDailyConsume;
import live.joinfit.main.entity.WeeklyConsumeInfo;
import live.joinfit.main.entity.v2.OSSUploadResult;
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
import live.joinfit.main.entity.v2.user.wallet.AlipayResult;
import live.joinfit.main.entity.v2.user.wallet.PreOrder;
import live.joinfit.main.entity.v2.user.wallet.QueryLeftCount;
import live.joinfit.main.entity.v2.user.wallet.VerifyResult;
import live.joinfit.main.entity.v2.user.wallet.WalletBalance;
import live.joinfit.main.entity.v2.user.wallet.WalletBill;
import live.joinfit.main.event.UserInfoEvent;
import live.joinfit.main.receiver.TokenIncorrectReceiver;
import live.joinfit.main.util.ConvertUtils;
import live.joinfit.main.util.RongUtils;
import live.joinfit.main.util.StorageUtils;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no request state between calls: each public method builds a fresh map, starts one request
 * or chain, and reports through the listener it is given. The only instance state is the API
 * service, plus the lifecycle subject kept by MVPRepository.
 */
public class Repository extends MVPRepository {

    /**
     * Set once in each constructor from IApiService.Holder.getInstance() and never reassigned.
     * Every request method, including the inner flatMap steps, calls through this reference.
     */
    private IApiService mApiService;

    /**
     * Passes the presenter to MVPRepository and then fetches the shared API service. This
     * repository is later passed to HttpTools.doHttpSubscribe as `this`.
     */
    public Repository(IMVPPresenter presenter) {
        super(presenter);
        mApiService = IApiService.Holder.getInstance();
    }

    /**
     * Variant for callers that have a lifecycle subject but no presenter. It differs from the
     * other constructor only in what it hands to the superclass.
     */
    public Repository(PublishSubject<LifecycleEvent> publishSubject) {
        super(publishSubject);
        mApiService = IApiService.Holder.getInstance();
    }

    /**
     * Returns a new, mutable map for each call, so callers can add or overwrite keys without
     * affecting other requests. It holds userId from storage under USER_ID and language from
     * LANGUAGE, falling back to 1 when no language is stored. Many older methods below rebuild
     * these same two entries inline instead of calling this.
     */
    private static Map<String, Object> obtainParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        return params;
    }

    /**
     * Same base entries as obtainParams plus paging. For example, obtainPageParams(2, 20) yields
     * userId, language, pageNumber=2 and pageSize=20. Page numbers are passed through unchanged,
     * so their base (0 or 1) is whatever the caller uses.
     */
    private static Map<String, Object> obtainPageParams(int pageNumber, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        return params;
    }

    /**
     * 上传图片
     *
     * @param imagePaths 图片路径
     * @param listener   数据监听
     */
    public void uploadImages(List<String> imagePaths, final OnDataLoadListener<OSSUploadResult> listener) {
        // Generates one object key per local path in the same order, so fileNames.get(i) always
        // belongs to imagePaths.get(i). For example, two paths ending in .jpg and .png give two
        // keys under image/ that keep those extensions. The real work is done by the
        // three-argument overload.
        List<String> fileNames = new ArrayList<>();
        for (String imagePath : imagePaths) {
            fileNames.add(generateOSSFileName(imagePath));
        }
        uploadImages(imagePaths, fileNames, listener);
    }

    /**
     * Uploads each local file to object storage under its matching key and reports one
     * OSSUploadResult whose file-name list holds the resulting public URLs.
     */
    public void uploadImages(List<String> imagePaths, List<String> fileNames, final OnDataLoadListener<OSSUploadResult> listener) {
        final List<PutObjectRequest> requests;
        // Both counts come from CollectionUtils.sizeOf. If the counts differ, or both are zero,
        // the method returns before building any request, and the listener receives no callback at
        // all.
        int imagePathSize = CollectionUtils.sizeOf(imagePaths);
        int fileNamesSize = CollectionUtils.sizeOf(fileNames);
        if (imagePathSize != fileNamesSize) {
            return;
        }
        if (imagePathSize == 0) {
            return;
        }
        requests = new ArrayList<>();
        // Builds every PutObjectRequest before the stream starts. Uploading only begins when the
        // Observable below is subscribed.
        for (int i = 0; i < imagePaths.size(); i++) {
            String imagePath = imagePaths.get(i);
            String fileName = fileNames.get(i);
            // 构造上传请求
            PutObjectRequest request = new PutObjectRequest("velrinex", fileName, imagePath);
            ObjectMetadata metadata = new ObjectMetadata();
            // Each object is uploaded with the x-oss-object-acl header set to public-read. The
            // URLs built further down are plain host-plus-key strings, so reading them back
            // depends on that access setting.
            metadata.setHeader("x-oss-object-acl", "public-read");
            request.setMetadata(metadata);
            requests.add(request);
        }
        // Captured by the final map step, which replaces its list with the URL list. The empty
        // list set here means the field is not null before that replacement.
        final OSSUploadResult ossUploadResult = new OSSUploadResult();
        ossUploadResult.setFileNames(new ArrayList<String>());
        // The same observer instance is handed to SchedulerTransformer and then subscribed. Its
        // listener receives the final OSSUploadResult or the first error.
        final HttpObserver<OSSUploadResult> observer = new HttpObserver<>(listener);
        // Requests are emitted one at a time on an io thread. Each flatMap call blocks on
        // putObject and then emits the key at once through Observable.just, so the keys come out
        // in input order. The URL list therefore matches the order of imagePaths.
        Observable.fromIterable(requests)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<PutObjectRequest, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(PutObjectRequest request) throws Exception {
                        // This is a synchronous upload through the application-wide OSS client. If
                        // it throws, the exception ends the whole stream as an error, no URL list
                        // is produced, and files uploaded before the failure stay in the bucket.
                        YuJianApplication.getOSSClient().putObject(request);
                        // Emits the request's own object key, which equals fileNames.get(i), so
                        // the next steps can derive the URL without the client's response.
                        return Observable.just(request.getObjectKey());
                    }
                })
                .compose(new LifecycleTransformer<String>(getPublishSubject()))
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String objectKey) throws Exception {
                        // The URL is a fixed host prefix followed by the object key. For a key of
                        // the form image/<id>_<n>.png, the URL ends in that same path.
                        return "http://images.oss.example/" + objectKey;
                    }
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .map(new Function<List<String>, OSSUploadResult>() {
                    @Override
                    public OSSUploadResult apply(List<String> urls) throws Exception {
                        // Stores the collected URLs on the pre-built result object and emits it as
                        // the single value delivered to the listener.
                        ossUploadResult.setFileNames(urls);
                        return ossUploadResult;
                    }
                })
                .compose(new SchedulerTransformer<OSSUploadResult>(observer))
                .subscribe(observer);
    }

    /**
     * 更新检测
     *
     * @param listener 数据监听
     */
    public void queryUpgrade(OnDataLoadListener<ResourceResult> listener) {
        // The request body carries a single-element resources list. Its one UpgradeRequest holds
        // two fixed strings and the installed app version from AppUtils.getAppVersion().
        Map<String, Object> params = new HashMap<>();
        List<UpgradeRequest> requests = new ArrayList<>();
        requests.add(new UpgradeRequest("10000", "3", AppUtils.getAppVersion()));
        params.put("resources", requests);
        // The map is serialised into a request body by HttpTools.createRequestBody rather than
        // sent as plain query entries.
        HttpTools.doHttpSubscribe(this, mApiService.queryUpgrade(HttpTools.createRequestBody(params)), new HttpObserver<ResourceResult>(listener));
    }

    /**
     * 执行兑换
     *
     * @param commodityId 商品ID
     * @param listener    数据监听
     */
    public void doExchange(String commodityId, OnDataLoadListener<ExchangeResult> listener) {
        // Sends the commodity to exchange together with the stored user id and language. The
        // response type is ExchangeResult rather than CommonResult.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("commodityId", commodityId);
        HttpTools.doHttpSubscribe(this, mApiService.doExchange(HttpTools.createRequestBody(params)), new HttpObserver<ExchangeResult>(listener));
    }

    /**
     * 获取商品列表
     *
     * @param listener 数据监听
     */
    public void getCommodityList(OnDataLoadListener<CommodityList> listener) {
        // Needs only the user id and language. The map goes to the service as-is, not wrapped in a
        // request body.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        HttpTools.doHttpSubscribe(this, mApiService.getCommodityList(params), new HttpObserver<CommodityList>(listener));
    }

    /**
     * 获取商品详情
     *
     * @param commodityId 商品ID
     * @param listener    数据监听
     */
    public void getCommodityDetail(String commodityId, OnDataLoadListener<CommodityDetail> listener) {
        // Same base entries as getCommodityList plus commodityId. The id is passed through
        // unchanged, even when null.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("commodityId", commodityId);
        HttpTools.doHttpSubscribe(this, mApiService.getCommodityDetail(params), new HttpObserver<CommodityDetail>(listener));
    }

    /**
     * 获取我的兑换记录
     *
     * @param queryType  查询类型
     * @param pageNumber 页码
     * @param pageSize   每页显示条数
     * @param listener   数据监听
     */
    public void getExchangeRecord(ExchangeRecordQueryType queryType, int pageNumber, int pageSize, OnDataLoadListener<ExchangeRecordList> listener) {
        // queryType is sent as the enum's getValue(), and paging is passed through. A null
        // queryType throws before any request is made.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("queryType", queryType.getValue());
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        HttpTools.doHttpSubscribe(this, mApiService.getExchangeRecord(params), new HttpObserver<ExchangeRecordList>(listener));
    }

    /**
     * 获取积分记录
     *
     * @param pageNumber 页码
     * @param pageSize   每页显示条数
     * @param listener   数据监听
     */
    public void getPointRecord(int pageNumber, int pageSize, OnDataLoadListener<PointRecordList> listener) {
        // Builds the same entries obobtainPageParams would and passes the map directly to
        // getPointRecord.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        HttpTools.doHttpSubscribe(this, mApiService.getPointRecord(params), new HttpObserver<PointRecordList>(listener));
    }

    /**
     * 获取积分项列表
     *
     * @param listener 数据监听
     */
    public void getPointItems(OnDataLoadListener<PointItems> listener) {
        // Only the user id and language are sent; the server decides which point items come back.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        HttpTools.doHttpSubscribe(this, mApiService.getPointItems(params), new HttpObserver<PointItems>(listener));
    }

    /**
     * 获取帮助说明
     *
     * @param type     说明类型
     * @param listener 数据监听
     */
    public void getDescription(DescriptionType type, OnDataLoadListener<Description> listener) {
        // The description type is sent as the enum's value under the key type. Passing null fails
        // at getValue() before the request.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("type", type.getValue());
        HttpTools.doHttpSubscribe(this, mApiService.getDescription(params), new HttpObserver<Description>(listener));
    }

    /**
     * 获取默认地址
     *
     * @param listener 数据监听
     */
    public void getReceiverInfo(OnDataLoadListener<ReceiverInfo> listener) {
        // Reads the stored user's default receiver information using only the base entries.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        HttpTools.doHttpSubscribe(this, mApiService.getReceiverInfo(params), new HttpObserver<ReceiverInfo>(listener));
    }

    /**
     * 保存收货人信息接口
     *
     * @param dealId           交易ID
     * @param shipmentPerson   收货人姓名
     * @param provinceCode     收货人地址所在省
     * @param cityCode         收货人地址所在市
     * @param districtCode     收货人地址所在区（县）
     * @param shipmentAddress  收货人地址
     * @param contactTel       联系电话
     * @param listener         数据监听
     */
    public void saveReceiverInfo(String dealId, String shipmentPerson, String provinceCode, String cityCode,
                                 String districtCode, String shipmentAddress, String contactTel, OnDataLoadListener<CommonResult> listener) {
        // Every receiver field is put into the map even when null or empty, and the whole map is
        // sent as a request body tied to the given dealId.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("dealId", dealId);
        params.put("shipmentPerson", shipmentPerson);
        params.put("provinceCode", provinceCode);
        params.put("cityCode", cityCode);
        params.put("districtCode", districtCode);
        params.put("shipmentAddress", shipmentAddress);
        params.put("contactTel", contactTel);
        HttpTools.doHttpSubscribe(this, mApiService.saveReceiverInfo(HttpTools.createRequestBody(params)), new HttpObserver<CommonResult>(listener));
    }

    /**
     * 绑定推送
     *
     * @param channelId 推送渠道的方式
     * @param listener  数据监听
     */
    public void bindPush(String channelId, OnDataLoadListener<CommonResult> listener) {
        // The stored user id is sent twice, as userId and as pushingUserId, so both refer to the
        // signed-in account.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("pushingUserId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("channelId", channelId);
        // deviceType is always the fixed string "3" for every push binding made here.
        params.put("deviceType", "3");
        HttpTools.doHttpSubscribe(this, mApiService.bindPush(HttpTools.createRequestBody(params)), new HttpObserver<CommonResult>(listener));
    }

    /**
     * 绑定平台
     *
     * @param openId   第三方Id
     * @param platform 平台
     * @param listener 数据监听
     */
    public void bindPlatform(String openId, Platform platform, OnDataLoadListener<CommonResult> listener) {
        // The openId and platform value identify the third-party account being linked to the
        // stored user.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("openId", openId);
        params.put("platform", platform.getValue());
        HttpTools.doHttpSubscribe(this, mApiService.bindPlatform(HttpTools.createRequestBody(params)), new HttpObserver<CommonResult>(listener));
    }

    /**
     * 取消绑定平台
     *
     * @param openId   第三方Id
     * @param platform 平台
     * @param listener 数据监听
     */
    public void unbindPlatform(String openId, Platform platform, OnDataLoadListener<CommonResult> listener) {
        // Takes the same inputs and body shape as bindPlatform but calls the unbind endpoint.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("openId", openId);
        params.put("platform", platform.getValue());
        HttpTools.doHttpSubscribe(this, mApiService.unbindPlatform(HttpTools.createRequestBody(params)), new HttpObserver<CommonResult>(listener));
    }

    /**
     * 获取绑定信息
     *
     * @param listener 数据监听
     */
    public void getPlatformBindInfo(OnDataLoadListener<PlatformBindInfo> listener) {
        // Fetches the stored user's third-party bindings using only the base entries.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        HttpTools.doHttpSubscribe(this, mApiService.getPlatformBindInfo(params), new HttpObserver<PlatformBindInfo>(listener));
    }

    /**
     * 注册
     *
     * @param mobile   手机号码
     * @param pwd      密码
     * @param nickname 用户名
     * @param code     验证码
     * @param openId   第三方信息
     * @param avatar   头像
     * @param platform 第三方平台
     * @param listener 数据监听
     */
    public void doRegister(String mobile, String pwd, String nickname, String code, String openId, String avatar, Platform platform,
                           String recommendUserId, final OnDataLoadListener<LoginResult> listener) {
        // No userId is sent, because the account does not exist yet. The phone, password, code,
        // nickname, avatar and language always go in the body.
        Map<String, Object> params = new HashMap<>();
        params.put("mobilePhone", mobile);
        params.put("password", pwd);
        params.put("verifyCode", code);
        params.put("nickname", nickname);
        params.put("headPhoto", avatar);
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        // The third-party pair is added only when openId is non-empty and platform is non-null, so
        // a plain phone registration sends neither key.
        if (!TextUtils.isEmpty(openId) && platform != null) {
            params.put("openId", openId);
            params.put("platform", platform.getValue());
        }
        // Registration returns a LoginResult, so a successful registration also signs the user in.
        HttpTools.doHttpSubscribe(this, mApiService.doRegister(HttpTools.createRequestBody(params)),
                new HttpObserver<LoginResult>(listener) {
                    @Override
                    public void onNext(LoginResult result) {
                        // Before the listener sees the result, TokenIncorrectReceiver is reset and
                        // the new account's ids and tokens are written to storage. Calling
                        // super.onNext last means listener code already reads the new USER_ID.
                        TokenIncorrectReceiver.reset();
                        saveLoginInfo(result);
                        super.onNext(result);
                    }
                });
    }

    /**
     * 获取验证码
     *
     * @param mobile      手机号码
     * @param checkExist  是否判断手机号是否已经注册
     * @param onDataLoadListener 数据监听
     */
    public void getVerifyCode(final String mobile, boolean checkExist, final OnDataLoadListener<CommonResult> onDataLoadListener) {
        // Declared final because the flatMap step below reads it when the existence check emits.
        // The same map serves both branches.
        final Map<String, Object> params = new HashMap<>();
        params.put("mobilePhone", mobile);
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        // When checkExist is true, the code request is sent only after the existence check emits a
        // value through HttpTransformer. An error from the check goes straight to the observer,
        // and no code is requested.
        if (checkExist) {
            mApiService.checkAccountExist(mobile, AccountType.PHONE.getValue(), StorageUtils.getInt("LANGUAGE", 1))
                    .compose(new LifecycleTransformer<CommonResult>(mPublishSubject))
                    .compose(new HttpTransformer<CommonResult>())
                    .flatMap(new Function<CommonResult, ObservableSource<CommonResult>>() {
                        @Override
                        public ObservableSource<CommonResult> apply(CommonResult commonResult) throws Exception {
                            // Builds the second request inside flatMap, so it is created only for
                            // a check result that got through. It has its own lifecycle and HTTP
                            // transformers.
                            return mApiService.getVerifyCode(params)
                                    .compose(new LifecycleTransformer<CommonResult>(mPublishSubject))
                                    .compose(new HttpTransformer<CommonResult>());
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpObserver<CommonResult>(onDataLoadListener));
        } else {
            // Without the check, the code request goes out directly with the same params map.
            HttpTools.doHttpSubscribe(this, mApiService.getVerifyCode(params), new HttpObserver<CommonResult>(onDataLoadListener));
        }
    }

    /**
     * 重置密码
     *
     * @param account  账户（手机号、邮箱等）
     * @param password 新密码
     * @param code     验证码
     * @param onDataLoadListener 数据监听
     */
    public void resetPassword(String account, String password, String code, final OnDataLoadListener<CommonResult> onDataLoadListener) {
        // The reset body holds the account, new password, verify code and language. No userId is
        // sent, because the caller may not be signed in.
        Map<String, Object> params = new HashMap<>();
        params.put("account", account);
        params.put("newPassword", password);
        params.put("verifyCode", code);
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        // The account is always checked with the phone account type, whatever kind of account
        // string is passed in.
        mApiService.checkAccountExist(account, AccountType.PHONE.getValue(), StorageUtils.getInt("LANGUAGE", 1))
                .compose(new LifecycleTransformer<CommonResult>(mPublishSubject))
                .compose(new HttpTransformer<CommonResult>())
                .filter(new Predicate<CommonResult>() {
                    @Override
                    public boolean test(CommonResult result) throws Exception {
                        // When the check result's code equals the string "200", the listener's
                        // onFailed gets "400" and the not-exist message, and the item is dropped.
                        // The stream then completes without sending the reset request.
                        if ("200".equals(result.getCode())) {
                            onDataLoadListener.onFailed("400",
                                    ResUtils.getString(live.joinfit.main.R.string.forget_account_not_exist));
                            return false;
                        }
                        return true;
                    }
                })
                .onExceptionResumeNext(mApiService.resetPassword(HttpTools.createRequestBody(params))
                        .compose(new LifecycleTransformer<CommonResult>(mPublishSubject))
                        .compose(new HttpTransformer<CommonResult>()))
                .subscribe(new HttpObserver<CommonResult>(onDataLoadListener));
    }

    /**
     * 登录
     *
     * @param account  账号
     * @param pwd      密码
     * @param listener 数据监听
     */
    public void doLogin(String account, String pwd, OnDataLoadListener<LoginResult> listener) {
        // Account and password go to the service as map entries, not as a request body.
        Map<String, Object> params = new HashMap<>();
        params.put("account", account);
        params.put("password", pwd);
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        HttpTools.doHttpSubscribe(this, mApiService.doLogin(params), new HttpObserver<LoginResult>(listener) {
            @Override
            public void onNext(LoginResult result) {
                // Same post-login sequence as doRegister: reset, persist the login fields, then
                // notify the listener, so the listener always runs after storage is updated.
                TokenIncorrectReceiver.reset();
                saveLoginInfo(result);
                super.onNext(result);
            }
        });
    }

    /**
     * 第三方登录
     *
     * @param openId   第三方Id
     * @param platform 平台
     * @param listener 数据监听
     */
    public void doLoginPlatform(String openId, Platform platform, OnDataLoadListener<LoginResult> listener) {
        // Signs in with only the third-party openId, platform and language. No phone or password
        // is involved.
        Map<String, Object> params = new HashMap<>();
        params.put("openId", openId);
        params.put("platform", platform.getValue());
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        HttpTools.doHttpSubscribe(this, mApiService.doPlatformLogin(params), new HttpObserver<LoginResult>(listener) {
            @Override
            public void onNext(LoginResult result) {
                // A successful third-party login replaces the stored identity exactly as a
                // password login does.
                TokenIncorrectReceiver.reset();
                saveLoginInfo(result);
                super.onNext(result);
            }
        });
    }

    /**
     * 保存用户信息
     *
     * @param result 登录结果
     */
    private static void saveLoginInfo(LoginResult result) {
        // Overwrites the stored identity fields, and every later request reads USER_ID back from
        // here. IS_COACH is stored as a boolean, true only when the role type maps to
        // UserRoleType.COACH.
        StorageUtils.put("USER_ID", result.getUserId());
        StorageUtils.put("NICKNAME", result.getNickname());
        StorageUtils.put("AVATAR", result.getHeadPhotoUrl());
        StorageUtils.put("USER_LOGIN_ID", result.getUserLoginId());
        StorageUtils.put("ACCESS_TOKEN", result.getAccessToken());
        StorageUtils.put("RONG_ACCESS_TOKEN", result.getRongyunAccessToken());
        StorageUtils.put("IS_COACH", UserRoleType.fromValue(result.getRoleType()) == UserRoleType.COACH);
    }

    /**
     * 修改用户信息
     *
     * @param params   参数
     * @param listener 数据监听
     */
    public void updateUserInfo(Map<String, Object> params, final OnDataLoadListener<UserInfo> listener) {
        // Mutates the caller's map in place: it adds userId and language and overwrites any userId
        // the caller put there.
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        // Missing profile fields are filled from storage so the server receives the current
        // values. For example, a map holding only gender is sent with the stored NICKNAME, AREA
        // and COMMENT values as nickname, address and comments.
        if (!params.containsKey("nickname")) {
            params.put("nickname", StorageUtils.getString("NICKNAME"));
        }
        if (!params.containsKey("address")) {
            params.put("address", StorageUtils.getString("AREA"));
        }
        if (!params.containsKey("comments")) {
            params.put("comments", StorageUtils.getString("COMMENT"));
        }
        // The update must succeed before anything else happens. Only an emitted CommonResult
        // triggers the follow-up profile fetch, and an error ends the chain at the listener.
        mApiService.updateUserInfo(HttpTools.createRequestBody(params))
                .compose(new HttpTransformer<CommonResult>())
                .compose(new LifecycleTransformer<CommonResult>(mPublishSubject))
                .flatMap(new Function<CommonResult, ObservableSource<UserInfo>>() {
                    @Override
                    public ObservableSource<UserInfo> apply(CommonResult result) throws Exception {
                        Map<String, Object> params = new HashMap<>();
                        params.put("userId", StorageUtils.getString("USER_ID"));
                        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
                        // partyId is set to the stored user's own id, so the refetch always
                        // returns the signed-in user's profile.
                        params.put("partyId", StorageUtils.getString("USER_ID"));
                        return mApiService.getUserInfo(params)
                                .compose(new LifecycleTransformer<UserInfo>(mPublishSubject))
                                .compose(new HttpTransformer<UserInfo>());
                    }
                })
                .subscribe(new HttpObserver<UserInfo>(listener) {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        // The fresh profile is cached field by field, and these are the same keys
                        // that fill missing fields on the next update. Storage is written before
                        // the event is posted and before the listener is called.
                        StorageUtils.put("BIRTHDAY", userInfo.getUser().getBirthdate());
                        StorageUtils.put("GENDER", userInfo.getUser().getGender());
                        StorageUtils.put("HEIGHT", userInfo.getUser().getHeight());
                        StorageUtils.put("WEIGHT", userInfo.getUser().getWeight());
                        StorageUtils.put("TARGET_TYPE", userInfo.getUser().getTargetType());
                        StorageUtils.put("TRAIN_STATUS", userInfo.getUser().getTrainStatus());
                        StorageUtils.put("AVATAR", userInfo.getUser().getHeadPhotoUrl());
                        StorageUtils.put("NICKNAME", userInfo.getUser().getNickname());
                        StorageUtils.put("AREA", userInfo.getUser().getAddress());
                        StorageUtils.put("COMMENT", userInfo.getUser().getComments());

                        // Other subscribers learn about the new profile through EventBus, in
                        // addition to the listener passed in here.
                        EventBus.getDefault().post(new UserInfoEvent(userInfo));
                        super.onNext(userInfo);
                    }
                });
    }

    /**
     * 提交意见反馈
     *
     * @param suggestion 意见反馈
     * @param listener   数据监听
     */
    public void sendFeedback(String suggestion, final OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("level", 1);
        params.put("suggestion", suggestion);
        HttpTools.doHttpSubscribe(this, mApiService.sendFeedback(HttpTools.createRequestBody(params)), new HttpObserver<CommonResult>(listener));
    }

    /**
     * 获取用户信息
     *
     * @param personId 用户ID
     * @param listener 数据监听
     */
    public void getUserInfo(final String personId, OnDataLoadListener<UserInfo> listener) {
        // personId must not be null, because the observer calls equals on it. It is final so the
        // anonymous observer can compare it with the stored user id.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("partyId", personId);
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        HttpTools.doHttpSubscribe(this, mApiService.getUserInfo(params), new HttpObserver<UserInfo>(listener) {
            @Override
            public void onNext(UserInfo userInfo) {
                // Storage is updated and the EventBus event is posted only when the fetched
                // profile is the signed-in user's own. Fetching another user leaves the local
                // profile untouched.
                if (personId.equals(StorageUtils.getString("USER_ID"))) {
                    StorageUtils.put("BIRTHDAY", userInfo.getUser().getBirthdate());
                    StorageUtils.put("GENDER", userInfo.getUser().getGender());
                    StorageUtils.put("HEIGHT", userInfo.getUser().getHeight());
                    StorageUtils.put("WEIGHT", userInfo.getUser().getWeight());
                    StorageUtils.put("TARGET_TYPE", userInfo.getUser().getTargetType());
                    StorageUtils.put("TRAIN_STATUS", userInfo.getUser().getTrainStatus());
                    StorageUtils.put("AVATAR", userInfo.getUser().getHeadPhotoUrl());
                    StorageUtils.put("NICKNAME", userInfo.getUser().getNickname());
                    StorageUtils.put("AREA", userInfo.getUser().getAddress());
                    StorageUtils.put("COMMENT", userInfo.getUser().getComments());

                    EventBus.getDefault().post(new UserInfoEvent(userInfo));
                }
                // RongUtils.refreshUserInfo is called for every profile fetched, the user's own or
                // another's, before the listener receives it.
                RongUtils.refreshUserInfo(userInfo.getUser());
                super.onNext(userInfo);
            }
        });
    }

    /**
     * 获取发现数据
     *
     * @param listener 数据监听
     */
    public void getExploreBanner(BannerType type, OnDataLoadListener<ExploreBanner> listener) {
        // Sends only language and the banner catalog value; no user id goes with this request.
        Map<String, Object> params = new HashMap<>();
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("selectionCatalog", type.getValue());
        HttpTools.doHttpSubscribe(this, mApiService.getExploreBanner(params), new HttpObserver<ExploreBanner>(listener));
    }

    /**
     * 获取未读消息数
     *
     * @param listener 数据监听
     */
    public void getUnreadMessageCount(OnDataLoadListener<UnreadMessageCount> listener) {
        // The loop runs i = 1 to 6 and appends each number followed by ",|", so the string sent as
        // timestampStr is "1,|2,|3,|4,|5,|6,|". Nothing in it depends on the user or the current
        // time.
        StringBuilder builder = new StringBuilder();
        for (int i = 1; i < 7; i++) {
            builder.append(i);
            builder.append(",|");
        }
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("timestampStr", builder.toString());
        HttpTools.doHttpSubscribe(this, mApiService.getUnreadMessageCount(params), new HttpObserver<UnreadMessageCount>(listener));
    }

    /**
     * 获取消息列表
     *
     * @param messageType 消息类型
     * @param pageNumber  页码
     * @param pageSize    每页条数
     * @param listener    数据监听
     */
    public void getMessage(MessageType messageType, String timestamp, int pageNumber, int pageSize, OnDataLoadListener<Message> listener) {
        // The timestamp string is passed through unchanged along with the message type value and
        // paging.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("messageType", messageType.getValue());
        params.put("timestamp", timestamp);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        HttpTools.doHttpSubscribe(this, mApiService.getMessage(params), new HttpObserver<Message>(listener));
    }

    /**
     * 获取社区消息列表
     *
     * @param timestamp  时间戳
     * @param pageNumber 页码
     * @param pageSize   每页条数
     * @param listener   数据监听
     */
    public void getSocialMessage(String timestamp, int pageNumber, int pageSize, OnDataLoadListener<Message> listener) {
        // Like getMessage but without a message type, and it calls the social-message endpoint.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("timestamp", timestamp);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        HttpTools.doHttpSubscribe(this, mApiService.getSocialMessage(params), new HttpObserver<Message>(listener));
    }

    /**
     * 获取帮助中心问题列表
     *
     * @param keyWord  问题关键字
     * @param listener 数据监听
     */
    public void getHelper(String keyWord, OnDataLoadListener<HelperQuestionList> listener) {
        // One of the newer methods that starts from obtainParams. Only keyWord is added, and it is
        // sent even when null.
        Map<String, Object> params = obtainParams();
        params.put("keyWord", keyWord);
        HttpTools.doHttpSubscribe(this, mApiService.getHelper(params), new HttpObserver<HelperQuestionList>(listener));
    }

    /**
     * 获取发现文章列表
     *
     * @param type         请求类型
     * @param order        排序方式
     * @param articleLabel 标签
     * @param pageNumber   页码
     * @param pageSize     每页条数
     * @param listener     数据监听
     */
    public void getExploreArticle(ExploreArticleQuery.Type type, ExploreArticleQuery.Order order, String cataId, String articleLabel, int pageNumber, int pageSize, final OnDataLoadListener<ExploreArticle> listener) {
        // Unlike most requests here, this one carries no language entry. cataId and articleLabel
        // are sent even when empty or null.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("queryType", type.getValue());
        params.put("orderBy", order.getValue());
        params.put("selectionCatalogId", cataId);
        params.put("selectionTagName", articleLabel);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        HttpTools.doHttpSubscribe(this, mApiService.getExploreArticle(params), new HttpObserver<ExploreArticle>(listener));
    }

    /**
     * 获取发现文章详情
     *
     * @param articleId 文章ID
     * @param listener  数据监听
     */
    public void getExploreArticleDetail(String articleId, OnDataLoadListener<ExploreArticleDetail> listener) {
        // The article id is sent under docId, the key the explore endpoints use here, rather than
        // articleId.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("docId", articleId);
        HttpTools.doHttpSubscribe(this, mApiService.getExploreArticleDetail(params), new HttpObserver<ExploreArticleDetail>(listener));
    }

    /**
     * 获取圈子热门动态
     *
     * @param pageNumber 页码
     * @param pageSize   每页条数
     * @param listener   数据监听
     */
    public void getCircleHotArticle(int pageNumber, int pageSize, OnDataLoadListener<CircleArticle> listener) {
        // Hot posts are paged like the other lists and need only the base entries and paging.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        HttpTools.doHttpSubscribe(this, mApiService.getCircleHotArticle(params), new HttpObserver<CircleArticle>(listener));
    }

    /**
     * 获取圈子动态
     *
     * @param pageNumber 页码
     * @param pageSize   每页条数
     * @param listener   数据监听
     */
    public void getCircleArticle(int pageNumber, int pageSize, CircleArticleQuery query, OnDataLoadListener<CircleArticle> listener) {
        // Same as getCircleHotArticle plus a queryType from CircleArticleQuery. A null query
        // throws before the request.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        params.put("queryType", query.getValue());
        HttpTools.doHttpSubscribe(this, mApiService.getCircleArticle(params), new HttpObserver<CircleArticle>(listener));
    }

    /**
     * 文章点赞
     *
     * @param articleId 文章ID
     * @param listener  数据监听
     */
    public void doCircleLike(String articleId, OnDataLoadListener<CommonResult> listener) {
        // Circle likes use articleId, while explore-article likes further down use docId for the
        // same kind of id.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("articleId", articleId);
        HttpTools.doHttpSubscribe(this, mApiService.doCircleLike(HttpTools.createRequestBody(params)), new HttpObserver<CommonResult>(listener));
    }

    /**
     * 取消文章点赞
     *
     * @param articleId 文章ID
     * @param listener  数据监听
     */
    public void doCircleCancelLike(String articleId, OnDataLoadListener<CommonResult> listener) {
        // Mirror of doCircleLike with the same body; only the endpoint differs.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("articleId", articleId);
        HttpTools.doHttpSubscribe(this, mApiService.doCircleCancelLike(HttpTools.createRequestBody(params)), new HttpObserver<CommonResult>(listener));
    }

    /**
     * 关注用户
     *
     * @param partyId  对方用户ID
     * @param listener 数据监听
     */
    public void doConcern(String partyId, OnDataLoadListener<CommonResult> listener) {
        // The target user is sent as concernedUserId, and the stored user is the one who follows.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("concernedUserId", partyId);
        HttpTools.doHttpSubscribe(this, mApiService.doConcern(HttpTools.createRequestBody(params)), new HttpObserver<CommonResult>(listener));
    }

    /**
     * 不再关注用户
     *
     * @param partyId  对方用户ID
     * @param listener 数据监听
     */
    public void doCancelConcern(String partyId, OnDataLoadListener<CommonResult> listener) {
        // Same body as doConcern, sent to the cancel endpoint.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("concernedUserId", partyId);
        HttpTools.doHttpSubscribe(this, mApiService.doCancelConcern(HttpTools.createRequestBody(params)), new HttpObserver<CommonResult>(listener));
    }

    /**
     * 发现文章点赞
     *
     * @param articleId 文章ID
     * @param listener  数据监听
     */
    public void doExploreLike(String articleId, OnDataLoadListener<CommonResult> listener) {
        // Explore likes send the id as docId, matching getExploreArticleDetail.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("docId", articleId);
        HttpTools.doHttpSubscribe(this, mApiService.doExploreLike(HttpTools.createRequestBody(params)), new HttpObserver<CommonResult>(listener));
    }

    /**
     * 取消发现文章点赞
     *
     * @param articleId 文章ID
     * @param listener  数据监听
     */
    public void doExploreCancelLike(String articleId, OnDataLoadListener<CommonResult> listener) {
        // Same body as doExploreLike, sent to the cancel endpoint.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("docId", articleId);
        HttpTools.doHttpSubscribe(this, mApiService.doExploreCancelLike(HttpTools.createRequestBody(params)), new HttpObserver<CommonResult>(listener));
    }

    /**
     * 收藏发现文章
     *
     * @param articleId 文章ID
     * @param listener  数据监听
     */
    public void doExploreCollect(String articleId, OnDataLoadListener<CommonResult> listener) {
        // Collecting uses the same docId body as liking, only the endpoint differs.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("docId", articleId);
        HttpTools.doHttpSubscribe(this, mApiService.doExploreCollect(HttpTools.createRequestBody(params)), new HttpObserver<CommonResult>(listener));
    }

    /**
     * 取消收藏文章
     *
     * @param articleId 文章ID
     * @param listener  数据监听
     */
    public void doExploreCancelCollect(String articleId, OnDataLoadListener<CommonResult> listener) {
        // Same body as doExploreCollect, sent to the cancel endpoint.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("docId", articleId);
        HttpTools.doHttpSubscribe(this, mApiService.doExploreCancelCollect(HttpTools.createRequestBody(params)), new HttpObserver<CommonResult>(listener));
    }

    /**
     * 获取动态详情
     *
     * @param articleId 文章ID
     * @param listener  数据监听
     */
    public void getArticleDetail(String articleId, OnDataLoadListener<CircleArticleDetail> listener) {
        // Circle post detail is looked up by articleId, unlike explore detail, which uses docId.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("articleId", articleId);
        HttpTools.doHttpSubscribe(this, mApiService.getArticleDetail(params), new HttpObserver<CircleArticleDetail>(listener));
    }

    /**
     * 发表动态
     *
     * @param content   动态内容
     * @param imageUrls 动态图片
     * @param listener  数据监听
     */
    public void postArticle(String content, List<String> imageUrls, String address, OnDataLoadListener<CommonResult> listener) {
        // Builds the post body from the stored user, the text and the image URLs, such as those
        // returned by uploadImages.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("content", content);
        // Image URLs are joined with "|". For example, two URLs a and b become "a|b", and an empty
        // list becomes an empty string.
        params.put("articleImage", TextUtils.join("|", imageUrls));
        // coordinate is sent only when both stored latitude and longitude are non-zero, formatted
        // "lat,lng". For example, 31.2 and 121.5 give "31.2,121.5". A location exactly on the
        // equator or the prime meridian counts as unset.
        if (StorageUtils.getDouble("LATITUDE") != 0 && StorageUtils.getDouble("LONGITUDE") != 0) {
            params.put("coordinate", String.valueOf(StorageUtils.getDouble("LATITUDE")) +
                    "," + String.valueOf(StorageUtils.getDouble("LONGITUDE")));
        }
        // address is included only when non-empty, so an empty string and null are both left out.
        if (!TextUtils.isEmpty(address)) {
            params.put("address", address);
        }
        Log.i("qwer", String.valueOf(System.currentTimeMillis()));
        HttpTools.doHttpSubscribe(this, mApiService.postArticle(HttpTools.createRequestBody(params)), new HttpObserver<CommonResult>(listener));
        Log.i("qwer", String.valueOf(System.currentTimeMillis()));
    }

    /**
     * 发表评论
     *
     * @param articleId 文章ID
     * @param comment   评论内容
     * @param replyId   回复人ID
     * @param listener  数据监听
     */
    public void postComment(String articleId, String comment, String replyId, OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("content", comment);
        params.put("articleId", articleId);
        // replyUser is added only for a reply. A top-level comment has no replyUser key at all.
        if (!TextUtils.isEmpty(replyId)) {
            params.put("replyUser", replyId);
        }
        HttpTools.doHttpSubscribe(this, mApiService.postComment(HttpTools.createRequestBody(params)), new HttpObserver<CommonResult>(listener));
    }

    /**
     * 删除评论
     *
     * @param commentId 评论ID
     * @param listener  数据监听
     */
    public void deleteComment(String commentId, OnDataLoadListener<CommonResult> listener) {
        // Deletion is keyed only by commentId, with the stored user sent as userId.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("commentId", commentId);
        HttpTools.doHttpSubscribe(this, mApiService.deleteComment(HttpTools.createRequestBody(params)), new HttpObserver<CommonResult>(listener));
    }

    /**
     * 举报
     *
     * @param articleId 文章ID
     * @param reason    举报理由
     * @param listener  数据监听
     */
    public void report(String articleId, String reason, OnDataLoadListener<CommonResult> listener) {
        // The reason text is sent unchanged with the post id and the stored user.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("articleId", articleId);
        params.put("reason", reason);
        HttpTools.doHttpSubscribe(this, mApiService.report(HttpTools.createRequestBody(params)), new HttpObserver<CommonResult>(listener));
    }

    /**
     * 删除动态
     *
     * @param articleId 文章ID
     * @param listener  数据监听
     */
    public void deleteCircleArticle(String articleId, OnDataLoadListener<CommonResult> listener) {
        // Deletes by articleId, sent as a request body like the other circle write calls.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("articleId", articleId);
        HttpTools.doHttpSubscribe(this, mApiService.deleteCircleArticle(HttpTools.createRequestBody(params)), new HttpObserver<CommonResult>(listener));
    }

    /**
     * 获取学生粉丝列表
     *
     * @param partyId    用户ID
     * @param queryType  查询类型
     * @param pageNumber 页码
     * @param pageSize   每页条数
     * @param listener   数据监听
     */
    public void getStudentFans(String partyId, FansQueryType queryType, int pageNumber, int pageSize, OnDataLoadListener<Fans> listener) {
        // The profile owner is sent as partyId, while userId stays the signed-in user.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("partyId", partyId);
        params.put("queryType", queryType.getValue());
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        HttpTools.doHttpSubscribe(this, mApiService.getStudentFans(params), new HttpObserver<Fans>(listener));
    }

    /**
     * 获取教练粉丝列表
     *
     * @param partyId    用户ID
     * @param queryType  查询类型
     * @param pageNumber 页码
     * @param pageSize   每页条数
     * @param listener   数据监听
     */
    public void getCoachFans(String partyId, FansQueryType queryType, int pageNumber, int pageSize, OnDataLoadListener<Fans> listener) {
        // The coach variant sends the profile owner under trainerId instead of partyId, and
        // otherwise matches getStudentFans.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("trainerId", partyId);
        params.put("queryType", queryType.getValue());
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        HttpTools.doHttpSubscribe(this, mApiService.getCoachFans(params), new HttpObserver<Fans>(listener));
    }

    /**
     * 获取用户动态列表
     *
     * @param userId     用户ID
     * @param pageNumber 页码
     * @param pageSize   每页条数
     * @param listener   数据监听
     */
    public void getUserArticles(String userId, int pageNumber, int pageSize, OnDataLoadListener<CircleArticle> listener) {
        // userId here is the profile being viewed, not the stored user, so this request never
        // includes the signed-in user's id.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        HttpTools.doHttpSubscribe(this, mApiService.getUserArticles(params), new HttpObserver<CircleArticle>(listener));
    }

    /**
     * 获取计划列表
     * @param pageNumber 页码
     * @param pageSize 每页条数
     * @param listener 数据监听
     */
    @Deprecated
    public void getPlan(int pageNumber, int pageSize, OnDataLoadListener<Plan> listener) {
        // The older plan list returns Plan and uses the original plan endpoint. The newer
        // overloads below return PlanList through getPlanV2.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        HttpTools.doHttpSubscribe(this, mApiService.getPlan(params), new HttpObserver<Plan>(listener));
    }

    /**
     * 获取训练计划
     * @param orderType 计划查询类型
     * @param pageNumber 页码
     * @param pageSize 每页条数
     * @param listener 数据监听
     */
    public void getPlan(PlanQueryOrderType orderType, int pageNumber, int pageSize, OnDataLoadListener<PlanList> listener) {
        // Delegates with an empty name and empty filters. The empty filters are dropped by the
        // full overload, but name is still sent as "".
        getPlan("", orderType, "", "", "", pageNumber, pageSize, listener);
    }

    /**
     * 获取训练计划
     * @param orderType 计划查询类型
     * @param level 计划难度等级
     * @param whichParts 训练部位ID集
     * @param equipmentType 训练计划所需器械类型ID
     * @param pageNumber 页码
     * @param pageSize 每页条数
     * @param listener 数据监听
     */
    public void getPlan(PlanQueryOrderType orderType, String level, String whichParts, String equipmentType,
                        int pageNumber, int pageSize, OnDataLoadListener<PlanList> listener) {
        // Filtered list without a search term. Any filter given as an empty string is left out of
        // the request.
        getPlan("", orderType, level, whichParts, equipmentType, pageNumber, pageSize, listener);
    }

    /**
     * 获取训练计划
     * @param name 模糊搜索词（留空）
     * @param pageNumber 页码
     * @param pageSize 每页条数
     * @param listener 数据监听
     */
    public void getPlan(String name, int pageNumber, int pageSize, OnDataLoadListener<PlanList> listener) {
        // Name search always orders by PlanQueryOrderType.TIME and applies no filters.
        getPlan(name, PlanQueryOrderType.TIME, "", "", "", pageNumber, pageSize, listener);
    }

    /**
     * 获取训练计划
     * @param name 模糊搜索词（留空）
     * @param orderType 计划查询类型
     * @param level 计划难度等级
     * @param whichParts 训练部位ID集
     * @param equipmentType 训练计划所需器械类型ID
     * @param pageNumber 页码
     * @param pageSize 每页条数
     * @param listener 数据监听
     */
    public void getPlan(String name, PlanQueryOrderType orderType, String level, String whichParts,
                        String equipmentType, int pageNumber, int pageSize, OnDataLoadListener<PlanList> listener) {
        // name and orderType are always sent, and the filters only when non-empty. For example,
        // level "2" with empty parts and equipment sends level but neither whichParts nor
        // equipmentType.
        Map<String, Object> params = obtainPageParams(pageNumber, pageSize);
        params.put("name", name);
        params.put("orderType", orderType.getValue());
        if (!TextUtils.isEmpty(level)) {
            params.put("level", level);
        }
        if (!TextUtils.isEmpty(whichParts)) {
            params.put("whichParts", whichParts);
        }
        if (!TextUtils.isEmpty(equipmentType)) {
            params.put("equipmentType", equipmentType);
        }
        // The diamond infers HttpObserver<PlanList> from the listener, and the request goes to the
        // V2 plan endpoint.
        HttpTools.doHttpSubscribe(this, mApiService.getPlanV2(params), new HttpObserver<>(listener));
    }

    /**
     * 获取计划详情
     * @param programId 计划ID
     * @param listener 数据监听
     */
    public void getPlanDetail(String programId, OnDataLoadListener<PlanDetail> listener) {
        // Looks up a catalogue plan by programId and returns the older PlanDetail type.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("programId", programId);
        HttpTools.doHttpSubscribe(this, mApiService.getPlanDetail(params), new HttpObserver<PlanDetail>(listener));
    }

    /**
     * 获取计划详情
     * @param programId 计划ID
     * @param listener 数据监听
     */
    public void getPlanDetailV2(String programId, OnDataLoadListener<PlanDetailV2> listener) {
        // V2 detail starts from obtainParams and returns PlanDetailV2 from the V2 endpoint.
        Map<String, Object> params = obtainParams();
        params.put("programId", programId);
        HttpTools.doHttpSubscribe(this, mApiService.getPlanDetailV2(params), new HttpObserver<>(listener));
    }

    /**
     * 获取个人训练计划完成情况
     * @param listener 数据监听
     */
    public void getWeekConsume(OnDataLoadListener<WeekConsume> listener) {
        // The request needs only the base entries, built fresh by obtainParams.
        HttpTools.doHttpSubscribe(this, mApiService.getWeekData(obtainParams()), new HttpObserver<>(listener));
    }

    /**
     * 结束计划
     * @param programId 计划ID
     * @param finishTime 完成时间
     * @param listener 数据监听
     */
    public void finishPlan(String programId, int finishTime, final OnDataLoadListener<PlanFinishResult> listener) {
        // finishTime is sent as the integer given. The unit is whatever the caller and server
        // agree on.
        Map<String, Object> params = obtainParams();
        params.put("programId", programId);
        params.put("finishTime", finishTime);
        // Uses the base class's doSubscribe and body() helpers instead of HttpTools. The map is
        // still turned into a request body.
        doSubscribe(mApiService.finishPlan(body(params)), new HttpObserver<>(listener));
    }

    /**
     * 获取我的计划详情
     * @param traineeProgramId 参与的计划ID
     * @param listener 数据监听
     */
    public void getGoingPlanDetail(String traineeProgramId, OnDataLoadListener<PlanDetail> listener) {
        // Fetches a joined plan, identified by traineeProgramId rather than programId, for the
        // current day.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("traineeProgramId", traineeProgramId);
        // The date is today's device date formatted ddMMyyyy; for example, day 7 of month 3
        // becomes 0703 followed by the four-digit year. Locale.ROOT keeps the digits ASCII on any
        // device locale.
        params.put("date", new SimpleDateFormat("ddMMyyyy", Locale.ROOT).format(new Date()));
        HttpTools.doHttpSubscribe(this, mApiService.getGoingPlanDetail(params), new HttpObserver<PlanDetail>(listener));
    }

    /**
     * 获取我的计划详情
     * @param traineeProgramId 参与的计划ID
     * @param listener 数据监听
     */
    public void getGoingPlanDetailV2(String traineeProgramId, OnDataLoadListener<CurrentPlanDetail> listener) {
        // Same parameters as getGoingPlanDetail, including today's ddMMyyyy date, but calls the V2
        // endpoint and returns CurrentPlanDetail.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("traineeProgramId", traineeProgramId);
        params.put("date", new SimpleDateFormat("ddMMyyyy", Locale.ROOT).format(new Date()));
        HttpTools.doHttpSubscribe(this, mApiService.getGoingPlanDetailV2(params), new HttpObserver<CurrentPlanDetail>(listener));
    }

    /**
     * 向好友挑战动作
     * @param friendId 好友ID
     * @param customExerciseId 动作ID
     * @param times 挑战次数
     * @param listener 数据监听
     */
    public void challengeFriend(String friendId, String customExerciseId, int times, OnDataLoadListener<ChallengeResult> listener) {
        // The body is sent as JSON through createRequestBody and carries the challenger, the
        // friend, the exercise and the repetition count.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("friendId", friendId);
        // The customExerciseId argument is sent under the key exerciseId, and times is sent as
        // count.
        params.put("exerciseId", customExerciseId);
        params.put("count", times);
        HttpTools.doHttpSubscribe(this, mApiService.challengeFriend(HttpTools.createRequestBody(params)), new HttpObserver<ChallengeResult>(listener));
    }

    /**
     * 查询与我有关的挑战
     * @param listener 数据监听
     */
    public void getChallenges(OnDataLoadListener<ChallengeQueryResult> listener) {
        // Lists the signed-in user's challenges using only the base entries.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        HttpTools.doHttpSubscribe(this, mApiService.getChallenges(params), new HttpObserver<ChallengeQueryResult>(listener));
    }

    /**
     * 回应挑战
     * @param challengeId 挑战ID
     * @param resolve 回应结果
     * @param listener 数据监听
     */
    public void resolveChallenge(String challengeId, ChallengeResolve resolve, OnDataLoadListener<CommonResult> listener) {
        // The chosen response is sent as the enum's value under status.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("challengeId", challengeId);
        params.put("status", resolve.getValue());
        HttpTools.doHttpSubscribe(this, mApiService.resolveChallenge(HttpTools.createRequestBody(params)), new HttpObserver<CommonResult>(listener));
    }

    /**
     * 查询挑战列表
     * @param queryType 查询类型
     * @param challengeId 挑战ID
     * @param pageNumber 页码
     * @param pageSize 页面数据量
     * @param listener 数据监听
     */
    public void getChallengeRecords(ChallengeQueryType queryType, String challengeId, int pageNumber, int pageSize, OnDataLoadListener<ChallengeQueryResult> listener) {
        // challengeId is sent even when null, next to the query type value and paging.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("queryType", queryType.getValue());
        params.put("challengeId", challengeId);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        HttpTools.doHttpSubscribe(this, mApiService.getChallengeRecords(params), new HttpObserver<ChallengeQueryResult>(listener));
    }

    /**
     * 获取他人计划
     * @param userId 用户ID
     * @param status 计划状态
     * @param pageNumber 页码
     * @param pageSize 每页条数
     * @param listener 数据监听
     */
    @Deprecated
    public void getUserPlan(String userId, PlanStatus status, int pageNumber, int pageSize, OnDataLoadListener<Plan> listener) {
        // Older variant that returns Plan. userId is the other user's id, so the stored user is
        // not sent.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("status", status.getValue());
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        HttpTools.doHttpSubscribe(this, mApiService.getUserPlan(params), new HttpObserver<Plan>(listener));
    }

    /**
     * 获取他人计划
     * @param userId 用户ID
     * @param status 计划状态
     * @param pageNumber 页码
     * @param pageSize 每页条数
     * @param listener 数据监听
     */
    public void getUserPlanV2(String userId, PlanStatus status, int pageNumber, int pageSize, OnDataLoadListener<PlanList> listener) {
        // Same map as getUserPlan, sent to the V2 endpoint and returning PlanList.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("status", status.getValue());
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        HttpTools.doHttpSubscribe(this, mApiService.getUserPlanV2(params), new HttpObserver<>(listener));
    }

    /**
     * 指定日期添加训练计划
     * @param programId 计划ID
     * @param startDate 开始日期
     * @param listener 数据监听
     */
    public void addPlan(String programId, String startDate, OnDataLoadListener<PlanChooseResult> listener) {
        // startDate is passed through as given, so its format must match what the server expects.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("programId", programId);
        params.put("startDate", startDate);
        HttpTools.doHttpSubscribe(this, mApiService.addPlan(HttpTools.createRequestBody(params)), new HttpObserver<PlanChooseResult>(listener));
    }

    /**
     * 取消训练计划
     * @param traineeProgramId 参与的计划ID
     * @param listener 数据监听
     */
    public void cancelPlan(String traineeProgramId, OnDataLoadListener<CommonResult> listener) {
        // Cancels by traineeProgramId, the id of the user's joined plan, not the catalogue
        // programId.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("traineeProgramId", traineeProgramId);
        HttpTools.doHttpSubscribe(this, mApiService.cancelPlan(HttpTools.createRequestBody(params)), new HttpObserver<CommonResult>(listener));
    }

    /**
     * 搜索用户
     * @param nickname 用户昵称
     * @param pageNumber 页码
     * @param pageSize 每页条数
     * @param listener 数据监听
     */
    public void searchUser(String nickname, int pageNumber, int pageSize, OnDataLoadListener<Fans> listener) {
        // Searches by nickname with paging and returns the Fans type used by the follower lists.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("nickname", nickname);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        HttpTools.doHttpSubscribe(this, mApiService.searchUser(params), new HttpObserver<Fans>(listener));
    }

    /**
     * 查询用户提醒
     * @param listener 数据监听
     */
    public void getUserReminding(OnDataLoadListener<UserRemind> listener) {
        // Reads all reminder settings using only the base entries from obtainParams.
        Map<String, Object> params = obtainParams();
        HttpTools.doHttpSubscribe(this, mApiService.getUserReminding(params), new HttpObserver<>(listener));
    }

    /**
     * 设置提醒时间
     * @param category 推送类型
     * @param time 时间
     * @param listener 数据监听
     */
    public void updateRemindingTime(PushCategory category, String time, final OnDataLoadListener<CommonResult> listener) {
        // The reminder category's value is sent as remindingTypeId, and the time string is passed
        // through unchanged.
        Map<String, Object> params = obtainParams();
        params.put("remindingTypeId", category.getValue());
        params.put("remindingTime", time);
        doSubscribe(mApiService.updateRemindingTime(body(params)), new HttpObserver<>(listener));
    }

    /**
     * 设置提醒开关
     * @param category 推送类型
     * @param open 是否开启
     * @param listener 数据监听
     */
    public void updateRemindingStatus(PushCategory category, boolean open, final OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = obtainParams();
        // Encodes category and switch as one "value:flag" string. For example, a category value of
        // "2" with open true gives "2:1", and with open false gives "2:0".
        params.put("remindingValue", TextUtils.concat(category.getValue(), ":", open ? "1" : "0").toString());
        doSubscribe(mApiService.updateRemindingStatus(body(params)), new HttpObserver<>(listener));
    }

    /**
     * 查询训练提醒日期
     * @param listener 数据监听
     */
    public void getTrainPushDate(OnDataLoadListener<TrainPushDate> listener) {
        // Fetches the stored training reminder dates using only the base entries.
        doSubscribe(mApiService.getTrainPushDate(obtainParams()), new HttpObserver<>(listener));
    }

    /**
     * 修改训练提醒日期
     * @param dates 日期
     * @param remindingTime 提醒时间
     * @param listener 数据监听
     */
    public void updateTrainPushDate(List<String> dates, String remindingTime, OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = obtainParams();
        // Sorts the caller's list in place, which the caller will see afterwards, and then joins
        // it with commas. For example, ["20", "05"] becomes "05,20". The sort is by string order,
        // so the dates are in date order only if they share one zero-padded format.
        Collections.sort(dates);
        params.put("remindDates", TextUtils.join(",", dates));
        params.put("remindingTime", remindingTime);
        doSubscribe(mApiService.updateTrainPushDate(body(params)), new HttpObserver<>(listener));
    }

    /**
     * 获取动作（我的）
     * @param name 动作名称
     * @param pageNumber 页码
     * @param pageSize 每页条数
     * @param listener 数据监听
     */
    public void getActions(String name, int pageNumber, int pageSize, OnDataLoadListener<Action> listener) {
        // Plain name search over the user's actions. name is sent even when empty, and no filters
        // are sent.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("name", name);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        HttpTools.doHttpSubscribe(this, mApiService.getActions(params), new HttpObserver<Action>(listener));
    }

    /**
     * 获取动作
     * @param name 动作名称（留空）
     * @param level 动作难度
     * @param part 部位
     * @param equipmentType 器械ID
     * @param orderType 排序方式
     * @param page 页码
     * @param pageSize 每页条数
     * @param listener 数据监听
     */
    public void getActions(String name, String level, String part, String equipmentType,
                           PlanQueryOrderType orderType, int page, int pageSize, OnDataLoadListener<Action> listener) {
        // Same endpoint as the name-only overload but with filters. The body part goes under the
        // key part, not whichParts as in getPlan, and empty filters are left out.
        Map<String, Object> params = obtainPageParams(page, pageSize);
        params.put("name", name);
        params.put("orderType", orderType.getValue());
        if (!TextUtils.isEmpty(level)) {
            params.put("level", level);
        }
        if (!TextUtils.isEmpty(part)) {
            params.put("part", part);
        }
        if (!TextUtils.isEmpty(equipmentType)) {
            params.put("equipmentType", equipmentType);
        }
        HttpTools.doHttpSubscribe(this, mApiService.getActions(params), new HttpObserver<Action>(listener));
    }

    /**
     * 绑定计划执行情况
     * @param exerciseInitDataId 自定义动作ID
     * @param scoreDataId 标准动作ID
     * @param challengeId 挑战ID
     * @param realTimes 实际完成次数
     * @param sportsTime 运动时间
     * @param csvPath 文件路径
     * @param listener 数据监听
     */
    public void uploadCsvAndBind(final String exerciseInitDataId, final String scoreDataId, final String challengeId,
                                 final int realTimes, final double sportsTime, String csvPath, OnDataLoadListener<ActionDataSaveResult> listener) {
        // Wraps the single CSV path in a multipart body under the form field file. The first
        // argument to createMultipartBody is null.
        List<String> params = new ArrayList<>();
        params.add(csvPath);
        MultipartBody body = HttpTools.createMultipartBody(null, "file", params);
        // Two requests run in order. The upload must succeed first, and its returned server file
        // path is then bound to the exercise record. An upload error skips the bind step.
        mApiService.uploadCsv(body)
                .compose(new LifecycleTransformer<UploadCsvResult>(mPublishSubject))
                .compose(new HttpTransformer<UploadCsvResult>())
                .flatMap(new Function<UploadCsvResult, ObservableSource<ActionDataSaveResult>>() {
                    @Override
                    public ObservableSource<ActionDataSaveResult> apply(UploadCsvResult uploadCsvResult) throws Exception {
                        Map<String, Object> params = new HashMap<>();
                        params.put("userId", StorageUtils.getString("USER_ID"));
                        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
                        params.put("exerciseInitDataId", exerciseInitDataId);
                        params.put("scoreDataId", scoreDataId);
                        params.put("realTimes", realTimes);
                        params.put("sportsTime", sportsTime);
                        // serverFilePath comes from the upload response, which is why the bind
                        // request can only be built inside flatMap.
                        params.put("serverFilePath", uploadCsvResult.getFilePath());
                        // challengeId is sent only for challenge exercises. For plan or
                        // single-action exercises it is left out.
                        if (!TextUtils.isEmpty(challengeId)) {
                            params.put("challengeId", challengeId);
                        }
                        return mApiService.bindCsv(HttpTools.createRequestBody(params))
                                .compose(new LifecycleTransformer<ActionDataSaveResult>(mPublishSubject))
                                .compose(new HttpTransformer<ActionDataSaveResult>());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ActionDataSaveResult>(listener));
    }

    /**
     * Same upload-then-bind chain as uploadCsvAndBind, but it returns the Observable instead of
     * subscribing. The caller must subscribe and handle errors, and the bind step runs only after
     * the upload emits.
     */
    public Observable<ActionDataSaveResult> rxUploadCsvAndBind(final String exerciseInitDataId, final String scoreDataId, final String challengeId,
                                                               final int realTimes, final double sportsTime, String csvPath) {
        List<String> params = new ArrayList<>();
        params.add(csvPath);
        MultipartBody body = HttpTools.createMultipartBody(null, "file", params);
        return mApiService.uploadCsv(body)
                .compose(new LifecycleTransformer<UploadCsvResult>(mPublishSubject))
                .compose(new HttpTransformer<UploadCsvResult>())
                .flatMap(new Function<UploadCsvResult, ObservableSource<ActionDataSaveResult>>() {
                    @Override
                    public ObservableSource<ActionDataSaveResult> apply(UploadCsvResult uploadCsvResult) throws Exception {
                        Map<String, Object> params = new HashMap<>();
                        params.put("userId", StorageUtils.getString("USER_ID"));
                        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
                        params.put("exerciseInitDataId", exerciseInitDataId);
                        params.put("scoreDataId", scoreDataId);
                        params.put("realTimes", realTimes);
                        params.put("sportsTime", sportsTime);
                        params.put("serverFilePath", uploadCsvResult.getFilePath());
                        if (!TextUtils.isEmpty(challengeId)) {
                            params.put("challengeId", challengeId);
                        }
                        return mApiService.bindCsv(HttpTools.createRequestBody(params))
                                .compose(new LifecycleTransformer<ActionDataSaveResult>(mPublishSubject))
                                .compose(new HttpTransformer<ActionDataSaveResult>());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 计划并开始训练
     * @param programExerciseId 计划动作ID
     * @param traineeProgramId 参与的计划ID
     * @param requestId 请求ID
     * @param listener 数据监听
     */
    public void initExercisePlan(String programExerciseId, String traineeProgramId, String requestId, OnDataLoadListener<ExerciseInitResult> listener) {
        // Exercise initialisation inside a plan. isProgram is 1, and the plan exercise and joined
        // plan ids identify the work.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("isProgram", 1);
        params.put("programExerciseId", programExerciseId);
        params.put("traineeProgramId", traineeProgramId);
        // The caller's requestId is sent as uid, so the caller controls its uniqueness.
        params.put("uid", requestId);
        // exerciseDate uses the same ddMMyyyy layout as the plan-detail date, produced by
        // DateUtils.
        params.put("exerciseDate", DateUtils.getDateString(new Date(), "ddMMyyyy"));
        // Unlike postArticle, coordinate is always sent here, even when both stored values are
        // 0.0; in that case it reads "0.0,0.0".
        params.put("coordinate", String.valueOf(StorageUtils.getDouble("LATITUDE"))
                + "," + String.valueOf(StorageUtils.getDouble("LONGITUDE")));
        HttpTools.doHttpSubscribe(this, mApiService.initExercise(HttpTools.createRequestBody(params)), new HttpObserver<ExerciseInitResult>(listener));
    }

    /**
     * 计划并开始训练
     * @param actionId 动作ID
     * @param requestId 请求ID
     * @param actionCount 计划完成数量
     * @param listener 数据监听
     */
    public void initExerciseSingleAction(String actionId, String requestId, int actionCount, OnDataLoadListener<ExerciseInitResult> listener) {
        // A single free exercise. isProgram is 0, the action goes under customExerciseId, and the
        // target count goes under exerciseCount.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("isProgram", 0);
        params.put("customExerciseId", actionId);
        params.put("uid", requestId);
        params.put("exerciseCount", actionCount);
        params.put("exerciseDate", DateUtils.getDateString(new Date(), "ddMMyyyy"));
        params.put("coordinate", String.valueOf(StorageUtils.getDouble("LATITUDE"))
                + "," + String.valueOf(StorageUtils.getDouble("LONGITUDE")));
        HttpTools.doHttpSubscribe(this, mApiService.initExercise(HttpTools.createRequestBody(params)), new HttpObserver<ExerciseInitResult>(listener));
    }

    /**
     * 计划并开始训练
     * @param actionId 动作ID
     * @param requestId 请求ID
     * @param actionCount 计划完成数量
     * @param challengeId 挑战ID
     * @param listener 数据监听
     */
    public void initExerciseChallenge(String actionId, String requestId, int actionCount, String challengeId, OnDataLoadListener<ExerciseInitResult> listener) {
        // Same as initExerciseSingleAction plus challengeId, which is always sent here, even when
        // null.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("isProgram", 0);
        params.put("customExerciseId", actionId);
        params.put("uid", requestId);
        params.put("exerciseCount", actionCount);
        params.put("challengeId", challengeId);
        params.put("exerciseDate", DateUtils.getDateString(new Date(), "ddMMyyyy"));
        params.put("coordinate", String.valueOf(StorageUtils.getDouble("LATITUDE"))
                + "," + String.valueOf(StorageUtils.getDouble("LONGITUDE")));
        HttpTools.doHttpSubscribe(this, mApiService.initExercise(HttpTools.createRequestBody(params)), new HttpObserver<ExerciseInitResult>(listener));
    }

    /**
     * 期望训练部位
     * @param listener 数据监听
     */
    public void getParts(OnDataLoadListener<ActionPart> listener) {
        // Loads the body-part choices used as plan and action filters, with only the base entries.
        HttpTools.doHttpSubscribe(this, mApiService.getParts(obtainParams()), new HttpObserver<>(listener));
    }

    /**
     * 动作难度等级
     * @param listener 数据监听
     */
    public void getLevels(OnDataLoadListener<ActionLevel> listener) {
        // Loads the difficulty choices, with only the base entries.
        HttpTools.doHttpSubscribe(this, mApiService.getLevels(obtainParams()), new HttpObserver<>(listener));
    }

    /**
     * 本周已完成数据
     */
    public void getWeeklyConsumeInfo(OnDataLoadListener<WeeklyConsumeInfo> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        // This timestamp is today's date as yyyyMMdd from ConvertUtils, a different layout from
        // the ddMMyyyy used by the exercise calls.
        params.put("timestamp", ConvertUtils.getDateString(new Date(), "yyyyMMdd"));
        HttpTools.doHttpSubscribe(this, mApiService.getWeeklyConsumeInfo(params), new HttpObserver<WeeklyConsumeInfo>(listener));
    }

    /**
     * 查询排名
     */
    public void getRank(RankOrder order, int pageNumber, int pageSize, OnDataLoadListener<Rank> listener) {
        // The ranking order is sent as the enum's value under orderType, together with paging.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("orderType", order.getValue());
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        HttpTools.doHttpSubscribe(this, mApiService.getRank(params), new HttpObserver<Rank>(listener));
    }

    /**
     * 一周每日消耗数据
     */
    public void getWeekDailyConsume(String time, OnDataLoadListener<WeekDailyConsume> listener) {
        // The time string is passed through unchanged as timestamp, so the caller chooses the week
        // and its format.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("timestamp", time);
        HttpTools.doHttpSubscribe(this, mApiService.getWeekDailyConsume(params), new HttpObserver<WeekDailyConsume>(listener));
    }

    /**
     * 获取教练列表（排序）
     * @param orderType 排序字段
     * @param nickname 教练昵称
     * @param pageNumber 页码
     * @param pageSize 每页数量
     * @param listener 数据监听
     */
    @Deprecated
    public void getCoaches(ExploreCoachOrder orderType, String nickname, int pageNumber, int pageSize, OnDataLoadListener<ExploreCoach> listener) {
        // Older coach list. traineeCoord is always sent from the stored latitude and longitude,
        // and nickname is sent even when empty.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("orderType", orderType.getValue());
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        params.put("nickname", nickname);
        params.put("traineeCoord", String.valueOf(StorageUtils.getDouble("LATITUDE"))
                + "," + String.valueOf(StorageUtils.getDouble("LONGITUDE")));
        HttpTools.doHttpSubscribe(this, mApiService.getCoaches(params), new HttpObserver<ExploreCoach>(listener));
    }

    /**
     * 获取教练列表
     * @param orderType 排序方式
     * @param nickname 教练昵称
     * @param mark 教练标签ID
     * @param queryType 教练查询方式
     * @param pageNumber 页码
     * @param pageSize 每页数量
     * @param listener 数据监听
     */
    public void getCoaches(ExploreCoachOrderV2 orderType, String nickname, String mark, ExploreCoachQueryType queryType, int pageNumber, int pageSize, OnDataLoadListener<ExploreCoach> listener) {
        // V2 coach list that adds a mark id and a query type. mark and nickname are sent even when
        // empty, and traineeCoord always.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("orderType", orderType.getValue());
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        params.put("nickname", nickname);
        params.put("mark", mark);
        params.put("queryType", queryType.getValue());
        params.put("traineeCoord", String.valueOf(StorageUtils.getDouble("LATITUDE"))
                + "," + String.valueOf(StorageUtils.getDouble("LONGITUDE")));
        HttpTools.doHttpSubscribe(this, mApiService.getCoaches(params), new HttpObserver<ExploreCoach>(listener));
    }

    /**
     * 成为教练
     */
    public void applyCoach(String comment, List<String> imageUrl, OnDataLoadListener<CommonResult> listener) {
        // Here the certificate image URLs are joined with commas, whereas postArticle joins post
        // images with "|".
        Map<String, Object> params = obtainParams();
        params.put("comment", comment);
        params.put("imageUrl", TextUtils.join(",", imageUrl));
        HttpTools.doHttpSubscribe(this, mApiService.applyCoach(HttpTools.createRequestBody(params)),
                new HttpObserver<CommonResult>(listener));
    }

    /**
     * 查询推荐教练
     */
    public void getRecommendCoaches(int pageNumber, int pageSize, OnDataLoadListener<ExploreCoach> listener) {
        // Recommended coaches are the V2 list with default order, no name, no mark and the ALL
        // query type.
        getCoaches(ExploreCoachOrderV2.DEFAULT, "", "", ExploreCoachQueryType.ALL, pageNumber, pageSize, listener);
    }

    /**
     * 获取教练详情
     */
    public void getCoachDetail(String trainerId, OnDataLoadListener<CoachDetail> listener) {
        // Looks up one coach by trainerId, with the base entries from obtainParams.
        Map<String, Object> params = obtainParams();
        params.put("trainerId", trainerId);
        HttpTools.doHttpSubscribe(this, mApiService.getCoachDetail(params),
                new HttpObserver<>(listener));
    }

    /**
     * 获取教练标签
     */
    public void getCoachTags(String trainerId, OnDataLoadListener<CoachMark> listener) {
        // Fetches the marks recorded for one coach, keyed by trainerId.
        Map<String, Object> params = obtainParams();
        params.put("trainerId", trainerId);
        HttpTools.doHttpSubscribe(this, mApiService.getCoachTags(params), new HttpObserver<>(listener));
    }

    /**
     * 添加标签（教练评价）
     * @param trainerId 评价的教练ID
     * @param mark 标签
     * @param listener 数据监听
     */
    public void addCoachTag(String trainerId, String mark, final OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = obtainParams();
        // This replaces the stored user id under userId with the trainer's id, so the request
        // carries the coach's id as userId and not the reviewer's.
        params.put("userId", trainerId);
        params.put("mark", mark);
        doSubscribe(mApiService.addCoachTag(body(params)), new HttpObserver<>(listener));
    }

    /**
     * 删除标签（教练评价）
     * @param trainerId 评价的教练ID
     * @param mark 标签
     * @param listener 数据监听
     */
    public void removeCoachTag(String trainerId, String mark, final OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = obtainParams();
        // Same map shape as addCoachTag, with userId replaced by the trainer's id, sent to the
        // remove endpoint.
        params.put("userId", trainerId);
        params.put("mark", mark);
        doSubscribe(mApiService.removeCoachTag(body(params)), new HttpObserver<>(listener));
    }

    /**
     * 查询教练留言
     * @param trainerId 教练ID
     * @param pageNumber 页码
     * @param pageSize 每页条数
     * @param listener 数据监听
     */
    public void getCoachComment(String trainerId, int pageNumber, int pageSize, OnDataLoadListener<CoachMessageList> listener) {
        Map<String, Object> params = obtainPageParams(pageNumber, pageSize);
        // obtainPageParams fills userId with the stored user, and this overwrites it with the
        // coach's id.
        params.put("userId", trainerId);
        HttpTools.doHttpSubscribe(this, mApiService.getCoachComment(params), new HttpObserver<>(listener));
    }

    /**
     * 查询留言详情
     * @param messageId 留言ID
     * @param listener 数据监听
     */
    public void getCoachCommentDetail(String messageId, OnDataLoadListener<CoachMessageReplyList> listener) {
        // Loads the replies under a single message by messageId.
        Map<String, Object> params = obtainParams();
        params.put("messageId", messageId);
        HttpTools.doHttpSubscribe(this, mApiService.getCoachCommentDetail(params), new HttpObserver<>(listener));
    }

    /**
     * 给教练留言
     * @param coachId 教练ID
     * @param content 留言内容
     * @param listener 数据监听
     */
    public void postCoachMessage(String coachId, String content, OnDataLoadListener<CommonResult> listener) {
        // The coach is sent as trainerId, while userId stays the stored user who writes the
        // message.
        Map<String, Object> params = obtainParams();
        params.put("trainerId", coachId);
        params.put("content", content);
        HttpTools.doHttpSubscribe(this, mApiService.postCoachMessage(HttpTools.createRequestBody(params)),
                new HttpObserver<>(listener));
    }

    /**
     * 回复教练留言
     * @param toUserId 被回复人ID
     * @param messageId 留言ID
     * @param content 回复内容
     * @param listener 数据监听
     */
    public void replyCoachMessage(String toUserId, String messageId, String content, OnDataLoadListener<CommonResult> listener) {
        // Sends the reply target user, the message thread and the text together with the stored
        // user's id.
        Map<String, Object> params = obtainParams();
        params.put("toUserId", toUserId);
        params.put("messageId", messageId);
        params.put("content", content);
        doSubscribe(mApiService.replyCoachMessage(body(params)), new HttpObserver<>(listener));
    }

    /**
     * 获取教练店铺
     * @param userId 教练ID
     * @param listener 数据监听
     */
    public void getCoachStore(String userId, OnDataLoadListener<StoreInfo> listener) {
        Map<String, Object> params = obtainParams();
        // userId is overwritten with the given coach id, so the store looked up is the coach's,
        // not the signed-in user's.
        params.put("userId", userId);
        doSubscribe(mApiService.getCoachStore(params), new HttpObserver<>(listener));
    }

    /**
     * 添加训练馆
     */
    public void addCoachStore(Map<String, Object> params, OnDataLoadListener<CommonResult> listener) {
        // Mutates the caller's map by adding only the stored userId; no language entry is added.
        // The caller supplies all store fields.
        params.put("userId", StorageUtils.getString("USER_ID"));
        doSubscribe(mApiService.addCoachStore(body(params)), new HttpObserver<>(listener));
    }

    /**
     * 修改训练馆
     */
    public void updateCoachStore(Map<String, Object> params, OnDataLoadListener<CommonResult> listener) {
        // Same handling as addCoachStore, sent to the update endpoint.
        params.put("userId", StorageUtils.getString("USER_ID"));
        doSubscribe(mApiService.updateCoachStore(body(params)), new HttpObserver<>(listener));
    }

    /**
     * 查询推荐标签
     */
    public void getCoachRecommendTag(OnDataLoadListener<TagList> listener) {
        // Recommended coach marks are the common tags of type trainer_mark at the root, parent
        // "0".
        getCommonTag("trainer_mark", "0", listener);
    }

    /**
     * 获取个人器械
     * @param pageNumber 页码
     * @param pageSize 每页条数
     * @param listener 数据监听
     */
    public void getUserEquipments(int pageNumber, int pageSize, OnDataLoadListener<EquipmentList> listener) {
        // Lists the stored user's equipment using only the base paging map.
        Map<String, Object> params = obtainPageParams(pageNumber, pageSize);
        HttpTools.doHttpSubscribe(this, mApiService.getUserEquipments(params), new HttpObserver<EquipmentList>(listener));
    }

    /**
     * 获取所有器械
     * @param type 器械类型id
     * @param pageNumber 页码
     * @param pageSize 每页条数
     * @param listener 数据监听
     */
    public void getEquipments(String type, int pageNumber, int pageSize, OnDataLoadListener<EquipmentList> listener) {
        Map<String, Object> params = obtainPageParams(pageNumber, pageSize);
        // The type filter is added only when non-empty, so an empty or null type lists all
        // equipment.
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        HttpTools.doHttpSubscribe(this, mApiService.getEquipments(params), new HttpObserver<EquipmentList>(listener));
    }

    /**
     * 获取器械详情
     * @param equipmentId 器械ID
     * @param listener 数据监听
     */
    public void getEquipmentDetail(String equipmentId, OnDataLoadListener<EquipmentDetail> listener) {
        // Looks up one piece of equipment by equipmentId.
        Map<String, Object> params = obtainParams();
        params.put("equipmentId", equipmentId);
        HttpTools.doHttpSubscribe(this, mApiService.getEquipmentDetail(params), new HttpObserver<>(listener));
    }

    /**
     * 获取重点推荐食物
     * @param listener 数据监听
     */
    public void getExploreFood(OnDataLoadListener<ExploreFood> listener) {
        // Featured foods need only the base entries.
        Map<String, Object> params = obtainParams();
        HttpTools.doHttpSubscribe(this, mApiService.getExploreFood(params), new HttpObserver<>(listener));
    }

    /**
     * 获取食物列表
     * @param type 查询类型
     * @param listener 数据监听
     */
    public void getFoodList(String tag, DietListQueryType type, OnDataLoadListener<FoodList> listener) {
        // tag is always sent, even when empty, next to the list type value.
        Map<String, Object> params = obtainParams();
        params.put("tag", tag);
        params.put("type", type.getValue());
        HttpTools.doHttpSubscribe(this, mApiService.getFoodList(params), new HttpObserver<>(listener));
    }

    /**
     * 获取食物详情
     * @param foodId 食物ID
     * @param listener 数据监听
     */
    public void getFoodDetail(String foodId, OnDataLoadListener<FoodDetail> listener) {
        // Looks up one food by foodId.
        Map<String, Object> params = obtainParams();
        params.put("foodId", foodId);
        HttpTools.doHttpSubscribe(this, mApiService.getFoodDetail(params), new HttpObserver<>(listener));
    }

    /**
     * 获取标签
     */
    public void getCommonTag(String type, String parentId, OnDataLoadListener<TagList> listener) {
        Map<String, Object> params = obtainParams();
        params.put("type", type);
        // An empty or null parentId is replaced by "0", the root value getCoachRecommendTag also
        // passes.
        params.put("parentId", TextUtils.isEmpty(parentId) ? "0" : parentId);
        HttpTools.doHttpSubscribe(this, mApiService.getCommonTag(params),
                new HttpObserver<TagList>(listener));
    }

    /**
     * 获取钱包余额
     */
    public void getWalletBalance(OnDataLoadListener<WalletBalance> listener) {
        // The stored user id is passed directly as the service argument instead of inside a map.
        HttpTools.doHttpSubscribe(this, mApiService.getWalletBalance(
                StorageUtils.getString("USER_ID")), new HttpObserver<>(listener));
    }

    /**
     * 设置支付密码
     */
    public void setPayPassword(String password, OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = obtainParams();
        // Only the upper-cased result of TextConvertUtils.toMD5 is sent, never the password as
        // typed. Locale.CHINA fixes the case mapping regardless of the device locale.
        params.put("payPassword", TextConvertUtils.toMD5(password).toUpperCase(Locale.CHINA));
        // The phone number is read from USER_LOGIN_ID, which saveLoginInfo wrote at the last
        // login.
        params.put("mobilePhone", StorageUtils.getString("USER_LOGIN_ID"));
        HttpTools.doHttpSubscribe(this, mApiService.setPayPassword(body(params)), new HttpObserver<CommonResult>(listener));
    }

    /**
     * 检查验证码
     */
    public void checkVerifyCode(String code, OnDataLoadListener<VerifyResult> listener) {
        // The code is checked against the stored login id sent as mobilePhone. The result type is
        // VerifyResult, not CommonResult.
        Map<String, Object> params = obtainParams();
        params.put("verifyCode", code);
        params.put("mobilePhone", StorageUtils.getString("USER_LOGIN_ID"));
        HttpTools.doHttpSubscribe(this, mApiService.checkVerifyCode(body(params)), new HttpObserver<VerifyResult>(listener));
    }

    /**
     * 购买单个教练问答
     */
    public void payQueryCoach(String trainerId, String password, OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = obtainParams();
        params.put("trainerId", trainerId);
        // Uses the same hashing rule as setPayPassword, so both produce the same value for the
        // same password.
        params.put("payPassword", TextConvertUtils.toMD5(password).toUpperCase(Locale.CHINA));
        HttpTools.doHttpSubscribe(this, mApiService.payQueryCoach(body(params)), new HttpObserver<CommonResult>(listener));
    }

    /**
     * 查询剩余提问次数
     */
    public void getQueryLeftCount(String trainerId, OnDataLoadListener<QueryLeftCount> listener) {
        Map<String, Object> params = obtainParams();
        params.put("trainerId", trainerId);
        // type 0 asks only for the remaining count. sendQueryMessage calls the same endpoint with
        // type 1.
        params.put("type", 0);
        HttpTools.doHttpSubscribe(this, mApiService.getQueryLeftCount(body(params)), new HttpObserver<>(listener));
    }

    /**
     * 给教练提问
     */
    public void sendQueryMessage(String trainerId, OnDataLoadListener<QueryLeftCount> listener) {
        Map<String, Object> params = obtainParams();
        params.put("trainerId", trainerId);
        // Asking a question reuses the remaining-count endpoint with type 1 and gets back the
        // updated QueryLeftCount.
        params.put("type", 1);
        HttpTools.doHttpSubscribe(this, mApiService.getQueryLeftCount(body(params)), new HttpObserver<>(listener));
    }

    /**
     * 设置咨询费用
     */
    public void setQueryAmount(String amount, OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = obtainParams();
        // The amount is sent unchanged as the string the caller gives.
        params.put("counselCost", amount);
        HttpTools.doHttpSubscribe(this, mApiService.setQueryAmount(body(params)), new HttpObserver<>(listener));
    }

    /**
     * 充值（创建订单）
     */
    public void createPreOrder(RechargeType payType, String password, String amount, OnDataLoadListener<PreOrder> listener) {
        // Creates the recharge order. payType is the enum's value, the amount is passed as a
        // string and the password is hashed as in setPayPassword.
        Map<String, Object> params = obtainParams();
        params.put("payType", payType.getValue());
        params.put("orderAmount", amount);
        params.put("payPassword", TextConvertUtils.toMD5(password).toUpperCase(Locale.CHINA));
        HttpTools.doHttpSubscribe(this, mApiService.createPreOrder(body(params)), new HttpObserver<>(listener));
    }

    /**
     * 充值（调起支付宝）
     */
    public void getAlipayOrderInfo(String orderNo, String amount, OnDataLoadListener<AlipayOrderInfo> listener) {
        // The order number from createPreOrder is sent with the amount to fetch the signed order
        // string used by rechargeByAlipay.
        Map<String, Object> params = obtainParams();
        params.put("orderNo", orderNo);
        params.put("actualPayMoney", amount);
        HttpTools.doHttpSubscribe(this, mApiService.getAlipayOrderInfo(params), new HttpObserver<>(listener));
    }

    /**
     * 充值（支付宝）
     */
    public void rechargeByAlipay(String orderInfo, final PayTask payTask, OnDataLoadListener<CommonResult> listener) {
        // Everything runs on an io thread, because PayTask.payV2 blocks until the payment screen
        // returns. The raw Observable type is passed to HttpTools.doHttpSubscribe as-is.
        Observable observable = Observable.just(orderInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String source) throws Exception {
                        // Produces a UTF-8 URL-decoded copy of the order string as this step's
                        // output.
                        return URLDecoder.decode(source, "UTF-8");
                    }
                })
                .map(new Function<String, Map<String, String>>() {
                    @Override
                    public Map<String, String> apply(String s) throws Exception {
                        // payV2 is called with the orderInfo method argument and true. Its
                        // returned map of result fields is passed on to build an AlipayResult.
                        return payTask.payV2(orderInfo, true);
                    }
                })
                .map(new Function<Map<String, String>, AlipayResult>() {
                    @Override
                    public AlipayResult apply(Map<String, String> result) throws Exception {
                        return new AlipayResult(result);
                    }
                })
                .map(new Function<AlipayResult, CommonResult>() {
                    @Override
                    public CommonResult apply(AlipayResult alipayResult) throws Exception {
                        CommonResult commonResult = new CommonResult();
                        int code;
                        String message;
                        // The string "9000" is the only result status that yields code 200 with
                        // the success message. Any other status, including null, yields code 400
                        // with the failure message.
                        if (!TextUtils.equals("9000", alipayResult.getResultStatus())) {
                            code = 400;
                            message = "支付失败";
                        } else {
                            code = 200;
                            message = "支付成功";
                        }
                        commonResult.setCode(code);
                        commonResult.setMessage(message);
                        return commonResult;
                    }
                });
        HttpTools.doHttpSubscribe(this, observable, new HttpObserver<CommonResult>(listener));
    }

    /**
     * 消费记录
     */
    public void getHistoryBill(OnDataLoadListener<WalletBill> listener) {
        // Lists wallet transactions using only the base entries.
        Map<String, Object> params = obtainParams();
        HttpTools.doHttpSubscribe(this, mApiService.getHistoryBill(params), new HttpObserver<>(listener));
    }

    /**
     * 生成OSS文件名
     *
     * @param fileName 加了路径的文件名
     * @return 包含路径的文件名
     */
    public static String generateOSSFileName(String fileName) {
        // Builds the key image/<stored user id>_<System.nanoTime()><extension>. A path with no
        // extension gets ".png". For example, ".../a.jpg" for user 42 at nanoTime 123 gives
        // "image/42_123.jpg".
        String fileEx = FileUtils.getFileExtWithPoint(fileName);
        String suffix = TextUtils.isEmpty(fileEx) ? ".png" : fileEx;
        // Locale.CHINA keeps %d as ASCII digits. The nanoTime part makes keys differ between
        // calls, so repeated uploads from one user do not reuse a key.
        return String.format(Locale.CHINA, "image/%s_%d%s", StorageUtils.getString("USER_ID"), System.nanoTime(), suffix);
    }
}
