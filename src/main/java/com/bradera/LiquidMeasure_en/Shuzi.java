package com.bradera.LiquidMeasure_en;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Shuzi {
	/**
	 * Draws n's decimal digits left to right from x, y.
	 */
	public static void shuzi(Canvas g,Bitmap[] num,int x,int y,int n){
		String s=String.valueOf(n);
		for(int i=0;i<s.length();i++){
			g.drawBitmap(num[s.charAt(i)-'0'], x+i*num[0].getWidth(), y, null);
		}
	}
}
