package com.seldenix.base;

public class AppCfg {

	/*********************************
	 * 接入者一定要修改 It have to modify by access
	 *********************************/
	public static final String PATH = "fy_xsdk_app.cfg";
	
	/**
	 * Key read from the asset config by XSdkBase.getChannelId.
	 */
	public static final String CHANNELID = "channelId";  //接入者分配的channelID（factoryID）
	
}
