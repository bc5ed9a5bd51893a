/*
 * Holds the default channel and app name as static fields that App.initChannel may overwrite at
 * startup, and the API and agreement hosts as instance fields read through getters.
 */
package com.ixlelia.nb.app;

public class AppConfig {

	public static String channel = "xiaomi";
	public static String appName = "\u62ff\u5457";
	public String apiHost = "https://api.app-service.example/";
	private String agreementHost = "http://agreement-docs.example/";

	public String getAgreementHost() {
		return agreementHost;
	}

	public String getApiHost() {
		return apiHost;
	}

	public static String getChannel() {
		return channel;
	}

	public static void setChannel(String channel) {
		AppConfig.channel = channel;
	}

	public static void setAppName(String appName) {
		AppConfig.appName = appName;
	}
}
