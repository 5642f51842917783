package app.consignment3;

import app.model.BaseModel;

/**
 * Consignment statistics result; only named as the type of ConsignmentViewModel.statsResource.
 */
public class ConsignmentStats extends BaseModel {
}
