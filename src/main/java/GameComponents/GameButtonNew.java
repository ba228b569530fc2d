/*
 * Wraps a scene2d TextButton built from a texture atlas with its own font, and keeps a toggled
 * flag alongside the button's checked state. Style 0 gives a pressed image and style 1 a checked
 * image for toggling; any other style value sets neither. Width and height are screen fractions
 * turned into pixels, whereas the position goes to the button unchanged.
 */
package GameComponents;

import GameSetup.GameSetup;

import ObneTro.MapBuilderClient;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;

public class GameButtonNew 
{
private Skin skin = null;
private TextureAtlas texture = null;
private BitmapFont fnt = null;
private TextButton.TextButtonStyle textButtonStyle = null;
public TextButton setup = null;
/**
 * Static, so every instance shares these; the last constructor or resize call decides what
 * getWidth and getHeight return for all buttons.
 */
private static float Height,Width;
public boolean isClicked = false,isToggled = false,ToggledOnce = true;
private float X,Y;
	public GameButtonNew(String Atlas, int style,float x,float y,float w,float h,String text)
	{
		fnt = new BitmapFont(Gdx.files.internal(GameSetup.GAME_FNT), Gdx.files.internal(GameSetup.GAME_FNT_PNG), false);
		fnt.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		fnt.getData().setScale(0.7f);
		// Each channel is a byte value divided by 255 to give the 0 to 1 float that Color expects.
		fnt.setColor(new Color(0xeb/255f,0xdf/255f,0x99/255f,1));

		X = x;
		Y = y;
		Height = h;
		Width = w;
		
		//creating atlas
		texture = MapBuilderClient.gameLoader.getAtlas(Atlas);
		skin = new Skin();
		skin.addRegions(texture);
		textButtonStyle = new TextButton.TextButtonStyle();
		if(style == 0)
		{
			textButtonStyle.up = skin.getDrawable("0001");
			textButtonStyle.down = skin.getDrawable("0002");
		}
		if(style == 1)
		{
			textButtonStyle.up = skin.getDrawable("0001");
			textButtonStyle.checked = skin.getDrawable("0002");
		}
		textButtonStyle.font = fnt;
		textButtonStyle.fontColor = fnt.getColor();
		setup = new TextButton(text, textButtonStyle);
		setup.setPosition(x, y);
		setup.getLabel().setAlignment(Align.center);
		setup.setSize(w*Gdx.graphics.getWidth(), h*Gdx.graphics.getHeight());
	}
	
	public static void resize(int w,int h)
	{
		Width = w;
		Height = h;
	}
	
	
	public void dispose()
	{
		if(skin!=null)
			skin.dispose();
		if(texture!=null)
			texture.dispose();
		if(fnt!=null)
			fnt.dispose();
	}
	/**
	 * Rescales this instance's own font, so only this button's label shrinks; DisContract restores
	 * the constructor's 0.7.
	 */
	public void Contract()
	{
		textButtonStyle.font.getData().setScale(0.34f);
	}
	
	public void DisContract()
	{
		textButtonStyle.font.getData().setScale(0.7f);
	}
	
	
	public TextButton getButton()
	{
		return setup;
	}
	
	public float getWidth()
	{
		return Width * Gdx.graphics.getWidth();
	}
	
	public float getHeight ()
	{
		return Height * Gdx.graphics.getHeight();
	}

	public float getX()
	{
		return X;
	}
	
	public float getY()
	{
		return Y;
	}
	
	/**
	 * Stores the coordinates only; the TextButton itself is not moved.
	 */
	public void setXY(float x,float y)
	{
		this.X=x;
		this.Y= y;
	}
	
	public void toggle()
	{
		isToggled = !isToggled;
		setup.toggle();
	}
	
	/**
	 * ToggledOnce acts as a latch: toggleOnce flips the button just once, and only reset re-arms
	 * it, flipping the button back.
	 */
	public void toggleOnce()
	{
		if(ToggledOnce)
		{
			isToggled = true;
			ToggledOnce = false;
			setup.toggle();
		}
	}
	
	public void reset()
	{
		if(!ToggledOnce)
		{
			isToggled = false;
			ToggledOnce = true;
			setup.toggle();
		}
	}
	
	public boolean isToggled()
	{
		return isToggled;
	}
	
	public void setText(String s)
	{
		setup.setText(s);
	}

}
