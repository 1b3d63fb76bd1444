/*
 * A seek bar listener whose three callbacks are all empty, so touching, dragging or releasing the
 * bar triggers nothing.
 */
package islam.namazenabavi;

import android.widget.SeekBar;

public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
