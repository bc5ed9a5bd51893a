package com.ixlelia.nb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlelia.nb.app.App;
import com.ixlelia.nb.http.ApiService;
import com.ixlelia.nb.http.HttpManager;
import com.ixlelia.nb.http.HttpResult;
import com.ixlelia.nb.ui.activity.ContainerActivity;
import com.ixlelia.nb.ui.activity.MainActivity;
import com.ixlelia.nb.util.DateUtil;
import com.ixlelia.nb.vo.SubmitVo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class OrdersTest extends AppTestBase {
    static final String PHONE = "13800138000";

    @Test
    public void ordersTabListsBothTypesColouredByStatusAndATapOpensTheDetail() {
        profile();
        cancelPaid(apply());
        String open = apply();
        MainActivity main = startMain();
        main.findViewById(R.id.tab_order).performClick();
        // Page 0 of the pager holds open orders and page 1 holds closed ones.
        RecyclerView openList = list(main, 0), closedList = list(main, 1);
        await(() -> findText(openList, "履约中") != null && findText(closedList, "已取消") != null);
        assertEquals(main.getColor(R.color.theme_text), statusColour(openList, "履约中"));
        // The closed tab must be selected before its texts count as visible.
        findText(main.findViewById(R.id.tab_layout), "已关闭").performClick();
        assertTrue(visibleTexts(root(main)).contains("已取消"));
        assertEquals(main.getColor(R.color.gray), statusColour(closedList, "已取消"));
        assertEquals(0xfff9f9f9, ((ColorDrawable) closedList.findViewById(R.id.root).getBackground()).getColor());
        openList.getChildAt(0).performClick();
        android.content.Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("OrderDetailFragment", next.getStringExtra("page_name"));
        assertEquals(open, next.getStringExtra("orderId"));
    }

    @Test
    public void ordersPagingStopsAtAShortPageAndARefreshStartsOver() {
        profile();
        // 16 closed orders make one full page of 15 and a short page of 1, after which paging
        // stops.
        for (int i = 0; i < 16; i++) {
            cancelPaid(apply());
        }
        ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = shown.get();
        main.findViewById(R.id.tab_order).performClick();
        RecyclerView closedList = list(main, 1);
        await(() -> closedList.getChildCount() == 15);
        // A failed load-more is asked for again on the next scroll.
        App.getConfig().apiHost = "http://127.0.0.1:1/";
        closedList.scrollToPosition(14);
        await(() -> "网络连接失败，请稍后重试".equals(toast()));
        // The failed load-more adds no rows, and the next scroll asks for the same page again.
        assertEquals(15, closedList.getChildCount());
        App.getConfig().apiHost = server.baseUrl();
        closedList.scrollToPosition(14);
        await(() -> visibleTexts(closedList).contains("没有更多数据了"));
        // 16 orders plus the footer.
        assertEquals(17, closedList.getChildCount());
        // Resuming refreshes from the first page, so only 15 rows remain.
        shown.pause().resume();
        await(() -> closedList.getChildCount() == 15);
    }

    @Test
    public void detailShowsBankAndProgressAndItsDialogCountsDownUntilDismissed() {
        profile();
        apply();
        Activity detail = detail().get();
        List<String> texts = visibleTexts(root(detail));
        assertTrue(texts.toString(), texts.contains("到账银行：中国工商银行（7890）") && texts.contains("iPhone X"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("履约期至")));
        detail.findViewById(R.id.btn_next).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView countdown = dialog.findViewById(R.id.tv_countdown);
        // The minutes may be 50 to 59, which leaves a slow run time to still match.
        assertTrue(countdown.getText().toString().matches("距离到期还有6天23时5\\d分"));
        // Clearing the text and idling 1 s shows that the timer rewrites it while the dialog is
        // up.
        countdown.setText("");
        idleFor(1000);
        assertTrue(countdown.getText().toString().startsWith("距离到期还有6天"));
        dialog.findViewById(R.id.btn_express_info).performClick();
        assertFalse(dialog.isShowing());
        // After dismissal the timer no longer writes, so the text stays empty.
        countdown.setText("");
        idleFor(2000);
        assertEquals("", countdown.getText().toString());
        // A deadline already past formats to an empty string.
        assertEquals("", DateUtil.formatCountdown("2000-01-01 00:00:00"));
    }

    @Test
    public void delayPaysByBankAfterTheTradePasswordAndClosesOnSuccess() {
        profile();
        String id = apply();
        Activity delay = operate(R.id.btn_delay);
        await(() -> visibleTexts(root(delay)).containsAll(List.of("延长履约期", "60.00")));
        delay.findViewById(R.id.btn_next).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_bank_pay).performClick();
        typePin(payKeys(), "123456");
        await(delay::isFinishing);
        Activity pay = openNext(delay);
        String url = pay.getIntent().getStringExtra("url");
        // Bank pay for a delay goes to baoFooPay with type=2; the cancel test below expects
        // huichao with type=1.
        assertTrue(url, url.endsWith("baoFooPay/userPay?orderId=" + id + "&type=2"));
        WebView web = pay.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The web view sends the same headers as the API calls.
        assertEquals(HttpManager.getHeaders(), shadowOf(web).getLastAdditionalHttpHeaders());
        // Once the order is paid, the redirect target is intercepted and closes the page.
        server.markPaid(id);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect(url)));
        assertTrue(pay.isFinishing());
        // The alipays scheme with the app absent only shows a toast and starts nothing.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "alipays://platformapi/startapp?x=1");
        assertEquals("请先安装支付宝APP", toast());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void cancelOffersAlipayOnlyWhenInstalledAndAFailedPaymentClosesThePage() {
        profile();
        String id = apply();
        Activity cancel = operate(R.id.btn_no_sell);
        await(() -> visibleTexts(root(cancel)).containsAll(List.of("取消订单", "1600.00")));
        cancel.findViewById(R.id.btn_next).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ali_pay).performClick();
        assertEquals("您尚未安装支付宝App，请前往应用市场下载", toast());
        // Registering a package with this name is what makes the app count as installed.
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(cancel.getPackageManager()).installPackage(alipay);
        cancel.findViewById(R.id.btn_next).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ali_pay).performClick();
        typePin(payKeys(), "123456");
        await(cancel::isFinishing);
        Activity pay = openNext(cancel);
        String url = pay.getIntent().getStringExtra("url");
        assertTrue(url, url.endsWith("huichao/userPay?orderId=" + id + "&type=1"));
        WebView web = pay.findViewById(R.id.web_view);
        // The order is not marked paid here; a failed payment also closes the page.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect(url)));
        assertTrue(pay.isFinishing());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "alipays://platformapi/startapp?x=1");
        // With the app installed, the scheme URL is started as the intent data.
        assertEquals("alipays://platformapi/startapp?x=1", shadowOf(pay).getNextStartedActivity().getDataString());
    }

    @Test
    public void expressInfoPicksACompanySavesTheNumberAndShowsItInTheProgress() {
        profile();
        apply();
        ActivityController<ContainerActivity> shown = detail();
        Activity detail = shown.get();
        detail.findViewById(R.id.btn_next).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_express_info).performClick();
        Activity express = openNext(detail);
        await(() -> visibleTexts(root(express)).contains("回收中心"));
        View submit = express.findViewById(R.id.btn_submit);
        // Submit stays disabled until both the company and the number are set.
        assertFalse(submit.isEnabled());
        express.findViewById(R.id.tv_express).performClick();
        // Confirming without moving the picker picks the company checked below.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        ((EditText) express.findViewById(R.id.et_express_no)).setText("SF123");
        assertTrue(visibleTexts(root(express)).contains("顺丰速运"));
        assertTrue(submit.isEnabled());
        submit.performClick();
        await(() -> findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "物流信息已提交") != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(express.isFinishing());
        // Resuming reloads the detail, which then shows the shipment in the progress.
        shown.pause().resume();
        await(() -> visibleTexts(root(detail)).contains("设备已寄出：顺丰速运 SF123"));
    }

    @Test
    public void bannerWebPageLoadsWithTheTokenAndBackWalksTheHistory() {
        signUp(PHONE, "abc123");
        MainActivity main = startMain();
        ViewGroup banner = main.findViewById(R.id.banner);
        await(() -> banner.getChildCount() > 1);
        banner.getChildAt(0).performClick();
        Activity page = openNext(main);
        WebView web = page.findViewById(R.id.web_view);
        assertEquals(server.baseUrl() + "page/banner1", shadowOf(web).getLastLoadedUrl());
        assertEquals(HttpManager.getHeaders(), shadowOf(web).getLastAdditionalHttpHeaders());
        assertTrue(web.getSettings().getJavaScriptEnabled() && web.getSettings().getDomStorageEnabled());
        assertTrue(visibleTexts(root(page)).contains("新用户专享"));
        // With web history, back goes back in the page; without it, back finishes the activity.
        shadowOf(web).setCanGoBack(true);
        page.findViewById(R.id.tv_left).performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        shadowOf(web).setCanGoBack(false);
        page.findViewById(R.id.tv_left).performClick();
        assertTrue(page.isFinishing());
    }

    // ---- helpers ----

    /** Orders tab, then a tap on the open order (the controller can resume the detail). */
    private static ActivityController<ContainerActivity> detail() {
        // The detail is built from the started intent, so callers get a controller they can pause
        // and resume.
        MainActivity main = startMain();
        main.findViewById(R.id.tab_order).performClick();
        RecyclerView openList = list(main, 0);
        await(() -> findText(openList, "履约中") != null);
        openList.getChildAt(0).performClick();
        ActivityController<ContainerActivity> shown =
                Robolectric.buildActivity(ContainerActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        await(() -> visibleTexts(root(shown.get())).contains("iPhone X"));
        return shown;
    }

    private static Activity operate(int choice) {
        Activity detail = detail().get();
        detail.findViewById(R.id.btn_next).performClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        return openNext(detail);
    }

    /** The keypad of the trade-password dialog that shows. */
    private static ViewGroup payKeys() {
        // Idling lets the dialog opened by the payment choice show before it is searched for.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the first showing dialog that has a keypad; get() throws if there is none.
        return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing)
                .map(d -> d.<ViewGroup>findViewById(R.id.rv_keys)).filter(v -> v != null).findFirst().get();
    }

    private static RecyclerView list(MainActivity main, int page) {
        // Both pager pages must exist before either list is looked up.
        await(() -> ((ViewGroup) main.findViewById(R.id.view_pager)).getChildCount() == 2);
        return ((ViewGroup) main.findViewById(R.id.view_pager)).getChildAt(page).findViewById(R.id.rv);
    }

    private static int statusColour(View list, String status) {
        return ((TextView) findText(list, status)).getCurrentTextColor();
    }

    private void profile() {
        signUp(PHONE, "abc123");
        completeProfile(PHONE, "123456");
    }

    /** Makes an order with the calls the submit-order screen makes. */
    private String apply() {
        ApiService api = HttpManager.getApi();
        // Device "1" is the device the home test expects the sell button to pass on.
        SubmitVo s = ok(api.submitOrderInfo("1").blockingFirst());
        return ok(api.applyLoan(s.getPerPayMoney(), s.getPenaltyAmount(), s.getPerformanceDay(), "1600.00", "123456",
                "device", s.getEquipmentName(), "android").blockingFirst());
    }

    private void cancelPaid(String id) {
        server.markPaid(id);
        // Requests the type=1 payment page for a paid order; the tests then expect the order in
        // the closed list as cancelled.
        redirect(server.baseUrl() + "baoFooPay/userPay?orderId=" + id + "&type=1");
    }

    private static <T> T ok(HttpResult<T> r) {
        // Code 0 means success; the server message becomes the failure text.
        assertEquals(r.getMsg(), 0, r.getCode());
        return r.getData();
    }

    /**
     * Fetches a page from this test's server and gives the URL it leads to (its own for a plain
     * page). ApiUrls fixes its host when first loaded, maybe by an earlier test's server.
     */
    private String redirect(String url) {
        url = server.baseUrl() + url.substring(url.indexOf('/', 8) + 1);
        try (InputStream in = new URL(url).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // i + 4 skips "url=", and the target runs up to the next quote; a page without "url="
            // gives back its own URL.
            int i = page.indexOf("url=");
            return i < 0 ? url : page.substring(i + 4, page.indexOf('"', i));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
