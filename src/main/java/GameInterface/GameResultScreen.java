/*
 * Shows the end-of-match result panel over a dimmed screen, with a play-again button and a
 * return-home button. The constructor reads the screen size once, loads textures through the
 * shared loader and builds both buttons onto the stage. Each frame, render() advances the stage,
 * paints the panel with the stage's batch, then lets the stage draw the buttons on top. The panel
 * shows either time-mode stats or points-mode stats, chosen by isTiming and read from GameSetup
 * statics. Callers set the title text and the mode through the setters, and the buttons switch
 * screens by changing mgdx.SCREEN and the input processor.
 */
package GameInterface;

import GameSetup.GameSetup;

import ObneTro.MapBuilderClient;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.mygdx.game.MyGdxGame;

public class GameResultScreen {
    
    //FLAGS
    boolean isRecord = false;
    
    /**
     * Added to each text row's height fraction; for example the title baseline sits at (0.125 +
     * 0.70) * height, which is 660 on an 800-pixel-high screen.
     */
    float shiftYBoard = 0.125f;
    
    /**
     * Title drawn at the top of the panel; setText replaces it, and it is measured again each
     * frame, so any length stays centered.
     */
    String titleS = GameLanguage.LABEL_COMPLETED;
    
    /**
     * Chooses which branch of draw runs: true shows best time, timer and tries, false shows best
     * and current points.
     */
    boolean isTiming = false;
    
    //STAGE
    public Stage s = new Stage(new ScreenViewport());
    
    //APP CONTROl
    MyGdxGame mgdx;
    
    //ACTORS
    Skin skin5;
    TextButton confirmation;
    Skin skin15;
    TextButton returnar;
    
    //SCREEN PROPRETY
    float DefaultWidth;
    /**
     * Both sizes are read once in the constructor, so every layout value scales from the window
     * size at construction, and later resizes are not picked up here.
     */
    float DefaultHeight;
    
    //GLYPH LAYOUT
    GlyphLayout txt;
    
    //TEXTURES
    Texture background;
    Texture paper;
    Texture title;
    Texture blackfilter;
    Texture topf;
    
                
    /**
     * The sizes must be stored before loadButtons runs, because the button sizes are derived from
     * them.
     */
    public GameResultScreen(MyGdxGame mgdx){
        this.mgdx = mgdx;
        
        //DEFAULT SIZE OF THE APPLICATION
        DefaultWidth = Gdx.graphics.getWidth();
        DefaultHeight = Gdx.graphics.getHeight();
        
        // One layout is reused to measure each string's width so it can be centered horizontally.
        txt = new GlyphLayout();
        
        //TEXTURES LOADER
        background = MapBuilderClient.gameLoader.getTexture("data/interface/shop.png");
        paper = MapBuilderClient.gameLoader.getTexture("data/interface/paper.png");
        title = MapBuilderClient.gameLoader.getTexture("data/interface/title.png");
        blackfilter = MapBuilderClient.gameLoader.getTexture("data/interface/bl.png");
        topf = MapBuilderClient.gameLoader.getTexture("data/interface/topf.png");
        
        loadButtons();        
    }
    
    
    public void render(){
        // The delta is capped at 1/30 s, so a 0.2 s stall advances the stage actors by only about
        // 0.033 s.
        s.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
        // The panel is drawn and the batch ended before s.draw(), because Stage.draw begins the
        // same batch itself, and this order also puts the buttons above the panel.
        s.getBatch().begin();
        draw(s.getBatch());
        s.getBatch().end();
        s.draw();
    }
    
