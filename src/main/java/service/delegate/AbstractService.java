/*
 * Abstract base for ServiceDelegate implementations; it adds no members of its own.
 */
package service.delegate;

import api.ServiceDelegate;

public abstract class AbstractService implements ServiceDelegate {

}
