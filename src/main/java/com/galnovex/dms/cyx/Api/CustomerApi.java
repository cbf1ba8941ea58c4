/*
 * Declares the HTTP calls the dealer app makes for notices and messages, clues and follow-up
 * tasks, reception records, appointments, test drives, customer and sales orders, inventory,
 * quality reports and staff lookups. Retrofit turns each abstract method into a request; the
 * annotation gives the verb and relative path, and each parameter annotation says where a value
 * goes: query string, path segment, header map or body. Each method returns an RxJava Observable
 * that parses the response into the declared bean, a BaseResponse wrapper or a raw Gson
 * JsonObject. The interface has no fields and keeps no state, and no method depends on another
 * having run first.
 */
package com.galnovex.dms.cyx.Api;

import com.google.gson.JsonObject;
import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.dms.cyx.bean.AddCustomerBean;
import com.galnovex.dms.cyx.bean.AppNewRedDataBean;
import com.galnovex.dms.cyx.bean.AppointmentDetailBean;
import com.galnovex.dms.cyx.bean.AppointmentListBean;
import com.galnovex.dms.cyx.bean.AppointmentSumBean;
import com.galnovex.dms.cyx.bean.BQOrderBean;
import com.galnovex.dms.cyx.bean.BQOrderCheckBean;
import com.galnovex.dms.cyx.bean.BaojiaDetailBean;
import com.galnovex.dms.cyx.bean.BuyCarReasonBean;
import com.galnovex.dms.cyx.bean.BuyCarReasonBeanNew;
import com.galnovex.dms.cyx.bean.CarPriceBean;
import com.galnovex.dms.cyx.bean.CertificateBean;
import com.galnovex.dms.cyx.bean.ClueByIdInfo;
import com.galnovex.dms.cyx.bean.ClueChangeListBean;
import com.galnovex.dms.cyx.bean.ClueSourceDetailBean;
import com.galnovex.dms.cyx.bean.CompetBean;
import com.galnovex.dms.cyx.bean.CustomerByIdBean;
import com.galnovex.dms.cyx.bean.CustomerContactBean;
import com.galnovex.dms.cyx.bean.CustomerDetailQTBean;
import com.galnovex.dms.cyx.bean.CustomerInfoDetailBean;
import com.galnovex.dms.cyx.bean.CustomerInfoDetailBeanTel;
import com.galnovex.dms.cyx.bean.CustomerManagementBean;
import com.galnovex.dms.cyx.bean.DefeatCarBean;
import com.galnovex.dms.cyx.bean.DefeatIndexBean;
import com.galnovex.dms.cyx.bean.DefeatReasonBeanNew;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.DoInShopBean;
import com.galnovex.dms.cyx.bean.DoNewSaveBean;
import com.galnovex.dms.cyx.bean.EditCustomerBean;
import com.galnovex.dms.cyx.bean.FirDetailBean;
import com.galnovex.dms.cyx.bean.FirListBean;
import com.galnovex.dms.cyx.bean.GetClueMoreData;
import com.galnovex.dms.cyx.bean.GetClueTaskAmount;
import com.galnovex.dms.cyx.bean.GetReceptionMoreData;
import com.galnovex.dms.cyx.bean.GetTaskMoreData;
import com.galnovex.dms.cyx.bean.IMStateBean;
import com.galnovex.dms.cyx.bean.IndroduceBean;
import com.galnovex.dms.cyx.bean.InsertArrivalBean;
import com.galnovex.dms.cyx.bean.IntentLevelBean;
import com.galnovex.dms.cyx.bean.IntentLevelDaysBean;
import com.galnovex.dms.cyx.bean.InvalidReasonBean;
import com.galnovex.dms.cyx.bean.IsHasReadBean;
import com.galnovex.dms.cyx.bean.JieDaiToDetailBean;
import com.galnovex.dms.cyx.bean.ManagerClueListBean;
import com.galnovex.dms.cyx.bean.ManagerVerifyBean;
import com.galnovex.dms.cyx.bean.ManagerVerifyNum;
import com.galnovex.dms.cyx.bean.MaxMileBean;
import com.galnovex.dms.cyx.bean.MessageListBean;
import com.galnovex.dms.cyx.bean.MyAppiontmentTabNum;
import com.galnovex.dms.cyx.bean.MyAppointmentBean;
import com.galnovex.dms.cyx.bean.MyConsultantSum;
import com.galnovex.dms.cyx.bean.MyCusClueInfo;
import com.galnovex.dms.cyx.bean.MyWorkListBean;
import com.galnovex.dms.cyx.bean.MyWorkListBeanNew;
import com.galnovex.dms.cyx.bean.MyWorkTabNum;
import com.galnovex.dms.cyx.bean.NewRecordsBean;
import com.galnovex.dms.cyx.bean.NormalListResult;
import com.galnovex.dms.cyx.bean.NotFinishBean;
import com.galnovex.dms.cyx.bean.NoticeAnnexBean;
import com.galnovex.dms.cyx.bean.NotificationBean;
import com.galnovex.dms.cyx.bean.NotificationDetailBean;
import com.galnovex.dms.cyx.bean.OrderDetailBean;
import com.galnovex.dms.cyx.bean.QueryCustByPhoneBean;
import com.galnovex.dms.cyx.bean.ReceptCountBean;
import com.galnovex.dms.cyx.bean.ReceptionBean;
import com.galnovex.dms.cyx.bean.RecordsPhoneBean;
import com.galnovex.dms.cyx.bean.RelatedPotentialBean;
import com.galnovex.dms.cyx.bean.RepeatPhoneBean;
import com.galnovex.dms.cyx.bean.RoleTypeBean;
import com.galnovex.dms.cyx.bean.SaleNameByMenuIdBean;
import com.galnovex.dms.cyx.bean.SaleThreadIndexNew;
import com.galnovex.dms.cyx.bean.SalesNameBean;
import com.galnovex.dms.cyx.bean.SalesOrderHistoryBean;
import com.galnovex.dms.cyx.bean.SearchClueDataBean;
import com.galnovex.dms.cyx.bean.SearchFlowBean;
import com.galnovex.dms.cyx.bean.SourceChannelBean;
import com.galnovex.dms.cyx.bean.TaskCategoryListBean;
import com.galnovex.dms.cyx.bean.TelManagerClueListBean;
import com.galnovex.dms.cyx.bean.TelManagerSalesNameBean;
import com.galnovex.dms.cyx.bean.TestCarInfoBean;
import com.galnovex.dms.cyx.bean.TestDriveCancelBean;
import com.galnovex.dms.cyx.bean.TestDrivePlanDetailBean;
import com.galnovex.dms.cyx.bean.TestDriveWayAndInfoBean;
import com.galnovex.dms.cyx.bean.ThreadHotListBean;
import com.galnovex.dms.cyx.bean.UpdateAppointInfoBean;
import com.galnovex.dms.cyx.bean.VinDetailBean;
import com.galnovex.dms.cyx.bean.VisitHistoryBean;
import com.galnovex.dms.cyx.lhy.need.bean.AppointDetailsBean;
import com.galnovex.dms.cyx.ss.base.QueryConsultantBean;
import com.galnovex.dms.cyx.ss.bean.AddClueBackBean;
import com.galnovex.dms.cyx.ss.bean.AllSeriesBean;
import com.galnovex.dms.cyx.ss.bean.ArriveShopRecordBean;
import com.galnovex.dms.cyx.ss.bean.CarIndexPriceBean;
import com.galnovex.dms.cyx.ss.bean.CheckClueReceptionBean;
import com.galnovex.dms.cyx.ss.bean.CheckDotBean;
import com.galnovex.dms.cyx.ss.bean.CheckPhoneBean;
import com.galnovex.dms.cyx.ss.bean.ClueSourceData;
import com.galnovex.dms.cyx.ss.bean.ClueTaskReceptionListData;
import com.galnovex.dms.cyx.ss.bean.CustomerListBean;
import com.galnovex.dms.cyx.ss.bean.DefeatReasonBean;
import com.galnovex.dms.cyx.ss.bean.FollowUpRecordBean;
import com.galnovex.dms.cyx.ss.bean.GetAllRecordBean;
import com.galnovex.dms.cyx.ss.bean.GetCustomerOrderSum;
import com.galnovex.dms.cyx.ss.bean.GetIntentionSearchMoreData;
import com.galnovex.dms.cyx.ss.bean.GetInvalidClueDate;
import com.galnovex.dms.cyx.ss.bean.GetInventoryNumData;
import com.galnovex.dms.cyx.ss.bean.InfoWaysSourceBean;
import com.galnovex.dms.cyx.ss.bean.IntentionSearchBean;
import com.galnovex.dms.cyx.ss.bean.JiPanCheckListData;
import com.galnovex.dms.cyx.ss.bean.JiPanCheckSumData;
import com.galnovex.dms.cyx.ss.bean.JiPanIndexDataBean;
import com.galnovex.dms.cyx.ss.bean.JiPanListCarData;
import com.galnovex.dms.cyx.ss.bean.ManagerCheckDetailData;
import com.galnovex.dms.cyx.ss.bean.ManagerInventoryListData;
import com.galnovex.dms.cyx.ss.bean.ManagerOrderCheckListData;
import com.galnovex.dms.cyx.ss.bean.ManagerOrderClientListData;
import com.galnovex.dms.cyx.ss.bean.ManagerOrderListBean;
import com.galnovex.dms.cyx.ss.bean.OrderAddListData;
import com.galnovex.dms.cyx.ss.bean.OrderCarIndexData;
import com.galnovex.dms.cyx.ss.bean.OrderIndexData;
import com.galnovex.dms.cyx.ss.bean.OrderManagerCheckData;
import com.galnovex.dms.cyx.ss.bean.RelateClueListBean;
import com.galnovex.dms.cyx.ss.bean.SaleItem;
import com.galnovex.dms.cyx.ss.bean.SaleNumBean;
import com.galnovex.dms.cyx.ss.bean.SaleOrderListBean;
import com.galnovex.dms.cyx.ss.bean.SaleThreadIndex;
import com.galnovex.dms.cyx.ss.bean.TaskListBean;
import com.galnovex.dms.cyx.ss.bean.TelManagerAvailData;
import com.galnovex.dms.cyx.ss.bean.TelManagerDefeatData;
import com.galnovex.dms.cyx.ss.bean.TelManagerDistributeData;
import com.galnovex.dms.cyx.ss.bean.TelTaskListData;
import com.galnovex.dms.cyx.ss.bean.ThreadListBean;
import com.galnovex.dms.cyx.ss.bean.ThreadSourceBean;
import com.galnovex.dms.cyx.ss.bean.WslJiPanListData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Instances come from Retrofit.create, so calling a method only builds a cold Observable; the
 * request goes out on subscribe, and each new subscription sends it again. With the RxJava 2
 * adapter, a non-2xx status reaches onError as an HttpException instead of a parsed bean. Several
 * methods share one URL but declare different return types or parameter sets, so the same server
 * response can be read as different classes depending on which method is called.
 */
public interface CustomerApi {
    /**
     * Callers pass arguments by position, so swapping two of the time strings changes which key
     * the server gets.
     */
    @GET("api/sysManage/dealer/msgRecordManage/queryNotice")
    Observable<NotificationBean> queryNotice(@Query("currentPage") int currentPage,
                                              @Query("pageSize") int pageSize,
                                              @Query("beginTime") String beginTime,
                                              @Query("beginTime1") String beginTime1,
                                              @Query("endTime") String endTime,
                                              @Query("endTime1") String endTime1,
                                              @Query("msgTiteCont") String msgTiteCont);

