package ObneTro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Timer.Task;

import java.util.HashMap;

/**
 * A sprite sized and placed relative to the device, with main and effect animations, collision
 * bones rebuilt on each draw, and timed collision and effect changes.
 */
public class GameSprite
{

    TextureRegion[] EffectFrames;//effect animation frames container
    TextureRegion[] Frames;//animation main frames container
    /**
     * Shared by every sprite and read by setSize, setXY and the bone strips in draw, so they must
     * be set before sprites are sized or placed.
     */
    static float DHeight, DWidth;//Device height and device width
    private static boolean DrawBones;//determine if bones are to be drawn
    private HashMap<Integer, String> ANIMATION_LIST;
    private int ANIMATION_COUNTER;
    private String ThisSpriteType;
    private Rectangle bones;//collision square
    private Rectangle dbones, ubones, fbones;//Down Bones, UP Bones and Front Bones
    private Rectangle bdown,bright,btop,bleft;
    private Color color;
    private Color EffectColor;
    private Array<Animation> animation;
    private Array<Animation> EffectAnimation;
    private float Height_Por;
    private float Width_Por;
    private float Height, Width;//Height and Width
    private float Xfrom, Xto, Yfrom, Yto;//partition bounds
    private UpdateMethod updateMethod;
    private float FixedSpeedX, FixedSpeedY, FixedSpeedXADD, FixedSpeedYADD;
    private String tag;// for storing unique specific sprite tag, can be used as identifier
    float we, he, xe, ye;//effect: effect width, height, x and y
    private float x, y;//x and y
    float shiftX, shiftY;//x and y shift to make drawing considered center points
    float xBonesShift, yBonesShift, wBonesShift, hBonesShift;//bones shift relative to their orig
    private float ScaleX, ScaleY;//objects main scaling
    private int AnimationToPlay, EffectToPlay;//index of the main animation and of the effect animation to be played
    private float OrigX, OrigY;//orinin points
    private float Rotation;
    private float extraW, extraH;
    private int health;
    private int COUNTER;
    private float COUNTERF;
    private float RelativeSpeedX, RelativeSpeedY;
    private int direction_x, direction_y;
    private float scaleDirx, scaleDiry;
    private float speedX, speedY;
    private int upd;//the object update method ID, returned from update method
    private boolean Destroyed;// to determine if object is to be destroyed
    private boolean drawEffect;//if to draw effect animation
    private boolean EnableAllBones;//if to use up, down and front bones
    private boolean isRotating;//is object to be rotated
    private boolean EffectFollowOwner;//does effect follow main sprite
    private boolean InvalidForCollision;//during collision, do the collision vaidate or invalidate
    private float elapsedTime;//time played animation
    private float elapsedEffectTime;//time played effect animation
    float[] points;
    private boolean flipx, flipy;
    private boolean dangerous;
    private boolean Good;
    private boolean drawMain;
    private boolean bringToFront;
    private boolean isFrozen, enableAutoFlipRotation;
    private boolean enableTimer1;
    private float timer1, timer1const;
    private float timer1Limit;

    /**
     * creates and setups sprite
     * @param spriteType the spesified sprite type, i.e to be identified by user as a type of a sprite, for example Bricks, etc.
     */
    public GameSprite(String spriteType)
    {
        extraW = 0f;
        extraH = 0f;
        elapsedTime = 0.0F;
        elapsedEffectTime = 0f;
        flipx = false;
        flipy = false;
        speedX = 0;
        speedY = 0;
        Destroyed = false;
        EffectFollowOwner = false;
        AnimationToPlay = 0;
        EffectToPlay = 0;
        ANIMATION_COUNTER = 0;
        drawEffect = false;
        InvalidForCollision = false;
        EnableAllBones = false;
        dangerous = false;
        Good = false;
        drawMain = true;
        bringToFront = false;
        isRotating = false;
        scaleDirx = 1f;
        scaleDiry = 1f;
        this.ThisSpriteType = spriteType;
        health = -1;
        Rotation = 0;
        OrigX = 0f;
        OrigY = 0f;
        ScaleX = 1f;
        ScaleY = 1f;
        isFrozen = false;
        enableAutoFlipRotation = true;//to autpmatically revert draw rotation if flipped from true to false
        COUNTER = 0;
        COUNTERF = 0;
        enableTimer1 = false;
        timer1const = 0;
        timer1 = 0;
        timer1Limit = 0;
        RelativeSpeedX = 0;
        RelativeSpeedY = 0;
        direction_x = 0;
        direction_y = 0;
        ANIMATION_LIST = new HashMap<Integer, String>();
        color = new Color(Color.WHITE);
        EffectColor = new Color(Color.WHITE);
        animation = new Array<Animation>();
        EffectAnimation = new Array<Animation>();
        x = 0;
        y = 0;
        // Width and Height are still 0 here, so every bone starts zero-sized.
        bones = new Rectangle(x, y, Width, Height);
        ubones = new Rectangle(x, y, Width, Height);
        dbones = new Rectangle(x, y, Width, Height);
        fbones = new Rectangle(x, y, Width, Height);
        bdown = new Rectangle(x, y, Width, Height);
        bright = new Rectangle(x, y, Width, Height);
        btop = new Rectangle(x, y, Width, Height);
        bleft = new Rectangle(x, y, Width, Height);
        toDraw = new TextureRegion();
    }

