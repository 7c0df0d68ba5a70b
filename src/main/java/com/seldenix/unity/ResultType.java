/*
 * Result codes: OK 0, FAIL -1, CANCEL 1, GAMEEXIT 7.
 */
package com.seldenix.unity;

class ResultType {
    public static final int OK = 0;
    public static final int FAIL = -1;
    public static final int CANCEL = 1;
    public static final int GAMEEXIT = 7;
}
