/*
 * Runs a sound-enhancement screen that applies an Equalizer, a BassBoost and a Virtualizer to
 * audio session 0, the global output mix, and sets the music stream volume from three dial
 * widgets. onCreate creates the effects, reads the equalizer's band level range, and wires five
 * vertical sliders whose progress maps linearly onto five band levels, plus preset labels that
 * push fixed offsets through updateTypes. The slider listeners share p1 to p5 as the last seen
 * positions: when exactly one slider moved and isUpdate is set, setOptions stores all five as the
 * custom preset in SharedPreferences. The back key returns positions, bass and stereo to the
 * caller, and onDestroy releases the effects. Rewarded video and native ads load alongside.
 */
package com.cyvonex.soundbooster;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyvonex.soundbooster.CircleSeekBar.BassModel;
import com.cyvonex.soundbooster.CircleSeekBar.BassWheel;
import com.cyvonex.soundbooster.CircleSeekBar.StereoModel;
import com.cyvonex.soundbooster.CircleSeekBar.StereoWheel;
import com.cyvonex.soundbooster.CircleSeekBar.VolumeModel;
import com.cyvonex.soundbooster.CircleSeekBar.VolumeWheel;

/**
 * Acts as the listener for all three dial models, every preset label and the rewarded video ad, so
 * one instance receives every UI and ad callback.
 */
public class MainActivity extends Activity implements  VolumeModel.Listener, BassModel.Listener, StereoModel.Listener,View.OnClickListener,RewardedVideoAdListener {


    /**
     * Five equalizer sliders. Progress is offset by 1500 everywhere, so a progress of 1500 means a
     * preset offset of 0.
     */
    private VerticalSeekBar verBarEqualizer1, verBarEqualizer2, verBarEqualizer3, verBarEqualizer4, verBarEqualizer5;
    private TextView tvDance, tvHiphop, tvKim, tvLatin, tvNormal, tvOld, tvOptions, tvPop, tvPlane, tvRock,tvEqTypes;
    private ToggleButton toggleButton;
    private RelativeLayout rlChoseTypes;
    private LinearLayout lnTypes;
    private SharedPreferences.Editor editor;
    private SharedPreferences pref;
    private BassBoost bassBoost;
    private Virtualizer vt;
    private Equalizer eq = null;
    public boolean isChecked = true;
    /**
     * Last seen slider positions and the effect strengths reported on exit. The starting slider
     * values 2375, 1875, 1500, 1875 and 2375 equal the Normal preset offsets 875, 375, 0, 375 and
     * 875 plus 1500.
     */
    int bass = 1000, p1 = 2375, p2 = 1875, p3 = 1500, p4 = 1875, p5 = 2375, stereo = 1000;
    /**
     * Cleared only inside updateTypes, so that slider callbacks running during a preset change do
     * not save the custom preset.
     */
    boolean isUpdate = true;
    public boolean isVisible = false;
    private Button btnPlay;
    private RewardedVideoAd mRewardedVideoAd;