    /**
     * enable sprite collision to be drawn, eth collision box, down bones, etc. useful for trouble shooting sprites collisins
     * @param enableDrawBones 
     */
    public static void EnableSpriteBones(boolean enableDrawBones)
    {
        DrawBones = enableDrawBones;
    }

    public static boolean getBonesState()
    {
        return DrawBones;
    }

    /**
     * set if sprite is to be deleted by system
     * @param isDestroyed 
     */
    public void SetDestroyed(boolean isDestroyed)
    {
        this.Destroyed = isDestroyed;

    }

    /**
     * returns if sprite is to be deleted by system
     * @return 
     */
    public boolean GetDestroyed()
    {
        return Destroyed;
    }

    /**
     * add sprite main animation to be played on different situations
     * @param regions
     * @param speed frames per second
     * @param atlas
     */
    public void addAnimation(TextureAtlas atlas, String[] regions, String name, float speed)
    {
        // Names are keyed by the order animations are added, which matches their index in the
        // animation array until swapAnimations or swapCurrent reorders that array.
        ANIMATION_LIST.put(ANIMATION_COUNTER, name);
        ANIMATION_COUNTER++;
        Frames = new TextureRegion[regions.length];
        int i = 0;
        for (String region : regions)
        {
            Frames[i] = atlas.findRegion(region);
            i++;
        }
        // speed is frames per second and becomes a frame duration, so 10 gives 0.1 s per frame. A
        // region name missing from the atlas leaves a null frame.
        Animation anim = new Animation(1 / speed, Frames);
        this.animation.add(anim);
        Frames = null;//for gc

    }

    /**
     * instruct animation number to be played among all animations added to this sprite
     * @param animationNumber 
     */
    public void SetAnimation(int animationNumber)
    {
        AnimationToPlay = animationNumber;
    }

    public void setPlayMode(int animationNumber, PlayMode playmode)
    {
        this.animation.get(animationNumber).setPlayMode(playmode);
    }

    public String getSpriteType()
    {
        return ThisSpriteType;
    }

    public void setAutoAdjustAngleIfFlipped(boolean automaticallyFlipAndRemoveAngle)
    {
        this.enableAutoFlipRotation = automaticallyFlipAndRemoveAngle;
    }

    /**
     * add an animation, designer defined which does not follow main sprite animation, but is to play based on relative situations
     * @param atlas
     * @param regions
     * @param frameRate 
     */
    public void addEffectAnimation(TextureAtlas atlas, String[] regions, float frameRate)
    {
        EffectFrames = new TextureRegion[regions.length];
        int i = 0;
        for (String region : regions)
        {
            EffectFrames[i] = atlas.findRegion(region);
            i++;
        }
        // Same frames per second rule as addAnimation; effects are addressed by the order they
        // were added.
        Animation anim = new Animation(1 / frameRate, EffectFrames);
        EffectAnimation.add(anim);
        EffectFrames = null;//to gc
    }

    /**
     * sets the efect to be played: passed effect number
     * @param animationNumber 
     */
    public void setEffectAnimation(int animationNumber)
    {
        EffectToPlay = animationNumber;
    }

    public void setEffectPlayMode(int AnimationNumber_index, PlayMode playmode)
    {
        this.EffectAnimation.get(AnimationNumber_index).setPlayMode(playmode);
    }

    /**
     * set effect x and y
     * @param xe
     * @param ye 
     */
    public void setEffectXY(float xe, float ye)
    {
        this.xe = xe;
        this.ye = ye;
    }

    /**
     * sets effect width and height
     * @param widthEffect
     * @param HeightEffect 
     */
    public void setEffectSize(float widthEffect, float HeightEffect)
    {
        this.we = widthEffect;
        this.he = HeightEffect;
    }

    public float getEffectHeight()
    {
        return he;
    }

    public float getEffectWidth()
    {
        return we;
    }

    public float getEffectX()
    {
        return xe;
    }

    public void setEffectX(float effectX)
    {
        xe = effectX;
    }

    public float getEffectY()
    {
        return ye;
    }

    public void setEffectY(float effectY)
    {
        ye = effectY;
    }

    /**
     * play an effect..... 
     * @param effectAnimationIndex 
     */
    public void PlayEffect(int effectAnimationIndex)
    {
        this.EffectToPlay = effectAnimationIndex;
        drawEffect = true;
    }

    /**
     * stop effect to be played... for example make it disapear from screen 
     */
    public void StopEffect()
    {
        drawEffect = false;
    }

    /**
     * enable if to follow the owner or not
     * @param enable 
     */
    public void SetEffectPositionLocked(boolean enable)
    {
        EffectFollowOwner = enable;
    }

    TextureRegion toDraw;

