package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import islam.namazenabavi.R;

import java.util.ArrayList;

/**
 * Stores the caller's list without copying, so later changes to it change the count from
 * getCount().
 */
public final class DrawablePagerAdapter extends PagerAdapter {
    public LayoutInflater inflater;
    public ArrayList<Integer> items;

    public DrawablePagerAdapter(Context context, ArrayList<Integer> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Removes the page view; object must be the View that was added for that page.
     */
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public final int getCount() {
        return this.items.size();
    }

    /**
     * Adds one page showing the drawable at that position, and returns its view as the page's
     * object.
     */
    public final Object instantiateItem(ViewGroup container, int position) {
        View page = this.inflater.inflate(R.layout.pager_item, container, false);
        ((ImageView) page.findViewById(R.id.pageImage)).setImageResource(this.items.get(position));
        container.addView(page);
        return page;
    }

    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
