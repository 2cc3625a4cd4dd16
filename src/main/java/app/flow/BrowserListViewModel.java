/*
 * Holds the browser list in one MutableLiveData exposed under two names. AddDefaultBrowserItem
 * fills it and ClearLiveDataJob with kind 2 empties it, while LoadAllEntries reads database.
 */
package app.flow;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import checks.Assertions;

import com.miribex.control.kids.control.database.DataBaseUtil;

public final class BrowserListViewModel extends ViewModel {
    public final DataBaseUtil database;
    public final MutableLiveData entriesLiveData;
    public final MutableLiveData entriesView;

    public BrowserListViewModel(DataBaseUtil dataBaseUtil) {
        Assertions.checkNotNullParameter(dataBaseUtil, "dataBaseUtil");
        database = dataBaseUtil;
        MutableLiveData mutableLiveData = new MutableLiveData();
        entriesLiveData = mutableLiveData;
        entriesView = mutableLiveData;
    }
}