    /**
     * The single notificationId is the only filter. A null String query value is left out of the
     * URL entirely rather than sent empty, so passing null requests the endpoint with no
     * notificationId at all.
     */
    @GET("api/sysManage/notification/notification/url")
    Observable<NoticeAnnexBean> getAnnexList(@Query("notificationId") String notificationId);

    /**
     * The request carries no parameters and no body, so nothing in the call itself limits which
     * message records the server deletes.
     */
    @DELETE("api/sysManage/dealer/msgRecord/deleteAll")
    Observable<JsonObject> deleteAll();

  /**
   * queryCondition is declared as Object, so Retrofit turns it into one string value with its
   * string converter, which by default is toString(). A structured filter object must therefore
   * render the text the server expects, and a null condition drops the key. currentPage and
   * pageSize are primitive ints, so they are always sent, including 0.
   */
  @GET("api/sysManage/dealer/msgRecord")
  Observable<MessageListBean> msgRecord(@Query("currentPage") int currentPage,
                                         @Query("pageSize") int pageSize,
                                         @Query("queryCondition") Object queryCondition);

    /**
     * Has the same three-parameter shape as msgRecord but targets the notification tree, and it
     * parses into NotificationBean, the same type queryNotice returns. Code that renders one list
     * can take either source.
     */
    @GET("api/sysManage/notification/getNoticeInfo")
    Observable<NotificationBean> notificationList(@Query("currentPage") int currentPage,
                                                  @Query("pageSize") int pageSize,
                                                  @Query("queryCondition") Object queryCondition);

  /**
   * The id fills the {id} segment and is URL-encoded, so an id of "a/b" becomes "a%2Fb" and stays
   * one segment. A null id makes Retrofit throw IllegalArgumentException when the call is built,
   * before any request is sent.
   */
  @GET("api/sysManage/notification/{id}")
  Observable<NotificationDetailBean> getNotificationDetails(@Path("id") String id);

    /**
     * The body comes back as an untyped JsonObject, so the caller reads fields by name. A renamed
     * server field is not a parse error here; it surfaces as a missing member at the read site.
     */
    @GET("api/sysManage/dealer/msgRecordManage/queryNotices/mobile")
    Observable<JsonObject> noticeDetail(@Query("msgId") String msgId);

    /**
     * msgId goes into the path and the update itself travels in the caller-built RequestBody. Both
     * are required: a null body or a null msgId throws before sending.
     */
    @PUT("api/sysManage/dealer/msgRecordManage/updateStatus/{msgId}")
    Observable<JsonObject> noticeReceive(@Path("msgId") String msgId, @Body RequestBody requestBody);

    /**
     * Marks messages through the msgRecord tree. readAllNotification below hits
     * notification/readAll instead, so the two are separate requests to separate endpoints.
     */
    @GET("api/sysManage/dealer/msgRecord/readAll")
    Observable<JsonObject> readAll();

  @GET("api/sysManage/notification/readAll")
  Observable<JsonObject> readAllNotification();

  /**
   * No parameters are sent, so whatever the server reports is not narrowed by anything in this
   * call.
   */
  @GET("api/sysManage/notification/getIsHasRead")
  Observable<IsHasReadBean> getIsHasRead();

    /**
     * Shares its URL with getSalesNameTelManager. The same response JSON is read here as a
     * NormalListResult of SalesNameBean items, while the other method reads it as one
     * TelManagerSalesNameBean.
     */
    @GET("api/sysManage/sysLogin/emp/getEmployees")
    Observable<NormalListResult<SalesNameBean>> getSalesName();

    /**
     * Same URL as getSalesName. Only the declared return type differs, so choosing between them
     * chooses the parsed shape, not the request.
     */
    @GET("api/sysManage/sysLogin/emp/getEmployees")
    Observable<TelManagerSalesNameBean> getSalesNameTelManager();

    /**
     * Marks one message by id through a GET. The id is path-encoded, so a null msgId throws before
     * sending.
     */
    @GET("api/sysManage/dealer/msgRecord/readMsg/{msgId}")
    Observable<JsonObject> readMsg(@Path("msgId") String msgId);

    /**
     * The path starts with "/", so Retrofit resolves it from the host root; any path part of the
     * base URL is dropped for this call, unlike the relative paths around it. caller and beginTime
     * are plain strings whose format is left to the caller.
     */
    @GET("/api/cti/phone/horn")
    Observable<RecordsPhoneBean> getRecordsPhoneList(@Query("caller") String caller,
                                                     @Query("beginTime") String beginTime);

    /**
     * current and size are ints and always sent; every other filter is a single String, so a
     * multi-value filter such as several employeeNos has to be joined into one string by the
     * caller. Any filter passed as null is omitted rather than sent blank.
     */
    @GET("api/cyxdms.clue/potenCus/getPotentialCustomerManageList")
    Observable<CustomerManagementBean> doGetCustomerManagementListData(@Query("current") int current,
                                                                       @Query("size") int size,
                                                                       @Query("sort") String sort,
                                                                       @Query("employeeNos") String employeeNos,
                                                                       @Query("intentSeries") String intentSeries,
                                                                       @Query("intentLevels") String intentLevels,
                                                                       @Query("queryContent") String queryContent);

    /**
     * Wraps RoleTypeBean in the shared BaseResponse type. Gson reads the generic argument from the
     * method signature, so the payload arrives already typed.
     */
    @GET("api/sysManage/user/userId/getRoleType")
    Observable<BaseResponse<RoleTypeBean>> getRoleType(@Query("userId") String userId,
                                                       @Query("userOrgId") String userOrgId);

  /**
   * The no-argument overload of employeeList. Calling the other overload with a null
   * queryCondition produces the identical request, because null query values are dropped.
   */
  @GET("api/cyxdms.clue/clue/employeeList")
  Observable<TelManagerSalesNameBean> employeeList();
  /**
   * Same endpoint and return type as the no-argument overload; only a non-null queryCondition
   * changes the URL.
   */
  @GET("api/cyxdms.clue/clue/employeeList")
  Observable<TelManagerSalesNameBean> employeeList(@Query("queryCondition") String queryCondition);

  /**
   * A third method on the employeeList URL, reading the response as a NormalListResult of
   * SaleItem. Which of the three a caller uses decides only how the JSON is mapped.
   */
  @GET("api/cyxdms.clue/clue/employeeList")
  Observable<NormalListResult<SaleItem>> getEmployeeList();

  /**
   * The Java parameter is named clueId but is sent under the key clueRecordId. getSaleThreadIndex
   * hits the same URL with an int and parses into SaleThreadIndex instead of SaleThreadIndexNew.
   */
  @GET("api/cyxdms.clue/clue/clueDetail")
  Observable<SaleThreadIndexNew> getClueDetailNew(@Query("clueRecordId") String clueId);

  /**
   * invitationsResumeId is a primitive int, so it is always present in the query and cannot be
   * left out.
   */
  @GET("api/cyxdms.clue/actioned/selectClueActionedInfoById")
  Observable<ClueByIdInfo> getClueInfoById(@Query("invitationsResumeId") int invitationsResumeId);

  /**
   * Same URL as queryClueTaskAmount, read into MyWorkTabNum instead of GetClueTaskAmount.
   */
  @GET("api/cyxdms.clue/clue/queryClueTaskAmount")
  Observable<MyWorkTabNum> getMyWorkTabNum();

  /**
   * appId is the only selector. A null appId sends the request with no appId key.
   */
  @GET("api/basedata/code/queryTcCode")
  Observable<NormalListResult<Dictdata_TCCodeBean>> getDataDict(@Query("appId") String appId);

  /**
   * Seven String filters come first and the two paging ints come last, so limit and pageNum are
   * always sent. Each null String filter is removed from the query.
   */
  @GET("api/cyxdms.clue/appoint/getAppoints")
  Observable<AppointmentListBean> getAppoints(@Query("consultant") String consultant,
      @Query("contectName")String contectName,
      @Query("customerName")String customerName,
      @Query("intentLevel")String intentLevel,
      @Query("invitationsDate")String invitationsDate,
      @Query("invitationsDateEnd")String invitationsDateEnd,
      @Query("isArrived")String isArrived,
      @Query("limit")int limit,@Query("pageNum") int pageNum);



  //customer
    @GET("api/cyxdms.clue/customerManage/causeOfInvalidity")
    Observable<InvalidReasonBean> causeOfInvalidity(@Query("limit") int limit,
                                                    @Query("pageNum") int pageNum,
                                                    @Query("param") Object param);

    /**
     * Follows the same limit, pageNum, Object param pattern as causeOfInvalidity above; param is
     * stringified by the converter, and a null param drops the key.
     */
    @GET("api/cyxdms.clue/customerManage/carBuyingFactor/ways/queryWaysInfo")
    Observable<BuyCarReasonBean> queryWaysInfo(@Query("limit") int limit,
                                               @Query("pageNum") int pageNum,
                                               @Query("param") Object param);

    /**
     * Sends customerType and mobilePhone only as query values; the result type BQOrderCheckBean
     * carries whatever the server reports about that pair.
     */
    @GET("api/cyxdms.clue/potentialCustomerBQ/duplicateCheckingByPhoneAndType")
    Observable<BQOrderCheckBean> getDuplicateCheckingByPhoneAndType(@Query("customerType") String customerType,
                                                                    @Query("mobilePhone") String mobilePhone);

    /**
     * All four values, including the certificate number, travel in the query string of a GET;
     * there is no body. A null value removes that key rather than sending it empty.
     */
    @GET("api/cyxdms.clue/potentialCustomerBQ/updatePotenInfoById")
    Observable<BQOrderBean> updatePotenInfoById(@Query("certificateNo") String certificateNo,
                                                @Query("ctCode") String ctCode,
                                                @Query("potentialCustomersId") String potentialCustomersId,
                                                @Query("customerType") String customerType);


    @POST("api/cyxdms.retail/ordermanage/customerOrders/nullify/{id}")
    Observable<JsonObject> getCancellation(@Path("id") int id);

    /**
     * Same shape as getCancellation, on the withdraw path; the response is read as a raw
     * JsonObject.
     */
    @POST("api/cyxdms.retail/ordermanage/customerOrders/withdraw/{id}")
    Observable<JsonObject> getWithdraw(@Path("id") int id);

    /**
     * The Java parameter id is sent under the key soNoId.
     */
    @GET("api/cyxdms.retail/salesOrder/selectSalesOrderById")
    Observable<OrderDetailBean> getOrderDetail(@Query("soNoId") String id);

    /**
     * Same URL as getCarPrice, but with the parameters in the opposite order: brandId first, color
     * last. A call getCarIndexPrice("B", "S", "M", "P", "C") sends the same five keys and values
     * as getCarPrice("C", "P", "M", "S", "B"); only the parsed type differs.
     */
    @GET("api/basedata/vsProduct/selectDirectivePrice")
    Observable<CarIndexPriceBean> getCarIndexPrice(@Query("brandId") String brandId,
        @Query("seriesId")String seriesId,@Query("modelId") String modelId,
        @Query("packageId")String packageId,@Query("color") String color);

