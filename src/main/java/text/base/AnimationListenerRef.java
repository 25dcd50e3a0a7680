package text.base;

/**
 * Element type of AnimatedTextState.listeners. Nothing in the app adds to that list or reads it,
 * so the type declares no members.
 */
public interface AnimationListenerRef {
}
