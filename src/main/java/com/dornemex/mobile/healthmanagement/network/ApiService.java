/*
 * Retrofit interface declaring server endpoints for login, registration, bound users and cards,
 * hospitals, plan tasks, weather and messages. Each returns an RxJava 1 Observable, so a request
 * is only sent once that Observable is subscribed. RetrofitProvider builds the implementation
 * against the configured base URL, and the paths here resolve relative to it. Its client adds
 * access_token to every request. Most calls post form-encoded fields, named one by one with @Field
 * or passed as a @FieldMap whose keys become field names. The two multipart calls send a file part
 * plus extra parts. Gson parses replies into the listed types, with Date fields read by
 * DateDeserializer.
 */
package com.dornemex.mobile.healthmanagement.network;

import okhttp3.RequestBody;

import rx.Observable;

import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.model.response.BaseResponse;
import com.dornemex.mobile.healthmanagement.model.response.BaseTokenResponse;
import com.dornemex.mobile.healthmanagement.model.response.bind.BindUserInfo;
import com.dornemex.mobile.healthmanagement.model.response.bind.BindUserInfoDetail;
import com.dornemex.mobile.healthmanagement.model.response.card.UserBindCard;
import com.dornemex.mobile.healthmanagement.model.response.doctor.DoctorInfo;
import com.dornemex.mobile.healthmanagement.model.response.geo.BaseGeo;
import com.dornemex.mobile.healthmanagement.model.response.hospital.TenantRelativeInfo;
import com.dornemex.mobile.healthmanagement.model.response.index.Advertisement;
import com.dornemex.mobile.healthmanagement.model.response.login.UserInfo;
import com.dornemex.mobile.healthmanagement.model.response.message.GetMessageDetailResponse;
import com.dornemex.mobile.healthmanagement.model.response.message.GetNewMessageRespone;
import com.dornemex.mobile.healthmanagement.model.response.message.MessagePageResponse;
import com.dornemex.mobile.healthmanagement.model.response.plantask.CommonPlanTask;
import com.dornemex.mobile.healthmanagement.model.response.plantask.GetPlanTaskTemplConfigResponse;
import com.dornemex.mobile.healthmanagement.model.response.register.CompleteUserResponse;
import com.dornemex.mobile.healthmanagement.model.response.register.RegisterResponse;
import com.dornemex.mobile.healthmanagement.model.response.wealther.WeatherResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * 健康管理API
 */
public interface ApiService {
    /**
     * 获取广告列表
     * @param deviceType 客户端类型：ANDROID / IOS
     */
    @POST("index/getAdvertisements")
    @FormUrlEncoded
    Observable<BaseDataResponse<List<Advertisement>>> getAdvertisements(@Field("deviceType") String deviceType);

    /**
     * Multipart upload returning a string inside the data response. The part name is written as
     * file\"; filename=\"image.png, so Retrofit's name=\"...\" header becomes name=\"file\";
     * filename=\"image.png\". That gives the part a file name without building a
     * MultipartBody.Part. Every upload therefore carries the file name image.png, whatever the
     * content. Each entry of params becomes a further part named by its key, with the media type
     * of its own RequestBody. editUserAvatar below uses the same part-name form for the avatar
     * image.
     */
    @Multipart
    @POST("upload")
    Observable<BaseDataResponse<String>> uploadFile(@Part("file\"; filename=\"image.png\"") RequestBody file,
                                             @PartMap Map<String, RequestBody> params);

    /**
     * 修改用户头像
     */
    @Multipart
    @POST("userInfo/editUserAvator")
    Observable<BaseDataResponse<String>> editUserAvatar(@Part("file\"; filename=\"image.png\"") RequestBody file,
                                                 @PartMap Map<String, RequestBody> params);
    /**
     * 客户端绑定<br>
     * @param pushClientId 推送客户端ID
     * @param deviceType 客户端类型： ANDROID / IOS
     */
    @POST("userInfo/clientBind")
    @FormUrlEncoded
    Observable<BaseResponse> bindClient(@Field("pushClientId") String pushClientId,
                                 @Field("deviceType") String deviceType);
    /**
     * 密码登录<br>
     * @param username 用户名
     * @param password 密码
     * @param pushClientId 客户端ID
     * @param deviceType 客户端类型 ANDROID / IOS
     */
    @POST("userInfo/login")
    @FormUrlEncoded
    Observable<BaseTokenResponse<UserInfo>> login(@Field("username") String username,
                                           @Field("password") String password,
                                           @Field("pushClientId") String pushClientId,
                                           @Field("deviceType") String deviceType);

