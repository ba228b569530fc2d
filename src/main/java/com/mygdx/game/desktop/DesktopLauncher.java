/*
 * Starts the game on the desktop LWJGL3 backend in a 480 by 800 window, with a
 * DesktopAdsController as the game's services.
 */
package com.mygdx.game.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.mygdx.game.MyGdxGame;

public class DesktopLauncher {

    public static void main(String[] arg) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Memory Game");
        config.setWindowedMode(480, 800);
        // Fixed size, since MyGdxGame reads the window size only once.
        config.setResizable(false);
        new Lwjgl3Application(new MyGdxGame(new DesktopAdsController()), config);
    }
}
