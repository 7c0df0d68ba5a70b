/*
 * Integer codes for a user's age status: unknown, adult or minor.
 */
package com.seldenix.base;

public class UserStatus {
	public static final int UNKNOWN = 0;    // 表示未知
	public static final int ADULT = 1;      // 表示成年人
	public static final int JUVENILES = 2;  // 表示未成年
}
