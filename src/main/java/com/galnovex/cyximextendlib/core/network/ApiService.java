/*
 * Declares the HTTP endpoints as a Retrofit interface, which RetrofitClient.getApiService turns
 * into callable methods; each method returns an RxJava Observable that sends its request when
 * subscribed, and RxUtils.rxSchedulerHelper can run that work on the io scheduler and deliver
 * results on the main thread. Relative paths resolve against ApiAdress.BASE_URL. The two methods
 * with absolute https URLs bypass it and return their bean without the BaseResponse wrapper, yet
 * still pass through RetrofitClient's header interceptor like every other call. A few paths appear
 * on more than one method, differing in verb, parameter style or response type. HEADER_KEY names
 * the header that RetrofitClient.urlInterceptor looks for and strips.
 */
package com.galnovex.cyximextendlib.core.network;

import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.cyximextendlib.core.bean.baidu.BaiduVoiceTokenBean;
import com.galnovex.cyximextendlib.core.bean.baidu.VoiceRecogResultBean;
import com.galnovex.cyximextendlib.core.bean.correlation.PotentialUserBean;
import com.galnovex.cyximextendlib.core.bean.im.BrokerInfoBean;
import com.galnovex.cyximextendlib.core.bean.im.BuildCardBean;
import com.galnovex.cyximextendlib.core.bean.im.ChatPluginBean;
import com.galnovex.cyximextendlib.core.bean.im.ChatUserInfoDataBean;
import com.galnovex.cyximextendlib.core.bean.im.ClueSourceBean;
import com.galnovex.cyximextendlib.core.bean.im.CollectBean;
import com.galnovex.cyximextendlib.core.bean.im.CommonMsgBean;
import com.galnovex.cyximextendlib.core.bean.im.ExpectBuyCarTimeBean;
import com.galnovex.cyximextendlib.core.bean.im.GetBussinessCardBean;
import com.galnovex.cyximextendlib.core.bean.im.IMSessionStatusBean;
import com.galnovex.cyximextendlib.core.bean.im.MsgRecordBean;
import com.galnovex.cyximextendlib.core.bean.im.ProvinceBean;
import com.galnovex.cyximextendlib.core.bean.im.SneakRegisterBean;
import com.galnovex.cyximextendlib.core.bean.im.UserTokenBean;
import com.galnovex.cyximextendlib.core.bean.search.MsgLogBean;
import com.galnovex.cyximextendlib.ui.spread.bean.ActivityListBean;
import com.galnovex.cyximextendlib.ui.spread.bean.BrandBean;
import com.galnovex.cyximextendlib.ui.spread.bean.CarSeriesBean;
import com.galnovex.cyximextendlib.ui.spread.bean.HeadlineListBean;
import com.galnovex.cyximextendlib.ui.spread.bean.MyCardInfoBean;
import com.galnovex.cyximextendlib.ui.spread.bean.MyPosterBean;
import com.galnovex.cyximextendlib.ui.spread.bean.PosterBean;
import com.galnovex.cyximextendlib.ui.spread.bean.RSpreadBean;
import com.galnovex.cyximextendlib.ui.spread.bean.ReportBean;
import com.galnovex.cyximextendlib.ui.spread.bean.SelfCountBean;
import com.galnovex.cyximextendlib.ui.spread.bean.ShareChannelBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 请求方法集合
 */
public interface ApiService {
    /**
     * header
     */
    String HEADER_KEY = "url_type";

    /**
     * 潜在用户信息接口
     */
    @GET("api/cyxdms.clue/potenCus/potentialList")
    Observable<BaseResponse<PotentialUserBean>> getPotentialUser(
            @Query("forWord") String forWord,// 关键词
            @Query("queryType") int queryType,// 关键词的查询类型 1: 姓名 2:手机号
            @Query("isManage") int isManage,// 是否需要验证后台权限
            @Query("current") int current,// 当前页
            @Query("size") int size // 一页显示数量
    );


