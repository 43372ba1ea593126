/*
 * Declares the HTTP API as a Retrofit interface. Retrofit builds the implementation, and each
 * method becomes a request to a path relative to the base URL given to the Retrofit builder. Every
 * method returns an unexecuted Call that the caller must execute or enqueue. A Call runs only
 * once, and clone() gives a fresh one for a retry. Form methods send their HashMap as urlencoded
 * fields. Multipart methods send files as MultipartBody.Part and text as RequestBody maps. Gson
 * decodes each reply into the declared response type.
 */
package app.network;

import app.absensi.AbsensiDetailResponse;
import app.absensi.PendingRequestAttendanceResponse;
import app.absensi.RequestAttendanceResponse;

import app.approval.ApprovalResponse;
import app.approval.ApprovalResponse2;
import app.approval.AttendanceApprovalResponse;
import app.approval.LeaveIndexResponse;
import app.approval.LeaveRequestResponse;

import app.asset.AssetListResponse;

import app.assetdetail.AssetDetailResponse;

import app.assetga.AssetGaResponse;

import app.calendar.CalendarResponse;

import app.leavebalance.ApiEnvelope;

import app.leavedetail.LeaveDetailResponse;

import app.leavehrd.LeaveHrdResponse;

import app.login.model.ResponseIndexLogin;
import app.login.model.ResponseLogin;
import app.model.LiveAttendanceResponse;
import app.model.NotificationView;
import app.model.ResponseCountBadgeBottom;
import app.model.response.ArcResponse;
import app.model.response.BaruAttendanceResponse;
import app.model.response.ChangePassModelResponse;
import app.model.response.ForgetPasswordResponse;
import app.model.response.NotificationInboxResponse;
import app.model2.AttendanceDetailResponse;
import app.model2.AttendanceResponse;
import app.model2.ClockAttendanceResponse;
import app.model2.LocationListResponse;
import app.model2.ProjectListResponse;

import app.payslip.PayslipResponse;

import app.reimburse.ApiResponse;
import app.reimburse.ReimburseIndexResponse;

import app.reimbursedetail.ReimburseDetailResponse;

import app.reimbursega.ReimburseGaResponse;

import app.transport.TransportListResponse;

import app.transportdetail.TransportDetailResponse;

import app.transportga.TransportGaResponse;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

public interface ApiService {
   @FormUrlEncoded
   @POST("cuti/index2")
   Call<LeaveIndexResponse> getLeaveIndex(@FieldMap HashMap<String, String> params, @Header("Authorization") String auth);

   @FormUrlEncoded
   @POST("cuti/request2")
   Call<LeaveRequestResponse> requestLeave(@FieldMap HashMap<String, String> params, @Header("Authorization") String auth);

   /**
    * Shares attendances/get with getAttendanceList, which decodes the same endpoint into
    * LiveAttendanceResponse. Pick the method whose response type holds the fields the caller
    * reads.
    */
   @FormUrlEncoded
   @POST("attendances/get")
   Call<BaruAttendanceResponse> getAttendanceData(@FieldMap HashMap<String, String> params, @Header("Authorization") String auth);

   @FormUrlEncoded
   @POST("reimburses/index")
   Call<ReimburseIndexResponse> getReimburseList(@FieldMap HashMap<String, String> params, @Header("Authorization") String auth);

   /**
    * Login and password reset declare no Authorization parameter and send only the form fields.
    */
   @FormUrlEncoded
   @POST("fo/login")
   Call<ResponseLogin> loginFieldOfficer(@FieldMap HashMap<String, String> params);

   @FormUrlEncoded
   @POST("fo/forget-password")
   Call<ForgetPasswordResponse> forgetPassword(@FieldMap HashMap<String, String> params);

   /**
    * Every submitReimburse overload posts to reimburses/submit. They differ only in how many photo
    * parts they carry, with one overload for each count from one to ten, so the caller chooses by
    * the number of photos. Each Part carries its own form name, and each textFields key becomes
    * the name of a text part.
    */
   @Multipart
   @POST("reimburses/submit")
   Call<ApiResponse> submitReimburse3Photos(@Part MultipartBody.Part photo1, @Part MultipartBody.Part photo2, @Part MultipartBody.Part photo3, @PartMap HashMap<String, RequestBody> textFields, @Header("Authorization") String auth);

   @Multipart
   @POST("reimburses/submit")
   Call<ApiResponse> submitReimburse1Photo(@Part MultipartBody.Part photo1, @PartMap HashMap<String, RequestBody> textFields, @Header("Authorization") String auth);

