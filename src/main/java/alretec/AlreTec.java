package alretec;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet the phone starts: it makes the main canvas current and runs its repaint loop.
 */
public class AlreTec extends MIDlet {

	main mCanvas;

	protected void startApp() {
		if(mCanvas==null)
		{
			mCanvas=new main(this);
			new Thread(mCanvas).start();
		}
		Display.getDisplay(this).setCurrent(mCanvas);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
