/*
 * Base class of the channel bridge. It holds the activity, the config parsed from the asset named
 * by AppCfg.PATH, and one listener per event, and gives every SDK operation a default that does
 * nothing or returns a fixed value. A subclass such as XSdk overrides the calls it supports.
 * setActivity must run before anything reads appcfg. login is final and routes through
 * HookLoginListener, so a success arriving before the game asks to log in is held and delivered on
 * the next login call.
 */
package com.seldenix.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.fy.utils.common.AssetLoader;
import com.seldenix.base.listener.AntiAddictionListener;
import com.seldenix.base.listener.ExitListener;
import com.seldenix.base.listener.InitListener;
import com.seldenix.base.listener.InviteListener;
import com.seldenix.base.listener.LoginListener;
import com.seldenix.base.listener.LogoutListener;
import com.seldenix.base.listener.PayListener;
import com.seldenix.base.listener.RequestServersListener;
import com.seldenix.base.listener.ShareListener;
import com.seldenix.base.listener.SwitchAccountListener;

import org.json.JSONException;
import org.json.JSONObject;

public class XSdkBase {
		
	public final String TAG = "XSDK";
	protected Activity activity;
	protected JSONObject appcfg = null;
	
	public XSdkBase() {
		/** 注意：
		 * appcfg映射“assets/fy_xsdk_app.cfg”文件，在setActivity中加载
		 * */
		appcfg = null;
		screenOrientation = "landscape";
	}
	
	public Activity getActivity() {
		return activity;
	}

	public XSdkBase setActivity(Activity activity) {
		this.activity = activity;		
		// The config loads only once: a later setActivity swaps the activity but keeps the loaded
		// appcfg, while a failed load leaves appcfg null and is retried on the next call.
		if (appcfg == null) {
			appcfg = AssetLoader.getInstance().load(AppCfg.PATH);
			if (null != appcfg) {
				Log.d(TAG, "load cfg succ! " + AppCfg.PATH);				
			}
			else {
				Log.e(TAG, "load cfg failed! " + AppCfg.PATH);				
			}
		}
		return this;
	}
	
	/**
	 * Accepts the flag, ignores it, and returns this for chaining.
	 */
	public XSdkBase setDebug(boolean isDebug) {
		return this;
	}

	protected InitListener initListener;
	public XSdkBase setInitListener(InitListener listener) {
		this.initListener = listener;
		return this;
	}
	
	protected HookLoginListener loginListener;
	public XSdkBase setLoginListener(LoginListener listener) {
		// The game's listener is always wrapped, so the hook exists even for a null listener,
		// which then drops every event.
		this.loginListener = new HookLoginListener(listener);
		return this;
	}
	
	protected LogoutListener logoutListener;
	public XSdkBase setLogoutListener(LogoutListener listener) {
		this.logoutListener = listener;
		return this;
	}
	
	protected SwitchAccountListener switchAccountListener;
	public XSdkBase setSwitchAccountListener(SwitchAccountListener listener) {
		this.switchAccountListener = listener;
		return this;
	}
	
	protected PayListener payListener;
	public XSdkBase setPayListener(PayListener listener) {
		this.payListener = listener;
		return this;
	}
	
	protected ShareListener shareListener;
	public XSdkBase setShareListener(ShareListener listener) {
		this.shareListener = listener;
		return this;
	}
	
	protected RequestServersListener requestServersListener;
	public XSdkBase setRequestServersListener(RequestServersListener listener) {
		this.requestServersListener = listener;
		return this;
	}
	
	protected ExitListener exitListener;
	public XSdkBase setExitListener(ExitListener listener) {
		this.exitListener = listener;
		return this;
	}
	
	protected AntiAddictionListener antiAddictionListener;
	public XSdkBase setAntiAddictionListener(AntiAddictionListener listener) {
		this.antiAddictionListener = listener;
		return this;
	}
	
	protected InviteListener inviteListener;
	public XSdkBase setInviteListener(InviteListener listener) {
		this.inviteListener = listener;
		return this;
	}
	
	
	//======== 生命周期
	
	/**
	 * 生命周期：创建
	 * **/
	public void onCreate() {
		
	}
	
	/**
	 * 生命周期：窗口焦点改变回调
	 * @param hasFocus  当前窗口有无焦点
	 * **/
	public void onWindowFocusChanged(boolean hasFocus) {
    	
    }
	
	/**
	 * 生命周期：配置改变
	 * **/
	public void onConfigurationChanged(Configuration newConfig) {
		
	}
	
	/**
	 * 生命周期：开始
	 * **/
	public void onStart() {
		
	}
	
	/**
	 * 生命周期：重新开始
	 * **/
	public void onRestart() {
		
	}
	
