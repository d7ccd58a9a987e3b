/*
 * Loads a fixed set of scan and warehouse feedback sounds into one shared SoundPool and plays them
 * by ID. All state is static: loadSounds fills the pool and the public ID fields, and stores the
 * Context. play then sounds the given ID and vibrates for 200 ms. close releases the shared pool
 * from any instance; after that, play makes no sound but still vibrates, because the stored
 * Context is kept. A later loadSounds call builds a new pool and reassigns every ID.
 */
package com.jalrator.media.video;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Vibrator;

import com.jalrator.media.R;

import java.io.Closeable;

/**
 * 扫描成功音
 */
public class ScanBeepManager implements Closeable {

    private static final String TAG = ScanBeepManager.class.getSimpleName();
    /**
     * Shared by every caller. It is null before the first loadSounds and after close, and play
     * skips the sound while it is null.
     */
    private static SoundPool soundPool = null;
    /**
     * 扫描成功的音效
     */
    public static int scanBeepSoundId;
    /**
     * 重复扫描的音效
     */
    public static int scanRepeatVoiceId;
    /**
     * 扫描失败的
     */
    public static int scanFailureVoiceId;
    /**
     * 扫描成功的
     */
    public static int scanSuccessVoiceId;
    /**
     * Each of these ID fields stays 0 until loadSounds assigns it the value SoundPool.load returns
     * for its raw resource.
     */
    public static int upShelvesSuccessVoiceId;
    public static int pleaseScanLibraryNoVoiceId;
    public static int registrationFailureVoiceId;
    public static int registrationSuccessVoiceId;
    public static int downShelvesSuccessVoiceId;
    public static int noNeedUpShelvesVoiceId;
    /**
     * 改价失败
     */
    public static int changePriceFailureVoiceId;

    public static int stockFailureVoiceId;
    public static int stockSuccessVoiceId;
    public static int partChangePriceFailureVoiceId;
    public static int failureVoiceId;
    public static int sendOutGoodsFailureVoiceId;
    public static int sendOutGoodsSuccessVoiceId;
    /**
     * Set whenever loadSounds builds a pool, and kept after close. play uses it to get the
     * vibrator service.
     */
    private static Context context;

    public static synchronized void loadSounds(Context context) {
        // The null check turns repeat calls into no-ops, so the IDs and the stored Context keep
        // their values until close clears the pool.
        if (soundPool == null) {
            // API 21 and later use the builder with its default audio attributes. Older versions
            // use the constructor on the music stream. Both allow 10 streams at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                soundPool = new SoundPool.Builder()
                        .setMaxStreams(10)
                        .build();

            } else {
                soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
            }

            // SoundPool.load returns the ID at once and decodes in the background, so a play call
            // made right after loading may be silent until decoding ends. Every sound is loaded
            // with priority 1.
            scanBeepSoundId = soundPool.load(context, R.raw.scan_beep, 1);
            scanRepeatVoiceId = soundPool.load(context, R.raw.scan_repeat_voice, 1);

            scanFailureVoiceId = soundPool.load(context, R.raw.scan_failure_voice, 1);
            scanSuccessVoiceId = soundPool.load(context, R.raw.scan_success_voice, 1);
            upShelvesSuccessVoiceId = soundPool.load(context, R.raw.up_shelves_success_voice, 1);
            pleaseScanLibraryNoVoiceId = soundPool.load(context, R.raw.please_scan_the_library_no, 1);
            registrationFailureVoiceId = soundPool.load(context, R.raw.registration_failure_voice, 1);
            registrationSuccessVoiceId = soundPool.load(context, R.raw.registration_success_voice, 1);
            downShelvesSuccessVoiceId = soundPool.load(context, R.raw.down_shelves_success_voice, 1);
            noNeedUpShelvesVoiceId = soundPool.load(context, R.raw.no_need_up_shelves_voice, 1);
            changePriceFailureVoiceId = soundPool.load(context, R.raw.change_price_failure_voice, 1);
            stockFailureVoiceId = soundPool.load(context, R.raw.stock_failure_voice, 1);
            stockSuccessVoiceId = soundPool.load(context, R.raw.stock_success_voice, 1);
            partChangePriceFailureVoiceId = soundPool.load(context, R.raw.part_change_price_failure_voice, 1);
            failureVoiceId = soundPool.load(context, R.raw.failure_voice, 1);
            sendOutGoodsFailureVoiceId = soundPool.load(context, R.raw.send_out_goods_failure_voice, 1);
            sendOutGoodsSuccessVoiceId = soundPool.load(context, R.raw.send_out_goods_success_voice, 1);
            ScanBeepManager.context = context;
            isRingerNormal(context);

        }
    }

    /**
     * 当前音频播放器的音频模式为“响”模式
     */
    private static boolean isRingerNormal(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // True only in normal ring mode. Silent and vibrate modes give false.
        return audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
    }

    public static void playScanBeep() {
        play(scanBeepSoundId);
    }

    /**
     * Synchronized on the class, like loadSounds and the block in close, so the pool cannot be
     * released or rebuilt in the middle of a play call.
     */
    public static synchronized void play(int voiceId) {
        // Any exception thrown while playing or vibrating is swallowed, and the caller gets no
        // error.
        try {
            if (soundPool != null) {
                // Plays at full volume on both channels, with priority 0, no loop (the sound plays
                // once) and normal rate 1.0.
                soundPool.play(voiceId, 1, 1, 0, 0, 1);
            }
            // Vibration depends only on a stored Context. It does not check the pool or the ring
            // mode.
            if (context != null) {
                ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void close() {
        // Locks the class because the pool is static. Closing any instance releases the pool for
        // all callers.
        synchronized (ScanBeepManager.class) {
            if (soundPool != null) {
                soundPool.release();
                soundPool = null;
            }
        }
    }
}
