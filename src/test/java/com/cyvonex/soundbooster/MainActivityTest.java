/*
 * Robolectric tests that open MainActivity and drive it through its own views with clicks, key
 * events and synthetic touches. They then check what reaches the audio effects, the audio manager,
 * preferences, the result intent and the log. Each test starts from a fresh, resumed activity.
 * Effects are read from the activity's private fields by name, and ad and analytics calls are
 * checked as log messages in order. The equalizer shadow gives bands a level range of -1500 to
 * 1500.
 */
package com.cyvonex.soundbooster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyvonex.soundbooster.CircleSeekBar.VolumeWheel;
import com.github.lzyzsd.circleprogress.ArcProgress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.DeviceEqualizer.class)
public class MainActivityTest {

    /** A device's band level range, -1500..1500 millibels, where Robolectric gives 0..0. */
    @Implements(Equalizer.class)
    public static class DeviceEqualizer extends ShadowEqualizer {
        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
            // A duplicate is read so that setting native byte order leaves the caller's buffer as
            // it was; any other parameter keeps Robolectric's default.
            if (parameter.duplicate().order(ByteOrder.nativeOrder()).getInt(0) != Equalizer.PARAM_LEVEL_RANGE) {
                return super.getDefaultParameter(parameter);
            }
            ByteBuffer range = ByteBuffer.allocate(4).order(ByteOrder.nativeOrder());
            // Lowest then highest level as two shorts; rewind sets the position back to 0 so
            // reading starts at the first.
            range.putShort((short) -1500).putShort((short) 1500).rewind();
            return Optional.of(range);
        }
    }

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void openScreen() {
        // setup() runs create, start and resume and makes the activity visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void openingTheScreenStartsTheEqualizerAnalyticsAndAds() {
        assertTrue(activity.findViewById(R.id.adView).isShown());
        assertTrue(this.<Equalizer>effect("eq").getEnabled());
        assertEquals(List.of("app_open Bundle[{}]"), messages("FirebaseAnalytics"));
        assertEquals(List.of("loadAd"), messages("NativeExpressAdView"));
        // The list fixes the order: show follows the load and the resume.
        assertEquals(List.of("loadAd " + activity.getString(R.string.admob_video), "resume", "show"), messages("RewardedVideoAd"));
    }

    @Test
    public void toggleTurnsTheEqualizerOffAndOn() {
        click(R.id.tgEqualizer);
        assertFalse(this.<Equalizer>effect("eq").getEnabled());
        assertEquals("OFF", ShadowToast.getTextOfLatestToast());
        // check is static and outlives the activity, so turning the toggle back on below leaves it
        // at 1 for the next tests.
        assertEquals(0, ProjectMangement.check);
        click(R.id.tgEqualizer);
        assertTrue(this.<Equalizer>effect("eq").getEnabled());
        assertEquals("ON", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ProjectMangement.check);
    }

    @Test
    public void draggingASliderSetsItsBandAndSavesTheOptionsPreset() {
        // The touch ends a quarter of the height from the top, which sets three quarters of the
        // max, 2250; as a band level that is 2250 - 1500 = 750.
        drag(R.id.slider_1, 0.5f, 0.25f);
        assertEquals(2250, slider(R.id.slider_1).getProgress());
        assertEquals(750, this.<Equalizer>effect("eq").getBandLevel((short) 0));
        assertEquals("750", text(R.id.tvEqBt1));
        assertEquals("Options", text(R.id.tvEqTypes));
        // Only band 1 moved; 375, 0, 375 and 875 are the other sliders' starting offsets.
        assertEquals(Arrays.asList(750, 375, 0, 375, 875), saved());
    }

    @Test
    public void presetListOpensAndClosesOnTaps() {
        View list = activity.findViewById(R.id.lnTypes);
        click(R.id.rlSetting);
        assertEquals(View.VISIBLE, list.getVisibility());
        click(R.id.rlSetting);
        assertEquals(View.GONE, list.getVisibility());
        click(R.id.rlSetting);
        // A tap on the open list closes it.
        click(R.id.lnTypes);
        assertEquals(View.GONE, list.getVisibility());
        // The next tap opens the list again, however it was closed.
        click(R.id.rlSetting);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Picking a preset closes the list.
        click(R.id.tvRock);
        click(R.id.rlSetting);
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void pickingAPresetMovesEveryBandAndKeepsTheOptionsPreset() {
        drag(R.id.slider_1, 0.5f, 0.25f);
        click(R.id.rlSetting);
        click(R.id.tvDance);
        // Offsets from flat; slider progress is offset plus 1500, so 1375 sits at 2875.
        int[] dance = {1375, 0, 1125, 1000, 500};
        assertArrayEquals(dance, offsets());
        for (short band = 0; band < 5; band++) {
            assertEquals(dance[band], this.<Equalizer>effect("eq").getBandLevel(band));
        }
        assertEquals("Dance", text(R.id.tvEqTypes));
        assertEquals(View.GONE, activity.findViewById(R.id.lnTypes).getVisibility());
        // The preset pick leaves the Options values that the drag saved.
        assertEquals(Arrays.asList(750, 375, 0, 375, 875), saved());
    }

    @Test
    public void optionsBringsBackTheSavedPresetOrFlat() {
        // No Options preset has been saved yet in a fresh test, so it falls back to flat.
        click(R.id.tvOptions);
        assertArrayEquals(new int[5], offsets());
        assertEquals("Options", text(R.id.tvEqTypes));
        drag(R.id.slider_3, 0.5f, 0.25f);
        // The list is closed here; performClick runs the listener whatever the visibility.
        click(R.id.tvDance);
        click(R.id.tvOptions);
        assertArrayEquals(new int[]{0, 0, 750, 0, 0}, offsets());
    }

    @Test
    public void volumeDialSetsTheMusicVolume() {
        // DOWN at 0° then a move to 90° counts (int) (90 × 150 / 360) = (int) 37.5 = 37 nicks.
        turn(R.id.clwVolume, 0, 90);
        assertEquals(37, ((ArcProgress) activity.findViewById(R.id.arcVolume)).getProgress());
        assertEquals("Volume: 3", text(R.id.tvVolumeValue));
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void bassDialSetsTheBassBoost() {
        BassBoost bass = effect("bassBoost");
        // A quarter turn of the bass dial's 1000 nicks is 250.
        turn(R.id.clwBass, 0, 90);
        assertTrue(bass.getEnabled());
        assertEquals(250, bass.getRoundedStrength());
        assertEquals("Bass Sound : 250", text(R.id.tvBassSound));
        assertEquals(R.drawable.light_3, image(R.id.ivBassLight));
        // DOWN at 90° resets the wheel's start angle, so the move to 0° counts -250 and the dial
        // is back at 0.
        turn(R.id.clwBass, 90, 0);
        assertFalse(bass.getEnabled());
        assertEquals(R.drawable.light_0, image(R.id.ivBassLight));
    }

    @Test
    public void stereoDialSetsTheVirtualizer() {
        Virtualizer stereo = effect("vt");
        turn(R.id.clwStereo, 0, 90);
        assertTrue(stereo.getEnabled());
        assertEquals(250, stereo.getRoundedStrength());
        assertEquals("Stereo : 250", text(R.id.tvStereoValue));
        assertEquals(R.drawable.light_3, image(R.id.ivStereoLight));
        turn(R.id.clwStereo, 90, 0);
        assertFalse(stereo.getEnabled());
        assertEquals(R.drawable.light_0, image(R.id.ivStereoLight));
    }

    @Test
    public void dialTurnedPastEitherEndStaysInRange() {
        // A move to -90° asks for (int) -37.5 = -37 nicks; the model clamps to 0, sees no change
        // and tells no listener.
        turn(R.id.clwVolume, 0, -90);
        assertEquals(0, ((VolumeWheel) activity.findViewById(R.id.clwVolume)).getModel().getCurrentNick());
        assertEquals("Volume: 0", text(R.id.tvVolumeValue));
        // Every step is taken the short way as +90°, the jump from 180 to -90 included, so the
        // finger goes 450° clockwise, 187.5 nicks, and the model stops at 150.
        turn(R.id.clwVolume, 0, 90, 180, -90, 0, 90);
        assertEquals(150, ((VolumeWheel) activity.findViewById(R.id.clwVolume)).getModel().getCurrentNick());
        assertEquals("Volume: 15", text(R.id.tvVolumeValue));
    }

    @Test
    public void backReturnsTheSettings() {
        drag(R.id.slider_2, 0.5f, 0.25f);
        // The back key goes through the activity's key event dispatch.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(2, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        String[] keys = {"e1", "e2", "e3", "e4", "e5", "bass", "stereo"};
        // Extras carry raw slider progress, not offsets: e2's 2250 is the dragged 750 plus 1500;
        // the -1 default below flags a missing extra.
        int[] values = {2375, 2250, 1500, 1875, 2375, 1000, 1000};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], values[i], result.getIntExtra(keys[i], -1));
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rewardedAdFollowsTheActivity() {
        controller.pause().resume().pause().stop().destroy();
        List<String> messages = messages("RewardedVideoAd");
        // The first three are the load, resume and show from opening; no message is expected for
        // stop.
        assertEquals(List.of("pause", "resume", "pause", "destroy"), messages.subList(3, messages.size()));
    }

    /** The activity's own effect, by the name of its field. */
    private <T> T effect(String field) {
        // Reads a private field by name. T comes only from the caller, so chained calls name it,
        // as in this.<Equalizer>effect; a wrong type fails as a cast at use.
        return ReflectionHelpers.getField(activity, field);
    }

    private List<String> messages(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int image(int id) {
        // The resource id the shown drawable was created from, read from its Robolectric shadow.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private SeekBar slider(int id) {
        return activity.findViewById(id);
    }

    private int[] offsets() {
        int[] ids = {R.id.slider_1, R.id.slider_2, R.id.slider_3, R.id.slider_4, R.id.slider_5};
        // Progress minus 1500 is the band offset: 2250 gives 750.
        return Arrays.stream(ids).map(id -> slider(id).getProgress() - 1500).toArray();
    }

    private List<Integer> saved() {
        SharedPreferences pref = activity.getSharedPreferences("optionsEq", Context.MODE_PRIVATE);
        // -1 marks a key never saved.
        return Arrays.asList(pref.getInt("one", -1), pref.getInt("two", -1), pref.getInt("three", -1), pref.getInt("four", -1), pref.getInt("five", -1));
    }

    /** A finger pressed on a slider and dragged, at fractions of its height from the top. */
    private void drag(int id, float fromY, float toY) {
        View view = activity.findViewById(id);
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, fromY * view.getHeight(), 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, toY * view.getHeight(), 0));
        // UP at the same height keeps the value the move set.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, toY * view.getHeight(), 0));
    }

    /** A finger pressed on a dial's rim at the first angle (degrees, clockwise from the right) and dragged through the others. */
    private void turn(int id, int... degrees) {
        View view = activity.findViewById(id);
        // Half the width is the centre on both axes, so the dial view must be square for the
        // angles to hold.
        float r = view.getWidth() / 2f;
        for (int i = 0; i <= degrees.length; i++) {
            // degrees.length + 1 events: DOWN at the first angle, a MOVE for each later one, and
            // UP repeating the last.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == degrees.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            double a = Math.toRadians(degrees[Math.min(i, degrees.length - 1)]);
            // Rounding to whole-pixel offsets puts angles like 90° exactly on an axis.
            float x = r + Math.round(r * Math.cos(a)), y = r + Math.round(r * Math.sin(a));
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
    }
}
