/*
 * Prepares a one-stream SoundPool for a click sound, with left and right volumes fixed at
 * construction from the music stream's current level. The volume fields are final, so later
 * changes to the device volume are not picked up. SoundPool loads samples asynchronously, so an id
 * in clickSoundId does not mean the sample is ready to play.
 */
package app.ui;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import com.tallycounter.tallycounter.R;

public final class SoundPlayer {
    public final float leftVolume;
    public final float rightVolume;
    public SoundPool soundPool;
    public int clickSoundId;

    public SoundPlayer(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Music stream volume over its maximum, so 6 of 15 gives 0.4. Both channels get the same
        // value.
        this.leftVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        this.rightVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        AudioAttributes attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
        // With only one stream, a new play of the click takes the place of one still sounding.
        this.soundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(attributes).build();
        try {
            // If the exception is caught, clickSoundId stays 0.
            this.clickSoundId = soundPool.load(context, R.raw.click, 1);
        } catch (NullPointerException e) {
            Log.e("SoundLoadError", "SoundPool is null. Initialization failed.", e);
        }
    }
}
