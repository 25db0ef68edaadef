package app.ui;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

public final class SoundPlayer {
    public final float leftVolume;
    public final float rightVolume;
    public SoundPool soundPool;
    public int clickSoundId;

    public SoundPlayer(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Stream 3 volume over its maximum, so 6 of 15 gives 0.4. Both channels get the same
        // value.
        this.leftVolume = (float) audioManager.getStreamVolume(3) / audioManager.getStreamMaxVolume(3);
        this.rightVolume = (float) audioManager.getStreamVolume(3) / audioManager.getStreamMaxVolume(3);
        AudioAttributes build = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
        // Only one stream plays at a time.
        this.soundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(build).build();
        try {
            this.clickSoundId = soundPool.load(context, 2131820544, 1);
        } catch (NullPointerException e) {
            Log.e("SoundLoadError", "SoundPool is null. Initialization failed.", e);
        }
    }
}
