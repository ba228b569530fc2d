/*
 * Checks that the button and game over components draw the right texture in the right place. Each
 * test runs through a GameHarness so the shared loader already holds the game's assets. A spied
 * SpriteBatch records the real draw calls, and verify matches the exact texture or region and
 * rectangle. GameButton bounds are fractions scaled by W and H, the harness window size.
 */
package GameComponent;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import GameComponents.GameButtonNew;

import GameInterface.GameOver;

import ObneTro.MapBuilderClient;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.mygdx.game.GameHarness;

import org.junit.jupiter.api.Test;

/** The buttons and the game over view, drawn on the game's loaded assets. */
class ComponentsTest {
    static final float W = GameHarness.WIDTH, H = GameHarness.HEIGHT;

    /**
     * The harness gets an empty setup step; try-with-resources closes it even when an assertion
     * throws.
     */
    static void inGame(Runnable test) {
        try (GameHarness h = new GameHarness(() -> { })) {
            h.onApp(test);
        }
    }

    @Test
    void aGameButtonDrawsTheTextureOfItsToggleStateWithoutATint() {
        inGame(() -> {
            Texture off = MapBuilderClient.gameLoader.getTexture("data/interface/bb.png");
            Texture on = MapBuilderClient.gameLoader.getTexture("data/interface/bc.png");
            // Off and on texture paths, then x, y, width and height as fractions of the window.
            GameButton button = new GameButton("data/interface/bb.png", "data/interface/bc.png", 0.1f, 0.2f, 0.3f, 0.2f);
            SpriteBatch batch = spy(new SpriteBatch());
            batch.begin();
            button.draw(batch, 1);
            // 0.1 of the width becomes 0.1f * W and so on; before setToggle the off texture is
            // drawn.
            verify(batch).draw(off, 0.1f * W, 0.2f * H, 0.3f * W, 0.2f * H);
            button.setToggle(true);
            button.draw(batch, 1);
            verify(batch).draw(on, 0.1f * W, 0.2f * H, 0.3f * W, 0.2f * H);
            batch.end();
        });
    }

    @Test
    void aGameButtonNewShowsItsCheckedRegionOnceToggled() {
        inGame(() -> {
            TextureAtlas atlas = MapBuilderClient.gameLoader.getAtlas("data/interface/mute.atlas");
            // Unlike GameButton, the 10 and 20 here come back unscaled as the x and y of the draw
            // calls below.
            GameButtonNew button = new GameButtonNew("data/interface/mute.atlas", 1, 10, 20, 0.5f, 0.1f, "Sound");
            SpriteBatch batch = spy(new SpriteBatch());
            batch.begin();
            button.getButton().draw(batch, 1);
            // anyFloat leaves the size unchecked; only the region "0001" and the position are
            // pinned.
            verify(batch).draw(eq(atlas.findRegion("0001")), eq(10f), eq(20f), anyFloat(), anyFloat());

            button.toggle();
            assertTrue(button.isToggled());
            assertTrue(button.getButton().isChecked());
            button.getButton().draw(batch, 1);
            verify(batch).draw(eq(atlas.findRegion("0002")), eq(10f), eq(20f), anyFloat(), anyFloat());

            // A second toggle clears the checked state again.
            button.toggle();
            assertFalse(button.getButton().isChecked());
            batch.end();
        });
    }

    @Test
    void theGameOverViewDrawsItsBackground() {
        inGame(() -> {
            GameOver over = new GameOver();
            SpriteBatch batch = spy(new SpriteBatch());
            // The stage is rebuilt on the spied batch so the test can see what draw() sends
            // through it.
            over.s = new Stage(new ScreenViewport(), batch);
            over.draw();
            // The background fills the whole window from the origin.
            verify(batch).draw(MapBuilderClient.gameLoader.getTexture("data/interface/wleves.png"), 0, 0, W, H);
        });
    }
}
