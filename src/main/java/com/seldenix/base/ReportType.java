/*
 * Integer codes for the dataType field of a game report. XSdk.reportData forwards only LOGIN,
 * CREATEROLE and LEVELUP. The numbering has gaps and STARTUP_STEP is 100, so compare codes by
 * name, not by range.
 */
package com.seldenix.base;

public class ReportType {
	//客户端启动步骤
	public static final int STARTUP_STEP = 100;
	
	//登录(进入游戏时)
    public static final int LOGIN = 1;

    // 创建角色
    public static final int CREATEROLE = 2;
    
    // 角色升级
    public static final int LEVELUP = 3;
    
    // 退出
    public static final int LOGOUT = 4;
    
    // 正在创建角色界面
    public static final int CREATINGROLE = 6;
    
    // 选择服务器
    public static final int SELECTSERVER = 13;
    
    // VIP升级
    public static final int VIPLEVELUP = 16;
    
    // 退出游戏
    public static final int EXIT_GAME = 19;
    
    // 充值领钱卡
    public static final int RECHARGE_GETMONEY = 20;
    
    // 注册
    public static final int REGISTER = 21;
}