    /**
     * Reads a sales order by int id from the salesOrders collection. getSaleOrderIndex reads the
     * customerOrders collection with the same int.
     */
    @GET("api/cyxdms.retail/ordermanage/salesOrders/{id}")
    Observable<OrderCarIndexData> getSaleOrderCarIndex(@Path("id") int id);

    /**
     * Same int id shape as getSaleOrderCarIndex but on customerOrders, returning OrderIndexData.
     */
    @GET("api/cyxdms.retail/ordermanage/customerOrders/{id}")
    Observable<OrderIndexData> getSaleOrderIndex(@Path("id") int id);

    /**
     * Same endpoint as clueCheckRepetition further down. This one wraps CheckPhoneBean in
     * BaseResponse, and the other parses CheckClueReceptionBean directly.
     */
    @GET("api/cyxdms.clue/clue/clueCheckRepetition")
    Observable<BaseResponse<CheckPhoneBean>> checkPhone(@Query("mobilePhone") String mobilePhone,
                                                        @Query("customerType") String customerType,
                                                        @Query("customerName") String customerName);


    /**
     * Parameters run color, packageId, modelId, seriesId, brandId. Because values bind by key and
     * not by position, the order has to match this declaration, not the order used by
     * getCarIndexPrice.
     */
    @GET("api/basedata/vsProduct/selectDirectivePrice")
    Observable<CarPriceBean> getCarPrice(@Query("color") String color,
        @Query("packageId")String packageId,@Query("modelId") String modelId,
        @Query("seriesId")String seriesId,@Query("brandId") String brandId);

    /**
     * Starts with "/", so it resolves from the host root rather than under the base URL's path.
     * productId is an int and always sent.
     */
    @GET("/api/basedata/vsProduct/selectDirectivePriceByProductId")
    Observable<CarPriceBean> getNewCarPrice(@Query("productId") int productId);


    /**
     * Only isValid is sent. A null isValid sends the request with no parameters at all.
     */
    @GET("api/cyxdms.clue/testDrive/testDriveCancel")
    Observable<TestDriveCancelBean> testDriveCancel(@Query("isValid") String isValid);


    /**
     * Root-relative path with no parameters; the whole factor list comes back in one
     * BuyCarReasonBeanNew.
     */
    @GET("/api/cyxdms.clue/customerManage/carBuyingFactor/queryAllByCarFactors")
    Observable<BuyCarReasonBeanNew> carBuyingFactor();

  /**
   * screening is the single filter; a null value leaves the query string empty.
   */
  @GET("api/cyxdms.clue/testDrive/testDriveCarInfo")
  Observable<TestCarInfoBean> testDriveCarInfo(@Query("screening") String screening);

    /**
     * The plan is whatever the caller serialized into the RequestBody; this method adds nothing to
     * it.
     */
    @POST("api/cyxdms.clue/testDrive/saveTestDrivePlan")
    Observable<JsonObject> saveTestDrivePlan(@Body RequestBody requestBody);

    /**
     * itemId is sent as a query value, not a path segment.
     */
    @GET("api/cyxdms.clue/testDrive/testDrivePlanDetail")
    Observable<TestDrivePlanDetailBean> testDrivePlanDetail(@Query("itemId") String itemId);

    /**
     * Posts to the cyxdms.sales service. insertSalesOrderNew posts to cyxdms.retail customerOrders
     * instead, so the two reach different services with whatever body the caller supplies.
     */
    @POST("api/cyxdms.sales/salesOrder/insertSalesOrder")
    Observable<JsonObject> insertSalesOrder(@Body RequestBody requestBody);

    /**
     * Same URL that editSalesOrderNew uses with PUT; here the verb is POST.
     */
    @POST("api/cyxdms.retail/ordermanage/customerOrders")
    Observable<JsonObject> insertSalesOrderNew(@Body RequestBody requestBody);

    /**
     * PUT to cyxdms.retail updateSalesOrder with a caller-built body; the response is an untyped
     * JsonObject.
     */
    @PUT("api/cyxdms.retail/salesOrder/updateSalesOrder")
    Observable<JsonObject> updateSalesOrder(@Body RequestBody requestBody);

    /**
     * The id here is a String path value, while most other order lookups take an int; a null id
     * throws before sending.
     */
    @GET("api/cyxdms.retail/orderManageApp/customerorders/contactRecord/{id}")
    Observable<SalesOrderHistoryBean> salesOrderHistory(@Path("id") String id);

    /**
     * Same limit, pageNum, Object param paging pattern as causeOfInvalidity and queryWaysInfo.
     */
    @GET("api/cyxdms.clue/basedata/failModels")
    Observable<DefeatCarBean> getDefeatCar(@Query("limit") int limit,
                                           @Query("pageNum") int pageNum,
                                           @Query("param") Object param);

    /**
     * Posts a new brand fail model from the caller's body. modifyBrandFailModel uses a separate
     * path for edits.
     */
    @POST("api/cyxdms.clue/basedata/failModels/addBrandFailModel")
    Observable<JsonObject> addBrandFailModel(@Body RequestBody requestBody);

    /**
     * Edit counterpart of addBrandFailModel, also a POST with a caller-built body.
     */
    @POST("api/cyxdms.clue/basedata/failModels/modifyBrandFailModel")
    Observable<JsonObject> modifyBrandFailModel(@Body RequestBody requestBody);

    /**
     * Shares its URL with getTelClueList, which sends the series under the key inteCarSeries where
     * this one sends intentSeries. dateEnd is declared before dateStart, so a call that lists
     * start then end in natural order swaps the two range bounds.
     */
    @GET("api/cyxdms.clue/clue/clueMarkftinhView")
    Observable<CustomerManagementBean> doGetCustomerManagementListDataGW(@Query("current") int current,
                                                                         @Query("size") int size,
                                                                         @Query("sort") String sort,
                                                                         @Query("dateEnd") String dateEnd,
                                                                         @Query("dateStart") String dateStart,
                                                                         @Query("consultants") String consultants,
                                                                         @Query("intentSeries") String intentSeries,
                                                                         @Query("intentLevels") String intentLevels,
                                                                         @Query("temperatures") String temperatures,
                                                                         @Query("customerNameOrPhone") String customerNameOrPhone,
                                                                         @Query("allot") String allot,
                                                                         @Query("shop") String shop,
                                                                         @Query("isPrice") String isPrice,
                                                                         @Query("testDrive") String testDrive,
                                                                         @Query("factActionDateStart") String factActionDateStart,
      @Query("factActionDateEnd") String factActionDateEnd);

    /**
     * PUT to the same customerOrders collection that insertSalesOrderNew POSTs to. Any record id
     * has to be inside the body, because the URL has none.
     */
    @PUT("api/cyxdms.retail/ordermanage/customerOrders")
    Observable<JsonObject> editSalesOrderNew(@Body RequestBody request);

    /**
     * A POST with no parameters and no body, so Retrofit sends an empty body.
     */
    @POST("api/cyxdms.clue/failModel/queryCompetingProducts")
    Observable<NormalListResult<CompetBean>> getCompetionProducts();

    /**
     * Narrows competing products by brandId and seriesId; either may be null, which drops that
     * key.
     */
    @GET("api/cyxdms.clue/failModel/listCompetingProducts")
    Observable<NormalListResult<CompetBean>> getCompet(@Query("brandId") String brandId,
                                                       @Query("seriesId") String seriesId);

   //查询失败车型列表
    @POST("api/cyxdms.clue/failModel/queryFailModelList")
    Observable<CompetBean> queryFailModelList(@Query("level") String level
                                             ,@Query("brandId") String brandId
                                             ,@Query("failModelId") String failModelId);

  //获取来源渠道
  @GET("api/cyxdms.clue/potenCus/queryTaskReception")
  Observable<BaseResponse<SourceChannelBean>> queryTaskReception(@Query("clueTaskType")String clueTaskType);
    //新增线索
    @POST("api/cyxdms.clue/potenCus/insertPotenCus")
    Observable<BaseResponse<AddClueBackBean>> inserPotentCus(@Body RequestBody request);

    /**
     * The five String filters come before the paging ints, so the last two arguments are
     * currentPage and pageSize. Nulls in the filters are omitted.
     */
    @GET("api/basedata/qualityInfo/getQualityInfo")
    Observable<BaseResponse<FirListBean>> getQualityInfo(@Query("startDate") String startDate,
                                                         @Query("endDate") String endDate,
                                                         @Query("seriesId") String seriesId,
                                                         @Query("status") String status,
                                                         @Query("title") String title,
                                                         @Query("currentPage") int currentPage,
                                                         @Query("pageSize") int pageSize);

    /**
     * The id is a String path segment; the payload is a BaseResponse wrapping FirDetailBean.
     */
    @GET("api/basedata/qualityInfo/modifyQualityInfo/{id}")
    Observable<BaseResponse<FirDetailBean>> getFirDetail(@Path("id") String id);

    /**
     * Needs both a path id and a body. The result is BaseResponse<String>, so any data the server
     * sends back arrives as a string.
     */
    @POST("api/basedata/qualityInfo/updateQualityInfo/{id}")
    Observable<BaseResponse<String>> toUpdateFir(@Path("id") String id, @Body RequestBody requestBody);

    /**
     * Creation counterpart to toUpdateFir: same result type, no id in the path.
     */
    @POST("api/basedata/qualityInfo/addQualityInfo")
    Observable<BaseResponse<String>> toSaveFir(@Body RequestBody requestBody);


    //vin查询接口
    @GET("api/datacenter/api/wslintf/getVinDetail")
    Observable<BaseResponse<VinDetailBean>> getVinDetail(@Query("vin") String vin);

    //查询全部车型
    @GET("api/basedata/series/allSeries")
    Observable<AllSeriesBean> getAllSeries();


    /**
     * POST to insertReceptionist, parsed into AddCustomerBean. doNewSave posts to saveReceptionist
     * and wraps DoNewSaveBean in BaseResponse.
     */
    @POST("api/cyxdms.clue/receptionist/insertReceptionist")
    Observable<AddCustomerBean> addCustomer(@Body RequestBody requestBody);

    /**
     * A separate receptionist save path from addCustomer, with a BaseResponse-wrapped result.
     */
    @POST("api/cyxdms.clue/receptionist/saveReceptionist")
    Observable<BaseResponse<DoNewSaveBean>> doNewSave(@Body RequestBody requestBody);

    /**
     * PUT whose target record is identified only inside the body; the URL carries no id.
     */
    @PUT("api/cyxdms.clue/receptionist/updateReceptionDateById")
    Observable<JsonObject> updateReceptionDateById(@Body RequestBody requestBody);

    /**
     * A GET that sends id and operation as query values. A null operation removes that key instead
     * of sending it blank.
     */
    @GET("api/cyxdms.clue/receptionist/updateDisposeStatusById")
    Observable<BaseResponse<String>> updateDisposeStatusById(@Query("id") String id,
                                                             @Query("operation") String operation);

    /**
     * One combined search string, sent under mobilePhoneOrCustomer, whether it holds a phone or a
     * name.
     */
    @GET("api/cyxdms.clue/receptionist/getClueInfomation")
    Observable<ThreadListBean> getClueList(@Query("mobilePhoneOrCustomer") String mobilePhoneOrCustomer);

