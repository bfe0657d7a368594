/*
 * Manages access point entries through the telephony content provider: it looks an entry up by its
 * apn string, inserts the app's own entry and makes an entry the preferred one. saveAPN records
 * the current network's extra info in private preferences, and resetAPN reads that value back,
 * looks it up and sets it as preferred again, so saveAPN has to run before the switch.
 * isNetWorkAvailable polls connectivity to wait for a network.
 */
package com.welsalix.oa.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

public class APNUtil {
	public static final Uri APN_URI = Uri.parse("content://telephony/carriers");
	public static final Uri CURRENT_APN_URI = Uri.parse("content://telephony/carriers/preferapn");
	public static final String APN = "MOA";
	public static final String APN_APN = "moa.example";
	int id = 0;

	// check apn exists
	public static int hasMyApn(String strName, ContentResolver contentResolver) {
		// Scans every row and keeps the last row whose apn column equals strName, so with
		// duplicates the later row wins; -1 means no match.
		int id = -1;
		Cursor cr = contentResolver.query(APN_URI, new String[] { "_id", "name", "apn" },
				null, null, null);
		cr.moveToFirst();
		while (!cr.isAfterLast()) {
			int colIndex = cr.getColumnIndex("apn");
			int colID = cr.getColumnIndex("_id");
			String strApn = cr.getString(colIndex);
			if (strName.equals(strApn)) {
				id = cr.getShort(colID);
			}
			cr.moveToNext();
		}
		cr.close();
		return id;
	}

	// addapn
	public static int addAPN(ContentResolver contentResolver) {
		// The provider returns the inserted row's Uri, which is queried back to read its _id; if
		// the insert returns null, -1 is returned.
		int id = -1;
		ContentValues values = new ContentValues();
		values.put("name", APN);
		values.put("apn", APN_APN);
		values.put("numeric", "46000");
		values.put("type", "default");
		values.put("mcc", "460");
		values.put("authtype", 1);

		Uri newRow = contentResolver.insert(APN_URI, values);

		Cursor cursor = null;
		if (null != newRow) {
			cursor = contentResolver.query(newRow, null, null, null, null);
			int idIndex = cursor.getColumnIndex("_id");
			cursor.moveToFirst();
			id = cursor.getShort(idIndex);
		}
		if (cursor != null) {
			cursor.close();
		}
		return id;
	}

	// set the preferred apn
	public static void SetAPN(int id, ContentResolver contentResolver) {
		ContentValues values = new ContentValues();
		// Writing apn_id to the preferapn Uri makes the row with that id the preferred access
		// point.
		values.put("apn_id", id);
		contentResolver.update(CURRENT_APN_URI, values, null, null);
	}

	// check network is ok
	public static boolean isNetWorkAvailable(Context context) {
		// Makes up to five checks. Only a null active network causes a one-second sleep, so the
		// wait lasts about five seconds at most; a network that exists but is not available is
		// checked again at once.
		for (int i = 0; i < 5; i++) {
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = connectivityManager.getActiveNetworkInfo();
			if (info == null) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} else if (info.isAvailable()) {
				return true;
			}
		}
		return false;
	}

	// id of the owner's apn, saved by saveAPN before the app changed it
	public static int getOwnerApn(String strName, ContentResolver contentResolver) {
		// Does the same scan as hasMyApn: it compares strName with the apn column, not the name
		// column, and the last match wins.
		int id = -1;
		Cursor cr = contentResolver.query(APN_URI, new String[] { "_id", "name", "apn" },
				null, null, null);
		cr.moveToFirst();
		while (!cr.isAfterLast()) {
			int colIndex = cr.getColumnIndex("apn");
			int colID = cr.getColumnIndex("_id");
			String strApn = cr.getString(colIndex);
			if (strName.equals(strApn)) {
				id = cr.getShort(colID);
			}
			cr.moveToNext();
		}
		cr.close();
		return id;
	}
	
	//save current apn
	public static String saveAPN(Context context){
		//获得当前APN
		ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo info =cm.getActiveNetworkInfo();
	    String currentApn = "";
	    if(info != null){
	    	// The extra info can be null, so it is normalised to an empty string; with no active
	    	// network at all, the empty string is stored too.
	    	currentApn = info.getExtraInfo();
	    	if(currentApn == null){
	    		currentApn = "";
	    	}
	    }
		
		//保存当前APN
		SharedPreferences share = context.getSharedPreferences("apn_name", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = share.edit();
		// This key holds the apn string rather than a row id; resetAPN reads it back from the same
		// preferences file.
		editor.putString("curr_id", currentApn);
		editor.commit();
		return currentApn;
	}
	
	//reset apn
	public static void resetAPN(Context context){
		SharedPreferences share = context.getSharedPreferences("apn_name", Context.MODE_PRIVATE);
		String currentApn = share.getString("curr_id", "");
		// An empty stored value still goes through the lookup; if no row matches, the id is -1 and
		// that value is written as preferred.
		int id = APNUtil.getOwnerApn(currentApn, context.getContentResolver());
		APNUtil.SetAPN(id, context.getContentResolver());
	}
}
