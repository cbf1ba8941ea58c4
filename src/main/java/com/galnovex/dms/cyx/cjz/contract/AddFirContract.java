/*
 * Declares the view and presenter for saving a new record with images and a VIN lookup: files
 * upload as a batch of paths, answered with a MorePicBeanFir list, or one multipart part at a
 * time, and toSaveFir sends a field map.
 */
package com.galnovex.dms.cyx.cjz.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.dms.cyx.bean.MorePicBeanFir;
import com.galnovex.dms.cyx.bean.VinDetailBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface AddFirContract {

    interface View extends IBaseDisplay {
        void uplodesMoreHeadImgFirSuccess(List<MorePicBeanFir> mMorePicBeanFirs);
        void toSaveFirSuccess(String msg);
        void getVinDetailSuccess(VinDetailBean msg);
        void upLoadImgSuccess(String imgPath, int requestCode);

    }

    abstract class Presenter extends BasePresenter<AddFirContract.View> {
        public abstract void toUploadImageMore(List<String> files);
        public abstract void toSaveFir(Map<String, Object> map);
        /**
         * The int request code travels with the part, and upLoadImgSuccess also carries an int
         * request code.
         */
        public abstract void uplodesHeadImg(MultipartBody.Part imgs, int requestCode);
        public abstract void getVinDetail(String vin);
    }
}
