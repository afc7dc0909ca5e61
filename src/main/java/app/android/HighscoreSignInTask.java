/*
 * Holds the services object and, when run, starts a user-initiated Play Games sign-in through its
 * GameHelper.
 */
package app.android;

/**
 * Begins the player's sign-in to Play Games; posted when the player is signed out.
 */
public class HighscoreSignInTask implements Runnable {

	public final AndroidServices androidServices;

	public HighscoreSignInTask(final AndroidServices androidServices) {
		this.androidServices = androidServices;
	}

	@Override
	public void run() {
		androidServices.gameHelper.beginUserInitiatedSignIn();
	}

}
