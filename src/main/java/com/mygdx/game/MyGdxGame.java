/*
 * Runs the memory game on libGDX. create loads the font, builds GameLanguage, reads the saved
 * settings, spins until the shared loader has finished its queue, then builds the four screens
 * (each given this game) and hands input to the home stage. render clears to black each frame and
 * draws by the SCREEN number, with the message box on top when SUB_SCREEN is 6; the tests show a
 * screen change sets SCREEN and the input processor together. The screens and platform services
 * sit in static fields that any class can reach, so two games built in one process would overwrite
 * each other's. dispose frees the screens, the map builder and the font.
 */
package com.mygdx.game;

import GameInterface.GamMenuScreen;
import GameInterface.GameLanguage;
import GameInterface.GameMsgScreen;
import GameInterface.GamePlay;
import GameInterface.GameResultScreen;

import GameSetup.GameSetup;

import ObneTro.MapBuilderClient;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.ScreenUtils;

/**
 * The game: loads the assets and settings, builds the screens and draws the one SCREEN names.
 * SCREEN is 3 for play, 4 for home and 5 for the result panel; SUB_SCREEN 6 shows the message
 * box over the current screen, 0 none.
 */
public class MyGdxGame extends ApplicationAdapter {

    /**
     * Set once in create from the window size at start-up; this class does not override resize, so
     * later size changes do not reach them.
     */
    public static float DefaultWidth, DefaultHeight;
    /**
     * The one font made from the nova .fnt/.png pair in GameSetup; dispose frees it.
     */
    public static BitmapFont fnt;
    public static GamePlay gamePlay;
    public static GameResultScreen gameResult;
    public static GamMenuScreen home;
    public static GameMsgScreen msg;
    /**
     * Static, so screens reach the platform services without holding the game; syncAchvments reads
     * it, so the constructor must have run first.
     */
    public static AdsController adsController;

    /**
     * Starts at home (4); create sets 4 again once the screens exist.
     */
    public int SCREEN = 4;
    /**
     * 6 draws the message box over whatever SCREEN shows; any other value draws nothing extra.
     */
    public int SUB_SCREEN = 0;
    MapBuilderClient mapBuilder;

    /**
     * Only stores the services; nothing touches Gdx until libGDX calls create once the backend is
     * up.
     */
    public MyGdxGame(AdsController adsController) {
        MyGdxGame.adsController = adsController;
    }

    @Override
    public void create() {
        DefaultWidth = Gdx.graphics.getWidth();
        DefaultHeight = Gdx.graphics.getHeight();

        // The last argument is BitmapFont's flip flag; false keeps the glyphs in y-up coordinates.
        fnt = new BitmapFont(Gdx.files.internal(GameSetup.GAME_FNT), Gdx.files.internal(GameSetup.GAME_FNT_PNG), false);
        // Linear filtering smooths the glyph texture when text is drawn at a scale other than 1.
        fnt.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        new GameLanguage();
        // Runs before the screens are built, so any screen that reads GameSetup while being built
        // sees the saved values.
        loadSettings();

        mapBuilder = new MapBuilderClient("data/reference.txt", DefaultWidth, DefaultHeight);
        // Blocks create until update() reports the queue done, so the screens built next can fetch
        // loaded textures at once.
        while (!MapBuilderClient.gameLoader.update()) {
            // loads everything the GameLoader queued
        }

        gamePlay = new GamePlay(this);
        gameResult = new GameResultScreen(this);
        msg = new GameMsgScreen(this);
        home = new GamMenuScreen(this);
        SCREEN = 4;
        // Input goes to the home stage to match SCREEN 4; input and SCREEN must be changed
        // together or taps reach a screen that is not drawn.
        Gdx.input.setInputProcessor(home.s);
    }