    /**
     * upId is the only input; a null upId sends the query without it.
     */
    @GET("api/cyxdms.clue/potenCus/getInfoWaysNext")
    Observable<InfoWaysSourceBean> getInfoWaysNext(@Query("upId") String upId);

    /**
     * Takes only the potentialCustomersId, as a query value.
     */
    @GET("api/cyxdms.clue/testDrive/testDriveWay")
    Observable<TestDriveWayAndInfoBean> testDriveWay(@Query("potentialCustomersId") String potentialCustomersId);//获取试驾方式或试驾信息

    /**
     * Looks up by mobilePhone and returns BaseResponse<RepeatPhoneBean>. getRepeatConsultant
     * queries the same phone on a different path and returns raw JSON.
     */
    @GET("api/cyxdms.clue/receptionist/getInformationByMobile")
    Observable<BaseResponse<RepeatPhoneBean>> getRepeatRecept(@Query("mobilePhone") String mobilePhone);

    /**
     * Same input as getRepeatRecept, but the answer is an untyped JsonObject the caller must read
     * by key.
     */
    @GET("api/cyxdms.clue/receptionist/getInformationCountantByMobile")
    Observable<JsonObject> getRepeatConsultant(@Query("mobilePhone") String mobilePhone);


  /**
   * No parameters. queryWslClueTaskAmount adds isBasal on the same URL; calling that one with null
   * sends exactly this request.
   */
  @GET("api/cyxdms.clue/clue/queryClueTaskAmount")
  Observable<GetClueTaskAmount> queryClueTaskAmount();

  /**
   * isBasal is the only addition over queryClueTaskAmount.
   */
  @GET("api/cyxdms.clue/clue/queryClueTaskAmount")
  Observable<GetClueTaskAmount> queryWslClueTaskAmount(@Query("isBasal") String isBasal);

  /**
   * Same endpoint as queryClueTaskList but with twenty parameters: it adds keyword, level,
   * stockOutStartDate and stockOutEndDate at the end. Each String left null is dropped, so the
   * same builder can produce either request shape.
   */
  @GET("api/cyxdms.clue/clue/queryClueTask")
  Observable<TelTaskListData> queryWslClueTaskList(@Query("current")int current,
      @Query("size")int size,
      @Query("inteCarSeries")String inteCarSeries,
      @Query("inteLevels")String inteLevels,
      @Query("todayOrFuture")String todayOrFuture,
      @Query("temperatures")String temperatures,
      @Query("actionType")String actionType,
      @Query("dateStart")String dateStart,
      @Query("dateEnd")String dateEnd,
      @Query("isItFinished")String isItFinished,
      @Query("isItOverdue")String isItOverdue,
      @Query("firstTouchCleaning")String firstTouchCleaning,
      @Query("netSalesConsultantId")String netSalesConsultantId,
      @Query("exhibitionHallConsultantId")String exhibitionHallConsultantId,
      @Query("exhibitionHallConsultant")String exhibitionHallConsultant,
      @Query("isBasal")String isBasal,
      @Query("keyword")String keyword,
      @Query("level")String level,
      @Query("stockOutStartDate") String stockOutStartDate,
      @Query("stockOutEndDate") String stockOutEndDate);



  /**
   * The first parameter is clueStatus, not a page number. The Java parameter intentSeries is sent
   * as inteCarSeries, while doGetCustomerManagementListDataGW on the same URL sends intentSeries.
   * Sharing a value between the two methods therefore changes which key the server receives.
   */
  @GET("api/cyxdms.clue/clue/clueMarkftinhView")
  Observable<TelManagerClueListBean> getTelClueList(@Query("clueStatus") String clueStatus,
      @Query("current") int current,
      @Query("size") int size,
      @Query("dateEnd") String dateEnd,
      @Query("dateStart") String dateStart,
      @Query("customerNameOrPhone") String customerNameOrPhone,
      @Query("inteCarSeries") String intentSeries,
      @Query("intentLevels") String intentLevels,
      @Query("sort") String sort,
      @Query("temperatures") String temperatures,
      @Query("consultants") String consultants,
      @Query("allot") String allot,
      @Query("shop") String shop,
      @Query("isPrice") String isPrice,
      @Query("testDrive") String testDrive);

  /**
   * Same URL as getClueDetailNew, but with an int clueRecordId that is always sent, and a
   * SaleThreadIndex result.
   */
  @GET("api/cyxdms.clue/clue/clueDetail")
  Observable<SaleThreadIndex> getSaleThreadIndex(@Query("clueRecordId") int clueRecordId);

  /**
   * Two String filters only. getWslTaskActionTypeCount adds isBasal on the same endpoint.
   */
  @GET("api/cyxdms.clue/clue/getAppTaskActionTypeCount")
  Observable<TaskCategoryListBean> getAppTaskActionTypeCount(@Query("todayOrFuture") String todayOrFuture,@Query("consultantRole") String consultantRole);

  /**
   * actionId is a String here, while getCusClueInfo takes a long and getDefeatIndex takes an int
   * for a parameter of the same name.
   */
  @GET("api/cyxdms.clue/appoint/getAppointDetailId")
  Observable<BaseResponse<AppointDetailsBean>> getAppointDetails(@Query("actionId") String actionId);

  /**
   * No parameters; the whole audit count comes back in one CheckDotBean.
   */
  @GET("api/cyxdms.clue/clueaudit/getAppAuditCount")
  Observable<CheckDotBean> getAppAuditCount();

  /**
   * The audit decision travels entirely in the caller's body.
   */
  @POST("api/cyxdms.clue/clueaudit/clueAudit")
  Observable<JsonObject> clueAudit(@Body RequestBody requestBody);

  /**
   * 线索合并: mainClueRecordId keeps its clue, the other clues of clueRecordIdDTOList merge into it.
   */
  @POST("api/cyxdms.clue/clue/clueMerge")
  Observable<JsonObject> clueMerge(@Body RequestBody requestBody);

  /**
   * Posts a follow-up record update from the caller's body and reads the reply as raw JSON.
   */
  @POST("api/cyxdms.clue/actioned/updateReturnFollowRecord")
  Observable<JsonObject> updateReturnFollowRecord(@Body RequestBody requestBody);

  /**
   * Same URL as getContinueFlow, so the two methods send identical requests for identical bodies.
   */
  @POST("api/cyxdms.clue/actioned/insertContinueActioned")
  Observable<JsonObject> insertContinueActioned(@Body RequestBody requestBody);

  /**
   * Same URL as getDefeatReasonNew. This one reads a NormalListResult of DefeatReasonBean; the
   * other reads DefeatReasonBeanNew.
   */
  @GET("api/cyxdms.clue/defeatReason/listDefeatReason")
  Observable<NormalListResult<DefeatReasonBean>> getDefeatReason();

  /**
   * Shares the insertReceptionTask URL with getAppointmentFlow.
   */
  @POST("api/cyxdms.clue/actioned/insertReceptionTask")
  Observable<JsonObject> appointClue(@Body RequestBody requestBody);

  /**
   * Identical in URL, verb and signature to getUndeterminedClue, so either produces the same
   * request.
   */
  @POST("api/cyxdms.clue/actioned/undeterminedClue")
  Observable<JsonObject> undeterminedClue(@Body RequestBody requestBody);

  /**
   * Same request as undeterminedClue; only the name differs.
   */
  @POST("api/cyxdms.clue/actioned/undeterminedClue")
  Observable<JsonObject> getUndeterminedClue(@Body RequestBody requestBody);

  /**
   * The alternate parse of listDefeatReason, into DefeatReasonBeanNew.
   */
  @GET("api/cyxdms.clue/defeatReason/listDefeatReason")
  Observable<DefeatReasonBeanNew> getDefeatReasonNew();

  /**
   * Posts the defeat details from the caller's body. postDianDefeat uses a PUT to a different
   * path.
   */
  @POST("api/cyxdms.clue/actioned/clueDefeat")
  Observable<JsonObject> clueDefeat(@Body RequestBody requestBody);

  /**
   * Extends getAppTaskActionTypeCount by isBasal. Passing null for isBasal yields the same request
   * as the two-argument method.
   */
  @GET("api/cyxdms.clue/clue/getAppTaskActionTypeCount")
  Observable<TaskCategoryListBean> getWslTaskActionTypeCount(@Query("todayOrFuture") String todayOrFuture,
                                              @Query("consultantRole") String consultantRole,
                                              @Query("isBasal") String isBasal);
  /**
   * One of three methods on queryClueTaskReceptionMore with the same four parameters;
   * queryTaskMore and queryClueMore differ only in the class the response is parsed into. type is
   * an int and always sent.
   */
  @GET("api/cyxdms.clue/clue/queryClueTaskReceptionMore")
  Observable<GetReceptionMoreData> queryReceptionMore(@Query("type") int type,
                                                      @Query("current") int current,
                                                      @Query("size") int size,
                                                      @Query("customerNameOrPhone") String customerNameOrPhone);

  /**
   * The caller's body carries the distribution; the reply is untyped JSON.
   */
  @POST("api/cyxdms.clue/clue/clueDistributionMarkete")
  Observable<JsonObject> clueDistributionMarkete(@Body RequestBody requestBody);

    /**
     * parentId and level are ints, so both are always sent, and 0 goes out as 0 rather than being
     * left off.
     */
    @GET("api/cyxdms.clue/clue/clueSource")
    Observable<NormalListResult<ThreadSourceBean>> getClueSource(@Query("dataType") String dataType,
                                                               @Query("parentId") int parentId,
                                                               @Query("level") int level);

  /**
   * The single isValid filter; a null value removes it.
   */
  @GET("api/cyxdms.clue/basedata/clueHeatSetup/getAllHeatUp")
  Observable<ThreadHotListBean> getAllHeatUp(@Query("isValid") String isValid);

  /**
   * POST body is built by the caller; the response carries no typed result.
   */
  @POST("api/cyxdms.clue/clue/clueDistribute")
  Observable<JsonObject> clueDistribute(@Body RequestBody requestBody);

  /**
   * Posts to addClueRecord. addClue posts to mobileAddClueRecord, a different path, with the same
   * kind of caller-built body.
   */
  @POST("api/cyxdms.clue/clue/addClueRecord")
  Observable<JsonObject> creatSaleThread(@Body RequestBody requestBody);

  /**
   * One search string; a null value sends the request with no filter.
   */
  @GET("api/cyxdms.clue/clue/queryClueTaskReception")
  Observable<ClueTaskReceptionListData> getClueTaskReceptionList(@Query("customerNameOrPhone") String customerNameOrPhone);

  /**
   * The mobile-specific add path, distinct from creatSaleThread.
   */
  @POST("api/cyxdms.clue/clue/mobileAddClueRecord")
  Observable<JsonObject> addClue(@Body RequestBody requestBody);

  /**
   * clueSourceId is a query value, and the payload comes wrapped in BaseResponse.
   */
  @GET("api/cyxdms.clue/clue/clueSourceDetail")
  Observable<BaseResponse<ClueSourceDetailBean>> clueSourceDetail(@Query("clueSourceId") String clueSourceId);

  /**
   * Edits go to editClueRecord; the record's identity must be inside the body.
   */
  @POST("api/cyxdms.clue/clue/editClueRecord")
  Observable<JsonObject> editSaleThread(@Body RequestBody requestBody);

