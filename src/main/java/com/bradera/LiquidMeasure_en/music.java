package com.bradera.LiquidMeasure_en;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * Background music: one player at a time in mPlayer, on while IsPlayer is set.
 */
public class music {
	public static boolean IsPlayer=true;
	public static MediaPlayer mPlayer;
	public AudioManager am;
	public music(midlet _m){
		am=(AudioManager)_m.getSystemService(Context.AUDIO_SERVICE);
	}
	/**
	 * Releases the player in mPlayer first, so two tracks never play at once.
	 */
	public static MediaPlayer InitGameSound(Context con,int res,boolean loop){
		clear();
		MediaPlayer mp=MediaPlayer.create(con, res);
		if(mp!=null){
			mp.setLooping(loop);
		}
		return mp;
	}
	public static void playMusic(){
		if(IsPlayer&&mPlayer!=null){
			mPlayer.start();
		}
	}
	public static void stopMusic(){
		if(mPlayer!=null&&mPlayer.isPlaying()){
			mPlayer.pause();
		}
	}
	public static void clear(){
		if(mPlayer!=null){
			mPlayer.release();
			mPlayer=null;
		}
	}
	/**
	 * 1 raises and -1 lowers the music stream by one step.
	 */
	public void setDecibel(int d){
		am.adjustStreamVolume(AudioManager.STREAM_MUSIC,
				d>0?AudioManager.ADJUST_RAISE:AudioManager.ADJUST_LOWER, 0);
	}
}
