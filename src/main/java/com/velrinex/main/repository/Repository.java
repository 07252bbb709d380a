/*
 * Turns app-level requests into calls on the shared remote API service. Each parameter map is
 * built from values cached in StorageUtils, chiefly the stored USER_ID and the LANGUAGE setting (1
 * when none is saved), plus the caller's arguments. Most methods wrap the caller's
 * OnDataLoadListener in an HttpObserver and pass the service Observable to
 * HttpTools.doHttpSubscribe or the base class's doSubscribe, so results come back through the
 * listener, not as return values. Login and registration write the session fields that later
 * requests read, so one of them must succeed before user-scoped calls carry a real user id. A few
 * flows chain requests by hand with RxJava, attaching the base class's lifecycle subject through
 * LifecycleTransformer and response checks through HttpTransformer: image uploads, verify-code and
 * password-reset checks, profile update with re-fetch, CSV upload with binding, and the payment
 * task.
 */
package com.velrinex.main.repository;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alipay.sdk.app.PayTask;
import com.velrinex.main.YuJianApplication;
import com.velrinex.main.constant.AccountType;
import com.velrinex.main.constant.BannerType;
import com.velrinex.main.constant.ChallengeQueryType;
import com.velrinex.main.constant.ChallengeResolve;
import com.velrinex.main.constant.CircleArticleQuery;
import com.velrinex.main.constant.DescriptionType;
import com.velrinex.main.constant.DietListQueryType;
import com.velrinex.main.constant.ExchangeRecordQueryType;
import com.velrinex.main.constant.ExploreArticleQuery;
import com.velrinex.main.constant.ExploreCoachOrder;
import com.velrinex.main.constant.ExploreCoachOrderV2;
import com.velrinex.main.constant.ExploreCoachQueryType;
import com.velrinex.main.constant.FansQueryType;
import com.velrinex.main.constant.MessageType;
import com.velrinex.main.constant.PlanQueryOrderType;
import com.velrinex.main.constant.PlanStatus;
import com.velrinex.main.constant.Platform;
import com.velrinex.main.constant.PushCategory;
import com.velrinex.main.constant.RankOrder;
import com.velrinex.main.constant.RechargeType;
import com.velrinex.main.constant.UserRoleType;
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
import com.velrinex.main.entity.UnreadMessageCount;
import com.velrinex.main.entity.UpgradeRequest;
import com.velrinex.main.entity.UploadCsvResult;
import com.velrinex.main.entity.UserInfo;
import com.velrinex.main.entity.WeekDailyConsume;
import com.velrinex.main.entity.WeeklyConsumeInfo;
import com.velrinex.main.entity.v2.OSSUploadResult;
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
import com.velrinex.main.entity.v2.user.wallet.AlipayResult;
import com.velrinex.main.entity.v2.user.wallet.PreOrder;
import com.velrinex.main.entity.v2.user.wallet.QueryLeftCount;
import com.velrinex.main.entity.v2.user.wallet.VerifyResult;
import com.velrinex.main.entity.v2.user.wallet.WalletBalance;
import com.velrinex.main.entity.v2.user.wallet.WalletBill;
import com.velrinex.main.event.UserInfoEvent;
import com.velrinex.main.receiver.TokenIncorrectReceiver;
import com.velrinex.main.util.ConvertUtils;
import com.velrinex.main.util.RongUtils;
import com.velrinex.main.util.StorageUtils;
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

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

public class Repository extends MVPRepository {

    /**
     * Both constructors take this from IApiService.Holder.getInstance(), and each request method
     * below calls one of its endpoint methods to get the Observable it subscribes.
     */
    private IApiService mApiService;

    /**
     * Binds the repository to a presenter through the base class; the service proxy is fetched
     * after super returns, so it is set before any request method can run.
     */
    public Repository(IMVPPresenter presenter) {
        super(presenter);
        mApiService = IApiService.Holder.getInstance();
    }

    /**
     * For callers that hold a lifecycle event subject instead of a presenter; the subject goes to
     * the base class, and the service proxy is set up the same way as in the presenter
     * constructor.
     */
    public Repository(PublishSubject<LifecycleEvent> lifecycle) {
        super(lifecycle);
        mApiService = IApiService.Holder.getInstance();
    }

