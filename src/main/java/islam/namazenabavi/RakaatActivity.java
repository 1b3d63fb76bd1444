/*
 * Sets up the rakaat choice screen for one prayer. The "namaz" string in the launching intent
 * selects a prayerIndex from 1 to 5, which decides which of three buttons are visible and which
 * labels they carry. Each button then gets its own listener bound to this activity. Two helper
 * methods fill the shared ActivityData.imageIds collection with drawable ids for the prayer
 * images: one appends a two-rakaat sequence, and the other inserts two further rakaats at fixed
 * positions. Any exception while filling is reported through showError, which logs it and shows a
 * modal dialog.
 */
package islam.namazenabavi;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.listeners.AdLoadActivity;
import app.listeners.MultiActionClickListener;
import app.listeners.RakaatSelectClickListener;
import app.listeners.RakaatStartClickListener;

import java.util.Objects;

public class RakaatActivity extends AdLoadActivity {
    public Button firstRakaatButton, secondRakaatButton, thirdRakaatButton;

    /**
     * Holds 1 to 5 for fajar, zahor, asar, magrib and every other value; it is set once in
     * onCreate and read by both switch statements.
     */
    public int prayerIndex;

    /**
     * The log tag is "EXCEPTION: " plus clsMthd. The dialog cannot be closed by back or by
     * touching outside it; only OK closes it, and its null listener makes closing the only effect.
     */
    public final void showError(String clsMthd, String err) {
        Log.d("EXCEPTION: " + clsMthd, err);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(clsMthd);
        builder.setMessage(err);
        builder.setCancelable(false);
        builder.setPositiveButton("OK", null);
        builder.create().show();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rakaat);
        firstRakaatButton = findViewById(R.id.btn_1r);
        secondRakaatButton = findViewById(R.id.btn_2r);
        thirdRakaatButton = findViewById(R.id.btn_3r);

        //retrieve Intent data
        Bundle extras = getIntent().getExtras();
        String namaz = null;
        // Extras are absent when the activity is started without any, which leaves namaz null.
        if(extras != null) {
            namaz = extras.getString("namaz");
        }

        // Objects.equals accepts a null namaz, so a missing or unrecognised value falls through to
        // index 5 instead of throwing.
        if (Objects.equals(namaz, "fajar")) {
            prayerIndex = 1;
        } else if (Objects.equals(namaz, "zahor")) {
            prayerIndex = 2;
        } else if (Objects.equals(namaz, "asar")) {
            prayerIndex = 3;
        } else if (Objects.equals(namaz, "magrib")) {
            prayerIndex = 4;
        } else {
            prayerIndex = 5;
        }

        // The third button's visibility is set explicitly for every index, including VISIBLE for 2
        // and 5, so its layout default never decides the outcome.
        switch (prayerIndex) {
            case 1 -> thirdRakaatButton.setVisibility(View.INVISIBLE);
            case 2 -> thirdRakaatButton.setVisibility(View.VISIBLE);
            // Index 3 leaves only the middle button visible, which is why the label switch below
            // sets only the second button for that case.
            case 3 -> {
                firstRakaatButton.setVisibility(View.INVISIBLE);
                thirdRakaatButton.setVisibility(View.INVISIBLE);
            }
            case 4 -> thirdRakaatButton.setVisibility(View.INVISIBLE);
            case 5 -> thirdRakaatButton.setVisibility(View.VISIBLE);
        }
        // Labels are set only on buttons that stay visible; for indices 1 and 4 the hidden third
        // button keeps its layout text.
        switch (prayerIndex) {
            case 1 -> {
                firstRakaatButton.setText("2 رکعت سنت");
                secondRakaatButton.setText("2 رکعت فرض");
            }
            case 2 -> {
                firstRakaatButton.setText("4 رکعت سنت");
                secondRakaatButton.setText("4 رکعت فرض");
                thirdRakaatButton.setText("2 رکعت سنت");
            }
            case 3 -> secondRakaatButton.setText("4 رکعت فرض");
            case 4 -> {
                firstRakaatButton.setText("3 رکعت فرض");
                secondRakaatButton.setText("2 رکعت سنت");
            }
            case 5 -> {
                firstRakaatButton.setText("4 رکعت فرض");
                secondRakaatButton.setText("2 رکعت سنت");
                thirdRakaatButton.setText("نماز وتر");
            }
        }

        firstRakaatButton.setOnClickListener(new RakaatSelectClickListener(this, 1));

        secondRakaatButton.setOnClickListener(new RakaatStartClickListener(this));

