package app.flow;

import androidx.lifecycle.ViewModel;

import app.model2.ContentModel;
import checks.Assertions;
import kotlin.text.StringsKt;

import com.miribex.control.kids.control.database.DataBaseUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BookmarkViewModel extends ViewModel {
    public final DataBaseUtil database;
    public List urlEntries;

    /**
     * True when str passes StringsKt.startsWith with the flag true against any entry's url. Gives
     * false for an empty urlEntries, as right after construction.
     */
    public final boolean containsUrl(String str) {
        Assertions.checkNotNullParameter(str, "url");
        Iterable iterable = urlEntries;
        ArrayList arrayList = new ArrayList();
        for (Object next : iterable) {
            if (StringsKt.startsWith(str, ((ContentModel) next).url, true)) {
                arrayList.add(next);
            }
        }
        return !arrayList.isEmpty();
    }

    public BookmarkViewModel(DataBaseUtil dataBaseUtil) {
        Assertions.checkNotNullParameter(dataBaseUtil, "mDataBaseUtil");
        database = dataBaseUtil;
        urlEntries = CollectionsKt.emptyList();
    }
}
