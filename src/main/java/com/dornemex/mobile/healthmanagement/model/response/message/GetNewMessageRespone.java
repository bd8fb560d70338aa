/*
 * Binds the base list response's element type to PushMessage and adds no members.
 */
package com.dornemex.mobile.healthmanagement.model.response.message;

import com.dornemex.mobile.healthmanagement.model.response.BaseListRespone;

public class GetNewMessageRespone extends BaseListRespone<PushMessage> {

}