    public void draw(Batch batch)
    {
        // timer1 grows by timer1const per draw while it is at most the limit, then drops to 0.
        // With step 0.5 and limit 1 it runs 0.5, 1.0, 1.5, 0, so it can pass the limit by up to
        // one step. It counts draws, not seconds.
        if (enableTimer1)
        {
            if (timer1 <= timer1Limit)
            {
                timer1 += timer1const;
            }
            else
            {
                timer1 = 0f;
            }
        }
        // Bones are rebuilt from the current x, y and shifts on every draw, so collision checks
        // between draws read the position as of the last draw. The side strips are fractions of
        // the device size. With DHeight 1000 and DWidth 2000, bdown is 1 high and starts 10 above
        // the bottom, and btop starts 30 below the top. bright and bleft are 1.5 wide and Height -
        // 40 high.
        bones = new Rectangle(x + xBonesShift, y + yBonesShift, Width + wBonesShift, Height + hBonesShift);
        bdown = new Rectangle(x + xBonesShift, y + yBonesShift + (0.01f * DHeight), Width + wBonesShift, 0.001f * DHeight);
        btop = new Rectangle(x + xBonesShift, y + (Height - (0.03f * DHeight)) + yBonesShift + hBonesShift, Width + wBonesShift, 0.001f * DHeight);
        bright = new Rectangle(x + Width + xBonesShift + wBonesShift - (0.00075f * DWidth), y + yBonesShift + (0.01f * DHeight), 0.00075f * DWidth, Height - (0.04f * DHeight) + hBonesShift);
        bleft = new Rectangle(x + xBonesShift - (0.00075f * DWidth), y + yBonesShift + (0.01f * DHeight), 0.00075f * DWidth, Height - (0.04f * DHeight) + hBonesShift);
        if (EnableAllBones)
        {
            // Up, down and front bones are only refreshed while all bones are enabled; otherwise
            // they keep their last values, zero-sized if never enabled. ubones is anchored to the
            // top of the screen through DHeight - Height rather than to y. ubones and dbones are
            // inset by 1.25% of DWidth on each side: with DWidth 800 that is x + 10 and width -
            // 20.
            ubones = new Rectangle(x + (0.0125f * DWidth), DHeight - Height, Width - (0.025f * DWidth), Height + hBonesShift);
            dbones = new Rectangle(x + (0.0125f * DWidth), Height, Width - (0.025f * DWidth), Height + hBonesShift);
            // The front bone starts at the right edge of bones and is 75% as wide, so bones 80
            // wide give a 60-wide strip.
            fbones = new Rectangle(x + xBonesShift + Width + wBonesShift, y + yBonesShift, (Width + wBonesShift) * (75f / 100f), Height + hBonesShift);
        }
        if (Gdx.graphics != null)
        {
            // A frozen sprite holds its main frame while the effect keeps animating. Without
            // Gdx.graphics neither clock advances.
            if (!isFrozen)
            {
                elapsedTime += Gdx.graphics.getDeltaTime();
            }
            elapsedEffectTime += Gdx.graphics.getDeltaTime();
        }
        batch.setColor(color);
        if (drawMain)
        {
            // Passing true to getKeyFrame loops the animation even in NORMAL mode, so a one-shot
            // animation is detected with isAnimationFinished rather than by staying on its last
            // frame.
            toDraw = (TextureRegion) animation.get(AnimationToPlay).getKeyFrame(elapsedTime, true);
            // When flipped, the sprite is drawn from x + Width with a negative width and an origin
            // moved by -Width, so the image mirrors in place instead of jumping one width left.
            // With enableAutoFlipRotation the angle is negated so the rotation mirrors as well.
            batch.draw(toDraw, (this.flipx ? x + Width : x) + shiftX, (this.flipy ? y + Height : y) + shiftY, (this.flipx ? OrigX - Width : OrigX), (this.flipy ? OrigY - Height : OrigY), (this.flipx ? -Width * scaleDirx - extraW : Width * scaleDirx + extraW), (this.flipy ? -Height * scaleDiry - extraH : Height * scaleDiry + extraH), ScaleX, ScaleY, (this.flipx && enableAutoFlipRotation ? -Rotation : Rotation));

        }
        if (EffectAnimation.size > 0 && drawEffect)
        {
            // An effect index out of range is skipped instead of failing.
            if (EffectToPlay < EffectAnimation.size)
            {
                batch.setColor(EffectColor);
                batch.draw((TextureRegion) EffectAnimation.get(EffectToPlay).getKeyFrame(elapsedEffectTime, true), xe, ye, we, he);
            }
        }
        batch.setColor(Color.WHITE);//is suggested otherwise could affect other sprites if not set white again
    }

    public float getX()
    {
        // getX adds shiftX but setX does not subtract it, so setX(getX()) moves the sprite by
        // shiftX.
        return x + shiftX;

    }

    /**
     * used to setup x
     * @param x 
     */
    public void setX(float x)
    {
        this.x = x;
    }

    public float getY()
    {
        return y + shiftY;
    }

    public void setY(float y)
    {
        this.y = y;
    }

    public void setXY(float xK, float yK)
    {
        // Takes fractions of the device size, unlike setX and setY which take pixels: xK 0.5 with
        // DWidth 800 puts x at 400.
        this.x = xK * DWidth;
        this.y = yK * DHeight;
    }

    /**
     * the following are ratios of the device width and height
     * @param scaleW 
     * @param scaleH 
     */
    public void setSize(float scaleW, float scaleH)
    {
        // The ratios are kept so resize can rebuild the size: 0.1 with DWidth 1280 gives Width
        // 128. DWidth and DHeight must be set before this call, or the size comes out 0.
        Width_Por = scaleW;
        Height_Por = scaleH;
        Width = scaleW * DWidth;
        Height = scaleH * DHeight;
    }

