package alretec;

import static alretec.Phone.key;
import static alretec.Phone.tap;
import static alretec.Phone.waitFor;
import static javax.microedition.lcdui.Canvas.FIRE;
import static javax.microedition.lcdui.Canvas.UP;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** In its own phone, since Exit ends the MIDlet. */
public class ExitTest {

	@Test
	public void exitEndsTheGameByKeyAndByTouch() {
		Phone.start();
		key(UP);
		key(FIRE);
		waitFor("the game to end", () -> !(MIDletBridge.getCurrentMIDlet() instanceof AlreTec));

		Phone.relaunch();
		tap(120, 220);
		waitFor("the game to end", () -> !(MIDletBridge.getCurrentMIDlet() instanceof AlreTec));
	}
}
