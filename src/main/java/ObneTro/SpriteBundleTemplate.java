/*
 * Groups several GameSprite parts so they can be moved, scaled, flagged and drawn as one. Position
 * is a fraction of the screen size read from Gdx.graphics when the object is built, and it is
 * pushed to every part as a pixel shift. The size queries return the largest width or height of
 * any part, not the combined extent.
 */
package ObneTro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.ArrayList;

/*
 * Use this class to make new sprites more quickly
 */


public class SpriteBundleTemplate {
	/**
	 * Read once at construction, so a later screen resize is not reflected.
	 */
	float DefaultWidth=Gdx.graphics.getWidth();
	float DefaultHeight=Gdx.graphics.getHeight();
	public ArrayList<GameSprite> parts=new ArrayList<GameSprite>();
	float x,y,w,h;
	
	public void addPart(GameSprite p)
	{
		parts.add(p);
	}
	
	public void setXY(float x,float y)
	{
		this.x=x;
		this.y=y;
		for(GameSprite current:parts)
		{
			current.setShiftX(x*DefaultWidth);
			current.setShiftY(y*DefaultHeight);
		}
	}
	
	public void scale(float w, float h)
	{
		for(GameSprite current:parts)
		{
			current.setScaleDirectly(w, h);
			current.setX(current.getX()*w);
			current.setY(current.getY()*h);
		}
	}

	public float getX()
	{
		return x;
	}

	public float getY()
	{
		return y;
	}

	public float getWidth()
	{
		float w=0;
		for(GameSprite current:parts)
		{
			if(current.getWidth()>w)
			{
				w=current.getWidth();
			}
		}
		return w;
	}

	public float getHeight()
	{
		float h=0;
		for(GameSprite current:parts)
		{
			if(current.getHeight()>h)
			{
				h=current.getHeight();
			}
		}
		return h;
	}

	public boolean getDestroyed() 
	{
		if(parts.size()>0)
		{
			// Only the first part is checked; an empty bundle reports false.
			return parts.get(0).GetDestroyed();
		}
		return false;
	}

	public void setDestroyed(boolean t)
	{
		for(GameSprite current:parts)
		{
			current.SetDestroyed(t);
		}
	}

	public void setExtendedSize(float w, float h)
	{
		for(GameSprite current:parts)
		{
			current.setExtraSize(w, h);
		}
	}

	public void setDrawMain(boolean value) {
		for(GameSprite current:parts)
		{
			current.setDrawMain(value);
		}
	}

	public void draw(Batch batch) 
	{
		for(GameSprite current:parts)
		{
			current.draw(batch);
		}
	}
}