    public float getXFrom()
    {
        return Xfrom;
    }

    public void setXFrom(float value)
    {
        Xfrom = value;
    }

    public float getYFrom()
    {
        return Yfrom;
    }

    public void setYFrom(float value)
    {
        Yfrom = value;
    }

    public float getXTo()
    {
        return Xto;
    }

    public void setXTo(float value)
    {
        Xto = value;
    }

    public float getYTo()
    {
        return Yto;
    }

    public void setYTo(float value)
    {
        Yto = value;
    }

    /**
     * sets the scale applied directly to the drawn width and height
     * @param dx
     * @param dy 
     */
    public void setScaleDirectly(float dx, float dy)
    {
        scaleDirx = dx;
        scaleDiry = dy;
    }

    public void setExtraSize(float extraWidth, float extraHeight)
    {
        extraW = extraWidth;
        extraH = extraHeight;
    }

    public void setShiftX(float shiftX)
    {
        this.shiftX = shiftX;
    }

    public void setShiftY(float shiftY)
    {
        this.shiftY = shiftY;
    }

    public void setSize(double scaleW, double scaleH)
    {
        Width_Por = (float) scaleW;
        Height_Por = (float) scaleH;
        Width = Width_Por * DWidth;
        Height = Height_Por * DHeight;
    }

    //multiply width and height by scale up and down as per user choice, allows maniplation of percentages in game
    public float getWidth()
    {
        // A sprite 100 wide with ScaleX 2, scaleDirx 1 and extraW 10 reports 210.
        return Width * ScaleX * scaleDirx + extraW;
    }

    public void setWidth(float width)
    {
        Width = width;
    }

    public float getHeight()
    {
        return Height * ScaleY * scaleDiry + extraH;
    }

    public void setHeight(float height)
    {
        Height = height;
    }

    public void Flipx(boolean flip)
    {
        this.flipx = flip;
    }

    public void Flipy(boolean flip)
    {
        this.flipy = flip;
    }

    public void setAnimationSpeed(float speed, int AnimationNumber_index)
    {
        // Unlike addAnimation, this takes the frame duration in seconds rather than frames per
        // second; getAnimationSpeed returns the total duration.
        this.animation.get(AnimationNumber_index).setFrameDuration(speed);
    }

    public float getAnimationSpeed(int AnimationNumber_index)
    {
        return this.animation.get(AnimationNumber_index).getAnimationDuration();
    }

    /**
     * refreshes bones and updates x, y and rotation using the update method
     */
    public void Update()
    {
        // Bones are taken before moving, so after Update they trail the new position until the
        // next draw. An update method must have been set with setUpdateMethod first.
        bones = new Rectangle(x + xBonesShift, y + yBonesShift, Width + wBonesShift, Height + hBonesShift);
        this.x = updateMethod.updateX(x);
        this.y = updateMethod.updateY(y);
        this.Rotation = updateMethod.updateAng(Rotation);
    }

    public UpdateMethod getUpdateMethod()
    {
        return updateMethod;
    }

    public void setUpdateMethod(UpdateMethod updateMethod)
    {
        // The method gets a back reference to this sprite, and upd keeps its TYPE for getUPD.
        this.updateMethod = updateMethod;
        this.upd = updateMethod.TYPE;
        this.updateMethod.setReference(this);
    }

    public void setDrawMain(boolean draw)
    {
        this.drawMain = draw;
    }

    /**
     * allows updating effect that follows main sprite on same relative positions: the effect will be on center...
     */
    public void UpdateEffect()
    {
        if (EffectAnimation.size > 0 && EffectToPlay <= EffectAnimation.size)
        {
            if (EffectFollowOwner)
            {
                // Centers the effect on the sprite: a sprite at x 100 and 50 wide has its middle
                // at 125, so an effect 20 wide lands at 115.
                setEffectX(this.getMidXPoint() - we / 2);
                setEffectY(this.getMidYPoint() - he / 2);
            }
            else
            {
                // A detached effect scrolls with the map by AXIS_X_SPEED taken as a fraction of
                // device width and rounded: 0.002 with DWidth 1000 moves it 2 left per call, so
                // this is meant to run once per frame.
                setEffectX(xe - Math.round(MapBuilderClient.Map.AXIS_X_SPEED * DWidth));
            }

        }
    }

    /**
     * to prevent collision use this method by invalidating or validating it
     * @param collision 
     */
    public void SetInvalidForCollision(boolean collision)
    {
        InvalidForCollision = collision;
    }

    public boolean getValidation()
    {
        return InvalidForCollision;
    }

    public void ScheduleDestruction(float timeDelay, boolean InvalidForCollision)
    {
        // The collision state applies at once; the sprite is only flagged after the delay, and
        // removing it is left to whoever checks GetDestroyed.
        this.InvalidForCollision = InvalidForCollision;
        Timer.schedule(new Task()
        {
            @Override
            public void run()
            {//runs after timer delay
                SetDestroyed(true);
            }
        }, timeDelay);
    }

    public void ScheduleValidation(float timeDelay, final boolean InvalidForCollision)
    {
        Timer.schedule(new Task()
        {
            @Override
            public void run()
            {//runs after timer delay
                GameSprite.this.InvalidForCollision = InvalidForCollision;
            }
        }, timeDelay);
    }

