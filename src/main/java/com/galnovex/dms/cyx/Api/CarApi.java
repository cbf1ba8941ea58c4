/*
 * Declares Retrofit endpoints for vehicle reference data and lead lookups, each returning an
 * RxJava Observable. The basedata calls form a cascade where each query takes an id from the
 * previous result: brand, then series by brand, model by series, package by model, and color by
 * package. The test-drive calls follow a shorter brand, series, model chain, with the ids placed
 * in the URL path rather than the query string. Two methods hit the same brand endpoint but read
 * the reply into different wrapper types, so callers pick the one matching the shape they parse.
 */
package com.galnovex.dms.cyx.Api;

import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.dms.cyx.bean.AllSerisBean;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.Carinfo_ConfigsdictBean;
import com.galnovex.dms.cyx.bean.ClueSourceBean;
import com.galnovex.dms.cyx.bean.ColorsallBean;
import com.galnovex.dms.cyx.bean.DefeatReasonBeanManager;
import com.galnovex.dms.cyx.bean.ModelsdictBean;
import com.galnovex.dms.cyx.bean.NormalListResult;
import com.galnovex.dms.cyx.bean.SeriessdictBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CarApi {

    @GET("api/cyxdms.clue/testDrive/selectDriveBrand")
    Observable<NormalListResult<BrandsallBean>> getTestDrivebrand();

    /**
     * The int id is substituted into the {brandId} path segment, so it becomes part of the URL
     * itself rather than a query parameter.
     */
    @GET("api/cyxdms.clue/testDrive/selectSeriesNameByBrandId/{brandId}")
    Observable<NormalListResult<SeriessdictBean>> getTestDriveSeries(@Path("brandId") int brandId);

    /**
     * Same path substitution as the series call, here with the series id chosen from the previous
     * step.
     */
    @GET("api/cyxdms.clue/testDrive/selectModelNameBySeriesId/{seriesId}")
    Observable<NormalListResult<ModelsdictBean>> getTestDriveModle(@Path("seriesId") int seriesId);

    /**
     * level and parentId are primitives, so both query parameters are always sent, with 0 if the
     * caller passes 0.
     */
    @GET("api/cyxdms.clue/clue/clueSource")
    Observable<ClueSourceBean> getClueSource(@Query("level") int level, @Query("parentId") int parentId);

    /**
     * 查询所有品牌
     */
    @GET("api/basedata/brand/getBrand")
    Observable<NormalListResult<BrandsallBean>> getBrandsall();

    /**
     * 根据品牌id查询系列
     */
    @GET("api/basedata/series/getSeriesByBrandId")
    Observable<BaseResponse<List<SeriessdictBean>>> getSeriessdict(@Query(value = "brandId") Long brandId);


    /**
     * List<ModelsdictBean>根据系列id 查询车型
     */
    @GET("api/basedata/model/getModelBySeriesId")
    Observable<BaseResponse<List<ModelsdictBean>>> getModelsdict(@Query(value = "seriesId") Long seriesId);

    /**
     * 查询配置表根据车型id
     */
    @GET("api/basedata/package/getPackageByModelId")
    Observable<BaseResponse<List<Carinfo_ConfigsdictBean>>> getConfigsdict(@Query(value = "modelId") Long modelId);

    /**
     * 根据配置id查询颜色
     */
    @GET("api/basedata/color/getColorByPackageId")
    Observable<BaseResponse<List<ColorsallBean>>> getColorsall(@Query(value = "packageId") Long packageId);


    /**
     * 查询所有品牌
     */
    @GET("api/basedata/brand/getBrand")
    Observable<BaseResponse<List<BrandsallBean>>> getBrandsallNew();

    /**
     * 查询所有车系
     */
        @GET("api/basedata/series/allSeries")
    Observable<BaseResponse<List<AllSerisBean>>> getAllSeries();


    /**
     * 战败原因接口
     */
    @GET("api/cyxdms.clue/defeatReason/listDefeatReason")
    Observable<DefeatReasonBeanManager> getDefeatReason();
}
