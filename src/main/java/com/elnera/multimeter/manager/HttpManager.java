/*
 * A single shared gateway to the app's HTTP server for accounts, devices, test records, media,
 * reports, feedback and reference data. initHttpClient must run first: it stores the Context and
 * builds the Retrofit client with an OkHttp disk cache, and every request method then goes through
 * singleRetrofit. Each request method wraps its arguments as form-data RequestBody parts, most
 * also send the current language string, and the call runs on the io scheduler before reaching the
 * caller's Observer, usually on the Android main thread. The nation, province, device-type and
 * config lists are held in fields and in LitePal tables; the request methods refresh them and the
 * getters read them back. Several methods merge many calls into one stream, so the observer gets
 * one onNext per server response.
 */
package com.elnera.multimeter.manager;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ksy.statlibrary.util.NetworkUtil;
import com.elnera.multimeter.MyBaseApplication;
import com.elnera.multimeter.bean.FeedBackRecoedBean;
import com.elnera.multimeter.bean.HelpBean;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordMediaBean;
import com.elnera.multimeter.bean.ReportBean;
import com.elnera.multimeter.bean.ResourceInfo;
import com.elnera.multimeter.bean.UniDevice;
import com.elnera.multimeter.bean.UnitThrowable;
import com.elnera.multimeter.bean.UserInfo;
import com.elnera.multimeter.http.ApiServer;
import com.elnera.multimeter.http.FormDataBodyUtil;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.http.result.BaseContent;
import com.elnera.multimeter.http.result.ResultConfigInfo;
import com.elnera.multimeter.http.result.ResultDeviceType;
import com.elnera.multimeter.http.result.ResultFacebackType;
import com.elnera.multimeter.http.result.ResultFeedBackList;
import com.elnera.multimeter.http.result.ResultFirmware;
import com.elnera.multimeter.http.result.ResultNation;
import com.elnera.multimeter.http.result.ResultProvince;
import com.elnera.multimeter.http.result.ResultResurce;
import com.elnera.multimeter.http.result.ResultSuporDeviceList;
import com.elnera.multimeter.http.result.ResultTabbarItem;
import com.elnera.multimeter.http.result.ResultUT;
import com.elnera.multimeter.utils.FileUtils;
import com.elnera.multimeter.utils.ImageUtil;
import com.elnera.multimeter.utils.LanguageUtil;
import com.elnera.multimeter.utils.SettingUtils;
import com.elnera.multimeter.utils.SpUtils;
import com.elnera.multimeter.utils.StringUtils;
import com.elnera.multimeter.v2.all.bean.MustDeleteFileBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.litepal.LitePal;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求统一管理
 */
public class HttpManager {
    /**
     * Retrofit requires a base URL that has path segments to end with "/". This one has no path,
     * so it is accepted as is. The system property multimeter.baseUrl, when set, points it at
     * another server (the start and the tests use the local server stand-in).
     */
    public static final String BaseURL = System.getProperty("multimeter.baseUrl", "https://api.meter-cloud.example");
    /**
     * Created lazily by getInstance; every caller shares this one object, along with its Retrofit
     * client and cached lists.
     */
    private static HttpManager instance;
    /**
     * Set by initHttpClient. The cache interceptor uses it for network checks, and
     * requestConfigInfo uses it to find the app files directory, so both need initHttpClient to
     * have run.
     */
    private Context mContext;
    /**
     * Built by initHttpClient. Every request method calls create(ApiServer.class) on it, so any
     * request made before initialization fails with a NullPointerException.
     */
    private Retrofit singleRetrofit;
    /**
     * Filled from the LitePal table when the singleton is built, so countries stored by an earlier
     * run are ready before any network call. requestNationIDs replaces it after a successful
     * fetch.
     */
    private ArrayList<ResultNation> nationArrayList = (ArrayList) LitePal.findAll(ResultNation.class);
    /**
     * Starts with the rows LitePal has stored for provinces. requestProvinceIDs replaces it and
     * rewrites that table when the server answers with status 200.
     */
    private ArrayList<ResultProvince> provinceArrayList = (ArrayList) LitePal.findAll(ResultProvince.class);
    /**
     * Starts with the device types LitePal has stored. The no-argument requestDeviceTypes
     * overwrites both this field and the table after a successful fetch.
     */
    private ArrayList<ResultDeviceType> deviceTypeList = (ArrayList) LitePal.findAll(ResultDeviceType.class);
    /**
     * Stays null until requestConfigInfo succeeds or getResultConfigInfo loads the first stored
     * row from LitePal.
     */
    private ResultConfigInfo appConfigInfo;

