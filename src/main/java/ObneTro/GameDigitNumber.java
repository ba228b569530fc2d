/*
 * Maps one character of a number to its atlas region: '0' to '9' select regions "0001" to "0010",
 * and '+' and '-' select "0011" and "0012". Any other character leaves the region unchanged, so a
 * new instance keeps it null.
 */
package ObneTro;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class GameDigitNumber {
	TextureAtlas.AtlasRegion bmp=null;
	float x,y,w,h;

	public GameDigitNumber(TextureAtlas bmpbundle,char n) {
		convert(n, bmpbundle);
	}

	public void convert(char n, TextureAtlas bmpbundle) {
		switch (n) {
		case '0':
			setFrame("0001",bmpbundle);
			break;
		case '1':
			setFrame("0002",bmpbundle);
			break;
		case '2':
			setFrame("0003",bmpbundle);
			break;
		case '3':
			setFrame("0004",bmpbundle);
			break;
		case '4':
			setFrame("0005",bmpbundle);
			break;
		case '5':
			setFrame("0006",bmpbundle);
			break;
		case '6':
			setFrame("0007",bmpbundle);
			break;
		case '7':
			setFrame("0008",bmpbundle);
			break;
		case '8':
			setFrame("0009",bmpbundle);
			break;
		case '9':
			setFrame("0010",bmpbundle);
			break;
		case '+':
			setFrame("0011",bmpbundle);
			break;
		case '-':
			setFrame("0012",bmpbundle);
			break;
		}
	}
	
	public TextureAtlas.AtlasRegion getDigitRegion()
	{
		return bmp;
	}
	
	private void setFrame(String groupname,TextureAtlas bmpbundle)
	{
		// libGDX's findRegion returns null when the atlas has no region with that name.
		bmp=bmpbundle.findRegion(groupname);
	}

	public void setXY(int x, int y) 
	{
		this.x=x;this.y=y;
	}

	public float getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

}
