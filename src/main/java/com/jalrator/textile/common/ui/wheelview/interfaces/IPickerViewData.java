package com.jalrator.textile.common.ui.wheelview.interfaces;

/**
 * An item that tells the wheel which text to show for it.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
