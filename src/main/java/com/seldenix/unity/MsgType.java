/*
 * Integer codes naming SDK message kinds; the values skip numbers, so compare against the named
 * constants.
 */
package com.seldenix.unity;

class MsgType {
    public static final int INIT_SDK = 1;
    public static final int LOGIN = 3;
    public static final int LOGOUT = 4;
    public static final int PAY = 5;
    public static final int ANTIADDICTION = 6;
    public static final int EXIT = 8;
    public static final int REQUESTSERVERS = 15;
    public static final int SHARE = 17;
    public static final int INVITE = 24;
    public static final int GETPAYTYPE = 26;
}
