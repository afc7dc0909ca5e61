/*
 * Base class for the game's screens. The constructor builds a stage on a 480 by 800 virtual
 * viewport, a physics world with zero gravity and a debug renderer, and routes input first to the
 * screen and then to the stage. Subclasses add a background with loadBackground and add widgets to
 * the lazily created table, usually from show. hide disposes the screen. dispose frees the font,
 * batch, skin and atlas when they are set, then calls releaseStage, whose world check keeps the
 * stage and world from being disposed twice.
 */
package app.ui.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import app.MainGame;
import debug.DebugRenderer;

public class BaseScreen extends InputAdapter implements Screen {

    public Skin skin;
    public TextureAtlas atlas;
    public Image background;
    public Texture backgroundTexture;
    public BitmapFont font;
    public Table table;
    public SpriteBatch batch;
    public World world;
    public DebugRenderer debugRenderer;
    public final MainGame mainGame;
    public final Stage stage;


    public BaseScreen(MainGame mainGame) {
        this.mainGame = mainGame;

        // Scaling.stretch maps the fixed 480 x 800 area onto any window size, so positions used by
        // subclasses and actions stay in that range on every device.
        stage = new Stage(new ScalingViewport(Scaling.stretch, 480, 800));

        // The gravity vector is zero, and false turns off body sleeping.
        world = new World(new Vector2(0, 0), false);
        debugRenderer = new DebugRenderer(world);
        debugRenderer.setProjection(stage.getCamera().combined);

        // Catching the back key lets keyDown handle BACK instead of the platform acting on it.
        Gdx.input.setCatchBackKey(true);
        // The multiplexer offers each event to this screen before the stage. Touches still reach
        // the stage because the inherited touch handlers return false.
        Gdx.input.setInputProcessor(new InputMultiplexer(this,stage));
    }

    /**
     * The texture is kept in a field so that releaseStage can free it. The image is stretched over
     * the whole stage.
     */
    public void loadBackground(String background) {
        backgroundTexture = new Texture(Gdx.files.internal(background));
        this.background = new Image(new TextureRegionDrawable(new TextureRegion(backgroundTexture)), Scaling.stretch, Align.center);
        // Because it fills its parent, the image covers the stage, and actors added after it, such
        // as the table, draw above it.
        this.background.setFillParent(true);
        stage.addActor(this.background);
    }

    public Table getTable() {
        if (table == null) {
            // the skin is loaded lazily together with the table
            if (skin == null) {
                FileHandle handle = Gdx.files.internal("skin/uiskin.json");
                skin = new Skin(handle);
            }
            // The table is built with the skin so that string cells like add(" ") can become
            // labels in the skin's default style.
            table = new Table(skin);
            table.setFillParent(true);
            stage.addActor(table);
        }
        return table;
    }

    @Override
    public void dispose() {
        Gdx.app.log(MainGame.TAG, "Disposing screen: " + getScreenName());

        if (font != null) {
            font.dispose();
        }
        if (batch != null) {
            batch.dispose();
        }
        if (skin != null) {
            skin.dispose();
        }
        if (atlas != null) {
            atlas.dispose();
        }
        releaseStage();
    }

    /**
     * Releases the background texture, the stage with its batch, and the world. Hiding disposes a
     * screen and the listener that left it may dispose it again, so the stage and the world are
     * released on the first call only.
     */
    public void releaseStage() {
        if (backgroundTexture != null) {
            backgroundTexture.dispose();
        }
        if (world != null) {
            stage.dispose();
            world.dispose();
            world = null;
        }
    }

    @Override
    public void hide() {
        Gdx.app.log(MainGame.TAG, "Hiding screen: " + getScreenName());
        // Screens are not reused: hide frees their resources, so returning to a screen means
        // building a new one, as keyDown does for the menu.
        dispose();
    }

    @Override
    public boolean keyDown(int keyCode) {
        // Escape on desktop and back on Android both open a new menu screen, and setScreen calls
        // this screen's hide before the dispose below.
        if ((Input.Keys.ESCAPE == keyCode) || (Input.Keys.BACK == keyCode)) {
            mainGame.setScreen(new MenuScreen(mainGame));
            dispose();
        }
        // Returning true for every key means the multiplexer never passes a key event on to the
        // stage.
        return true;
    }

    @Override
    public void pause() {
        Gdx.app.log(MainGame.TAG, "Pausing screen: " + getScreenName());
    }

    @Override
    public void render(float delta) {
        // Actions advance before the clear and draw, so each frame shows this tick's state on an
        // opaque black background.
        stage.act(delta);
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        Gdx.app.log(MainGame.TAG,
                "Resizing screen: " + getScreenName() + " to: " + width + " x " + height);
        // Passing true recenters the camera on the 480 x 800 area after each resize.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void resume() {
        Gdx.app.log(MainGame.TAG, "Resuming screen: " + getScreenName());
    }

    @Override
    public void show() {
        Gdx.app.log(MainGame.TAG, "Showing screen: " + getScreenName());

    }

    public String getScreenName() {
        // The name is used only in log messages, and it reports the runtime subclass.
        return this.getClass().getSimpleName();
    }


}