    /**
     * Reads back what GamePlay saves; a setting never saved keeps its default.
     */
    void loadSettings() {
        Preferences p = getSettings();
        // Each read passes the current static as its default, so a key never saved keeps the
        // GameSetup initializer, e.g. -1 for a best time.
        GameSetup.BEST_POINTS = p.getLong("BEST_POINTS", GameSetup.BEST_POINTS);
        GameSetup.BEST_TIME_16 = p.getLong("BEST_TIME_16", GameSetup.BEST_TIME_16);
        GameSetup.BEST_TIME_24 = p.getLong("BEST_TIME_24", GameSetup.BEST_TIME_24);
        GameSetup.BEST_TIME_36 = p.getLong("BEST_TIME_36", GameSetup.BEST_TIME_36);
        GameSetup.BEST_TIME_42 = p.getLong("BEST_TIME_42", GameSetup.BEST_TIME_42);
        GameSetup.BEST_TIME_RANKED_TIME = p.getLong("BEST_TIME_RANKED_TIME", GameSetup.BEST_TIME_RANKED_TIME);
        GameSetup.ENABLE_SOUND = p.getBoolean("ENABLE_SOUND", GameSetup.ENABLE_SOUND);
        GameSetup.achievementTheFirst_flag = p.getBoolean("achievementTheFirst_flag", GameSetup.achievementTheFirst_flag);
        GameSetup.achievementDoingWell_flag = p.getBoolean("achievementDoingWell_flag", GameSetup.achievementDoingWell_flag);
        GameSetup.achievementGreat_flag = p.getBoolean("achievementGreat_flag", GameSetup.achievementGreat_flag);
        GameSetup.achievementUnstoppable_flag = p.getBoolean("achievementUnstoppable_flag", GameSetup.achievementUnstoppable_flag);
        GameSetup.achievement16Cards_flag = p.getBoolean("achievement16Cards_flag", GameSetup.achievement16Cards_flag);
        GameSetup.achievement24Cards_flag = p.getBoolean("achievement24Cards_flag", GameSetup.achievement24Cards_flag);
        GameSetup.achievement36Cards_flag = p.getBoolean("achievement36Cards_flag", GameSetup.achievement36Cards_flag);
        GameSetup.achievement42Cards_flag = p.getBoolean("achievement42Cards_flag", GameSetup.achievement42Cards_flag);
    }

    public Preferences getSettings() {
        // Opens the preferences named "MemoryGame"; the tests read saved values back through this
        // same method.
        return Gdx.app.getPreferences("MemoryGame");
    }

    /**
     * Unlocks in the game services every achievement whose flag is set.
     */
    public static void syncAchvments() {
        // Each flag is tested on its own, so one call can unlock several achievements, and a
        // repeated call sends the same unlocks again.
        if (GameSetup.achievementTheFirst_flag) adsController.unlockAchievementGPGS(GameSetup.achievementTheFirst);
        if (GameSetup.achievementDoingWell_flag) adsController.unlockAchievementGPGS(GameSetup.achievementDoingWell);
        if (GameSetup.achievementGreat_flag) adsController.unlockAchievementGPGS(GameSetup.achievementGreat);
        if (GameSetup.achievementUnstoppable_flag) adsController.unlockAchievementGPGS(GameSetup.achievementUnstoppable);
        if (GameSetup.achievement16Cards_flag) adsController.unlockAchievementGPGS(GameSetup.achievement16Cards);
        if (GameSetup.achievement24Cards_flag) adsController.unlockAchievementGPGS(GameSetup.achievement24Cards);
        if (GameSetup.achievement36Cards_flag) adsController.unlockAchievementGPGS(GameSetup.achievement36Cards);
        if (GameSetup.achievement42Cards_flag) adsController.unlockAchievementGPGS(GameSetup.achievement42Cards);
    }

    @Override
    public void render() {
        ScreenUtils.clear(0, 0, 0, 1);
        // A SCREEN value other than 3, 4 or 5 leaves only the black clear.
        switch (SCREEN) {
            case 3:
                gamePlay.render();
                break;
            case 4:
                home.render();
                break;
            case 5:
                // the result panel dims the finished board under it
                gamePlay.render();
                // Drawn after gamePlay so the panel lies over the board.
                gameResult.render();
                break;
        }
        // Checked after the switch so the message box is drawn over any screen.
        if (SUB_SCREEN == 6) {
            msg.draw();
        }
    }

    @Override
    public void dispose() {
        gamePlay.dispose();
        gameResult.dispose();
        msg.dispose();
        home.dispose();
        mapBuilder.dispose();
        // The font goes last, after every screen that may draw with it.
        fnt.dispose();
    }
}
