package com.miribex.control.kids.control.CustomViews;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PinViewTest {
    @After
    public void stopServiceLocator() {
        GlobalContext.INSTANCE.stopKoin();
    }


    @Test
    public void fullPinReachesListenerOnceAndExtraDigitsAreRefused() {
        PinView pinView = new PinView(RuntimeEnvironment.getApplication(), null);
        List<List<Object>> completed = new ArrayList<>();
        pinView.setOnPinCompleteListener(pins -> completed.add(new ArrayList<>(pins)));
        assertEquals(4, pinView.getChildCount());

        pinView.addPin("1");
        pinView.addPin("2");
        pinView.addPin("3");
        pinView.removeLastPin();
        assertEquals(List.of("1", "2"), pinView.getPins());
        assertEquals(0, completed.size());

        pinView.addPin("7");
        pinView.addPin("9");
        pinView.addPin("5");
        assertEquals(List.of(List.of("1", "2", "7", "9")), completed);
        assertEquals(List.of("1", "2", "7", "9"), pinView.getPins());
    }
}
