package alretec;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

/**
 * Runs the real MIDlet in MicroEmulator's headless phone and drives its canvas as the phone does:
 * input on the display's event thread, frames from the game's own repaint loop.
 */
class Phone {

	static MIDlet midlet;
	static main c;
	/** The screens seen from launch until the menu. */
	static List<Integer> startScreens = new ArrayList<Integer>();

	/** Starts the game once per test JVM; later calls return the running one. */
	static main start() {
		if (c == null) {
			Headless.main(new String[] { "--resizableDevice", "240", "320", "--rms", "memory",
					"--appclassloader", "system", "alretec.AlreTec" });
			awaitMenu();
		}
		return c;
	}

	/** Starts the game again the way the emulator's launcher does; the record store is kept. */
	static main relaunch() {
		((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
		return awaitMenu();
	}

	static main awaitMenu() {
		startScreens.clear();
		long end = System.currentTimeMillis() + 60000;
		while (System.currentTimeMillis() < end) {
			MIDlet m = MIDletBridge.getCurrentMIDlet();
			if (m instanceof AlreTec && Display.getDisplay(m).getCurrent() instanceof main) {
				midlet = m;
				c = (main) Display.getDisplay(m).getCurrent();
				int s = M.GameScreen;
				if (startScreens.isEmpty() || startScreens.get(startScreens.size() - 1) != s)
					startScreens.add(s);
				if (s == 1)
					return c;
			}
			Thread.yield();
		}
		throw new AssertionError("menu not reached: " + startScreens);
	}

	/** Waits until the game's MIDlet has ended and the emulator's launcher took its place. */
	static void awaitEnd() {
		waitFor("the game to end", () -> !(MIDletBridge.getCurrentMIDlet() instanceof AlreTec));
	}

	/** Runs r on the display's event thread, in step with paint, and waits for it. */
	static void onEvent(final Runnable r) {
		final CountDownLatch done = new CountDownLatch(1);
		Display.getDisplay(midlet).callSerially(new Runnable() {
			public void run() {
				try {
					r.run();
				} finally {
					done.countDown();
				}
			}
		});
		try {
			assertTrue("event thread stuck", done.await(20, TimeUnit.SECONDS));
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** A game action (Canvas.UP, FIRE, ...) pressed as its key. */
	static void key(final int action) {
		onEvent(() -> c.keyPressed(c.getKeyCode(action)));
	}

	/** A raw key code, such as the soft keys -6 and -7. */
	static void rawKey(final int code) {
		onEvent(() -> c.keyPressed(code));
	}

	static void tap(final int x, final int y) {
		onEvent(() -> c.pointerPressed(x, y));
		onEvent(() -> c.pointerReleased(x, y));
	}

	static void waitFor(String what, BooleanSupplier cond) {
		long end = System.currentTimeMillis() + 30000;
		while (!cond.getAsBoolean()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			Thread.yield();
		}
	}

	/** Puts the game back on the menu with the first item chosen. */
	static void menu() {
		onEvent(() -> {
			M.GameScreen = 1;
			c.sel = 1;
			c.menusel = 0;
		});
	}

	/** Starts level n from the level screen by keys and waits until the board is playable. */
	static gameplay play(int n) {
		menu();
		key(Canvas.FIRE);
		for (int i = 1; i < n; i++)
			key(Canvas.RIGHT);
		key(Canvas.FIRE);
		return settled();
	}

	/** Waits until play runs and no projectile is in flight. */
	static gameplay settled() {
		final gameplay g = c.mGame;
		waitFor("play", () -> M.GameScreen != 5);
		final int[] seen = new int[1];
		onEvent(() -> seen[0] = g.imgcount);
		waitFor("a frame", () -> g.imgcount > seen[0] + 1 || M.GameScreen != 3);
		waitFor("projectiles to land", () -> M.GameScreen != 3 || !flying(g));
		return g;
	}

	static boolean flying(gameplay g) {
		for (int i = 0; i < g.Xsize; i++)
			for (int j = 0; j < g.Ysize; j++)
				if (g.is_Left[i][j] || g.is_Right[i][j] || g.is_UP[i][j] || g.is_Down[i][j])
					return true;
		return false;
	}

	/** Taps the bubble at (column,row) and waits for its chain to end. */
	static void touch(int col, int row) {
		gameplay g = c.mGame;
		tap(g.pos_img_x[col][row] + 15, g.pos_img_y[col][row] + 15);
		settled();
	}
}
