/*
 * View model base giving observers one mutable Integer error live data.
 */
package com.elvedex.common.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
    public MutableLiveData<Integer> errorLiveData = new MutableLiveData<>();
}
