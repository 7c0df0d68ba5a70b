/*
 * Bridges the game's generic SDK interface to the xduc channel SDK. initSdk reads productCode and
 * productKey from the config that setActivity loaded. It registers notifiers that turn each xduc
 * callback into a call on the listeners inherited from XSdkBase, then starts the channel SDK, so
 * setActivity and the set...Listener calls have to come before initSdk. Login, pay, logout, exit
 * and role reports are passed to xduc with the bound activity, and each lifecycle method runs the
 * base step before passing the same event on. Successful logins and account switches both go
 * through loginSuccess, which fills one shared UserInfo.
 */
package com.seldenix;

import android.content.Intent;
import android.util.Log;

import com.fy.utils.Md5;
import com.xduc.Extend;
import com.xduc.Payment;
import com.xduc.Platform;
import com.xduc.Sdk;
import com.xduc.User;
import com.xduc.entity.GameRoleInfo;
import com.xduc.entity.OrderInfo;
import com.xduc.notifier.ExitNotifier;
import com.xduc.notifier.InitNotifier;
import com.xduc.notifier.LoginNotifier;
import com.xduc.notifier.LogoutNotifier;
import com.xduc.notifier.PayNotifier;
import com.xduc.notifier.SwitchAccountNotifier;
import com.seldenix.base.ReportType;
import com.seldenix.base.UserInfo;
import com.seldenix.base.XSdkBase;

import org.json.JSONException;
import org.json.JSONObject;

public class XSdk extends XSdkBase {

	//实现单例
	private static XSdk ins;
	private XSdk() {}
	/**
	 * Builds the instance on the first call and returns that same instance on every later call;
	 * the private constructor keeps other code from creating more.
	 */
	public static XSdk getInstance() {
		if (ins == null) {
			ins = new XSdk();
		}
		return ins;
	}
	