    /**
     * 第三方登录<br>
     * @param tpUuid 唯一ID
     * @param tpType 第三方类型 微信-WXCHAT
     */
    @POST("userInfo/loginByTP")
    @FormUrlEncoded
    Observable<BaseTokenResponse<UserInfo>> loginByThirdParty(@Field("tpUuid") String tpUuid,
                                                       @Field("tpType") String tpType,
                                                       @Field("avatar") String avatar,
                                                       @Field("nickname") String nickname,
                                                       @Field("pushClientId") String pushClientId,
                                                       @Field("deviceType") String deviceType);

    /**
     * 获取短信验证码接口<br>
     */
    @POST("userInfo/sendTPBindUserCode")
    @FormUrlEncoded
    Observable<BaseResponse> sendThirdPartyBindCode(@FieldMap Map<String, Object> params);


    /**
     * 重置密码<br>
     * @param username 用户名
     * @param vcode 验证码
     * @param newPassword 新密码
     */
    @POST("userInfo/resetUserPassword")
    @FormUrlEncoded
    Observable<BaseResponse> resetPassword(@Field("username") String username,
                                    @Field("vcode") String vcode,
                                    @Field("newPassword") String newPassword);


    /**
     * 获取我的医院列表
     */
    @GET("hospital/myHospital")
    Observable<BaseDataResponse<List<TenantRelativeInfo>>> getMyHospital();

    /**
     * 短信登录获取验证码<br>
     * @param phone 手机号码
     */
    @POST("userInfo/sendLoginCode")
    @FormUrlEncoded
    Observable<BaseResponse> sendLoginCode(@Field("phone") String phone);

    /**
     * 短信登录<br>
     * @param username 手机号码
     * @param SMSVerifyCode 短信验证码
     * @param pushClientId 客户端ID
     * @param deviceType 客户端类型 ANDROID / IOS
     */
    @POST("userInfo/loginBySMS")
    @FormUrlEncoded
    Observable<BaseTokenResponse<UserInfo>> loginBySms(@Field("username") String username,
                                                @Field("SMSVerifyCode") String SMSVerifyCode,
                                                @Field("pushClientId") String pushClientId,
                                                @Field("deviceType") String deviceType);

    /**
     * Registration posts whatever keys the caller puts in params as form fields, so the field
     * names and which ones are required are decided by callers, not here. Each value is sent in
     * its string form. Retrofit throws instead of sending when the map has a null key or a null
     * value. The reply is parsed into RegisterResponse rather than the generic BaseResponse or
     * BaseDataResponse wrappers used by most neighbouring calls.
     */
    @POST("userInfo/registerUser")
    @FormUrlEncoded
    Observable<RegisterResponse> registerUser(@FieldMap Map<String, Object> params);

    /**
     * 注册获取验证码<br>
     * @param phone 手机号码
     */
    @POST("userInfo/sendRegistrationCode")
    @FormUrlEncoded
    Observable<BaseResponse> sendRegistrationCode(@Field("phone") String phone);

    /**
     * 退出登录<br>
     */
    @GET("userInfo/logout")
    Observable<BaseResponse> logout();

    /**
     * 第二步，短信验证码绑定身份<br>
     * @param tpUuid 第三方uuid <br>
     * @param tpType 第三方类型<br>
     * @param username 用户手机号码<br>
     * @param vcode 短信验证码<br>
     */
    @POST("userInfo/tpBindUser")
    @FormUrlEncoded
    Observable<BaseTokenResponse<UserInfo>> bindThirdPartyUser(@Field("tpUuid") String tpUuid,
                                                        @Field("tpType") String tpType,
                                                        @Field("username") String username,
                                                        @Field("vcode") String vcode);

    /**
     * 绑定身份证获取用户信息<br>
     */
    @POST("userInfo/bindIdCard")
    @FormUrlEncoded
    Observable<CompleteUserResponse> bindIdCardForRegister(@FieldMap Map<String, Object> params);

