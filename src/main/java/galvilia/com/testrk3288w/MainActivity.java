/*
 * Shows a pass/fail verdict at launch by running dmesg through grep in a shell and scanning the
 * output for the USB controller address. onCreate binds both text views before the scan, because a
 * match writes to them. The isRK3288W flag is set only on a match, and afterwards it decides
 * whether the FAIL styling is applied.
 */
package galvilia.com.testrk3288w;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class MainActivity extends AppCompatActivity {

    private TextView textView_info;
    private TextView textView_results;
    private boolean isRK3288W = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        textView_results = findViewById(R.id.results);
        textView_info = findViewById(R.id.info);

        // The board counts as RK3288W when the kernel log mentions the ff520000.usb controller
        Process p;
        try {
            // The pipe needs sh -c because exec alone does not interpret shell syntax.
            p = Runtime.getRuntime().exec(new String[]{"sh", "-c", "dmesg | grep ff520000.usb"});

            BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String line = null;
            while ((line = reader.readLine()) != null) {
                if (line.contains("ff520000.usb")) {
                    System.out.println("Command: " + line);
                    textView_results.setText("PASS");
                    textView_results.setTextColor(Color.GREEN);
                    textView_info.setText("RK3288W");
                    textView_info.setTextColor(Color.GREEN);
                    isRK3288W = true;
                    // The first matching line is enough for the verdict, so the scan stops there.
                    break;
                }
            }
            p.destroy();
        } catch (IOException e) {
            // If exec fails, the error is only logged and the flag stays false, so FAIL is shown
            // below.
            e.printStackTrace();
        }

        // On failure the info view keeps its layout text and is only recoloured red.
        if (!isRK3288W) {
            textView_results.setText("FAIL");
            textView_results.setTextColor(Color.RED);
            textView_info.setTextColor(Color.RED);
        }
    }
}
