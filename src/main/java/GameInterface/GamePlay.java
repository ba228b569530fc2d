/*
 * Runs one memory-card game screen on libGDX: it deals shuffled pairs of animal cards onto a grid,
 * turns taps into pair selections, scores matches and misses, and ends a round when the board is
 * empty or, in lives modes, when lives run out. The constructor loads assets and buttons, then
 * builds the card deck and the first board. After that, render draws the board and panel through
 * draw, advances the clock in timed modes and, via removeDestroyed, drops matched cards and checks
 * for the end. Tap handling, the delayed tasks scheduled on libGDX's Timer and the per-frame
 * drawing all share the board list, the two selected cards and the blockClick and SelectConter
 * flags. Scores, lives, levels, best times and achievement flags live in GameSetup static fields
 * and are saved through the game's settings.
 */
package GameInterface;

import GameComponent.GameCard;

import GameSetup.DificultDefinition;
import GameSetup.GameSetup;

import ObneTro.MapBuilderClient;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.mygdx.game.MyGdxGame;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

public class GamePlay {

    /**
     * Static so that other code can read the clock. TimerExpired is only set by the countdown in
     * doTimerRwd, and resetTimer clears both flags.
     */
    public static boolean TimerExpired = false;
    public static boolean enableTimer = false;
    /**
     * The clock shown as mm:ss. doTimer counts it up, and expire_time is the minute value
     * doTimerRwd leaves once its countdown runs out.
     */
    public static int minutes, secounds, expire_time = 29;
    /**
     * Mode ids compared with DificultDefinition.getMode(). GAME_CARDS_0 and GAME_CARDS_16 both
     * equal 1, so a mode of either value matches the GAME_CARDS_16 cases in the switches below.
     */
    public static final int GAME_CARDS_0 = 1;
    public static final int GAME_CARDS_16 = 1;
    public static final int GAME_CARDS_24 = 2;
    public static final int GAME_CARDS_36 = 3;
    public static final int GAME_CARDS_42 = 4;
    public static final int GAME_CARDS_RANKED_LIVES = 5;
    public static final int GAME_CARDS_RANKED_TIME = 6;
    public int GameMode = GAME_CARDS_16;
    int[][] Clevel;
    /**
     * Maps a card id to the name passed to GameCard. loadDeck fills it with keys 1 to 57, the same
     * range getRndMatrix draws from.
     */
    Map<Integer, String> deck = new HashMap<Integer, String>();
    /**
     * Cards on screen. Matched cards stay in this list, marked destroyed, until removeDestroyed
     * takes them out at the end of a frame.
     */
    ArrayList<GameCard> board = new ArrayList<GameCard>();
    /**
     * card1 and card2 are the pair being compared. The delayed tasks in checkForMatch read them
     * 0.35 s later, which is why new taps are blocked in the meantime.
     */
    GameCard card, card1, card2, tempCARD;
    /**
     * How many cards of the current pair are face up: 0, 1 or 2. It is set back to 0 by the tasks
     * in checkForMatch and by generateBoard.
     */
    int SelectConter = 0;
    /**
     * blockClick stops the tap handler during the opening reveal and while a pair waits to be
     * resolved. checkVictoryOnce keeps checkForVictory from ending the round again on later
     * frames.
     */
    boolean blockClick = false, checkVictoryOnce = true;
    int CardsRemoved = 0;
    /**
     * Set once the opening reveal is over; the menu button asks for confirmation only when this is
     * true.
     */
    boolean alreadyStarted = false;
    /**
     * Layout values are fractions of the screen width or height, multiplied by DefaultWidth or
     * DefaultHeight when used.
     */
    float xborder = 0.01f, startXFrom = xborder / 2, jumpX = 0.2f, startYFrom = 0.02f, yborder = 0.00f, jumpY = 0.15f;
    float spaceIcons = 0.14f, startIconsX = 0.085f;
    /**
     * shiftYBoard lifts the cards and the top panel; drawAndroid recomputes it every frame from
     * the banner height.
     */
    float shiftYBoard = 0.1f, ss = 0, scaleX = 0.2f;
    Random rgen = new Random();
    String CurrentRecord = "";
    /**
     * The fraction of a second carried between frames by doTimer and doTimerRwd.
     */
    float con = 0;
    /**
     * Holds the three buttons. It is the first processor in im, so button taps are seen before the
     * card handler sees them.
     */
    public Stage s = new Stage(new ScreenViewport());
    MyGdxGame mgdx;
    /**
     * Screen size, read once in the constructor; every layout value is scaled by these.
     */
    float DefaultWidth, DefaultHeight;
    /**
     * Reused to measure text, so that numbers can be centered by subtracting half their width.
     */
    GlyphLayout txt;
    Texture bc, bb, coin, star, topf, Bar, points, tries, Background;
    Music music;
    Sound click1, click2, correct, wrong;
    Skin skin, skin2, skin3;
    Button menu, retry, sound;
    InputProcessor ip;