    /**
     * 关联潜在用户接口
     */
    @POST("api/im/potentialUser/relate")
    Observable<BaseResponse<String>> getPotentialUserRelate(
            @Body RequestBody body// 请求body
    );

    /**
     * 获取指定zoneCode值的所有省份和部分城市数据
     */
    @GET("api/basedata/region/listAllRegionData")
    Observable<BaseResponse<List<ProvinceBean>>> getAllCityData(
    );

    /**
     * 软电话-发起呼叫
     */
    @FormUrlEncoded
    @POST("api/cti/phone/call")
    Observable<BaseResponse<String>> postCallPhone(
            @Field("called") String called,
            @Field("caller") String caller
    );

    /**
     * 软电话-获取呼叫模式
     */
    @GET("api/cti/phone/getModel")
    Observable<BaseResponse<String>> getCallPhoneModel(
    );

    /**
     * 软电话-挂断呼叫
     */
    @FormUrlEncoded
    @POST("api/cti/phone/hangup")
    Observable<BaseResponse<String>> postHangUpCall(
            @Field("sessionId") String sessionId
    );

    /**
     * --通过openId 获取线索id
     *
     * @param openId --微信userId
     */
    @GET("api/im/imclue/getById")
    Observable<BaseResponse<BuildCardBean>> getBuildCardById(
            @Query("id") String openId
    );

    /**
     * --业务确认接口
     * * 请求更新业务名片
     *
     * @param body
     * @return
     */
    @POST("api/broker/api/broker/updateBusiness")
    Observable<BaseResponse<String>> doUpdateBussinessCardInfo(
            @Body RequestBody body
    );

    /**
     * 获取后台预设常用语
     *
     * @return
     */
    @POST("api/im/sentence/query")
    Observable<BaseResponse<List<CommonMsgBean.SystemSentece>>> getCommonLanguageList(
            @Body RequestBody body
    );

    /**
     * 新增常用语
     *
     * @return
     */
    @POST("api/im/sentence/add")
    Observable<BaseResponse<String>> postAddCommonLanguage(
            @Body RequestBody body
    );

    /**
     * 编辑常用语
     *
     * @return
     */
    @POST("api/im/sentence/edit")
    Observable<BaseResponse<String>> postUpdateCommonLanguage(
            @Body RequestBody body
    );

    /**
     * 删除常用语
     *
     * @return
     */
    @POST("api/im/sentence/delete")
    Observable<BaseResponse<String>> postDeleteCommonLanguage(
            @Body RequestBody body
    );

    /**
     * 获取V微名片数据
     *
     * @return
     */
    @GET("api/sysManage/api/broker/brokerInfo")
    Observable<BaseResponse<BrokerInfoBean>> getBrokerInfo(
    );


    /**
     * 获取名片链接地址
     *
     * @param appId      --appId
     * @param linkType   --链接的类型（1：原始卡片；2：名片主页；3：动态失效保护码；4：动态链接保护码；5：版本号）
     * @param brokerId   --经纪人id
     * @return
     */
    @GET("api/im/wxPublic/mini/info")
    Observable<BaseResponse<GetBussinessCardBean>> getSendBussinessCardInfo(
            @Query("appId") String appId,
            @Query("linkType") String linkType,
            @Query("brokerId") String brokerId
    );

    /**
     * 判断当前会话是否受理权
     *
     * @param openId   --微信openid
     * @param clientId --经纪人id
     * @return
     */
    @GET("api/im/chatoperate/getImSessionStatus")
    Observable<BaseResponse<IMSessionStatusBean>> getImSessionStatus(
            @Query("openId") String openId,
            @Query("clientType") String clientId
    );

    /**
     * 请求终结会话
     */
    @POST("api/im/chatoperate/destroyChat")
    Observable<BaseResponse<String>> postDestroyChat(
            @Body RequestBody body
    );

