package com.ixlelia.nb.http;

import com.ixlelia.nb.vo.AddressVo;
import com.ixlelia.nb.vo.BankCardVo;
import com.ixlelia.nb.vo.CancelOrderVo;
import com.ixlelia.nb.vo.DelayVo;
import com.ixlelia.nb.vo.DeviceVo;
import com.ixlelia.nb.vo.ExpressVo;
import com.ixlelia.nb.vo.HomeInfoVo;
import com.ixlelia.nb.vo.MapResult;
import com.ixlelia.nb.vo.MessageVo;
import com.ixlelia.nb.vo.OperatorVo;
import com.ixlelia.nb.vo.OrderVo;
import com.ixlelia.nb.vo.PerfectInfoStatusVo;
import com.ixlelia.nb.vo.RealNameInfoVo;
import com.ixlelia.nb.vo.ResultList;
import com.ixlelia.nb.vo.ServiceVo;
import com.ixlelia.nb.vo.SubmitVo;
import com.ixlelia.nb.vo.ZhimaVo;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The back-end API. Calls other than the public ones (phone check, SMS, register, login, password
 * reset, home, devices, service info, regions) need the "token" header.
 */
public interface ApiService {

    @GET("home/info")
    Observable<HttpResult<HomeInfoVo>> requestHomeInfo();

    @GET("device/list")
    Observable<HttpResult<List<DeviceVo>>> devicelist();

    /** The device list a page at a time; pages from 1. */
    @GET("device/list")
    Observable<HttpResult<List<DeviceVo>>> devicelist(@Query("page") int page, @Query("pageSize") int pageSize);

    @GET("app/service")
    Observable<HttpResult<ServiceVo>> serviceInfo();

    @GET("region/list")
    Observable<HttpResult<List<AddressVo>>> getRegions();

