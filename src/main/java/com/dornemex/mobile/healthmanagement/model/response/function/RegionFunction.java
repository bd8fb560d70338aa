package com.dornemex.mobile.healthmanagement.model.response.function;

/**
 * One function entry of a region's configuration; no field of it is read.
 */
public class RegionFunction {
}
