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
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ProfileTest extends AppTestBase {
    static final String PHONE = "13800138000";
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    @Test
    public void perfectInfoGatesStepsOnRealNameAndReloads() {
        signUp(PHONE, "abc123");
        MainActivity main = startMain();
        main.findViewById(R.id.tab_mine).performClick();
        main.findViewById(R.id.tv_my_info).performClick();
        ActivityController<ContainerActivity> screen = Robolectric.buildActivity(ContainerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        Activity info = screen.get();
        settle();
        info.findViewById(R.id.btn_address_book).performClick();
        assertEquals("请先进行实名认证", toast());
        assertNull(shadowOf(info).getNextStartedActivity());
        info.findViewById(R.id.tv_user_privacy).performClick();
        assertEquals(ApiUrls.privacyAgreementUrl, shadowOf(info).getNextStartedActivity().getStringExtra("url"));
        assertEquals("RealNameFragment", page(info, R.id.btn_real_name));

        realNameDone();
        screen.pause().resume();
        await(() -> visibleTexts(root(info)).contains("已认证"));
        assertEquals("BindBankCardFragment", page(info, R.id.btn_bind_bank));
        assertEquals("OperatorFragment", page(info, R.id.btn_operator));
        assertEquals("SesameFragment", page(info, R.id.btn_sesame_credit));
        Activity contacts = open(info, R.id.btn_address_book);
        HttpManager.getApi().uploadContacts("[]").blockingFirst();
        contacts.onBackPressed();
        await(() -> visibleTexts(root(info)).contains("已上传"));
    }

    @Test
    public void realNameFormSavesWithPhotosTheBackEndHolds() {
        signUp(PHONE, "abc123");
        uploadPhotos();
        Activity form = open(perfectInfo(), R.id.btn_real_name);
        View submit = form.findViewById(R.id.btn_next);
        field(form, "请输入真实姓名").setText("张三");
        field(form, "请输入详细地址").setText("幸福路1号");
        field(form, "请输入身份证号").setText("11010119900307123");
        form.findViewById(R.id.ll_address).performClick();
        settle();
        click(dialog(), "确定");
        assertFalse(((TextView) form.findViewById(R.id.tv_address)).getText().toString().isEmpty());
        assertFalse(submit.isEnabled());
        field(form, "请输入身份证号").setText("11010119900307123X");
        assertTrue(submit.isEnabled());
        form.findViewById(R.id.ll_education).performClick();
        click(dialog(), "确定");
        submit.performClick();
        await(form::isFinishing);
        assertEquals("保存成功", toast());
        assertEquals(1, HttpManager.getApi().queryPerfectInfo().blockingFirst().getData().getIsVerified());
    }

    @Test
    public void photoRowsShowThePhotoAndTheRefusedScanLicenceOpensNoScan() {
        signUp(PHONE, "abc123");
        Activity form = open(perfectInfo(), R.id.btn_real_name);
        form.findViewById(R.id.iv_face).performClick();
        click(dialog(), "查看");
        assertEquals(View.VISIBLE, form.findViewById(R.id.browser).getVisibility());
        form.findViewById(R.id.iv_id_front).performClick();
        click(dialog(), "拍照");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        await(() -> "联网授权失败，请检查网络！".equals(toast()));
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void leavingRealNameAsksOnlyWhenSomethingChanged() {
        signUp(PHONE, "abc123");
        Activity info = perfectInfo();
        Activity form = open(info, R.id.btn_real_name);
        form.onBackPressed();
        assertTrue(form.isFinishing());
        form = open(info, R.id.btn_real_name);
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
        Activity book = open(perfectInfo(), R.id.btn_address_book);
        book.findViewById(R.id.btn_next).performClick();
        Intent ask = shadowOf(book).getNextStartedActivityForResult().intent;
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.READ_CONTACTS})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(book).receiveResult(ask, Activity.RESULT_OK, answer);
        assertEquals("请允许读取通讯录权限", toast());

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
        Activity bind = open(perfectInfo(), R.id.btn_bind_bank);
        assertTrue(visibleTexts(dialog()).contains("请绑定本人储蓄卡"));
        dialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(visibleTexts(root(bind)).contains("张三"));
        TextView bank = bind.findViewById(R.id.tv_bank);
        type(bind, R.id.et_bank_card, "9999990000001234");
        await(() -> {   // the lookup shows no indicator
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
        assertTrue(visibleTexts(root(card)).containsAll(List.of("中国工商银行", "6222********1234")));

        assertEquals("BankCardFragment", page(perfectInfo(), R.id.btn_bind_bank));
        card.findViewById(R.id.btn_reset).performClick();
        await(card::isFinishing);
        assertEquals("BindBankCardFragment", shadowOf(card).getNextStartedActivity().getStringExtra("page_name"));
    }

    @Test
    public void operatorCheckAsksForTheSmsCodeThenSucceeds() {
        signUp(PHONE, "abc123");
        realNameDone();
        Activity op = open(perfectInfo(), R.id.btn_operator);
        assertTrue(visibleTexts(root(op)).contains("138****8000"));
        type(op, R.id.et_pwd, "123456");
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
        assertEquals("OperatorSuccessFragment", page(perfectInfo(), R.id.btn_operator));
    }

    @Test
    public void sesameOpensAlipayAuthThenTheSuccessPage() throws Exception {
        signUp(PHONE, "abc123");
        realNameDone();
        Activity sesame = open(perfectInfo(), R.id.btn_sesame_credit);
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
        new OkHttpClient().newCall(new Request.Builder().url(auth.getDataString()).build()).execute().close();
        sesame.findViewById(R.id.btn_next).performClick();
        settle();
        assertEquals(App.getConfig().getApiHost() + "zm/zmSuccess", shadowOf(sesame).getNextStartedActivity().getStringExtra("url"));
        assertTrue(sesame.isFinishing());
    }

    /** Mine tab → 完善资料, with its status loaded. */
    private Activity perfectInfo() {
        MainActivity main = startMain();
        main.findViewById(R.id.tab_mine).performClick();
        main.findViewById(R.id.tv_my_info).performClick();
        Activity info = openNext(main);
        settle();
        return info;
    }

    /** The photos the scans would have taken, uploaded through the app's API. */
    private static void uploadPhotos() {
        for (int type : new int[]{100, 101, 102}) {
            HttpManager.getApi().uploadPhoto(type, PNG).blockingFirst();
        }
    }

    private static void realNameDone() {
        uploadPhotos();
        Map<String, String> form = new HashMap<>();
        form.put("userName", "张三");
        form.put("userCardNo", "11010119900307123X");
        HttpManager.getApi().saveRealNameInfo(form).blockingFirst();
    }

    private static String page(Activity from, int row) {
        from.findViewById(row).performClick();
        return shadowOf(from).getNextStartedActivity().getStringExtra("page_name");
    }

    private static Activity open(Activity from, int row) {
        from.findViewById(row).performClick();
        Activity next = openNext(from);
        settle();
        return next;
    }

    /** Waits until no loading indicator shows. */
    private static void settle() {
        await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && isHud(d)));
    }

    private static boolean isHud(Dialog d) {
        return find(d.getWindow().getDecorView(), v -> v instanceof ProgressBar) != null;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The last dialog shown that still shows, other than the loading indicator. */
    private static View dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; ; i--) {
            if (shown.get(i).isShowing() && !isHud(shown.get(i))) {
                return shown.get(i).getWindow().getDecorView();
            }
        }
    }

    private static TextView field(Activity activity, String hint) {
        return (TextView) find(root(activity), v -> v instanceof TextView && hint.equals(String.valueOf(((TextView) v).getHint())));
    }

    private static void click(View root, String text) {
        find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())).performClick();
    }

    private static View find(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The phone's contacts provider, with two numbers. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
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
