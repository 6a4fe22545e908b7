package com.meldavik.keywordscpc;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListViewAdapter2Test {
    @Test
    public void clearAndAddAllChangeTheCallersList() {
        ArrayList<Informacion> list = new ArrayList<>(List.of(new Informacion()));
        ListViewAdapter2 adapter = new ListViewAdapter2(RuntimeEnvironment.getApplication(), list);
        adapter.clear();
        assertEquals(0, adapter.getCount());
        Informacion a = new Informacion();
        adapter.addAll(new ArrayList<>(List.of(a, a)));
        assertEquals(List.of(a, a), list);
        assertEquals(2, adapter.getCount());
        assertEquals(a, adapter.getItem(1));
    }
}
