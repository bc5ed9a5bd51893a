package com.ixlelia.nb.vo;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * A named option with an int value, shown in the pickers.
 */
public class RadioVo implements IPickerViewData {

    private String name;
    private int value;

    /**
     * Leaves name null and value 0.
     */
    public RadioVo() {
    }

    public RadioVo(String name, Integer value) {
        this.name = name;
        // The Integer argument is unboxed here, so passing null throws.
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