    /**
     * Assets must be loaded before loadButtons, because loadButtons ends with updateSoundButton,
     * which plays or pauses music. loadDeck must run before generateBoard, which looks card names
     * up in deck.
     */
    public GamePlay(MyGdxGame mgdx) {
        this.mgdx = mgdx;
        DefaultWidth = Gdx.graphics.getWidth();
        DefaultHeight = Gdx.graphics.getHeight();
        // Matches the viewport to the window and centers the camera, so stage coordinates are
        // pixels counted from the bottom-left corner.
        s.getViewport().update((int) DefaultWidth, (int) DefaultHeight, true);

        txt = new GlyphLayout();

        Background = MapBuilderClient.gameLoader.getTexture("data/interface/wleves.png");
        bc = MapBuilderClient.gameLoader.getTexture("data/interface/bc.png");
        bb = MapBuilderClient.gameLoader.getTexture("data/interface/bb.png");
        coin = MapBuilderClient.gameLoader.getTexture("data/interface/coin.png");
        star = MapBuilderClient.gameLoader.getTexture("data/interface/star.png");
        topf = MapBuilderClient.gameLoader.getTexture("data/interface/topf.png");
        tries = MapBuilderClient.gameLoader.getTexture("data/interface/tries.png");
        Bar = MapBuilderClient.gameLoader.getTexture("data/interface/bar.png");
        points = MapBuilderClient.gameLoader.getTexture("data/interface/points.png");
        music = MapBuilderClient.gameLoader.getMusic("data/sound/bass" + MapBuilderClient.getPlatformSoundFormat());
        click1 = MapBuilderClient.gameLoader.getSound("data/sound/ckick1" + MapBuilderClient.getPlatformSoundFormat());
        click2 = MapBuilderClient.gameLoader.getSound("data/sound/ckick2" + MapBuilderClient.getPlatformSoundFormat());
        correct = MapBuilderClient.gameLoader.getSound("data/sound/correct" + MapBuilderClient.getPlatformSoundFormat());
        wrong = MapBuilderClient.gameLoader.getSound("data/sound/wrong" + MapBuilderClient.getPlatformSoundFormat());

        loadButtons();
        loadDeck();
        music.setLooping(true);

        // Handles taps on cards. It is added after the stage in im, so it only sees touches the
        // stage did not consume.
        ip = new InputProcessor() {

            @Override
            public boolean touchDown(int screenX, int screenY, int pointer, int button) {
                // Taps are ignored while the reveal is running or while a pair is waiting on its
                // 0.35 s task.
                if (!blockClick) {
                    for (GameCard gc : board) {
                        // Input reports y from the top of the screen, while cards are placed from
                        // the bottom, so y is flipped. On a 1920-pixel-high screen, a tap at y =
                        // 100 is tested at 1820.
                        if (gc.isCardTouched(Gdx.input.getX(), DefaultHeight - Gdx.input.getY())) {
                            // Once two cards are up, further matching cards in the same loop are
                            // ignored.
                            if (SelectConter < 2) {

                                gc.setSelected(true);
                                if (SelectConter == 0) {
                                    SelectConter++;
                                    if (GameSetup.ENABLE_SOUND) {
                                        click1.play();
                                    }
                                    card1 = gc;
                                    card1.setHideAnimal(false);
                                }
                                // This check runs right after the first branch may have raised the
                                // counter to 1 for the same card. The card1 != gc test is what
                                // stops a single tap from being taken as both cards of a pair.
                                if (SelectConter == 1) {
                                    if (card1 != gc) { //prevent user from double click!
                                        SelectConter++;
                                        if (GameSetup.ENABLE_SOUND) {
                                            click2.play();
                                        }
                                        blockClick = true;
                                        card2 = gc;
                                        //show
                                        card2.setHideAnimal(false);
                                        // The names are compared at once, but the outcome only
                                        // takes effect in a task 0.35 s later, so both faces stay
                                        // visible meanwhile.
                                        checkForMatch();
                                    }
                                }
                            }

                        }

                    }
                }

                // Returns false, so the tap is not reported as consumed.
                return false;
            }

            @Override
            public boolean touchUp(int screenX, int screenY, int pointer, int button) {
                return false;
            }

            @Override
            public boolean touchDragged(int screenX, int screenY, int pointer) {
                return false;
            }

            @Override
            public boolean mouseMoved(int screenX, int screenY) {
                return false;
            }

            @Override
            public boolean scrolled(float amountX, float amountY) {
                return false;
            }

            @Override
            public boolean keyDown(int keycode) {
                return false;
            }

            @Override
            public boolean keyUp(int keycode) {
                return false;
            }

            @Override
            public boolean keyTyped(char character) {
                return false;
            }

        };

        CurrentDificult = new DificultDefinition(5, 2, 2, GAME_CARDS_16);

        // The ads controller is given the screen name only on Android.
        if (Gdx.app.getType() == Application.ApplicationType.Android) {

            MyGdxGame.adsController.setTrackerScreenName("MemoryToon");

        }
        //define all modes
        cards16 = new DificultDefinition(5.0f, 4, 4, GAME_CARDS_16);
        cards24 = new DificultDefinition(5.0f, 6, 4, GAME_CARDS_24);
        cards36 = new DificultDefinition(5.0f, 6, 6, GAME_CARDS_36);
        cards42 = new DificultDefinition(5.0f, 7, 6, GAME_CARDS_42);

        // The ranked modes use the size values 6 and 5, which give 30 cards, or 15 pairs.
        ranked_lives = new DificultDefinition(10, 6, 5, GAME_CARDS_RANKED_LIVES);
        ranked_time = new DificultDefinition(10.0f, 6, 5, GAME_CARDS_RANKED_TIME);

        CurrentDificult = cards16;
        // Loads the stored best time of the starting mode into GameSetup.BEST_TIME before the
        // first board is built.
        setupBestTime();

        // The stage goes first. A touch on a button, whose listener returns true from touchDown,
        // is consumed there and never reaches the card handler.
        im = new InputMultiplexer();
        im.addProcessor(s);
        im.addProcessor(ip);

        generateBoard(CurrentDificult.NumberOfCol, CurrentDificult.NumberOfRow);
        // Lives are only used outside timed modes.
        if (!CurrentDificult.isTimer) {
            GameSetup.CURRENT_LIVE = CurrentDificult.Lives;
        }

    }
    /**
     * CurrentDificult selects the board size, the lives and whether the round is timed; the other
     * six fields hold the fixed settings it can point to.
     */
    public DificultDefinition CurrentDificult, cards16, cards24, cards36, cards42, ranked_lives, ranked_time;
    public InputMultiplexer im;

    /**
     * Zero-pads both fields: 3 minutes and 7 seconds give "03:07".
     */
    public static String getTimerString() {
        return String.format("%02d", minutes) + ":" + String.format("%02d", secounds);
    }

    /**
     * Also stops the clock; the reveal task in generateBoard starts it again.
     */
    public static void resetTimer() {
        minutes = 0;
        secounds = 0;
        TimerExpired = false;
        enableTimer = false;
    }

    /**
     * Total seconds, used to compare with best times: 02:05 gives 125.
     */
    public static long getTimerSecounds() {
        return minutes * 60 + secounds;
    }

    /**
     * Only the minute and second fields are shown, so the hour is dropped: 3725 s shows as
     * "02:05". Calendar works in UTC, so every time zone shows the same.
     */
    public static String convertSecoundsToTimeStamp(long time) {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        cal.setTimeInMillis(time * 1000);
        return String.format("%02d", cal.get(Calendar.MINUTE)) + ":" + String.format("%02d", cal.get(Calendar.SECOND));
    }

    /**
     * Copies the stored best of the current mode into BEST_TIME, which drawPanelTimer and
     * checkForVictory compare against. A mode with no case here, such as ranked lives, leaves
     * BEST_TIME as it was.
     */
    public void setupBestTime() {
        switch (CurrentDificult.getMode()) {
            case GAME_CARDS_16:
                GameSetup.BEST_TIME = GameSetup.BEST_TIME_16;
                break;
            case GAME_CARDS_24:
                GameSetup.BEST_TIME = GameSetup.BEST_TIME_24;
                break;
            case GAME_CARDS_36:
                GameSetup.BEST_TIME = GameSetup.BEST_TIME_36;
                break;
            case GAME_CARDS_42:
                GameSetup.BEST_TIME = GameSetup.BEST_TIME_42;
                break;

            case GAME_CARDS_RANKED_TIME:
                GameSetup.BEST_TIME = GameSetup.BEST_TIME_RANKED_TIME;
                break;

        }
    }

    /**
     * Settings key for the current mode's best time. Any mode without its own key falls back to
     * the 16-card key.
     */
    public String getBestTimeID() {
        switch (CurrentDificult.getMode()) {
            case GAME_CARDS_16:
                return "BEST_TIME_16";

            case GAME_CARDS_24:
                return "BEST_TIME_24";

            case GAME_CARDS_36:
                return "BEST_TIME_36";

            case GAME_CARDS_42:
                return "BEST_TIME_42";

            case GAME_CARDS_RANKED_TIME:
                return "BEST_TIME_RANKED_TIME";

        }
        return "BEST_TIME_16";
    }

