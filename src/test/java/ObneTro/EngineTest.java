/*
 * Tests the ObneTro engine without the game: withMap builds a harness with no game, makes a
 * MapBuilderClient on the test reference file and loads its queue before each check. The tests
 * cover a map file turned into backgrounds, sprites and paths; the head and ground collision
 * strips of a sprite; a bundle whose parts are scaled and moved together; and the glyph layout of
 * GameNumber. The GameNumber test needs no harness, as it builds its atlas from mocked textures.
 */
package ObneTro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.mygdx.game.GameHarness;

import java.util.function.Consumer;

import org.junit.jupiter.api.Test;
import org.mockito.InOrder;

class EngineTest {
    static final float W = GameHarness.WIDTH, H = GameHarness.HEIGHT;

    /** Runs the engine alone on the headless backend, on the test's reference file. */
    static void withMap(Consumer<MapBuilderClient> test) {
        // The two-argument harness with nulls; the map builder is then made by hand inside onApp.
        try (GameHarness h = new GameHarness(null, null)) {
            h.onApp(() -> {
                // Sizes given as fractions are scaled by W and H.
                MapBuilderClient map = new MapBuilderClient("data/test/reference.txt", W, H);
                load();
                test.accept(map);
            });
        }
    }

    /**
     * Loops until the shared loader reports its queue done, as MyGdxGame.create does.
     */
    static void load() {
        while (!MapBuilderClient.gameLoader.update()) {
            // loading
        }
    }

    @Test
    void aMapFileBuildsItsBackgroundSpriteAndPath() {
        withMap(map -> {
            // The order matters: LoadMap queues the map's assets, load() finishes them, and only
            // then can BUILD_MAP_SPRITES make sprites from loaded textures.
            map.LoadMap("data/test/map.txt");
            load();
            MapBuilderClient.gameLoader.BUILD_MAP_SPRITES();

            assertEquals(1, map.BACKGROUNDS.size());
            Background bg = map.BACKGROUNDS.get(0);
            assertEquals("BG", bg.getId());
            // Background bounds are fractions scaled to pixels, while the path below keeps its raw
            // fractions.
            assertEquals(0.1f * W, bg.getX());
            assertEquals(0.2f * H, bg.getY());
            assertEquals(0.5f * W, bg.getWidth());
            assertEquals(0.6f * H, bg.getHeight());

            assertEquals(3, map.SPRITES.size());
            GameSprite cat = map.SPRITES.get(0);
            assertEquals(0.25f * W, cat.getX());
            assertEquals(0.5f * H, cat.getY());
            assertEquals(0.2f * W, cat.getWidth());
            assertEquals(0.1f * H, cat.getHeight());
            assertEquals("LOOP", cat.getCurrentAnimationPlayMode());
            assertEquals("PINGPONG", map.SPRITES.get(1).getCurrentAnimationPlayMode());
            assertEquals("REVERSED", map.SPRITES.get(2).getCurrentAnimationPlayMode(), "looped reverse");

            assertEquals(1, map.PATHS.size());
            GamePath path = map.PATHS.get(0);
            assertEquals(0.1f, path.getStartX());
            assertEquals(0.2f, path.getStartY());
            assertEquals(0.3f, path.getEndX());
            assertEquals(0.4f, path.getEndY());
            assertEquals(1f, path.getSpeedX());
            assertEquals(2f, path.getSpeedY());

            // basics queued the map's assets too: the second unload frees them, a third skips them
            MapBuilderClient.gameLoader.unload_game();
            MapBuilderClient.gameLoader.unload_game();
            assertFalse(MapBuilderClient.gameLoader.isAssetLoaded("data/sprites/sheets/Cat_200.atlas"));
            // A third unload must pass without error once the assets are gone.
            MapBuilderClient.gameLoader.unload_game();
        });
    }

