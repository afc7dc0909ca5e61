/*
 * Builds the app's shared state once at start-up and then hands over to the splash screen. create
 * reads the "settings" preferences first, because the sound and music managers take their on/off
 * flags and volume from them, and the game model is seeded with the stored highscore and playtime.
 * The UI factory singleton is set before any screen exists. Two listeners are attached to the
 * model: one writes records back to the preferences and one reports to Play Games through the
 * platform. Then the menu music starts and the splash screen is shown.
 */
package app;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import app.game.AchievementListener;
import app.game.ScoreSaver;
import app.ui.UiFactory;
import app.ui.screens.SplashScreen;
import app.util.Platform;
import app.util.Preferences;
import de.mindrunner.touchit.core.manager.FontManager;
import de.mindrunner.touchit.core.manager.MusicManager;
import de.mindrunner.touchit.core.manager.SoundManager;

/**
 * The application: loads the stored settings and scores, builds the shared parts and opens the
 * splash screen.
 */
public class MainGame extends Game {

	public static final String TAG = "MainGame";

	/**
	 * The platform the launcher passes in. The achievement listener receives it, and tests read it
	 * back as the same AndroidServices object.
	 */
	public final Platform androidServices;

	public app.game.Game game;

	public SoundManager soundManager;

	public MusicManager musicManager;

	public Preferences preferences;

	public MainGame(final Platform androidServices) {
		this.androidServices = androidServices;
	}

	@Override
	public void create() {
		// Loads the Box2D natives before any screen can create a World.
		Box2D.init();
		preferences = new Preferences(Gdx.app.getPreferences("settings"));
		soundManager = new SoundManager();
		// Both flags default to true, so sound and music are on at the first launch, before
		// anything has been stored.
		soundManager.enabled = preferences.prefs.getBoolean("sfx", true);
		soundManager.setVolume(preferences.getVolume());
		musicManager = new MusicManager();
		musicManager.enabled = preferences.prefs.getBoolean("music", true);
		musicManager.setVolume(preferences.getVolume());
		// Set before the first screen is built. UiFactory.getInstance throws while this is unset
		// or has no skin, as MenuTest checks.
		UiFactory.instance = new UiFactory(new FontManager(), new Skin(Gdx.files.internal("skin/uiskin.json")));
		// Records from earlier launches carry over: a relaunch with the same preferences file
		// starts with the saved highscore and playtime.
		game = new app.game.Game(preferences.getHighscore(), preferences.getPlaytime());
		// Registration order is the order in which the model's listeners are added.
		game.listeners.add(new ScoreSaver(preferences));
		game.listeners.add(new AchievementListener(androidServices));
		// play returns at once when music is disabled, so a player who turned music off hears
		// nothing here.
		musicManager.play(MusicManager.GameMusic.MENU);
		setScreen(new SplashScreen(this));
	}

}