   @Multipart
   @POST("reimburses/submit")
   Call<ApiResponse> submitReimburse2Photos(@Part MultipartBody.Part photo1, @Part MultipartBody.Part photo2, @PartMap HashMap<String, RequestBody> textFields, @Header("Authorization") String auth);

   @Multipart
   @POST("reimburses/submit")
   Call<ApiResponse> submitReimburse4Photos(@Part MultipartBody.Part photo1, @Part MultipartBody.Part photo2, @Part MultipartBody.Part photo3, @Part MultipartBody.Part photo4, @PartMap HashMap<String, RequestBody> textFields, @Header("Authorization") String auth);

   @Multipart
   @POST("reimburses/submit")
   Call<ApiResponse> submitReimburse5Photos(@Part MultipartBody.Part photo1, @Part MultipartBody.Part photo2, @Part MultipartBody.Part photo3, @Part MultipartBody.Part photo4, @Part MultipartBody.Part photo5, @PartMap HashMap<String, RequestBody> textFields, @Header("Authorization") String auth);

   @Multipart
   @POST("reimburses/submit")
   Call<ApiResponse> submitReimburse6Photos(@Part MultipartBody.Part photo1, @Part MultipartBody.Part photo2, @Part MultipartBody.Part photo3, @Part MultipartBody.Part photo4, @Part MultipartBody.Part photo5, @Part MultipartBody.Part photo6, @PartMap HashMap<String, RequestBody> textFields, @Header("Authorization") String auth);

   @Multipart
   @POST("reimburses/submit")
   Call<ApiResponse> submitReimburse9Photos(@Part MultipartBody.Part photo1, @Part MultipartBody.Part photo2, @Part MultipartBody.Part photo3, @Part MultipartBody.Part photo4, @Part MultipartBody.Part photo5, @Part MultipartBody.Part photo6, @Part MultipartBody.Part photo7, @Part MultipartBody.Part photo8, @Part MultipartBody.Part photo9, @PartMap HashMap<String, RequestBody> textFields, @Header("Authorization") String auth);

   @Multipart
   @POST("reimburses/submit")
   Call<ApiResponse> submitReimburse10Photos(@Part MultipartBody.Part photo1, @Part MultipartBody.Part photo2, @Part MultipartBody.Part photo3, @Part MultipartBody.Part photo4, @Part MultipartBody.Part photo5, @Part MultipartBody.Part photo6, @Part MultipartBody.Part photo7, @Part MultipartBody.Part photo8, @Part MultipartBody.Part photo9, @Part MultipartBody.Part photo10, @PartMap HashMap<String, RequestBody> textFields, @Header("Authorization") String auth);

   @Multipart
   @POST("reimburses/submit")
   Call<ApiResponse> submitReimburse8Photos(@Part MultipartBody.Part photo1, @Part MultipartBody.Part photo2, @Part MultipartBody.Part photo3, @Part MultipartBody.Part photo4, @Part MultipartBody.Part photo5, @Part MultipartBody.Part photo6, @Part MultipartBody.Part photo7, @Part MultipartBody.Part photo8, @PartMap HashMap<String, RequestBody> textFields, @Header("Authorization") String auth);

   @Multipart
   @POST("reimburses/submit")
   Call<ApiResponse> submitReimburse7Photos(@Part MultipartBody.Part photo1, @Part MultipartBody.Part photo2, @Part MultipartBody.Part photo3, @Part MultipartBody.Part photo4, @Part MultipartBody.Part photo5, @Part MultipartBody.Part photo6, @Part MultipartBody.Part photo7, @PartMap HashMap<String, RequestBody> textFields, @Header("Authorization") String auth);

   @FormUrlEncoded
   @POST("notification/index")
   Call<NotificationInboxResponse> getNotifications(@FieldMap HashMap<String, String> params, @Header("Authorization") String auth);

   /**
    * The {user_id} placeholder is filled from the argument, which Retrofit URL-encodes. The
    * request carries no Authorization header.
    */
   @GET("cuti/show/{user_id}")
   Call<LeaveDetailResponse> getLeaveDetail(@Path("user_id") String userId);

   /**
    * The cancel calls fill the placeholder named user_id with the itemId argument. They send a
    * POST with no form fields.
    */
   @POST("cuti/cancel/{user_id}")
   Call<ArcResponse> cancelLeave(@Path("user_id") String itemId);

