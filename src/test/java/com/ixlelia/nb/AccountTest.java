package com.ixlelia.nb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixlelia.nb.app.ApiUrls;
import com.ixlelia.nb.app.App;
import com.ixlelia.nb.callback.LogoutEvent;
import com.ixlelia.nb.http.HttpManager;
import com.ixlelia.nb.ui.activity.MainActivity;
import com.ixlelia.nb.util.PreferenceStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** J5–J11: the account screens. */
public class AccountTest extends AppTestBase {
    static final String PHONE = "13800000001";

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** "Get code" on the SMS screen; the code the back end sent for it (sign-up sent one before). */
    String newSmsCode(Activity sms) {
        String before = server.lastSmsCode(PHONE);
        click(sms, R.id.tv_get_sms);
        // Waits for a code that differs from the earlier one, so the sign-up code is never
        // returned.
        await(() -> !server.lastSmsCode(PHONE).equals(before));
        return server.lastSmsCode(PHONE);
    }

    static String page(Activity a) {
        // page_name names the fragment the screen shows.
        return a.getIntent().getStringExtra("page_name");
    }

    /** Home's sell button, not logged in, opens the phone check. */
    static Activity checkPhoneFromHome() {
        return open(startMain(), R.id.btn_sell);
    }

    /** Mine tab → settings, logged in. */
    static Activity settingsFromMine() {
        MainActivity main = startMain();
        click(main, R.id.tab_mine);
        Activity settings = open(main, R.id.tv_settings);
        // tv_pay is empty until the trade password state has loaded.
        await(() -> text(settings, R.id.tv_pay).length() > 0);
        return settings;
    }

    static void pin(Activity a, String digits) {
        typePin(a.findViewById(R.id.rv_keys), digits);
    }

    void registeredButLoggedOut() {
        signUp(PHONE, "abc123");
        // userPhone is kept, so the phone check is prefilled and leads to login.
        PreferenceStore.remove("token");
    }

    // ---- J5 ----
    @Test
    public void checkPhoneKeepsShortNumbersAndSendsANewOneToRegister() {
        // A stored phone is prefilled and enables Next.
        PreferenceStore.putString("userPhone", "13900000002");
        Activity check = checkPhoneFromHome();
        assertEquals("13900000002", text(check, R.id.et_phone));
        View next = check.findViewById(R.id.btn_next);
        assertTrue(next.isEnabled());
        click(check, R.id.iv_clear);
        assertEquals("", text(check, R.id.et_phone));
        assertEquals(View.GONE, check.findViewById(R.id.iv_clear).getVisibility());
        // Ten digits, one short, so Next is disabled. performClick still runs its listener, so the
        // click below gives the toast.
        type(check, R.id.et_phone, "1390000000");
        assertFalse(next.isEnabled());
        click(check, R.id.btn_next);
        assertEquals("请输入正确的手机号", toast());
        assertNull(shadowOf(check).peekNextStartedActivity());
        type(check, R.id.et_phone, PHONE);
        Activity register = open(check, R.id.btn_next);
        assertEquals("RegisterFragment", page(register));
        assertEquals(PHONE, PreferenceStore.getString("userPhone"));
    }

