/*
 * Taps the home menu through the harness and checks what each mode sets up: the screen, the input
 * processor, the board size and the timer or the ranked counters. A second test checks that the
 * sound button on the home and play screens stay in step with each other, with ENABLE_SOUND and
 * with the saved setting.
 */
package GameInterface;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import GameSetup.GameSetup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.mygdx.game.GameHarness;
import com.mygdx.game.MyGdxGame;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class GamMenuScreenTest {

    /**
     * Columns: button label, cards dealt, whether the mode is timed; Ranked deals 30 cards with no
     * timer.
     */
    @ParameterizedTest
    @CsvSource({"16 Cards,16,true", "24 Cards,24,true", "36 Cards,36,true", "42 Cards,42,true", "Ranked,30,false"})
    void eachMenuButtonStartsItsMode(String label, int cards, boolean timed) {
        try (GameHarness h = new GameHarness(() -> { })) {
            GamePlay play = MyGdxGame.gamePlay;
            h.onApp(() -> {
                // Values that differ from a fresh start, so the asserts prove the mode resets
                // them: the timer reads "00:00" again despite minutes 2, and ranked sets lives 10,
                // points 0, level 1.
                GameSetup.CURRENT_POINTS = 7;
                GameSetup.CURRENT_LEVEL = 3;
                GamePlay.minutes = 2;
            });
            // Finds the button by its text among the home stage's actors; next() throws if no
            // label matches.
            h.tap(h.onApp(() -> MyGdxGame.home.s.getActors().select(a -> a instanceof TextButton && ((TextButton) a).getText().toString().equals(label)).iterator().next()));

            assertEquals(3, h.game.SCREEN);
            assertSame(play.im, h.onApp(() -> Gdx.input.getInputProcessor()));
            assertEquals(cards, h.onApp(() -> play.board.size()));
            assertEquals(timed, play.CurrentDificult.isTimer);
            if (timed) {
                assertEquals("00:00", GamePlay.getTimerString());
            } else {
                assertEquals(10, GameSetup.CURRENT_LIVE);
                assertEquals(0, GameSetup.CURRENT_POINTS);
                assertEquals(1, GameSetup.CURRENT_LEVEL);
            }
        }
    }

    @Test
    void soundToggledOnEitherScreenLeavesBothButtonsAlike() {
        try (GameHarness h = new GameHarness(() -> { })) {
            GamMenuScreen home = MyGdxGame.home;
            GamePlay play = MyGdxGame.gamePlay;
            h.tap(home.sound);
            assertFalse(GameSetup.ENABLE_SOUND);
            assertTrue(home.sound.isChecked());
            assertTrue(play.sound.isChecked());
            // The default true means this passes only if false was really saved.
            assertFalse(h.game.getSettings().getBoolean("ENABLE_SOUND", true));

            // Starts a game so the play screen's sound button can be tapped; that tap must update
            // the home button too.
            h.tap(home.bcards16);
            h.tap(play.sound);
            assertTrue(GameSetup.ENABLE_SOUND);
            assertFalse(home.sound.isChecked());
            assertFalse(play.sound.isChecked());
            // Default false here, so true must come from the save.
            assertTrue(h.game.getSettings().getBoolean("ENABLE_SOUND", false));
        }
    }
}
