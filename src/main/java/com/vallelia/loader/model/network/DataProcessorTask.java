package com.vallelia.loader.model.network;

// Runs the callback chosen by index with the given target and argument
public final class DataProcessorTask implements Runnable {

    public final int index;
    public final Object target;
    public final Object argument;

    public DataProcessorTask(Object target, Object argument, int index) {
        this.index = index;
        this.target = target;
        this.argument = argument;

    }

    @Override
    final public void run() {

        // Indexes 0 and 1 need a DataProcessor target. Any other index needs a NetworkProcessorCallback
        // target and a Throwable argument, or the cast throws ClassCastException.
        switch(this.index) {
            case 0 : {
                DataProcessor processor = (DataProcessor)this.target;
                Object result = this.argument;
                DataProcessor.notifyCompleted(processor, result);
                break;
            }
            case 1 : {
                DataProcessor processor = (DataProcessor)this.target;
                DataProcessor.handleResponse(processor, this.argument);
                break;
            }
            default : {
                NetworkProcessorCallback.onFailureError((NetworkProcessorCallback)this.target, (Throwable)this.argument);
                break;
            }
        }
    }

}
