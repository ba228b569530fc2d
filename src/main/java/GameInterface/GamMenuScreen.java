/*
 * Builds and runs the main menu as a scene2d stage: five mode buttons and a mute toggle drawn over
 * a full-screen background. The constructor loads the background, builds the widgets through
 * loadButtons and sends input to the stage. Each frame, render ticks the stage, then draw places
 * the buttons and paints the background before the stage draws its widgets on top. Mode buttons
 * write their choice into the shared MyGdxGame.gamePlay and call gameResult.startMatch; the mute
 * toggle flips the global GameSetup.ENABLE_SOUND, saves it and refreshes gamePlay's sound button.
 */
package GameInterface;

import GameSetup.GameSetup;

import ObneTro.MapBuilderClient;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.mygdx.game.MyGdxGame;

public class GamMenuScreen {

    TextButton bcards16,bcards24,bcards36, bcards42, branked, exit;
    Button sound;
    MyGdxGame mgdx;
    Texture background,blackfilter,title,topf,paper;
    /**
     * Button size and offsets are fractions of the screen size, not pixels.
     */
    float BT_W = 0.5f, BT_H = 0.105f, BT_X_SHIFT = 0.f, BT_Y_SHIFT = 0.f, BT_Y_SPACE = 0.01f;
    public Stage s = new Stage(new ScreenViewport());
    /**
     * Read once when the object is built, so all later layout uses the screen size at that moment.
     */
    float DefaultWidth = Gdx.graphics.getWidth(),DefaultHeight = Gdx.graphics.getHeight();
    GlyphLayout txt;


    public GamMenuScreen(MyGdxGame mgdx) {
        this.mgdx = mgdx;

        txt = new GlyphLayout();
        background = MapBuilderClient.gameLoader.getTexture("data/interface/wleves.png");

        loadButtons();
        // Stage input is only handled once this is set; the buttons must already exist, which
        // loadButtons ensures.
        Gdx.input.setInputProcessor(s);

    }


    public void render() {


        // The frame time is capped at 1/30 s, so a 0.1 s stall only moves stage actions forward by
        // about 0.033 s.
        s.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
        // The background gets its own begin/end pass before s.draw(), so it sits under the widgets
        // the stage draws next.
        s.getBatch().begin();
        draw(s.getBatch());
        s.getBatch().end();
        s.draw();

    }

