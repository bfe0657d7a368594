/*
 * Reads and writes login settings in a SharedPreferences supplied by the caller: the saved user
 * name and password, an auto-login flag and a remember-user flag. Each write commits
 * synchronously. Getters return an empty string or false when a key is absent, and the clear and
 * del methods remove keys so they read as those defaults again.
 */
package com.welsalix.oa.util;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class MyPreference {
	private static final String USERNAME = "userName";
	private static final String PASSWORD = "password";
	private static final String LOGINAUTO = "loginAuto";
	private static final String REMENBER_USER = "remenber_user";
	
	/**
	 * Name and password are written in one commit, so they are stored as a pair, and clearUser
	 * removes both together in the same way.
	 */
	public static void saveUser(SharedPreferences share, String userName, String password){
		SharedPreferences.Editor editor = share.edit();
		editor.putString(USERNAME, userName);
		editor.putString(PASSWORD, password);
		editor.commit();
	}
	
	public static void clearUser(SharedPreferences share){
		SharedPreferences.Editor editor = share.edit();
		editor.remove(USERNAME);
		editor.remove(PASSWORD);
		editor.commit();
	}
	
	public static String getUserName(SharedPreferences share){
		return share.getString(USERNAME, "");
	}
	
	public static String getPassword(SharedPreferences share){
		return share.getString(PASSWORD, "");
	}
	
	public static void saveAutoLogin(SharedPreferences share, boolean isAutoLogin){
		Editor editor = share.edit();
		editor.putBoolean(LOGINAUTO, isAutoLogin);
		editor.commit();
	}
	
	public static void delAutoLogin(SharedPreferences share){
		Editor editor = share.edit();
		editor.remove(LOGINAUTO);
		editor.commit();
	}
	
	public static boolean isAutoLogin(SharedPreferences share){
		return share.getBoolean(LOGINAUTO, false);
	}
	
	public static void saveRemenberUser(SharedPreferences share, boolean isRemenber){
		Editor editor = share.edit();
		editor.putBoolean(REMENBER_USER, isRemenber);
		editor.commit();
	}
	
	public static void delRemenberUser(SharedPreferences share){
		Editor editor = share.edit();
		editor.remove(REMENBER_USER);
		editor.commit();
	}
	
	public static boolean isRemenber(SharedPreferences share){
		return share.getBoolean(REMENBER_USER, false);
	}
}
