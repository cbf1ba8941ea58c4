/*
 * Declares the Retrofit endpoints for sign-in, account and password management, profile data and
 * file upload, all returning RxJava Observables except one raw Call. Methods taking a RequestBody
 * expect a body the caller has already serialized, so the JSON shape is fixed at the call site.
 * Several pairs share a path and differ only in how the reply is read: a loose JsonObject, a
 * BaseResponse wrapper or a dedicated bean. Callers choose the variant whose type matches the
 * fields they need.
 */
package com.galnovex.dms.cyx.Api;

import com.google.gson.JsonObject;
import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.dms.cyx.bean.DefeatCompanyBean;
import com.galnovex.dms.cyx.bean.DetailNewListBean;
import com.galnovex.dms.cyx.bean.HandlesBean;
import com.galnovex.dms.cyx.bean.InitUserDataBean;
import com.galnovex.dms.cyx.bean.LoginBean;
import com.galnovex.dms.cyx.bean.MorePicBean;
import com.galnovex.dms.cyx.bean.MorePicBeanFir;
import com.galnovex.dms.cyx.bean.MyDetailsBean;
import com.galnovex.dms.cyx.bean.MyEmpInfoBean;
import com.galnovex.dms.cyx.bean.NewDeatilbean;
import com.galnovex.dms.cyx.bean.NewLoginBean;
import com.galnovex.dms.cyx.bean.SaveApprole;
import com.galnovex.dms.cyx.bean.UpdateVerifyImgBean;
import com.galnovex.dms.cyx.login.bean.FunctionConfigBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface Login_Api {

    @GET("api/sysManage/login/app/action")
    Observable<BaseResponse<List<String>>> appAction();

    @GET("api/sysManage/login/getSmsWx")
    Observable<BaseResponse<FunctionConfigBean>> getLoginModel(@Query("appId") String appId);


    /**
     * Same endpoint as newLogin, but here only the body is parsed into the BaseResponse wrapper,
     * and a non-2xx status reaches the subscriber as an error.
     */
    @POST("api/sysManage/login")
    Observable<BaseResponse<LoginBean>> login(@Body RequestBody ns);

    /**
     * Wrapping in Response exposes the HTTP status code and headers, and the Observable emits even
     * for a non-2xx status instead of failing.
     */
    @POST("api/sysManage/login")
    Observable<Response<NewLoginBean>> newLogin(@Body RequestBody ns);

    /**
     * The phone argument is sent under the query name username, so the server receives it as the
     * login name alongside the device and app ids.
     */
    @GET("api/sysManage/login/refreshVerification")
    Observable<UpdateVerifyImgBean> updateVerifyImg(@Query("deviceId") String deviceId,@Query("username") String phone,@Query("appId") String appId);


    @GET("api/sysManage/login/ifBinding")
    Observable<JsonObject> getIsBinding(@Query("phone") String phone);

    @POST("api/sysManage/login/bindPhone")
    Observable<JsonObject> bindPhone(@Body RequestBody body);

    @GET("api/sysManage/login/sendSms")
    Observable<JsonObject> sendSms(@Query("phone") String phone, @Query("smsType") String smsType);

    @POST("api/sysManage/login/ignore/verifyCheckCode")
    Observable<JsonObject> verifyCheckCode(@Body RequestBody ns);

    @POST("api/sysManage/login/updatePassword")
    Observable<JsonObject> updatePassword(@Body RequestBody ns);

    @POST("api/sysManage/login/ignore/forgetUpdatePassword")
    Observable<JsonObject> forgetUpDatePassword(@Body RequestBody ns);


    /**
     * This method and the next share the same path and types; either sends one multipart part to
     * the upload endpoint and reads the reply as raw JSON.
     */
    @Multipart
    @POST("api/file/oss/upload")
    Observable<JsonObject> uplodeHeadImg(@Part MultipartBody.Part file);

    @Multipart
    @POST("api/file/oss/upload")
    Observable<JsonObject> uplodesHeadImg(@Part MultipartBody.Part file);

    /**
     * Same upload endpoint, but the reply is parsed as a BaseResponse whose data is a String.
     */
    @Multipart
    @POST("api/file/oss/upload")
    Observable<BaseResponse<String>> uplodesHeadImgAddFir(@Part MultipartBody.Part file);

    /**
     * Each element of the list is sent as its own part within a single multipart request.
     */
    @Multipart
    @POST("api/file/oss/simpleUploads")
    Observable<MorePicBean> uplodesMoreHeadImg(@Part List<MultipartBody.Part> path);

    @Multipart
    @POST("api/file/oss/simpleUploads")
    Observable<BaseResponse<List<MorePicBeanFir>>> uplodesMoreHeadImgFir(@Part List<MultipartBody.Part> path);

    /**
     * A POST whose only data is the workStatus query parameter; no body is attached.
     */
    @POST("api/sysManage/basedata/users/workStatus")
    Observable<BaseResponse<JsonObject>> updateWorkStatus(@Query("workStatus") String workStatus);


    @POST("api/sysManage/login/setUserRole")
    Observable<JsonObject> setUserRole(@Body RequestBody body);

    @GET("api/sysManage/login/setRole")
    Observable<SaveApprole> saveAppRole(@Query("appRole") String appRole);

    @POST("api/sysManage/login/bindWeChart")
    Observable<JsonObject> bindWeChart(@Body RequestBody body);

    /**
     * Every map entry becomes one query parameter, so the caller decides which filters are sent.
     */
    @GET("api/sysManage/myCenter/getMyDetails")
    Observable<MyDetailsBean> getMyDetails(@QueryMap Map<String, String> params);


    /**
     * The reply is expected to be a bare JSON array rather than a wrapper object.
     */
    @GET("api/sysManage/appServeManage/handles")
    Observable<List<HandlesBean>> handles();

    @GET("api/sysManage/login/initUserData")
    Observable<InitUserDataBean> initUserData(@QueryMap Map<String, String> params);

    /**
     * The token travels as the jwt query parameter.
     */
    @GET("api/sysManage/login/logout")
    Observable<JsonObject> exitLogin(@Query("jwt") String jwt);

    @GET("api/sysManage/login/empInfo")
    Observable<MyEmpInfoBean> getEmpInfo();

    @GET("api/sysManage/login/detail")
    Observable<NewDeatilbean> getNewDetail();

    @GET("api/sysManage/login/detailNew")
    Observable<DetailNewListBean> getDetailsNews();

    @POST("api/sysManage/login/updateEmpInfo")
    Observable<JsonObject> updateEmpInfo(@Body RequestBody body);


    /**
     * Paged lookup where currentPage and pageSize are always sent as ints and dealerName narrows
     * the results by name.
     */
    @GET("api/sysManage/company/org/getDealerByParam")
    Observable<DefeatCompanyBean> getDealerByParam(@Query("currentPage") int currentPage,
                                                   @Query("pageSize") int pageSize,
                                                   @Query("dealerName") String dealerName);

    @GET
    Call<JsonObject> baidu(@Url String url);
}
