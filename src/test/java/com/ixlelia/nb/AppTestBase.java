package com.ixlelia.nb;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlelia.nb.app.App;
import com.ixlelia.nb.http.ApiService;
import com.ixlelia.nb.http.HttpManager;
import com.ixlelia.nb.ui.activity.MainActivity;
import com.ixlelia.nb.util.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import backend.ApiServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Starts the back-end stand-in for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Sent as the photo data for every upload type.
     */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
    protected ApiServer server;

    @Before
    public void startServer() {
        server = ApiServer.start(0);
        // Pointed at this test's server before any request is made.
        App.getConfig().apiHost = server.baseUrl();
        // PreferenceStore keeps the first test's preferences (a static): start each test logged out.
        App.instance.clearLoginData();
        PreferenceStore.remove("userPhone");
        PreferenceStore.remove("select_device");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Registers a user through the app's API and stores the login as the app does. */
    public void signUp(String phone, String password) {
        // Requests a code first so lastSmsCode has one for register.
        HttpManager.getApi().getSmsCode(phone).blockingFirst();
        String token = HttpManager.getApi().register(phone, password, server.lastSmsCode(phone), "test")
                .blockingFirst().getData().get("token");
        PreferenceStore.putString("token", token);
        PreferenceStore.putString("userPhone", phone);
    }

    /** The photos the scans would have taken, uploaded through the app's API. */
    public static void uploadPhotos() {
        // Types 100, 101 and 102: three uploads.
        for (int type = 100; type <= 102; type++) {
            HttpManager.getApi().uploadPhoto(type, PNG).blockingFirst();
        }
    }

    /** Real name done through the app's API, as the real-name screen would. */
    public static void realNameDone() {
        uploadPhotos();
        HttpManager.getApi().saveRealNameInfo(Map.of("userName", "张三", "userCardNo", "11010119900307123X")).blockingFirst();
    }

    /** Fills every profile step through the app's API, as the profile screens would; no trade password if null. */
    public void completeProfile(String phone, String tradePassword) {
        ApiService api = HttpManager.getApi();
        realNameDone();
        api.uploadContacts("[]").blockingFirst();
        api.getBankSmsCode(phone, "ICBC", "6222021234567890").blockingFirst();
        // Uses the code that the bank SMS request above produced.
        api.bindBankCard(phone, "ICBC", "6222021234567890", server.lastSmsCode(phone)).blockingFirst();
        String jxl = api.operatorVerify(phone, "888888").blockingFirst().getData().getJxlToken();
        // The jxl token from the first step and the newest SMS code finish the operator check.
        api.operatorReVerify(phone, "888888", server.lastSmsCode(phone), jxl, "operator", "").blockingFirst();
        String authUrl = api.zhimaAuth().blockingFirst().getData().getAuthUrl();
        try {
            // Fetches the auth URL as a browser would; the body is closed unread.
            new OkHttpClient().newCall(new Request.Builder().url(authUrl).build()).execute().close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (tradePassword != null) {
            api.setPayPwd(tradePassword, tradePassword).blockingFirst();
        }
    }

    /** Runs the main looper until the condition holds (answers arrive from io threads). */
    public static void await(BooleanSupplier condition) {
        // Fails after 10 s of wall-clock time.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs queued main-looper work, such as posted answers, before each check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                // A short pause so io threads can deliver their answers.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts the activity that the given one asked for last, as Android would. */
    public static Activity openNext(Activity from) {
        // Consumes the most recent intent; a second call gets the one before it, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            fail("no activity started");
        }
        return Robolectric.buildActivity(classOf(intent), intent).setup().get();
    }

    /** Clicks the view and opens the screen it asks for. */
    public static Activity open(Activity from, int id) {
        from.findViewById(id).performClick();
        // peek leaves the intent for openNext to consume.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return openNext(from);
    }

    /** Clicks the view and gives the page the screen it asks for would show. */
    public static String nextPage(Activity from, int id) {
        from.findViewById(id).performClick();
        // Does not wait, so the click must start the screen at once. Otherwise the intent is null
        // and this throws.
        return shadowOf(from).getNextStartedActivity().getStringExtra("page_name");
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> classOf(Intent intent) {
        try {
            // Needs an explicit intent; one without a component throws here.
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps digits on a trade-password keypad (rows of three: 1-9, blank, 0, delete), then lets the entry end. */
    public static void typePin(ViewGroup keys, String digits) {
        for (char c : digits.toCharArray()) {
            // '1'-'9' map to keys 0-8 and '0' to key 10. For example, '5' → key 4 → row 1, column
            // 1, and '0' → row 3, column 1.
            int key = c == '0' ? 10 : c - '1';
            ((ViewGroup) keys.getChildAt(key / 3)).getChildAt(key % 3).performClick();
        }
        // Advances the main looper 300 ms so work posted after the last digit runs.
        idleFor(300);
    }

    /** The first view under the given one, in layout order, that passes the test. */
    public static View find(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        // Depth first, parent before children, so the first match in layout order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static View findText(View view, String text) {
        // contentEquals compares against the CharSequence, so styled text matches too.
        return find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The texts a person sees under the view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view hides its whole subtree, even visible children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
