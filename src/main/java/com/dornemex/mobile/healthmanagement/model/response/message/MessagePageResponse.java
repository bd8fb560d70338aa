/*
 * Binds the base data response's type parameter to a list of MessageDetail objects.
 */
package com.dornemex.mobile.healthmanagement.model.response.message;

import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;

import java.util.List;

public class MessagePageResponse extends BaseDataResponse<List<MessageDetail>> {

}