  /**
   * Sends both custId and phone; either may be null and is then omitted.
   */
  @GET("api/cyxdms.clue/actioned/getAllTrackRecord")
  Observable<GetAllRecordBean> getAllTrackRecord(@Query("custId") String custId,
                                                 @Query("phone") String phone);

  /**
   * Three string filters; businessTypeNot is sent under exactly that key.
   */
  @GET("api/cyxdms.clue/basedata/clueSource/queryClueSource")
  Observable<ClueSourceData> queryClueSource(@Query("upId") String upId,
                                              @Query("dataType") String dataType,
                                              @Query("businessTypeNot") String businessTypeNot);
  /**
   * The search text comes first and the paging ints follow it, unlike
   * queryClueTaskFlowReceptionMore, which starts with type.
   */
  @GET("api/cyxdms.clue/clue/queryClueTaskFlowReception")
  Observable<IntentionSearchBean> queryClueTaskFlowReception(@Query("customerNameOrPhone") String customerNameOrPhone,
                                                             @Query("current") int current,
                                                             @Query("size") int size);

  /**
   * Argument order is type, current, size, search text. Mixing this order up with
   * queryClueTaskFlowReception's puts the search text into the wrong slot only if types allow;
   * here int and String keep the compiler strict.
   */
  @GET("api/cyxdms.clue/clue/queryClueTaskFlowReceptionMore")
  Observable<GetIntentionSearchMoreData> queryClueTaskFlowReceptionMore(@Query("type") int type,
                                                                        @Query("current") int current,
                                                                        @Query("size") int size,
                                                                        @Query("customerNameOrPhone") String customerNameOrPhone);

  /**
   * The full seven-parameter query on queryClueListByCustomerOrPhone. Null Strings are dropped,
   * while current and size are always sent.
   */
  @GET("api/cyxdms.clue/clue/queryClueListByCustomerOrPhone")
  Observable<SearchClueDataBean> queryClueListByCustomerOrPhone(@Query("customerBusinessId") String customerBusinessId,
                                                                @Query("current") int current,
                                                                @Query("size") int size,
                                                                @Query("customerOrPhone") String customerOrPhone,
                                                                @Query("isArrived") String isArrived,
                                                                @Query("isQuote") String isQuote,
                                                                @Query("isTestDrive") String isTestDrive);

  /**
   * Same URL with only customerBusinessId, so no paging keys are sent at all. The response type is
   * the same SearchClueDataBean.
   */
  @GET("api/cyxdms.clue/clue/queryClueListByCustomerOrPhone")
  Observable<SearchClueDataBean> queryClueListByCustomerOrPhoneIndex(@Query("customerBusinessId") String customerBusinessId);

  @GET("api/cyxdms.clue/clue/queryClueTaskReceptionMore")
  Observable<GetTaskMoreData> queryTaskMore(@Query("type") int type,
                                            @Query("current") int current,
                                            @Query("size") int size,
                                            @Query("customerNameOrPhone")String customerNameOrPhone);

  @GET("api/cyxdms.clue/clue/queryClueTaskReceptionMore")
  Observable<GetClueMoreData> queryClueMore(@Query("type") int type,
                                            @Query("current") int current,
                                            @Query("size") int size,
                                            @Query("customerNameOrPhone")String customerNameOrPhone);


  /**
   * The sixteen-parameter form of queryClueTask. queryWslClueTaskList adds four keys on top of it,
   * and getMyWorkListNew uses a different subset in a different order.
   */
  @GET("api/cyxdms.clue/clue/queryClueTask")
  Observable<TelTaskListData> queryClueTaskList(@Query("current") int current,
                                                @Query("size") int size,
                                                @Query("inteCarSeries") String inteCarSeries,
                                                @Query("inteLevels") String inteLevels,
                                                @Query("todayOrFuture") String todayOrFuture,
                                                @Query("temperatures") String temperatures,
                                                @Query("actionType") String actionType,
                                                @Query("dateStart") String dateStart,
                                                @Query("dateEnd") String dateEnd,
                                                @Query("isItFinished") String isItFinished,
                                                @Query("isItOverdue") String isItOverdue,
                                                @Query("firstTouchCleaning") String firstTouchCleaning,
                                                @Query("netSalesConsultantId") String netSalesConsultantId,
                                                @Query("exhibitionHallConsultantId") String exhibitionHallConsultantId,
                                                @Query("exhibitionHallConsultant") String exhibitionHallConsultant,
                                                @Query("isBasal") String isBasal);


  /**
   * The query key is costomerBusinessId, exactly as declared. Changing the annotation string
   * changes the request, whatever the Java parameter is named.
   */
  @GET("api/cyxdms.clue/potenCus/customerInfoById")
  Observable<BaseResponse<CustomerByIdBean>> customerInfoById(@Query("costomerBusinessId") String costomerBusinessId);

  /**
   * No parameters; the whole count comes back in AppNewRedDataBean.
   */
  @GET("api/cyxdms.clue/clue/getAppSumCount")
  Observable<AppNewRedDataBean> getAppSumCount();

  /**
   * The key is "Id" with a capital I; query keys are sent exactly as written.
   */
  @GET("api/cyxdms.clue/receptionist/getReceptionById")
  Observable<BaseResponse<CustomerDetailQTBean>> getCustomerDetailQT(@Query("Id") String Id);

  /**
   * Mixes a long query Id, sent under the key "Id", with a PUT body. The id is primitive, so it is
   * always present.
   */
  @PUT("api/cyxdms.clue/receptionist/updateReceptionById")
  Observable<EditCustomerBean> editCustomerGW(@Query("Id") long Id, @Body RequestBody requestBody);

  /**
   * The only getMyAppointmentList that targets receptiontask/getReceptionTask and returns
   * MyAppointmentBean. The two overloads further down share the name but call
   * appoint/queryAppoints; Java picks among them by argument count and types.
   */
  @GET("api/cyxdms.clue/receptiontask/getReceptionTask")
  Observable<MyAppointmentBean> getMyAppointmentList(
                                                     @Query("current") int current,
                                                     @Query("mobileOrCustomerName") String mobileOrCustomerName,
                                                     @Query("customerType") String customerType,
                                                     @Query("today") String today,
                                                     @Query("future") String future,
                                                     @Query("receptionStatus") String receptionStatus,
                                                     @Query("receptionType") String receptionType,
                                                     @Query("overdate") String overdate,
                                                     @Query("size") int size,
                                                     @Query("sort") String sort);


  /**
   * No parameters; the counts for the appointment tabs come back as MyAppiontmentTabNum.
   */
  @GET("api/cyxdms.clue/receptiontask/getReceptionTaskSum")
  Observable<MyAppiontmentTabNum> getMyAppointmentTabNum();

  /**
   * Several Java names differ from the keys sent: today goes as date, receptionStatus as
   * intentLevel, overdate as overDate, and mobileOrCustomerName as customerNameOrMobilePhone.
   */
  @GET("api/cyxdms.clue/clue/clueandPassengerInfo")
  Observable<MyWorkListBeanNew> getMyWorkList(
      @Query("current")int current,
      @Query("customerNameOrMobilePhone") String mobileOrCustomerName,
      @Query("customerType") String customerType,
      @Query("date") String today,
      @Query("future") String future,
      @Query("intentLevel") String receptionStatus,
      @Query("overDate") String overdate,
      @Query("size") int size,
      @Query("sort") String sort);

  /**
   * Hits queryClueTask like queryClueTaskList, but dateEnd is declared before dateStart and sort
   * sits between size and todayOrFuture. Arguments must follow this order, not
   * queryClueTaskList's.
   */
  @GET("api/cyxdms.clue/clue/queryClueTask")
  Observable<TelTaskListData> getMyWorkListNew(
      @Query("current") int current,
      @Query("customerNameOrMobilePhone") String customerNameOrMobilePhone,
      @Query("dateEnd") String dateEnd,
      @Query("dateStart") String dateStart,
      @Query("inteLevels") String inteLevels,
      @Query("inteCarSeries") String inteCarSeries,
      @Query("size") int size,
      @Query("sort") String sort,
      @Query("todayOrFuture") String todayOrFuture,
      @Query("actionType") String actionType,
      @Query("isItFinished") String isItFinished,
      @Query("isItOverdue") String isItOverdue,
      @Query("firstTouchCleaning") String firstTouchCleaning);

  /**
   * The Java parameter sort is sent under the key orderBy, and receptionStatus under intentLevel.
   */
  @GET("api/cyxdms.clue/actioned/getRecordByElectricitySales")
  Observable<MyWorkListBean> getConsultantTelList(
      @Query("current")int current,
      @Query("size") int size,
      @Query("orderBy") String sort,
      @Query("future") String future,
      @Query("today") String today,
      @Query("overdate") String overdate,
      @Query("intentLevel") String receptionStatus,
      @Query("mobileOrCustomerName") String mobileOrCustomerName);

  /**
   * The count counterpart for getConsultantTelList, with no parameters.
   */
  @GET("api/cyxdms.clue/actioned/getRecordSumByElectricitySales")
  Observable<MyConsultantSum> getConsultantTelNum();

  /**
   * A PUT whose only content is the caller's body.
   */
  @PUT("api/cyxdms.clue/actioned/continueClue")
  Observable<JsonObject> getConsultantTELContinue(@Body RequestBody requestBody);

  /**
   * Posts to insertActionedTask, which is distinct from insertReceptionTask used by appointClue
   * and getAppointmentFlow.
   */
  @POST("api/cyxdms.clue/actioned/insertActionedTask")
  Observable<JsonObject> getAppointmentClue(@Body RequestBody requestBody);

  @POST("api/cyxdms.clue/actioned/insertReceptionTask")
  Observable<JsonObject> getAppointmentFlow(@Body RequestBody requestBody);

  @POST("api/cyxdms.clue/actioned/insertContinueActioned")
  Observable<JsonObject> getContinueFlow(@Body RequestBody requestBody);

  /**
   * actionId is a long here and is always sent.
   */
  @GET("api/cyxdms.clue/actioned/getActionedInfoById")
  Observable<MyCusClueInfo> getCusClueInfo(@Query("actionId") long actionId);

  /**
   * PUT to actioned/invalidClue. The invalidClue method near the end POSTs to the same path, so
   * the two differ only in HTTP verb.
   */
  @PUT("api/cyxdms.clue/actioned/invalidClue")
  Observable<JsonObject> getInvalidClue(@Body RequestBody requestBody);

  /**
   * No parameters; returns the intent-level day settings in one bean.
   */
  @GET("api/cyxdms.clue/tracking/listIntentLevel")
  Observable<IntentLevelDaysBean> getIntentLevelDays();

  /**
   * Posts the approval decision from the caller's body.
   */
  @POST("api/cyxdms.clue/potenCus/defeatApprove")
  Observable<JsonObject> defeatApprove(@Body RequestBody requestBody);

  /**
   * Three String ids go in the query; any that are null are left out.
   */
  @GET("api/cyxdms.clue/clueauditDisc/auditDistPotentialDetail")
  Observable<JiPanIndexDataBean> getJiPanIndex(@Query("actionId") String actionId,
                                               @Query("customerBusinessId") String customerBusinessId,
                                               @Query("potentialCustomersId") String potentialCustomersId);

  /**
   * The key is potentialCustomerId, singular, which differs from the potentialCustomersId key used
   * by other endpoints in this interface.
   */
  @GET("api/cyxdms.clue/clueauditDisc/getPlateDistCarList")
  Observable<JiPanListCarData> getLoseCarData(@Query("potentialCustomerId") String potentialCustomerId);

