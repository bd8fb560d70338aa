package com.dornemex.mobile.healthmanagement.model.response.find;

/**
 * 常规
 */

public class CommonAction extends Action<String> {
}
