package com.mygdx.game;

import GameInterface.GamMenuScreen;
import GameInterface.GameLanguage;
import GameInterface.GameMsgScreen;
import GameInterface.GamePlay;
import GameInterface.GameResultScreen;

import GameSetup.GameSetup_2;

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

    public static float DefaultWidth, DefaultHeight;
    public static BitmapFont fnt;
    public static GamePlay gamePlay;
    public static GameResultScreen gameResult;
    public static GamMenuScreen home;
    public static GameMsgScreen msg;
    public static AdsController adsController;

    public int SCREEN = 4;
    public int SUB_SCREEN = 0;
    MapBuilderClient mapBuilder;

    public MyGdxGame(AdsController adsController) {
        MyGdxGame.adsController = adsController;
    }

    @Override
    public void create() {
        DefaultWidth = Gdx.graphics.getWidth();
        DefaultHeight = Gdx.graphics.getHeight();

        fnt = new BitmapFont(Gdx.files.internal(GameSetup_2.GAME_FNT), Gdx.files.internal(GameSetup_2.GAME_FNT_PNG), false);
        fnt.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        new GameLanguage();
        loadSettings();

        mapBuilder = new MapBuilderClient("data/reference.txt", DefaultWidth, DefaultHeight);
        while (!MapBuilderClient.gameLoader.update()) {
            // loads everything the GameLoader queued
        }

        gamePlay = new GamePlay(this);
        gameResult = new GameResultScreen(this);
        msg = new GameMsgScreen(this);
        home = new GamMenuScreen(this);
        SCREEN = 4;
        Gdx.input.setInputProcessor(home.s);
    }

    /**
     * Reads back what GamePlay saves; a setting never saved keeps its default.
     */
    void loadSettings() {
        Preferences p = getSettings();
        GameSetup_2.BEST_POINTS = p.getLong("BEST_POINTS", GameSetup_2.BEST_POINTS);
        GameSetup_2.BEST_TIME_16 = p.getLong("BEST_TIME_16", GameSetup_2.BEST_TIME_16);
        GameSetup_2.BEST_TIME_24 = p.getLong("BEST_TIME_24", GameSetup_2.BEST_TIME_24);
        GameSetup_2.BEST_TIME_36 = p.getLong("BEST_TIME_36", GameSetup_2.BEST_TIME_36);
        GameSetup_2.BEST_TIME_42 = p.getLong("BEST_TIME_42", GameSetup_2.BEST_TIME_42);
        GameSetup_2.BEST_TIME_RANKED_TIME = p.getLong("BEST_TIME_RANKED_TIME", GameSetup_2.BEST_TIME_RANKED_TIME);
        GameSetup_2.ENABLE_SOUND = p.getBoolean("ENABLE_SOUND", GameSetup_2.ENABLE_SOUND);
        GameSetup_2.achievementTheFirst_flag = p.getBoolean("achievementTheFirst_flag", GameSetup_2.achievementTheFirst_flag);
        GameSetup_2.achievementDoingWell_flag = p.getBoolean("achievementDoingWell_flag", GameSetup_2.achievementDoingWell_flag);
        GameSetup_2.achievementGreat_flag = p.getBoolean("achievementGreat_flag", GameSetup_2.achievementGreat_flag);
        GameSetup_2.achievementUnstoppable_flag = p.getBoolean("achievementUnstoppable_flag", GameSetup_2.achievementUnstoppable_flag);
        GameSetup_2.achievement16Cards_flag = p.getBoolean("achievement16Cards_flag", GameSetup_2.achievement16Cards_flag);
        GameSetup_2.achievement24Cards_flag = p.getBoolean("achievement24Cards_flag", GameSetup_2.achievement24Cards_flag);
        GameSetup_2.achievement36Cards_flag = p.getBoolean("achievement36Cards_flag", GameSetup_2.achievement36Cards_flag);
        GameSetup_2.achievement42Cards_flag = p.getBoolean("achievement42Cards_flag", GameSetup_2.achievement42Cards_flag);
    }

    public Preferences getSettings() {
        return Gdx.app.getPreferences("MemoryGame");
    }

    /**
     * Unlocks in the game services every achievement whose flag is set.
     */
    public static void syncAchvments() {
        if (GameSetup_2.achievementTheFirst_flag) adsController.unlockAchievementGPGS(GameSetup_2.achievementTheFirst);
        if (GameSetup_2.achievementDoingWell_flag) adsController.unlockAchievementGPGS(GameSetup_2.achievementDoingWell);
        if (GameSetup_2.achievementGreat_flag) adsController.unlockAchievementGPGS(GameSetup_2.achievementGreat);
        if (GameSetup_2.achievementUnstoppable_flag) adsController.unlockAchievementGPGS(GameSetup_2.achievementUnstoppable);
        if (GameSetup_2.achievement16Cards_flag) adsController.unlockAchievementGPGS(GameSetup_2.achievement16Cards);
        if (GameSetup_2.achievement24Cards_flag) adsController.unlockAchievementGPGS(GameSetup_2.achievement24Cards);
        if (GameSetup_2.achievement36Cards_flag) adsController.unlockAchievementGPGS(GameSetup_2.achievement36Cards);
        if (GameSetup_2.achievement42Cards_flag) adsController.unlockAchievementGPGS(GameSetup_2.achievement42Cards);
    }

    @Override
    public void render() {
        ScreenUtils.clear(0, 0, 0, 1);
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
                gameResult.render();
                break;
        }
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
        fnt.dispose();
    }
}
