package ObneTro;

/**
 * Fields marked static are shared by every instance. restart() resets them for all instances at
 * once.
 */
public class UpdateMethod {
	/*
	 * Class to hold update instructions for its associated GameSprite
	 */
	public static float normX=0,normY=0,shiftX=0,shiftY=0;
	public static float dynaX=0,dynaY=0;
	public static boolean enableX=false,enableY=false;
	int TYPE=0;//object state
	int signal=-1;
	GameSprite Reference;
	float backupXFROM=0,backupXTO=0;
	float xo,yo,xv,yv,ang,wv,hv,x1,y1;/*
	xo,yo = starting points from left upper corner
	ang=given angle in radians
	xv,yv= x,y velocities
	wv,hv = width and height variance
	x1,y1 = second position
	*/
	float xBuffer,aBuffer;
	float GRAVITY_Y=0;
    float DefaultHeight,DefaultWidth;
	boolean goright=true;
	boolean goleft=false;
	boolean goup=true;
	boolean godown=false;
	boolean toflip=true;
	
	public static class UpdateMethodList {
        /**
         * Equal to the default TYPE of 0.
         */
        public final static int BALLOON_CLASSIC = 0;
    }//Enum to pass instructions to the update method

	/**
	 * The constructors differ only in which fields they set. Fields not passed stay 0.
	 */
	public UpdateMethod(float w,float h, int TYPE,float xo,float yo) {
		/*
		 * Use this to construct an object minimal type updater
		 */
		super();
		this.TYPE = TYPE;
		DefaultHeight=h;
		DefaultWidth=w;
		this.xo = xo;
		this.yo = yo;

	}	

	public UpdateMethod(float w,float h, int TYPE,float xv,float yv,float xo,float yo) {
		/*
		 * Use this to construct an object minimal type updater
		 */
		super();
		this.TYPE = TYPE;
		DefaultHeight=h;
		DefaultWidth=w;
		this.xv = xv;
		this.yv = yv;
		this.xo = xo;
		this.yo = yo;
	}

	public UpdateMethod(float w,float h, int TYPE,float xv,float yv,float ang,float xo,float yo) {
		/*
		 * Use this to construct an object updater
		 */
		super();
		this.TYPE = TYPE;
		DefaultHeight=h;
		DefaultWidth=w;
		this.xv = xv;
		this.yv = yv;
		this.ang = ang;
		this.xo = xo;
		this.yo = yo;
	}

	public UpdateMethod(float w,float h, int TYPE,float xv,float yv,float ang,float wv,float hv,float xo,float yo) {
		/*
		 * Use this to construct an object updater
		 */
		super();
		this.TYPE = TYPE;
		DefaultHeight=h;
		DefaultWidth=w;
		this.xv = xv;
		this.yv = yv;
		this.ang = ang;
		this.hv = hv;
		this.wv = wv;
		this.xo = xo;
		this.yo = yo;
	}

	/**
	 * extra is not read. It only tells this overload apart from the (w,h,TYPE,xv,yv,xo,yo) one,
	 * which has the same other parameter types.
	 */
	public UpdateMethod(float w,float h, int TYPE,float xo,float yo,float x1,float y1,boolean extra) {
		/*
		 * Use this to construct a special object updater
		 */
		super();
		this.TYPE = TYPE;
		DefaultHeight=h;
		DefaultWidth=w;
		this.xo = xo;
		this.yo = yo;
		this.x1 = x1;
		this.y1 = y1;
	}

	public static float getshiftX() 
	{
		return shiftX;
	}

	public static void restart()
	{
		dynaX=0;dynaY=0;
		normX=0;normY=0;
		shiftX=0;shiftY=0;
		enableX=false;enableY=false;
	}

	/**
	 * s must be non-null. XFrom and XTo are copied at this moment, so later changes on the sprite
	 * are not seen here.
	 */
	public void setReference(GameSprite s) 
	{
		this.Reference=s;
		backupXFROM=Reference.getXFrom();
		backupXTO=Reference.getXTo();
	}
	
	/**
	 * The switch has no cases, so the input is returned unchanged whatever TYPE is. updateX and
	 * updateY behave the same way.
	 */
	public float updateAng(float ang)
	{
		switch(TYPE)
		{

		}
		return ang;
	}

	public float updateX(float x)
	{
		switch(TYPE)
		{

		}
		return x;
	}

	public float updateY(float y) 
	{
		switch(TYPE)
		{

		}
		return y;
	}

	public void changeType(int type)
	{
		TYPE=type;
	}

	public float DynamicX(float x)  
	{

		return x;
	}
	
	public boolean isCollidedToGround() {
		return false;
	}

}