    public void InvalidAndScheduleValidation(float timeDelay, final boolean InvalidForCollision)
    {
        // Sets the given state now and its opposite after the delay, so passing true makes the
        // sprite ignore collisions for timeDelay seconds.
        this.InvalidForCollision = InvalidForCollision;
        Timer.schedule(new Task()
        {
            @Override
            public void run()
            {//runs after timer delay
                //then validate again
                GameSprite.this.InvalidForCollision = !InvalidForCollision;
            }
        }, timeDelay);
    }

    public void ScheduleEffect(float timeDelay, int EffectToPlay2)
    {
        if (!InvalidForCollision)
        {
            UpdateEffect();
            drawEffect = true;
            this.EffectToPlay = EffectToPlay2;
            // health carries the index of the running effect while it shows and returns to -1, the
            // constructor default, when the timer fires; a value set with setSpriteHealth is
            // overwritten either way. Nothing happens while the sprite is invalid for collision.
            health = EffectToPlay2;
            Timer.schedule(new Task()
            {
                @Override
                public void run()
                {
                    //runs after timer delay
                    drawEffect = false;
                    health = -1;
                }
            }, timeDelay);
        }
    }

    public float GetEffectDuration(int Effect_Index)
    {
        return this.EffectAnimation.get(Effect_Index).getAnimationDuration();
    }

    public float GetAnimationDuration(int Effect_Index)
    {
        return this.animation.get(Effect_Index).getAnimationDuration();
    }

    public float GetElapsedTime()
    {
        return elapsedTime;
    }

    public String getCurrentFrameId()
    {
        return animation.get(AnimationToPlay).getKeyFrame(elapsedTime).toString();
    }

    public int getCurrentAnimation()
    {
        return AnimationToPlay;
    }

    public void setSpriteColor(float r, float g, float b, float a)
    {
        color = new Color(r, g, b, a);
    }

    public void setSpriteColor(Color c)
    {
        // Keeps the passed object, so later changes to it tint the sprite too.
        color = c;
    }

    public void setEffectColor(float r, float g, float b, float a)
    {
        EffectColor = new Color(r, g, b, a);
    }

    /**
     * check if sprite have collided with passed sprite
     * @param MSprite
     * @return 
     */
    public boolean GetCollision(GameSprite MSprite)
    {
        // Only this sprite's rotation state picks the polygon or the rectangle test, and only this
        // sprite's InvalidForCollision is checked; the other sprite's flag plays no part.
        if (this.isRotating)
        {
            return Intersector.overlapConvexPolygons(BonesToPolygon(), MSprite.BonesToPolygon(), null) && !InvalidForCollision;
        }
        else
        {
            return Intersector.overlaps(bones, MSprite.bones) && !InvalidForCollision;
        }
    }

    /**
     * check if sprite have collided with passed rectangle
     * @param bones
     * @return 
     */
    public boolean GetCollision(Rectangle bones)
    {
        return Intersector.overlaps(this.bones, bones) && !InvalidForCollision;
    }

    /**
     * intersection with rotated sprites, or of rotated sprites with non rotated sprites
     * @param s2
     * @return extracted polygon from this two
     */
    public Polygon getIntersection(GameSprite s2)
    {
        Polygon p = new Polygon();
        Intersector.intersectPolygons(this.BonesToPolygon(), s2.BonesToPolygon(), p);
        return p;
    }

    /**
     * @return the bones in ertanguar type where [0] is p1.x, [1] is p1.y, [2] is p2.x, [3] is p2.y, [4] is p3.x, [5] is p3.y, [6] is p4.x and [7] is p4.y
     */
    public float[] getBone()
    {
        return new float[]
        {
            bones.x, bones.y, bones.x + bones.width, bones.y, bones.x, bones.y + bones.height, bones.x + bones.width, bones.y + bones.height
        };
    }

    /**
     * use this method to get current bones in Polygon, that will consider rotation if any
     * @return gamesprite bones as polygon
     */
    public Polygon BonesToPolygon()
    {
        // Corners go round the rectangle in order, as a polygon outline needs; getBone lists them
        // in another order and does not suit building a Polygon.
        float[] corners =
        {
            bones.x, bones.y, bones.x + bones.width, bones.y, bones.x + bones.width, bones.y + bones.height, bones.x, bones.y + bones.height
        };
        Polygon p2 = new Polygon(corners);
        // The vertices are in world coordinates, so the rotation origin is too: the sprite
        // position, including shiftX and shiftY, plus the rotation center.
        p2.setOrigin(this.getX()+this.getXc(), this.getY()+this.getYc());
        p2.rotate(this.getRotation());
        return p2;
    }

    /**
     * returns true if any bones of this sprite and the sprite passed as paramenter have a collision
     * @param sprite_
     * @return 
     */
    public boolean GetFullCollision(GameSprite sprite_)
    {
        return this.GetGroundCollision(sprite_) || this.GetTopHeadCollision(sprite_) || this.GetRightLeftCollision(sprite_) || this.GetLeftRightCollision(sprite_) || this.GetTopBotCollision(sprite_);
    }

