/*
 * Fixes the shared base data response's type parameter to a single MessageDetail.
 */
package com.dornemex.mobile.healthmanagement.model.response.message;

import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;

public class GetMessageDetailResponse extends BaseDataResponse<MessageDetail> {

}
