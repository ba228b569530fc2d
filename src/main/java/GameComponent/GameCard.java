/*
 * Holds a card's title, position, size and selection state, and draws it as a background texture
 * with a sprite built from the title centred on top. The whole card, sprite included, is shifted
 * vertically by extendedY. getY and isCardTouched apply the same shift, so hit testing follows the
 * drawn card. Position and size stay at 1 until setXY and setSize are called.
 */
package GameComponent;

import ObneTro.GameSprite;
import ObneTro.MapBuilderClient;
import ObneTro.UpdateMethod;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Rectangle;
import com.mygdx.game.MyGdxGame;

/**
 * Card with a background and an animated sprite looked up by title, drawn at x,y plus a vertical
 * offset set by setExtendedY.
 */
public class GameCard
{
	protected  String title = "";
	protected  boolean isSelected = false,hideAnimal = false;
	protected  float x = 1,y = 1,w = 1,h = 1,x_animal = 1.14f,y_animal = 1.05f;
	protected  boolean destroyed = false,drawMain = true;
	protected  Texture background; // card background
	protected  GlyphLayout txt;
	protected  GameSprite animal; // sprite created from the card title
	float extendedY = 0;
	protected  float DefaultWidth = Gdx.graphics.getWidth(),DefaultHeight = Gdx.graphics.getHeight();
	/**
	 * Builds the sprite from the upper-cased, trimmed title, the same key getCardName returns; any
	 * exception while creating it asks the application to exit.
	 */
	public GameCard(String title)
	{
		this.title = title;
		txt = new GlyphLayout();
		txt.setText(MyGdxGame.fnt, this.title);
		{
		background = MapBuilderClient.gameLoader.getTexture("data/sprites/sheets/yellow.png");
		try {
			animal = MapBuilderClient.SpriteBuilder.CreateSprite(title.toUpperCase().trim());
			animal.SetAnimation(0);
			animal.setPlayMode(0, Animation.PlayMode.NORMAL);
			// w and h are still 1 here, so this size is 1 divided by the screen dimensions; draw
			// overwrites it with the real size every frame.
			animal.setSize(w / DefaultWidth, h / DefaultHeight);
			animal.setUpdateMethod(new UpdateMethod(DefaultWidth, DefaultHeight, 0, 0, 0, 0, 0));
		} catch (Exception e) {
			Gdx.app.exit();
		}
	}
		}
	
	public void setSelected(boolean s)
	{
		this.isSelected = s;
	}
	
	public void setHideAnimal(boolean hideA)
	{
		this.hideAnimal = hideA;
	}
	
	public void draw(Batch batch)
	{
		

		// A selected card draws its background at 70% brightness; the colour goes back to white
		// before the sprite, so only the background is dimmed.
		if(isSelected)
		{
			batch.setColor(0.7f,0.7f,0.7f,1);
			batch.draw(background, x, y + extendedY, w, h);
		}else
		{
			batch.setColor(1, 1, 1, 1);
			batch.draw(background, x, y + extendedY, w, h);
		}
		
		batch.setColor(1, 1, 1, 1);
		
		if (!hideAnimal) {
			if (animal != null) {
				// The sprite fills 78% by 80% of the card, centred: a 200x300 card at 10,20 gives
				// a 156x240 sprite at 32,50, both then raised by extendedY.
				float animalWidth = w * 0.78f;
				float animalHeight = h * 0.80f;
				animal.setWidth(animalWidth);
				animal.setHeight(animalHeight);
				float animalX = x + (w / 2) - (animal.getWidth() / 2);
				float animalY = y + (h / 2) - (animal.getHeight() / 2);
				animal.setX(animalX);
				animal.setY(animalY  + extendedY);
				if(batch != null)
				animal.draw(batch);
			}
		}

		

	}


	public boolean isCardTouched(float tx,float ty)
	{		
		// Uses getY so the touch area moves with extendedY, while x is used unshifted.
		return new Rectangle(x,getY(),w,h).contains(tx,ty);
	}
	
	public String getCardName()
	{
		return title.toUpperCase().trim();
	}
	
	public void setTitle(String s)
	{
		// Only the text layout changes; the sprite built from the old title remains as it was.
		this.title = s;
		txt.setText(MyGdxGame.fnt, s);
	}
	
	public boolean getDestroyed()
	{
		return this.destroyed;
	}
	
	public void setDestroyed(boolean b)
	{
		this.destroyed = b;
	}
	
	public boolean getDrawMain()
	{
		return drawMain;
	}
	
	public void setDrawMain(boolean b)
	{
		this.drawMain = b;
	}
	
	public void setSize(float w,float h)
	{
		this.w = w;
		this.h = h;
	}
	
	public void setXY(float x,float y)
	{
		this.x = x;
		this.y = y;		
	}
	
	
	public float getWidth() {
        return w;
    }

    public float getHeight() {
        return h;
    }
    
   public float getX()
   {
	   return x;
   }
   
   public float getY()
   {
	   return y + extendedY;
   }
   
   
   /**
    * Affects drawing and hit testing only; y itself is unchanged, so setXY and setExtendedY add
    * together.
    */
   public void setExtendedY(float y2)
   {
	   extendedY = y2;
   }
   
   public void dispose()
   {
	   // Only the background is released; the sprite is not disposed here.
	   if(background!=null)
		   background.dispose();
   }
   
}
