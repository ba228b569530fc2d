/*
 * Plays whole rounds through a GameHarness the way a user would: buttons are tapped, cards are
 * tapped at their centres, and the test waits on the game's own fields (SelectConter, blockClick,
 * alreadyStarted, SCREEN, the board size) instead of sleeping a fixed time. pairs() reads the card
 * names from the board to find the matches, so a test can choose a pair or a mismatch at will. The
 * checks cover ranked lives and points, timed best times and their saving, the in-game buttons,
 * the clock, time stamps and the language taken from the locale.
 */
package GameInterface;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.doReturn;

import GameComponent.GameCard;

import GameSetup.GameSetup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.mygdx.game.GameHarness;
import com.mygdx.game.MyGdxGame;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * The game's jobs from the menu to the result screen, played through the stages and the board's
 * input as a user would, with the game's own timers.
 */
class GamePlayTest {

    /**
     * Set by start for each test; each test closes it through try-with-resources.
     */
    GameHarness h;
    /**
     * The static play screen of the game the harness built.
     */
    GamePlay play;


    /**
     * before goes to the harness; aFasterTimeReplacesTheSavedBestOfItsMode uses it to save a best
     * time before the game reads its settings.
     */
    GameHarness start(Runnable before) {
        h = new GameHarness(before);
        play = MyGdxGame.gamePlay;
        return h;
    }

    void tapCard(GameCard card) {
        // Cards are placed y-up from the bottom but taps count y-down from the top, so y is HEIGHT
        // minus the card's centre: a card at y 100 and 200 high is tapped at HEIGHT - 200.
        float[] middle = h.onApp(() -> new float[]{card.getX() + card.getWidth() / 2, GameHarness.HEIGHT - card.getY() - card.getHeight() / 2});
        h.tap(middle[0], middle[1]);
    }

    /** Taps two cards and waits for the game to check them. */
    void tapTwo(GameCard a, GameCard b) {
        tapCard(a);
        tapCard(b);
        // SelectConter back at 0 means both picks were resolved; 2 is the wait limit.
        h.waitUntil(() -> play.SelectConter == 0, 2);
    }

    /** The pairs, read while the cards show their faces. */
    List<GameCard[]> pairs() {
        return h.onApp(() -> {
            List<GameCard[]> pairs = new ArrayList<>();
            // A copy, so removing matched cards leaves the board alone; a card with no name match
            // is dropped without a pair.
            List<GameCard> cards = new ArrayList<>(play.board);
            while (!cards.isEmpty()) {
                GameCard a = cards.remove(0);
                for (GameCard b : cards) {
                    if (b.getCardName().equals(a.getCardName())) {
                        pairs.add(new GameCard[]{a, b});
                        // Removing from the list being iterated is allowed only because break
                        // follows at once; one more step of the loop would throw
                        // ConcurrentModificationException.
                        cards.remove(b);
                        break;
                    }
                }
            }
            return pairs;
        });
    }

    /**
     * Taps every pair in turn with no miss, which empties the board.
     */
    void clearBoard() {
        for (GameCard[] pair : pairs()) {
            tapTwo(pair[0], pair[1]);
        }
    }

    void waitForPreview() {
        // alreadyStarted turns true when the preview ends; cards can be picked only after that.
        h.waitUntil(() -> play.alreadyStarted, 10);
    }

    InputProcessor input() {
        return h.onApp(() -> Gdx.input.getInputProcessor());
    }

    @Test
    void matchingRulesInRankedUntilTheLastLifeIsLost() {
        try (GameHarness g = start(() -> { })) {
            h.tap(MyGdxGame.home.branked);
            List<GameCard[]> pairs = pairs();

            tapCard(pairs.get(0)[0]);
            // Taps during the preview are ignored, so nothing is selected.
            assertEquals(0, play.SelectConter, "no card is picked during the preview");

            waitForPreview();
            tapCard(pairs.get(0)[0]);
            // Tapping the same card again adds no second pick.
            tapCard(pairs.get(0)[0]);
            assertEquals(1, play.SelectConter, "the same card twice is not a pair");
            assertEquals(30, h.onApp(() -> play.board.size()));

            // A second, different card: a miss costs one of the 10 ranked lives and returns both
            // cards.
            tapCard(pairs.get(1)[0]);
            h.waitUntil(() -> !play.blockClick, 2);
            assertEquals(0, play.SelectConter, "two different cards turn back over");
            assertEquals(30, h.onApp(() -> play.board.size()));
            assertEquals(9, GameSetup.CURRENT_LIVE);

            // A match removes two cards, gives a point and gives back the lost life, 9 to 10.
            tapTwo(pairs.get(2)[0], pairs.get(2)[1]);
            h.waitUntil(() -> play.board.size() == 28, 1);
            assertEquals(10, GameSetup.CURRENT_LIVE);
            assertEquals(1, GameSetup.CURRENT_POINTS);

            // Ten misses with the same two cards take the 10 lives to 0, which ends the round on
            // the result screen.
            for (int i = 10; i > 0; i--) {
                tapTwo(pairs.get(3)[0], pairs.get(4)[0]);
            }
            h.waitUntil(() -> h.game.SCREEN == 5, 1);
            assertSame(MyGdxGame.gameResult.s, input());
            assertFalse(MyGdxGame.gameResult.isTiming);
        }
    }

