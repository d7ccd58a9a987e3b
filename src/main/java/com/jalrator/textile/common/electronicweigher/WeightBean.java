package com.jalrator.textile.common.electronicweigher;

/**
 * The last reading of the Bluetooth scale, filled in by HC06WeigherUtil.parseWeight:
 * bOverFlag is true when the load is over the scale's range, formatNetWeightStr is the net
 * weight as text.
 */
public class WeightBean {
    public boolean bOverFlag;
    public String formatNetWeightStr;
}