    // ---- J6 ----
    @Test
    public void registerSendsACodeWithCountdownAndLogsTheNewUserIn() {
        Activity check = checkPhoneFromHome();
        type(check, R.id.et_phone, PHONE);
        Activity reg = open(check, R.id.btn_next);
        TextView getSms = reg.findViewById(R.id.tv_get_sms);
        // Opening the register screen starts the 60 s countdown without a click.
        await(() -> "60s".equals(getSms.getText().toString()));
        assertFalse(getSms.isEnabled());
        // 61 s of main-looper time passes the 60 s countdown, so the button resets.
        idleFor(61000);
        assertEquals("获取验证码", getSms.getText().toString());
        assertTrue(getSms.isEnabled());

        click(reg, R.id.v_register_protocol);
        // The agreement link's intent is consumed here and never opened.
        assertEquals(ApiUrls.registerAgreementUrl, shadowOf(reg).getNextStartedActivity().getStringExtra("url"));
        click(reg, R.id.v_credit_protocol);
        Activity web = openNext(reg);
        assertEquals("WebPageFragment", page(web));
        assertEquals(ApiUrls.userServiceAgreementUrl, web.getIntent().getStringExtra("url"));

        View submit = reg.findViewById(R.id.btn_register);
        // With code 123 and a letters-only password the button stays disabled even once ticked;
        // code 12345 enables it.
        type(reg, R.id.et_code, "123");
        type(reg, R.id.et_pwd, "abcdef");
        click(reg, R.id.cb_agree);
        assertFalse(submit.isEnabled());
        type(reg, R.id.et_code, "12345");
        assertTrue(submit.isEnabled());
        // Unticking the box disables it again.
        click(reg, R.id.cb_agree);
        assertFalse(submit.isEnabled());
        click(reg, R.id.cb_agree);
        // abcdef passes the enable check but has no digit, so submit shows the rule toast.
        click(reg, R.id.btn_register);
        assertEquals("请设置6-20位字母加数字登录密码", toast());
        type(reg, R.id.et_pwd, "abc123");
        // The code the back end sent when the screen opened.
        type(reg, R.id.et_code, server.lastSmsCode(PHONE));
        click(reg, R.id.btn_register);
        await(reg::isFinishing);
        assertEquals("注册成功", toast());
        assertFalse(PreferenceStore.getString("token").isEmpty());
        // Registering also finishes the phone check screen beneath.
        assertTrue(check.isFinishing());
    }

