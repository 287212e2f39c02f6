package base;

/**
 * A screen whose popup a {@link trivia.ads.DismissClickListener} closes.
 */
public interface DismissTarget {
}
