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
        return switch (pageName) {
            case "AboutUsFragment" -> new AboutUsFragment();
            case "ChangePwdFragment" -> new ChangePwdFragment();
            case "CheckPhoneFragment" -> new CheckPhoneFragment();
            case "DeviceListFragment" -> new DeviceListFragment();
            case "FeedbackFragment" -> new FeedbackFragment();
            case "LoginFragment" -> new LoginFragment();
            case "MessageFragment" -> new MessageFragment();
            case "MessageDetailFragment" -> new MessageDetailFragment();
            // PwdSmsFragment tells the two flows apart by page_name.
            case "PwdSmsFragment", "PayPwdSmsFragment" -> new PwdSmsFragment();
            case "RegisterFragment" -> new RegisterFragment();
            case "SetPayPwdFragment" -> new SetPayPwdFragment();
            case "SetPwdFragment" -> new SetPwdFragment();
            case "SettingsFragment" -> new SettingsFragment();
            case "WebPageFragment" -> new WebPageFragment();
            case "PayWebFragment" -> new PayWebFragment();
            // SuccessFragment tells the three flows apart by page_name.
            case "OperatorSuccessFragment", "SetPwdSuccessFragment", "SubmitOrderSuccessFragment" -> new SuccessFragment();
            case "AddressBookFragment" -> new AddressBookFragment();
            case "BankCardFragment" -> new BankCardFragment();
            case "BindBankCardFragment" -> new BindBankCardFragment();
            case "OperatorFragment" -> new OperatorFragment();
            case "PerfectInfoFragment" -> new PerfectInfoFragment();
            case "RealNameFragment" -> new RealNameFragment();
            case "SesameFragment" -> new SesameFragment();
            case "ExpressInfoFragment" -> new ExpressInfoFragment();
            case "OrderDetailFragment" -> new OrderDetailFragment();
            case "DelayContractFragment" -> new DelayContractFragment();
            case "OrderCancelFragment" -> new OrderCancelFragment();
            case "SubmitOrderFragment" -> new SubmitOrderFragment();
            default -> throw new IllegalArgumentException("Unknown page_name: " + pageName);
        };
    }
}