    // ---- J7 ----
    @Test
    public void loginShowsTheMaskedPhoneRefusesBadPasswordsAndStoresTheLogin() {
        registeredButLoggedOut();
        Activity check = checkPhoneFromHome();
        Activity login = open(check, R.id.btn_next);
        assertEquals("LoginFragment", page(login));
        // This is PHONE with its middle four digits hidden.
        assertEquals("138****0001", text(login, R.id.tv_phone));
        // Digits only, so it is refused locally by the rule. abc1234 below passes the rule and is
        // refused by the back end.
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.btn_next);
        assertEquals("请输入6-20位字母加数字登录密码", toast());
        type(login, R.id.et_pwd, "abc1234");
        click(login, R.id.btn_next);
        await(() -> "密码错误".equals(toast()));
        type(login, R.id.et_pwd, "abc123");
        click(login, R.id.btn_next);
        await(login::isFinishing);
        assertEquals("登录成功", toast());
        assertFalse(PreferenceStore.getString("token").isEmpty());
        // A login leaves the password key empty.
        assertEquals("", PreferenceStore.getString("password"));
        assertTrue(check.isFinishing());
    }

    // ---- J8 ----
    @Test
    public void forgottenPasswordIsResetBySmsAndTheLoginScreenTakesTheNewOne() {
        registeredButLoggedOut();
        Activity login = open(checkPhoneFromHome(), R.id.btn_next);
        Activity sms = open(login, R.id.v_forget_pwd);
        assertEquals("138****0001", text(sms, R.id.tv_phone));
        // A three-digit code keeps Next disabled, but performClick still runs the listener and
        // shows the toast.
        type(sms, R.id.et_code, "123");
        assertFalse(sms.findViewById(R.id.btn_next).isEnabled());
        click(sms, R.id.btn_next);
        assertEquals("请正确填写验证码", toast());
        click(sms, R.id.tv_get_sms);
        await(() -> "60s".equals(text(sms, R.id.tv_get_sms)));
        type(sms, R.id.et_code, server.lastSmsCode(PHONE));
        Activity setPwd = open(sms, R.id.btn_next);
        // Seven letters and no digit, so it is refused.
        type(setPwd, R.id.et_pwd, "abcdefg");
        click(setPwd, R.id.btn_next);
        assertEquals("请设置6-20位字母加数字登录密码", toast());
        type(setPwd, R.id.et_pwd, "xyz789");
        Activity done = open(setPwd, R.id.btn_next);
        assertEquals("SetPwdSuccessFragment", page(done));
        assertTrue(visibleTexts(done.getWindow().getDecorView()).contains("找回登录密码成功"));
        assertTrue(setPwd.isFinishing() && sms.isFinishing());
        click(done, R.id.btn_next);
        assertTrue(done.isFinishing());
        // The success screen opens nothing when it closes; the login screen from before is still
        // there.
        assertNull(shadowOf(done).peekNextStartedActivity());

        // The login screen from before the reset is reused with the new password.
        type(login, R.id.et_pwd, "xyz789");
        click(login, R.id.btn_next);
        await(login::isFinishing);
        assertEquals("", PreferenceStore.getString("password"));
    }

    // ---- J9 ----
    public static class LogoutListener {
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void on(LogoutEvent e) {
            events.add(e);
        }
    }

    @Test
    public void settingsShowsTheTradePasswordStateAndLogsOut() {
        signUp(PHONE, "abc123");
        PreferenceStore.putString("password", "abc123");
        PreferenceStore.putString("select_device", "{}");
        Activity settings = settingsFromMine();
        // With no trade password on the back end, the row offers 设置.
        assertEquals("设置", text(settings, R.id.tv_pay));
        LogoutListener listener = new LogoutListener();
        EventBus.getDefault().register(listener);
        // Leave the home tab first, so the switch back to it on logout can be seen.
        click(App.mainActivity, R.id.tab_order);
        click(settings, R.id.btn_logout);
        EventBus.getDefault().unregister(listener);
        // The listener was unregistered above; exactly one LogoutEvent must have been posted.
        assertEquals(1, listener.events.size());
        assertTrue(settings.isFinishing());
        assertTrue(App.mainActivity.findViewById(R.id.tab_home).isSelected());
        for (String key : new String[]{"token", "password", "select_device"}) {
            assertEquals("", PreferenceStore.getString(key));
        }
    }

    @Test
    public void aRefusedLoginLogsOutAndOpensCheckPhoneInANewTask() {
        // A token the back end refuses, so opening settings asks for a login.
        PreferenceStore.putString("token", "expired");
        MainActivity main = startMain();
        click(main, R.id.tab_mine);
        click(main, R.id.tv_settings);
        Activity settings = openNext(main);
        await(() -> "请先登录".equals(toast()));
        Intent next = shadowOf(App.instance).getNextStartedActivity();
        assertEquals("CheckPhoneFragment", next.getStringExtra("page_name"));
        // It is started from the application, so it needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("", PreferenceStore.getString("token"));
        // The trade password state never arrives, so the row stays empty.
        assertEquals("", text(settings, R.id.tv_pay));
    }

    // ---- J10 ----
    @Test
    public void changePasswordChecksTheNewOneThenAsksToLogInAgain() {
        signUp(PHONE, "abc123");
        Activity change = open(settingsFromMine(), R.id.ll_login_pwd);
        View confirm = change.findViewById(R.id.btn_next);
        type(change, R.id.et_old_pwd, "abc123");
        assertFalse(confirm.isEnabled());
        // Five characters enable the button but fail the 6-20 rule on submit.
        type(change, R.id.et_new_pwd, "new12");
        assertTrue(confirm.isEnabled());
        click(change, R.id.btn_next);
        assertEquals("请输入6-20数字和字母组合的新密码", toast());
        type(change, R.id.et_new_pwd, "new123");
        Activity login = open(change, R.id.btn_next);
        assertEquals("密码修改成功，请重新登录", toast());
        assertEquals("LoginFragment", page(login));
        assertTrue(change.isFinishing());
    }

    @Test
    public void forgottenPasswordFromChangePasswordEndsAtLogin() {
        signUp(PHONE, "abc123");
        Activity settings = settingsFromMine();
        Activity change = open(settings, R.id.ll_login_pwd);
        Activity sms = open(change, R.id.v_forget_pwd);
        assertTrue(change.isFinishing());
        type(sms, R.id.et_code, newSmsCode(sms));
        Activity setPwd = open(sms, R.id.btn_next);
        type(setPwd, R.id.et_pwd, "xyz789");
        Activity done = open(setPwd, R.id.btn_next);
        // Resetting the login password clears the token and finishes settings.
        assertEquals("", PreferenceStore.getString("token"));
        assertTrue(settings.isFinishing());
        Activity login = open(done, R.id.btn_next);
        assertEquals("LoginFragment", page(login));
        assertTrue(done.isFinishing());
    }

    // ---- J11 ----
    @Test
    public void tradePasswordIsSetByTypingItTwice() {
        signUp(PHONE, "abc123");
        Activity set = open(settingsFromMine(), R.id.ll_pay_pwd);
        assertEquals("请设置6位交易密码", text(set, R.id.tv_tip));
        pin(set, "123456");
        assertEquals("请再次输入6位交易密码", text(set, R.id.tv_tip));
        pin(set, "123450");
        assertEquals("两次输入密码不一致，请重新设置", toast());
        pin(set, "123456");
        pin(set, "123456");
        await(set::isFinishing);
        assertEquals("交易密码设置成功", toast());
        // No log line may contain 12345, which both 123456 and 123450 begin with.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("12345")));
        // The back end now reports the trade password as set ("1").
        assertEquals("1", HttpManager.getApi().getPayPwdStatus().blockingFirst().getData());
    }

    @Test
    public void tradePasswordIsChangedAfterTheOldOneIsChecked() {
        signUp(PHONE, "abc123");
        // A trade password is set through the API so settings offers 修改.
        HttpManager.getApi().setPayPwd("111111", "111111").blockingFirst();
        Activity settings = settingsFromMine();
        assertEquals("修改", text(settings, R.id.tv_pay));
        Activity change = open(settings, R.id.ll_pay_pwd);
        assertEquals("请输入当前交易密码", text(change, R.id.tv_tip));
        pin(change, "111111");
        await(() -> "请设置新的6位交易密码".equals(text(change, R.id.tv_tip)));
        pin(change, "222222");
        pin(change, "222222");
        await(change::isFinishing);
        assertEquals("交易密码修改成功", toast());
        // Code 0 means the back end accepted 222222 as the current password.
        assertEquals(0, HttpManager.getApi().checkPayPwd("222222").blockingFirst().getCode());
    }

    @Test
    public void aWrongOldTradePasswordOffersRecoveryBySmsWhichSetsItAnew() {
        signUp(PHONE, "abc123");
        HttpManager.getApi().setPayPwd("111111", "111111").blockingFirst();
        Activity change = open(settingsFromMine(), R.id.ll_pay_pwd);
        // A wrong current password; the refusal shows a dialog whose cancel button offers
        // recovery.
        pin(change, "999999");
        // The loading dialog comes and goes first: wait for the retry dialog itself.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel) != null);
        TextView forgot = ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel);
        assertEquals("忘记密码", forgot.getText().toString());
        forgot.performClick();
        Activity sms = openNext(change);
        assertEquals("PayPwdSmsFragment", page(sms));
        assertTrue(change.isFinishing());
        type(sms, R.id.et_code, newSmsCode(sms));
        Activity set = open(sms, R.id.btn_next);
        assertEquals("请设置6位交易密码", text(set, R.id.tv_tip));
        pin(set, "333333");
        pin(set, "333333");
        await(set::isFinishing);
        assertTrue(sms.isFinishing());
    }
}
