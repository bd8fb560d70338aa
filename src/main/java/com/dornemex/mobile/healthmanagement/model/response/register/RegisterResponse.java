/*
 * Binds BaseTokenResponse to the UserInfo type and adds no members of its own.
 */
package com.dornemex.mobile.healthmanagement.model.response.register;

import com.dornemex.mobile.healthmanagement.model.response.BaseTokenResponse;
import com.dornemex.mobile.healthmanagement.model.response.login.UserInfo;

public class RegisterResponse extends BaseTokenResponse<UserInfo> {
}