    /**
     * Updates only the in-memory best for the given mode; the caller writes it to settings.
     */
    public void setBestTime(int mode, long time) {
        switch (mode) {
            case GAME_CARDS_16:
                GameSetup.BEST_TIME_16 = time;
                break;
            case GAME_CARDS_24:
                GameSetup.BEST_TIME_24 = time;
                break;
            case GAME_CARDS_36:
                GameSetup.BEST_TIME_36 = time;
                break;
            case GAME_CARDS_42:
                GameSetup.BEST_TIME_42 = time;
                break;

            case GAME_CARDS_RANKED_TIME:
                GameSetup.BEST_TIME_RANKED_TIME = time;
                break;

        }
    }

    /**
     * Iterator kept as a field by removeDestroyed.
     */
    public Iterator<GameCard> temp;

    /**
     * Called from the tap handler once the second card is shown, and each call counts as one try.
     * Both outcomes are applied in a Timer task after 0.35 s, and blockClick stays true during
     * that time, so no third card can be chosen.
     */
    public void checkForMatch() {
        GameSetup.TRIES += 1;
        Gdx.app.log("", "Check for match");
        // Cards match when their names are equal, which is the case for the two copies of each id
        // dealt by getRndMatrix.
        if (card1.getCardName().equals(card2.getCardName())) {
            Gdx.app.log("", "Match found");
            //remove both
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {

                    // The cards are only marked here. removeDestroyed drops them from board on the
                    // next drawn frame, outside any loop over the list.
                    card1.setDrawMain(false);
                    card2.setDrawMain(false);

                    card1.setDestroyed(true);
                    card2.setDestroyed(true);

                    CardsRemoved += 2;
                    SelectConter = 0;
                    if (GameSetup.ENABLE_SOUND) {
                        correct.play();
                    }
                    blockClick = false;
                    Gdx.app.log("", "destroyed found, removing it, size: " + CardsRemoved);
                    if (!CurrentDificult.isTimer) {
                        // The cap is tested before adding, so points can pass 99999 with the last
                        // increment and then stop growing; lives stop at 100 in the same way.
                        if (GameSetup.CURRENT_POINTS <= 99999) {
                            GameSetup.CURRENT_POINTS += Math.round(GameSetup.CURRENT_LEVEL / 2) + 1;
                        }
                        if (GameSetup.CURRENT_LIVE <= 99) {
                            GameSetup.CURRENT_LIVE += 1;
                        }
                    }

                }
            }, 0.35f);

        } else {
            Gdx.app.log("", "no match");
            //active another one 
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    // A miss turns both cards face down again and, in lives modes, costs a life
                    // without going below zero.
                    card1.setSelected(false);
                    card2.setSelected(false);
                    SelectConter = 0;
                    if (GameSetup.ENABLE_SOUND) {
                        wrong.play();
                    }

                    card1.setHideAnimal(true);
                    card2.setHideAnimal(true);
                    // blockClick is cleared last in both tasks, so the next tap finds the pair
                    // already reset.
                    blockClick = false;
                    if (!CurrentDificult.isTimer) {
                        if (GameSetup.CURRENT_LIVE > 0) {
                            GameSetup.CURRENT_LIVE -= 1;
                        }
                    }

                }
            }, 0.35f);
        }
    }

    /**
     * Runs at the end of each drawn frame, after the cards were drawn. Removing through the
     * iterator avoids changing board in the middle of a for-each loop.
     */
    public void removeDestroyed() {
        temp = board.iterator();
        while (temp.hasNext()) {
            tempCARD = temp.next();
            if (tempCARD.getDestroyed()) {
                //remove from main screen
                temp.remove();
            }
        }
        // Checked only while the round is not over, so the end is not triggered again on later
        // frames.
        if (checkVictoryOnce) {
            checkForVictory();
        }
    }

    /**
     * Handles three endings. A cleared board in a lives mode starts the next level on a new board.
     * A cleared board in a timed mode goes to the result screen. Running out of lives in a lives
     * mode goes to the result screen with points and level reset.
     */
    public void checkForVictory() {
        if (board.size() == 0) {
            checkVictoryOnce = false;
            Gdx.app.log("", "end of game");

            // Remaining lives are added to the points as a bonus, with the same 99999 test used
            // for each match.
            if (!CurrentDificult.isTimer) {
                MyGdxGame.gameResult.setTiming(false);
                if (GameSetup.CURRENT_POINTS <= 99999) {
                    GameSetup.CURRENT_POINTS += GameSetup.CURRENT_LIVE;
                }
                // A new points record is written to settings and, on Android, submitted to the
                // points leaderboard.
                if (GameSetup.CURRENT_POINTS > GameSetup.BEST_POINTS) {

                    mgdx.getSettings().putLong("BEST_POINTS", GameSetup.CURRENT_POINTS);
                    mgdx.getSettings().flush();

                    if (Gdx.app.getType() == Application.ApplicationType.Android) {
                        MyGdxGame.adsController.submitScoreGPGS("YOUR_POINTS_LEADERBOARD_ID", GameSetup.CURRENT_POINTS);
                    }
                    GameSetup.BEST_POINTS = GameSetup.CURRENT_POINTS;
                }
                // reset builds the next board and sets checkVictoryOnce back to true. The life
                // check below then sees the restored lives and does not end the game.
                GameSetup.CURRENT_LIVE = CurrentDificult.Lives;
                GameSetup.CURRENT_LEVEL += 1;
                reset();
                // Runs after the level was raised, so clearing the first board reaches level 2 and
                // sets the first level flag.
                checkLifeAch();

            } else {//is time
                MyGdxGame.gameResult.setTiming(true);
                // Stops the clock so the time shown on the result screen matches the one saved.
                enableTimer = false;
                // A record is set when the time is lower than the best, or when there is no best
                // yet, marked by -1. With a best of 90 s, finishing in 85 s is a record and
                // finishing in 90 s is not.
                if (!(getTimerSecounds() >= GameSetup.BEST_TIME) || GameSetup.BEST_TIME == -1) {//has a better time

                    GameSetup.BEST_TIME = getTimerSecounds();//update local best time

                    setBestTime(CurrentDificult.getMode(), GameSetup.BEST_TIME);

                    mgdx.getSettings().putLong(getBestTimeID(), GameSetup.BEST_TIME);
                    mgdx.getSettings().flush();//commit changes to disk
                    if (Gdx.app.getType() == Application.ApplicationType.Android && CurrentDificult.getMode() == GamePlay.GAME_CARDS_RANKED_TIME) { //plus google game services
                        // The ranked leaderboard is sent the time in milliseconds: 85 s becomes
                        // 85000.
                        long score = GameSetup.BEST_TIME * 1000;
                        MyGdxGame.adsController.submitScoreGPGS("YOUR_RANKED_TIME_LEADERBOARD_ID", score);

                    }
                    MyGdxGame.gameResult.setRecord(true); //update parameters to show (Result page)
                    MyGdxGame.gameResult.setTiming(true);
                } else {
                    MyGdxGame.gameResult.setRecord(false);
                }
                checkTimeAch();
                endTurnAndCheckForAds();
            }
        }
        // Checked on every call while checkVictoryOnce is true, not only when the board is empty.
        // The miss that takes lives to zero therefore ends the game on the next drawn frame.
        if (!CurrentDificult.isTimer) {
            if (GameSetup.CURRENT_LIVE <= 0) {
                MyGdxGame.gameResult.setTiming(false);

                GameSetup.CURRENT_POINTS = 0;
                GameSetup.CURRENT_LEVEL = 1;
                MyGdxGame.gameResult.setRecord(false); //update parameters to show (Result page)

                endTurnAndCheckForAds();
                // Stops removeDestroyed from calling this again, so the loss is handled once.
                checkVictoryOnce = false;
            }
        }
    }

    /**
     * Starts the current mode over. Lives go back to the mode's value, or in timed modes tries and
     * clock go back to zero; then a new board is built, the end check is armed again and the
     * mode's best time is loaded. alreadyStarted stays false until the new reveal ends.
     */
    public void reset() {
        if (!CurrentDificult.isTimer) {
            GameSetup.CURRENT_LIVE = CurrentDificult.Lives;
        } else {
            GameSetup.TRIES = 0;
            resetTimer();
        }
        generateBoard(CurrentDificult.NumberOfCol, CurrentDificult.NumberOfRow);
        checkVictoryOnce = true;
        setupBestTime();
        alreadyStarted = false;
    }

    /**
     * Puts a lives-mode run back to level 1 with no points. Only the state is reset; no board is
     * built.
     */
    public void resetLifeMode() {
        GameSetup.CURRENT_POINTS = 0;
        GameSetup.CURRENT_LIVE = CurrentDificult.Lives;
        GameSetup.CURRENT_LEVEL = 1;
    }

    /**
     * Keys run from 1 to 57 without gaps, which getRndMatrix relies on when it draws ids with
     * nextInt(57) + 1.
     */
    public void loadDeck() {
        deck.put(1, "ANTELOPE_200");
        deck.put(2, "ARMADILLO_200");
        deck.put(3, "BAT_200");
        deck.put(4, "BEAR_200");
        deck.put(5, "BLUEBIRD_200");
        deck.put(6, "BLUEWHALE_200");
        deck.put(7, "CAMEL_200");
        deck.put(8, "CAT_200");
        deck.put(9, "CHEETAH_200");
        deck.put(10, "CHICKEN_200");
        deck.put(11, "COW200");
        deck.put(12, "CRAB_200");
        deck.put(13, "CROCODILE_200");
        deck.put(14, "CROW_200");
        deck.put(15, "DEER_200");
        deck.put(16, "DOG_200");
        deck.put(17, "DOLPHIN_200");
        deck.put(18, "DUCK_200");
        deck.put(19, "ELEPHANT_200");
        deck.put(20, "FLYINGFOX_200");
        deck.put(21, "FOX_200");
        deck.put(22, "FROG_200");
        deck.put(23, "GIRAFFE_200");
        deck.put(24, "HERON_200");
        deck.put(25, "HIPPOPOTAMUS_200");
        deck.put(26, "HORSE_200");
        deck.put(27, "JELLY200");
        deck.put(28, "KANGAROO_200");
        deck.put(29, "KOALA_200");
        deck.put(30, "LION_200");
        deck.put(31, "LIZARD_220");
        deck.put(32, "MONKEY-2_200");
        deck.put(33, "OCTOPUS_200");
        deck.put(34, "OSTRICH_200");
        deck.put(35, "OWL_200");
        deck.put(36, "PANDA_200");
        deck.put(37, "PEACOCK_200");
        deck.put(38, "PELICAN_200");
        deck.put(39, "PENGUIN_200");
        deck.put(40, "PIG-200");
        deck.put(41, "POLARBEAR_200");
        deck.put(42, "RABBIT_200");
        deck.put(43, "RATTLESNAKE_200");
        deck.put(44, "RAT_200");
        deck.put(45, "RHINO_200");
        deck.put(46, "SHARK_200");
        deck.put(47, "SHEEP_200");
        deck.put(48, "SNAIL_200");
        deck.put(49, "SQUID_200");
        deck.put(50, "SQUIRREL_200");
        deck.put(51, "TARANTULA_200");
        deck.put(52, "TIGER_200");
        deck.put(53, "TOUCAN_200");
        deck.put(54, "TURTLE_200");
        deck.put(55, "VULTURE_200");
        deck.put(56, "WALRUS_200");
        deck.put(57, "WEASEL_200");
    }

    /**
     * Builds the retry, menu and mute buttons and adds them to the stage. DefaultWidth,
     * DefaultHeight and music must be set before this runs.
     */
    public void loadButtons() {
        //reset button 
        skin3 = new Skin();
        TextureAtlas ta3 = MapBuilderClient.gameLoader.getAtlas("data/interface/reset.atlas");
        skin3.addRegions(ta3);
        Button.ButtonStyle bs3 = new Button.ButtonStyle();
        //button styles..
        bs3.up = skin3.getDrawable("0001");
        bs3.down = skin3.getDrawable("0002");

        retry = new Button(bs3);
        // All three buttons share this size: about 136 by 140 pixels on a 1080 by 1920 screen.
        retry.setSize(DefaultWidth * 0.09f * 1.4f, DefaultHeight * 0.052f * 1.4f);
        retry.setY((shiftYBoard + 0.79f) * DefaultHeight);
        // Retry sits three button widths left of 0.9125 of the width, which leaves room for menu
        // and sound to its right. On a 1080-pixel-wide screen, retry is at about 577, menu at 724
        // and sound at 871.
        retry.setX(DefaultWidth * 0.9125f - retry.getWidth() * 3);

        // Retry acts on touch down, without waiting for release.
        retry.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                retryFunction();

                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {

            }
        });

        //menu button 
        skin = new Skin();
        TextureAtlas ta = MapBuilderClient.gameLoader.getAtlas("data/interface/play.atlas");
        skin.addRegions(ta);

        Button.ButtonStyle bs = new Button.ButtonStyle();
        //button styles..
        bs.up = skin.getDrawable("0001");
        bs.down = skin.getDrawable("0002");

        menu = new Button(bs);
        menu.setSize(DefaultWidth * 0.09f * 1.4f, DefaultHeight * 0.052f * 1.4f);
        menu.setY(retry.getY());
        menu.setX(retry.getX() + (DefaultWidth * 0.01f + retry.getWidth()) * 1);

        // touchDown returns true so that scene2d delivers the matching touchUp to this listener,
        // where the action happens.
        menu.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                // Once play has begun, leaving asks for confirmation through the message screen,
                // and input is routed to that screen's stage. If confirmed, the runnable performs
                // the same switch as the else branch: SCREEN set to 4 and input routed to the home
                // stage.
                if (alreadyStarted) {
                    mgdx.SUB_SCREEN = 6;
                    Gdx.input.setInputProcessor(MyGdxGame.msg.s);
                    MyGdxGame.msg.setText(GameLanguage.LABEL_RESET_LOSE_PROGRESS, GameLanguage.BUTTON_YES, new Runnable() {
                        @Override
                        public void run() {
                            mgdx.SUB_SCREEN = 0;
                            mgdx.SCREEN = 4;
                            Gdx.input.setInputProcessor(MyGdxGame.home.s);
                        }
                    }, DefaultHeight * 0.59f);
                } else {

                    mgdx.SUB_SCREEN = 0;
                    mgdx.SCREEN = 4;
                    Gdx.input.setInputProcessor(MyGdxGame.home.s);
                }

            }
        });

        //mute button
        skin2 = new Skin();
        TextureAtlas ta2 = MapBuilderClient.gameLoader.getAtlas("data/interface/mute.atlas");

        skin2.addRegions(ta2);

        Button.ButtonStyle bs2 = new Button.ButtonStyle();
        //button styles..
        bs2.up = skin2.getDrawable("0001");
        // Uses a checked image instead of a down image, so the button shows the mute state.
        // updateSoundButton sets checked to the opposite of ENABLE_SOUND.
        bs2.checked = skin2.getDrawable("0002");

        sound = new Button(bs2);
        sound.setSize(DefaultWidth * 0.09f * 1.4f, DefaultHeight * 0.052f * 1.4f);
        sound.setY(retry.getY());
        sound.setX(retry.getX() + (DefaultWidth * 0.01f + retry.getWidth()) * 2);

        sound.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                     int button) {
                // Toggles sound, keeps the music in step with the flag and saves it. It also
                // refreshes the home screen's button, so both screens show the same state.
                if (GameSetup.ENABLE_SOUND) {
                    music.pause();
                    GameSetup.ENABLE_SOUND = false;

                } else {
                    music.play();
                    GameSetup.ENABLE_SOUND = true;

                }

                mgdx.getSettings().putBoolean("ENABLE_SOUND", GameSetup.ENABLE_SOUND);
                mgdx.getSettings().flush();

                MyGdxGame.home.updateSoundButton();
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {

            }
        });
        // Sets the initial checked state and starts or pauses the music from the saved setting.
        updateSoundButton();

        s.addActor(sound);
        s.addActor(menu);
        s.addActor(retry);
    }

    /**
     * Acts the stage with the frame time capped at 1/30 s. The board is drawn in its own begin/end
     * on the stage's batch before s.draw(), so the buttons are drawn over it.
     */
    public void render() {

        if (s != null) {
            if (Gdx.graphics != null) {
                s.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
                s.getBatch().begin();
                draw(s.getBatch());
                s.getBatch().end();
                s.draw();
            }
        }
    }

    /**
     * Android uses the banner-aware layout. drawIos serves every other platform, with an extra
     * offset only on iOS.
     */
    public void draw(Batch batch) {
        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            drawAndroid(batch);
        } else {
            drawIos(batch);
        }

    }

    public void drawAndroid(Batch batch) {

        // The banner height, as a fraction of the screen, is taken off the 0.1 shift. With a
        // 150-pixel banner on a 1920-pixel screen the shift is 0.1 - 0.078 = 0.022, so the cards
        // and the panel drop by the banner's height.
        shiftYBoard = 0.1f - (MyGdxGame.adsController.getBannerHeight() / DefaultHeight);
        // Button heights are reapplied every frame because shiftYBoard can change with the banner.
        retry.setY((shiftYBoard + 0.80f) * DefaultHeight);
        menu.setY(retry.getY());
        sound.setY(retry.getY());
        //draw background
        batch.draw(Background, 0, 0, DefaultWidth, DefaultHeight);

        // Cards are drawn before the panel, so the panel covers any card that reaches its area.
        for (GameCard gc : board) {

            gc.setExtendedY(shiftYBoard * DefaultHeight);
            gc.draw(batch);

        }
        batch.draw(Bar, DefaultWidth * 0.025f, DefaultHeight * (shiftYBoard + 0.7625f), DefaultWidth * 0.95f, DefaultHeight * 0.132f);
        batch.draw(bb, DefaultWidth * 0.07f, DefaultHeight * (shiftYBoard + 0.785f), DefaultWidth * 0.445f, DefaultHeight * 0.085f);
        //draw score
        if (!CurrentDificult.isTimer) {
            drawPanelLives(batch);
        } else {
            drawPanelTimer(batch);
        }
        // Must come after drawing, because it changes board.
        removeDestroyed();
    }

    /**
     * shiftYBoard is not recomputed here, so the panel keeps its last value, which is 0.1 unless
     * drawAndroid ran.
     */
    public void drawIos(Batch batch) {

        //draw background
        batch.draw(Background, 0, 0, DefaultWidth, DefaultHeight);

        for (GameCard gc : board) {
            if (Gdx.app.getType() == Application.ApplicationType.iOS) {
                // On iOS, half the banner height is added to the card offset; other platforms use
                // only 0.05 of the height.
                gc.setExtendedY((MyGdxGame.adsController.requestBannerHeightIos() / 2.0f) + (DefaultHeight * 0.05f));
            } else {
                gc.setExtendedY((DefaultHeight * 0.05f));
            }

            gc.draw(batch);

        }
        batch.draw(Bar, DefaultWidth * 0.025f, DefaultHeight * (shiftYBoard + 0.7625f), DefaultWidth * 0.95f, DefaultHeight * 0.132f);
        batch.draw(bb, DefaultWidth * 0.07f, DefaultHeight * (shiftYBoard + 0.785f), DefaultWidth * 0.445f, DefaultHeight * 0.085f);
        //draw score
        if (!CurrentDificult.isTimer) {
            drawPanelLives(batch);
        } else {
            drawPanelTimer(batch);
        }
        removeDestroyed();
    }

    /**
     * Lives-mode panel: coin, star and points icons with lives, level and points. Retry is hidden
     * in these modes.
     */
    public void drawPanelLives(Batch batch) {
        retry.setVisible(false);

        batch.draw(coin, DefaultWidth * (startIconsX + 0.015f), DefaultHeight * (shiftYBoard + 0.787f), DefaultWidth * 0.08f * 1.65f, DefaultHeight * 0.052f * 1.65f);

        batch.draw(star, DefaultWidth * (startIconsX + spaceIcons + 0.025f), DefaultHeight * (shiftYBoard + 0.82f), DefaultWidth * 0.091f * 0.9f, DefaultHeight * 0.048f * 0.9f);

        batch.draw(points, DefaultWidth * (startIconsX + (spaceIcons * 2) + 0.025f), DefaultHeight * (shiftYBoard + 0.82f), DefaultWidth * 0.091f * 0.9f, DefaultHeight * 0.048f * 0.9f);

        //points
        MyGdxGame.fnt.getData().setScale(GameSetup.CARD_FONT_SCALE_X * DefaultWidth * 0.88f, GameSetup.CARD_FONT_SCALE_Y * DefaultHeight * 0.88f);
        MyGdxGame.fnt.setColor(Color.WHITE);
        // Text is measured at the same scale it is drawn with, so txt.width / 2 centers it. A
        // 60-pixel-wide number centered at 0.43 × 1080 = 464.4 is drawn from 434.4.
        txt.setText(MyGdxGame.fnt, GameSetup.CURRENT_POINTS + "");
        MyGdxGame.fnt.draw(batch, "" + GameSetup.CURRENT_POINTS, (DefaultWidth * 0.43f) - (txt.width / 2), DefaultHeight * (shiftYBoard + 0.8225f));
        //level
        txt.setText(MyGdxGame.fnt, GameSetup.CURRENT_LEVEL + "");
        MyGdxGame.fnt.draw(batch, "" + GameSetup.CURRENT_LEVEL, (DefaultWidth * 0.285f) - (txt.width / 2), DefaultHeight * (shiftYBoard + 0.8225f));

        //lives
        MyGdxGame.fnt.getData().setScale(GameSetup.CARD_FONT_SCALE_X * DefaultWidth, GameSetup.CARD_FONT_SCALE_Y * DefaultHeight);
        // Lives use the unreduced font scale, so this number is drawn larger than points and
        // level.
        txt.setText(MyGdxGame.fnt, GameSetup.CURRENT_LIVE + "");
        MyGdxGame.fnt.draw(batch, "" + GameSetup.CURRENT_LIVE, (DefaultWidth * 0.17f) - (txt.width / 2), DefaultHeight * (shiftYBoard + 0.84f));
    }

    /**
     * Timed-mode panel; retry is offered in every timed mode except ranked time.
     */
    public void drawPanelTimer(Batch batch) {

        if (CurrentDificult.getMode() != GAME_CARDS_RANKED_TIME) {
            retry.setVisible(true);
        } else {
            retry.setVisible(false);
        }
        // The clock only advances here, once per drawn frame of a timed mode.
        doTimer();

        batch.draw(tries, DefaultWidth * (startIconsX + (spaceIcons * 2)), DefaultHeight * (shiftYBoard + 0.8f), DefaultWidth * 0.068f * 1.65f, DefaultHeight * 0.035f * 1.65f);

        //timer
        if (GameSetup.BEST_TIME != -1 && getTimerSecounds() >= GameSetup.BEST_TIME) {
            // The time shows white once it reaches the best; while it is below the best, or when
            // there is no best, it shows green.
            MyGdxGame.fnt.setColor(Color.WHITE);
        } else {
            MyGdxGame.fnt.setColor(Color.GREEN);
        }

        MyGdxGame.fnt.getData().setScale(GameSetup.CARD_FONT_SCALE_X * DefaultWidth * 1.1f, GameSetup.CARD_FONT_SCALE_Y * DefaultHeight * 1.1f);
        txt.setText(MyGdxGame.fnt, getTimerString() + "");
        MyGdxGame.fnt.draw(batch, "" + getTimerString(), (DefaultWidth * 0.15f), DefaultHeight * (shiftYBoard + 0.855f));
        MyGdxGame.fnt.setColor(Color.WHITE);

        //best time
        MyGdxGame.fnt.getData().setScale(GameSetup.CARD_FONT_SCALE_X * DefaultWidth * 0.75f, GameSetup.CARD_FONT_SCALE_Y * DefaultHeight * 0.75f);
        // With no stored best (-1), the record label shows the running time instead.
        if (GameSetup.BEST_TIME == -1) {
            txt.setText(MyGdxGame.fnt, "(" + GameLanguage.LABEL_RECORD + ": " + getTimerString() + ")");
            MyGdxGame.fnt.draw(batch, "(" + GameLanguage.LABEL_RECORD + ": " + getTimerString() + ")", (DefaultWidth * 0.108f), DefaultHeight * (shiftYBoard + 0.82f));
        } else {
            txt.setText(MyGdxGame.fnt, "(" + GameLanguage.LABEL_RECORD + ": " + GamePlay.convertSecoundsToTimeStamp(GameSetup.BEST_TIME) + ")");
            MyGdxGame.fnt.draw(batch, "(" + GameLanguage.LABEL_RECORD + ": " + GamePlay.convertSecoundsToTimeStamp(GameSetup.BEST_TIME) + ")", (DefaultWidth * 0.108f), DefaultHeight * (shiftYBoard + 0.82f));
        }
        //tries                                                               
        MyGdxGame.fnt.getData().setScale(GameSetup.CARD_FONT_SCALE_X * DefaultWidth * 0.88f, GameSetup.CARD_FONT_SCALE_Y * DefaultHeight * 0.88f);
        txt.setText(MyGdxGame.fnt, GameSetup.TRIES + "");
        MyGdxGame.fnt.draw(batch, "" + GameSetup.TRIES, (DefaultWidth * 0.42f) - (txt.width / 2), DefaultHeight * (shiftYBoard + 0.84f));

    }

    /**
     * Returns the first fixed 5 by 4 table when er is true. Otherwise it returns one of sixteen
     * fixed tables chosen by rgen.nextInt(16).
     */
    public double[][] getHardMatrix(boolean er) {
        double Empty[][] = new double[][]{{1, 2, 3, 5}, {6, 7, 8, 9}, {1, 2, 10, 4}, {6, 7, 8, 9}, {5, 4, 10, 3}};
        if (er) {
            return Empty;
        }
        double[][] tmp = Empty;
        switch (rgen.nextInt(16)) {
            case 0:
                tmp = new double[][]{{6, 7, 44, 16}, {28, 30, 2, 11}, {14, 42, 6, 7}, {44, 16, 28, 30}, {2, 11, 14, 42}};
                break;
            case 1:
                tmp = new double[][]{{12, 36, 30, 44}, {3, 37, 46, 25}, {39, 41, 39, 41}, {12, 36, 30, 44}, {3, 37, 46, 25}};
                break;
            case 2:
                tmp = new double[][]{{7, 36, 52, 49}, {12, 26, 38, 27}, {4, 33, 4, 33}, {7, 36, 52, 49}, {12, 26, 38, 27}};
                break;
            case 3:
                tmp = new double[][]{{1, 27, 6, 29}, {11, 34, 56, 41}, {44, 48, 44, 48}, {1, 27, 6, 29}, {11, 34, 56, 41}};
                break;
            case 4:
                tmp = new double[][]{{45, 33, 9, 22}, {4, 42, 28, 55}, {5, 24, 5, 24}, {45, 33, 9, 22}, {4, 42, 28, 55}};
                break;
            case 5:
                tmp = new double[][]{{20, 13, 15, 26}, {21, 36, 16, 8}, {10, 5, 10, 5}, {20, 13, 15, 26}, {21, 36, 16, 8}};
                break;
            case 6:
                tmp = new double[][]{{48, 18, 24, 49}, {31, 54, 27, 14}, {37, 47, 37, 47}, {48, 18, 24, 49}, {31, 54, 27, 14}};
                break;
            case 7:
                tmp = new double[][]{{28, 15, 45, 12}, {37, 11, 34, 16}, {42, 30, 42, 30}, {28, 15, 45, 12}, {37, 11, 34, 16}};
                break;
            case 8:
                tmp = new double[][]{{16, 56, 27, 8}, {44, 10, 39, 53}, {33, 3, 33, 3}, {16, 56, 27, 8}, {44, 10, 39, 53}};
                break;
            case 9:
                tmp = new double[][]{{17, 25, 49, 28}, {37, 56, 7, 55}, {50, 13, 50, 13}, {17, 25, 49, 28}, {37, 56, 7, 55}};
                break;
            case 10:
                tmp = new double[][]{{1, 2, 3, 4}, {5, 6, 7, 8}, {9, 10, 9, 10}, {1, 2, 3, 4}, {5, 6, 7, 8}};
                break;
            case 11:
                tmp = new double[][]{{11, 12, 13, 14}, {15, 16, 17, 18}, {19, 20, 19, 20}, {11, 12, 13, 14}, {15, 16, 17, 18}};
                break;
            case 12:
                tmp = new double[][]{{21, 22, 23, 24}, {25, 26, 27, 28}, {29, 30, 29, 30}, {21, 22, 23, 24}, {25, 26, 27, 28}};
                break;
            case 13:
                tmp = new double[][]{{31, 32, 33, 34}, {35, 36, 37, 38}, {39, 40, 39, 40}, {31, 32, 33, 34}, {35, 36, 37, 38}};
                break;
            case 14:
                tmp = new double[][]{{41, 42, 43, 44}, {45, 46, 47, 48}, {49, 50, 49, 50}, {41, 42, 43, 44}, {45, 46, 47, 48}};
                break;
            case 15:
                tmp = new double[][]{{51, 52, 53, 54}, {55, 56, 57, 10}, {1, 2, 1, 2}, {51, 52, 53, 54}, {55, 56, 57, 10}};
                break;
        }
        return tmp;
    }

    /**
     * Draws n_pairs distinct ids from 1 to 57, adds each twice and shuffles, so every id in the
     * result has exactly one partner. With n_pairs = 2 and draws of 5, 5 and 31, the set is {5,
     * 31} and the list is a shuffle of 5, 5, 31, 31. The set absorbs repeated draws, so the loop
     * keeps drawing until enough distinct ids exist.
     */
    public ArrayList<Integer> getRndMatrix(int n_pairs) {
        ArrayList<Integer> rndCard = new ArrayList<Integer>();
        HashSet<Integer> generated = new HashSet<Integer>();
        while (generated.size() < n_pairs) {
            Integer next = rgen.nextInt(57) + 1;
            generated.add(next);
        }
        for (Integer integ : generated) {
            rndCard.add(integ);
            rndCard.add(integ);
        }
        Collections.shuffle(rndCard);
        for (Integer integ : rndCard) {
            Gdx.app.log("-->", "int: " + integ);
        }
        return rndCard;
    }

    /**
     * Deals a new board and starts the opening reveal. Cards are laid out row by row from the
     * bottom-left and shown face up for 8 s with taps blocked. Then they are turned face down, and
     * the clock and taps are enabled.
     */
    public void generateBoard(int column, int row) {
        int size = column * row;

        CurrentRecord = convertSecoundsToTimeStamp(GameSetup.BEST_TIME);
        CardsRemoved = 0;
        SelectConter = 0;
        blockClick = true;
        board.clear();
        // Each card gives up xborder of the width as a gap: on a 1080-pixel-wide screen with 4
        // columns, a card is 270 - 10.8 = 259.2 pixels wide. The rows share 0.72 of the screen
        // height.
        float wd = (DefaultWidth / column) - (xborder * DefaultWidth);
        float hd = ((0.72f * DefaultHeight) / row) - (yborder * DefaultHeight);

        // size must be even and size / 2 must be no more than 57, or getRndMatrix never finishes.
        // The configured boards give 8, 12, 18 and 21 pairs, and the Ranked boards 15.
        ArrayList<Integer> rndCards = getRndMatrix(size / 2);
        int x = 0;
        // Filled row by row from the shuffled list, so the grid order is the shuffle order.
        Integer level[][] = new Integer[row][column];

        for (int i = 0; i < level.length; i++) {
            for (int j = 0; j < level[0].length; j++) {
                level[i][j] = rndCards.get(x);
                x++;
            }
        }

        for (int i = 0; i < level.length; i++) {
            for (int j = 0; j < level[0].length; j++) {
                card = new GameCard(deck.get(level[i][j]));
                card.setSize(wd, hd);
                // Each card steps by its own width plus the gap, both as fractions of the screen.
                // With 259.2 pixels on a 1080-pixel-wide screen, column 1 starts at (0.005 + 0.25)
                // × 1080 = 275.4. Row i goes up from 0.02 of the height in the same way.
                card.setXY(((startXFrom + ((xborder + (wd / DefaultWidth)) * j)) * DefaultWidth),
                        ((startYFrom + ((yborder + (hd / DefaultHeight)) * i)) * DefaultHeight));
                // Cards start face up for the reveal.
                card.setHideAnimal(false);

                board.add(card);
            }
        }

        // Cancels tasks still pending, such as a previous reveal or a 0.35 s match task, so none
        // of them acts on the new board.
        Timer.instance().clear();//reset timer, remove last tasks

        // After 8 s the reveal ends: cards turn face down, the clock starts and taps are accepted.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                for (GameCard gc : board) {
                    gc.setHideAnimal(true);
                }
                enableTimer = true;
                blockClick = false;
                alreadyStarted = true;
            }
        }, 8);
    }

    /**
     * Countdown variant. It adds 0.0167 per call, about one second over 60 calls, and counts
     * seconds down, borrowing from minutes. From 01:00, the next tick gives minute 0 at 59
     * seconds, which ends the countdown, sets TimerExpired and leaves the clock at expire_time:59.
     */
    public void doTimerRwd() {
        if (enableTimer && !TimerExpired) {

            if (con < 1) {
                con += 0.0167f;
            } else {
                con = 0;
                secounds--;
                if (secounds < 0) {
                    secounds = 59;
                    minutes--;
                    if (minutes <= 0) {
                        TimerExpired = true;
                        enableTimer = false;
                        minutes = expire_time;
                        secounds = 59;
                    }
                }
            }
        }
    }

    /**
     * Advances by the time the last frame took, so one tick is a second at any frame rate.
     */
    public void doTimer() {
        if (enableTimer) {

            con += Gdx.graphics.getDeltaTime();
            if (con >= 1) {
                // Subtracting 1 rather than zeroing keeps the leftover. 0.98 plus a 0.033 s frame
                // gives 1.013, so one second is counted and 0.013 carries over.
                con -= 1;
                secounds++;
                if (secounds >= 60) {
                    secounds = 0;
                    minutes++;
                }
            }
        }
        if (minutes >= 59) {
        }
    }

    /**
     * Playing or pausing follows ENABLE_SOUND. checked shows the mute image, so it is set to the
     * opposite of the flag.
     */
    public void updateSoundButton() {
        if (GameSetup.ENABLE_SOUND) {
            music.play();
            sound.setChecked(false);
        } else {
            music.pause();
            sound.setChecked(true);
        }
    }

    /**
     * On Android, a timed win sets and saves the flag for the board size just finished. The flags
     * stay set in settings and in GameSetup until a check made while signed in calls syncAchvments
     * and then clears them.
     */
    public void checkTimeAch() {
        //check for some achievements
        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            if (CurrentDificult.getMode() == GAME_CARDS_16) {
                mgdx.getSettings().putBoolean("achievement16Cards_flag", true);
                GameSetup.achievement16Cards_flag = true;
            }
            if (CurrentDificult.getMode() == GAME_CARDS_24) {
                mgdx.getSettings().putBoolean("achievement24Cards_flag", true);
                GameSetup.achievement24Cards_flag = true;
            }
            if (CurrentDificult.getMode() == GAME_CARDS_36) {
                mgdx.getSettings().putBoolean("achievement36Cards_flag", true);
                GameSetup.achievement36Cards_flag = true;
            }
            if (CurrentDificult.getMode() == GAME_CARDS_42) {
                mgdx.getSettings().putBoolean("achievement42Cards_flag", true);
                GameSetup.achievement42Cards_flag = true;
            }

            mgdx.getSettings().flush();
            if (MyGdxGame.adsController.getSignedInGPGS()) {
                MyGdxGame.syncAchvments();//submit to google play games
                resetTimeAchFlags();
            }
        }
    }

    /**
     * Level thresholds are 2, 10, 20 and 50. Since the level was already raised, level 10 is
     * reached by clearing the ninth board. Flags are kept and cleared the same way as in
     * checkTimeAch.
     */
    public void checkLifeAch() {
        //check for some achievements
        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            if (GameSetup.CURRENT_LEVEL >= 2) {
                mgdx.getSettings().putBoolean("achievementTheFirst_flag", true);
                GameSetup.achievementTheFirst_flag = true;
            }
            if (GameSetup.CURRENT_LEVEL >= 10) {
                mgdx.getSettings().putBoolean("achievementDoingWell_flag", true);
                GameSetup.achievementDoingWell_flag = true;
            }
            if (GameSetup.CURRENT_LEVEL >= 20) {
                mgdx.getSettings().putBoolean("achievementGreat_flag", true);
                GameSetup.achievementGreat_flag = true;
            }
            if (GameSetup.CURRENT_LEVEL >= 50) {
                mgdx.getSettings().putBoolean("achievementUnstoppable_flag", true);
                GameSetup.achievementUnstoppable_flag = true;
            }
            mgdx.getSettings().flush();
            if (MyGdxGame.adsController.getSignedInGPGS()) {
                MyGdxGame.syncAchvments();//submit to google play games
                resetLifeAchFlags();
            }
        }
    }

    /**
     * Clears the four board-size flags, both in settings and in GameSetup, after they were synced.
     */
    public void resetTimeAchFlags() {
        mgdx.getSettings().putBoolean("achievement42Cards_flag", false);
        mgdx.getSettings().putBoolean("achievement24Cards_flag", false);
        mgdx.getSettings().putBoolean("achievement36Cards_flag", false);
        mgdx.getSettings().putBoolean("achievement16Cards_flag", false);
        mgdx.getSettings().flush();

        GameSetup.achievement42Cards_flag = false;
        GameSetup.achievement24Cards_flag = false;
        GameSetup.achievement36Cards_flag = false;
        GameSetup.achievement16Cards_flag = false;
    }

    /**
     * Clears the four level flags the same way as resetTimeAchFlags.
     */
    public void resetLifeAchFlags() {
        mgdx.getSettings().putBoolean("achievementUnstoppable_flag", false);
        mgdx.getSettings().putBoolean("achievementGreat_flag", false);
        mgdx.getSettings().putBoolean("achievementDoingWell_flag", false);
        mgdx.getSettings().putBoolean("achievementTheFirst_flag", false);
        mgdx.getSettings().flush();

        GameSetup.achievementUnstoppable_flag = false;
        GameSetup.achievementGreat_flag = false;
        GameSetup.achievementDoingWell_flag = false;
        GameSetup.achievementTheFirst_flag = false;
    }

    /**
     * Restarts the current mode through the shared gamePlay instance and hands input back to its
     * multiplexer. On Android and iOS, each direct retry raises a counter, and an ad is shown once
     * the counter exceeds 3. Starting from 0, four retries are direct and the fifth shows the ad;
     * the reset runs after the ad, and the count goes back to 0.
     */
    public void retryFunction() {
        if (Gdx.app.getType() == Application.ApplicationType.Android || Gdx.app.getType() == Application.ApplicationType.iOS) {
            if (GameSetup.GAME_ADS_CONTER_RETRY > 3) {
                MyGdxGame.adsController.showInterstitialAd(new Runnable() {
                    @Override
                    public void run() {

                        MyGdxGame.gamePlay.reset();
                        Gdx.input.setInputProcessor(MyGdxGame.gamePlay.im);
                    }

                });
                GameSetup.GAME_ADS_CONTER_RETRY = 0;
            } else {
                MyGdxGame.gamePlay.reset();
                Gdx.input.setInputProcessor(MyGdxGame.gamePlay.im);
                GameSetup.GAME_ADS_CONTER_RETRY += 1;
            }
        } else {
            MyGdxGame.gamePlay.reset();
            Gdx.input.setInputProcessor(MyGdxGame.gamePlay.im);
        }
    }

    /**
     * Goes to the result screen, with an ad every other time on Android and iOS. From a counter of
     * 0, the first end is direct and sets the counter to 1, the next shows the ad and sets it back
     * to 0, and so on.
     */
    public void endTurnAndCheckForAds() {
        if (Gdx.app.getType() == Application.ApplicationType.Android || Gdx.app.getType() == Application.ApplicationType.iOS) {
            if (GameSetup.GAME_ADS_CONTER_ENDS > 0) {
                MyGdxGame.adsController.showInterstitialAd(new Runnable() {
                    @Override
                    public void run() {
                        endTurn();
                    }
                });
                GameSetup.GAME_ADS_CONTER_ENDS = 0;
            } else {
                endTurn();
                GameSetup.GAME_ADS_CONTER_ENDS += 1;
            }
        } else {
            endTurn();
        }
    }

    /**
     * Sets SCREEN to 5 and routes input to the result stage, whose record and timing flags
     * checkForVictory set beforehand.
     */
    public void endTurn() {

        mgdx.SCREEN = 5;
        Gdx.input.setInputProcessor(MyGdxGame.gameResult.s);

    }

    /**
     * Disposes the stage, the cards held in the four card fields, the textures, the music, the
     * sounds and the skins, checking each for null first.
     */
    public void dispose() {
        if (s != null) {
            s.dispose();
        }
        if (card != null) {
            card.dispose();
        }
        if (card1 != null) {
            card1.dispose();
        }
        if (card2 != null) {
            card2.dispose();
        }
        if (tempCARD != null) {
            tempCARD.dispose();
        }

        if (Bar != null) {
            Bar.dispose();
        }
        if (bc != null) {
            bc.dispose();
        }
        if (bb != null) {
            bb.dispose();
        }
        if (topf != null) {
            topf.dispose();
        }
        if (Background != null) {
            Background.dispose();
        }
        if (coin != null) {
            coin.dispose();
        }
        if (star != null) {
            star.dispose();
        }
        if (points != null) {
            points.dispose();
        }

        if (tries != null) {
            tries.dispose();
        }

        if (music != null) {
            music.dispose();
        }
        if (click1 != null) {
            click1.dispose();
        }
        if (click2 != null) {
            click2.dispose();
        }
        if (correct != null) {
            correct.dispose();
        }
        if (wrong != null) {
            wrong.dispose();
        }

        if (skin != null) {
            skin.dispose();
        }

        if (skin2 != null) {
            skin2.dispose();
        }
        if (skin3 != null) {
            skin3.dispose();
        }

    }
}
