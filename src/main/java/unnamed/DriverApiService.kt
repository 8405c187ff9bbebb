/*
 * Declares the HTTP contract that Retrofit implements for the driver app: a form login, reads
 * keyed by driver, vehicle, order or shift date, parameterless registry reads, batched JSON
 * uploads, and multipart file uploads. Each method is a suspend function returning Response<T>, so
 * a non-2xx status comes back as a value that callers must check with isSuccessful, while network
 * failures are thrown. The interface holds no state. Callers pass the same driver, vehicle and
 * order ids and shiftDate strings across related calls.
 */
package unnamed

import com.torranix.data.model.responses.BinMasterRoundOrderResponse
import com.torranix.data.model.responses.CategoryRegistryResponse
import com.torranix.data.model.responses.CompanyInfoResponse
import com.torranix.data.model.responses.ContainerRegistryResponse
import com.torranix.data.model.responses.DriverInformationResponse
import com.torranix.data.model.responses.DriverOrderResponse
import com.torranix.data.model.responses.GradeRegistryResponse
import com.torranix.data.model.responses.HerebyRegistryResponse
import com.torranix.data.model.responses.OrderIssueRegistryResponse
import com.torranix.data.model.responses.OverrideCodeResponse
import com.torranix.data.model.responses.PaymentMethodRegistryResponse
import com.torranix.data.model.responses.PercentagesUploadResponse
import com.torranix.data.model.responses.PostOrderLocationResponse
import com.torranix.data.model.responses.ServiceRegistryResponse
import com.torranix.data.model.responses.SupplierSiteRegistryResponse
import com.torranix.data.model.responses.SwpGradeRegistryResponse
import com.torranix.data.model.responses.TipSiteRegistryResponse
import com.torranix.data.model.responses.UpdatingBMR
import com.torranix.data.model.responses.UpdatingLocationResponse
import com.torranix.data.model.responses.UserResponse
import com.torranix.data.model.responses.VehicleAcceptsResponse
import com.torranix.data.model.responses.VehicleCheckRegistryResponse
import com.torranix.data.model.responses.VehicleIssueLogResponse
import com.torranix.data.model.responses.VehicleIssueRegistryResponse
import com.torranix.data.model.responses.VehicleIssueResponse
import com.torranix.data.model.responses.VehicleOrderNextDayResponse
import com.torranix.data.model.responses.VehicleResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.PartMap

/**
 * Applied to the whole interface so Kotlin writes exact generic types, such as
 * List<TrailLocationRequest> rather than List<? extends TrailLocationRequest>, into the Java
 * signatures Retrofit reflects on. Retrofit rejects wildcard parameter types when it builds the
 * service.
 */
@JvmSuppressWildcards
interface DriverApiService {

    /**
     * Each map entry becomes one URL-encoded form field, with the key as field name. Because every
     * path here starts with "/", Retrofit resolves it from the base URL's host root and drops any
     * path the base URL carries.
     */
    @FormUrlEncoded
    @POST("/secure_login.php")
    suspend fun login(@FieldMap params: Map<String, String>): Response<UserResponse>

    /**
     * shiftDate fills one path segment and is percent-encoded, so any "/" inside it is sent as %2F
     * rather than splitting the URL into extra segments.
     */
    @GET("/mobile_apps/driver_app/api/vehicle/get_new_vehicle/{driverId}/{shiftDate}")
    suspend fun getNewVehicles(
        @Path(value = "driverId") driverId: Long,
        @Path(value = "shiftDate") shiftDate: String
    ): Response<List<VehicleResponse>>

    /**
     * Placeholders are matched by name, not argument position; a call with driverId 7, vehicleId 3
     * and shiftDate "s" requests /order/v2/7/3/s.
     */
    @GET("/mobile_apps/driver_app/api/order/v2/{driverId}/{vehicleId}/{shiftDate}")
    suspend fun getDriverOrders(
        @Path(value = "driverId") driverId: Long,
        @Path(value = "vehicleId") vehicleId: Long,
        @Path(value = "shiftDate") shiftDate: String
    ): Response<List<DriverOrderResponse>>

    @GET("/mobile_apps/driver_app/api/vehicle/accepts/{vehicleId}")
    suspend fun getVehicleAccepts(@Path(value = "vehicleId") vehicleId: Long?): Response<List<VehicleAcceptsResponse>>

    /**
     * Returns one order object rather than the list that getDriverOrders returns.
     */
    @GET("/mobile_apps/driver_app/api/new_order/get_single_v2/{orderId}")
    suspend fun getDriverOrder(@Path(value = "orderId") orderId: Long): Response<DriverOrderResponse>

