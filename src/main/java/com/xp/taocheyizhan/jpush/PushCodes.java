/*
 * Holds four fixed request codes, numbered 10001 to 10004, and a debug flag that is set on.
 */
package com.xp.taocheyizhan.jpush;

/**
 * 封装一些 codes
 */
public class PushCodes {

	public static final int REQUEST_CODE_FIRST = 10001;
	public static final int REQUEST_CODE_SECOND = 10002;
	public static final int REQUEST_CODE_THIRD = 10003;
	public static final int REQUEST_CODE_FOURTH = 10004;

	public static final boolean DEBUG = true;

}
