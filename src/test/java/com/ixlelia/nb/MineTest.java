package com.ixlelia.nb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlelia.nb.app.App;
import com.ixlelia.nb.ui.activity.MainActivity;

import org.junit.Test;

import java.util.Collections;

public class MineTest extends AppTestBase {

    /**
     * Idling the main looper lets the tab switch finish before the caller looks up views.
     */
    private static MainActivity mineTab() {
        MainActivity main = startMain();
        main.findViewById(R.id.tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void mineShowsNoBackArrowAndTheMaskedPhoneAndOpensItsMenu() {
        signUp("13800138000", "abc123");
        MainActivity main = mineTab();
        View header = main.findViewById(R.id.ll_header);
        // Index 0 of the compound drawables is the left one; null means no back arrow.
        assertNull(((TextView) header.findViewById(R.id.tv_left)).getCompoundDrawables()[0]);
        // The middle four digits are masked: 13800138000 becomes 138****8000.
        assertEquals("138****8000", text(main, R.id.tv_phone));
        assertEquals("SettingsFragment", nextPage(main, R.id.tv_settings));
        assertEquals("AboutUsFragment", nextPage(main, R.id.tv_about_us));
        assertEquals("PerfectInfoFragment", nextPage(main, R.id.tv_my_info));
        assertEquals("MessageFragment", nextPage(main, R.id.tv_message));
    }

    @Test
    public void myBankCardAsksForRealNameFirstThenOpensTheBindForm() {
        signUp("13800138001", "abc123");
        MainActivity main = mineTab();
        main.findViewById(R.id.tv_my_bank).performClick();
        await(() -> "您尚未进行实名认证".equals(toast()));
        assertNull(shadowOf(main).getNextStartedActivity());

        realNameDone();
        Activity bind = open(main, R.id.tv_my_bank);
        assertEquals("BindBankCardFragment", bind.getIntent().getStringExtra("page_name"));
        assertTrue(visibleTexts(root(bind)).contains("绑定银行卡"));
    }

    @Test
    public void aboutUsShowsVersionAndServiceAndOpensServiceAndFeedback() {
        Activity about = open(mineTab(), R.id.tv_about_us);
        // The text shows twice once kf_name has loaded, as the label and as the service name.
        await(() -> Collections.frequency(visibleTexts(root(about)), "在线客服") == 2); // label and kf_name
        assertEquals("拿呗 V1.0", text(about, R.id.tv_version));
        about.findViewById(R.id.ll_service).performClick();
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(server.baseUrl() + "page/kf", web.getDataString());
        Activity feedback = open(about, R.id.tv_feedback);
        assertTrue(visibleTexts(root(feedback)).contains("意见反馈"));
    }

    @Test
    public void feedbackCountsTextRefusesEmptyAndClosesWhenSent() {
        signUp("13800138002", "abc123");
        Activity feedback = open(open(mineTab(), R.id.tv_about_us), R.id.tv_feedback);
        EditText content = feedback.findViewById(R.id.et_content);
        // Text made only of whitespace counts as empty.
        content.setText("   ");
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("内容不能为空", toast());
        assertFalse(feedback.isFinishing());

        content.setText("很好用");
        // The counter shows what is left: 200 - 3 characters = 197.
        assertEquals("197/200", text(feedback, R.id.tv_count));
        feedback.findViewById(R.id.btn_submit).performClick();
        await(feedback::isFinishing);
        assertEquals("意见反馈已提交", toast());
    }

    private static RecyclerView list(Activity messages) {
        return messages.findViewById(R.id.rv);
    }

    private static int titleColor(RecyclerView rv, int row) {
        return ((TextView) ((ViewGroup) rv.getChildAt(row)).getChildAt(0)).getCurrentTextColor();
    }

    @Test
    public void messagesPageToTheEndAndATapOpensTheMessageWhichThenReadsAsRead() {
        signUp("13800138003", "abc123");
        MainActivity main = mineTab();
        Activity messages = open(main, R.id.tv_message);
        RecyclerView rv = list(messages);
        await(() -> rv.getChildCount() == 15);
        assertEquals("系统升级通知", visibleTexts(rv).get(0));
        assertFalse(((SwipeRefreshLayout) rv.getParent()).isRefreshing());
        // The colour of an unread title, kept so it can be compared after reading.
        int unread = titleColor(rv, 0);
        // Port 1 refuses the connection, so the next page fails and shows the toast.
        App.getConfig().apiHost = "http://127.0.0.1:1/";
        rv.smoothScrollToPosition(14);
        await(() -> "网络连接失败，请稍后重试".equals(toast()));
        App.getConfig().apiHost = server.baseUrl();
        rv.smoothScrollToPosition(14);
        await(() -> visibleTexts(rv).contains("没有更多数据了"));
        // A failed page counted twice, or lost, would change this count.
        assertEquals(17, rv.getChildCount()); // 16 messages and the footer
        // Scrolling to the footer after the end asks for nothing more, so the count stays 17.
        rv.smoothScrollToPosition(16);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(17, rv.getChildCount());

        rv.getChildAt(0).performClick();
        Activity detail = openNext(messages);
        await(() -> visibleTexts(root(detail)).contains("2018-06-30 10:00:00"));
        assertTrue(visibleTexts(root(detail)).contains("系统升级通知"));

        RecyclerView again = list(open(main, R.id.tv_message));
        await(() -> again.getChildCount() == 15);
        // Only the message that was opened changes colour; the row below keeps the unread colour.
        assertTrue(titleColor(again, 0) != unread);
        assertEquals(unread, titleColor(again, 1));
    }

    @Test
    public void messagesShowTheEmptyViewWhenTheListCannotLoad() {
        // Logged out, the load fails with the toast and the list holds only the empty view, with
        // refreshing stopped.
        Activity messages = open(mineTab(), R.id.tv_message);
        await(() -> "请先登录".equals(toast()));
        assertEquals(1, list(messages).getChildCount());
        assertFalse(((SwipeRefreshLayout) list(messages).getParent()).isRefreshing());
        assertEquals("暂无数据", visibleTexts(list(messages)).get(0));
    }
}
