/*
 * Draws a scene2d actor as a textured button whose position and size are given as fractions of the
 * screen. It shows either one fixed image or one of a pair chosen by a toggle flag. The
 * constructors turn the fractional rectangle into pixel actor bounds with fixed margins cut in,
 * while draw paints the image over the full rectangle. setToggle picks the image and setColor sets
 * the tint; draw reads both on the next frame.
 */
package GameComponent;

import ObneTro.MapBuilderClient;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class GameButton extends Actor
{
	/**
	 * Set by every constructor except the single-image one; while false, draw ignores setToggle
	 * and always paints todraw.
	 */
	boolean togled = false;
	boolean istogled = false;
	boolean region = false;

	Texture todraw2;
	/**
	 * Screen size captured once at construction; later resizes do not update it, so drawing keeps
	 * the old scale.
	 */
	private float Widthf,Heightf;
	float x,y,w,h;
	Texture todraw;

	TextureRegion t1;
	TextureRegion t2;
	
	public GameButton(Texture on,Texture off,float x,float y,float w,float h)
	{
		this.todraw2 = off; 
		todraw2.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		Widthf = Gdx.graphics.getWidth();
		Heightf = Gdx.graphics.getHeight();
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		// Actor bounds are inset from the drawn image: on a 1000x500 screen with x=0.1, y=0.2,
		// w=0.3, h=0.2 the actor sits at 100,125 sized 250x50, while draw paints at 100,100 sized
		// 300x100.
		super.setX(x*Widthf);
		super.setY((y + 0.05f)*Heightf);
		super.setWidth((w - 0.05f)*Widthf);
		super.setHeight((h - 0.1f)*Heightf);
		
		this.todraw = on;
		this.todraw.setFilter(TextureFilter.Linear,TextureFilter.Linear);

		togled = true;
	}

	public GameButton(TextureRegion on,TextureRegion off,float x,float y,float w,float h)
	{
		t1 = off;
		region = true;

		Widthf = Gdx.graphics.getWidth();
		Heightf = Gdx.graphics.getHeight();
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		super.setX(x*Widthf);
		super.setY((y + 0.05f)*Heightf);
		super.setWidth((w - 0.05f)*Widthf);
		super.setHeight((h - 0.1f)*Heightf);
		

		this.t2 = on;
		
		togled = true;
	}
	
	public GameButton(String image,float x,float y,float w,float h) 
	{
		Widthf = Gdx.graphics.getWidth();
		Heightf = Gdx.graphics.getHeight();
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		super.setX(x*Widthf);
		super.setY((y + 0.05f)*Heightf);
		super.setWidth((w - 0.05f)*Widthf);
		super.setHeight((h - 0.1f)*Heightf);
		
		this.todraw = MapBuilderClient.gameLoader.getTexture(image);
		this.todraw.setFilter(TextureFilter.Linear,TextureFilter.Linear);
	}
	
	public GameButton(String off,String on,float x,float y,float w,float h) 
	{
		this.todraw2 = MapBuilderClient.gameLoader.getTexture(on); 
		todraw2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		Widthf = Gdx.graphics.getWidth();
		Heightf = Gdx.graphics.getHeight();
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		super.setX(x*Widthf);
		super.setY((y + 0.05f)*Heightf);
		super.setWidth((w - 0.05f)*Widthf);
		super.setHeight((h - 0.1f)*Heightf);
		this.todraw = MapBuilderClient.gameLoader.getTexture(off);
		this.todraw.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		
		
		
		togled = true;
	}
	
	 public void setToggle(boolean t)
	 {
		 istogled = t;
	 }
	
	
	@Override
	public void draw(Batch batch, float parentAlpha) 
	{
		batch.setColor(c);
	   if(!togled)
	     batch.draw(todraw,x*Widthf,y*Heightf,w*Widthf,h*Heightf);
	   else
	   {
		   if(!region)
		   {
			// When toggled, todraw2 is drawn; both two-texture constructors store their second
			// image argument there.
			if(istogled)
				batch.draw(todraw2,x*Widthf,y*Heightf,w*Widthf,h*Heightf);
			else
				batch.draw(todraw,x*Widthf,y*Heightf,w*Widthf,h*Heightf); 
		   }else
		   {
			   // Likewise the toggled state shows t1, which holds the second region argument.
			   if(istogled)
				   batch.draw(t1,x*Widthf,y*Heightf,w*Widthf,h*Heightf);
				else
					batch.draw(t2,x*Widthf,y*Heightf,w*Widthf,h*Heightf); 
		   }
		   }
	   
	   
		// Resets the batch tint so actors drawn afterwards are not coloured by c.
		batch.setColor(Color.WHITE);
	   super.draw(batch, parentAlpha);
	}
	public void ChangeTexture(String s)
	{
		// Releases the old texture's resources before fetching the new one by path and giving it
		// linear filtering.
		if(todraw!=null)
			todraw.dispose();
		todraw = MapBuilderClient.gameLoader.getTexture(s);
		todraw.setFilter(TextureFilter.Linear,TextureFilter.Linear);
	}
	
	/**
	 * Tint read by draw; the white default leaves images uncoloured.
	 */
	private Color c = Color.WHITE;
	@Override
	public void setColor(Color color) 
	{
		c = color;
	}
}
