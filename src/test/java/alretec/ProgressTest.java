/*
 * Plays level 1 on an empty record store, wins it, quits from the menu and relaunches, checking
 * that the open level and score come back from the store.
 */
package alretec;

import static alretec.Phone.key;
import static alretec.Phone.tap;
import static alretec.Phone.touch;
import static javax.microedition.lcdui.Canvas.FIRE;
import static javax.microedition.lcdui.Canvas.UP;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** In its own phone, whose record store starts empty. */
public class ProgressTest {

	@Test
	public void progressSurvivesARestart() {
		main c = Phone.start();
		// A fresh store is seeded with level 1 open, the db marker at 1 and a score of 0.
		assertEquals(1, c.LevelOpen);
		assertEquals(1, c.db.READ_db());
		assertEquals(0, c.db.READ_Score());
		tap(120, 70);
		key(FIRE);
		Phone.settled();
		touch(1, 3);
		assertEquals(9, M.GameScreen);
		int won = c.score;

		Phone.menu();
		key(UP);
		key(FIRE);
		Phone.awaitEnd();
		c = Phone.relaunch();
		assertEquals(2, c.LevelOpen);
		assertEquals(won, c.db.READ_Score());
	}
}
