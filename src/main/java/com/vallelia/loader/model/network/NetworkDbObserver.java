/*
 * Observer that forwards each emitted value to one of three static NetworkDBProcessor post
 * methods, picked by the index fixed at construction.
 */
package com.vallelia.loader.model.network;

import androidx.lifecycle.Observer;

public final class NetworkDbObserver implements Observer {

    public final int index;
    public final NetworkDBProcessor processor;

    public NetworkDbObserver(NetworkDBProcessor processor, int index) {
        this.index = index;
        this.processor = processor;
    }

    @Override
    final public void onChanged(Object paramT) {
        int response = this.index;
        NetworkDBProcessor processor = this.processor;
        // Index 0 goes to postSuccess and 1 to postSaveError; every other value, for example 2 or
        // -5, reaches postLoadedSuccess.
        if (response != 0) {
            if (response != 1) {
                NetworkDBProcessor.postLoadedSuccess(processor, paramT);
            } else {
                NetworkDBProcessor.postSaveError(processor, paramT);
            }
        } else {
            NetworkDBProcessor.postSuccess(processor, paramT);
        }
    }
}
