/*
 * Holds only a private tag name; its private constructor prevents instances.
 */
package com.dornemex.mobile.pay;

/**
 * 标签
 */
public class PayTag {

	private static final String	tag	= PayTag.class.getName();

	private PayTag(){
		
	}
	
}
