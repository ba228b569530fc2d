/*
 * Shows a full-screen game-over view: the constructor loads the background texture and builds its
 * own font, scaled to the screen width. It measures "Game Over" once at that scale. Each draw
 * stretches the background over the screen, centers the text at 60% height, then draws the stage.
 */
package GameInterface;

import GameComponent.GameButton;

import GameSetup.GameSetup;

import ObneTro.MapBuilderClient;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

public class GameOver{
    Texture Background;
    GameButton ex;
    private BitmapFont fnt=null;
    float Width,Height;
    public Stage s;
    private GlyphLayout gameOverText=null;

    public GameOver(){
        this.Width= Gdx.graphics.getWidth();
        this.Height= Gdx.graphics.getHeight();
        this.s=new Stage(new ScreenViewport());
        Background = MapBuilderClient.gameLoader.getTexture("data/interface/wleves.png");

        fnt = new BitmapFont(Gdx.files.internal(GameSetup.GAME_FNT),Gdx.files.internal(GameSetup.GAME_FNT_PNG),false);
        fnt.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // Colour components are given as 0–255 values divided by 255.
        fnt.setColor(63.0f/255.0f, 2.0f/255.0f, 102.0f/255.0f, 1);
        // Scale follows screen width, e.g. 1920 * 0.006 = 11.52.
        fnt.getData().setScale(Width*0.003f*2.0f);
        gameOverText= new GlyphLayout();
        // Measured once, so centering in draw matches the scale set here.
        gameOverText.setText(fnt,"Game Over");
    }
    public void draw(){

        // Delta is capped at 1/30 s per frame.
        s.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
        s.getViewport().apply();
        s.getBatch().begin();

        s.getBatch().draw(Background, 0, 0,Width,Height);
        fnt.draw(s.getBatch(), "Game Over", Width*0.5f-gameOverText.width/2.0f, Height*0.6f);


        s.getBatch().end();

        s.draw();

    }
}