	/**
	 * 生命周期：暂停
	 * **/
	public void onPause() {
		
	}
	
	/**
	 * 生命周期：停止
	 * **/
	public void onStop() {
		
	}
	
	/**
	 * 生命周期：销毁
	 * **/
	public void onDestroy() {
		
	}
	
	/**
	 * 生命周期：Activity结果回调
	 * (requestCode，应用程序请求码)
	 * (resultCode，处理结果码，及返回码)
	 * (data，返回的数据)
	 * **/
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}
	
	/**
	 * 生命周期：创建新的意图
	 * **/
	public void onNewIntent(Intent intent) {
		
	}
	
	/**
	 * 生命周期：恢复
	 * **/
	public void onResume() {
		
	}
	
	/**
	 * 权限请求结果回调
	 * (requestCode，请求码 )
	 * (permissions，权限)
	 * (grantResults，授权结果)
	 * **/
	public int onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		
		return 0;
	}
	
	//初始化SDK
	public void initSdk() {
		// With no listener set, the default init reports nothing.
		if (initListener != null) {
			initListener.onSuccess();
		}
	}
	
	public final void login() {
		// Set before either branch, so from now on HookLoginListener delivers successes directly
		// instead of caching them.
		isGaming = true;
		// Requires setLoginListener to have run. A success cached before the first login is handed
		// out once and cleared, so the next login asks the channel again through innerLogin.
		if(null != loginListener.cacheUserInfo)
		{
			loginListener.onSuccess(loginListener.cacheUserInfo);
			loginListener.cacheUserInfo = null;
		}
		else {
			innerLogin();
		}
	}
	protected void innerLogin() {

	}
	
	public boolean hasLogout() {
		return true;
	}
	
	public void logout() {
		
	}
	
	public void requestServers() {
		
	}
	
	public String getChannelId() {
		// A config that failed to load falls back as a missing key does.
		if (appcfg == null) {
			return "0";
		}
		String channelId = null;
		try {
			// A missing channelId key throws, and "0" is returned, the same as for a failed load.
			channelId = appcfg.getString(AppCfg.CHANNELID);	
		}
		catch (JSONException e) {
			e.printStackTrace();
			channelId = "0";
		}		
		return channelId;
	}
	
	public String getChannelName() {
		// Same value as getChannelId unless a subclass overrides one of them.
		return getChannelId();
	}
	
	public void pay(JSONObject data) {
		
	}
	
	public void reportData(JSONObject data) {
		
	}

	public void exit() {
		
	}
	
	public boolean isShowExitDialog() {
		return true;
	}	
	
	public void share(JSONObject data) {
		
	}
	
	/**
	 * Becomes true on the first login() call and is never set back to false in this class.
	 */
	private boolean isGaming = false;
	public class HookLoginListener implements LoginListener  {
		
		private LoginListener listener = null;
		public UserInfo cacheUserInfo = null;
		
		public HookLoginListener(LoginListener listener) {
			this.listener = listener;
		}
		
		@Override
		public void onSuccess(UserInfo userInfo) {
			// Before login() has run, only the latest success is kept, and an earlier cached one
			// is overwritten.
			if (isGaming) {
				if (listener != null) {
					try {
						// rawData must parse as a JSON object; text that does not, such as "" or
						// "abc", is replaced with "{}" before the game sees it.
						JSONObject obj = new JSONObject(userInfo.getRawData());
						Log.d(TAG, "rawData:" + obj.toString());
					} catch (JSONException e) {
						Log.e(TAG, "rawdata must json object string");
						e.printStackTrace();
						userInfo.setRawData("{}");
					}
					listener.onSuccess(userInfo);
				}
			}
			else {
				cacheUserInfo = userInfo;
			}
		}
		
		@Override
		public void onFailed(String errCode, String errMsg) {
			if (listener != null) {
				listener.onFailed(errCode, errMsg);
			}
		}
		
		@Override
		public void onCancel() {
			if (listener != null) {
				listener.onCancel();
			}
		}		
	}
	
	public String invokeByMethodName(String methodName, JSONObject data) {
		return "";
	}
	

	public String getSdkVersion() {
		return "1.0";
	}
	
	public String getVersion() {
		return "9.9.9.9.9";
	}
	
	protected String screenOrientation;
	/**
	 * Read by XSdk.initSdk, so it must be set before init to take effect; the constructor's
	 * default is "landscape".
	 */
	public XSdkBase setScreenOrientation(String screenOrientation) {
		this.screenOrientation = screenOrientation;
		return this;
	}
	
	protected String toSafeString(String s) {
		if (s == null) {
			return null;
		}
		return s;
	}
	
}
