/*
 * Stores a straight segment from a start point to an end point, a speed pair and a draw color that
 * defaults to a copy of maroon. update converts both points from screen fractions to pixels using
 * MyGdxGame's default size, passes them through the UpdateMethod given to setUpdateMode, and
 * divides back, so the stored points stay fractions.
 */
package ObneTro;

import com.badlogic.gdx.graphics.Color;
import com.mygdx.game.MyGdxGame;

public class GamePath {
	float startx,starty,endx,endy,speedx=0,speedy=0;
	UpdateMethod upd;
	Color clo;
	public GamePath()
	{
		// Copying means later edits to this color do not change the shared Color.MAROON constant.
		clo= new Color(Color.MAROON);
	}
	
	public GamePath(float sx,float sy, float ex,float ey)
	{
		startx=sx;starty=sy;
		endx=ex;endy=ey;
		clo= new Color(Color.MAROON);
	}
	
	public void setStartingPoint(float sx,float sy)
	{
		startx=sx;starty=sy;
	}
	
	public void setEndingPoint(float ex,float ey)
	{
		endx=ex;endy=ey;
	}
	
	public void setSpeed(float sx,float sy)
	{
		speedx=sx;speedy=sy;
	}
	
	public float getStartX()
	{
		return startx;
	}
	
	public float getStartY()
	{
		return starty;
	}
	
	public float getEndX()
	{
		return endx;
	}
	
	public float getEndY()
	{
		return endy;
	}
	
	public float getSpeedX()
	{
		return speedx;
	}
	
	public float getSpeedY()
	{
		return speedy;
	}

	public Color getColor() {
		return clo;
	}
	
	public void setColor(Color c)
	{
		clo=c;
	}

	public void setUpdateMode(UpdateMethod u) {
		upd=u;
	}
	
	public void update()
	{
		startx=upd.updateX(startx*MyGdxGame.DefaultWidth)/MyGdxGame.DefaultWidth;
		starty=upd.updateY(starty*MyGdxGame.DefaultHeight)/MyGdxGame.DefaultHeight;
		endx=upd.updateX(endx*MyGdxGame.DefaultWidth)/MyGdxGame.DefaultWidth;
		endy=upd.updateY(endy*MyGdxGame.DefaultHeight)/MyGdxGame.DefaultHeight;
	}

}
