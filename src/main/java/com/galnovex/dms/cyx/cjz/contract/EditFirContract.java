/*
 * Declares the view and presenter for editing an existing record: getDetail loads a FirDetailBean
 * by ftqrecordId, images upload in a batch or singly, a VIN can be looked up, and toUpdateFir
 * sends the changed fields for that same id.
 */
package com.galnovex.dms.cyx.cjz.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.dms.cyx.bean.FirDetailBean;
import com.galnovex.dms.cyx.bean.MorePicBeanFir;
import com.galnovex.dms.cyx.bean.VinDetailBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface EditFirContract {

    interface View extends IBaseDisplay {
        void toUpdateFirSuccess(String msg);
        void getFirDetailSuccess(FirDetailBean msg);
        void uplodesMoreHeadImgFirSuccess(List<MorePicBeanFir> mMorePicBeanFirs);
        void getVinDetailSuccess(VinDetailBean msg);
        void upLoadImgSuccess(String imgPath, int requestCode);
        /**
         * Unlike AddFirContract's view, this one has an error callback for a failed batch upload,
         * delivered as a message string.
         */
        void uplodesMoreHeadImgFirError(String msg);
    }

    abstract class Presenter extends BasePresenter<EditFirContract.View> {
        public abstract void toUploadImageMore(List<String> files);
        public abstract void toUpdateFir(String ftqrecordId, Map<String, Object> map);

        public abstract void getDetail(String ftqrecordId);
        public abstract void uplodesHeadImg(MultipartBody.Part imgs, int requestCode);
        public abstract void getVinDetail(String vin);
    }
}