    /**
     * 忘记密码-验证码发送<br>
     * @param phone 手机号码<br>
     */
    @POST("userInfo/sendResetPasswordPhoneCode")
    @FormUrlEncoded
    Observable<BaseResponse> sendResetPasswordCode(@Field("phone") String phone);

    /**
     * 医院列表<br>
     */
    @POST("hospital/hospitalList")
    @FormUrlEncoded
    Observable<BaseDataResponse<List<TenantRelativeInfo>>> getHospitalList(@FieldMap Map<String, Object> params);


    /**
     * 密码是否合法<br>
     * @param password 密码
     */
    @POST("userInfo/passwordValid")
    @FormUrlEncoded
    Observable<BaseResponse> validatePassword(@Field("password") String password);

    /**
     * 绑定身份证<br>
     */
    @POST("userInfo/bindIdCard")
    @FormUrlEncoded
    Observable<BaseResponse> bindIdCard(@FieldMap Map<String, Object> params);

    /**
     * 设置默认医院<br>
     * @param tenantId 租户ID
     */
    @POST("hospital/setDefaultHospital")
    @FormUrlEncoded
    Observable<BaseResponse> setDefaultHospital(@Field("tenantId") String tenantId);


    /**
     * 用户认证
     */
    @POST("userInfo/certification")
    @FormUrlEncoded
    Observable<BaseResponse> certifyUser(@FieldMap Map<String, Object> params);

    /**
     * 标记计划任务为已完成
     * @param taskId 计划任务ID
     */
    @POST("task/signTaskStatus")
    @FormUrlEncoded
    Observable<BaseResponse> signTaskStatus(@Field("taskId") String taskId);

    /**
     *  添加联系人
     */
    @POST("userInfo/addUser")
    @FormUrlEncoded
    Observable<BaseResponse> addUser(@FieldMap Map<String, Object> params);

    /**
     * 设置默认就诊人
     */
    @POST("userInfo/setDefaultBindUser")
    @FormUrlEncoded
    Observable<BaseResponse> setDefaultBindUser(@Field("bindingUserId") String bindingUserId);

    /**
     * 就诊人列表
     */
    @POST("userInfo/getUserList")
    @FormUrlEncoded
    Observable<BaseDataResponse<List<BindUserInfo>>> getUserList(@FieldMap Map<String, Object> params);


    /**
     * 删除联系人
     * @param bindingUserId 绑定就诊人ID
     */
    @POST("userInfo/deleteBindUser")
    @FormUrlEncoded
    Observable<BaseResponse> deleteBindUser(@Field("bindingUserId") String bindingUserId);

    /**
     * 获取就诊人详情
     */
    @POST("userInfo/getBindUserDetail")
    @FormUrlEncoded
    Observable<BaseDataResponse<BindUserInfoDetail>> getBindUserDetail(@FieldMap Map<String, Object> params);

    /**
     * 就诊人卡列表
     */
    @POST("userInfo/getUserBindCardList")
    @FormUrlEncoded
    Observable<BaseDataResponse<List<UserBindCard>>> getUserBindCardList(@FieldMap Map<String, Object> params);

    /**
     * 自动绑定就诊人卡
     */
    @POST("userInfo/userAutoBindCard")
    @FormUrlEncoded
    Observable<BaseResponse> autoBindCard( @FieldMap Map<String, Object> params);

    /**
     * 就诊人建卡
     */
    @POST("bindCard/bindHealthCard")
    @FormUrlEncoded
    Observable<BaseResponse> bindHealthCard(@FieldMap Map<String, Object> params);

    /**
     * 添加就诊人
     */
    @POST("userInfo/addUserBindCard")
    @FormUrlEncoded
    Observable<BaseResponse> addUserBindCard(@FieldMap Map<String, Object> params);

    /**
     * 修改密码-验证码发送
     */
    @POST("userInfo/sendEditPasswordPhoneCode")
    @FormUrlEncoded
    Observable<BaseResponse> sendEditPasswordCode(@FieldMap Map<String, Object> params);

    /**
     * 修改密码
     */
    @POST("userInfo/editPassword")
    @FormUrlEncoded
    Observable<BaseResponse> editPassword(@FieldMap Map<String, Object> params);

