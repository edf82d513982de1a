/*
 * Serializable so it can travel in a fragment's argument Bundle; showSeconds starts at 3.
 */
package com.elrazo.partner.presentation.screen.splash;

import java.io.Serializable;

/**
 * 启动广告的展示设置：展示秒数。
 */
public class Launcher implements Serializable {

    private int showSeconds = 3;

    public int getShowSeconds() {
        return showSeconds;
    }
}
