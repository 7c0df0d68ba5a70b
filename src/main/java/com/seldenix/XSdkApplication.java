/*
 * Adds nothing of its own; all behaviour comes from GameApplication.
 */
package com.seldenix;

import com.xduc.GameApplication;

public class XSdkApplication extends GameApplication {

}
