package com.bradera.LiquidMeasure_en;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * A button drawn on the canvas: img[0] normally, img[1] while pressed. Hidden buttons take no taps.
 */
public class myButton {
	public int ID,x,y,w,h;
	public Bitmap[] img;
	public boolean IsVisible,IsPressed=false;
	public myButton(int ID,int x,int y,int w,int h,Bitmap[] img,boolean IsVisible){
		this.ID=ID;this.x=x;this.y=y;this.w=w;this.h=h;
		this.img=img;this.IsVisible=IsVisible;
	}
	public void paint(Canvas g){
		if(IsVisible){
			g.drawBitmap(img[IsPressed?1:0], x, y, null);
		}
	}
	public boolean isContains(float _x,float _y){
		return isContains(_x, _y, 0);
	}
	public boolean isContains(float _x,float _y,int d){
		return IsVisible&&_x>=x-d&&_x<x+w+d&&_y>=y-d&&_y<y+h+d;
	}
	public void setPressed(boolean b){
		IsPressed=b;
	}
}
