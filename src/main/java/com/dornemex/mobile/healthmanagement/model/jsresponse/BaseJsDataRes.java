package com.dornemex.mobile.healthmanagement.model.jsresponse;

/**
 * Common parent type of the data the JS bridge hands back.
 */
public class BaseJsDataRes {
}
