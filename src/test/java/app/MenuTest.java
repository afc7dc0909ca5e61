/*
 * Covers the screens around play. The splash turns into the menu after 3 to 3.5 seconds. Each menu
 * button opens its screen. Touches still map correctly after a resize. Back exits from the menu
 * but returns to it from the side screens. UiFactory refuses to hand out an instance that is unset
 * or has no skin.
 */
package app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;

import org.junit.Test;

import app.ui.UiFactory;
import app.ui.screens.BaseScreen;
import app.ui.screens.CreditsScreen;
import app.ui.screens.GameScreen;
import app.ui.screens.MenuScreen;
import app.ui.screens.SettingsScreen;
import app.ui.screens.SplashScreen;
import app.ui.screens.SupportScreen;

public class MenuTest extends GameTest {

	@Test
	public void splashFadesIntoTheMenuWithTheMusicOn() {
		final BaseScreen splash = screen();
		assertTrue(splash instanceof SplashScreen);
		// MainGame.create starts the menu music, so a track is already playing during the splash.
		assertNotNull(mainGame.musicManager.playing);
		frames(3f);
		assertTrue(screen() instanceof SplashScreen);
		frames(0.5f);
		assertTrue(screen() instanceof MenuScreen);
		assertReleased(splash);
	}

	@Test
	public void menuButtonsOpenTheirScreensAndBackQuits() {
		frames(3.5f);
		// The Play Games entries are present only as labels here and are not tapped.
		for (final String text : new String[] {"highscores", "achievements", "playtime"}) {
			assertNotNull(text, actor(text));
		}
		final Object[][] buttons = {{"Touch It", GameScreen.class}, {"settings", SettingsScreen.class},
				{"support us", SupportScreen.class}, {"about", CreditsScreen.class}};
		for (final Object[] button : buttons) {
			tap(actor((String) button[0]));
			assertSame(button[1], screen().getClass());
			// Each button is tested from a fresh menu.
			mainGame.setScreen(new MenuScreen(mainGame));
		}
		// In a window of half the size, a touch at the about button's place still reaches it.
		Gdx.graphics = new MockGraphics() {
			@Override
			public int getWidth() {
				return 240;
			}

			@Override
			public int getHeight() {
				return 400;
			}
		};
		// The new size goes to the screen, so its stage rescales to the smaller window.
		screen().resize(240, 400);
		// Window coordinates with y counting from the top. In the 240 × 400 window this point lies
		// over the about button, so the stage must map it through the rescaled viewport.
		screen().stage.touchDown(120, 337, 0, Buttons.LEFT);
		screen().stage.touchUp(120, 337, 0, Buttons.LEFT);
		assertSame(CreditsScreen.class, screen().getClass());
		mainGame.setScreen(new MenuScreen(mainGame));
		// Back on the menu calls Gdx.app.exit, which the headless override records in exited.
		screen().keyDown(Keys.BACK);
		assertTrue(exited);
	}

	@Test
	public void backOnSettingsSupportAndAboutReturnsToTheMenu() {
		for (final BaseScreen shown : new BaseScreen[] {new SettingsScreen(mainGame), new SupportScreen(mainGame),
				new CreditsScreen(mainGame)}) {
			mainGame.setScreen(shown);
			// Escape acts like Back on these screens.
			shown.keyDown(Keys.ESCAPE);
			assertTrue(screen() instanceof MenuScreen);
			assertReleased(shown);
		}
	}

	@Test
	public void uiFactoryIsUsableOnlyOnceSet() {
		final UiFactory set = UiFactory.instance;
		assertSame(set, UiFactory.getInstance());
		// Both broken states must throw: a missing instance, and an instance without a skin.
		UiFactory.instance = null;
		assertThrows(RuntimeException.class, UiFactory::getInstance);
		UiFactory.instance = new UiFactory(set.fontManager, null);
		assertThrows(RuntimeException.class, UiFactory::getInstance);
		// Restored so that later code in the same run still has a working factory.
		UiFactory.instance = set;
	}

}
