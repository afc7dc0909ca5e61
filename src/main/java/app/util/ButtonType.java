/*
 * Keeps the shared UI colours as constants parsed from RGBA hex strings. It also turns any colour
 * into a solid drawable: a one-pixel texture that the drawable stretches to whatever size it is
 * drawn at.
 */
package app.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * The colours of labels, buttons and dialogs.
 */
public class ButtonType {

	public static final Color labelColor = Color.valueOf("ffffffff");

	public static final Color backgroundColor = Color.valueOf("ffffffff");

	public static final Color menuButtonColor = Color.valueOf("f2c14eff");

	public static final Color EXIT = Color.valueOf("b3261eff");

	public static final Color CONTINUE = Color.valueOf("2e7d32ff");

	/**
	 * A drawable filled with the colour.
	 */
	public static Drawable createDrawable(final Color color) {
		// One RGBA pixel is enough, because TextureRegionDrawable stretches it to the drawn size.
		final Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
		pixmap.setColor(color);
		pixmap.fill();
		final Texture texture = new Texture(pixmap);
		// The pixels were copied into the texture when it was created, so the pixmap can be freed
		// here. Each call makes a new texture.
		pixmap.dispose();
		return new TextureRegionDrawable(texture);
	}

}
