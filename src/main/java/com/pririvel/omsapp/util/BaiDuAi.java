/*
 * Speaks text aloud with the Baidu speech synthesizer through one lazily created instance: the
 * constructor sets the app id and keys once, and each speak call sets the context and speaker,
 * starts the engine in online mode, then speaks.
 */
package com.pririvel.omsapp.util;

import android.content.Context;

import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;

public class BaiDuAi {
    private SpeechSynthesizer synthesizer = SpeechSynthesizer.getInstance();

    private BaiDuAi() {
        synthesizer.setAppId("YOUR_APP_ID");
        synthesizer.setApiKey("YOUR_API_KEY", "YOUR_SECRET_KEY");
    }

    public static BaiDuAi getInstance() {
        return Holder.instance;
    }

    /**
     * Holder idiom: the JVM creates the instance on the first getInstance call, and class
     * initialisation makes that thread-safe.
     */
    private static class Holder {
        private static BaiDuAi instance = new BaiDuAi();
    }

    public void speak(Context context, String text) {
        if (context == null || StringUtil.isEmpty(text)) {
            Logger.debug("BaiDuAi", "================文本为空================");
            return;
        }
        synthesizer.setContext(context);
        synthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0");
        // initTts runs on every speak call, after the context and speaker are set.
        synthesizer.initTts(TtsMode.ONLINE);
        synthesizer.speak(text);
    }
}
