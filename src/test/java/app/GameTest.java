/*
 * Base for the app's tests. Each test starts from deleted preferences with a fresh activity,
 * services object and MainGame, and then moves time and input by hand. Frames come from frames and
 * tap, which call the current screen's render directly. Timer work runs only when a test calls the
 * model's tasks, and Android main-thread posts run only through idleLooper. actor, hit and event
 * find things by their shown text and their centre on the stage, so taps reach whatever a finger
 * at that point would reach.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

import app.android.AndroidServices;
import app.ui.screens.BaseScreen;
import app.ui.screens.GameScreen;

/**
 * Runs the game as the launcher joins it: Android's side from Robolectric, libGDX's from its
 * headless backend with a GL stand-in. Tests drive frames, timer tasks and touches themselves.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

	/**
	 * The headless backend keeps preferences in this directory under the user's home, which is why
	 * launchFresh deletes the file there.
	 */
	protected static final String PREFS_DIR = ".prefs/app-tests/";

	protected Activity activity;

	protected AndroidServices services;

	protected MainGame mainGame;

	protected boolean exited;

	@Before
	public void launchFresh() throws InterruptedException {
		// A real activity driven through its lifecycle, so the services get a working context and
		// main looper.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		services = new AndroidServices(activity);
		// Deleting the file gives every test the first-launch defaults: highscore 0, playtime 0,
		// sound and music on.
		new File(System.getProperty("user.home"), PREFS_DIR + "settings").delete();
		mainGame = relaunch();
	}

	/** Starts the app anew, as the next launch does: it reads the stored preferences again. */
	protected MainGame relaunch() throws InterruptedException {
		// The backend is restarted on each launch, so Gdx.app, Gdx.files and Gdx.audio belong to
		// it before create runs.
		startHeadless();
		final MainGame game = new MainGame(services);
		game.create();
		return game;
	}

	private void startHeadless() throws InterruptedException {
		final CountDownLatch finished = new CountDownLatch(1);
		final HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// A negative rate means no frame loop runs. The backend thread creates the empty adapter
		// and then disposes it straight away, and every frame afterwards comes from the test.
		config.updatesPerSecond = -1;
		config.preferencesDirectory = PREFS_DIR;
		new HeadlessApplication(new ApplicationAdapter() {
			@Override
			public void dispose() {
				finished.countDown();
			}
		}, config) {
			// Recording exit instead of quitting lets MenuTest check that Back on the menu asks
			// the app to close.
			@Override
			public void exit() {
				exited = true;
			}
		};
		// Waits for that dispose, so the backend's statics are all set before the test thread uses
		// them.
		finished.await();
		// GL calls answer by pattern. glGet queries with an IntBuffer report success only for
		// compile and link status, so shaders appear to build. Any int result is 1, so a new
		// texture gets handle 1 and a disposed one goes back to 0.
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
				(proxy, method, args) -> {
					// args is null for GL methods without parameters. In a call like
					// glGetShaderiv(shader, GL_COMPILE_STATUS, buffer), the queried name sits just
					// before the buffer.
					if (method.getName().startsWith("glGet") && args != null && args[args.length - 1] instanceof IntBuffer) {
						final Object name = args[args.length - 2];
						((IntBuffer) args[args.length - 1]).put(0,
								name.equals(GL20.GL_COMPILE_STATUS) || name.equals(GL20.GL_LINK_STATUS) ? 1 : 0);
						return null;
					}
					final Class<?> type = method.getReturnType();
					// Strings come back empty, for example shader logs; booleans come back false,
					// and everything else, such as void, comes back null.
					return type == int.class ? 1 : type == String.class ? "" : type == boolean.class ? false : null;
				});
	}

	protected BaseScreen screen() {
		return (BaseScreen) mainGame.getScreen();
	}

	/** Renders frames of the current screen, 0.1 s each, for the given seconds. */
	protected void frames(final float seconds) {
		// Runs Math.round(seconds * 10) frames of 0.1 s. For example, 3.5 s gives 35 frames.
		for (int frame = Math.round(seconds * 10); frame > 0; frame--) {
			mainGame.getScreen().render(0.1f);
		}
	}

	/** From the splash to the menu, then the title button: the game screen with a round running. */
	protected GameScreen startRound() {
		// By 3.5 s the splash has given way to the menu, as MenuTest asserts.
		frames(3.5f);
		tap(actor("Touch It"));
		final GameScreen screen = (GameScreen) screen();
		// Both the screen's and the model's generators are fixed, so button placement and window
		// kinds repeat from run to run.
		screen.random = fixed(0);
		screen.gameModel.random = fixed(0);
		return screen;
	}

	/**
	 * Only nextInt(int) is fixed; every other Random method still returns varying values.
	 */
	protected static Random fixed(final int value) {
		return new Random() {
			@Override
			public int nextInt(final int bound) {
				return value;
			}
		};
	}

	protected void idleLooper() {
		// Runs what has been posted to the main thread, such as setAdsVisible's Runnable.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The label or text button on the current screen that shows the text. */
	protected Actor actor(final String text) {
		return find(screen().stage.getRoot(), text);
	}

	/**
	 * Depth-first search in child order. It returns the first text button or label whose text
	 * matches exactly, or null when none does.
	 */
	private static Actor find(final Group group, final String text) {
		for (final Actor actor : group.getChildren()) {
			if (actor instanceof TextButton && ((TextButton) actor).getText().toString().equals(text)
					|| actor instanceof Label && ((Label) actor).getText().toString().equals(text)) {
				return actor;
			}
			if (actor instanceof Group) {
				final Actor found = find((Group) actor, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The screen left behind has released its background, its stage and its world. */
	protected static void assertReleased(final BaseScreen left) {
		// Texture.dispose sets the handle back to 0; while the texture was live, the GL mock had
		// given it 1.
		assertEquals(0, left.backgroundTexture.getTextureObjectHandle());
		assertEquals(0, left.stage.getActors().size);
		assertNull(left.world);
	}

	protected void tapScore(final GameScreen screen) {
		tap(screen.scoreButton.getLabel());
	}

	/** Presses and releases a finger on the actor, after a frame has laid the screen out. */
	protected void tap(final Actor actor) {
		// A zero-length frame lays the stage out without moving the game's time forward.
		mainGame.getScreen().render(0f);
		final Actor target = hit(actor);
		// Built before the press, so the actor's stage and centre are read before the press can
		// change the screen.
		final InputEvent up = event(actor, InputEvent.Type.touchUp);
		// Firing at the hit actor, for example a button's label, lets the event bubble up to
		// listeners on its parents, as a real touch does.
		target.fire(event(actor, InputEvent.Type.touchDown));
		target.fire(up);
	}

	/**
	 * Sends only touchDown; RoundTest's pause-dialog buttons act on it alone.
	 */
	protected void press(final Actor actor) {
		hit(actor).fire(event(actor, InputEvent.Type.touchDown));
	}

	/** What the stage finds at the actor's centre, as a touch there finds it. */
	protected static Actor hit(final Actor actor) {
		final Vector2 point = centre(actor);
		// Uses touchable-only hits, so invisible or untouchable actors are skipped, as with a real
		// finger.
		return actor.getStage().hit(point.x, point.y, true);
	}

	private static Vector2 centre(final Actor actor) {
		return actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
	}

	/**
	 * Stage coordinates of the actor's centre, with the stage set, so stage-level listeners see a
	 * normal touch.
	 */
	protected static InputEvent event(final Actor actor, final InputEvent.Type type) {
		final Vector2 point = centre(actor);
		final InputEvent event = new InputEvent();
		event.setType(type);
		event.setStage(actor.getStage());
		event.setStageX(point.x);
		event.setStageY(point.y);
		return event;
	}

}
