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

import method.meta.a_2;
import method.meta.f;
import method.meta.i_2;
import method.meta.k_2;
import method.meta.n_2;
import method.meta.o_2;
import method.meta.s_2;
import method.meta.t_2;

import w7.b_2;

import base.BaseModel;

/**
 * Every {placeholder} in a path has a parameter annotated with the same name, so keep both in step
 * when renaming. Every call except loginUser takes the token first.
 */
public interface RestInterface {


    /**
     * nodeId is a query value here, while most other calls put it in the path.
     */
    @f("v2/containers/{containerId}/articles")
    @k_2(value = {"Content-Type: application/json"})
    b_2<ContainerDetail> fetchArticleList(@i_2("Authorization") String token, @s_2("containerId") String containerId,
                                                             @t_2("nodeId") String nodeId);

    /**
     * Paging arguments come in the order pageSize then pageIndex, the reverse of the paged
     * fetchTripList.
     */
    @f("v2/{nodeId}/containers")
    @k_2(value = {"Content-Type: application/json"})
    b_2<ContainerList> fetchContainerList(@i_2("Authorization") String token, @s_2("nodeId") String nodeId,
                                                             @t_2("destinationNode") String destinationNode,
                                                             @t_2("containerStatus") String containerStatus,
                                                             @t_2("startDate") String startDate,
                                                             @t_2("endDate") String endDate,
                                                             @t_2("pageSize") int pageSize,
                                                             @t_2("pageIndex") int pageIndex);

    @f("v2/{nodeId}/containers/summary")
    @k_2(value = {"Content-Type: application/json"})
    b_2<LoadingSummary> fetchContainerSummary(@i_2("Authorization") String token, @s_2("nodeId") String nodeId,
                                                                  @t_2("destinationNode") String destinationNode,
                                                                  @t_2("containerStatus") String containerStatus,
                                                                  @t_2("startDate") String startDate,
                                                                  @t_2("endDate") String endDate);

    @f("v2/nodes/{nodeId}/shipments/summary")
    @k_2(value = {"Content-Type: application/json"})
    b_2<TripSdpTotals> fetchSDPTotalCounts(@i_2("Authorization") String token, @s_2("nodeId") String nodeId);

    /**
     * The path already fixes sort=+plannedStartTime and shipmentAvailabilityCheck=false, so
     * callers cannot change sorting or that check.
     */
    @f("v2/activities/{nodeId}?sort=+plannedStartTime&shipmentAvailabilityCheck=false")
    @k_2(value = {"Content-Type: application/json"})
    b_2<TripActivityPage> fetchTripList(@i_2("Authorization") String token, @s_2("nodeId") String nodeId,
                                                                     @t_2("activityStatus") String activityStatus,
                                                                     @t_2("activityTypes") String activityTypes,
                                                                     @t_2("movementTypes") String movementTypes,
                                                                     @t_2("fluidLoadingEnabled") String fluidLoadingEnabled,
                                                                     @t_2("startDate") String startDate,
                                                                     @t_2("endDate") String endDate,
                                                                     @t_2("transitType") String transitType);

    /**
     * Same path as the overload above, plus paging. Here pageIndex comes before pageSize, unlike
     * fetchContainerList, so check argument order when calling positionally.
     */
    @f("v2/activities/{nodeId}?sort=+plannedStartTime&shipmentAvailabilityCheck=false")
    @k_2(value = {"Content-Type: application/json"})
    b_2<TripActivityPage> fetchTripList(@i_2("Authorization") String token, @s_2("nodeId") String nodeId,
                                                                     @t_2("activityStatus") String activityStatus,
                                                                     @t_2("activityTypes") String activityTypes,
                                                                     @t_2("movementTypes") String movementTypes,
                                                                     @t_2("fluidLoadingEnabled") String fluidLoadingEnabled,
                                                                     @t_2("startDate") String startDate,
                                                                     @t_2("endDate") String endDate,
                                                                     @t_2("transitType") String transitType,
                                                                     @t_2("pageIndex") int pageIndex,
                                                                     @t_2("pageSize") int pageSize);

    /**
     * Also fixes shipmentAvailabilityCheck=false in the path.
     */
    @f("v2/activities/{nodeId}/{tripId}?shipmentAvailabilityCheck=false")
    @k_2(value = {"Content-Type: application/json"})
    b_2<TripActivityPage> fetchTripDetails(@i_2("Authorization") String token, @s_2("nodeId") String nodeId,
                                                                    @s_2("tripId") String tripId,
                                                                    @t_2("fluidLoadingEnabled") String fluidLoadingEnabled,
                                                                    @t_2("associatedTrips") boolean associatedTrips);

    /**
     * Returns the same FeatureResponse type as fetchNodeFeatureConfig, so both can feed one
     * handler.
     */
    @f("v2/configurations")
    @k_2(value = {"Content-Type: application/json"})
    b_2<FeatureResponse> fetchNodeConfiguration(@i_2("Authorization") String token, @t_2("configNames") String configNames);

    /**
     * The Java parameter nodeId is sent under the name "criteriaId". Renaming the parameter
     * changes nothing on the wire; changing the annotation does.
     */
    @f("v2/features")
    @k_2(value = {"Content-Type: application/json"})
    b_2<FeatureResponse> fetchNodeFeatureConfig(@i_2("Authorization") String token, @t_2("featureId") String featureId,
                                                                       @t_2("criteriaId") String nodeId);

