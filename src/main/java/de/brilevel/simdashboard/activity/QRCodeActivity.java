/*
 * Renders the text from the intent extra "qrcode" as a square QR bitmap sized to the screen's
 * shorter side, and shows it under a toolbar whose up arrow closes the screen. If the code cannot
 * be built, the screen closes instead of showing an empty image.
 */
package de.brilevel.simdashboard.activity;

import app.util.LayoutCodec;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.zxing.WriterException;

import de.brilevel.simdashboard.R;

/** Shows a design, encoded as text in the extra "qrcode", as a QR code to scan with another device. */
public class QRCodeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        String code = getIntent().getStringExtra("qrcode");
        // The shorter side keeps the square code fully visible in either orientation; for example,
        // a 1080 x 2340 screen gives 1080.
        int size = Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        try {
            ((ImageView) findViewById(R.id.imageView)).setImageBitmap(LayoutCodec.createQrCode(code, size, Color.BLACK, Color.WHITE, null));
        } catch (WriterException | IllegalArgumentException e) {
            // Either encoding failure ends the screen rather than leaving the image empty.
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow only closes this screen, returning to whichever screen started
        // it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
