/*
 * Runs the game by hand: a Robolectric activity backs AndroidServices while the LWJGL3 window runs
 * on its own thread, and this thread serves Android's main looper.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.android.AndroidServices;

/**
 * The start here: Android's side from Robolectric, the game in a 480x800 window standing in for
 * the phone's screen and touch (Escape is Back). Run by the README's start command only.
 */
@RunWith(RobolectricTestRunner.class)
public class WindowStart {

	@Test
	public void run() throws InterruptedException {
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final MainGame mainGame = new MainGame(new AndroidServices(activity));
		final Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(480, 800);
		// The Lwjgl3Application constructor runs the game loop until the window closes, so it
		// needs its own thread.
		final Thread window = new Thread(() -> new Lwjgl3Application(mainGame, config));
		window.start();
		while (window.isAlive()) {
			// Idling every 16 ms runs what the game posts to Android; closing the window ends this
			// loop.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(16);
		}
	}

}
