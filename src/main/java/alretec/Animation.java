package alretec;

/**
 * Where the cracker effect is drawn next (x and y in -1..1) and which row of frames it uses.
 */
public class Animation {

	float x,y;
	int star;

	public void set(float x, float y, int star)
	{
		this.x=x;
		this.y=y;
		this.star=star;
	}
}
