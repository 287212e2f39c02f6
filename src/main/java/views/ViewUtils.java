/*
 * Static helpers for finding a view below a root and for animating a counter in a text view.
 */
package views;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * View lookups and animations of the screens.
 */
public final class ViewUtils {

    /**
     * The descendant of root with that id, or null.
     */
    public static View findChildViewById(View root, int id) {
        // Only root's children are searched, each through its whole subtree. Root itself is never
        // matched, and a root that is not a ViewGroup gives null.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /**
     * Counts the text of textView up from 0 to value over duration ms, after delay ms.
     */
    public static void animateCounter(int duration, int delay, int value, TextView textView) {
        // With value 0 the text stays at 0. The animator must start on a thread that has a Looper.
        ValueAnimator animator = ValueAnimator.ofInt(0, value);
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        animator.addUpdateListener(animation -> textView.setText(String.valueOf(animation.getAnimatedValue())));
        animator.start();
    }
}