    /**
     * 提交语音数据
     *
     * @param body
     * @return
     */
    @POST("https://vop.baidu.com/server_api")
    Observable<VoiceRecogResultBean> getBaiduVoiceRecognitionResult(
            @Body RequestBody body
    );

    /**
     *
     * 获取语音token
     *
     * @param grant_type ---String
     * @param client_id ---String 应用的API Key
     * @param client_secret ---String 应用的Secret Key
     * @return
     */

    @POST("https://openapi.baidu.com/oauth/2.0/token")
    @FormUrlEncoded
    Observable<BaiduVoiceTokenBean> getBaiduVoiceRecognitionToken(
            @Field("grant_type") String grant_type,
            @Field("client_id") String client_id,
            @Field("client_secret") String client_secret
    );



    /**
     * 更改用户在线状态
     *
     * @param status -1：离线   1：在线
     * @param os     --鉴权os --- 32代表集群环境使用
     * @return
     */
    @GET("api/im/chatoperate/chatOnlineStatusChange")
    Observable<BaseResponse<String>> doUserLineStatus(
            @Query("status") String status,
            @Query("os") String os
    );

    /**
     * 分页获取资讯列表
     *
     * @param forword       ----搜索框中输入的字符
     * @param currentPage-- 开始页号
     * @param pageSize      ---每页显示的记录数
     * @return
     */
    @GET("api/information/materiel/list")
    Observable<BaseResponse<HeadlineListBean>> reqHeadlinesList(
            @Query("forword") String forword,
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize
    );

    /**
     * 获取分享记录
     *
     * @param currentPage-- 开始页号
     * @param pageSize      ---每页显示的记录数
     * @return
     */
    @GET("api/information/collect/collectlist")
    Observable<BaseResponse<CollectBean>> getCollectList(
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize,
            @Query("source") int source
    );

    /**
     * request:收藏
     *
     * @param id         ---id
     * @param materielId ---资讯头条id
     */
    @GET("api/information/collect/addCollect/{id}")
    Observable<BaseResponse<String>> getAddCollect(
            @Path("id") String id,
            @Query("materielId") String materielId
    );

    /**
     * 取消收藏
     *
     * @param materielId 资讯头条id
     * @return
     */
    @GET("api/information/collect/deleteCollectById")
    Observable<BaseResponse<String>> doDeleteCollect(
            @Query("materielId") String materielId
    );

    /**
     * 取消收藏
     *
     * @param materielId 资讯头条id
     * @return
     */
    @GET("api/information/collect/deleteCollectById")
    Observable<BaseResponse<Object>> getDeleteCollect(
            @Query("materielId") String materielId
    );

    /**
     * 查询期望购车时间单个
     *
     * @return
     */
    @GET("api/basedata/queryCodeByType")
    Observable<BaseResponse<List<ExpectBuyCarTimeBean>>> getBuyCarTime(
            @Query("type") String type
    );


    /**
     * 上传图片
     *
     * @return
     */
    @Multipart
    @POST("api/file/oss/upload")
    Observable<BaseResponse<String>> uploadPic(
            @Part MultipartBody.Part file
    );

    /**
     * request:获取品牌
     *
     */
    @GET("api/basedata/api/brand/carbrand/carbrandList")
    Observable<BaseResponse<List<BrandBean>>> reqCarBrandList();

    /**
     * request:获取车系列表
     *
     * @param brandId ---品牌ID
     */
    @GET("api/basedata/seriesModel/carserialList")
    Observable<BaseResponse<List<CarSeriesBean>>> reqCarTypeData(
            @Query("brandId") String brandId
    );

    /**
     * 定制海报开始
     */

    /**
     * request:获取海报分类
     *
     * @param --none
     */
    @GET("api/information/posters/postersTemplate/templateList")
    Observable<BaseResponse<List<PosterBean>>> reqPosterList(
    );

