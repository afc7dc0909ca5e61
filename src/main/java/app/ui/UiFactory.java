/*
 * Builds the scene2d widgets the screens use, giving each a Montserrat font of a fixed size from
 * the FontManager, colors from ButtonType and, for some, drawables loaded from skin image files.
 * Methods that take their style from a widget built with the Skin edit that style object in place,
 * so anything else holding the same object sees the change. The other methods create a new style
 * object on each call. getInstance hands out the static instance only after it has been assigned
 * with a non-null skin and font manager.
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Slider.SliderStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.badlogic.gdx.utils.Align;

import de.mindrunner.touchit.core.enums.GameMode;
import de.mindrunner.touchit.core.manager.FontManager;
import de.mindrunner.touchit.core.manager.FontManager.TtfFont;

import app.ui.screens.MessageDialog;
import app.util.ButtonType;

public class UiFactory {

	public final Skin skin;

	public final FontManager fontManager;

	/**
	 * The constructor does not set this, so whoever creates the factory must assign it before
	 * getInstance is used.
	 */
	public static UiFactory instance;

	public UiFactory(final FontManager fontManager, final Skin skin) {
		this.skin = skin;
		this.fontManager = fontManager;
	}

	/**
	 * Throws a RuntimeException instead of returning null when the instance or either of its parts
	 * is missing.
	 */
	public static UiFactory getInstance() {
		if (instance == null || instance.skin == null || instance.fontManager == null) {
			throw new RuntimeException("Please initialize UIFactory first");
		}
		return instance;
	}

	/**
	 * Loads the font at the requested size, then sets the edited style back on the label so the
	 * label takes it up.
	 */
	public void setLabelFontSize(final Label label, final int fontSize) {
		final Label.LabelStyle style = label.getStyle();
		style.font = fontManager.loadFont(TtfFont.MONTSERRAT, fontSize);
		label.setStyle(style);
	}

	/**
	 * Each call loads two new Textures, one for the checked image and one for the unchecked; the
	 * Images serve only to wrap them as drawables.
	 */
	public CheckBox createCheckBox() {
		CheckBox.CheckBoxStyle style = new CheckBox.CheckBoxStyle();
		Image image = new Image(new Texture(Gdx.files.internal("skin/checkbox-checked@2.png")));
		style.checkboxOn = image.getDrawable();
		image = new Image(new Texture(Gdx.files.internal("skin/checkbox-unchecked@2.png")));
		style.checkboxOff = image.getDrawable();
		style.font = fontManager.loadFont(TtfFont.MONTSERRAT, 24);
		// The check box has empty text, so it shows only its check image.
		return new CheckBox("", style);
	}

	/**
	 * Large, wrapped, centred label across the 480-wide band from y 600 to 700, drawn in
	 * ButtonType.labelColor.
	 */
	public Label createHeaderLabel() {
		final Label label = new Label("", skin);
		final LabelStyle style = label.getStyle();
		style.font = fontManager.loadFont(TtfFont.MONTSERRAT, 90);
		style.fontColor = ButtonType.labelColor;
		label.setStyle(style);
		label.setWrap(true);
		label.setAlignment(Align.center);
		label.setBounds(0, 600, 480, 100);
		return label;
	}

	/**
	 * Same as the header label but at size 196, spanning the full 480 by 800 area.
	 */
	public Label createFullScreenLabel() {
		final Label label = new Label("", skin);
		final LabelStyle style = label.getStyle();
		style.font = fontManager.loadFont(TtfFont.MONTSERRAT, 196);
		style.fontColor = ButtonType.labelColor;
		label.setStyle(style);
		label.setWrap(true);
		label.setAlignment(Align.center);
		label.setBounds(0, 0, 480, 800);
		return label;
	}

	/**
	 * Horizontal slider from 0 to 1 in steps of 0.1, giving it eleven positions.
	 */
	public Slider createSlider() {
		final SliderStyle sliderStyle = new SliderStyle();
		final Image image = new Image(new Texture(Gdx.files.internal("skin/scale-slider-down-active@2.png")));
		sliderStyle.knob = image.getDrawable();
		final Image image2 = new Image(new Texture(Gdx.files.internal("skin/menuitem-radio-checked-dark.png")));
		sliderStyle.background = image2.getDrawable();

		return new Slider(0f, 1f, 0.1f, false, sliderStyle);

	}

	public MessageDialog createWindow(final String title) {
		final WindowStyle style = new WindowStyle();
		style.background = ButtonType.createDrawable(ButtonType.backgroundColor);
		// Going through the hex string produces a separate Color, so setting its alpha to 0.4
		// leaves ButtonType.backgroundColor unchanged.
		final Color stageColor = Color.valueOf(ButtonType.backgroundColor.toString());
		stageColor.a = 0.4f;
		// The stage behind the dialog is dimmed with this 40 percent alpha copy of the window
		// background.
		style.stageBackground = ButtonType.createDrawable(stageColor);
		style.titleFontColor = Color.BLACK;
		style.titleFont = fontManager.loadFont(TtfFont.MONTSERRAT, 48);
		return new MessageDialog(title, style);
	}

	public void setButtonFontSize(final TextButton btn, final int fontSize) {
		final TextButtonStyle style = btn.getStyle();
		style.font = fontManager.loadFont(TtfFont.MONTSERRAT, fontSize);
		btn.setStyle(style);
	}

	/**
	 * A 100 by 100 button at (20, 20) whose up and down drawables use one color, so pressing shows
	 * no color change; setTransform lets the button be scaled or rotated.
	 */
	public TextButton createDefaultButton() {
		final TextButton button = new TextButton("0.0", skin);
		final TextButtonStyle style = button.getStyle();
		style.font = fontManager.loadFont(TtfFont.MONTSERRAT, 24);
		style.up = ButtonType.createDrawable(ButtonType.backgroundColor);
		style.down = ButtonType.createDrawable(ButtonType.backgroundColor);
		button.setStyle(style);
		button.setTransform(true);
		button.setTouchable(Touchable.enabled);
		button.setBounds(20, 20, 100, 100);
		return button;
	}

	/**
	 * Black text at size 48 with its own new style object; createSmallLabel below is the same at
	 * size 24.
	 */
	public Label createLabel(final String text) {
		final LabelStyle labelStyle = new LabelStyle();
		labelStyle.font = fontManager.loadFont(TtfFont.MONTSERRAT, 48);
		labelStyle.fontColor = Color.BLACK;
		return new Label(text, labelStyle);
	}

	public Label createSmallLabel(final String text) {
		final LabelStyle labelStyle = new LabelStyle();
		labelStyle.font = fontManager.loadFont(TtfFont.MONTSERRAT, 24);
		labelStyle.fontColor = Color.BLACK;
		return new Label(text, labelStyle);
	}

	public TextButton createMenuButton(final String text) {
		final TextButtonStyle style = new TextButtonStyle();
		style.font = fontManager.loadFont(TtfFont.MONTSERRAT, 24);
		style.up = ButtonType.createDrawable(ButtonType.menuButtonColor);
		style.down = ButtonType.createDrawable(ButtonType.menuButtonColor);
		// Chained assignment: both normal and pressed text are black.
		style.downFontColor = style.fontColor = Color.BLACK;
		final TextButton button = new TextButton(text, style);
		button.setStyle(style);
		button.setTransform(true);
		button.setTouchable(Touchable.enabled);
		// A width of 440 with x at 20 leaves a 20 margin on each side of the 480-wide layout.
		button.setBounds(20, 20, 440, 50);
		return button;
	}

	/**
	 * Plain 70 by 70 square in the mode's own color, with no text.
	 */
	public Button createModeButton(final GameMode mode) {
		final ButtonStyle style = new ButtonStyle();
		style.up = ButtonType.createDrawable(mode.getColor());
		style.down = ButtonType.createDrawable(mode.getColor());
		final Button button = new Button(style);
		button.setSize(70, 70);
		return button;
	}

	/**
	 * White text at size 32 on one color for both states; size and position are left to the
	 * caller's layout.
	 */
	public TextButton createColorButton(final String text, final Color color) {
		final TextButtonStyle style = new TextButtonStyle();
		style.font = fontManager.loadFont(TtfFont.MONTSERRAT, 32);
		style.downFontColor = style.fontColor = Color.WHITE;
		style.up = ButtonType.createDrawable(color);
		style.down = ButtonType.createDrawable(color);
		final TextButton button = new TextButton(text, style);
		button.setStyle(style);
		button.setTouchable(Touchable.enabled);
		return button;
	}

}
