/*
 * Lists the platform services the game calls back into, such as purchases, achievements,
 * leaderboards, sharing, links and ads; MainScreen reads isPurchased.
 */
package game;

public interface GameListener {

	public void launchPurchaseFlow();
	public void unlockAchievement(int type);
	public void submitScore(int level, int score);
	public boolean isPurchased();
	public void rateGame();
	public void openLink(int id);
	public void shareScreenshot(int score, String rank);
	public void showExitToast();
	public void showInterstitialIfReady();
	public void showAchievements();
	public void showLeaderboard(int level);
} // end interface