   /**
    * Uses the same path as approveLeaveWithAuth. This one sends no Authorization header and
    * decodes into ArcResponse instead of ApprovalResponse2.
    */
   @FormUrlEncoded
   @POST("cuti/approve2")
   Call<ArcResponse> approveLeave(@FieldMap HashMap<String, String> params);

   @FormUrlEncoded
   @POST("cuti/approve2")
   Call<ApprovalResponse2> approveLeaveWithAuth(@FieldMap HashMap<String, String> params, @Header("Authorization") String auth);

   @FormUrlEncoded
   @POST("cuti/reject")
   Call<ArcResponse> rejectLeave(@FieldMap HashMap<String, String> params);

   @GET("reimburse/show/{user_id}")
   Call<ReimburseDetailResponse> getReimburseDetail(@Path("user_id") String userId);

   @POST("reimburse/cancel/{user_id}")
   Call<ArcResponse> cancelReimburse(@Path("user_id") String itemId);

   @FormUrlEncoded
   @POST("reimburse/approve")
   Call<ArcResponse> approveReimburse(@FieldMap HashMap<String, String> params);

   @FormUrlEncoded
   @POST("reimburse/reject")
   Call<ArcResponse> rejectReimburse(@FieldMap HashMap<String, String> params);

   /**
    * The transport and asset groups each list by form POST, read a detail by GET, cancel by bare
    * POST, and approve or reject by form POST. None of these methods declares an Authorization
    * parameter.
    */
   @FormUrlEncoded
   @POST("transport")
   Call<TransportListResponse> getTransports(@FieldMap HashMap<String, String> params);

   @GET("transport/show/{user_id}")
   Call<TransportDetailResponse> getTransportDetail(@Path("user_id") String userId);

   @POST("transport/cancel/{user_id}")
   Call<ArcResponse> cancelTransport(@Path("user_id") String itemId);

   @FormUrlEncoded
   @POST("transport/approve")
   Call<ArcResponse> approveTransport(@FieldMap HashMap<String, String> params);

   @FormUrlEncoded
   @POST("transport/reject")
   Call<ArcResponse> rejectTransport(@FieldMap HashMap<String, String> params);

   @FormUrlEncoded
   @POST("asset")
   Call<AssetListResponse> getAssets(@FieldMap HashMap<String, String> params);

   @GET("asset/show/{user_id}")
   Call<AssetDetailResponse> getAssetDetail(@Path("user_id") String userId);

   @POST("asset/cancel/{user_id}")
   Call<ArcResponse> cancelAsset(@Path("user_id") String itemId);

   @FormUrlEncoded
   @POST("asset/approve")
   Call<ArcResponse> approveAsset(@FieldMap HashMap<String, String> params);

   @FormUrlEncoded
   @POST("asset/reject")
   Call<ArcResponse> rejectAsset(@FieldMap HashMap<String, String> params);

   @FormUrlEncoded
   @POST("payslips/index")
   Call<PayslipResponse> getPayslips(@FieldMap HashMap<String, String> params);

   /**
    * A GET that carries only the Authorization header. Retrofit omits a header whose value is
    * null.
    */
   @GET("fo/index2")
   Call<ResponseIndexLogin> getFieldOfficerIndex(@Header("Authorization") String auth);

   /**
    * Logout decodes into ResponseLogin, the same type that loginFieldOfficer uses.
    */
   @FormUrlEncoded
   @POST("fo/logout")
   Call<ResponseLogin> logout(@FieldMap HashMap<String, String> params, @Header("Authorization") String auth);

   /**
    * Takes the same endpoint and arguments as getAttendanceData but decodes into
    * LiveAttendanceResponse.
    */
   @FormUrlEncoded
   @POST("attendances/get")
   Call<LiveAttendanceResponse> getAttendanceList(@FieldMap HashMap<String, String> params, @Header("Authorization") String auth);

   @FormUrlEncoded
   @POST("attendances/detail")
   Call<AttendanceDetailResponse> getAttendanceDetail(@FieldMap HashMap<String, String> params, @Header("Authorization") String auth);

   @FormUrlEncoded
   @POST("attendances/detail-request-attendance")
   Call<AttendanceResponse> getRequestAttendanceDetail(@FieldMap HashMap<String, String> params, @Header("Authorization") String auth);

   @FormUrlEncoded
   @POST("fo/change-password")
   Call<ChangePassModelResponse> changeFoPassword(@FieldMap HashMap<String, String> params, @Header("Authorization") String auth);

