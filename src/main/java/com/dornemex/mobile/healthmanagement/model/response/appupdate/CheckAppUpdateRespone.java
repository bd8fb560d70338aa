package com.dornemex.mobile.healthmanagement.model.response.appupdate;

/**
 * describe: 检测app更新返回结构
 */
public class CheckAppUpdateRespone extends BaseResultRespone<CheckAppUpdateInfo> {
}
