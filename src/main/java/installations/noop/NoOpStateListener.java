package installations.noop;

import java.util.Objects;

import events.Event;
import events.EventListener;

/** Listener whose callback always fails with a NullPointerException. */
public final class NoOpStateListener implements EventListener  {

  public static final NoOpStateListener INSTANCE = new NoOpStateListener();

  /** Always throws a NullPointerException. */
  @Override
  public void onEvent(Event event) {
    // A null event fails on this line; any other event fails on the next line.
    Objects.requireNonNull(event);
    Objects.requireNonNull(null);
    throw null;
  }
}
