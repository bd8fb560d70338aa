/*
 * Receives a list of BindUserInfo from the server and records in HealthMgmtApplication whether it
 * has any entries, judged by CollectionUtils.isNotEmpty on the response data. The list itself is
 * not kept. Only the boolean is stored, and each response overwrites the value left by the one
 * before it.
 */
package com.dornemex.mobile.healthmanagement.service;

import rx.functions.Action1;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.model.response.bind.BindUserInfo;
import com.dornemex.mobile.healthmanagement.utils.CollectionUtils;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;

import java.util.List;

class MemberListCallback implements Action1 {
    final AppService service;

    MemberListCallback(AppService appService) {
        this.service = appService;
    }

    @Override
    public void call(Object obj) {
        onMemberListLoaded((BaseDataResponse) obj);
    }

    public void onMemberListLoaded(BaseDataResponse<List<BindUserInfo>> response) {
        boolean isHasMember = CollectionUtils.isNotEmpty(response.getData());
        LogUtils.info("isHasMember 检查家庭成员列表的结果 是否有成员：" + isHasMember);
        HealthMgmtApplication.setHasMember(isHasMember);
    }
}
