/*
 * Wraps a bigkoo options picker for one, two or three linked levels of choices. Callers store the
 * option lists and optional preselected indexes, then showPicker builds a fresh picker each time,
 * feeds it the lists and shows it; dismiss closes it and drops the reference.
 */
package com.ixlelia.nb.widgets;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

/**
 * 选项选择框
 */
public class OptionsDialog<T> {

    private Context context;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    /**
     * Its length picks how many levels are handed to the picker: 1, 2 or 3.
     */
    private int[] selectedOptions;
    private OptionsPickerView pickerView;

    public OptionsDialog(Context context) {
        this.context = context;
    }

    public OptionsDialog setOptions(List<T> options) {
        // Single-level shortcut; the second and third levels become null.
        return setOptionsData(options, null, null);
    }

    public OptionsDialog setOptionsData(List<T> options1,
                                        List<List<T>> options2,
                                        List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        return this;
    }

    public OptionsDialog setSelectedIndexes(int... indexes) {
        this.selectedOptions = indexes;
        return this;
    }

    public OptionsDialog showPicker(OnOptionsSelectListener callBack) {
        // Any picker still open is closed first so only one exists at a time.
        if (pickerView != null) {
            this.dismiss();
        }
        this.pickerView = new OptionsPickerBuilder(context, callBack).build();
        if (selectedOptions != null) {
            // Example: setSelectedIndexes(2, 0) passes options1 and options2 and preselects row 2
            // of level one and row 0 of level two.
            if (selectedOptions.length == 1) {
                pickerView.setPicker(this.options1);
                pickerView.setSelectOptions(selectedOptions[0]);
            } else if (selectedOptions.length == 2) {
                pickerView.setPicker(this.options1, this.options2);
                pickerView.setSelectOptions(selectedOptions[0], selectedOptions[1]);
            } else if (selectedOptions.length == 3) {
                pickerView.setPicker(this.options1, this.options2, this.options3);
                pickerView.setSelectOptions(selectedOptions[0], selectedOptions[1], selectedOptions[2]);
            }
        } else {
            // With no preselection all three lists are passed, including any that are null.
            pickerView.setPicker(this.options1, this.options2, this.options3);
        }
        // A PickerDismissListener built with this dialog is attached to every new picker.
        pickerView.setOnDismissListener(new PickerDismissListener(this));
        pickerView.show();
        return this;
    }

    public void dismiss() {
        if (this.pickerView != null) {
            this.pickerView.dismiss();
            // Clearing the reference makes a second dismiss() a no-op.
            this.pickerView = null;
        }
    }

}