    /**
     * Starting map for the newer request methods: the stored USER_ID and the stored LANGUAGE,
     * falling back to 1. A fresh HashMap is built on every call, so callers can add or overwrite
     * keys, as addCoachTag does with userId, without touching other requests.
     */
    private static Map<String, Object> obtainParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        return params;
    }

    /**
     * Same base as obtainParams plus paging; the numbers are put in unchecked, so a page of 0 or a
     * negative size reaches the server exactly as passed.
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
     * Derives an object key for an upload from the local path. The extension from FileUtils is
     * appended right after the number, and .png replaces it when the helper returns an empty or
     * null value, since TextUtils.isEmpty treats both alike.
     */
    public static String generateOSSFileName(String filePath) {
        String ext = FileUtils.getFileExtWithPoint(filePath);
        if (TextUtils.isEmpty(ext)) {
            ext = ".png";
        }
        // Worked example: with USER_ID 42, a nanoTime of 987654 and an extension of .jpg the key
        // is image/42_987654.jpg. nanoTime makes keys from the same user differ between calls;
        // Locale.CHINA only fixes how %d is formatted.
        return String.format(Locale.CHINA, "image/%s_%d%s", StorageUtils.getString("USER_ID"),
                System.nanoTime(), ext);
    }

    /**
     * Persists the session from a login or registration response. Later requests read USER_ID, and
     * setPayPassword and checkVerifyCode read USER_LOGIN_ID, so the login observers call this
     * before super.onNext so that the listener runs with the session already stored.
     */
    private static void saveLoginInfo(LoginResult result) {
        StorageUtils.put("USER_ID", result.getUserId());
        StorageUtils.put("NICKNAME", result.getNickname());
        StorageUtils.put("AVATAR", result.getHeadPhotoUrl());
        StorageUtils.put("USER_LOGIN_ID", result.getUserLoginId());
        StorageUtils.put("ACCESS_TOKEN", result.getAccessToken());
        StorageUtils.put("RONG_ACCESS_TOKEN", result.getRongyunAccessToken());
        // Stored as a boolean that is true only when the response role type maps to
        // UserRoleType.COACH; any other role value stores false.
        StorageUtils.put("IS_COACH", UserRoleType.fromValue(result.getRoleType()) == UserRoleType.COACH);
    }

    /**
     * Convenience overload: generates one key per path with generateOSSFileName in list order and
     * delegates, so the i-th key belongs to the i-th image.
     */
    public void uploadImages(List<String> imagePaths,
                             OnDataLoadListener<OSSUploadResult> listener) {
        List<String> objectNames = new ArrayList<>();
        for (String imagePath : imagePaths) {
            objectNames.add(generateOSSFileName(imagePath));
        }
        uploadImages(imagePaths, objectNames, listener);
    }

    /**
     * Uploads local images to object storage and reports their public URLs. The two lists are
     * paired by index. Uploads run one after another on an io worker, the URLs are collected into
     * one list, and a single OSSUploadResult is delivered on the main thread through the
     * HttpObserver.
     */
    public void uploadImages(List<String> imagePaths, List<String> objectNames,
                             OnDataLoadListener<OSSUploadResult> listener) {
        int imageSize = CollectionUtils.sizeOf(imagePaths);
        int objectSize = CollectionUtils.sizeOf(objectNames);
        // Mismatched sizes or an empty list return at once, before any observer exists, so neither
        // success nor failure is reported to the listener.
        if (imageSize != objectSize || imageSize == 0) {
            return;
        }

        List<PutObjectRequest> requests = new ArrayList<>();
        for (int i = 0, size = imagePaths.size(); i < size; i++) {
            String imagePath = imagePaths.get(i);
            String objectKey = objectNames.get(i);

            // One request per image: the bucket name is fixed, the object key is the paired name,
            // and the upload source is the local file path.
            PutObjectRequest request = new PutObjectRequest("example-bucket", objectKey, imagePath);
            ObjectMetadata metadata = new ObjectMetadata();
            // Metadata is attached per request; the x-oss-object-acl header asks the storage
            // service to store that object as public-read.
            metadata.setHeader("x-oss-object-acl", "public-read");
            request.setMetadata(metadata);
            requests.add(request);
        }
        // Created before the stream starts and holding an empty list; the map after toList sets
        // the collected URLs on this same instance and returns it.
        OSSUploadResult uploadResult = new OSSUploadResult();
        uploadResult.setFileNames(new ArrayList<String>());

        HttpObserver<OSSUploadResult> observer = new HttpObserver<>(listener);
        // subscribeOn and observeOn both use the io scheduler, and observeOn hands items to
        // flatMap one at a time on a single worker, so each blocking putObject finishes before the
        // next starts. toList waits for every upload, so one failure ends the whole stream with an
        // error and no partial list is emitted.
        Observable.fromIterable(requests).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).flatMap(new Function<PutObjectRequest, ObservableSource<String>>() {

            @Override
            public ObservableSource<String> apply(PutObjectRequest request) throws Exception {
                // putObject runs synchronously inside flatMap, and any exception from the client
                // ends the stream with an error. On success only the object key is passed on, as a
                // one-item Observable.
                YuJianApplication.getOSSClient().putObject(request);
                return Observable.just(request.getObjectKey());
            }
        }).compose(new LifecycleTransformer<String>(getPublishSubject()))
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String fileName) throws Exception {
                        // The URL is plain concatenation of a fixed host prefix and the key: a key
                        // image/42_1.png is appended as is. No encoding is applied, so the key's
                        // characters appear unchanged in the URL.
                        String imageURL = "http://example-bucket.oss.example/" + fileName;
                        return imageURL;
                    }
                }).toList().observeOn(AndroidSchedulers.mainThread()).toObservable()
                .map(new Function<List<String>, OSSUploadResult>() {
                    @Override
                    public OSSUploadResult apply(List<String> fileNames) throws Exception {
                        // Runs on the main thread because of the observeOn placed after toList;
                        // the URL list replaces the empty list set when the result was created.
                        uploadResult.setFileNames(fileNames);
                        return uploadResult;
                    }
                }).compose(new SchedulerTransformer<OSSUploadResult>(observer)).subscribe(observer);
    }

    /**
     * Asks the server about a newer resource by sending a list with one UpgradeRequest that
     * carries the installed app version from AppUtils; unlike most requests here the body has no
     * userId or language.
     */
    public void queryUpgrade(OnDataLoadListener<ResourceResult> listener) {
        Map<String, Object> params = new HashMap<>();
        List<UpgradeRequest> resources = new ArrayList<>();
        // The first two constructor values are fixed strings and only the version comes from the
        // device.
        resources.add(new UpgradeRequest("10000", "3", AppUtils.getAppVersion()));
        params.put("resources", resources);
        HttpObserver<ResourceResult> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.queryUpgrade(HttpTools.createRequestBody(params)), observer);
    }

    /**
     * Redeems a commodity for the stored user. The parameters travel in a request body built by
     * HttpTools.createRequestBody, while the read calls that follow hand the raw map straight to
     * the service method.
     */
    public void doExchange(String commodityId, OnDataLoadListener<ExchangeResult> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("commodityId", commodityId);
        HttpObserver<ExchangeResult> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.doExchange(HttpTools.createRequestBody(params)), observer);
    }

    /**
     * Read-style call: the map itself goes to the service method, holding only the common userId
     * and language.
     */
    public void getCommodityList(OnDataLoadListener<CommodityList> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        HttpObserver<CommodityList> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getCommodityList(params), observer);
    }

    public void getCommodityDetail(String commodityId, OnDataLoadListener<CommodityDetail> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("commodityId", commodityId);
        HttpObserver<CommodityDetail> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getCommodityDetail(params), observer);
    }

    /**
     * The query type enum is sent as its getValue, and the paging numbers are forwarded unchanged.
     */
    public void getExchangeRecord(ExchangeRecordQueryType type, int pageNumber, int pageSize,
                                  OnDataLoadListener<ExchangeRecordList> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("queryType", type.getValue());
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        HttpObserver<ExchangeRecordList> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getExchangeRecord(params), observer);
    }

    /**
     * Paged points history for the stored user; the same map shape as getExchangeRecord without a
     * query type.
     */
    public void getPointRecord(int pageNumber, int pageSize, OnDataLoadListener<PointRecordList> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        HttpObserver<PointRecordList> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getPointRecord(params), observer);
    }

    public void getPointItems(OnDataLoadListener<PointItems> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        HttpObserver<PointItems> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getPointItems(params), observer);
    }

    /**
     * The DescriptionType selects which text is fetched; only its getValue reaches the server.
     */
    public void getDescription(DescriptionType type, OnDataLoadListener<Description> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("type", type.getValue());
        HttpObserver<Description> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getDescription(params), observer);
    }

    public void getReceiverInfo(OnDataLoadListener<ReceiverInfo> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        HttpObserver<ReceiverInfo> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getReceiverInfo(params), observer);
    }

    /**
     * Stores delivery details for one deal. contactPhone is sent under the key contactTel, so the
     * server-side name differs from the parameter name.
     */
    public void saveReceiverInfo(String dealId, String shipmentPerson,
                                 String provinceCode, String cityCode, String districtCode,
                                 String shipmentAddress, String contactPhone,
                                 OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("dealId", dealId);
        params.put("shipmentPerson", shipmentPerson);
        params.put("provinceCode", provinceCode);
        params.put("cityCode", cityCode);
        params.put("districtCode", districtCode);
        params.put("shipmentAddress", shipmentAddress);
        params.put("contactTel", contactPhone);
        HttpObserver<CommonResult> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.saveReceiverInfo(HttpTools.createRequestBody(params)), observer);
    }

    /**
     * Registers the push channel for this device; both userId and pushingUserId carry the stored
     * USER_ID, and deviceType is a fixed string.
     */
    public void bindPush(String pushChannelId, OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("pushingUserId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("channelId", pushChannelId);
        params.put("deviceType", "3");
        HttpObserver<CommonResult> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.bindPush(HttpTools.createRequestBody(params)), observer);
    }

    /**
     * Links a third-party account, identified by openId and the platform's value, to the stored
     * user. unbindPlatform sends an identical body to a different endpoint.
     */
    public void bindPlatform(String openId, Platform platform, OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("openId", openId);
        params.put("platform", platform.getValue());
        HttpObserver<CommonResult> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.bindPlatform(HttpTools.createRequestBody(params)), observer);
    }

    public void unbindPlatform(String openId, Platform platform, OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("openId", openId);
        params.put("platform", platform.getValue());
        HttpObserver<CommonResult> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.unbindPlatform(HttpTools.createRequestBody(params)), observer);
    }

    /**
     * Reads the current bindings with only the common parameters, passing the map directly.
     */
    public void getPlatformBindInfo(OnDataLoadListener<PlatformBindInfo> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        HttpObserver<PlatformBindInfo> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getPlatformBindInfo(params), observer);
    }

    /**
     * Creates an account and signs in from the response. Phone, password, code, nickname and
     * avatar are sent every time. The session is saved only in the observer's onNext, so a failed
     * request leaves the stored session unchanged.
     */
    public void doRegister(String account, String password, String nickname, String verifyCode, String openId, String headPhoto, Platform platform, String accessSecret, OnDataLoadListener<LoginResult> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobilePhone", account);
        params.put("password", password);
        params.put("verifyCode", verifyCode);
        params.put("nickname", nickname);
        params.put("headPhoto", headPhoto);
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        // Third-party details are attached only when an openId is non-empty and a platform is
        // given; if either is missing, both keys are left out.
        if (!TextUtils.isEmpty(openId) && platform != null) {
            params.put("openId", openId);
            params.put("platform", platform.getValue());
        }
        // Before forwarding the result, resets TokenIncorrectReceiver and stores the session, so
        // the listener runs with USER_ID and the tokens already saved.
        HttpObserver<LoginResult> observer = new HttpObserver<LoginResult>(listener) {
            @Override
            public void onNext(LoginResult result) {
                TokenIncorrectReceiver.reset();
                saveLoginInfo(result);
                super.onNext(result);
            }
        };
        HttpTools.doHttpSubscribe(this, mApiService.doRegister(HttpTools.createRequestBody(params)), observer);
    }

    /**
     * Requests a verify code for a phone number. For registration an account check runs first;
     * otherwise the code is requested directly.
     */
    public void getVerifyCode(final String account, boolean isRegister, OnDataLoadListener<CommonResult> listener) {
        final Map<String, Object> params = new HashMap<>();
        params.put("mobilePhone", account);
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        if (isRegister) {
            // The existence check passes through the lifecycle and response transformers. Only if
            // it emits a result does flatMap issue the getVerifyCode request, so an error from the
            // check ends the chain and no code is requested. The final result is observed on the
            // main thread.
            mApiService.checkAccountExist(account, AccountType.PHONE.getValue(), StorageUtils.getInt("LANGUAGE", 1))
                    .compose(new LifecycleTransformer<CommonResult>(mPublishSubject))
                    .compose(new HttpTransformer<CommonResult>()).flatMap(new Function<CommonResult, ObservableSource<CommonResult>>() {
                @Override
                public ObservableSource<CommonResult> apply(CommonResult commonResult) throws Exception {
                    // The inner request gets its own lifecycle and response transformers, so it is
                    // wrapped the same way as the check before its result reaches the observer.
                    return mApiService.getVerifyCode(params).compose(new LifecycleTransformer<CommonResult>(mPublishSubject))
                            .compose(new HttpTransformer<CommonResult>());
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpObserver<>(listener));
        } else {
            // Login and reset flows use this direct path: no existence check, only the code
            // request.
            HttpObserver<CommonResult> observer = new HttpObserver<>(listener);
            HttpTools.doHttpSubscribe(this, mApiService.getVerifyCode(params), observer);
        }
    }

    /**
     * Resets a password after checking the phone account. The reset Observable and its request
     * body are built while this method runs, but that request is subscribed only if the check
     * stream fails.
     */
    public void resetPassword(final String account, String password, String verifyCode,
                              final OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("account", account);
        params.put("newPassword", password);
        params.put("verifyCode", verifyCode);
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        HttpObserver<CommonResult> observer = new HttpObserver<>(listener);
        // Flow: the check response goes through HttpTransformer and then the filter. A result with
        // code "200" is dropped after a failure is reported straight to the listener. Any other
        // code passes the filter and reaches the observer. onExceptionResumeNext switches to the
        // reset request only when the check stream ends with an Exception, and the observer then
        // receives the reset request's outcome.
        mApiService.checkAccountExist(account, AccountType.PHONE.getValue(), StorageUtils.getInt("LANGUAGE", 1))
                .compose(new LifecycleTransformer<CommonResult>(mPublishSubject))
                .compose(new HttpTransformer<CommonResult>())
                .filter(new Predicate<CommonResult>() {
                    @Override
                    public boolean test(CommonResult commonResult) throws Exception {
                        // 200 - 成功 （成功则账号已存在）
                        // 400 - 失败 （失败则账号不存在）
                        if ("200".equals(commonResult.getCode())) {
                            // This branch calls the listener directly with "400" and a localized
                            // message, bypassing the observer; since the filter then returns
                            // false, the stream completes without emitting anything.
                            String errorMsg = ResUtils.getString(com.velrinex.main.R.string.forget_account_not_exist);
                            listener.onFailed("400", errorMsg);
                            return false;
                        }
                        return true;
                    }
                })
                .onExceptionResumeNext(mApiService.resetPassword(HttpTools.createRequestBody(params))
                        .compose(new LifecycleTransformer<CommonResult>(mPublishSubject))
                        .compose(new HttpTransformer<CommonResult>()))
                .subscribe(observer);
    }

    /**
     * Password login; the map goes straight to the service, and the observer stores the session
     * before the listener hears of success.
     */
    public void doLogin(String account, String password, OnDataLoadListener<LoginResult> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("account", account);
        params.put("password", password);
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        HttpObserver<LoginResult> observer = new HttpObserver<LoginResult>(listener) {
            @Override
            public void onNext(LoginResult result) {
                TokenIncorrectReceiver.reset();
                saveLoginInfo(result);
                super.onNext(result);
            }
        };
        HttpTools.doHttpSubscribe(this, mApiService.doLogin(params), observer);
    }

    /**
     * Same session handling as doLogin, keyed by a third-party openId and platform value instead
     * of account and password.
     */
    public void doLoginPlatform(String openId, Platform platform, OnDataLoadListener<LoginResult> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("openId", openId);
        params.put("platform", platform.getValue());
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        HttpObserver<LoginResult> observer = new HttpObserver<LoginResult>(listener) {
            @Override
            public void onNext(LoginResult result) {
                TokenIncorrectReceiver.reset();
                saveLoginInfo(result);
                super.onNext(result);
            }
        };
        HttpTools.doHttpSubscribe(this, mApiService.doPlatformLogin(params), observer);
    }

    /**
     * Updates the profile, then fetches it again. The caller's map is modified in place: userId
     * and language are set, and nickname, address and comments are filled from the cached
     * NICKNAME, AREA and COMMENT when absent, so fields the caller leaves out are resent with
     * their stored values.
     */
    public void updateUserInfo(Map<String, Object> params, OnDataLoadListener<UserInfo> listener) {
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        if (!params.containsKey("nickname")) {
            params.put("nickname", StorageUtils.getString("NICKNAME"));
        }
        if (!params.containsKey("address")) {
            params.put("address", StorageUtils.getString("AREA"));
        }
        if (!params.containsKey("comments")) {
            params.put("comments", StorageUtils.getString("COMMENT"));
        }
        // On the fetched profile, stores the cached profile fields and posts a UserInfoEvent
        // before the listener is called, so EventBus subscribers and the listener see the same
        // cached values.
        HttpObserver<UserInfo> observer = new HttpObserver<UserInfo>(listener) {
            @Override
            public void onNext(UserInfo info) {
                StorageUtils.put("BIRTHDAY", info.getUser().getBirthdate());
                StorageUtils.put("GENDER", info.getUser().getGender());
                StorageUtils.put("HEIGHT", info.getUser().getHeight());
                StorageUtils.put("WEIGHT", info.getUser().getWeight());
                StorageUtils.put("TARGET_TYPE", info.getUser().getTargetType());
                StorageUtils.put("TRAIN_STATUS", info.getUser().getTrainStatus());
                StorageUtils.put("AVATAR", info.getUser().getHeadPhotoUrl());
                StorageUtils.put("NICKNAME", info.getUser().getNickname());
                StorageUtils.put("AREA", info.getUser().getAddress());
                StorageUtils.put("COMMENT", info.getUser().getComments());

                EventBus.getDefault().post(new UserInfoEvent(info));
                super.onNext(info);
            }
        };
        // The update response is checked first, and flatMap then requests getUserInfo for the
        // stored user. If the update fails, no fetch is made and the error goes to the observer.
        mApiService.updateUserInfo(HttpTools.createRequestBody(params))
                .compose(new HttpTransformer<CommonResult>())
                .compose(new LifecycleTransformer<CommonResult>(mPublishSubject))
                .flatMap(new Function<CommonResult, ObservableSource<UserInfo>>() {
                    @Override
                    public ObservableSource<UserInfo> apply(CommonResult commonResult) throws Exception {
                        // A separate map keeps the profile keys of the update out of this read;
                        // partyId set to the stored user id selects the caller's own profile.
                        Map<String, Object> params = new HashMap<>();
                        params.put("userId", StorageUtils.getString("USER_ID"));
                        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
                        params.put("partyId", StorageUtils.getString("USER_ID"));
                        return mApiService.getUserInfo(params)
                                .compose(new LifecycleTransformer<UserInfo>(mPublishSubject))
                                .compose(new HttpTransformer<UserInfo>());
                    }
                }).subscribe(observer);
    }

    /**
     * Feedback text is sent with a fixed level of 1.
     */
    public void sendFeedback(String content, OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("level", 1);
        params.put("suggestion", content);
        HttpObserver<CommonResult> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.sendFeedback(HttpTools.createRequestBody(params)), observer);
    }

    /**
     * Fetches any user's profile by partyId. partyId must be non-null, because onNext calls equals
     * on it.
     */
    public void getUserInfo(final String partyId, OnDataLoadListener<UserInfo> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("partyId", partyId);
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        HttpObserver<UserInfo> observer = new HttpObserver<UserInfo>(listener) {
            @Override
            public void onNext(UserInfo info) {
                // Cache and event updates happen only for the signed-in user: when partyId matches
                // the stored USER_ID, the same fields as in updateUserInfo are stored and a
                // UserInfoEvent is posted.
                if (partyId.equals(StorageUtils.getString("USER_ID"))) {
                    StorageUtils.put("BIRTHDAY", info.getUser().getBirthdate());
                    StorageUtils.put("GENDER", info.getUser().getGender());
                    StorageUtils.put("HEIGHT", info.getUser().getHeight());
                    StorageUtils.put("WEIGHT", info.getUser().getWeight());
                    StorageUtils.put("TARGET_TYPE", info.getUser().getTargetType());
                    StorageUtils.put("TRAIN_STATUS", info.getUser().getTrainStatus());
                    StorageUtils.put("AVATAR", info.getUser().getHeadPhotoUrl());
                    StorageUtils.put("NICKNAME", info.getUser().getNickname());
                    StorageUtils.put("AREA", info.getUser().getAddress());
                    StorageUtils.put("COMMENT", info.getUser().getComments());

                    EventBus.getDefault().post(new UserInfoEvent(info));
                }
                // RongUtils.refreshUserInfo receives the user for every fetched profile, including
                // other users', before the listener is called.
                RongUtils.refreshUserInfo(info.getUser());
                super.onNext(info);
            }
        };
        HttpTools.doHttpSubscribe(this, mApiService.getUserInfo(params), observer);
    }

    /**
     * Banner request carries the catalog from BannerType and the language but no userId.
     */
    public void getExploreBanner(BannerType type, OnDataLoadListener<ExploreBanner> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("selectionCatalog", type.getValue());
        HttpObserver<ExploreBanner> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getExploreBanner(params), observer);
    }

    /**
     * Builds timestampStr by appending each number from 1 to 6 followed by ",|". The loop yields
     * 1,|2,|3,|4,|5,|6,| with a trailing separator and nothing after each comma.
     */
    public void getUnreadMessageCount(OnDataLoadListener<UnreadMessageCount> listener) {
        StringBuilder timestamp = new StringBuilder();
        for (int i = 1; i < 7; i++) {
            timestamp.append(i).append(",|");
        }
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("timestampStr", timestamp.toString());
        HttpObserver<UnreadMessageCount> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getUnreadMessageCount(params), observer);
    }

    /**
     * Paged messages of one MessageType; the timestamp string is forwarded as given, so its format
     * is the caller's responsibility.
     */
    public void getMessage(MessageType messageType, String timestamp, int pageNumber, int pageSize,
                           OnDataLoadListener<Message> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("messageType", messageType.getValue());
        params.put("timestamp", timestamp);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        HttpObserver<Message> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getMessage(params), observer);
    }

    /**
     * Same paging as getMessage without a type, against the social-message endpoint.
     */
    public void getSocialMessage(String timestamp, int pageNumber, int pageSize, OnDataLoadListener<Message> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("timestamp", timestamp);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        HttpObserver<Message> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getSocialMessage(params), observer);
    }

    /**
     * Adds the search text to the common parameters under keyWord, with a capital W.
     */
    public void getHelper(String keyword, OnDataLoadListener<HelperQuestionList> listener) {
        Map<String, Object> params = obtainParams();
        params.put("keyWord", keyword);
        HttpObserver<HelperQuestionList> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getHelper(params), observer);
    }

    /**
     * Built by hand without a language key, unlike its neighbours. Catalog and tag go into the map
     * as given, with no emptiness check.
     */
    public void getExploreArticle(ExploreArticleQuery.Type queryType, ExploreArticleQuery.Order orderType,
                                  String selectionCatalogId, String selectionTagName, int pageNumber, int pageSize,
                                  OnDataLoadListener<ExploreArticle> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("queryType", queryType.getValue());
        params.put("orderBy", orderType.getValue());
        params.put("selectionCatalogId", selectionCatalogId);
        params.put("selectionTagName", selectionTagName);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);

        HttpObserver<ExploreArticle> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getExploreArticle(params), observer);
    }

    public void getExploreArticleDetail(String docId, OnDataLoadListener<ExploreArticleDetail> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("docId", docId);

        HttpObserver<ExploreArticleDetail> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getExploreArticleDetail(params), observer);
    }

    /**
     * Hot articles are paged only; getCircleArticle adds a queryType to the same shape.
     */
    public void getCircleHotArticle(int pageNumber, int pageSize, OnDataLoadListener<CircleArticle> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);

        HttpObserver<CircleArticle> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getCircleHotArticle(params), observer);
    }

    public void getCircleArticle(int pageNumber, int pageSize, CircleArticleQuery queryType, OnDataLoadListener<CircleArticle> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        params.put("queryType", queryType.getValue());

        HttpObserver<CircleArticle> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getCircleArticle(params), observer);
    }

    /**
     * Like and cancel-like send the same body to two endpoints. The same pairing holds for concern
     * and cancel-concern and for the explore like and collect calls below.
     */
    public void doCircleLike(String articleId, OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("articleId", articleId);
        HttpObserver<CommonResult> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.doCircleLike(HttpTools.createRequestBody(params)), observer);
    }

    public void doCircleCancelLike(String articleId, OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("articleId", articleId);
        HttpObserver<CommonResult> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.doCircleCancelLike(HttpTools.createRequestBody(params)), observer);
    }

    /**
     * The other user's id travels as concernedUserId while userId stays the signed-in user.
     */
    public void doConcern(String userId, OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("concernedUserId", userId);
        HttpObserver<CommonResult> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.doConcern(HttpTools.createRequestBody(params)), observer);
    }

    public void doCancelConcern(String userId, OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("concernedUserId", userId);
        HttpObserver<CommonResult> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.doCancelConcern(HttpTools.createRequestBody(params)), observer);
    }

    public void doExploreLike(String docId, OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("docId", docId);
        HttpObserver<CommonResult> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.doExploreLike(HttpTools.createRequestBody(params)), observer);
    }

    public void doExploreCancelLike(String docId, OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("docId", docId);
        HttpObserver<CommonResult> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.doExploreCancelLike(HttpTools.createRequestBody(params)), observer);
    }

    public void doExploreCollect(String docId, OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("docId", docId);
        HttpObserver<CommonResult> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.doExploreCollect(HttpTools.createRequestBody(params)), observer);
    }

    public void doExploreCancelCollect(String docId, OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("docId", docId);
        HttpObserver<CommonResult> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.doExploreCancelCollect(HttpTools.createRequestBody(params)), observer);
    }

    public void getArticleDetail(String articleId, OnDataLoadListener<CircleArticleDetail> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("articleId", articleId);
        HttpObserver<CircleArticleDetail> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getArticleDetail(params), observer);
    }

    /**
     * Publishes a circle post with its image URLs and an optional location and address.
     */
    public void postArticle(String content, List<String> images, String address, OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("content", content);
        // Image URLs are joined with "|": [a.png, b.png] gives a.png|b.png, and an empty list
        // gives an empty string. images must be non-null for TextUtils.join.
        params.put("articleImage", TextUtils.join("|", images));
        // Coordinates are added only when both stored values are non-zero. LATITUDE 31.2 and
        // LONGITUDE 121.5 give 31.2,121.5, while a stored 0 for either leaves the key out.
        if (StorageUtils.getDouble("LATITUDE") != 0 && StorageUtils.getDouble("LONGITUDE") != 0) {
            params.put("coordinate", StorageUtils.getDouble("LATITUDE") + "," + StorageUtils.getDouble("LONGITUDE"));
        }
        // An empty or null address leaves the key out instead of sending an empty value.
        if (!TextUtils.isEmpty(address)) {
            params.put("address", address);
        }
        Log.i("qwer", String.valueOf(System.currentTimeMillis()));
        HttpObserver<CommonResult> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.postArticle(HttpTools.createRequestBody(params)), observer);
        Log.i("qwer", String.valueOf(System.currentTimeMillis()));
    }

    /**
     * replyUser is attached only when replyUserId is non-empty; otherwise the key is left out.
     */
    public void postComment(String articleId, String content, String replyUserId, OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("content", content);
        params.put("articleId", articleId);
        if (!TextUtils.isEmpty(replyUserId)) {
            params.put("replyUser", replyUserId);
        }
        HttpObserver<CommonResult> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.postComment(HttpTools.createRequestBody(params)), observer);
    }

    public void deleteComment(String commentId, OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("commentId", commentId);
        HttpObserver<CommonResult> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.deleteComment(HttpTools.createRequestBody(params)), observer);
    }

    /**
     * The report text is sent under the key reason, next to the article id.
     */
    public void report(String articleId, String content, OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("articleId", articleId);
        params.put("reason", content);
        HttpObserver<CommonResult> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.report(HttpTools.createRequestBody(params)), observer);
    }

    public void deleteCircleArticle(String articleId, OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("articleId", articleId);
        HttpObserver<CommonResult> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.deleteCircleArticle(HttpTools.createRequestBody(params)), observer);
    }

    /**
     * The viewed user goes in partyId while userId stays the signed-in user; getCoachFans uses
     * trainerId in that role.
     */
    public void getStudentFans(String userId, FansQueryType queryType, int pageNumber, int pageSize,
                               OnDataLoadListener<Fans> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("partyId", userId);
        params.put("queryType", queryType.getValue());
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);

        HttpObserver<Fans> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getStudentFans(params), observer);
    }

    public void getCoachFans(String trainerId, FansQueryType queryType, int pageNumber, int pageSize,
                             OnDataLoadListener<Fans> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("trainerId", trainerId);
        params.put("queryType", queryType.getValue());
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);

        HttpObserver<Fans> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getCoachFans(params), observer);
    }

    /**
     * Here userId is the profile being viewed, not the stored USER_ID, so the signed-in id is not
     * sent.
     */
    public void getUserArticles(String userId, int pageNumber, int pageSize, OnDataLoadListener<CircleArticle> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);

        HttpObserver<CircleArticle> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getUserArticles(params), observer);
    }

    /**
     * Older plan list that returns Plan; the other overloads go through getPlanV2 and return
     * PlanList.
     */
    @Deprecated
    public void getPlan(int pageNumber, int pageSize, OnDataLoadListener<Plan> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);

        HttpObserver<Plan> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getPlan(params), observer);
    }

    /**
     * Funnels into the eight-argument getPlan with an empty name and empty filters, which that
     * method leaves out of the query.
     */
    public void getPlan(PlanQueryOrderType orderType, int pageNumber, int pageSize, OnDataLoadListener<PlanList> listener) {
        getPlan("", orderType, "", "", "", pageNumber, pageSize, listener);
    }

    /**
     * Filtered listing with an empty name; the filters are forwarded unchanged.
     */
    public void getPlan(PlanQueryOrderType orderType, String level, String whichParts, String equipmentType,
                        int pageNumber, int pageSize, OnDataLoadListener<PlanList> listener) {
        getPlan("", orderType, level, whichParts, equipmentType, pageNumber, pageSize, listener);
    }

    /**
     * Name search ordered by PlanQueryOrderType.TIME, with no filters.
     */
    public void getPlan(String name, int pageNumber, int pageSize, OnDataLoadListener<PlanList> listener) {
        getPlan(name, PlanQueryOrderType.TIME, "", "", "", pageNumber, pageSize, listener);
    }

    /**
     * Builds the V2 query from the paging base. name and orderType are put in every time. level,
     * whichParts and equipmentType are added only when non-empty, so passing "" means no filter on
     * that field.
     */
    public void getPlan(String name, PlanQueryOrderType orderType, String level, String whichParts,
                        String equipmentType, int pageNumber, int pageSize, OnDataLoadListener<PlanList> listener) {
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

        HttpObserver<PlanList> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getPlanV2(params), observer);
    }

    /**
     * Older detail endpoint returning PlanDetail; getPlanDetailV2 builds the same programId
     * request from obtainParams for the V2 endpoint.
     */
    public void getPlanDetail(String programId, OnDataLoadListener<PlanDetail> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("programId", programId);

        HttpObserver<PlanDetail> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getPlanDetail(params), observer);
    }

    public void getPlanDetailV2(String programId, OnDataLoadListener<PlanDetailV2> listener) {
        Map<String, Object> params = obtainParams();
        params.put("programId", programId);

        HttpObserver<PlanDetailV2> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getPlanDetailV2(params), observer);
    }

    /**
     * Week totals using only the common parameters.
     */
    public void getWeekConsume(OnDataLoadListener<WeekConsume> listener) {
        HttpObserver<WeekConsume> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getWeekData(obtainParams()), observer);
    }

    /**
     * Reports a finished plan; finishTime is forwarded unchanged, so its unit is set by the
     * caller.
     */
    public void finishPlan(String programId, int finishTime, OnDataLoadListener<PlanFinishResult> listener) {
        Map<String, Object> params = obtainParams();
        params.put("programId", programId);
        params.put("finishTime", finishTime);

        doSubscribe(mApiService.finishPlan(body(params)), new HttpObserver<>(listener));
    }

    /**
     * Detail of a plan the user is following, requested for the current device date.
     */
    public void getGoingPlanDetail(String traineeProgramId, OnDataLoadListener<PlanDetail> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("traineeProgramId", traineeProgramId);
        // Pattern ddMMyyyy with Locale.ROOT keeps ASCII digits: day 5 of month 3 gives 0503
        // followed by the four-digit year. A new SimpleDateFormat per call means that
        // non-thread-safe class is never shared.
        String dateString = new SimpleDateFormat("ddMMyyyy", Locale.ROOT).format(new Date());
        params.put("date", dateString);

        HttpObserver<PlanDetail> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getGoingPlanDetail(params), observer);
    }

    /**
     * Same request as getGoingPlanDetail, sent to the V2 endpoint and returning CurrentPlanDetail.
     */
    public void getGoingPlanDetailV2(String traineeProgramId, OnDataLoadListener<CurrentPlanDetail> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("traineeProgramId", traineeProgramId);
        String dateString = new SimpleDateFormat("ddMMyyyy", Locale.ROOT).format(new Date());
        params.put("date", dateString);

        HttpObserver<CurrentPlanDetail> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getGoingPlanDetailV2(params), observer);
    }

    /**
     * Challenges a friend on one exercise with a target count; the values go into a request body
     * unchanged.
     */
    public void challengeFriend(String friendId, String exerciseId, int count, OnDataLoadListener<ChallengeResult> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("friendId", friendId);
        params.put("exerciseId", exerciseId);
        params.put("count", count);

        HttpObserver<ChallengeResult> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.challengeFriend(HttpTools.createRequestBody(params)), observer);
    }

    public void getChallenges(OnDataLoadListener<ChallengeQueryResult> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));

        HttpObserver<ChallengeQueryResult> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getChallenges(params), observer);
    }

    /**
     * The choice is sent as the ChallengeResolve value under status, together with the challenge
     * id.
     */
    public void resolveChallenge(String challengeId, ChallengeResolve resolve, OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("challengeId", challengeId);
        params.put("status", resolve.getValue());

        HttpObserver<CommonResult> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.resolveChallenge(HttpTools.createRequestBody(params)), observer);
    }

    public void getChallengeRecords(ChallengeQueryType queryType, String challengeId, int pageNumber, int pageSize, OnDataLoadListener<ChallengeQueryResult> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("queryType", queryType.getValue());
        params.put("challengeId", challengeId);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);

        HttpObserver<ChallengeQueryResult> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getChallengeRecords(params), observer);
    }

    /**
     * Deprecated status-filtered plan list. userId is the argument, not the stored user, as in
     * getUserPlanV2.
     */
    @Deprecated
    public void getUserPlan(String userId, PlanStatus status, int pageNumber, int pageSize, OnDataLoadListener<Plan> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("status", status.getValue());
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);

        HttpObserver<Plan> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getUserPlan(params), observer);
    }

    public void getUserPlanV2(String userId, PlanStatus status, int pageNumber, int pageSize, OnDataLoadListener<PlanList> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("status", status.getValue());
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);

        HttpObserver<PlanList> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getUserPlanV2(params), observer);
    }

    /**
     * Enrolls in a plan from startDate, which is passed as the caller's string with no formatting
     * here.
     */
    public void addPlan(String programId, String startDate, OnDataLoadListener<PlanChooseResult> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("programId", programId);
        params.put("startDate", startDate);
        HttpObserver<PlanChooseResult> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.addPlan(HttpTools.createRequestBody(params)), observer);
    }

    /**
     * Cancels by traineeProgramId, not by the programId that addPlan takes.
     */
    public void cancelPlan(String traineeProgramId, OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("traineeProgramId", traineeProgramId);
        HttpObserver<CommonResult> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.cancelPlan(HttpTools.createRequestBody(params)), observer);
    }

    /**
     * User search by nickname, paged, with the signed-in user as userId.
     */
    public void searchUser(String nickname, int pageNumber, int pageSize, OnDataLoadListener<Fans> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("nickname", nickname);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);

        HttpObserver<Fans> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.searchUser(params), observer);
    }

    public void getUserReminding(OnDataLoadListener<UserRemind> listener) {
        Map<String, Object> params = obtainParams();
        HttpObserver<UserRemind> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getUserReminding(params), observer);
    }

    /**
     * Sets the time for one reminder category: the category value goes under remindingTypeId, and
     * the time string is forwarded unchanged.
     */
    public void updateRemindingTime(PushCategory category, String remindTime, OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = obtainParams();
        params.put("remindingTypeId", category.getValue());
        params.put("remindingTime", remindTime);

        doSubscribe(mApiService.updateRemindingTime(body(params)), new HttpObserver<>(listener));
    }

    public void updateRemindingStatus(PushCategory category, boolean enable, OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = obtainParams();
        // Packs category and switch into one string: a category value 2 gives 2:1 when enabled and
        // 2:0 when disabled.
        String value = TextUtils.concat(category.getValue(), ":", enable ? "1" : "0").toString();
        params.put("remindingValue", value);

        doSubscribe(mApiService.updateRemindingStatus(body(params)), new HttpObserver<>(listener));
    }

    public void getTrainPushDate(OnDataLoadListener<TrainPushDate> listener) {
        doSubscribe(mApiService.getTrainPushDate(obtainParams()), new HttpObserver<>(listener));
    }

    /**
     * Saves the days on which training reminders fire and the time of day.
     */
    public void updateTrainPushDate(List<String> dates, String time, OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = obtainParams();
        // Sorts the caller's list in place as strings: [3, 1, 10] becomes [1, 10, 3] and is sent
        // as 1,10,3. The list must be mutable, and the caller sees the new order afterwards.
        Collections.sort(dates);
        params.put("remindDates", TextUtils.join(",", dates));
        params.put("remindingTime", time);

        doSubscribe(mApiService.updateTrainPushDate(body(params)), new HttpObserver<>(listener));
    }

    /**
     * Name-only action search with the hand-built map; the overload below adds ordering and
     * optional filters.
     */
    public void getActions(String filterName, int pageNumber, int pageSize, OnDataLoadListener<Action> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("name", filterName);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);

        HttpObserver<Action> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getActions(params), observer);
    }

    /**
     * Mirrors the V2 getPlan query but sends the body-part filter under part instead of
     * whichParts; empty filters are left out.
     */
    public void getActions(String name, String level, String part, String equipmentType,
                           PlanQueryOrderType orderType, int pageNumber, int pageSize,
                           OnDataLoadListener<Action> listener) {
        Map<String, Object> params = obtainPageParams(pageNumber, pageSize);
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

        HttpObserver<Action> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getActions(params), observer);
    }

    /**
     * Uploads a recorded CSV, then binds it to the exercise record. The bind request is sent only
     * after the upload response passes HttpTransformer, and it uses the server file path from that
     * response.
     */
    public void uploadCsvAndBind(final String initDataId, final String scoreDataId, final String challengeId,
                                 final int actualCount, final double duration, String path,
                                 OnDataLoadListener<ActionDataSaveResult> listener) {
        List<String> files = new ArrayList<>();
        files.add(path);
        // Multipart body with the single file under the form field file; the first argument is
        // passed as null.
        MultipartBody body = HttpTools.createMultipartBody(null, "file", files);
        mApiService.uploadCsv(body).compose(new LifecycleTransformer<UploadCsvResult>(mPublishSubject))
                .compose(new HttpTransformer<UploadCsvResult>())
                .flatMap(new Function<UploadCsvResult, ObservableSource<ActionDataSaveResult>>() {
                    @Override
                    public ObservableSource<ActionDataSaveResult> apply(UploadCsvResult uploadCsvResult) throws Exception {
                        Map<String, Object> params = new HashMap<String, Object>();
                        params.put("userId", StorageUtils.getString("USER_ID"));
                        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
                        params.put("exerciseInitDataId", initDataId);
                        params.put("scoreDataId", scoreDataId);
                        params.put("realTimes", actualCount);
                        params.put("sportsTime", duration);
                        params.put("serverFilePath", uploadCsvResult.getFilePath());
                        // challengeId is included only when non-empty, so sessions outside a
                        // challenge leave it out.
                        if (!TextUtils.isEmpty(challengeId)) {
                            params.put("challengeId", challengeId);
                        }
                        return mApiService.bindCsv(HttpTools.createRequestBody(params))
                                .compose(new LifecycleTransformer<ActionDataSaveResult>(mPublishSubject))
                                .compose(new HttpTransformer<ActionDataSaveResult>());
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpObserver<>(listener));
    }

    /**
     * Same two-step upload and bind as uploadCsvAndBind, but returned instead of subscribed:
     * nothing is sent until the caller subscribes, and results arrive on the main thread.
     */
    public Observable<ActionDataSaveResult> rxUploadCsvAndBind(final String initDataID, final String scoreDataId,
                                                               final String challengeId, final int actualCount,
                                                               final double duration, String path) {
        List<String> files = new ArrayList<>();
        files.add(path);
        MultipartBody body = HttpTools.createMultipartBody(null, "file", files);
        return mApiService.uploadCsv(body).compose(new LifecycleTransformer<UploadCsvResult>(mPublishSubject))
                .compose(new HttpTransformer<UploadCsvResult>())
                .flatMap(new Function<UploadCsvResult, ObservableSource<ActionDataSaveResult>>() {
                    @Override
                    public ObservableSource<ActionDataSaveResult> apply(UploadCsvResult uploadCsvResult) throws Exception {
                        Map<String, Object> params = new HashMap<String, Object>();
                        params.put("userId", StorageUtils.getString("USER_ID"));
                        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
                        params.put("exerciseInitDataId", initDataID);
                        params.put("scoreDataId", scoreDataId);
                        params.put("realTimes", actualCount);
                        params.put("sportsTime", duration);
                        params.put("serverFilePath", uploadCsvResult.getFilePath());
                        if (!TextUtils.isEmpty(challengeId)) {
                            params.put("challengeId", challengeId);
                        }
                        return mApiService.bindCsv(HttpTools.createRequestBody(params))
                                .compose(new LifecycleTransformer<ActionDataSaveResult>(mPublishSubject))
                                .compose(new HttpTransformer<ActionDataSaveResult>());
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Starts a plan exercise session. isProgram is 1 here, while the other two init methods send 0
     * and identify the action through customExerciseId.
     */
    public void initExercisePlan(String programExerciseId, String traineeProgramId, String schemeId,
                                 OnDataLoadListener<ExerciseInitResult> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("isProgram", 1);
        params.put("programExerciseId", programExerciseId);
        params.put("traineeProgramId", traineeProgramId);
        params.put("uid", schemeId);
        // Date string in ddMMyyyy via DateUtils, the same pattern getGoingPlanDetail uses.
        params.put("exerciseDate", DateUtils.getDateString(new Date(), "ddMMyyyy"));
        // Coordinates are sent without the non-zero check that postArticle applies, as latitude,
        // comma and longitude, e.g. 31.2,121.5.
        params.put("coordinate", StorageUtils.getDouble("LATITUDE") + "," + StorageUtils.getDouble("LONGITUDE"));
        HttpObserver<ExerciseInitResult> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.initExercise(HttpTools.createRequestBody(params)), observer);
    }

    /**
     * Single-action session: customExerciseId holds the action and exerciseCount the number of
     * groups.
     */
    public void initExerciseSingleAction(String actionId, String schemeId, int groupCount,
                                         OnDataLoadListener<ExerciseInitResult> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("isProgram", 0);
        params.put("customExerciseId", actionId);
        params.put("uid", schemeId);
        params.put("exerciseCount", groupCount);
        params.put("exerciseDate", DateUtils.getDateString(new Date(), "ddMMyyyy"));
        params.put("coordinate", StorageUtils.getDouble("LATITUDE") + "," + StorageUtils.getDouble("LONGITUDE"));
        HttpObserver<ExerciseInitResult> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.initExercise(HttpTools.createRequestBody(params)), observer);
    }

    /**
     * Same as initExerciseSingleAction plus challengeId, which here is put in with no emptiness
     * check.
     */
    public void initExerciseChallenge(String actionId, String schemeId, int groupCount, String challengeId,
                                      OnDataLoadListener<ExerciseInitResult> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("isProgram", 0);
        params.put("customExerciseId", actionId);
        params.put("uid", schemeId);
        params.put("exerciseCount", groupCount);
        params.put("challengeId", challengeId);
        params.put("exerciseDate", DateUtils.getDateString(new Date(), "ddMMyyyy"));
        params.put("coordinate", StorageUtils.getDouble("LATITUDE") + "," + StorageUtils.getDouble("LONGITUDE"));
        HttpObserver<ExerciseInitResult> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.initExercise(HttpTools.createRequestBody(params)), observer);
    }

    /**
     * Filter lookup lists; getParts and getLevels both send only the common parameters.
     */
    public void getParts(OnDataLoadListener<ActionPart> listener) {
        HttpObserver<ActionPart> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getParts(obtainParams()), observer);
    }

    public void getLevels(OnDataLoadListener<ActionLevel> listener) {
        HttpObserver<ActionLevel> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getLevels(obtainParams()), observer);
    }

    /**
     * Week data keyed by today's date in yyyyMMdd via ConvertUtils, a different pattern from the
     * ddMMyyyy used by the plan and exercise calls.
     */
    public void getWeeklyConsumeInfo(OnDataLoadListener<WeeklyConsumeInfo> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("timestamp", ConvertUtils.getDateString(new Date(), "yyyyMMdd"));
        HttpObserver<WeeklyConsumeInfo> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getWeeklyConsumeInfo(params), observer);
    }

    /**
     * Ranking page ordered by the RankOrder value.
     */
    public void getRank(RankOrder orderType, int pageNumber, int pageSize, OnDataLoadListener<Rank> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("orderType", orderType.getValue());
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        HttpObserver<Rank> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getRank(params), observer);
    }

    /**
     * The caller supplies the timestamp string for the week wanted, and it is forwarded unchanged.
     */
    public void getWeekDailyConsume(String timestamp, OnDataLoadListener<WeekDailyConsume> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("timestamp", timestamp);

        HttpObserver<WeekDailyConsume> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getWeekDailyConsume(params), observer);
    }

    /**
     * Deprecated coach list using the older ExploreCoachOrder; the V2 overload adds mark and
     * queryType.
     */
    @Deprecated
    public void getCoaches(ExploreCoachOrder orderType, String nickName, int pageNumber,
                           int pageSize, OnDataLoadListener<ExploreCoach> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("orderType", orderType.getValue());
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        params.put("nickname", nickName);
        params.put("traineeCoord", StorageUtils.getDouble("LATITUDE") + "," + StorageUtils.getDouble("LONGITUDE"));

        HttpObserver<ExploreCoach> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getCoaches(params), observer);
    }

    // 获取教练列表服务
    public void getCoaches(ExploreCoachOrderV2 orderType, String nickName, String markId, ExploreCoachQueryType queryType,
                           int pageNumber, int pageSize, OnDataLoadListener<ExploreCoach> listener) {
        // traineeCoord is built as latitude,longitude from the stored values, and nickname and
        // mark are sent as given, including empty strings.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", StorageUtils.getString("USER_ID"));
        params.put("language", StorageUtils.getInt("LANGUAGE", 1));
        params.put("orderType", orderType.getValue());
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        params.put("nickname", nickName);
        params.put("mark", markId);
        params.put("queryType", queryType.getValue());
        params.put("traineeCoord", StorageUtils.getDouble("LATITUDE") + "," + StorageUtils.getDouble("LONGITUDE"));

        HttpObserver<ExploreCoach> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getCoaches(params), observer);
    }

    // 申请教练服务
    public void applyCoach(String comment, List<String> imageUrls, OnDataLoadListener<CommonResult> listener) {
        // Coach application: the common parameters plus a comment and the image URLs joined with
        // commas, so [a, b] becomes a,b, where postArticle uses "|".
        Map<String, Object> params = obtainParams();
        params.put("comment", comment);
        params.put("imageUrl", TextUtils.join(",", imageUrls));
        HttpObserver<CommonResult> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.applyCoach(HttpTools.createRequestBody(params)), observer);
    }

    /**
     * Recommended coaches reuse the V2 list with the default order, the ALL query type and an
     * empty nickname and mark.
     */
    public void getRecommendCoaches(int pageNumber, int pageSize, OnDataLoadListener<ExploreCoach> listener) {
        getCoaches(ExploreCoachOrderV2.DEFAULT, "", "", ExploreCoachQueryType.ALL, pageNumber, pageSize, listener);
    }

    /**
     * Coach detail and coach tags both send the coach under trainerId on top of the common
     * parameters.
     */
    public void getCoachDetail(String coachId, OnDataLoadListener<CoachDetail> listener) {
        Map<String, Object> params = obtainParams();
        params.put("trainerId", coachId);

        HttpObserver<CoachDetail> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getCoachDetail(params), observer);
    }

    public void getCoachTags(String coachId, OnDataLoadListener<CoachMark> listener) {
        Map<String, Object> params = obtainParams();
        params.put("trainerId", coachId);

        HttpObserver<CoachMark> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getCoachTags(params), observer);
    }

    /**
     * obtainParams sets userId to the signed-in user, and this overwrites it with coachId, so the
     * body names only the coach and the tag text.
     */
    public void addCoachTag(String coachId, String tag, OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = obtainParams();
        params.put("userId", coachId);
        params.put("mark", tag);

        doSubscribe(mApiService.addCoachTag(body(params)), new HttpObserver<>(listener));
    }

    /**
     * Same body as addCoachTag, sent to the removal endpoint.
     */
    public void removeCoachTag(String coachId, String tag, OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = obtainParams();
        params.put("userId", coachId);
        params.put("mark", tag);

        doSubscribe(mApiService.removeCoachTag(body(params)), new HttpObserver<>(listener));
    }

    /**
     * Paged comments for a coach; the coach id replaces the userId from the paging base.
     */
    public void getCoachComment(String coachId, int pageNumber, int pageSize, OnDataLoadListener<CoachMessageList> listener) {
        Map<String, Object> params = obtainPageParams(pageNumber, pageSize);
        params.put("userId", coachId);
        HttpObserver<CoachMessageList> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getCoachComment(params), observer);
    }

    /**
     * Replies under one coach message, looked up by messageId.
     */
    public void getCoachCommentDetail(String messageId, OnDataLoadListener<CoachMessageReplyList> listener) {
        Map<String, Object> params = obtainParams();
        params.put("messageId", messageId);
        HttpObserver<CoachMessageReplyList> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getCoachCommentDetail(params), observer);
    }

    /**
     * Posts a message to a coach under trainerId, while replyCoachMessage addresses the coach
     * through toUserId with the parent messageId.
     */
    public void postCoachMessage(String coachId, String content, OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = obtainParams();
        params.put("trainerId", coachId);
        params.put("content", content);
        HttpObserver<CommonResult> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.postCoachMessage(HttpTools.createRequestBody(params)), observer);
    }

    public void replyCoachMessage(String coachId, String messageId, String content, OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = obtainParams();
        params.put("toUserId", coachId);
        params.put("messageId", messageId);
        params.put("content", content);
        doSubscribe(mApiService.replyCoachMessage(body(params)), new HttpObserver<>(listener));
    }

    /**
     * Store lookup with userId overwritten by the coach id.
     */
    public void getCoachStore(String coachId, OnDataLoadListener<StoreInfo> listener) {
        Map<String, Object> params = obtainParams();
        params.put("userId", coachId);

        doSubscribe(mApiService.getCoachStore(params), new HttpObserver<>(listener));
    }

    /**
     * Adds store data from the caller's map, which gains userId in place; no language is added.
     */
    public void addCoachStore(Map<String, Object> params, OnDataLoadListener<CommonResult> listener) {
        params.put("userId", StorageUtils.getString("USER_ID"));
        doSubscribe(mApiService.addCoachStore(body(params)), new HttpObserver<>(listener));
    }

    /**
     * Same as addCoachStore, sent to the update endpoint.
     */
    public void updateCoachStore(Map<String, Object> params, OnDataLoadListener<CommonResult> listener) {
        params.put("userId", StorageUtils.getString("USER_ID"));
        doSubscribe(mApiService.updateCoachStore(body(params)), new HttpObserver<>(listener));
    }

    /**
     * Delegates to getCommonTag with type trainer_mark and parent "0".
     */
    public void getCoachRecommendTag(OnDataLoadListener<TagList> listener) {
        getCommonTag("trainer_mark", "0", listener);
    }

    /**
     * Equipment of the signed-in user, paged.
     */
    public void getUserEquipments(int pageNumber, int pageSize, OnDataLoadListener<EquipmentList> listener) {
        Map<String, Object> params = obtainPageParams(pageNumber, pageSize);
        HttpObserver<EquipmentList> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getUserEquipments(params), observer);
    }

    /**
     * type is added only when non-empty, so an empty value lists all equipment types.
     */
    public void getEquipments(String type, int pageNumber, int pageSize, OnDataLoadListener<EquipmentList> listener) {
        Map<String, Object> params = obtainPageParams(pageNumber, pageSize);
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        HttpObserver<EquipmentList> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getEquipments(params), observer);
    }

    public void getEquipmentDetail(String equipmentId, OnDataLoadListener<EquipmentDetail> listener) {
        Map<String, Object> params = obtainParams();
        params.put("equipmentId", equipmentId);

        HttpObserver<EquipmentDetail> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getEquipmentDetail(params), observer);
    }

    public void getExploreFood(OnDataLoadListener<ExploreFood> listener) {
        Map<String, Object> params = obtainParams();
        HttpObserver<ExploreFood> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getExploreFood(params), observer);
    }

    public void getFoodList(String tag, DietListQueryType queryType, OnDataLoadListener<FoodList> listener) {
        Map<String, Object> params = obtainParams();
        params.put("tag", tag);
        params.put("type", queryType.getValue());

        HttpObserver<FoodList> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getFoodList(params), observer);
    }

    public void getFoodDetail(String foodId, OnDataLoadListener<FoodDetail> listener) {
        Map<String, Object> params = obtainParams();
        params.put("foodId", foodId);

        HttpObserver<FoodDetail> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getFoodDetail(params), observer);
    }

    /**
     * Tag lookup by type and parent; a null or empty parentId becomes "0".
     */
    public void getCommonTag(String type, String parentId, OnDataLoadListener<TagList> listener) {
        Map<String, Object> params = obtainParams();
        params.put("type", type);
        params.put("parentId", TextUtils.isEmpty(parentId) ? "0" : parentId);

        HttpObserver<TagList> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getCommonTag(params), observer);
    }

    /**
     * The stored user id is passed as a direct argument instead of in a map.
     */
    public void getWalletBalance(OnDataLoadListener<WalletBalance> listener) {
        HttpObserver<WalletBalance> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getWalletBalance(StorageUtils.getString("USER_ID")), observer);
    }

    /**
     * Sets the payment password. The entered text is turned into an MD5 digest by TextConvertUtils
     * and upper-cased, and the phone comes from USER_LOGIN_ID, which saveLoginInfo stores.
     */
    public void setPayPassword(String password, OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = obtainParams();
        // Locale.CHINA fixes the case mapping; in a hex digest only the letters a to f change, so
        // ab12 becomes AB12.
        params.put("payPassword", TextConvertUtils.toMD5(password).toUpperCase(Locale.CHINA));
        params.put("mobilePhone", StorageUtils.getString("USER_LOGIN_ID"));
        HttpObserver<CommonResult> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.setPayPassword(body(params)), observer);
    }

    /**
     * Checks a verify code against the phone stored in USER_LOGIN_ID.
     */
    public void checkVerifyCode(String verifyCode, OnDataLoadListener<VerifyResult> listener) {
        Map<String, Object> params = obtainParams();
        params.put("verifyCode", verifyCode);
        params.put("mobilePhone", StorageUtils.getString("USER_LOGIN_ID"));
        HttpObserver<VerifyResult> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.checkVerifyCode(body(params)), observer);
    }

    /**
     * Pays for a coach query, with the password in the same upper-case MD5 form that
     * setPayPassword uses.
     */
    public void payQueryCoach(String userId, String password, OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = obtainParams();
        params.put("trainerId", userId);
        params.put("payPassword", TextConvertUtils.toMD5(password).toUpperCase(Locale.CHINA));
        HttpObserver<CommonResult> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.payQueryCoach(body(params)), observer);
    }

    /**
     * getQueryLeftCount and sendQueryMessage call the same endpoint with the same body shape; only
     * the type value differs, 0 here and 1 below.
     */
    public void getQueryLeftCount(String userId, OnDataLoadListener<QueryLeftCount> listener) {
        Map<String, Object> params = obtainParams();
        params.put("trainerId", userId);
        params.put("type", 0); // 查询余额

        HttpObserver<QueryLeftCount> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getQueryLeftCount(body(params)), observer);
    }

    public void sendQueryMessage(String userId, OnDataLoadListener<QueryLeftCount> listener) {
        Map<String, Object> params = obtainParams();
        params.put("trainerId", userId);
        params.put("type", 1); // 提问消息

        HttpObserver<QueryLeftCount> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getQueryLeftCount(body(params)), observer);
    }

    /**
     * The amount is forwarded as the caller's string under counselCost, with no parsing or range
     * check here.
     */
    public void setQueryAmount(String inputAmount, OnDataLoadListener<CommonResult> listener) {
        Map<String, Object> params = obtainParams();
        params.put("counselCost", inputAmount);
        HttpObserver<CommonResult> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.setQueryAmount(body(params)), observer);
    }

    /**
     * Creates an order before payment, sending the recharge type value, the amount string and the
     * hashed password together.
     */
    public void createPreOrder(RechargeType rechargeType, String password, String inputAmount,
                               OnDataLoadListener<PreOrder> listener) {
        Map<String, Object> params = obtainParams();
        params.put("payType", rechargeType.getValue());
        params.put("orderAmount", inputAmount);
        params.put("payPassword", TextConvertUtils.toMD5(password).toUpperCase(Locale.CHINA));
        HttpObserver<PreOrder> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.createPreOrder(body(params)), observer);
    }

    /**
     * Fetches AlipayOrderInfo for the given order number and amount, both forwarded as strings.
     */
    public void getAlipayOrderInfo(String orderNumber, String orderAmount,
                                   OnDataLoadListener<AlipayOrderInfo> listener) {
        Map<String, Object> params = obtainParams();
        params.put("orderNo", orderNumber);
        params.put("actualPayMoney", orderAmount);

        HttpObserver<AlipayOrderInfo> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getAlipayOrderInfo(params), observer);
    }

    /**
     * Runs the payment SDK task off the main thread and turns its outcome into a CommonResult for
     * the listener. The local stream is subscribed through doHttpSubscribe like a network call.
     */
    public void rechargeByAlipay(final String orderInfo, final PayTask alipay, OnDataLoadListener<CommonResult> listener) {
        Observable<CommonResult> observable = Observable.just(orderInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        // The decoded text is not used later, but this step still runs: malformed
                        // percent-encoding makes URLDecoder throw, which ends the stream with an
                        // error before payV2 is called.
                        return URLDecoder.decode(s, "UTF-8");
                    }
                }).map(new Function<String, Map<String, String>>() {
                    // payV2 blocks until the SDK task returns, which is why the chain runs on the
                    // io scheduler.
                    @Override
                    public Map<String, String> apply(String decoded) throws Exception {
                        // the original, undecoded order info is handed to the pay task
                        return alipay.payV2(orderInfo, true);
                    }
                }).map(new Function<Map<String, String>, AlipayResult>() {
                    @Override
                    public AlipayResult apply(Map<String, String> stringStringMap) throws Exception {
                        // The raw result map is wrapped in AlipayResult, whose result status the
                        // next step reads.
                        return new AlipayResult(stringStringMap);
                    }
                }).map(new Function<AlipayResult, CommonResult>() {
                    @Override
                    public CommonResult apply(AlipayResult alipayResult) throws Exception {
                        CommonResult result = new CommonResult();
                        int code = 200;
                        String message = "支付成功";

                        // Only a result status equal to "9000" gives code 200 with the success
                        // message; any other status, including null, gives 400 with the failure
                        // message.
                        if (!TextUtils.equals(alipayResult.getResultStatus(), "9000")) {
                            code = 400;
                            message = "支付失败";
                        }
                        result.setCode(code);
                        result.setMessage(message);

                        return result;
                    }
                });
        HttpObserver<CommonResult> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, observable, observer);
    }

    /**
     * Wallet history using only the common parameters.
     */
    public void getHistoryBill(OnDataLoadListener<WalletBill> listener) {
        Map<String, Object> params = obtainParams();
        HttpObserver<WalletBill> observer = new HttpObserver<>(listener);
        HttpTools.doHttpSubscribe(this, mApiService.getHistoryBill(params), observer);
    }
}
