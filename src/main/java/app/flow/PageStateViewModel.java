/*
 * Keeps two UI values, each in one MutableLiveData exposed under two names. columnCount starts at
 * 4 and selectedIndex at 0, so both read non-null from construction on.
 */
package app.flow;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class PageStateViewModel extends ViewModel {
    public final MutableLiveData columnCount;
    public final MutableLiveData columnCountView;
    public final MutableLiveData selectedIndex;
    public final MutableLiveData selectedIndexView;

    public PageStateViewModel() {
        MutableLiveData mutableLiveData = new MutableLiveData(4);
        columnCount = mutableLiveData;
        columnCountView = mutableLiveData;
        MutableLiveData mutableLiveData2 = new MutableLiveData(0);
        selectedIndex = mutableLiveData2;
        selectedIndexView = mutableLiveData2;
    }
}
