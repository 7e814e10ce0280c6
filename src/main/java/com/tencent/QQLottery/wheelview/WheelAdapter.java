package com.tencent.QQLottery.wheelview;

/**
 * Wheel adapter interface
 */
public interface WheelAdapter {
	
    /**
     * Gets items count
     * @return the count of wheel items
     */
    int getItemsCount();
    
    /**
     * Gets a wheel item by index.
     * @param index the item index
     * @return the wheel item text or null
     */
    String getItem(int index);
    
    /**
     * Gets maximum item length. It is used to determine the wheel width.
     * If 0 or less is returned, the length is taken from the visible items.
     * @return the maximum item length, or 0 or less
     */
    int getMaxTextLength();
}