	//覆写重要方法
	@Override
	public void initSdk() {
		Log.d(TAG, "initSdk");
		
		// Exact, case-sensitive match: the base constructor's default "landscape" gives true,
		// while "portrait" or "reverseLandscape" gives false.
		boolean isLandScape = screenOrientation.equals("sensorLandscape") || screenOrientation.equals("landscape");
		String productCode = null;
		String productKey = null;
		// Needs setActivity to have loaded appcfg. If it did not, or either key is missing, init
		// stops here, so no notifiers are set, Sdk.init is not called and initListener hears
		// nothing.
		if (appcfg == null) {
			Log.e(TAG, "initSdk get appcfg failed:");
			return;
		}
		try {
			//获取appcfg
			productCode = appcfg.getString("productCode");
			productKey = appcfg.getString("productKey");
		} catch (JSONException e) {
			Log.e(TAG, "initSdk get appcfg failed:");
			e.printStackTrace();
			return;
		}
		
		//渠道SDK的初始化
		Platform.getInstance().setIsLandScape(isLandScape);
		// Every notifier is registered before Sdk.init, so any callback raised by init or a later
		// call finds it in place. Each notifier calls a listener field directly, so those
		// listeners must be set beforehand.
		Platform.getInstance().setInitNotifier(new InitNotifier() {
			@Override
			public void onSuccess() {
				initListener.onSuccess();
			}
			
			@Override
			public void onFailed(String errCode, String errMsg) {
				initListener.onFailed(errCode, errMsg);
			}
		});
		
		//渠道登录
		Platform.getInstance().setLoginNotifier(new LoginNotifier() {
			@Override
			public void onSuccess(com.xduc.entity.UserInfo userInfo) {
				// Goes through loginSuccess so the channel user is converted into the shared
				// UserInfo before loginListener sees it.
				loginSuccess(userInfo);
			}
			@Override
			public void onCancel() {
				loginListener.onCancel();
			}
			
			@Override
			public void onFailed(String errCode, String errMsg) {
				loginListener.onFailed(errCode, errMsg);
			}
		});
		
		//渠道注销
		Platform.getInstance().setLogoutNotifier(new LogoutNotifier() {
			@Override
			public void onSuccess() {
				logoutListener.onSuccess();
			}
			
			@Override
			public void onFailed(String errCode, String errMsg) {
				logoutListener.onFailed(errCode, errMsg);
			}
		});
		
		
		//切换账号
		Platform.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
			// A switched account is reported as a fresh login through loginListener, not
			// switchAccountListener, and so is a failure. A cancel goes through
			// switchAccountListener, which keeps the signed-in account's login.
			@Override
			public void onSuccess(com.xduc.entity.UserInfo userInfo) {
				loginSuccess(userInfo);
			}
			@Override
			public void onCancel() {
				switchAccountListener.onCancel();
			}
			
			@Override
			public void onFailed(String errCode, String errMsg) {
				loginListener.onFailed(errCode, errMsg);
			}
		});
		
		//渠道支付
		Platform.getInstance().setPayNotifier(new PayNotifier() {
			@Override
			public void onSuccess(String cpOrderId, String orderId, String extrasParams) {
				// The game listener receives the channel's orderId first and the game's cpOrderId
				// second, the reverse of this callback's order; the fourth argument is always an
				// empty string.
				payListener.onSuccess(orderId, cpOrderId, extrasParams, "");
			}
			
			@Override
			public void onFailed(String cpOrderId, String errMsg, String extrasParams) {
				payListener.onFailed(cpOrderId, errMsg, extrasParams, "");
			}
			
			@Override
			public void onCancel(String cpOrderId) {
				payListener.onCancel(cpOrderId, "");
			}
		});
		
		//渠道退出
		Platform.getInstance().setExitNotifier(new ExitNotifier() {
			@Override
			public void onSuccess() {
				exitListener.onSuccess();
			}
			
			@Override
			public void onFailed(String errCode, String errMsg) {
				exitListener.onFailed(errCode, errMsg);
			}
		});
		
		//最终调用渠道初始化
		Sdk.getInstance().init(activity, productCode, productKey);
		// Sdk.onCreate is called here, once, from initSdk, not from the onCreate lifecycle hook,
		// which this class leaves as the empty base version.
		Sdk.getInstance().onCreate(activity);
	}

	@Override
	protected void innerLogin() {
		//最终调用渠道登录
		Log.d(TAG, "dologin");
		// Reached only through XSdkBase.login when no cached login is waiting; the result comes
		// back through the LoginNotifier set in initSdk.
		User.getInstance().login(activity);
	}
	
	@Override
	public void pay(JSONObject data) {
		//最终调用渠道支付
		try {
			// Every key read below must hold a value or getString throws JSONException, which is
			// logged, and then no payment starts. A missing late key such as extension still means
			// nothing reaches Payment.
			Log.d(TAG, "dopay:" + data.toString());
			GameRoleInfo gameRole = new GameRoleInfo();
			gameRole.setServerID(data.getString("serverId"));
			gameRole.setServerName(data.getString("serverName"));
			gameRole.setGameRoleName(data.getString("roleName"));
			gameRole.setGameRoleID(data.getString("roleId"));         
			gameRole.setGameUserLevel(data.getString("roleLevel"));
			gameRole.setVipLevel(data.getString("vip"));
			gameRole.setGameBalance(data.getString("roleCoin"));
			gameRole.setPartyName(data.getString("partyName"));

    		OrderInfo orderInfo = new OrderInfo();
    		orderInfo.setCpOrderID(data.getString("orderId"));
    		orderInfo.setGoodsName(data.getString("coinName"));
    		// coin and price are parsed with Integer.parseInt, so "600" becomes 600 while "6.00"
    		// is not accepted.
    		orderInfo.setCount(Integer.parseInt(data.getString("coin"))); // 设置游戏币数量
    		orderInfo.setAmount(Integer.parseInt(data.getString("price"))); // 设置支付金额
    		orderInfo.setGoodsID(data.getString("productId")); // 配置的商店商品ID
    		orderInfo.setExtrasParams(data.getString("extension")); // 游戏发起支付时额外传递的参数信息
    		Payment.getInstance().pay(activity, orderInfo, gameRole);

		} catch (JSONException e) {
			Log.e(TAG, "dopay exception:");
			e.printStackTrace();
		}
	}
	
	/**
	 * Derived from the xduc channel type, not from the channelId in appcfg that the base class
	 * reads; a channel type of 5 returns "5".
	 */
	@Override
	public String getChannelId() {
		//返回自己的渠道ID
		return Integer.toString(Extend.getInstance().getChannelType());
	}
	
	@Override
	public boolean isShowExitDialog() {
		//查询渠道是否显示退出对话框
		boolean bNotifyApp = Platform.getInstance().isShowExitDialog();
		Log.d(TAG, "isShowExitDialog:" + bNotifyApp);
		return bNotifyApp;
	}
	
	@Override
	public void exit() {
		//最终调用渠道退出
		Log.d(TAG, "doexit");
		// The outcome returns through the ExitNotifier set in initSdk, reaching exitListener.
		Sdk.getInstance().exit(activity);
	}
	
	@Override
	public void logout() {
		//最终调用渠道注销
		Log.d(TAG, "dologout");
		// The outcome returns through the LogoutNotifier set in initSdk, reaching logoutListener.
		User.getInstance().logout(activity);
	}
	
	@Override
	public void reportData(JSONObject data) {
		//转达报告游戏数据
		try {
			// Only LOGIN, CREATEROLE and LEVELUP are forwarded. Any other value is ignored.
			int dataType = data.getInt("dataType");

			boolean bSubmitUserExtraData = false;
			//进入游戏、创建角色、角色升级时通报角色信息
			if(dataType == ReportType.LOGIN || dataType == ReportType.CREATEROLE || dataType == ReportType.LEVELUP)
			{
				bSubmitUserExtraData = true;
			}

			if(bSubmitUserExtraData)
			{
				GameRoleInfo gameRole = new GameRoleInfo();
                gameRole.setServerID(data.getString("serverId"));
                gameRole.setServerName(data.getString("serverName"));
                gameRole.setGameRoleName(data.getString("roleName"));
                gameRole.setGameRoleID(data.getString("roleId"));
                gameRole.setGameUserLevel(data.getString("roleLevel"));
                gameRole.setVipLevel(data.getString("vip"));
                gameRole.setGameBalance(data.getString("roleCoin"));
                gameRole.setPartyName(data.getString("partyName"));
                
                gameRole.setRoleCreateTime(data.getString("roleCTime")); // 创建角色的时间
                gameRole.setPartyId(data.getString("partyId")); // 工会帮派ID
                gameRole.setGameRoleGender(data.getString("gender")); // 性别
                gameRole.setGameRolePower(data.getString("power")); //角色战力
                gameRole.setPartyRoleId(data.getString("partyRoleId"));
                gameRole.setPartyRoleName(data.getString("partyRoleName"));//工会帮派成员角色名称
                gameRole.setProfession(data.getString("profession")); // 游戏角色职业
                gameRole.setProfessionId(data.getString("professionId"));
                // friends must be a JSON array, and it is sent on as that array's JSON text, e.g.
                // [] for no friends.
                gameRole.setFriendlist(data.getJSONArray("friends").toString());// 游戏好友列表
                // The third argument is true only for a CREATEROLE report, so LOGIN and LEVELUP
                // send the same role data marked as not newly created.
                User.getInstance().setGameRoleInfo(activity, gameRole, dataType == ReportType.CREATEROLE); // 调用设置游戏角色上下文接口
			}
		} catch (JSONException e) {
			Log.e(TAG, "reportdata Exception:");
			e.printStackTrace();
		}
	}
	
	
	//覆写生命周期
	@Override
	public void onStart() {
		// Each lifecycle hook runs the base step first, then passes the event to the channel SDK
		// with the bound activity.
		super.onStart();
		Sdk.getInstance().onStart(activity);
	}
	
	@Override
	public void onRestart() {
		super.onRestart();
		Sdk.getInstance().onRestart(activity);
	}
	
	@Override
	public void onNewIntent(Intent newIntent) {
		Sdk.getInstance().onNewIntent(newIntent);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Sdk.getInstance().onDestroy(activity);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		Sdk.getInstance().onPause(activity);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		Sdk.getInstance().onResume(activity);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		Sdk.getInstance().onStop(activity);
	}
	
	/**
	 * One UserInfo is reused for every login, so each success overwrites its fields and the
	 * listener receives the same object each time.
	 */
	private UserInfo uInfo = new UserInfo();
	private void loginSuccess(com.xduc.entity.UserInfo userInfo) {
		String userId = toSafeString(userInfo.getUID());
		// 在渠道用户真实Id的基础上构建一个新的用户id
		String md5Id = Md5.md5(getChannelId() + "_" + userId);
		// userId holds the digest of channelId + "_" + UID, e.g. channel type 5 and UID "abc" hash
		// the text "5_abc", while userRawId keeps the UID itself.
		uInfo.setUserId(md5Id);
		uInfo.setUserRawId(toSafeString(userInfo.getUID()));
		uInfo.setUserName(toSafeString(userInfo.getUserName()));
		uInfo.setToken(toSafeString(userInfo.getToken()));
		uInfo.setChannelToken(toSafeString(userInfo.getChannelToken()));
		uInfo.setStopCreateRole(userInfo.isStopCreateRole());
		uInfo.setStopCreateTime(toSafeString(userInfo.getStopCreateTime()));
		uInfo.setPlatformPassword(toSafeString(userInfo.getPlatformPassword()));
		uInfo.setPlatformUsername(toSafeString(userInfo.getPlatformUsername()));
		
		//rawData用于放渠道特殊的东西
		JSONObject rawData = new JSONObject();
		// An empty object serializes to "{}", which passes the JSON check in HookLoginListener, so
		// rawData is not replaced there.
		uInfo.setRawData(rawData.toString());
		// loginListener is the HookLoginListener wrapper, so a success arriving before login() has
		// run is cached instead of delivered.
		loginListener.onSuccess(uInfo);
	}
	
	@Override
	public String getSdkVersion() {
		//返回xduc版本
		return "2.3.6";
	}
	
}