    public void loadButtons(){
        TextButton.TextButtonStyle buttonStyle;

        // Scales the shared static font by the screen size, so every other user of MyGdxGame.fnt
        // gets this scale as well.
        MyGdxGame.fnt.getData().setScale(GameSetup.CARD_FONT_SCALE_X*DefaultWidth*1.2f,GameSetup.CARD_FONT_SCALE_Y*DefaultHeight*1.2f);

        Skin buttonSkin = new Skin();
        buttonSkin.addRegions(MapBuilderClient.gameLoader.getAtlas("data/interface/button.atlas"));

        buttonStyle = new TextButton.TextButtonStyle();
        // All five mode buttons share this one style, so changing it changes all of them.
        buttonStyle.up = buttonSkin.getDrawable("0001");
        buttonStyle.down = buttonSkin.getDrawable("0002");
        buttonStyle.font = MyGdxGame.fnt;

        bcards16 = new TextButton("16 Cards",buttonStyle);
        bcards16.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true claims the touch; scene2d only delivers the matching touchUp to a
                // listener whose touchDown returned true.
                return true;

            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                MyGdxGame.gamePlay.CurrentDificult = MyGdxGame.gamePlay.cards16;
                MyGdxGame.gameResult.startMatch();
            }
        });
        // At 1080x1920 this gives 540 x 201.6 pixels.
        bcards16.setSize(BT_W*DefaultWidth,BT_H*DefaultHeight);
        s.addActor(bcards16);

        bcards24 = new TextButton("24 Cards",buttonStyle);
        bcards24.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;

            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                MyGdxGame.gamePlay.CurrentDificult = MyGdxGame.gamePlay.cards24;
                MyGdxGame.gameResult.startMatch();
            }
        });
        bcards24.setSize(BT_W*DefaultWidth,BT_H*DefaultHeight);
        s.addActor(bcards24);

        bcards36 = new TextButton("36 Cards",buttonStyle);
        bcards36.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;

            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                MyGdxGame.gamePlay.CurrentDificult = MyGdxGame.gamePlay.cards36;
                MyGdxGame.gameResult.startMatch();
            }
        });
        bcards36.setSize(BT_W*DefaultWidth,BT_H*DefaultHeight);
        s.addActor(bcards36);

        bcards42 = new TextButton("42 Cards",buttonStyle);
        bcards42.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;

            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                MyGdxGame.gamePlay.CurrentDificult = MyGdxGame.gamePlay.cards42;
                MyGdxGame.gameResult.startMatch();
            }
        });
        bcards42.setSize(BT_W*DefaultWidth,BT_H*DefaultHeight);
        s.addActor(bcards42);

        branked = new TextButton("Ranked",buttonStyle);
        branked.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;

            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Ranked sets the mode and then resets lives before the match starts, so the match
                // begins with a fresh life count.
                MyGdxGame.gamePlay.CurrentDificult = MyGdxGame.gamePlay.ranked_lives;
                MyGdxGame.gamePlay.resetLifeMode();
                MyGdxGame.gameResult.startMatch();
            }
        });
        branked.setSize(BT_W*DefaultWidth,BT_H*DefaultHeight);
        s.addActor(branked);

        //mute button, 0002 (checked) while muted
        Skin soundSkin = new Skin();
        soundSkin.addRegions(MapBuilderClient.gameLoader.getAtlas("data/interface/mute.atlas"));
        Button.ButtonStyle soundStyle = new Button.ButtonStyle();
        soundStyle.up = soundSkin.getDrawable("0001");
        soundStyle.checked = soundSkin.getDrawable("0002");
        sound = new Button(soundStyle);
        // The size is 0.126 of the width by 0.0728 of the height; the position puts its right edge
        // at 91.25% of the width and its bottom at 89% of the height.
        sound.setSize(DefaultWidth * 0.09f * 1.4f, DefaultHeight * 0.052f * 1.4f);
        sound.setPosition(DefaultWidth * 0.9125f - sound.getWidth(), DefaultHeight * 0.89f);
        sound.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The button flips its own checked state on the click; the game screen's button
                // and music are refreshed here so both screens agree.
                GameSetup.ENABLE_SOUND = !GameSetup.ENABLE_SOUND;
                // Stores the new value in the settings and flushes it at once, so the choice is
                // kept after the app closes.
                mgdx.getSettings().putBoolean("ENABLE_SOUND", GameSetup.ENABLE_SOUND);
                mgdx.getSettings().flush();
                MyGdxGame.gamePlay.updateSoundButton();
                return true;
            }
        });
        // Sets the checked state from the saved setting before the button is shown, so a muted
        // game opens with the muted image.
        updateSoundButton();
        s.addActor(sound);

    }

    public void draw(Batch batch){

        // Buttons are centred horizontally and stacked upwards, one button height plus spacing apart
        bcards16.setX(0.5f*DefaultWidth-bcards16.getWidth()/2);
        // The bottoms land at 0.14, 0.245, 0.36, 0.475 and 0.59 of the screen height for the 16,
        // 24, 36, 42 and ranked buttons; at 1920 pixels these are 268.8, 470.4, 691.2, 912 and
        // 1132.8.
        bcards16.setY((BT_Y_SPACE+BT_Y_SHIFT+0.13f)*DefaultHeight);
        // Every button is centred using bcards16's width, which matches because all of them get
        // the same size.
        bcards24.setX(0.5f*DefaultWidth-bcards16.getWidth()/2);
        bcards24.setY((BT_Y_SPACE+BT_H+BT_Y_SHIFT+0.13f)*DefaultHeight);
        bcards36.setX(0.5f*DefaultWidth-bcards16.getWidth()/2);
        bcards36.setY(((BT_Y_SPACE+BT_H)*2+BT_Y_SHIFT+0.13f)*DefaultHeight);
        bcards42.setX(0.5f*DefaultWidth-bcards16.getWidth()/2);
        bcards42.setY(((BT_Y_SPACE+BT_H)*3+BT_Y_SHIFT+0.13f)*DefaultHeight);
        branked.setX(0.5f*DefaultWidth-bcards16.getWidth()/2);
        branked.setY(((BT_Y_SPACE+BT_H)*4+BT_Y_SHIFT+0.13f)*DefaultHeight);

        batch.draw(background,0,0,DefaultWidth,DefaultHeight);


    }

    public void updateSoundButton() {
        // Checked means muted, so the state is the inverse of ENABLE_SOUND.
        sound.setChecked(!GameSetup.ENABLE_SOUND);
    }

    public void dispose() {
        // Disposing the stage also frees the batch it created; the menu should not be rendered
        // after this.
        s.dispose();
    }
}
