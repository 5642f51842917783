/*
 * Declares the HTTP endpoints that Retrofit turns into working methods when RestClient creates
 * this interface. Each method returns an ApiCall made by the ApiCall.FACTORY adapter, and Gson
 * converts request bodies and responses. Every endpoint except loginUser takes the caller's token
 * as the Authorization header. Retrofit fills each {name} segment from the matching @Path argument
 * and appends @Query arguments to the URL. It leaves out any query or header whose value is null,
 * while int and boolean arguments are always sent.
 */
package com.vallelia.loader.model.network;

import app.trip.InboundResourceMerger;
import app.trip.ShipmentScanInfo;
import app.trip.TripActionRequest;
import app.trip.TripActionRequest2;
import app.trip.TripActivityPage;
import app.trip.TripModification;
import app.trip.TripSdpTotals;

import java.util.ArrayList;

import app.consignment3.ActionData;
import app.consignment3.ConsignmentLabelState;
import app.consignment3.ConsignmentResponse;
import app.consignment3.ContainerDetail;
import app.consignment3.ContainerList;
import app.consignment3.LoadingSummary;
import app.consignment3.PackageActionRequest;
import app.consignment3.ScannedPackage;

import app.label2.LabelActionRequest;
import app.label2.LabelCompletionState;
import app.label2.LabelDataManager;

import auth.AuthResult;
import auth.Credentials;
import auth.FeatureResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import app.api.ApiCall;

import app.model.BaseModel;

public interface RestInterface {


    /**
     * nodeId goes in the query string rather than the path, so containerId C1 with nodeId N1 gives
     * v2/containers/C1/articles?nodeId=N1.
     */
    @GET("v2/containers/{containerId}/articles")
    @Headers(value = {"Content-Type: application/json"})
    ApiCall<ContainerDetail> fetchArticleList(@Header("Authorization") String token, @Path("containerId") String containerId,
                                                             @Query("nodeId") String nodeId);

    /**
     * Pages through a node's containers, filtered by destination, status and date range; pageSize
     * and pageIndex are primitives, so both are sent on every request.
     */
    @GET("v2/{nodeId}/containers")
    @Headers(value = {"Content-Type: application/json"})
    ApiCall<ContainerList> fetchContainerList(@Header("Authorization") String token, @Path("nodeId") String nodeId,
                                                             @Query("destinationNode") String destinationNode,
                                                             @Query("containerStatus") String containerStatus,
                                                             @Query("startDate") String startDate,
                                                             @Query("endDate") String endDate,
                                                             @Query("pageSize") int pageSize,
                                                             @Query("pageIndex") int pageIndex);

    /**
     * Takes the same filters as fetchContainerList but has no paging arguments, and returns a
     * LoadingSummary.
     */
    @GET("v2/{nodeId}/containers/summary")
    @Headers(value = {"Content-Type: application/json"})
    ApiCall<LoadingSummary> fetchContainerSummary(@Header("Authorization") String token, @Path("nodeId") String nodeId,
                                                                  @Query("destinationNode") String destinationNode,
                                                                  @Query("containerStatus") String containerStatus,
                                                                  @Query("startDate") String startDate,
                                                                  @Query("endDate") String endDate);

    /**
     * Needs only the token and a path value; the reply is parsed as TripSdpTotals.
     */
    @GET("v2/nodes/{nodeId}/shipments/summary")
    @Headers(value = {"Content-Type: application/json"})
    ApiCall<TripSdpTotals> fetchSDPTotalCounts(@Header("Authorization") String token, @Path("nodeId") String nodeId);

    @GET("v2/activities/{nodeId}?sort=+plannedStartTime&shipmentAvailabilityCheck=false")
    @Headers(value = {"Content-Type: application/json"})
    ApiCall<TripActivityPage> fetchTripList(@Header("Authorization") String token, @Path("nodeId") String nodeId,
                                                                     @Query("activityStatus") String activityStatus,
                                                                     @Query("activityTypes") String activityTypes,
                                                                     @Query("movementTypes") String movementTypes,
                                                                     @Query("fluidLoadingEnabled") String fluidLoadingEnabled,
                                                                     @Query("startDate") String startDate,
                                                                     @Query("endDate") String endDate,
                                                                     @Query("transitType") String transitType);