    @GET("/mobile_apps/driver_app/api/registries/vehicle_issues")
    suspend fun getVehicleIssueRegistry(): Response<List<VehicleIssueRegistryResponse>>

    /**
     * Current issues and their history are two separate requests for the same vehicleId, decoded
     * into different response types.
     */
    @GET("/mobile_apps/driver_app/api/vehicle/issues_v2/{vehicleId}")
    suspend fun getVehicleIssues(@Path(value = "vehicleId") vehicleId: Long): Response<List<VehicleIssueResponse>>

    @GET("/mobile_apps/driver_app/api/vehicle/issues_history_v2/{vehicleId}")
    suspend fun getVehicleIssueHistory(@Path(value = "vehicleId") vehicleId: Long): Response<List<VehicleIssueLogResponse>>

    /**
     * Sends a single object as the JSON body via PUT; the Boolean result is whatever the
     * configured converter decodes from the response body.
     */
    @PUT("/mobile_apps/driver_app/api/misc/push_token")
    suspend fun postPushToken(@Body pushToken: com.torranix.data.model.requests.PushTokenUM): Response<Boolean>

    /**
     * A DELETE with no body; the userId in the path is the only input.
     */
    @DELETE("/mobile_apps/driver_app/api/misc/push_token/{userId}")
    suspend fun deletePushToken(@Path(value = "userId") userId: Long): Response<Boolean>

    /**
     * Unlike most uploads below, the result is a list of UpdatingLocationResponse objects rather
     * than plain Long values.
     */
    @POST("/mobile_apps/driver_app/api/vehicle/location_v3")
    suspend fun postVehicleLocation(@Body vehicleLocations: List<com.torranix.data.model.requests.TrailLocationRequest>): Response<List<UpdatingLocationResponse>>

    /**
     * Each upload from here on serializes the whole list into one request body. When the response
     * type is List<Long>, the body is decoded into plain Long values. An empty list is still sent
     * as a request.
     */
    @POST("/mobile_apps/driver_app/api/order/lifts_v3")
    suspend fun postLifts(@Body binLifts: List<com.torranix.data.model.requests.BinLiftsUM>): Response<List<Long>>

    /**
     * Returns UpdatingBMR objects instead of Long values.
     */
    @POST("/mobile_apps/driver_app/api/order/bmr_orders_update2")
    suspend fun postBmrOrders(@Body bmrOrders: List<com.torranix.data.model.requests.BMROrderUM>): Response<List<UpdatingBMR>>

    @POST("/mobile_apps/driver_app/api/order/details2")
    suspend fun postOrderDetails(@Body orderDetails: List<com.torranix.data.model.requests.OrderDetailsUM>): Response<List<Long>>

    @POST("/mobile_apps/driver_app/api/order/progress_v3")
    suspend fun postOrderProgress(@Body orderProgress: List<com.torranix.data.model.requests.OrderProgressLogUM>): Response<List<Long>>

    @POST("/mobile_apps/driver_app/api/order/issues_v2")
    suspend fun postOrderIssues(@Body orderIssues: List<com.torranix.data.model.requests.OrderIssueRequest>): Response<List<Long>>

    /**
     * The whole list yields a single PostOrderLocationResponse, not one entry per element.
     */
    @POST("/mobile_apps/driver_app/api/order/location_v2")
    suspend fun postOrderLocation(@Body orderLocations: List<com.torranix.data.model.requests.OrderLocationUM>): Response<PostOrderLocationResponse>

    @POST("/mobile_apps/driver_app/api/order/rfid_bins_v2")
    suspend fun postRfidBins(@Body rfidBins: List<com.torranix.data.model.requests.RfidBinsUM>): Response<List<Long>>

    /**
     * Removal is a POST carrying the list in its body, unlike deletePushToken, which sends only a
     * path id.
     */
    @POST("/mobile_apps/driver_app/api/order/delete_issues")
    suspend fun deleteOrderIssues(@Body orderIssueDeletes: List<com.torranix.data.model.requests.OrderIssueDeleteLogRequest>): Response<List<Long>>

    /**
     * Sits under /update/ rather than /order/ or /vehicle/ and returns PercentagesUploadResponse
     * objects.
     */
    @POST("/mobile_apps/driver_app/api/update/percentages")
    suspend fun postPercentages(@Body percentages: List<com.torranix.data.model.requests.PercentagesUM>): Response<List<PercentagesUploadResponse>>

    @POST("/mobile_apps/driver_app/api/order/container_checks")
    suspend fun postContainerChecks(@Body containerChecks: List<com.torranix.data.model.requests.HealthAndSafetyCheckUM>): Response<List<Long>>

