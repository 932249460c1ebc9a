/*
 * Declares the Retrofit contract for the app's backend: each method maps to one endpoint, most as
 * multipart POSTs to a relative "api.php/..." path resolved against the base URL of the Retrofit
 * instance that creates it. Callers pass RequestBody parts, such as those built by
 * FormDataBodyUtil, and get an RxJava Observable of HttpResult wrapping the decoded payload, which
 * a BaseObserver subclass can consume to react to status 502. Nearly every call carries a "lan"
 * part for the language, and calls that touch user data also send a "token" part. Payloads typed
 * JsonObject are left for the caller to read field by field.
 */
package com.elnera.multimeter.http;

import com.google.gson.JsonObject;
import com.elnera.multimeter.bean.FeedBackRecoedBean;
import com.elnera.multimeter.bean.HelpBean;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.ReportBean;
import com.elnera.multimeter.bean.ResourceInfo;
import com.elnera.multimeter.bean.UniDevice;
import com.elnera.multimeter.bean.UserInfo;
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

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiServer {
    /**
     * Fetches configuration for the given language; the only input is the "lan" part, so no token
     * is needed.
     */
    @Multipart
    @POST("api.php/Common/getConfigInfo")
    Observable<HttpResult<ResultConfigInfo>> requestConfigInfo(@Part("lan") RequestBody lan_type);

    /**
     * Asks the server to email a verification code; the argument named phone is sent as the
     * "email" part.
     */
    @Multipart
    @POST("api.php/Login/sendEmail")
    Observable<HttpResult<JsonObject>> getEmailVerifyCode(@Part("email") RequestBody phone,
                                                         @Part("lan") RequestBody lan_type);
    /**
     * Loads nations, with the "type" part selecting the list; the payload decodes to ResultNation
     * items.
     */
    @Multipart
    @POST("api.php/Common/getNationList")
    Observable<HttpResult<ArrayList<ResultNation>>> requestNationIDS(@Part("type") RequestBody selectedPos,@Part("lan") RequestBody lan_type);

    /**
     * Loads province entries for the language; unlike the nation request it sends no selector
     * part.
     */
    @Multipart
    @POST("api.php/Common/getProvinceList")
    Observable<HttpResult<ArrayList<ResultProvince>>> requestProvinceIDS(@Part("lan") RequestBody lan_type);

    /**
     * Creates an account; part names decide meaning, so the first three arguments go out as name,
     * email and password in that order, whatever their parameter names say. A null RequestBody
     * makes Retrofit omit that part entirely.
     */
    @Multipart
    @POST("api.php/Login/registerAction")
    Observable<HttpResult<JsonObject>> register(@Part("name") RequestBody userID, @Part("email") RequestBody phone,
                                                @Part("password") RequestBody userName,
                                                @Part("nation_id") RequestBody nationiID,
                                                @Part("province_code") RequestBody provinceID,
                                                @Part("company") RequestBody company,
                                                @Part("position") RequestBody position,
                                                @Part("lan") RequestBody lan_type);

    /**
     * Email and password login; the payload is decoded into BaseContent rather than left as a raw
     * JsonObject.
     */
    @Multipart
    @POST("api.php/Login/loginAction")
    Observable<HttpResult<BaseContent>> login(@Part("email") RequestBody phone,
                                              @Part("password") RequestBody userID,
                                              @Part("lan") RequestBody lan_type);

    /**
     * Phone login with a "code" part; getVerifyCode is the call here that posts the same "phone"
     * part to request a code.
     */
    @Multipart
    @POST("api.php/Login/phoneLoginAction")
    Observable<HttpResult<BaseContent>> loginWithPhone(@Part("phone") RequestBody phone,
                                                       @Part("code") RequestBody code,
                                                       @Part("lan") RequestBody lan_type);

    /**
     * Registers a device under the token; each fileMap key becomes a part name and its value that
     * part's body. Retrofit rejects a null map, so pass an empty one when there is nothing extra.
     */
    @Multipart
    @POST("api.php/Device/addDevice")
    Observable<HttpResult<JsonObject>> addDevice(@Part("token") RequestBody token,
                                                 @Part("type_id") RequestBody type_id,
                                                 @Part("name") RequestBody name,
                                                 @Part("number") RequestBody number,
                                                 @PartMap Map<String,RequestBody> fileMap,
                                                 @Part("lan") RequestBody lan_type);

    /**
     * Same part layout as addDevice with an added "device_id" part identifying which device is
     * edited.
     */
    @Multipart
    @POST("api.php/Device/editDevice")
    Observable<HttpResult<JsonObject>> editDevice(@Part("token") RequestBody token,
                                                 @Part("device_id") RequestBody device_id,
                                                 @Part("type_id") RequestBody type_id,
                                                 @Part("name") RequestBody name,
                                                 @Part("number") RequestBody number,
                                                 @PartMap Map<String,RequestBody> fileMap,
                                                 @Part("lan") RequestBody lan_type);
    /**
     * Fetches one device by "device_id" and decodes it straight into UniDevice.
     */
    @Multipart
    @POST("api.php/Device/getDeviceDetail")
    Observable<HttpResult<UniDevice>> getDeviceFromID(@Part("token") RequestBody token,
                                                 @Part("device_id") RequestBody device_id,
                                                 @Part("lan") RequestBody lan_type);
    /**
     * Lists the user's devices; any further request fields go through params, and the JsonObject
     * payload is parsed by the caller.
     */
    @Multipart
    @POST("api.php/Device/getUserDeviceList")
    Observable<HttpResult<JsonObject>> getDeviceList(@Part("token") RequestBody token,
                                                                       @PartMap Map<String,RequestBody> params,
                                                                       @Part("lan") RequestBody lan_type);
    /**
     * Device type catalogue for the token, decoded into ResultDeviceType items.
     */
    @Multipart
    @POST("api.php/Device/getDeviceTypeList")
    Observable<HttpResult<ArrayList<ResultDeviceType>>> requestDeviceType(@Part("token") RequestBody token,@Part("lan") RequestBody lan_type);

    /**
     * Posts an authorization "code" to the backend's wxLoginAction endpoint; only the code and
     * language are sent.
     */
    @Multipart
    @POST("api.php/Login/wxLoginAction")
    Observable<HttpResult<JsonObject>> loginWithWX(@Part("code") RequestBody code,
                                              @Part("lan") RequestBody lan_type);
    /**
     * Uploads a test record with each statistic as its own text part, e.g.
     * FormDataBodyUtil.createFloatBody(3.3f) sends "3.3" as "max_value". "lan_type" and "lan" are
     * two distinct parts; remaining fields go in params.
     */
    @Multipart
    @POST("api.php/Record/addRecord")
    Observable<HttpResult<JsonObject>> uploadTestRecord(@Part("token") RequestBody token,
                                                        @Part("name") RequestBody name,
                                                        @Part("model") RequestBody model,
                                                        @Part("type") RequestBody type,
                                                        @Part("num") RequestBody num,
                                                        @Part("add_time") RequestBody add_time,
                                                        @Part("start_time") RequestBody start_time,
                                                        @Part("end_time") RequestBody end_time,
                                                        @Part("use_time") RequestBody use_time,
                                                        @Part("time_interval") RequestBody time_interval,
                                                        @Part("max_value") RequestBody max_value,
                                                        @Part("min_value") RequestBody min_value,
                                                        @Part("avg_value") RequestBody avg_value,
                                                        @Part("lan_type") RequestBody lan_type,
                                                        @PartMap Map<String,RequestBody> params,
                                                        @Part("lan") RequestBody lan);


    /**
     * Same arguments in the same order as uploadTestRecord but posts to the RecordV2 path, so the
     * caller picks the API version by which method it calls.
     */
    @Multipart
    @POST("api.php/RecordV2/addRecord")
    Observable<HttpResult<JsonObject>> uploadTestRecordV2(@Part("token") RequestBody token,
                                                        @Part("name") RequestBody name,
                                                        @Part("model") RequestBody model,
                                                        @Part("type") RequestBody type,
                                                        @Part("num") RequestBody num,
                                                        @Part("add_time") RequestBody add_time,
                                                        @Part("start_time") RequestBody start_time,
                                                        @Part("end_time") RequestBody end_time,
                                                        @Part("use_time") RequestBody use_time,
                                                        @Part("time_interval") RequestBody time_interval,
                                                        @Part("max_value") RequestBody max_value,
                                                        @Part("min_value") RequestBody min_value,
                                                        @Part("avg_value") RequestBody avg_value,
                                                        @Part("lan_type") RequestBody lan_type,
                                                        @PartMap Map<String,RequestBody> params,
                                                        @Part("lan") RequestBody lan);


    /**
     * Lists records from the original Record API; query fields go in params.
     */
    @Multipart
    @POST("api.php/Record/getRecordList")
    Observable<HttpResult<JsonObject>> getTestRecord(@Part("token") RequestBody token,
                                                                   @PartMap Map<String,RequestBody> params,
                                                                   @Part("lan") RequestBody lan_type);

    /**
     * Fetches the V2 record list with only token and language, so no extra fields can be sent.
     */
    @Multipart
    @POST("api.php/RecordV2/getRecordList")
    Observable<HttpResult<JsonObject>> getAllRecord(@Part("token") RequestBody token,
                                                     @Part("lan") RequestBody lan_type);

    /**
     * Loads one record, decoded into RecordBean2; the argument named report_id is sent as
     * "record_id".
     */
    @Multipart
    @POST("api.php/Record/getRecord")
    Observable<HttpResult<RecordBean2>> getRecordInfo(@Part("token") RequestBody token,
                                                    @Part("record_id") RequestBody report_id,
                                                    @Part("lan") RequestBody lan_type);

    /**
     * Hits the same endpoint as getRecordInfo but keeps the payload as a JsonObject, for callers
     * that read it field by field instead of through RecordBean2.
     */
    @Multipart
    @POST("api.php/Record/getRecord")
    Observable<HttpResult<JsonObject>> getRecordInfoJsonResult(@Part("token") RequestBody token,
                                                      @Part("record_id") RequestBody report_id,
                                                      @Part("lan") RequestBody lan_type);


    /**
     * Renames a record and applies other edits from params; the argument named title is sent as
     * the "name" part.
     */
    @Multipart
    @POST("api.php/Record/editRecord")
    Observable<HttpResult<JsonObject>> editRecordInfo(@Part("token") RequestBody token,
                                                      @Part("record_id") RequestBody report_id,
                                                      @Part("name") RequestBody title,
                                                      @PartMap Map<String,RequestBody> params,
                                                      @Part("lan") RequestBody lan_type);

    /**
     * Like editRecordInfo but adds an "update_time" part and posts to RecordV2.
     */
    @Multipart
    @POST("api.php/RecordV2/editRecord")
    Observable<HttpResult<JsonObject>> editRecordInfoV2(@Part("token") RequestBody token,
                                                      @Part("record_id") RequestBody report_id,
                                                      @Part("name") RequestBody title,
                                                      @Part("update_time") RequestBody update_time,
                                                      @PartMap Map<String,RequestBody> params,
                                                      @Part("lan") RequestBody lan_type);


    /**
     * Deletes records listed in a single "id_list" part; the caller decides how several ids are
     * joined into that one string.
     */
    @Multipart
    @POST("api.php/Record/delRecord")
    Observable<HttpResult<JsonObject>> deleteRecordInfo(@Part("token") RequestBody token,
                                                       @Part("id_list") RequestBody report_id,
                                                       @Part("lan") RequestBody lan_type);

    /**
     * Links a record to a device by posting both ids to addRecordDevice.
     */
    @Multipart
    @POST("api.php/Record/addRecordDevice")
    Observable<HttpResult<JsonObject>> fenpeiDevice(@Part("token") RequestBody token,
                                                      @Part("record_id") RequestBody record_id,
                                                      @Part("device_id") RequestBody device_id,
                                                      @Part("lan") RequestBody lan_type);

    /**
     * Adds one media item described by "media_type" and "param"; addMoreRecordMedia sends several
     * at once.
     */
    @Multipart
    @POST("api.php/Record/addMedia")
    Observable<HttpResult<JsonObject>> addRecordMedia(@Part("token") RequestBody token,
                                                      @Part("record_id") RequestBody record_id,
                                                      @Part("media_type") RequestBody media_type,
                                                      @Part("param") RequestBody param,
                                                      @Part("lan") RequestBody lan_type);


    @POST("api.php/Common/uploadFile")
    Observable<HttpResult<String>> uploadFile(@Body RequestBody body);

    /**
     * Requests a code for the "phone" part; loginWithPhone takes that code back.
     */
    @Multipart
    @POST("api.php/Login/getCodeAction")
    Observable<HttpResult<JsonObject>> getVerifyCode(@Part("phone") RequestBody phone,
                                                     @Part("lan") RequestBody lan_type);
    /**
     * Asks for an export; the argument named record_id is sent as "record_str", and the payload
     * decodes to a list of strings.
     */
    @Multipart
    @POST("api.php/Record/recordExport")
    Observable<HttpResult<ArrayList<String>>> exportRecordData(@Part("token") RequestBody token,
                                                @Part("file_type") RequestBody file_type,
                                                @Part("record_str") RequestBody record_id,
                                                @Part("data_type") RequestBody data_type,
                                                @Part("device_type") RequestBody device_type,
                                                @PartMap Map<String,RequestBody> params,
                                                @Part("lan") RequestBody lan_type);

    /**
     * Reads the profile behind the token into UserInfo.
     */
    @Multipart
    @POST("api.php/User/getUserInfo")
    Observable<HttpResult<UserInfo>> requestUserInfo(@Part("token") RequestBody token,
                                                     @Part("lan") RequestBody lan_type);

    /**
     * Updates the same profile parts register sends (name, nation_id, province_code, company,
     * position) but without email or password.
     */
    @Multipart
    @POST("api.php/User/changeUserInfo")
    Observable<HttpResult<JsonObject>> modifyUserInfo(@Part("token") RequestBody token,
                                                      @Part("name") RequestBody name,
                                                      @Part("nation_id") RequestBody nation_id,
                                                      @Part("province_code") RequestBody province_code,
                                                      @Part("company") RequestBody company,
                                                      @Part("position") RequestBody position,
                                                      @Part("lan") RequestBody lan_type);

    /**
     * Sends the old password plus the new one twice, as "new_password" and "re_new_password".
     */
    @Multipart
    @POST("api.php/User/changePassword")
    Observable<HttpResult<JsonObject>> modifyPassword(@Part("token") RequestBody token,
                                                      @Part("old_password") RequestBody old_password,
                                                      @Part("new_password") RequestBody new_password,
                                                      @Part("re_new_password") RequestBody re_new_password,
                                                      @Part("lan") RequestBody lan_type);
    /**
     * Posts token and language to getWxWeb and returns the payload unparsed.
     */
    @Multipart
    @POST("api.php/Login/getWxWeb")
    Observable<HttpResult<JsonObject>> getWxWeb(@Part("token") RequestBody token,
                                                      @Part("lan") RequestBody lan_type);


    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Observable<HttpResult<JsonObject>> getWxAccessToken(@Query("appid")String appid,
                                                        @Query("secret")String secret,
                                                        @Query("code")String code,
                                                        @Query("grant_type")String grantType);




    @GET
    @Streaming
    @Headers("Cache-Control: no-cache, max-age=0")// 使用@Streaming注释避免文件下载时内存不足，添加head防止okhttp 304
    Observable<ResponseBody> downloadFile(@Url String fileUrl);


    /**
     * Loads feedback categories, filtered by the "type" part, as ResultFacebackType items.
     */
    @Multipart
    @POST("api.php/Feedback/getFeedbackType")
    Observable<HttpResult<ArrayList<ResultFacebackType>>> requestFaceBackTypeList(@Part("type") RequestBody type,@Part("lan") RequestBody lan_type);


    /**
     * Submits feedback text under a category id sent as "ft_id"; extra parts go in params.
     */
    @Multipart
    @POST("api.php/Feedback/applyFeedback")
    Observable<HttpResult<JsonObject>>  uploadFaceBack(@Part("token") RequestBody token,
                                                        @Part("ft_id") RequestBody ft_id,
                                                        @Part("content") RequestBody content,
                                                       @PartMap Map<String,RequestBody> params,
                                                        @Part("lan") RequestBody lan_type);

    /**
     * No fixed parts are declared, so every field, token included, must be put in params; the
     * language is sent only if the caller adds it.
     */
    @Multipart
    @POST("api.php/Feedback/getFeedbackList")
    Observable<HttpResult<ResultFeedBackList>>  requestFeedbackList(@PartMap Map<String,RequestBody> params);

    /**
     * Fetches one feedback entry; this call sends no "lan" part.
     */
    @Multipart
    @POST("api.php/Feedback/getFeedbackDetail")
    Observable<HttpResult<FeedBackRecoedBean>>  requestFeedbackInfo(@Part("token") RequestBody token,
                                                                @Part("feedback_id") RequestBody feedback_id);

    /**
     * Help articles filtered by the "type" part, decoded to HelpBean items.
     */
    @Multipart
    @POST("api.php/User/getHelpList")
    Observable<HttpResult<ArrayList<HelpBean>>>  requestHelpList(@Part("type") RequestBody selectType,
                                                                @Part("lan") RequestBody lan_type);

    /**
     * Creates a report with a "title" part; other fields go in params.
     */
    @Multipart
    @POST("api.php/Report/addReport")
    Observable<HttpResult<JsonObject>>  addReportInfo(@Part("token") RequestBody token,
                                                     @Part("title") RequestBody title,
                                                    @PartMap Map<String,RequestBody> params,
                                                     @Part("lan") RequestBody lan_type);


    /**
     * Edits the report named by "report_id"; same title and params parts as addReportInfo.
     */
    @Multipart
    @POST("api.php/Report/editReport")
    Observable<HttpResult<JsonObject>>  editReportInfo(@Part("token") RequestBody token,
                                                      @Part("title") RequestBody title,
                                                      @Part("report_id") RequestBody report_id,
                                                      @PartMap Map<String,RequestBody> params,
                                                      @Part("lan") RequestBody lan_type);

    /**
     * Deletes reports in an "id_list" part; the parameter called title carries that list.
     */
    @Multipart
    @POST("api.php/Report/deleteReport")
    Observable<HttpResult<JsonObject>>  deleteReportInfo(@Part("token") RequestBody token,
                                                           @Part("id_list") RequestBody title,
                                                          @Part("lan") RequestBody lan_type);
    /**
     * Lists the user's reports with extra fields from params; the result stays a JsonObject.
     */
    @Multipart
    @POST("api.php/Report/getUserReportList")
    Observable<HttpResult<JsonObject>>  requestReportList(@Part("token") RequestBody token,
                                                           @PartMap Map<String,RequestBody> params,
                                                           @Part("lan") RequestBody lan_type);

    /**
     * Loads a single report into ReportBean.
     */
    @Multipart
    @POST("api.php/Report/getReport")
    Observable<HttpResult<ReportBean>>  getReportInfo(@Part("token") RequestBody token,
                                                           @Part("report_id") RequestBody id,
                                                           @Part("lan") RequestBody lan_type);

    /**
     * Parameterless GET for firmware info; no token or language is sent.
     */
    @GET("api.php/Common/getFirmware")
    Observable<HttpResult<ResultFirmware>>  getFirmware();
    /**
     * Lists resources; the first argument goes out as "lan_type" and the last as "lan", two
     * separate parts.
     */
    @Multipart
    @POST("api.php/Resources/getResourcesList")
    Observable<HttpResult<ResultResurce>>  requestResourceList(@Part("lan_type") RequestBody page_type,
                                                          @PartMap Map<String,RequestBody> params,
                                                          @Part("lan") RequestBody lan_type);

    /**
     * Fetches one resource by "resources_id" into ResourceInfo; no token is sent.
     */
    @Multipart
    @POST("api.php/Resources/getResourcesDetail")
    Observable<HttpResult<ResourceInfo>>  getResourceInfo(@Part("resources_id") RequestBody id,
                                                               @Part("lan") RequestBody lan_type);
    /**
     * GET with no inputs; the payload comes back as an unparsed JsonObject.
     */
    @GET("api.php/Common/getAndroid")
    Observable<HttpResult<JsonObject>>   requestNewVersion();

    /**
     * Looks up by an "idbarcode" part and decodes into ResultUT.
     */
    @Multipart
    @POST("api.php/Login/getUT")
    Observable<HttpResult<ResultUT>>   getUT(@Part("idbarcode") RequestBody id,
                                                               @Part("lan") RequestBody lan_type);

    /**
     * Same result type as getUT but keyed by a "macaddress" part.
     */
    @Multipart
    @POST("api.php/Login/idUT")
    Observable<HttpResult<ResultUT>>   getUTID(@Part("macaddress") RequestBody id,
                                             @Part("lan") RequestBody lan_type);

    /**
     * "now_page" and "page_size" are separate parts, e.g. createIntBody(2) and createIntBody(20)
     * request page 2 at twenty per page.
     */
    @Multipart
    @POST("api.php/Common/selectHomeDevice")
    Observable<HttpResult<ResultSuporDeviceList>>  requestSuporDeviceType(@Part("now_page") RequestBody show_page,
                                                                  @Part("page_size") RequestBody page_size,
                                                                  @Part("lan") RequestBody lan_type);


    /**
     * Deletes the account behind the token; only the token is sent, with no language part.
     */
    @Multipart
    @POST("api.php/User/del")
    Observable<HttpResult<JsonObject>>  unregisterUser(@Part("token") RequestBody token);

    /**
     * Posts a "file_list" part to the RecordV2 QR code endpoint; the argument is named fileName.
     */
    @Multipart
    @POST("api.php/RecordV2/createQRCode")
    Observable<HttpResult<JsonObject>>  createQRCode(@Part("token") RequestBody token,
                                                  @Part("file_list") RequestBody fileName,
                                                  @Part("lan") RequestBody lan_type);

    /**
     * Batch form of addRecordMedia: all items go in one "media_data" part whose encoding the
     * caller builds.
     */
    @Multipart
    @POST("api.php/Record/addMoreMedia")
    Observable<HttpResult<JsonObject>>  addMoreRecordMedia(@Part("token") RequestBody token,
                                                     @Part("record_id") RequestBody record_id,
                                                     @Part("media_data") RequestBody media_data,
                                                     @Part("lan") RequestBody lan_type);


    /**
     * Removes one media item identified by "media_id".
     */
    @Multipart
    @POST("api.php/Record/delMedia")
    Observable<HttpResult<JsonObject>>  deleteRecordMedia(@Part("token") RequestBody token,
                                                           @Part("media_id") RequestBody media_id,
                                                           @Part("lan") RequestBody lan_type);

    /**
     * Stores a chart for a record, sent as a "chart" part.
     */
    @Multipart
    @POST("api.php/Record/saveRecordChart")
    Observable<HttpResult<JsonObject>>  addChartImg(@Part("token") RequestBody token,
                                                    @Part("record_id") RequestBody record_id,
                                                          @Part("chart") RequestBody chart,
                                                          @Part("lan") RequestBody lan_type);

    /**
     * Unlike most record calls, the payload decodes to a plain String.
     */
    @Multipart
    @POST("api.php/Record/shareRecord")
    Observable<HttpResult<String>>  shareRecord(@Part("token") RequestBody token,
                                                    @Part("record_id") RequestBody record_id,
                                                    @Part("lan") RequestBody lan_type);

    /**
     * Unbinds the records in "id_list"; the argument is named record_id.
     */
    @Multipart
    @POST("api.php/Record/unbindRecord")
    Observable<HttpResult<JsonObject>>  unbindRecord(@Part("token") RequestBody token,
                                          @Part("id_list") RequestBody record_id,
                                          @Part("lan") RequestBody lan_type);

    /**
     * Sets a new password using an "email_code" part; getEmailVerifyCode is the call here that
     * requests an email code.
     */
    @Multipart
    @POST("api.php/Login/emailPassword")
    Observable<HttpResult<JsonObject>>  forgetPassword(@Part("email") RequestBody email,
                                                            @Part("email_code") RequestBody email_code,
                                                            @Part("password") RequestBody password,
                                                            @Part("lan") RequestBody lan_type);
    /**
     * Fetches tab bar items; the language goes in a "lan_type" part, not "lan".
     */
    @Multipart
    @POST("api.php/Tabbar/getTabbarList")
    Observable<HttpResult<ArrayList<ResultTabbarItem>>> getTabbarList(@Part("lan_type") RequestBody lan_type);

    /**
     * Deletes devices listed in one "id_list" part.
     */
    @Multipart
    @POST("api.php/Device/deleteDevice")
    Observable<HttpResult<JsonObject>>  deleteDevice(@Part("token") RequestBody token,
                                                @Part("id_list") RequestBody id_list,
                                                @Part("lan") RequestBody lan_type);
}
