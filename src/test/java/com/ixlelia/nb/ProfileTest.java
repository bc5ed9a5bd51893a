package com.ixlelia.nb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixlelia.nb.app.ApiUrls;
import com.ixlelia.nb.app.App;
import com.ixlelia.nb.http.HttpManager;
import com.ixlelia.nb.ui.activity.ContainerActivity;
import com.ixlelia.nb.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Each test signs up, then drives the 完善资料 screen and one step through the UI, and checks what the
 * back end then reports.
 */
public class ProfileTest extends AppTestBase {
    /**
     * Also used as the bank-card phone and as the key for server.lastSmsCode. Masked, it shows as
     * 138****8000: the first three and last four digits are kept.
     */
    static final String PHONE = "13800138000";

    @Test
    public void perfectInfoGatesStepsOnRealNameAndReloads() {
        signUp(PHONE, "abc123");
        MainActivity main = startMain();
        main.findViewById(R.id.tab_mine).performClick();
        main.findViewById(R.id.tv_my_info).performClick();
        // Robolectric only records started activities, so the next screen is built from the intent
        // the row started.
        ActivityController<ContainerActivity> screen = Robolectric.buildActivity(ContainerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        Activity info = screen.get();
        settle();
        // Before real-name verification only its own row opens a page; the contacts row toasts and
        // starts nothing.
        assertEquals("RealNameFragment", nextPage(info, R.id.btn_real_name));
        assertNull(toast());
        info.findViewById(R.id.btn_address_book).performClick();
        assertEquals("请先进行实名认证", toast());
        assertNull(shadowOf(info).getNextStartedActivity());
        info.findViewById(R.id.tv_user_privacy).performClick();
        assertEquals(ApiUrls.privacyAgreementUrl, shadowOf(info).getNextStartedActivity().getStringExtra("url"));

        realNameDone();
        HttpManager.getApi().uploadContacts("[]").blockingFirst();
        // Pausing and resuming is what makes the screen fetch its status again, and the new labels
        // arrive asynchronously.
        screen.pause().resume();
        await(() -> visibleTexts(root(info)).containsAll(List.of("已认证", "已上传")));
        assertTrue(visibleTexts(info.findViewById(R.id.btn_real_name)).contains("已认证"));
    }

    @Test
    public void realNameFormSavesWithPhotosTheBackEndHolds() {
        signUp(PHONE, "abc123");
        uploadPhotos();
        Activity form = openLoaded(perfectInfo(), R.id.btn_real_name);
        View submit = form.findViewById(R.id.btn_next);
        field(form, "请输入真实姓名").setText("张三");
        field(form, "请输入详细地址").setText("幸福路1号");
        // This is 17 characters, one short of an 18-character ID, so submit stays disabled until
        // the X is added below.
        field(form, "请输入身份证号").setText("11010119900307123");
        form.findViewById(R.id.ll_address).performClick();
        settle();
        findText(dialog(), "确定").performClick();
        assertFalse(((TextView) form.findViewById(R.id.tv_address)).getText().toString().isEmpty());
        // Every field is filled, but the ID is still 17 characters long.
        assertFalse(submit.isEnabled());
        field(form, "请输入身份证号").setText("11010119900307123X");
        assertTrue(submit.isEnabled());
        form.findViewById(R.id.ll_education).performClick();
        findText(dialog(), "确定").performClick();
        submit.performClick();
        await(form::isFinishing);
        assertEquals("保存成功", toast());
        assertEquals(1, HttpManager.getApi().queryPerfectInfo().blockingFirst().getData().getIsVerified());
    }

    @Test
    public void photoRowsShowThePhotoAndTheRefusedScanLicenceOpensNoScan() {
        signUp(PHONE, "abc123");
        Activity form = openLoaded(perfectInfo(), R.id.btn_real_name);
        form.findViewById(R.id.iv_face).performClick();
        findText(dialog(), "查看").performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.browser).getVisibility());
        form.findViewById(R.id.iv_id_front).performClick();
        findText(dialog(), "拍照").performClick();
        idleFor(400);
        // The refused licence check ends in a toast and never opens the scanner, so no activity is
        // started.
        await(() -> "联网授权失败，请检查网络！".equals(toast()));
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void leavingRealNameAsksOnlyWhenSomethingChanged() {
        signUp(PHONE, "abc123");
        Activity info = perfectInfo();
        Activity form = openLoaded(info, R.id.btn_real_name);
        form.onBackPressed();
        assertTrue(form.isFinishing());
        form = openLoaded(info, R.id.btn_real_name);
        field(form, "请输入详细地址").setText("幸福路1号");
        form.onBackPressed();
        assertFalse(form.isFinishing());
        assertTrue(visibleTexts(dialog()).contains(form.getString(R.string.real_name_confirm_exit)));
        dialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(form.isFinishing());
    }

