/*
 * A FrameLayout that keeps a reference to the native ad it is given and paints its background from
 * an AdStyles. It builds no ad views of its own.
 */
package islam.namazenabavi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.listeners.AdStyles;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows a native ad in the exit dialog, in the look that its styles give.
 */
public class TemplateView extends FrameLayout {
    public NativeAd nativeAd;

    /**
     * The two-argument constructor is the one used when the view is inflated from XML.
     */
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(AdStyles styles) {
        setBackgroundColor(styles.backgroundColor);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