    @FormUrlEncoded
    @POST("user/checkPhone")
    Observable<HttpResult<Map<String, String>>> checkPhone(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("sms/send")
    Observable<HttpResult<Object>> getSmsCode(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("sms/check")
    Observable<HttpResult<Object>> checkSmsCode(@Field("phone") String phone, @Field("code") String code);

    @FormUrlEncoded
    @POST("user/register")
    Observable<HttpResult<Map<String, String>>> register(@Field("phone") String phone, @Field("pwd") String pwd,
                                                         @Field("code") String code, @Field("channel") String channel);

    @FormUrlEncoded
    @POST("user/login")
    Observable<HttpResult<Map<String, String>>> login(@Field("phone") String phone, @Field("pwd") String pwd);

    @FormUrlEncoded
    @POST("user/resetPassword")
    Observable<HttpResult<Object>> getPassword(@Field("phone") String phone, @Field("newPwd") String newPwd);

    /** type "1" = login password, "0" = trade password. */
    @FormUrlEncoded
    @POST("user/updatePassword")
    Observable<HttpResult<Object>> updatePassWord(@Field("type") String type, @Field("oldPwd") String oldPwd,
                                                  @Field("newPwd") String newPwd);

    @GET("user/payPwdStatus")
    Observable<HttpResult<String>> getPayPwdStatus();

    @FormUrlEncoded
    @POST("user/setPayPwd")
    Observable<HttpResult<Object>> setPayPwd(@Field("pwd") String pwd, @Field("pwd2") String pwd2);

    @FormUrlEncoded
    @POST("user/checkPayPwd")
    Observable<HttpResult<Object>> checkPayPwd(@Field("pwd") String pwd);

    @GET("user/perfectInfo")
    Observable<HttpResult<PerfectInfoStatusVo>> queryPerfectInfo();

    @GET("user/realNameInfo")
    Observable<HttpResult<RealNameInfoVo>> queryRealNameInfo();

    /** type 100 = face, 101 = ID-card front, 102 = ID-card back (the scan request codes). */
    @FormUrlEncoded
    @POST("user/uploadPhoto")
    Observable<HttpResult<Map<String, String>>> uploadPhoto(@Field("type") int type, @Field("image") String imageBase64);

    @FormUrlEncoded
    @POST("user/saveRealName")
    Observable<HttpResult<Object>> saveRealNameInfo(@FieldMap Map<String, String> info);

    @FormUrlEncoded
    @POST("user/contacts")
    Observable<HttpResult<Object>> uploadContacts(@Field("contacts") String contactsJson);

    @FormUrlEncoded
    @POST("user/feedback")
    Observable<HttpResult<Object>> feedback(@Field("content") String content);

    @GET("bank/type")
    Observable<HttpResult<BankCardVo>> getBankType(@Query("cardNo") String cardNo);

    @FormUrlEncoded
    @POST("bank/sms")
    Observable<HttpResult<Object>> getBankSmsCode(@Field("mobile") String mobile, @Field("bankId") String bankId,
                                                  @Field("cardNo") String cardNo);

    @FormUrlEncoded
    @POST("bank/bind")
    Observable<HttpResult<Object>> bindBankCard(@Field("mobile") String mobile, @Field("bankId") String bankId,
                                                @Field("cardNo") String cardNo, @Field("smsCode") String smsCode);

    @FormUrlEncoded
    @POST("operator/verify")
    Observable<HttpResult<OperatorVo>> operatorVerify(@Field("phone") String phone, @Field("servicePwd") String servicePwd);

    @FormUrlEncoded
    @POST("operator/reVerify")
    Observable<HttpResult<OperatorVo>> operatorReVerify(@Field("phone") String phone, @Field("servicePwd") String servicePwd,
                                                        @Field("smsCode") String smsCode, @Field("jxlToken") String jxlToken,
                                                        @Field("website") String website, @Field("queryPwd") String queryPwd);

    @GET("zhima/auth")
    Observable<HttpResult<ZhimaVo>> zhimaAuth();

    @GET("user/messages")
    Observable<HttpResult<List<MessageVo>>> getUserMessages(@Query("page") int page, @Query("pageSize") int pageSize);

    @GET("user/message")
    Observable<HttpResult<MessageVo>> getUserMessageDetail(@Query("id") String id);

    @GET("order/checkBorrow")
    Observable<HttpResult<Object>> checkBorrow();

    @GET("order/checkBorrowOrder")
    Observable<HttpResult<Object>> checkBorrowOrder(@Query("userId") String userId);

    @GET("order/submitInfo")
    Observable<HttpResult<SubmitVo>> submitOrderInfo(@Query("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("order/apply")
    Observable<HttpResult<String>> applyLoan(@Field("perPayMoney") String perPayMoney, @Field("penaltyAmount") String penaltyAmount,
                                             @Field("performanceDay") String performanceDay, @Field("total") String total,
                                             @Field("payPwd") String payPwd, @Field("deviceId") String deviceId,
                                             @Field("equipmentName") String equipmentName, @Field("clientType") String clientType);

    /** type 0 = in progress, 1 = closed; pages from 1. */
    @GET("order/list")
    Observable<HttpResult<ResultList<OrderVo>>> orderList(@Query("type") int type, @Query("page") int page,
                                                          @Query("pageSize") int pageSize);

    @GET("order/detail")
    Observable<HttpResult<OrderVo>> orderDetail(@Query("orderId") String orderId);

    @GET("order/delayInfo")
    Observable<HttpResult<DelayVo>> delayContract(@Query("orderId") String orderId);

    @GET("order/cancelInfo")
    Observable<HttpResult<MapResult<CancelOrderVo>>> cancelOrderInfo(@Query("orderId") String orderId);

    @GET("order/logistics")
    Observable<HttpResult<ExpressVo>> logisticsInfo(@Query("orderId") String orderId);

    @FormUrlEncoded
    @POST("order/saveLogistics")
    Observable<HttpResult<Object>> saveLogistics(@Field("orderId") String orderId, @Field("expressNo") String expressNo,
                                                 @Field("company") int company);
}