    /**
     * check if passed sprite have collided with sprite's bottom bones(from down to up)
     * @param sprite_
     * @return 
     */
    public boolean GetGroundCollision(GameSprite sprite_)
    {
        // Compares this sprite's bottom strip with the other's top strip; bdown may sit up to 2
        // pixels below and up to 4 pixels above the other's strip and still count.
        return bdown.y + 2 > sprite_.getTopBone().y && bdown.y + bdown.height - 4 < sprite_.getTopBone().y + sprite_.getTopBone().height && bdown.x + bdown.width > sprite_.getTopBone().x && bdown.x < sprite_.getTopBone().x + sprite_.getTopBone().width;
    }

    /**
     * check if passed sprite have collided with sprite's top bones (from up to down)
     * @param sprite_
     * @return 
     */
    public boolean GetTopHeadCollision(GameSprite sprite_)
    {
        return btop.y + 2 > sprite_.getDownBone().y && btop.y + btop.height - 4 < sprite_.getDownBone().y + sprite_.getDownBone().height && btop.x + btop.width > sprite_.getDownBone().x && btop.x < sprite_.getDownBone().x + sprite_.getDownBone().width;
    }

    /**
     * check if passed sprite have collided with sprite's left bones (from left to right) 
     * @param sprite_
     * @return 
     */
    public boolean GetRightLeftCollision(GameSprite sprite_)
    {
        // This sprite's right strip against the other's left strip, with the same 2 and 4 pixel
        // slack in x; in y the strips must overlap by more than a few pixels.
        return bright.x + 2 > sprite_.getLeftBone().x && bright.x + bright.width - 4 < sprite_.getLeftBone().x + sprite_.getLeftBone().width && bright.y + bright.height - 2 > sprite_.getLeftBone().y && bright.y + 4 < sprite_.getLeftBone().y + sprite_.getLeftBone().height;
    }

    /**
     * check if passed sprite have collided with sprite's right bones (from right to left)
     * @param sprite_
     * @return 
     */
    public boolean GetLeftRightCollision(GameSprite sprite_)
    {
        // Mirror of GetRightLeftCollision: this sprite's left strip against the other's right
        // strip.
        return bleft.x + 2 > sprite_.getRightBone().x && bleft.x + bleft.width - 4 < sprite_.getRightBone().x + sprite_.getRightBone().width && bleft.y + bleft.height - 2 > sprite_.getRightBone().y && bleft.y + 4 < sprite_.getRightBone().y + sprite_.getRightBone().height;
    }

    /**
     * check if passed sprite have collided with sprite's top, down, etc
     * @param sprite_
     * @return 
     */
    public boolean GetTopBotCollision(GameSprite sprite_)
    {
        // This sprite's top strip against the other's bottom strip, with 2 pixels of slack on each
        // side.
        return btop.y + 2 > sprite_.getDownBone().y && btop.y + btop.height - 2 < sprite_.getDownBone().y + sprite_.getDownBone().height && btop.x + btop.width > sprite_.getDownBone().x && btop.x < sprite_.getDownBone().x + sprite_.getDownBone().width;
    }

    /**
     * return collision with specific side bones, coded similar to serder method directions: LEFT, RIGHT, UP, etc
     * @param s
     * @param side
     * @return 
     */
    public boolean getCollision(GameSprite s, String side)
    {
        side = side.toUpperCase();
        if (side.contains("TOP"))
        {

        }
        return false;
    }

    public float getXScale()
    {
        return ScaleX;
    }

    public float getYScale()
    {
        return ScaleY;
    }

    /**
     * recalculates width and height from the stored ratios
     * @param ScreenWidth
     * @param ScreenHeight 
     */
    public void resize(int ScreenWidth, int ScreenHeight)
    {
        // Rebuilds from the ratios given to setSize, so sizes set through setWidth, setHeight or
        // ScaleSprite are lost here.
        Width = Width_Por * ScreenWidth;
        Height = Height_Por * ScreenHeight;
    }

    /**
     * dispose all used animations assisting gc
     */
    public void dispose()
    {
        // After dispose, draw and the animation methods must not be called on this sprite.
        animation = null;
        EffectAnimation = null;
        Frames = null;
        EffectFrames = null;
        bones = null;
    }

    public Rectangle getBones()
    {
        return bones;
    }

    public Rectangle getDownBone()
    {
        return bdown;
    }

    public Rectangle getTopBone()
    {
        return btop;
    }

    public Rectangle getLeftBone()
    {
        return bleft;
    }

    public Rectangle getRightBone()
    {
        return bright;
    }

    public float getBoneX()
    {
        return xBonesShift;
    }

    public float getBoneY()
    {
        return yBonesShift;
    }

    public float getBoneW()
    {
        return wBonesShift;
    }

    public float getBoneH()
    {
        return hBonesShift;
    }

    public void setBonesShift(float x, float y, float w, float h)
    {
        xBonesShift = x;
        yBonesShift = y;
        wBonesShift = w;
        hBonesShift = h;
    }

    /**
     * for health control from other sprites, this sprite, or the effect
     * @param health 
     */
    public void setSpriteHealth(int health)
    {
        this.health = health;
    }

    /**
     * current sprite health
     * @return 
     */
    public int getSpriteHealth()
    {
        return this.health;
    }

    public float getXc()
    {
        return OrigX;
    }

    public float getYc()
    {
        return OrigY;
    }

    public void setRotationCenter(float xc, float yc)
    {
        OrigX = xc;
        OrigY = yc;
    }

