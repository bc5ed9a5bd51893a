package com.ixlelia.nb.vo;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * One region of the province / city / area tree.
 */
public class AddressVo implements IPickerViewData {

    private int id;
    private String areaName;
    /**
     * Sub-regions one level down; null where the data has none.
     */
    private List<AddressVo> childer;

    public int getId() {
        return id;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<AddressVo> getChilder() {
        return childer;
    }

    @Override
    public String getPickerViewText() {
        // The picker shows areaName as the option label.
        return areaName;
    }
}
