package com.cyvonex.soundbooster.CircleSeekBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The position of a dial in nicks, from 0 up to its max, starting at 0. A change of position is
 * told to every listener through the callback that the subclass names.
 */
public abstract class DialModel<L> {
    private final List<L> listeners = new ArrayList<>();
    private final int maxNick;
    private int currentNick;

    protected DialModel(int maxNick) {
        this.maxNick = maxNick;
    }

    public void addListener(L listener) {
        listeners.add(listener);
    }

    public int getCurrentNick() {
        return currentNick;
    }

    public int getMaxNick() {
        return maxNick;
    }

    /**
     * Moves the dial by the given nicks, kept within 0..max, and tells the listeners if it moved.
     */
    public void turn(int nicks) {
        int next = Math.max(0, Math.min(maxNick, currentNick + nicks));
        int changed = next - currentNick;
        if (changed != 0) {
            currentNick = next;
            for (L listener : listeners) {
                tell(listener, changed);
            }
        }
    }

    protected abstract void tell(L listener, int nicksChanged);
}