    /**
     * Static scratch value shared by the three dial callbacks. Each one overwrites it before use.
     */
    private static int p;
    /**
     * Placeholder bounds, replaced in onCreate by the equalizer's reported band level range.
     */
    private int max_level = 100,min_level = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Logs an "app_open" analytics event with an empty parameter bundle each time the activity
        // is created.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        mFirebaseAnalytics.logEvent("app_open", bundle);
        // Initializes the Mobile Ads SDK with an App ID.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // Use an activity context to get the rewarded video instance.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener must be set before loadAd so that onRewardedVideoAdLoaded can show the ad
        // once it arrives.
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        mRewardedVideoAd.loadAd(getString(R.string.admob_video), new AdRequest.Builder().build());
        // This check runs right after loadAd has been requested, so it shows the ad only if one
        // was already loaded. Otherwise the ad is shown later from onRewardedVideoAdLoaded.
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }


        NativeExpressAdView adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().
                    build();
            adView.loadAd(adRequest);
        // Priority 0 on audio session 0 attaches the equalizer to the global output mix rather
        // than to one player.
        eq = new Equalizer(0, 0);
        eq.setEnabled(true);
        // Holds the custom ("Options") preset as five offsets under the keys one to five.
        pref = getApplicationContext().getSharedPreferences("optionsEq", MODE_PRIVATE); // 0 - for private mode
        editor = pref.edit();
        toggleButton = findViewById(R.id.tgEqualizer);
        toggleButton.setChecked(true);
        toggleButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Keeps isChecked and the equalizer's enabled state in step with the toggle, and
                // mirrors the state as 1 or 0 in ProjectMangement.check.
                isChecked = toggleButton.isChecked();
                eq.setEnabled(toggleButton.isChecked());
                if (isChecked) {
                    ProjectMangement.check = 1;
                    Toast.makeText(getApplicationContext(), "ON", Toast.LENGTH_LONG).show();
                } else {
                    ProjectMangement.check = 0;
                    Toast.makeText(getApplicationContext(), "OFF", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Bass boost and virtualizer use the same session 0 as the equalizer. Their strength is
        // set from the dials and they stay disabled until a dial is above 0.
        bassBoost = new BassBoost(0, 0);
        vt = new Virtualizer(0, 0);
        if (eq != null) {
            eq.setEnabled(true);
            // getBandLevelRange returns the minimum and maximum band level in millibels. Every
            // slider maps its progress linearly between these two values.
            short[] r = eq.getBandLevelRange();

            min_level = r[0];
            max_level = r[1];

        }


        // stereo tuner
        StereoWheel stereoWheel = findViewById(R.id.clwStereo);
        // The stereo, bass and volume dials each report to the matching onDialPositionChanged
        // overload below.
        stereoWheel.getModel().addListener(this);

        // volume tune
        VolumeWheel volumeWheel = findViewById(R.id.clwVolume);


        BassWheel bassWheel = findViewById(R.id.clwBass);
        bassWheel.getModel().addListener(this);
        volumeWheel.getModel().addListener(this);
        tvEqTypes = findViewById(R.id.tvEqTypes);
        lnTypes = findViewById(R.id.lnTypes);
        lnTypes.setVisibility(View.GONE);
        rlChoseTypes = findViewById(R.id.rlSetting);
        // Tapping the settings row toggles the preset list and records whether it is shown in
        // isVisible.
        rlChoseTypes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lnTypes.getVisibility() == View.VISIBLE) {
                    lnTypes.setVisibility(View.GONE);
                    isVisible = false;
                } else {
                    lnTypes.setVisibility(View.VISIBLE);
                    isVisible = true;
                }
            }
        });
        // Tapping the list background only hides it, while a preset label inside it is handled by
        // onClick.
        lnTypes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lnTypes.setVisibility(View.GONE);
            }
        });
        verBarEqualizer1 = findViewById(R.id.slider_1);
        verBarEqualizer1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress to a level as min + (max - min) * progress / 3000. For example,
                // with a range of -1500 to 1500 and progress 2375, the level is -1500 + 3000 *
                // 2375 / 3000 = 875 millibels.
                eq.setBandLevel((short) 0, (short) (min_level + (max_level - min_level) * verBarEqualizer1.getProgress() / 3000));
                // The custom preset is saved only for a user move of this one slider. This
                // requires isUpdate to be set, this slider to differ from p1, and the other four
                // to still match their stored positions.
                if (isUpdate) {
                    if (p1 != verBarEqualizer1.getProgress() && (p2 == verBarEqualizer2.getProgress())
                            && (p3 == verBarEqualizer3.getProgress())
                            && (p4 == verBarEqualizer4.getProgress())
                            && (p5 == verBarEqualizer5.getProgress())
                            ) {
                        Log.e("Log", p2 + " " + verBarEqualizer2.getProgress());
                        // Saves all five current offsets as the custom preset and switches the
                        // shown preset name to the Options label.
                        setOptions();
                        tvEqTypes.setText(tvOptions.getText());
                    }
                }
                // Resyncs all five stored positions after every event, so the next callback
                // compares against the latest state.
                p1 = verBarEqualizer1.getProgress();
                p2 = verBarEqualizer2.getProgress();
                p3 = verBarEqualizer3.getProgress();
                p4 = verBarEqualizer4.getProgress();
                p5 = verBarEqualizer5.getProgress();
                ((TextView) findViewById(R.id.tvEqBt1)).setText("" + (p1 - 1500));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        verBarEqualizer2 = findViewById(R.id.slider_2);
        verBarEqualizer2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same linear mapping as band 0, applied to band index 1.
                int new_level = (min_level + (max_level - min_level) * verBarEqualizer2.getProgress() / 3000);
                Log.e("NEW2", "" + new_level);
                eq.setBandLevel((short) 1, (short) (new_level));
                if (isUpdate) {
                    // Condition applies to slider 2: only this slider differs from its stored
                    // position.
                    if ((p1 == verBarEqualizer1.getProgress()) && (p2 != verBarEqualizer2.getProgress())
                            && (p3 == verBarEqualizer3.getProgress())
                            && (p4 == verBarEqualizer4.getProgress())
                            && (p5 == verBarEqualizer5.getProgress())
                            ) {
                        setOptions();
                        tvEqTypes.setText(tvOptions.getText());
                    }
                }
                p1 = verBarEqualizer1.getProgress();
                p2 = verBarEqualizer2.getProgress();
                p3 = verBarEqualizer3.getProgress();
                p4 = verBarEqualizer4.getProgress();
                p5 = verBarEqualizer5.getProgress();
                ((TextView) findViewById(R.id.tvEqBt2)).setText("" + (p2 - 1500));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        verBarEqualizer3 = findViewById(R.id.slider_3);
        verBarEqualizer3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Band index 2 uses the same mapping. The saved preset updates only when slider 3
                // alone changed.
                eq.setBandLevel((short) 2, (short) (min_level + (max_level - min_level) * verBarEqualizer3.getProgress() / 3000));
                if (isUpdate) {
                    if ((p1 == verBarEqualizer1.getProgress()) && (p2 == verBarEqualizer2.getProgress())
                            && (p3 != verBarEqualizer3.getProgress())
                            && (p4 == verBarEqualizer4.getProgress())
                            && (p5 == verBarEqualizer5.getProgress())
                            ) {
                        setOptions();
                        tvEqTypes.setText(tvOptions.getText());
                    }
                }
                p1 = verBarEqualizer1.getProgress();
                p2 = verBarEqualizer2.getProgress();
                p3 = verBarEqualizer3.getProgress();
                p4 = verBarEqualizer4.getProgress();
                p5 = verBarEqualizer5.getProgress();
                ((TextView) findViewById(R.id.tvEqBt3)).setText("" + (p3 - 1500));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        verBarEqualizer4 = findViewById(R.id.slider_4);
        verBarEqualizer4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Band index 3 uses the same mapping and the same rule of one changed slider.
                eq.setBandLevel((short) 3, (short) (min_level + (max_level - min_level) * verBarEqualizer4.getProgress() / 3000));

                if (isUpdate) {
                    if ((p1 == verBarEqualizer1.getProgress()) && (p2 == verBarEqualizer2.getProgress())
                            && (p3 == verBarEqualizer3.getProgress())
                            && (p4 != verBarEqualizer4.getProgress())
                            && (p5 == verBarEqualizer5.getProgress())
                            ) {
                        setOptions();
                        tvEqTypes.setText(tvOptions.getText());
                    }
                }
                p1 = verBarEqualizer1.getProgress();
                p2 = verBarEqualizer2.getProgress();
                p3 = verBarEqualizer3.getProgress();
                p4 = verBarEqualizer4.getProgress();
                p5 = verBarEqualizer5.getProgress();
                ((TextView) findViewById(R.id.tvEqBt4)).setText("" + (p4 - 1500));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        verBarEqualizer5 = findViewById(R.id.slider_5);
        verBarEqualizer5.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                try {
                    // Band index 4 uses the same mapping. The whole handler is guarded, so a
                    // failing setBandLevel on this band skips the preset check and the resync and
                    // prints the stack trace.
                    eq.setBandLevel((short) 4, (short) (min_level + (max_level - min_level) * verBarEqualizer5.getProgress() / 3000));
                    if (isUpdate) {
                        if ((p1 == verBarEqualizer1.getProgress()) && (p2 == verBarEqualizer2.getProgress())
                                && (p3 == verBarEqualizer3.getProgress())
                                && (p4 == verBarEqualizer4.getProgress())
                                && (p5 != verBarEqualizer5.getProgress())
                                ) {
                            setOptions();
                            tvEqTypes.setText(tvOptions.getText());
                        }
                    }
                    p1 = verBarEqualizer1.getProgress();
                    p2 = verBarEqualizer2.getProgress();
                    p3 = verBarEqualizer3.getProgress();
                    p4 = verBarEqualizer4.getProgress();
                    p5 = verBarEqualizer5.getProgress();
                    ((TextView) findViewById(R.id.tvEqBt5)).setText("" + (p5 - 1500));
                }catch (IllegalStateException ex){
                    ex.printStackTrace();
                }catch (IllegalArgumentException e){
                    e.printStackTrace();
                }catch (UnsupportedOperationException e){
                        e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Every preset label routes to onClick, which chooses offsets by view id.
        tvDance = findViewById(R.id.tvDance);
        tvDance.setOnClickListener(this);

        tvHiphop = findViewById(R.id.tvHiphop);
        tvHiphop.setOnClickListener(this);
        tvKim = findViewById(R.id.tvKim);
        tvKim.setOnClickListener(this);
        tvLatin = findViewById(R.id.tvLatin);
        tvLatin.setOnClickListener(this);
        tvNormal = findViewById(R.id.tvNormal);
        tvNormal.setOnClickListener(this);
        tvOld = findViewById(R.id.tvOld);
        tvOld.setOnClickListener(this);
        tvOptions = findViewById(R.id.tvOptions);
        tvOptions.setOnClickListener(this);
        tvPop = findViewById(R.id.tvPop);
        tvPop.setOnClickListener(this);
        tvPlane = findViewById(R.id.tvPlane);
        tvPlane.setOnClickListener(this);


        tvRock = findViewById(R.id.tvRock);
        tvRock.setOnClickListener(this);


    }

    @Override
    public void onDialPositionChanged(VolumeModel sender, int nicksChanged) {
        // Draws the arc from the raw dial value, then applies one tenth of it as the stream
        // volume. For example, a dial value of 75 shows "Volume: 7" and sets STREAM_MUSIC to 7
        // with no UI flags.
        ArcProgress arcProgress = findViewById(R.id.arcVolume);
        arcProgress.setProgress(sender.getCurrentNick());
        TextView tvVolumeValue = findViewById(R.id.tvVolumeValue);
        p = sender.getCurrentNick();
        tvVolumeValue.setText("Volume: " + p / 10);
        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (mAudioManager != null) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, p / 10, 0);
        }
    }

    /**
     * Chooses one of ten light images by which tenth of max p falls in. With max 1000 and p 250,
     * the test p < 300 picks light_3. p == 0 always gives light_0, and a p of at least 9 * max /
     * 10 matches no branch, so the image stays unchanged.
     */
    public void setImage(int max,int p,ImageView iv){
        if(p==0){
            iv.setImageResource(R.drawable.light_0);
        }else if(p<(1*max/10)){
            iv.setImageResource(R.drawable.light_1);
        }else if(p<(2*max/10)){
            iv.setImageResource(R.drawable.light_2);
        }else if(p<(3*max/10)){
            iv.setImageResource(R.drawable.light_3);
        }else if(p<(4*max/10)){
            iv.setImageResource(R.drawable.light_4);
        }else if(p<(5*max/10)){
            iv.setImageResource(R.drawable.light_5);
        }else if(p<(6*max/10)){
            iv.setImageResource(R.drawable.light_6);
        }else if(p<(7*max/10)){
            iv.setImageResource(R.drawable.light_7);
        }else if(p<(8*max/10)){
            iv.setImageResource(R.drawable.light_8);
        }else if(p<(9*max/10)){
            iv.setImageResource(R.drawable.light_9);
        }

    }

    @Override
    public void onDialPositionChanged(BassModel sender, int nicksChanged) {
        // The dial value is used directly as the bass boost strength, and the effect is enabled
        // only when the value is positive. The value is also kept in bass for the result on exit.
        p = sender.getCurrentNick();
        bassBoost.setEnabled(p > 0);
        bassBoost.setStrength((short) p);
        ((TextView) findViewById(R.id.tvBassSound)).setText("Bass Sound : " + p);
        setImage(1000,p,findViewById(R.id.ivBassLight));
        bass = p;

    }


    @Override
    public void onDialPositionChanged(StereoModel sender, int nicksChanged) {
        // The dial value is used as the virtualizer strength and stored in stereo. The effect is
        // off at 0 and on for any positive value.
        p = sender.getCurrentNick();
        vt.setEnabled(p > 0);
        vt.setStrength((short) p);
        ((TextView) findViewById(R.id.tvStereoValue)).setText("Stereo : " + p);
        setImage(1000,p,findViewById(R.id.ivStereoLight));
        stereo = p;
    }

    @Override
    public void onClick(View v) {
        // Each preset passes five offsets, which updateTypes adds to 1500. The preset name is
        // copied to the header and the list is hidden. Plane uses the same offsets as Old, and Pop
        // and Rock use the same offsets as Kim.
        switch (v.getId()) {

            case R.id.tvDance:
                updateTypes(1375, 0, 1125, 1000, 500);
                lnTypes.setVisibility(View.GONE);
                tvEqTypes.setText(tvDance.getText());
                break;
            case R.id.tvHiphop:
                updateTypes(1125, 500, 0, 500, 1175);
                tvEqTypes.setText(tvHiphop.getText());
                lnTypes.setVisibility(View.GONE);
                break;
            case R.id.tvKim:
                updateTypes(-125, 625, 1125, 500, -250);
                tvEqTypes.setText(tvKim.getText());
                lnTypes.setVisibility(View.GONE);
                break;
            case R.id.tvLatin:
                updateTypes(1137, 750, -500, 375, 1500);
                tvEqTypes.setText(tvLatin.getText());
                lnTypes.setVisibility(View.GONE);
                break;
            case R.id.tvNormal:
                updateTypes(875, 375, 0, 375, 875);
                tvEqTypes.setText(tvNormal.getText());
                lnTypes.setVisibility(View.GONE);
                break;
            case R.id.tvOld:
                updateTypes(1125, 750, -250, 1000, 1000);
                tvEqTypes.setText(tvOld.getText());
                lnTypes.setVisibility(View.GONE);
                break;
            case R.id.tvOptions:
                tvEqTypes.setText(tvOptions.getText());
                // Loads the saved custom offsets. Any missing key defaults to 0, which puts that
                // slider at 1500.
                updateTypes(pref.getInt("one", 0), pref.getInt("two", 0), pref.getInt("three", 0), pref.getInt("four", 0), pref.getInt("five", 0));
                lnTypes.setVisibility(View.GONE);
                break;
            case R.id.tvPlane:
                updateTypes(1125, 750, -250, 1000, 1000);
                tvEqTypes.setText(tvPlane.getText());
                lnTypes.setVisibility(View.GONE);
                break;
            case R.id.tvPop:
                updateTypes(-125, 625, 1125, 500, -250);
                tvEqTypes.setText(tvPop.getText());
                lnTypes.setVisibility(View.GONE);
                break;

            case R.id.tvRock:

                updateTypes(-125, 625, 1125, 500, -250);
                tvEqTypes.setText(tvRock.getText());
                lnTypes.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Moves all five sliders with isUpdate cleared, so callbacks raised by these moves apply the
     * band levels but do not overwrite the saved custom preset. For example, the Dance offset 1375
     * becomes progress 2875.
     */
    public synchronized void updateTypes(int p1, int p2, int p3, int p4, int p5) {
        isUpdate = false;
        verBarEqualizer1.setProgressAndThumb(p1 + 1500);
        verBarEqualizer2.setProgressAndThumb(p2 + 1500);
        verBarEqualizer3.setProgressAndThumb(p3 + 1500);
        verBarEqualizer4.setProgressAndThumb(p4 + 1500);
        verBarEqualizer5.setProgressAndThumb(p5 + 1500);
        isUpdate = true;
    }

    /**
     * Clears and commits first so that the file holds only these five keys. The values are stored
     * as offsets (progress minus 1500) to match what updateTypes adds back.
     */
    public void setOptions() {
        editor.clear();
        editor.commit();
        editor.putInt("one", verBarEqualizer1.getProgress() - 1500);
        editor.putInt("two", verBarEqualizer2.getProgress() - 1500);
        editor.putInt("three", verBarEqualizer3.getProgress() - 1500);
        editor.putInt("four", verBarEqualizer4.getProgress() - 1500);
        editor.putInt("five", verBarEqualizer5.getProgress() - 1500);
        editor.commit();
    }



    /**
     * On back, returns the five raw slider positions and the bass and stereo strengths on the
     * launching intent with result code 2. It then finishes and consumes the key, and all other
     * keys go to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                Intent intent = getIntent();
                intent.putExtra("e1", p1);
                intent.putExtra("e2", p2);
                intent.putExtra("e3", p3);
                intent.putExtra("e4", p4);
                intent.putExtra("e5", p5);
                intent.putExtra("bass", bass);
                intent.putExtra("stereo", stereo);
                // Set result and finish this Activity
                setResult(2, intent);
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode,event);
        }


    }

    @Override
    public void onResume() {
        // The rewarded video ad follows the activity lifecycle through resume, pause and destroy.
        mRewardedVideoAd.resume(this);
        super.onResume();
    }



    @Override
    public void onPause() {
        mRewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mRewardedVideoAd.destroy(this);
        // Releases the three audio effects created in onCreate when the activity is destroyed.
        eq.release();
        bassBoost.release();
        vt.release();
        super.onDestroy();
    }


    @Override
    public void onRewarded(RewardItem reward) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Shows the rewarded video as soon as it finishes loading. This covers the case where the
        // load had not finished in time for the isLoaded check in onCreate.
        mRewardedVideoAd.show();
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }
}
