/*
 * Plain holder for a logged-in user's account data. The channel bridge fills it and hands it to
 * the game's LoginListener, which can read it through getters or as one JSON object. Every string
 * field starts as an empty string, so a field no setter touched still appears in the JSON with an
 * empty value.
 */
package com.seldenix.base;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

	/**
	 * Has no setter, so every instance reports "1.0".
	 */
	private String version = "1.0";
	/**
	 * Set by XSdk to a digest of the channel ID and the raw UID, so it stays the same for the same
	 * account on the same channel.
	 */
	private String userId = ""; //md5userid
	private String userRawId = "";
	private String userName = "";
	private String token = "";
	private String channelToken = "";
	private String platformUserName = ""; //备用
	private String platformId = ""; //备用
	private String platformPassword = ""; //备用
	private String platformStatus = ""; //备用
	private String stopCreateTime = "";
	private String avatarUrl = ""; //备用
	private String refreshToken = ""; //备用
	private boolean isStopCreateRole = false;
	private String gameRate = ""; //备用
	private String reminderInfo = ""; //备用
	private String gameState = ""; //备用
	private String yyb_pf = ""; //备用
	private String yyb_type = ""; //备用
	private String yyb_pf_key = ""; //备用
	private String yyb_open_key = ""; //备用
	/**
	 * HookLoginListener replaces this with "{}" when it is not JSON object text.
	 */
	private String rawData = ""; //保留字段，用于放渠道特殊的东西(非必需)
	
	public String getVersion () {
		return this.version;
	}
	
	public String getUserId () {
		return this.userId;
	}
	
	public String getUserRawId () {
		return this.userRawId;
	}
	
	public String getUserName () {
		return this.userName;
	}
	
	public String getToken () {
		return this.token;
	}
	
	public String getChannelToken () {
		return this.channelToken;
	}
	
	public String getPlatformId () {
		return this.platformId;
	}
	
	/**
	 * Accessor names use "Username", while the field and its JSON key use "UserName".
	 */
	public String getPlatformUsername () {
		return this.platformUserName;
	}
	
	public String getPlatformPassword () {
		return this.platformPassword;
	}
	
	public String getPlatformStatus () {
		return this.platformStatus;
	}
	
	public String getStopCreateTime () {
		return this.stopCreateTime;
	}
	
	public String getAvatarUrl () {
		return this.avatarUrl;
	}

	public String getRefreshToken () {
		return this.refreshToken;
	}
	
	public boolean isStopCreateRole () {
		return this.isStopCreateRole;
	}
	
	public String getGameRate () {
		return this.gameRate;
	}
	
	public String getReminderInfo () {
		return this.reminderInfo;
	}
	
	public String getGameState () {
		return this.gameState;
	}
	
	public String getYYB_pf () {
		return this.yyb_pf;
	}
	
	public String getYYB_type () {
		return this.yyb_type;
	}
	
	public String getYYB_pf_key () {
		return this.yyb_pf_key;
	}
	
	public String getYYB_open_key () {
		return this.yyb_open_key;
	}
	
	public String getRawData () {
		return this.rawData;
	}
	
	public void setUserId (String userId) {
		this.userId = userId;
	}
	
	public void setUserName (String userName) {
		this.userName = userName;
	}
	
	public void setUserRawId (String userRawId) {
		this.userRawId = userRawId;
	}
	
	public void setToken (String token) {
		this.token = token;
	}
	
	public void setChannelToken (String channelToken) {
		this.channelToken = channelToken;
	}
	
	public void setPlatformId (String platformId) {
		this.platformId = platformId;
	}
	
	public void setPlatformUsername (String platformUserName) {
		this.platformUserName = platformUserName;
	}
	
	public void setPlatformPassword (String platformPassword) {
		this.platformPassword = platformPassword;
	}
	
	public void setPlatformStatus (String platformStatus) {
		this.platformStatus = platformStatus;
	}
	
	public void setStopCreateTime (String stopCreateTime) {
		this.stopCreateTime = stopCreateTime;
	}
	
	public void setAvatarUrl (String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public void setRefreshToken (String refreshToken) {
		this.refreshToken = refreshToken;
	}
	
	/**
	 * Unlike the other setters, it returns the value it just stored.
	 */
	public boolean setStopCreateRole (boolean isStopCreateRole) {
		this.isStopCreateRole = isStopCreateRole;
		return isStopCreateRole;
	}
	
	public void setGameRate (String gameRate) {
		this.gameRate = gameRate;
	}
	
	public void setReminderInfo (String reminderInfo) {
		this.reminderInfo = reminderInfo;
	}
	
	public void setGameState (String gameState) {
		this.gameState = gameState;
	}
	
	public void setYYB_pf (String yyb_pf) {
		this.yyb_pf = yyb_pf;
	}
	
	public void setYYB_type (String yyb_type) {
		this.yyb_type = yyb_type;
	}
	
	public void setYYB_pf_key (String yyb_pf_key) {
		this.yyb_pf_key = yyb_pf_key;
	}
	
	public void setYYB_open_key (String yyb_open_key) {
		this.yyb_open_key = yyb_open_key;
	}
	
	public void setRawData (String rawData) {
		this.rawData = rawData;
	}
	
	/**
	 * Serializes a fresh toJSONObject result on each call.
	 */
	public String toJSONString() {
		return toJSONObject().toString();
	}
	
	/**
	 * Builds a new object on each call, so changes to it do not reach this UserInfo. Some JSON
	 * keys differ from the field names: userId, userRawId and userName appear as "userid",
	 * "userrawid" and "username".
	 */
	public JSONObject toJSONObject() {
		JSONObject json = new JSONObject();
		try {
			// A field that a setter set to null is not written: JSONObject.put with a null value
			// removes the key, so a null token leaves "token" out entirely.
			json.put("version", this.version);
			json.put("userid", this.userId); 
			json.put("userrawid", this.userRawId);
			json.put("username", this.userName);
			json.put("token", this.token);
			json.put("channelToken", this.channelToken);
			json.put("platformUserName", this.platformUserName);
			json.put("platformId", this.platformId);
			json.put("platformPassword", this.platformPassword);
			json.put("platformStatus", this.platformStatus);
			json.put("stopCreateTime", this.stopCreateTime);
			json.put("avatarUrl", this.avatarUrl);

			json.put("refreshToken", this.refreshToken);
			json.put("isStopCreateRole", this.isStopCreateRole);
			json.put("gameRate", this.gameRate);
			json.put("reminderInfo", this.reminderInfo);
			json.put("gameState", this.gameState);

			json.put("yyb_pf", this.yyb_pf);
			json.put("yyb_type", this.yyb_type);
			json.put("yyb_pf_key", this.yyb_pf_key);
			json.put("yyb_open_key", this.yyb_open_key);

			json.put("rawData", this.rawData);

		} catch (JSONException e) {
			// Errors are only printed, and whatever keys were put before the failure are still
			// returned.
			e.printStackTrace();
		}
		return json;
	}
	
}
