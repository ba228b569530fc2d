package GameSetup;

/**
 * Holds one difficulty: a board of NumberOfRow by NumberOfCol cards played either against a
 * countdown or with a number of lives.
 */
public class DificultDefinition {
    public float  StartTime=0;//time  to solve in seconds
    public int NumberOfRow=0;//number of card rows
    public int NumberOfCol=0;//number of card columns
    public int Lives=0;//number of errors allowed for normal mode
    public boolean isTimer=false; //flag to the game when uses the timer instead of Lives. default is false
    int gamemode=0;
    private float timer=0;

    /**
     * Timer mode. Pass a float literal such as 60f, because an int first argument selects the
     * lives constructor instead.
     */
    public DificultDefinition(float StartTime,int NumberOfRow, int NumberOfCol, int gamemode){
        this.StartTime=StartTime;
        this.NumberOfCol=NumberOfCol;
        this.NumberOfRow=NumberOfRow;
        this.isTimer=true;
        this.timer=StartTime;
        this.gamemode=gamemode;
    }

    public DificultDefinition(int Lives, int NumberOfRow, int NumberOfCol, int gamemode){
        this.Lives=Lives;
        this.NumberOfCol=NumberOfCol;
        this.NumberOfRow=NumberOfRow;
        this.isTimer=false;
        this.gamemode=gamemode;
    }

    /**
     * Each call takes 0.0167 off while timer is not negative, so it ends just below zero.
     * StartTime 30 runs out after about 1797 calls.
     */
    public void act(){
    if(this.isTimer){
        if(timer>=0){
            //one frame step at 60 frames per second
            timer=timer-0.0167f;
        }
    }
    }

    public int getMode(){
        return this.gamemode;
    }

}
