package com.tencent.QQLottery.wheelview;

/**
 * Numeric Wheel adapter.
 */
public final class NumericWheelAdapter implements WheelAdapter {
    
    /** The default min value */
    private int minValue;
    
    /** The default max value */
    private int maxValue;
    
    /** The format string */
    private String format;
    
    /**
     * Default constructor
     */
    public NumericWheelAdapter() {
    	this(0,9);
    	
    }

    /**
     * Constructor
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     */
    public NumericWheelAdapter(int minValue, int maxValue) {
        
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = null;
    }
    
    @Override
	public final int getItemsCount() {
        // Both ends are inclusive: 0 to 9 gives 10 items.
        return this.maxValue - this.minValue + 1;
    }

    @Override
	public final String getItem(int index) {
        // Returns null out of range, which WheelView draws as a blank row.
        if (index >= 0 && index < getItemsCount()) {
        	int value = this.minValue + index;
            // format is only ever null in this class, so plain decimal is used.
            return format != null ? String.format(format, value) : Integer.toString(value);
        }
        return null;
    }
    
    @Override
	public final int getMaxTextLength() {
    	// Uses the digit count of the larger magnitude, plus one for the minus sign when min is
    	// negative; -5 to 12 gives 3.
    	int textLength = Integer.toString(Math.max(Math.abs(maxValue), Math.abs(minValue))).length();
        return this.minValue < 0 ? textLength  + 1 : textLength;
    }
}
