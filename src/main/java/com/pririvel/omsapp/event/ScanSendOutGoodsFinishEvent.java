/*
 * Empty marker object with no fields, so only its type carries meaning.
 */
package com.pririvel.omsapp.event;

public class ScanSendOutGoodsFinishEvent {
}
