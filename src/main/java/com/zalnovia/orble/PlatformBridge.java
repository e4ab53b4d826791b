/*
 * Adapts the short-named lifecycle methods of q_2 to readable names, each of which has an empty
 * body for subclasses to override, and keeps a reference to the game for them to use.
 */
package com.zalnovia.orble;

import game.MainGame;

import l0.q_2;

public class PlatformBridge implements q_2 {
    protected MainGame services;

    public PlatformBridge(MainGame services) {
        this.services = services;
    }

    public void a() { create(); }
    public void b() { pause(); }
    public void c() { resume(); }
    public void d(int width, int height) { resize(width, height); }
    public void e(float delta) { render(delta); }
    public void f() { dispose(); }

    public void create() {}
    public void pause() {}
    public void resume() {}
    public void resize(int width, int height) {}
    public void render(float delta) {}
    public void dispose() {}
}
