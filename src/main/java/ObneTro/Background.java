/*
 * Holds one textured background image, loaded by id through MapBuilderClient, placed and sized in
 * fractions of the default screen size and drawn with a tint. The setters multiply by the default
 * width and height, so x, y, w and h are stored in pixels. The velocities are added as an offset
 * at draw time and are never built up into x and y. update() hands movement to the UpdateMethod
 * given to setUpdateMethod, which must be called first because upd starts null.
 */
package ObneTro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;

public class Background {
	private float x,y,w,h,x_velo,y_velo;
	private Texture image;
	String ID;
	UpdateMethod upd;
	private Color color;

	public Background(String id) {
		x_velo=0;
		y_velo=0;
		ID=id;
		// The path found for the id is trimmed before loading, so whitespace around it does not
		// break the texture lookup.
		image = MapBuilderClient.gameLoader.getTexture(MapBuilderClient.GetBackgroundPathById(id).trim());
		Gdx.app.log("mapsdk", "BACKGROUND ID PROCESSING FINISHED: " + id);

		color=new Color(1f, 1f, 1f, 1f);
	}

	public void setXY(float x, float y) {
		// Turns fractions into pixels: if the default width is 720, x=0.5 is stored as 360.
		this.x = x*MapBuilderClient.getDefaultWidth();
		this.y = y*MapBuilderClient.getDefaultHeight();
	}
	
	public void setXVelocity(float v)
	{
		this.x_velo=v;
	}
	
	public void setYVelocity(float v)
	{
		this.y_velo=v;
	}

	public void setSize(float w,float h)
	{
		this.w=w*MapBuilderClient.getDefaultWidth();
		this.h=h*MapBuilderClient.getDefaultHeight();
	}

	public void draw(Batch batch)
	{
		batch.setColor(color);
		batch.draw(image,x+x_velo,y+y_velo,w,h);
		// Resets the batch tint to white so later draws are not colored by this background.
		batch.setColor(1, 1, 1, 1);
	}

	public void update()
	{
		x = upd.updateX(x);
		y = upd.updateY(y);
	}
	
	public void setUpdateMethod(UpdateMethod u)
	{
		upd=u;
	}

	public String getId() {
		return ID;
	}

	public void setColor(float r, float g, float b, float a) {
		color=new Color(r, g, b, a);
	}
	
	public int getUpD()
	{
		return 0;
	}

	public float getX() {
		return x;
	}

	public void setX(float xpos) {
		this.x = xpos*MapBuilderClient.getDefaultWidth();
	}

	public float getY() {
		return y;
	}

	public void setY(float ypos) {
		this.y = ypos*MapBuilderClient.getDefaultHeight();
	}

	public float getWidth() {
		return w;
	}

	public float getHeight() {
		return h;
	}

	public float getVx() {
		return x_velo;
	}

	public float getVy() {
		return y_velo;
	}
}
