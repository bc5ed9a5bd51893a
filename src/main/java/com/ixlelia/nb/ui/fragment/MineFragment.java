/*
 * Account tab: supplies its own toolbar binding, sets the toolbar title during setup, and shows
 * the masked stored phone number on each resume. Settings, about, profile and message taps each
 * open ContainerActivity with a page title and the name of the fragment to show. The bank card tap
 * first queries perfect-info status, and its result goes to BankCardSubscriber.
 */
package com.ixlelia.nb.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixlelia.nb.R;
import com.ixlelia.nb.base.BaseFragment;
import com.ixlelia.nb.databinding.LayoutToolbarBinding;
import com.ixlelia.nb.databinding.MineFragmentBinding;
import com.ixlelia.nb.http.HttpManager;
import com.ixlelia.nb.ui.activity.ContainerActivity;
import com.ixlelia.nb.util.PreferenceStore;

public class MineFragment extends BaseFragment<MineFragmentBinding> implements View.OnClickListener {
    /**
     * Hands back the toolbar included in this fragment's own layout; initTitle then sets the title
     * on the toolbar field.
     */
    @Override
    protected LayoutToolbarBinding provideToolbarBinding() {
        return binding.toolbar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews() {
        binding.setFragment(this);
        initTitle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so a number stored while another page was on top shows on return;
        // 12345678901 is shown as 123****8901.
        final String phone = PreferenceStore.getString("userPhone");
        if (!TextUtils.isEmpty(phone)) {
            // Mask the middle digits of the phone number
            binding.tvPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7));
        }
    }

    private void initTitle() {
        toolbar.setTitleWithBackOption("我的", false, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_my_bank:
                // Does not open a page directly; it sends the perfect-info query and leaves the
                // next step to BankCardSubscriber.
                requestPerfectInfo();
                break;
            case R.id.tv_settings:
                // Each case builds its own differently named bundle because all switch cases share
                // one scope, so a second local named bundle would not compile.
                Bundle bundle = new Bundle();
                bundle.putString("page_title", "安全设置");
                bundle.putString("page_name", "SettingsFragment");
                openActivity(ContainerActivity.class, bundle);
                break;

            case R.id.tv_about_us:
                Bundle bundle2 = new Bundle();
                bundle2.putString("page_title", "关于我们");
                bundle2.putString("page_name", "AboutUsFragment");
                openActivity(ContainerActivity.class, bundle2);
                break;

            case R.id.tv_my_info:
                Bundle bundle3 = new Bundle();
                bundle3.putString("page_title", "完善资料");
                bundle3.putString("page_name", "PerfectInfoFragment");
                openActivity(ContainerActivity.class, bundle3);
                break;

            case R.id.tv_message:
                Bundle bundle4 = new Bundle();
                bundle4.putString("page_title", "消息中心");
                bundle4.putString("page_name", "MessageFragment");
                openActivity(ContainerActivity.class, bundle4);
                break;

        }
    }

    private void requestPerfectInfo() {
        HttpManager.getApi().queryPerfectInfo()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new BankCardSubscriber(this, activity));
    }
}
