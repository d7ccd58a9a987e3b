package com.baidu.tts.client;

/** Stand-in for the Baidu TTS SDK's synthesis modes, which can't be had here. */
public enum TtsMode {
    ONLINE
}
