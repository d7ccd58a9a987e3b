package com.baidu.tts.client;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Baidu TTS SDK's synthesizer, which can't be had here: there is no speech
 * service to sign in to, and instead of speaking it keeps each text, in order, in {@link #spoken}.
 */
public class SpeechSynthesizer {

    public static final String PARAM_SPEAKER = "per";

    /** Every text passed to speak, in order, for a run to read. */
    public static final List<String> spoken = Collections.synchronizedList(new ArrayList<String>());

    private static final SpeechSynthesizer instance = new SpeechSynthesizer();

    public static SpeechSynthesizer getInstance() {
        return instance;
    }

    public void setAppId(String appId) {
    }

    public void setApiKey(String apiKey, String secretKey) {
    }

    public void setContext(Context context) {
    }

    public void setParam(String key, String value) {
    }

    public void initTts(TtsMode mode) {
    }

    public void speak(String text) {
        spoken.add(text);
    }
}
