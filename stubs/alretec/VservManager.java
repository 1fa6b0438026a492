/*
 * Stand-in for the Vserv ad SDK's VservManager, which no package registry serves. The SDK shows
 * its end-of-app ad and then closes the application; this stand-in shows no ad and only closes
 * the MIDlet it was given.
 */
package alretec;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

	MIDlet midlet;

	public VservManager(MIDlet midlet, Hashtable config)
	{
		this.midlet=midlet;
	}

	public void showAtEnd()
	{
		midlet.notifyDestroyed();
	}
}
