/*
 * Builds payment endpoint and agreement page URLs once, when the class is first loaded, by
 * appending paths to the hosts of App.getConfig(); later changes to the config do not reach these
 * constants.
 */
package com.ixlelia.nb.app;

public class ApiUrls {
	// 宝付充值
	public static final String baoFooPayUrl = App.getConfig().getApiHost() + "baoFooPay/userPay?";

	/**
	 * The trailing question mark lets callers append query parameters directly.
	 */
	public static final String huichaoPayUrl = App.getConfig().getApiHost() + "huichao/userPay?";

	//用户注册协议
	public static final String registerAgreementUrl = App.getConfig().getAgreementHost() + "%E6%B3%A8%E5%86%8C%E5%8D%8F%E8%AE%AE.html";//"注册协议.html";
	//用户服务协议
	public static final String userServiceAgreementUrl = App.getConfig().getAgreementHost() + "%E7%94%A8%E6%88%B7%E6%9C%8D%E5%8A%A1%E5%8D%8F%E8%AE%AE.html";//"用户服务协议.html";
	//隐私协议
	public static final String privacyAgreementUrl = App.getConfig().getAgreementHost() + "%E7%94%A8%E6%88%B7%E9%9A%90%E7%A7%81%E6%8E%88%E6%9D%83%E5%8D%8F%E8%AE%AE.html";//"用户隐私授权协议.html";
}
