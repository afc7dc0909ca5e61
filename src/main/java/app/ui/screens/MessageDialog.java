package app.ui.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import app.ui.UiFactory;

public class MessageDialog extends Dialog {

    /**
     * A modal dialog with a fixed preferred size of 400 x 250. It cannot be moved or resized.
     */
    public MessageDialog(String title, Window.WindowStyle windowStyle) {
        super(title, windowStyle);
        // The top padding is where the window title is drawn. The message fills the room left
        // between it and the buttons.
        padTop(90);

        // Every button added gets a 200 x 100 cell.
        getButtonTable().defaults().height(100.0f);
        getButtonTable().defaults().width(200.0f);
        setModal(true);
        setMovable(false);
        setResizable(false);
    }

    public MessageDialog addButton(String text, Color color, InputListener listener) {
        TextButton button = UiFactory.getInstance().createColorButton(text, color);
        button.addListener(listener);
        // A click passes false to result(), and then the dialog hides unless cancel() was called.
        button(button, false);
        return this;
    }

    @Override
    public void hide() {
        // Removes the dialog at once, without the default fade-out.
        this.remove();
    }

    @Override
    public Dialog text(String text) {
        Label label = UiFactory.getInstance().createFullScreenLabel();
        // The message takes the title's font and colour: the full-screen label's font is too big
        // for the dialog, and its colour is the dialog's.
        label.setStyle(new Label.LabelStyle(getStyle().titleFont, getStyle().titleFontColor));
        label.setText(text);
        // The label wraps, so its cell gives it the dialog's width.
        getContentTable().add(label).growX();
        return this;
    }

    public MessageDialog addText(String text) {
        Label label = UiFactory.getInstance().createFullScreenLabel();
        label.setStyle(new Label.LabelStyle(getStyle().titleFont, getStyle().titleFontColor));
        label.setText(text);
        getContentTable().add(label).growX();
        return this;
    }

    @Override
    public float getPrefHeight() {
        return 250.f;
    }

    @Override
    public float getPrefWidth() {
        return 400.f;
    }

}
