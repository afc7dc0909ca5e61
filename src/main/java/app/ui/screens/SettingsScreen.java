/*
 * Builds the settings page: the constructor only loads the background, and show() fills the base
 * table. It adds a heading, sfx and music checkboxes, a volume slider with a percentage label, and
 * a main menu button. Each control's listener writes the preferences and updates the managers, and
 * the volume listener calls refreshVolumeLabel to keep the label in step.
 */
package app.ui.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.Locale;

import app.MainGame;
import app.android.AndroidServices;
import app.ui.UiFactory;

public class SettingsScreen extends BaseScreen {

    /**
     * Created in show(), so refreshVolumeLabel works only after show() has run.
     */
    public Label volumeLabel;

    public SettingsScreen(MainGame mainGame) {
        super(mainGame);
        this.loadBackground("menu-bg.png");
    }

    public final void refreshVolumeLabel() {
        final float volume = this.mainGame.preferences.getVolume() * 100f;
        // The preference value is scaled by 100 and printed with no decimals: 0.75 prints "75%",
        // and 0.756 prints "76%". Locale.US fixes the number format regardless of the device
        // locale.
        this.volumeLabel.setText(String.format(Locale.US, "%1.0f%%", volume));
    }

    @Override
    public void show() {
        super.show();
        // create the sound checkbox
        Table table = super.getTable();
        table.align(Align.top);
        table.defaults().spaceBottom(25f);
        // The heading spans three columns because the volume row holds three cells: label, slider
        // and percentage.
        table.add(UiFactory.getInstance().createLabel("settings")).colspan(3);

        final CheckBox sfxBox = UiFactory.getInstance().createCheckBox();
        // The stored state, defaulting to true when unset, is applied before the listener is
        // attached, so restoring it neither writes preferences nor plays the tap sound.
        sfxBox.setChecked(this.mainGame.preferences.prefs.getBoolean("sfx", true));
        sfxBox.addListener(new SfxCheckListener(this, sfxBox));

        // add the elements to the table
        table.row();
        table.add(" "); // one empty line
        table.row();
        table.row();
        table.add(" "); // one empty line
        table.row();
        table.add(UiFactory.getInstance().createSmallLabel("sfx"));
        table.add(sfxBox).colspan(2).left();

        // create the music checkbox
        final CheckBox musicBox = UiFactory.getInstance().createCheckBox();
        musicBox.setChecked(this.mainGame.preferences.prefs.getBoolean("music", true));
        musicBox.addListener(new MusicCheckListener(this, musicBox));

        // add the elements to the table
        table.row();
        table.add(UiFactory.getInstance().createSmallLabel("music"));
        table.add(musicBox).colspan(2).left();

        // create the volume slider
        final Slider slider = UiFactory.getInstance().createSlider();
        // As with the checkboxes, the slider value is set before its listener is added, so the
        // initial value triggers no write or sound.
        slider.setValue(this.mainGame.preferences.getVolume());
        slider.addListener(new VolumeSliderListener(this));

        this.volumeLabel = UiFactory.getInstance().createSmallLabel("");
        this.refreshVolumeLabel();

        table.row();
        table.add(UiFactory.getInstance().createSmallLabel("volume"));
        table.add(slider);
        table.add(this.volumeLabel).width(70);

        // menu button(s)
        final Actor mainMenu = UiFactory.getInstance().createMenuButton("main menu");
        mainMenu.addListener(new MainMenuListener(this));

        table.row();
        table.add(" ");
        table.row();
        table.add(" ");
        table.row();
        table.add(" ");
        table.row();
        table.add(" ");
        table.row();
        table.add(" ");
        table.row();
        table.add(" ");
        table.row();
        // The main menu button spans all three columns and keeps its own width and height.
        table.add(mainMenu).size(mainMenu.getWidth(), mainMenu.getHeight()).colspan(3);

        // ads management (show them)
        ((AndroidServices)this.mainGame.androidServices).setAdsVisible(true);
    }
}