    @Test
    void aClearedTimedBoardShowsTheResultAndKeepsOnlyABetterTime() {
        try (GameHarness g = start(() -> { })) {
            h.tap(MyGdxGame.home.bcards16);
            waitForPreview();
            clearBoard();
            h.waitUntil(() -> h.game.SCREEN == 5, 1);
            assertSame(MyGdxGame.gameResult.s, input());
            assertTrue(MyGdxGame.gameResult.isTiming);
            // 16 cards are 8 pairs, each cleared at the first attempt, so 8 tries.
            assertEquals(8, GameSetup.TRIES);
            long first = GamePlay.getTimerSecounds();
            assertTrue(first > 0);
            // BEST_TIME_16 starts at -1, and a first clear replaces it.
            assertEquals(first, GameSetup.BEST_TIME_16, "a first time is the record");
            assertEquals(first, h.game.getSettings().getLong("BEST_TIME_16"));

            h.tap(MyGdxGame.gameResult.confirmation);
            assertEquals(3, h.game.SCREEN);
            assertSame(play.im, input());
            assertEquals(16, h.onApp(() -> play.board.size()));
            assertEquals(0, GameSetup.TRIES);
            waitForPreview();
            // Waiting longer than the first whole run makes the second clear slower.
            h.waitFor(first + 2);
            clearBoard();
            h.waitUntil(() -> h.game.SCREEN == 5, 1);
            assertTrue(GamePlay.getTimerSecounds() > first);
            assertFalse(MyGdxGame.gameResult.isRecord);
            // The slower time leaves both the static and the saved best as they were.
            assertEquals(first, GameSetup.BEST_TIME_16, "a slower time is not kept");
            assertEquals(first, h.game.getSettings().getLong("BEST_TIME_16"));

            h.tap(MyGdxGame.gameResult.returnar);
            assertEquals(4, h.game.SCREEN);
            assertSame(MyGdxGame.home.s, input());
        }
    }

    @Test
    void aFasterTimeReplacesTheSavedBestOfItsMode() {
        try (GameHarness g = start(() -> {
            // A saved 24-card best of 500 seconds, written before the game loads its settings, so
            // any normal clear beats it.
            Gdx.app.getPreferences("MemoryGame").putLong("BEST_TIME_24", 500).flush();
        })) {
            h.tap(MyGdxGame.home.bcards24);
            waitForPreview();
            clearBoard();
            h.waitUntil(() -> h.game.SCREEN == 5, 1);
            assertTrue(MyGdxGame.gameResult.isRecord);
            assertEquals(GamePlay.getTimerSecounds(), GameSetup.BEST_TIME_24);
            assertEquals(GamePlay.getTimerSecounds(), h.game.getSettings().getLong("BEST_TIME_24"));
            // Only the key of the mode played is written.
            assertEquals(-1, h.game.getSettings().getLong("BEST_TIME_16", -1));
        }
    }

    @Test
    void aClearedRankedBoardAddsTheLivesAndMovesToTheNextLevel() {
        try (GameHarness g = start(() -> { })) {
            h.tap(MyGdxGame.home.branked);
            waitForPreview();
            List<GameCard[]> first = pairs();
            clearBoard();
            h.waitUntil(() -> GameSetup.CURRENT_LEVEL == 2, 1);
            // 15 pairs: a point and a life each, then the 25 lives left as bonus
            assertEquals(40, GameSetup.CURRENT_POINTS);
            assertEquals(40, GameSetup.BEST_POINTS);
            assertEquals(40, h.game.getSettings().getLong("BEST_POINTS"));
            assertEquals(10, GameSetup.CURRENT_LIVE);
            assertEquals(3, h.game.SCREEN);
            assertEquals(30, h.onApp(() -> play.board.size()));
            // The board is checked by card object, so a fresh deal holds none of the old cards.
            assertFalse(h.onApp(() -> play.board.contains(first.get(0)[0])), "a new board is dealt");
        }
    }

