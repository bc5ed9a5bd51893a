package com.ixlelia.nb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixlelia.nb.app.App;
import com.ixlelia.nb.http.HttpManager;
import com.ixlelia.nb.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class HomeOrderTest extends AppTestBase {
    static final String PHONE = "13800138000";

    /**
     * Exact match against each visible text, not a substring test.
     */
    static boolean shows(Activity a, String text) {
        return visibleTexts(root(a)).contains(text);
    }

    /**
     * Peeks rather than takes, so the intent stays queued for a later openNext or
     * getNextStartedActivity.
     */
    static Intent awaitStarted(Activity from) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).peekNextStartedActivity();
    }

    /**
     * Only the latest dialog counts, and only while it is showing, so an older dialog with the
     * same text cannot satisfy the wait.
     */
    static Dialog awaitDialogWith(String text) {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        return ShadowDialog.getLatestDialog();
    }

    /** The centre colour of the picture an image view shows (the back end's pictures are plain colours). */
    static int color(ImageView view) {
        // Returns 0 until a bitmap is shown; 0 never equals the opaque colours awaited, so colour
        // waits keep waiting.
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The centre pixel, e.g. (50, 30) for a 100x60 bitmap.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    // J2: the start loads the banners (autoplay) and the first device; a banner with a link opens its page.
    @Test
    public void homeShowsBannersAndFirstDeviceAndABannerOpensItsPage() {
        MainActivity main = startMain();
        ViewGroup banner = main.findViewById(R.id.banner);
        // Text, banner count and the first picture load separately, so all three are awaited
        // together.
        await(() -> shows(main, "iPhone X") && banner.getChildCount() == 4 && color((ImageView) banner.getChildAt(0)) == 0xFFFF6BA1);
        assertFalse(((SwipeRefreshLayout) banner.getParent().getParent()).isRefreshing());
        assertTrue(shows(main, "最高回收价：¥1500"));
        // After 3000 ms of idle time, autoplay should have brought the second banner into view.
        idleFor(3000);
        assertEquals(View.VISIBLE, banner.getChildAt(1).getVisibility());

        // A banner without a link starts nothing when tapped.
        banner.getChildAt(2).performClick();
        assertNull(shadowOf(main).peekNextStartedActivity());
        banner.getChildAt(0).performClick();
        assertEquals(server.baseUrl() + "page/banner1", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
    }

    // J3: "change device" lists the devices; a tap stores the choice and home shows it on return.
    @Test
    public void deviceListChoiceIsShownOnHome() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        await(() -> shows(main, "iPhone X"));
        main.findViewById(R.id.tv_change_device).performClick();
        Activity list = openNext(main);
        RecyclerView rv = list.findViewById(R.id.rv);
        await(() -> rv.getChildCount() == 15 && color(rv.getChildAt(1).findViewById(R.id.iv_phone)) == 0xFFD0A060);
        // Port 1 on localhost refuses the connection, so this page load fails with the network
        // toast.
        App.getConfig().apiHost = "http://127.0.0.1:1/";
        rv.scrollToPosition(14);
        await(() -> "网络连接失败，请稍后重试".equals(toast()));
        // The host is restored before the retry, so the same page is asked for again.
        App.getConfig().apiHost = server.baseUrl();
        rv.scrollToPosition(14);
        await(() -> shows(list, "没有更多数据了"));
        // If the failed page had been appended, or appended twice, this count would differ.
        assertEquals(18, rv.getChildCount()); // 17 devices, each once, and the footer
        assertTrue(shows(list, "荣耀 10") && shows(list, "64G"));

        rv.getChildAt(1).performClick();
        assertTrue(list.isFinishing());
        // Pausing and resuming makes home read the stored choice again.
        controller.pause().resume();
        await(() -> shows(main, "iPhone 8 Plus") && color(main.findViewById(R.id.iv_phone)) == 0xFFD0A060);
    }

    // J22: the quote, the PIN pad (a wrong password clears it), the order and its detail.
    @Test
    public void submitOrderWithTradePasswordOpensSuccessAndDetail() {
        signUp(PHONE, "abc12345");
        completeProfile(PHONE, "135790");
        MainActivity main = startMain();
        await(() -> shows(main, "iPhone X"));
        main.findViewById(R.id.btn_sell).performClick();
        // awaitStarted leaves the intent queued, so openNext below opens this same screen.
        assertEquals("1", awaitStarted(main).getStringExtra("deviceId"));
        Activity submit = openNext(main);
        await(() -> shows(submit, "1600.00") && shows(submit, "中国工商银行（7890）"));

        submit.findViewById(R.id.tv_service_protocol).performClick();
        assertEquals("WebPageFragment", shadowOf(submit).getNextStartedActivity().getStringExtra("page_name"));
        submit.findViewById(R.id.btn_next).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_keys) != null);
        Dialog pad = ShadowDialog.getLatestDialog();

        typePin(pad.findViewById(R.id.rv_keys), "111111");
        // A wrong PIN clears the pad, so the first dot hides again and nothing starts.
        await(() -> pad.findViewById(R.id.dot_1).getVisibility() == View.INVISIBLE);
        assertNull(shadowOf(submit).peekNextStartedActivity());
        typePin(pad.findViewById(R.id.rv_keys), "135790");
        Intent success = awaitStarted(submit);
        assertTrue(submit.isFinishing());
        assertEquals("100001", success.getStringExtra("orderId"));

        Activity done = openNext(submit);
        assertTrue(shows(done, "订单提交成功"));
        done.findViewById(R.id.btn_next).performClick();
        Activity detail = openNext(done);
        assertEquals("OrderDetailFragment", detail.getIntent().getStringExtra("page_name"));
        // Matches inside the joined text, because the device name may be part of a longer line.
        await(() -> visibleTexts(root(detail)).toString().contains("iPhone X"));
    }

    // J4 rules: logged out, incomplete profile, an order already in progress.
    @Test
    public void sellChecksLoginThenProfileThenBorrow() {
        MainActivity main = startMain();
        await(() -> shows(main, "iPhone X"));
        main.findViewById(R.id.btn_sell).performClick();
        assertEquals("CheckPhoneFragment", shadowOf(main).getNextStartedActivity().getStringExtra("page_name"));

        signUp(PHONE, "abc12345");
        main.findViewById(R.id.btn_sell).performClick();
        Dialog prompt = awaitDialogWith("请先完善资料");
        prompt.findViewById(R.id.btn_confirm).performClick();
        Intent perfect = shadowOf(main).getNextStartedActivity();
        assertEquals("PerfectInfoFragment", perfect.getStringExtra("page_name"));
        assertTrue(perfect.getBooleanExtra("isSell", false));

        completeProfile(PHONE, "135790");
        // Makes an order in progress directly through the API, so the third rule is what blocks
        // selling.
        HttpManager.getApi().applyLoan("1500.00", "100.00", "7", "1600.00", "135790", "d", "iPhone X", "android").blockingFirst();
        main.findViewById(R.id.btn_sell).performClick();
        awaitDialogWith("您有进行中的订单，暂不能再次申请");
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // J22 rule: without a trade password "next" opens the trade-password setting instead of the pad.
    @Test
    public void nextWithoutTradePasswordOpensSetting() {
        signUp(PHONE, "abc12345");
        // A null trade password leaves the profile without one.
        completeProfile(PHONE, null);
        MainActivity main = startMain();
        await(() -> shows(main, "iPhone X"));
        main.findViewById(R.id.btn_sell).performClick();
        awaitStarted(main);
        Activity submit = openNext(main);
        await(() -> shows(submit, "1600.00"));
        submit.findViewById(R.id.btn_next).performClick();
        Intent set = awaitStarted(submit);
        assertEquals("SetPayPwdFragment", set.getStringExtra("page_name"));
        assertEquals(0, set.getIntExtra("type", -1));
    }
}
