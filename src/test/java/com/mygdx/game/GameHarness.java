package com.mygdx.game;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import GameSetup.GameSetup;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.mygdx.game.desktop.DesktopAdsController;

import java.nio.IntBuffer;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Runs the game on the headless backend as the launcher builds it, with a GL double and a 480x800
 * screen. Touches go to whatever holds the input, at a point the input reports as the pointer.
 */
public class GameHarness implements AutoCloseable {
    public static final int WIDTH = 480, HEIGHT = 800;
    public final MyGdxGame game;
    final CountDownLatch disposed = new CountDownLatch(1);
    volatile Throwable failure;
    volatile long frames;
    int pointerX, pointerY;
    InputProcessor processor;

    /** Starts the game; before runs first, on the game's thread, e.g. to save settings. */
    public GameHarness(Runnable before) {
        this(new MyGdxGame(new DesktopAdsController()), before);
    }

    /** With a null game only the backend and its doubles run. */
    public GameHarness(MyGdxGame game, Runnable before) {
        this.game = game;
        CountDownLatch created = new CountDownLatch(1);
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.preferencesDirectory = Paths.get(System.getProperty("user.home"))
                .relativize(Paths.get("target/test-prefs").toAbsolutePath()) + "/";
        new HeadlessApplication(new ApplicationAdapter() {
            @Override
            public void create() {
                try {
                    installDoubles();
                    if (game != null) {
                        game.getSettings().clear();
                        game.getSettings().flush();
                        resetSettings();
                        before.run();
                        game.create();
                    }
                } catch (Throwable t) {
                    failure = t;
                }
                created.countDown();
            }

            @Override
            public void render() {
                try {
                    if (game != null && failure == null) game.render();
                } catch (Throwable t) {
                    failure = t;
                }
                frames++;
            }

            @Override
            public void dispose() {
                try {
                    if (game != null) game.dispose();
                } catch (Throwable t) {
                    failure = t;
                }
                disposed.countDown();
            }
        }, config);
        await(created);
        long start = frames;
        waitUntil(() -> frames > start + 1, 5);
    }

    void installDoubles() {
        Gdx.app.setLogLevel(Application.LOG_ERROR);
        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
        doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
        Gdx.gl = Gdx.gl20 = gl;
        Graphics real = Gdx.graphics;
        Graphics graphics = spy(real);
        doReturn(WIDTH).when(graphics).getWidth();
        doReturn(HEIGHT).when(graphics).getHeight();
        // the spy is a copy, so the frame time is read from the graphics the backend updates
        doAnswer(i -> real.getDeltaTime()).when(graphics).getDeltaTime();
        Gdx.graphics = graphics;
        Input input = mock(Input.class);
        doAnswer(i -> processor = i.getArgument(0)).when(input).setInputProcessor(any());
        when(input.getInputProcessor()).thenAnswer(i -> processor);
        when(input.getX()).thenAnswer(i -> pointerX);
        when(input.getY()).thenAnswer(i -> pointerY);
        Gdx.input = input;
    }

    /** The settings the game keeps across runs, back at their defaults. */
    static void resetSettings() {
        GameSetup.BEST_POINTS = 0;
        GameSetup.BEST_TIME_16 = GameSetup.BEST_TIME_24 = GameSetup.BEST_TIME_36 = -1;
        GameSetup.BEST_TIME_42 = GameSetup.BEST_TIME_RANKED_TIME = GameSetup.BEST_TIME = -1;
        GameSetup.ENABLE_SOUND = true;
        GameSetup.TRIES = 0;
        GameSetup.CURRENT_POINTS = 0;
        GameSetup.CURRENT_LEVEL = 1;
    }

    /** Runs on the game's thread between two frames and returns what the call gives. */
    public <T> T onApp(Callable<T> call) {
        Object[] result = new Object[1];
        Throwable[] thrown = new Throwable[1];
        CountDownLatch done = new CountDownLatch(1);
        Gdx.app.postRunnable(() -> {
            try {
                result[0] = call.call();
            } catch (Throwable t) {
                thrown[0] = t;
            }
            done.countDown();
        });
        await(done);
        if (thrown[0] != null) throw new AssertionError(thrown[0]);
        @SuppressWarnings("unchecked") T t = (T) result[0];
        return t;
    }

    public void onApp(Runnable run) {
        onApp(() -> {
            run.run();
            return null;
        });
    }

    /** Presses and releases at x, y in screen pixels from the top left. */
    public void tap(float x, float y) {
        onApp(() -> {
            pointerX = (int) x;
            pointerY = (int) y;
            InputProcessor p = processor;
            p.touchDown(pointerX, pointerY, 0, Input.Buttons.LEFT);
            p.touchUp(pointerX, pointerY, 0, Input.Buttons.LEFT);
        });
    }

    /** Taps the middle of an actor of a stage that fills the screen, where the game has it now. */
    public void tap(Actor a) {
        float[] middle = onApp(() -> new float[]{a.getX() + a.getWidth() / 2, HEIGHT - a.getY() - a.getHeight() / 2});
        tap(middle[0], middle[1]);
    }

    public void waitUntil(BooleanSupplier condition, float seconds) {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        while (!onApp(condition::getAsBoolean)) {
            if (System.nanoTime() > end) throw new AssertionError("timed out");
            sleep(20);
        }
    }

    /** Lets the game run for a while, frames and timers alike. */
    public void waitFor(float seconds) {
        sleep((long) (seconds * 1000));
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    void await(CountDownLatch latch) {
        try {
            if (!latch.await(30, TimeUnit.SECONDS)) throw new AssertionError("the game did not answer");
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (failure != null) throw new AssertionError(failure);
    }

    @Override
    public void close() {
        Gdx.app.exit();
        try {
            disposed.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (failure != null) throw new AssertionError(failure);
    }
}
