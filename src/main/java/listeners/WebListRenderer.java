/*
 * Draws a list passed to invoke into the web monitoring fragment's binding. Mode 0 reads elements
 * as WebSearchModel and fills binding.y; any other mode reads them as WebHistoryModel and fills
 * binding.x. An empty list shows the empty text and sends the container and its button the other
 * way. A non-empty list is reversed, the container is cleared, and at most the first three
 * reversed entries get an item view from the fragment's createItemView.
 */
package listeners;

import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import app.model2.WebHistoryModel;
import app.model2.WebSearchModel;

import com.google.android.gms.internal.ads.jq;
import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.material.button.MaterialButton;
import com.miribex.control.kids.control.fragments.subFragments.WebSearchMonitering;

import java.util.List;

import kotlin.collections.CollectionsKt;


import kotlin.jvm.internal.Lambda;

import util.values.UnitValue;

import checks.Assertions;

/**
 * Shows up to three entries of the web searches (mode 0) or the web history (any other mode),
 * or the empty text when there are none.
 */
public final class WebListRenderer extends Lambda implements Function1 {
    public final WebSearchMonitering fragment;
    public final int mode;

    public final void renderList(List list) {
        int mode = this.mode;
        WebSearchMonitering webSearchMonitering = this.fragment;
        switch (mode) {
            case 0: {
                jq binding = webSearchMonitering.binding;
                // A null binding goes to Assertions.throwUninitialized; the throw null after it
                // ends the branch either way, so nothing is drawn.
                if (binding == null) {
                    Assertions.throwUninitialized("binding");
                    throw null;
                } else if (list.isEmpty()) {
                    // Empty list: the text view goes to i3_2.c and the container and its button to
                    // i3_2.b. Item views already in the container are not removed on this path.
                    TextView textView = (TextView) binding.B;
                    Assertions.checkExpressionNotNull(textView, "tvNoWebSearch");
                    i3_2.c(textView);
                    LinearLayout linearLayout = (LinearLayout) binding.y;
                    Assertions.checkExpressionNotNull(linearLayout, "layoutWebSearch");
                    i3_2.b(linearLayout);
                    MaterialButton materialButton = (MaterialButton) binding.w;
                    Assertions.checkExpressionNotNull(materialButton, "btnViewWebSearches");
                    i3_2.b(materialButton);
                    return;
                } else {
                    // Reversing puts the input's last element first; e.g. [a, b, c, d, e] becomes
                    // [e, d, c, b, a].
                    List ordered = CollectionsKt.reversed(list);
                    // The binding is read a second time here. Item views go into this one, while
                    // the visibility changes below use the binding read at the start.
                    jq currentBinding = webSearchMonitering.binding;
                    if (currentBinding != null) {
                        ((LinearLayout) currentBinding.y).removeAllViews();
                        // The container was just cleared, so each call replaces the earlier rows.
                        // With more than three entries only indexes 0 to 2 are shown, so the
                        // five-element example shows e, d, c.
                        if (ordered.size() > 3) {
                            for (int index = 0; index < 3; index++) {
                                ((LinearLayout) currentBinding.y).addView(webSearchMonitering.createItemView(((WebSearchModel) ordered.get(index)).url));
                            }
                        } else {
                            // Three or fewer entries: getLastIndex is size - 1, so two entries
                            // give lastIndex 1 and the loop adds indexes 0 and 1. The list is
                            // non-empty here, so lastIndex is at least 0.
                            int lastIndex = CollectionsKt.getLastIndex(ordered);
                            if (lastIndex >= 0) {
                                int index = 0;
                                while (true) {
                                    ((LinearLayout) currentBinding.y).addView(webSearchMonitering.createItemView(((WebSearchModel) ordered.get(index)).url));
                                    if (index == lastIndex) {
                                        break;
                                    }
                                    index++;
                                }
                            }
                        }
                        // Non-empty list: the reverse of the empty case, with the text view going
                        // to i3_2.b and the container and button to i3_2.c.
                        TextView textView = (TextView) binding.B;
                        Assertions.checkExpressionNotNull(textView, "tvNoWebSearch");
                        i3_2.b(textView);
                        LinearLayout linearLayout = (LinearLayout) binding.y;
                        Assertions.checkExpressionNotNull(linearLayout, "layoutWebSearch");
                        i3_2.c(linearLayout);
                        MaterialButton materialButton = (MaterialButton) binding.w;
                        Assertions.checkExpressionNotNull(materialButton, "btnViewWebSearches");
                        i3_2.c(materialButton);
                        return;
                    }
                    // Reached only when the binding became null between the two reads.
                    Assertions.throwUninitialized("binding");
                    throw null;
                }
            }
            default: {
                jq binding = webSearchMonitering.binding;
                if (binding == null) {
                    Assertions.throwUninitialized("binding");
                    throw null;
                } else if (list.isEmpty()) {
                    TextView textView = (TextView) binding.A;
                    Assertions.checkExpressionNotNull(textView, "tvNoWebHistory");
                    i3_2.c(textView);
                    LinearLayout linearLayout = (LinearLayout) binding.x;
                    Assertions.checkExpressionNotNull(linearLayout, "layoutWebHistory");
                    i3_2.b(linearLayout);
                    MaterialButton materialButton = (MaterialButton) binding.v;
                    Assertions.checkExpressionNotNull(materialButton, "btnViewWebHistory");
                    i3_2.b(materialButton);
                    return;
                } else {
                    // Same reversal and three-entry limit as mode 0, using binding.x and the
                    // WebHistoryModel urls.
                    List ordered = CollectionsKt.reversed(list);
                    jq currentBinding = webSearchMonitering.binding;
                    if (currentBinding != null) {
                        ((LinearLayout) currentBinding.x).removeAllViews();
                        if (ordered.size() > 3) {
                            for (int index = 0; index < 3; index++) {
                                ((LinearLayout) currentBinding.x).addView(webSearchMonitering.createItemView(((WebHistoryModel) ordered.get(index)).url));
                            }
                        } else {
                            int lastIndex = CollectionsKt.getLastIndex(ordered);
                            if (lastIndex >= 0) {
                                int index = 0;
                                while (true) {
                                    ((LinearLayout) currentBinding.x).addView(webSearchMonitering.createItemView(((WebHistoryModel) ordered.get(index)).url));
                                    if (index == lastIndex) {
                                        break;
                                    } else {
                                        index++;
                                    }
                                }
                            }
                        }
                        TextView textView = (TextView) binding.A;
                        Assertions.checkExpressionNotNull(textView, "tvNoWebHistory");
                        i3_2.b(textView);
                        LinearLayout linearLayout = (LinearLayout) binding.x;
                        Assertions.checkExpressionNotNull(linearLayout, "layoutWebHistory");
                        i3_2.c(linearLayout);
                        MaterialButton materialButton = (MaterialButton) binding.v;
                        Assertions.checkExpressionNotNull(materialButton, "btnViewWebHistory");
                        i3_2.c(materialButton);
                        return;
                    }
                    Assertions.throwUninitialized("binding");
                    throw null;
                }
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        UnitValue unitValue = UnitValue.INSTANCE;
        // Both branches make the same call, because renderList checks the mode itself.
        // UnitValue.INSTANCE is returned since invoke must return an Object.
        switch (mode) {
            case 0:
                renderList((List) obj);
                return unitValue;
            default:
                renderList((List) obj);
                return unitValue;
        }
    }

    public WebListRenderer(WebSearchMonitering webSearchMonitering, int mode) {
        // Arity 1 matches invoke's single list argument.
        super(1);
        this.mode = mode;
        this.fragment = webSearchMonitering;
    }
}
