package gr.zaltelin.di.driver.util;

/**
 * Stand-in for the outside service locator: hands out the service it was configured with.
 */
public class ServiceLocator<T> {

	private final T service;

	public ServiceLocator(T service) {
		this.service = service;
	}

	public T getService() {
		return service;
	}
}
