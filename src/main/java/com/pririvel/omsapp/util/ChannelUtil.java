/*
 * Returns the channel name Walle reads from the installed package, or "default" when it reads none
 * (null or empty).
 */
package com.pririvel.omsapp.util;

import android.content.Context;

import com.meituan.android.walle.WalleChannelReader;
import com.jalrator.android.framework.util.StringUtil;

public class ChannelUtil {
    public static String getChannel(Context context) {
        String channel = WalleChannelReader.getChannel(context);
        if (StringUtil.isNotEmpty(channel)) {
            return channel;
        }
        return "default";
    }
}
