package net.rennovel.doraemon.j2me;

public class ScoreBackup {
	public long score;
	public int status[] = new int[10];
	public String names[] = new String[2];
	public long preScores[] = new long[names.length];
	
	public ScoreBackup(Score scr) {
		score = scr.score;
		// The arrays are copied, so later changes to scr do not reach this backup.
		System.arraycopy(scr.status, 0, status, 0, status.length);
		System.arraycopy(scr.names, 0, names, 0, names.length);
		System.arraycopy(scr.preScores, 0, preScores, 0, preScores.length);
	}
	
	public void restoreBackup(Score scr) {
		scr.score = score;
		// Score gets copies, so later edits to Score leave the backup as it was saved.
		scr.status = status.clone();
		scr.names = names.clone();
		scr.preScores = preScores.clone();
	}
}