    /**
     * request:分页获取我的海报列表
     *
     * @param currentPage -- 开始页号
     * @param pageSize    ---每页显示的记录数
     */
    @GET("api/information/posters")
    Observable<BaseResponse<MyPosterBean>> reqMyPoster(
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize
    );

    /**
     * request:获取活动列表
     *
     * @param forword     --搜索框输入的关键字
     * @param currentPage -- 开始页号
     * @param pageSize    ---每页显示的记录数
     * @param showFlag    --- 显示标志 （】全部 10 海报 11-座谈会 20-营销服务）
     */
    @GET("api/information/activityInfo/activityInfoPage")
    Observable<BaseResponse<ActivityListBean>> reqActivityList(
            @Query("forword") String forword,
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize,
            @Query("showFlag") String showFlag
    );

    /**
     * request:获取我的名片数据
     *
     * @param uid --uid
     */
    @GET("api/im/users/userInfo/getBrokerInfo")
    Observable<BaseResponse<MyCardInfoBean>> reqMyCardInfo(
            @Query("uid") String uid
    );

    /**
     * request:生成二维码广告
     *
     * @param body -- jsonObject
     */
    @POST("api/information/posters")
    Observable<BaseResponse<Object>> reqBindPoster(
            @Body RequestBody body
    );

    /**
     * request:删除我的海报
     *
     * @param body -- jsonObject
     */
    @POST("api/information/posters/updatePosters")
    Observable<BaseResponse<String>> reqDeletePoster(
            @Body RequestBody body
    );

    /**
     * 获取二维码地址
     *
     * @param params
     * @return
     */
    @GET("api/wechatpush/wxservice/getAppCodeUrl")
    Observable<BaseResponse<String>> getQrcodeUrlByType(
            @QueryMap HashMap<String, String> params
    );


    /**
     * request:获取小程序二维码
     *
     * @param brokerId     --经纪人编号
     * @param appId        --appid
     * @param businessType ---业务码（2：分享-图文；1：分享-视频；3：海报）
     */
    @GET("api/wechatpush/wxservice/getAppCodeUrl")
    Observable<BaseResponse<String>> reqSmallAppCode(
            @Query("brokerId") String brokerId,
            @Query("appId") String appId,
            @Query("businessType") String businessType
    );



    // -------------------------传播中心分割线
    /**
     * rc 分割线
     */

    /**
     * request:获取个人名片分享渠道量
     *
     * @param type -- 1-期内 2-期初至今
     * @param year -- 年
     * @param month -- 月
     */
    @GET("api/information/reportForm/getChannelCount")
    Observable<BaseResponse<ShareChannelBean>> reqChannelCount(
            @Query("type") int type,
            @Query("year") int year,
            @Query("month") int month
    );

    /**
     * request:获取个人名片传播关联-报表
     *
     * @param type -- 1-期内 2-期初至今
     * @param year -- 年
     * @param month -- 月
     */
    @GET("api/information/reportForm/getRCN")
    Observable<BaseResponse<ReportBean>> reqRCN(
            @Query("type") int type,
            @Query("year") int year,
            @Query("month") int month
    );

    /**
     * request:获取推广员渠道量
     *
     * @param type -- 1-期内 2-期初至今
     * @param year -- 年
     * @param month -- 月
     */
    @GET("api/information/reportForm/getCommissionerChannelCount")
    Observable<BaseResponse<ShareChannelBean>> reqCommissionerChannelCount(
            @Query("type") int type,
            @Query("year") int year,
            @Query("month") int month
    );

    /**
     * request:获取推广员传播关联-报表
     *
     * @param type -- 1-期内 2-期初至今
     * @param year -- 年
     * @param month -- 月
     */
    @GET("api/information/reportForm/getCommissionerRCN")
    Observable<BaseResponse<ReportBean>> reqCommissionerRCN(
            @Query("type") int type,
            @Query("year") int year,
            @Query("month") int month
    );