    /**
     * Registered as both an application and a network interceptor. When offline it forces answers
     * from the cache. It also rewrites each response's Cache-Control, so what OkHttp stores can be
     * reused: for 60 seconds while online, and for up to a week when stale.
     */
    Interceptor cacheIntercepter = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // With FORCE_CACHE, OkHttp answers only from its cache. If nothing is stored for the
            // URL, it returns a 504 response and does not touch the network.
            if (!NetworkUtil.isNetworkAvailable(mContext)) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
            }
            Response response = chain.proceed(request);
            // Connectivity is checked again after the call, because the device may have gone
            // online or offline while the request was in progress.
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                int maxAge = 60;//在线缓存在1分钟内可读取
                return response.newBuilder()
                        .header("Cache-Control", "public," + "max-age=" + maxAge)
                        .removeHeader("Pragma")
                        .build();
            } else {
                // 60 * 60 * 24 * 7 = 604800 seconds, so when offline a cached answer up to seven
                // days old may still be used.
                int maxStale = 60 * 60 * 24 * 7;
                return response.newBuilder()
                        .header("Cache-Control", "public," + "only-if-cached," + "max-stale=" + maxStale)
                        .removeHeader("Pragma")
                        .build();
            }
        }
    };

    Interceptor headerInterceptor = chain -> {
        //获取request
        Request request = chain.request();
        Request.Builder originBuilder = request.newBuilder();
        originBuilder.header("timestamp", System.currentTimeMillis() + "");
        return chain.proceed(originBuilder.method(request.method(), request.body()).build());

    };

    /**
     * Private so that all access goes through getInstance. The field initializers above run their
     * LitePal queries when this constructor runs.
     */
    private HttpManager() {
    }

    /**
     * Double-checked locking: the common path skips the lock. The lock makes sure that two threads
     * racing on the first call do not both build an instance and run the LitePal loads twice.
     */
    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化网络请求工具
     */
    public void initHttpClient(final Context context) {
        // Keeps the context for later use. Calling this again builds a new Retrofit client and
        // cache over the same directory, and later requests use that new client.
        this.mContext = context;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect timeout is 300 seconds and read timeout is 120 seconds, so a stalled upload or
        // download can hold an io thread for minutes before it fails.
        builder.connectTimeout(300, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS);
        // The HTTP cache lives in a "HttpCache" folder under the app's external cache directory.
        File sdcache = new File(mContext.getExternalCacheDir(), "HttpCache");
        // 50 * 1024 * 1024 = 52,428,800 bytes. OkHttp evicts the oldest entries once the cache
        // grows past this size.
        int cacheSize = 50 * 1024 * 1024;
        Cache cache = new Cache(sdcache, cacheSize);
        // As a network interceptor it rewrites responses before OkHttp stores them. As an
        // application interceptor, added next, it sees requests before the cache lookup, which is
        // where FORCE_CACHE has to apply.
        builder.addNetworkInterceptor(cacheIntercepter);
        builder.addInterceptor(cacheIntercepter);
        builder.cache(cache);
        // The Gson converter parses response bodies into HttpResult beans. The RxJava2 adapter
        // makes ApiServer methods return Observables that run their call when subscribed.
        singleRetrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(HttpManager.BaseURL)
                .client(builder.build())
                .build();

    }

    /**
     * Turns each six-character escape of a backslash, 'u' and four hex digits into one char, and
     * copies every other char unchanged. For example, a backslash-u escape with hex 0041 between
     * "x" and "y" gives "xAy". A null input gives null.
     */
    public static String unicodeToUTF_8(String source) {
        if (source == null)
            return null;
        StringBuilder buffer = new StringBuilder();
        String unicode;
        char aChar;
        // The index advances inside the body: by 6 after an escape and by 1 otherwise.
        for (int i = 0; i < source.length(); ) {
            aChar = source.charAt(i);
            // The i + 6 <= length test keeps substring in range. An escape cut short at the end of
            // the string, such as a backslash, 'u' and two digits, is copied literally.
            if (i + 6 <= source.length() && aChar == '\\' && source.charAt(i + 1) == 'u') {
                unicode = source.substring(i + 2, i + 6);
                try {
                    // Each escape becomes exactly one UTF-16 char. A character outside the BMP
                    // written as two escapes therefore comes back as its surrogate pair.
                    int code = Integer.parseInt(unicode, 16);
                    buffer.append((char) code);
                }catch (NumberFormatException e){
                    // A malformed escape adds nothing to the buffer, yet i still skips all six
                    // chars below, so the escape is dropped from the output.
                    e.fillInStackTrace();
                }
                i = i + 6;
            } else {
                buffer.append(source.charAt(i++));
            }
        }
        return buffer.toString();
    }

    /**
     * 获取首页tabbar列表
     * @param observer
     */
    public void getTabBarList(Observer<HttpResult<ArrayList<ResultTabbarItem>>> observer) {
        // ApiServer is created from the shared Retrofit each time. Type is 1 when SettingUtils
        // reports "cn" and 2 for any other value.
        ApiServer service = singleRetrofit.create(ApiServer.class);
        RequestBody type = FormDataBodyUtil.createIntBody(SettingUtils.getCurCNEN().equals("cn") ? 1 : 2);
        service.getTabbarList(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * 检查多表标识
     * @param code
     * @param observer
     */
    public void getUT(String code, Observer<HttpResult<ResultUT>> observer){
        // Sends the code string with the language and delivers the parsed ResultUT on the main
        // thread.
        ApiServer service = singleRetrofit.create(ApiServer.class);
        RequestBody utCodeBody = FormDataBodyUtil.createStringBody(code);
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.getUT(utCodeBody, language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getUTID(String id, Observer<HttpResult<ResultUT>> observer){
        // Same shape as getUT, but sends the id string to the getUTID endpoint.
        ApiServer service = singleRetrofit.create(ApiServer.class);
        RequestBody utCodeBody = FormDataBodyUtil.createStringBody(id);
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.getUTID(utCodeBody, language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取多表固件号
     */
    public void getFirmware(Observer<HttpResult<ResultFirmware>> observer){
        // Takes no parameters and sends no language part.
        ApiServer service = singleRetrofit.create(ApiServer.class);
        service.getFirmware()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取微信网页地址
     */
    public void getWxWeb(Observer<HttpResult<JsonObject>> observer){
        ApiServer service = singleRetrofit.create(ApiServer.class);
        // Reads the login token from the current UserInfo at call time, so the token must have
        // been stored by an earlier login.
        RequestBody token = FormDataBodyUtil.createStringBody(UserManager.getInstance().getUserInfo().getLoginToken());
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.getWxWeb(token, language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 系统登录
     */
    public void loginSystem(String email, String pwd ,Observer<HttpResult<UserInfo>> observer){
        // Two requests run in sequence. The login call returns a token; on status 200 the token is
        // stored and the profile is requested with it, and that profile is what the observer
        // receives.
        ApiServer service = singleRetrofit.create(ApiServer.class);
        RequestBody emailParam = FormDataBodyUtil.createStringBody(email);
        RequestBody pwdParam = FormDataBodyUtil.createStringBody(pwd);
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        // Switching to io before flatMap keeps the LitePal write in update() and the second
        // request off the main thread.
        service.login(emailParam,pwdParam, language)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())  //在子线程中处理数据耗时操作
                .flatMap(new Function<HttpResult<BaseContent>, Observable<HttpResult<UserInfo>>>() {
                    @Override
                    public Observable<HttpResult<UserInfo>> apply(HttpResult<BaseContent> changesTokenHttpResult) throws Exception {
                        // Only status 200 continues the chain. Any other status turns the server's
                        // message into a UnitThrowable with code -1, which reaches the observer's
                        // onError.
                        if (changesTokenHttpResult.getStatus() == 200){
                            UserInfo info = UserManager.getInstance().getUserInfo();
                            info.setLoginToken(changesTokenHttpResult.getContent().getToken());
                            // The token is saved before the profile request, so it stays stored
                            // even if that second request fails.
                            info.update();
                            RequestBody token = FormDataBodyUtil.createStringBody(info.getLoginToken());
                            return service.requestUserInfo(token, FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN()));
                        }
                        return Observable.error(new UnitThrowable(changesTokenHttpResult.getMessage(), -1));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * 手机系统登录
     */
    public void loginSystemWithPhone(String phone, String code ,Observer<HttpResult<UserInfo>> observer){
        // Follows the same two-step flow as loginSystem: the phone-and-code login yields a token,
        // which is stored on the current UserInfo and then used to fetch the profile.
        ApiServer service = singleRetrofit.create(ApiServer.class);
        RequestBody phoneParam = FormDataBodyUtil.createStringBody(phone);
        RequestBody codeParam = FormDataBodyUtil.createStringBody(code);
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.loginWithPhone(phoneParam,codeParam, language)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())  //在子线程中处理数据耗时操作
                .flatMap(new Function<HttpResult<BaseContent>, Observable<HttpResult<UserInfo>>>() {
                    @Override
                    public Observable<HttpResult<UserInfo>> apply(HttpResult<BaseContent> changesTokenHttpResult) throws Exception {
                        // A non-200 status ends the chain with a UnitThrowable carrying the server
                        // message and code -1, so no profile request is made.
                        if (changesTokenHttpResult.getStatus() == 200){
                            UserInfo info = UserManager.getInstance().getUserInfo();
                            info.setLoginToken(changesTokenHttpResult.getContent().getToken());
                            info.update();
                            RequestBody token = FormDataBodyUtil.createStringBody(info.getLoginToken());
                            return service.requestUserInfo(token, FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN()));
                        }
                        return Observable.error(new UnitThrowable(changesTokenHttpResult.getMessage(), -1));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * 获取验证码
     */
    public void getVerifyCode(String phone, Observer<HttpResult<JsonObject>> observer){
        // Sends the phone number and language; the observer gets the raw JSON content of the
        // reply.
        ApiServer service = singleRetrofit.create(ApiServer.class);
        RequestBody phoneParam = FormDataBodyUtil.createStringBody(phone);
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.getVerifyCode(phoneParam,language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取邮箱验证码
     */
    public void getEmailVerifyCode(String email, Observer<HttpResult<JsonObject>> observer){
        // Sends the email address and language to the email verification-code endpoint.
        ApiServer service = singleRetrofit.create(ApiServer.class);
        RequestBody emailParam = FormDataBodyUtil.createStringBody(email);
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.getEmailVerifyCode(emailParam,language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 忘记密码，重置密码
     */
    public void resetEmailPassword(String email, String code, String password, Observer<HttpResult<JsonObject>> observer){
        // Sends the email, the verification code and the new password, together with the language,
        // to the forgetPassword endpoint.
        ApiServer service = singleRetrofit.create(ApiServer.class);
        RequestBody emailParam = FormDataBodyUtil.createStringBody(email);
        RequestBody codeParam = FormDataBodyUtil.createStringBody(code);
        RequestBody passwordParam = FormDataBodyUtil.createStringBody(password);
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.forgetPassword(emailParam,codeParam,passwordParam,language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void loginWithWx(String state, Observer<HttpResult<UserInfo>> observer){
        // Unlike the other login paths there is no observeOn(io) here. flatMap still runs on the
        // io thread because the Retrofit call emits on the thread that subscribeOn chose.
        ApiServer service = singleRetrofit.create(ApiServer.class);
        RequestBody codeParam = FormDataBodyUtil.createStringBody(state);
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.loginWithWX(codeParam, language)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<HttpResult<JsonObject>, Observable<HttpResult<UserInfo>>>() {
                    @Override
                    public Observable<HttpResult<UserInfo>> apply(HttpResult<JsonObject> jsonObjectHttpResult) throws Exception {
                        // The token is read from the "token" member of the JSON content. If that
                        // member is missing, get returns null and the resulting exception reaches
                        // onError.
                        if (jsonObjectHttpResult.getStatus() == 200){
                            UserInfo info = UserManager.getInstance().getUserInfo();
                            info.setLoginToken(jsonObjectHttpResult.getContent().get("token").getAsString());
                            info.update();
                            RequestBody token = FormDataBodyUtil.createStringBody(info.getLoginToken());
                            return service.requestUserInfo(token, FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN()));
                        }
                        return Observable.error(new UnitThrowable(jsonObjectHttpResult.getMessage(), -1));
                    }
                } )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 注册
     */
    public void registerSystem(UserInfo info, Observer<HttpResult<JsonObject>> observer){
        // A null info returns at once and never calls the observer, so the caller gets no callback
        // at all.
        if(info == null){
            return;
        }
        ApiServer service = singleRetrofit.create(ApiServer.class);
        RequestBody nameParam = FormDataBodyUtil.createStringBody(info.getName());
        RequestBody emailParam = FormDataBodyUtil.createStringBody(info.getEmail());
        RequestBody pwdParam = FormDataBodyUtil.createStringBody(info.getPassword());
        // Nation and province are sent as integer parts. Name, email, password, company and
        // position are sent as strings.
        RequestBody nationParam = FormDataBodyUtil.createIntBody(info.getNation_id());
        RequestBody provinceParam = FormDataBodyUtil.createIntBody(info.getProvince_code());
        RequestBody companyParam = FormDataBodyUtil.createStringBody(info.getCompany());
        RequestBody positionParam = FormDataBodyUtil.createStringBody(info.getPosition());
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.register(nameParam,emailParam,pwdParam,nationParam,provinceParam,companyParam, positionParam, language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 修改基本信息
     */
    public void modifyUserInfo(UserInfo info, Observer<HttpResult<JsonObject>> observer){
        // A null info returns without notifying the observer.
        if(info == null){
            return;
        }
        ApiServer service = singleRetrofit.create(ApiServer.class);
        // The token comes from the info argument itself, not from UserManager, so the caller must
        // pass a UserInfo that carries a valid login token.
        RequestBody tokenParam = FormDataBodyUtil.createStringBody(info.getLoginToken());
        RequestBody nameParam = FormDataBodyUtil.createStringBody(info.getName());
        RequestBody nationParam = FormDataBodyUtil.createIntBody(info.getNation_id());
        RequestBody provinceParam = FormDataBodyUtil.createIntBody(info.getProvince_code());
        RequestBody companyParam = FormDataBodyUtil.createStringBody(info.getCompany());
        RequestBody positionParam = FormDataBodyUtil.createStringBody(info.getPosition());
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.modifyUserInfo(tokenParam, nameParam,nationParam,provinceParam,companyParam,positionParam, language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 修改密码
     */
    public void modifyPassword(String token, String oldPwd, String newPwd, String verifyCode, Observer<HttpResult<JsonObject>> observer){
        // Every argument is forwarded as a string part, including the verification code, along
        // with the language.
        ApiServer service = singleRetrofit.create(ApiServer.class);
        RequestBody tokenParam = FormDataBodyUtil.createStringBody(token);
        RequestBody oldPwdParam = FormDataBodyUtil.createStringBody(oldPwd);
        RequestBody newPwdParam = FormDataBodyUtil.createStringBody(newPwd);
        RequestBody verifyParam = FormDataBodyUtil.createStringBody(verifyCode);
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.modifyPassword(tokenParam, oldPwdParam,newPwdParam,verifyParam, language)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
    }


    public void requestUserInfo(Observer<HttpResult<UserInfo>> observer){
        // Uses UserManager.getToken rather than reading getUserInfo().getLoginToken() as most
        // other methods do.
        ApiServer service = singleRetrofit.create(ApiServer.class);
        RequestBody tokenParam = FormDataBodyUtil.createStringBody(UserManager.getInstance().getToken());
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.requestUserInfo(tokenParam, language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void requestNationIDs()
    {
        // Besides the app language setting, this sends the device's default Locale language, such
        // as "en".
        Locale locale = Locale.getDefault();
        ApiServer service = singleRetrofit.create(ApiServer.class);
        RequestBody localStr = FormDataBodyUtil.createStringBody(locale.getLanguage());
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.requestNationIDS(localStr, language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResult<ArrayList<ResultNation>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<ArrayList<ResultNation>> listHttpResult) {
                        // On status 200 the table is cleared before the new list is saved, so it
                        // holds only the latest server list. Errors and other statuses leave both
                        // the field and the table unchanged.
                        if (listHttpResult.getStatus() == 200){
                            LitePal.deleteAll(ResultNation.class);
                            // This runs in onNext on the main thread, so the delete and save block
                            // the UI thread while they write.
                            nationArrayList = listHttpResult.getContent();
                            LitePal.saveAll(nationArrayList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void requestProvinceIDs()
    {
        ApiServer service = singleRetrofit.create(ApiServer.class);
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.requestProvinceIDS(language).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResult<ArrayList<ResultProvince>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<ArrayList<ResultProvince>> listHttpResult) {
                        // Same refresh rule as nations: only a 200 reply replaces the province
                        // field and table, and failures are ignored silently.
                        if (listHttpResult.getStatus() == 200){
                            LitePal.deleteAll(ResultProvince.class);
                            provinceArrayList = listHttpResult.getContent();
                            LitePal.saveAll(provinceArrayList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void requestDeviceTypes(){
        // Convenience overload that caches the result itself: on status 200 the device-type table
        // and field are replaced, and anything else is ignored.
        requestDeviceTypes(new Observer<HttpResult<ArrayList<ResultDeviceType>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResult<ArrayList<ResultDeviceType>> listHttpResult) {
                if (listHttpResult.getStatus() == 200){
                    LitePal.deleteAll(ResultDeviceType.class);
                    deviceTypeList = listHttpResult.getContent();
                    LitePal.saveAll(deviceTypeList);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void requestDeviceTypes(Observer<HttpResult<ArrayList<ResultDeviceType>>> observer){
        ApiServer service = singleRetrofit.create(ApiServer.class);
        // Uses UserManager.getToken for the token. Callers that pass their own observer get the
        // result but do not update deviceTypeList.
        RequestBody tokenParam = FormDataBodyUtil.createStringBody(UserManager.getInstance().getToken());
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.requestDeviceType(tokenParam, language).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void requestConfigInfo(){
        ApiServer service = singleRetrofit.create(ApiServer.class);
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        // On success this stores the config and writes up to four HTML pages into files/html.
        // Errors and non-200 replies are ignored.
        service.requestConfigInfo(language).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResult<ResultConfigInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<ResultConfigInfo> resultConfigInfoHttpResult) {
                        // Rows are cleared before save so that getResultConfigInfo's findFirst
                        // returns this newest config.
                        if (resultConfigInfoHttpResult.getStatus() == 200){
                            LitePal.deleteAll(ResultConfigInfo.class);
                            appConfigInfo = resultConfigInfoHttpResult.getContent();
                            LitePal.deleteAll(ResultConfigInfo.class);
                            appConfigInfo.save();
                            // mkdir creates only the last folder, which is enough because
                            // getFilesDir always exists for the app.
                            File bpath = new File(mContext.getFilesDir() + "/html/");
                            if (!bpath.exists()){
                                bpath.mkdir();
                            }
                            // Each page is written in its own try block, so a failure on one page
                            // does not stop the others. getBytes uses the platform default
                            // charset, which is UTF-8 on Android and matches the page's meta
                            // charset.
                            try {
                                // The Chinese agreement page is built from getUser_info, wrapped
                                // in a fixed HTML header and footer, and written under a Chinese
                                // file name.
                                FileOutputStream fos = new FileOutputStream(new File(mContext.getFilesDir() + "/html/用户协议及隐私政策.html"));
                                fos.write("<html><head><title>用户协议及隐私政策</title><meta content=\"text/html; charset=utf-8\"><meta content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=0\" name=\"viewport\" />\n</head><body>".getBytes());
                                fos.write(appConfigInfo.getUser_info().getBytes());
                                fos.write("</body></html>".getBytes());
                                fos.close();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            try {
                                // The English agreement page is built from getUser_info_e and
                                // written to UserAgreementandPrivacyPolicy.html.
                                FileOutputStream fos = new FileOutputStream(new File(mContext.getFilesDir() + "/html/UserAgreementandPrivacyPolicy.html"));
                                fos.write("<html><head><title>User Agreement and Privacy Policy</title><meta content=\"text/html; charset=utf-8\"><meta content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=0\" name=\"viewport\" />\n</head><body>".getBytes());
                                fos.write(appConfigInfo.getUser_info_e().getBytes());
                                fos.write("</body></html>".getBytes());
                                fos.close();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            // The find pages are written only when find_type is 2. For any other
                            // value, existing find_cn.html and find_en.html files are left as they
                            // are.
                            if (appConfigInfo.getFind_type() == 2){
                                try {
                                    FileOutputStream fos = new FileOutputStream(new File(mContext.getFilesDir() + "/html/find_cn.html"));
                                    fos.write("<html><head><title>发现</title><meta content=\"text/html; charset=utf-8\"></head><body>".getBytes());
                                    fos.write(appConfigInfo.getFind_cn_content().getBytes());
                                    fos.write("</body></html>".getBytes());
                                    fos.close();
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                try {
                                    // Unlike the Chinese find page above, the English find page
                                    // also gets the viewport meta tag.
                                    FileOutputStream fos = new FileOutputStream(new File(mContext.getFilesDir() + "/html/find_en.html"));
                                    fos.write("<html><head><title>Find</title><meta content=\"text/html; charset=utf-8\"><meta content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=0\" name=\"viewport\" />\n</head><body>".getBytes());
                                    fos.write(appConfigInfo.getFind_en_content().getBytes());
                                    fos.write("</body></html>".getBytes());
                                    fos.close();
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                        }}
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Never returns null. When the field holds a list, that same list is returned, so changes a
     * caller makes show up in the cached copy.
     */
    public ArrayList<ResultNation> getCountryList(){
        if (nationArrayList != null){
            return nationArrayList;
        }
        return new ArrayList<>();
    }

    /**
     * Returns the live device-type list, or a new empty list when the field is null.
     */
    public ArrayList<ResultDeviceType> getDeviceTypeList(){
        if (deviceTypeList != null){
            return deviceTypeList;
        }
        return new ArrayList<>();
    }

    /**
     * Returns the cached province list, or an empty list instead of null.
     */
    public ArrayList<ResultProvince> getProvinceList(){
        if (provinceArrayList != null){
            return provinceArrayList;
        }
        return new ArrayList<>();
    }

    /**
     * Looks in three places: the field, then the first stored LitePal row, which is kept in the
     * field, then a blank ResultConfigInfo. The blank object is not stored, so the next call
     * queries LitePal again.
     */
    public ResultConfigInfo getResultConfigInfo(){
        if (appConfigInfo != null){
            return appConfigInfo;
        }
        appConfigInfo = LitePal.findFirst(ResultConfigInfo.class);
        if (appConfigInfo != null) return appConfigInfo;
        return new ResultConfigInfo();
    }

    /**
     * Paged device search. Each filter part goes in the map only when it has a value, while
     * now_page and page_size are always sent.
     */
    public void requestAllDeviceList(String searchName, int order, String start, String end, int nowPage, int pageSize, Observer<HttpResult<JsonObject>> observer)
    {
        ApiServer service = singleRetrofit.create(ApiServer.class);
        Map<String, RequestBody> params = new HashMap<>();
        if (searchName != null && !searchName.isEmpty()){
            RequestBody search_name = FormDataBodyUtil.createStringBody(searchName);
            params.put("search_name", search_name);
        }
        // Order is sent only when it is 2. Any other value leaves the part out and lets the server
        // use its default order.
        if (order == 2)
        {
            RequestBody order_B = FormDataBodyUtil.createIntBody(order);
            params.put("order", order_B);
        }
        // The start and end strings are forwarded as given; empty or null values drop the
        // search_start_time and search_end_time parts.
        if (start != null && !start.isEmpty())
        {
            RequestBody start_B = FormDataBodyUtil.createStringBody(start);
            params.put("search_start_time", start_B);
        }
        if (end != null && !end.isEmpty())
        {
            RequestBody end_B = FormDataBodyUtil.createStringBody(end);
            params.put("search_end_time", end_B);
        }
        RequestBody nowPageBody = FormDataBodyUtil.createIntBody(nowPage);
        params.put("now_page", nowPageBody);
        RequestBody pageSizeBody = FormDataBodyUtil.createIntBody(pageSize);
        params.put("page_size", pageSizeBody);

        RequestBody token = FormDataBodyUtil.createStringBody(UserManager.getInstance().getUserInfo().getLoginToken());
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.getDeviceList(token, params, language).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * The device id goes as an integer part with the token and language.
     */
    public void getDeviceInfo(int deviceId, Observer<HttpResult<UniDevice>> observer)
    {
        ApiServer service = singleRetrofit.create(ApiServer.class);
        RequestBody token = FormDataBodyUtil.createStringBody(UserManager.getInstance().getUserInfo().getLoginToken());
        RequestBody device_id = FormDataBodyUtil.createIntBody(deviceId);
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.getDeviceFromID(token, device_id, language).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * The optional img and record_list parts are added only for non-empty lists, serialized by the
     * device's own string getters. Type id, name and number are always sent.
     */
    public void addDeviceInfo(UniDevice device, Observer<HttpResult<JsonObject>> observer)
    {
        ApiServer service = singleRetrofit.create(ApiServer.class);
        Map<String, RequestBody> params = new HashMap<>();
        if (device.getImg() != null && !device.getImg().isEmpty())
        {
            RequestBody img = FormDataBodyUtil.createStringBody(device.getImgString());
            params.put("img", img);
        }
        if (device.getRecord_list() != null && !device.getRecord_list().isEmpty())
        {
            RequestBody record = FormDataBodyUtil.createStringBody(device.getRecordListString());
            params.put("record_list", record);
        }
        RequestBody token = FormDataBodyUtil.createStringBody(UserManager.getInstance().getUserInfo().getLoginToken());
        RequestBody type = FormDataBodyUtil.createIntBody(device.getTypeId());
        RequestBody name = FormDataBodyUtil.createStringBody(device.getName());
        RequestBody number = FormDataBodyUtil.createStringBody(device.getNumber());
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.addDevice(token, type, name, number, params, language)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
    }

    /**
     * Same parts as addDeviceInfo plus the device id as a string, sent to the editDevice endpoint.
     */
    public void editDeviceInfo(UniDevice device, Observer<HttpResult<JsonObject>> observer)
    {
        ApiServer service = singleRetrofit.create(ApiServer.class);
        Map<String, RequestBody> params = new HashMap<>();
        if (device.getImg() != null && !device.getImg().isEmpty())
        {
            RequestBody img = FormDataBodyUtil.createStringBody(device.getImgString());
            params.put("img", img);
        }
        if (device.getRecord_list() != null && !device.getRecord_list().isEmpty())
        {
            RequestBody record = FormDataBodyUtil.createStringBody(device.getRecordListString());
            params.put("record_list", record);
        }
        RequestBody token = FormDataBodyUtil.createStringBody(UserManager.getInstance().getUserInfo().getLoginToken());
        RequestBody deviceID = FormDataBodyUtil.createStringBody(device.getDeviceId());
        RequestBody type = FormDataBodyUtil.createIntBody(device.getTypeId());
        RequestBody name = FormDataBodyUtil.createStringBody(device.getName());
        RequestBody number = FormDataBodyUtil.createStringBody(device.getNumber());
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.editDevice(token, deviceID, type, name, number, params, language)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
    }

    /**
     * Returns false without touching the observer when the list is null or empty. Otherwise it
     * starts the request and returns true.
     */
    public boolean deleteDevices(ArrayList<UniDevice> devices, Observer<HttpResult<JsonObject>> observer)
    {
        ApiServer service = singleRetrofit.create(ApiServer.class);
        StringBuilder devicesStr = new StringBuilder();
        if (devices  != null && devices.size() > 0)
        {
            // Builds a comma-separated id list, e.g. devices with ids 3, 7 and 9 give "3,7,9".
            for (int i = 0; i < devices.size(); i++) {
                if (i > 0)
                {
                    devicesStr.append(",");
                }
                devicesStr.append(devices.get(i).getDeviceId());
            }
        }
        else
            return false;
        RequestBody token = FormDataBodyUtil.createStringBody(UserManager.getInstance().getUserInfo().getLoginToken());
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.deleteDevice(token, FormDataBodyUtil.createStringBody(devicesStr.toString()), language).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        return true;
    }

    /**
     * Each record is deleted from the local database before the server is asked, so local removal
     * happens even if the request later fails.
     */
    public boolean deleteRecords(ArrayList<RecordBean2> records, Observer<HttpResult<JsonObject>> observer)
    {
        ApiServer service = singleRetrofit.create(ApiServer.class);
        StringBuilder recordsStr = new StringBuilder();
        if (records  != null && records.size() > 0)
        {
            for (int i = 0; i < records.size(); i++)
            {
                // The id is read before delete(). Only ids above 0 go to the server, so ids 0, 12,
                // 0 and 15 give "12,15".
                int record_id = records.get(i).getRecord_id();
                records.get(i).delete();
                if (record_id > 0){
                    if (recordsStr.length() > 0)
                    {
                        recordsStr.append(",");
                    }
                    recordsStr.append(records.get(i).getRecord_id());
                }
            }

        }
        else
            return false;
        // 只有本地记录时，无需请求服务器
        if (recordsStr.length() <= 0){
            // This reply is built locally with status 200 and handed to onNext synchronously on
            // the caller's thread. No onSubscribe or onComplete follows.
            HttpResult<JsonObject> httpResult = new HttpResult<>();
            httpResult.setStatus(200);
            observer.onNext(httpResult);
            return true;
        }
        RequestBody token = FormDataBodyUtil.createStringBody(UserManager.getInstance().getUserInfo().getLoginToken());
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.deleteRecordInfo(token, FormDataBodyUtil.createStringBody(recordsStr.toString()), language).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        return true;
    }

    /**
     * Each record is unbound locally first by setting its device id to 0 and saving it. Then all
     * ids, including any that are 0, are joined with commas and sent.
     */
    public boolean unbindRecords(ArrayList<RecordBean2> records, Observer<HttpResult<JsonObject>> observer)
    {
        ApiServer service = singleRetrofit.create(ApiServer.class);
        StringBuilder recordsStr = new StringBuilder();
        if (records  != null && records.size() > 0)
        {
            for (int i = 0; i < records.size(); i++)
            {
                if (i > 0)
                {
                    recordsStr.append(",");
                }
                records.get(i).setDevice_id(0);
                records.get(i).saveToDB();
                recordsStr.append(records.get(i).getRecord_id());

            }

        }
        else
            return false;
        RequestBody token = FormDataBodyUtil.createStringBody(UserManager.getInstance().getUserInfo().getLoginToken());
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.unbindRecord(token, FormDataBodyUtil.createStringBody(recordsStr.toString()), language).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        return true;
    }

    /**
     * Always returns true once the request has been started; the outcome reaches the observer.
     */
    public boolean getReportInfo(String reportId, Observer<HttpResult<ReportBean>> observer)
    {
        ApiServer service = singleRetrofit.create(ApiServer.class);
        RequestBody token = FormDataBodyUtil.createStringBody(UserManager.getInstance().getUserInfo().getLoginToken());
        RequestBody id_str = FormDataBodyUtil.createStringBody(reportId);
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.getReportInfo(token, id_str, language)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
        return true;
    }

    /**
     * Joins the report ids with commas, e.g. 4 and 5 give "4,5". A null or empty list returns
     * false and the observer is not called.
     */
    public boolean deleteReports(ArrayList<ReportBean> reports, Observer<HttpResult<JsonObject>> observer)
    {
        ApiServer service = singleRetrofit.create(ApiServer.class);
        StringBuilder reportsID = new StringBuilder();
        if (reports  != null && reports.size() > 0)
        {
            for (int i = 0; i < reports.size(); i++)
            {
                if (i > 0)
                {
                    reportsID.append(",");
                }
                reportsID.append(reports.get(i).getReport_id());
            }
        }
        else
            return false;
        RequestBody token = FormDataBodyUtil.createStringBody(UserManager.getInstance().getUserInfo().getLoginToken());
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.deleteReportInfo(token, FormDataBodyUtil.createStringBody(reportsID.toString()), language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        return true;
    }

    /**
     * Export request for a set of records. The boolean result only says whether records were
     * given: false with no observer callback for a null or empty list, true once the request has
     * been started.
     */
    public boolean exportRecordInfo(ArrayList<RecordBean2> records, int deviceId, int exportType, int withChart, boolean isSameFile, boolean needCode, Observer<HttpResult<ArrayList<String>>> observer)
    {
        ApiServer service = singleRetrofit.create(ApiServer.class);
        StringBuilder recordsIds = new StringBuilder();
        if (records  != null && records.size() > 0)
        {
            boolean notIncludeMulti = true;
            for (int i = 0; i < records.size(); i++)
            {
                if (i > 0)
                {
                    recordsIds.append(",");
                }
                // A record of type 2 anywhere in the list turns off the same-file option.
                if (records.get(i).getType() == 2)
                {
                    notIncludeMulti = false;
                }
                recordsIds.append(records.get(i).getRecord_id());
            }
            Map<String, RequestBody> params = new HashMap<>();
            // same_file=1 is sent only when requested and no record has type 2. For example, types
            // 1 and 1 send it, while types 1 and 2 leave it out.
            if (isSameFile && notIncludeMulti)
            {
                RequestBody isSame = FormDataBodyUtil.createIntBody(1);
                params.put("same_file", isSame);
            }
            // is_qrcode=1 is added only when needCode is true; otherwise the part is absent.
            if (needCode)
            {
                RequestBody needCodeB = FormDataBodyUtil.createIntBody(1);
                params.put("is_qrcode", needCodeB);
            }
            RequestBody token = FormDataBodyUtil.createStringBody(UserManager.getInstance().getUserInfo().getLoginToken());
            RequestBody deviceID_B = FormDataBodyUtil.createIntBody(deviceId);
            RequestBody recordsID_B = FormDataBodyUtil.createStringBody(recordsIds.toString());
            RequestBody type = FormDataBodyUtil.createIntBody(exportType);
            RequestBody chart = FormDataBodyUtil.createIntBody(withChart);
            RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
            service.exportRecordData(token, deviceID_B, recordsID_B, type, chart, params, language)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
        else
            return false;

        return true;
    }

    public void requestShareImg(String recordId, Observer<HttpResult<String>> observer)
    {
        // Sends the record id string with the token and language; the observer receives the
        // server's string result.
        ApiServer service = singleRetrofit.create(ApiServer.class);
        RequestBody token = FormDataBodyUtil.createStringBody(UserManager.getInstance().getUserInfo().getLoginToken());
        RequestBody record_id_b = FormDataBodyUtil.createStringBody(recordId);
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.shareRecord(token, record_id_b, language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public void requestAllRecordList2(Observer<HttpResult<JsonObject>> observer)
    {
        // Unfiltered fetch of every record for the logged-in user.
        ApiServer service = singleRetrofit.create(ApiServer.class);
        RequestBody token = FormDataBodyUtil.createStringBody(UserManager.getInstance().getUserInfo().getLoginToken());
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.getAllRecord(token, language).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Filtered record search. The order part is always sent; the other filters are added only when
     * they carry a value.
     */
    public void requestAllRecordList(String searchName, String deviceId, int types, int order, String start, String end, int choose, Observer<HttpResult<JsonObject>> observer)
    {
        ApiServer service = singleRetrofit.create(ApiServer.class);

        Map<String, RequestBody> params = new HashMap<>();
        RequestBody order_B = FormDataBodyUtil.createIntBody(order);
        params.put("order", order_B);
        if (searchName != null && !searchName.isEmpty())
        {
            RequestBody search_name = FormDataBodyUtil.createStringBody(searchName);
            params.put("search_name", search_name);
        }
        if (deviceId != null && !deviceId.isEmpty())
        {
            RequestBody deviceId_B = FormDataBodyUtil.createStringBody(deviceId);
            params.put("device_id", deviceId_B);
        }
        // Type is sent only for 1 or 2, so any other value, such as 0, means no type filter.
        if (types == 1 || types == 2)
        {
            RequestBody type_B = FormDataBodyUtil.createIntBody(types);
            params.put("type", type_B);
        }
        // is_choose is sent only when choose equals 1.
        if (choose == 1)
        {
            RequestBody choose_B = FormDataBodyUtil.createIntBody(choose);
            params.put("is_choose", choose_B);
        }

        if (start != null && !start.isEmpty())
        {
            RequestBody start_B = FormDataBodyUtil.createStringBody(start);
            params.put("search_start_time", start_B);
        }
        if (end != null && !end.isEmpty())
        {
            RequestBody end_B = FormDataBodyUtil.createStringBody(end);
            params.put("search_end_time", end_B);
        }

        RequestBody token = FormDataBodyUtil.createStringBody(UserManager.getInstance().getUserInfo().getLoginToken());
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.getTestRecord(token, params, language).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * Uploads a full record. Optional chart, data and media parts go in the map; the fixed fields
     * are sent as separate parts.
     */
    public void uploadRecordInfo(RecordBean2 record, Observer<HttpResult<JsonObject>> observer)
    {
        ApiServer service = singleRetrofit.create(ApiServer.class);
        Map<String, RequestBody> params = new HashMap<>();
        // isEmpty is called directly on the chart path, so the record must return a non-null path
        // or a NullPointerException is thrown before any request.
        String chart = record.getNoDomainPath();
        if (!chart.isEmpty())
        {
            RequestBody chart_B = FormDataBodyUtil.createStringBody(chart);
            params.put("chart", chart_B);
        }
        if (record.getData() != null && !record.getData().isEmpty())
        {
            RequestBody data = FormDataBodyUtil.createStringBody(record.getRecordDataString());
            params.put("record_data", data);
        }
        String media = record.getMediaDataString();
        // A non-null media string is sent even when it is empty. Only null leaves out the
        // media_data part.
        if (media != null)
        {
            RequestBody media_B = FormDataBodyUtil.createStringBody(media);
            params.put("media_data", media_B);
        }
        String spLanguage = SpUtils.getInstance().getStringValueFromSP("SP_LANGUAGE");
        // abroad is 1 when the stored SP_LANGUAGE maps to a Locale whose language is "zh", and 2
        // for any other language.
        int abroad = LanguageUtil.getLocalFromString(spLanguage).getLanguage().equals("zh") ? 1 : 2;
        RequestBody token = FormDataBodyUtil.createStringBody(UserManager.getInstance().getUserInfo().getLoginToken());
        RequestBody name = FormDataBodyUtil.createStringBody(record.getName());
        RequestBody model = FormDataBodyUtil.createStringBody(record.getModel());
        RequestBody type = FormDataBodyUtil.createIntBody(record.getType());
        RequestBody num = FormDataBodyUtil.createIntBody(record.getNum());
        // The three times are sent as long parts. The use time, interval and the max, min and
        // average values are sent as strings.
        RequestBody add_time = FormDataBodyUtil.createLongBody(record.getAdd_time());
        RequestBody start_time = FormDataBodyUtil.createLongBody(record.getStart_time());
        RequestBody end_time = FormDataBodyUtil.createLongBody(record.getEnd_time());
        RequestBody user_time = FormDataBodyUtil.createStringBody(record.getUse_time());
        RequestBody time_interval = FormDataBodyUtil.createStringBody(record.getTime_interval());
        RequestBody max_value = FormDataBodyUtil.createStringBody(record.getMax_value());
        RequestBody min_value = FormDataBodyUtil.createStringBody(record.getMin_value());
        RequestBody avg_value = FormDataBodyUtil.createStringBody(record.getAvg_value());
        RequestBody abroad_b = FormDataBodyUtil.createIntBody(abroad);
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.uploadTestRecordV2(token,name,model,type,num, add_time, start_time,end_time,user_time,time_interval,max_value,min_value,avg_value,abroad_b,params, language).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
    }

    /**
     * Edits a record's name and time. When upload is true, the media list is also replaced.
     */
    public void editRecordInfo(RecordBean2 record, boolean upload, Observer<HttpResult<JsonObject>> observer)
    {
        ApiServer service = singleRetrofit.create(ApiServer.class);
        Map<String, RequestBody> params = new HashMap<>();

        if (upload)
        {
            String media = record.getMediaDataString();
            if (media != null)
            {
                RequestBody media_B = FormDataBodyUtil.createStringBody(media);
                params.put("media_data", media_B);
            }else{
                // With upload set, media_data is always sent: a null media string becomes the JSON
                // empty array "[]".
                RequestBody media_B = FormDataBodyUtil.createStringBody("[]");
                params.put("media_data", media_B);
            }
        }
        RequestBody token = FormDataBodyUtil.createStringBody(UserManager.getInstance().getUserInfo().getLoginToken());
        RequestBody id = FormDataBodyUtil.createIntBody(record.getRecord_id());
        RequestBody name = FormDataBodyUtil.createStringBody(record.getName());
        Date now = new Date();
        // add_time is the current time in whole seconds; 5,000 milliseconds would become 5.
        RequestBody add_time = FormDataBodyUtil.createLongBody(now.getTime()/1000);
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.editRecordInfoV2(token,id,name,add_time, params, language).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Fetches several records by id, one request per id, merged into one stream. A null or empty
     * list returns without notifying the observer.
     */
    public void requestRecordInfo(ArrayList<String> ids,Observer<HttpResult<JsonObject>> observer)
    {
        ApiServer service = singleRetrofit.create(ApiServer.class);
        ArrayList<Observable<HttpResult<JsonObject>>> observables = new ArrayList<>();
        if (ids != null && ids.size() > 0) {
            for (int i = 0; i < ids.size(); i++) {
                RequestBody token = FormDataBodyUtil.createStringBody(UserManager.getInstance().getUserInfo().getLoginToken());
                RequestBody record_id_b = FormDataBodyUtil.createStringBody(ids.get(i));
                RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
                observables.add(service.getRecordInfoJsonResult(token, record_id_b, language));
            }
        }
        else {
            return;
        }
        if (observables.size() <= 0)
            return;
        // mergeArray takes an array, and Java cannot create a generic array, so a raw Observable
        // array is filled from the list.
        Observable<HttpResult<JsonObject>>[] list = new Observable[observables.size()];
        for (int i = 0; i < observables.size(); i++) {

            list[i] = observables.get(i);
        }
        // The calls come from the synchronous RxJava2 call adapter, so they run one after another
        // on the io thread. The observer is also called on that io thread, not on the main thread.
        Observable.mergeArray(list).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * Assigns each record to the device: it updates the local row, then sends one assignment
     * request per record, merged into one stream with main-thread delivery.
     */
    public void fenpeiRecordsToDevice(ArrayList<RecordBean2> records, String deviceId, Observer<HttpResult<JsonObject>> observer){
        ApiServer service = singleRetrofit.create(ApiServer.class);
        ArrayList<Observable<HttpResult<JsonObject>>> observables = new ArrayList<>();
        if (records != null && !records.isEmpty()) {
            for (int i = 0; i < records.size(); i++) {
                try {
                    // If deviceId is not an integer the exception is swallowed and the local row
                    // is left unchanged, but the request is still sent with the raw string.
                    records.get(i).setDevice_id(Integer.parseInt(deviceId));
                    records.get(i).saveToDB();
                }catch (Exception e){

                }
                RequestBody token = FormDataBodyUtil.createStringBody(UserManager.getInstance().getUserInfo().getLoginToken());
                RequestBody record_id_B = FormDataBodyUtil.createIntBody(records.get(i).getRecord_id());
                RequestBody device_id_B = FormDataBodyUtil.createStringBody(deviceId);
                RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
                observables.add(service.fenpeiDevice(token,record_id_B, device_id_B, language));
            }
        }
        else {
            return;
        }
        if (observables.size() <= 0)
            return;
        Observable<HttpResult<JsonObject>>[] list = new Observable[observables.size()];
        for (int i = 0; i < observables.size(); i++) {

            list[i] = observables.get(i);
        }
        Observable.mergeArray(list).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Assigns a single record to a device, with the record id as an integer part and the device id
     * as a string part.
     */
    public void fenpeiDevice(int recordId, String deviceId, Observer<HttpResult<JsonObject>> observer)
    {
        ApiServer service = singleRetrofit.create(ApiServer.class);
        RequestBody token = FormDataBodyUtil.createStringBody(UserManager.getInstance().getUserInfo().getLoginToken());
        RequestBody record_id_B = FormDataBodyUtil.createIntBody(recordId);
        RequestBody device_id_B = FormDataBodyUtil.createStringBody(deviceId);
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.fenpeiDevice(token,record_id_B, device_id_B, language).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }



    public boolean uploadFile(int type, String file, String fileName, Observer<HttpResult<String>> observer)
    {
        // A null or empty path, or a file that does not exist, calls only observer.onComplete and
        // returns false. The observer then gets no onSubscribe and no onNext.
        if (file != null && !file.isEmpty())
        {
            ApiServer service = singleRetrofit.create(ApiServer.class);
            File file1 = new File(file);
            if (!file1.exists())
            {
                observer.onComplete();
                return false;
            }
            String tmpPath = file;
            // For type 1 the image is downscaled with ImageUtil and saved to the external cache,
            // and that copy is uploaded. If compression returns null, the original file is
            // uploaded instead.
            if (type == 1){
               Bitmap bitmap = ImageUtil.compressPixel(file, null);
               if (bitmap != null){
                   tmpPath = ImageUtil.saveBitmapToSD(MyBaseApplication.getmBaseContext().getExternalCacheDir()+"/", bitmap);
                   try {
                       bitmap.recycle();
                   }catch (Exception e){

                   }
               }
            }
            File fileTmp = new File(tmpPath);
            // The server-side name is "media_", then the type, then the current milliseconds, e.g.
            // "media_2_1234" for type 2 at 1234 ms.
            String requestFileName = "media_" + type + "_" + (new Date()).getTime();
            RequestBody fbody = RequestBody.create(MediaType.parse("application/octet-stream"), fileTmp);
            // A final copy of the path is needed because the anonymous Function below can only
            // capture effectively final locals.
            String finalTmpPath = tmpPath;
            service.uploadFile(new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("type", type + "")
                    .addFormDataPart("file_name", requestFileName)
                    .addFormDataPart("file", fileTmp.getName(), fbody)
                    .build()
            ).subscribeOn(Schedulers.io())
                    .flatMap(new Function<HttpResult<String>, Observable<HttpResult<String>>>() {
                        @Override
                        public Observable<HttpResult<String>> apply(HttpResult<String> stringHttpResult) throws Exception {
                            // Once the upload response arrives, any uploaded path not ending in
                            // ".mp4" is saved as a MustDeleteFileBean row. For types other than 1
                            // this is the caller's own file path.
                            if (!finalTmpPath.endsWith(".mp4")) {
                                new MustDeleteFileBean(finalTmpPath).save();
                            }
                            // Passes the same result on, unchanged, to the rest of the chain.
                            return new Observable<HttpResult<String>>() {
                                @Override
                                protected void subscribeActual(Observer<? super HttpResult<String>> observer) {
                                    observer.onNext(stringHttpResult);
                                    observer.onComplete();
                                }
                            };
                        }

                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
            return true;
        }
        else
        {
            observer.onComplete();
            return false;
        }
    }

    public boolean uploadFile(int type, String file, Observer<HttpResult<String>> observer)
    {
        // Passes a null file name to the full overload.
        return this.uploadFile(type, file, null, observer);
    }

    /**
     * Uploads every path as type "5" with no file_name part, one request per file merged into one
     * stream. A null or empty list calls only onComplete and returns false.
     */
    public boolean uploadMoreFiles(ArrayList<String> files, Observer<HttpResult<String>> observer)
    {
        if (files != null && !files.isEmpty())
        {
            ApiServer service = singleRetrofit.create(ApiServer.class);
            ArrayList<Observable<HttpResult<String>>> observables = new ArrayList<>();
            for (int i = 0; i < files.size(); i++) {
                File file1 = new File(files.get(i));
                // Files are not checked for existence here. Reading a missing file fails when its
                // request body is written, and that error reaches onError.
                RequestBody fbody = RequestBody.create(MediaType.parse("application/octet-stream"), file1);
                observables.add(service.uploadFile(new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("type", "5")
                        .addFormDataPart("file", file1.getName(), fbody)
                        .build()
                ));
            }
            if (observables.size() <= 0)
            {
                observer.onComplete();
                return true;
            }
            Observable<HttpResult<String>>[] list = new Observable[observables.size()];
            for (int i = 0; i < observables.size(); i++) {

                list[i] = observables.get(i);
            }
            Observable.mergeArray(list).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);

        }
        else {
            observer.onComplete();
            return false;
        }
        return false;
    }

    /**
     * Uploads images as type "1", one request per file. Entries starting with "http" are skipped,
     * and the remaining files are compressed before sending.
     */
    public boolean uploadMoreImage(ArrayList<String> files, Observer<HttpResult<String>> observer)
    {
        if (files != null && !files.isEmpty())
        {
            ApiServer service = singleRetrofit.create(ApiServer.class);
            ArrayList<Observable<HttpResult<String>>> observables = new ArrayList<>();
            for (int i = 0; i < files.size(); i++) {
                String file = files.get(i);
                // A path starting with "http" is skipped, so a list made up only of such entries
                // builds no requests.
                if (file.startsWith("http"))
                    continue;
                // When compressPixel returns null the original file is uploaded. Otherwise the
                // compressed copy saved in the external cache is uploaded.
                Bitmap bitmap = ImageUtil.compressPixel(file, null);
                if (bitmap != null){
                    file = ImageUtil.saveBitmapToSD(MyBaseApplication.getmBaseContext().getExternalCacheDir()+"/", bitmap);
                }
                File file1 = new File(file);
                RequestBody fbody = RequestBody.create(MediaType.parse("application/octet-stream"), file1);
                observables.add(service.uploadFile(new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("type", "1")
                        .addFormDataPart("file", file1.getName(), fbody)
                        .build()
                ));
            }
            // Reached when every entry was skipped. The observer then gets only onComplete, and
            // the method returns true.
            if (observables.size() <= 0)
            {
                observer.onComplete();
                return true;
            }
            Observable<HttpResult<String>>[] list = new Observable[observables.size()];
            for (int i = 0; i < observables.size(); i++) {

                list[i] = observables.get(i);
            }
            Observable.mergeArray(list).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);

        }
        else {
            observer.onComplete();
            return false;
        }
        return false;
    }

    public boolean uploadDeviceImage(UniDevice device, Observer<HttpResult<String>> observer)
    {
        // Sends the device's image list through uploadMoreImage, so remote entries are skipped and
        // local ones compressed in the same way.
        ArrayList<String> files = device.getImg();
        return this.uploadMoreImage(files, observer);
    }

    public void deleteMediaInfo(String mediaId, Observer<HttpResult<JsonObject>> observer)
    {
        // Removes one media item by id, sending the token, the media id and the language.
        ApiServer service = singleRetrofit.create(ApiServer.class);
        RequestBody token = FormDataBodyUtil.createStringBody(UserManager.getInstance().getUserInfo().getLoginToken());
        RequestBody media = FormDataBodyUtil.createStringBody(mediaId);
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.deleteRecordMedia(token, media, language).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    public void addMediaInfo(RecordMediaBean mediaBean, Observer<HttpResult<JsonObject>> observer)
    {
        // Registers one media item: the record id as a string, the media type as an integer, and
        // the param value with the token and language.
        ApiServer service = singleRetrofit.create(ApiServer.class);
        RequestBody token = FormDataBodyUtil.createStringBody(UserManager.getInstance().getUserInfo().getLoginToken());
        RequestBody record_id = FormDataBodyUtil.createStringBody(mediaBean.getRecord_id());
        RequestBody type = FormDataBodyUtil.createIntBody(mediaBean.getMedia_type());
        RequestBody param = FormDataBodyUtil.createStringBody(mediaBean.getParam());
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.addRecordMedia(token, record_id, type, param, language).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * Sends one addRecordMedia request per bean whose param does not start with "http", merged
     * into one stream.
     */
    public void addMoreMediaInfo(ArrayList<RecordMediaBean> mediaBeans, Observer<HttpResult<JsonObject>> observer)
    {
        ApiServer service = singleRetrofit.create(ApiServer.class);
        ArrayList<Observable<HttpResult<JsonObject>>> observables = new ArrayList<>();
        if (mediaBeans != null) {
            for (int i = 0; i < mediaBeans.size(); i++) {
                RecordMediaBean mediaBean = mediaBeans.get(i);
                if (!mediaBean.getParam().startsWith("http"))
                {
                    RequestBody token = FormDataBodyUtil.createStringBody(UserManager.getInstance().getUserInfo().getLoginToken());
                    RequestBody record_id = FormDataBodyUtil.createStringBody(mediaBean.getRecord_id());
                    RequestBody type = FormDataBodyUtil.createIntBody(mediaBean.getMedia_type());
                    RequestBody param = FormDataBodyUtil.createStringBody(mediaBean.getParam());
                    RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
                    observables.add(service.addRecordMedia(token, record_id, type, param, language));
                }
            }

        }

        // When the list is null, or every param started with "http", the method returns without
        // notifying the observer.
        if (observables.size() <= 0)
            return;
        Observable<HttpResult<JsonObject>>[] list = new Observable[observables.size()];
        for (int i = 0; i < observables.size(); i++) {

            list[i] = observables.get(i);
        }
        Observable.mergeArray(list).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    public void addChartImg(int record_id, String chart, Observer<HttpResult<JsonObject>> observer)
    {
        ApiServer service = singleRetrofit.create(ApiServer.class);
        RequestBody token = FormDataBodyUtil.createStringBody(UserManager.getInstance().getUserInfo().getLoginToken());
        RequestBody record = FormDataBodyUtil.createIntBody(record_id);
        RequestBody param = FormDataBodyUtil.createStringBody(chart);
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.addChartImg(token, record, param, language).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * Combines media removal and addition in one stream: one delete request per id, plus a single
     * batch add request. When both lists are null or empty, it returns without notifying the
     * observer.
     */
    public void uploadMediaInfos(ArrayList<String> deleteMedias, ArrayList<RecordMediaBean> mediaBeans, Observer<HttpResult<JsonObject>> observer)
    {
        ApiServer service = singleRetrofit.create(ApiServer.class);
        ArrayList<Observable<HttpResult<JsonObject>>> observables = new ArrayList<>();
        if (deleteMedias != null && !deleteMedias.isEmpty()){
            for (int i = 0; i < deleteMedias.size(); i++) {
                RequestBody token = FormDataBodyUtil.createStringBody(UserManager.getInstance().getUserInfo().getLoginToken());
                RequestBody media = FormDataBodyUtil.createStringBody(deleteMedias.get(i));
                RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
                observables.add(service.deleteRecordMedia(token, media, language));
            }
        }

        if (mediaBeans != null && !mediaBeans.isEmpty()){
            Gson bConfig = new Gson();
            // All beans are serialized together as one JSON array. The record id is taken from the
            // first bean, so every bean must belong to the same record.
            String mediaJson = bConfig.toJson(mediaBeans);
            String recordId = mediaBeans.get(0).getRecord_id();
            RequestBody token = FormDataBodyUtil.createStringBody(UserManager.getInstance().getUserInfo().getLoginToken());
            RequestBody record_id = FormDataBodyUtil.createStringBody(recordId);
            RequestBody media = FormDataBodyUtil.createStringBody(mediaJson);
            RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
            observables.add(service.addMoreRecordMedia(token, record_id, media, language));
        }

        if (observables.size() <= 0)
            return;
        Observable<HttpResult<JsonObject>>[] list = new Observable[observables.size()];
        for (int i = 0; i < observables.size(); i++) {

            list[i] = observables.get(i);
        }
        // The calls come from the synchronous adapter, so they run in array order on one io
        // thread: deletes first, then the batch add. The observer gets one onNext per reply.
        Observable.mergeArray(list).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Paged report search. The title filter goes in search_title, order is sent only when it is 2,
     * and the paging parts only when above 0.
     */
    public void requestAllReportList(String search, int order, String start, String end, int nowPage,int pageSize, Observer<HttpResult<JsonObject>> observer){
        ApiServer service = singleRetrofit.create(ApiServer.class);
        Map<String, RequestBody> params = new HashMap<>();
        if (search != null && !search.isEmpty())
        {
            RequestBody search_name = FormDataBodyUtil.createStringBody(search);
            params.put("search_title", search_name);
        }
        if (order == 2)
        {
            RequestBody order_B = FormDataBodyUtil.createIntBody(order);
            params.put("order", order_B);
        }
        if (start != null && !start.isEmpty())
        {
            RequestBody start_B = FormDataBodyUtil.createStringBody(start);
            params.put("search_start_time", start_B);
        }
        if (end != null && !end.isEmpty())
        {
            RequestBody end_B = FormDataBodyUtil.createStringBody(end);
            params.put("search_end_time", end_B);
        }
        if (nowPage > 0){
            RequestBody nowPageBody = FormDataBodyUtil.createIntBody(nowPage);
            params.put("now_page", nowPageBody);
        }
        if (pageSize > 0){
            RequestBody pageSizeBody = FormDataBodyUtil.createIntBody(pageSize);
            params.put("page_size", pageSizeBody);
        }


        RequestBody token = FormDataBodyUtil.createStringBody(UserManager.getInstance().getUserInfo().getLoginToken());
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.requestReportList(token, params, language).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Creates a report. Each optional text part is sent only when non-empty, and title is always
     * sent.
     */
    public void uploadReportInfo(ReportBean report , Observer<HttpResult<JsonObject>> observer)
    {
        ApiServer service = singleRetrofit.create(ApiServer.class);
        Map<String, RequestBody> params = new HashMap<>();
        if (report.getSubtitle() != null && !report.getSubtitle().isEmpty())
        {
            RequestBody subtitle = FormDataBodyUtil.createStringBody(report.getSubtitle());
            params.put("subtitle", subtitle);
        }
        if (report.getCompany_name() != null && !report.getCompany_name().isEmpty())
        {
            RequestBody company_name = FormDataBodyUtil.createStringBody(report.getCompany_name());
            params.put("company_name", company_name);
        }
        if (report.getCompany_info() != null && !report.getCompany_info().isEmpty())
        {
            RequestBody company_info = FormDataBodyUtil.createStringBody(report.getCompany_info());
            params.put("company_info", company_info);
        }
        if (report.getImg() != null && !report.getImg().isEmpty())
        {
            RequestBody img = FormDataBodyUtil.createStringBody(report.getImg());
            params.put("img", img);
        }
        if (report.getInscribe() != null && !report.getInscribe().isEmpty())
        {
            RequestBody inscribe = FormDataBodyUtil.createStringBody(report.getInscribe());
            params.put("inscribe", inscribe);
        }
        if (report.getRecord_list() != null && !report.getRecord_list().isEmpty())
        {
            RequestBody recordList = FormDataBodyUtil.createStringBody(report.getRecord_list());
            params.put("record_list", recordList);
        }
        // is_catalog and is_cover are sent as "1" only when their flag is true; otherwise the
        // parts are left out.
        if (report.isCatalog())
        {
            RequestBody additem = FormDataBodyUtil.createStringBody("1");
            params.put("is_catalog", additem);
        }
        if (report.isCover())
        {
            RequestBody additem = FormDataBodyUtil.createStringBody("1");
            params.put("is_cover", additem);
        }
        RequestBody token = FormDataBodyUtil.createStringBody(UserManager.getInstance().getUserInfo().getLoginToken());
        RequestBody title = FormDataBodyUtil.createStringBody(report.getTitle());
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.addReportInfo(token, title, params, language).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);

    }

    /**
     * Edits a report. Optional text parts follow the same non-empty rule as uploadReportInfo. Both
     * integer flags are always sent, even when 0.
     */
    public void editReportInfo(String reportId, String title, String subtitle, String company_name, String company_info, String img,String inscribe, String recordList, int isImage, int isCatalog,Observer<HttpResult<JsonObject>> observer)
    {
        ApiServer service = singleRetrofit.create(ApiServer.class);
        Map<String, RequestBody> params = new HashMap<>();
        if (subtitle != null && !subtitle.isEmpty())
        {
            RequestBody subtitle_b = FormDataBodyUtil.createStringBody(subtitle);
            params.put("subtitle", subtitle_b);
        }
        if (company_name != null && !company_name.isEmpty())
        {
            RequestBody company_name_b = FormDataBodyUtil.createStringBody(company_name);
            params.put("company_name", company_name_b);
        }
        if (company_info != null && !company_info.isEmpty())
        {
            RequestBody company_info_b = FormDataBodyUtil.createStringBody(company_info);
            params.put("company_info", company_info_b);
        }
        if (img != null && !img.isEmpty())
        {
            RequestBody img_b = FormDataBodyUtil.createStringBody(img);
            params.put("img", img_b);
        }
        if (inscribe != null && !inscribe.isEmpty())
        {
            RequestBody inscribe_b = FormDataBodyUtil.createStringBody(inscribe);
            params.put("inscribe", inscribe_b);
        }
        if (recordList != null && !recordList.isEmpty())
        {
            RequestBody record_b = FormDataBodyUtil.createStringBody(recordList);
            params.put("record_list", record_b);
        }
        // is_catalog carries the isCatalog argument and is_cover carries isImage, whatever the
        // local variable names say.
        RequestBody isImage_B = FormDataBodyUtil.createIntBody(isCatalog);
        params.put("is_catalog", isImage_B);
        RequestBody isCatalog_B= FormDataBodyUtil.createIntBody(isImage);
        params.put("is_cover", isCatalog_B);
        RequestBody t = FormDataBodyUtil.createStringBody(UserManager.getInstance().getUserInfo().getLoginToken());
        // The variable named id holds the title; the report id travels in reportId_b.
        RequestBody id = FormDataBodyUtil.createStringBody(title);
        RequestBody reportId_b = FormDataBodyUtil.createStringBody(reportId);
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.editReportInfo(t, id, reportId_b, params, language).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getHelpList(Observer<HttpResult<ArrayList<HelpBean>>> observer)
    {
        ApiServer service = singleRetrofit.create(ApiServer.class);
        // The types part is 1 when the current language string contains "zh" and 2 otherwise.
        RequestBody types = FormDataBodyUtil.createIntBody(SettingUtils.getCurLang().contains("zh") ? 1 : 2);
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.requestHelpList(types, language).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    public void deleteUser(Observer<HttpResult<JsonObject>> observer)
    {
        // Sends only the login token, with no language part.
        ApiServer service = singleRetrofit.create(ApiServer.class);

        RequestBody token = FormDataBodyUtil.createStringBody(UserManager.getInstance().getUserInfo().getLoginToken());

        service.unregisterUser(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void requestNewVersion(Observer<HttpResult<JsonObject>> observer)
    {
        ApiServer service = singleRetrofit.create(ApiServer.class);
        // Sends no parameters at all.
        service.requestNewVersion().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getFacebackTypeList(Observer<HttpResult<ArrayList<ResultFacebackType>>> observer)
    {
        ApiServer service = singleRetrofit.create(ApiServer.class);
        // Sends two parts: an integer that is 1 for a language containing "zh" and 2 otherwise,
        // and the usual language string.
        RequestBody language = FormDataBodyUtil.createIntBody(SettingUtils.getCurLang().contains("zh") ? 1 : 2);
        RequestBody language1 = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.requestFaceBackTypeList(language, language1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getResourceList(int pageNow, int pageSize, Observer<HttpResult<ResultResurce>> observer)
    {
        ApiServer service = singleRetrofit.create(ApiServer.class);
        Map<String, RequestBody> params = new HashMap<>();

        RequestBody language = FormDataBodyUtil.createIntBody(SettingUtils.getCurLang().contains("zh") ? 1 : 2);

        // A page number of 0 or below is sent as page 1. page_size is left out unless it is
        // positive.
        if (pageNow > 0)
        {
            RequestBody pageNow_b = FormDataBodyUtil.createIntBody(pageNow);
            params.put("now_page", pageNow_b);
        }else{
            RequestBody pageNow_b = FormDataBodyUtil.createIntBody(1);
            params.put("now_page", pageNow_b);
        }
        if (pageSize > 0)
        {
            RequestBody pageSize_b = FormDataBodyUtil.createIntBody(pageSize);
            params.put("page_size", pageSize_b);
        }
        RequestBody language1 = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.requestResourceList(language, params, language1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void requestSuporDeviceTypes(Observer<HttpResult<ResultSuporDeviceList>> observer)
    {
        ApiServer service = singleRetrofit.create(ApiServer.class);
        // Always asks for page 1 with a page size of 1000.
        RequestBody now_page = FormDataBodyUtil.createIntBody(1);
        RequestBody page_size = FormDataBodyUtil.createIntBody(1000);
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.requestSuporDeviceType(now_page, page_size, language).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getResourceInfo(String resorceId, Observer<HttpResult<ResourceInfo>> observer)
    {
        ApiServer service = singleRetrofit.create(ApiServer.class);

        // Sends the resource id string with the language.
        RequestBody id = FormDataBodyUtil.createStringBody(resorceId);
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.getResourceInfo(id, language).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Submits feedback. Image paths are joined into one img part and the phone goes in only when
     * present; the content and contact texts are always sent.
     */
    public void uploadFaceBack(String content, String contact, ArrayList<String> imgs, String phone, Observer<HttpResult<JsonObject>> observer)
    {
        ApiServer service = singleRetrofit.create(ApiServer.class);
        Map<String, RequestBody> params = new HashMap<>();
        if (imgs != null && !imgs.isEmpty())
        {
            StringBuilder imgStr = new StringBuilder();
            // Commas go between items but not after the last, so "a", "b" and "c" give "a,b,c".
            for (int i = 0; i < imgs.size(); i++) {
                imgStr.append(imgs.get(i));
                if (i < imgs.size() - 1)
                {
                    imgStr.append(",");
                }
            }
            RequestBody id = FormDataBodyUtil.createStringBody(imgStr.toString());
            params.put("img", id);
        }
        if (phone != null && !phone.isEmpty())
        {
            RequestBody phone_b = FormDataBodyUtil.createStringBody(phone);
            params.put("phone", phone_b);
        }
        RequestBody token = FormDataBodyUtil.createStringBody(UserManager.getInstance().getUserInfo().getLoginToken());
        // The second argument of the service call carries the content text and the third carries
        // the contact text.
        RequestBody contact_b = FormDataBodyUtil.createStringBody(content);
        RequestBody content_b = FormDataBodyUtil.createStringBody(contact);
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.uploadFaceBack(token, contact_b, content_b, params, language).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void requestFeedbackInfo(int feedbackId, Observer<HttpResult<FeedBackRecoedBean>> observer)
    {
        ApiServer service = singleRetrofit.create(ApiServer.class);

        // Sends only the token and the integer feedback id, with no language part.
        RequestBody token = FormDataBodyUtil.createStringBody(UserManager.getInstance().getToken());
        RequestBody id = FormDataBodyUtil.createIntBody(feedbackId);
        service.requestFeedbackInfo(token, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void requestFeedbackList(int pageNow, int pageSize, int status, Observer<HttpResult<ResultFeedBackList>> observer)
    {
        ApiServer service = singleRetrofit.create(ApiServer.class);
        Map<String, RequestBody> params = new HashMap<>();
        // now_page falls back to 1 when pageNow is 0 or below. page_size is sent only when
        // positive.
        if (pageNow > 0)
        {
            RequestBody pageNow_b = FormDataBodyUtil.createIntBody(pageNow);
            params.put("now_page", pageNow_b);
        }else{
            RequestBody pageNow_b = FormDataBodyUtil.createIntBody(1);
            params.put("now_page", pageNow_b);
        }
        if (pageSize > 0)
        {
            RequestBody pageSize_b = FormDataBodyUtil.createIntBody(pageSize);
            params.put("page_size", pageSize_b);
        }
        // Unlike the other calls, the token and status travel inside the part map, and no language
        // part is sent.
        RequestBody token = FormDataBodyUtil.createStringBody(UserManager.getInstance().getToken());
        params.put("token", token);
        RequestBody status_b = FormDataBodyUtil.createIntBody(status);
        params.put("status", status_b);
        SettingUtils.getCurLang().contains("zh");
        service.requestFeedbackList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Downloads the URL, saves the body under the filetmp folder of SettingUtils.getSdFilePath,
     * and emits the saved file's full path on the main thread.
     */
    public void downloadFile(String url, Observer<String> observer)
    {
        ApiServer service = singleRetrofit.create(ApiServer.class);
        service.downloadFile(url)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<ResponseBody, Observable<String>>() {
                    @Override
                    public Observable<String> apply(ResponseBody responseBody) throws Exception {
                        // The name is "tmp_", then the current milliseconds, then whatever
                        // StringUtils.getExtName returns for the URL.
                        String fileName = "tmp_" + System.currentTimeMillis() + StringUtils.getExtName(url);
                        FileUtils.INSTANCE.inputSaveFile(SettingUtils.getSdFilePath() + "/filetmp", fileName, responseBody.byteStream());
                        // Saving and this 100 ms pause both run on the io thread, before the path
                        // is emitted.
                        Thread.sleep(100);
                        return new Observable<String>() {
                            @Override
                            protected void subscribeActual(Observer<? super String> observer) {
                                observer.onNext(SettingUtils.getSdFilePath() + "/filetmp/" + fileName);
                                observer.onComplete();
                            }
                        };
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Starts one download per URL and merges the raw ResponseBody streams. A null or empty list
     * returns without notifying the observer.
     */
    public void downloadFiles(ArrayList<String> urls, Observer<ResponseBody> observer)
    {
        ApiServer service = singleRetrofit.create(ApiServer.class);
        ArrayList<Observable<ResponseBody>> observables = new ArrayList<>();
        if (urls != null && !urls.isEmpty()) {
            for (int i = 0; i < urls.size(); i++) {
                observables.add(service.downloadFile(urls.get(i)));
            }
        }
        if (observables.size() <= 0)
            return;
        Observable<ResponseBody>[] list = new Observable[observables.size()];
        for (int i = 0; i < observables.size(); i++) {

            list[i] = observables.get(i);
        }
        // Bodies are delivered on the io thread, so the observer can read them without blocking
        // the main thread. Each body must be consumed or closed by the observer.
        Observable.mergeArray(list).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(observer);
    }

    public void createQRCode(ArrayList<String> urls,  Observer<HttpResult<JsonObject>> observer)
    {
        ApiServer service = singleRetrofit.create(ApiServer.class);
        RequestBody token = FormDataBodyUtil.createStringBody(UserManager.getInstance().getUserInfo().getLoginToken());
        Gson bConfig = new Gson();
        // The URL list is sent as one JSON array string built by Gson, e.g. "x" and "y" give
        // ["x","y"].
        String urlJson = bConfig.toJson(urls);
        RequestBody url = FormDataBodyUtil.createStringBody(urlJson);
        RequestBody language = FormDataBodyUtil.createStringBody(SettingUtils.getCurCNEN());
        service.createQRCode(token, url,language).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
