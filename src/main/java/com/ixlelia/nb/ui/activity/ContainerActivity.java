package com.ixlelia.nb.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixlelia.nb.R;
import com.ixlelia.nb.base.BaseActivity;
import com.ixlelia.nb.base.BaseFragment;
import com.ixlelia.nb.callback.BackPressEvent;
import com.ixlelia.nb.databinding.ActivityContainerBinding;
import com.ixlelia.nb.ui.fragment.AboutUsFragment;
import com.ixlelia.nb.ui.fragment.ChangePwdFragment;
import com.ixlelia.nb.ui.fragment.CheckPhoneFragment;
import com.ixlelia.nb.ui.fragment.DeviceListFragment;
import com.ixlelia.nb.ui.fragment.FeedbackFragment;
import com.ixlelia.nb.ui.fragment.LoginFragment;
import com.ixlelia.nb.ui.fragment.MessageDetailFragment;
import com.ixlelia.nb.ui.fragment.MessageFragment;
import com.ixlelia.nb.ui.fragment.PayWebFragment;
import com.ixlelia.nb.ui.fragment.PwdSmsFragment;
import com.ixlelia.nb.ui.fragment.RegisterFragment;
import com.ixlelia.nb.ui.fragment.SetPayPwdFragment;
import com.ixlelia.nb.ui.fragment.SetPwdFragment;
import com.ixlelia.nb.ui.fragment.SettingsFragment;
import com.ixlelia.nb.ui.fragment.SuccessFragment;
import com.ixlelia.nb.ui.fragment.WebPageFragment;
import com.ixlelia.nb.ui.fragment.info.AddressBookFragment;
import com.ixlelia.nb.ui.fragment.info.BankCardFragment;
import com.ixlelia.nb.ui.fragment.info.BindBankCardFragment;
import com.ixlelia.nb.ui.fragment.info.OperatorFragment;
import com.ixlelia.nb.ui.fragment.info.PerfectInfoFragment;
import com.ixlelia.nb.ui.fragment.info.RealNameFragment;
import com.ixlelia.nb.ui.fragment.info.SesameFragment;
import com.ixlelia.nb.ui.fragment.order.DelayContractFragment;
import com.ixlelia.nb.ui.fragment.order.ExpressInfoFragment;
import com.ixlelia.nb.ui.fragment.order.OrderCancelFragment;
import com.ixlelia.nb.ui.fragment.order.OrderDetailFragment;
import com.ixlelia.nb.ui.fragment.order.SubmitOrderFragment;
import com.ixlelia.nb.util.TitleBarController;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the fragment named by the page_name extra under a title bar titled page_title.
 */
public class ContainerActivity extends BaseActivity {

    private BaseFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityContainerBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_container);
        new TitleBarController(this, binding.toolbarBinding).setTitle(getIntent().getStringExtra("page_title"));
        fragment = showPage(this);
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new BackPressEvent());
        if (!fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Adds the page_name fragment, with all the extras as its arguments, to R.id.container.
     */
    static BaseFragment showPage(BaseActivity activity) {
        Bundle extras = activity.getIntent().getExtras();
        BaseFragment page = newPage(extras.getString("page_name"));
        page.setArguments(extras);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.container, page).commit();
        return page;
    }

    private static BaseFragment newPage(String pageName) {
        switch (pageName) {
            case "AboutUsFragment":
                return new AboutUsFragment();
            case "ChangePwdFragment":
                return new ChangePwdFragment();
            case "CheckPhoneFragment":
                return new CheckPhoneFragment();
            case "DeviceListFragment":
                return new DeviceListFragment();
            case "FeedbackFragment":
                return new FeedbackFragment();
            case "LoginFragment":
                return new LoginFragment();
            case "MessageFragment":
                return new MessageFragment();
            case "MessageDetailFragment":
                return new MessageDetailFragment();
            // PwdSmsFragment tells the two flows apart by page_name.
            case "PwdSmsFragment":
            case "PayPwdSmsFragment":
                return new PwdSmsFragment();
            case "RegisterFragment":
                return new RegisterFragment();
            case "SetPayPwdFragment":
                return new SetPayPwdFragment();
            case "SetPwdFragment":
                return new SetPwdFragment();
            case "SettingsFragment":
                return new SettingsFragment();
            case "WebPageFragment":
                return new WebPageFragment();
            case "PayWebFragment":
                return new PayWebFragment();
            // SuccessFragment tells the three flows apart by page_name.
            case "OperatorSuccessFragment":
            case "SetPwdSuccessFragment":
            case "SubmitOrderSuccessFragment":
                return new SuccessFragment();
            case "AddressBookFragment":
                return new AddressBookFragment();
            case "BankCardFragment":
                return new BankCardFragment();
            case "BindBankCardFragment":
                return new BindBankCardFragment();
            case "OperatorFragment":
                return new OperatorFragment();
            case "PerfectInfoFragment":
                return new PerfectInfoFragment();
            case "RealNameFragment":
                return new RealNameFragment();
            case "SesameFragment":
                return new SesameFragment();
            case "ExpressInfoFragment":
                return new ExpressInfoFragment();
            case "OrderDetailFragment":
                return new OrderDetailFragment();
            case "DelayContractFragment":
                return new DelayContractFragment();
            case "OrderCancelFragment":
                return new OrderCancelFragment();
            case "SubmitOrderFragment":
                return new SubmitOrderFragment();
            default:
                throw new IllegalArgumentException("Unknown page_name: " + pageName);
        }
    }
}
