/*
 * Observer that, each time the LiveData it is registered on emits, hands the emitted value to one
 * of three static handlers picked by index, together with the target and argument fixed at
 * construction. Because index never changes, a given instance always takes the same branch.
 */
package com.vallelia.loader.model.network;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class NetworkDbCallback implements Observer {

    public final int index;
    public final Object target;
    public final Object argument;


    public NetworkDbCallback(Object target, Object argument, int index) {
        this.index = index;
        this.target = target;
        this.argument = argument;
    }

    @Override
    final public void onChanged(final Object data) {
        // Indexes 0 and 1 need a NetworkDBProcessor target and a LiveData argument. Any other
        // index needs a NetworkDBProcessorCallback target and a String message. Wrong types throw
        // ClassCastException when the data changes.
        switch(this.index) {
            // Index 0 passes the stored LiveData and the new value to onFetchLoading.
            case 0 : {
                final NetworkDBProcessor processor = (NetworkDBProcessor)this.target;
                final LiveData dbresult = (LiveData)this.argument;
                NetworkDBProcessor.onFetchLoading(processor, dbresult, data);
                break;
            }
            // Index 1 sends the same pair to onDbLoaded instead.
            case 1 : {
                final NetworkDBProcessor processor = (NetworkDBProcessor)this.target;
                final LiveData dbresult = (LiveData)this.argument;
                NetworkDBProcessor.onDbLoaded(processor, dbresult, data);
                break;
            }
            // Any index other than 0 or 1, negative ones included, lands here, so a value of 2 or
            // -1 reaches postErrorMessage with the stored message.
            default : {
                final NetworkDBProcessorCallback fetchFromRemote = (NetworkDBProcessorCallback)this.target;
                final String msg = (String)this.argument;
                NetworkDBProcessorCallback.postErrorMessage(fetchFromRemote, msg, data);
                break;
            }
        }
    }

}
