/*
 * Carries one int position, set by the constructor and read through the public field.
 */
package com.pririvel.omsapp.event;

public class SwitchPositionEvent {

    public int position;

    public SwitchPositionEvent(int position) {
        this.position = position;
    }

}
