package android.databinding;

import android.view.View;

import com.ixlelia.nb.databinding.*;

/**
 * The app's layout-to-binding table, as the data-binding compiler would generate it: the root tag
 * {@code layout/<name>_0} of an inflated layout picks its binding class.
 */
class DataBinderMapper {

    static ViewDataBinding getDataBinder(DataBindingComponent component, View root) {
        Object tag = root.getTag();
        if (!(tag instanceof String)) {
            return null;
        }
        switch ((String) tag) {
            case "layout/activity_container_0":
                return ActivityContainerBinding.bind(root, component);
            case "layout/activity_container_full_0":
                return ActivityContainerFullBinding.bind(root, component);
            case "layout/dialog_alert_0":
                return AlertDialogBinding.bind(root, component);
            case "layout/dialog_pay_0":
                return PayDialogBinding.bind(root, component);
            case "layout/fragment_about_us_0":
                return AboutUsBinding.bind(root, component);
            case "layout/fragment_address_book_0":
                return AddressBookBinding.bind(root, component);
            case "layout/fragment_bank_card_0":
                return BankCardBinding.bind(root, component);
            case "layout/fragment_bind_bank_card_0":
                return BindBankCardBinding.bind(root, component);
            case "layout/fragment_change_pwd_0":
                return ChangePwdBinding.bind(root, component);
            case "layout/fragment_check_phone_0":
                return CheckPhoneBinding.bind(root, component);
            case "layout/fragment_delay_contract_0":
                return FragmentDelayContractBinding.bind(root, component);
            case "layout/fragment_express_info_0":
                return FragmentExpressInfoBinding.bind(root, component);
            case "layout/fragment_feedback_0":
                return FragmentFeedbackBinding.bind(root, component);
            case "layout/fragment_home_0":
                return FragmentHomeBinding.bind(root, component);
            case "layout/fragment_login_0":
                return FragmentLoginBinding.bind(root, component);
            case "layout/fragment_message_detail_0":
                return FragmentMessageDetailBinding.bind(root, component);
            case "layout/fragment_mine_0":
                return MineFragmentBinding.bind(root, component);
            case "layout/fragment_operator_0":
                return OperatorFragmentBinding.bind(root, component);
            case "layout/fragment_order_0":
                return FragmentOrderBinding.bind(root, component);
            case "layout/fragment_order_cancel_0":
                return FragmentOrderCancelBinding.bind(root, component);
            case "layout/fragment_order_detail_0":
                return FragmentOrderDetailBinding.bind(root, component);
            case "layout/fragment_perfect_info_0":
                return FragmentPerfectInfoBinding.bind(root, component);
            case "layout/fragment_pwd_sms_0":
                return PwdSmsBinding.bind(root, component);
            case "layout/fragment_real_name_0":
                return RealNameBinding.bind(root, component);
            case "layout/fragment_register_0":
                return RegisterBinding.bind(root, component);
            case "layout/fragment_sesame_0":
                return SesameBinding.bind(root, component);
            case "layout/fragment_set_pay_pwd_0":
                return SetPayPwdBinding.bind(root, component);
            case "layout/fragment_set_pwd_0":
                return SetPwdFragmentBinding.bind(root, component);
            case "layout/fragment_settings_0":
                return SettingsFragmentBinding.bind(root, component);
            case "layout/fragment_submit_order_0":
                return SubmitOrderFragmentBinding.bind(root, component);
            case "layout/fragment_success_0":
                return SuccessFragmentBinding.bind(root, component);
            case "layout/fragment_web_0":
                return WebFragmentBinding.bind(root, component);
            case "layout/item_device_list_0":
                return ItemDeviceListBinding.bind(root, component);
            case "layout/item_grid_keyboard_0":
                return ItemGridKeyboardBinding.bind(root, component);
            case "layout/item_message_0":
                return MessageItemBinding.bind(root, component);
            case "layout/item_order_list_0":
                return OrderItemBinding.bind(root, component);
            case "layout/item_order_progress_axis_0":
                return OrderProgressAxisBinding.bind(root, component);
            case "layout/layout_input_keyboard_0":
                return LayoutInputKeyboardBinding.bind(root, component);
            case "layout/layout_no_data_0":
                return LayoutNoDataBinding.bind(root, component);
            case "layout/layout_refresh_list_0":
                return LayoutRefreshListBinding.bind(root, component);
            case "layout/layout_toolbar_0":
                return LayoutToolbarBinding.bind(root, component);
            default:
                return null;
        }
    }
}