    @Test
    void theGameButtonsLeaveAskRetryAndReturn() {
        try (GameHarness g = start(() -> { })) {
            h.tap(MyGdxGame.home.bcards16);
            h.tap(play.menu);
            // Tapped before waitForPreview, while the preview still runs.
            assertEquals(4, h.game.SCREEN, "during the preview the menu leaves at once");
            assertSame(MyGdxGame.home.s, input());

            h.tap(MyGdxGame.home.bcards16);
            waitForPreview();
            GameCard[] pair = pairs().get(0);
            tapTwo(pair[0], pair[1]);
            h.waitUntil(() -> play.board.size() == 14, 1);
            List<GameCard[]> left = pairs();
            tapCard(left.get(0)[0]);
            // Two cards of different pairs are picked just before the retry.
            tapCard(left.get(1)[0]);
            h.tap(play.retry);
            assertEquals(16, h.onApp(() -> play.board.size()));
            assertEquals(0, GameSetup.TRIES);
            // A retry deals new card objects as well as resetting the count of tries.
            assertNotEquals(pair[0], h.onApp(() -> play.board.get(0)));

            waitForPreview();
            pair = pairs().get(0);
            tapTwo(pair[0], pair[1]);
            assertEquals(14, h.onApp(() -> play.board.size()), "the cards turned before the retry are not picked");
            assertEquals(1, GameSetup.TRIES);
            // After the preview the menu opens the message box and moves input to its stage.
            h.tap(play.menu);
            assertEquals(6, h.game.SUB_SCREEN, "after the preview the menu asks first");
            assertSame(MyGdxGame.msg.s, input());
            // exit closes the box and gives input back to the board.
            h.tap(MyGdxGame.msg.exit);
            assertEquals(0, h.game.SUB_SCREEN);
            assertEquals(3, h.game.SCREEN);
            assertSame(play.im, input());

            h.tap(play.menu);
            h.tap(MyGdxGame.msg.confirm);
            // Waited for, since the move home may come after the tap returns.
            h.waitUntil(() -> h.game.SCREEN == 4, 1);
            assertEquals(0, h.game.SUB_SCREEN);
            assertSame(MyGdxGame.home.s, input());
        }
    }

    @Test
    void theClockCountsSecondsAtAnyFrameRateAndWrapsAtSixty() {
        try (GameHarness g = start(() -> { })) {
            h.onApp(() -> {
                GamePlay.resetTimer();
                // enableTimer is set by hand since no mode was started.
                GamePlay.enableTimer = true;
                // frames of 1/32 s, about 30 fps
                doReturn(1 / 32f).when(Gdx.graphics).getDeltaTime();
                // 59 * 32 frames of 1/32 s sum to exactly 59 s, since 1/32 is exact in binary
                // float and no rounding builds up.
                for (int i = 0; i < 59 * 32; i++) play.doTimer();
                assertEquals("00:59", GamePlay.getTimerString());
                // 32 more frames reach 60 s, shown as one minute and zero seconds.
                for (int i = 0; i < 32; i++) play.doTimer();
                assertEquals("01:00", GamePlay.getTimerString());
            });
        }
    }

    @Test
    void aTimeStampReadsTheSameInAZoneOffByHalfAnHour() {
        TimeZone saved = TimeZone.getDefault();
        // A zone offset by +5:30: a formatter that applied the zone would show 75 s as "31:15",
        // from 05:31:15, not "01:15".
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            assertEquals("01:15", GamePlay.convertSecoundsToTimeStamp(75));
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @ParameterizedTest
    @CsvSource({"pt,BR,Jogar novamente,Completo", "es,ES,Jugar de nuevo,Completo", "ja,JP,Play again,Completed"})
    void theScreensShowTheLanguageOfTheLocale(String language, String country, String playAgain, String completed) {
        Locale saved = Locale.getDefault();
        // The locale is set before the harness builds the game; for ja the English strings are
        // expected.
        Locale.setDefault(new Locale(language, country));
        try (GameHarness g = new GameHarness(() -> { })) {
            assertEquals(playAgain, MyGdxGame.gameResult.confirmation.getText().toString());
            assertEquals(completed, GameLanguage.LABEL_COMPLETED);
        } finally {
            // Restored even when an assertion fails, so later tests see the usual locale.
            Locale.setDefault(saved);
        }
    }
}
