/*
 * Application entry point that stores itself in a static field, then in onCreate sets up toasts
 * and copies the install channel and app name from the APK's Walle channel data into AppConfig. It
 * also offers a lazily built AppConfig, a login check based on a stored token, and a logout
 * routine that wipes stored credentials, posts a LogoutEvent and starts a new task on the
 * phone-check page.
 */
package com.ixlelia.nb.app;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.walle.WalleChannelReader;
import com.ixlelia.nb.R;
import com.ixlelia.nb.callback.LogoutEvent;
import com.ixlelia.nb.ui.activity.ContainerActivity;
import com.ixlelia.nb.ui.activity.MainActivity;
import com.ixlelia.nb.util.MiscUtils;
import com.ixlelia.nb.util.PreferenceStore;
import com.ixlelia.nb.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class App extends Application {
	public static App instance;
	public static MainActivity mainActivity;
	private static AppConfig mConfig = null;

	@Override
	public void onCreate() {
		super.onCreate();
		// Must run before initSdk, because getContext dereferences instance and ToastUtil.init
		// calls it.
		instance = this;
		initEarly();
		initSdk();
		initExtra();
	}

	private void initExtra() {

	}

	private void initSdk() {
		ToastUtil.init(getContext());
		initChannel();
	}

	private void initChannel() {
		// Falls back to the current AppConfig channel when the APK carries none, so the setter
		// below only runs for a non-empty value.
		String channel = WalleChannelReader.getChannel(getApplicationContext(), AppConfig.getChannel());
		String appName = "";
		Map<String, String> map = WalleChannelReader.getChannelExtraInfo(getApplicationContext());
		// The app name comes only from the extra-info map's "name" entry; a missing map or key
		// leaves appName empty and AppConfig unchanged.
		if (map != null && map.size() > 0) {
			appName = map.get("name");
		}
		if (!TextUtils.isEmpty(channel)) {
			AppConfig.setChannel(channel);
		}
		if (!TextUtils.isEmpty(appName)) {
			AppConfig.setAppName(appName);
		}
		Log.i("当前渠道", channel);
	}

	private void initEarly() {

	}

	public static Context getContext() {
		return instance.getApplicationContext();
	}

	public static String getAppName(){
		return getContext().getResources().getString(R.string.app_name);
	}

	public static AppConfig getConfig() {
		if (mConfig == null) {
			mConfig = new AppConfig();
		}
		return mConfig;
	}

	public boolean isLoggedIn() {
		// Logged in means a non-empty stored token; a missing or empty token counts as logged out.
		String token = PreferenceStore.getString("token");
		if (!TextUtils.isEmpty(token)) {
			return true;
		}
		return false;
	}

	public void logout() {
		// Credentials are cleared before the event is posted, so isLoggedIn already returns false
		// for any subscriber.
		clearLoginData();
		EventBus.getDefault().post(new LogoutEvent());
		Bundle bundle = new Bundle();
		// The container page receives the app name as its title and the page to show by class
		// name.
		bundle.putString("page_title", getContext().getResources().getString(R.string.app_name));
		bundle.putString("page_name", "CheckPhoneFragment");
		MiscUtils.startActivityNewTask(ContainerActivity.class, bundle);
	}

	/**
	 * 清除用户数据
	 */
	public void clearLoginData() {
		PreferenceStore.remove("token");
		PreferenceStore.remove("select_device");
		PreferenceStore.remove("password");
	}
}
