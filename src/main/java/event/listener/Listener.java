package event.listener;

/**
 * Callback that receives events and exposes its source.
 */
public interface Listener<T extends Object> {

	public Observable getSource();
	/**
	 * Events arrive as Object, so T is not checked on delivery.
	 */
	public void onEvent(Object e);
	

}
