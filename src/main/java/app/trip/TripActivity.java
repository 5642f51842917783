/*
 * Models one loading or unloading trip activity: its status string, its direction flags, its trip
 * group and, for a client parent trip, a list of associated child activities. The status
 * predicates compare case-insensitively, and refreshStatusFromAssociated and propagateStatus move
 * status between a parent and its children. String getters turn null into "", and the title,
 * status and error labels resolve string resources through the application instance.
 * setTransitType keeps tripGroup in step with the transit type, and shouldShowLoadWarning keeps a
 * shown flag so that an over-limit load warns once per crossing.
 */
package app.trip;

import android.text.TextUtils;

import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;

import app.consignment3.LoadingSummary;
import app.repository.NodeRepository;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TripActivity implements Cloneable
{
	@Deprecated
	private boolean allShipmentsAvailable=false;
	private String activityStatus;
	private String activityType;
	private List<TripActivity> associatedLoadActivities;
	private List<TripConnection> connections;
	private LoadingSummary containerSummaryResponse;
	private boolean isClientTrip;
	private boolean loadPercentageWarningShown;
	private String loadTripId;
	private String loadType;
	private String movementType;
	private String node;
	private String parentTripId;
	private boolean pickupOrdersAvailable;
	private String plannedTime;
	private String transitType;
	/**
	 * Defaults to Forward; setTransitType and applyTripGroup recompute it.
	 */
	private TripGroup tripGroup=TripGroup.Forward;
	private String tripListType;
	private TripSdpTotals tripSDPCountRes;
	private List<ActivityAttribute> vehicleCapacity;
	private HashMap<String, Double> vehicleCapacityMap;
	private String vehicleNo;
	/**
	 * Load percentage at or above which shouldShowLoadWarning warns.
	 */
	private final int loadPercentageWarningLimit=80;
	public String getTitle(){
		// Inbound gives the inbound title. Outbound gives the outbound title on a hub node or when
		// the movement type is empty; otherwise it gives the Ftl or Shuttle title by
		// case-insensitive match. Any other movement type, or neither direction, gives message id
		// 0 and an empty string.
		int messageId=isInbound?R.string.title_inbound:(isOutBound?NodeRepository.getInstance().isHubNode()||TextUtils.isEmpty(getMovementType())?R.string.title_outbound:
		getMovementType().equalsIgnoreCase("Ftl")?R.string.title_ftl:getMovementType().equalsIgnoreCase("Shuttle")?R.string.title_shuttle:0:0);
		return messageId==0?"":RILApp.instance.getString(messageId);
	}
	public boolean isForwardTrip()
	{
		return TripGroup.Forward==tripGroup;
	}
	public boolean isReturnTrip()
	{
		return TripGroup.Return==tripGroup;
	}
	private boolean isInbound;
	private boolean isOutBound;
	private boolean isClientParentTrip;
	private int calledFor;
	
	/**
	 * Undoes markClientInProgress: only the two Client...ToPaused statuses change, becoming
	 * UnloadingInProgress when inbound or LoadingInProgress when outbound. With neither flag set,
	 * the status stays.
	 */
	public void markInProgress()
	{
		if (!(getActivityStatus().equalsIgnoreCase("ClientLoadingInProgressToPaused")||getActivityStatus().equalsIgnoreCase("ClientUnLoadingInProgressToPaused")))
			return;
		activityStatus=isInbound?"UnloadingInProgress":isOutBound?"LoadingInProgress":activityStatus;
	}
	
	/**
	 * Object.clone copies fields shallowly, so the clone shares the associated activity list,
	 * connections and capacity map with this object.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException
	{
		return(TripActivity)super.clone();
	}
	
	public String getStartActionError(){
		if(TextUtils.isEmpty(activityType))
			return "";
		int messageId=isOutBound?R.string.start_action_error_loading:isInbound?R.string.start_action_error_unloading:0;
		return messageId==0?"":RILApp.instance.getString(messageId);
	}
	
	/**
	 * An empty id gives null. This activity's own id is matched first, ignoring case, and then the
	 * children are matched by exact case. Children are searched only when hasAssociatedActivities
	 * is true, which also needs the client parent flag.
	 */
	public TripActivity findAssociatedActivity(String loadTripId)
	{
		if (TextUtils.isEmpty(loadTripId))
			return null;
		if (getLoadTripId().equalsIgnoreCase(loadTripId))
			return this;
		if (!hasAssociatedActivities())
			return null;
		for (TripActivity loadItem: associatedLoadActivities)
			if (loadItem.getLoadTripId().equals(loadTripId))
				return loadItem;
		return null;	
	}
	public String getReturnShipmentTitle(){
		if(TextUtils.isEmpty(activityType))
			return "";
		int messageId=isOutBound?R.string.return_shipment_loading:isInbound?R.string.return_shipment_unloading:0;
		return messageId==0?"":RILApp.instance.getString(messageId);
	}
	/* Takes the earliest stage found among the associated loads as this trip's status */
	public void refreshStatusFromAssociated(){
		if (CollectionUtils.isEmpty(associatedLoadActivities))
			return;
		// Lower group ids mean earlier stages and win. Children at UnloadingComplete and
		// UnloadingPaused give 5, then 4, so the parent becomes UnloadingPaused. A child matching
		// no stage leaves the id as it is, and if no child matches, the status is kept.
		int groupId=Integer.MAX_VALUE;
		for (TripActivity activityItem : associatedLoadActivities){
			if (activityItem.isCreated()&&groupId> 1){
				groupId= 1;
			}else if (activityItem.isReadyForUnloading()&& groupId> 2){
				groupId= 2;
			}else if (activityItem.getActivityStatus().equalsIgnoreCase("UnloadingInProgress")&&groupId> 3){
				groupId= 3;
			}else if (activityItem.isPaused()&& groupId> 4){
				groupId= 4;
			}else if (activityItem.isUnloadingComplete()&& groupId> 5){
				groupId= 5;
			}
		}
		if (groupId== 1){
			activityStatus="Created";
		}else if (groupId== 3){
			activityStatus="UnloadingInProgress";
		}else if (groupId== 2){
			activityStatus="ReadyForUnloading";
		}else if (groupId== 4){
			activityStatus="UnloadingPaused";
		}else if (groupId== 5){
			activityStatus="UnloadingComplete";
		}
	}
	public String getStatusLabel()
	{
		// The switch below matches exact case, unlike the predicates, so "created" falls to the
		// undefined label.
		if(TextUtils.isEmpty(activityStatus))
			return RILApp.instance.getString(R.string.undefined_status);
		switch(activityStatus){
			case"Created":
				return RILApp.instance.getString(R.string.awaiting_truck);
			case"ReadyForUnloading":
			case"ReadyForLoading":
				return RILApp.instance.getString(R.string.ready);
				case"ClientUnLoadingInProgressToPaused":
				case"ClientLoadingInProgressToPaused":
				case"UnloadingInProgress":
				case"LoadingInProgress":
					return RILApp.instance.getString(R.string.in_progress);
				case"UnloadingPaused":
				case"LoadingPaused":
					return RILApp.instance.getString(R.string.paused);
				case"LoadingComplete":
				case"UnloadingComplete":
					return RILApp.instance.getString(R.string.completed);
				case "PendingCheckOut":
					return RILApp.instance.getString(R.string.check_out_pending);
				case "CheckOut":
					return RILApp.instance.getString(R.string.check_out_completed);
			default:return RILApp.instance.getString(R.string.undefined_status);
		}
	}
	/**
	 * Acts only for an inbound client parent trip with children; children already at
	 * UnloadingComplete keep their status.
	 */
	public void propagateStatus(String newStatus){
		if (!(isInbound&&hasAssociatedActivities()))
			return;
		for (TripActivity loadItem: associatedLoadActivities){
			if (!loadItem.isUnloadingComplete())
				loadItem.activityStatus=newStatus;
		}
	}
	/**
	 * Acts only from LoadingInProgress or UnloadingInProgress. The status becomes the matching
	 * Client...ToPaused value, which markInProgress later reverses.
	 */
	public void markClientInProgress(){
		if (!isInProgress())
			return;
		activityStatus=isInbound?"ClientUnLoadingInProgressToPaused":isOutBound?"ClientLoadingInProgressToPaused":activityStatus;
	}
	/**
	 * calledFor starts at 1001 and both direction flags start false, so a new activity has no
	 * direction until setInbound, setOutBound or applyDirection is called.
	 */
	public TripActivity(){
		isInbound = false;
		isOutBound = false;
		isClientParentTrip = false;
		calledFor = 1001;
	}
	public String getActivityStatus(){
		return TextUtils.isEmpty(this.activityStatus)?"":this.activityStatus;
	}
	public String getActivityType(){
		return TextUtils.isEmpty(this.activityType)?"":this.activityType;
	}
	
	public List<TripActivity> getAssociatedLoadActivities()
	{
		return this.associatedLoadActivities;
	}
	
	/**
	 * Returns null rather than an empty list when there are no children. Ids come from
	 * getLoadTripId, so a child without an id contributes "".
	 */
	public ArrayList<String> getAssociatedTripIds(){
		if (CollectionUtils.isEmpty(associatedLoadActivities)){
			return null;
		}
		ArrayList<String> tripIds=new ArrayList<>();
		for (TripActivity associatedItem: associatedLoadActivities){
			tripIds.add(associatedItem.getLoadTripId());
		}
		return tripIds;
	}
	
	public int getCalledFor(){
		return this.calledFor;
	}
	
	public List<TripConnection> getConnections(){
		return this.connections;
	}
	
	public LoadingSummary getContainerSummaryResponse(){
		return this.containerSummaryResponse;
	}
	
	public String getLoadTripId(){
		return TextUtils.isEmpty(this.loadTripId)?"":this.loadTripId;
	}
	
	public String getLoadType(){
		return TextUtils.isEmpty(this.loadType)?"":this.loadType;
	}
	
	public String getMovementType(){
		return TextUtils.isEmpty(this.movementType)?"":this.movementType;
	}
	
	public String getNode(){
		return TextUtils.isEmpty(node)?"":node;
	}
	
	public String getParentTripId(){
		return this.parentTripId;
	}
	
	public String getPlannedTime(){
		return TextUtils.isEmpty(this.plannedTime)?"":this.plannedTime;
	}
	
	public String getTransitType(){
		return this.transitType;
	}
	
	public TripGroup getTripGroup(){
		return this.tripGroup;
	}
	
	public String getTripListType(){
		return TextUtils.isEmpty(tripListType)?"":tripListType;
	}
	
	public TripSdpTotals getTripSDPCountRes(){
		return this.tripSDPCountRes;
	}
	
	/**
	 * Gives 0.0 when the map is null or empty, or when the key is absent.
	 */
	public Double getVehicleCapacityFor(String key){
			if(CollectionUtils.isEmptyMap(this.vehicleCapacityMap))
				return 0.0d;
			Double value=this.vehicleCapacityMap.get(key);
			return value!=null?value.doubleValue():0.0d;
		}
	
	public List<ActivityAttribute> getVehicleCapacityList(){
		return this.vehicleCapacity;
	}
	
	public HashMap<String, Double> getVehicleCapacityMap(){
		return this.vehicleCapacityMap;
	}
	
	public String getVehicleNo(){
		return TextUtils.isEmpty(this.vehicleNo)?"":this.vehicleNo;
	}
	/**
	 * Needs both the client parent flag and a non-empty list; a filled list alone is not enough.
	 */
	public boolean hasAssociatedActivities(){
		return isClientParentTrip&&!CollectionUtils.isEmpty(associatedLoadActivities);
	}
	public boolean isClientTrip(){
		return this.isClientTrip;
	}
	public boolean isCompleted(){
		return getActivityStatus().equalsIgnoreCase("LoadingComplete")||getActivityStatus().equalsIgnoreCase("UnloadingComplete");
	}
	public boolean isCreated(){
		return getActivityStatus().equalsIgnoreCase("Created");
	}
	
	public boolean isInbound(){
		return isInbound;
	}
	
	public boolean isInProgress(){
		return getActivityStatus().equalsIgnoreCase("LoadingInProgress")||getActivityStatus().equalsIgnoreCase("UnloadingInProgress");
	}
	public boolean isLoadingInProgress(){
		return getActivityStatus().equalsIgnoreCase("LoadingInProgress");
	}
	public boolean isOutBound(){
		return isOutBound;
	}
	public boolean isPaused(){
		return getActivityStatus().equalsIgnoreCase("LoadingPaused")||getActivityStatus().equalsIgnoreCase("UnloadingPaused");
	}
	public boolean isPickupOrdersAvailable(){
		return pickupOrdersAvailable;
	}
	public boolean isReadyForUnloading(){
		return getActivityStatus().equalsIgnoreCase("ReadyForLoading")||getActivityStatus().equalsIgnoreCase("ReadyForUnloading");
	}
	public boolean isUnloadingComplete(){
		return getActivityStatus().equalsIgnoreCase("UnloadingComplete");
	}
	/**
	 * Negative input gives false. At 80 or more, the first call returns true and sets the shown
	 * flag, so later calls return false until a value from 1 to 79 clears it: 85 gives true, 90
	 * false, 50 false with a reset, then 85 true again. Zero neither warns nor resets.
	 */
	public boolean shouldShowLoadWarning(int soChanged){
		if(soChanged < 0)
			return false;
		
		if(soChanged >= loadPercentageWarningLimit)
		{
			if(!this.loadPercentageWarningShown)
			{
				this.loadPercentageWarningShown = true;
				return true;
			}
		}
		else if (soChanged>0&&soChanged<loadPercentageWarningLimit&&loadPercentageWarningShown){
			loadPercentageWarningShown=false;
		}
		return false;
	}
	public void setActivityStatus(String status){
		activityStatus=status;
	}
	
	public void setActivityType(String type){
		this.activityType=type;
	}
	@Deprecated
	public void resetShipmentsAvailable()
	{
		this.allShipmentsAvailable = false;
	}
	/**
	 * Same shallow copy as clone, returned already typed.
	 */
	public TripActivity cloneActivity() throws CloneNotSupportedException
	{
		return (TripActivity)super.clone();
	}
	public void setAssociatedLoadActivities(List<TripActivity> associatedLoadActivities)
	{
		this.associatedLoadActivities=associatedLoadActivities;
	}
	public void setCalledFor(int calledFor){
		this.calledFor=calledFor;
	}
	public void setClientParentTrip(boolean isClientParentTrip){
		this.isClientParentTrip=isClientParentTrip;
	}
	public void setClientTrip(boolean isClientTrip){
		this.isClientTrip=isClientTrip;
	}
	public void setConnections(List<TripConnection> connections){
		this.connections=connections;
	}
	public void setContainerSummaryResponse(LoadingSummary containerSummaryResponse){
		this.containerSummaryResponse=containerSummaryResponse;
	}
	public void setInbound(boolean isInbound){
		this.isInbound=isInbound;
	}
	public void setLoadTripId(String loadTripId){
		this.loadTripId=loadTripId;
	}
	public void setLoadType(String loadType){
		this.loadType=loadType;
	}
	public void setMovementType(String movementType){
		this.movementType=movementType;
	}
	public void setNode(String node){
		this.node=node;
	}
	public void setOutBound(boolean isOutBound)
	{
		this.isOutBound=isOutBound;
	}
	public void setParentTripId(String parentTripId){
		this.parentTripId=parentTripId;
	}
	public void setPickupOrdersAvailable(boolean pickupOrdersAvailable){
		this.pickupOrdersAvailable=pickupOrdersAvailable;
	}
	public void setPlannedTime(String plannedTime)
	{
		this.plannedTime=plannedTime;
	}
	/**
	 * Also sets tripGroup from the new value.
	 */
	public void setTransitType(String transitType){
		this.transitType=transitType;
		applyTripGroup(transitType);
	}
	public void applyTripGroup(String newValue){
		tripGroup=isReturnGrp(newValue)?TripGroup.Return:TripGroup.Forward;
	}
	/**
	 * Null, empty or "Forward" in any case counts as Forward; any other value, such as "Return",
	 * counts as Return.
	 */
	private boolean isReturnGrp(String newValue){
		return !TextUtils.isEmpty(newValue)&&!newValue.equalsIgnoreCase(TripGroup.Forward.toString());
	}
	public void setTripListType(String tripListType){
		this.tripListType=tripListType;
	}
	
	public void setTripSDPCountRes(TripSdpTotals tripSDPCountRes){
		this.tripSDPCountRes=tripSDPCountRes;
	}
	
	public void setVehicleCapacity(List<ActivityAttribute> vehicleCapacity){
		this.vehicleCapacity=vehicleCapacity;
	}
	
	public void setVehicleCapacityMap(HashMap<String, Double> vehicleCapacityMap){
		this.vehicleCapacityMap=vehicleCapacityMap;
	}
	
	public void setVehicleNo(String vehicleNo){
		this.vehicleNo=vehicleNo;
	}
}
