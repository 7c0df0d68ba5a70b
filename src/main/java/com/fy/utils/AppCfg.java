/*
 * Asset file name and JSON keys that switch optional modules on.
 */
package com.fy.utils;

public class AppCfg {
    public static final String PATH = "fy_utils_app.cfg";
    public static final String HAS_DOWNLOADER = "hasDownloader";
    public static final String HAS_MSGPUSH = "hasMsgPush";
}
