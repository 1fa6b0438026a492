package alretec;

import static alretec.Phone.key;
import static alretec.Phone.tap;
import static javax.microedition.lcdui.Canvas.FIRE;
import static javax.microedition.lcdui.Canvas.UP;

import org.junit.Test;

/** In its own phone, since Exit ends the MIDlet. */
public class ExitTest {

	@Test
	public void exitEndsTheGameByKeyAndByTouch() {
		Phone.start();
		key(UP);
		key(FIRE);
		Phone.awaitEnd();

		Phone.relaunch();
		tap(120, 220);
		Phone.awaitEnd();
	}
}