  /**
   * A six-parameter call to queryAppoints. It has its own name, so it does not overload the
   * getMyAppointmentList methods that follow.
   */
  @GET("api/cyxdms.clue/appoint/queryAppoints")
  Observable<BaseResponse<AppointmentListBean>> getMyAppointmentListNew(@Query("appointStatus") String appointStatus,
                                                      @Query("isFuture") String isFuture,//未来
                                                      @Query("isToday") String isToday,//是否是今天
                                                      @Query("limit") int limit,
                                                      @Query("pageNum") int pageNum,//页码
                                                      @Query("appointmentType") String appointmentType);//搜索类型

  /**
   * The nine-argument getMyAppointmentList: consultant is the last parameter. In the
   * twelve-argument overload below, keyword comes before consultant, so moving a call between the
   * two shifts which value lands in consultant.
   */
  @GET("api/cyxdms.clue/appoint/queryAppoints")
  Observable<BaseResponse<AppointmentListBean>> getMyAppointmentList(@Query("appointStatus") String appointStatus,
                                                      @Query("isFuture") String isFuture,//未来
                                                      @Query("isToday") String isToday,//是否是今天
                                                      @Query("limit") int limit,
                                                      @Query("pageNum") int pageNum,//页码
                                                      @Query("appointmentType") String appointmentType,  //搜索类型
                                                      @Query("startDate") String startDate,
                                                      @Query("endDate") String endDate,
                                                      @Query("consultant") String consultant);




  /**
   * The twelve-argument overload adds keyword and the factActionDate range. The three
   * getMyAppointmentList methods take 10, 9 and 12 arguments, which is how Java tells them apart.
   */
  @GET("api/cyxdms.clue/appoint/queryAppoints")
  Observable<BaseResponse<AppointmentListBean>> getMyAppointmentList(@Query("appointStatus") String appointStatus,
      @Query("isFuture") String isFuture,//未来
      @Query("isToday") String isToday,//是否是今天
      @Query("limit") int limit,
      @Query("pageNum") int pageNum,//页码
      @Query("appointmentType") String appointmentType,  //搜索类型
      @Query("startDate") String startDate,
      @Query("endDate") String endDate,
      @Query("keyword") String  keyword,
      @Query("consultant") String  consultant,
      @Query("factActionDateStart") String factActionDateStart,
      @Query("factActionDateEnd") String factActionDateEnd);

  /**
   * appointStatus is the only filter, and the result is BaseResponse-wrapped.
   */
  @GET("api/cyxdms.clue/appoint/queryAppointSum")
  Observable<BaseResponse<AppointmentSumBean>> getMyAppointmentTabNum(@Query("appointStatus") String appointStatus);

  /**
   * The Java parameter id fills the {taskId} segment, and the update goes in the body.
   */
  @PUT("api/cyxdms.clue/receptiontask/{taskId}")
  Observable<JsonObject> doSaveUpdateAppointment(@Path("taskId") int id,
                                                 @Body RequestBody requestBody);

  @PUT("api/cyxdms.clue/receptiontask/updateReception/{id}")
  Observable<JsonObject> DoCancelAppointment(@Path("id") int taskId,
                                             @Query("recordVersion") String recordVersion,
                                             @Query("taskStatus") String taskStatus);

  /**
   * The path id is an int and always present; the status change travels in the body.
   */
  @PUT("api/cyxdms.clue/receptiontask/updateReceptionStatus/{id}")
  Observable<DoInShopBean> DoInshopAppointment(@Path("id") int id,
                                               @Body RequestBody requestBody);

  /**
   * id is a long and type is an int, so both keys are always sent.
   */
  @GET("api/cyxdms.clue/receptiontask/getDetails")
  Observable<AppointmentDetailBean> getAppointmentDetail(@Query("id") long id,
                                                         @Query("type") int type);

  /**
   * The Java parameter is called taskId but fills the {id} segment; as a String, a null value
   * throws before sending.
   */
  @PUT("api/cyxdms.clue/customerManage/testDrive/modifyTestDrive/{id}")
  Observable<JsonObject> modifyTestDrive(@Path("id") String taskId,
                                         @Body RequestBody requestBody);


  /**
   * Keys such as consulTant and consulTantSeriesCustomerNmaeOrderNO are sent exactly as spelled in
   * the annotations.
   */
  @GET("api/cyxdms.sales/salesOrder/getSalesOrders")
  Observable<SaleOrderListBean> getSaleOrderList(@Query("consulTant") String consulTant,
                                                 @Query("consulTantSeriesCustomerNmaeOrderNO") String consulTantSeriesCustomerNmaeOrderNO,
                                                 @Query("current") int current,
                                                 @Query("orderBy") String orderBy,
                                                 @Query("seriesId") String seriesId,
                                                 @Query("size") int size,
                                                 @Query("soStatus") String soStatus,
                                                 @Query("orderStatus") String orderStatus);


  /**
   * No parameters; returns the order counts in SaleNumBean.
   */
  @GET("api/cyxdms.sales/salesOrder/getOrderSum")
  Observable<SaleNumBean> getOrderSum();

  /**
   * A search string followed by two always-sent paging ints.
   */
  @GET("api/cyxdms.sales/salesOrder/approveOrdersBySalesManager")
  Observable<ManagerOrderListBean> getManagerOrderList(@Query("consulTantSeriesCustomerNmaeOrderNO") String consulTantSeriesCustomerNmaeOrderNO,
                                                       @Query("current") int current,
                                                       @Query("size") int size);

  /**
   * The current and size paging ints are the last two parameters, after five String filters.
   */
  @GET("api/cyxdms.clue/potenCus/getLoseTypeBySalesManager")
  Observable<ManagerVerifyBean> getManagerVerify(@Query("consulTant") String consulTant,
                                                 @Query("loseReasonId") String loseReasonId,
                                                 @Query("mobilePhoneSeriesCustomerNmae") String mobilePhoneSeriesCustomerNmae,
                                                 @Query("seriesId") String seriesId,
                                                 @Query("type") String type,
                                                 @Query("current") int current,
                                                 @Query("size") int size);

  /**
   * No parameters; the defeat counts come back in ManagerVerifyNum.
   */
  @GET("api/cyxdms.clue/potenCus/queryDefeatCount")
  Observable<ManagerVerifyNum> getManagerVerifyNum();

  /**
   * The approval content is entirely in the caller's body.
   */
  @POST("api/cyxdms.sales/salesOrder/approveSalesOrders")
  Observable<JsonObject> managerApprovalOrder(@Body RequestBody requestBody);

  /**
   * type is the only filter, and null drops it.
   */
  @GET("api/cyxdms.retail/orderManageApp/customerorders/queryCustomerOrderSum")
  Observable<GetCustomerOrderSum> getSaleManagerCustomerOrderSum(@Query("type") String type);

  /**
   * limit and pageNum lead and are always sent; seven optional String filters follow.
   */
  @GET("api/cyxdms.retail/orderManageApp/customerorders")
  Observable<ManagerOrderClientListData> getSaleManagerClientOrderList(@Query("limit") int limit,
                                                                  @Query("pageNum") int pageNum,
                                                                  @Query("isSubmit") String isSubmit,
                                                                  @Query("sheetCreateDateStart") String sheetCreateDateStart,
                                                                  @Query("sheetCreateDateEnd") String sheetCreateDateEnd,
                                                                  @Query("soNoOrCustomerNameOrPhone") String soNoOrCustomerNameOrPhone,
                                                                  @Query("soStatus") String soStatus,
                                                                  @Query("type") String type,
                                                                  @Query("consultant") String consultant);


  /**
   * Paging comes first, then six optional String filters.
   */
  @GET("api/cyxdms.retail/ordermanage/customerOrders/screenCustomerOrders")
  Observable<ManagerOrderCheckListData> getSaleManagerCheckOrderList(@Query("limit") int limit,
                                                                  @Query("pageNum") int pageNum,
                                                                  @Query("sheetCreateDateStart") String sheetCreateDateStart,
                                                                  @Query("sheetCreateDateEnd") String sheetCreateDateEnd,
                                                                  @Query("soStatus") String soStatus,
                                                                  @Query("consultant") String consultant,
                                                                  @Query("soNoOrCustomerNameOrPhone") String soNoOrCustomerNameOrPhone);

  /**
   * Root-relative path, so any base URL path is skipped. limit and pageNum are always sent.
   */
  @GET("/api/cyxdms.vehicle/vsStock/qryAppVsStockPage")
  Observable<ManagerInventoryListData> getInventoryList(@Query("limit") int limit,
                                                        @Query("pageNum") int pageNum,
                                                        @Query("isLock") String isLock,
                                                        @Query("ownStockStatus") String ownStockStatus,
                                                        @Query("searchCondition") String searchCondition,
                                                        @Query("seriesId") String seriesId);

  /**
   * ownStockStatus is the only filter, and null drops it.
   */
  @GET("api/cyxdms.vehicle/vsStock/getIsLockNum")
  Observable<GetInventoryNumData> getIsLockNum(@Query("ownStockStatus") String ownStockStatus);

  /**
   * A POST with only the int id in the path, so the request carries an empty body.
   */
  @POST("api/cyxdms.retail/ordermanage/customerOrders/delete/{id}")
  Observable<JsonObject> postDelete(@Path("id") int id);

  /**
   * The one-argument getSoAudit reads orderManageApp/customerorders/history/{id}. The
   * three-argument overload reads ordermanage/customerOrders/soAudit/{id} with paging, so the
   * overloads call different endpoints.
   */
  @GET("api/cyxdms.retail/orderManageApp/customerorders/history/{id}")
  Observable<ManagerCheckDetailData> getSoAudit(@Path("id") int id);

  /**
   * Adds limit and pageNum to a path different from the one-argument overload.
   */
  @GET("api/cyxdms.retail/ordermanage/customerOrders/soAudit/{id}")
  Observable<OrderManagerCheckData> getSoAudit(@Path("id") int id,@Query("limit") int limit,@Query("pageNum") int pageNum);

  /**
   * A PUT to actioned/defeatClue, separate from the POST clueDefeat.
   */
  @PUT("api/cyxdms.clue/actioned/defeatClue")
  Observable<JsonObject> postDianDefeat(@Body RequestBody requestBody);

  /**
   * The verification content travels entirely in the caller's body.
   */
  @POST("api/cyxdms.retail/ordermanage/manageVerify")
  Observable<JsonObject> postManageVerify(@Body RequestBody requestBody);

  /**
   * A PUT to updatePotenInfoStatus with a caller-built body.
   */
  @PUT("api/cyxdms.clue/potenCus/updatePotenInfoStatus")
  Observable<JsonObject> postDefeat(@Body RequestBody requestBody);

  /**
   * Takes potentialCustomersId and clueType, both optional query values.
   */
  @GET("api/cyxdms.clue/potenCus/potentialCustomerDetail")
  Observable<CustomerInfoDetailBean> potentialCustomerDetail(@Query("potentialCustomersId") String potentialCustomersId,
                                                             @Query("clueType") String clueType);


  /**
   * actionId is an int here and is always sent.
   */
  @GET("api/cyxdms.clue/potenCus/potentialFailDetail")
  Observable<DefeatIndexBean> getDefeatIndex(@Query("actionId") int actionId);

