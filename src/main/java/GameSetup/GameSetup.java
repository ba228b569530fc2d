package GameSetup;

public class GameSetup {

    /**
     * Every field here is static, so this is game-wide state shared by all screens. Values last
     * for the whole process unless something reassigns them.
     */
    public static long CURRENT_LEVEL=1;

    public static long CURRENT_LIVE=5;

    public static long CURRENT_POINTS=0;

    public static long BEST_POINTS=0;

    /*
    variable to handle replay.
     */
    public static int NUMBER_OF_PLAYS=0;

    /*
      Game language initialized as being english
   */
    public static int GAME_LANGUAGE=LanguageList.LANGUAGE_ENGLISH;


    /*
       Game sounds or music setup
     */
    public static boolean ENABLE_SOUND=true;
    public static boolean ENABLE_MUSIC=true;

    /*
    Delay between button clicks, in seconds.
    */
    public static float BUTTON_DELAY;

    //static setup to handle the number of TAPS in total and level
    public static long TRIES=0;

    //Things used as achievements:
    
    //achievements ids
    public static final String achievementTheFirst = "YOUR_ACHIEVEMENT_ID_THE_FIRST";
    public static final String achievementDoingWell = "YOUR_ACHIEVEMENT_ID_DOING_WELL";
    public static final String achievementGreat = "YOUR_ACHIEVEMENT_ID_GREAT";
    public static final String achievementUnstoppable = "YOUR_ACHIEVEMENT_ID_UNSTOPPABLE";
    public static final String achievement16Cards = "YOUR_ACHIEVEMENT_ID_16_CARDS";
    public static final String achievement24Cards = "YOUR_ACHIEVEMENT_ID_24_CARDS";
    public static final String achievement36Cards = "YOUR_ACHIEVEMENT_ID_36_CARDS";
    public static final String achievement42Cards = "YOUR_ACHIEVEMENT_ID_42_CARDS";

    //achieved flags achievements

    public static boolean achievementTheFirst_flag=false;
    public static boolean achievementDoingWell_flag=false;
    public static boolean achievementGreat_flag=false;
    public static boolean achievementUnstoppable_flag=false;
    public static boolean achievement16Cards_flag=false;
    public static boolean achievement24Cards_flag=false;
    public static boolean achievement36Cards_flag=false;
    public static boolean achievement42Cards_flag=false;


    //Leaderboards' Ids

    public static final String RANK_LIVE_ID = "YOUR_LEADERBOARD_ID_LIVE";
    public static final String RANK_TIME_ID = "YOUR_LEADERBOARD_ID_TIME";

    public static boolean leaderboardRanked_flag=false;

    //Best time passing each level variables

    //time to respond using normal mode:

    public static long BEST_TIME=-1;
    /**
     * All best times start at -1, which is below any elapsed time. A plain "smaller is better"
     * comparison would therefore never replace it.
     */
    public static long BEST_TIME_16=-1;
    public static long BEST_TIME_24=-1;
    public static long BEST_TIME_36=-1;
    public static long BEST_TIME_42=-1;

    //time to respond using ranked mode:

    public static long BEST_TIME_RANKED_TIME=-1;

    //setup class to handle the languages options

    public class LanguageList {

        //availabe languages as Integers
        public static final int LANGUAGE_PORTUGUESE = 0;//portuguese language
        /**
         * These are plain ints, so GAME_LANGUAGE accepts any int. Only 0, 1 and 2 are defined
         * here.
         */
        public static final int LANGUAGE_ENGLISH = 1;//english language
        public static final int LANGUAGE_ESPANISH = 2;//espanish language

    }

    /*Imagens fontes do game*/
    public static String GAME_FNT="data/fonts/nova.fnt";
    /**
     * Each .fnt must stay paired with its page image: nova.fnt with nova.png, and turtle2.fnt with
     * turtle2.png.
     */
    public static String GAME_FNT2="data/fonts/turtle2.fnt";
    public static String GAME_FNT_PNG="data/fonts/nova.png";
    public static String GAME_FNT_PNG2="data/fonts/turtle2.png";
    public static final float GAME_FNT_MULTIPLIER=2f;//the companion scale between the .fnt/png scale and world size
    public static int GAME_ADS_CONTER=-1;
    public static int GAME_ADS_CONTER_ENDS=0;
    public static int GAME_ADS_CONTER_RETRY=0;
    /**
     * BUTTON_DELAY and this field have no initializer, so both read 0 until assigned.
     */
    public static int ADS_INTERSTICIAL_FREQUENCY;
    /**
     * The X and Y scales differ, so card text is stretched unevenly: 0.0012 / 0.0007 makes X about
     * 1.7 times Y.
     */
    public static float CARD_FONT_SCALE_X = 0.0012f;
    public static float CARD_FONT_SCALE_Y = 0.0007f;

}
