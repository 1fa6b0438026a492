package alretec;

/**
 * Shared game state: the screen that main paints and routes input to.
 */
public class M {

	static int GameScreen;

	/**
	 * Turns a board written row by row ([row][column]) into the [column][row] layout gameplay uses.
	 */
	static int[][] transpose(int[][] board)
	{
		int[][] t=new int[board[0].length][board.length];
		for(int r=0;r<board.length;r++)
		{
			for(int c=0;c<board[r].length;c++)
			{
				t[c][r]=board[r][c];
			}
		}
		return t;
	}
}
