/*
 * Binds the base data response's type parameter to one PlanTaskTemplConfigList.
 */
package com.dornemex.mobile.healthmanagement.model.response.plantask;

import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;

public class GetPlanTaskTemplConfigResponse extends BaseDataResponse<PlanTaskTemplConfigList> {

}
