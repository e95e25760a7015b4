package com.bradera.LiquidMeasure_en;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class gameBitmap {
	public static Bitmap loadBitmap(Context con,int res){
		return BitmapFactory.decodeResource(con.getResources(), res);
	}
	/**
	 * Cuts the image into count equal frames side by side and returns them from frame start on.
	 */
	public Bitmap[] creatImageArray(Context con,int res,int start,int count){
		Bitmap img=loadBitmap(con, res);
		int w=img.getWidth()/count;
		Bitmap[] arr=new Bitmap[count-start];
		for(int i=0;i<arr.length;i++){
			arr[i]=Bitmap.createBitmap(img, (start+i)*w, 0, w, img.getHeight());
		}
		return arr;
	}
}
