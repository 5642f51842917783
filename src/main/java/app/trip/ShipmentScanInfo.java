/*
 * Carries the result of scanning a label against shipments: the label id, the scanned shipment
 * list, and a LabelStatusInfo. The error shipments, label tree and sort flag are read from that
 * LabelStatusInfo through delegating getters, which return null or false while it is unset. It
 * also turns reason codes into localized messages that name the label.
 */
package app.trip;

import android.text.TextUtils;

import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;

import app.label2.LabelStatusInfo;
import app.label2.LabelNode;
import app.label2.Shipment;
import app.util2.CollectionUtils;

import java.util.ArrayList;

public class ShipmentScanInfo{
	private String scannedLabelId;
	private ArrayList<Shipment> shipmentModel;
	private LabelStatusInfo labelDataStatusChange;
	/**
	 * Transient, like tripId, so it is left out when this object is serialized.
	 */
	private transient String nodeId;
	private String destinationNode;
	private transient String tripId;
	private String orderNo;
	
	/**
	 * Codes 0 or below give null. 1001, 1002 and 1003 each pick a matching string resource
	 * formatted with the scanned label id, and any other positive code also gives null.
	 */
	public String getErrorMessage(int reasonCode){
		if(reasonCode <= 0)
			return null;
		String labelId = this.scannedLabelId;
		String errorMsg = null;
		
		if(reasonCode == 1001)
			errorMsg = RILApp.getFormattedString(R.string.error_msg_1001, labelId);
		else if (reasonCode == 1002)
			errorMsg = RILApp.getFormattedString(R.string.error_msg_1002, labelId);
		else if (reasonCode == 1003)
			errorMsg = RILApp.getFormattedString(R.string.error_msg_1003, labelId);
		
		return errorMsg;
	}
	/**
	 * Joins shipment numbers, not order numbers. One shipment gives its number alone, two give
	 * "S1,S2", and a null or empty list gives "".
	 */
	public String getOrderNos()
	{
		if (isSingleShipment())
			return shipmentModel.get(0).getShipmentNo();
		if (!CollectionUtils.isEmpty(shipmentModel))
		{
			ArrayList<String> orderNos=new ArrayList<>();
			for (Shipment orderNo: shipmentModel)
				orderNos.add(orderNo.getShipmentNo());
			return TextUtils.join(",",orderNos);
		}
		return "";
	}
	public String getDestinationNode()
	{
		return destinationNode;
	}
	/**
	 * Unlike getShipmentModel, this reads the error shipments from the status info and returns
	 * null until setLabelDataStatusChange is called.
	 */
	public ArrayList<Shipment> getShipments()
	{
		return labelDataStatusChange==null?null:labelDataStatusChange.getErrorShipmentModel();
	}
	public String getNodeId()
	{
		return nodeId;
	}
	
	public String getScannedLabelId()
	{
		return scannedLabelId;
	}
	public ArrayList<Shipment> getShipmentModel()
	{
		return shipmentModel;
	}
	public String getTripId()
	{
		return tripId;
	}
	
	public LabelNode getUiLabelData()
	{
		return labelDataStatusChange==null?null:labelDataStatusChange.getLabelData();
	}
	public boolean isSingleShipment()
	{
		return !CollectionUtils.isEmpty(shipmentModel)&&shipmentModel.size()==1;
	}
	/**
	 * True only when status info is set and it reports that sorting is required.
	 */
	public boolean isStatusChanged()
	{
		return labelDataStatusChange!=null&&labelDataStatusChange.isSortRequired();
	}
	public void setDestinationNode(String destinationNode)
	{
		this.destinationNode=destinationNode;
	}
	public void setLabelDataStatusChange(LabelStatusInfo labelDataStatusChange)
	{
		this.labelDataStatusChange=labelDataStatusChange;
	}
	public void setNodeId(String nodeId)
	{
		this.nodeId=nodeId;
	}
	
	public void setOrderNo(String orderNo)
	{
		this.orderNo=orderNo;
	}
	
	public void setScannedLabelId(String scannedLabelId)
	{
		this.scannedLabelId=scannedLabelId;
	}
	
	public void setShipmentModel(ArrayList<Shipment> shipmentModel)
	{
		this.shipmentModel=shipmentModel;
	}
	
	public void setTripId(String tripId)
	{
		this.tripId=tripId;
	}
}
