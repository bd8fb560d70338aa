/*
 * Response whose data payload is a UserInfo; every field and accessor comes from BaseDataResponse.
 */
package com.dornemex.mobile.healthmanagement.model.response.register;

import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.model.response.login.UserInfo;

public class CompleteUserResponse extends BaseDataResponse<UserInfo> {

}