    /**
     * Each button takes its images from an atlas; regions "0001" and "0002" serve as the up and
     * down drawables.
     */
    public void loadButtons(){
        //PLAY AGAIN
        skin5 = new Skin();
        TextureAtlas atlas = MapBuilderClient.gameLoader.getAtlas("data/interface/button.atlas");
        skin5.addRegions(atlas);
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.up = skin5.getDrawable("0001");
        style.down = skin5.getDrawable("0002");
        style.font = MyGdxGame.fnt;
        confirmation = new TextButton(GameLanguage.BUTTON_PLAY_AGAIN, style);
        confirmation.addListener(new InputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GameResultScreen.this.startMatch();
            }

            // Returning true claims the touch, which scene2d requires before it delivers the
            // matching touchUp that starts the match.
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
        });
        // On a 1280x720 screen this gives a 640 x 100.8 button.
        confirmation.setSize(DefaultWidth * 0.25f * 2, DefaultHeight * 0.07f * 2);
        s.addActor(confirmation);
        
        //RETURN HOME
        skin15 = new Skin();
        TextureAtlas atlas1 = MapBuilderClient.gameLoader.getAtlas("data/interface/exit.atlas");
        skin15.addRegions(atlas1);
        TextButton.TextButtonStyle style1 = new TextButton.TextButtonStyle();
        style1.up = skin15.getDrawable("0001");
        // The up and down states use the same region, so this button shows no pressed look.
        style1.down = skin15.getDrawable("0001");
        style1.font = MyGdxGame.fnt;
        // The label is empty, so the button shows only its atlas image.
        returnar = new TextButton("", style1);
        returnar.addListener(new InputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Input is routed to the home stage before the screen index changes, so the home
                // screen receives touches as soon as it is shown.
                Gdx.input.setInputProcessor(MyGdxGame.home.s);
                // 4 = home screen
                GameResultScreen.this.mgdx.SCREEN = 4;
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
        });
        // Seven tenths of the play-again size; on 1280x720 that is 224 x 70.56.
        returnar.setSize(DefaultWidth * 0.25f * 0.7f, DefaultHeight * 0.07f * 2 * 0.7f);
        s.addActor(returnar);        
    }
    
    public void draw(Batch batch){
        // Positions are set on every draw call rather than once; the x centers the button, for
        // example 640 - 320 = 320 on a 1280-wide screen.
        confirmation.setX(DefaultWidth * 0.5f - confirmation.getWidth()/2);
        confirmation.setY(DefaultHeight * 0.13f);
        
        // Centered at 90% of the width: 1152 - 112 = 1040 on 1280x720.
        returnar.setX(DefaultWidth * 0.9f - returnar.getWidth() / 2);
        returnar.setY(DefaultHeight * 0.72f);
        // The filter is drawn at half alpha to dim the scene, and the color is reset to opaque
        // right after, or every later draw in this batch would also be half transparent.
        batch.setColor(1, 1, 1, 0.5f);
        batch.draw(blackfilter, 0, 0, DefaultWidth, DefaultHeight);
        batch.setColor(1, 1, 1, 1);
        
        batch.draw(background, DefaultWidth * 0.05f, DefaultHeight * 0.2f, DefaultWidth * 0.9f, DefaultHeight * 0.6f);
        
        batch.draw(paper, DefaultWidth * 0.19f, DefaultHeight * 0.27f, DefaultWidth * 0.65f, DefaultHeight * 0.47f);
        
        batch.draw(title, DefaultWidth * 0.1f, DefaultHeight * 0.7f, DefaultWidth * 0.8f, DefaultHeight * 0.18f);
        
        MyGdxGame.fnt.setColor(Color.WHITE);
        // The font is shared and its scale is changed many times in this method, so each string
        // sets its scale before being measured; the width that setText computes depends on the
        // current scale.
        MyGdxGame.fnt.getData().setScale(GameSetup.CARD_FONT_SCALE_X * DefaultWidth * 1.5f, GameSetup.CARD_FONT_SCALE_Y * DefaultHeight * 1.5f);
        txt.setText(MyGdxGame.fnt, titleS);
        // Centering: half the screen width minus half the measured text width.
        float completedX = DefaultWidth * 0.5f - (txt.width/2);
        MyGdxGame.fnt.draw(batch, titleS, completedX, (shiftYBoard + 0.70f)*DefaultHeight);
        if(isTiming){
            MyGdxGame.fnt.getData().setScale(GameSetup.CARD_FONT_SCALE_X * DefaultWidth * 1.0f, GameSetup.CARD_FONT_SCALE_Y * DefaultHeight * 0.95f);
            txt.setText(MyGdxGame.fnt, GameLanguage.LABEL_BEST_TIME_MODE);
            float labelX = DefaultWidth * 0.5f - (txt.width/2);
            MyGdxGame.fnt.draw(batch, GameLanguage.LABEL_BEST_TIME_MODE, labelX, (shiftYBoard + 0.544f)*DefaultHeight);
            
            batch.draw(topf, DefaultWidth * 0.25f, DefaultHeight * 0.525f, DefaultWidth * 0.5f, DefaultHeight * 0.11f);
            
            MyGdxGame.fnt.getData().setScale(GameSetup.CARD_FONT_SCALE_X * DefaultWidth * 1.1f, GameSetup.CARD_FONT_SCALE_Y * DefaultHeight * 1.1f);
            MyGdxGame.fnt.setColor(Color.WHITE);
            // The best time in seconds is converted to a timestamp twice, once to measure it and
            // once to draw it.
            txt.setText(MyGdxGame.fnt, ""+GamePlay.convertSecoundsToTimeStamp(GameSetup.BEST_TIME));
            float bestTimeX = DefaultWidth * 0.5f - (txt.width/2);
            MyGdxGame.fnt.draw(batch, ""+GamePlay.convertSecoundsToTimeStamp(GameSetup.BEST_TIME), bestTimeX, (shiftYBoard + 0.47f)*DefaultHeight);
            
            MyGdxGame.fnt.getData().setScale(GameSetup.CARD_FONT_SCALE_X * DefaultWidth * 1.0f, GameSetup.CARD_FONT_SCALE_Y * DefaultHeight * 0.95f);
            txt.setText(MyGdxGame.fnt, GameLanguage.LABEL_IN_THIS_TIME_MATCH);
            float matchLabelX = DefaultWidth * 0.5f - (txt.width/2);
            MyGdxGame.fnt.draw(batch, GameLanguage.LABEL_IN_THIS_TIME_MATCH, matchLabelX, (shiftYBoard + 0.39f)*DefaultHeight);
            
            batch.draw(topf, DefaultWidth * 0.25f, DefaultHeight * 0.37f, DefaultWidth * 0.5f, DefaultHeight * 0.11f);
            
            MyGdxGame.fnt.getData().setScale(GameSetup.CARD_FONT_SCALE_X * DefaultWidth * 0.9f, GameSetup.CARD_FONT_SCALE_Y * DefaultHeight * 0.9f);
            MyGdxGame.fnt.setColor(Color.WHITE);
            // The line joins the current timer text, the "with" label, the try count and the
            // "tries" label into one string, then measures and draws it.
            txt.setText(MyGdxGame.fnt, GamePlay.getTimerString() + GameLanguage.LABEL_WITH + GameSetup.TRIES + GameLanguage.LABEL_TRIES);
            float statsX = DefaultWidth * 0.5f - (txt.width/2);
            MyGdxGame.fnt.draw(batch, GamePlay.getTimerString() + GameLanguage.LABEL_WITH + GameSetup.TRIES + GameLanguage.LABEL_TRIES, statsX, (shiftYBoard + 0.315f)*DefaultHeight);
        }else{
            MyGdxGame.fnt.getData().setScale(GameSetup.CARD_FONT_SCALE_X * DefaultWidth * 1.0f, GameSetup.CARD_FONT_SCALE_Y * DefaultHeight * 0.95f);
            txt.setText(MyGdxGame.fnt, GameLanguage.LABEL_BEST_SURVIVE_MODE);
            float labelX = DefaultWidth * 0.5f - (txt.width/2);
            MyGdxGame.fnt.draw(batch, GameLanguage.LABEL_BEST_SURVIVE_MODE, labelX, (shiftYBoard + 0.58f)*DefaultHeight);
            
            batch.draw(topf, DefaultWidth * 0.25f, DefaultHeight * 0.525f, DefaultWidth * 0.5f, DefaultHeight * 0.11f);
            
            MyGdxGame.fnt.getData().setScale(GameSetup.CARD_FONT_SCALE_X * DefaultWidth * 1.1f, GameSetup.CARD_FONT_SCALE_Y * DefaultHeight * 1.1f);
            MyGdxGame.fnt.setColor(Color.WHITE);
            txt.setText(MyGdxGame.fnt, ""+GameSetup.BEST_POINTS);
            float bestPointsX = DefaultWidth * 0.5f - (txt.width/2);
            MyGdxGame.fnt.draw(batch, ""+GameSetup.BEST_POINTS, bestPointsX, (shiftYBoard + 0.47f)*DefaultHeight);
                        
            MyGdxGame.fnt.getData().setScale(GameSetup.CARD_FONT_SCALE_X * DefaultWidth * 1.0f, GameSetup.CARD_FONT_SCALE_Y * DefaultHeight * 0.95f);
            txt.setText(MyGdxGame.fnt, GameLanguage.LABEL_IN_THIS_LIFE_MATCH);
            float matchLabelX = DefaultWidth * 0.5f - (txt.width/2);
            MyGdxGame.fnt.draw(batch, GameLanguage.LABEL_IN_THIS_LIFE_MATCH, matchLabelX, (shiftYBoard + 0.39f)*DefaultHeight);
            
            batch.draw(topf, DefaultWidth * 0.25f, DefaultHeight * 0.37f, DefaultWidth * 0.5f, DefaultHeight * 0.11f);
            
            MyGdxGame.fnt.getData().setScale(GameSetup.CARD_FONT_SCALE_X * DefaultWidth * 1.1f, GameSetup.CARD_FONT_SCALE_Y * DefaultHeight * 1.1f);
            MyGdxGame.fnt.setColor(Color.WHITE);
            txt.setText(MyGdxGame.fnt, ""+GameSetup.CURRENT_POINTS);
            float currentPointsX = DefaultWidth * 0.5f - (txt.width/2);
            MyGdxGame.fnt.draw(batch, ""+GameSetup.CURRENT_POINTS, currentPointsX, (shiftYBoard + 0.315f)*DefaultHeight);
            
            // A zero score shows the give-up message whatever the best score is.
            if(GameSetup.CURRENT_POINTS == 0){
                MyGdxGame.fnt.getData().setScale(GameSetup.CARD_FONT_SCALE_X * DefaultWidth * 0.95f, GameSetup.CARD_FONT_SCALE_Y * DefaultHeight * 0.95f);
                txt.setText(MyGdxGame.fnt, GameLanguage.LABEL_GIVE_UP);
                float messageX = DefaultWidth * 0.5f - (txt.width/2);
                MyGdxGame.fnt.draw(batch, GameLanguage.LABEL_GIVE_UP, messageX, (shiftYBoard + 0.235f)*DefaultHeight);
            }else{
                // Only a score strictly above the best shows well-done; with a best of 40, a score
                // of 40 still shows give-up and 41 shows well-done.
                if(GameSetup.CURRENT_POINTS <= GameSetup.BEST_POINTS){
                    MyGdxGame.fnt.getData().setScale(GameSetup.CARD_FONT_SCALE_X * DefaultWidth * 0.95f, GameSetup.CARD_FONT_SCALE_Y * DefaultHeight * 0.95f);
                    txt.setText(MyGdxGame.fnt, GameLanguage.LABEL_GIVE_UP);
                    float messageX = DefaultWidth * 0.5f - (txt.width/2);
                    MyGdxGame.fnt.draw(batch, GameLanguage.LABEL_GIVE_UP, messageX, (shiftYBoard + 0.235f)*DefaultHeight);
                }else{
                    MyGdxGame.fnt.getData().setScale(GameSetup.CARD_FONT_SCALE_X * DefaultWidth * 0.95f, GameSetup.CARD_FONT_SCALE_Y * DefaultHeight * 0.95f);
                    txt.setText(MyGdxGame.fnt, GameLanguage.LABEL_WELL_DONE);
                    float messageX = DefaultWidth * 0.5f - (txt.width/2);
                    MyGdxGame.fnt.draw(batch, GameLanguage.LABEL_WELL_DONE, messageX, (shiftYBoard + 0.235f)*DefaultHeight);
                }
            }
        }
        
        // When draw returns, the shared font is left at the 1.1 factor rather than at whatever
        // scale the last branch used.
        MyGdxGame.fnt.getData().setScale(GameSetup.CARD_FONT_SCALE_X * DefaultWidth * 1.1f, GameSetup.CARD_FONT_SCALE_Y * DefaultHeight * 1.1f);
    }
    
    public void setRecord(boolean isRecord){
        this.isRecord = isRecord;
    }
    
    /**
     * Replaces the title string drawn at the top of the panel.
     */
    public void setText(String text){
        this.titleS = text;
    }
    
    /**
     * Switches draw between the time-mode and points-mode stats.
     */
    public void setTiming(boolean b){
        isTiming = b;
    }
    
    /**
     * The gameplay state is reset first, then input goes to its processor, and only then does the
     * screen index change to play.
     */
    public void startMatch(){
        MyGdxGame.gamePlay.reset();
        Gdx.input.setInputProcessor(MyGdxGame.gamePlay.im);
        // 3 = play screen
        mgdx.SCREEN = 3;
    }
    
    /**
     * Each skin and texture is checked for null before disposal; the stage is created at field
     * initialization and is disposed last without a check.
     */
    public void dispose(){
        if (skin5 != null) skin5.dispose();
        if (skin15 != null) skin15.dispose();
        if (background != null) background.dispose();
        if (blackfilter != null) blackfilter.dispose();
        if (paper != null) paper.dispose();
        if (title != null) title.dispose();
        if (topf != null) topf.dispose();
        s.dispose();
    }
}
