/*
 * Declares the Retrofit endpoints this module calls, each returning an RxJava Observable of a
 * BaseResponse that wraps the payload. The vehicle lookups form a chain: a brand id from carBrand
 * feeds carSeries, a series id feeds carType, a model id feeds carPackage, and a package id feeds
 * carColor. Path parameters are placed into the URL, and query parameters are added as request
 * parameters.
 */
package com.galnovex.dms.cyx.ss.api;

import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.Carinfo_ConfigsdictBean;
import com.galnovex.dms.cyx.bean.ColorsallBean;
import com.galnovex.dms.cyx.bean.ModelsdictBean;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.galnovex.dms.cyx.ss.bean.ClueSourceData;
import com.galnovex.dms.cyx.ss.bean.CompleteBean;
import com.galnovex.dms.cyx.ss.bean.ManagerCheckDetailData;
import com.galnovex.dms.cyx.ss.bean.OrderCarIndexData;
import com.galnovex.dms.cyx.ss.bean.OrderIndexData;
import com.galnovex.dms.cyx.ss.bean.SaleNameBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Each Observable issues its request only when subscribed, once per subscription. The base-data
 * lookups take Long ids, the order and audit lookups take an int path id, and the rest take
 * Strings. completeBrandSeries is a POST but sends its level, brandId and failModelId as query
 * parameters, with no request body.
 */
public interface ApiService {


    //品牌
    @GET("api/basedata/brand/getBrand")
    Observable<BaseResponse<List<BrandsallBean>>> carBrand();
    //车系
    @GET("api/basedata/series/getSeriesByBrandId")
    Observable<BaseResponse<List<SeriessdictBean>>> carSeries(@Query("brandId") Long brandId);
    //车型树
    @GET("api/basedata/model/getModelBySeriesId")
    Observable<BaseResponse<List<ModelsdictBean>>> carType(@Query("seriesId") Long seriesId);
    //配置树
    @GET("api/basedata/package/getPackageByModelId")
    Observable<BaseResponse<List<Carinfo_ConfigsdictBean>>> carPackage(@Query("modelId") Long modelId);

    //颜色树
    @GET("api/basedata/color/getColorByPackageId")
    Observable<BaseResponse<List<ColorsallBean>>> carColor(@Query("packageId") Long packageId);

    /**
     * @description: 线索来源
     */
    @GET("api/cyxdms.clue/basedata/clueSource/queryClueSource")
    Observable<BaseResponse<List<ClueSourceData>>> clueResource(@Query("upId") String upId, @Query("dataType") String dataType);


    /**
     * @description: 经理通
     */
    @GET("api/cyxdms.retail/ordermanage/customerOrders/{id}")
    Observable<BaseResponse<OrderIndexData>> orderDetail(@Path("id") int id);


    /**
     * @description: 客户车辆全详细信息
     */
    @GET("api/cyxdms.retail/ordermanage/salesOrders/{id}")
    Observable<BaseResponse<OrderCarIndexData>> saleOrderCarIndex(@Path("id") int id);


    /**
     * @description: 获取用户
     */
    @GET("api/sysManage/basedata/users/getUsersByPosition")
    Observable<BaseResponse<List<SaleNameBean>>> usersByPosition(@Query("menuId") String menuId, @Query("positionCodes") String positionCodes);


    /**
     * @description: 审核详情流程接口
     */
    @GET("api/cyxdms.retail/orderManageApp/customerorders/history/{id}")
    Observable<BaseResponse<List<ManagerCheckDetailData>>> soAudit(@Path("id") int id);


    /**
     * @description: 查询完整品牌车系
     */
    @POST("api/cyxdms.clue/failModel/queryFailModelList")
    Observable<BaseResponse<List<CompleteBean>>> completeBrandSeries(@Query("level") String level,
                                                                     @Query("brandId") String brandId,
                                                                     @Query("failModelId") String failModelId);

}
