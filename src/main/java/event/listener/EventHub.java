package event.listener;

/**
 * Hub that listeners subscribe to and unsubscribe from.
 */
public interface EventHub extends Observable.Observer {
	
	/**
	 * START comes from a method call, so it is not a compile-time constant and can't be a switch
	 * case label.
	 */
	public final static int START = initialStart();
	
	public <T extends Object> Listener<T> subscribe(Listener<? super T> in);
	public void unsubscribe(Listener<?> out);
	
	   /**
     * Subject for the event hub.
     */
    public final static class Holder implements Observable.Subject<EventHub>
    {

        /** Shared instance. */
        public final static Holder INSTANCE = new Holder();

    }
    
    static int initialStart() {
    	return 0;
    }

}
