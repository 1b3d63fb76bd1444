/*
 * Holds the styling applied by TemplateView.setStyles, currently only the background colour.
 */
package app.listeners;

import android.graphics.Color;

/**
 * The look of the native ad template.
 */
public final class AdStyles {
    public int backgroundColor = Color.WHITE;
}
