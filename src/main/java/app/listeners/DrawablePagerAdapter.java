package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Stores the caller's list without copying, so later changes to it change the count from b().
 */
public final class DrawablePagerAdapter extends s1.a_2 {
    public LayoutInflater inflater;
    public ArrayList<Integer> items;

    public DrawablePagerAdapter(Context context, ArrayList<Integer> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Removes the page view; object must be the View that was added for that page.
     */
    public final void a(ViewGroup container, Object object) {
        container.removeView((View) object);
    }

    public final int b() {
        return this.items.size();
    }
}
