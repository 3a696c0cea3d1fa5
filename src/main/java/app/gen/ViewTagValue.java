package app.gen;

/**
 * The value type that GameHelpers.setViewTagValue stores on a view.
 */
public final class ViewTagValue {
}