    public float getRotation()
    {
        return Rotation;
    }

    public void setRotation(float degree)
    {
        // isRotating is never cleared in this class, so once any rotation is set, even back to 0,
        // GetCollision keeps using the polygon test.
        isRotating = true;
        Rotation = degree;
    }

    /**
     * scale up and down the passed value by specified amount
     * @param x
     * @param y 
     */
    public void ScaleTexture(float x, float y)
    {
        ScaleX = x;
        ScaleY = y;
    }

    /**
     * scale up and down sprites width and height by passed values
     * @param x
     * @param y 
     */
    public void ScaleSprite(float x, float y)
    {
        Width *= x;
        Height *= y;
    }

    /**
     * enables up, down and front bones for collision checks
     * @param Enable 
     */
    public void setAllBones(boolean Enable)
    {
        EnableAllBones = Enable;
    }

    public Rectangle getUBones()
    {
        return ubones;
    }

    public Rectangle getDBones()
    {
        return dbones;
    }

    public Rectangle getFBones()
    {
        return fbones;
    }

    /**
     * check if front bones collide with the passed sprite's bones
     * @param sprite
     * @return 
     */
    public boolean getFrontCollision(GameSprite sprite)
    {
        return Intersector.overlaps(fbones, sprite.bones) && !InvalidForCollision;
    }

    public boolean getDownCollision(GameSprite sprite)
    {
        return Intersector.overlaps(dbones, sprite.bones) && !InvalidForCollision;
    }

    public boolean getUpCollision(GameSprite sprite)
    {
        return Intersector.overlaps(ubones, sprite.bones) && !InvalidForCollision;
    }

    /**
     * returns if collision bones are enabled
     * @return 
     */
    public boolean getAllBonesState()
    {
        return EnableAllBones;
    }

    public boolean getDangerous()
    {
        return dangerous;
    }

    public void setDangerous(boolean dangerousState)
    {
        this.dangerous = dangerousState;
    }

    public boolean getGood()
    {
        return Good;
    }

    public void setGood(boolean Good)
    {
        this.Good = Good;
    }

    /**
     * find out if the animation has finished running or the elapsed time has exceeded the animation duration
     * @param index
     * @return 
     */
    public boolean isAnimationFinished(int index)
    {
        // Compares the shared elapsedTime with the given animation's duration, so reset the time
        // when switching animations.
        return elapsedTime > getAnimationDuration(index);
    }

    /**
     * reset elapsed time so we can calculate it again
     */
    public void ResetElapsedTime()
    {
        elapsedTime = 0f;
    }

    public void setElapsedTime(float time)
    {
        elapsedTime = time;
    }

    public void swapAnimations(int anim1, int anim2)
    {
        animation.swap(anim1, anim2);
    }

    /**
     * swaps animation set to be played with passed
     * @param withAnimation 
     */
    public void swapCurrent(int withAnimation)
    {
        animation.swap(AnimationToPlay, withAnimation);
    }

    public float getAnimationDuration(int animation)
    {
        return this.animation.get(animation).getAnimationDuration();
    }

    /**
     * returns x of the sprite's middle point
     * @return 
     */
    public float getMidXPoint()
    {
        return this.getX() + this.getWidth() / 2;
    }

    public float getMidYPoint()
    {
        return this.getY() + this.getHeight() / 2;
    }

    /**
     * reset effect elapsed time eg, make enough to draw effect until its animation is finished
     */
    public void ResetElapsedEffectTime()
    {
        elapsedEffectTime = 0f;
    }

    /**
     * reset it x and y to origin, 0,0 also clear bones i.e if it is to be removed from scene
     */
    public void reset()
    {
        x = 0f;
        y = 0f;
        // draw rebuilds bones from x and y, so this zero box lasts only until the next draw.
        bones = new Rectangle(0,0,0,0);
    }

    /**
     * stops drawing the effect and resets its elapsed time
     */
    public void resetEffects()
    {
        drawEffect = false;
        elapsedEffectTime = 0f;
    }

    public void setSpeed(float x, float y)
    {
        this.speedX = x;
        this.speedY = y;

    }

    public float getSpeedX()
    {
        return speedX;
    }

    public void setSpeedX(float x)
    {
        this.speedX = x;
    }

    public float getSpeedY()
    {
        return speedY;
    }

    public void setSpeedY(float y)
    {
        this.speedY = y;
    }

    /**
     * freezes or unfreezes the main sprite animation
     * @param freezeMainAnimation 
     */
    public void setFrozenAnimation(boolean freezeMainAnimation)
    {
        this.isFrozen = freezeMainAnimation;
    }

    /**
     * @return sprite color as "r,g,b,a" in 0-255 values
     */
    public String getColor()
    {
        // Channels are truncated, so 0.5 becomes 127.
        return (int) (color.r * 255) + "," + (int) (color.g * 255) + "," + (int) (color.b * 255) + "," + (int) (color.a * 255);
    }

    public Color getColor(boolean activate)
    {
        return color;
    }

    public boolean isClicked(float mouseX, float mouseY)
    {
        // Edges do not count, and a hidden main sprite never reports a click; the box uses the
        // scaled getWidth and getHeight.
        return mouseX > this.getX() && mouseX < this.getX() + this.getWidth() && mouseY > this.getY() && mouseY < this.getY() + this.getHeight() && drawMain;
    }

