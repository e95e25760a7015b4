/*
 * Keeps whole numbers in the private "sps" preferences file; saveNum commits each write before
 * returning.
 */
package com.bradera.LiquidMeasure_en;

import android.content.Context;

/**
 * The app's preferences.
 */
public class sps {
	public static final String _GKH="_GKH";
	public static int loadNum(Context con,String key){
		// A key never saved reads as 0.
		return con.getSharedPreferences("sps", Context.MODE_PRIVATE).getInt(key, 0);
	}
	public static void saveNum(Context con,String key,int num){
		con.getSharedPreferences("sps", Context.MODE_PRIVATE).edit().putInt(key, num).commit();
	}
}
