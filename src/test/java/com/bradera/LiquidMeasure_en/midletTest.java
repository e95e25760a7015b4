/*
 * Drives the midlet activity under Robolectric on a 320 by 480 dp screen with native drawing,
 * using real taps, clicks and lifecycle steps, and checks the screens, music, volume keys, level
 * select, pouring and saved progress. The helpers build on each other: start sets the activity up,
 * menu then taps the cover, and levels then opens the level select and returns its gameCanvas.
 * music.IsPlayer is static, so @Before sets it back to true for every test.
 */
package com.bradera.LiquidMeasure_en;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class midletTest {
	ActivityController<midlet> ac;
	midlet m;

	@Before
	public void music00() {
		// Gives the shadow player a 100 ms track with no prepare delay for music_00, so
		// MediaPlayer.create on that resource yields a player the tests can start and pause.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.bradera.LiquidMeasure_en/" + R.raw.music_00),
				new ShadowMediaPlayer.MediaInfo(100, 0));
		music.IsPlayer = true;
	}

	void start() {
		ac = Robolectric.buildActivity(midlet.class).setup();
		m = ac.get();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Sends a down and an up through the activity, then runs the main looper so posted work is
	 * done before any assert.
	 */
	void tap(float x, float y) {
		m.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		m.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		idle();
	}

	void click(int id) {
		m.findViewById(id).performClick();
		idle();
	}

	void menu() {
		start();
		tap(10, 10);
	}

	gameCanvas levels() {
		menu();
		click(R.id.me_01);
		return m._gc;
	}

	int bg(int id) {
		return shadowOf(m.findViewById(id).getBackground()).getCreatedFromResId();
	}

	/**
	 * Renders the view into a fresh 320 by 480 bitmap and reads one pixel, so a cell's colour can
	 * be compared before and after it opens.
	 */
	static int pixel(View v, int x, int y) {
		Bitmap b = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		return b.getPixel(x, y);
	}

	@Test
	public void startShowsSplashThenCover() {
		ac = Robolectric.buildActivity(midlet.class).create();
		assertNotNull(ac.get().findViewById(R.id.logo_480_apg));
		ac.start().resume().visible();
		idle();
		assertNull(ac.get().findViewById(R.id.logo_480_apg));
		assertNotNull(ac.get().findViewById(R.id.cover_480));
		ImageView tishi = ac.get().findViewById(R.id.tishi);
		assertTrue(((AnimationDrawable) tishi.getDrawable()).isRunning());
	}

	@Test
	public void otherHeightsReachCoverAndLevelSelect() {
		// A height that no layout is made for takes the tallest layout that fits.
		for (int[] h : new int[][] {{533, 533}, {569, 569}, {800, 569}, {500, 480}}) {
			RuntimeEnvironment.setQualifiers("w320dp-h" + h[0] + "dp-mdpi");
			menu();
			// Height 800 falls back to 569 and 500 to 480; the first level-select button then sits
			// 55 px above the bottom.
			assertEquals(h[1], midlet._S_H);
			click(R.id.me_01);
			assertEquals(h[1] - 55, m._gc._gk._myButton[0].y);
			ac.pause().stop().destroy();
		}
	}

	@Test
	public void coverTouchOpensMenuWithMusicAndBanner() {
		menu();
		assertNotNull(m.findViewById(R.id.me_01));
		assertTrue(music.mPlayer.isPlaying());
		assertTrue(music.mPlayer.isLooping());
		assertEquals(View.VISIBLE, m._adView.getVisibility());
	}

	@Test
	public void menuButtons() {
		menu();
		click(R.id.imageButton1);
		Intent i = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertTrue(i.getDataString().startsWith("https://market.android.com/details?id="));
		click(R.id.me_02);
		assertNull(m.findViewById(R.id.me_01));
		click(R.id.about_back_);
		assertNotNull(m.findViewById(R.id.me_01));
		click(R.id.me_03);
		assertTrue(m.isFinishing());
	}

	@Test
	public void helpShowsTwoColouredRows() {
		menu();
		click(R.id.me_06);
		ListView list = m.findViewById(R.id.hp_001);
		assertEquals(2, list.getAdapter().getCount());
		TextView row = list.getAdapter().getView(0, null, list).findViewById(R.id.hp_005);
		Spanned text = (Spanned) row.getText();
		assertEquals(30, text.length());
		ForegroundColorSpan[] runs = text.getSpans(0, 30, ForegroundColorSpan.class);
		assertEquals(5, runs.length);
		assertEquals(0xFFD2860D, text.getSpans(6, 10, ForegroundColorSpan.class)[0].getForegroundColor());
		assertEquals(29, ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.hp_005)).getText().length());
		click(R.id.hp_002);
		assertNotNull(m.findViewById(R.id.me_01));
	}

	@Test
	public void musicSwitchAndLifecycle() {
		menu();
		click(R.id.me_07);
		assertFalse(music.IsPlayer);
		assertFalse(music.mPlayer.isPlaying());
		assertEquals(R.drawable.me_014, bg(R.id.me_07));
		click(R.id.me_07);
		assertTrue(music.mPlayer.isPlaying());
		assertEquals(R.drawable.me_013, bg(R.id.me_07));
		ac.pause();
		assertFalse(music.mPlayer.isPlaying());
		ac.resume();
		assertTrue(music.mPlayer.isPlaying());
		click(R.id.me_01);
		gameCanvas gc = m._gc;
		ac.pause().stop().destroy();
		assertNull(music.mPlayer);
		assertFalse(gc.IsRun);
		assertNull(gc._gk.num_001);
	}

	@Test
	public void volumeKeysOnlyAfterCoverTouch() {
		start();
		AudioManager am = (AudioManager) m.getSystemService(AudioManager.class);
		am.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		int v = 5;
		// Before the cover is tapped the key is consumed but the stream stays at 5; after it, each
		// key moves one step, 5 to 6 and back.
		assertTrue(m.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null));
		assertEquals(v, am.getStreamVolume(AudioManager.STREAM_MUSIC));
		tap(10, 10);
		m.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null);
		assertEquals(v + 1, am.getStreamVolume(AudioManager.STREAM_MUSIC));
		m.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, null);
		assertEquals(v, am.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void levelSelectOpensOnlyCellOneAndSwitchesPages() {
		gameCanvas gc = levels();
		assertSame(gc, m.gameGroup.getChildAt(0));
		assertEquals(0xFF566573, pixel(gc, 140, 50));
		// x 140 is cell two, locked while gameGKID is 0, so the view stays on level select; x 69
		// is cell one.
		tap(140, 73);
		assertEquals(0, gc.state);
		// The same spot flips between the two pages, hiding button 1 on page 1 and showing it
		// again on page 0.
		tap(250, 450);
		assertEquals(1, gc._gk.Ar_index);
		assertFalse(gc._gk._myButton[1].IsVisible);
		assertTrue(gc._gk._myButton[2].IsVisible);
		tap(250, 450);
		assertEquals(0, gc._gk.Ar_index);
		assertTrue(gc._gk._myButton[1].IsVisible);
		tap(69, 73);
		assertEquals(gameCanvas.gameRun, gc.state);
	}

	@Test
	public void settingsOverlay() {
		gameCanvas gc = levels();
		tap(50, 450);
		tap(50, 450);
		assertEquals(2, m.gameGroup.getChildCount());
		click(R.id.int_sz_05);
		assertEquals(1, m.gameGroup.getChildCount());
		tap(50, 450);
		assertEquals(R.drawable.bg_31, bg(R.id.int_sz_02));
		// int_sz_04 turns music off and on, swapping int_sz_02's background between bg_31 and
		// bg_30.
		click(R.id.int_sz_04);
		assertFalse(music.IsPlayer);
		assertEquals(R.drawable.bg_30, bg(R.id.int_sz_02));
		click(R.id.int_sz_04);
		assertTrue(music.mPlayer.isPlaying());
		click(R.id.int_sz_07);
		assertNotNull(m.findViewById(R.id.me_01));
		assertNull(m._gc);
		assertFalse(gc.IsRun);
	}

	@Test
	public void solvingLevelOneOpensCellTwoAndIsKept() {
		gameCanvas gc = levels();
		tap(69, 73);
		// Level one is cups 4, 2, 1 holding 4, 0, 0 with target 3: x 50 picks cup 0, x 250
		// (250/107 = 2) pours one unit into cup 2, leaving 3 in cup 0, which clears the level and
		// raises gameGKID from 0 to 1.
		tap(50, 300);
		tap(250, 300);
		assertEquals(0, gc.state);
		assertEquals(1, gameData.gameGKID);
		assertNotEquals(0xFF566573, pixel(gc, 140, 50));
		ac.pause().stop().destroy();
		// Zeroing the static shows the value comes back from the saved preference when the level
		// select reopens.
		gameData.gameGKID = 0;
		gc = levels();
		assertEquals(1, gameData.gameGKID);
		tap(140, 73);
		assertEquals(gameCanvas.gameRun, gc.state);
	}

	@Test
	public void pourRules() {
		gameCanvas gc = levels();
		tap(69, 73);
		// x 150 is the empty cup 1, so nothing is picked; tapping cup 0 twice picks it and lets it
		// go.
		tap(150, 300);
		assertEquals(-1, gc.pick);
		tap(50, 300);
		tap(50, 300);
		assertEquals(-1, gc.pick);
		tap(50, 300);
		// Cup 0 into cup 1 moves min(4, 2 - 0) = 2, giving 2, 2, 0, short of target 3.
		tap(150, 300);
		assertArrayEquals(new int[] {2, 2, 0}, gc.have);
		assertEquals(gameCanvas.gameRun, gc.state);
	}

	@Test
	public void clearingNeverRaisesProgressPastTheLastOpenOrLastLevel() {
		sps.saveNum(RuntimeEnvironment.getApplication(), sps._GKH, 31);
		gameCanvas gc = levels();
		tap(69, 73);
		tap(50, 300);
		tap(250, 300);
		// With progress at 31, clearing level one leaves it, since only clearing the level equal
		// to gameGKID raises it.
		assertEquals(31, gameData.gameGKID);
		tap(250, 450);
		tap(280, 130);
		// On the last level (20, 11, 10, target 15), cup 1 pours min(11, 20 - 4) = 11 into cup 0,
		// making 15; progress stays capped at 31.
		gc.have = new int[] {4, 11, 5};
		tap(150, 300);
		tap(50, 300);
		assertEquals(0, gc.state);
		assertEquals(31, sps.loadNum(m, sps._GKH));
	}
}