    /**
     * 确认绑定第三方
     */
    @POST("userInfo/toBindTpUser")
    @FormUrlEncoded
    Observable<BaseResponse> toBindTpUser(@FieldMap Map<String, Object> params);

    /**
     * 解除绑定第三方
     */
    @POST("userInfo/cancelBindTpUser")
    @FormUrlEncoded
    Observable<BaseResponse> cancelBindTpUser(@FieldMap Map<String, Object> params);

    /**
     * 修改昵称
     */
    @POST("userInfo/editNickname")
    @FormUrlEncoded
    Observable<BaseResponse> editNickname(@FieldMap Map<String, Object> params);

    /**
     * 绑定手机号获取验证码
     */
    @POST("userInfo/sendPhoneCode")
    @FormUrlEncoded
    Observable<BaseResponse> sendPhoneCode(@FieldMap Map<String, Object> params);

    /**
     * 修改用户名
     */
    @POST("userInfo/editUsername")
    @FormUrlEncoded
    Observable<BaseResponse> editUsername(@FieldMap Map<String, Object> params);

    /**
     * 我关注的医院列表
     */
    @POST("myFocus/hospital")
    @FormUrlEncoded
    Observable<BaseDataResponse<List<TenantRelativeInfo>>> getFocusedHospitals(@FieldMap Map<String, Object> params);

    /**
     * Counterpart of getFocusedHospitals above: it posts the caller's form map to myFocus/doctor
     * and yields the list of DoctorInfo inside a BaseDataResponse. Any paging or filter keys come
     * only from that map, so an empty map sends a form with no fields.
     */
    @POST("myFocus/doctor")
    @FormUrlEncoded
    Observable<BaseDataResponse<List<DoctorInfo>>> getFocusedDoctors(@FieldMap Map<String, Object> params);

    /**
     * 获取天气信息
     */
    @POST("wealther/getWealtherData")
    @FormUrlEncoded
    Observable<WeatherResponse> getWeatherData(@FieldMap Map<String, Object> params);

    /**
     * 获取热门地区列表
     */
    @POST("geo/hotArea")
    @FormUrlEncoded
    Observable<BaseDataResponse<List<BaseGeo>>> getHotAreas(@FieldMap Map<String, Object> params);

    /**
     * 获取计划任务
     */
    @POST("planTask/getPlanTasks")
    @FormUrlEncoded
    Observable<BaseDataResponse<List<CommonPlanTask>>> getPlanTasks(@FieldMap Map<String, Object> params);

    /**
     * 获取计划任务详情
     */
    @POST("planTask/getPlanTaskDetail")
    @FormUrlEncoded
    Observable<BaseDataResponse<CommonPlanTask>> getPlanTaskDetail(@FieldMap Map<String, Object> params);



    /**
     * Sends the caller's form map to planTask/updateDrugPlanTasks and yields only a BaseResponse
     * with no task data. Callers that need the updated tasks must fetch them again, for example
     * through getPlanTasks or getPlanTaskDetail.
     */
    @POST("planTask/updateDrugPlanTasks")
    @FormUrlEncoded
    Observable<BaseResponse> updateDrugPlanTasks(@FieldMap Map<String, Object> params);

    /**
     * 批量签到
     */
    @POST("planTask/signPlanTasksStatus")
    @FormUrlEncoded
    Observable<BaseDataResponse> signPlanTasksStatus(@FieldMap Map<String, Object> params);
    /**
     * 获取计划任务模板配置
     */
    @POST("planTask/getPlanTaskTemplConfig")
    @FormUrlEncoded
     Observable<GetPlanTaskTemplConfigResponse> getPlanTaskTemplConfig(@FieldMap Map<String, Object> params);

    /**
     * 获取消息详情
     */
    @POST("message/getMessageDetail")
    @FormUrlEncoded
   Observable<GetMessageDetailResponse> getMessageDetail(@FieldMap Map<String, Object> params);

    /**
     * 根据消息类型查询最新的消息
     */
    @POST("message/getNewestMessage")
    @FormUrlEncoded
    Observable<GetNewMessageRespone> getNewestMessage(@FieldMap Map<String, Object> params);

    /**
     * 分页查询消息
     */
    @POST("message/getMessagesByPage")
    @FormUrlEncoded
    Observable<MessagePageResponse> getMessagesByPage(@FieldMap Map<String, Object> params);

}