  /**
   * No parameters; the result comes back in GetInvalidClueDate.
   */
  @GET("api/cyxdms.clue/clueauditDisc/queryInvalidClues")
  Observable<GetInvalidClueDate> queryInvalidClues();

  /**
   * current and size lead; the remaining thirteen Strings are optional filters, and each null one
   * is dropped.
   */
  @GET("api/cyxdms.clue/receptionist/queryReceptionistInfo")
  Observable<ReceptionBean> getReceptionList(@Query("current") int current,
                                             @Query("size") int size,
                                             @Query("inputCondition") String inputCondition,
                                             @Query("arriveDateStart") String arriveDateStart,
                                             @Query("arriveDateEnd") String arriveDateEnd,
                                             @Query("appointment") String appointment,
                                             @Query("consultantNos") String consultantNos,
                                             @Query("flowType") String flowType,
                                             @Query("receptionStatus") String receptionStatus,
                                             @Query("isFiling") String isFiling,
                                             @Query("flowStatus") String flowStatus,
                                             @Query("disposeStatus") String disposeStatus,
                                             @Query("isValid") String isValid,
                                             @Query("storeType") String storeType,
                                             @Query("sort") String sort);

  /**
   * The same filter family as getReceptionList but in a different order, with isFinish and
   * orderByColumn added. The arguments must follow this declaration.
   */
  @GET("api/cyxdms.clue/receptionist/queryCountBySql")
  Observable<NotFinishBean> getReceptionIsFinish(@Query("current") int current,
                                                 @Query("size") int size,
                                                 @Query("inputCondition") String inputCondition,
                                                 @Query("isFinish") String isFinish,
                                                 @Query("flowStatus") String flowStatus,
                                                 @Query("flowType") String flowType,
                                                 @Query("arriveDateStart") String arriveDateStart,
                                                 @Query("arriveDateEnd") String arriveDateEnd,
                                                 @Query("appointment") String appointment,
                                                 @Query("consultantNos") String consultantNos,
                                                 @Query("orderByColumn") String orderByColumn);

  /**
   * Looks up by customerBusinessId alone. queryContactRecordListNew calls a separate plate
   * endpoint and adds potentialCustomerId.
   */
  @GET("api/cyxdms.clue/potenCus/queryContactRecordList")
  Observable<NewRecordsBean> queryContactRecordList(@Query("customerBusinessId") String customerBusinessId);

  /**
   * Calls queryPlateContactRecordList with two ids; either may be null.
   */
  @GET("api/cyxdms.clue/potenCus/queryPlateContactRecordList")
  Observable<NewRecordsBean> queryContactRecordListNew(@Query("customerBusinessId") String customerBusinessId,
                                                  @Query("potentialCustomerId") String potentialCustomerId);

  /**
   * certificateNoAndPhone is one combined string, and type says how to read it.
   */
  @GET("api/cyxdms.clue/potenCus/queryCustomerOne")
  Observable<IndroduceBean> queryCustomerOne(@Query("certificateNoAndPhone") String certificateNoAndPhone,
                                    @Query("type") String type);

  /**
   * Posts the combine request from the caller's body; the reply is raw JSON.
   */
  @POST("api/cyxdms.clue/potenCus/combineClue")
  Observable<JsonObject> comBineClue(@Body RequestBody requestBody);

  /**
   * One search string under mobilePhoneOrCustomer, returning CustomerListBean.
   */
  @GET("api/cyxdms.clue/receptionist/getPotentialCustomers")
  Observable<CustomerListBean> getCustomerList(@Query("mobilePhoneOrCustomer") String mobilePhoneOrCustomer);

  /**
   * Also returns CustomerListBean but from a different path, with the key phoneOrName.
   */
  @GET("api/cyxdms.clue/receptionist/potentialCustomersByPhone")
  Observable<CustomerListBean> getDriverList(@Query("phoneOrName") String phoneOrName);

  /**
   * Same search key as getCustomerList but a different endpoint and result type.
   */
  @GET("api/cyxdms.clue/receptionist/getPotentialAndClueAndReception")
  Observable<SearchFlowBean> getFlowList(@Query("mobilePhoneOrCustomer") String mobilePhoneOrCustomer);

  /**
   * current and size are always sent; the four String filters before them and sort after them may
   * be null.
   */
  @GET("api/cyxdms.clue/clue/clueManagerView")
  Observable<ManagerClueListBean> getManagerList(@Query("clueStatus") String clueStatus,
                                                 @Query("clueSourceStatus") String clueSourceStatus,
                                                 @Query("inteCarSeries") String inteCarSeries,
                                                 @Query("queryContent") String queryContent,
                                                 @Query("current") int current,//页码
                                                 @Query("size") int size,
                                                 @Query("sort") String sort);

  /**
   * One search string; the result is TaskListBean.
   */
  @GET("api/cyxdms.clue/receptionist/getReceptionTask")
  Observable<TaskListBean> getTaskList(@Query("mobilePhoneOrCustomer") String mobilePhoneOrCustomer);

  /**
   * The payload is a BaseResponse wrapping a List, whose element type Gson reads from this
   * declaration.
   */
  @GET("api/sysManage/basedata/users/getUsersByPosition")
  Observable<BaseResponse<List<SaleNameByMenuIdBean>>> getUsersByPosition(@Query("menuId") String menuId,
                                                                          @Query("positionCodes") String positionCodes);

  /**
   * id goes in the query as a String.
   */
  @GET("api/cyxdms.clue/clueaudit/queryClueAuditDetail")
  Observable<CustomerInfoDetailBeanTel> getClueDetail(@Query("id") String id);

  /**
   * roleType is the only filter.
   */
  @GET("api/basedata/employee/getEmployeesByPosition")
  Observable<NormalListResult<SalesNameBean>> getSalesNameByPosition(@Query("roleType") String roleType);

  /**
   * Posts the registration from the caller's body.
   */
  @POST("api/cyxdms.clue/testDrive/testDriveRegistration")
  Observable<JsonObject> testDriveRegistration(@Body RequestBody requestBody);


  /**
   * Returns a BaseResponse wrapping a list of IntentLevelBean, filtered by two optional Strings.
   */
  @GET("api/cyxdms.clue/potenCusManage/intentLevel")
  Observable<BaseResponse<List<IntentLevelBean>>> intentLevel(@Query("basedataType") String basedataType,
                                                              @Query("basedataName") String basedataName);


  /**
   * phone is the only query value.
   */
  @GET("api/cyxdms.clue/potenCus/queryCustByPhone")
  Observable<QueryCustByPhoneBean> queryCustByPhone(@Query("phone") String phone);

  /**
   * ocr识别
   */
  @GET("api/cti/ocr/cardLicense")
  Observable<CertificateBean> ocrIDCard(@Query("url") String url,
                                        @Query("side") String side);

  /**
   * The image location is passed as a query value, so Retrofit percent-encodes it; a "?" or "&"
   * inside the url stays part of this one value instead of starting new keys.
   */
  @GET("api/cti/ocr/driverLicenseFront")
  Observable<CertificateBean> ocrDriverCard(@Query("url") String url);


  /**
   * Same endpoint and keys as checkPhone, read directly into CheckClueReceptionBean with no
   * BaseResponse wrapper.
   */
  @GET("api/cyxdms.clue/clue/clueCheckRepetition")
  Observable<CheckClueReceptionBean> clueCheckRepetition(@Query("mobilePhone") String mobilePhone,
                                                              @Query("customerType") String customerType,
                                                              @Query("customerName") String customerName);


  /**
   * userId is the only input, and the result is a BaseResponse<String>.
   */
  @GET("api/cyxdms.clue/clue/getUndeterminFollowUpTime")
  Observable<BaseResponse<String>> getUndeterminFollowUpTime(@Query("userId") String userId);

  /**
   * Same endpoint as updateAppointInfo near the end, read as BaseResponse<String>. Both values go
   * in the query string, and the POST carries an empty body.
   */
  @POST("api/cyxdms.clue/appoint/updateAppointInfo")
  Observable<BaseResponse<String>> updateAppointInfo2(@Query("actionId") String actionId,@Query("appointTime") String appointTime);

  /**
   * Raw-JSON form of cancelAppoint. cancelAppoint2 sends the same request and parses
   * BaseResponse<String>.
   */
  @POST("api/cyxdms.clue/appoint/cancelAppoint")
  Observable<JsonObject> cancelAppoint(@Query("actionId") String actionId);

  /**
   * Identical request to cancelAppoint; only the result type differs.
   */
  @POST("api/cyxdms.clue/appoint/cancelAppoint")
  Observable<BaseResponse<String>> cancelAppoint2(@Query("actionId") String actionId);


  /**
   * Both appId and phone are query values, and either may be null.
   */
  @GET("api/cyxdms.clue/im/getImSessionStatus")
  Observable<IMStateBean> getImState(@Query("appId") String appId,@Query("phone") String phone);

  /**
   * The reception id goes in the query under id.
   */
  @GET("api/cyxdms.clue/receptionist/selectJumpPotentialByReceptionId")
  Observable<JieDaiToDetailBean> selectJumpPotentialByReceptionId(@Query("id") String id);

  /**
   * Returns a BaseResponse wrapping a List of RelatedPotentialBean, looked up by phone and
   * customer business id.
   */
  @GET("api/cyxdms.clue/potenCus/queryRelatePotentialList")
  Observable<BaseResponse<List<RelatedPotentialBean>>> loadRelatedPotentialData(@Query("mobilePhone") String mobilePhone,
                                                                                          @Query("customerBusinessId")String customerBusinessId);


  /**
   * The phone is sent under potentialCustomerPhone, together with customerType.
   */
  @GET("api/cyxdms.clue/potenCus/queryContactinfoByPhone")
  Observable<CustomerContactBean> queryContactinfoByPhone(@Query("potentialCustomerPhone") String potentialCustomerPhone,
                                                     @Query("customerType") String customerType);

  /**
   * phone is the only input, and the reply is BaseResponse<String>.
   */
  @GET("api/cyxdms.clue/actioned/isArrival")
  Observable<BaseResponse<String>> isArrival(@Query("phone") String phone);

  /**
   * A GET that takes only customerBusinessId and returns InsertArrivalBean.
   */
  @GET("api/cyxdms.clue/actioned/insertArrival")
  Observable<InsertArrivalBean> insertArrival(@Query("customerBusinessId") String customerBusinessId);

  /**
   * The plain form of getArriveShopRecord, using only the headers the shared client adds.
   */
  @GET("api/cyxdms.clue/actioned/getArriveShopRecord")
  Observable<ArriveShopRecordBean> getArriveShopRecord(@Query("mobilePhone") String mobilePhone);

  /**
   * Adds the headers in headMap to this one request. Retrofit throws if the map, any key or any
   * value is null, so a caller that may lack a header has to leave that key out of the map.
   */
  @GET("api/cyxdms.clue/actioned/getArriveShopRecord")
  Observable<ArriveShopRecordBean> getArriveShopRecord(@HeaderMap Map<String, String> headMap,
                                                       @Query("mobilePhone") String mobilePhone);

