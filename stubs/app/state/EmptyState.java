// AbsSavedState's empty state, for the unused SavedState copy.
package app.state;

public final class EmptyState extends SavedState {
}