    @Test
    void aSpriteOnTopIsAHeadHitAndOneBelowIsGround() {
        withMap(map -> {
            GameSprite middle = MapBuilderClient.SpriteBuilder.CreateSprite("CAT_200");
            GameSprite top = MapBuilderClient.SpriteBuilder.CreateSprite("CAT_200");
            GameSprite below = MapBuilderClient.SpriteBuilder.CreateSprite("CAT_200");
            // 160 px high; the top strip starts 24 px under the top, the bottom strip 8 px over the bottom
            middle.setXY(0.1f, 0.1f);
            // At size 0.2 the middle spans 80 to 240 px, so its top strip is 216 to 240 px and its
            // bottom strip 80 to 88 px; top spans 208 to 368 px and covers the first, below spans
            // -48 to 112 px and covers the second.
            top.setXY(0.1f, 0.26f);
            below.setXY(0.1f, -0.06f);
            Batch batch = mock(Batch.class);
            for (GameSprite s : new GameSprite[]{middle, top, below}) {
                // Each sprite is sized and drawn once to a mock batch before any collision check.
                s.setSize(0.2f, 0.2f);
                s.draw(batch);
            }
            assertTrue(middle.GetTopHeadCollision(top));
            assertFalse(middle.GetGroundCollision(top));
            assertTrue(middle.GetGroundCollision(below));
            assertFalse(middle.GetTopHeadCollision(below));
        });
    }

    @Test
    void aBundleIsBuiltFromItsFileThenMovedAndScaledAsOne() {
        withMap(map -> {
            SpriteBundleTemplate bundle = MapBuilderClient.SpriteBundleBuilder.CreateBundleFromFile("data/test/bundle.txt");
            // The bundle file gives two parts, the first tagged "head".
            assertEquals(2, bundle.parts.size());
            GameSprite head = bundle.parts.get(0), body = bundle.parts.get(1);
            assertEquals("head", head.getTag());
            assertEquals(0.5f * W, body.getX());

            // Scaling by 2 doubles each part's offset and size: the head's x goes from 0.25 to 0.5
            // of W.
            bundle.scale(2, 2);
            assertEquals(0.25f * W * 2, head.getX());
            assertEquals(0.2f * W * 2, head.getWidth());
            assertEquals(0.25f * H * 2, body.getY());

            // The bundle keeps its position as fractions; each part gets the new origin in pixels
            // plus its scaled offset, e.g. head x = 0.25W * 2 + 0.5W.
            bundle.setXY(0.5f, 0.25f);
            assertEquals(0.5f, bundle.getX());
            assertEquals(0.25f, bundle.getY());
            assertEquals(0.25f * W * 2 + 0.5f * W, head.getX());
            assertEquals(0.5f * H * 2 + 0.25f * H, head.getY());
            assertEquals(0.5f * W * 2 + 0.5f * W, body.getX());
        });
    }

    @Test
    void aNumberIsLaidOutAsDigitRegionsAfterItsSign() {
        // Regions are named "0001" to "0012" by the %04d format; index 0 of glyph stays empty.
        TextureAtlas atlas = new TextureAtlas();
        TextureRegion[] glyph = new TextureRegion[13];
        for (int i = 1; i <= 12; i++) {
            glyph[i] = atlas.addRegion(String.format("%04d", i), new TextureRegion(mock(Texture.class)));
        }
        GameNumber number = new GameNumber(atlas);
        number.setAuto(false);
        // The fractions are scaled against 720 by 1280, as the expected values show, not against W
        // and H.
        number.setup(0.1f, 0.5f, 0.05f, 0.05f);
        number.setNumber(-42, '+');
        // -42 with the sign '+' draws four glyphs, '+', '-', '4', '2', so the width is 4 * 0.05 *
        // 720 = 144.
        assertEquals(4 * 0.05f * 720, number.getWidth());

        Batch batch = mock(Batch.class);
        number.draw(batch);
        InOrder order = inOrder(batch);
        float x = 0.1f * 720, w = 0.05f * 720, y = 0.5f * 1280, h = 0.05f * 1280;
        // '+' is region 11, '-' 12, and a digit d is region d + 1
        order.verify(batch).draw(glyph[11], x, y, w, h);
        order.verify(batch).draw(glyph[12], x + w, y, w, h);
        // 4 is region 5 and 2 is region 3, each one glyph width to the right of the last.
        order.verify(batch).draw(glyph[5], x + 2 * w, y, w, h);
        order.verify(batch).draw(glyph[3], x + 3 * w, y, w, h);
    }
}
