/*
 * Empty common parent of the request bodies; it adds no fields or behaviour.
 */
package com.dornemex.mobile.healthmanagement.model.request;

public class BaseReq {
}