    /**
     * ---reqT【】【】：员工名片 推广员名片 二维码
     */

    /**
     * request:获取RSpread数据
     *
     * @param params
     *      dateType ---1 期内   2 期初至今
     *      areaIds ---地区范围
     */

    // 员工名片
    @GET("api/information/reportForm/getRSpread")
    Observable<BaseResponse<RSpreadBean>> reqRSpread(
            @QueryMap HashMap<String,Object> params//区域id集合
    );
    // 推广员名片
    @GET("api/information/reportForm/getCommissionerRSpread")
    Observable<BaseResponse<RSpreadBean>> reqCommissionerRSpread(
            @QueryMap HashMap<String,Object> params//区域id集合
    );
    // 二维码
    @GET("api/information/reportForm/getSelfCount")
    Observable<BaseResponse<SelfCountBean>> reqSelfCount(
            @QueryMap HashMap<String,Object> params//区域id集合
    );


    //-------------------------传播中心分割线

    /**
     * 获取聊天页面其他插件配置信息
     * @return
     */
    @GET("api/im/plugin/queryPlugin")
    Observable<BaseResponse<List<ChatPluginBean>>> getChatPluginInfo(
    );

    /**
     * 获取当前用户名下芯通id
     * @return
     */
    @GET("api/im/authnew/getusertoken")
    Observable<BaseResponse<UserTokenBean>> getUserTokenInfo(
            @Query("userName") String userName,
            @Query("userPic") String userPic
    );


    /**
     * 查询线索来源
     * @return
     */
    @GET("api/cyxdms.clue/clue/clueSource")
    Observable<BaseResponse<List<ClueSourceBean>>> getClueSource(
            @Query("dataType") int dataType,//数据类型（1：个人，2：dealer，3：全部）
            @Query("level") int level //等级
    );

    /**
     * 全局查询会话文字记录
     */
    @GET("api/im/msglog/global")
    Observable<BaseResponse<MsgLogBean>> getMsglog(
            @Query("userToken") String userToken,
            @Query("appId") String appId,
            @Query("word") String word
    );

    /**
     * 偏好消息搜索
     */
    @GET("api/im/msglog/customer/all/msgRecord")
    Observable<BaseResponse<MsgRecordBean>> getMsgRecord(
        @QueryMap HashMap<String,Object> params
    );

    /**
     * 导航消息搜索
     */
    @GET("api/im/msglog/orientation/msgRecord")
    Observable<BaseResponse<MsgRecordBean>> getOrienMsgRecord(
            @QueryMap HashMap<String,Object> params
    );

    /**
     * 偷拉新客前的信息查询
     */
    @GET("api/im/potential/wxPotential/query")
    Observable<BaseResponse<SneakRegisterBean>> getSneakRigistInfo(
            @Query("deviceOpenId") String deviceOpenId,
            @Query("unionid") String unionId,
            @Query("userToken") String userToken
    );

    /**
     * 偷拉新客信息提交
     */
    @POST("api/im/potential/wxPotential/check")
    Observable<BaseResponse<String>> postSaveSneakRegistInfo(
            @Body RequestBody body
    );

    /**
     * 接收转换报表
     */
    @POST("api/im/potentialUser/report/addConvert")
    Observable<BaseResponse<String>> postAddConvert(
            @Body RequestBody body
    );

    /**
     * Looks up the chat user's profile by openId through a GET query. Like the other relative
     * paths, it is appended to the base URL's path, and Retrofit refuses a base URL whose path
     * does not end in a slash. Retrofit leaves a null openId out of the query string rather than
     * sending an empty value. The result arrives wrapped in BaseResponse like the other in-house
     * endpoints.
     */
    @GET("api/im/user/imUserInfo/getUserByOpenId")
    Observable<BaseResponse<ChatUserInfoDataBean>> getChatUserInfo(@Query("openId") String openId);
}