    @POST("/mobile_apps/driver_app/api/order/cancel")
    suspend fun postOrderCancel(@Body orderCancels: List<com.torranix.data.model.requests.LastOnSiteOrderLogRequest>): Response<List<Long>>

    /**
     * The response element type, TipVisitRM, comes from the requests package, not the responses
     * package.
     */
    @POST("/mobile_apps/driver_app/api/order/tip_visits_v2")
    suspend fun postTipVisits(@Body tipVisits: List<com.torranix.data.model.requests.TipVisitUM>): Response<List<com.torranix.data.model.requests.TipVisitRM>>

    @POST("/mobile_apps/driver_app/api/vehicle/driver_statement_v2")
    suspend fun postDriverStatement(@Body driverStatements: List<com.torranix.data.model.requests.DailyReportRequest>): Response<List<Long>>

    @POST("/mobile_apps/driver_app/api/misc/errors_v2")
    suspend fun postErrorLogs(@Body errorLogs: List<com.torranix.data.model.requests.ErrorLogRequest>): Response<List<Long>>

    @POST("/mobile_apps/driver_app/api/vehicle/issues_v2")
    suspend fun postVehicleIssues(@Body vehicleIssues: List<com.torranix.data.model.requests.VehicleIssueRequest>): Response<List<Long>>

    @POST("/mobile_apps/driver_app/api/vehicle/checks_v2")
    suspend fun postVehicleChecks(@Body vehicleChecks: List<com.torranix.data.model.requests.VehicleCheckCompletedRequest>): Response<List<Long>>

    /**
     * Adds a literal "multipart: true" request header. Each partMap entry becomes one form part
     * named by its key. The URL order is orderId/folder/driverId while the arguments come as
     * orderId, driverId, folder; binding is by placeholder name, so orderId 5, driverId 9 and
     * folder "f" give /upload/5/f/9.
     */
    @Headers("multipart: true")
    @Multipart
    @POST("/mobile_apps/driver_app/api/misc/upload/{orderId}/{folder}/{driverId}")
    suspend fun uploadFileForDriver(@PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>, @Path(value = "orderId") orderId: Long, @Path(value = "driverId") driverId: Long, @Path(value = "folder") folder: String): Response<String>

    /**
     * Same multipart upload as above, but the URL has no driverId segment.
     */
    @Headers("multipart: true")
    @Multipart
    @POST("/mobile_apps/driver_app/api/misc/upload/{orderId}/{folder}")
    suspend fun uploadFile(@PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>, @Path(value = "orderId") orderId: Long, @Path(value = "folder") folder: String): Response<String>

    @POST("/mobile_apps/driver_app/api/misc/login_time_v2")
    suspend fun postLoginTimes(@Body loginTimes: List<com.torranix.data.model.requests.LoginTimeLogRequest>): Response<List<Long>>

    @POST("/mobile_apps/driver_app/api/misc/logout_time_v2")
    suspend fun postLogoutTimes(@Body logoutTimes: List<com.torranix.data.model.requests.LogoutTimeLogRequest>): Response<List<Long>>

    @POST("/mobile_apps/driver_app/api/order/container_out")
    suspend fun postContainerOut(@Body containerOuts: List<com.torranix.data.model.requests.ContainerOutLogRequest>): Response<List<Long>>

    @POST("/mobile_apps/driver_app/api/order/container_in")
    suspend fun postContainerIn(@Body containerIns: List<com.torranix.data.model.requests.ContainerInLogRequest>): Response<List<Long>>

    @POST("/mobile_apps/driver_app/api/order/fake_lifts_v2")
    suspend fun postFakeLifts(@Body fakeLifts: List<com.torranix.data.model.requests.FakeLiftsUM>): Response<List<Long>>

    @POST("/mobile_apps/driver_app/api/order/illegal_lifts_v2")
    suspend fun postIllegalLifts(@Body illegalLifts: List<com.torranix.data.model.requests.IllegalLiftsRequest>): Response<List<Long>>

    /**
     * Combines a JSON list body with a driverId path segment in one request.
     */
    @POST("/mobile_apps/driver_app/api/vehicle/status_v2/{driverId}")
    suspend fun postVehicleStatus(@Body vehicleRequests: List<com.torranix.data.model.requests.VehicleRequest>, @Path(value = "driverId") driverId: Long): Response<List<Long>>

    /**
     * Registry reads take no arguments and return the complete list the server sends.
     */
    @GET("/mobile_apps/driver_app/api/registries/supplier_sites")
    suspend fun getSupplierSites(): Response<List<SupplierSiteRegistryResponse>>