    /**
     * Overload with the same URL and filters plus pageIndex and pageSize, which are always sent
     * because they are int; use it when the caller pages through trips.
     */
    @GET("v2/activities/{nodeId}?sort=+plannedStartTime&shipmentAvailabilityCheck=false")
    @Headers(value = {"Content-Type: application/json"})
    ApiCall<TripActivityPage> fetchTripList(@Header("Authorization") String token, @Path("nodeId") String nodeId,
                                                                     @Query("activityStatus") String activityStatus,
                                                                     @Query("activityTypes") String activityTypes,
                                                                     @Query("movementTypes") String movementTypes,
                                                                     @Query("fluidLoadingEnabled") String fluidLoadingEnabled,
                                                                     @Query("startDate") String startDate,
                                                                     @Query("endDate") String endDate,
                                                                     @Query("transitType") String transitType,
                                                                     @Query("pageIndex") int pageIndex,
                                                                     @Query("pageSize") int pageSize);

    /**
     * Fetches one trip under a node; associatedTrips is a primitive boolean, so it is always sent
     * as true or false.
     */
    @GET("v2/activities/{nodeId}/{tripId}?shipmentAvailabilityCheck=false")
    @Headers(value = {"Content-Type: application/json"})
    ApiCall<TripActivityPage> fetchTripDetails(@Header("Authorization") String token, @Path("nodeId") String nodeId,
                                                                    @Path("tripId") String tripId,
                                                                    @Query("fluidLoadingEnabled") String fluidLoadingEnabled,
                                                                    @Query("associatedTrips") boolean associatedTrips);

    /**
     * configNames is sent as one query value, so any joining of several names is up to the caller.
     */
    @GET("v2/configurations")
    @Headers(value = {"Content-Type: application/json"})
    ApiCall<FeatureResponse> fetchNodeConfiguration(@Header("Authorization") String token, @Query("configNames") String configNames);

    /**
     * The Java parameter named nodeId is sent as the criteriaId query parameter, not as nodeId.
     */
    @GET("v2/features")
    @Headers(value = {"Content-Type: application/json"})
    ApiCall<FeatureResponse> fetchNodeFeatureConfig(@Header("Authorization") String token, @Query("featureId") String featureId,
                                                                       @Query("criteriaId") String nodeId);

    /**
     * The status argument is sent under the query name type.
     */
    @GET("v2/consignments/{nodeId}/{tripId}/packages")
    @Headers(value = {"Content-Type: application/json"})
    ApiCall<ConsignmentResponse> fetchConsignmentList(@Header("Authorization") String token, @Path("nodeId") String nodeId,
                                                                   @Path("tripId") String tripId,
                                                                   @Query("type") String status);

    /**
     * Uses the v1 prefix, unlike the v2 package endpoints, and sends its status argument as type
     * as well.
     */
    @GET("v1/activities/{nodeId}/{tripId}/labels")
    @Headers(value = {"Content-Type: application/json"})
    ApiCall<LabelDataManager> fetchLabelList(@Header("Authorization") String token, @Path("nodeId") String nodeId,
                                                             @Path("tripId") String tripId,
                                                             @Query("type") String status);

    /**
     * The only endpoint with no Authorization parameter; Gson serializes the Credentials into the
     * request body.
     */
    @Headers(value = {"Content-Type: application/json"})
    @POST("v1/login")
    ApiCall<AuthResult> loginUser(@Body Credentials credentials);

    /**
     * Posts one scanned shipment to a trip and returns a LabelDataManager, the same response type
     * as fetchLabelList.
     */
    @Headers(value = {"Content-Type: application/json"})
    @POST("v2/activities/{nodeId}/{tripId}/shipments")
    ApiCall<LabelDataManager> addShipment(@Header("Authorization") String token,
                                                                               @Path("nodeId") String nodeId,
                                                                               @Path("tripId") String tripId,
                                                          @Body ShipmentScanInfo scanInfo);

