/*
 * Holds the services object; running it asks the services' GameHelper to begin a user-initiated
 * Play Games sign-in.
 */
package app.android;

/**
 * Begins the player's sign-in to Play Games; posted when the player is signed out.
 */
public class PlaytimeSignInTask implements Runnable {

	public final AndroidServices androidServices;

	public PlaytimeSignInTask(final AndroidServices androidServices) {
		this.androidServices = androidServices;
	}

	@Override
	public void run() {
		androidServices.gameHelper.beginUserInitiatedSignIn();
	}

}
