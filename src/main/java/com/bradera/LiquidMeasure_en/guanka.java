/*
 * Level-select screen: it loads the background, digit and tile images for the current layout
 * height, draws a 6×4 grid of level numbers from one page of _array, and turns touches into either
 * a level start or a button action. A touched unlocked cell stores its 0-based index in reid and
 * switches the gameCanvas it was built with to gameRun. Button 0 posts to handler, which adds a
 * settings panel to midlet's gameGroup. Buttons 1 and 2 move Ar_index between the two pages.
 */
package com.bradera.LiquidMeasure_en;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

public class guanka {
	/**
	 * Cell width and height in pixels; drawing and onTouchEvent both use them, so changing them
	 * moves the drawn cells and their touch areas together.
	 */
	public int pw=71,ph=60;
	public boolean tttt=false;
	/**
	 * Two pages of 6 rows × 4 cells holding 1-based level numbers (page 1 holds 25–32); a cell
	 * holding 0 gets no number drawn.
	 */
	public int[][][] _array={
			{{1,2,3,4},{5,6,7,8},{9,10,11,12}, {13,14,15,16},
				{17,18,19,20},{21,22,23,24}},
				{{25,26,27,28},{29,30,31,32},{0,0,0,0},{0,0,0,0},
					{0,0,0,0},{0,0,0,0}}
	};
	/**
	 * Page index into _array, changed only by buttons 1 and 2.
	 */
	public int Ar_index=0;
	gameCanvas _gc;
	Bitmap backgroud;
	Bitmap[] num_001,gk_001;
	
	Bitmap[] _return;
	public myButton _myBut;
	public myButton[] _myButton;
	
