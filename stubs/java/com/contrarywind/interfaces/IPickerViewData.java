// Stand-in for Android-PickerView's item interface (com.contrarywind.interfaces.IPickerViewData):
// an option item that implements it is shown in the wheel by getPickerViewText(), any other item by
// toString().
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
