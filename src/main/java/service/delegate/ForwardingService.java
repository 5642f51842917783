/*
 * Decorator that passes every ServiceDelegate call straight to a wrapped delegate, which is fixed
 * when the object is constructed. Each method calls the delegate's method of the same name with
 * the same arguments and returns its result unchanged. No arguments or results are changed, cached
 * or checked here, so the behaviour is entirely the delegate's.
 */
package service.delegate;

import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import api.ServiceDelegate;

public final class ForwardingService extends AbstractService {

    public final ServiceDelegate delegate;

    public ForwardingService(ServiceDelegate delegate) {
        // The check fails at construction with "null reference", so a missing delegate shows up
        // here and not at the first forwarded call.
        Objects.requireNonNull(delegate, "null reference");
        this.delegate = delegate;
    }

    /**
     * This and every other override is final, so subclasses cannot change how calls are forwarded.
     */
    @Override
    public final void begin(String string) {
        delegate.begin(string);
    }

    @Override
    public final long getTimestamp() {
        return delegate.getTimestamp();
    }

    @Override
    public final Map<String, Object> fetch(String string, String string2, boolean flag) {
        return delegate.fetch(string, string2, flag);
    }

    @Override
    public final void delete(String string) {
        delegate.delete(string);
    }

    @Override
    public final int count(String string) {
        return delegate.count(string);
    }

    @Override
    public final String getAppId() {
        return delegate.getAppId();
    }

    @Override
    public final String getOrigin() {
        return delegate.getOrigin();
    }

    @Override
    public final String getInstanceId() {
        return delegate.getInstanceId();
    }

    @Override
    public final void setParams(Bundle bundle) {
        delegate.setParams(bundle);
    }

    @Override
    public final void send(String string, String string2, Bundle bundle) {
        delegate.send(string, string2, bundle);
    }

    @Override
    public final String getSessionId() {
        return delegate.getSessionId();
    }

    @Override
    public final void publish(String string, String string2, Bundle bundle) {
        delegate.publish(string, string2, bundle);
    }

    @Override
    public final List<Bundle> getBundles(String string, String string2) {
        return delegate.getBundles(string, string2);
    }
}
