/*
 * Drives one shared running phone through the menu, level select, play, winning, losing, pause,
 * the final screen, settings and the store link, checking M.GameScreen and the canvas's fields
 * after each input. Screens seen here are 1 menu, 2 level select, 5 before play, 3 play, 6 pause,
 * 8 lost, 9 won, 11 final and 14 settings. Every test starts from toMenu, so none depends on the
 * levels another one opened.
 */
package alretec;

import static alretec.Phone.key;
import static alretec.Phone.onEvent;
import static alretec.Phone.rawKey;
import static alretec.Phone.tap;
import static alretec.Phone.touch;
import static alretec.Phone.waitFor;
import static javax.microedition.lcdui.Canvas.DOWN;
import static javax.microedition.lcdui.Canvas.FIRE;
import static javax.microedition.lcdui.Canvas.LEFT;
import static javax.microedition.lcdui.Canvas.RIGHT;
import static javax.microedition.lcdui.Canvas.UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/** What the player does and the rules it rests on, in one running phone. */
public class GameTest {

	/**
	 * The same canvas in every test, since Phone.start returns the game already running.
	 */
	main c;

	/**
	 * Runs before each test: back on the menu with all 40 levels open and sound at 0, the value
	 * the settings toggle turns into 1.
	 */
	@Before
	public void toMenu() {
		c = Phone.start();
		Phone.menu();
		onEvent(() -> {
			c.LevelOpen = 40;
			c.sound = 0;
		});
	}

	@Test
	public void startShowsBothSplashesThenTheMenu() {
		// awaitMenu records the screens with repeats collapsed, so two splash screens, 0 and 17,
		// come before the menu.
		assertEquals(Arrays.asList(0, 17, 1), Phone.startScreens);
	}

	@Test
	public void menuChoosesByKeysWithWrapAndByTouch() {
		// UP from the first item wraps to item 4, and DOWN from item 4 wraps back to item 1.
		key(UP);
		assertEquals(4, c.sel);
		key(DOWN);
		assertEquals(1, c.sel);
		key(FIRE);
		assertEquals(2, M.GameScreen);
		assertEquals(1, c.Level);

		Phone.menu();
		// A press only highlights item 2 and leaves the menu up; settings open on the release.
		onEvent(() -> c.pointerPressed(120, 120));
		assertEquals(2, c.sel);
		assertEquals(1, M.GameScreen);
		onEvent(() -> c.pointerReleased(120, 120));
		assertEquals(14, M.GameScreen);
	}

	@Test
	public void levelSelectPagesByKeysAndArrowsAndRefusesLockedLevels() {
		onEvent(() -> c.LevelOpen = 1);
		key(FIRE);
		// LEFT at level 1 stays put. Each RIGHT moves one level and the page is (n-1)/8, eight
		// levels a page: level 9 is page 1 and level 40 page 4.
		key(LEFT);
		assertEquals(1, c.Level);
		for (int n = 2; n <= 40; n++) {
			key(RIGHT);
			assertEquals(n, c.Level);
			assertEquals((n - 1) / 8, c.levelscreen);
		}
		key(RIGHT);
		assertEquals(40, c.Level);
		// Level 40 is locked here, so FIRE keeps level select open.
		key(FIRE);
		assertEquals(2, M.GameScreen);
		// UP steps back two levels, 40 to 38.
		key(UP);
		assertEquals(38, c.Level);

		// A tap near the top pages back, 4 to 3. Page 3 starts at 3*8+1 = 25, and (90,80) picks
		// that first cell, which is locked.
		tap(120, 10);
		assertEquals(3, c.levelscreen);
		tap(90, 80);
		assertEquals(25, c.Level);
		assertEquals(2, M.GameScreen);
		for (int i = 0; i < 4; i++) // one tap more than pages above: the first page is the limit
			tap(120, 10);
		assertEquals(0, c.levelscreen);
		// A tap near the bottom pages forward, 0 to 1, and soft key -7 returns to the menu.
		tap(120, 310);
		assertEquals(1, c.levelscreen);
		rawKey(-7);
		assertEquals(1, M.GameScreen);

		key(FIRE);
		// A tap at (215,305) also leaves level select; tapping open level 1 goes to screen 5.
		tap(215, 305);
		assertEquals(1, M.GameScreen);
		key(FIRE);
		tap(120, 10);
		tap(90, 80);
		assertEquals(5, M.GameScreen);
		assertEquals(1, c.Level);
	}

