package com.jalrator.textile.common.takephoto;

import androidx.fragment.app.Fragment;

import com.jalrator.textile.common.activity.BaseView;

/**
 * Contract between the photo screen and its presenter.
 */
public interface TakePhotoContract {
    interface Presenter {

        /**
         * Called from the fragment's onResume.
         */
        void start();
        /**
         * 打开相册
         *
         * @param fragment 数据回调对象
         * @param title    标题
         * @param reqCode  请求代码
         */
        void openGallery(Fragment fragment, String title, int reqCode);
    }

    interface View extends BaseView<Presenter> {
    }
}
