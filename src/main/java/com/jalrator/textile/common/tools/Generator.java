package com.jalrator.textile.common.tools;

import java.util.concurrent.atomic.AtomicInteger;

public class Generator {

    private static final AtomicInteger REQUEST_CODE = new AtomicInteger(0x100);

    /**
     * A request code not handed out before (until the 16 bits activities allow wrap around).
     */
    public static int nextRequestCode() {
        return REQUEST_CODE.incrementAndGet() & 0xffff;
    }
}