	@Test
	public void playLevelByTapAndByCursorWithChainReaction() {
		gameplay g = Phone.play(2);
		assertEquals(3, M.GameScreen);
		// Level 2 gives two touches.
		assertEquals(2, c.TouchLeft);
		// bubble_state_check is [column][row]. One tap spends one touch, and its chain sets (4,2)
		// to -1 and (0,4) and (2,1) to 0.
		touch(1, 2);
		assertEquals(1, c.TouchLeft);
		assertEquals(-1, g.bubble_state_check[4][2]);
		assertEquals(0, g.bubble_state_check[0][4]);
		assertEquals(0, g.bubble_state_check[2][1]);
		assertTrue(c.score > 0);
		assertEquals(3, M.GameScreen);

		// The cursor sits on the tapped cell. RIGHT, UP, UP moves it from (1,2) to (2,0), so UP
		// lowers the row.
		assertEquals(1, g.xmove);
		assertEquals(2, g.ymove);
		key(RIGHT);
		key(UP);
		key(UP);
		assertEquals(2, g.xmove);
		assertEquals(0, g.ymove);
		// FIRE spends the last touch on the cursor cell and clears the board, giving screen 9
		// rather than 8.
		key(FIRE);
		Phone.settled();
		assertEquals(0, c.TouchLeft);
		assertEquals(9, M.GameScreen);
	}

	@Test
	public void winningSavesProgressAndOffersReplayAndNextLevel() {
		// Level 1 is stored so the win has something to raise, and the stored score is read first.
		c.db.Update_Level("1");
		int stored = c.db.READ_Score();
		Phone.play(1);
		touch(1, 3);
		assertEquals(9, M.GameScreen);
		// The win stores and opens level 2 and adds this run's score onto the stored one.
		assertEquals(2, c.db.READ_LEVEL());
		assertEquals(2, c.LevelOpen);
		assertEquals(stored + c.score, c.db.READ_Score());

		gameplay won = c.mGame;
		// FIRE on the won screen replays level 1 with a new gameplay.
		key(FIRE);
		assertEquals(5, M.GameScreen);
		assertEquals(1, c.Level);
		assertNotSame(won, c.mGame);

		Phone.settled();
		touch(1, 3);
		// A tap at (120,248) on the won screen starts level 2 with its two touches.
		tap(120, 248);
		assertEquals(5, M.GameScreen);
		assertEquals(2, c.Level);
		assertEquals(2, c.TouchLeft);
	}

	@Test
	public void losingOffersReplayAndMenu() {
		Phone.play(1);
		// This tap spends level 1's only touch without clearing it; the lost screen opens with
		// choice 1 selected.
		touch(1, 1);
		assertEquals(8, M.GameScreen);
		assertEquals(0, c.TouchLeft);
		assertEquals(1, c.menusel);
		// RIGHT moves the choice from 1 to 3 and LEFT back; FIRE on 1 replays and refills the
		// touch.
		key(RIGHT);
		assertEquals(3, c.menusel);
		key(LEFT);
		assertEquals(1, c.menusel);
		key(FIRE);
		assertEquals(5, M.GameScreen);
		assertEquals(1, c.TouchLeft);

		Phone.settled();
		touch(1, 1);
		tap(190, 245);
		assertEquals(1, M.GameScreen);
	}

	@Test
	public void pauseFreezesShotsAndOffersResumeReplayMenu() {
		final gameplay g = Phone.play(1);
		// Both run in one event, so no frame passes between the shot and the pause; +15 aims
		// inside the bubble.
		onEvent(() -> {
			c.pointerPressed(g.pos_img_x[1][3] + 15, g.pos_img_y[1][3] + 15);
			c.keyPressed(-7);
		});
		assertEquals(6, M.GameScreen);
		assertEquals(1, c.menusel);
		// Frames still count while paused, yet the shot's x stays where it was.
		final int x = g.moveRight_X[1][3], frames = g.imgcount;
		waitFor("frames", () -> g.imgcount > frames + 5);
		assertEquals(x, g.moveRight_X[1][3]);
		// RIGHT then FIRE resumes play, and the shot lands and wins.
		key(RIGHT);
		key(FIRE);
		assertEquals(3, M.GameScreen);
		Phone.settled();
		assertEquals(9, M.GameScreen);

		Phone.play(1);
		// A tap at (225,305) pauses, (120,248) resumes, and (50,245) on the pause screen replays
		// with a new gameplay.
		tap(225, 305);
		assertEquals(6, M.GameScreen);
		tap(120, 248);
		assertEquals(3, M.GameScreen);
		tap(225, 305);
		gameplay paused = c.mGame;
		tap(50, 245);
		assertEquals(5, M.GameScreen);
		assertNotSame(paused, c.mGame);
		Phone.settled();
		// Soft key -7 pauses with choice 1 selected, and FIRE on it replays.
		rawKey(-7);
		key(FIRE);
		assertEquals(5, M.GameScreen);
		Phone.settled();
		tap(225, 305);
		tap(190, 245);
		assertEquals(1, M.GameScreen);
	}

