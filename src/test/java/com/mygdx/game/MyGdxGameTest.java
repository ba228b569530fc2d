/*
 * Two tests start the game through GameHarness, which clears the saved preferences and resets
 * GameSetup before the game is created. The first checks that loading finishes with the home stage
 * holding input; the second saves preferences in the before hook and checks that start reads them
 * into GameSetup.
 */
package com.mygdx.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import GameSetup.GameSetup;

import ObneTro.MapBuilderClient;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import org.junit.jupiter.api.Test;

class MyGdxGameTest {

    @Test
    void startLoadsEveryAssetAndLandsOnTheHomeMenu() {
        try (GameHarness h = new GameHarness(() -> { })) {
            assertTrue(h.onApp(() -> MapBuilderClient.gameLoader.isFinished()));
            assertEquals(4, h.game.SCREEN);
            assertEquals(0, h.game.SUB_SCREEN);
            assertSame(MyGdxGame.home.s, h.onApp(() -> Gdx.input.getInputProcessor()));
        }
    }

    @Test
    void savedSettingsAreReadBackAtStart() {
        try (GameHarness h = new GameHarness(() -> {
            // This runs before game.create, so the values are already on disk when the game loads
            // its settings.
            Preferences p = Gdx.app.getPreferences("MemoryGame");
            p.putLong("BEST_POINTS", 42);
            p.putLong("BEST_TIME_24", 75);
            p.putLong("BEST_TIME_RANKED_TIME", 90);
            p.putBoolean("ENABLE_SOUND", false);
            p.putBoolean("achievementGreat_flag", true);
            p.flush();
        })) {
            assertEquals(42, GameSetup.BEST_POINTS);
            assertEquals(75, GameSetup.BEST_TIME_24);
            assertEquals(90, GameSetup.BEST_TIME_RANKED_TIME);
            assertFalse(GameSetup.ENABLE_SOUND);
            assertTrue(GameSetup.achievementGreat_flag);
            // -1 comes from resetSettings, because the harness clears this key and this test never
            // writes it.
            assertEquals(-1, GameSetup.BEST_TIME_16, "a setting never saved keeps its default");
        }
    }
}