    /**
     * The parameter named status is sent as "type". This path is shared with addConsignmentToTrip
     * and updateConsignmentList.
     */
    @f("v2/consignments/{nodeId}/{tripId}/packages")
    @k_2(value = {"Content-Type: application/json"})
    b_2<ConsignmentResponse> fetchConsignmentList(@i_2("Authorization") String token, @s_2("nodeId") String nodeId,
                                                                   @s_2("tripId") String tripId,
                                                                   @t_2("type") String status);

    /**
     * Label calls use v1 while most others use v2. status is sent as "type", and this path is
     * shared with updateLabelList.
     */
    @f("v1/activities/{nodeId}/{tripId}/labels")
    @k_2(value = {"Content-Type: application/json"})
    b_2<LabelDataManager> fetchLabelList(@i_2("Authorization") String token, @s_2("nodeId") String nodeId,
                                                             @s_2("tripId") String tripId,
                                                             @t_2("type") String status);

    /**
     * The only method with no token parameter.
     */
    @k_2(value = {"Content-Type: application/json"})
    @o_2("v1/login")
    b_2<AuthResult> loginUser(@a_2 Credentials credentials);

    /**
     * Returns LabelDataManager, the same type fetchLabelList returns.
     */
    @k_2(value = {"Content-Type: application/json"})
    @o_2("v2/activities/{nodeId}/{tripId}/shipments")
    b_2<LabelDataManager> addShipment(@i_2("Authorization") String token,
                                                                               @s_2("nodeId") String nodeId,
                                                                               @s_2("tripId") String tripId,
                                                          @a_2 ShipmentScanInfo scanInfo);

    /**
     * The whole list goes in one request body, and an empty list is still sent.
     */
    @k_2(value = {"Content-Type: application/json"})
    @o_2("v2/consignments/{nodeId}/{tripId}/packages")
    b_2<ConsignmentResponse> addConsignmentToTrip(@i_2("Authorization") String token,
                                                                               @s_2("nodeId") String nodeId,
                                                                               @s_2("tripId") String tripId,
                                                                               @a_2 ArrayList<ScannedPackage> scannedPackages);

    /**
     * Same path and annotation as performCheckInOut. The two differ only in request body type and
     * return type.
     */
    @k_2(value = {"Content-Type: application/json"})
    @n_2("v2/activities/{nodeId}/{tripId}")
    b_2<TripModification> assignTrip(@i_2("Authorization") String token,
                                                              @s_2("nodeId") String nodeId,
                                                              @s_2("tripId") String tripId,
                                                              @t_2("checkOutEnabled") boolean checkOutEnabled,
                                                              @a_2 TripActionRequest2 turnInRequest);

    @k_2(value = {"Content-Type: application/json"})
    @n_2("v2/activities/{nodeId}/{tripId}")
    b_2<InboundResourceMerger> performCheckInOut(@i_2("Authorization") String token,
                                                                  @s_2("nodeId") String nodeId,
                                                                  @s_2("tripId") String tripId,
                                                                  @t_2("checkOutEnabled") boolean checkOutEnabled,
                                                                  @a_2 TripActionRequest turnInRequest);

    /**
     * status is sent as "type", like the fetch call on the same path.
     */
    @k_2(value = {"Content-Type: application/json"})
    @n_2("v2/consignments/{nodeId}/{tripId}/packages")
    b_2<ActionData> updateConsignmentList(@i_2("Authorization") String token, @s_2("nodeId") String nodeId,
                                                              @s_2("tripId") String tripId,
                                                              @t_2("type") String status, @a_2 PackageActionRequest actionRequest);

    /**
     * status is sent as "type". checkOutEnabled is also passed here, as in assignTrip and
     * performCheckInOut.
     */
    @k_2(value = {"Content-Type: application/json"})
    @n_2("v1/activities/{nodeId}/{tripId}/labels")
    b_2<LabelCompletionState> updateLabelList(@i_2("Authorization") String token, @s_2("nodeId") String nodeId,
                                                                   @s_2("tripId") String tripId,
                                                                   @t_2("type") String status,
                                                                   @t_2("checkOutEnabled") boolean checkOutEnabled,
                                                                   @a_2 LabelActionRequest actionRequest);

    @y7.b_2("v2/activities/{nodeId}/{tripId}/shipments/{shipmentNo}")
    @k_2(value = {"Content-Type: application/json"})
    b_2<BaseModel> deleteShipment(@i_2("Authorization") String token, @s_2("nodeId") String nodeId,
                                              @s_2("tripId") String tripId, @s_2("shipmentNo") String shipmentNo);

    /**
     * All shipment numbers travel as one string, so the caller must join them before the call.
     */
    @y7.b_2("v2/activities/{nodeId}/{tripId}/shipments")
    @k_2(value = {"Content-Type: application/json"})
    b_2<BaseModel> deleteShipmentMultiple(@i_2("Authorization") String token, @s_2("nodeId") String nodeId,
                                              @s_2("tripId") String tripId, @t_2("shipmentNos") String shipmentNos);

    /**
     * Unlike the shipment deletes, which return BaseModel, this returns ConsignmentLabelState.
     */
    @y7.b_2("v2/consignments/{nodeId}/{tripId}/packages/{packageId}")
    @k_2(value = {"Content-Type: application/json"})
    b_2<ConsignmentLabelState> removeConsignmentFromTrip(@i_2("Authorization") String token, @s_2("nodeId") String nodeId,
                                                             @s_2("tripId") String tripId, @s_2("packageId") String packageId);

}
