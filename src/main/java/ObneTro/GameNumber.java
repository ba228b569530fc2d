/*
 * Draws a long value as a row of digit images from a texture atlas, with one GameDigitNumber for
 * each character of its decimal text. Position and digit size are fractions of a fixed 720 by 1280
 * space and are multiplied out at draw time. setNumber rebuilds the digit list, and draw lays the
 * digits out in one of three alignments with the tint color.
 */
package ObneTro;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class GameNumber {
	long Number;
	TextureAtlas glyph=null;
	float x = 1f, y = 0.5f, w = 0.035f, h = 0.05f;
	boolean invert = false;
	boolean auto=true;
	boolean DRAW=true;
	private Array<GameDigitNumber> digits = null;
    private boolean ENABLE_JUMP_Y_AXIS=false;
    float DefaultWidth,DefaultHeight;
    Color JUMP_SCORE_COLOR;


	public GameNumber(TextureAtlas TT)
	{
		digits=new Array<GameDigitNumber>();
		glyph=TT;
		DefaultWidth=720;DefaultHeight=1280;
        JUMP_SCORE_COLOR =new Color();//default is transparent black

    }
	
	
	public void dispose()
	{
		// Disposes the atlas passed to the constructor, after which regions taken from it can no
		// longer be drawn.
		if(glyph!=null)glyph.dispose();
	}

	public void setInvert(boolean value)
	{
		invert=value;
	}
	
	public void setAuto(boolean value)
	{
		auto=value;
	}

	public void setup(float x, float y, float w, float h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}
	
	public float getHeight()
	{
		return h*DefaultHeight;
	}
	
	public float getDigitWidth()
	{
		return w*DefaultWidth;
	}

	public float getWidth()
	{
		// Total row width in pixels: 3 digits with w=0.035 give 0.035*720*3 = 75.6.
		return w*DefaultWidth*digits.size;
	}
	
	
	public void setNumber(long n) {
		digits.clear();
		Number=n;
		// A negative value starts with '-', which maps to its own glyph.
		String number = String.valueOf(n);
		for (char current : number.toCharArray()) {
			digits.add(new GameDigitNumber(glyph, current));
		}
	}
	
	public void setNumber(long n,char prefix) {
		digits.clear();
		Number=n;
		// The prefix takes the first slot, so every layout places it before the digits.
		digits.add(new GameDigitNumber(glyph,prefix));//signal at the left side
		String number = String.valueOf(n);
		for (char current : number.toCharArray()) {
			digits.add(new GameDigitNumber(glyph, current));
		}
	}

	public void setXY(float x, float y) 
	{
		this.x=x;this.y=y;
	}
	
	public void setYaxis(boolean t)
	{
		ENABLE_JUMP_Y_AXIS=t;
	}
	
	public boolean getYAxis()
	{
		return ENABLE_JUMP_Y_AXIS;
	}

	public void draw(Batch batch) {
		if(this.DRAW)
		{
        batch.setColor(JUMP_SCORE_COLOR);
		for (GameDigitNumber current : digits) {
			if(auto)
			{
				// Centered on x: with 3 digits, w=0.035 and x=0.5, the first digit starts at
				// 360-37.8=322.2 and each later one sits 25.2 pixels further right.
				batch.draw(current.getDigitRegion(),
			    	x*DefaultWidth-digits.size*w/2f * (DefaultWidth) + (digits.indexOf(current, true))*w*(DefaultWidth), y*DefaultHeight,
					 w*(DefaultWidth),h*(DefaultHeight)
				);	
			}
			else
			{
				// Inverted mode makes the row end at x; otherwise the row starts at x.
				batch.draw(current.getDigitRegion(),
						invert?(x*DefaultWidth - digits.size*w  * (DefaultWidth) + (digits.indexOf(current, true))*w*(DefaultWidth)):
						(x*DefaultWidth + (digits.indexOf(current, true))*w*(DefaultWidth)), 
						y*DefaultHeight,
					 w*(DefaultWidth),h*(DefaultHeight)
				);	
			}
		}
		batch.setColor(1, 1, 1, 1);
	   }
	}

	public void setToDraw(boolean t)
	{
		this.DRAW=t;
	}

	public void setColor(Color c)
	{
        JUMP_SCORE_COLOR=c;
	}

	public void setColor(float r, float g, float b, float a) {
		JUMP_SCORE_COLOR.r=r;
		JUMP_SCORE_COLOR.g=g;
		JUMP_SCORE_COLOR.b=b;
		JUMP_SCORE_COLOR.a=a;
	}
	public float getY()
	{
		return y;
	}
	
	public float getX()
	{
		return x;
	}

	public long getValue() 
	{
		return Number;
	}

}