    public String getCurrentAnimationPlayMode()
    {
        if (this.animation.get(AnimationToPlay).getPlayMode() == PlayMode.NORMAL)
        {
            return "NORMAL";
        }
        else if (this.animation.get(AnimationToPlay).getPlayMode() == PlayMode.LOOP_PINGPONG)
        {
            return "PINGPONG";
        }
        else if (this.animation.get(AnimationToPlay).getPlayMode() == PlayMode.LOOP)
        {
            return "LOOP";
        }
        else if (this.animation.get(AnimationToPlay).getPlayMode() == PlayMode.LOOP_REVERSED)
        {
            // LOOP_REVERSED maps to "REVERSED"; the non-looping REVERSED mode falls through to
            // "NORMAL".
            return "REVERSED";
        }
        else if (this.animation.get(AnimationToPlay).getPlayMode() == PlayMode.LOOP_RANDOM)
        {
            return "RANDOM";
        }
        return "NORMAL";
    }

    public boolean isXFlipped()
    {
        return flipx;
    }

    public boolean isYFlipped()
    {
        return flipy;
    }

    public boolean isAnimationFrozen()
    {
        return isFrozen;
    }

    public int getUPD()
    {
        return upd;
    }

    public void setBringToFront(boolean bringToFront)
    {
        this.bringToFront = bringToFront;
    }

    public boolean isBroughtToFront()
    {
        return bringToFront;
    }

    public void setFixedSpeed(float speedX, float speedY)
    {
        FixedSpeedX = speedX;
        FixedSpeedY = speedY;
    }

    public void setAdditionalFixedSpeed(float speedX, float speedY)
    {
        FixedSpeedXADD = speedX;
        FixedSpeedYADD = speedY;
    }

    public float getFixedSpeedX()
    {
        // The additional fixed speed is added on top: 3 plus 1 gives 4.
        return FixedSpeedX + FixedSpeedXADD;
    }

    public float getFixedSpeedY()
    {
        return FixedSpeedY + FixedSpeedYADD;
    }

    /**
     * get currently int counter value
     * @return 
     */
    public int getCounterValue()
    {
        return COUNTER;
    }

    /**
     * The float overload sets COUNTERF and the int one COUNTER, so setCounterValue(5) and
     * setCounterValue(5f) change different counters.
     */
    public void setCounterValue(float float_)
    {
        COUNTERF = float_;
    }

    /**
     * set the Predefined counter int value
     * @param int_ 
     */
    public void setCounterValue(int int_)
    {
        COUNTER = int_;
    }

    /**
     * get currently floating counter value
     * @return 
     */
    public float getCounterFValue()
    {
        return COUNTERF;
    }

    /**
     * reset the dedicated general predefined counter value
     */
    public void resetCounter()
    {
        COUNTER = 0;
    }

    /**
     * reset the predefined Fcounter
     */
    public void resetCounterF()
    {
        COUNTERF = 0f;
    }

    /**
     * starts timer1, which is increased on each draw and reset to 0 once it exceeds the limit
     * @param step value added on each draw
     * @param limit value after which timer1 resets
     */
    public void startTimer1(float step, float limit)
    {
        enableTimer1 = true;
        this.timer1const = step;
        this.timer1Limit = limit;
    }

    /**
     * return timer1 curently set value
     * @return 
     */
    public float getTimer1Value()
    {
        return timer1;
    }

    /**
     * return sprite tag
     * @return 
     */
    public String getTag()
    {
        return tag;
    }

    /**
     * stet sprite tag
     * @param t
     */
    public void setTag(String t)
    {
        tag = t;
    }

    /**
     * sets relative speed in x and y
     * @param relativeX
     * @param relativeY 
     */
    public void setRelativeSpeed(float relativeX, float relativeY)
    {
        RelativeSpeedX = relativeX;
        RelativeSpeedY = relativeY;
    }

    public float getRelativeSpeedX()
    {
        return RelativeSpeedX;
    }

    public float getRelativeSpeedY()
    {
        return RelativeSpeedY;
    }

    /**
     * return the curretly set sprite direction in this axis, either 1 to x+, -1, of x-
     * @return 
     */
    public int getXDirection()
    {
        return direction_x;
    }

    /**
     * sets the curretly set sprite direction in this axis, either 1 to x+, -1, of x-
     * @param dx 
     */
    public void setXDirection(int dx)
    {
        if (dx > 0)
        {
            // Any value above 0 gives 1, and 0 or below gives -1; the direction is 0 only until
            // first set.
            direction_x = 1;
        }
        else
        {
            direction_x = -1;
        }
    }

    /**
     * return the curretly set sprite direction in this axis, either 1 to y+, -1, of y-
     * @return 
     */
    public int getYDirection()
    {
        return direction_y;
    }

    /**
     * sets the curretly set sprite direction in this axis, either 1 to y+, -1, of y-
     * @param dx 
     */
    public void setYDirection(int dx)
    {
        if (dx > 0)
        {
            direction_y = 1;
        }
        else
        {
            direction_y = -1;
        }
    }

    public class UpdateMethodList
    {

        public final static int NONE = 0, UPDATE = 1, UPDATE_LINE = 2, UPDATE_BY_SETTING = 3;
    }
}