  /**
   * The reply is a raw JsonObject, read by key at the call site.
   */
  @GET("api/cyxdms.clue/potenCus/validPotentialCustomer")
  Observable<JsonObject> getIsPhoneNumber(@Query("mobilePhone") String mobilePhone);
  /**
   * Root-relative path under cyxdms.customercare; the endpoint name queryVisitHsitory is spelled
   * as the server path requires.
   */
  @GET("/api/cyxdms.customercare/careTask/careTasks/queryVisitHsitory")
  Observable<VisitHistoryBean> queryVisitHsitory(@Query("customerBusinessId")String customerBusinessId);

  /**
   * Keyed by customerBusinessId. queryClueChangeListNew uses a different plate endpoint keyed by
   * potentialCustomersId, with the same result type.
   */
  @GET("api/cyxdms.clue/potenCus/queryClueChangeList")
  Observable<ClueChangeListBean> queryClueChangeList(@Query("customerBusinessId")String customerBusinessId);

  /**
   * Returns the same ClueChangeListBean from queryPlateClueChangeList.
   */
  @GET("api/cyxdms.clue/potenCus/queryPlateClueChangeList")
  Observable<ClueChangeListBean> queryClueChangeListNew(@Query("potentialCustomersId")String potentialCustomersId);

  /**
   * Root-relative path; both ids are optional query values.
   */
  @GET("/api/cyxdms.clue/potenCus/queryRelateClueList")
  Observable<RelateClueListBean> queryRelateClueList(@Query("customerBusinessId")String customerBusinessId,
                                                     @Query("mobilePhone")String mobilePhone);

  /**
   * One POST covers both outcomes named by the path, and the body decides which.
   */
  @POST("api/cyxdms.clue/testDrive/cancelOrFinishTestDrive")
  Observable<JsonObject> cancelOrFinishTestDrive(@Body RequestBody request);


  /**
   * Root-relative path with no parameters; the result is MaxMileBean.
   */
  @GET("/api/cyxdms.clue/basedata/assignsetting/querySystemParaList")
  Observable<MaxMileBean> querySystemParaList();

  /**
   * One of three plate actions, with jiPanSuccess and jiPanWait. They differ only in path, and
   * each takes a caller-built body.
   */
  @POST("api/cyxdms.clue/actioned/plateLossClue")
  Observable<JsonObject> jiPanLose(@Body RequestBody requestBody);

  /**
   * The success path of the three plate actions.
   */
  @POST("api/cyxdms.clue/actioned/plateSuccessClue")
  Observable<JsonObject> jiPanSuccess(@Body RequestBody requestBody);

  /**
   * The undetermined path of the three plate actions.
   */
  @POST("api/cyxdms.clue/actioned/plateUndeterminedClue")
  Observable<JsonObject> jiPanWait(@Body RequestBody requestBody);

  /**
   * menuId, positionCode and queryStr are all optional query values.
   */
  @GET("api/cyxdms.clue/clueaudit/queryConsultant")
  Observable<QueryConsultantBean> queryConsultant(@Query("menuId") String menuId,
                                                  @Query("positionCode") String positionCode,
                                                  @Query("queryStr") String queryStr);
  /**
   * The allocation travels in the body; the reply is BaseResponse<String>.
   */
  @POST("api/cyxdms.clue/clueauditDisc/setDistributionAuditDists")
  Observable<BaseResponse<String>> customerAllocation(@Body RequestBody requestBody);

  /**
   * No parameters; returns the counts in JiPanCheckSumData.
   */
  @GET("api/cyxdms.clue/clueauditDisc/getReviewRelateAuditAmount")
  Observable<JiPanCheckSumData> getReviewRelateAuditAmount();

  /**
   * The same seven-parameter signature as getTelManagerAvailChecklist and
   * getTelManagerDefeatChecklist; only the path and the parsed type differ among the three.
   */
  @GET("api/cyxdms.clue/clueaudit/queryActivationClues")
  Observable<TelManagerDistributeData> getDistributeChecklist(@Query("limit") int limit,
                                                              @Query("pageNum") int pageNum,
                                                              @Query("combineStr") String combineStr,
                                                              @Query("inteCarSeries") String inteCarSeries,
                                                              @Query("intentLevel") String intentLevel,
                                                              @Query("consult") String consult,
                                                              @Query("temperature") String temperature);

  /**
   * One of three plate-audit posts, with setPlateTurnDown and setPlateApprove, each with a
   * caller-built body.
   */
  @POST("api/cyxdms.clue/clueauditDisc/setPlateDistribution")
  Observable<JsonObject> setPlateDistribution(@Body RequestBody requestBody);
  /**
   * The turn-down path of the plate audit.
   */
  @POST("api/cyxdms.clue/clueauditDisc/setPlateTurnDown")
  Observable<JsonObject> setPlateTurnDown(@Body RequestBody requestBody);
  /**
   * The approve path of the plate audit.
   */
  @POST("api/cyxdms.clue/clueauditDisc/setPlateApprove")
  Observable<JsonObject> setPlateApprove(@Body RequestBody requestBody);


  /**
   * A GET that carries contactId as a query value.
   */
  @GET("api/cyxdms.clue/clueauditDisc/deletePlateDistContactinfo")
  Observable<JsonObject> deleteLinkMan(@Query("contactId") String contactId);

  /**
   * Adds a contact from the caller's body. deleteLinkMan removes one by id through a GET.
   */
  @POST("api/cyxdms.clue/clueauditDisc/addPlateDistContactinfo")
  Observable<JsonObject> addLinkMan(@Body RequestBody requestBody);

  /**
   * The reply is BaseResponse<JsonObject>, so the data part stays untyped JSON inside a typed
   * wrapper.
   */
  @PUT("api/cyxdms.clue/potenCus/updatePotenInfo")
  Observable<BaseResponse<JsonObject>> upDateCusInfo(@Body RequestBody requestBody);

  /**
   * Paging ints lead, and queryStr is optional.
   */
  @GET("api/cyxdms.clue/potenCus/queryPotentialForOrder")
  Observable<OrderAddListData> queryPotentialForOrder(@Query("limit") int limit,
                                                      @Query("pageNum") int pageNum,
                                                      @Query("queryStr") String queryStr);

  /**
   * Same signature as getDistributeChecklist, on queryInvalidClues.
   */
  @GET("api/cyxdms.clue/clueaudit/queryInvalidClues")
  Observable<TelManagerAvailData> getTelManagerAvailChecklist(@Query("limit") int limit,
                                                              @Query("pageNum") int pageNum,
                                                              @Query("combineStr") String combineStr,
                                                              @Query("inteCarSeries") String inteCarSeries,
                                                              @Query("intentLevel") String intentLevel,
                                                              @Query("consult") String consult,
                                                              @Query("temperature") String temperature);

  /**
   * Same signature again, on queryLoseClues, parsed into TelManagerDefeatData.
   */
  @GET("api/cyxdms.clue/clueaudit/queryLoseClues")
  Observable<TelManagerDefeatData> getTelManagerDefeatChecklist(@Query("limit") int limit,
                                                                @Query("pageNum") int pageNum,
                                                                @Query("combineStr") String combineStr,
                                                                @Query("inteCarSeries") String inteCarSeries,
                                                                @Query("intentLevel") String intentLevel,
                                                                @Query("consult") String consult,
                                                                @Query("temperature") String temperature);

  /**
   * Relative to the base URL (the backend-address setting), through the same OkHttpClient and its
   * interceptors. callId is sent under the key "user_id".
   */
  @GET("api/record/end")
  Observable<BaseResponse<String>> getRecordEnd(@Query("user_id")String callId);

  /**
   * priceId is the only query value.
   */
  @GET("api/cyxdms.clue/customerPrice/selectPriceById")
  Observable<BaojiaDetailBean> selectPriceById(@Query("priceId")String priceId);

  /**
   * Posts the price record from the caller's body.
   */
  @POST("api/cyxdms.clue/customerPrice/insertCustomerPrice")
  Observable<JsonObject> insertCustomerPrice(@Body RequestBody requestBody);


  /**
   * Root-relative path with no parameters, returning a BaseResponse-wrapped ReceptCountBean.
   */
  @GET("/api/cyxdms.clue/clueReport/queryFrontCount")
  Observable<BaseResponse<ReceptCountBean>> queryFrontCount();


  /**
   * Same parameters as getReviewRelateLoss, on getReviewRelateAudit; both parse into
   * JiPanCheckListData.
   */
  @GET("api/cyxdms.clue/clueauditDisc/getReviewRelateAudit")
  Observable<JiPanCheckListData> getReviewRelateAudit(@Query("limit") int limit,
                                                      @Query("pageNum") int pageNum,
                                                      @Query("reviewStatus") String reviewStatus,
                                                      @Query("potentialcustomerName") String potentialcustomerName,
                                                      @Query("auditResult") String auditResult);

  /**
   * The loss counterpart to getReviewRelateAudit, with the same argument order.
   */
  @GET("api/cyxdms.clue/clueauditDisc/getReviewRelateLoss")
  Observable<JiPanCheckListData> getReviewRelateLoss(@Query("limit") int limit,
                                                     @Query("pageNum") int pageNum,
                                                     @Query("reviewStatus") String reviewStatus,
                                                     @Query("potentialcustomerName") String potentialcustomerName,
                                                     @Query("auditResult") String auditResult);

  /**
   * The Java parameter planActionDateStart is sent under the key planActionDate, while its end
   * bound uses planActionDateEnd. current is the second argument and size the ninth, and both are
   * always sent.
   */
  @GET("api/cyxdms.clue/clueauditDisc/getAuditDistsList")
  Observable<WslJiPanListData> queryWslJipanManagerList(@Query("isBasal") String isBasal,
                                                        @Query("current") int current,
                                                        @Query("seriesIds") String seriesIds,
                                                        @Query("planActionDate") String planActionDateStart,
                                                        @Query("planActionDateEnd") String planActionDateEnd,
                                                        @Query("customerOrPhone") String customerOrPhone,
                                                        @Query("level") String level,
                                                        @Query("consultant") String consultant,
                                                        @Query("size") int size,
                                                        @Query("actionType") String actionType,
                                                        @Query("factActionDateStart") String factActionDateStart,
                                                        @Query("factActionDateEnd") String factActionDateEnd,
                                                        @Query("stockOutStartDate") String stockOutStartDate,
                                                        @Query("stockOutEndDate") String stockOutEndDate,
                                                        @Query("invalid") String invalid);

  /**
   * The id fills {potentialCustomersId} in the path, so a null id throws, unlike the query-based
   * customerInfoById.
   */
  @GET("api/cyxdms.clue/potenCus/selectPotenInfoById/{potentialCustomersId}")
  Observable<BaseResponse<CustomerByIdBean>> getCustomerById(@Path("potentialCustomersId") String potentialCustomersId);

  /**
   * POST on the same path that getInvalidClue hits with PUT.
   */
  @POST("api/cyxdms.clue/actioned/invalidClue")
  Observable<JsonObject> invalidClue(@Body RequestBody requestBody);

  //邀约
  @POST("api/cyxdms.clue/appoint/updateAppointInfo")
  Observable<UpdateAppointInfoBean> updateAppointInfo(@Query("actionId") String actionId,
                                                      @Query("appointTime") String appointTime);

  /**
   * Both the phone and the potential customer id are optional query values.
   */
  @GET("api/cyxdms.clue/actioned/getFollowUpRecord")
  Observable<FollowUpRecordBean> getFollowUpRecord(@Query("mobilePhone") String mobilePhone,
                                                   @Query("potentialCustomersId") String potentialCustomersId);
}
