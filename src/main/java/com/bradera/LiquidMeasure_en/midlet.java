/*
 * Single activity that hosts every screen by swapping inflated layouts inside gameGroup, while
 * otherGroup carries a banner ad view. Startup runs onCreate, then the logo animation, then
 * gameCover; touching the cover posts m_menu. From then on, navigation between menu, game, about
 * and help goes through handler messages, and most branches empty gameGroup before building and
 * wiring the next screen. The static _con and _S_H let guanka reach the activity and pick layouts
 * sized 480, 533 or 569. Music is driven through static members of music and follows onPause and
 * onResume.
 */
package com.bradera.LiquidMeasure_en;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.Vector;

import www.Adapter.com.myAdapter;

public class midlet extends Activity {
	public music _music;	
	public AdView _adView;
	/**
	 * Set in onCreate; guanka and the click listeners reach gameGroup, handler and views through
	 * it.
	 */
	public static midlet _con;
	/**
	 * Supported layout heights, which are also the only values onCreate gives _S_H.
	 */
	public static final int _320_480=480;
	public static final int _320_533=533;
	public static final int _320_569=569;
	/**
	 * Layout height: 480, 533 or 569, the tallest that fits the display's height in pixels, else 480.
	 */
	public static int _S_H=0;
	/**
	 * gameGroup holds the current screen and is emptied on each switch; otherGroup holds the ad
	 * view.
	 */
	public ViewGroup gameGroup,otherGroup;
	public gameCanvas _gc;
	/**
	 * Handler codes; the line below says what each message does.
	 */
	public static final int m_about=0,m_menu=1,m_play=2,m_hide_progress=3,m_chengjiu=4,
	m_clear=5,m_help=6,m_about_back=7;
	// 0: about, 1: main menu, 2: start game, 3: hide progress, 5: clear, 6: help, 10000/10001: show/hide ad
	public Handler handler=new Handler(){
		public void handleMessage(android.os.Message msg) {
			 // gameCover posts -1 to start the frame animation of the tishi image once the cover
			 // layout is in place.
			 if(msg.what==-1){
				 ImageView img=(ImageView)findViewById(R.id.tishi);
				 AnimationDrawable ad=(AnimationDrawable)img.getDrawable();
				 ad.start();
			 }else if(msg.what==m_menu){
				 gameGroup.removeAllViews();
				 ViewGroup _menu=null;
				if(_S_H==_320_480){
					_menu=(ViewGroup)View.inflate(_con, R.layout.meun_480, null);
				}else if(_S_H==_320_533){
					_menu=(ViewGroup)View.inflate(_con, R.layout.meun_533, null);
				}else if(_S_H==_320_569){
					_menu=(ViewGroup)View.inflate(_con, R.layout.meun_569, null);
				}
				if(_menu!=null){
					gameGroup.addView(_menu);
				}
				// These ids come from the menu layout just added, so the lookups rely on the
				// inflate above having matched _S_H.
				ImageButton _but=(ImageButton)findViewById(R.id.imageButton1);
				Animation listAnim = AnimationUtils.loadAnimation(_con, R.anim.button);
	   			_but.startAnimation(listAnim);
		   		_but.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent i = new Intent(Intent.ACTION_VIEW,  
				                Uri.parse("https://market.android.com/details?id=com.example.otherapp"));
						startActivity(i);
					}
				});
				_but=(ImageButton)findViewById(R.id.me_01);
		        _but.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						handler.sendEmptyMessage(m_play);
					}
				});
		        _but=(ImageButton)findViewById(R.id.me_02);
		        _but.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						handler.sendEmptyMessage(m_about);
					}
				});
		        _but=(ImageButton)findViewById(R.id.me_03);
		        _but.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						midlet.this.finish();
					}
				});
		        // me_04 and me_05 get listeners with empty bodies.
		        _but=(ImageButton)findViewById(R.id.me_04);
		        _but.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
					}
				});
		        _but=(ImageButton)findViewById(R.id.me_05);
		        _but.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
					}
				});
		        _but=(ImageButton)findViewById(R.id.me_06);
		        _but.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						handler.sendEmptyMessage(m_help);
		    		}
				});
		        // The sound toggle uses the same pattern as the settings panel, with me_013 for
		        // playing and me_014 for stopped.
		        final ImageView iv=(ImageView)findViewById(R.id.me_07);
		        if(music.IsPlayer){
		        	iv.setBackgroundResource(R.drawable.me_013);
				}else{
					iv.setBackgroundResource(R.drawable.me_014);
				}
		        iv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						if(music.IsPlayer){
							iv.setBackgroundResource(R.drawable.me_014);
							music.IsPlayer=false;
							music.stopMusic();
						}else{
							iv.setBackgroundResource(R.drawable.me_013);
							music.IsPlayer=true;
							music.playMusic();
						}
		    		}
				});
		        		// On returning from a game, IsClear is set before stop() and then the
		        		// reference is dropped, in the same order onDestroy uses.
		        		if(_gc!=null){
					        _gc.IsClear=true;
					        _gc.stop();
					        _gc=null;
		        		}
		        // The menu music is created again on each menu visit. The banner is then shown
		        // through message 10000 if it is still hidden.
		        music.mPlayer=music.InitGameSound(_con, R.raw.music_00, true);
	    		music.playMusic();
	    		if(midlet._con._adView.getVisibility()==AdView.INVISIBLE){
					midlet._con.handler.sendEmptyMessage(10000);
				}
			 }else if(msg.what==m_play){
				 gameGroup.removeAllViews();
				 
				 ProgressBar pg=(ProgressBar)findViewById(R.id.progressBar1);
				 pg.setVisibility(ProgressBar.VISIBLE);
				 
				 // gameCanvas is built with 0 as its second argument and added as the whole
				 // screen; the progress bar is turned off again in the same pass.
				 _gc=new gameCanvas(midlet.this,0);
				 gameGroup.addView(_gc);
				 
				 pg.setVisibility(ProgressBar.INVISIBLE);
				 
			 }else if(msg.what==m_hide_progress){
				 ProgressBar pg=(ProgressBar)findViewById(R.id.progressBar1);
				 pg.setVisibility(ProgressBar.INVISIBLE);
			 }else if(msg.what==m_chengjiu){
			 }else if(msg.what==m_clear){
				 gameGroup.removeAllViews();
			 }else if(msg.what==m_help){
				 help_();
			 }else if(msg.what==m_about_back){
			 }else if(msg.what==m_about){
				 gameGroup.removeAllViews();
						
						ViewGroup vv=null;
						
						if(_S_H==_320_480){
							vv=(ViewGroup)View.inflate(_con, R.layout.about_480, null);
						}else if(_S_H==_320_533){
							vv=(ViewGroup)View.inflate(_con, R.layout.about_533, null);
						}else if(_S_H==_320_569){
							vv=(ViewGroup)View.inflate(_con, R.layout.about_569, null);
						}
						if(vv!=null){
							gameGroup.addView(vv);
						}
						// The back button of the about screen returns to the menu through m_menu.
						ImageButton _but=(ImageButton)findViewById(R.id.about_back_);
						_but.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								handler.sendEmptyMessage(m_menu);
							}
						});
			 }else if(msg.what==10000){
				 if(_adView!=null){
					 _adView.setVisibility(AdView.VISIBLE);
				 }
			 }else if(msg.what==10001){
				 if(_adView!=null){
					 _adView.setVisibility(AdView.INVISIBLE);
				 }
			 }
		 }
	};
	 View temp=null;
	 public int meunOffset=20;
	    /**
	     * Builds the help screen: a ListView fed by a myAdapter with two entries. Each entry gets
	     * a picture, a three-int array, a five-int array and a Vector of three-int entries whose
	     * second and third values form consecutive spans (0–6, 6–10 … 27–30 and 0–16, 16–24,
	     * 24–29).
	     */
	    public void help_(){
	    	gameGroup.removeAllViews();
			ViewGroup vv=null;
			
			if(_S_H==_320_480){
				vv=(ViewGroup)View.inflate(_con, R.layout.help_480, null);
			}else if(_S_H==_320_533){
				vv=(ViewGroup)View.inflate(_con, R.layout.help_533, null);
			}else if(_S_H==_320_569){
				vv=(ViewGroup)View.inflate(_con, R.layout.help_569, null);
			}
			// Added without a null check; onCreate always sets _S_H to one of the three heights,
			// so vv is set.
			gameGroup.addView(vv);
			ListView _tv=(ListView)findViewById(R.id.hp_001);
			myAdapter myada=new myAdapter(midlet.this, new int[]{R.layout.hp_0});
			Vector<int[]> _v;
			_v=new Vector<int[]>(0,1); 
			_v.add(new int[]{0xFFCFCFCF,0,6});
			_v.add(new int[]{0xFFD2860D,6,10});
			_v.add(new int[]{0xFFCFCFCF,10,21});
			_v.add(new int[]{0xFFD2860D,21,27});
			_v.add(new int[]{0xFFCFCFCF,27,30});
			myada.putlist_001(0, R.drawable.hp_01, new int[]{R.drawable.hp_13,18,40}, new int[]{0,180,100,70,30}, _v);
			_v=new Vector<int[]>(0,1); 
			_v.add(new int[]{0xFFCFCFCF,0,16});
			_v.add(new int[]{0xFFD2860D,16,24});
			_v.add(new int[]{0xFFCFCFCF,24,29});
			myada.putlist_001(0, R.drawable.hp_02, new int[]{R.drawable.hp_14,13,50}, new int[]{1,160,100,95,30}, _v);
			_tv.setAdapter(myada);
			// The help back button returns to the menu.
			ImageButton _but=(ImageButton)findViewById(R.id.hp_002);
			_but.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					handler.sendEmptyMessage(m_menu);
				}
			});
	    }
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setFullSrceen calls requestWindowFeature, which Android requires before setContentView.
		setFullSrceen();
        setContentView(R.layout.main);
        // _con is set before anything below, because sps.loadNum, logo() and the handlers use it.
        _con=this;
        DisplayMetrics dm=new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Picks the tallest supported height not above the screen height: 800 px → 569, 540 → 533,
		// 500 or 320 → 480.
		_S_H=dm.heightPixels>=_320_569?_320_569:(dm.heightPixels>=_320_533?_320_533:_320_480);
		gameGroup=(ViewGroup)findViewById(R.id.game_layout);
		otherGroup=(ViewGroup)findViewById(R.id.other_layout);
		// Restores gameData.gameGKID from storage under key sps._GKH; guanka treats it as the
		// highest playable level index.
		gameData.gameGKID=sps.loadNum(_con, sps._GKH);
		
		// The banner is added hidden and first shown when the menu posts 10000.
		_adView = new AdView(this, AdSize.BANNER,"YOUR_ADMOB_PUBLISHER_ID");
		_adView.loadAd(new AdRequest());
		otherGroup.addView(_adView);
		_adView.setVisibility(AdView.INVISIBLE);
		logo();
		
	}
	/**
	 * Shows the logo layout at full size (-1 is MATCH_PARENT for both sides); when the wait
	 * animation ends, gameCover replaces it.
	 */
	public void logo(){
		gameGroup.removeAllViews();
						
		ViewGroup vg=null;
		vg=(ViewGroup)View.inflate(_con, R.layout.logo_480, null);
		RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(-1,-1);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		vg.setLayoutParams(lp);
		gameGroup.addView(vg);
		
		Animation onAni=AnimationUtils.loadAnimation(_con, R.anim.wait);
		ImageView logo_=(ImageView)findViewById(R.id.logo_480_apg);
		logo_.setAnimation(onAni);
		logo_.getAnimation().setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {				
			}			
			@Override
			public void onAnimationRepeat(Animation animation) {				
			}			
			@Override
			public void onAnimationEnd(Animation animation) {				
				gameCover();
			}
		});
	}
	/**
	 * Shows the cover layout for the current height and starts its hint animation through message
	 * -1.
	 */
	public void gameCover(){
		gameGroup.removeAllViews();
		
		if(_S_H==_320_480){
			gameGroup.addView(View.inflate(_con, R.layout.fengmian_480, null));
		}else if(_S_H==_320_533){
			gameGroup.addView(View.inflate(_con, R.layout.fengmian_533, null));
		}else if(_S_H==_320_569){
			gameGroup.addView(View.inflate(_con, R.layout.fengmian_569, null));
		}
		ImageView im=(ImageView)findViewById(R.id.cover_480);
		im.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only ACTION_DOWN acts. The menu is built after this callback returns, while
				// _music is created here, so the volume keys start working from this touch on.
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					handler.sendEmptyMessage(m_menu);
					_music=new music(midlet.this);
					music.mPlayer=music.InitGameSound(midlet.this, R.raw.music_00, true);
		    		music.playMusic();
				}
				return false;
			}
		});		
		handler.sendEmptyMessage(-1);
	}
	
	
	@Override
	public void onPause() {
		 // Music stops while the activity is paused and restarts in onResume.
		 music.stopMusic();
		super.onPause();
	}
	@Override
	public void onStart() {
		
		super.onStart();
	}
	
	@Override
    public void onResume() {
		music.playMusic();
        super.onResume();
    }
	
	@Override
	public void onDestroy() {
		// Stops a running game the same way the menu does before the ad reference is dropped and
		// music is cleared.
		if(_gc!=null){
	        _gc.IsClear=true;
	        _gc.stop();
	        _gc=null;
		}
		if(_adView!=null){
			_adView=null;
		}
		
		music.clear();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg)
  	{
		boolean flag = true;
		// Volume keys are always consumed, because flag stays true. They change the level by ±1
		// through _music, which stays null until the cover is touched. All other keys get the
		// default handling.
		switch(keyCode){
		case KeyEvent.KEYCODE_VOLUME_UP:
			if(_music!=null){_music.setDecibel(1);}
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			if(_music!=null){_music.setDecibel(-1);}
			break;
		default:
			flag = super.onKeyDown(keyCode, msg);
			break;
		}
  		return flag;
    }
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent msg)
	{
	    return super.onKeyUp(keyCode, msg);
	}
	
	private void setFullSrceen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
