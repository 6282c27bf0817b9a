/*
 * Bass dial position, 0 to 1000 nicks, reporting each change to its own typed listeners.
 */
package com.cyvonex.soundbooster.CircleSeekBar;

/**
 * The bass dial's position, 0..1000.
 */
public class BassModel extends DialModel<BassModel.Listener> {

    public interface Listener {
        void onDialPositionChanged(BassModel sender, int nicksChanged);
    }

    public BassModel() {
        super(1000);
    }

    @Override
    protected void tell(Listener listener, int nicksChanged) {
        // Passes itself so the listener can read the new position.
        listener.onDialPositionChanged(this, nicksChanged);
    }
}
