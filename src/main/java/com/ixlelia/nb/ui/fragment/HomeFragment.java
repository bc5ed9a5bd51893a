/*
 * Home screen with a banner, a rolling view and the currently selected device. Home info loads
 * through pull-to-refresh, first triggered by a runnable posted on refreshLayout. On every resume
 * the selected device is read from the select_device preference, and if none is stored the device
 * list is fetched instead. The sell button checks login, then queries perfect-info status.
 * openSubmitOrder and requestBorrowCheck are package-visible and not called within this class.
 */
package com.ixlelia.nb.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.ixlelia.nb.R;
import com.ixlelia.nb.app.App;
import com.ixlelia.nb.base.BaseFragment;
import com.ixlelia.nb.databinding.FragmentHomeBinding;
import com.ixlelia.nb.http.HttpManager;
import com.ixlelia.nb.ui.activity.ContainerActivity;
import com.ixlelia.nb.ui.activity.ContainerFullActivity;
import com.ixlelia.nb.util.ImageLoader;
import com.ixlelia.nb.util.PreferenceStore;
import com.ixlelia.nb.vo.BannerVo;
import com.ixlelia.nb.vo.DeviceVo;
import com.ixlelia.nb.widgets.GlideImageLoader;

import java.util.List;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Set from the stored JSON in loadSelectedDevice; openSubmitOrder reads its id, so it must be
     * non-null before that runs.
     */
    DeviceVo selectedDevice;
    List<BannerVo> bannerList;

    List<DeviceVo> deviceList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews() {
        binding.setHomeFragment(this);
        activity.applyStatusBarOffset(binding.banner, true);
        initBanner();
        initListeners();
        refreshData();
    }

    private void initBanner() {
        binding.banner.setImageLoader(new GlideImageLoader())
                .setIndicatorGravity(6)
                .setOnBannerListener(new HomeBannerListener(this))
                .start();
    }


    private void initListeners() {
        binding.refreshLayout.setOnRefreshListener(this);
    }

    private void refreshData() {
        // Defers the first refresh out of initViews onto refreshLayout's queue.
        binding.refreshLayout.post(new HomeRefreshRunnable(this));
    }

    @Override
    public void onRefresh() {
        requestHomeInfo();
    }

    private void requestHomeInfo() {
        HttpManager.getApi().requestHomeInfo()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HomeInfoSubscriber(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The rolling view runs only between onResume and onPause, while the banner's autoplay
        // runs between onStart and onStop.
        binding.rollView.play();
        loadSelectedDevice();
    }

    private void loadSelectedDevice() {
        // The selected device is kept as JSON under select_device and re-read on each resume, so a
        // value stored while another page was on top shows when this page returns.
        String deviceJson = PreferenceStore.getString("select_device");
        if (!TextUtils.isEmpty(deviceJson)) {
            selectedDevice = new Gson().fromJson(deviceJson, DeviceVo.class);
            binding.setDeviceVo(selectedDevice);
            ImageLoader.loadImage(this, binding.ivPhone, R.mipmap.ic_mobile, selectedDevice.getPiceUrl());
        } else {
            // With nothing stored, fetches devices with openAfterLoad false.
            requestDevices(false);
        }
    }

    /**
     * openAfterLoad is only forwarded to HomeDeviceSubscriber; this calls the devicelist overload
     * with no page arguments, unlike the paged device list page.
     */
    final void requestDevices(boolean openAfterLoad) {
        HttpManager.getApi().devicelist()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HomeDeviceSubscriber(this, activity, openAfterLoad));
    }

    final void openSubmitOrder() {
        Bundle bundle = new Bundle();
        bundle.putString("page_name", "SubmitOrderFragment");
        bundle.putString("deviceId", selectedDevice.getId());
        openActivity(ContainerFullActivity.class, bundle);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sell:
                // Logged-out users go to the phone check page, titled with the app name, instead
                // of starting the sell flow.
                if (App.instance.isLoggedIn()) {
                    requestPerfectInfo();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("page_title", getString(R.string.app_name));
                    bundle.putString("page_name", "CheckPhoneFragment");
                    openActivity(ContainerActivity.class, bundle);
                }
                break;
            case R.id.tv_change_device:
                Bundle bundle = new Bundle();
                bundle.putString("page_title", "更换设备");
                bundle.putString("page_name", "DeviceListFragment");
                openActivity(ContainerActivity.class, bundle);
                break;
        }
    }

    private void requestPerfectInfo() {
        HttpManager.getApi().queryPerfectInfo()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new PerfectInfoSubscriber(this, activity));
    }

    final void requestBorrowCheck() {
        HttpManager.getApi().checkBorrow()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new BorrowCheckSubscriber(this, activity));
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.banner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.rollView.stop();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.banner.stopAutoPlay();
    }
}