	@Test
	public void winningLevel40ShowsTheFinalScreenWithReset() {
		Phone.play(40);
		// These three touches clear level 40, which leads to screen 11, not 9.
		touch(3, 2);
		touch(3, 1);
		touch(1, 4);
		assertEquals(11, M.GameScreen);
		assertTrue(c.db.READ_Score() >= c.score);
		// Soft key -6 zeroes the stored score and keeps the final screen; (210,305) goes to the
		// menu.
		rawKey(-6);
		assertEquals(0, c.db.READ_Score());
		assertEquals(11, M.GameScreen);
		tap(210, 305);
		assertEquals(1, M.GameScreen);
	}

	@Test
	public void settingsToggleSoundAndOpenHelpAndAbout() {
		// DOWN, FIRE opens settings, where FIRE on the first item turns sound from 0 to 1 and the
		// second item opens screen 7.
		key(DOWN);
		key(FIRE);
		assertEquals(14, M.GameScreen);
		key(FIRE);
		assertEquals(1, c.sound);
		key(DOWN);
		key(FIRE);
		assertEquals(7, M.GameScreen);
		key(FIRE);
		assertEquals(14, M.GameScreen);
		// After coming back from screen 7, UP selects item 3, which opens screen 4.
		key(UP);
		assertEquals(3, c.sel);
		key(FIRE);
		assertEquals(4, M.GameScreen);
		rawKey(-7);
		assertEquals(14, M.GameScreen);

		// The same choices by touch: (120,70) turns sound back to 0, (120,120) opens screen 7,
		// (120,170) opens screen 4, and (215,305) leaves each of them.
		tap(120, 70);
		assertEquals(0, c.sound);
		tap(120, 120);
		assertEquals(7, M.GameScreen);
		tap(215, 305);
		tap(120, 170);
		assertEquals(4, M.GameScreen);
		tap(215, 305);
		assertEquals(14, M.GameScreen);
		tap(215, 305);
		assertEquals(1, M.GameScreen);
	}

	@Test
	public void moreGamesAsksThePhoneToOpenTheStore() {
		// Each message whose text holds http counts as one request to open an address.
		final Vector<String> asked = new Vector<String>();
		Message.addListener(new MessageListener() {
			public void showMessage(int level, String title, String text, Throwable t) {
				if (text.contains("http"))
					asked.add(text);
			}
		});
		// The third menu item asks by key, and a tap at (120,170) asks again; the game stays on
		// the menu.
		key(DOWN);
		key(DOWN);
		key(FIRE);
		waitFor("a request by key", () -> asked.size() == 1);
		tap(120, 170);
		waitFor("a request by touch", () -> asked.size() == 2);
		assertTrue(asked.get(1).contains("http://store.ovi.com/"));
		assertEquals(1, M.GameScreen);
	}

	@Test
	public void touchesSpendOnlyOnBubblesAndShotsStopAtTheFirstBubble() {
		// Every cell is emptied to -1 except five, and there are three touches.
		final gameplay g = Phone.play(1);
		onEvent(() -> {
			for (int[] col : g.bubble_state_check)
				Arrays.fill(col, -1);
			g.bubble_state_check[0][0] = 0;
			g.bubble_state_check[2][0] = 2;
			g.bubble_state_check[4][0] = 0;
			g.bubble_state_check[0][2] = 0;
			g.bubble_state_check[3][2] = 1;
			c.TouchLeft = 3;
		});
		Phone.settled();
		// Tapping the empty (1,1), then FIRE with the cursor on it, spends nothing.
		touch(1, 1);
		key(FIRE);
		assertEquals(3, c.TouchLeft);

		// The shot along row 0 stops at (2,0), lowering it from 2 to 1 and leaving (4,0) at 0. The
		// shot down column 0 turns (0,2) to -1, which lowers (3,2) from 1 to 0.
		touch(0, 0);
		assertEquals(2, c.TouchLeft);
		assertEquals(1, g.bubble_state_check[2][0]);
		assertEquals(0, g.bubble_state_check[4][0]);
		assertEquals(-1, g.bubble_state_check[0][2]);
		assertEquals(0, g.bubble_state_check[3][2]);
		assertEquals(1, c.score);

		// A cell at 1 only drops to 0 and still costs a touch.
		touch(2, 0);
		assertEquals(0, g.bubble_state_check[2][0]);
		assertEquals(1, c.TouchLeft);
		assertEquals(3, M.GameScreen);

		// The last touch leaves bubbles, so the game is lost.
		touch(3, 2);
		assertEquals(8, M.GameScreen);
	}
}