        thirdRakaatButton.setOnClickListener(new MultiActionClickListener(this, 1));
    }

    /**
     * Each two-argument add names a position from 26 to 46, so imageIds must already hold at least
     * 26 entries. If it holds just the 29 ids from loadTwoRakaatImages, index 26 is the slot right
     * after the first tashud1. The 21 new images then form a third and fourth rakaat there, and
     * droodshareef, dua and salaam move to positions 47 to 49.
     */
    public final void loadFourRakaatImages() {
        try {
            //append 4 rakaat images
            ActivityData.imageIds.add(26, R.drawable.thirdtakbeerstanding);
            ActivityData.imageIds.add(27, R.drawable.alhamdulilah1);
            ActivityData.imageIds.add(28, R.drawable.qul2);
            ActivityData.imageIds.add(29, R.drawable.rukoomajana);
            ActivityData.imageIds.add(30, R.drawable.rukoo);
            ActivityData.imageIds.add(31, R.drawable.afterrukoo);
            ActivityData.imageIds.add(32, R.drawable.gotosajda);
            ActivityData.imageIds.add(33, R.drawable.firstsajda);
            ActivityData.imageIds.add(34, R.drawable.sajdykdirmiyaan);
            ActivityData.imageIds.add(35, R.drawable.dosrasajda);
            ActivityData.imageIds.add(36, R.drawable.forthtakbeerstanding);
            ActivityData.imageIds.add(37, R.drawable.alhamdulilah1);
            ActivityData.imageIds.add(38, R.drawable.qul2);
            ActivityData.imageIds.add(39, R.drawable.rukoomajana);
            ActivityData.imageIds.add(40, R.drawable.rukoo);
            ActivityData.imageIds.add(41, R.drawable.afterrukoo);
            ActivityData.imageIds.add(42, R.drawable.gotosajda);
            ActivityData.imageIds.add(43, R.drawable.firstsajda);
            ActivityData.imageIds.add(44, R.drawable.sajdykdirmiyaan);
            ActivityData.imageIds.add(45, R.drawable.dosrasajda);
            ActivityData.imageIds.add(46, R.drawable.tashud1);
        }
        catch (Exception ex) {

            // A failure partway through leaves the images already inserted in place, because
            // nothing is undone before the error is shown.
            showError("fourRakaatDataLoad()", ex.getMessage());
        }
    }

    /**
     * Appends 29 ids in order, growing the collection from its current end, so a second call
     * repeats the whole sequence. The run from rukoomajana through dosrasajda appears once per
     * rakaat, and tashud1 lands at index 25 when the collection starts empty.
     */
    public final void loadTwoRakaatImages() {
        try {
            //append fajar 2 rakaat images
            ActivityData.imageIds.add(R.drawable.fajarrakaat);
            ActivityData.imageIds.add(R.drawable.saafbrabertranspernt);
            ActivityData.imageIds.add(R.drawable.neeatkrna);
            ActivityData.imageIds.add(R.drawable.takbeertahreema);
            ActivityData.imageIds.add(R.drawable.sanna);
            ActivityData.imageIds.add(R.drawable.alhamdulilah1);
            ActivityData.imageIds.add(R.drawable.qulyaeahulqafiroon);
            ActivityData.imageIds.add(R.drawable.rukoomajana);
            ActivityData.imageIds.add(R.drawable.rukoo);
            ActivityData.imageIds.add(R.drawable.afterrukoo);
            ActivityData.imageIds.add(R.drawable.gotosajda);
            ActivityData.imageIds.add(R.drawable.firstsajda);
            ActivityData.imageIds.add(R.drawable.sajdykdirmiyaan);
            ActivityData.imageIds.add(R.drawable.dosrasajda);
            ActivityData.imageIds.add(R.drawable.dosrirakaat);
            ActivityData.imageIds.add(R.drawable.dosrirakaatstanding);
            ActivityData.imageIds.add(R.drawable.alhamdulilah1);
            ActivityData.imageIds.add(R.drawable.qul2);
            ActivityData.imageIds.add(R.drawable.rukoomajana);
            ActivityData.imageIds.add(R.drawable.rukoo);
            ActivityData.imageIds.add(R.drawable.afterrukoo);
            ActivityData.imageIds.add(R.drawable.gotosajda);
            ActivityData.imageIds.add(R.drawable.firstsajda);
            ActivityData.imageIds.add(R.drawable.sajdykdirmiyaan);
            ActivityData.imageIds.add(R.drawable.dosrasajda);
            ActivityData.imageIds.add(R.drawable.tashud1);
            ActivityData.imageIds.add(R.drawable.droodshareef);
            ActivityData.imageIds.add(R.drawable.dua);
            ActivityData.imageIds.add(R.drawable.salaam);
        }
        catch (Exception ex) {
            // Both the log entry and the dialog title read "twoRakaatDataLoad()".
            showError("twoRakaatDataLoad()", ex.getMessage());
        }
    }
}
