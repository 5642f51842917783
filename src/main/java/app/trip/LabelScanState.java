/*
 * Holds the state of one label scan: the scanned label id, the label tree and manager data, and
 * the removed shipments. It also keeps a sorted, de-duplicated set of the order numbers taken from
 * those removed shipments.
 */
package app.trip;

import android.text.TextUtils;

import app.label2.LabelDataManager;
import app.label2.LabelNode;
import app.label2.Shipment;
import app.model.BaseModel;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.TreeSet;

public class LabelScanState extends BaseModel
{
	private String scannedLabelId;
	private LabelNode uiLabelData;
	private LabelDataManager labelResponse;
	private TreeSet<String> removedOrderNo;
	private ArrayList<Shipment> removedShipmentModal;

	public LabelDataManager getLabelResponse()
	{
		return labelResponse;
	}

	public TreeSet<String> getRemovedOrderNo()
	{
		return removedOrderNo;
	}

	public String getScannedLabelId()
	{
		// Null and empty ids both read back as "", so callers never get null.
		return TextUtils.isEmpty(scannedLabelId)?"":scannedLabelId;
	}

	public LabelNode getUiLabelData()
	{
		return uiLabelData;
	}

	public void setLabelResponse(LabelDataManager labelResponse)
	{
		this.labelResponse=labelResponse;
	}

	/**
	 * Stores the list first, then rebuilds removedOrderNo only for a non-empty list. A null or
	 * empty list leaves the earlier set as it was, so an earlier call's order numbers are still
	 * returned.
	 */
	public void setRemovedShipmentModal(ArrayList<Shipment> removedShipmentModal)
	{
		this.removedShipmentModal=removedShipmentModal;
		if (CollectionUtils.isEmpty(removedShipmentModal))
			return;
		// A TreeSet sorts order numbers and drops duplicates, so two shipments of order "X" give
		// one entry.
		removedOrderNo=new TreeSet<>();
		for (Shipment shipmentItem: removedShipmentModal)
			removedOrderNo.add(shipmentItem.getOrderNo());
	}

	public void setScannedLabelId(String scannedLabelId)
	{
		this.scannedLabelId=scannedLabelId;
	}

	public void setUiLabelData(LabelNode uiLabelData)
	{
		this.uiLabelData=uiLabelData;
	}
}