   /**
    * The photo Part names itself, and each details key becomes the name of a text part.
    */
   @Multipart
   @POST("attendances/clock")
   Call<ClockAttendanceResponse> clockAttendance(@Part MultipartBody.Part photo, @PartMap Map<String, RequestBody> details, @Header("Authorization") String auth);

   /**
    * Both PartMaps are added to the same multipart body. A key present in both params and details
    * produces two parts with that name.
    */
   @Multipart
   @POST("attendances/clock")
   Call<ClockAttendanceResponse> clockAttendanceWithMap(@PartMap HashMap<String, RequestBody> params, @Part MultipartBody.Part photo, @PartMap Map<String, RequestBody> details, @Header("Authorization") String auth);

   /**
    * Sends only text parts from the two maps, because no file part is declared.
    */
   @Multipart
   @POST("attendances/request-attendance")
   Call<RequestAttendanceResponse> requestAttendance(@PartMap HashMap<String, RequestBody> params, @PartMap Map<String, RequestBody> details, @Header("Authorization") String auth);

   /**
    * The project and location lists use the same form-plus-header shape as most attendance calls.
    */
   @FormUrlEncoded
   @POST("attendances/get-list-project")
   Call<ProjectListResponse> getAttendanceProjects(@FieldMap HashMap<String, String> params, @Header("Authorization") String auth);

   @FormUrlEncoded
   @POST("attendances/get-list-location")
   Call<LocationListResponse> getAttendanceLocations(@FieldMap HashMap<String, String> params, @Header("Authorization") String auth);

   /**
    * Pending leaves and pending attendance requests are separate endpoints with separate response
    * types.
    */
   @FormUrlEncoded
   @POST("cuti/pending2")
   Call<ApprovalResponse> getPendingLeaves(@FieldMap HashMap<String, String> params, @Header("Authorization") String auth);

   @FormUrlEncoded
   @POST("attendances/pending-request-attendances")
   Call<PendingRequestAttendanceResponse> getPendingRequestAttendances(@FieldMap HashMap<String, String> params, @Header("Authorization") String auth);

   /**
    * Approving and rejecting attendance both decode into AttendanceApprovalResponse.
    */
   @FormUrlEncoded
   @POST("attendances/approve-attendance")
   Call<AttendanceApprovalResponse> approveAttendance(@FieldMap HashMap<String, String> params, @Header("Authorization") String auth);

   @FormUrlEncoded
   @POST("attendances/reject-attendance")
   Call<AttendanceApprovalResponse> rejectAttendance(@FieldMap HashMap<String, String> params, @Header("Authorization") String auth);

   /**
    * The trailing slash in this path stays in the final URL, unlike the other detail paths.
    */
   @GET("absensi/show/{user_id}/")
   Call<AbsensiDetailResponse> getAbsensiDetail(@Path("user_id") String userId);

   /**
    * These four GET calls take no arguments at all: no path value, no fields and no header.
    */
   @GET("cuti/reimburse_ga")
   Call<ReimburseGaResponse> getReimburseGaData();

   @GET("cuti/transport_ga")
   Call<TransportGaResponse> getTransportGaData();

   @GET("cuti/asset_ga")
   Call<AssetGaResponse> getAssetGaData();

   @GET("cuti/cuti_hrd")
   Call<LeaveHrdResponse> getLeaveHrdData();

   @FormUrlEncoded
   @POST("notification/view")
   Call<NotificationView> viewNotification(@FieldMap HashMap<String, String> params, @Header("Authorization") String auth);

   @FormUrlEncoded
   @POST("fo/get-pending-requests")
   Call<ResponseCountBadgeBottom> getFoPendingRequests(@FieldMap HashMap<String, String> params, @Header("Authorization") String auth);

   @FormUrlEncoded
   @POST("calendars/monthly-events")
   Call<CalendarResponse> getMonthlyEvents(@FieldMap HashMap<String, String> params, @Header("Authorization") String auth);

   /**
    * Posts form fields to update-location but decodes the reply as ClockAttendanceResponse, the
    * type the clock calls use.
    */
   @FormUrlEncoded
   @POST("attendances/update-location")
   Call<ClockAttendanceResponse> updateLocation(@FieldMap HashMap<String, String> params, @Header("Authorization") String auth);

   @FormUrlEncoded
   @POST("cuti/balance")
   Call<ApiEnvelope> getLeaveBalance(@FieldMap HashMap<String, String> params, @Header("Authorization") String auth);
}
