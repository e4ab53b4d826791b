package com.zalnovia.orble;

import game.MainGame;

import l0.q_2;

public class PlatformBridge implements q_2 {
    protected MainGame services;

    public PlatformBridge(MainGame services) {
        this.services = services;
    }
}
