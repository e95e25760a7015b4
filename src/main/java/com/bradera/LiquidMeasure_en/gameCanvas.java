package com.bradera.LiquidMeasure_en;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * The game's view. State 0 is the level select, drawn and driven by its guanka; gameRun plays the
 * level in guanka's reid: three cups, the first full, poured into each other until one holds the
 * level's amount.
 */
public class gameCanvas extends View {
	public static final int gameRun=1;
	public int state;
	public boolean IsClear=false,IsRun=true;
	public guanka _gk;
	Bitmap bei,shui,xuan;
	/**
	 * Capacity and content of each cup, the amount to measure, and the picked cup or -1.
	 */
	public int[] cap,have;
	public int target,pick=-1;
	public gameCanvas(midlet _m,int state){
		super(_m);
		_gk=new guanka(this);
		bei=gameBitmap.loadBitmap(_m, R.drawable.bei);
		shui=gameBitmap.loadBitmap(_m, R.drawable.shui);
		xuan=gameBitmap.loadBitmap(_m, R.drawable.xuan);
		setState(state);
	}
	public void setState(int state){
		this.state=state;
		if(state==gameRun){
			int[] lv=gameData.levels[_gk.reid];
			cap=new int[]{lv[0],lv[1],lv[2]};
			have=new int[]{lv[0],0,0};
			target=lv[3];
			pick=-1;
		}
		invalidate();
	}
	@Override
	protected void onDraw(Canvas g){
		if(!IsRun){
			return;
		}
		if(state!=gameRun){
			_gk.drawing(g);
			return;
		}
		g.drawBitmap(_gk.backgroud, 0, 0, null);
		Shuzi.shuzi(g, _gk.num_001, 140, 30, target);
		int bottom=midlet._S_H-100;
		for(int i=0;i<3;i++){
			int x=i*107+13,h=cap[i]*240/cap[0],lh=h*have[i]/cap[i];
			g.drawBitmap(bei, null, new Rect(x, bottom-h, x+80, bottom), null);
			g.drawBitmap(shui, null, new Rect(x+6, bottom-lh, x+74, bottom), null);
			Shuzi.shuzi(g, _gk.num_001, x+20, bottom-h-35, cap[i]);
			Shuzi.shuzi(g, _gk.num_001, x+20, bottom+5, have[i]);
			if(pick==i){
				g.drawBitmap(xuan, x, bottom+45, null);
			}
		}
	}
	@Override
	public boolean onTouchEvent(MotionEvent event){
		if(!IsRun){
			return false;
		}
		if(state!=gameRun){
			_gk.onTouchEvent(event);
		}else if(event.getAction()==MotionEvent.ACTION_DOWN){
			pour(Math.min(2, (int)event.getX()/107));
		}
		invalidate();
		return true;
	}
	/**
	 * A tap on cup i: picks it, lets the picked cup go, or pours the picked cup into it as much as
	 * fits. A cup that then holds the target clears the level.
	 */
	public void pour(int i){
		if(pick<0){
			if(have[i]>0){
				pick=i;
			}
			return;
		}
		if(pick!=i){
			int n=Math.min(have[pick], cap[i]-have[i]);
			have[pick]-=n;
			have[i]+=n;
		}
		pick=-1;
		for(int k=0;k<3;k++){
			if(have[k]==target){
				if(_gk.reid==gameData.gameGKID){
					gameData.gameGKID=Math.min(_gk.reid+1, 31);
				}
				sps.saveNum(midlet._con, sps._GKH, gameData.gameGKID);
				setState(0);
				return;
			}
		}
	}
	public void stop(){
		IsRun=false;
		if(IsClear){
			_gk.clear();
		}
	}
}
