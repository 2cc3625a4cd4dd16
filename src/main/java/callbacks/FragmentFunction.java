package callbacks;

import com.google.android.gms.internal.measurement.i3_2;
import com.miribex.control.kids.control.fragments.subFragments.WifiRestrictionFragment;

import java.util.List;

import bindings.WifiRestrictionBinding;
import kotlin.jvm.functions.Function1;
import util.values.UnitValue;

/**
 * The Wi-Fi restriction screen's observer of its app list (kind 8, the only kind, on a
 * WifiRestrictionFragment): hides the loading view, shows the empty text when there are no apps
 * and the list otherwise, and hands the list to the adapter.
 */
public final class FragmentFunction implements Function1 {
    public final int kind;
    public final Object target;

    public FragmentFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        WifiRestrictionFragment fragment = (WifiRestrictionFragment) target;
        WifiRestrictionBinding binding = fragment.binding;
        List apps = (List) value;
        i3_2.b(binding.loadingLayout);
        if (apps.isEmpty()) {
            i3_2.c(binding.tvEmpty);
            i3_2.b(binding.appsRecycler);
        } else {
            i3_2.b(binding.tvEmpty);
            i3_2.c(binding.appsRecycler);
        }
        fragment.getAdapter().store.submitList(apps);
        return UnitValue.INSTANCE;
    }
}