    /**
     * Sends the whole list of scanned packages in a single request, which Gson serializes as a
     * JSON array body.
     */
    @Headers(value = {"Content-Type: application/json"})
    @POST("v2/consignments/{nodeId}/{tripId}/packages")
    ApiCall<ConsignmentResponse> addConsignmentToTrip(@Header("Authorization") String token,
                                                                               @Path("nodeId") String nodeId,
                                                                               @Path("tripId") String tripId,
                                                                               @Body ArrayList<ScannedPackage> scannedPackages);

    /**
     * Shares its PATCH path and checkOutEnabled query with performCheckInOut; the two differ only
     * in body type, TripActionRequest2 here, and in response type, TripModification here.
     */
    @Headers(value = {"Content-Type: application/json"})
    @PATCH("v2/activities/{nodeId}/{tripId}")
    ApiCall<TripModification> assignTrip(@Header("Authorization") String token,
                                                              @Path("nodeId") String nodeId,
                                                              @Path("tripId") String tripId,
                                                              @Query("checkOutEnabled") boolean checkOutEnabled,
                                                              @Body TripActionRequest2 turnInRequest);

    /**
     * Same URL as assignTrip, but it takes a TripActionRequest body and parses the reply as
     * InboundResourceMerger.
     */
    @Headers(value = {"Content-Type: application/json"})
    @PATCH("v2/activities/{nodeId}/{tripId}")
    ApiCall<InboundResourceMerger> performCheckInOut(@Header("Authorization") String token,
                                                                  @Path("nodeId") String nodeId,
                                                                  @Path("tripId") String tripId,
                                                                  @Query("checkOutEnabled") boolean checkOutEnabled,
                                                                  @Body TripActionRequest turnInRequest);

    /**
     * status is sent in the type query and the PackageActionRequest as the JSON body.
     */
    @Headers(value = {"Content-Type: application/json"})
    @PATCH("v2/consignments/{nodeId}/{tripId}/packages")
    ApiCall<ActionData> updateConsignmentList(@Header("Authorization") String token, @Path("nodeId") String nodeId,
                                                              @Path("tripId") String tripId,
                                                              @Query("type") String status, @Body PackageActionRequest actionRequest);

    /**
     * Label counterpart on v1 that also takes checkOutEnabled, which as a primitive is always
     * sent.
     */
    @Headers(value = {"Content-Type: application/json"})
    @PATCH("v1/activities/{nodeId}/{tripId}/labels")
    ApiCall<LabelCompletionState> updateLabelList(@Header("Authorization") String token, @Path("nodeId") String nodeId,
                                                                   @Path("tripId") String tripId,
                                                                   @Query("type") String status,
                                                                   @Query("checkOutEnabled") boolean checkOutEnabled,
                                                                   @Body LabelActionRequest actionRequest);

    /**
     * Deletes one shipment named in the path; Retrofit URL-encodes the number as a path segment.
     */
    @retrofit2.http.DELETE("v2/activities/{nodeId}/{tripId}/shipments/{shipmentNo}")
    @Headers(value = {"Content-Type: application/json"})
    ApiCall<BaseModel> deleteShipment(@Header("Authorization") String token, @Path("nodeId") String nodeId,
                                              @Path("tripId") String tripId, @Path("shipmentNo") String shipmentNo);

    /**
     * Deletes several shipments in one call; their numbers travel together in the single
     * shipmentNos query value, so the caller has to join them.
     */
    @retrofit2.http.DELETE("v2/activities/{nodeId}/{tripId}/shipments")
    @Headers(value = {"Content-Type: application/json"})
    ApiCall<BaseModel> deleteShipmentMultiple(@Header("Authorization") String token, @Path("nodeId") String nodeId,
                                              @Path("tripId") String tripId, @Query("shipmentNos") String shipmentNos);

    /**
     * Removes one package from a trip by its packageId path segment and returns a
     * ConsignmentLabelState.
     */
    @retrofit2.http.DELETE("v2/consignments/{nodeId}/{tripId}/packages/{packageId}")
    @Headers(value = {"Content-Type: application/json"})
    ApiCall<ConsignmentLabelState> removeConsignmentFromTrip(@Header("Authorization") String token, @Path("nodeId") String nodeId,
                                                             @Path("tripId") String tripId, @Path("packageId") String packageId);

}
