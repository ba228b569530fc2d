/*
 * Shows a modal message over the current screen: a half-transparent black layer dims everything,
 * then a panel holds centered text, a confirm button and an exit button on the class's own Stage.
 * setText supplies the message, the button label, the callback and the text's vertical position,
 * and draw must be called each frame to render it. Releasing confirm queues the callback on the
 * application thread. Releasing exit hands input back to the screen picked by mgdx.SCREEN and
 * resets mgdx.SUB_SCREEN to 0.
 */
package GameInterface;

import GameSetup.GameSetup;

import ObneTro.MapBuilderClient;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.mygdx.game.MyGdxGame;

public class GameMsgScreen {

    float x=0,y=0,w=0,h=0;

    float posy;

    /**
     * Callback run when confirm is released; it stays null until setText is called.
     */
    Runnable runAfter;
    MyGdxGame mgdx;
    float DefaultHeight,DefaultWidth;

    Stage s;
    GlyphLayout txt;

    Texture background;
    Texture blackfilter;
    Skin skin3;

    Button exit;
    String txx="";


    Skin skin5;
    TextButton confirm;

    public GameMsgScreen(MyGdxGame mgdx) {
        posy=(this.DefaultHeight*0.57f);
        this.mgdx=mgdx;
        DefaultHeight=Gdx.graphics.getHeight();
        DefaultWidth= Gdx.graphics.getWidth();

        s=new Stage(new ScreenViewport());
        txt= new GlyphLayout();
        background = MapBuilderClient.gameLoader.getTexture("data/interface/shop.png");
        blackfilter=MapBuilderClient.gameLoader.getTexture("data/interface/bl.png");
        skin3 = new Skin();
        TextureAtlas atlas = MapBuilderClient.gameLoader.getAtlas("data/interface/exit.atlas");
        skin3.addRegions(atlas);

        Button.ButtonStyle btnStyle = new Button.ButtonStyle();
        btnStyle.up =skin3.getDrawable("0001");
        exit=new Button(btnStyle);

        // Sizes are fractions of the screen, e.g. on 1920x1080 the exit button is about 289.5 by
        // 96.2 pixels, placed at 82.5% width and 65% height.
        exit.setSize(DefaultWidth*0.08378f*2*0.9f,DefaultHeight*0.09375f*0.95f);
        exit.setY(DefaultHeight*(0.65f));
        exit.setX(DefaultWidth*(0.825f));

        exit.addListener(new InputListener(){
            // Returning true claims the touch, so the stage sends the matching touchUp to this
            // listener.
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Hand input back to the screen that opened this message
                switch (mgdx.SCREEN){
                    // Case 3 gives input to the gameplay processor and case 4 to the home stage.
                    // Any other SCREEN value leaves the input processor unchanged.
                    case 3:
                        Gdx.input.setInputProcessor(MyGdxGame.gamePlay.im);
                        break;
                    case 4:
                        Gdx.input.setInputProcessor(mgdx.home.s);
                        break;
                }
                // SUB_SCREEN is reset for every SCREEN value, including those with no case above.
                mgdx.SUB_SCREEN=0;
            }
        });

        // The font is static and shared, so this 1.1x scale also reaches other users of it until
        // drawOthers rescales it to 1.0x.
        MyGdxGame.fnt.getData().setScale(GameSetup.CARD_FONT_SCALE_X*DefaultWidth*1.1f,GameSetup.CARD_FONT_SCALE_Y*DefaultHeight*1.1f);



        skin5 = new Skin();
        atlas = MapBuilderClient.gameLoader.getAtlas("data/interface/button.atlas");
        skin5.addRegions(atlas);


        TextButton.TextButtonStyle txtbtnStyle = new TextButton.TextButtonStyle();
        txtbtnStyle.up =skin5.getDrawable("0001");
        txtbtnStyle.down =skin5.getDrawable("0002");

        txtbtnStyle.font=mgdx.fnt;
        confirm = new TextButton("", txtbtnStyle);
        confirm.addListener(new InputListener(){
            // Claiming touchDown is what lets touchUp below fire.
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The callback is queued on the application thread and runs on a later frame,
                // outside this touch event.
                Gdx.app.postRunnable(runAfter);
            }
        });

        // Only the size is fixed here; drawOthers sets the position each frame.
        confirm.setSize(DefaultWidth*0.3f, DefaultHeight*0.12f);



        // Exit is added last, so it is drawn on top and hit first where the two buttons overlap.
        s.addActor(confirm);
        s.addActor(exit);

        txx="";

    }

    public void setXY(float x,float y){
        this.x=x;
        this.y=y;
    }

    public void setSize(float w,float h){
        this.w=w;
        this.h=h;
    }

    public float getWidth(){
        return w;
    }
    public float getHeight(){
        return h;
    }
    public float getX(){
        return x;
    }
    public float getY(){
        return y;
    }


    public void draw() {
        // Delta is capped at 1/30 s, so a stalled frame does not advance stage actions by a large
        // step.
        s.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
        s.getViewport().apply();
        // Batch drawing finishes before s.draw(), so the dim layer, panel and text sit under the
        // buttons.
        s.getBatch().begin();
        drawOthers(s.getBatch());
        s.getBatch().end();
        s.draw();
    }

    public void drawOthers(Batch bb){
        // Half alpha dims whatever is already on screen; the colour is set back to opaque so the
        // panel draws at full strength.
        bb.setColor(1,1,1,0.5f);
        bb.draw(blackfilter, 0,0, DefaultWidth, DefaultHeight);
        bb.setColor(1,1,1,1f);
        // The panel spans 5% to 95% of width and 30% to 70% of height, e.g. x 96, y 324, 1728 by
        // 432 on 1920x1080.
        bb.draw(background, DefaultWidth*0.05f,DefaultHeight*0.3f,DefaultWidth*0.9f,DefaultHeight*0.4f);


        // Centered horizontally, e.g. on a 1920-wide screen the button is 576 wide and sits at x
        // 672; it spans 25% to 37% of height, overlapping the panel's lower edge.
        confirm.setX(DefaultWidth*(0.5f)-confirm.getWidth()/2.0f);
        confirm.setY(DefaultHeight*(0.25f));

        MyGdxGame.fnt.getData().setScale(GameSetup.CARD_FONT_SCALE_X*DefaultWidth*1.0f,GameSetup.CARD_FONT_SCALE_Y*DefaultHeight*1.0f);


        // The text is measured at the current font scale each frame, so subtracting half its width
        // centers it on screen.
        txt.setText(MyGdxGame.fnt,txx);
        MyGdxGame.fnt.draw(bb,txx ,
                DefaultWidth*0.5f-txt.width/2.0f,
                posy);
        MyGdxGame.fnt.getData().setScale(GameSetup.CARD_FONT_SCALE_X*DefaultWidth*1.0f,GameSetup.CARD_FONT_SCALE_Y*DefaultHeight*1.0f);


    }
    /**
     * Only stores the values; they take effect on the next draw. post is the text's y in screen
     * pixels.
     */
    public void setText(String tx,String but,Runnable ra,float post){
        posy=post;
        confirm.setText(but);

        runAfter=ra;
        txx=tx;
    }


    /**
     * The Stage is created in the constructor, so it is disposed without a null check.
     */
    public void dispose(){
        if(blackfilter!=null)
            blackfilter.dispose();
        if(background!=null)
            background.dispose();
        if(skin3!=null)
            skin3.dispose();
        if(skin5!=null)
            skin5.dispose();
        s.dispose();
    }
}
