/*
 * Test helpers that launch the Keywordscpc screen under Robolectric and turn its list into text
 * rows; start must run first, since rows needs the adapter that start waits for.
 */
package com.meldavik.keywordscpc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Launch {
    static ListView start() throws InterruptedException {
        ListView list = Robolectric.buildActivity(Keywordscpc.class).setup().get().findViewById(R.id.listView2);
        // Polls up to 200 times 50 ms, about 10 s, idling the main looper each time so results
        // posted there run; the list comes back even if no adapter ever arrived.
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            String text = "";
            // Each row is the text of these four views in this order, each followed by '|', giving
            // for example "a|b|c|d|".
            for (int id : new int[] {R.id.nombre3, R.id.descripcion3, R.id.tipo3, R.id.id3}) {
                text += ((TextView) row.findViewById(id)).getText() + "|";
            }
            rows.add(text);
        }
        return rows;
    }

    @Test
    public void run() throws InterruptedException {
        rows(start()).forEach(System.out::println);
    }
}