    @Test
    public void contactsUploadWhenAllowedAndToastWhenDenied() {
        signUp(PHONE, "abc123");
        realNameDone();
        Activity book = openLoaded(perfectInfo(), R.id.btn_address_book);
        book.findViewById(R.id.btn_next).performClick();
        // The permission request is an activity started for result. The reply uses the platform's
        // permission extras and denies READ_CONTACTS.
        Intent ask = shadowOf(book).getNextStartedActivityForResult().intent;
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.READ_CONTACTS})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(book).receiveResult(ask, Activity.RESULT_OK, answer);
        assertEquals("请允许读取通讯录权限", toast());

        // Registered under the contacts authority, so the app's contacts query reads the
        // provider's two rows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        book.findViewById(R.id.btn_next).performClick();
        await(() -> visibleTexts(root(book)).contains("手机通讯录已上传"));
        assertEquals("通讯录上传成功", toast());
        assertEquals(1, HttpManager.getApi().queryPerfectInfo().blockingFirst().getData().getIsPhone());
    }

    @Test
    public void bankCardBindsWithSmsCodeAndShowsTheMaskedCard() {
        signUp(PHONE, "abc123");
        realNameDone();
        Activity bind = openLoaded(perfectInfo(), R.id.btn_bind_bank);
        assertTrue(visibleTexts(dialog()).contains("请绑定本人储蓄卡"));
        dialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(visibleTexts(root(bind)).contains("张三"));
        TextView bank = bind.findViewById(R.id.tv_bank);
        // A number the bank lookup matches to no bank.
        type(bind, R.id.et_bank_card, "9999990000001234");
        await(() -> {   // the lookup shows no indicator
            // The row is clicked again until the lookup has answered, since there is no indicator
            // for settle to wait on.
            bank.performClick();
            return "暂不支持该银行卡".equals(toast());
        });

        type(bind, R.id.et_bank_card, "6222020000001234");
        await(() -> bank.getText().toString().equals("中国工商银行"));
        type(bind, R.id.et_phone, PHONE);
        bind.findViewById(R.id.tv_get_sms).performClick();
        await(() -> "验证码已发送".equals(toast()));
        assertFalse(bind.findViewById(R.id.tv_get_sms).isEnabled());
        type(bind, R.id.et_sms_code, server.lastSmsCode(PHONE));
        bind.findViewById(R.id.btn_next).performClick();
        settle();
        assertEquals("绑卡成功", toast());
        Activity card = openNext(bind);
        settle();
        // The card is masked to its first and last four digits: 6222020000001234 shows as
        // 6222********1234.
        assertTrue(visibleTexts(root(card)).containsAll(List.of("中国工商银行", "6222********1234")));

        assertEquals("BankCardFragment", nextPage(perfectInfo(), R.id.btn_bind_bank));
        card.findViewById(R.id.btn_reset).performClick();
        await(card::isFinishing);
        assertEquals("BindBankCardFragment", shadowOf(card).getNextStartedActivity().getStringExtra("page_name"));
    }

    @Test
    public void operatorCheckAsksForTheSmsCodeThenSucceeds() {
        signUp(PHONE, "abc123");
        realNameDone();
        Activity op = openLoaded(perfectInfo(), R.id.btn_operator);
        assertTrue(visibleTexts(root(op)).contains("138****8000"));
        type(op, R.id.et_pwd, "123456");
        // The first submission only makes the back end ask for an SMS code, which shows the code
        // row.
        op.findViewById(R.id.btn_next).performClick();
        settle();
        assertEquals(View.VISIBLE, op.findViewById(R.id.ll_sms_code).getVisibility());
        op.findViewById(R.id.btn_next).performClick();
        assertEquals("验证码不能为空", toast());
        type(op, R.id.et_code, server.lastSmsCode(PHONE));
        op.findViewById(R.id.btn_next).performClick();
        settle();
        Activity ok = openNext(op);
        assertTrue(visibleTexts(root(ok)).contains("恭喜你！运营商认证已完成"));
        ok.findViewById(R.id.btn_next).performClick();
        assertTrue(ok.isFinishing());
        assertTrue(op.isFinishing());
        assertEquals("OperatorSuccessFragment", nextPage(perfectInfo(), R.id.btn_operator));
    }

    @Test
    public void sesameOpensAlipayAuthThenTheSuccessPage() throws Exception {
        signUp(PHONE, "abc123");
        realNameDone();
        Activity sesame = openLoaded(perfectInfo(), R.id.btn_sesame_credit);
        sesame.findViewById(R.id.btn_next).performClick();
        settle();
        assertEquals("您尚未安装支付宝App，请前往应用市场下载", toast());

        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(sesame.getPackageManager()).installPackage(alipay);
        sesame.findViewById(R.id.btn_next).performClick();
        settle();
        Intent auth = shadowOf(sesame).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, auth.getAction());
        // Loading the auth link directly does what the payment app would, so the back end counts
        // authorisation as done.
        new OkHttpClient().newCall(new Request.Builder().url(auth.getDataString()).build()).execute().close();
        sesame.findViewById(R.id.btn_next).performClick();
        settle();
        // The page URL is the API host followed directly by zm/zmSuccess, with no separator added.
        assertEquals(App.getConfig().getApiHost() + "zm/zmSuccess", shadowOf(sesame).getNextStartedActivity().getStringExtra("url"));
        assertTrue(sesame.isFinishing());
        assertEquals("WebPageFragment", nextPage(perfectInfo(), R.id.btn_sesame_credit));
    }

    /** Mine tab → 完善资料, with its status loaded. */
    private Activity perfectInfo() {
        MainActivity main = startMain();
        main.findViewById(R.id.tab_mine).performClick();
        return openLoaded(main, R.id.tv_my_info);
    }

    /**
     * Waits out the loading indicator so callers see the loaded state.
     */
    private static Activity openLoaded(Activity from, int row) {
        Activity next = open(from, row);
        settle();
        return next;
    }

    /** Waits until no loading indicator shows. */
    private static void settle() {
        // getShownDialogs also keeps dismissed dialogs, so only the ones still showing count.
        await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && isHud(d)));
    }

    private static boolean isHud(Dialog d) {
        // A dialog counts as the loading indicator when its window holds any ProgressBar.
        return find(d.getWindow().getDecorView(), v -> v instanceof ProgressBar) != null;
    }

    /** The last dialog shown that still shows, other than the loading indicator. */
    private static View dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches newest first. With no such dialog the index falls below zero and get throws.
        for (int i = shown.size() - 1; ; i--) {
            if (shown.get(i).isShowing() && !isHud(shown.get(i))) {
                return shown.get(i).getWindow().getDecorView();
            }
        }
    }

    private static TextView field(Activity activity, String hint) {
        return (TextView) find(root(activity), v -> v instanceof TextView && hint.equals(String.valueOf(((TextView) v).getHint())));
    }

    /** The phone's contacts provider, with two numbers. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Every query gets the same two rows whatever the uri. addRow throws unless the
            // projection has exactly two columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"李四", "13900139000"});
            cursor.addRow(new Object[]{"王五", "13700137000"});
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
