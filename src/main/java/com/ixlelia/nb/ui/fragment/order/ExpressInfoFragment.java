/*
 * Lets the user submit shipping details for an order. It loads logistics info for orderId and
 * watches the tracking-number field. It keeps hasCompany and hasNumber so the submit button is
 * enabled only when both are set. hasCompany, hasNumber, companies and selectedIndex are
 * package-visible for the watcher, subscriber and picker classes in this package. Submitting sends
 * the trimmed tracking number and the chosen company's value through saveLogistics to
 * ExpressSubmitSubscriber.
 */
package com.ixlelia.nb.ui.fragment.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixlelia.nb.R;
import com.ixlelia.nb.base.BaseFragment;
import com.ixlelia.nb.databinding.FragmentExpressInfoBinding;
import com.ixlelia.nb.http.HttpManager;
import com.ixlelia.nb.util.ToastUtil;
import com.ixlelia.nb.vo.RadioVo;
import com.ixlelia.nb.widgets.OptionsDialog;

import java.util.ArrayList;
import java.util.List;

public class ExpressInfoFragment extends BaseFragment<FragmentExpressInfoBinding> implements View.OnClickListener {
    private String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_express_info;
    }

    @Override
    protected void initViews() {
        binding.setExpressInfoFragment(this);
        initArguments();
        bindInputListener();
        initData();
    }

    private void initArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderId = bundle.getString("orderId");
        }
    }

    //绑定输入监听
    private void bindInputListener() {
        binding.etExpressNo.addTextChangedListener(new ExpressInfoTextWatcher(this));
    }

    /**
     * Both start false; updateSubmitState enables the button only when both are true, and anything
     * that changes them must call it again.
     */
    boolean hasCompany, hasNumber;

    final void updateSubmitState() {
        if (hasCompany && hasNumber) {
            binding.btnSubmit.setEnabled(true);
        } else {
            binding.btnSubmit.setEnabled(false);
        }
    }

    private void initData() {
        loadLogistics();
    }

    private void loadLogistics() {
        // With no orderId, nothing is loaded, so companies stays empty and the company picker
        // never opens.
        if (!TextUtils.isEmpty(orderId)) {
            HttpManager.getApi().logisticsInfo(orderId)
                    .compose(HttpManager.handleObservable(this))
                    .subscribe(new ExpressInfoSubscriber(this, activity));
        }
    }

    List<RadioVo> companies = new ArrayList<>();
    int selectedIndex;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                submitLogistics();
                break;
            case R.id.tv_express:
                // The picker opens only once the company list has entries; while it is empty, a
                // tap does nothing.
                if (companies != null && !companies.isEmpty()) {
                    // Preselects the current choice, which is index 0 before any pick.
                    new OptionsDialog<RadioVo>(activity)
                            .setOptions(companies)
                            .setSelectedIndexes(selectedIndex)
                            .showPicker(new ExpressPickerListener(this));
                }
                break;
        }
    }

    private void submitLogistics() {
        if (!TextUtils.isEmpty(orderId)) {
            // Trimmed so a number made only of spaces counts as empty.
            String trackingNo = binding.etExpressNo.getText().toString().trim();
            if (TextUtils.isEmpty(trackingNo)) {
                ToastUtil.showToast("请输入快递单号");
                return;
            }
            // The checks run in order, so with neither field filled only the tracking-number toast
            // shows.
            if (!hasCompany) {
                ToastUtil.showToast("请选择快递公司");
                return;
            }

            // selectedIndex must lie inside companies; its value, not the list position, is what
            // the server receives.
            int companyValue = companies.get(selectedIndex).getValue();

            //提交物流信息
            HttpManager.getApi().saveLogistics(orderId, trackingNo, companyValue)
                    .compose(HttpManager.handleObservable(this))
                    .subscribe(new ExpressSubmitSubscriber(this, activity));
        }
    }
}
