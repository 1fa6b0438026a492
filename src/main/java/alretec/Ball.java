package alretec;

/**
 * Animation counters of one board cell.
 */
public class Ball {

	int ballAni;
	int DiyaAni;

	public Ball(int ani)
	{
		ballAni=ani;
	}
}
