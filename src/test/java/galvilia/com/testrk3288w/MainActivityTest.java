/*
 * Writes fake kernel-log text to target/kmsg, builds MainActivity under Robolectric, and checks
 * the text and colour of both result views.
 */
package galvilia.com.testrk3288w;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private String shown(String kmsg) throws Exception {
        // The file is written before the activity is built, so anything its create, start or
        // resume steps read already sees this input.
        java.nio.file.Files.write(java.nio.file.Paths.get("target/kmsg"), kmsg.getBytes());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String shown = "";
        for (int id : new int[]{R.id.results, R.id.info}) {
            TextView view = activity.findViewById(id);
            // Colours are ARGB ints: ff00ff00 is opaque green and ffff0000 opaque red.
            shown += view.getText() + " " + Integer.toHexString(view.getCurrentTextColor()) + " ";
        }
        return shown;
    }

    @Test
    public void showsPassOnlyWhenDmesgNamesTheUsbController() throws Exception {
        assertEquals("PASS ff00ff00 RK3288W ff00ff00 ", shown("usb 1-1\nff520000.usb: DWC2\n"));
        // Without the controller line, both views switch to red.
        assertEquals("FAIL ffff0000 Unknown ffff0000 ", shown("usb 1-1\n"));
    }
}
