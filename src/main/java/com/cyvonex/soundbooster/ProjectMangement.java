package com.cyvonex.soundbooster;

/**
 * State shared across the app.
 */
public class ProjectMangement {
    /**
     * 1 while the equalizer is on, 0 while it is off. The toggle starts on.
     */
    public static int check = 1;
}
