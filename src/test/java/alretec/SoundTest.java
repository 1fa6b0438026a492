/*
 * Checks that game sounds follow the setting, with sound at 1 meaning silence. With sound at 1 a
 * won level starts no music and no effect event arrives; with 0 the music starts, the collision
 * effect plays to its end, and the music stops once the level is won.
 */
package alretec;

import static alretec.Phone.key;
import static alretec.Phone.onEvent;
import static alretec.Phone.touch;
import static alretec.Phone.waitFor;
import static javax.microedition.lcdui.Canvas.DOWN;
import static javax.microedition.lcdui.Canvas.FIRE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

import org.junit.Test;

/**
 * In its own phone: MicroEmulator's WAV player closes itself once it has played to the end, so
 * only the first collision of a run can be heard.
 */
public class SoundTest {

	@Test
	public void effectsAndMusicPlayOnlyWhenSoundIsOn() throws InterruptedException {
		final main c = Phone.start();
		final Vector<String> events = new Vector<String>();
		// Player 0 is the collision effect, and its events show whether it played.
		c.soundplay[0].addPlayerListener(new PlayerListener() {
			public void playerUpdate(Player p, String event, Object data) {
				events.add(event);
			}
		});
		// Opening settings and pressing FIRE on the first item turns sound from 0 to 1.
		key(DOWN);
		key(FIRE);
		key(FIRE);
		assertEquals(1, c.sound);
		Phone.play(1);
		assertTrue(c.soundplay[5].getState() != Player.STARTED);
		touch(1, 3);
		assertEquals(9, M.GameScreen);
		// Gives a late effect time to report before asserting that none did.
		Thread.sleep(500);
		assertTrue(events.isEmpty());

		// Set on the event thread, in step with paint.
		onEvent(() -> c.sound = 0);
		Phone.play(1);
		waitFor("music", () -> c.soundplay[5].getState() == Player.STARTED);
		touch(1, 3);
		waitFor("the effect", () -> events.contains(PlayerListener.END_OF_MEDIA));
		waitFor("music to stop", () -> c.soundplay[5].getState() != Player.STARTED);
	}
}
