/*
 * Declares Retrofit endpoints that load shared dictionary data: code tables for an app id, the
 * region hierarchy, clue and customer levels, and employee roles. Each returns an RxJava
 * Observable; most use NormalListResult, while regions come as their own bean and roles as a bare
 * list.
 */
package com.galnovex.dms.cyx.Api;

import com.galnovex.dms.cyx.bean.Dictdata_AppRolesBean;
import com.galnovex.dms.cyx.bean.Dictdata_AreaBean1;
import com.galnovex.dms.cyx.bean.Dictdata_ClueLevelBean;
import com.galnovex.dms.cyx.bean.Dictdata_CusLevelBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.NormalListResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PublicsApi {
    @GET("api/basedata/code/queryTcCode")
    Observable<NormalListResult<Dictdata_TCCodeBean>> getBaseDataDict(@Query("appId") String appId);

    @GET("api/basedata/region/listAllRegionData")
    Observable<Dictdata_AreaBean1> getProvinceCityDist();

    @GET("api/dmscloud.clue/clueBase/getAllLevel")
    Observable<NormalListResult<Dictdata_ClueLevelBean>> getClueLevelListInfo();

    @GET("api/dmscloud.interfaceServer/potentialManage/potenCusFollow/trackingtask")
    Observable<NormalListResult<Dictdata_CusLevelBean>> getCusLevelListInfo();

    /**
     * The reply is parsed as a bare JSON array, not a wrapper object.
     */
    @GET("api/sysManage/employee/empPotenialRoles")
    Observable<List<Dictdata_AppRolesBean>> empPotenialRoles();
}