    @GET("/mobile_apps/driver_app/api/registries/tip_sites")
    suspend fun getTipSites(): Response<List<TipSiteRegistryResponse>>

    @GET("/mobile_apps/driver_app/api/registries/hereby_messages")
    suspend fun getHerebyMessages(): Response<List<HerebyRegistryResponse>>

    /**
     * Returns a bare String body instead of a registry list.
     */
    @GET("/mobile_apps/driver_app/api/registries/carrier_licence")
    suspend fun getCarrierLicence(): Response<String>

    @GET("/mobile_apps/driver_app/api/registries/services")
    suspend fun getServices(): Response<List<ServiceRegistryResponse>>

    @GET("/mobile_apps/driver_app/api/registries/grades")
    suspend fun getGrades(): Response<List<GradeRegistryResponse>>

    @GET("/mobile_apps/driver_app/api/registries/containers")
    suspend fun getContainers(): Response<List<ContainerRegistryResponse>>

    @GET("/mobile_apps/driver_app/api/registries/categories")
    suspend fun getCategories(): Response<List<CategoryRegistryResponse>>

    @GET("/mobile_apps/driver_app/api/registries/order_issues")
    suspend fun getOrderIssues(): Response<List<OrderIssueRegistryResponse>>

    /**
     * The trailing slash is part of the requested path and is sent as written.
     */
    @GET("/mobile_apps/driver_app/api/registries/override_code_v2/")
    suspend fun getOverrideCode(): Response<OverrideCodeResponse>

    @GET("/mobile_apps/driver_app/api/registries/payment_methods")
    suspend fun getPaymentMethods(): Response<List<PaymentMethodRegistryResponse>>

    @GET("/mobile_apps/driver_app/api/registries/vehicle_checks")
    suspend fun getVehicleChecks(): Response<List<VehicleCheckRegistryResponse>>

    /**
     * Also keeps its trailing slash and returns a single object, not a list.
     */
    @GET("/mobile_apps/driver_app/api/registries/company_info/")
    suspend fun getCompanyInfo(): Response<CompanyInfoResponse>

    @GET("/mobile_apps/driver_app/api/registries/swp/grades")
    suspend fun getSwpGrades(): Response<List<SwpGradeRegistryResponse>>

    @GET("/mobile_apps/driver_app/api/registries/driver/{driver_id}")
    suspend fun getDriverRegistry(@Path(value = "driver_id") driverId: Long): Response<DriverRegistryResponse>

    @GET("/mobile_apps/driver_app/api/order/driver_information/{driverId}/{shiftDate}")
    suspend fun getDriverInformation(
        @Path(value = "driverId") driverId: Long,
        @Path(value = "shiftDate") shiftDate: String
    ): Response<DriverInformationResponse>

    /**
     * index is an Int placed between the round id and the shift date, so a call with binRoundId 4,
     * index 2 and shiftDate "s" requests /bmr_orders/4/2/s.
     */
    @GET("/mobile_apps/driver_app/api/order/bmr_orders/{binRoundId}/{index}/{shiftDate}")
    suspend fun getBmrOrders(
        @Path(value = "binRoundId") binRoundId: Long,
        @Path(value = "index") index: Int,
        @Path(value = "shiftDate") shiftDate: String
    ): Response<List<BinMasterRoundOrderResponse>>

    /**
     * Keyed by vehicle and shift date only, with no driver id.
     */
    @GET("/mobile_apps/driver_app/api/order/next_day/{vehicleId}/{shiftDate}")
    suspend fun getNextDayOrders(
        @Path(value = "vehicleId") vehicleId: Long,
        @Path(value = "shiftDate") shiftDate: String
    ): Response<List<VehicleOrderNextDayResponse>>

    /**
     * Takes the same three path values as getDriverOrders but returns a Boolean instead of the
     * order list.
     */
    @GET("/mobile_apps/driver_app/api/order/update_required/{driverId}/{vehicleId}/{shiftDate}")
    suspend fun getUpdateRequired(
        @Path(value = "driverId") driverId: Long,
        @Path(value = "vehicleId") vehicleId: Long,
        @Path(value = "shiftDate") shiftDate: String
    ): Response<Boolean>

    /**
     * Sends one VehicleUM object as the body, not a list, and returns a Boolean.
     */
    @POST("/mobile_apps/driver_app/api/order/update_driver_app_updates")
    suspend fun postAppUpdates(@Body vehicleUM: com.torranix.data.model.requests.VehicleUM): Response<Boolean>
}