	/**
	 * midlet._S_H must already hold 480, 533 or 569, because the background, the buttons and the
	 * grid origin are all picked by it.
	 */
	public guanka(gameCanvas _gc){
		this._gc=_gc;
		if(midlet._320_480==midlet._S_H){
			backgroud=gameBitmap.loadBitmap(midlet._con, R.drawable.me_017_480);
		}else if(midlet._320_533 == midlet._S_H){
			backgroud=gameBitmap.loadBitmap(midlet._con, R.drawable.me_017_533);
		}else if(midlet._320_569 == midlet._S_H){
			backgroud=gameBitmap.loadBitmap(midlet._con, R.drawable.me_017_569);
		}
		gameBitmap gb=new gameBitmap();
		num_001=new Bitmap[10];
		num_001=gb.creatImageArray(midlet._con, R.drawable.num_001, 0, num_001.length);
		gk_001=new Bitmap[3];
		gk_001=gb.creatImageArray(midlet._con, R.drawable.gk_001, 0, gk_001.length);
		
		_return=new Bitmap[6];
		_return[0]=gameBitmap.loadBitmap(midlet._con, R.drawable.b_03);
		_return[1]=gameBitmap.loadBitmap(midlet._con, R.drawable.b_04);
		_return[2]=gameBitmap.loadBitmap(midlet._con, R.drawable.b_05);
		_return[3]=gameBitmap.loadBitmap(midlet._con, R.drawable.b_06);
		_return[4]=gameBitmap.loadBitmap(midlet._con, R.drawable.b_09);
		_return[5]=gameBitmap.loadBitmap(midlet._con, R.drawable.b_10);
		
		Ar_index=0;
		// Each button y is the layout height minus 55 (480→425, 533→478, 569→514), so the row
		// keeps the same distance from the bottom edge; buttons 1 and 2 share one spot.
		if(midlet._320_480 == midlet._S_H){
			_myButton=new myButton[]{
					new myButton(0,0,425,140,58,new Bitmap[]{_return[0],
								_return[1]}, true),
					new myButton(1,115,425,205,58,new Bitmap[]{_return[2],
								_return[3]}, true),
					new myButton(2,115,425,205,58,new Bitmap[]{_return[4],
							_return[5]}, true)
			};
		}else if(midlet._320_533 == midlet._S_H){
			_myButton=new myButton[]{
					new myButton(0,0,478,140,58,new Bitmap[]{_return[0],
								_return[1]}, true),
					new myButton(1,115,478,205,58,new Bitmap[]{_return[2],
								_return[3]}, true),
					new myButton(2,115,478,205,58,new Bitmap[]{_return[4],
							_return[5]}, true)
			};
		}else if(midlet._320_569 == midlet._S_H){
			_myButton=new myButton[]{
					new myButton(0,0,514,140,58,new Bitmap[]{_return[0],
								_return[1]}, true),
					new myButton(1,115,514,205,58,new Bitmap[]{_return[2],
								_return[3]}, true),
					new myButton(2,115,514,205,58,new Bitmap[]{_return[4],
							_return[5]}, true)
			};
		}
		
		
		// Page 0 shows only button 1, which advances the page; any other page shows only button 2,
		// which goes back.
		if(Ar_index==0){
			_myButton[1].IsVisible=true;
			_myButton[2].IsVisible=false;
		}else{
			_myButton[1].IsVisible=false;
			_myButton[2].IsVisible=true;
		}
		
		// Top-left of the frame image gk_001[0]; the first grid cell starts 5 px right of it and
		// 34 px below it.
		if(midlet._S_H == midlet._320_480){
			tempx = 29;tempy=9;
		}else if(midlet._S_H == midlet._320_533){
			tempx = 29;tempy=50;
		}else if(midlet._S_H == midlet._320_569){
			tempx = 29;tempy=59;
		}
	    isinstall=false;
	    reid=-1;
	    tttt=false;
	}
	 /**
	  * Drops the references to the bitmaps and buttons, so drawing and touch handling can't run on
	  * this object afterwards.
	  */
	 public void clear(){
		 backgroud=null;num_001=null;
		 gk_001=null;
		_return=null;
		_myButton=null;
	 }
	 int tempx=29,tempy=9;
	 public void drawing(Canvas g){
		
		g.drawBitmap(backgroud, 0, 0, null);
		g.drawBitmap(gk_001[0], this.tempx, this.tempy, null);
		// These locals shadow the fields and give the first cell's origin. Example at 480: row 1,
		// column 2 sits at px=34+71*2=176, py=43+60*1=103.
		int tempx=this.tempx+5,tempy=this.tempy+34;
		for(int i=0;i<_array[Ar_index].length;i++){
			for(int k=0;k<4;k++){
				int px=tempx+pw*k;
				int py=tempy+ph*i;
				// A cell is unlocked when its 1-based number is at most gameGKID+1. With
				// gameGKID=3, levels 1–4 get numbers drawn and 5 and up get the lock tile
				// gk_001[1].
				if(_array[Ar_index][i][k]<=gameData.gameGKID+1){
					if(_array[Ar_index][i][k]!=0){
					Shuzi.shuzi(g, num_001, px+17, py+6, _array[Ar_index][i][k]);
					}
				}else{
					g.drawBitmap(gk_001[1],px,py,null);
				}
			}
		}
		
		for(int i=0;i<_myButton.length;i++){
			_myButton[i].paint(g);
		}
	 }
	public boolean onTouchEvent(MotionEvent event) {
		boolean flag=false;
		int act=event.getAction();
		float _x=event.getX();
		float _y=event.getY();
		if(act==MotionEvent.ACTION_DOWN){
			int tempx=this.tempx+5,tempy=this.tempy+34;
			// The 6 rows match the row count of _array in drawing.
			for(int i=0;i<6;i++){
				for(int k=0;k<4;k++){
					int px=tempx+pw*k;
					int py=tempy+ph*i;
					RectF r=new RectF(px,py,px+pw,py+ph);
					if(r.contains(_x, _y)){
						// Gives the 0-based level index: row*4+column, plus 24 per page. Row 1,
						// column 2 on page 0 gives 6, the cell showing 7. reid keeps the touched
						// index even when the level is locked.
						reid=i*4+k+Ar_index*24;
						if(reid<=gameData.gameGKID){
							_gc.setState(_gc.gameRun);
							return true;
						}
					}
				}
			}
			_myBut=null;
			// If several buttons contain the point, the last matching one in the array is the one
			// kept.
			for(int i=0;i<_myButton.length;i++){
				if(_myButton[i].isContains(_x, _y)){
					_myBut=_myButton[i];
					_myBut.setPressed(true);
				}
			}
		}else if(act==MotionEvent.ACTION_MOVE){
			if(_myBut!=null){
				// Moving away cancels the press once the isContains test with 25 as its extra
				// argument fails. ACTION_UP then finds _myBut null and does nothing.
				if(!_myBut.isContains(_x, _y,25)){
					_myBut.setPressed(false);
					_myBut=null;
				}
			}
		}else if(act==MotionEvent.ACTION_UP){
			if(_myBut!=null){
				if(_myBut.ID==0){
					// isinstall stops a second settings panel from being stacked while one is
					// open; the panel's close button clears it.
					if(!isinstall){
						// Posted rather than called, so the views are added on the thread whose
						// Looper the handler got when this object was built.
						handler.sendEmptyMessage(0);
						isinstall=true;
					}
				}else if(_myBut.ID==1){
					// Moves to the next page and swaps which page button is visible, using the
					// same rule as the constructor.
					Ar_index++;
					if(Ar_index==0){
						_myButton[1].IsVisible=true;
						_myButton[2].IsVisible=false;
					}else{
						_myButton[1].IsVisible=false;
						_myButton[2].IsVisible=true;
					}
				}else if(_myBut.ID==2){
					Ar_index--;
					if(Ar_index==0){
						_myButton[1].IsVisible=true;
						_myButton[2].IsVisible=false;
					}else{
						_myButton[1].IsVisible=false;
						_myButton[2].IsVisible=true;
					}
				}
				_myBut.setPressed(false);
				_myBut=null;
			}
			
		}
		// Stays false unless a level was started, which returns true early.
		return flag;
	}
	public Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what==0){
				addGameInstall();
			}
		}
	};
	public boolean isinstall=false;
	public int reid=-1;
	public void addGameInstall(){
		// Inflates the settings layout over the current screen. The findViewById calls below
		// search the whole activity, so they find the controls of this panel.
		final ViewGroup _menu=(ViewGroup)View.inflate(midlet._con, R.layout.itf_shezhi_480, null);
        midlet._con.gameGroup.addView(_menu);
        ImageButton _but=(ImageButton)midlet._con.findViewById(R.id.int_sz_05);
        _but.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				midlet._con.gameGroup.removeView(_menu);
				isinstall=false;
			}
		});
        // Hides int_sz_03 and gives int_sz_01 the bg_36 background.
        ImageButton left=(ImageButton)midlet._con.findViewById(R.id.int_sz_03);
        left.setVisibility(ImageView.INVISIBLE);
        ImageView center=(ImageView)midlet._con.findViewById(R.id.int_sz_01);
        center.setBackgroundResource(R.drawable.bg_36);
        _but=(ImageButton)midlet._con.findViewById(R.id.int_sz_07);
        _but.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// back to the main menu
				midlet._con.handler.sendEmptyMessage(midlet.m_menu);
			}
		});
        final ImageView right=(ImageView)midlet._con.findViewById(R.id.int_sz_02);
        _but=(ImageButton)midlet._con.findViewById(R.id.int_sz_04);
        // The sound icon mirrors music.IsPlayer: bg_31 while playing, bg_30 while stopped. Each
        // click flips the flag and stops or starts playback.
        if(music.IsPlayer){
        	right.setBackgroundResource(R.drawable.bg_31);
		}else{
			right.setBackgroundResource(R.drawable.bg_30);
		}
        _but.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(music.IsPlayer){
					right.setBackgroundResource(R.drawable.bg_30);
					music.IsPlayer=false;
					music.stopMusic();
				}else{
					right.setBackgroundResource(R.drawable.bg_31);
					music.IsPlayer=true;
					music.playMusic();
				}
			}
		});	
	}
}
