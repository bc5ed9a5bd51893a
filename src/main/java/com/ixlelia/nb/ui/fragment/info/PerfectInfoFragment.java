/*
 * Hub page that lists the verification steps (real name, contacts, bank card, carrier, credit
 * check) and opens each one in a container activity. The status is re-queried on every resume and
 * on each BackPressEvent, and PerfectInfoStatusSubscriber receives this fragment together with the
 * result. onClick picks the target page from the status flags and allows only the real-name page
 * and the privacy page until the user is verified. loadSelectedDevice and openSubmitOrder lead to
 * order submission and then finish the host activity.
 */
package com.ixlelia.nb.ui.fragment.info;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixlelia.nb.R;
import com.ixlelia.nb.app.ApiUrls;
import com.ixlelia.nb.app.App;
import com.ixlelia.nb.base.BaseFragment;
import com.ixlelia.nb.callback.BackPressEvent;
import com.ixlelia.nb.databinding.FragmentPerfectInfoBinding;
import com.ixlelia.nb.http.HttpManager;
import com.ixlelia.nb.ui.activity.ContainerActivity;
import com.ixlelia.nb.ui.activity.ContainerFullActivity;
import com.ixlelia.nb.util.PreferenceStore;
import com.ixlelia.nb.util.ToastUtil;
import com.ixlelia.nb.vo.DeviceVo;
import com.ixlelia.nb.vo.PerfectInfoStatusVo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PerfectInfoFragment extends BaseFragment<FragmentPerfectInfoBinding> implements View.OnClickListener {
    /**
     * Device for the order, set from preferences in loadSelectedDevice; openSubmitOrder reads its
     * id, so it must be non-null before that call.
     */
    DeviceVo selectedDevice;
    List<DeviceVo> deviceList;
    /**
     * Last status from the server; while it is null, onClick can only refresh it.
     */
    PerfectInfoStatusVo perfectInfoStatus;
    /**
     * Read in onCreate from the host intent's extras and false when the key is absent.
     */
    Boolean isSell = false;
    int isZhima;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_perfect_info;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isSell = getActivity().getIntent().getExtras().getBoolean("isSell", false);
    }

    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);

        binding.setPerfectInfoFragment(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Querying on every resume refreshes the flags after the user returns from any step page.
        queryPerfectInfo();
    }

    private void queryPerfectInfo() {
        HttpManager.getApi().queryPerfectInfo()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new PerfectInfoStatusSubscriber(this, activity));
    }

    /**
     * Every item gets a right arrow; state 1 also adds a grey check icon on the left, and any
     * other value shows the arrow alone. Bounds are set to the minimum size because
     * setCompoundDrawables draws with each drawable's existing bounds.
     */
    public void setItemStatus(int state, TextView textView) {
        Drawable right = getResources().getDrawable(R.mipmap.ic_arrow_right);
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        if (state == 1) {
            Drawable left = getResources().getDrawable(R.mipmap.ic_gray_ok);
            left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
            textView.setCompoundDrawables(left, null, right, null);
        } else {
            textView.setCompoundDrawables(null, null, right, null);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_user_privacy) {        // 用户隐私协议可以直接点击
            Bundle args = new Bundle();
            args.putString("page_title", "用户隐私协议");
            args.putString("page_name", "WebPageFragment");
            args.putString("url", ApiUrls.privacyAgreementUrl);
            openActivity(ContainerFullActivity.class, args);
            return;
        }

        // Without a status every remaining button only triggers a refresh, and the user has to
        // click again.
        if (perfectInfoStatus == null) {
            queryPerfectInfo();
            return;
        }

        // Real-name opens regardless of verification.
        switch (v.getId()) {
            case R.id.btn_real_name:
                Bundle args = new Bundle();
                args.putString("page_title", "实名认证");
                args.putString("page_name", "RealNameFragment");
                openActivity(ContainerFullActivity.class, args);
                return;
        }

        // Only isVerified 0 blocks; any other value lets the remaining buttons through.
        if (perfectInfoStatus.getIsVerified() == 0) {
            ToastUtil.showToast("请先进行实名认证");
            return;
        }

        switch (v.getId()) {
            case R.id.btn_address_book:
                Bundle args1 = new Bundle();
                args1.putString("page_title", "上传通讯录");
                // isPhone is passed as verifyStatus, so a value of 1 opens AddressBookFragment in
                // its update mode.
                args1.putInt("verifyStatus", perfectInfoStatus.getIsPhone());
                args1.putString("page_name", "AddressBookFragment");
                openActivity(ContainerActivity.class, args1);
                break;
            case R.id.btn_bind_bank:
                Bundle args2 = new Bundle();
                args2.putString("page_title", "绑定银行卡");
                // isCard 1 shows the already-bound card page; any other value opens the binding
                // form.
                if (perfectInfoStatus != null && perfectInfoStatus.getIsCard() == 1) {
                    args2.putString("page_name", "BankCardFragment");
                } else {
                    args2.putString("page_name", "BindBankCardFragment");
                }
                openActivity(ContainerActivity.class, args2);
                break;
            case R.id.btn_operator:
                Bundle args3 = new Bundle();
                args3.putString("page_title", "运营商");
                // isOperator 1 opens the success page in the full-screen container; otherwise the
                // form opens in the regular one.
                if (perfectInfoStatus.getIsOperator() == 1) {
                    args3.putString("page_name", "OperatorSuccessFragment");
                    openActivity(ContainerFullActivity.class, args3);
                } else {
                    args3.putString("page_name", "OperatorFragment");
                    openActivity(ContainerActivity.class, args3);
                }
                break;
            case R.id.btn_sesame_credit:
                // isZhima is set from the status by PerfectInfoStatusSubscriber.
                if (isZhima == 1) {
                    Bundle args4 = new Bundle();
                    args4.putString("page_title", "芝麻信用认证");
                    args4.putString("page_name", "WebPageFragment");
                    // The already-verified result page is a web page loaded from the configured
                    // API host plus "zm/zmSuccess".
                    args4.putString("url", App.getConfig().getApiHost() + "zm/zmSuccess");
                    openActivity(ContainerFullActivity.class, args4);
                } else {
                    Bundle args4 = new Bundle();
                    args4.putString("page_title", "芝麻信用认证");
                    args4.putString("page_name", "SesameFragment");
                    openActivity(ContainerActivity.class, args4);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackPressEvent(BackPressEvent event) {
        queryPerfectInfo();
    }

    final void loadSelectedDevice() {
        // A stored selection skips the device query; otherwise the list is fetched and the order
        // opens after it.
        String selectDevice = PreferenceStore.getString("select_device");
        if (!TextUtils.isEmpty(selectDevice)) {
            // The stored JSON is parsed straight into a DeviceVo and the order page opens without
            // querying the device list.
            selectedDevice = new Gson().fromJson(selectDevice, DeviceVo.class);
            openSubmitOrder();
        } else {
            // Passes true as openAfterLoad, so DeviceListSubscriber is told to continue to the
            // order after the list loads.
            queryDeviceList(true);
        }
    }

    private void queryDeviceList(boolean openAfterLoad) {
        HttpManager.getApi().devicelist()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new DeviceListSubscriber(this, activity, openAfterLoad));
    }

    /**
     * Needs selectedDevice to be set, passes its id as "deviceId", then finishes the host activity
     * so that Back does not return to this page.
     */
    final void openSubmitOrder() {
        Bundle args = new Bundle();
        args.putString("page_name", "SubmitOrderFragment");
        args.putString("deviceId", selectedDevice.getId());
        openActivity(ContainerFullActivity.class, args);
        getActivity().finish();
    }
}
