/*
 * Holds the browser screen's state as seven MutableLiveData objects plus the database and an
 * ItemStore, and is the shared target of the jobs in this package. LoadHistoryLists posts stored
 * rows into pendingList and syncList. UpdateSelectedFlag and SaveItems read and change
 * historyList, and UpdateEntryItem edits searchResults. ClearLiveDataJob empties historyList or
 * bookmarkList. ClearEntry, DeleteEntry and RemoveEntry end their writes with refresh.
 */
package app.flow;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelKt;
import app.store.ItemStore;
import app.model2.AppModel;
import checks.Assertions;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import com.miribex.control.kids.control.database.DataBaseUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BrowserDataViewModel extends ViewModel {
    public final DataBaseUtil database;
    /**
     * Each ...View field is the same MutableLiveData object as the field above it, so observers of
     * one see values set on the other. None gets a start value, so getValue returns null until the
     * first set or post.
     */
    public final MutableLiveData searchResults;
    public final MutableLiveData searchResultsView;
    public final MutableLiveData historyList;
    public final MutableLiveData historyListView;
    public final MutableLiveData bookmarkList;
    public final MutableLiveData bookmarkListView;
    public final MutableLiveData tabsList;
    public final MutableLiveData tabsListView;
    public final MutableLiveData blockedList;
    public final MutableLiveData blockedListView;
    public final MutableLiveData pendingList;
    public final MutableLiveData pendingListView;
    public final MutableLiveData syncList;
    public final MutableLiveData syncListView;
    /**
     * Not null-checked in the constructor, unlike database; MergeHistoryLists reads it through
     * loadAll.
     */
    public final ItemStore sourceRepository;

    /**
     * Returns a new list of the historyList entries with selected set. Returns an empty list
     * when no value has been set yet.
     */
    public final List getSelectedItems() {
        // Null means historyList has never been set; an empty list instead gives an empty result
        // through the loop.
        List list = (List) historyList.getValue();
        if (list != null) {
            Iterable iterable = list;
            ArrayList arrayList = new ArrayList();
            for (Object obj : iterable) {
                // Every element must be an AppModel or the cast throws. For example, [a selected,
                // b, c selected] gives a new list [a, c] holding the same objects, so changing
                // them changes historyList's items too.
                if (((AppModel) obj).selected) {
                    arrayList.add(obj);
                }
            }
            return arrayList;
        }
        return CollectionsKt.emptyList();
    }

    public BrowserDataViewModel(DataBaseUtil dataBaseUtil, ItemStore itemStore) {
        Assertions.checkNotNullParameter(dataBaseUtil, "dataBaseUtil");
        database = dataBaseUtil;
        sourceRepository = itemStore;
        MutableLiveData mutableLiveData = new MutableLiveData();
        searchResults = mutableLiveData;
        searchResultsView = mutableLiveData;
        MutableLiveData mutableLiveData2 = new MutableLiveData();
        historyList = mutableLiveData2;
        historyListView = mutableLiveData2;
        MutableLiveData mutableLiveData3 = new MutableLiveData();
        bookmarkList = mutableLiveData3;
        bookmarkListView = mutableLiveData3;
        MutableLiveData mutableLiveData4 = new MutableLiveData();
        tabsList = mutableLiveData4;
        tabsListView = mutableLiveData4;
        MutableLiveData mutableLiveData5 = new MutableLiveData();
        blockedList = mutableLiveData5;
        blockedListView = mutableLiveData5;
        MutableLiveData mutableLiveData6 = new MutableLiveData();
        pendingList = mutableLiveData6;
        pendingListView = mutableLiveData6;
        MutableLiveData mutableLiveData7 = new MutableLiveData();
        syncList = mutableLiveData7;
        syncListView = mutableLiveData7;
    }

    /**
     * Called after each delete, clear or remove so the lists reload. Launches a new
     * RefreshBrowserData in viewModelScope(this).
     */
    public final void refresh() {
        // Each call starts its own coroutine, cancelled when the ViewModel is cleared. refresh
        // returns before the reload finishes, and two quick calls can overlap.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshBrowserData(this, null));
    }
}
